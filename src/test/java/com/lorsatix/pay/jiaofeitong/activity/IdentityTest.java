/*
 * Drives identity verification end to end under Robolectric: a new user goes from the mine tab
 * through two screens, photographs both sides of an ID card, passes or fails a liveness check and
 * submits. The test then checks the screens, the toasts and the stub server's user record. card()
 * builds the photos as JPEG bytes carrying a QR code, and shoot() walks the permission prompts and
 * the camera screen to hand a photo back. live() returns a liveness result to the third screen.
 * The steps must run in order: photoStep, shoot for each side, then live before the final submit.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lorsatix.pay.jiaofeitong.AppFlow;
import com.lorsatix.pay.jiaofeitong.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;

import stubs.server.ApiServer;
import stubs.server.Host;

/** Job 10: identity from the mine page: ID card photos (OCR), liveness, name and ID number verified. */
@RunWith(RobolectricTestRunner.class)
public class IdentityTest {

    /**
     * JUnit runs this once, before the first test of the class; both tests then read users and
     * logs through AppFlow.server().
     */
    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Before
    public void storage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** A landscape photo of a card: white, with its text as a QR code in the middle ("" for none). */
    static byte[] card(String text) {
        // The 280 by 280 QR code is centred on this 960 by 600 page: (960 - 280) / 2 = 340 across
        // and (600 - 280) / 2 = 160 down, the offsets used below.
        Bitmap photo = Bitmap.createBitmap(960, 600, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        // With empty text the photo stays plain white, which gives the front-side reader nothing
        // to read, as the second test relies on.
        if (!text.isEmpty()) {
            try {
                // UTF-8 is requested so the Chinese name and office text survive encoding.
                BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 280, 280,
                        Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
                // Only dark modules are painted; the rest of the page stays white.
                for (int x = 0; x < 280; x++) for (int y = 0; y < 280; y++) if (code.get(x, y)) photo.setPixel(340 + x, 160 + y, Color.BLACK);
            } catch (WriterException e) {
                // An encoding failure fails the test at once instead of passing a blank card on.
                throw new AssertionError(e);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG bytes at quality 90, the form a camera picture callback hands over.
        photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** The user allows what the screen asked for. */
    static void allow(Activity on) {
        // Reads the last permission request the screen made, so the grant matches exactly what it
        // asked for.
        ShadowActivity.PermissionsRequest asked = shadowOf(on).getLastRequestedPermission();
        // Grants on the application first so later permission checks see them, then reports one
        // PERMISSION_GRANTED per requested permission under the screen's own request code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        on.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
    }

    /** Taps one side of the card, lets the camera take this photo and hands it back to the screen. */
    static void shoot(Activity second, int side, byte[] photo) {
        second.findViewById(side).performClick();
        // The tap starts either the system permission request or the camera screen; in the first
        // case the request is answered, and the next started intent is the camera.
        Intent next = shadowOf(second).getNextStartedActivity();
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
            allow(second);
            next = shadowOf(second).getNextStartedActivity();
        }
        // Robolectric only records started intents, so the camera screen is launched here from the
        // captured one.
        Activity camera = Host.start(next);
        assertEquals(CameraClipActivity.class, camera.getClass());
        if (camera.findViewById(R.id.btn_shoot) == null) {   // asks for the camera first
            // Without camera permission the screen has no shoot button yet; after allow() it has
            // one, which the click below needs.
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(camera).getNextStartedActivity().getAction());
            allow(camera);
        }
        // The bytes then reach the screen through its own pictureCallback, as a taken picture
        // would, with no camera object involved.
        camera.findViewById(R.id.btn_shoot).performClick();
        ((CameraClipActivity) camera).pictureCallback.onPictureTaken(photo, null);
        // Handling the picture must finish the camera screen; its result code and intent are then
        // delivered to the second screen as the answer to the intent that started it.
        assertTrue(camera.isFinishing());
        shadowOf(second).receiveResult(camera.getIntent(), shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        Host.settle();
    }

    /** From the mine page of a new user to the card photo step. */
    static Activity photoStep(ApiServer.User user) {
        // A fresh main screen for this user; the mine tab holds the certificate status row.
        Activity main = AppFlow.mainScreen(user);
        main.findViewById(R.id.tab_mine_rb).performClick();
        Activity first = AppFlow.tap(main, R.id.certificate_status);
        assertEquals(IdentityAuthenticationActivity.class, first.getClass());
        Activity second = AppFlow.tap(first, R.id.authentication);
        assertEquals(IdentityAuthenticationSecondActivity.class, second.getClass());
        return second;
    }

    /** The liveness check: the SDK's answer, or what the test gives in its place, comes back to the screen. */
    static void live(Activity third, Intent answer) {
        // The tap opens the liveness screen, which never runs here; only its request intent is
        // used and, unless an answer is given, its own result intent.
        Activity sdk = AppFlow.tap(third, R.id.life_photo);
        shadowOf(third).receiveResult(sdk.getIntent(), Activity.RESULT_OK, answer != null ? answer : shadowOf(sdk).getResultIntent());
        Host.settle();
    }

    @Test
    public void cardPhotosLivenessAndTheStoredIdentity() {
        ApiServer.User user = AppFlow.newUser();
        Activity second = photoStep(user);
        // The front text carries Name and IdCardNum lines in key=value form, which the third
        // screen later shows.
        shoot(second, R.id.head_image, card("Name=李四\nIdCardNum=110101198805051234"));
        // The back carries the issuing office and the validity dates.
        shoot(second, R.id.country_image, card("Office=北京市公安局\nDateOfIssue=2015.01.01\nDateOfInvalid=2035.01.01"));
        // With both sides read, take_photo leads on to the third screen.
        Activity third = AppFlow.tap(second, R.id.take_photo);
        assertEquals(IdentityAuthenticationThirdActivity.class, third.getClass());
        assertTrue(Host.texts(third).containsAll(Arrays.asList("李四", "110101198805051234")));

        third.findViewById(R.id.take_photo).performClick();      // shows the liveness part
        live(third, null);
        // Tapped again after a passing liveness result, take_photo submits and opens the bank card
        // screen.
        Activity next = AppFlow.tap(third, R.id.take_photo);
        assertTrue(ShadowToast.showedToast("识别为真脸."));
        assertEquals(AddBankcardActivity.class, next.getClass());
        assertTrue(next.getIntent().getBooleanExtra("verify", false));
        // The name handed on is masked, every character but the last becoming *, so 李四 gives *四.
        assertEquals("*四", next.getIntent().getStringExtra("name"));
        // idStatus 1 on the server marks the identity as verified, with the name, the number and
        // both photos stored alongside.
        assertEquals(1, user.idStatus);
        assertEquals("李四", user.name);
        assertEquals("110101198805051234", user.idNumber);
        assertTrue(!user.idFront.isEmpty() && !user.idBack.isEmpty());
        // One spend log with this user's id as AgentID is expected for a successful run; the
        // failing run below expects two.
        assertEquals(1, AppFlow.server().account.spendLogs.stream().filter(l -> user.id.equals(l.get("AgentID"))).count());

        // Opened again, the mine page leads to the stored identity.
        Activity main = AppFlow.mainScreen(user);
        main.findViewById(R.id.tab_mine_rb).performClick();
        Activity info = AppFlow.tap(main, R.id.certificate_status);
        assertEquals(IdentityInfoActivity.class, info.getClass());
        // The stored number is also shown masked, keeping only its first and last digits.
        assertTrue(Host.texts(info).toString(), Host.texts(info).containsAll(Arrays.asList("*四", "1****************4")));
    }

    @Test
    public void unreadablePhotoFakeFaceAndAnIdNumberInUse() {
        ApiServer.User other = AppFlow.verifiedUser();
        ApiServer.User user = AppFlow.newUser();
        Activity second = photoStep(user);
        // A card with no code: the front cannot be read, and a toast asks for a new shot.
        shoot(second, R.id.head_image, card(""));
        assertEquals("未能识别身份证正面,请重新拍摄", ShadowToast.getTextOfLatestToast());
        // A back carrying only the expiry date, with the front still unread: the step stays
        // locked, so take_photo is disabled, tapping it opens nothing and the server holds no
        // front photo.
        shoot(second, R.id.country_image, card("DateOfInvalid=2035.01.01"));
        assertTrue(!second.findViewById(R.id.take_photo).isEnabled());
        assertNull(AppFlow.tap(second, R.id.take_photo));
        assertEquals("", user.idFront);

        // Taken again, the front is read: it carries the number another account already verified.
        shoot(second, R.id.head_image, card("Name=王五\nIdCardNum=" + other.idNumber));
        // The front now carries the number of a user verified before, so reading succeeds and the
        // refusal comes only at submission.
        Activity third = AppFlow.tap(second, R.id.take_photo);
        third.findViewById(R.id.take_photo).performClick();
        // A result with detectResultCode 0 is taken as a fake face, so no face photo exists and
        // submitting is refused.
        live(third, new Intent().putExtra("detectResultCode", 0));
        assertEquals("识别为假脸.", ShadowToast.getTextOfLatestToast());
        assertNull(AppFlow.tap(third, R.id.take_photo)); // no face photo yet
        assertEquals("请先完成活体检测", ShadowToast.getTextOfLatestToast());

        // The SDK's own result then passes the check, and the submit reaches the server, which
        // refuses a number already bound to another account.
        live(third, null);
        assertNull(AppFlow.tap(third, R.id.take_photo));
        assertEquals("该身份证已被其他账号认证", ShadowToast.getTextOfLatestToast());
        assertEquals(0, user.idStatus);
        // The user stays unverified, yet two spend logs for this user are expected here.
        assertEquals(2, AppFlow.server().account.spendLogs.stream().filter(l -> user.id.equals(l.get("AgentID"))).count());
    }
}
