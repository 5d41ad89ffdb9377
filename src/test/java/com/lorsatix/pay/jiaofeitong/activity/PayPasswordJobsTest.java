/*
 * Walks the pay-password flows: setting a first password, the forgotten reset through SMS code and
 * ID number, and the remembered reset through the old password. After each one it checks the stub
 * server's user record. digits fills the six boxes of a password view and returns whatever screen
 * that opened. payPasswordEntry reaches the password settings screen, and payScreen starts a
 * withdrawal to reach the pay-password prompt. Some refusals act later on another thread, so
 * waitFor polls and settles until a condition holds or about fifteen seconds pass.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import static com.lorsatix.pay.jiaofeitong.AppFlow.tap;
import static com.lorsatix.pay.jiaofeitong.AppFlow.type;
import static com.lorsatix.pay.jiaofeitong.activity.BankcardJobsTest.dialogTap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.AppFlow;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubs.server.ApiServer;
import stubs.server.Host;

/** Jobs 14-15: set the pay password, reset it (forgotten or remembered). */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordJobsTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    /**
     * Box ids in order; digits writes character i of the password into BOXES[i].
     */
    private static final int[] BOXES = {R.id.e1, R.id.e2, R.id.e3, R.id.e4, R.id.e5, R.id.e6};

    /** Types six digits into the six boxes of a SixPwdView and returns the screen that opens. */
    static Activity digits(Activity on, int viewId, String pwd) {
        // pwd needs at least six characters, one per box. Once all six are set, settling lets the
        // view react, and Host.next gives the screen it opened; the tests expect null when the
        // entry is refused.
        for (int i = 0; i < 6; i++) {
            ((EditText) on.findViewById(viewId).findViewById(BOXES[i])).setText(pwd.substring(i, i + 1));
        }
        Host.settle();
        return Host.next(on);
    }

    /** Settings > password settings > pay password, from the main screen's mine tab. */
    static Activity payPasswordEntry(ApiServer.User user) {
        Activity main = AppFlow.mainScreen(user);
        main.findViewById(R.id.tab_mine_rb).performClick();
        Host.settle();
        // The first tap opens settings and the second opens password settings from there.
        Activity settings = tap(tap(main, R.id.setting_linear), R.id.pwd_setting_linear);
        assertEquals(PasswordSettingActivity.class, settings.getClass());
        return settings;
    }

    @Test
    public void job14SetPayPassword() {
        ApiServer.User user = AppFlow.verifiedUser();
        // Clearing payPwd makes the user one with no pay password, so the entry leads through a
        // dialog to the set screen.
        user.payPwd = null;
        Activity settings = payPasswordEntry(user);
        tap(settings, R.id.pay_pwd_linear);
        Activity set = dialogTap(settings, R.id.dialog_positive);
        assertEquals(SetPayPwdActivity.class, set.getClass());
        // The mobile is shown masked: the first three digits, four stars, then the digits from
        // index 7 on, so 13912345678 becomes 139****5678.
        assertTrue(Host.texts(set).toString(), Host.texts(set).toString().contains(user.mobile.substring(0, 3) + "****" + user.mobile.substring(7)));
        Activity confirm = digits(set, R.id.pay_pwd, "135790");
        assertEquals(ConfirmPayPwdActivity.class, confirm.getClass());
        digits(confirm, R.id.pay_pwd_again, "135790");
        assertEquals(FirstPageActivity.class, tap(confirm, R.id.complete_pay_pwd).getClass());
        assertEquals("135790", user.payPwd);
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
        // The device keeps the password salted, not as its plain MD5.
        String kept = new PreferenceStore(confirm).getString(PreferenceStore.KEY_PAY_PWD, "");
        // The digest is compared in lower case, so an upper-case hex copy of the plain MD5 would
        // also fail the check.
        assertTrue(kept, !kept.isEmpty() && !kept.toLowerCase().contains(MyApplication.md5("135790")));
    }

    @Test
    public void setPayPasswordRefusesSimpleOrUnequalEntries() throws Exception {
        ApiServer.User user = AppFlow.verifiedUser();
        user.payPwd = null;
        Activity settings = payPasswordEntry(user);
        tap(settings, R.id.pay_pwd_linear);
        Activity set = dialogTap(settings, R.id.dialog_positive);
        // 123456 counts as too simple, so no confirm screen opens.
        assertEquals(null, digits(set, R.id.pay_pwd, "123456"));
        assertEquals("支付密码过于简单，请重新输入", ShadowToast.getTextOfLatestToast());
        // The screen clears the boxes from a thread half a second later.
        assertTrue(waitFor(() -> ((EditText) set.findViewById(R.id.e6)).getText().length() == 0));
        Activity confirm = digits(set, R.id.pay_pwd, "135790");
        // A second entry that differs by the last digit is refused.
        assertEquals(null, digits(confirm, R.id.pay_pwd_again, "135791"));
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        Activity[] back = new Activity[1];
        // Host.next is polled and back[0] keeps the first non-null screen, since the return to the
        // set screen comes only after a delay.
        assertTrue(waitFor(() -> back[0] != null || (back[0] = Host.next(confirm)) != null));
        assertEquals(SetPayPwdActivity.class, back[0].getClass());
        // After the mismatch no password has reached the server.
        assertEquals(null, user.payPwd);
    }

    /**
     * Polls up to 300 times, 50 ms apart (about 15 s), and settles on each pass so work from other
     * threads reaches the main looper. It returns the condition's last value, so false means it
     * timed out.
     */
    static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            Host.settle();
        }
        return done.getAsBoolean();
    }

    /** The withdrawal's pay-password screen, for 1 yuan from the user's balance. */
    static Activity payScreen(ApiServer.User user) {
        Activity main = AppFlow.mainScreen(user);
        GridView grid = (GridView) main.findViewById(R.id.gview);
        // populateItems makes the grid build its item views so their labels can be read.
        shadowOf(grid).populateItems();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // The grid item whose label is 立即提现 is clicked, which opens the withdrawal screen
            // taken by Host.next below.
            if (((TextView) grid.getChildAt(i).findViewById(R.id.first_page_tv)).getText().toString().equals("立即提现")) {
                grid.performItemClick(grid.getChildAt(i), i, i);
            }
        }
        Host.settle();
        Activity extract = Host.next(main);
        // The amount is typed, then next step and the present button lead to the pay-password
        // prompt.
        type(extract, R.id.present_value, "100");
        return tap(tap(extract, R.id.next_step), R.id.present);
    }

    @Test
    public void job15ForgottenPayPasswordIsResetAndTheNewOnePays() throws Exception {
        ApiServer.User user = AppFlow.verifiedUser();
        // The balance is set high enough to cover the withdrawal.
        user.balance = 50000;
        BankcardJobsTest.bind(user, "6222021234567894");
        Activity pay = payScreen(user);
        assertEquals(InputPaypwdActivity.class, pay.getClass());

        // Forgotten: SMS code, then the ID number, then the new password twice.
        Activity forget = tap(pay, R.id.forget);
        assertEquals(ResetPayPasswordForgetActivity.class, forget.getClass());
        tap(forget, R.id.resend);
        // The code sent by resend is read back from the server's smsCodes map under the user's
        // mobile.
        type(forget, R.id.verify_code_et, AppFlow.server().smsCodes.get(user.mobile));
        Activity verify = tap(forget, R.id.next_step);
        assertEquals(ResetPayPasswordForgetVerifyActivity.class, verify.getClass());
        type(verify, R.id.card_id, user.idNumber);
        Activity newPwd = tap(verify, R.id.next_step);
        assertEquals(ResetPayPasswordNewPwdActivity.class, newPwd.getClass());
        // The new password goes in twice, on two separate screens, before the final step returns
        // to the payment.
        Activity again = digits(newPwd, R.id.new_pay_pwd, "246813");
        assertEquals(ResetPayPasswordNewPwdAgainActivity.class, again.getClass());
        digits(again, R.id.input_pwd_again, "246813");
        pay = tap(again, R.id.next_step);
        assertEquals(InputPaypwdActivity.class, pay.getClass());
        assertEquals("246813", user.payPwd);

        // Back at the payment: the old password is refused, the new one pays.
        assertEquals(null, digits(pay, R.id.pay_pwd, "123456"));
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(50000, user.balance);
        assertEquals(PresentSuccessDialogActivity.class, digits(pay, R.id.pay_pwd, "246813").getClass());
        // The accepted payment takes 10000 off the balance, from 50000 to 40000.
        assertEquals(40000, user.balance);
    }

    @Test
    public void resetChecksCodeIdentityOldAndNewPasswords() {
        ApiServer.User user = AppFlow.verifiedUser();
        Activity reset = tap(payPasswordEntry(user), R.id.pay_pwd_linear);
        assertEquals(ResetPayPasswordActivity.class, reset.getClass());
        Activity forget = tap(reset, R.id.forget);
        tap(forget, R.id.resend);
        String code = AppFlow.server().smsCodes.get(user.mobile);
        // Chooses a code that is sure to differ from the real one: 111111 if the real code is
        // 000000, else 000000.
        type(forget, R.id.verify_code_et, code.equals("000000") ? "111111" : "000000");
        assertEquals(null, tap(forget, R.id.next_step));
        assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.verify_code_et, code);
        Activity verify = tap(forget, R.id.next_step);
        // An ID number that is not the user's stops the flow with a toast.
        type(verify, R.id.card_id, "110101199003071235");
        assertEquals(null, tap(verify, R.id.next_step));
        assertEquals("身份证号码不正确", ShadowToast.getTextOfLatestToast());

        // Remembered: a wrong old password is refused; the new one must differ, not be simple, and match.
        Activity remember = tap(reset, R.id.remember);
        assertEquals(null, digits(remember, R.id.pay_pwd, "654987"));
        assertEquals("原支付密码错误", ShadowToast.getTextOfLatestToast());
        // 123456 is the verified user's current password here, so it passes and opens the
        // new-password screen.
        Activity newPwd = digits(remember, R.id.pay_pwd, "123456");
        assertEquals(ResetPayPasswordNewPwdActivity.class, newPwd.getClass());
        // 111111 is refused for its format before any confirm screen opens.
        assertEquals(null, digits(newPwd, R.id.new_pay_pwd, "111111"));
        assertEquals("支付密码格式不正确,请重新输入", ShadowToast.getTextOfLatestToast());
        Activity again = digits(newPwd, R.id.new_pay_pwd, "975310");
        digits(again, R.id.input_pwd_again, "975311");
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        // A mismatch finishes the confirm screen, so the new password is entered again on newPwd,
        // which is still open.
        assertTrue(again.isFinishing());
        again = digits(newPwd, R.id.new_pay_pwd, "975310");
        digits(again, R.id.input_pwd_again, "975310");
        // The final step returns to password settings, and the server now holds 975310.
        assertEquals(PasswordSettingActivity.class, tap(again, R.id.next_step).getClass());
        assertEquals("975310", user.payPwd);
    }
}
