/*
 * Checks the bill screens against money movements that the tests make directly on the stub
 * server's endpoints, under the token the app uses. movements adds two cards and posts a recharge,
 * a withdrawal, a card-to-card transfer, an electricity bill and, when asked, a mobile top-up, so
 * the tests that call it start from known log entries. Screens are then driven as a user would:
 * function opens a home grid entry by its FuntionID, rows and openRow read and click bill rows by
 * their Content, and filter runs the search screen and passes its result back to the list. Some
 * tests change the server's log entries in place through entry and part to set up failed states
 * before the screens open.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorsatix.pay.jiaofeitong.AppFlow;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.bean.BankTransBean;
import com.lorsatix.pay.jiaofeitong.bean.GetPayTypeBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import stubs.server.ApiServer;
import stubs.server.Host;

/** Jobs 26-27: the bills of what the user did, their filter, details and pay again; the payment records. */
@RunWith(RobolectricTestRunner.class)
public class BillsTest {
    /**
     * One client serves every post call; each response is closed after reading through
     * try-with-resources.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();
    /**
     * Content of the electricity payment's log entry and its row title; the part after the dash is
     * the CompanyName posted in movements.
     */
    private static final String ELECTRIC = "电费缴纳-国网北京市电力有限公司";

    @BeforeClass
    public static void server() {
        Host.server();
    }

    // ---- the user's money movements, made through the server's own endpoints with the app's token ----

    private static JsonObject post(ApiServer.User u, String path, Object... kv) throws Exception {
        // kv holds names and values in turn, each value made text with String.valueOf, so an int
        // 50000 is sent as 50000. The Token header is token- plus the user's mobile, the same key
        // the expired-login test empties. A response whose Code is not 0 fails the test with the
        // path and body; otherwise Data is returned when it is an object, else the whole response.
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add((String) kv[i], String.valueOf(kv[i + 1]));
        Request r = new Request.Builder().url(Host.server().base + path).header("Token", "token-" + u.mobile).post(form.build()).build();
        try (okhttp3.Response res = HTTP.newCall(r).execute()) {
            JsonObject o = JsonParser.parseString(res.body().string()).getAsJsonObject();
            assertEquals(path + ": " + o, 0, o.get("Code").getAsInt());
            return o.has("Data") && o.get("Data").isJsonObject() ? o.getAsJsonObject("Data") : o;
        }
    }

    /**
     * Asks for an SMS-confirmed payment order of fen from the given card and returns its OrderId;
     * callers read the SMS code the server recorded for the mobile from smsCodes.
     */
    private static String smsPay(ApiServer.User u, String card, int fen, int payEnoType) throws Exception {
        return post(u, "Pay/GetObtionSms", "BankCardId", card, "AmountMoney", fen, "PayEnoType", payEnoType).get("OrderId").getAsString();
    }

    /** Recharge 500, withdraw 200, card-to-card 300, electricity bill 123 (and a mobile top-up of 50). */
    private static void movements(ApiServer.User u, boolean topUp) throws Exception {
        // The two cards are read back by list position, debit first because it was added first.
        // Amounts are in fen: 50000, 20000, 30000, 12300 and 5000 are 500, 200, 300, 123 and 50
        // yuan, which is why the lists show -500.00, -200.00, -300.00 and -123.00.
        ApiServer s = Host.server();
        post(u, "Bank/AddBankCard", "BankCard", "6222020000000000001", "BankMobile", u.mobile);
        post(u, "Bank/AddBankCard", "BankCard", "6259580000000000002", "BankMobile", u.mobile);
        String debit = (String) s.money.cards.get(u.id).get(0).get("_id"), credit = (String) s.money.cards.get(u.id).get(1).get("_id");
        post(u, "Bank/BankCardHtml", "BankCardId", credit);
        post(u, "Pay/Recharge", "PayPwd", "123456", "OrderId", smsPay(u, debit, 50000, 0), "SmsCode", s.smsCodes.get(u.mobile));
        post(u, "Pay/ToBankCard", "BankCardId", debit, "AmountMoney", 20000, "T0OrT1", 1, "PayPwd", "123456");
        post(u, "Pay/BankTrans", "PayPwd", "123456", "OrderId", smsPay(u, credit, 30000, 1), "SmsCode", s.smsCodes.get(u.mobile),
                "FromCardId", credit, "ToCardId", debit, "T0OrT1", 0);
        String home = post(u, "Home/AddHome", "MyHomeName", "我家", "CityName", "北京").get("_id").getAsString();
        post(u, "Home/AddHomePayAccount", "HomeID", home, "AccountType", 1, "AccountNum", "1000123456",
                "CompanyName", "国网北京市电力有限公司", "AccountCity", "北京");
        // The service query returns a CenterSerial that the payment must quote; the electricity
        // query names the home, while the top-up query names the mobile as its account.
        String serial = post(u, "Pay/GetServiceQuery", "HomeID", home, "AccountType", 1, "Money", 12300).get("CenterSerial").getAsString();
        post(u, "Pay/PayHomeAccount", "PayPwd", "123456", "OrderId", smsPay(u, debit, 12300, 2), "SmsCode", s.smsCodes.get(u.mobile),
                "CenterSerial", serial);
        // Without topUp the user's log holds the four entries the job 26 tests expect.
        if (!topUp) return;
        serial = post(u, "Pay/GetServiceQuery", "AccountType", 2, "AccountNum", u.mobile, "Money", 5000).get("CenterSerial").getAsString();
        post(u, "Pay/PayHomeAccount", "PayPwd", "123456", "OrderId", smsPay(u, debit, 5000, 2), "SmsCode", s.smsCodes.get(u.mobile),
                "CenterSerial", serial);
    }

    /** The user's log entry with this Content (the server's state the screens show). */
    private static Map<String, Object> entry(ApiServer.User u, String content) {
        // First log entry whose AgentID is the user's id and whose Content matches; the
        // AssertionError's message is the Content sought.
        for (Map<String, Object> e : Host.server().accountLog) if (u.id.equals(e.get("AgentID")) && content.equals(e.get("Content"))) return e;
        throw new AssertionError(content);
    }

    /**
     * Unchecked cast of an entry's nested map, such as PowerAccountLog or FromCardData; tests put
     * values into it to change what the screens read.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> part(Map<String, Object> e, String name) {
        return (Map<String, Object>) e.get(name);
    }

    // ---- what a person does on the screens ----

    private static Activity function(Activity main, int funtionId) {
        // Finds the grid item by its FuntionID rather than its position and clicks it with a fresh
        // view from the adapter; when no item has the id, an AssertionError names it.
        GridView grid = main.findViewById(R.id.gview);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((GetPayTypeBean.RowsBean) grid.getAdapter().getItem(i)).getFuntionID() == funtionId) {
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                Host.settle();
                return Host.next(main);
            }
        }
        throw new AssertionError("no function " + funtionId);
    }

    /** The titles of the rows a bill list shows, in order. */
    private static List<String> rows(Activity list, int listId) {
        // A hidden list, or one whose parent is hidden, counts as no rows. Only
        // BankTransBean.DataBean items are read, so a header item in the adapter is passed over.
        ListView lv = list.findViewById(listId);
        List<String> out = new ArrayList<>();
        if (lv.getVisibility() != View.VISIBLE || ((View) lv.getParent()).getVisibility() != View.VISIBLE) return out;
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            Object item = lv.getAdapter().getItem(i);
            if (item instanceof BankTransBean.DataBean) out.add(((BankTransBean.DataBean) item).getContent());
        }
        return out;
    }

    /**
     * Clicks the first row whose Content matches, with its adapter position as both position and
     * id, and returns the screen that opens; the error lists the screen's texts.
     */
    private static Activity openRow(Activity list, int listId, String content) {
        ListView lv = list.findViewById(listId);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            Object item = lv.getAdapter().getItem(i);
            if (item instanceof BankTransBean.DataBean && content.equals(((BankTransBean.DataBean) item).getContent())) {
                lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
                Host.settle();
                return Host.next(list);
            }
        }
        throw new AssertionError("no row " + content + " in " + Host.texts(list));
    }

    /** Opens the filter screen, makes the choices, confirms and hands the result back to the list. */
    private static void filter(Activity bills, Consumer<Activity> choose) {
        // The filter screen's result is not delivered by Robolectric by itself, so once sure_btn
        // finishes it, its result code and intent are handed to the bills list with receiveResult.
        // Choices made by an earlier call are still set on the next filter screen, so each call
        // changes only what it taps.
        Activity search = AppFlow.tap(bills, R.id.action_button);
        assertEquals(SearchConditonActivity.class, search.getClass());
        choose.accept(search);
        search.findViewById(R.id.sure_btn).performClick();
        assertTrue(search.isFinishing());
        shadowOf(bills).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        Host.settle();
    }

    /**
     * Acts on the newest dialog only.
     */
    private static void confirmDialog(boolean yes) {
        ShadowDialog.getLatestDialog().findViewById(yes ? R.id.dialog_positive : R.id.dialog_negative).performClick();
        Host.settle();
    }

    /**
     * The six boxes are emptied from last to first, then filled one character each, so a second
     * call starts from empty boxes; pwd needs at least six characters or substring throws.
     */
    private static void typePwd(Activity on, String pwd) {
        int[] boxes = {R.id.e1, R.id.e2, R.id.e3, R.id.e4, R.id.e5, R.id.e6};
        for (int i = 5; i >= 0; i--) ((EditText) on.findViewById(boxes[i])).setText("");
        for (int i = 0; i < 6; i++) ((EditText) on.findViewById(boxes[i])).setText(pwd.substring(i, i + 1));
        Host.settle();
    }

    // ---- job 26 ----

    @Test
    public void billsListWhatTheUserDidAndOpenTheDetailsOfEachKind() throws Exception {
        // Both bill lists must show the four entries newest first with their amounts, and each
        // details screen the right kind, one expected text and the entry's _id. The card-to-card
        // details show 296.20 for the 300.00 sent and the withdrawal 199.00 for 200.00; the
        // recharge names the debit card by its last four, 0001.
        ApiServer.User u = AppFlow.verifiedUser();
        Activity main = AppFlow.mainScreen(u);
        movements(u, false);
        Object[][] kinds = {{ELECTRIC, BillDetailsElectricActivity.class, "1000123456--张三"},
                {"卡卡通", BillDetailsCardToCardActivity.class, "296.20元"},
                {"余额提现", BillDetailsToBankActivity.class, "199.00元"},
                {"余额充值", BillDetailsChargeActivity.class, "中国工商银行(0001)"}};
        // 我的 > 我的账单 (MyBillActivity, list with a header row) and 首页 > 账单查询 (MyBillActivityTwo).
        Activity[] lists = {AppFlow.tap(main, R.id.bill_linear), function(main, 102)};
        int[] listIds = {R.id.refresh_list, R.id.bill_lv};
        for (int l = 0; l < 2; l++) {
            assertEquals(Arrays.asList(ELECTRIC, "卡卡通", "余额提现", "余额充值"), rows(lists[l], listIds[l]));
            assertTrue(Host.texts(lists[l]).containsAll(Arrays.asList("交易记录", "-123.00", "-300.00", "-200.00", "-500.00")));
            for (Object[] k : kinds) {
                Activity details = openRow(lists[l], listIds[l], (String) k[0]);
                assertEquals(k[1], details.getClass());
                assertTrue(k[2] + " in " + Host.texts(details), Host.texts(details).contains(k[2]));
                assertTrue(Host.texts(details).contains(entry(u, (String) k[0]).get("_id")));
                // Nothing failed: no screen offers to submit again.
                View again = details.findViewById(R.id.action_button);
                assertTrue(again == null || !again.isShown());
            }
        }
    }

    /**
     * Runs a type filter on both lists, then narrows the second by type, amount range, status and
     * date; choices carry over between filter screens.
     */
    @Test
    public void filterTheBillsByTypeAmountAndTime() throws Exception {
        ApiServer.User u = AppFlow.verifiedUser();
        Activity main = AppFlow.mainScreen(u);
        movements(u, false);
        // Withdrawals (转账, type 2) from both lists, which were opened without a title of their own.
        Activity two = function(main, 102), bills = AppFlow.tap(main, R.id.bill_linear);
        filter(two, s -> AppFlow.tap(s, R.id.present_type_btn));
        assertEquals(Arrays.asList("余额提现"), rows(two, R.id.bill_lv));
        filter(bills, s -> AppFlow.tap(s, R.id.present_type_btn));
        assertEquals(Arrays.asList("余额提现"), rows(bills, R.id.refresh_list));

        filter(bills, s -> {
            s.findViewById(R.id.show_more_btn).performClick();
            AppFlow.tap(s, R.id.kaka_type_btn);
        });
        assertEquals(Arrays.asList("卡卡通"), rows(bills, R.id.refresh_list));
        assertTrue(Host.texts(bills).contains("记录"));

        // Only the 200.00 withdrawal lies between 150 and 250; the others are 123, 300 and 500.
        filter(bills, s -> {
            AppFlow.tap(s, R.id.all_type_btn);
            AppFlow.type(s, R.id.less_value, "150");
            AppFlow.type(s, R.id.more_value, "250");
        });
        assertEquals(Arrays.asList("余额提现"), rows(bills, R.id.refresh_list));
        assertTrue(Host.texts(bills).contains("交易记录"));

        // Clearing the amounts and choosing recharge with failed status leaves no row, since the
        // recharge succeeded, and the no-result message shows.
        filter(bills, s -> {
            AppFlow.type(s, R.id.less_value, "");
            AppFlow.type(s, R.id.more_value, "");
            AppFlow.tap(s, R.id.charge_type_btn);
            AppFlow.tap(s, R.id.failed_status_btn);
        });
        assertEquals(Arrays.asList(), rows(bills, R.id.refresh_list));
        assertTrue(Host.texts(bills).contains("没有符合条件的查询结果\n请重新查询"));

        // Refund is a status of its own: the next filter screen shows it chosen, not processing.
        filter(bills, s -> AppFlow.tap(s, R.id.refund_status_btn));
        Activity again = AppFlow.tap(bills, R.id.action_button);
        assertTrue(again.findViewById(R.id.refund_status_btn).isSelected());
        assertFalse(again.findViewById(R.id.handle_status_btn).isSelected());

        // Status goes back to all while the recharge type is still chosen, so the recharge is the
        // only row.
        filter(bills, s -> AppFlow.tap(s, R.id.all_status_btn));
        assertEquals(Arrays.asList("余额充值"), rows(bills, R.id.refresh_list));
        assertTrue(Host.texts(bills).contains("充值记录"));

        // A day that ended before today: the end date moved back to the start date (six days ago).
        filter(bills, s -> {
            AppFlow.tap(s, R.id.end_time);
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.setTimeInMillis(picker.getDatePicker().getMinDate());
            picker.updateDate(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH), c.get(java.util.Calendar.DAY_OF_MONTH));
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Host.settle();
            assertEquals(((android.widget.TextView) s.findViewById(R.id.start_time)).getText().toString(),
                    ((android.widget.TextView) s.findViewById(R.id.end_time)).getText().toString());
        });
        // A one-day range six days back holds none of today's movements.
        assertEquals(Arrays.asList(), rows(bills, R.id.refresh_list));
    }

    /**
     * Marks the electricity bill as not credited (PowerAccountLog Status 4) and the card-to-card
     * as refused (Status 2, paying card Status 3), then resubmits each from its details screen.
     */
    @Test
    public void payAgainResubmitsABillWhoseCreditingFailed() throws Exception {
        ApiServer.User u = AppFlow.verifiedUser();
        Activity main = AppFlow.mainScreen(u);
        movements(u, false);
        // The utility did not credit the electricity bill; the receiving card refused the card-to-card money.
        Map<String, Object> bill = entry(u, ELECTRIC), kaka = entry(u, "卡卡通");
        part(bill, "PowerAccountLog").put("Status", 4);
        kaka.put("Status", 2);
        kaka.put("StatusMsg", "失败");
        kaka.put("BankResult", "收款卡状态异常");
        part(kaka, "FromCardData").put("Status", 3);
        Activity bills = AppFlow.tap(main, R.id.bill_linear);

        Activity details = openRow(bills, R.id.refresh_list, ELECTRIC);
        View again = details.findViewById(R.id.action_button);
        assertTrue(again.isShown());
        again.performClick();
        confirmDialog(false); // cancelled: nothing is sent
        assertEquals(4, part(bill, "PowerAccountLog").get("Status"));
        // Confirming resubmits: Status becomes 1, the button hides and the page shows the
        // resubmitted text.
        again.performClick();
        confirmDialog(true);
        assertEquals("重新提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, part(bill, "PowerAccountLog").get("Status"));
        assertFalse(again.isShown());
        assertTrue(Host.texts(details).contains("重新提交成功"));

        details = openRow(bills, R.id.refresh_list, "卡卡通");
        assertTrue(Host.texts(details).containsAll(Arrays.asList("失败", "(收款卡状态异常)")));
        details.findViewById(R.id.action_button).performClick();
        Host.settle();
        // The dialog names the card the money goes to, the debit card ending 0001.
        assertEquals("中国工商银行 储蓄卡 (0001)",
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_info)).getText().toString());
        confirmDialog(true);
        Activity pwd = Host.next(details);
        assertEquals(InputPaypwdActivity.class, pwd.getClass());
        // A wrong password keeps the password screen open and the entry at Status 2; the right one
        // finishes the screen and sets Status 1.
        typePwd(pwd, "654321");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(2, kaka.get("Status"));
        typePwd(pwd, "123456");
        assertTrue(pwd.isFinishing());
        assertEquals(1, kaka.get("Status"));
    }

    /**
     * Twelve withdrawals of 1000 to 12000 fen (10.00 to 120.00) against a balance of 100000 fen
     * are listed ten per page, newest first, so the first page ends at 30.00 and the second holds
     * 20.00 and 10.00.
     */
    @Test
    public void theNextPageOfBillsLoadsWhenTheListIsPulledUpAtItsEnd() throws Exception {
        ApiServer.User u = AppFlow.verifiedUser();
        Activity main = AppFlow.mainScreen(u);
        post(u, "Bank/AddBankCard", "BankCard", "6222020000000000001", "BankMobile", u.mobile);
        String debit = (String) Host.server().money.cards.get(u.id).get(0).get("_id");
        u.balance = 100000;
        for (int i = 1; i <= 12; i++) post(u, "Pay/ToBankCard", "BankCardId", debit, "AmountMoney", 1000 * i, "T0OrT1", 1, "PayPwd", "123456");
        Activity bills = function(main, 102);
        ListView lv = bills.findViewById(R.id.bill_lv);
        assertEquals(10, lv.getCount()); // pages of ten, newest first
        assertEquals(12000, ((BankTransBean.DataBean) lv.getItemAtPosition(0)).getPayMoney());
        // Scrolls to the last row so the list sits at its end before the pull.
        lv.setSelection(lv.getCount() - 1);
        Host.settle();
        View layout = bills.findViewById(R.id.refresh_layout);
        long t = android.os.SystemClock.uptimeMillis();
        // A drag from mid-height moves up 150 then 300 pixels over 300 ms; MotionEvent.obtain
        // takes downTime, eventTime, action, x, y and metaState.
        float y = layout.getHeight() / 2f;
        for (int[] m : new int[][]{{android.view.MotionEvent.ACTION_DOWN, 0}, {android.view.MotionEvent.ACTION_MOVE, 150},
                {android.view.MotionEvent.ACTION_UP, 300}}) {
            layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + m[1], m[0], 50, y - m[1], 0));
        }
        // Waits up to 750 rounds of 20 ms, about 15 seconds, for the second page, stopping once
        // twelve rows are shown.
        for (int i = 0; i < 750 && lv.getCount() < 12; i++) {
            Thread.sleep(20);
            Host.settle();
        }
        assertEquals(12, lv.getCount());
        assertEquals(2000, ((BankTransBean.DataBean) lv.getItemAtPosition(10)).getPayMoney());
        assertEquals(1000, ((BankTransBean.DataBean) lv.getItemAtPosition(11)).getPayMoney());
    }

    /**
     * A user with no movements sees the empty-records text; once the server's token entry for the
     * user is emptied, opening the bill query sends the user to login with the expired toast.
     */
    @Test
    public void aNewUserHasNoBillsAndAnExpiredLoginLeadsToLogin() throws Exception {
        ApiServer.User u = AppFlow.verifiedUser();
        Activity main = AppFlow.mainScreen(u);
        Activity bills = AppFlow.tap(main, R.id.bill_linear);
        assertEquals(Arrays.asList(), rows(bills, R.id.refresh_list));
        assertTrue(Host.texts(bills).contains("暂无交易记录"));
        Host.server().tokens.put("token-" + u.mobile, ""); // logged out elsewhere
        Activity login = Host.next(function(main, 102));
        assertEquals(LoginActivity.class, login.getClass());
        assertEquals("登录过期,请重新登录", ShadowToast.getTextOfLatestToast());
    }

    // ---- job 27 ----

    @Test
    public void paymentRecordsListTheHouseholdBillsAndTopUpsPaid() throws Exception {
        // movements with topUp adds the 50.00 mobile top-up. Each payment-records list, reached
        // through grid entry 3, shows only its own kind of bill.
        ApiServer.User u = AppFlow.verifiedUser();
        Activity main = AppFlow.mainScreen(u);
        movements(u, true);
        // 首页 > 生活缴费 > 电费 > 缴费记录: the electricity bills only.
        Activity records = AppFlow.tap(AppFlow.tap(function(main, 3), R.id.first_electricity), R.id.action_button);
        assertTrue(Host.texts(records).contains("缴费记录"));
        assertEquals(Arrays.asList(ELECTRIC), rows(records, R.id.refresh_list));
        Activity details = openRow(records, R.id.refresh_list, ELECTRIC);
        assertEquals(BillDetailsElectricActivity.class, details.getClass());
        // The details join the account number to the holder's name with two dashes and show the
        // amount 123.00.
        assertTrue(Host.texts(details).containsAll(Arrays.asList("国网北京市电力有限公司", "缴费金额", "123.00", "1000123456--张三")));
        // 首页 > 生活缴费 > 手机充值 > 缴费记录: the top-ups only.
        records = AppFlow.tap(AppFlow.tap(function(main, 3), R.id.first_phone), R.id.action_button);
        assertEquals(Arrays.asList("手机充值-" + u.mobile), rows(records, R.id.refresh_list));
        details = openRow(records, R.id.refresh_list, "手机充值-" + u.mobile);
        assertTrue(Host.texts(details).containsAll(Arrays.asList("中国移动", "充值金额", "50.00", u.mobile)));
    }
}
