/*
 * Robolectric tests for the avatar on the mine page. The first test grants the read permission,
 * returns a 600x400 JPEG from the gallery, confirms the clip, uses it, and checks that the server
 * now holds a square picture and that the main screen shows a new bitmap 180 px wide. The second
 * test checks the toast shown without external storage, grants the camera request, writes a
 * picture to the camera's output Uri, then cancels the clip and expects no upload. Activity
 * results, permission answers and content streams are all fed in by hand through Robolectric
 * shadows.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.lorsatix.pay.jiaofeitong.AppFlow;
import com.lorsatix.pay.jiaofeitong.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import stubs.server.ApiServer;
import stubs.server.Host;

/** Job 9: the avatar is picked (or taken), clipped, uploaded and shown on the mine page. */
@RunWith(RobolectricTestRunner.class)
public class AvatarTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    /** A JPEG picture. */
    static byte[] picture(int width, int height) {
        // A bitmap filled with red and compressed as JPEG at quality 95, so any decoder reading
        // the bytes gets a real picture of the given size.
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }

    /**
     * Reads the bitmap behind R.id.picture; a drawable that is not a BitmapDrawable makes the cast
     * fail.
     */
    static Bitmap shown(Activity main) {
        return ((BitmapDrawable) ((ImageView) main.findViewById(R.id.picture)).getDrawable()).getBitmap();
    }

    @Test
    public void pickClipUploadAndShow() {
        ApiServer.User user = AppFlow.verifiedUser();
        Activity main = AppFlow.mainScreen(user);
        main.findViewById(R.id.tab_mine_rb).performClick();
        // Kept so that the bitmap shown after the upload can be compared by reference.
        Bitmap before = shown(main);
        Activity setPhoto = AppFlow.tap(main, R.id.picture);
        assertEquals(SetPhotoActivity.class, setPhoto.getClass());

        // Picking asks for read access first; the user allows it and the gallery opens.
        setPhoto.findViewById(R.id.select_photo_btn).performClick();
        String[] asked = shadowOf(setPhoto).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked[0]);
        // No permission dialog appears here; the grant is delivered by calling
        // onRequestPermissionsResult directly with request code 103 and the permissions the screen
        // asked for.
        setPhoto.onRequestPermissionsResult(103, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent gallery = shadowOf(setPhoto).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, gallery.getAction());
        // The gallery is opened through a chooser, so the ACTION_PICK intent is found inside its
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_PICK, ((Intent) gallery.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // The gallery hands back one of its pictures.
        Uri photo = Uri.parse("content://media/external/images/media/42");
        byte[] jpeg = picture(600, 400);
        // The supplier makes a fresh stream each time the Uri is opened, so the app can read the
        // picture more than once.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(jpeg));
        shadowOf(setPhoto).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo));
        Activity clip = Host.next(setPhoto);
        assertEquals(ClipImageActivity.class, clip.getClass());
        assertEquals(photo, clip.getIntent().getData());

        clip.findViewById(R.id.bt_ok).performClick();
        assertTrue(clip.isFinishing());
        Intent clipIntent = shadowOf(setPhoto).getNextStartedActivityForResult().intent;
        // The clip screen's result code and intent are passed to setPhoto by hand, as the shadow
        // does not route results from one activity to another.
        shadowOf(setPhoto).receiveResult(clipIntent, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());

        setPhoto.findViewById(R.id.action_button).performClick();
        Host.settle();
        // A non-empty avatar on the stub user shows that the upload reached the server.
        assertTrue(user.avatar.length() > 0);
        assertEquals(Activity.RESULT_OK, shadowOf(setPhoto).getResultCode());
        // The main screen gets setPhoto's result through setPhoto's own starting intent.
        shadowOf(main).receiveResult(setPhoto.getIntent(), Activity.RESULT_OK, shadowOf(setPhoto).getResultIntent());
        Bitmap after = shown(main);
        // A reference check: the main screen must hold a new bitmap object, not the one captured
        // before.
        assertTrue(after != before);
        assertEquals(180, after.getWidth());
        // The server keeps the clipped square (the picture was 600x400).
        byte[] up = android.util.Base64.decode(user.avatar, android.util.Base64.DEFAULT);
        Bitmap kept = android.graphics.BitmapFactory.decodeByteArray(up, 0, up.length);
        // Equal width and height decoded from the stored Base64 show that the clipped square was
        // uploaded, not the 600x400 original.
        assertEquals(kept.getWidth(), kept.getHeight());
    }

    @Test
    public void takenPhotoNeedsStorageAndNothingIsUploadedWithoutAClip() {
        ApiServer.User user = AppFlow.newUser();
        Activity main = AppFlow.mainScreen(user);
        main.findViewById(R.id.tab_mine_rb).performClick();
        Activity setPhoto = AppFlow.tap(main, R.id.picture);

        // With storage removed, a tap on take-photo must only show the toast and go no further.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        setPhoto.findViewById(R.id.take_photo_btn).performClick();
        assertEquals("请确认已经插入SD卡", ShadowToast.getTextOfLatestToast());

        // With storage the app asks for the camera and storage; the user allows both and the camera opens.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        setPhoto.findViewById(R.id.take_photo_btn).performClick();
        String[] asked = shadowOf(setPhoto).getLastRequestedPermission().requestedPermissions;
        assertEquals(2, asked.length);
        // Request code 105 is answered with a grant for each of the two permissions asked for.
        setPhoto.onRequestPermissionsResult(105, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent camera = shadowOf(setPhoto).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        // The camera writes its picture where the app asked, and the clip screen shows it.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (java.io.OutputStream out = setPhoto.getContentResolver().openOutputStream(output)) {
            out.write(picture(640, 480));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // The camera's result carries no intent, so the app must find the picture through the
        // output Uri it gave.
        shadowOf(setPhoto).receiveResult(camera, Activity.RESULT_OK, null);
        Activity clip = Host.next(setPhoto);
        assertEquals(ClipImageActivity.class, clip.getClass());
        assertEquals("file", clip.getIntent().getData().getScheme());

        // The user cancels the clip and uses nothing: no upload, the avatar stays.
        clip.findViewById(R.id.btn_cancel).performClick();
        assertTrue(clip.isFinishing());
        setPhoto.findViewById(R.id.action_button).performClick();
        Host.settle();
        // After a cancelled clip the result carries photoUri as "", and the avatar of the new user
        // stays "".
        assertEquals("", shadowOf(setPhoto).getResultIntent().getStringExtra("photoUri"));
        assertEquals("", user.avatar);
    }
}
