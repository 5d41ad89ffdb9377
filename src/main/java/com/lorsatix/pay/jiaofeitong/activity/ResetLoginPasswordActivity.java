/*
 * Lets the user pick between changing the login password from memory or recovering it, and shows
 * the stored mobile number partly masked. onCreate reads the mobile, account status and ID-card
 * status from prefsHelper, then builds the title bar and account view. onClick routes the "forget"
 * button by the two statuses either to a dialog or to ResetLoginPasswordForgetActivity in reset
 * mode. It routes the "remember" button to ResetLoginPasswordRememberActivity.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;

/**
 * 重置登录密码
 *
 */
public class ResetLoginPasswordActivity extends BaseActivity implements
        View.OnClickListener {
    private RadioButton backButton;
    private TextView titleView;

    /**
     * Created once and reused for every launch, so each setClass and putExtra overwrites the
     * previous target and the same extra key.
     */
    private Intent intent;
    
    private String account;
    private TextView accountTextView;
    private Button forgetButton;
    private Button rememberButton;
    
    /**
     * Read from KEY_STATUS, -1 when the key is absent. Any value other than 0, including -1, sends
     * the forget button straight to ResetLoginPasswordForgetActivity.
     */
    private int accountType;
    /**
     * Consulted only when accountType is 0. Values other than 0 or 1, including the -1 default,
     * make the forget button do nothing.
     */
    private int resetType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_login_password);
        account = prefsHelper.getString(PreferenceStore.KEY_MOBILE, "");
        intent = new Intent();
        MyApplication.getInstance().addActivity(this);
        accountType = prefsHelper.getInt(PreferenceStore.KEY_STATUS, -1);
        resetType = prefsHelper.getInt(PreferenceStore.KEY_ID_CARD_STATUS, -1);
        initStatusBar2();
        initTitleBar();
        initAccountView();
    }

    private void initTitleBar() {
        backButton = (RadioButton) findViewById(R.id.back);
        backButton.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(R.string.reset_login_password);
    }

    private void initAccountView() {
        accountTextView = (TextView) findViewById(R.id.acount_tv);
        forgetButton = (Button) findViewById(R.id.forget);
        forgetButton.setOnClickListener(this);
        rememberButton = (Button) findViewById(R.id.remember);
        rememberButton.setOnClickListener(this);
        
        // Only numbers of seven or more characters are shown, with positions 3 to 6 replaced by
        // '*': 12345678901 becomes 123****8901. Shorter or empty values leave the layout's text
        // unchanged.
        if (!TextUtils.isEmpty(account) && account.length() > 6) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < account.length(); i++) {
                char ch = account.charAt(i);
                if (i >= 3 && i <= 6) {
                    sb.append('*');
                } else {
                    sb.append(ch);
                }
            }
            accountTextView.setText("你是否记得账号" + sb.toString());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.forget:
            	if(accountType==0){
            		if(resetType==0){
            			showVerifyIdentityDialog();
            		} else if(resetType==1){
            			showVerifyBankcardDialog();
            		}
            	} else {  	
            		intent.setClass(this, ResetLoginPasswordForgetActivity.class);
            		intent.putExtra(ResetLoginPasswordForgetActivity.EXTRA_PASSWORD_TYPE,
            				ResetLoginPasswordForgetActivity.TYPE_RESET_PASSWORD);
            		startActivity(intent);
            	}
                
                break;
            case R.id.remember:
            	intent.setClass(this, ResetLoginPasswordRememberActivity.class);
        		intent.putExtra(ResetLoginPasswordForgetActivity.EXTRA_PASSWORD_TYPE,
        				ResetLoginPasswordForgetActivity.TYPE_REMEMBER_PASSWORD);
        		startActivity(intent);
                break;
        }
    }
    
}
