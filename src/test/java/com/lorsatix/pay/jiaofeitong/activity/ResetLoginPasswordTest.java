/*
 * Covers changing the login password three ways through the stub server. The forgotten path from
 * settings asks for an SMS code, then the ID number, then the new password. The forgotten path
 * from the login screen asks only for the SMS code, for a user with no verified identity. The
 * remembered path asks for the old password, then the new one, then a dialog sends the user to log
 * in again. Each successful path checks the stub user's loginPwd and, through
 * onlyNewPasswordLogsIn, that the old password fails and the new one reaches the main screen. The
 * last test feeds a wrong value at each step and expects a toast and no change.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import static com.lorsatix.pay.jiaofeitong.AppFlow.tap;
import static com.lorsatix.pay.jiaofeitong.AppFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;

import com.lorsatix.pay.jiaofeitong.AppFlow;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ApiServer;
import stubs.server.Host;

/** Job 4: reset the login password, forgotten (SMS + ID number) or remembered (old password). */
@RunWith(RobolectricTestRunner.class)
public class ResetLoginPasswordTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    /** Main screen -> mine -> settings -> password settings -> reset login password. */
    static Activity resetScreen(ApiServer.User user) {
        Activity main = AppFlow.mainScreen(user);
        // Switches the main screen to its mine tab first; the settings row tapped next is reached
        // from that tab.
        tap(main, R.id.tab_mine_rb);
        Activity setting = tap(main, R.id.setting_linear);
        Activity reset = tap(tap(setting, R.id.pwd_setting_linear), R.id.login_pwd_linear);
        assertEquals(ResetLoginPasswordActivity.class, reset.getClass());
        return reset;
    }

    /** The new password logs in from the login screen and the old one no longer does. */
    static void onlyNewPasswordLogsIn(Activity login, ApiServer.User user, String old, String now) {
        // The old password has to fail first, with the server's message, before the new one is
        // tried on the same screen.
        assertNull(LoginTest.logIn(login, user.mobile, old));
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        // After the failed attempt, the auth-code field gets the image code the stub server holds
        // under the token saved in the app's PreferenceStore, so the second attempt carries the
        // right code.
        type(login, R.id.auth_code, AppFlow.server().imageCodes.get(
                new PreferenceStore(login).getString(PreferenceStore.KEY_TOKEN, "")));
        assertEquals(FirstPageActivity.class, LoginTest.logIn(login, user.mobile, now).getClass());
    }

    /**
     * Types the new password twice and taps save, returning what tap yields: the next screen, or
     * null when the screen stays.
     */
    private static Activity save(Activity newPwd, String pwd, String again) {
        type(newPwd, R.id.new_login_pwd, pwd);
        type(newPwd, R.id.confirm_login_et, again);
        return tap(newPwd, R.id.save_login_pwd);
    }

    @Test
    public void forgottenPasswordIsResetWithSmsCodeAndIdNumber() {
        ApiServer.User user = AppFlow.verifiedUser();
        Activity forget = tap(resetScreen(user), R.id.forget);
        tap(forget, R.id.resend);
        type(forget, R.id.verify_code_et, AppFlow.server().smsCodes.get(user.mobile));
        Activity verify = tap(forget, R.id.next_step);
        type(verify, R.id.card_id, user.idNumber);
        Activity newPwd = tap(verify, R.id.next_step);
        assertEquals(ResetLoginPasswordNewPwdActivity.class, newPwd.getClass());
        // Saving from the settings path lands on password settings, and the stub user's password
        // has changed at once.
        assertEquals(PasswordSettingActivity.class, save(newPwd, "Xyz98765", "Xyz98765").getClass());
        assertEquals("Xyz98765", user.loginPwd);

        // The app keeps the account: the next open logs in by itself with the new password.
        AppFlow.newProcess();
        assertEquals(FirstPageActivity.class, AppFlow.afterSplash().getClass());
        // Done so that the launch used for the login checks does not log in by itself the way the
        // previous one just did.
        new PreferenceStore(verify).remove(PreferenceStore.KEY_LOGIN_PWD); // as logging out does
        // abc12345 is the starting password of the stub users in this file, as the last test's
        // final check shows.
        onlyNewPasswordLogsIn(LoginTest.loginScreen(), user, "abc12345", "Xyz98765");
    }

    @Test
    public void forgottenPasswordFromTheLoginScreen() {
        ApiServer.User user = AppFlow.newUser(); // identity not verified: no ID number to check
        Activity login = LoginTest.loginScreen();
        type(login, R.id.phone, "");
        // With the phone field empty, the forgotten-password link opens nothing and shows a toast.
        assertNull(tap(login, R.id.findPassword));
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.phone, user.mobile);
        Activity forget = tap(login, R.id.findPassword);
        tap(forget, R.id.resend);
        type(forget, R.id.verify_code_et, AppFlow.server().smsCodes.get(user.mobile));
        // With no ID number on record, the SMS step leads straight to the new-password screen.
        Activity newPwd = tap(forget, R.id.next_step);
        assertEquals(ResetLoginPasswordNewPwdActivity.class, newPwd.getClass());
        // From the login path, saving returns to a login screen rather than to password settings.
        login = save(newPwd, "Xyz98765", "Xyz98765");
        assertEquals(LoginActivity.class, login.getClass());
        onlyNewPasswordLogsIn(login, user, "abc12345", "Xyz98765");
    }

    @Test
    public void rememberedPasswordIsChangedThenTheUserLogsInAgain() {
        ApiServer.User user = AppFlow.newUser();
        Activity remember = tap(resetScreen(user), R.id.remember);
        type(remember, R.id.login_pwd_et, "abc12345");
        Activity newPwd = tap(remember, R.id.next_step);
        // Saving from the remembered path opens nothing by itself; the dialog has to be confirmed
        // first.
        assertNull(save(newPwd, "Xyz98765", "Xyz98765"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        // Host.next takes the screen started from newPwd once the dialog is confirmed; it must be
        // the login screen with the mobile filled in.
        Activity login = Host.next(newPwd);
        assertEquals(LoginActivity.class, login.getClass());
        assertEquals(user.mobile, ((EditText) login.findViewById(R.id.phone)).getText().toString());
        assertEquals("Xyz98765", user.loginPwd);
        onlyNewPasswordLogsIn(login, user, "abc12345", "Xyz98765");
    }

    @Test
    public void wrongCodesAndPasswordsChangeNothing() {
        ApiServer.User user = AppFlow.verifiedUser();
        Activity reset = resetScreen(user);
        Activity remember = tap(reset, R.id.remember);
        type(remember, R.id.login_pwd_et, "abc00000");
        // A wrong old password stops the remembered path with the server's message.
        assertNull(tap(remember, R.id.next_step));
        assertEquals("原登录密码错误", ShadowToast.getTextOfLatestToast());

        Activity forget = tap(reset, R.id.forget);
        tap(forget, R.id.resend);
        String code = AppFlow.server().smsCodes.get(user.mobile);
        // As in registration, this picks a code that can never equal the one sent.
        type(forget, R.id.verify_code_et, code.equals("000000") ? "111111" : "000000");
        assertNull(tap(forget, R.id.next_step));
        assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast());

        // Requests a new code and types that one, so the test can get past the SMS step to the ID
        // check.
        tap(forget, R.id.resend);
        type(forget, R.id.verify_code_et, AppFlow.server().smsCodes.get(user.mobile));
        Activity verify = tap(forget, R.id.next_step);
        // An ID number other than the user's is refused with the server's message.
        type(verify, R.id.card_id, "110101199003070000");
        assertNull(tap(verify, R.id.next_step));
        assertEquals("身份证号码不正确", ShadowToast.getTextOfLatestToast());

        type(verify, R.id.card_id, user.idNumber);
        Activity newPwd = tap(verify, R.id.next_step);
        assertNull(save(newPwd, "Xyz98765", "Xyz98764"));
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // loginPwd is still the starting password, so none of the failed steps changed it.
        assertEquals("abc12345", user.loginPwd);
    }
}
