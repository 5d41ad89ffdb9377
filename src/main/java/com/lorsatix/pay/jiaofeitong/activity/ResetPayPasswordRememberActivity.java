/*
 * First step of resetting the pay password: the user types the current six-digit pay password and
 * the server checks it before the flow moves on. Once the first box of the password view loses
 * focus, pwdListener is attached, and verifyOldPayPwd posts each complete entry with the app
 * source, version and token headers. On success the returned TmpAuth value is saved in
 * preferences, where the final step reads it for its submit. ResetPayPasswordNewPwdActivity is
 * then started with the entered password as "oldPayPwd", so the next step can reject reusing it.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.VerifyOldPayPwdBean;
import com.lorsatix.pay.jiaofeitong.help.SixPwdView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 重置支付密码，第一步，验证旧密码
 */

public class ResetPayPasswordRememberActivity extends BaseActivity implements View.OnClickListener {

    private RadioButton backButton;
    private TextView titleView;

    private SixPwdView payPwdView;
    private Gson gson;
    private Intent intent;
    private String logTag = "ResetPayPasswordRemember";
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pay_password_remember);
        MyApplication.getInstance().addActivity(this);
        // A fresh intent, so the next step receives only the extras added here.
        intent = new Intent();
        gson = new Gson();
        context = ResetPayPasswordRememberActivity.this;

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
        payPwdView = (SixPwdView) findViewById(R.id.pay_pwd);
        payPwdView.findViewById(R.id.e1).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b){
                    // The listener is set only after focus leaves the first box, and set again on
                    // each later focus loss, because code 1 below removes it.
                    payPwdView.setListener(pwdListener);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    private SixPwdView.PwdInputListener pwdListener = new SixPwdView.PwdInputListener() {
        @Override
        public void onComplete(String pwd) {
            // Every complete entry goes to the server; no local format check runs at this step.
            verifyOldPayPwd(pwd);
        }

        @Override
        public void onIncomplete(String pwd) {

        }
    };

    /**
     * No loading dialog and no error callback are set, so only onSuccess reacts to a reply.
     */
    public void verifyOldPayPwd(final String pwd) {
        String login = ApiUrls.validateOldPayPwdUrl;
        OkGo.post(login)
                .tag(this)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("OldPayPwd", pwd)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        VerifyOldPayPwdBean verifyOldPayPwdBean = gson.fromJson(s, VerifyOldPayPwdBean.class);
                        int code = verifyOldPayPwdBean.getCode();
                        String msg = verifyOldPayPwdBean.getMsg();
                        DebugLog.info(logTag, "code = " + code);
                        if (code == 0) {
                            // The TmpAuth value from getData is kept in preferences rather than in
                            // the intent; the final step posts it as TmpAuth.
                            String tmpAuth = verifyOldPayPwdBean.getData().getTmpAuth();
                            prefsHelper.putString(PreferenceStore.KEY_TMP_AUTH, tmpAuth);
                            intent.putExtra("oldPayPwd", pwd);
                            intent.setClass(ResetPayPasswordRememberActivity.this, ResetPayPasswordNewPwdActivity.class);
                            startActivity(intent);
                        } else if (code == 1) {
                            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                            payPwdView.setListener(null);
                            payPwdView.resetInput();
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                            Intent intent1 = new Intent(ResetPayPasswordRememberActivity.this, LoginActivity.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent1);
                        } else {
                            // Other codes show the message and clear the digits but leave the
                            // listener attached.
                            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                            payPwdView.clearPwd();
                        }
                    }
                });
    }
}
