/*
 * Shows the About screen: a title bar whose back control closes the activity, the app version
 * line, the stored company description and, for certain accounts, a service address row. All text
 * comes from preferences written elsewhere and is read once while onCreate builds the views.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;

import me.codeboy.android.aligntextview.AlignTextView;

public class AbountActivity extends BaseActivity implements View.OnClickListener {

	private RadioButton backButton;
	private TextView titleView;
	private LinearLayout serviceLinear;
	private TextView serviceTerminalView;
	private TextView appVersionView;
	private AlignTextView companyDesView;

	/**
	 * Read once when the activity object is constructed, before onCreate; a missing key gives "",
	 * which matches none of the numbers checked below.
	 */
	private String currentMobile = BaseActivity.prefsHelper.getString(PreferenceStore.KEY_MOBILE, "");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_abount);
		MyApplication.getInstance().addActivity(this);
		initStatusBar2();
		initViews();
	}

	private void initViews() {
		backButton = (RadioButton) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(R.string.abount);

		appVersionView = (TextView) findViewById(R.id.app_version);

		// Shown in parentheses after the version, so an absent description leaves "()".
		String versionDesc = prefsHelper.getString(PreferenceStore.KEY_DESC, "");
		// Debuggable builds also append a fixed build-time string.
		if (MyApplication.isDebuggable()) {
			appVersionView.setText(getVersionName() + "(" + versionDesc + ") 2018-04-28 17:57:55");
		} else {
			appVersionView.setText(getVersionName() + "(" + versionDesc + ")");
		}

		companyDesView = (AlignTextView) findViewById(R.id.company_des);
		// The leading full-width spaces indent the paragraph's first line.
		companyDesView.setText("　　" + prefsHelper.getString(PreferenceStore.KEY_ABOUT_US, ""));

		serviceLinear = (LinearLayout) findViewById(R.id.service_linear);
		serviceTerminalView = (TextView) findViewById(R.id.service_teminal);

		// The service row keeps its layout visibility unless the stored mobile equals one of these
		// three numbers; each match shows it with the same address.
		if (currentMobile.equals("13800000001")) {
			serviceLinear.setVisibility(View.VISIBLE);
			serviceTerminalView.setText("https://api.service.example/");
		}
        if (currentMobile.equals("13800000002")) {
            serviceLinear.setVisibility(View.VISIBLE);
            serviceTerminalView.setText("https://api.service.example/");
        }
        if (currentMobile.equals("13800000003")) {
            serviceLinear.setVisibility(View.VISIBLE);
            serviceTerminalView.setText("https://api.service.example/");
        }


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

	/**
	 * 获取当前客户端版本信息
	 */
	@Override
	public String getVersionName() {
		// Takes versionName from the package manager and prefixes the version_name string, so
		// "1.2" becomes that label followed by "1.2"; any exception logs the trace and returns "".
		String versionName = "";
		try {
			String pkName = getPackageName();
			versionName = getPackageManager().getPackageInfo(pkName, 0).versionName;
			versionName = getString(R.string.version_name) + versionName;
		} catch (Exception e) {
			e.printStackTrace();
			versionName = "";
		}
		return versionName;
	}
}
