// Stand-in for the MiniVision liveness-detection SDK (com.minivision.livebodylibrary), a camera/device SDK,
// written from the app's call: started with startActivityForResult (extras "username"/"password"), it
// answers RESULT_OK with "detectResultCode" 1 (real face) and "imagePath", a JPEG face image it writes.
// There is no camera here: the image is a small generated picture.
package com.minivision.livebodylibrary;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MiniVisionLivebodyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        try {
            File image = new File(getExternalFilesDir(null), "livebody_face.jpg");
            FileOutputStream out = new FileOutputStream(image);
            try {
                faceImage().compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            data.putExtra("detectResultCode", 1);
            data.putExtra("imagePath", image.getAbsolutePath());
            setResult(RESULT_OK, data);
        } catch (IOException e) {
            setResult(RESULT_CANCELED, data);
        }
        finish();
    }

    /** A plain face: a skin-coloured oval on a light background. */
    private static Bitmap faceImage() {
        Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(230, 230, 230));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(240, 200, 170));
        canvas.drawOval(20, 20, 100, 140, paint);
        return bitmap;
    }
}
