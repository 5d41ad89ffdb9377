/*
 * Checks where the launcher leads. On a first open it goes through the guide to the login/register
 * choice, and on a later open straight to the choice. With saved credentials it reaches the main
 * screen. Visibility is judged by layout, not by flags alone, through shows.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.lorsatix.pay.jiaofeitong.AppFlow.afterSplash;
import static com.lorsatix.pay.jiaofeitong.AppFlow.newProcess;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import com.lorsatix.pay.jiaofeitong.AppFlow;
import com.lorsatix.pay.jiaofeitong.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ApiServer;
import stubs.server.Host;

/** Job 1: the start, from the launcher the manifest names. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startServer() {
        Host.server();
    }

    @Test
    public void firstOpenShowsGuideThenLoginOrRegister() {
        newProcess();
        // Host.launch starts the launcher activity, and Host.next follows it to the screen it
        // starts; a first open must land on the guide.
        Activity guide = Host.next(Host.launch());
        assertEquals(GuideActivity.class, guide.getClass());
        guide.findViewById(R.id.start_btn).performClick();
        Activity choice = Host.next(guide);
        assertEquals(LoginRegisterActivity.class, choice.getClass());
        assertTrue(shows(choice.findViewById(R.id.login_btn)) && shows(choice.findViewById(R.id.register_btn)));

        newProcess();
        // The second open skips the guide and lands on the choice.
        assertEquals(LoginRegisterActivity.class, afterSplash().getClass());
    }

    /** The view has an area on the laid-out screen, as a person sees it. */
    private static boolean shows(View view) {
        // isShown checks the view and all its parents are visible. A height above 0 means it was
        // laid out, and getGlobalVisibleRect is false when the view is clipped entirely off
        // screen.
        return view.isShown() && view.getHeight() > 0 && view.getGlobalVisibleRect(new Rect());
    }

    @Test
    public void savedCredentialsLogInToTheMainScreen() {
        ApiServer.User user = AppFlow.newUser();
        Activity main = AppFlow.mainScreen(user);
        assertEquals(FirstPageActivity.class, main.getClass());
        // The stub server's tokens map holds token- plus the mobile, mapped back to that mobile.
        assertEquals(user.mobile, AppFlow.server().tokens.get("token-" + user.mobile));
        assertTrue(Host.texts(main).toString().contains(user.mobile.substring(7)));
    }
}
