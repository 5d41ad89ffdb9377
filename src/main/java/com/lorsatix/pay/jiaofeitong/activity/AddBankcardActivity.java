/*
 * Lets the user type or photograph a bank card number for the account holder, then forwards it
 * along the card-adding flow. onCreate binds the views and reads a status flag from preferences.
 * onResume reads the holder name and ID number from the launching intent, falls back to stored
 * preferences for either, and rebuilds the views. The next button checks the digits, writes them
 * with the holder data into that same intent and passes it to MyApplication.routeBankCardIntent.
 * The camera button opens CameraClipActivity once storage and camera permissions are held; the
 * returned image is Base64-encoded and posted for recognition, and a recognised number is filled
 * into the input.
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
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.BankCardValidator;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.GetBankCardMsg;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class AddBankcardActivity extends BaseActivity implements View.OnClickListener {
    private String tag = "AddBankcardActivity";
    private RadioButton backButton;
    private TextView titleView;
    @BindView(R.id.holder_name)
    TextView holderName;
    private EditText cardNumberEdit;
    private Button cameraButton;
    private Button nextButton;
    private String userName;
    private String identityCardNumber;
    private Intent currentIntent;
    /**
     * Status value read from preferences, -1 when absent; only the value 0 makes initViews show
     * the first-time tip view.
     */
    private int bankcardType;
    private TextView firstTipView;
    /**
     * Read from the intent's verify extra and only logged here; the next button writes true back
     * into the intent whatever was read.
     */
    private boolean verifyMode;

    private File imageFile;
    private Dialog loadingDialog;
    private Context context;
    /**
     * Sent to the camera screen as its name extra; the image to decode comes back as a full path
     * in the result, not from this name.
     */
    private String imageName = "bankcard.jpg";

    /**
     * Shared by both permission requests and the camera launch, so each callback can tell its own
     * results apart from others.
     */
    private int requestCode = 123;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bankcard);
        // Must follow setContentView, since the bound view lives in that layout.
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        bankcardType = prefsHelper.getInt(PreferenceStore.KEY_STATUS, -1);
        context = this;
        initStatusBar2();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the holder data and the views are refreshed each time the
        // screen comes back to the front.
        currentIntent = getIntent();
        userName = currentIntent.getStringExtra("name");
        identityCardNumber = currentIntent.getStringExtra("identityCardNumber");
        verifyMode = currentIntent.getBooleanExtra("verify",false);
        DebugLog.debug(tag, "[Intent]name is " + userName + "; identityNumber is " + identityCardNumber
                + "; verify is " + verifyMode);
        // A null or empty intent value falls back to the stored account name, with an empty string
        // as the preference default.
        if (userName == null || userName.length() == 0 || userName.isEmpty()) {
            userName = prefsHelper.getString(PreferenceStore.KEY_ACCOUNT_NAME, "");
            DebugLog.debug(tag, "[Preference]name is " + userName);
        }
        if (identityCardNumber == null || identityCardNumber.length() == 0 || identityCardNumber.isEmpty()) {
            identityCardNumber = prefsHelper.getString(PreferenceStore.KEY_ID_CARD_NUM, "");
            DebugLog.debug(tag, "[Preference]identityNumber is " + identityCardNumber);
        }
        // Called on every resume, so listeners are attached again and the holder name shows the
        // values just resolved.
        initViews();
    }

    public void initViews() {
        backButton = (RadioButton) findViewById(R.id.back);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(R.string.add_bankcard);
        holderName.setText(userName);
        cardNumberEdit = (EditText) findViewById(R.id.card_number_et);
        cameraButton = (Button) findViewById(R.id.camera_bankcard);
        cameraButton.setOnClickListener(this);
        nextButton = (Button) findViewById(R.id.add_bankcard_next);
        firstTipView = (TextView) findViewById(R.id.first_tishi);
        if (bankcardType==0){
            firstTipView.setVisibility(View.VISIBLE);
        }else {
            firstTipView.setVisibility(View.GONE);
        }
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.add_bankcard_next:
                // Empty input is rejected before validation; spaces are stripped first, so "6222
                // 0212 3456" is checked as "622202123456".
                if (cardNumberEdit.getText().toString().length() == 0) {
                    Toast.makeText(this, "银行卡号不能为空", Toast.LENGTH_LONG).show();
                } else if (BankCardValidator.checkBankCard(cardNumberEdit.getText().toString().replace(" ", ""))){
                    // The launching intent is reused as the carrier, so any extras it already held
                    // travel on together with the name, ID number, space-free card number and a
                    // verify flag of true.
                    currentIntent.putExtra("name", userName);
                    currentIntent.putExtra("identityCardNumber", identityCardNumber);
                    currentIntent.putExtra("cardNumber", cardNumberEdit.getText().toString().replace(" ", ""));
                    currentIntent.putExtra("verify",true);
                    MyApplication.routeBankCardIntent(currentIntent);
                }else {
                    Toast.makeText(this,"银行卡号输入有误",Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.camera_bankcard:
                //调用相机
                String state = Environment.getExternalStorageState();
                DebugLog.info(tag, "state is " + state);
                // Without mounted external storage the camera path is not offered and only a toast
                // is shown.
                if (state.equals(Environment.MEDIA_MOUNTED)) {
                    imageFile = new File(ensureDirectory(Environment.getExternalStorageDirectory().getPath()
                            + "/image/"), System.currentTimeMillis() + imageName);
                    // One permission is requested per tap, storage before camera; the capture
                    // screen opens directly from here only when both are already granted.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        //动态申请写入SD卡权限
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
                    } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        //动态申请调用相机权限
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.CAMERA}, requestCode);
                    } else {
                        Intent startCameraIntent = new Intent(this, CameraClipActivity.class);
                        startCameraIntent.putExtra(CameraClipActivity.EXTRA_CARD_TYPE,
                                CameraClipActivity.TYPE_BANK_CARD);
                        startCameraIntent.putExtra("name", imageName);
                        startActivityForResult(startCameraIntent, requestCode);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "请确认已经插入SD卡",
                            Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each request above asks for a single permission, so only the first result is examined; a
        // grant launches the capture screen.
        if (requestCode == this.requestCode) {
            // an interrupted request delivers no results
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent startCameraIntent = new Intent(this, CameraClipActivity.class);
                startCameraIntent.putExtra(CameraClipActivity.EXTRA_CARD_TYPE,
                        CameraClipActivity.TYPE_BANK_CARD);
                startCameraIntent.putExtra("name", imageName);
                startActivityForResult(startCameraIntent, this.requestCode);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored; on success the capture screen
        // returns the saved image path in its path extra.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            //拍照界面返回
            String imageName = data.getStringExtra("path");
            File imageFile = new File(imageName);
            try {
                FileInputStream fileInputStream = new FileInputStream(imageFile);
                // The stream is closed right after decoding; if the file cannot be opened the
                // error is only logged and no request is sent.
                Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String imageString = encodeBitmapToBase64(bitmap);
                recognizeBankCard(imageString, imageFile.getName());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 银行卡号识别
     *
     * @param imageString base64编码图片文件
     * @param imageName   图片名字
     */
    private void recognizeBankCard(String imageString, String imageName) {
        DebugLog.info(tag, "getBankCardNumberByImage(); imageName is " + imageName);
        // The loading dialog opened here is dismissed in every branch of both callbacks below.
        loadingDialog = DialogUtils.showLoadingDialog(context, getString(R.string.loading));
        // Line breaks and tabs are removed from the Base64 text before it goes out as CardMsg, so
        // line-wrapped encoder output arrives as one continuous string; FileName is added as a
        // second parameter.
        PostRequest request = OkGo.post(ApiUrls.bankCardMsgUrl).tag("GetBankCardMsg")
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("CardMsg", imageString
                        .replace("\n", "")
                        .replace("\r", "")
                        .replace("\t", ""));
        request.params("FileName", imageName).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                DebugLog.info(tag, "s is " + s);
                Gson gson = new Gson();
                GetBankCardMsg getBankCardMsg = gson.fromJson(s, GetBankCardMsg.class);
                int code = getBankCardMsg.getCode();
                String msg = getBankCardMsg.getMsg();
                // Code 0 fills in the recognised number and moves the cursor to its end; any code
                // not handled below just shows the server message.
                if (code == 0) {
                    cardNumberEdit.setText(getBankCardMsg.getData().getBankCardNumber());
                    cardNumberEdit.setSelection(cardNumberEdit.getText().length());
                } else if (code == 9001 || code == 9002 || code == 9004) {
                    //判断登录界面是否正在显示
                    if(BaseActivity.isActivityOnTop(context,LoginActivity.class.getSimpleName())){
                        DialogUtils.dismissDialog(loadingDialog);
                        // Returns early, so the toast, login launch and final dismiss below are
                        // skipped once the dialog is closed here.
                        return;
                    }
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                    Intent loginIntent = new Intent(context, LoginActivity.class);
                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(loginIntent);
                } else {
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                }
                DialogUtils.dismissDialog(loadingDialog);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On a network failure the dialog closes and a recognition-failed toast is shown;
                // the input keeps whatever it held.
                super.onError(call, response, e);
                DialogUtils.dismissDialog(loadingDialog);
                Toast.makeText(context, "银行卡识别失败", Toast.LENGTH_LONG).show();
            }
        });
    }

}
