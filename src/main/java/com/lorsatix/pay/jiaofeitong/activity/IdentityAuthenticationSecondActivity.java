/*
 * Captures both sides of an identity card, sends each image to the server and, once both are
 * accepted, passes the recognized details to IdentityAuthenticationThirdActivity. Tapping
 * headImage or countryImage checks storage state and permissions, then opens CameraClipActivity
 * with request code 100 for the front or 101 for the back; the same codes route both permission
 * results and capture results. onActivityResult decodes the returned file into frontBitmap or
 * backBitmap and uploads it. The upload callbacks store the parsed card info, enable take_photo
 * when both sides are set, or clear the rejected side's bitmap.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.GetIdCardBack;
import com.lorsatix.pay.jiaofeitong.bean.GetIdCardFront;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.io.FileInputStream;

import okhttp3.Call;
import okhttp3.Response;

public class IdentityAuthenticationSecondActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Passed as the "name" extra to CameraClipActivity for the front capture; backImageName plays
     * the same role for the back.
     */
    public static String frontImageName = "font.jpg";
    public static String backImageName = "back.jpg";
    @BindView(R.id.head_image)
    ImageView headImage;
    @BindView(R.id.country_image)
    ImageView countryImage;
    /**
     * Created in onActivityResult for each successful capture and dismissed by the upload
     * callbacks; a new capture replaces the reference.
     */
    private Dialog loadingDialog;
    /**
     * Non-null means a decoded front image that no upload reply has rejected yet; take_photo
     * checks both bitmaps before moving on.
     */
    private Bitmap frontBitmap;
    private Bitmap backBitmap;
    private String frontFileName;
    private String backFileName;
    private String tag = "AuthenticationSecond";
    /**
     * Start as empty objects and are replaced by the parsed upload responses; take_photo reads
     * their getData() values.
     */
    private GetIdCardFront frontCardInfo = new GetIdCardFront();
    private GetIdCardBack backCardInfo = new GetIdCardBack();
    private Gson gson16;
    private ImageView bottomLine;
    private TextView barTitle;
    private LinearLayout actionBar;
    private RadioButton backButton;
    private Button actionButton;
    private Button reappearButton;
    private Button takePhotoButton;
    private Context context;
    private File frontImageFile;
    private File backImageFile;
    /**
     * Paths returned by CameraClipActivity in the "path" extra, forwarded unchanged to the next
     * screen.
     */
    private String frontPath;
    private String backPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_authentication_second);
        // Must follow setContentView so headImage and countryImage exist before initButtons
        // registers listeners on them.
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        initStatusBar2();
        initActionBar();
        initButtons();
        // One Gson instance parses both upload responses into GetIdCardFront and GetIdCardBack.
        gson16 = new Gson();
        // Kept so the anonymous upload callbacks and dialog helpers can use this activity as their
        // Context.
        context = this;
    }

    private void initActionBar() {
        actionBar = (LinearLayout) findViewById(R.id.action_bar);
        actionBar.setBackgroundColor(getResources().getColor(R.color.white));
        backButton = (RadioButton) findViewById(R.id.back_button);
        // The back arrow is hidden; actionButton, labelled cancel, is the way out and only
        // finishes.
        backButton.setVisibility(View.INVISIBLE);
        barTitle = (TextView) findViewById(R.id.bar_title);
        barTitle.setText(R.string.authentication);
        barTitle.setTextColor(getResources().getColor(R.color.black));
        actionButton = (Button) findViewById(R.id.action_button);
        actionButton.setText(R.string.cancel);
        actionButton.setTextColor(getResources().getColor(R.color.text_checked));
        actionButton.setOnClickListener(this);
        bottomLine = (ImageView) findViewById(R.id.bottom_line);
        bottomLine.setVisibility(View.GONE);
    }

    /**
     * The two card images act as capture buttons alongside reappear_btn and take_photo.
     */
    private void initButtons(){
        reappearButton = (Button)findViewById(R.id.reappear_btn);
        reappearButton.setOnClickListener(this);
        takePhotoButton = (Button)findViewById(R.id.take_photo);
        takePhotoButton.setOnClickListener(this);
        headImage.setOnClickListener(this);
        countryImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.head_image:
                String state = Environment.getExternalStorageState();
                DebugLog.info(tag, "state is " + state);
                // Capture goes ahead only when external storage is mounted; otherwise a long toast
                // asks the user to insert an SD card.
                if (state.equals(Environment.MEDIA_MOUNTED)){
                    frontImageFile = new File(ensureDirectory(Environment.getExternalStorageDirectory().getPath() + "/image/"),
                            System.currentTimeMillis() + "front.jpg");
                    // Requests one missing permission per tap, storage first, with code 100 so
                    // onRequestPermissionsResult can relaunch the front capture. Example: with
                    // storage granted and camera not, the CAMERA request is made with code 100,
                    // and granting it starts CameraClipActivity for the front.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                    }else if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
                    }else {
                        Intent intent = new Intent(IdentityAuthenticationSecondActivity.this, CameraClipActivity.class);
                        intent.putExtra(CameraClipActivity.EXTRA_CARD_TYPE,CameraClipActivity.TYPE_ID_CARD);
                        intent.putExtra("name", frontImageName);
                        // Code 100 marks the front side; onActivityResult reads the result under
                        // that code.
                        startActivityForResult(intent, 100);
                    }
                }
                else {
                    Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.country_image:
                String sdState = Environment.getExternalStorageState();
                DebugLog.info(tag, "sdState is " + sdState);
                if (sdState.equals(Environment.MEDIA_MOUNTED)){
                    // Mirrors the front branch, using code 101 and backImageName for the back
                    // side.
                    backImageFile = new File(ensureDirectory(Environment.getExternalStorageDirectory().getPath() + "/image/"),
                            System.currentTimeMillis() + "back.jpg");
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
                    }else if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 101);
                    }else {
                        Intent intent = new Intent(IdentityAuthenticationSecondActivity.this, CameraClipActivity.class);
                        intent.putExtra(CameraClipActivity.EXTRA_CARD_TYPE,CameraClipActivity.TYPE_ID_CARD);
                        intent.putExtra("name", backImageName);
                        startActivityForResult(intent, 101);
                    }
                }
                else {
                    Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.take_photo:
                // Both bitmaps must be set; failed uploads and rejected replies null the matching
                // bitmap, so either side failing blocks this step until that side is captured
                // again.
                if (frontBitmap!=null&&backBitmap!=null) {
                    Intent intent = new Intent(context, IdentityAuthenticationThirdActivity.class);
                    intent.putExtra("cardNum", frontCardInfo.getData().getIdCardNum());
                    intent.putExtra("name", frontCardInfo.getData().getName());
                    intent.putExtra("startDate", backCardInfo.getData().getDateOfIssue());
                    intent.putExtra("endDate", backCardInfo.getData().getDateOfInvalid());
                    // Joins issue and expiry with a double dash, so issue "A" and expiry "B" give
                    // "A--B".
                    intent.putExtra("validDate", backCardInfo.getData().getDateOfIssue() + "--" + backCardInfo.getData().getDateOfInvalid());
                    intent.putExtra("frontPath", frontPath);
                    intent.putExtra("backPath", backPath);
                    startActivity(intent);
                    // Finishing removes this step from the back stack once the details are handed
                    // on.
                    finish();
                }
                break;
            case R.id.action_button:
                finish();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, matching the single permission each request here
        // asks for; a denial does nothing, so the user must tap the image again.
        if (requestCode == 100){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                Intent intent = new Intent(IdentityAuthenticationSecondActivity.this, CameraClipActivity.class);
                intent.putExtra(CameraClipActivity.EXTRA_CARD_TYPE,CameraClipActivity.TYPE_ID_CARD);
                intent.putExtra("name", frontImageName);
                startActivityForResult(intent, 100);
            }
        }else if (requestCode == 101){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                Intent intent = new Intent(IdentityAuthenticationSecondActivity.this, CameraClipActivity.class);
                intent.putExtra(CameraClipActivity.EXTRA_CARD_TYPE,CameraClipActivity.TYPE_ID_CARD);
                intent.putExtra("name", backImageName);
                startActivityForResult(intent, 101);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLog.debug(tag, "onActivityResult(); requestCode = " + requestCode);
        // Shown only for a successful capture; the upload callbacks dismiss it.
        if (resultCode == RESULT_OK && (requestCode == 100 || requestCode == 101)) {
            loadingDialog = DialogUtils.showLoadingDialog(context, getString(R.string.loading));
        }
        // Any other request code, or a capture that did not return RESULT_OK, falls through
        // without decoding or uploading.
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    // The capture screen returns the saved image location in the "path" extra; its
                    // file name is sent along with the image.
                    frontPath = data.getStringExtra("path");
                    File file = new File(frontPath);
                    frontFileName = file.getName();
                    DebugLog.info(tag, "[TAKE_HEAD_IMAGE]fileName is " + frontFileName + "; uri is " + frontPath);
                    try {
                        // The stream is closed after the bitmap is shown; any failure opening or
                        // decoding is only logged, and the upload below still runs.
                        FileInputStream fileInputStream = new FileInputStream(file);
                        frontBitmap = BitmapFactory.decodeStream(fileInputStream);
                        headImage.setImageBitmap(frontBitmap);
                        fileInputStream.close();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Uploads the encoded image with its file name; the server's reply decides
                    // whether the front counts as accepted.
                    uploadIdCardFront(encodeBitmapToBase64(frontBitmap), frontFileName);
                }
                break;
            case 101:
                if (resultCode == RESULT_OK) {
                    // Same steps as the front case, for the back image and uploadIdCardBack.
                    backPath = data.getStringExtra("path");
                    File file = new File(backPath);
                    backFileName = file.getName();
                    DebugLog.info(tag, "[TAKE_COUNTRY_IMAGE]fileName is " + backFileName + "uri is " + backPath);
                    try {
                        FileInputStream fileInputStream = new FileInputStream(file);
                        backBitmap = BitmapFactory.decodeStream(fileInputStream);
                        countryImage.setImageBitmap(backBitmap);
                        fileInputStream.close();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    uploadIdCardBack(encodeBitmapToBase64(backBitmap), backFileName);
                }
                break;
            default:
                break;
        }
    }

    //上传身份证正面
    private void uploadIdCardFront(String encodeFile, String fileName) {
        DebugLog.debug(tag, "getIdCardFront(); fileName is " + fileName);
        // Each request carries the app source, the version name and the token stored in
        // preferences as headers.
        PostRequest request = OkGo.post(ApiUrls.idCardFrontUrl).tag("GetIdCardFront")
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("CardMsg", encodeFile);
        // CardMsg holds the result of encodeBitmapToBase64 and FileName the captured file's name.
        request.params("FileName", fileName).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                DebugLog.info(tag, "s is " + s);
                // Replaces the initial empty frontCardInfo, so take_photo later reads this
                // response's data.
                frontCardInfo = gson16.fromJson(s, GetIdCardFront.class);
                int code = frontCardInfo.getCode();
                String msg = frontCardInfo.getMsg();
                // The response code picks the branch; msg is the server's text shown in the
                // toasts.
                switch (code) {
                    // Code 0 accepts the front; take_photo is enabled only if the back is already
                    // set, so whichever upload succeeds second enables it.
                    case 0:
                        headImage.setImageBitmap(frontBitmap);
                        if (backBitmap!=null){
                            takePhotoButton.setEnabled(true);
                            takePhotoButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_enable));
                        }
                        break;
                    // These codes send the user to login; NEW_TASK with CLEAR_TASK removes the
                    // existing task's activities, this one included.
                    case 9001:
                    case 9002:
                    case 9004:
                        // Leaves the switch early so a second login screen is not started when LoginActivity
                        // is already on top.
                        if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                            break;
                        }
                        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        break;
                    default:
                        // Any other code disables continuing and shows the server's message.
                        takePhotoButton.setEnabled(false);
                        // Not read: the back's success must not enable continue with it.
                        frontBitmap = null;
                        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                }
                // Runs after every branch, including the early break when LoginActivity is already
                // on top.
                DialogUtils.dismissLoadingDialog(loadingDialog);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failed request clears the front image state so take_photo cannot proceed with
                // it, and the user is asked to retry.
                frontBitmap = null;
                DialogUtils.dismissLoadingDialog(loadingDialog);
                Toast.makeText(context, "上传失败，请重试", Toast.LENGTH_LONG).show();
            }
        });
    }
    //上传身份证反面
    private void uploadIdCardBack(String encodeFile, String fileName) {
        DebugLog.debug(tag, "getIdCardBack(); fileName is " + fileName);
        // Same request shape as the front upload, posted to the back-side URL under its own tag.
        PostRequest request = OkGo.post(ApiUrls.idCardBackUrl).tag("GetIdCardBack")
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("CardMsg", encodeFile);
        request.params("FileName", fileName).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                DebugLog.info(tag, "s is " + s);
                backCardInfo = gson16.fromJson(s, GetIdCardBack.class);
                int code = backCardInfo.getCode();
                String msg = backCardInfo.getMsg();
                switch (code) {
                    // Mirrors the front case: enabling waits for frontBitmap, so the order in
                    // which the two replies arrive does not matter.
                    case 0:
                        countryImage.setImageBitmap(backBitmap);
                        if (frontBitmap!=null){
                            takePhotoButton.setEnabled(true);
                            takePhotoButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_enable));
                        }
                        break;
                    case 9001:
                    case 9002:
                    case 9004:
                        if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                            break;
                        }
                        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        break;
                    default:
                        takePhotoButton.setEnabled(false);
                        // Cleared so a later front success does not enable continuing with a
                        // rejected back image.
                        backBitmap = null;
                        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                }
                DialogUtils.dismissLoadingDialog(loadingDialog);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Same as the front error path, for the back side.
                backBitmap = null;
                DialogUtils.dismissLoadingDialog(loadingDialog);
                Toast.makeText(context, "上传失败，请重试", Toast.LENGTH_LONG).show();
            }
        });
    }
}
