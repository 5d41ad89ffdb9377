/*
 * Third step of resetting the pay password: the user types the new password again, and it is sent
 * to the server only when it matches the "PAY_PWD" value carried from the previous step. The input
 * listener enables the next button once all digits are in, and on a mismatch it ends this screen
 * so the user is back on the previous step. Pressing next compares the two entries and calls
 * submitPayPwd. That method posts the password with the token and with the TmpAuth value that
 * ResetPayPasswordRememberActivity saved in preferences, then routes by the response code.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.VerifyBankCardBean;
import com.lorsatix.pay.jiaofeitong.help.SixPwdView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 重置支付密码，第三步，验证新密码
 */

public class ResetPayPasswordNewPwdAgainActivity extends BaseActivity implements View.OnClickListener {

    private RadioButton backButton;
    private TextView titleView;


    private SixPwdView inputPwdView;
    private Button nextButton;

    private Gson gson;
    private Intent intent;
    private String logTag = "ResetPayPasswordNewPwdAgainActivity";

    private String firstPwd;
    /**
     * Set only by onComplete when the entry passes isSimplePassword, and otherwise left unset;
     * this is the value that submitPayPwd sends.
     */
    private String secondPwd;
    /**
     * Read from the launching intent; it decides which screen a successful submit opens.
     */
    private boolean isPayForget = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pay_password_new_pwd_again);
        MyApplication.getInstance().addActivity(this);
        intent = getIntent();
        isPayForget = intent.getBooleanExtra("isPayForget", false);
        firstPwd = intent.getStringExtra("PAY_PWD");
        DebugLog.info(logTag, "isPayForget is " + isPayForget);
        gson = new Gson();

        initStatusBar2();
        initTitleBar();
        initViews();

    }

    private void initTitleBar() {
        backButton = (RadioButton) findViewById(R.id.back);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(R.string.reset_pay_password);
    }

    private void initViews() {
        inputPwdView = (SixPwdView) findViewById(R.id.input_pwd_again);
        // Attached at once here, unlike the previous step, and attached again whenever the first
        // box loses focus.
        inputPwdView.setListener(inputListener);
        inputPwdView.findViewById(R.id.e1).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    inputPwdView.setListener(inputListener);
                }
            }
        });


        nextButton = (Button) findViewById(R.id.next_step);
        nextButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_step:
                //提交新密码
                if (firstPwd.equals(secondPwd)) {
                    submitPayPwd();
                } else {
                    Toast.makeText(getApplicationContext(), "两次密码输入不一致,请重新输入", Toast.LENGTH_SHORT).show();
                    inputPwdView.clearPwd();
                }
                break;

            case R.id.back:
                finish();
                break;

            default:
                break;

        }

    }

    /**
     * 监听密码输入完成
     */
    private SixPwdView.PwdInputListener inputListener = new SixPwdView.PwdInputListener() {
        @Override
        public void onComplete(String pwd) {
            // Any full entry enables the button, even one rejected below; onIncomplete disables it
            // again.
            nextButton.setEnabled(true);
            nextButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_enable));
            // Both branches finish this screen on a mismatch; only an entry that passes
            // isSimplePassword is kept as secondPwd.
            if (isSimplePassword(pwd)) {
                secondPwd = pwd;
                if (!pwd.equals(firstPwd)) {
                    Toast.makeText(getApplicationContext(), "两次输入密码不一致", Toast.LENGTH_SHORT).show();
                    // finish returns to the new-password step, whose input was reset before it
                    // started this screen.
                    finish();
                }

            } else {
                if (!pwd.equals(firstPwd)) {
                    Toast.makeText(getApplicationContext(), "两次输入密码不一致", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

        }

        @Override
        public void onIncomplete(String pwd) {
            nextButton.setEnabled(false);
            nextButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));
        }
    };

    //提交新支付密码
    public void submitPayPwd() {
        // The loading dialog stays up until one of the response paths dismisses it.
        final Dialog dialog = DialogUtils.showLoadingDialog(this, getString(R.string.loading));
        String login = ApiUrls.editPayPassWordUrl;
        OkGo.post(login)
                .tag(this)
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("PayPassWord", secondPwd)
                .params("TmpAuth", prefsHelper.getString(PreferenceStore.KEY_TMP_AUTH, ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(logTag, "s is " + s);
                        // The reply is parsed into VerifyBankCardBean; only its code and message
                        // are used.
                        VerifyBankCardBean verifyBankCardBean = gson.fromJson(s, VerifyBankCardBean.class);
                        int code = verifyBankCardBean.getCode();
                        String msg = verifyBankCardBean.getMsg();
                        if (code == 0) {
                            // What gets stored under KEY_PAY_PWD is MyApplication.payPwdHash of
                            // the new password, not the digits themselves.
                            prefsHelper.putString(PreferenceStore.KEY_PAY_PWD, MyApplication.payPwdHash(secondPwd));
                            // The launching intent is reused with its extras and with
                            // FLAG_ACTIVITY_CLEAR_TOP, so if the target screen is already in the
                            // task, the screens above it are closed.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            if (isPayForget) {
                                intent.setClass(ResetPayPasswordNewPwdAgainActivity.this, InputPaypwdActivity.class);
                            } else {
                                intent.setClass(ResetPayPasswordNewPwdAgainActivity.this, PasswordSettingActivity.class);
                            }
                            startActivity(intent);
                            finish();
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            if (isActivityOnTop(appContext, LoginActivity.class.getSimpleName())) {
                                DialogUtils.dismissDialog(dialog);
                                return;
                            }
                            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                            Intent intent1 = new Intent(ResetPayPasswordNewPwdAgainActivity.this, LoginActivity.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent1);
                        } else if (code == 1) {
                            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                            inputPwdView.setListener(null);
                            inputPwdView.resetInput();
                            finish();
                        } else {
                            // Any other code only shows the message; the user stays here and can
                            // press next again.
                            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                        }
                        DialogUtils.dismissDialog(dialog);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On a failed request only the dialog is closed; this screen and its entry
                        // are left as they are.
                        DialogUtils.dismissDialog(dialog);
                    }
                });
    }
}
