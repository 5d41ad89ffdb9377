/*
 * Checks the user's current login password with the server before a login password reset
 * continues. The next-step button is enabled only while the password field holds text, and a tap
 * posts that text with app source, version and stored token headers. On code 0 the returned
 * TmpAuth is saved and the launching intent is redirected to ResetLoginPasswordNewPwdActivity,
 * carrying its extras onward. Codes 9001, 9002 and 9004 clear the task and open LoginActivity
 * unless it is already on top, and any other code shows the server message. An icon toggles the
 * field between masked and plain text.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.ValidatePwdBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

public class ResetLoginPasswordRememberActivity extends BaseActivity implements
		View.OnClickListener {
	private RadioButton backButton;
	private TextView titleView;
	private Button nextStepButton;
	private EditText passwordEdit;
	private ImageView passwordStateView;
	private Bitmap hidePassBitmap;
	private Bitmap showPassBitmap;
	/**
	 * Starts false to match the masked field; onClick flips it after each toggle so the next tap
	 * takes the other branch.
	 */
	private boolean passwordVisible = false;

	private Gson gson;

	private Context context;

	/**
	 * Holds the intent that started this screen, reused in submitOldPassword so any extras it
	 * carries pass to the next screen.
	 */
	private Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reset_login_password_remember);
		MyApplication.getInstance().addActivity(this);
		intent = getIntent();
		gson = new Gson();
		context = this;
		initStatusBar2();
		initTitleBar();
		initPasswordViews();
	}

	private void initTitleBar() {
		backButton = (RadioButton) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(R.string.reset_login_password);
	}

	private void initPasswordViews() {
		passwordStateView = (ImageView) findViewById(R.id.password_state);
		passwordStateView.setOnClickListener(this);

		// Both icons are decoded once here and only swapped in onClick, not reloaded on each tap.
		hidePassBitmap = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.hide_pass);
		showPassBitmap = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.show_pass);

		nextStepButton = (Button) findViewById(R.id.next_step);
		nextStepButton.setOnClickListener(this);

		passwordEdit = (EditText) findViewById(R.id.login_pwd_et);
		passwordEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// An empty field disables the button and gives it the disabled background, so a
				// tap cannot reach submitOldPassword with nothing typed. Any single character
				// re-enables it.
				if (s.toString().isEmpty()) {
					nextStepButton.setEnabled(false);
					nextStepButton.setBackgroundDrawable(getResources()
							.getDrawable(R.drawable.button_disable));
				} else {
					nextStepButton.setEnabled(true);
					nextStepButton.setBackgroundDrawable(getResources()
							.getDrawable(R.drawable.button_enable));
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.next_step:
			submitOldPassword();
			break;
		case R.id.back:
			finish();
			break;
		case R.id.password_state:
			if (!passwordVisible) {
				// 设置EditText文本为可见的
				passwordEdit
						.setTransformationMethod(HideReturnsTransformationMethod
								.getInstance());
				passwordStateView.setImageBitmap(showPassBitmap);
			} else {
				// 设置EditText文本为隐藏的
				passwordEdit.setTransformationMethod(
						PasswordTransformationMethod.getInstance());
				passwordStateView.setImageBitmap(hidePassBitmap);
			}
			passwordVisible = !passwordVisible;
			// Moves the cursor after the last character after the transformation change, e.g. to
			// index 8 for an 8-character password.
			passwordEdit.setSelection(passwordEdit.getText().length());
			break;
		}
	}

	/**
	 * 验证用户输入的老密码的合法性
	 */
	public void submitOldPassword() {
		// Nothing is checked locally: whatever was typed, which the watcher guarantees is
		// non-empty, is sent as OldPwd.
		String oldPwd = passwordEdit.getText().toString();
		PostRequest request = OkGo.post(
				ApiUrls.validateOldPwdUrl).tag(this);
		// The headers identify the client and carry the stored token, or an empty string when none
		// is saved.
		request.headers("AppSource", "Android");
		request.headers("Ver", getVersionName());
		request.headers("Token",
				prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""));
		request.params("OldPwd", oldPwd, new boolean[0]).execute(
				new StringCallback() {
					@Override
					public void onSuccess(String s, Call call, Response response) {
						ValidatePwdBean vb = gson.fromJson(s,
								ValidatePwdBean.class);
						int code = vb.getCode();
						if (code == 0) {
							// Stores the TmpAuth from the response under KEY_TMP_AUTH before
							// moving on, replacing any earlier value.
							String tmpAuth = vb.getData().getTmpAuth();
							prefsHelper.putString(PreferenceStore.KEY_TMP_AUTH,
									tmpAuth);
							intent.setClass(
									ResetLoginPasswordRememberActivity.this,
									ResetLoginPasswordNewPwdActivity.class);
							startActivity(intent);
						} else if (code == 9001 || code == 9002 || code == 9004) {
							// 判断是否运行在顶部的是否是 LoginActivity,如果还没有运行在顶部的就跳转到登录页面。如果正在顶部就不跳转
							if (!isActivityOnTop(context,
									LoginActivity.class.getSimpleName())) {
								Toast.makeText(getApplicationContext(),
										vb.getMsg(), Toast.LENGTH_SHORT).show();
								// This local intent shadows the field. NEW_TASK with CLEAR_TASK
								// removes every activity in the task, so Back cannot return here.
								// When LoginActivity is already on top, neither the toast nor the
								// jump happens.
								Intent intent = new Intent(
										ResetLoginPasswordRememberActivity.this,
										LoginActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
										| Intent.FLAG_ACTIVITY_CLEAR_TASK);
								startActivity(intent);
							}
						} else {
							Toast.makeText(getApplicationContext(),
									vb.getMsg(), Toast.LENGTH_SHORT).show();
						}
					}
				});
	}
}
