package com.lorsatix.pay.jiaofeitong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.AppVersionManager;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

import stubs.server.ApiServer;
import stubs.server.Host;

/** Job 1: the start, from the launcher the manifest names. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startServer() {
        Host.server();
    }

    /** A new process of the app: the application is created again, as Android does on a later open. */
    static void newProcess() throws Exception {
        Field instance = AppVersionManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        RuntimeEnvironment.getApplication().onCreate();
    }

    static Activity afterSplash(Activity splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Host.settle();
        return Host.next(splash);
    }

    @Test
    public void firstOpenShowsGuideThenLoginOrRegister() throws Exception {
        newProcess();
        Activity guide = Host.next(Host.launch());
        assertEquals(GuideActivity.class, guide.getClass());
        guide.findViewById(R.id.start_btn).performClick();
        assertEquals(LoginRegisterActivity.class, Host.next(guide).getClass());

        newProcess();
        Activity later = afterSplash(Host.launch());
        assertEquals(LoginRegisterActivity.class, later.getClass());
    }

    @Test
    public void savedCredentialsLogInToTheMainScreen() throws Exception {
        ApiServer server = Host.server();
        server.account.register("13900000011", "start123");
        server.tokens.put("start-token", "");
        PreferenceStore prefs = new PreferenceStore(RuntimeEnvironment.getApplication());
        prefs.putString(PreferenceStore.KEY_TOKEN, "start-token");
        prefs.putString(PreferenceStore.KEY_MOBILE, "13900000011");
        prefs.putString(PreferenceStore.KEY_LOGIN_PWD, "start123");
        newProcess(); // the app has been opened before: no guide this time
        newProcess();

        Activity main = afterSplash(Host.launch());
        assertEquals(FirstPageActivity.class, main.getClass());
        assertEquals("13900000011", server.tokens.get("start-token"));
    }
}
