/*
 * Shows the splash layout, then after a two-second delay decides where to go. A first or upgraded
 * launch goes straight to GuideActivity. A missing token or missing stored credentials goes to
 * LoginRegisterActivity. Otherwise the activity logs in again with the stored mobile number and
 * password. onResume schedules the check, and onPause cancels it together with any pending login
 * request and the loading dialog, so leaving within the delay stops navigation.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.AppVersionManager;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.UserPwdBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public class SplashActivity extends BaseActivity {

    private Gson gson;
    private Intent intent;
    private Context context;
    private String token;
    private Dialog loadingDialog;
    private String logTag = "SplashActivity";
    /**
     * Created on the main thread during construction, so the delayed check runs on the UI thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 判断是否是第一次开启应用
        boolean isFirstOpen = AppVersionManager.getInstance().isFirstOrUpgradeOpen();
        // 如果是第一次启动，则先进入功能引导页
        if (isFirstOpen) {
            Intent intent = new Intent(this, GuideActivity.class);
            startActivity(intent);
            finish();
            // Returning here skips the layout and field setup, which a finishing activity does not
            // need.
            return;
        }
        setContentView(R.layout.activity_splash);
        MyApplication.getInstance().addActivity(this);
        setTranslucentStatusBar();
        context = this;
        gson = new Gson();
        intent = new Intent();
        DebugLog.reset();
    }

    @Override
    protected void onResume() {
        super.onResume();
        DebugLog.debug(logTag, "onResume();");
        // Every resume schedules a fresh check, so coming back to this screen repeats the whole
        // decision.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkLoginState();
            }
        }, 2000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A null token removes every pending callback, which cancels the delayed check. cancelTag
        // stops a login request sent with the same tag string.
        handler.removeCallbacksAndMessages(null);
        OkGo.getInstance().cancelTag("SplashActivity");
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    private void checkLoginState() {
        if (prefsHelper == null) {
            intent.setClass(this, LoginRegisterActivity.class);
            startActivity(intent);
        } else {
            token = prefsHelper.getString(PreferenceStore.KEY_TOKEN, "");
            // An empty token is treated as logged out.
            if (token.equals("")) {
                intent.setClass(this, LoginRegisterActivity.class);
                startActivity(intent);
            } else {
                String phoneNum = prefsHelper.getString(PreferenceStore.KEY_MOBILE, "");
                String userPwd = prefsHelper.getString(PreferenceStore.KEY_LOGIN_PWD, "");
                loginWithCredentials(phoneNum, userPwd);
            }
        }
    }

    public void loginWithCredentials(String phoneNum, String loginPwd) {
        // If either stored credential is empty, the user goes to the login page without any
        // network call.
        if (phoneNum.equals("") || loginPwd.equals("")) {
            intent.setClass(this, LoginRegisterActivity.class);
            startActivity(intent);
        } else {
            loadingDialog = DialogUtils.showLoadingDialog(this, getString(R.string.logining));
            DebugLog.debug(logTag, "getUserNamePwd()");
            OkGo.post(ApiUrls.pcLoginUrl)
                    .tag("SplashActivity")
                    .headers("AppSource", "Android")
                    .headers("Ver", getVersionName())
                    .headers("Token", token)
                    .params("MobileNumber", phoneNum)
                    .params("LoginPwd", loginPwd)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (loadingDialog != null) loadingDialog.dismiss();
                            // A reply code of 0 moves on to fetchUserInfo(true); any other code
                            // sends the user to the login page.
                            int code = gson.fromJson(s, UserPwdBean.class).getCode();
                            if (code == 0) {
                                // 请求个人信息
                                fetchUserInfo(true);
                            } else { // 失败
                                // 跳转到登录页面
                                intent.setClass(context, LoginRegisterActivity.class);
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            if (loadingDialog != null) loadingDialog.dismiss();
                            Toast.makeText(context, getString(R.string.check_internet_tips), Toast.LENGTH_LONG).show();
                            // 跳转到登录页面
                            intent.setClass(context, LoginRegisterActivity.class);
                            startActivity(intent);
                        }
                    });
        }
    }
}
