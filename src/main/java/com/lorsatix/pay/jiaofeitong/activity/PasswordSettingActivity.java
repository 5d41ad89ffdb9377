/*
 * Password settings menu with a login-password row and a pay-password row. onCreate reads three
 * stored flags (user status, ID-card status, whether a pay password exists), and those flags
 * decide whether the pay-password row shows and what tapping it does. The login row always opens
 * ResetLoginPasswordActivity. The flags are read only once in onCreate, so changes made on other
 * screens are not picked up until the activity is recreated.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;

/**
 * Desc 密码设置页
 */

public class PasswordSettingActivity extends BaseActivity implements View.OnClickListener {
    private String tag = "PasswordSetting";

    private RadioButton backBtn;
    private TextView titleTv;
    private LinearLayout payPwdLayout;
    private LinearLayout loginPwdLayout;

    private int userStatus;
    private int idCardStatus;
    private int payPwdStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_setting);

        MyApplication.getInstance().addActivity(this);

        // Missing statuses default to -1, and a missing pay-password flag defaults to 0, which the
        // click handler treats as no pay password.
        userStatus = prefsHelper.getInt(PreferenceStore.KEY_STATUS, -1);
        idCardStatus = prefsHelper.getInt(PreferenceStore.KEY_ID_CARD_STATUS, -1);
        payPwdStatus = prefsHelper.getInt(PreferenceStore.KEY_EXIST_PAY_PWD, 0);

        initStatusBar2();

        initTitleBar();

        initLayoutViews();

        DebugLog.info(tag, "userStatus = " + userStatus + "; idCardStatus = " + idCardStatus);
    }

    private void initTitleBar() {

        backBtn = (RadioButton) findViewById(R.id.back);
        backBtn.setOnClickListener(this);

        titleTv = (TextView) findViewById(R.id.title);
        titleTv.setText(R.string.password_setting);
    }

    private void initLayoutViews() {
        // 支付密码设置
        payPwdLayout = (LinearLayout) findViewById(R.id.pay_pwd_linear);
        // The row is made visible only for user status 1; for other values it keeps whatever
        // visibility the layout gives it.
        if (userStatus == 1) {
            payPwdLayout.setVisibility(View.VISIBLE);
        }
        // The listener is attached whether or not the row is visible.
        payPwdLayout.setOnClickListener(this);

        // 登录密码设置
        loginPwdLayout = (LinearLayout) findViewById(R.id.login_pwd_linear);
        loginPwdLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.login_pwd_linear:
                Intent forgetPwdIntent = new Intent(PasswordSettingActivity.this, ResetLoginPasswordActivity.class);
                startActivity(forgetPwdIntent);

                break;

            case R.id.pay_pwd_linear:
                // User status 0 goes through verification: ID-card status 0 asks for identity, 1
                // asks for a bank card, and any other value, such as the -1 default, does nothing.
                if (userStatus == 0) {
                    if (idCardStatus == 0) {
                        showVerifyIdentityDialog();
                    } else if (idCardStatus == 1) {
                        showVerifyBankcardDialog();
                    }
                } else {
                    if (payPwdStatus == 0) {
                        showSetPayPwdDialog();
                    } else {
                        Intent resetPayPwdIntent = new Intent(PasswordSettingActivity.this, ResetPayPasswordActivity.class);
                        startActivity(resetPayPwdIntent);
                    }
                }

                break;
        }
    }


}
