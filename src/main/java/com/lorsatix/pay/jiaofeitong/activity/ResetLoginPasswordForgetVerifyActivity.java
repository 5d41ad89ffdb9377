/*
 * Collects an ID number and posts it to the identity validation endpoint with ValidateType
 * "IdentityId", for either the find-password or the reset-password flow named by the incoming
 * passwordType extra. onCreate reads that extra before building views, and the text watcher
 * enables the next button only while the field has text. onClick sends the request through
 * verifyForFindPassword or verifyForReset. On code 0 either method stores the returned TmpAuth in
 * preferences and forwards the incoming intent, extras included, to
 * ResetLoginPasswordNewPwdActivity, which sends that TmpAuth with its own request. Codes 9001,
 * 9002 and 9004 restart at login in a cleared task, and any other code only shows the server
 * message.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.VerifyBankCardBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 重置登录密码页面
 *
 */

public class ResetLoginPasswordForgetVerifyActivity extends BaseActivity implements View.OnClickListener {

    private RadioButton backButton;
    private TextView titleView;
    private TextView identityTipView;
    /**
     * Compared with TYPE_FIND_PASSWORD and resetPasswordType; any other value leaves the layout
     * title and makes the next button do nothing.
     */
    private String passwordType;
    /**
     * Kept so a successful verification can reuse it, with its extras, to start the next screen.
     */
    private Intent intent;
    private EditText cardIdEdit;
    private Button nextStepButton;
    /**
     * Set to "IdentityId" in onCreate and sent as ValidateType by both verify methods.
     */
    private String validateType;
    /**
     * Extra key under which the caller passes the flow type that onCreate reads.
     */
    public static String passwordTypeKey = "passwordType";
    public static String findPasswordType = "findPassword";
    public static String resetPasswordType = "resetPassword";
    /**
     * One Gson instance shared by both response callbacks.
     */
    private Gson gson35;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_login_password_forget_verify);
        MyApplication.getInstance().addActivity(this);
        validateType = "IdentityId";
        gson35 = new Gson();
        // passwordType must be read here, before initViews, because initViews and onClick branch
        // on it.
        intent = getIntent();
        passwordType = intent.getStringExtra(passwordTypeKey);
        initStatusBar2();
        initViews();
        initCardInput();
    }

    private void initViews() {
        backButton = (RadioButton) findViewById(R.id.back);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title);
        if (passwordType.equals(ResetLoginPasswordForgetActivity.TYPE_FIND_PASSWORD)) {
            titleView.setText("找回登录密码");
        } else if (passwordType.equals(resetPasswordType)) {
            titleView.setText("重置登录密码");
        }
    }

    private void initCardInput() {
        prefsHelper.getString(PreferenceStore.KEY_ACCOUNT_NAME, "");

        identityTipView = (TextView) findViewById(R.id.verify_identity_tv);
        identityTipView.setText("请输入你的身份证号");
        cardIdEdit = (EditText) findViewById(R.id.card_id);
        // Until the first text change, the next button keeps whatever enabled state and background
        // the layout declares.
        cardIdEdit.addTextChangedListener(inputWatcher);
        nextStepButton = (Button) findViewById(R.id.next_step);
        nextStepButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.next_step:
                //发送验证身份的网络请求

                //如果是找回登录密码
                if (passwordType.equals(ResetLoginPasswordForgetActivity.TYPE_FIND_PASSWORD)) {
                    verifyForFindPassword();
                }
                //如果是重置登录密码
                else if (passwordType.equals(resetPasswordType)) {
                    verifyForReset();
                }
                break;
        }
    }

    //验证的输入框监听
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Checks the whole current text, so a field cleared back to empty disables the button
            // again.
            if (s.toString().isEmpty()) {
                nextStepButton.setEnabled(false);
                nextStepButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));
            } else {
                nextStepButton.setEnabled(true);
                nextStepButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_enable));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    //找回登录密码,验证身份(验证卡号)
    public void verifyForFindPassword() {
        // The ID number is sent exactly as typed, with no format or length check on this screen.
        String validateValue = cardIdEdit.getText().toString();

        (OkGo.post(ApiUrls.validateBankCardOrIdentityUrl)
                .tag(this)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("TmpAuth", prefsHelper.getString(PreferenceStore.KEY_TMP_AUTH, ""))
                .params("ValidateType", validateType)
                .params("ValidateValue", validateValue)
        )
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Only onSuccess is overridden; the body is parsed into
                        // VerifyBankCardBean, and its code picks one of three branches.
                        VerifyBankCardBean verifyBankCardBean = gson35.fromJson(s, VerifyBankCardBean.class);

                        int code = verifyBankCardBean.getCode();
                        String msg = verifyBankCardBean.getMsg();

                        if (code == 0) {
                            //验证成功
                            prefsHelper.putString(PreferenceStore.KEY_TMP_AUTH, verifyBankCardBean.getData().getTmpAuth());
                            Toast.makeText(getApplicationContext(), "验证成功", Toast.LENGTH_SHORT).show();
                            // setClass retargets the original intent, so its extras reach
                            // ResetLoginPasswordNewPwdActivity unchanged.
                            intent.setClass(ResetLoginPasswordForgetVerifyActivity.this, ResetLoginPasswordNewPwdActivity.class);
                            startActivity(intent);
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            //跳转到登录页面，重新登录
                            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                            Intent intent1 = new Intent(ResetLoginPasswordForgetVerifyActivity.this, LoginActivity.class);
                            // NEW_TASK together with CLEAR_TASK drops every activity in the task,
                            // so Back cannot return into this flow from the login screen.
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent1);
                        } else {
                            // Logs the raw body for any code other than 0, 9001, 9002 or 9004,
                            // then shows the server message.
                            DebugLog.info("LoginPasswordForget", s);
                            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //重置登录密码,验证身份(验证卡号)
    public void verifyForReset() {
        // Posts to the same URL with the same parameters as verifyForFindPassword, but without the
        // AppSource and Ver headers; the response handling is the same.
        String validateValue = cardIdEdit.getText().toString();

        (OkGo.post(ApiUrls.validateBankCardOrIdentityUrl)
                .tag(this)
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("TmpAuth", prefsHelper.getString(PreferenceStore.KEY_TMP_AUTH, ""))
                .params("ValidateType", validateType)
                .params("ValidateValue", validateValue)
        )
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        VerifyBankCardBean verifyBankCardBean = gson35.fromJson(s, VerifyBankCardBean.class);

                        int code = verifyBankCardBean.getCode();
                        String msg = verifyBankCardBean.getMsg();

                        if (code == 0) {
                            //验证成功
                            prefsHelper.putString(PreferenceStore.KEY_TMP_AUTH, verifyBankCardBean.getData().getTmpAuth());

                            Toast.makeText(getApplicationContext(), "验证成功", Toast.LENGTH_SHORT).show();
                            intent.setClass(ResetLoginPasswordForgetVerifyActivity.this, ResetLoginPasswordNewPwdActivity.class);
                            startActivity(intent);
                        }
                        else if (code == 9001 || code == 9002 || code == 9004) {
                            //跳转到登录页面，重新登录
                            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                            Intent intent1 = new Intent(ResetLoginPasswordForgetVerifyActivity.this, LoginActivity.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent1);
                        } else {
                            DebugLog.info("LoginPasswordForget", s);
                            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

}
