/*
 * Drives the phone-and-password login screen. onCreate wires the views and prefills the last saved
 * mobile number. The shared TextWatcher keeps the login button enabled only while both fields are
 * filled and the password has at least 6 characters, and onClick dispatches the button taps. A
 * login tap copies the three inputs into fields, shows a loading dialog and calls login(), which
 * posts them to the login URL with the stored token. The reply then either saves the credentials
 * and calls fetchUserInfo, redirects to LoginRegisterActivity, or reveals the image-code row and
 * calls loadAuthCode to fetch a fresh Base64 picture.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.GetImageCodeBean;
import com.lorsatix.pay.jiaofeitong.bean.UserPwdBean;
import com.lorsatix.pay.jiaofeitong.help.MaxLengthWatcher;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private String TAG = "LoginActivity";
    private Gson gson19;
    private Dialog loadingDialog;

    /**
     * Copies of the three inputs taken in onClick just before login() runs; the request params and
     * the phone check in the callback read these, not the live fields.
     */
    private String phone;
    private String password;
    private String authCode;
    /**
     * Static, so each onCreate replaces these shared references with the newest instance's views.
     */
    public static EditText phoneEdit;
    public static EditText passwordEdit;
    private ImageButton phoneClearButton;
    private ImageButton passwordStateButton;
    private Button loginButton;
    private Button registerButton;
    private Button findPasswordButton;
    private Bitmap hidePassBitmap;
    private Bitmap showPassBitmap;
    private Intent loginIntent;
    private TextView versionText;
    private LinearLayout authCodeLayout;
    private ImageView authCodeImage;
    private EditText authCodeEdit;
    /**
     * Copies taken when a request carrying an image code is sent; on result code 0 the callback
     * stores these, not the live fields, as the mobile number and password.
     */
    private String phoneSubmit;
    private String passwordSubmit;
    /**
     * The same kind of copies for the request sent without an image code.
     */
    private String phoneTemp;
    private String passwordTemp;
    /**
     * Starts false (masked) and is flipped by the eye button after each switch of the
     * transformation.
     */
    private boolean passwordVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.login_activity);
        MyApplication.getInstance().addActivity(this);  //用它来存储页面的跳转
        loginIntent = new Intent();
        hidePassBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hide_pass);
        showPassBitmap =  BitmapFactory.decodeResource(getResources(), R.drawable.show_pass);
        phoneEdit = (EditText)findViewById(R.id.phone);
        // The same watcher goes on both phone and password, so an edit to either field
        // re-evaluates the login button state.
        phoneEdit.addTextChangedListener(passwordWatcher);
        passwordEdit = (EditText)findViewById(R.id.password);
        passwordEdit.addTextChangedListener(passwordWatcher);
        authCodeLayout = (LinearLayout)findViewById(R.id.auth_code_linear);
        authCodeEdit = (EditText)findViewById(R.id.auth_code);
        // Passes a limit of 8 to MaxLengthWatcher for the image-code input.
        authCodeEdit.addTextChangedListener(new MaxLengthWatcher(8,authCodeEdit));
        authCodeImage = (ImageView)findViewById(R.id.auth_code_img);
        authCodeImage.setOnClickListener(this);
        loginButton = (Button)findViewById(R.id.login);
        loginButton.setOnClickListener(this);
        registerButton = (Button)findViewById(R.id.register);
        registerButton.setOnClickListener(this);
        findPasswordButton = (Button)findViewById(R.id.findPassword);
        findPasswordButton.setOnClickListener(this);
        phoneClearButton = (ImageButton)findViewById(R.id.phone_btn);
        phoneClearButton.setOnClickListener(this);
        passwordStateButton = (ImageButton)findViewById(R.id.password_state);
        passwordStateButton.setOnClickListener(this);
        versionText = (TextView)findViewById(R.id.banben_tv);
        // A non-empty stored description is appended in parentheses: with description "test" the
        // label reads "<version>(test)". An empty value shows the bare version string.
        String desc=prefsHelper.getString(PreferenceStore.KEY_DESC,"");
        if(!"".equals(desc)){
            versionText.setText(getVersionName() + "(" + desc + ")");
        }else{
            versionText.setText(getVersionName());
        }
        initStatusBar2();
        gson19 = new Gson();
        // Prefills the number saved by the last successful login and puts the cursor at its end;
        // an empty stored value leaves the field blank.
        String number = prefsHelper.getString(PreferenceStore.KEY_MOBILE, "");
        if (number.length() > 0) {
            phoneEdit.setText(number);
            phoneEdit.setSelection(phoneEdit.getText().length());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.login:
                // The inputs are read before the dialog opens, so login() and its callbacks work
                // with the values as of the tap.
                phone = phoneEdit.getText().toString();
                password = passwordEdit.getText().toString();
                authCode = authCodeEdit.getText().toString();
                // Kept in a field because login() and its async callbacks are the ones that
                // dismiss it.
                loadingDialog = DialogUtils.showLoadingDialog(this, "登录中...");
                login();
                break;
            case R.id.register:
                loginIntent.setClass(this, Register2Activity.class);
                startActivity(loginIntent);
                break;
            case R.id.password_state:
                // Switches between plain and masked display and swaps the icon to match; changing
                // the transformation moves the cursor, so it is put back at the end afterwards.
                if(!passwordVisible){
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordStateButton.setImageBitmap(showPassBitmap);
                }else{
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordStateButton.setImageBitmap(hidePassBitmap);
                }
                passwordVisible=!passwordVisible;
                passwordEdit.setSelection(passwordEdit.length());
                break;
            case R.id.phone_btn:
                phoneEdit.setText("");
                break;
            case R.id.findPassword:
                // Only a non-empty number that passes MyApplication.isValidPhone opens the reset
                // screen, with the number sent in the "findnumber" extra; other input only shows a
                // toast.
                String findnumber = phoneEdit.getText().toString();
                if (findnumber.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "请填写手机号", Toast.LENGTH_SHORT).show();
                } else if (MyApplication.isValidPhone(findnumber)) {
                    loginIntent.setClass(this, ResetLoginPasswordForgetActivity.class);
                    loginIntent.putExtra(ResetLoginPasswordForgetActivity.EXTRA_PASSWORD_TYPE,
                            ResetLoginPasswordForgetActivity.TYPE_FIND_PASSWORD);
                    loginIntent.putExtra("findnumber", findnumber);
                    startActivity(loginIntent);
                } else {
                    Toast.makeText(getApplicationContext(), "手机号码格式不对", Toast.LENGTH_SHORT).show();
                }
                break;
            // Tapping the code image asks for a new image code.
            case R.id.auth_code_img:
                loadAuthCode();
                break;
            default:
                break;
        }
    }

    private TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // The button is disabled when either field is empty or the password is shorter than 6
        // characters. For example, a filled phone with password "12345" stays disabled and
        // "123456" enables it. The length of the phone number is not checked here.
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            String phoneString = phoneEdit.getText().toString();
            String passwordString = passwordEdit.getText().toString();
            if (phoneString.isEmpty() || passwordString.isEmpty()) {
                loginButton.setEnabled(false);
                loginButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));
            } else {
                if (passwordString.length() < 6) {
                    loginButton.setEnabled(false);
                    loginButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));
                } else {
                    loginButton.setEnabled(true);
                    loginButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_enable));
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Sends the login request using the phone, password, authCode and loadingDialog fields that
     * onClick filled just before.
     */
    public void login() {
        // Once the image-code row is visible, an empty code stops here and closes the dialog
        // without sending any request.
        if(authCodeLayout.getVisibility()==View.VISIBLE&&authCodeEdit.getText().toString().isEmpty()){
                Toast.makeText(getApplicationContext(),"验证码不能为空,请重新输入",Toast.LENGTH_SHORT).show();
                DialogUtils.dismissDialog(loadingDialog);//dialog消失
        }else {
            //换了手机号则清除保存的历史记录
            if(!phoneEdit.getText().toString().equals(prefsHelper.getString(PreferenceStore.KEY_MOBILE, ""))){
                prefsHelper.remove(PreferenceStore.KEY_MOBILE_RECHARGE_HISTORY);
            }
            // A non-empty code selects the first request, which sends it as Code. An empty code
            // sends Code as "" and handles one extra result, 9012.
            if (authCode.length()>0){
                phoneSubmit= phoneEdit.getText().toString();
                passwordSubmit= passwordEdit.getText().toString();
                // Tagged with this activity; sends the app source, the version label and the token
                // stored under KEY_TOKEN as headers.
                OkGo.<String>post(ApiUrls.pcLoginUrl).tag(this)
                        .headers("AppSource", "Android")
                        .headers("Ver", getVersionName())
                        .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                        .params("MobileNumber",phone)
                        .params("LoginPwd",password)
                        .params("Code",authCode)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                // The phone format check runs on the parsed reply before the
                                // result code is looked at, so an invalid number only shows a
                                // toast whatever the server answered.
                                UserPwdBean userPwd = gson19.fromJson(s, UserPwdBean.class);
                                int code = userPwd.getCode();
                                DebugLog.info("login", s);
                                if (!MyApplication.isValidPhone(phone)) {
                                    Toast.makeText(getApplicationContext(), "手机号格式不对,请重新输入", Toast.LENGTH_SHORT).show();
                                    DialogUtils.dismissDialog(loadingDialog);
                                } else {
                                    if (code == 0) {
                                        userPwd.getData();
                                        //记住登录的用户名和密码
                                        prefsHelper.putString(PreferenceStore.KEY_MOBILE, phoneSubmit);
                                        prefsHelper.putString(PreferenceStore.KEY_LOGIN_PWD, passwordSubmit);
                                        // On code 0 the submitted number and password are stored,
                                        // fetchUserInfo(true) carries on the flow, and dbUtils
                                        // updates the saved password for that mobile.
                                        fetchUserInfo(true);
                                        dbUtils.updateLoginPwdByMobile2(phoneSubmit,passwordSubmit);
                                    } else if (code == 9001 || code == 9002 || code == 9001 || code == 9002 || code == 9004) {
                                        DialogUtils.dismissDialog(loadingDialog);
                                        if (isActivityOnTop(LoginActivity.this.appContext, LoginRegisterActivity.class.getSimpleName())) {
                                            return;
                                        }
                                        Toast.makeText(getApplicationContext(), "登录过期,请重新登录", Toast.LENGTH_SHORT).show();
                                        loginIntent.setClass(LoginActivity.this, LoginRegisterActivity.class);
                                        startActivity(loginIntent);
                                    } else if (code == 9007) {
                                        // Code 9007 and any other non-zero code reveal the code
                                        // row, load a fresh image and show the server message.
                                        // Later taps then take the path that sends the code.
                                        authCodeLayout.setVisibility(View.VISIBLE);
                                        loadAuthCode();
                                        Toast.makeText(getApplicationContext(), userPwd.getMsg(), Toast.LENGTH_SHORT).show();
                                        DialogUtils.dismissDialog(loadingDialog);
                                    } else {
                                        authCodeLayout.setVisibility(View.VISIBLE);
                                        loadAuthCode();
                                        Toast.makeText(getApplicationContext(), userPwd.getMsg(), Toast.LENGTH_SHORT).show();
                                        DialogUtils.dismissDialog(loadingDialog);
                                    }
                                    // Closes the dialog after whichever branch ran, including the
                                    // success branch.
                                    DialogUtils.dismissDialog(loadingDialog);
                                }
                            }
                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                Toast.makeText(getApplicationContext(), getString(R.string.check_internet_tips), Toast.LENGTH_LONG).show();
                                DialogUtils.dismissDialog(loadingDialog);
                            }
                        });
            }else{
                // Copies used on success in the request without a code.
                phoneTemp= phoneEdit.getText().toString();
                passwordTemp= passwordEdit.getText().toString();
                OkGo.<String>post(ApiUrls.pcLoginUrl).tag(this)
                        .headers("AppSource", "Android")
                        .headers("Ver", getVersionName())
                        .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                        .params("MobileNumber",phone)
                        .params("LoginPwd",password)
                        .params("Code","")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                UserPwdBean userPwd = gson19.fromJson(s, UserPwdBean.class);
                                int code = userPwd.getCode();
                                DebugLog.info("login", s);
                                if (!MyApplication.isValidPhone(phone)) {
                                    Toast.makeText(getApplicationContext(), "手机号格式不对,请重新输入", Toast.LENGTH_SHORT).show();
                                    DialogUtils.dismissDialog(loadingDialog);
                                } else if (code == 0) {
                                    userPwd.getData();
                                    //记住登录的用户名和密码
                                    prefsHelper.putString(PreferenceStore.KEY_MOBILE, phoneTemp);
                                    prefsHelper.putString(PreferenceStore.KEY_LOGIN_PWD, passwordTemp);
                                    fetchUserInfo(true);
                                    dbUtils.updateLoginPwdByMobile2(phoneTemp,passwordTemp);
                                    // Unlike the first request, this success branch closes the
                                    // dialog itself.
                                    DialogUtils.dismissDialog(loadingDialog);
                                }  else if (code == 9001 || code == 9002 || code == 9001 || code == 9002 || code == 9004) {
                                    DialogUtils.dismissDialog(loadingDialog);
                                    if (isActivityOnTop(LoginActivity.this.appContext, LoginRegisterActivity.class.getSimpleName())) {
                                        return;
                                    }
                                    Toast.makeText(getApplicationContext(), "登录过期,请重新登录", Toast.LENGTH_SHORT).show();
                                    loginIntent.setClass(LoginActivity.this, LoginRegisterActivity.class);
                                    startActivity(loginIntent);
                                }else if (code == 9007) {
                                    authCodeLayout.setVisibility(View.VISIBLE);
                                    loadAuthCode();
                                    Toast.makeText(getApplicationContext(), userPwd.getMsg(), Toast.LENGTH_SHORT).show();
                                    DialogUtils.dismissDialog(loadingDialog);
                                }else if (code == 9012) {
                                    authCodeLayout.setVisibility(View.VISIBLE);
                                    loadAuthCode();
                                    DebugLog.info("TAGLOGIN",userPwd.getMsg());
                                    Toast.makeText(getApplicationContext(), "密码必须必须在6-20范围之间,请重新输入", Toast.LENGTH_SHORT).show();
                                    DialogUtils.dismissDialog(loadingDialog);
                                } else {
                                    authCodeLayout.setVisibility(View.VISIBLE);
                                    loadAuthCode();
                                    Toast.makeText(getApplicationContext(), userPwd.getMsg(), Toast.LENGTH_SHORT).show();
                                    DialogUtils.dismissDialog(loadingDialog);
                                }
                            }
                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                Toast.makeText(getApplicationContext(), getString(R.string.check_internet_tips), Toast.LENGTH_LONG).show();
                                DialogUtils.dismissDialog(loadingDialog);
                            }
                        });
            }
        }
    }

    /**
     * Fetches a new image code with the same headers as login. On code 0 it decodes the Base64
     * image into the code view; otherwise it shows the message with "Image" appended. No onError
     * is overridden here.
     */
    public void loadAuthCode(){
        OkGo.<String>post(ApiUrls.pcGetImageCodeUrl).tag(this)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .execute(new StringCallback() {
                    // Holds the reply message so the toast in the failure branch can show it.
                    private String message;
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        GetImageCodeBean imageCode = gson19.fromJson(s, GetImageCodeBean.class);
                        message = imageCode.getMsg();
                        if(imageCode.getCode() == 0) {
                            String imgBase64 = imageCode.getData().getImgBase64();
                           Bitmap bitmap = decodeBase64Image(imgBase64);
                            authCodeImage.setImageBitmap(bitmap);
                        } else {
                            Toast.makeText(getApplicationContext(), message+"Image", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Any exception, such as malformed Base64, is printed and yields null. BitmapFactory also
     * returns null for bytes that are not an image, and setting a null bitmap clears the
     * ImageView.
     */
    public Bitmap decodeBase64Image(String imageCodeString) {
        Bitmap bitmap = null;
        try {
            byte[] bytes = Base64.decode(imageCodeString, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public String getVersionName() {
        String version = "";
        try {
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            version = getString(R.string.version_name) + pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

}
