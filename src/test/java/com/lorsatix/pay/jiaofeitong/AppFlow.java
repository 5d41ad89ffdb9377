package com.lorsatix.pay.jiaofeitong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.lorsatix.pay.jiaofeitong.Utils.AppVersionManager;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.ApiServer;
import stubs.server.Host;

/** Test helper: the ways a person reaches a screen of the app from its start. */
public final class AppFlow {
    private static final AtomicInteger MOBILES = new AtomicInteger();

    private AppFlow() {
    }

    public static ApiServer server() {
        return Host.server();
    }

    /** A new, registered user with its own mobile number and the login password "abc12345". */
    public static ApiServer.User newUser() {
        String mobile = "137" + String.format("%08d", MOBILES.incrementAndGet());
        return server().account.register(mobile, "abc12345");
    }

    /** A user who has verified identity and set the pay password "123456". */
    public static ApiServer.User verifiedUser() {
        ApiServer.User u = newUser();
        u.status = 1;
        u.idStatus = 1;
        u.name = "张三";
        u.idNumber = "110101199003071234";
        u.payPwd = "123456";
        return u;
    }

    /** A new process of the app: the application is created again, as Android does on a later open. */
    public static void newProcess() {
        try {
            Field instance = AppVersionManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        RuntimeEnvironment.getApplication().onCreate();
    }

    /** Launches the app and waits out the splash screen's delay; returns the screen it leads to. */
    public static Activity afterSplash() {
        Activity splash = Host.launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Host.settle();
        return Host.next(splash);
    }

    /**
     * Opens the app as a user who logged in before (saved mobile, password and token): the splash logs
     * in by itself and the main screen (FirstPageActivity) opens.
     */
    public static Activity mainScreen(ApiServer.User user) {
        String token = "token-" + user.mobile;
        server().tokens.put(token, "");
        PreferenceStore prefs = new PreferenceStore(RuntimeEnvironment.getApplication());
        prefs.putString(PreferenceStore.KEY_TOKEN, token);
        prefs.putString(PreferenceStore.KEY_MOBILE, user.mobile);
        prefs.putString(PreferenceStore.KEY_LOGIN_PWD, user.loginPwd);
        newProcess(); // the app has been opened before: no guide pages
        newProcess();
        return afterSplash();
    }

    /** Taps a view and returns the screen that opens (null if none). */
    public static Activity tap(Activity on, int id) {
        on.findViewById(id).performClick();
        Host.settle();
        return Host.next(on);
    }

    /** Types into an EditText. */
    public static void type(Activity on, int id, String text) {
        ((EditText) on.findViewById(id)).setText(text);
    }
}
