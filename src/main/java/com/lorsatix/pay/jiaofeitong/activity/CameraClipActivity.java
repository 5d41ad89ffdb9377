/*
 * Captures a photo of an identity card or bank card through a full-screen camera view, crops a
 * fixed band from it and returns the saved JPEG path to the caller. onCreate reads the file name
 * and card type from the starting intent. It then either builds the views at once or waits for the
 * permission result under request code 22. The shoot button shows a loading dialog and hands
 * pictureCallback to the camera view. That callback crops the frame, writes the file, sets the
 * result, finishes the screen and dismisses the dialog.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.view.ClipCamera;

import java.io.File;
import java.io.FileOutputStream;

public class CameraClipActivity extends AppCompatActivity implements View.OnClickListener, ClipCamera.IAutoFocus {

    private static int maxImageSize = 800;

    public static String EXTRA_CARD_TYPE = "CARD_TYPE";//身份证_type 1;银行卡_type 2

    /**
     * Compared with the card-type extra in initViews to choose the hint text; any other value,
     * including the default 0, leaves the hint as the layout defines it.
     */
    public static int TYPE_ID_CARD = 1;

    public static int TYPE_BANK_CARD = 2;

    private Intent intent;
    private String photoName;
    private String photoPath;
    private ClipCamera cameraView;
    private Button shootButton,cancelButton;
    private String tag = "CameraClipActivity";
    private Dialog loadingDialog;
    private TextView hintView;
    private int cardType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        MyApplication.getInstance().addActivity(this);

        intent = getIntent();
        // The name becomes the file name under the external storage root, both in takePhoto and in
        // pictureCallback.
        photoName = intent.getStringExtra("name");
        cardType = intent.getIntExtra(EXTRA_CARD_TYPE,0);
        DebugLog.info(tag," photoName is " + photoName + "; type = " + cardType);

        // Below API 23 permissions are granted at install time, so the views are built directly;
        // from 23 on, a missing permission defers setContentView and initViews to
        // onRequestPermissionsResult.
        if(Build.VERSION.SDK_INT >= 23){
            // Without CAMERA both permissions are requested together; if only storage is missing
            // it is requested alone, which the result handler recognises by a one-element array.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // 申请CAMERA权限
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        22);
            }else if(ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},22);
            }else{
                setContentView(R.layout.activity_main);
                initViews();
            }
        }else{
            setContentView(R.layout.activity_main);
            initViews();
        }
    }

    private void initViews(){
        cameraView = (ClipCamera) findViewById(R.id.surface_view);
        shootButton = (Button) findViewById(R.id.btn_shoot);
        cancelButton = (Button) findViewById(R.id.btn_cancle);
        shootButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Registering this activity lets the camera view call autoFocus, which forwards to
        // setAutoFocus.
        cameraView.setIAutoFocus(this);

        hintView = (TextView) findViewById(R.id.tv_hint);
        if(cardType == TYPE_ID_CARD){
            hintView.setText("请把身份证放入取景框,水平拍摄");
        }else if(cardType == TYPE_BANK_CARD){
            hintView.setText("请把银行卡放入取景框,水平拍摄");
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_shoot:
                // Kept in a field because pictureCallback dismisses it after the photo has been
                // written.
                loadingDialog = DialogUtils.showLoading(this,getString(R.string.loading));
                takePhoto(photoName);
                break;
            case R.id.btn_cancle:
                finish();
                break;
            default:
                break;
        }
    }

    Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {

            // The JPEG's sides are read swapped into bitmapWidth and bitmapHeight, so the crop is
            // sized from the shorter side of a landscape frame.
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            int bitmapWidth = bitmap.getHeight();
            int bitmapHeight = bitmap.getWidth();
            // Example: a 1920x1080 frame gives bitmapWidth 1080 and bitmapHeight 1920, so dx =
            // (1920-1080)/2 = 420, dy = 180, and the crop is 1080x720 from (420,180), centred both
            // ways since 1080/6 equals (1080-720)/2.
            int dx = (bitmapHeight - bitmapWidth)/2;
            int dy = bitmapWidth/6 ;
            int cropWidth = bitmapWidth;
            int cropHeight = bitmapWidth * 2 / 3;

            Bitmap activeBmp = Bitmap.createBitmap(bitmap,dx,dy,cropWidth,cropHeight);
            DebugLog.error("TAG","width:" + bitmapHeight + " height:" + bitmapWidth);
            DebugLog.error("TAG","x:" + dx + " y:" + dy + " width:" + cropWidth + " height:" + cropHeight);

            // The file goes to the root of external storage, the same location takePhoto builds as
            // photoPath from the same name.
            File destDir = Environment.getExternalStorageDirectory();
            if (!destDir.exists()) {
                destDir.mkdirs();
            }

            // The "path" returned is this file in external storage, the photoPath built in takePhoto.
            File fileJpg = new File(destDir,photoName);
            // If writing fails, the error is only printed and RESULT_OK is not returned.
            try {
                FileOutputStream fos =  new FileOutputStream(fileJpg); // 指定路径
                activeBmp.compress(Bitmap.CompressFormat.JPEG,100,fos);
                fos.close();

                Intent intent = new Intent();
                intent.putExtra("path",fileJpg.getAbsolutePath());
                // The caller reads the absolute file path from the "path" extra.
                setResult(RESULT_OK,intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // finish runs whether or not the write succeeded; when setResult was skipped the
            // caller receives RESULT_CANCELED.
            finish();
            DialogUtils.dismiss(loadingDialog);
        }
    };

    public void takePhoto(String photoName) {
        // Passed to the camera view together with the callback that writes the cropped image to
        // this same location.
        photoPath = Environment.getExternalStorageDirectory().getPath() + "/" + photoName;
        cameraView.takePicture(photoPath,pictureCallback);
    }

    @Override
    public void autoFocus(){
        cameraView.setAutoFocus();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 22){
            // A grant result of 0 is PERMISSION_GRANTED. A CAMERA grant builds the views; a
            // storage grant requested alone (camera already granted) builds them too.
            for(int i = 0; i< permissions.length; i++){
                // When CAMERA is denied, no branch builds the views, so no layout is set.
                if(permissions[i].equals("android.permission.CAMERA")){
                    if(grantResults[i] == 0){
                        setContentView(R.layout.activity_main);
                        initViews();
                    }
                }else if(permissions.length == 1 && grantResults[i] == 0){
                    setContentView(R.layout.activity_main);
                    initViews();
                }
            }
        }
    }
}
