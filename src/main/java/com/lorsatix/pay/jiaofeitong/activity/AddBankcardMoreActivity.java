/*
 * Collects a further bank card number, typed or recognised from a photo, has the server check it,
 * and forwards it along the card-adding flow. The launching intent's bankcard extra chooses which
 * kind of card is wanted: with no value or an unknown value any card passes, while the savings and
 * credit values each need a matching card type in the server reply. The next button validates the
 * digits locally, then verifyCardAndReturn posts the number and, on success, adds extras to the
 * same intent and hands it to MyApplication.routeBankCardIntent. The camera path works as in
 * AddBankcardActivity: permissions, CameraClipActivity, a Base64 upload, and the recognised number
 * filled into the input.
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

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.BankCardValidator;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.GetBankCardDetail;
import com.lorsatix.pay.jiaofeitong.bean.GetBankCardMsg;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class AddBankcardMoreActivity extends BaseActivity implements View.OnClickListener {
    private String tag = "AddBankcardMore";
    private RadioButton backButton;
    private TextView titleView;
    private Button nextButton;
    private Button cameraButton;
    private Intent currentIntent;
    private File imageFile;
    private Dialog loadingDialog;
    private Context context;
    private EditText cardNumberEdit;
    private TextView holderNameView;
    //记录是哪张卡类型
    private String bankcardType;
    /**
     * Intent extra key under which the wanted card kind arrives; TYPE_CREDIT_CARD and
     * TYPE_SAVINGS_CARD are the two values verifyCardAndReturn compares against with equals.
     */
    public static String TYPE_BANKCARD = "bankcard";
    public static String TYPE_CREDIT_CARD = "bankcardxin";
    public static String TYPE_SAVINGS_CARD = "bankcardchu";

    private String imageName = "bankcard.jpg";

    /**
     * Differs from the 123 used by AddBankcardActivity; shared here by both permission requests
     * and the camera launch, so each callback can recognise its own results.
     */
    private int requestCode = 134;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bankcard_more);
        MyApplication.getInstance().addActivity(this);
        // Kept as a field because verifyCardAndReturn adds extras to this very intent and routes
        // it onward, so whatever it already carries goes along.
        currentIntent = getIntent();
        context = this;
        // Null when the launcher sent no kind, in which case verifyCardAndReturn accepts any card
        // and sets cardType to 0.
        bankcardType = currentIntent.getStringExtra(TYPE_BANKCARD);
        initStatusBar2();
        initTitleBar();
        initViews();
    }

    private void initTitleBar() {
        backButton = (RadioButton) findViewById(R.id.back);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(R.string.add_bankcard);
    }

    private void initViews() {
        holderNameView = (TextView) findViewById(R.id.holder_name);
        // The holder name comes only from stored preferences here, and is an empty string when
        // none is stored.
        holderNameView.setText(prefsHelper.getString(PreferenceStore.KEY_ACCOUNT_NAME,""));
        cardNumberEdit = (EditText) findViewById(R.id.card_number_et);
        nextButton = (Button) findViewById(R.id.next_btn);
        nextButton.setOnClickListener(this);
        cameraButton = (Button) findViewById(R.id.camera_bankcard);
        cameraButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.next_btn:
                // Empty input is rejected first; the local check runs on the space-free digits,
                // while verifyCardAndReturn posts the text exactly as typed.
                if (cardNumberEdit.getText().toString().length() == 0) {
                    Toast.makeText(this, "银行卡号不能为空", Toast.LENGTH_LONG).show();
                } else if (BankCardValidator.checkBankCard(cardNumberEdit.getText().toString().replace(" ", ""))){
                    verifyCardAndReturn(currentIntent);
                }else{
                    Toast.makeText(this, "银行卡号输入有误", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.camera_bankcard:
                //调用相机
                String state = Environment.getExternalStorageState();
                DebugLog.info(tag, "state is " + state);
                // One permission is requested per tap, storage before camera, and the capture
                // screen opens directly from here only when both are already held.
                if (state.equals(Environment.MEDIA_MOUNTED)) {
                    imageFile = new File(ensureDirectory(Environment.getExternalStorageDirectory().getPath()
                            + "/image/"), System.currentTimeMillis() + imageName);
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
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            //拍照界面返回
            String imageName = data.getStringExtra("path");
            File imageFile = new File(imageName);
            try {
                FileInputStream fileInputStream = new FileInputStream(imageFile);
                Bitmap bitmap;
                // The finally block closes the stream even if decoding throws; a failure to open
                // or close is only logged, and then no request is sent.
                try {
                    bitmap = BitmapFactory.decodeStream(fileInputStream);
                } finally {
                    fileInputStream.close();
                }
                String imageString = encodeBitmapToBase64(bitmap);
                recognizeBankCard(imageString, imageFile.getName());
            } catch (IOException e) {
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
        // The dialog is created once and shown again on later recognitions, so repeated photos
        // reuse the same instance unless verifyCardAndReturn has replaced it.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.showLoadingDialog(context, getString(R.string.loading));
        } else {
            DialogUtils.showDialog(loadingDialog);
        }
        // The Base64 text is sent as CardMsg exactly as encoded, with the file name added as
        // FileName.
        PostRequest request = OkGo.post(ApiUrls.bankCardMsgUrl).tag("GetBankCardMsg")
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("CardMsg", imageString);
        request.params("FileName", imageName).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                DebugLog.info(tag, "s is " + s);
                Gson gson = new Gson();
                GetBankCardMsg getBankCardMsg = gson.fromJson(s, GetBankCardMsg.class);
                int code = getBankCardMsg.getCode();
                String msg = getBankCardMsg.getMsg();
                // Code 0 fills in the recognised number and moves the cursor to its end; 9001,
                // 9002 and 9004 open LoginActivity in a new, cleared task; any other code shows
                // the server message. The dialog is dismissed afterwards in every case.
                if (code == 0) {
                    cardNumberEdit.setText(getBankCardMsg.getData().getBankCardNumber());
                    cardNumberEdit.setSelection(cardNumberEdit.getText().length());
                } else if (code == 9001 || code == 9002 || code == 9004) {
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
                // On a network failure a retry-later toast is shown and the dialog is closed; the
                // input is left unchanged.
                super.onError(call, response, e);
                Toast.makeText(context, "网络异常，请稍后重试", Toast.LENGTH_LONG).show();
                DialogUtils.dismissDialog(loadingDialog);
            }
        });
    }
    /**
     * 提交后台，根据创建的银行卡校验，并且可以获得银行类别
     */

    public void verifyCardAndReturn(final Intent currentIntent) {
        //context = activity
        loadingDialog = DialogUtils.showLoadingDialog(context, context.getString(R.string.loading));
        // Posts the card text as typed under BankCardId; each call opens a fresh loading dialog
        // and stores it in the shared field, and the dismiss at the end of onSuccess or in onError
        // closes it.
        OkGo.post(ApiUrls.bankCardDetailUrl)
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .params("BankCardId", cardNumberEdit.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(tag, "s is " + s);
                        Gson gson = new Gson();
                        GetBankCardDetail getBankCardMsg = gson.fromJson(s, GetBankCardDetail.class);
                        int code = getBankCardMsg.getCode();
                        String msg = getBankCardMsg.getMsg();
                        if (code == 0) {

                            // The server's cardType decides acceptance only when a kind was
                            // requested: savings needs 2 and credit needs 3. For example, a
                            // bankcardchu request with a reply of cardType 3 shows the
                            // add-savings-card toast and stays on this screen.
                            int cardType = getBankCardMsg.getData().getCardType();
                            // The addBank extra is read from the intent and written back unchanged
                            // in every accepting branch.
                            String addbank = currentIntent.getStringExtra("addBank");
                            // No requested kind: any card passes, verify is set to false and
                            // cardType to 0.
                            if (bankcardType == null) {
                                currentIntent.putExtra("cardNumber", cardNumberEdit.getText().toString());
                                currentIntent.putExtra("verify", false);
                                currentIntent.putExtra("addBank", addbank);
                                currentIntent.putExtra("cardType",0);
                                MyApplication.routeBankCardIntent(currentIntent);
                            } else if (TYPE_SAVINGS_CARD.equals(bankcardType)) {
                                //做储蓄卡判断
                                if (cardType == 2) {
                                    currentIntent.putExtra("cardNumber", cardNumberEdit.getText().toString());
                                    currentIntent.putExtra("verify", false);
                                    currentIntent.putExtra("addBank", addbank);
                                    // The savings and credit branches add no cardType extra, so
                                    // any cardType value already on the intent is kept.
                                    MyApplication.routeBankCardIntent(currentIntent);
                                } else {
                                    Toast.makeText(getApplication(), "请添加储蓄卡", Toast.LENGTH_SHORT).show();
                                    DialogUtils.dismissDialog(loadingDialog);
                                }
                            } else if (TYPE_CREDIT_CARD.equals(bankcardType)) {
                                //判断信用卡
                                if (cardType == 3) {
                                    currentIntent.putExtra("cardNumber", cardNumberEdit.getText().toString());
                                    currentIntent.putExtra("verify", false);
                                    currentIntent.putExtra("addBank", addbank);
                                    MyApplication.routeBankCardIntent(currentIntent);
                                } else {
                                    Toast.makeText(getApplication(), "请添加信用卡", Toast.LENGTH_SHORT).show();
                                    DialogUtils.dismissDialog(loadingDialog);
                                }
                            } else {
                                // A kind value that matches neither constant is handled like no
                                // kind: the card passes with cardType 0.
                                currentIntent.putExtra("cardNumber", cardNumberEdit.getText().toString());
                                currentIntent.putExtra("verify", false);
                                currentIntent.putExtra("addBank", addbank);
                                currentIntent.putExtra("cardType",0);
                                MyApplication.routeBankCardIntent(currentIntent);
                            }
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            //token失效，请重新登录
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            Intent loginIntent = new Intent(context, LoginActivity.class);
                            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // Started through context, which onCreate set to this activity.
                            context.startActivity(loginIntent);
                        } else {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }
                        // Runs after every branch above, including the two mismatch branches that
                        // have already dismissed the dialog.
                        DialogUtils.dismissDialog(loadingDialog);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On a network failure a retry-later toast is shown and the dialog closed;
                        // the intent is not routed and the user stays here.
                        Toast.makeText(context, "网络异常，请稍后重试", Toast.LENGTH_LONG).show();
                        DialogUtils.dismissDialog(loadingDialog);
                    }
                });

    }


}
