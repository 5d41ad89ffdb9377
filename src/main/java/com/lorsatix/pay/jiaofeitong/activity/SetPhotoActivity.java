/*
 * Lets the user take or pick a picture, crop it and upload it as the account logo. The take and
 * select buttons first pass runtime permission checks, whose request codes 104, 105 and 103 are
 * resumed in onRequestPermissionsResult. They then launch the camera, which writes into
 * cameraFile, or the gallery. Those results (110 and 101) pass a URI to startCrop, whose 102
 * result sets photoUri and croppedBitmap and displays the image. The action button then
 * base64-encodes croppedBitmap, uploads it with the URI's last segment as the file name, and
 * returns the URI string to the caller through setResult.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.UploadPicture;
import com.lorsatix.pay.jiaofeitong.view.CircleImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class SetPhotoActivity extends BaseActivity implements View.OnClickListener {
    private String logTag = "SetPhotoActivity";

    // 标题栏相关views
    private LinearLayout photoBar;
    private RadioButton backButton;
    private TextView titleText;
    private Button actionButton;

    // 照片信息相关views
    private CircleImageView photoView;
    private Button takePhotoButton;
    private Button selectPhotoButton;

    /**
     * Read from the "uriStr" extra and only logged in this class.
     */
    private String photoPath;
    /**
     * URI of the last cropped image, taken from the 102 result and null until a crop succeeds. Its
     * string form is returned to the caller, and its last path segment becomes the upload file
     * name.
     */
    private Uri photoUri;
    /**
     * Output file chosen in openCamera; the 110 result reads the photo from here, since the camera
     * is told to write to EXTRA_OUTPUT.
     */
    private File cameraFile;
    /**
     * Decoded crop result; an upload happens only when both this and photoUri are non-null.
     */
    private Bitmap croppedBitmap;
    private Bitmap rotatedBitmap = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_photo);
        MyApplication.getInstance().addActivity(this);

        // Starts with no selection, so pressing the action button before any crop uploads nothing
        // and returns an empty photoUri.
        photoUri = null;
        photoPath = getIntent().getStringExtra("uriStr");
        DebugLog.info(logTag, "str is " + photoPath);
        initStatusBar2();
        initTitleBar();
        initPhotoViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Styles the title bar for this screen and routes both the back and the action button to
     * onClick.
     */
    private void initTitleBar() {
        photoBar = (LinearLayout) findViewById(R.id.photo_bar);
        photoBar.setBackgroundColor(this.getResources().getColor(R.color.white));
        backButton = (RadioButton) this.findViewById(R.id.back_button);
        backButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.back_red), null,
                null, null);
        backButton.setText(R.string.back);
        backButton.setTextColor(getResources().getColor(R.color.text_checked));
        backButton.setOnClickListener(this);
        titleText = (TextView) this.findViewById(R.id.bar_title);
        titleText.setText(R.string.set_pictrue);
        titleText.setTextColor(getResources().getColor(R.color.text_checked));
        actionButton = (Button) this.findViewById(R.id.action_button);
        actionButton.setText(R.string.use);
        actionButton.setTextColor(getResources().getColor(R.color.text_checked));
        actionButton.setOnClickListener(this);
    }

    /**
     * 初始化照片相关views
     */
    private void initPhotoViews() {
        photoView = (CircleImageView) findViewById(R.id.photo_view);
        // Shows the photo bitmap already held, if any, until a new one is chosen; the action
        // button replaces it after a crop.
        if (photoBitmap != null) {
            photoView.setImageBitmap(photoBitmap);
        }

        takePhotoButton = (Button) findViewById(R.id.take_photo_btn);
        takePhotoButton.setOnClickListener(this);
        selectPhotoButton = (Button) findViewById(R.id.select_photo_btn);
        selectPhotoButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.take_photo_btn:
                // The camera output goes to external storage, so the camera path continues only
                // when storage is mounted; otherwise a long toast is shown.
                String state = Environment.getExternalStorageState();
                DebugLog.info(logTag, "state is " + state);
                if (state.equals(Environment.MEDIA_MOUNTED)) {
                    // Runtime permissions apply from API 23 on; below that they are granted at
                    // install, so the camera opens directly.
                    if (Build.VERSION.SDK_INT >= 23) {
                        // Outcome by grant state: both granted opens the camera; only storage
                        // granted asks for CAMERA with code 104; only CAMERA granted asks for
                        // storage with 105; neither granted asks for both with 105.
                        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                || ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                    openCamera();
                                } else {
                                    ActivityCompat.requestPermissions(this,
                                            new String[]{android.Manifest.permission.CAMERA},
                                            104);
                                }
                            } else {
                                ActivityCompat.requestPermissions(this,
                                        new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        105);
                            }
                        } else {
                            // Uses the framework Activity.requestPermissions, which is available
                            // here because SDK_INT is at least 23 on this branch.
                            requestPermissions(
                                    new String[]{android.Manifest.permission.CAMERA,
                                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    }, 105);
                        }
                    } else {
                        openCamera();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.select_photo_btn:
                // The gallery needs READ_EXTERNAL_STORAGE; when it is missing, code 103 is
                // requested and the gallery opens from onRequestPermissionsResult once it is
                // granted.
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                            103);
                } else {
                    openGallery();
                }
                break;
            case R.id.back_button:
                finish();
                break;
            case R.id.action_button:
                if (croppedBitmap != null && photoUri != null) {
                    photoBitmap = croppedBitmap;
                    String base64 = encodeBitmapToBase64(croppedBitmap);
                    String fileName = photoUri.toString().substring(photoUri.toString().lastIndexOf("/") + 1,
                            photoUri.toString().length());
                    DebugLog.info(logTag, "[USE_IMAGE] fileName is " + fileName);
                    // uploadPicture runs asynchronously; the result is set and the activity
                    // finishes without waiting for the response.
                    uploadPicture(base64, fileName);
                }
                // 返回
                Intent intent = new Intent();
                if (photoUri == null) {
                    intent.putExtra("photoUri", "");
                } else {
                    intent.putExtra("photoUri", photoUri.toString());
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 从相册中选取照片
            case 1:
                if (data != null) {
                    photoUri = data.getData();
                    DebugLog.info(logTag, "【Select From Gallery】uri is " + photoUri);
                    photoView.setImageURI(photoUri);
                }
                break;
            // 照相获取照片
            case 2:
                photoUri = data.getData();
                DebugLog.info(logTag, "【Take Photo】uri is " + photoUri);
                if (photoUri != null) {
                    Bitmap photoBitmap = loadBitmapFromUri(photoUri);

                    Matrix matrix = new Matrix();
                    matrix.setRotate(90);
                    rotatedBitmap = Bitmap.createBitmap(photoBitmap, 0, 0, photoBitmap.getWidth(),
                            photoBitmap.getHeight(), matrix, true);
                    photoView.setImageBitmap(rotatedBitmap);
                }
                break;
            // Gallery pick: the chosen image goes straight to cropping; its file path is resolved
            // only for logging.
            case 101:
                if (resultCode == RESULT_OK) {
                    Uri contentUri = data.getData();
                    DebugLog.debug(logTag, "[pick path]" + getFilePathFromUri(this, contentUri));

                    startCrop(contentUri);
                }
                break;
            // Crop result: ClipImageActivity returns the cropped image's URI, which is resolved to
            // a file path and decoded into croppedBitmap for display and later upload.
            case 102:
                if (resultCode == RESULT_OK) {
                    Uri cropContentUri = data.getData();
                    if (cropContentUri != null) {
                        photoUri = cropContentUri;
                        DebugLog.info(logTag, "[REQUEST_CROP_PHOTO] photoUri is " + photoUri);
                        String path = getFilePathFromUri(getApplicationContext(), cropContentUri);
                        DebugLog.info(logTag, "[REQUEST_CROP_PHOTO] cropImagePath is " + path);
                        croppedBitmap = BitmapFactory.decodeFile(path);
                        photoView.setImageBitmap(croppedBitmap);
                    }

                }
                break;
            // Camera result: the returned data is not read, because the photo sits in cameraFile,
            // set by openCamera before launch.
            case 110:
                if (resultCode == RESULT_OK) {
                    DebugLog.debug(logTag, "[camera uri]" + Uri.fromFile(cameraFile).toString());
                    DebugLog.debug(logTag, "[camera path]" + getFilePathFromUri(this, Uri.fromFile(cameraFile)));
                    startCrop(Uri.fromFile(cameraFile));
                }
                break;

        }
    }

    @Override
    public String encodeBitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, outputStream);
        String base64Str = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
        return base64Str;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 105 covers either both permissions or storage alone. The loop opens the camera when
        // CAMERA is granted, or when storage alone was asked for and granted while CAMERA is
        // already held. For example, both asked and both granted opens the camera once, at the
        // CAMERA entry; the storage entry is skipped because length is 2.
        if (requestCode == 105) {
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equals(android.Manifest.permission.CAMERA)
                        && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else if (permissions.length == 1
                        && permissions[i].equals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        && grantResults[i] == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                }
            }
        } else if (requestCode == 104) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            }
        } else if (requestCode == 103) {
            // Code 103 asked for READ_EXTERNAL_STORAGE for the gallery.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            }
        }
    }

    /**
     * 根据图片地址加载成bitamp
     *
     * @param uri 图片uri
     * @return bitmap format image
     */
    private Bitmap loadBitmapFromUri(Uri uri) {
        // Stays null when the image cannot be read, since the IOException is only printed.
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private void openGallery() {
        DebugLog.debug(logTag, "*****************打开图库********************");
        // Picks from external image media through a chooser; the result comes back under 101.
        Intent gall = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(gall, "请选择图片"), 101);
    }

    private void openCamera() {
        DebugLog.debug(logTag, "*****************打开相机********************");
        // Each shot gets a new file, named by the current time in milliseconds, inside an image
        // folder on external storage prepared by ensureDirectory.
        cameraFile = new File(ensureDirectory((Environment.getExternalStorageDirectory().getPath() +
                        "/image" + "/")),
                System.currentTimeMillis() + ".jpg");
        // 设置Action拍照
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            cameraIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // 将拍取的照片保存到指定URI
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(appContext,
                    "com.lorsatix.pay.jiaofeitong.fileprovider",
                    cameraFile));
        } else {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        }
        startActivityForResult(cameraIntent, 110);
    }

    /**
     * 裁剪图片
     *
     * @param uri 图片uri
     */
    public void startCrop(Uri uri) {
        // A null URI starts nothing, so no 102 result arrives; otherwise the URI goes to
        // ClipImageActivity as data with type extra 1.
        if (uri != null) {
            Intent cropIntent = new Intent();
            cropIntent.setClass(this,ClipImageActivity.class);
            cropIntent.putExtra("type",1);
            cropIntent.setData(uri);
            startActivityForResult(cropIntent, 102);
        }
    }

    /**
     * 根据uri获取绝对路径
     *
     * @param context 上下文
     * @param uri     图片uri
     * @return 绝对路径, 获取不到时为null
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        String imagePath = null;
        if (uri != null) {
            String scheme = uri.getScheme();
            if (scheme == null) {
                imagePath = uri.getPath();
            } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                imagePath = uri.getPath();
            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (columnIndex > -1) {
                        imagePath = cursor.getString(columnIndex);
                    }
                }
                // Closed whether or not a row was found.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return imagePath;
    }

    /**
     * 上传照片
     *
     * @param base64   照片的base64编码
     * @param fileName 照片文件名
     */
    private void uploadPicture(String base64, String fileName) {
        // POST with the app version and the stored token (empty if none) as headers, and the
        // base64 image and file name as form params.
        PostRequest postRequest = OkGo.post(ApiUrls.uploadPicureUrl).tag("UploadPicture")
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("AgentLogoMsg", base64);
        postRequest.params("FileName", fileName);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                DebugLog.info(logTag, "s is " + s);
                // The response body is parsed as JSON into UploadPicture; code 0 means success.
                UploadPicture r = new Gson().fromJson(s, UploadPicture.class);
                int code = r.getCode();
                String msg = r.getMsg();
                if (code == 0) {
                    // Saves the returned logo URL and loads it together with the stored mobile
                    // number.
                    prefsHelper.putString(PreferenceStore.KEY_AGENT_LOGO, r.getData().getLogo());
                    loadPhotoBitmap(r.getData().getLogo(), prefsHelper.getString(PreferenceStore.KEY_MOBILE, ""));
                } else if (code == 9001 || code == 9002 || code == 9004) {
                    Toast.makeText(SetPhotoActivity.this, msg, Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(SetPhotoActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    // Any other code only shows the server's message.
                    Toast.makeText(SetPhotoActivity.this, msg, Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
