/*
 * Covers signing up from the login/register choice, reached after a restart with no saved login.
 * The SMS code is read straight from the stub server's smsCodes map, not from a message. The
 * register button's enabled state is checked against the filled fields. The success test also
 * checks the user record the server stored, and that the restarted app prefills the new mobile on
 * the login screen. The failure test walks through an invalid number, a taken number, weak or
 * mismatched passwords, a missing invitation code and a wrong SMS code; each one leaves the screen
 * where it is.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import static com.lorsatix.pay.jiaofeitong.AppFlow.tap;
import static com.lorsatix.pay.jiaofeitong.AppFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;
import android.widget.EditText;

import com.lorsatix.pay.jiaofeitong.AppFlow;
import com.lorsatix.pay.jiaofeitong.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.server.ApiServer;
import stubs.server.Host;

/** Job 2: register with an SMS code, from the login/register choice. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * Counter shared by every newMobile call in this class; it only grows, so within one run no
     * number is handed out twice by this class.
     */
    private static int next = 0;

    @BeforeClass
    public static void server() {
        Host.server();
    }

    /** The register screen, reached from the launcher by a person who never logged in. */
    static Activity registerScreen() {
        AppFlow.newProcess();
        AppFlow.newProcess();
        Activity choice = AppFlow.afterSplash();
        assertEquals(LoginRegisterActivity.class, choice.getClass());
        Activity register = tap(choice, R.id.register_btn);
        assertEquals(Register2Activity.class, register.getClass());
        return register;
    }

    static String newMobile() {
        // Builds an 11-digit number from the fixed 158 prefix and the counter padded to eight
        // digits: the first call gives 15800000001, the second 15800000002.
        return "158" + String.format("%08d", ++next);
    }

    /**
     * Fills the four fields that decide whether the register button is enabled; the mobile is
     * typed separately, before the code is requested.
     */
    private static void fill(Activity register, String code, String pwd, String again, String invitation) {
        type(register, R.id.verification_et, code);
        type(register, R.id.first_login_pwd, pwd);
        type(register, R.id.confirm_login_pwd, again);
        type(register, R.id.invitation_code, invitation);
    }

    @Test
    public void registerWithSmsCodeOpensTheMainScreen() {
        ApiServer.User inviter = AppFlow.newUser();
        Activity register = registerScreen();
        String mobile = newMobile();
        type(register, R.id.phone_et, mobile);
        tap(register, R.id.verification_btn);
        // The stub server keeps each code it sent under the mobile, so the real code can be typed
        // without any SMS.
        String code = AppFlow.server().smsCodes.get(mobile);
        TextView button = register.findViewById(R.id.verification_btn);
        assertEquals("60秒后重新获取", button.getText().toString());
        // Moves the main looper's clock 61 seconds, one past the 60-second count-down shown above,
        // so the button must show its first label again and be tappable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
        // An existing user's mobile serves as the invitation code, and the server's record must
        // keep it as inviteCode.
        fill(register, code, "Abc12345", "Abc12345", inviter.mobile);
        assertTrue(register.findViewById(R.id.regist_btn).isEnabled());

        Activity main = tap(register, R.id.regist_btn);
        assertEquals(FirstPageActivity.class, main.getClass());
        // Reads the record the stub server created under the new mobile, to check the password and
        // invitation code the app actually sent.
        ApiServer.User user = AppFlow.server().users.get(mobile);
        assertEquals("Abc12345", user.loginPwd);
        assertEquals(inviter.mobile, user.inviteCode);
        // Only mobile.substring(7), the last four of the eleven digits, is required among the main
        // screen's texts.
        assertTrue(Host.texts(main).toString().contains(mobile.substring(7)));

        // On the next open the new user logs in with the number the app kept.
        AppFlow.newProcess();
        Activity login = tap(AppFlow.afterSplash(), R.id.login_btn);
        // The login screen opened after the restart must already hold the mobile just registered.
        assertEquals(mobile, ((EditText) login.findViewById(R.id.phone)).getText().toString());
        type(login, R.id.password, "Abc12345");
        assertEquals(FirstPageActivity.class, tap(login, R.id.login).getClass());
    }

    @Test
    public void wrongCodesAndPasswordsDoNotRegister() {
        Activity register = registerScreen();
        // An invalid number asks for no code and starts no count-down.
        type(register, R.id.phone_et, "1234");
        tap(register, R.id.verification_btn);
        // 1234 is not a valid mobile, so a toast is shown, the button stays usable, and the stub
        // holds no code for that number.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(register.findViewById(R.id.verification_btn).isEnabled());
        assertNull(AppFlow.server().smsCodes.get("1234"));

        // A number already registered: the server's message, and the button can be tapped again.
        type(register, R.id.phone_et, AppFlow.newUser().mobile);
        tap(register, R.id.verification_btn);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        // The button is still enabled after the server refuses, so no count-down started.
        assertTrue(register.findViewById(R.id.verification_btn).isEnabled());

        // A fresh number gets a real code, so below only the password and invitation fields vary.
        String mobile = newMobile();
        type(register, R.id.phone_et, mobile);
        tap(register, R.id.verification_btn);
        String code = AppFlow.server().smsCodes.get(mobile);
        // Passwords that differ, or a weak one, keep the button disabled.
        fill(register, code, "Abc12345", "Abc12346", "x");
        assertFalse(register.findViewById(R.id.regist_btn).isEnabled());
        // All-lowercase letters with no digit are weak here: the button stays disabled even though
        // both entries match.
        fill(register, code, "abcdefgh", "abcdefgh", "x");
        assertFalse(register.findViewById(R.id.regist_btn).isEnabled());
        fill(register, code, "Abc12345", "Abc12345", ""); // the invitation code is asked for
        assertFalse(register.findViewById(R.id.regist_btn).isEnabled());

        // A wrong SMS code: the server's message, and the screen stays.
        fill(register, code.equals("000000") ? "111111" : "000000", "Abc12345", "Abc12345", "x");
        // Types 111111 when the real code is 000000 and 000000 otherwise, so the typed code can
        // never match; a null from tap means the register screen stays.
        assertNull(tap(register, R.id.regist_btn));
        assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast());
        // The failed attempt must leave no user record for the mobile.
        assertFalse(AppFlow.server().users.containsKey(mobile));
    }
}
