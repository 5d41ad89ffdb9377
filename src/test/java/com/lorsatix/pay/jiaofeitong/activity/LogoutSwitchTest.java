/*
 * Tests logging out and switching between accounts saved on the phone, all through the settings
 * reached from the mine tab. logIn() goes through LoginTest's screens with the user's current
 * loginPwd, and logOut() confirms the logout dialog. pick() taps a saved account in the switch
 * list; each of these returns the next screen, or null. The tests check where the app lands, the
 * preferences, the stub server's token table and what the next process start does.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import static com.lorsatix.pay.jiaofeitong.AppFlow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.lorsatix.pay.jiaofeitong.AppFlow;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.bean.UserInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubs.server.ApiServer;
import stubs.server.Host;

/** Job 5: log out from the settings, and switch between the accounts saved on the phone. */
@RunWith(RobolectricTestRunner.class)
public class LogoutSwitchTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    /** Main screen -> mine -> settings. */
    static Activity settings(Activity main) {
        // The mine tab must be shown first so that its settings row can be tapped.
        tap(main, R.id.tab_mine_rb);
        Activity setting = tap(main, R.id.setting_linear);
        assertEquals(SettingActivity.class, setting.getClass());
        return setting;
    }

    /** Logs in from the login screen as a person not logged in; returns the main screen. */
    static Activity logIn(ApiServer.User user) {
        // Types user.loginPwd, so a test that changes that field before logging in changes the
        // password typed.
        return LoginTest.logIn(LoginTest.loginScreen(), user.mobile, user.loginPwd);
    }

    static Activity logOut(Activity main) {
        Activity setting = settings(main);
        // Logout asks for confirmation; the session ends only after the dialog's positive button,
        // and then the next screen is read.
        tap(setting, R.id.login_out);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        Host.settle();
        return Host.next(setting);
    }

    /** Taps the user's row in the list of saved accounts; returns the screen that opens (null if none). */
    static Activity pick(Activity accounts, ApiServer.User user) {
        ListView list = accounts.findViewById(R.id.acount_list);
        int row = 0;
        while (!((UserInfo) list.getItemAtPosition(row)).getMobile().equals(user.mobile)) row++;
        // The clicked view is the list child at the same index as the adapter row.
        list.performItemClick(list.getChildAt(row), row, row);
        Host.settle();
        return Host.next(accounts);
    }

    @Test
    public void logOutReturnsToLoginOrRegisterAndForgetsThePassword() {
        ApiServer.User user = AppFlow.newUser();
        Activity main = logIn(user);
        PreferenceStore prefs = new PreferenceStore(main);
        String token = prefs.getString(PreferenceStore.KEY_TOKEN, "");
        // Before logout, the saved token is live on the server for this user.
        assertEquals(user.mobile, AppFlow.server().tokens.get(token));

        assertEquals(LoginRegisterActivity.class, logOut(main).getClass());
        // Logout maps the token to an empty string on the server and forgets the saved password,
        // so the restart below lands on login-or-register.
        assertEquals("", AppFlow.server().tokens.get(token));
        assertEquals("", prefs.getString(PreferenceStore.KEY_LOGIN_PWD, ""));
        // The next open does not log in by itself.
        AppFlow.newProcess();
        assertEquals(LoginRegisterActivity.class, AppFlow.afterSplash().getClass());
    }

    @Test
    public void switchToAnotherSavedAccount() {
        ApiServer.User first = AppFlow.newUser();
        ApiServer.User second = AppFlow.newUser();
        // A different password for the second account shows that each saved account keeps its own
        // password.
        second.loginPwd = "def67890";
        // Logging out and then in as another user leaves both accounts saved on the phone.
        logOut(logIn(first));
        Activity main = logIn(second);

        Activity manage = tap(settings(main), R.id.acount_linear);
        Activity accounts = tap(manage, R.id.acount_manage_linear);
        assertEquals(AcountSwitchActivity.class, accounts.getClass());
        assertTrue(Host.texts(accounts).containsAll(Arrays.asList(first.mobile, second.mobile)));
        // Picking the first account logs in as it again and opens the main screen.
        Activity switched = pick(accounts, first);
        assertEquals(FirstPageActivity.class, switched.getClass());
        PreferenceStore prefs = new PreferenceStore(switched);
        assertEquals(first.mobile, prefs.getString(PreferenceStore.KEY_MOBILE, ""));
        // Both the saved mobile and the saved token now belong to the first account.
        assertEquals(first.mobile, AppFlow.server().tokens.get(prefs.getString(PreferenceStore.KEY_TOKEN, "")));
        assertTrue(Host.texts(switched).toString().contains(first.mobile.substring(7)));
        // The next open logs in by itself as the account switched to.
        AppFlow.newProcess();
        assertEquals(FirstPageActivity.class, AppFlow.afterSplash().getClass());
        // After the restart, the saved token still maps to the first account.
        assertEquals(first.mobile, AppFlow.server().tokens.get(prefs.getString(PreferenceStore.KEY_TOKEN, "")));
    }

    @Test
    public void switchingToAnAccountWhosePasswordChangedShowsTheServersMessage() {
        ApiServer.User first = AppFlow.newUser();
        ApiServer.User second = AppFlow.newUser();
        logOut(logIn(first));
        Activity accounts = tap(tap(settings(logIn(second)), R.id.acount_linear), R.id.acount_manage_linear);
        // Changed only on the server, so the password saved on the phone for this account no
        // longer matches.
        first.loginPwd = "changed1"; // changed on another phone
        // The switch fails: no screen opens, the server's message is shown and the phone still
        // holds the second account.
        assertNull(pick(accounts, first));
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(second.mobile, new PreferenceStore(accounts).getString(PreferenceStore.KEY_MOBILE, ""));

        // Another account is added through the login screen.
        assertEquals(LoginActivity.class, tap(accounts, R.id.new_acount_linear).getClass());
    }
}
