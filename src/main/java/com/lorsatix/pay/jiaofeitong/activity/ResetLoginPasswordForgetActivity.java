/*
 * Checks an SMS code before a login password is recovered or reset, choosing the flow from the
 * EXTRA_PASSWORD_TYPE string in the launching intent. The resend button asks editPwdSmsCodeUrl to
 * send a code, and the next-step button posts the typed code to validateEditPwdSmsCodeUrl. The
 * find flow uses CodeType 2 and the "findnumber" extra, falling back to the stored mobile; the
 * reset flow uses CodeType 4 and the stored mobile only. A passed check stores TmpAuth and
 * forwards the launching intent itself to the next screen. Codes 9001, 9002 or 9004 send the user
 * to LoginActivity.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import com.lorsatix.pay.jiaofeitong.bean.GetEditPwdBean;
import com.lorsatix.pay.jiaofeitong.bean.ReseLoginPWDBean;
import com.lorsatix.pay.jiaofeitong.view.TimeButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 重置密码和找回密码
 *
 */
public class ResetLoginPasswordForgetActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Shared with ResetLoginPasswordActivity. Values are compared with equals, so callers must
     * pass these exact strings. TYPE_REMEMBER_PASSWORD matches no branch here, so the title stays
     * unset and both next_step and resend ignore clicks.
     */
    public static String EXTRA_PASSWORD_TYPE = "passwordType";
    public static String TYPE_FIND_PASSWORD = "findPassword";
    public static String TYPE_RESET_PASSWORD = "resetPassword";
    public static String TYPE_REMEMBER_PASSWORD = "rememberPassword";


    private RadioButton backButton;
    private TextView titleView;
    private TextView accountNumberView;
    private EditText verifyCodeEdit;
    private TimeButton resendButton;
    private Button nextStepButton;

    private String verifyCode;
    private String passwordType;
    /**
     * Holds getIntent(), not a fresh Intent. On success setClass retargets it, so the next screen
     * receives this screen's extras, such as passwordType and findnumber, plus the one added
     * there.
     */
    private Intent intent;
    private String mobile;
    private Gson gson;
    /**
     * Optional "findnumber" extra. When it is null or empty, both the display and the find flow
     * use mobile instead.
     */
    private String findNumber;
    private String logTag = "ResetLoginPasswordForget";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_login_password_forget);
        MyApplication.getInstance().addActivity(this);
        resendButton = (TimeButton) findViewById(R.id.resend);
        resendButton.onCreate(savedInstanceState);
        resendButton.setTextAfter("秒后重新获取").setTextBefore("获取验证码").setLenght(60 * 1000);
        resendButton.setOnClickListener(this);
        mobile = prefsHelper.getString(PreferenceStore.KEY_MOBILE, "");
        // Must be read before initTitleBar and initViews, which use intent and call
        // passwordType.equals, so the launching intent has to carry EXTRA_PASSWORD_TYPE.
        intent = getIntent();
        passwordType = intent.getStringExtra(EXTRA_PASSWORD_TYPE);
        gson = new Gson();

        initStatusBar2();
        initTitleBar();
        initViews();
    }

    private void initTitleBar() {
        backButton = (RadioButton) findViewById(R.id.back);
        backButton.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.title);
        if (passwordType.equals(TYPE_FIND_PASSWORD)) {
            titleView.setText(R.string.find_login_password);
        } else if (passwordType.equals(TYPE_RESET_PASSWORD)) {
            titleView.setText(R.string.reset_login_password);
        }
    }
    
    private void initViews() {
        accountNumberView = (TextView) findViewById(R.id.acount_number);
        findNumber = intent.getStringExtra("findnumber");
        DebugLog.info(logTag, "findNumber is " + findNumber + "; mobile is " + mobile);
        // findnumber takes priority over mobile for display. Whichever is shown gets positions 3
        // to 6 masked, so 13800001111 becomes 138****1111. Values of six characters or fewer leave
        // the layout's text in place.
        if (!TextUtils.isEmpty(findNumber) && findNumber.length() > 6) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < findNumber.length(); i++) {
                char ch = findNumber.charAt(i);
                if (i >= 3 && i <= 6) {
                    sb.append('*');
                } else {
                    sb.append(ch);
                }
            }
            accountNumberView.setText(sb.toString());
            
        	} else if (!TextUtils.isEmpty(mobile) && mobile.length() > 6) {
        		StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mobile.length(); i++) {
                char ch = mobile.charAt(i);
                if (i >= 3 && i <= 6) {
                    sb.append('*');
                } else {
                    sb.append(ch);
                }
            }
            accountNumberView.setText(sb.toString());
        }

        verifyCodeEdit = (EditText) findViewById(R.id.verify_code_et);
        verifyCodeEdit.addTextChangedListener(verifyCodeWatcher);

        nextStepButton = (Button) findViewById(R.id.next_step);
        nextStepButton.setOnClickListener(this);
    }

    /**
     * Assigned as a field initializer, before onCreate, and reacts only to edits, so the next
     * button's starting state comes from the layout. After any edit, the button is enabled with
     * the enable drawable exactly when the field holds at least one character.
     */
    private TextWatcher verifyCodeWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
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

    @Override
    public void onClick(View view) {
        // next_step and resend both dispatch on passwordType. Any value other than the find and
        // reset types makes both clicks do nothing.
        switch (view.getId()) {
            case R.id.next_step:
                if (passwordType.equals(TYPE_FIND_PASSWORD)) {
                    submitFindPassword();
                } else if (passwordType.equals(TYPE_RESET_PASSWORD)) {
                    submitResetPassword();
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.resend:
                if (passwordType.equals(TYPE_FIND_PASSWORD)) {
                    resendFindPasswordSms();
                } else if (passwordType.equals(TYPE_RESET_PASSWORD)) {
                    resendResetPasswordSms();
                }
                break;
        }
    }

    /**
     * Posts the typed code with the same number, CodeType 2 and CodeMsg 2.0 that
     * resendFindPasswordSms sent, so the server checks the code for that number. Only onSuccess is
     * overridden, so this class adds no handling for transport failures.
     */
    public void submitFindPassword() {
        verifyCode = verifyCodeEdit.getText().toString();
        // Each request here carries AppSource, Ver from getVersionName and Token from prefsHelper,
        // which is empty when the key is absent. tag(this) labels the request with this activity
        // in OkGo.
        PostRequest getR = (PostRequest)
                ((PostRequest)
                        ((PostRequest)
                                ((PostRequest)
                                        ((PostRequest) OkGo.post(ApiUrls.validateEditPwdSmsCodeUrl)
                                                .tag(this)
                                                .headers("AppSource", "Android")
                                                .headers("Ver", getVersionName())
                                                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, "")))
                                        .params("MobileNumber", TextUtils.isEmpty(findNumber) ? mobile : findNumber)).params("CodeType", 2))
                                .params("CodeMsg", 2.0))
                        .params("ValidateCode", verifyCode);
        getR.execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                ReseLoginPWDBean reseLoginPWDBean = gson.fromJson(s, ReseLoginPWDBean.class);
                int errCode = reseLoginPWDBean.getCode();
                // Code 0 returns TmpAuth, which is saved under KEY_TMP_AUTH before the next screen
                // starts. AgentStatus 0 goes straight to ResetLoginPasswordNewPwdActivity; any
                // other value goes first to ResetLoginPasswordForgetVerifyActivity in find mode.
                if (errCode == 0) {
                    ReseLoginPWDBean.DataBean dataBean = reseLoginPWDBean.getData();
                    String tmpAuth = dataBean.getTmpAuth();
                    prefsHelper.putString(PreferenceStore.KEY_TMP_AUTH, tmpAuth);
                    if (dataBean.getAgentStatus() == 0) {
                        intent.setClass(ResetLoginPasswordForgetActivity.this, ResetLoginPasswordNewPwdActivity.class);
                    } else {
                        intent.setClass(ResetLoginPasswordForgetActivity.this, ResetLoginPasswordForgetVerifyActivity.class);
                        intent.putExtra(ResetLoginPasswordForgetVerifyActivity.passwordTypeKey, ResetLoginPasswordForgetVerifyActivity.findPasswordType);
                    }
                    startActivity(intent);
                } else if (errCode == 9001
                        || errCode == 9002 || errCode == 9004) {
                			// Skipped when isActivityOnTop reports LoginActivity, so the toast and
                			// launch happen only while login is not already in front. CLEAR_TASK
                			// with NEW_TASK removes the task's existing activities so login starts
                			// alone. The local Intent shadows the field, leaving the launching
                			// intent untouched.
                			if(!isActivityOnTop(appContext, LoginActivity.class.getSimpleName())){
                				Toast.makeText(getApplicationContext(), reseLoginPWDBean.getMsg(), Toast.LENGTH_SHORT).show();
                				Intent intent = new Intent(ResetLoginPasswordForgetActivity.this, LoginActivity.class);
                				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                				startActivity(intent);
                			}
                  } else {
                    // Any other non-zero code only shows the server message and keeps the user
                    // here to retype the code.
                    Toast.makeText(getApplicationContext(), reseLoginPWDBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    public void resendFindPasswordSms() {
        // Uses findnumber when present, else the stored mobile. This matches the number masked in
        // initViews and later validated by submitFindPassword.
        String number = null;
        if(TextUtils.isEmpty(findNumber)){
            number = mobile;
        } else {
            number = findNumber;
        }
        DebugLog.debug(logTag, "getFidEditPwdSMS(); number is " + number);
        PostRequest getR = (PostRequest)
                ((PostRequest)
                ((PostRequest)
                        ((PostRequest) OkGo.post(ApiUrls.editPwdSmsCodeUrl)
                                .tag(this)
                                .headers("AppSource", "Android")
                                .headers("Ver", getVersionName())
                                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, "")))
                                .params("MobileNumber", number)).params("CodeType", 2))
                .params("CodeMsg", 2.0);
        getR.execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                GetEditPwdBean getEditPwdBean = gson.fromJson(s, GetEditPwdBean.class);
                int errCode = getEditPwdBean.getCode();
                if (errCode == 0) {
                    DebugLog.info("ResetLoginPassword", s);
                    getEditPwdBean.getData();
                } else if (errCode == 9001
                        || errCode == 9002 || errCode == 9004) {
                			if(!isActivityOnTop(appContext, LoginActivity.class.getSimpleName())){
                				Toast.makeText(getApplicationContext(), getEditPwdBean.getMsg(), Toast.LENGTH_LONG).show();
                				Intent intent = new Intent(ResetLoginPasswordForgetActivity.this, LoginActivity.class);
                				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                				startActivity(intent);
                			}
                } else {
                    // Other failures call resumeTimer with the same text given to setTextBefore in
                    // onCreate, then show the server message in a long toast. The 9001, 9002 and
                    // 9004 branch does not call resumeTimer.
                    resendButton.resumeTimer("获取验证码");
                    Toast.makeText(getApplicationContext(), getEditPwdBean.getMsg(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * The reset flow always sends to the stored mobile with CodeType and CodeMsg 4, the values
     * submitResetPassword validates against. findnumber is not consulted.
     */
    public void resendResetPasswordSms() {
        DebugLog.debug(logTag, "getResetEditPwdSMS(); mobile is " + mobile);

        PostRequest getR = (PostRequest)
                ((PostRequest)
                ((PostRequest)
                        ((PostRequest) OkGo.post(ApiUrls.editPwdSmsCodeUrl)
                                .tag(this)
                                .headers("AppSource", "Android")
                                .headers("Ver", getVersionName())
                                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, "")))
                                .params("MobileNumber", mobile)).params("CodeType", 4))
                .params("CodeMsg", 4.0);
        getR.execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                GetEditPwdBean getEditPwdBean = gson.fromJson(s, GetEditPwdBean.class);
                int errCode = getEditPwdBean.getCode();
                if (errCode == 0) {
                    DebugLog.info("ResetLoginPassword", s);
                    getEditPwdBean.getData();
                } else if (errCode == 9001
                        || errCode == 9002 || errCode == 9004) {
                			if(!isActivityOnTop(appContext, LoginActivity.class.getSimpleName())) {
                				Toast.makeText(getApplicationContext(), getEditPwdBean.getMsg(), Toast.LENGTH_LONG).show();
                				Intent intent = new Intent(ResetLoginPasswordForgetActivity.this, LoginActivity.class);
		                		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
		                		startActivity(intent);
                		}
                } else {
                    // Same recovery as the find flow: the button is given its pre-send text again
                    // and the server message is shown.
                    resendButton.resumeTimer("获取验证码");
                    Toast.makeText(getApplicationContext(), getEditPwdBean.getMsg(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    /**
     * Validates against the stored mobile with type 4. On code 0 it saves TmpAuth and always
     * continues to ResetLoginPasswordForgetVerifyActivity in reset mode, with no AgentStatus
     * branch as in the find flow.
     */
    public void submitResetPassword() {
        verifyCode = verifyCodeEdit.getText().toString();
        PostRequest getR = (PostRequest)
                ((PostRequest)
                        ((PostRequest)
                                ((PostRequest)
                                        ((PostRequest) OkGo.post(ApiUrls.validateEditPwdSmsCodeUrl)
                                                .tag(this)
                                                .headers("AppSource", "Android")
                                                .headers("Ver", getVersionName())
                                                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, "")))
                                        .params("MobileNumber", mobile)).params("CodeType", 4))
                                .params("CodeMsg", 4.0))
                        .params("ValidateCode", verifyCode);
        getR.execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The body is parsed before the code is checked, so this callback expects JSON
                // shaped like ReseLoginPWDBean, with data present whenever code is 0.
                ReseLoginPWDBean reseLoginPWDBean = gson.fromJson(s, ReseLoginPWDBean.class);
                int errCode = reseLoginPWDBean.getCode();
                if (errCode == 0) {
                    ReseLoginPWDBean.DataBean dataBean = reseLoginPWDBean.getData();
                    String tmpAuth = dataBean.getTmpAuth();
                    prefsHelper.putString(PreferenceStore.KEY_TMP_AUTH, tmpAuth);

                    intent.setClass(ResetLoginPasswordForgetActivity.this, ResetLoginPasswordForgetVerifyActivity.class);
                    intent.putExtra(ResetLoginPasswordForgetVerifyActivity.passwordTypeKey, ResetLoginPasswordForgetVerifyActivity.resetPasswordType);
                    startActivity(intent);
                } else if (errCode == 9001
                        || errCode == 9002 || errCode == 9004) {
                			if(!isActivityOnTop(appContext, LoginActivity.class.getSimpleName())){
                				Toast.makeText(getApplicationContext(), reseLoginPWDBean.getMsg(), Toast.LENGTH_SHORT).show();
                				Intent intent = new Intent(ResetLoginPasswordForgetActivity.this, LoginActivity.class);
                				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                				startActivity(intent);
                			}
                } else {
                    Toast.makeText(getApplicationContext(), reseLoginPWDBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
