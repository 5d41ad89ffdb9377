/*
 * Checks recharging the balance from a bound card. The flow goes from the balance screen to the
 * charge screen, where a card can be picked from a menu, then through SMS verification and the pay
 * password. The tests check the balance, the account log and the per-day card use on the stub
 * server, then return to the balance screen. Card choices come back as activity results, which the
 * test delivers by hand through receiveResult. Other tests cover a disabled button, input limits,
 * a zero amount, missing or wrong codes and a wrong password, and a card without quick payment
 * that leads to the bank's opening page.
 */
package com.lorsatix.pay.jiaofeitong.money;

import static com.lorsatix.pay.jiaofeitong.money.MoneyFlow.CREDIT;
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
import com.lorsatix.pay.jiaofeitong.activity.BankCardHtmlActivity;
import com.lorsatix.pay.jiaofeitong.activity.ChargeWinActivity;
import com.lorsatix.pay.jiaofeitong.activity.FirstChargeActivity;
import com.lorsatix.pay.jiaofeitong.activity.FirstChargeMenuActivity;
import com.lorsatix.pay.jiaofeitong.activity.InputPaypwdActivity;
import com.lorsatix.pay.jiaofeitong.activity.VerifyPhoneNumberActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubs.server.ApiServer;
import stubs.server.Host;
import stubs.server.Util;

/** Job 17: recharge the balance from a bound card, confirmed by SMS code and pay password. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Test
    public void rechargeFromAChosenCardGrowsTheBalance() throws Exception {
        ApiServer.User user = MoneyFlow.user(12345);
        Map<String, Object> credit = MoneyFlow.card(user, CREDIT, 1);
        Activity balance = entry(AppFlow.mainScreen(user), "我的余额");
        Activity charge = AppFlow.tap(balance, R.id.my_balance_lv_charge);
        assertEquals(FirstChargeActivity.class, charge.getClass());
        // The default debit card is chosen before the user picks anything.
        assertEquals("中国工商银行 储蓄卡", text(charge, R.id.card_info));

        Activity menu = AppFlow.tap(charge, R.id.charge_lv_bank_card);
        assertEquals(FirstChargeMenuActivity.class, menu.getClass());
        assertTrue(Host.texts(menu).toString(), Host.texts(menu).contains("付款方式"));
        // Row 1 is the credit card, bound after the debit card. The menu finishes with a result
        // instead of starting a screen, so item returns null.
        assertNull(MoneyFlow.item(menu, R.id.first_charge_menu_lv, 1)); // the credit card
        assertTrue(menu.isFinishing());
        // The result is not delivered to the charge screen by itself here, so the menu's result
        // code and intent are handed over as onActivityResult would get them.
        shadowOf(charge).receiveResult(menu.getIntent(), shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
        assertEquals("招商银行 信用卡", text(charge, R.id.card_info));

        AppFlow.type(charge, R.id.charge_number, "100");
        Activity verify = AppFlow.tap(charge, R.id.charge_nextstep);
        assertEquals(VerifyPhoneNumberActivity.class, verify.getClass());
        Activity pwd = MoneyFlow.smsCode(verify, user.mobile);
        assertEquals(InputPaypwdActivity.class, pwd.getClass());
        Activity win = pay(pwd, "123456");
        assertEquals(ChargeWinActivity.class, win.getClass());
        assertEquals("100.00", text(win, R.id.charge_win_big_number));
        assertEquals("招商银行 信用卡", text(win, R.id.charge_win_bank));
        // 100.00 is 10000 fen: 12345 + 10000 = 22345.
        assertEquals(22345, user.balance);
        // Exactly one account log entry with OPType 1 exists for this user after one recharge.
        assertEquals(1, AppFlow.server().accountLog.stream()
                .filter(e -> user.id.equals(e.get("AgentID")) && e.get("OPType").equals(1)).count());
        assertEquals(10000, (int) AppFlow.server().money.cardUse.get(credit.get("_id") + Util.now().substring(0, 10)));

        win.findViewById(R.id.pay_title).performClick(); // 完成: back to the balance screen
        // 完成 starts the balance screen again. backTo checks it is singleTask and delivers
        // onNewIntent and onResume, after which the new 22345 fen reads "223.45".
        MoneyFlow.backTo(balance, win);
        assertEquals("223.45", text(balance, R.id.balance_value));
    }

    @Test
    public void rechargeRefusesWhatItsRulesRefuse() {
        ApiServer.User user = MoneyFlow.user(12345);
        Activity charge = AppFlow.tap(entry(AppFlow.mainScreen(user), "我的余额"), R.id.my_balance_lv_charge);
        AppFlow.type(charge, R.id.charge_number, "");
        // An empty amount keeps next step disabled.
        assertFalse(charge.findViewById(R.id.charge_nextstep).isEnabled());
        AppFlow.type(charge, R.id.charge_number, ".125"); // two decimals at most
        // The third decimal is dropped, not rounded: ".125" becomes ".12", not ".13".
        assertEquals(".12", text(charge, R.id.charge_number));

        // a zero amount: the server refuses to send a code, the verification screen closes
        AppFlow.type(charge, R.id.charge_number, "0");
        // The verification screen still opens for zero; the refusal only comes when the code is
        // requested.
        Activity verify = AppFlow.tap(charge, R.id.charge_nextstep);
        verify.findViewById(R.id.resend).performClick();
        Host.settle();
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        assertTrue(verify.isFinishing());

        // no code requested yet
        AppFlow.type(charge, R.id.charge_number, "50");
        verify = AppFlow.tap(charge, R.id.charge_nextstep);
        AppFlow.type(verify, R.id.verify_code_et, "123456");
        // A code typed before any was requested is refused and no screen opens.
        assertNull(AppFlow.tap(verify, R.id.verify_next_step));
        assertEquals("验证码输入错误", ShadowToast.getTextOfLatestToast());

        // a wrong SMS code, then a wrong pay password: refused, the balance stays
        verify.findViewById(R.id.resend).performClick();
        Host.settle();
        String code = AppFlow.server().smsCodes.get(user.mobile);
        // Picks a code sure to differ from the one sent: "000000", or "111111" if "000000" was the
        // one sent.
        AppFlow.type(verify, R.id.verify_code_et, code.equals("000000") ? "111111" : "000000");
        // The wrong code still leads to the password screen; it is refused only when paying.
        Activity pwd = AppFlow.tap(verify, R.id.verify_next_step);
        assertNull(pay(pwd, "123456"));
        assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast());

        verify = AppFlow.tap(charge, R.id.charge_nextstep);
        // A fresh verification with the right code, then a wrong password; the balance must stay
        // at 12345.
        assertNull(pay(MoneyFlow.smsCode(verify, user.mobile), "654321"));
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(12345, user.balance);
    }

    @Test
    public void aCardWithoutQuickPaymentIsSentToTheBanksOpeningPage() {
        ApiServer.User user = MoneyFlow.user(0);
        // Status 0 binds the credit card without quick payment, unlike the status 1 cards in the
        // other tests.
        Map<String, Object> credit = MoneyFlow.card(user, CREDIT, 0);
        Activity charge = AppFlow.tap(entry(AppFlow.mainScreen(user), "我的余额"), R.id.my_balance_lv_charge);
        Activity menu = AppFlow.tap(charge, R.id.charge_lv_bank_card);
        Activity open = MoneyFlow.item(menu, R.id.first_charge_menu_lv, 1); // listed after the usable debit card
        assertEquals(BankCardHtmlActivity.class, open.getClass());
        assertTrue(open.getIntent().getStringExtra("html").contains("快捷支付开通"));
        // After the opening page is reached, the card's status on the server reads 1, the value
        // the usable cards are bound with.
        assertEquals(1, credit.get("Status"));
    }
}
