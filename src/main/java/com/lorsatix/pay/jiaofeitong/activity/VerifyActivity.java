/*
 * Collects a real name and an ID card number, enables the submit button only while both fields
 * hold text, and checks the ID locally before sending anything. BankCardValidator.validateIdCard
 * returns a message, and only its exact success message lets the name and number be posted with
 * version and token headers. On server code 0 the user moves on to AddBankcardActivity with the
 * submitted values and a verify flag. Codes 9001, 9002 and 9004 restart at login, and any other
 * code shows the server's message.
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
import com.lorsatix.pay.jiaofeitong.Utils.BankCardValidator;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.SetNameAndCardId;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 实名认证页
 */

public class VerifyActivity extends BaseActivity implements View.OnClickListener
{
    private String tag = "Verify" ;
    private RadioButton backBtn ;
    private TextView titleView ;
    private EditText nameEt ;
    private  EditText cardIdEt ;
    private Button identityBtn ;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify);
        MyApplication.getInstance().addActivity(this);
        initStatusBar2();
        initViews();
        // initInputs attaches the shared watcher. Until the text first changes, the button keeps
        // whatever state the layout gives it.
        initInputs();
    }
    private void initViews()
    {
        backBtn = (RadioButton) findViewById(R.id.back) ;
        backBtn.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title) ;
        titleView.setText(R.string.authentication);
    }
    private void initInputs()
    {
        nameEt =(EditText) findViewById(R.id.name_et) ;
        nameEt.addTextChangedListener(textWatcher);
        cardIdEt = (EditText)findViewById(R.id.card_id_et) ;
        cardIdEt.addTextChangedListener(textWatcher) ;
        identityBtn = (Button) findViewById(R.id.identity_btn) ;
        identityBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.back :
                finish() ;
                break ;
            case R.id.identity_btn :
                String cardIdStr = cardIdEt.getText().toString() ;
                String resultStr = BankCardValidator.validateIdCard(cardIdStr);
                DebugLog.info(tag, "resultStr is " + resultStr);
                // Validity is decided by an exact match against one returned message. Any other
                // text, including error messages, is shown to the user and no request is sent.
                if (resultStr.equals("有效身份证号码")) {
                    // The fields are read again here instead of reusing cardIdStr. Both reads
                    // return the current text.
                    setNameAndCardId2(nameEt.getText().toString(), cardIdEt.getText().toString());
                }else {
                    Toast.makeText(this, resultStr, Toast.LENGTH_LONG).show();
                }
                break ;
            default:
                break ;
        }
    }
    /**
     * One watcher instance is attached to both fields, so every change rechecks both values, not
     * just the one being edited.
     */
    private TextWatcher textWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            String name = VerifyActivity.this.nameEt.getText().toString() ;
            String identityStr = VerifyActivity.this.cardIdEt.getText().toString() ;
            // Only zero-length text counts as empty, so a name made of a single space still
            // enables the button.
            if(name.isEmpty() || identityStr.isEmpty())
            {
                VerifyActivity.this.identityBtn.setEnabled(false);
                // Enabled state and background change together, so the button's look matches
                // whether taps are accepted.
                VerifyActivity.this.identityBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));
            }
            else
            {
                VerifyActivity.this.identityBtn.setEnabled(true);
                VerifyActivity.this.identityBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_enable));
            }
        }

        @Override
        public void afterTextChanged(Editable s)
        {

        }
    };
    /**
     * Sends the name and ID, already checked in onClick, as form parameters. The final parameters
     * are captured by the callback so they can be handed to the next screen.
     */
    private void setNameAndCardId2(final String name, final String cardId) {
        DebugLog.debug(tag, "setNameAndCardId(); " +
                "name is " + name + "; cardId is " + cardId);
        // The headers carry the client platform, the app version from getVersionName and the
        // stored token.
        OkGo.<String>post(ApiUrls.setNameAndCardIdUrl)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("sName", name)
                .params("sCardId", cardId)
                .execute(new StringCallback()
                {
                    @Override
                    public void onSuccess(String s, Call call, Response response)
                    {
                        SetNameAndCardId setNameAndCardId = new Gson().fromJson(s, SetNameAndCardId.class);
                        int setNameAndSardIdCode = setNameAndCardId.getCode();
                        String setNameAndCardIdMsg = setNameAndCardId.getMsg();
                        if (setNameAndSardIdCode == 0) {
                            Intent intent = new Intent(VerifyActivity.this, AddBankcardActivity.class);
                            intent.putExtra("name", name);
                            intent.putExtra("identityCardNumber", cardId);
                            // The submitted name and number are passed on under these keys,
                            // together with verify set to true.
                            intent.putExtra("verify", true);
                            startActivity(intent);
                        } else if(setNameAndSardIdCode == 9001 || setNameAndSardIdCode == 9002 || setNameAndSardIdCode == 9004 ) {
                            // If login is already showing, the response is dropped without a
                            // message, so a second login screen is not started.
                            if (isActivityOnTop(VerifyActivity.this, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            Toast.makeText(VerifyActivity.this, setNameAndCardIdMsg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(VerifyActivity.this, LoginActivity.class);
                            // CLEAR_TASK combined with NEW_TASK empties the current task, so login
                            // becomes its only activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(VerifyActivity.this, setNameAndCardIdMsg, Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }
}
