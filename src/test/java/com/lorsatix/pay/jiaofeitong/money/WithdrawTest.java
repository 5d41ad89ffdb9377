/*
 * Covers withdrawing part of the balance to a bound debit card. The flow picks a non-default card
 * and the next-day arrival, checks the fee on the description screen and pays with the pay
 * password. It then follows the success and completion screens back to the home screen. The
 * server's balance and the last account log entry are checked. A second test covers the refusals:
 * a disabled button, an amount over the balance, an amount the fee eats up, and a wrong pay
 * password.
 */
package com.lorsatix.pay.jiaofeitong.money;

import static com.lorsatix.pay.jiaofeitong.money.MoneyFlow.entry;
import static com.lorsatix.pay.jiaofeitong.money.MoneyFlow.pay;
import static com.lorsatix.pay.jiaofeitong.money.MoneyFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.lorsatix.pay.jiaofeitong.AppFlow;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.activity.FirstExtractActivity;
import com.lorsatix.pay.jiaofeitong.activity.FirstPageActivity;
import com.lorsatix.pay.jiaofeitong.activity.InputPaypwdActivity;
import com.lorsatix.pay.jiaofeitong.activity.PresentCompleteActivity;
import com.lorsatix.pay.jiaofeitong.activity.PresentDescriptionActivity;
import com.lorsatix.pay.jiaofeitong.activity.PresentSuccessDialogActivity;
import com.lorsatix.pay.jiaofeitong.activity.SelectArriveTimeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import stubs.server.ApiServer;
import stubs.server.Host;

/** Job 18: withdraw part of the balance to the bound debit card, next-day arrival, fee shown first. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Test
    public void withdrawLowersTheBalanceByTheAmount() throws Exception {
        ApiServer.User user = MoneyFlow.user(12345);
        Map<String, Object> second = MoneyFlow.card(user, "6222020000003333", 1);
        // The second card is not the default, so the screen starts on the card ending 1111.
        second.put("DefaultRefound", false);
        Activity main = AppFlow.mainScreen(user);
        Activity extract = entry(main, "立即提现");
        assertEquals(FirstExtractActivity.class, extract.getClass());
        assertEquals("可用余额123.45元", text(extract, R.id.present_tips));
        assertEquals("尾号1111", text(extract, R.id.card_lastnum));

        Activity menu = AppFlow.tap(extract, R.id.present_bank_linear); // withdraw to the second card
        // Row 1 is the second card. The menu finishes with a result rather than opening a screen,
        // so item returns null and the result is delivered by hand below.
        assertNull(MoneyFlow.item(menu, R.id.first_charge_menu_lv, 1));
        shadowOf(extract).receiveResult(menu.getIntent(), shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
        assertEquals("尾号3333", text(extract, R.id.card_lastnum));

        Activity arrive = AppFlow.tap(extract, R.id.arrive_time_linear);
        assertEquals(SelectArriveTimeActivity.class, arrive.getClass());
        // The next-day description comes from the server's fee rate: 0.50% with no fixed charge
        // per withdrawal.
        assertEquals("费率0.50%，每笔另收0.00元", text(arrive, R.id.tomorrow_des)); // UserInfo/GetFeeRate, next day
        arrive.findViewById(R.id.tomorrow_arrive_linear).performClick();
        shadowOf(extract).receiveResult(arrive.getIntent(), shadowOf(arrive).getResultCode(), shadowOf(arrive).getResultIntent());
        assertEquals("次日到账", text(extract, R.id.arrive_time));

        AppFlow.type(extract, R.id.present_value, "100");
        Activity description = AppFlow.tap(extract, R.id.next_step);
        assertEquals(PresentDescriptionActivity.class, description.getClass());
        // Next-day fee for 100.00: 100 × 0.50% = 0.50, so 99.50 arrives.
        assertTrue(Host.texts(description).toString(), Collections.indexOfSubList(Host.texts(description),
                Arrays.asList("立即提现金额", "100.00", "到账金额", "99.50", "手续费", "0.50")) >= 0);
        Activity pwd = AppFlow.tap(description, R.id.present);
        assertEquals(InputPaypwdActivity.class, pwd.getClass());

        Activity success = pay(pwd, "123456");
        assertEquals(PresentSuccessDialogActivity.class, success.getClass());
        assertEquals("99.50", text(success, R.id.real_value_tv));
        assertTrue(text(success, R.id.bank_info_tv), text(success, R.id.bank_info_tv).endsWith("(3333)"));
        // The balance drops by the whole amount, 12345 − 10000 = 2345 fen, while the log records
        // 9950 fen as TrueMoney after the fee.
        assertEquals(2345, user.balance);
        Map<String, Object> logged = AppFlow.server().accountLog.get(AppFlow.server().accountLog.size() - 1);
        assertEquals(user.id, logged.get("AgentID"));
        // Logged with OPType 2, where the recharge in RechargeTest logs OPType 1.
        assertEquals(2, logged.get("OPType"));
        assertEquals(9950, logged.get("TrueMoney"));

        Activity complete = AppFlow.tap(success, R.id.complete_present);
        assertEquals(PresentCompleteActivity.class, complete.getClass());
        assertEquals("100.00元", text(complete, R.id.money));
        assertTrue(Host.texts(complete).toString(), Host.texts(complete).toString().contains("(3333)"));
        Activity home = AppFlow.tap(complete, R.id.action_button);
        assertEquals(FirstPageActivity.class, home.getClass());
        // The home screen shows the new balance of 2345 fen as "23.45元".
        assertTrue(Host.texts(home).contains("23.45元"));
    }

    @Test
    public void withdrawRefusesWhatItsRulesRefuse() {
        ApiServer.User user = MoneyFlow.user(12345);
        Activity extract = entry(AppFlow.mainScreen(user), "立即提现");
        // With no amount typed, next step starts disabled.
        assertFalse(extract.findViewById(R.id.next_step).isEnabled());
        AppFlow.type(extract, R.id.present_value, "123.46");
        // 123.46 is one fen over the 123.45 balance; the tip changes and the button stays off.
        assertEquals("余额不足", text(extract, R.id.present_tips));
        assertFalse(extract.findViewById(R.id.next_step).isEnabled());

        AppFlow.type(extract, R.id.present_value, "0.01"); // the fee takes it all
        assertTrue(extract.findViewById(R.id.next_step).isEnabled());
        // The button is enabled for 0.01, but the tap is refused with a toast and no screen opens.
        assertNull(AppFlow.tap(extract, R.id.next_step));
        assertEquals("金额不足以支付手续费", ShadowToast.getTextOfLatestToast());

        AppFlow.type(extract, R.id.present_value, "123.45");
        // The whole balance passes the checks and reaches the password screen through the
        // description screen.
        Activity pwd = AppFlow.tap(AppFlow.tap(extract, R.id.next_step), R.id.present);
        assertNull(pay(pwd, "654321"));
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        // After a wrong password the first box is empty again and the balance is unchanged.
        assertEquals("", text(pwd, R.id.e1));
        assertEquals(12345, user.balance);
    }
}
