/*
 * Screen that renames one home: it shows the current name from the launching intent in an edit box
 * and posts the edited name to the server when save is tapped. On success the new name goes back
 * to the caller under xinHomeName and the screen closes. Login-related codes send the user to the
 * login screen, and any other code only shows the server message.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.EditHomeBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 修改家庭名称页面
 */

public class ModifyHomeNameActivity extends BaseActivity implements View.OnClickListener {

	private EditText homeNameEdit;
	private Intent intent;

	/**
	 * Read from the intent in onCreate before initViews copies it into the edit box.
	 */
	private String oldHomeName;
	private String newHomeName;
	private String homeId;

	private TextView titleView;

	private RadioButton backButton;

	private Button saveButton;

    private Gson gson25;
	
	private Dialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_home_name);

		MyApplication.getInstance().addActivity(this);

		intent = getIntent();
		oldHomeName = intent.getStringExtra("myHomeName");
		homeId = intent.getStringExtra("getHomeID");

		gson25 = new Gson();


		// Must run after oldHomeName is read, because it puts that name into the edit box; run
		// earlier, the box would start empty.
		initViews();
		initStatusBar2();
	}

	/**
	 * 初始化各控件
	 */
	public void initViews() {
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(R.string.modify_home_name);

		backButton = (RadioButton) findViewById(R.id.back);
		backButton.setOnClickListener(this);

		saveButton = (Button) findViewById(R.id.save_home_name);
		saveButton.setOnClickListener(this);

		homeNameEdit = (EditText) findViewById(R.id.family_manage_homename_et);
		homeNameEdit.setText(oldHomeName);

		// Puts the cursor after the last character so typing appends to the current name.
		homeNameEdit.setSelection(homeNameEdit.getText().length());

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.back:
				finish();

				break;
			case R.id.save_home_name:
				saveHomeName();
				break;
            default:
                break;
		}

	}

	/**
	 * 保存新的家庭名称
	 */
	public void saveHomeName() {
		//获得EditText中的字符串
		newHomeName = homeNameEdit.getText().toString();

		// A new dialog object is made for each save, and only this request's callback closes it.
		loadingDialog = DialogUtils.createLoadingDialog(this, "加载中");
		PostRequest postRequest = OkGo.post(ApiUrls.editHomeUrl)
					.tag(this)
					.headers("AppSource", "Android")
					.headers("Ver", getVersionName())
					.headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
					.params("HomeID", homeId)
					.params("MyHomeName", newHomeName);

			// The reply arrives asynchronously. newHomeName was fixed above, so edits made in the
			// box after the tap do not change what is returned on success.
			postRequest.execute(new StringCallback() {

				// Holds the server message of the latest reply so each branch below can show it.
				private String msg;

				@Override
				public void onSuccess(String s, Call call, Response response) {

					EditHomeBean editHomeBean = gson25.fromJson(s, EditHomeBean.class);
					msg = editHomeBean.getMsg();
					int resultCode = editHomeBean.getCode();

					if (resultCode == 0) {

						intent.setClass(ModifyHomeNameActivity.this, ManageFamilyActivity.class);
						intent.putExtra("xinHomeName", newHomeName);
						// The reused launching intent carries the new name back; setResult comes
						// before finish so the caller receives it.
						setResult(Activity.RESULT_OK, intent);

						finish();
						Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();

					} else if (resultCode == 9001 || resultCode == 9002 || resultCode == 9004) {
						// For codes 9001, 9002 or 9004 the login screen is started in a new
						// cleared task unless it is already on top.
						boolean topOfLogin = isActivityOnTop(appContext, LoginActivity.class.getSimpleName());
						if (topOfLogin) {
							return;
						}
						Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
						Intent intent = new Intent(ModifyHomeNameActivity.this, LoginActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(intent);
					} else {
						Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
					}
					DialogUtils.closeDialog(loadingDialog);
				}
			});
	}
}
