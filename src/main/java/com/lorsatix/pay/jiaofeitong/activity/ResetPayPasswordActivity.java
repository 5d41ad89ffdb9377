/*
 * Entry screen for a pay password reset. It shows the stored mobile number partly masked and
 * offers two buttons, which lead to ResetPayPasswordForgetActivity or
 * ResetPayPasswordRememberActivity. The forget path reuses one intent field created in onCreate,
 * while the remember path builds a fresh intent on each tap.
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

public class ResetPayPasswordActivity extends BaseActivity implements
		View.OnClickListener {
	private RadioButton backButton;
	private TextView titleView;
	private TextView accountView;
	private Button forgetButton;
	private String accountNumber;
	private Button rememberButton;
	private Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reset_pay_password);
		MyApplication.getInstance().addActivity(this);
		// Starts empty, so the forget screen receives no extras; only its target class is set
		// before each forget tap.
		intent = new Intent();
		initStatusBar2();
		initTitleBar();
		initAccountViews();
	}

	private void initTitleBar() {
		backButton = (RadioButton) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(R.string.reset_pay_password);
	}

	private void initAccountViews() {
		accountNumber = prefsHelper.getString(PreferenceStore.KEY_MOBILE,
				"");
		accountView = (TextView) findViewById(R.id.acount_tv);
		// Positions 3 to 6 are masked only when the number is longer than 6 characters, e.g.
		// 12345678901 becomes 123****8901 and 1234567 becomes 123****. Empty or shorter numbers
		// leave the layout's text in place.
		if (!TextUtils.isEmpty(accountNumber) && accountNumber.length() > 6) {
			StringBuilder temp = new StringBuilder();
			for (int i = 0; i < accountNumber.length(); i++) {
				char c = accountNumber.charAt(i);
				if (i >= 3 && i <= 6) {
					temp.append('*');
				} else {
					temp.append(c);
				}
			}
			accountView.setText("你是否记得账号" + temp.toString());
		}
		forgetButton = (Button) findViewById(R.id.forget);
		forgetButton.setOnClickListener(this);
		rememberButton = (Button) findViewById(R.id.remember);
		rememberButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.forget:
			intent.setClass(ResetPayPasswordActivity.this,
					ResetPayPasswordForgetActivity.class);
			startActivity(intent);
			break;
		case R.id.remember:
			startActivity(new Intent(ResetPayPasswordActivity.this,
					ResetPayPasswordRememberActivity.class));
			break;
		}
	}
}
