/*
 * Handles real-name verification: it shows the ID card images, name and number from the launching
 * intent, runs a liveness check, and submits name, number and face photo to the server. Tapping
 * lifePhoto launches the liveness screen with request code 99, first asking for storage permission
 * if needed. The result comes back through onActivityResult, where a real-face result decodes
 * facePhoto. The submit button needs that photo before verifyIdentity posts it. On a match, the
 * masked name and number are saved to preferences and AddBankcardActivity is opened.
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
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.lorsatix.pay.jiaofeitong.bean.AddSpendLogBean;
import com.lorsatix.pay.jiaofeitong.bean.GetIdNameFaceService;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.minivision.livebodylibrary.MiniVisionLivebodyActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 三要素
 * 实名认证
 * */

public class IdentityAuthenticationThirdActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout actionBarLayout;
    private RadioButton backButton;
    private TextView titleView;
    private Button actionButton, reappearButton, takePhotoButton;
    private Context activityContext;
    private Intent launchIntent;
    /**
     * These are filled once from the launching intent in readIntentData. cardNum and cardName are
     * also the values that verifyIdentity later sends.
     */
    private String frontPath, backPath, cardNum, cardName, validDate;
    private Bitmap frontBitmap, backBitmap;
    private Dialog loadingDialog;
    /**
     * Holds the decoded face image from a real-face liveness result. It stays null until then, and
     * the submit tap refuses to send while it is null.
     */
    private Bitmap facePhoto;

    @BindView(R.id.head_image)
    ImageView headImage;
    @BindView(R.id.country_image)
    ImageView countryImage;
    @BindView(R.id.card_name_tv)
    EditText cardNameTv;
    @BindView(R.id.care_number_tv)
    EditText careNumberTv;
    @BindView(R.id.life_photo)
    ImageView lifePhoto;
    @BindView(R.id.life_linear)
    LinearLayout lifeLinear;

    private String logTag = "AuthenticationThird";

    @Override
    protected void onCreate(Bundle savedInstances) {
        super.onCreate(savedInstances);

        setContentView(R.layout.activity_identity_authentication_third);
        // This must run after setContentView, because the binder looks views up in the inflated
        // layout. It must also run before readIntentData, whose populateViews writes into the
        // bound views.
        ButterKnife.bind(this);

        MyApplication.getInstance().addActivity(this);

        activityContext = this;

        initStatusBar2();
        initActionBar();

        readIntentData();
    }


    /*初始化标题栏*/
    private void initActionBar(){

        actionBarLayout = (LinearLayout) findViewById(R.id.action_bar);
        actionBarLayout.setBackgroundColor(getResources().getColor(R.color.white));

        backButton = (RadioButton) findViewById(R.id.back_button);
        // With the back button hidden, the cancel action button set up below is the way out shown
        // in the action bar.
        backButton.setVisibility(View.INVISIBLE);

        titleView = (TextView) findViewById(R.id.bar_title);
        titleView.setText(R.string.authentication);
        titleView.setTextColor(getResources().getColor(R.color.black));

        actionButton = (Button) findViewById(R.id.action_button);
        actionButton.setText(R.string.cancel);
        actionButton.setTextColor(getResources().getColor(R.color.text_checked));
        actionButton.setOnClickListener(this);
    }

    /*读取intent传递的数据*/
    private void readIntentData(){
        launchIntent = getIntent();
        cardNum = launchIntent.getStringExtra("cardNum");
        cardName = launchIntent.getStringExtra("name");
        validDate = launchIntent.getStringExtra("validDate");
        frontPath = launchIntent.getStringExtra("frontPath");
        backPath = launchIntent.getStringExtra("backPath");

        DebugLog.info(logTag, "cardNum is " + cardNum + "; name is " + cardName + "; frontPath is " + frontPath
                + "; backPath is " + backPath);

        // Either bitmap is null when its file cannot be opened or decoded. In that case the
        // matching image view simply shows nothing.
        frontBitmap = getBitmapFromPath(frontPath);
        backBitmap = getBitmapFromPath(backPath);

        populateViews();
    }

    /*加载图片*/
    private Bitmap getBitmapFromPath(String path){
        DebugLog.info(logTag, "getBitmapFromPath();path is " + path);
        // The path must be non-null, because new File throws on null outside the try block. Open
        // or decode failures inside the block only print a stack trace and return null.
        File file = new File(path);

        Bitmap bitmap = null;

        /*加载图片*/
        try {
            FileInputStream inputStream = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(inputStream);

            inputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /*填充视图*/
    private void populateViews(){
        headImage.setImageBitmap(frontBitmap);
        countryImage.setImageBitmap(backBitmap);
        cardNameTv.setText(cardName);
        // Puts the cursor at the end of the prefilled text. cardName and cardNum must be non-null,
        // because their length is read here.
        cardNameTv.setSelection(cardName.length());
        careNumberTv.setText(cardNum);
        careNumberTv.setSelection(cardNum.length());

        lifePhoto.setOnClickListener(this);

        reappearButton = (Button) findViewById(R.id.reappear_btn);


        reappearButton.setOnClickListener(this);

        takePhotoButton = (Button) findViewById(R.id.take_photo);
        takePhotoButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.action_button:
                finish();
                break;
            case R.id.take_photo:
                DebugLog.debug(logTag, "onClick();");
                // Submission takes two taps: the first tap only makes the liveness section
                // visible, and later taps go on to the face-photo check and submission.
                if(lifeLinear.getVisibility() != View.VISIBLE){
                    lifeLinear.setVisibility(View.VISIBLE);
                    break;
                }

                if (facePhoto == null) {
                    Toast.makeText(activityContext, "请先完成活体检测", Toast.LENGTH_SHORT).show();
                    break;
                }

                /*显示加载框*/
                loadingDialog = DialogUtils.showLoadingDialog(activityContext, getString(R.string.loading));

                // The face bitmap is encoded as Base64 text so it can be sent as the FaceImage
                // form parameter.
                verifyIdentity(cardNum, cardName, encodeBitmapToBase64(facePhoto));

                break;
            case R.id.life_photo:
                String state = Environment.getExternalStorageState();
                DebugLog.info(logTag, "state is " + state);
                // Liveness detection starts only when external storage is mounted and the write
                // permission is held. If the permission is missing, it is requested with code 104,
                // and onRequestPermissionsResult launches the detector once it is granted.
                if (state.equals(Environment.MEDIA_MOUNTED)){
                    if(ContextCompat.checkSelfPermission(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED){
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},104);
                    }else{
                        Intent intent = new Intent(this, MiniVisionLivebodyActivity.class);
                        // Request code 99 routes the result back to the liveness branch in
                        // onActivityResult.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("username", "YOUR_LIVEBODY_USERNAME");
                        intent.putExtra("password","YOUR_LIVEBODY_PASSWORD");
                        startActivityForResult(intent, 99);
                    }
                }else{
                    Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        DebugLog.debug(logTag, "onActivityResult(); requestCode = " + requestCode);
        if (requestCode == 99) {
            if (resultCode == RESULT_OK) {
                 /* code:
                             1:为真脸;
                             0:为假脸;
                 */
                int code = data.getIntExtra("detectResultCode", 0);
                DebugLog.debug(logTag, "onActivityResult: code = " + code);
                String imagePath = data.getStringExtra("imagePath");
                DebugLog.debug(logTag, "onActivityResult: " + imagePath);

                if (code == 1) {
                    Toast.makeText(this, "识别为真脸.", Toast.LENGTH_SHORT).show();

                    // A Type 2 spend log is posted for both real and fake outcomes, but only when
                    // the result is RESULT_OK.
                    requestSpendLog();

                    try {
                        // One bitmap is decoded: it is kept for upload and also shown in
                        // lifePhoto.
                        FileInputStream faceStream = new FileInputStream(imagePath);
                        try {
                            facePhoto = BitmapFactory.decodeStream(faceStream);
                        } finally {
                            faceStream.close();
                        }
                        // Setting facePhoto is what lets the next submit tap pass its null check.
                        // If the file cannot be opened, the IOException is caught and facePhoto
                        // keeps its previous value.
                        lifePhoto.setImageBitmap(facePhoto);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (code == 0) {
                    Toast.makeText(this, "识别为假脸.", Toast.LENGTH_SHORT).show();

                    requestSpendLog();
                }
            } else if (resultCode == RESULT_CANCELED) {
                DebugLog.debug(logTag, "onActivityResult: user canceled the action or timeout.");
            }
        } 


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The flow continues only when code 104 is answered with a grant of the first requested
        // permission. After a denial, the user has to tap the photo again.
        if(requestCode == 104 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            Intent intent = new Intent(this, MiniVisionLivebodyActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("username", "YOUR_ALT_LIVEBODY_USERNAME");
            intent.putExtra("password","YOUR_ALT_LIVEBODY_PASSWORD");
            startActivityForResult(intent, 99);
        }
    }

    /*身份证号、姓名与人脸验证*/
    private void verifyIdentity(String identityCardNumber, String name, String photo){
        DebugLog.debug(logTag, "getIdNameFaceService(); cardNum is " + identityCardNumber + "; cardName is " + name);

        // All three inputs are sent as form parameters, with the stored token as a header. If no
        // token is stored, an empty string is sent.
        PostRequest request = OkGo.<String>post(ApiUrls.idNameFaceServiceUrl)
                .tag("GetIdNameFaceService")
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("IdCardNum", identityCardNumber)
                .params("IdCardName", name)
                .params("FaceImage", photo);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                DebugLog.info(logTag, "s is " + s);

                Gson gson = new Gson();
                // The body is parsed into GetIdNameFaceService. Code 0 with a data result of 1 is
                // the only case that continues to AddBankcardActivity.
                GetIdNameFaceService idNameFaceService = gson.fromJson(s, GetIdNameFaceService.class);

                int code = idNameFaceService.getCode();
                String msg = idNameFaceService.getMsg();

                switch (code){
                    case 0:

                        if (idNameFaceService.getData().getResult() == 1){

                            // Before the bank-card page opens, the masked name, the masked number
                            // and status 1 under KEY_ID_CARD_STATUS are saved.
                            // IdentityInfoActivity later reads these same keys.
                            Intent intent = new Intent(activityContext, AddBankcardActivity.class);

                            /*不为空立即填充*/
                            if (!TextUtils.isEmpty(name)){

                                // Only the first character is masked: ABC becomes *BC, and a
                                // one-character name becomes *.
                                StringBuilder nameBuilder = new StringBuilder();
                                for (int i = 0; i < name.length(); i++) {
                                    char c = name.charAt(i);
                                    if (i == 0) {
                                        nameBuilder.append('*');
                                    } else {
                                        nameBuilder.append(c);
                                    }
                                }
                                DebugLog.info(logTag, "name is " + nameBuilder.toString());

                                intent.putExtra("name", nameBuilder.toString());
                                prefsHelper.putString(PreferenceStore.KEY_ACCOUNT_NAME, nameBuilder.toString());
                            }

                            /*身份证信息*/
                            if (!TextUtils.isEmpty(identityCardNumber)){
                                /*长度大于6时才进行掩码处理*/
                                if (identityCardNumber.length() > 6){
                                    // The first and last characters are kept and the rest become
                                    // stars, so 1234567 (length 7) gives 1*****7. A number of six
                                    // or fewer characters is neither passed on nor stored.
                                    StringBuilder builder = new StringBuilder();
                                    for (int i = 0; i < identityCardNumber.length(); i++) {
                                        char c = identityCardNumber.charAt(i);
                                        if (i > 0 && i < identityCardNumber.length() - 1) {
                                            builder.append('*');
                                        } else {
                                            builder.append(c);
                                        }
                                    }
                                    DebugLog.info(logTag, "number is " + builder.toString());
                                    intent.putExtra("identityCardNumber", builder.toString());
                                    prefsHelper.putString(PreferenceStore.KEY_ID_CARD_NUM, builder.toString());
                                }
                            }

                            /*保存实名认证信息*/
                            prefsHelper.putInt(PreferenceStore.KEY_ID_CARD_STATUS, 1);

                            intent.putExtra("verify", true);

                            /*跳转到添加银行卡页*/
                            startActivity(intent);
                            // Finishing here means going back from the bank-card page does not
                            // return to this screen.
                            finish();

                        }else{
                            Toast.makeText(activityContext, idNameFaceService.getData().getMsg(),
                                    Toast.LENGTH_LONG).show();
                        }

                        break;
                    // These codes open LoginActivity with CLEAR_TASK and NEW_TASK, which replaces
                    // the whole task, so no earlier screen stays on the back stack.
                    case 9001:
                    case 9002:
                    case 9004:
                        Toast.makeText(activityContext, msg, Toast.LENGTH_LONG).show();

                        /*转到登录页*/
                        Intent intent = new Intent(activityContext, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                        break;
                    default:
                        Toast.makeText(activityContext, msg, Toast.LENGTH_LONG).show();
                        break;
                }

                /*撤销加载框*/
                DialogUtils.dismissDialog(loadingDialog);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);

                /*撤销加载框*/
                DialogUtils.dismissDialog(loadingDialog);
            }
        });


    }

    /**
     * 提交消费记录(Type 2)
     */
    public void requestSpendLog() {

        // Posts a spend record of Type 2 with the same headers as verifyIdentity, tagged with this
        // activity. The reply is parsed into AddSpendLogBean.
        PostRequest request = OkGo.<String>post(ApiUrls.addSpendLogUrl)
                .tag(this)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("Type", 2);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Gson gson = new Gson();
                AddSpendLogBean bean = gson.fromJson(s, AddSpendLogBean.class);

                bean.getCode();
            }
        });
    }
}
