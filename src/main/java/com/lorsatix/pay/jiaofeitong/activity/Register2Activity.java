/*
 * Runs a registration screen where the user enters a phone number, an SMS code, a password twice
 * and an invitation code, then submits. onCreate binds the views, sets up the countdown button and
 * wires the listeners. formWatcher re-checks all five inputs on every edit and turns registBtn on
 * only when all are non-empty, the password passes isValidPassword and both password fields match.
 * onClick dispatches taps by view id and sends either the code request or the registration request
 * through OkGo. When registration succeeds, the response data is written to prefsHelper and
 * fetchUserInfo(true) is called; the loading dialog opened before the request is dismissed in each
 * callback outcome.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.GetMobileVerificationCode;
import com.lorsatix.pay.jiaofeitong.bean.RegUser;
import com.lorsatix.pay.jiaofeitong.view.TimeButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

public class Register2Activity extends BaseActivity implements View.OnClickListener {

    private String tag = "Register2Activity";
    private ImageButton phoneClearBtn;
    @BindView(R.id.back)
    RadioButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.verification_et)
    EditText verificationEt;
    @BindView(R.id.verification_btn)
    TimeButton verificationBtn;
    @BindView(R.id.first_login_pwd)
    EditText firstLoginPwd;
    @BindView(R.id.first_pwd_state)
    ImageView firstPwdState;
    @BindView(R.id.confirm_login_pwd)
    EditText confirmLoginPwd;
    @BindView(R.id.confirm_pwd_state)
    ImageView confirmPwdState;
    @BindView(R.id.invitation_code)
    EditText invitationCode;
    @BindView(R.id.regist_btn)
    Button registBtn;
    @BindView(R.id.login_button)
    Button loginButton;
    private Intent launchIntent;
    /**
     * A single Gson instance, reused by both request callbacks to parse response bodies.
     */
    private Gson gson33;
    /**
     * Assigned in onClick just before registerUser is called, and dismissed by registerUser's
     * callbacks.
     */
    private Dialog loadingDialog;
    /**
     * Decoded once in onCreate and swapped into both eye icons by the visibility toggles:
     * showPassBitmap while the text is visible, hidePassBitmap while it is masked.
     */
    private Bitmap hidePassBitmap;
    private Bitmap showPassBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register2);

        MyApplication.getInstance().addActivity(this);
        // Must follow setContentView, because binding looks up views in the inflated layout; every
        // @BindView field is null before this call.
        ButterKnife.bind(this);

        phoneClearBtn = (ImageButton)this.findViewById(R.id.phone_btn);
        phoneClearBtn.setOnClickListener(this);

        verificationBtn = (TimeButton)findViewById(R.id.verification_btn);
        verificationBtn.onCreate(savedInstanceState);
        // The chained setters give the TimeButton its two label texts and a length of 1*60*1000 =
        // 60,000, the number of milliseconds in one minute.
        verificationBtn.setTextAfter("秒后重新获取").setTextBefore("获取验证码").setLenght(1*60*1000);
        verificationBtn.setOnClickListener(this);

        initStatusBar2();
        initTitleBar();
        // initListeners uses the bound fields, so it has to run after ButterKnife.bind.
        initListeners();

        gson33 = new Gson();
        launchIntent = getIntent();

        // Decoded once here, so the toggles reuse the bitmaps instead of decoding on every tap.
        hidePassBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hide_pass);
        showPassBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.show_pass);

    }

    /**
     * Shows the back control, which onClick handles by finishing this activity, and sets the title
     * text and colour.
     */
    private void initTitleBar() {
        back.setOnClickListener(this);
        back.setVisibility(View.VISIBLE);

        title.setText(getString(R.string.regist));
        title.setTextColor(getResources().getColor(R.color.text_checked));
    }

    /**
     * Attaches formWatcher to all five inputs, so any edit re-evaluates registBtn. The extra click
     * and focus listeners only show toasts and never change the button state.
     */
    private void initListeners(){
        phoneEt.addTextChangedListener(formWatcher);
        verificationEt.addTextChangedListener(formWatcher);

        invitationCode.addTextChangedListener(formWatcher);
        // Together with the focus listener below, the password mismatch toast appears both when
        // this field gains focus and when it is tapped.
        invitationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!firstLoginPwd.getText().toString().equals(confirmLoginPwd.getText().toString())){
                    Toast.makeText(Register2Activity.this, getString(R.string.inconsistent), Toast.LENGTH_LONG).show();
                }
            }
        });
        invitationCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Acts only when the field gains focus; losing focus does nothing.
                if(hasFocus){
                    if(!firstLoginPwd.getText().toString().equals(confirmLoginPwd.getText().toString())){
                        Toast.makeText(Register2Activity.this, getString(R.string.inconsistent), Toast.LENGTH_LONG).show();
                    }
                }

            }
        });

        firstLoginPwd.addTextChangedListener(formWatcher);
        confirmLoginPwd.addTextChangedListener(formWatcher);
        confirmLoginPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    // Checks only the first password when the confirm field gains focus, so the
                    // warning comes before the user types the repeat.
                    if (!isValidPassword(firstLoginPwd.getText().toString())) {
                        Toast.makeText(Register2Activity.this, getString(R.string.password_easy_toast), Toast.LENGTH_LONG).show();
                    }
                }

            }
        });

        registBtn.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        firstPwdState.setOnClickListener(this);
        confirmPwdState.setOnClickListener(this);

    }

    /**
     * Each flag tracks whether its password field currently shows plain text; false means the next
     * tap unmasks it, and each toggle tap flips one flag.
     */
    private boolean firstPwdVisible = false;
    private boolean confirmPwdVisible = false;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.verification_btn:
                // An invalid number only shows a toast and stores "time" under KEY_TIME. A valid
                // number stores "ss" under the same key and then sends the code request.
                if(!isValidPhone(phoneEt.getText().toString())){
                    Toast.makeText(this, R.string.invalidate_phone, Toast.LENGTH_LONG).show();
                    prefsHelper.putString(PreferenceStore.KEY_TIME, "time");
                }else{
                    prefsHelper.putString(PreferenceStore.KEY_TIME, "ss");
                    sendVerificationCode(phoneEt.getText().toString());
                }
                break;
            case R.id.regist_btn:
                // Uses exact string equality on the two password fields; on a mismatch it shows a
                // toast and sends nothing.
                if(firstLoginPwd.getText().toString().equals(confirmLoginPwd.getText().toString())){
                    // Opened before the request starts, so the registerUser callbacks always have
                    // a dialog to dismiss.
                    loadingDialog = DialogUtils.showLoadingDialog(this,getString(R.string.loading));
                    registerUser(phoneEt.getText().toString(), verificationEt.getText().toString(), firstLoginPwd.getText().toString(), invitationCode.getText().toString());

                    // These two writes happen as soon as the request is queued, before any
                    // response arrives, so they are stored whatever the outcome; a success writes
                    // the same number again.
                    getPrefsHelper().putString(PreferenceStore.KEY_ACCOUNT_NUMBER, phoneEt.getText().toString());
                    getPrefsHelper().putString(PreferenceStore.KEY_MOBILE, phoneEt.getText().toString());

                }else{
                    Toast.makeText(this, getString(R.string.inconsistent), Toast.LENGTH_LONG).show();
                }
               break;
            case R.id.login_button:
                Intent loginIntent = new Intent(this, LoginActivity.class);
                startActivity(loginIntent);
                break;
            case R.id.phone_btn:
                phoneEt.setText("");
                break;

            case R.id.first_pwd_state:
                // false means masked, so HideReturnsTransformationMethod is set to show the text
                // as typed. The else branch sets PasswordTransformationMethod to mask it again.
                if(firstPwdVisible == false) {
                    firstLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    firstPwdState.setImageBitmap(showPassBitmap);
                } else {
                    firstLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    firstPwdState.setImageBitmap(hidePassBitmap);
                }
                firstPwdVisible = !firstPwdVisible;
                // Puts the cursor back at the end of the text after the transformation method is
                // replaced.
                firstLoginPwd.setSelection(firstLoginPwd.length());

                // Same enable rule as formWatcher.afterTextChanged, run again on each toggle tap.
                // For example, with all fields filled and both passwords "abc12345", the button is
                // enabled if isValidPassword accepts that value, and one differing character
                // disables it.
                if (!phoneEt.getText().toString().isEmpty() && !verificationEt.getText().toString().isEmpty() && !invitationCode.getText().toString().isEmpty() && !firstLoginPwd.getText().toString().isEmpty()&&!confirmLoginPwd.getText().toString().isEmpty()&& isValidPassword(firstLoginPwd.getText().toString())){
                    if(firstLoginPwd.getText().toString().equals(confirmLoginPwd.getText().toString())&& isValidPassword(firstLoginPwd.getText().toString())){
                        registBtn.setEnabled(true);
                        registBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_enable));
                    }else{
                        registBtn.setEnabled(false);
                        registBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));

                    }

                }else{
                    registBtn.setEnabled(false);
                    registBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));

                }
                break;
            // Same toggle and the same enable rule as the first password, applied to the confirm
            // field and its own flag.
            case R.id.confirm_pwd_state:
                if(confirmPwdVisible == false) {
                    confirmLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    confirmPwdState.setImageBitmap(showPassBitmap);

                } else {
                    confirmLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    confirmPwdState.setImageBitmap(hidePassBitmap);

                }
                confirmPwdVisible = !confirmPwdVisible;
                confirmLoginPwd.setSelection(confirmLoginPwd.length());

                if (!phoneEt.getText().toString().isEmpty() && !verificationEt.getText().toString().isEmpty() && !invitationCode.getText().toString().isEmpty() && !firstLoginPwd.getText().toString().isEmpty()  &&!confirmLoginPwd.getText().toString().isEmpty()&& isValidPassword(firstLoginPwd.getText().toString())){
                    if(firstLoginPwd.getText().toString().equals(confirmLoginPwd.getText().toString())&& isValidPassword(firstLoginPwd.getText().toString())){
                        registBtn.setEnabled(true);
                        registBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_enable));
                    }else{
                        registBtn.setEnabled(false);
                        registBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));

                    }

                }else{
                    registBtn.setEnabled(false);
                    registBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));

                }

                break;

            default:break;
        }
    }

    /**
     * Shared by all five inputs. Whichever field changed, afterTextChanged reads every field
     * again, so it never uses the editable argument.
     */
    private TextWatcher formWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            DebugLog.info(tag, "charSequence length is " + s.length());

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The outer test needs all five fields non-empty and the first password accepted by
            // isValidPassword; the inner test adds exact equality of the two passwords. Any
            // failure leaves registBtn disabled with the button_disable background; for example,
            // an empty invitation code alone keeps it off.
            if (!phoneEt.getText().toString().isEmpty() && !verificationEt.getText().toString().isEmpty() && !invitationCode.getText().toString().isEmpty() && !firstLoginPwd.getText().toString().isEmpty()  &&!confirmLoginPwd.getText().toString().isEmpty()&& isValidPassword(firstLoginPwd.getText().toString())){
                if(firstLoginPwd.getText().toString().equals(confirmLoginPwd.getText().toString())&& isValidPassword(firstLoginPwd.getText().toString())){
                    registBtn.setEnabled(true);
                    registBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_enable));
                }else{
                    registBtn.setEnabled(false);
                    registBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));

                }

            }else{
                registBtn.setEnabled(false);
                registBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));

            }


        }
    };

    private TextWatcher partialFormWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Judges the two password fields alone. When both are non-empty but the password fails
            // isValidPassword, the button state is left as it was.
            if (!firstLoginPwd.getText().toString().isEmpty()&& !confirmLoginPwd.getText().toString().isEmpty()){
                if(isValidPassword(firstLoginPwd.getText().toString())){
                    registBtn.setEnabled(true);
                    registBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_enable));

                }
            }else{
                registBtn.setEnabled(false);
                registBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));

            }

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Decides from the phone, code and invitation fields only, overwriting whatever
            // onTextChanged set for the same edit.
            if (!phoneEt.getText().toString().isEmpty() && !verificationEt.getText().toString().isEmpty() && !invitationCode.getText().toString().isEmpty()){

                registBtn.setEnabled(true);
                registBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_enable));

            }else{
                registBtn.setEnabled(false);
                registBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));
            }

        }
    };

    /**
     * Posts the phone number to the code endpoint with the app-source, version and stored-token
     * headers. The TimeButton is reset through resumeTimer on any non-zero code outside the three
     * listed and on any transport error.
     */
    private void sendVerificationCode(final String mobile){
        DebugLog.debug(tag,"getMobileVerificationCode()");
        PostRequest request = OkGo.post(ApiUrls.getMobileVerificationCodeAltUrl);
        request.tag("GetMobileVerificationCode")
                .headers("AppSource","Android")
                .headers("Ver",getVersionName())
                .headers("Token",prefsHelper.getString(PreferenceStore.KEY_TOKEN,""))
                .params("MobileNumber",mobile)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        GetMobileVerificationCode fetch = gson33.fromJson(s, GetMobileVerificationCode.class);
                        int code = fetch.getCode();
                        String message = fetch.getMsg();

                        // Code 0 needs no further action here.
                        if(code == 0){
                        }else if(code == 9001 || code == 9002 || code == 9004){
                            if(isActivityOnTop(appContext, LoginActivity.class.getSimpleName())){
                                return;
                            }else{
                                Toast.makeText(Register2Activity.this, message, Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(Register2Activity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        }else{
                            // Other codes pass the button's original label to resumeTimer and show
                            // the server message.
                            verificationBtn.resumeTimer("获取验证码");
                            Toast.makeText(Register2Activity.this, message, Toast.LENGTH_SHORT).show();

                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        verificationBtn.resumeTimer("获取验证码");
                        Toast.makeText(Register2Activity.this, "获取验证码失败", Toast.LENGTH_SHORT).show();
                    }
                });



    }


    /**
     * In this document it is called only from onClick, after loadingDialog has been opened, and
     * each callback path dismisses that dialog.
     */
    public void registerUser(final String mobileNumber, String verificationCode, String loginPwd, String welcomeCode){

        // The password is logged as *** so its value never appears in this log line.
        DebugLog.info(tag, "registeUser(); mobileNumber is " + mobileNumber + "; verificationCode is " + verificationCode + "; loginPwd is ***; welcomeCode is " + welcomeCode);

        PostRequest request = OkGo.post(ApiUrls.regUserUrl);
        // Tagged with this activity, unlike the code request's string tag, and cached under the
        // key RegisteUser with CacheMode.DEFAULT.
        request.tag(this)
                .headers("AppSource","Android")
                .headers("Ver",getVersionName())
                .cacheKey("RegisteUser")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Token",prefsHelper.getString(PreferenceStore.KEY_TOKEN,""))
                .params("MobileNumber",mobileNumber)
                .params("MobileNumberCode",verificationCode)
                .params("LoginPassword",loginPwd)
                .params("WelcomeCode",welcomeCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        RegUser fetch = gson33.fromJson(s, RegUser.class);
                        int code = fetch.getCode();
                        String message = fetch.getMsg();
                        DebugLog.info(tag, "code is " + code + "; message is " + message + "; phoneNumber is " + mobileNumber);
                        if(code == 0){
                            // A newly registered account starts with a stored balance of 0.
                            prefsHelper.putInt(PreferenceStore.KEY_BALANCE, 0);

                            // mask the first character of the agent name
                            String agentName = fetch.getData().getAgentName();
                            StringBuilder sb = new StringBuilder();
                            // Only index 0 passes the test below, so the first character becomes
                            // '*'. For example, "abcd" becomes "*bcd", a one-character name
                            // becomes "*", and an empty name stays empty. getData() and the agent
                            // name must be non-null, or length() cannot be called.
                            for (int i=0;i < agentName.length();i++) {
                                char concatChar = agentName.charAt(i) ;
                                if(i>=0 && i < 1){
                                    concatChar = '*';
                                    sb.append(concatChar);
                                } else {
                                    sb.append(concatChar);
                                }
                                //sb是拼接好的新串
                            }
                            prefsHelper.putString(PreferenceStore.KEY_ACCOUNT_NAME,sb.toString());
                            prefsHelper.putString(PreferenceStore.KEY_MOBILE, mobileNumber);
                            prefsHelper.putString(PreferenceStore.KEY_ACCOUNT_NUMBER, mobileNumber);
                            // The remaining profile fields are copied from the response data
                            // unchanged, with no masking.
                            prefsHelper.putString(PreferenceStore.KEY_ID_CARD_NUM,fetch.getData().getIDCardNum());
                            prefsHelper.putString(PreferenceStore.KEY_AGENT_LOGO,fetch.getData().getAgentLogo());
                            prefsHelper.putInt(PreferenceStore.KEY_STATUS, fetch.getData().getStatus());
                            prefsHelper.putString(PreferenceStore.KEY_CUSTOM_TYPE_NAME, fetch.getData().getCustomTypeName());
                            // Runs only after all the preference writes above have been made.
                            fetchUserInfo(true);
                        }else if(code == 9001 || code == 9002 || code == 9004){
                            // Returning here skips the dismissDialog call below, so the dialog is
                            // dismissed first.
                            if(isActivityOnTop(appContext, LoginActivity.class.getSimpleName())){
                                DialogUtils.dismissDialog(loadingDialog);
                                return;
                            }else{
                                Toast.makeText(Register2Activity.this, message, Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(Register2Activity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        }else{

                            Toast.makeText(Register2Activity.this, message, Toast.LENGTH_LONG).show();
                        }
                        // Reached after code 0, after the toast for other codes, and after the
                        // redirect to LoginActivity. Only the case where LoginActivity is already
                        // on top returns early, and that path dismisses the dialog itself.
                        DialogUtils.dismissDialog(loadingDialog);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A failed request only closes the dialog; unlike sendVerificationCode, no
                        // toast is shown.
                        DialogUtils.dismissDialog(loadingDialog);
                    }
                });
    }


}
