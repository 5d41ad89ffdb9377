/*
 * Second step of resetting the pay password: it shows the stored mobile number with its middle
 * characters masked and collects a new six-digit password. The password view gets its listener
 * only when its first box loses focus. Once all digits are in, the listener checks the entry with
 * isSimplePassword and compares it with the old password that arrived as the "oldPayPwd" extra. A
 * passing entry is added as "PAY_PWD" to the same intent that started this activity, so the
 * earlier extras travel on to ResetPayPasswordNewPwdAgainActivity.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.help.SixPwdView;

/**
 * 重置支付密码，第二步，设置新密码
 */

public class ResetPayPasswordNewPwdActivity extends BaseActivity implements View.OnClickListener {

    private RadioButton backButton;
    private TextView titleView;

    private SixPwdView newPwdView;
    private TextView accountView;
    private Intent intent;
    private Context context;
    private String logTag = "ResetPayPasswordNewPwd";

    private String account;
    /**
     * Null or empty when the launching intent carried no oldPayPwd extra; onComplete then skips
     * the same-as-old comparison.
     */
    private String oldPayPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pay_password_new_pwd);
        MyApplication.getInstance().addActivity(this);
        intent = getIntent();
        oldPayPwd = intent.getStringExtra("oldPayPwd");
        context = ResetPayPasswordNewPwdActivity.this;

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
        // 用户名
        account = prefsHelper.getString(PreferenceStore.KEY_MOBILE, "");
        accountView = (TextView) findViewById(R.id.acount_tv);
        // Only accounts longer than six characters are masked; shorter or empty ones leave the
        // view's layout text in place. Indices 3 to 6 become '*', so 12345678901 shows as
        // 123****8901 and the seven-character 1234567 as 123****.
        if (!TextUtils.isEmpty(account) && account.length() > 6) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < account.length(); i++) {
                char c = account.charAt(i);
                if (i >= 3 && i <= 6) {
                    builder.append('*');
                } else {
                    builder.append(c);
                }
            }
            accountView.setText(builder.toString());
        }
        // 新密码
        newPwdView = (SixPwdView) findViewById(R.id.new_pay_pwd);
        newPwdView.findViewById(R.id.e1).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                DebugLog.debug(logTag, "onFocusChange(); b is " + b);
                if (!b) {
                    // The listener is attached here rather than in initViews, and again each time
                    // the first box loses focus, because every outcome in onComplete sets it back
                    // to null.
                    newPwdView.setListener(inputListener);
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

    //验证密码
    private SixPwdView.PwdInputListener inputListener = new SixPwdView.PwdInputListener() {
        @Override
        public void onComplete(String pwd) {
            //false 表示不是简单密码
            if (!isSimplePassword(pwd)) {
                DebugLog.info(logTag, "-");
                Toast.makeText(context, "支付密码格式不正确,请重新输入", Toast.LENGTH_SHORT).show();
                newPwdView.clearPwd();
                newPwdView.setListener(null);
                newPwdView.resetInput();
            } else {
                DebugLog.info(logTag, "+");

                //旧密码存在，且不为空
                if (oldPayPwd != null && !oldPayPwd.isEmpty() && oldPayPwd.length() != 0) {
                    // An entry equal to the verified old password is rejected the same way as a
                    // bad format.
                    if (oldPayPwd.equals(pwd)) {
                        Toast.makeText(context, "新密码与旧密码一致，请重新输入", Toast.LENGTH_SHORT).show();
                        newPwdView.clearPwd();
                        newPwdView.setListener(null);
                        newPwdView.resetInput();
                    } else {
                        // The listener is removed before moving on and comes back only through the
                        // focus handler.
                        newPwdView.setListener(null);
                        newPwdView.resetInput();
                        // The next screen reads PAY_PWD as the first entry to confirm against.
                        intent.putExtra("PAY_PWD", pwd);
                        intent.setClass(context, ResetPayPasswordNewPwdAgainActivity.class);
                        startActivity(intent);
                    }
                } else {
                    // With no old password to compare against, a valid entry goes straight to the
                    // confirmation step.
                    newPwdView.setListener(null);
                    newPwdView.resetInput();
                    intent.putExtra("PAY_PWD", pwd);
                    intent.setClass(context, ResetPayPasswordNewPwdAgainActivity.class);
                    startActivity(intent);
                }

            }
        }

        @Override
        public void onIncomplete(String pwd) {

        }
    };

}
