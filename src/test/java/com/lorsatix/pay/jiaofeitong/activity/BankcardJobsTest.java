/*
 * Drives the bank card screens end to end under Robolectric against a stub API server: adding
 * cards, setting the refund default, filling and changing CVN2 and expiry, turning quick pay on
 * and off, unbinding, choosing a receiving card and reading each card's limits. Each test makes a
 * user through AppFlow, walks the screens with tap, type and the helpers here, then checks the
 * texts shown and, where it matters, the card maps the server keeps under the user's id. bind
 * posts cards straight to the server so a test can start from existing cards instead of the add
 * flow. dialogTap and openRow settle pending work with Host.settle before taking the next screen
 * from Host.next.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import static com.lorsatix.pay.jiaofeitong.AppFlow.tap;
import static com.lorsatix.pay.jiaofeitong.AppFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lorsatix.pay.jiaofeitong.AppFlow;
import com.lorsatix.pay.jiaofeitong.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import stubs.server.ApiServer;
import stubs.server.Host;
import stubs.server.MoneyApi;

/** Jobs 11-13: add a bank card, manage the cards, card limits. */
@RunWith(RobolectricTestRunner.class)
public class BankcardJobsTest {

    /**
     * Runs once before the class's tests, so the stub server is up before any screen or bind
     * request reaches it.
     */
    @BeforeClass
    public static void server() {
        Host.server();
    }

    /** Taps a button of the latest dialog that shows it and returns the screen that opens. */
    static Activity dialogTap(Activity on, int id) {
        // Walks the shown dialogs from newest to oldest and clicks the first that is still showing
        // and holds the view, so an older dismissed dialog with the same button id is passed over.
        // Host.next then gives the screen the click opened; when no showing dialog has the id, an
        // AssertionError names it.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                shown.get(i).findViewById(id).performClick();
                Host.settle();
                return Host.next(on);
            }
        }
        throw new AssertionError("no dialog shows " + id);
    }

    /**
     * Reaches the bank card list the way a user does: this user's main screen, the mine tab, then
     * the bank card entry; the tab click is settled before the entry is tapped.
     */
    static Activity myCards(ApiServer.User user) {
        Activity main = AppFlow.mainScreen(user);
        main.findViewById(R.id.tab_mine_rb).performClick();
        Host.settle();
        return tap(main, R.id.bank_card_linear);
    }

    /**
     * Reads the user's card maps straight from the server's money stub; before any card exists the
     * result can be null, which is why one test accepts null or empty.
     */
    static List<Map<String, Object>> cards(ApiServer.User u) {
        return AppFlow.server().money.cards.get(u.id);
    }

    /**
     * A verified user adds a card from the card list. The number 6222021234567894 comes back
     * masked as its first seven digits, five stars and last four (7 + 5 + 4 = 16). Next on the
     * info screen is expected to give null from tap, because it shows a confirm dialog rather than
     * a screen; confirming opens the success page, and finishing returns to the list with the full
     * number and the typed mobile stored on the card.
     */
    @Test
    public void job11AddCardFromMyCards() {
        ApiServer.User user = AppFlow.verifiedUser();
        Activity list = myCards(user);
        assertEquals(MyBankcardActivity.class, list.getClass());
        Activity add = tap(list, R.id.add_bankcard);
        assertEquals(AddBankcardMoreActivity.class, add.getClass());
        type(add, R.id.card_number_et, "6222021234567894");
        Activity complete = tap(add, R.id.next_btn);
        assertEquals(CompleteBankcardInfo2Activity.class, complete.getClass());
        assertTrue(Host.texts(complete).contains("6222021*****7894"));
        assertEquals(ProtocolActivity.class, tap(complete, R.id.bank_card_protocol).getClass());
        type(complete, R.id.phone_number_et, "13900001111");
        assertEquals(null, tap(complete, R.id.next_btn));
        Activity success = dialogTap(complete, R.id.dialog_positive);
        assertEquals(AddBancardSuccessActivity.class, success.getClass());
        Activity listed = tap(success, R.id.add_complete);
        assertEquals(MyBankcardActivity.class, listed.getClass());
        assertTrue(Host.texts(listed).toString(), Host.texts(listed).contains("6222021234567894"));
        assertEquals("13900001111", cards(user).get(0).get("Mobile"));
    }

    /**
     * A user with identity set (idStatus 1) but no card is asked through a dialog first, and
     * confirming leads to AddBankcardActivity, which shows the name masked down to its last
     * character. The number typed with spaces is stored without them and masked here as six
     * digits, six stars and last four. user.status is already 1 before the closing dialog is
     * confirmed, and that dialog leads to the first page.
     */
    @Test
    public void firstCardAfterIdentityMakesTheUserVerified() {
        ApiServer.User user = AppFlow.newUser();
        user.idStatus = 1;
        user.name = "李四";
        user.idNumber = "110101199003074512";
        Activity list = myCards(user);
        assertEquals(null, tap(list, R.id.add_bankcard));
        Activity add = dialogTap(list, R.id.dialog_positive);
        assertEquals(AddBankcardActivity.class, add.getClass());
        assertTrue(Host.texts(add).contains("*四"));
        type(add, R.id.card_number_et, "6217 0098 7654 3213");
        Activity complete = tap(add, R.id.add_bankcard_next);
        assertEquals(CompleteBankcardInfoActivity.class, complete.getClass());
        assertTrue(Host.texts(complete).toString(), Host.texts(complete).contains("621700******3213"));
        type(complete, R.id.phone_no_et, "13900002222");
        assertEquals(null, tap(complete, R.id.complete_info_next));
        assertEquals(1, user.status);
        assertEquals("6217009876543213", cards(user).get(0).get("CardNum"));
        assertEquals(FirstPageActivity.class, dialogTap(complete, R.id.dialog_positive).getClass());
    }

    /**
     * Covers the add screen's checks on number, photo and bank mobile, then the two things a user
     * needs before adding a card: a pay password and a verified identity.
     */
    @Test
    public void addCardChecksNumberPhotoAndMobile() throws Exception {
        ApiServer.User user = AppFlow.verifiedUser();
        Activity add = tap(myCards(user), R.id.image_add_button);
        tap(add, R.id.next_btn);
        assertEquals("银行卡号不能为空", ShadowToast.getTextOfLatestToast());
        // This number differs from the accepted 6222021234567894 only in its last digit; under the
        // Luhn rule the accepted one sums to 60 and this one to 61, and the screen stays with an
        // error toast.
        type(add, R.id.card_number_et, "6222021234567895");
        assertEquals(null, tap(add, R.id.next_btn));
        assertEquals("银行卡号输入有误", ShadowToast.getTextOfLatestToast());

        // A photo of the card: the camera screen hands back the file it saved.
        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity camera = tap(add, R.id.camera_bankcard);
        assertEquals(CameraClipActivity.class, camera.getClass());
        // A blank 320 by 200 JPEG is written to the cache dir and its path returned under the path
        // extra; the blank image ends in the not-recognized toast.
        File photo = new File(add.getCacheDir(), "card.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // Robolectric does not deliver activity results by itself, so the result is handed to the
        // add screen with receiveResult, matched to the intent that started the camera screen.
        shadowOf(add).receiveResult(camera.getIntent(), Activity.RESULT_OK, new Intent().putExtra("path", photo.getPath()));
        Host.settle();
        assertEquals("未能识别卡号,请手动输入", ShadowToast.getTextOfLatestToast());
        // A readable photo fills in the number the card shows.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The same file is overwritten with the bytes IdentityTest.card builds from the given
            // field, and the next result carries the same path.
            out.write(IdentityTest.card("BankCardNumber=6222021234567894"));
        }
        shadowOf(add).receiveResult(camera.getIntent(), Activity.RESULT_OK, new Intent().putExtra("path", photo.getPath()));
        Host.settle();
        assertEquals("6222021234567894", ((EditText) add.findViewById(R.id.card_number_et)).getText().toString());

        Activity complete = tap(add, R.id.next_btn);
        // A seven-digit mobile is refused: no screen opens, the format toast shows and no card is
        // stored for the user.
        type(complete, R.id.phone_number_et, "1390000");
        assertEquals(null, tap(complete, R.id.next_btn));
        assertEquals("银行预留手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(cards(user) == null || cards(user).isEmpty());

        // Without a pay password, or without identity, adding a card asks for them first.
        ApiServer.User noPwd = AppFlow.verifiedUser();
        // With payPwd cleared, the add button shows a dialog whose positive button leads to
        // setting a pay password; a fresh user from newUser is sent to identity authentication
        // instead.
        noPwd.payPwd = null;
        Activity list = myCards(noPwd);
        tap(list, R.id.add_bankcard);
        assertEquals(SetPayPwdActivity.class, dialogTap(list, R.id.dialog_positive).getClass());
        list = myCards(AppFlow.newUser());
        tap(list, R.id.add_bankcard);
        assertEquals(IdentityAuthenticationActivity.class, dialogTap(list, R.id.dialog_positive).getClass());
    }

    /** Binds a card through the server's own Bank/AddBankCard, as an earlier add would have. */
    static void bind(ApiServer.User u, String number) throws Exception {
        // Binds with no extra form fields.
        bind(u, number, "");
    }

    /**
     * Registers a token for the user's mobile in the server's token map and posts the card as a
     * form to Bank/AddBankCard under that token, always with the same bank mobile. more is
     * appended to the body as it stands, so it must begin with an ampersand and be form-encoded,
     * as in &Cvn2=123&PanDate=0829. The whole response is read and must contain Code 0, or the
     * calling test fails.
     */
    static void bind(ApiServer.User u, String number, String more) throws Exception {
        String token = "bind-" + u.mobile;
        AppFlow.server().tokens.put(token, u.mobile);
        HttpURLConnection c = (HttpURLConnection) new URL(AppFlow.server().base + "Bank/AddBankCard").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Token", token);
        c.getOutputStream().write(("BankCard=" + number + "&BankMobile=13900003333" + more).getBytes("UTF-8"));
        assertTrue(new String(c.getInputStream().readAllBytes(), "UTF-8").contains("\"Code\":0"));
    }

    /**
     * populateItems makes the ListView build its child views from the adapter so getChildAt can
     * return a row; getChildAt counts from the first visible child, which equals the adapter
     * position while a short list fits on screen.
     */
    static View row(Activity on, int listId, int position) {
        ListView list = (ListView) on.findViewById(listId);
        shadowOf(list).populateItems();
        return list.getChildAt(position);
    }

    /**
     * Clicks the row as a user would, passing the position as both position and id, then settles
     * and returns the screen the click opened.
     */
    static Activity openRow(Activity on, int listId, int position) {
        ListView list = (ListView) on.findViewById(listId);
        list.performItemClick(row(on, listId, position), position, position);
        Host.settle();
        return Host.next(on);
    }

    /**
     * Linear search over the user's cards by CardNum; null when none matches, which lets the
     * unbind check assert that the card is gone.
     */
    static Map<String, Object> card(ApiServer.User u, String number) {
        for (Map<String, Object> k : cards(u)) if (k.get("CardNum").equals(number)) return k;
        return null;
    }

    /**
     * Binds three cards, makes the third the refund default, fills CVN2 and expiry on the second
     * and unbinds the first.
     */
    @Test
    public void job12ManageCards() throws Exception {
        ApiServer.User user = AppFlow.verifiedUser();
        bind(user, "6222021234567894");
        bind(user, "6259581234123416");
        bind(user, "6217009876543213");
        Activity list = myCards(user);
        assertTrue(Host.texts(list).containsAll(Arrays.asList("6222021234567894", "6259581234123416", "6217009876543213")));

        // The third card (debit) becomes the default card for refunds.
        row(list, R.id.bank_card_list, 2).findViewById(R.id.default_iv).performClick();
        Host.settle();
        // Only the tapped card holds DefaultRefound true; the first bound card, which held it
        // before, is false afterwards.
        assertEquals(true, card(user, "6217009876543213").get("DefaultRefound"));
        assertEquals(false, card(user, "6222021234567894").get("DefaultRefound"));

        // The credit card's details: CVN2 and expiry are filled in.
        Activity service = openRow(list, R.id.bank_card_list, 1);
        assertEquals(BankServiceActivity.class, service.getClass());
        assertTrue(Host.texts(service).containsAll(Arrays.asList("中国工商银行", "信用卡", "尾号3416")));
        Activity info = tap(service, R.id.bank_info_linear);
        assertEquals(BankcardInfoActivity.class, info.getClass());
        type(info, R.id.cvn2_number_et, "123");
        // The device's clock (which the picker's calendar reads) runs at the JVM's time, as a phone's does.
        SystemClock.setCurrentTimeMillis(Calendar.getInstance().getTimeInMillis() + 60000);
        info.findViewById(R.id.time_et).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 4 is May; with 2031 the card stores PanDate 0531,
        // month then two-digit year.
        picker.updateDate(2031, 4, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        // Save shows a confirm dialog instead of a screen, so tap gives null; confirming returns
        // to the card list.
        assertEquals(null, tap(info, R.id.save_btn));
        assertEquals(MyBankcardActivity.class, dialogTap(info, R.id.dialog_positive).getClass());
        assertEquals("123", card(user, "6259581234123416").get("Cvn2"));
        assertEquals("0531", card(user, "6259581234123416").get("PanDate"));

        // The first card, no longer the default, is unbound and leaves the list.
        service = openRow(list, R.id.bank_card_list, 0);
        tap(service, R.id.unbind_btn);
        // Confirming the unbind lands on the card list again, kept as the list for the checks that
        // follow.
        list = dialogTap(service, R.id.dialog_positive);
        assertEquals(MyBankcardActivity.class, list.getClass());
        assertEquals(null, card(user, "6222021234567894"));
        assertTrue(!Host.texts(list).contains("6222021234567894") && Host.texts(list).contains("6217009876543213"));
    }

    /**
     * Binds a debit card and a credit card that already carries CVN2 and expiry, turns quick pay
     * on and off for the credit card and changes its CVN2.
     */
    @Test
    public void quickPayOpenCloseAndCardDetailsChange() throws Exception {
        ApiServer.User user = AppFlow.verifiedUser();
        bind(user, "6222021234567894");
        bind(user, "6259581234123416", "&Cvn2=123&PanDate=0829");
        Activity list = myCards(user);
        // The default card can't be unbound: its page offers no unbind.
        assertEquals(View.GONE, openRow(list, R.id.bank_card_list, 0).findViewById(R.id.unbind_btn).getVisibility());

        Activity service = openRow(list, R.id.bank_card_list, 1);
        assertTrue(Host.texts(service).contains("开通服务"));
        Activity html = tap(service, R.id.service_btn);
        assertEquals(BankCardHtmlActivity.class, html.getClass());
        // Status is 1 as soon as the bank page screen opens, before its link is followed.
        assertEquals(1, card(user, "6259581234123416").get("Status"));
        // The bank's page leads to its success page on the OpenHost; back from there returns to the card.
        String page = html.getIntent().getStringExtra("html");
        WebView web = (WebView) html.findViewById(R.id.web_view);
        // The greedy match with (?s) reduces the whole page to the last href it holds: for a page
        // with href="a" then href="b" the URL passed is b. Handing it to the page's WebViewClient
        // plays the user following that link.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, page.replaceAll("(?s).*href=\"([^\"]+)\".*", "$1"));
        html.findViewById(R.id.back).performClick();
        assertTrue(html.isFinishing());
        // Robolectric does not resume the card page when the page above it finishes, so onResume
        // is called by hand; the card page then shows the close-service text.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(service);
        Host.settle();
        assertTrue(Host.texts(service).contains("关闭服务"));

        service.findViewById(R.id.service_btn).performClick();
        // Answering the close dialog with its negative button sets Status back to 0 and the button
        // back to the open-service text.
        dialogTap(service, R.id.dialog_negative);
        assertEquals(0, card(user, "6259581234123416").get("Status"));
        assertTrue(Host.texts(service).contains("开通服务"));

        // Stored CVN2 and expiry show masked; changing them goes through their own screen.
        Activity info = tap(service, R.id.bank_info_linear);
        // PanDate 0829 shows as 08/29 and the stored CVN2 as three stars.
        assertTrue(Host.texts(info).containsAll(Arrays.asList("***", "08/29")));
        Activity change = tap(info, R.id.cvn2_tv_linear);
        assertEquals(ModificationBankMessageActivity.class, change.getClass());
        // A two-digit CVN2 is refused with a toast and no screen opens; three digits are saved and
        // PanDate stays as bound.
        type(change, R.id.cvn_et, "45");
        assertEquals(null, tap(change, R.id.save_btn));
        assertEquals("CVN2格式不正确", ShadowToast.getTextOfLatestToast());
        type(change, R.id.cvn_et, "456");
        tap(change, R.id.save_btn);
        assertEquals(BankServiceActivity.class, dialogTap(change, R.id.dialog_positive).getClass());
        assertEquals("456", card(user, "6259581234123416").get("Cvn2"));
        assertEquals("0829", card(user, "6259581234123416").get("PanDate"));
    }

    /**
     * Builds a refused card-to-card log entry by hand on the server, then picks a new receiving
     * card from the bill's details.
     */
    @Test
    public void selectReceivingCardForAFailedCardToCard() throws Exception {
        ApiServer.User user = AppFlow.verifiedUser();
        bind(user, "6222021234567894");
        bind(user, "6259581234123416");
        bind(user, "6217009876543213");
        MoneyApi money = AppFlow.server().money;
        // A card-to-card transfer that the receiving bank refused (Status 2) waits to be sent again.
        Map<String, Object> e = AppFlow.server().log(user, 5, 10000, "卡卡通");
        // The paying card is the credit card ending 3416, marked Status 3 in the entry's
        // FromCardData; the receiving card is the debit card ending 7894.
        Map<String, Object> from = money.cardData(card(user, "6259581234123416"));
        from.put("Status", 3);
        e.putAll(Map.of("Status", 2, "StatusMsg", "失败", "BankResult", "收款卡状态异常", "FromCardData", from,
                "ToCardData", money.toCardData(card(user, "6222021234567894"), money.fee(10000, 1), 1)));
        money.steps(e, "转账已提交", "付款卡扣款成功", "收款卡入账失败");

        Activity main = AppFlow.mainScreen(user);
        main.findViewById(R.id.tab_mine_rb).performClick();
        Host.settle();
        // Position 1 is the entry's row on the list reached from the mine tab, whose list starts
        // with a header row.
        Activity details = openRow(tap(main, R.id.bill_linear), R.id.refresh_list, 1);
        assertEquals(BillDetailsCardToCardActivity.class, details.getClass());
        tap(details, R.id.action_button);
        Activity select = dialogTap(details, R.id.dialog_info);
        assertEquals(SelectBankcardActivity.class, select.getClass());
        // Only the two cards other than the paying card are offered, in bind order, so position 1
        // is 6217009876543213.
        assertEquals(Arrays.asList("6222021234567894", "6217009876543213"), cardNumbers(select));
        openRow(select, R.id.card_info_list, 1);
        assertTrue(select.isFinishing());
        // The selection screen finishes with its result, passed back to the details screen by
        // hand; the details then show a dialog naming the card ending 3213.
        shadowOf(details).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        Host.settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_info)).getText().toString().contains("3213"));
    }

    /**
     * A new user first sees the empty-limits view; after two cards are bound and 123456 fen
     * (1234.56) is charged to the debit card, each card is listed with its limits.
     */
    @Test
    public void job13LimitsOfEachCard() throws Exception {
        ApiServer.User user = AppFlow.newUser();
        Activity main = AppFlow.mainScreen(user);
        main.findViewById(R.id.tab_mine_rb).performClick();
        Host.settle();
        Activity limits = tap(main, R.id.limit_linear);
        assertEquals(LimitActivity.class, limits.getClass());
        assertEquals(View.VISIBLE, limits.findViewById(R.id.limit_empty).getVisibility());

        bind(user, "6222021234567894");
        bind(user, "6259581234123416");
        // Paid 1234.56 yuan from the debit card today: its remaining daily limit is lower.
        assertEquals(null, AppFlow.server().money.charge(card(user, "6222021234567894"), 123456));
        limits = tap(main, R.id.limit_linear);
        assertEquals(View.GONE, limits.findViewById(R.id.limit_empty).getVisibility());
        List<String> texts = Host.texts(limits);
        // Each card's block is found by its tail text and read from one item before it to four
        // after: type, tail, bank, then three amounts. For the debit card the last is 50000.00 -
        // 1234.56 = 48765.44; the untouched credit card keeps 50000.00.
        int debit = texts.indexOf("尾号7894"), credit = texts.indexOf("尾号3416");
        assertEquals(Arrays.asList("储蓄卡", "尾号7894", "中国工商银行", "50000.00", "50000.00", "48765.44"),
                texts.subList(debit - 1, debit + 5));
        assertEquals(Arrays.asList("信用卡", "尾号3416", "中国工商银行", "20000.00", "50000.00", "50000.00"),
                texts.subList(credit - 1, credit + 5));
    }

    /**
     * Keeps every text that is exactly sixteen digits, in the order Host.texts gives them, which
     * leaves out masked numbers and tail texts.
     */
    static List<String> cardNumbers(Activity on) {
        List<String> out = new java.util.ArrayList<>();
        for (String t : Host.texts(on)) if (t.matches("\\d{16}")) out.add(t);
        return out;
    }
}
