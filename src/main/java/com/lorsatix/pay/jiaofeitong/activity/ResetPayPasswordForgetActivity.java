/*
 * Sends an SMS verification code to the stored mobile number and checks the code the user enters,
 * as a step in resetting a forgotten pay password. The resend TimeButton triggers sendVerifyCode.
 * The next-step button, enabled only while the code field is non-empty, triggers submitVerifyCode.
 * Both requests post the same MobileNumber, CodeType and CodeMsg values with the same headers. On
 * success the returned TmpAuth is stored and the launching intent is forwarded to
 * ResetPayPasswordForgetVerifyActivity, which sends that TmpAuth back in its own request.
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

public class ResetPayPasswordForgetActivity extends BaseActivity implements
		View.OnClickListener {
	private RadioButton backButton;
	private TextView titleView;
	/**
	 * Read once in initViews. Both requests send the number unmasked, while accountView shows only
	 * the masked form.
	 */
	private String mobileNumber;
	private TextView accountView;
	private Button nextStepButton;
	private EditText verifyCodeEdit;
	private Gson gson;
	private Intent intent;

	private TimeButton resendButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_reset_pay_password_forget);
		MyApplication.getInstance().addActivity(this);

		resendButton = (TimeButton) findViewById(R.id.resend);
		resendButton.onCreate(savedInstanceState);
		// setLenght receives 60 * 1000L = 60000. The label given to setTextBefore is passed again
		// to resumeTimer in sendVerifyCode.
		resendButton.setTextAfter("秒后重新获取").setTextBefore("获取验证码")
				.setLenght(60 * 1000L);
		resendButton.setOnClickListener(this);
		intent = getIntent();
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
		mobileNumber = prefsHelper.getString(PreferenceStore.KEY_MOBILE,
				"");
		accountView = (TextView) findViewById(R.id.acount_number);
		// Same rule as the entry screen: positions 3 to 6 become '*', so 12345678901 shows as
		// 123****8901. Numbers of 6 characters or fewer leave accountView's layout text as it is.
		if (!TextUtils.isEmpty(mobileNumber) && mobileNumber.length() > 6) {
			StringBuilder temp = new StringBuilder();
			for (int i = 0; i < mobileNumber.length(); i++) {
				char c = mobileNumber.charAt(i);
				if (i >= 3 && i <= 6) {
					temp.append('*');
				} else {
					temp.append(c);
				}
			}
			accountView.setText(temp.toString());
		}
		verifyCodeEdit = (EditText) findViewById(R.id.verify_code_et);
		verifyCodeEdit.addTextChangedListener(verifyCodeWatcher);
		nextStepButton = (Button) findViewById(R.id.next_step);
		nextStepButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.next_step:
			submitVerifyCode();
			break;
		case R.id.back:
			finish();
			break;
		case R.id.resend:
			sendVerifyCode();
			break;
		}
	}

	public void sendVerifyCode() {
		PostRequest request = OkGo.post(
				ApiUrls.editPwdSmsCodeUrl).tag(this);
		request.headers("AppSource", "Android");
		request.headers("Ver", getVersionName());
		request.headers("Token",
				prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""));
		// CodeType 4 and CodeMsg 4.0 are also sent in submitVerifyCode. Changing them here alone
		// would make the two requests send different values.
		request.params("MobileNumber", mobileNumber, new boolean[0])
				.params("CodeType", 4, new boolean[0])
				.params("CodeMsg", 4.0, new boolean[0])
				.execute(new StringCallback() {
					@Override
					public void onSuccess(String s, Call call, Response response) {
						GetEditPwdBean ge = gson.fromJson(s,
								GetEditPwdBean.class);
						int code = ge.getCode();
						// Success only logs the raw response; nothing on screen changes in this
						// branch.
						if (code == 0) {
							DebugLog.info("ResetLoginPassword", s);
						} else if (code == 9001 || code == 9002
								|| code == 9004) {
							// 判断是否运行在顶部的是否是 LoginActivity,如果还没有运行在顶部的就跳转到登录页面。如果正在顶部就不跳转
							if (!isActivityOnTop(appContext,
									LoginActivity.class.getSimpleName())) {
								Toast.makeText(getApplicationContext(),
										ge.getMsg(), Toast.LENGTH_LONG).show();
								Intent intent = new Intent(
										ResetPayPasswordForgetActivity.this,
										LoginActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
										| Intent.FLAG_ACTIVITY_CLEAR_TASK);
								startActivity(intent);
							}
						} else {
							// resumeTimer is called only for other failure codes, with the same
							// label as setTextBefore. The 9001/9002/9004 branch leaves the button
							// untouched.
							resendButton.resumeTimer("获取验证码");
							Toast.makeText(getApplicationContext(),
									ge.getMsg(), Toast.LENGTH_LONG).show();
						}
					}
				});
	}

	public void submitVerifyCode() {
		// The typed text is sent as ValidateCode. Inside the callback, the name code is redeclared
		// for the response code.
		String code = verifyCodeEdit.getText().toString();
		PostRequest request = OkGo.post(
				ApiUrls.validateEditPwdSmsCodeUrl).tag(this);
		request.headers("AppSource", "Android");
		request.headers("Ver", getVersionName());
		request.headers("Token",
				prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""));
		request.params("MobileNumber", mobileNumber, new boolean[0])
				.params("CodeType", 4, new boolean[0])
				.params("CodeMsg", 4.0, new boolean[0])
				.params("ValidateCode", code, new boolean[0])
				.execute(new StringCallback() {
					@Override
					public void onSuccess(String s, Call call, Response response) {
						ReseLoginPWDBean lpb = gson.fromJson(s,
								ReseLoginPWDBean.class);
						int code = lpb.getCode();
						if (code == 0) {
							// Saves the TmpAuth under KEY_TMP_AUTH.
							// ResetPayPasswordForgetVerifyActivity later reads it back and sends
							// it as its TmpAuth parameter.
							String tmpAuth = lpb.getData().getTmpAuth();
							prefsHelper.putString(PreferenceStore.KEY_TMP_AUTH,
									tmpAuth);
							// intent is the one that launched this screen, so its extras travel
							// on.
							intent.setClass(
									ResetPayPasswordForgetActivity.this,
									ResetPayPasswordForgetVerifyActivity.class);
							startActivity(intent);
						} else if (code == 9001 || code == 9002 || code == 9004) {
							// 判断是否运行在顶部的是否是 LoginActivity,如果还没有运行在顶部的就跳转到登录页面。如果正在顶部就不跳转
							if (!isActivityOnTop(appContext,
									LoginActivity.class.getSimpleName())) {
								Toast.makeText(getApplicationContext(),
										lpb.getMsg(), Toast.LENGTH_SHORT).show();
								// NEW_TASK plus CLEAR_TASK empties the task before LoginActivity
								// starts. When LoginActivity is already on top, nothing happens,
								// not even a toast.
								Intent intent = new Intent(
										ResetPayPasswordForgetActivity.this,
										LoginActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
										| Intent.FLAG_ACTIVITY_CLEAR_TASK);
								startActivity(intent);
							}
						} else {
							Toast.makeText(getApplicationContext(),
									lpb.getMsg(), Toast.LENGTH_SHORT).show();
						}
					}
				});
	}

	/**
	 * Keeps the next-step button disabled, with the disabled background, whenever the code field
	 * is empty, e.g. after the user deletes the last digit.
	 */
	private TextWatcher verifyCodeWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (s.toString().isEmpty()) {
				nextStepButton.setEnabled(false);
				nextStepButton.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.button_disable));
			} else {
				nextStepButton.setEnabled(true);
				nextStepButton.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.button_enable));
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};
}
