/*
 * Drives the my-QR-code screen through Robolectric, against the stub server started once for the
 * class. A verified user goes from the main screen to mine, then settings, then my QR code. That
 * screen must show the masked mobile, and its QR must scan back as AgentSteps.regUrl for that
 * user. A user who never verified gets no new screen, only a dialog.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorsatix.pay.jiaofeitong.AppFlow;
import com.lorsatix.pay.jiaofeitong.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.ApiServer;
import stubs.server.Host;

/** Job 39: my QR code (mine page, 设置, 我的二维码) carries the user's recommend URL. */
@RunWith(RobolectricTestRunner.class)
public class QrcodeTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Test
    public void myQrCodeReadsAsTheRecommendUrl() throws Exception {
        ApiServer.User u = AppFlow.verifiedUser();
        Activity settings = AppFlow.tap(AgentSteps.mine(AppFlow.mainScreen(u)), R.id.setting_linear);
        Activity qr = AppFlow.tap(settings, R.id.my_QRcode);
        assertEquals(MyQrcodeActivity.class, qr.getClass());
        // The middle four digits of the 11-digit mobile are masked: 15800000001 becomes
        // 158****0001, and that exact string must be among the screen's texts.
        assertTrue(Host.texts(qr).contains(u.mobile.substring(0, 3) + "****" + u.mobile.substring(7)));
        assertEquals(AgentSteps.regUrl(u), AgentSteps.scanQr(qr));
    }

    @Test
    public void anUnverifiedUserIsAskedToVerifyFirst() {
        Activity settings = AppFlow.tap(AgentSteps.mine(AppFlow.mainScreen(AppFlow.newUser())), R.id.setting_linear);
        // A null from tap is taken as no screen opening; the latest dialog must then be showing
        // instead.
        assertNull(AppFlow.tap(settings, R.id.my_QRcode));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
