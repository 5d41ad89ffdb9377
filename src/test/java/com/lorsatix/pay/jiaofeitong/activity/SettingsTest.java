/*
 * Walks the settings screen and the screens it opens against the stub server, then checks the
 * update prompt and the system notice that the stub's client config controls. Helpers reach
 * settings through the main screen's mine tab, read a TextView on an activity or a dialog, and
 * find a showing dialog by its title among the dialogs Robolectric has recorded. The config test
 * edits the stub server's config maps in place, and the main screens opened afterwards pick up the
 * changes. A finally block writes the saved values back.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.AppFlow;
import com.lorsatix.pay.jiaofeitong.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import stubs.server.ApiServer;
import stubs.server.Host;

/** Job 42: settings and the screens they open, help and feedback, and the update prompt of the client config. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    static Activity settings(ApiServer.User user) {
        Activity main = AppFlow.mainScreen(user);
        main.findViewById(R.id.tab_mine_rb).performClick();
        return AppFlow.tap(main, R.id.setting_linear);
    }

    static String text(Activity on, int id) {
        return ((TextView) on.findViewById(id)).getText().toString();
    }

    /** The dialog with this title on the screen, or null. */
    static Dialog showing(String title) {
        // The recorded list can hold dialogs that are already closed, so each one is checked for
        // isShowing, and for having a dialog_title view at all.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView t = d.findViewById(R.id.dialog_title);
            // The first match in recorded order is returned; a dialog with no title view is
            // skipped instead of failing.
            if (d.isShowing() && t != null && title.equals(t.getText().toString())) return d;
        }
        return null;
    }

    static String text(Dialog on, int id) {
        return ((TextView) on.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsOpenTheirScreens() {
        ApiServer.User user = AppFlow.verifiedUser();
        Activity settings = settings(user);
        assertEquals(SettingActivity.class, settings.getClass());
        // Same masking as the QR screen: the first three digits, four asterisks, then the last
        // four.
        assertEquals(user.mobile.substring(0, 3) + "****" + user.mobile.substring(7), text(settings, R.id.phone_num));

        Activity about = AppFlow.tap(settings, R.id.about_linear);
        assertEquals(AbountActivity.class, about.getClass());
        // The about text is the stub account's aboutUs with two full-width spaces in front.
        assertEquals("　　" + AppFlow.server().account.aboutUs, text(about, R.id.company_des));
        assertEquals("V1.0()", text(about, R.id.app_version));

        Activity passwords = AppFlow.tap(settings, R.id.pwd_setting_linear);
        // For a verified user the pay-password row is visible and opens the reset screen, not a
        // verification prompt.
        assertEquals(View.VISIBLE, passwords.findViewById(R.id.pay_pwd_linear).getVisibility());
        assertEquals(ResetPayPasswordActivity.class, AppFlow.tap(passwords, R.id.pay_pwd_linear).getClass());
        assertEquals(ResetLoginPasswordActivity.class, AppFlow.tap(passwords, R.id.login_pwd_linear).getClass());

        Activity payment = AppFlow.tap(settings, R.id.pay_setting_linear);
        assertEquals(PayOrderActivity.class, AppFlow.tap(payment, R.id.pay_order_linear).getClass());

        Activity account = AppFlow.tap(settings, R.id.acount_linear);
        // A verified user's identity row opens IdentityInfoActivity; the next test shows an
        // unverified one opening IdentityAuthenticationActivity instead.
        assertEquals(settings.getString(R.string.already_real_name), text(account, R.id.verify_status));
        assertEquals(IdentityInfoActivity.class, AppFlow.tap(account, R.id.authentication_linear).getClass());
        assertEquals(AcountSwitchActivity.class, AppFlow.tap(account, R.id.acount_manage_linear).getClass());
        assertEquals(SettingActivity.class, AppFlow.tap(account, R.id.back).getClass());

        // The service number from the client config: the user calls it and allows phone calls.
        settings.findViewById(R.id.service_number).performClick();
        assertEquals("400-000-0000", text(ShadowDialog.getLatestDialog(), R.id.dialog_message));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        // Confirming the dialog makes the activity request a permission. Robolectric does not
        // answer that request, so the test grants it to the application and hands the result to
        // the activity itself.
        ShadowActivity.PermissionsRequest asked = shadowOf(settings).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        settings.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call;
        // The taps above left their own intents queued on settings, so intents are skipped until
        // the call intent; if none were left, call would become null and the test would fail.
        do {
            call = shadowOf(settings).getNextStartedActivity();
        } while (!Intent.ACTION_CALL.equals(call.getAction()));
        assertEquals("tel:400-000-0000", call.getDataString());

        Activity back = AppFlow.tap(settings, R.id.back);
        assertEquals(FirstPageActivity.class, back.getClass());
        // Back from settings yields a main screen whose intent has isMineExtra set to true.
        assertTrue(back.getIntent().getBooleanExtra(FirstPageActivity.isMineExtra, false));

        Activity help = AppFlow.tap(back, R.id.help_linear);
        assertEquals(HelpAndFeedbackActivity.class, help.getClass());
        assertEquals(help.getString(R.string.feed_back), text(help, R.id.title));
        help.findViewById(R.id.back).performClick();
        // Back on help and feedback only finishes that activity.
        assertTrue(help.isFinishing());
    }

    @Test
    public void whatAUserStillLacksIsAskedFor() {
        ApiServer.User user = AppFlow.newUser();
        Activity settings = settings(user);
        Activity account = AppFlow.tap(settings, R.id.acount_linear);
        assertEquals(settings.getString(R.string.no_verify), text(account, R.id.verify_status));
        assertEquals(IdentityAuthenticationActivity.class, AppFlow.tap(account, R.id.authentication_linear).getClass());
        Activity passwords = AppFlow.tap(settings, R.id.pwd_setting_linear);
        // An unverified user gets no pay-password screen, only the verify_tips dialog.
        assertNull(AppFlow.tap(passwords, R.id.pay_pwd_linear));
        assertEquals(settings.getString(R.string.verify_tips), text(ShadowDialog.getLatestDialog(), R.id.dialog_message));

        // Sets both fields on the server's record to 1 and opens a new settings screen so the app
        // reads them again. The pay-password row then asks for a pay password instead, and
        // confirming opens SetPayPwdActivity.
        user.status = 1;
        user.idStatus = 1;
        passwords = AppFlow.tap(settings(user), R.id.pwd_setting_linear);
        assertNull(AppFlow.tap(passwords, R.id.pay_pwd_linear));
        assertEquals(settings.getString(R.string.set_paypwd_message), text(ShadowDialog.getLatestDialog(), R.id.dialog_message));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        assertEquals(SetPayPwdActivity.class, Host.next(passwords).getClass());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void updatePromptAndSystemNotice() {
        Map<String, Object> config = AppFlow.server().account.config;
        // The casts are unchecked because the config holds nested maps as plain Objects.
        Map<String, Object> update = (Map<String, Object>) config.get("AndroidSetting");
        Map<String, Object> note = (Map<String, Object>) config.get("SysNoteSetting");
        // Shallow copies taken before any change; the finally block puts these values back over
        // what the test wrote.
        Map<String, Object> updateWas = new HashMap<>(update), noteWas = new HashMap<>(note);
        try {
            // Offers version 2 named 2.0, so the next main screen shows a prompt titled with that
            // name and the update content as its message.
            update.put("AndroidVer", 2);
            update.put("AndroidVersionName", "2.0");
            update.put("AndroidUpdateContent", "修复已知问题");
            update.put("AndroidUpdateUrl", "https://www.pay.example/app.apk");
            ApiServer.User user = AppFlow.newUser();
            Activity main = AppFlow.mainScreen(user);
            Dialog prompt = showing("发现新版本 2.0");
            assertEquals("修复已知问题", text(prompt, R.id.dialog_message));
            prompt.findViewById(R.id.dialog_negative).performClick();       // 以后再说
            assertFalse(prompt.isShowing());
            main = AppFlow.mainScreen(user);
            assertNull(showing("发现新版本 2.0"));                              // put off until the user leaves the app

            // An important update cannot be put off, not even after 2.0 was; 立即更新 opens the download.
            update.put("AndroidVer", 3);
            update.put("AndroidVersionName", "3.0");
            // AndroidImportantUpdate set to 1 hides the put-off button and makes the prompt not
            // cancelable.
            update.put("AndroidImportantUpdate", 1);
            main = AppFlow.mainScreen(user);
            prompt = showing("发现新版本 3.0");
            assertEquals(View.GONE, prompt.findViewById(R.id.dialog_negative).getVisibility());
            assertFalse(shadowOf(prompt).isCancelable());
            prompt.findViewById(R.id.dialog_positive).performClick();
            // The positive button starts a view intent for the configured download URL from the
            // main screen.
            Intent download = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals("https://www.pay.example/app.apk", download.getDataString());

            // No newer version: the system notice shows once and closes when its countdown ends.
            update.put("AndroidVer", 1);
            note.put("_id", "n1");
            note.put("Show", true);
            note.put("NoteTitle", "系统维护");
            note.put("NoteContent", "今晚22点系统维护");
            // A NoteTimeOut of 3 shows as 3秒 in the dialog's count-down view.
            note.put("NoteTimeOut", 3);
            user = AppFlow.newUser();
            AppFlow.mainScreen(user);
            Dialog notice = showing("系统维护");
            assertEquals("今晚22点系统维护", text(notice, R.id.dialog_message));
            assertEquals("3秒", text(notice, R.id.dialog_xiaoxi));
            // One second of looper time turns 3秒 into 2秒; two more seconds bring the count to
            // zero, and the dialog must be closed: 3 − 1 = 2, then 2 − 2 = 0.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals("2秒", text(notice, R.id.dialog_xiaoxi));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertFalse(notice.isShowing());
            // Opening the main screen again for the same user must not show the notice a second
            // time.
            AppFlow.mainScreen(user);
            assertNull(showing("系统维护"));
        } finally {
            // Runs even when an assertion fails, so the stub's config gets its saved values back.
            update.putAll(updateWas);
            note.putAll(noteWas);
        }
    }
}
