/*
 * Walks the card-to-card transfer from a bound credit card to the user's default debit card. It
 * goes through the amount screen, the fee description, the SMS check and the pay password, then to
 * the success, completion and bill screens. Server state is checked directly: the per-day card
 * use, account log entries and the status of a logged transfer. One test plants a failed transfer
 * in the log and resubmits it from the bill detail screen. Another covers the refusals: no credit
 * card, an amount over the card's per-payment limit and a wrong pay password.
 */
package com.lorsatix.pay.jiaofeitong.money;

import static com.lorsatix.pay.jiaofeitong.money.MoneyFlow.CREDIT;
import static com.lorsatix.pay.jiaofeitong.money.MoneyFlow.entry;
import static com.lorsatix.pay.jiaofeitong.money.MoneyFlow.pay;
import static com.lorsatix.pay.jiaofeitong.money.MoneyFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.lorsatix.pay.jiaofeitong.AppFlow;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.activity.BillDetailsCardToCardActivity;
import com.lorsatix.pay.jiaofeitong.activity.FirstKaKaTongActivity;
import com.lorsatix.pay.jiaofeitong.activity.InputPaypwdActivity;
import com.lorsatix.pay.jiaofeitong.activity.MyBillActivity;
import com.lorsatix.pay.jiaofeitong.activity.PresentCompleteActivity;
import com.lorsatix.pay.jiaofeitong.activity.PresentDescriptionActivity;
import com.lorsatix.pay.jiaofeitong.activity.PresentSuccessDialogActivity;
import com.lorsatix.pay.jiaofeitong.activity.VerifyPhoneNumberActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import stubs.server.ApiServer;
import stubs.server.Host;
import stubs.server.MoneyApi;
import stubs.server.Util;

/** Job 19: card-to-card, from a credit card to the default debit card, same-day arrival. */
@RunWith(RobolectricTestRunner.class)
public class CardToCardTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Test
    public void cardToCardMovesTheAmountAndTheBillListShowsIt() {
        ApiServer.User user = MoneyFlow.user(0);
        // Status 1 marks the card as usable; the user already has the default ICBC debit card
        // ending 1111 from MoneyFlow.user.
        Map<String, Object> credit = MoneyFlow.card(user, CREDIT, 1);
        Activity kaka = entry(AppFlow.mainScreen(user), "卡卡通");
        assertEquals(FirstKaKaTongActivity.class, kaka.getClass());
        assertEquals("招商银行(2222)信用卡", text(kaka, R.id.kaka_xin_bank));
        assertEquals("尾号1111", text(kaka, R.id.card_lastnum));

        AppFlow.type(kaka, R.id.present_value, "100");
        Activity description = AppFlow.tap(kaka, R.id.next_step);
        assertEquals(PresentDescriptionActivity.class, description.getClass());
        // Fee for 100.00 same day: 100 × 0.60% = 0.60 plus 2.00 = 2.60, leaving 97.40.
        // indexOfSubList requires labels and values to appear next to each other in this order.
        // The message prints all texts on failure.
        assertTrue(Host.texts(description).toString(), Collections.indexOfSubList(Host.texts(description),
                Arrays.asList("转账金额", "100.00", "到账金额", "97.40", "手续费", "2.60")) >= 0); // same day: 0.60% + 2.00
        Activity verify = AppFlow.tap(description, R.id.present);
        assertEquals(VerifyPhoneNumberActivity.class, verify.getClass());
        // smsCode asks for a code and types the one the stub server stored for this mobile.
        Activity pwd = MoneyFlow.smsCode(verify, user.mobile);
        assertEquals(InputPaypwdActivity.class, pwd.getClass());

        Activity success = pay(pwd, "123456");
        assertEquals(PresentSuccessDialogActivity.class, success.getClass());
        assertEquals("招商银行   (2222)", text(success, R.id.tobank_info_tv));
        assertEquals("中国工商银行   (1111)", text(success, R.id.bank_info_tv));
        // Use is kept per card and per day, keyed by the card id plus the first ten characters of
        // Util.now(). The full 10000 fen is drawn from the credit card, not the 9740 that arrives.
        assertEquals(10000, (int) AppFlow.server().money.cardUse.get(credit.get("_id") + Util.now().substring(0, 10)));
        Activity complete = AppFlow.tap(success, R.id.complete_present);
        assertEquals(PresentCompleteActivity.class, complete.getClass());
        assertEquals("卡卡通申请已提交，等待银行处理", text(complete, R.id.shenqing));

        // The amount screen is still open under the others, so its action button is tapped to open
        // the bill list.
        Activity bills = AppFlow.tap(kaka, R.id.action_button); // 记录
        assertEquals(MyBillActivity.class, bills.getClass());
        assertTrue(Host.texts(bills).toString(), Host.texts(bills).containsAll(Arrays.asList("卡卡通", "-100.00", "成功")));
    }

    @Test
    public void aFailedTransferIsResubmittedToTheChosenCard() {
        ApiServer.User user = MoneyFlow.user(0);
        Map<String, Object> credit = MoneyFlow.card(user, CREDIT, 1);
        // The debit card is first in the list because MoneyFlow.user binds it before the credit
        // card is added.
        Map<String, Object> debit = AppFlow.server().money.cards.get(user.id).get(0);
        // a transfer the receiving bank refused: paid from the credit card, not credited
        MoneyApi money = AppFlow.server().money;
        Map<String, Object> failed = AppFlow.server().log(user, 5, 10000, "卡卡通");
        Map<String, Object> from = money.cardData(credit);
        from.put("Status", 3);
        failed.putAll(Util.map("Status", 2, "StatusMsg", "失败", "BankResult", "收款行拒绝", "FromCardData", from,
                "ToCardData", money.toCardData(debit, money.fee(10000, 0), 0)));
        // Three progress steps are stored on the planted entry for the detail screen to show.
        money.steps(failed, "转账已提交", "付款卡扣款成功", "收款卡入账失败");

        Activity kaka = entry(AppFlow.mainScreen(user), "卡卡通");
        // Opens the detail screen from the bill list row at position 1.
        Activity details = MoneyFlow.item(AppFlow.tap(kaka, R.id.action_button), R.id.refresh_list, 1);
        assertEquals(BillDetailsCardToCardActivity.class, details.getClass());
        assertEquals("失败", text(details, R.id.present_status));
        // For a failed transfer the detail screen shows its resubmit button.
        assertEquals(View.VISIBLE, details.findViewById(R.id.action_button).getVisibility());

        details.findViewById(R.id.action_button).performClick(); // 重新提交
        // Resubmitting needs the confirm dialog's positive button before the password screen
        // starts.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        Activity pwd = Host.next(details);
        assertEquals(InputPaypwdActivity.class, pwd.getClass());
        // A wrong password opens no screen and leaves the entry at status 2.
        assertNull(pay(pwd, "654321"));
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(2, failed.get("Status"));
        ((EditText) pwd.findViewById(R.id.e1)).setText(""); // the boxes stay filled after this error
        assertNull(pay(pwd, "123456"));
        // The right password closes the password screen and moves the logged entry to status 1.
        assertTrue(pwd.isFinishing());
        assertEquals(1, failed.get("Status"));
    }

    @Test
    public void cardToCardRefusesWhatItsRulesRefuse() {
        ApiServer.User user = MoneyFlow.user(0);
        Activity kaka = entry(AppFlow.mainScreen(user), "卡卡通");
        // With only the debit card bound, the screen says there is no credit card, and next step
        // is refused with a toast.
        assertEquals("无可用信用卡", text(kaka, R.id.kaka_xin_bank));
        AppFlow.type(kaka, R.id.present_value, "100");
        assertNull(AppFlow.tap(kaka, R.id.next_step));
        assertEquals("您还没有可用的信用卡", ShadowToast.getTextOfLatestToast());

        MoneyFlow.card(user, CREDIT, 1).put("EachAmount", 5000); // 50 yuan a payment
        // The screen is opened again so it reads the card just bound with its 5000 fen limit.
        kaka = entry(AppFlow.mainScreen(user), "卡卡通");
        AppFlow.type(kaka, R.id.present_value, "50.01");
        // 50.01 is one fen over the limit and is refused; 50 exactly passes below, so the limit
        // itself is allowed.
        assertNull(AppFlow.tap(kaka, R.id.next_step));
        assertEquals("输入金额大于可用额度, 请重新输入", ShadowToast.getTextOfLatestToast());

        AppFlow.type(kaka, R.id.present_value, "50");
        // next_step opens the description, present opens the verification, and smsCode moves on to
        // the password screen.
        Activity pwd = MoneyFlow.smsCode(AppFlow.tap(AppFlow.tap(kaka, R.id.next_step), R.id.present), user.mobile);
        assertNull(pay(pwd, "654321"));
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        // After the wrong password no account log entry exists for this user, so a refused
        // transfer writes nothing.
        assertTrue(AppFlow.server().accountLog.stream().noneMatch(e -> user.id.equals(e.get("AgentID"))));

        AppFlow.server().money.cards.get(user.id).get(0).put("DefaultRefound", false); // no default debit card
        kaka = entry(AppFlow.mainScreen(user), "卡卡通");
        // Even with DefaultRefound cleared on the only debit card, the screen still offers that
        // card ending 1111.
        assertEquals("尾号1111", text(kaka, R.id.card_lastnum));
    }
}
