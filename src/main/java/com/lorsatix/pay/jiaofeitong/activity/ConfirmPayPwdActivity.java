/*
 * This is the second step of setting a payment password: the user retypes six digits in a
 * SixPwdView, and the entry is compared with the first password passed in the launching intent. A
 * match enables the complete button, which posts the password to the server. A mismatch shows a
 * toast and, after half a second, goes back to SetPayPwdActivity. On result code 0 the activity
 * stores status flags and a hash of the password in prefsHelper, then routes by the stored
 * KEY_FORM value. Codes 9001, 9002 and 9004 restart at LoginActivity in a cleared task, and any
 * other code shows the server message and finishes.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.InitPayPwd;
import com.lorsatix.pay.jiaofeitong.help.SixPwdView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 确认支付密码
 */
public class ConfirmPayPwdActivity extends BaseActivity implements View.OnClickListener {
    public String tag = "ConfirmPayPwd";
    private Context context;
    private SixPwdView pwdView;
    /**
     * Holds the latest full six-digit entry. It is set only in onPwdComplete, read by the complete
     * button, and stays empty until a full entry is made.
     */
    public String inputPwd = "";
    /**
     * Read from the SetPayPwdActivity.payPwdExtra extra. If the extra is missing this is null, and
     * no entry can ever match it.
     */
    public String firstPwd = "";
    private Button completeBtn;
    /**
     * The launching intent is kept so that its extras travel on when it is retargeted to another
     * activity in the mismatch and success paths.
     */
    public Intent intent;
    private Gson gson;
    @BindView(R.id.back)
    RadioButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bottom_line)
    ImageView bottomLine;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_pay_pwd);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        initStatusBar2();
        context = ConfirmPayPwdActivity.this;
        intent = getIntent();
        firstPwd = intent.getStringExtra(SetPayPwdActivity.payPwdExtra);
        // Logs only whether the extra is present, never its value.
        DebugLog.info(tag, "firstPaypwd is set: " + (firstPwd != null));
        gson = new Gson();
        initViews();
    }


    private void initViews() {
        back.setOnClickListener(this);
        title.setVisibility(View.GONE);
        bottomLine.setVisibility(View.GONE);
        completeBtn = (Button) findViewById(R.id.complete_pay_pwd);
        completeBtn.setOnClickListener(this);
        pwdView = (SixPwdView) findViewById(R.id.pay_pwd_again);
        // No input listener is set until field e1 of pwdView loses focus, so the complete button
        // cannot be enabled before then. Each later loss of focus sets the same listener again.
        pwdView.findViewById(R.id.e1).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    pwdView.setListener(pwdListener);
                }
            }
        });
    }

    private SixPwdView.PwdInputListener pwdListener = new SixPwdView.PwdInputListener() {
        @Override
        public void onPwdComplete(String pwd) {
            inputPwd = pwd;
            // equals is called on the non-null entry, so a null firstPwd simply counts as a
            // mismatch.
            if (inputPwd.equals(firstPwd)) {
                completeBtn.setEnabled(true);
                completeBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_enable));
            } else {
                Toast.makeText(context, "两次输入密码不一致", Toast.LENGTH_LONG).show();
                //延时500毫秒后返回设置支付密码页面
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The original intent is reused, so its payPwdExtra extra is sent
                                // back to SetPayPwdActivity too.
                                intent.setClass(ConfirmPayPwdActivity.this, SetPayPwdActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                    }
                }).start();
            }
        }

        @Override
        public void onPwdIncomplete(String pwd) {
            //输入密码被删除，不完整
            completeBtn.setEnabled(false);
            completeBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.complete_pay_pwd:
                String finalPayPwd = inputPwd;
                submitPayPwd(finalPayPwd);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    public void submitPayPwd(final String payPwd) {
        // The password is sent as form parameter PayPwd with AppSource, Ver and Token headers. The
        // token is read from prefsHelper with an empty default.
        OkGo.<String>post(ApiUrls.initPayPwdUrl).
                tag("InitPayPwd").headers("AppSource", "Android")
                .headers("Ver", getVersionName()).headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, "")).params("PayPwd", payPwd)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(tag, "s is " + s);
                        // The response body is parsed into InitPayPwd, and only its code and msg
                        // are used below.
                        InitPayPwd initPayPwd = gson.fromJson(s, InitPayPwd.class);
                        int code = initPayPwd.getCode();
                        String msg = initPayPwd.getMsg();
                        if (code == 0) {
                            Toast.makeText(context, "支付密码设置成功", Toast.LENGTH_LONG).show();
                            fetchUserInfo(false);
                            //保存初始化支付密码标志
                            prefsHelper.putInt(PreferenceStore.KEY_STATUS, 1);
                            // Only the result of MyApplication.payPwdHash is stored, not the plain
                            // password. KEY_STATUS and KEY_EXIST_PAY_PWD are both set to 1.
                            prefsHelper.putString(PreferenceStore.KEY_PAY_PWD, MyApplication.payPwdHash(payPwd));
                            prefsHelper.putInt(PreferenceStore.KEY_EXIST_PAY_PWD, 1);
                            // KEY_FORM picks the next screen. For example, 100 opens
                            // PerformanceActivityTwo and 101 opens ConfirmAnOrderActivity.
                            // Anything else, including the default 0, opens FirstPageActivity with
                            // isMineExtra false.
                            int form = prefsHelper.getInt(PreferenceStore.KEY_FORM, 0);
                            if (form == 100) {
                                intent.setClass(context, PerformanceActivityTwo.class);
                            } else if (form == 101) {
                                intent.setClass(context, ConfirmAnOrderActivity.class);
                            } else {
                                intent.setClass(context, FirstPageActivity.class);
                                intent.putExtra(FirstPageActivity.isMineExtra,false);
                            }
                            startActivity(intent);
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            // When LoginActivity is already on top nothing more is done, which
                            // avoids opening a second login screen.
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            // This local intent shadows the field. NEW_TASK combined with
                            // CLEAR_TASK removes every existing activity in the task before the
                            // login screen shows.
                            Intent intent = new Intent(ConfirmPayPwdActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            // Any other code shows the server's msg and closes this screen.
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            finish();
                        }
                    }
                });
    }


}
