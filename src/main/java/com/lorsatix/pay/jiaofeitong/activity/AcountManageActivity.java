/*
 * Account management screen: shows the identity verification status and routes taps to the account
 * switcher, an identity screen or settings. onCreate reads the two stored status values through
 * getVerifyStatusText before building views, and those same fields later decide where the
 * verification row leads, so label and navigation agree. One Intent object is reused for every
 * navigation, with only its target class changed.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;

public class AcountManageActivity extends BaseActivity implements View.OnClickListener {

	private RadioButton backButton;
	private TextView titleView;
	private LinearLayout accountManageLinear;
	private LinearLayout authenticationLinear;

	private TextView verifyStatusView;
	private String verifyStatusText;
	private int realNameStatus;
	private int idCardStatus;
	/**
	 * Reused by every onClick branch; setClass replaces the previous target before each start.
	 */
	private Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_acount_manage);
		MyApplication.getInstance().addActivity(this);
		intent = new Intent();
		initStatusBar2();
		initTitleBar();
		// Must run before initViews, which shows this text, and before any click, since it also
		// fills realNameStatus and idCardStatus.
		verifyStatusText = getVerifyStatusText();
		initViews();
	}

	private void initTitleBar() {
		backButton = (RadioButton) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(R.string.manage_acount);
	}

	private void initViews() {
		accountManageLinear = (LinearLayout) findViewById(R.id.acount_manage_linear);
		accountManageLinear.setOnClickListener(this);

		authenticationLinear = (LinearLayout) findViewById(R.id.authentication_linear);
		authenticationLinear.setOnClickListener(this);

		verifyStatusView = (TextView) findViewById(R.id.verify_status);

		verifyStatusView.setText(verifyStatusText);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.acount_manage_linear:
			intent.setClass(this, AcountSwitchActivity.class);
			startActivity(intent);
			break;
		case R.id.authentication_linear:
			// Mirrors getVerifyStatusText: status 0 with ID card status 0 opens the authentication
			// form; 0 with 1, or any nonzero status, opens the info screen. Status 0 with any
			// other ID card value starts nothing.
			if (realNameStatus == 0) {
				if (idCardStatus == 0) {
					intent.setClass(this, IdentityAuthenticationActivity.class);
					startActivity(intent);
				} else if (idCardStatus == 1) {
					intent.setClass(this, IdentityInfoActivity.class);
					startActivity(intent);
				}
			} else {
				intent.setClass(this, IdentityInfoActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.back:
			// Back starts SettingActivity rather than finishing this screen.
			intent.setClass(this, SettingActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * Missing keys read as -1. Example: status -1 takes the else branch and yields
	 * already_real_name; status 0 with ID card status 2 matches no branch and returns "".
	 */
	private String getVerifyStatusText() {
		String verifyStatusText = "";

		// 实名认证
		realNameStatus = prefsHelper.getInt(PreferenceStore.KEY_STATUS, -1);

		idCardStatus = prefsHelper.getInt(PreferenceStore.KEY_ID_CARD_STATUS, -1);

		if (realNameStatus == 0) {
			if (idCardStatus == 0) {
				verifyStatusText = getString(R.string.no_verify);
			} else if (idCardStatus == 1) {
				verifyStatusText = getString(R.string.already_verify);
			}
		} else {
			verifyStatusText = getString(R.string.already_real_name);
		}

		return verifyStatusText;
	}
}
