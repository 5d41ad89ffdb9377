/*
 * Checks logging in from the launcher. loginScreen() reaches the login screen as a person not
 * logged in, and logIn() types mobile and password and taps login. The tests then look at the
 * screen opened, the toasts, the saved preferences, the local user database and the stub server's
 * token and image code tables. A successful login must also let the next process start skip the
 * login screens.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import static com.lorsatix.pay.jiaofeitong.AppFlow.tap;
import static com.lorsatix.pay.jiaofeitong.AppFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.lorsatix.pay.jiaofeitong.AppFlow;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DataBaseUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.bean.UserInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ApiServer;
import stubs.server.Host;

/** Job 3: log in with mobile, password and (after a failure) the image code. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    /** The login screen, reached from the launcher by a person not logged in. */
    static Activity loginScreen() {
        AppFlow.newProcess();
        AppFlow.newProcess();
        // With no saved login, the screen after the splash is the login-or-register choice.
        Activity choice = AppFlow.afterSplash();
        assertEquals(LoginRegisterActivity.class, choice.getClass());
        Activity login = tap(choice, R.id.login_btn);
        assertEquals(LoginActivity.class, login.getClass());
        return login;
    }

    /** Types the credentials and taps the login button; returns the screen that opens (null if none). */
    static Activity logIn(Activity login, String mobile, String password) {
        type(login, R.id.phone, mobile);
        type(login, R.id.password, password);
        return tap(login, R.id.login);
    }

    @Test
    public void logInOpensTheMainScreenAndIsRememberedForTheNextStart() {
        ApiServer.User user = AppFlow.newUser();
        Activity main = logIn(loginScreen(), user.mobile, "abc12345");
        assertEquals(FirstPageActivity.class, main.getClass());
        // substring(7) keeps the mobile's tail, e.g. 13800001234 gives 1234, which the main screen
        // must show.
        assertTrue(Host.texts(main).toString().contains(user.mobile.substring(7)));

        PreferenceStore prefs = new PreferenceStore(RuntimeEnvironment.getApplication());
        String token = prefs.getString(PreferenceStore.KEY_TOKEN, "");
        // The token saved on the phone must be one the server maps to this user.
        assertEquals(user.mobile, AppFlow.server().tokens.get(token));
        assertEquals("abc12345", prefs.getString(PreferenceStore.KEY_LOGIN_PWD, ""));
        UserInfo saved = null;
        // The local database may hold several users; the row with this mobile must carry the same
        // password and token as the preferences.
        for (UserInfo u : new DataBaseUtils(RuntimeEnvironment.getApplication()).getAllUsers()) {
            if (user.mobile.equals(u.getMobile())) saved = u;
        }
        assertEquals("abc12345", saved.getLoginPwd());
        assertEquals(token, saved.getToken());

        AppFlow.newProcess();
        // A new process now goes from the splash straight to the main screen, with nothing typed.
        assertEquals(FirstPageActivity.class, AppFlow.afterSplash().getClass());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageThenAsksForTheImageCode() {
        ApiServer.User user = AppFlow.newUser();
        Activity login = loginScreen();
        // A wrong password opens nothing, shows the server's message and reveals the image code
        // row.
        assertNull(logIn(login, user.mobile, "abc99999"));
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, login.findViewById(R.id.auth_code_linear).getVisibility());

        // The image code is now asked for: empty sends nothing, a wrong one is refused.
        assertNull(logIn(login, user.mobile, "abc12345"));
        // Even with the right password, an empty image code stops the login before anything is
        // sent.
        assertEquals("验证码不能为空,请重新输入", ShadowToast.getTextOfLatestToast());
        String token = new PreferenceStore(RuntimeEnvironment.getApplication()).getString(PreferenceStore.KEY_TOKEN, "");
        // The server keys the image code by the token the app already holds in its preferences,
        // read here before any login has succeeded.
        String shown = AppFlow.server().imageCodes.get(token);
        // Choosing 1111 when the shown code is 0000, and 0000 otherwise, always gives a wrong
        // code.
        type(login, R.id.auth_code, shown.equals("0000") ? "1111" : "0000");
        assertNull(logIn(login, user.mobile, "abc12345"));
        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast());

        // The real code, read again from the server, lets the same password through.
        type(login, R.id.auth_code, AppFlow.server().imageCodes.get(token));
        assertEquals(FirstPageActivity.class, logIn(login, user.mobile, "abc12345").getClass());
    }
}
