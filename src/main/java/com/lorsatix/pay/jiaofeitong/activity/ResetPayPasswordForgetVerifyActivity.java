/*
 * Checks an identity value typed by the user with the server, continuing a forgotten pay password
 * reset after the SMS step. The request carries the TmpAuth stored by the previous screen, a
 * ValidateType fixed in onCreate, and the typed text. On code 0 the response's TmpAuth replaces
 * the stored one and the launching intent moves on to ResetPayPasswordNewPwdActivity. Codes 9001,
 * 9002 and 9004 send the user to LoginActivity in a cleared task unless it is already on top.
 * Other codes log the response and show the server message.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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
import com.lorsatix.pay.jiaofeitong.bean.VerifyBankCardBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

public class ResetPayPasswordForgetVerifyActivity extends BaseActivity
		implements View.OnClickListener {
	private RadioButton backButton;
	private TextView titleView;
	/**
	 * Set to IdentityId in onCreate and never changed in this class, so every request sends that
	 * ValidateType.
	 */
	private String identityType;
	private Gson gson;
	private TextView verifyIdentityView;
	private Button nextStepButton;
	private EditText cardIdEdit;
	private Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reset_pay_password_forget_verify);
		MyApplication.getInstance().addActivity(this);
		intent = getIntent();
		gson = new Gson();
		identityType = "IdentityId";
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
		verifyIdentityView = (TextView) findViewById(R.id.verify_identity_tv);
		cardIdEdit = (EditText) findViewById(R.id.card_id);
		cardIdEdit.addTextChangedListener(cardIdWatcher);
		nextStepButton = (Button) findViewById(R.id.next_step);
		nextStepButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.next_step:
			submitVerify();
			break;
		case R.id.back:
			finish();
			break;
		}
	}

	/**
	 * 验证银行卡或者身份证号
	 */
	public void submitVerify() {
		String cardId = cardIdEdit.getText().toString();
		PostRequest request = OkGo.post(
				ApiUrls.validateBankCardOrIdentityUrl).tag(this);
		request.headers("AppSource", "Android");
		request.headers("Ver", getVersionName());
		request.headers("Token",
				prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""));
		// TmpAuth falls back to an empty string when nothing is stored under KEY_TMP_AUTH. The
		// stored value is the one saved by ResetPayPasswordForgetActivity, and it is overwritten
		// on success below.
		request.params("TmpAuth",
				prefsHelper.getString(PreferenceStore.KEY_TMP_AUTH, ""),
				new boolean[0]).params("ValidateType", identityType,
				new boolean[0]).params("ValidateValue", cardId, new boolean[0])
				.execute(new StringCallback() {
					@Override
					public void onSuccess(String s, Call call, Response response) {
						VerifyBankCardBean vb = gson.fromJson(s,
								VerifyBankCardBean.class);
						int code = vb.getCode();
						if (code == 0) {
							// Overwrites the earlier TmpAuth, so the new-password screen reads the
							// one issued by this check rather than the one from the SMS step.
							prefsHelper.putString(PreferenceStore.KEY_TMP_AUTH,
									vb.getData().getTmpAuth());
							intent.setClass(
									ResetPayPasswordForgetVerifyActivity.this,
									ResetPayPasswordNewPwdActivity.class);
							// The launching intent is reused, so any extras it carries reach
							// ResetPayPasswordNewPwdActivity.
							startActivity(intent);
						} else if (code == 9001 || code == 9002 || code == 9004) {
							// 判断是否运行在顶部的是否是 LoginActivity,如果还没有运行在顶部的就跳转到登录页面。如果正在顶部就不跳转
							if (!isActivityOnTop(appContext,
									LoginActivity.class.getSimpleName())) {
								String msg = vb.getMsg();
								Toast.makeText(getApplicationContext(), msg,
										Toast.LENGTH_SHORT).show();
								Intent intent = new Intent(
										ResetPayPasswordForgetVerifyActivity.this,
										LoginActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
										| Intent.FLAG_ACTIVITY_CLEAR_TASK);
								startActivity(intent);
							}
						} else {
							String msg = vb.getMsg();
							// The raw response is logged before the toast, only for codes other
							// than 0, 9001, 9002 and 9004.
							DebugLog.info("LoginPasswordForget", s);
							Toast.makeText(getApplicationContext(), msg,
									Toast.LENGTH_SHORT).show();
						}
					}
				});
	}

	/**
	 * Enables next step only while the field holds at least one character, so submitVerify is not
	 * reached by a tap with an empty ValidateValue.
	 */
	private TextWatcher cardIdWatcher = new TextWatcher() {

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
