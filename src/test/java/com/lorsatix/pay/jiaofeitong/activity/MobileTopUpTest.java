/*
 * Covers mobile top-up from the life-pay screen: the carrier lookup on the typed number, the
 * allowed amounts, using a coupon, and paying by SMS code and pay password. It also covers the
 * number history, kept as a comma-separated preference. The first test makes a full payment, then
 * reopens the screen to check that the used coupon is hidden and the paid number is offered from
 * the history. The other tests check the refusals, and how history entries are filtered, closed
 * and filled in. Money values on the server are in hundredths of a yuan.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import static com.lorsatix.pay.jiaofeitong.activity.LifeFlow.back;
import static com.lorsatix.pay.jiaofeitong.activity.LifeFlow.text;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.AppFlow;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import stubs.server.ApiServer;
import stubs.server.Host;

/** Job 24: mobile top-up with a coupon, the carrier's amount rule and the number history. */
@RunWith(RobolectricTestRunner.class)
public class MobileTopUpTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    /** Types a number key by key, as the keyboard does, then waits for the carrier lookup. */
    private static void typeNumber(Activity top, String number) {
        // Focus is requested first so the field behaves as it does while the user types into it.
        EditText et = top.findViewById(R.id.mobile_et);
        et.requestFocus();
        // Appending one character at a time fires the text watcher once per key, as typing does.
        for (char c : number.toCharArray()) et.append(String.valueOf(c));
        // Idling the main looper for three seconds lets work that was posted with a delay while
        // typing run; settling then finishes the lookup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Host.settle();
    }

    @Test
    public void topsUpWithCouponAndKeepsTheNumber() throws Exception {
        ApiServer.User u = AppFlow.verifiedUser();
        Activity main = AppFlow.mainScreen(u);
        LifeFlow.bindCard(u, "6222021234567890123");
        // A coupon worth 500 hundredths is issued on the server and redeemed through the exchange
        // call, which is why the screen then shows one usable coupon at - 5.00.
        LifeFlow.post(u, "Pay/ExchangeCoupon", "RedeemCode", AppFlow.server().money.issueCoupon(500));
        Activity pay = LifeFlow.lifePay(main, false);
        Activity top = AppFlow.tap(pay, R.id.first_phone);
        assertTrue(Host.texts(top).containsAll(asList("1张可用", "- 5.00")));

        typeNumber(top, "13912345678");
        // Eleven digits are shown grouped 3-4-4.
        assertEquals("139 1234 5678", text(top, R.id.mobile_et));
        assertTrue(text(top, R.id.number_attribution_tv), text(top, R.id.number_attribution_tv).endsWith(" 中国移动)"));
        AppFlow.type(top, R.id.money_et, "100");
        Activity coupons = AppFlow.tap(top, R.id.voucher_linear);
        LifeFlow.tapRow(coupons.findViewById(R.id.voucher_lv), "话费券");
        coupons.findViewById(R.id.affirm_btn).performClick();
        back(coupons, top);
        assertEquals("- 5.00", text(top, R.id.voucher_money));

        Activity confirm = AppFlow.tap(top, R.id.recharge_btn);
        // Worked amount: the 100 typed, less the 5.00 coupon, leaves ¥95.00 to pay.
        assertTrue(Host.texts(confirm).containsAll(asList("手机充值", "¥95.00", "100.00(优惠券 5.00)")));
        Activity pwd = LifeFlow.smsCode(AppFlow.tap(confirm, R.id.immediately_payment), u);
        LifeFlow.payPassword(pwd, "123456");
        Activity done = Host.next(pwd);
        assertTrue(Host.texts(done).contains("95.00")); // LifePayWin
        List<Map<String, Object>> log = AppFlow.server().accountLog;
        // The last account log entry is this payment, stored in hundredths: ¥95.00 is 9500.
        assertEquals(9500, log.get(log.size() - 1).get("PayMoney"));
        assertEquals(2, AppFlow.server().money.coupons.get(u.id).get(0).get("Status")); // used

        top = AppFlow.tap(pay, R.id.first_phone); // the number is offered again from the history
        assertEquals(View.GONE, top.findViewById(R.id.voucher_linear).getVisibility()); // the coupon is used up
        ((EditText) top.findViewById(R.id.mobile_et)).append("1391");
        ListView history = top.findViewById(R.id.history_lv);
        assertEquals(View.VISIBLE, history.getVisibility());
        // The looper is idled so the list lays out its rows before getChildAt is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView kept = history.getChildAt(0).findViewById(R.id.mobile_number);
        assertEquals("13912345678", kept.getText().toString());
        kept.performClick();
        assertEquals("139 1234 5678", text(top, R.id.mobile_et));
    }

    @Test
    public void refusesUnknownNumberAndAmountsOffTheCarriersRule() {
        ApiServer.User u = AppFlow.verifiedUser();
        Activity top = AppFlow.tap(LifeFlow.lifePay(AppFlow.mainScreen(u), false), R.id.first_phone);
        // This number gets no carrier, and the label says the number does not exist.
        typeNumber(top, "12345678901");
        assertEquals("该号码不存在", text(top, R.id.number_attribution_tv));

        ((EditText) top.findViewById(R.id.mobile_et)).setText("");
        typeNumber(top, "13912345678");
        AppFlow.type(top, R.id.money_et, "60");
        // 60 is not one of the listed amounts, so tapping recharge opens no screen and AppFlow.tap
        // gives null.
        assertNull(AppFlow.tap(top, R.id.recharge_btn));
        assertEquals("充值金额仅限50元、100元、300元、500元", ShadowToast.getTextOfLatestToast());
        AppFlow.type(top, R.id.money_et, "50");
        Activity confirm = AppFlow.tap(top, R.id.recharge_btn);
        assertTrue(Host.texts(confirm).containsAll(asList("¥50.00", "50.00")));
    }

    @Test
    public void historyTakesShortEntriesAndClosesTheChosenOne() {
        ApiServer.User u = AppFlow.verifiedUser();
        Activity main = AppFlow.mainScreen(u);
        // History entries are stored comma separated; 1381 is shorter than a full number, yet it
        // is still listed.
        BaseActivity.prefsHelper.putString(PreferenceStore.KEY_MOBILE_RECHARGE_HISTORY, "1381,13912345678");
        Activity top = AppFlow.tap(LifeFlow.lifePay(main, false), R.id.first_phone);
        EditText mobile = top.findViewById(R.id.mobile_et);
        ListView history = top.findViewById(R.id.history_lv);
        mobile.append("139");
        shadowOf(Looper.getMainLooper()).idle();
        // With 139 typed, the first row is 13912345678, and its close icon removes it from the
        // preference, leaving only 1381.
        history.getChildAt(0).findViewById(R.id.close_iv).performClick(); // closes 13912345678
        assertEquals("1381", BaseActivity.prefsHelper.getString(PreferenceStore.KEY_MOBILE_RECHARGE_HISTORY, ""));

        mobile.setText("");
        mobile.append("138");
        shadowOf(Looper.getMainLooper()).idle();
        TextView shortOne = history.getChildAt(0).findViewById(R.id.mobile_number);
        assertEquals("1381", shortOne.getText().toString());
        shortOne.performClick();
        // Picking the short entry fills the field with the same grouping, so 1381 becomes 138 1.
        assertEquals("138 1", text(top, R.id.mobile_et));
    }
}
