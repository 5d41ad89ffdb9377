/*
 * Takes a new login password twice and posts it, with the stored Token and TmpAuth, to
 * editLogPassWordUrl. The passwordType extra chooses one of three flows (find, reset, remember),
 * and it also decides which account is shown masked in the tip. The shared text watcher enables
 * save only when both fields have text, and the save click requires the two entries to match
 * exactly. Every flow stores the new password locally on code 0, then differs in its next step.
 * Find also stores findnumber as the mobile, updates dbUtils and opens login. Reset opens
 * PasswordSettingActivity, and remember shows a confirmation dialog that restarts at login. Codes
 * 9001, 9002 and 9004 send the user to login in a cleared task.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Context;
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
import com.lorsatix.pay.jiaofeitong.bean.ModificationPwdBean;
import com.lorsatix.pay.jiaofeitong.view.CommonDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 设置新登录密码页面
 */

public class ResetLoginPasswordNewPwdActivity extends BaseActivity implements View.OnClickListener {

    private Intent intent;
    private RadioButton backButton;
    private TextView titleView;
    private Button saveButton;
    private TextView accountTipView;
    private EditText newPwdEdit;
    private EditText confirmPwdEdit;
    private String userId;
    private Gson gson36;
    /**
     * Chosen in initInputs from passwordType; the masked tip shows it, and the reset and remember
     * flows store it as the mobile on success.
     */
    private String account;
    private String passwordType;
    private String logTag = "ResetLoginPassword";
    /**
     * Value of the "findnumber" extra; it becomes the account in the find flow and is stored as
     * the mobile after a successful find.
     */
    private String findNumber;
    /**
     * Kept for the toasts raised inside the listeners and callbacks.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_login_password_new_pwd);
        MyApplication.getInstance().addActivity(this);
        // Holds the stored mobile read at creation.
        userId = prefsHelper.getString(PreferenceStore.KEY_MOBILE, "");
        gson36 = new Gson();

        intent = getIntent();
        passwordType = intent.getStringExtra(ResetLoginPasswordForgetActivity.EXTRA_PASSWORD_TYPE);
        findNumber = intent.getStringExtra("findnumber");
        passwordType = intent.getStringExtra(ResetLoginPasswordForgetActivity.EXTRA_PASSWORD_TYPE);
        // Logs the flow type that initInputs and onClick will branch on.
        DebugLog.info(logTag, "passwordType is " + passwordType);
        context = this;
        initStatusBar2();
        initTitle();
        // Runs after passwordType and findNumber are read, because account selection depends on
        // both.
        initInputs();
    }

    private void initTitle(){
        backButton = (RadioButton) findViewById(R.id.back);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title);
        // Shows the reset title whatever passwordType is.
        titleView.setText(R.string.reset_login_password);
    }

    private void initInputs(){
        saveButton = (Button) findViewById(R.id.save_login_pwd);
        saveButton.setOnClickListener(this);

        newPwdEdit = (EditText) findViewById(R.id.new_login_pwd);
        newPwdEdit.addTextChangedListener(inputWatcher);
        confirmPwdEdit = (EditText) findViewById(R.id.confirm_login_et);
        confirmPwdEdit.addTextChangedListener(inputWatcher);
        // When the confirm field gains focus, the first entry is passed to isValidPassword, and a
        // failing result shows password_easy_toast. This is only a warning: onClick does not check
        // it again before sending.
        confirmPwdEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    if(!isValidPassword(newPwdEdit.getText().toString())){
                        Toast.makeText(context, context.getString(R.string.password_easy_toast), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        accountTipView = (TextView) findViewById(R.id.acount_tv);
        // Find uses the number from the extra, while reset and remember use the stored mobile; any
        // other type leaves account null, so no tip is set.
        if (passwordType.equals(ResetLoginPasswordForgetActivity.TYPE_FIND_PASSWORD)){
            account = findNumber;
        } else if (passwordType.equals(ResetLoginPasswordForgetActivity.TYPE_RESET_PASSWORD)){
            account = prefsHelper.getString(PreferenceStore.KEY_MOBILE, "");
        } else if (passwordType.equals(ResetLoginPasswordForgetActivity.TYPE_REMEMBER_PASSWORD)){
            account = prefsHelper.getString(PreferenceStore.KEY_MOBILE, "");
        }
        if (!TextUtils.isEmpty(account)){
            // Zero-based positions 3 to 6 become '*', so "abcdefghij" shows as "abc****hij" and a
            // seven-character "abcdefg" as "abc****".
            if (account.length() > 6) {
                //账号第4到7位显示为*
                StringBuilder localStringBuilder = new StringBuilder();
                for (int i = 0; i < account.length(); i++) {
                    char ch = account.charAt(i);
                    if (i >= 3 && i <= 6) {
                        localStringBuilder.append('*');
                    } else {
                        localStringBuilder.append(ch);
                    }
                }
                // Accounts of six characters or fewer keep the tip text from the layout.
                accountTipView.setText("请为账号" + localStringBuilder.toString());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.save_login_pwd:
                // Matching is exact string equality; the save button is enabled only when both
                // fields are non-empty.
                if (newPwdEdit.getText().toString().equals(confirmPwdEdit.getText().toString())){ //两次输入密码一致

                    //如果密码类型是找回登录密码
                    if (passwordType.equals(ResetLoginPasswordForgetActivity.TYPE_FIND_PASSWORD)){
                        //发送修改登录密码的网络请求
                        modifyPasswordForFind();
                    }
                    //如果密码类型是重设登录密码
                    else if (passwordType.equals(ResetLoginPasswordForgetActivity.TYPE_RESET_PASSWORD)){
                        //发送修改登录密码的网络请求
                        modifyPasswordForReset();
                    }
                    else if (passwordType.equals(ResetLoginPasswordForgetActivity.TYPE_REMEMBER_PASSWORD)){
                        // Remember flow: on success, a dialog is shown instead of navigating at
                        // once.
                        modifyPasswordWithDialog();
                    }
                }
                else {
                    //提示用户：两次密码输入不一致，请重新输入
                    Toast.makeText(context, context.getString(R.string.password_toast), Toast.LENGTH_SHORT).show();
                }
            default:
                break;
        }
    }

    /**
     * Registered on both fields and reads both EditTexts rather than s, so typing in either field
     * re-checks the pair.
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both fields must hold at least one character before save is enabled.
            if (newPwdEdit.getText().toString().isEmpty() || confirmPwdEdit.getText().toString().isEmpty()){
                saveButton.setEnabled(false);
                saveButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));
            } else {
                saveButton.setEnabled(true);
                saveButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_enable));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    //找回密码的修改登录密码操作
    public void modifyPasswordForFind(){
        // The password is captured at click time, so the value saved on success is the one that
        // was sent, even if the fields change while the request runs.
        final String newPassword = newPwdEdit.getText().toString();

        (OkGo.post(ApiUrls.editLogPassWordUrl)
                .tag(this)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("PassWord", newPassword)
                .params("TmpAuth", prefsHelper.getString(PreferenceStore.KEY_TMP_AUTH, ""))
        )
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ModificationPwdBean modificationPwdBean = gson36.fromJson(s, ModificationPwdBean.class);
                        int code = modificationPwdBean.getCode();

                        if (code == 0) {
                            //修改成功,保存新的新的登录密码
                            DebugLog.info("TAGloginpwd1",s);
                            DebugLog.info("TAGloginpwd1",modificationPwdBean.getMsg());
                            // Stores the new password in preferences as entered, before the mobile
                            // and the database record are updated.
                            prefsHelper.putString(PreferenceStore.KEY_LOGIN_PWD, newPassword);
                            Toast.makeText(getApplicationContext(),modificationPwdBean.getMsg(),Toast.LENGTH_SHORT).show();
                            // Replaces the stored mobile with the number from the find flow, so
                            // later reads of KEY_MOBILE return that account.
                            prefsHelper.putString(PreferenceStore.KEY_MOBILE, findNumber);
                            // Passes that number and the new password to
                            // dbUtils.updateLoginPwdByMobile2.
                            dbUtils.updateLoginPwdByMobile2(findNumber, newPassword);
                            //修改密码成功,跳转到登录页面
                            intent.setClass(ResetLoginPasswordNewPwdActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            //跳转到登录页面，重新登录
                            Toast.makeText(getApplicationContext(),modificationPwdBean.getMsg(),Toast.LENGTH_SHORT).show();
                            // A local intent that shadows the field, flagged to clear the whole
                            // task before login opens.
                            Intent intent=new Intent(ResetLoginPasswordNewPwdActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            // Logs the raw body and the stored mobile for any unhandled code, then
                            // shows the server message.
                            DebugLog.info("TAGloginpwd",s);
                            DebugLog.info("TAGloginpwd", prefsHelper.getString(PreferenceStore.KEY_MOBILE, ""));
                            Toast.makeText(getApplicationContext(),modificationPwdBean.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //重置登录密码修改密码操作
    public void modifyPasswordForReset(){
        // Same request as the find flow; only the success branch differs.
        final String newPassword = newPwdEdit.getText().toString();

        (OkGo.post(ApiUrls.editLogPassWordUrl)
                .tag(this)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("PassWord", newPassword)
                .params("TmpAuth", prefsHelper.getString(PreferenceStore.KEY_TMP_AUTH, ""))
        )
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ModificationPwdBean modificationPwdBean = gson36.fromJson(s, ModificationPwdBean.class);
                        int code = modificationPwdBean.getCode();

                        if (code == 0) {
                            //修改成功
                            DebugLog.info("TAGloginpwd2",s);
                            DebugLog.info("TAGloginpwd2",modificationPwdBean.getMsg());
                            //保存新的新的登录密码
                            prefsHelper.putString(PreferenceStore.KEY_LOGIN_PWD, newPassword);
                            // Stores the masked account's full value as the mobile; in this flow
                            // it was read from KEY_MOBILE, so the stored value stays the same.
                            prefsHelper.putString(PreferenceStore.KEY_MOBILE, account);
                            //跳转到设置密码页面
                            intent.setClass(ResetLoginPasswordNewPwdActivity.this, PasswordSettingActivity.class);
                            startActivity(intent);
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            //跳转到登录页面，重新登录
                            Toast.makeText(getApplicationContext(),modificationPwdBean.getMsg(),Toast.LENGTH_SHORT).show();
                            Intent intent=new Intent(ResetLoginPasswordNewPwdActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            DebugLog.info("TAGloginpwd",s);
                            DebugLog.info("TAGloginpwd", prefsHelper.getString(PreferenceStore.KEY_MOBILE, ""));
                            Toast.makeText(getApplicationContext(),modificationPwdBean.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    public void modifyPasswordWithDialog(){
        // Sends the same request as the other two flows; the result is reported through a dialog
        // instead of a toast.
        final String newPassword = newPwdEdit.getText().toString();
        (OkGo.post(ApiUrls.editLogPassWordUrl)
                .tag(this)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("PassWord", newPassword)
                .params("TmpAuth", prefsHelper.getString(PreferenceStore.KEY_TMP_AUTH, ""))
        )
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ModificationPwdBean modificationPwdBean = gson36.fromJson(s, ModificationPwdBean.class);
                        int code = modificationPwdBean.getCode();
                        if (code == 0) {
                            //修改成功
                            //保存新的新的登录密码
                            DebugLog.info("TAGloginpwd3",s);
                            DebugLog.info("TAGloginpwd3",modificationPwdBean.getMsg());
                            prefsHelper.putString(PreferenceStore.KEY_LOGIN_PWD, newPassword);
                            // Writes the account back as the mobile before the dialog appears, so
                            // it is stored even if the dialog is never confirmed.
                            prefsHelper.putString(PreferenceStore.KEY_MOBILE, account);
                            //提示修改成功,确定后跳转到登录页面
                            new CommonDialog.Builder(ResetLoginPasswordNewPwdActivity.this).setMessage("修改密码成功,请重新登录")
                                    .setPositiveButton(getString(R.string.sure), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The field intent gets clear-task flags here, so
                                            // confirming the dialog empties the task and leaves
                                            // only the login screen.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            intent.setClass(ResetLoginPasswordNewPwdActivity.this, LoginActivity.class);
                                            startActivity(intent);
                                        }
                                    })
                                    .setPositiveButtonBg(context.getDrawable(R.drawable.common_dialog_one_button_selector))
                                    .show();
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            //跳转到登录页面，重新登录
                            Toast.makeText(getApplicationContext(),modificationPwdBean.getMsg(),Toast.LENGTH_SHORT).show();
                            // Same forced re-login path as the other flows, using a local intent
                            // that shadows the field.
                            Intent intent=new Intent(ResetLoginPasswordNewPwdActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            // Logs unhandled codes the same way as the other two flows and shows
                            // the server message.
                            DebugLog.info("TAGloginpwd",s);
                            DebugLog.info("TAGloginpwd", prefsHelper.getString(PreferenceStore.KEY_MOBILE, ""));
                            Toast.makeText(getApplicationContext(),modificationPwdBean.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
