/*
 * Collects a new login password twice. When the first entry passes isValidPassword and both
 * entries match, it forwards the password to SetPayPwdActivity under the loginPwd key. One text
 * watcher on both fields enables the confirm button once both are non-empty and the first is
 * valid, and disables it when either is empty. The confirm field's focus listener and the click
 * handler repeat the validity check and show a toast when it fails.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;

public class SetLoginPwdActivity extends BaseActivity implements View.OnClickListener {

    /** 登录密码的key */
    public static String loginPwdExtra = "loginPwd";
    private EditText firstPwdInput;
    private EditText confirmPwdInput;
    private Button confirmButton;
    /**
     * The incoming intent, kept so the confirm click can retarget it and forward it with its
     * extras plus the password.
     */
    private Intent intent;
    private String logTag = "SetLoginPwd";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_login_pwd);
        MyApplication.getInstance().addActivity(this);
        intent = getIntent();
        // The phone number arrives under "acountNumber" (the key SetPayPwdActivity reads) and travels on with the
        // reused intent.
        DebugLog.info(logTag, "phoneNumber is " + intent.getStringExtra("acountNumber"));

        firstPwdInput = (EditText) findViewById(R.id.first_login_pwd);
        firstPwdInput.addTextChangedListener(pwdWatcher);

        confirmPwdInput = (EditText) findViewById(R.id.confirm_login_pwd);
        confirmPwdInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Warns as soon as the user moves into the confirm field if the first password is
                // already invalid; nothing happens when focus leaves.
                if (hasFocus) {
                    if (!isValidPassword(firstPwdInput.getText().toString())) {
                        Toast.makeText(SetLoginPwdActivity.this, getString(R.string.password_easy_toast), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        confirmPwdInput.addTextChangedListener(pwdWatcher);

        confirmButton = (Button) findViewById(R.id.confirm_login_btn);
        confirmButton.setOnClickListener(this);
    }


    /**
     * Instance field initializers run during construction, so this watcher exists before onCreate
     * registers it, even though it is declared below.
     */
    private TextWatcher pwdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            // Both fields share this watcher, so typing in either one re-checks. Only the first
            // password's validity is tested here; equality is left to the click.
            if (!firstPwdInput.getText().toString().isEmpty()
                    && !confirmPwdInput.getText().toString().isEmpty()) {
                if (isValidPassword(firstPwdInput.getText().toString())) {
                    confirmButton.setEnabled(true);
                    confirmButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_enable));
                } else {
                    // Here the button keeps its previous state, and a toast appears on each
                    // keystroke while the first password is invalid. The click handler checks
                    // validity again, so an enabled button still cannot forward an invalid
                    // password.
                    Toast.makeText(SetLoginPwdActivity.this,
                            getString(R.string.password_easy_toast), Toast.LENGTH_LONG).show();
                }
            } else {
                confirmButton.setEnabled(false);
                confirmButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_login_btn:
                if (!isValidPassword(firstPwdInput.getText().toString())) {
                    Toast.makeText(SetLoginPwdActivity.this, getString(R.string.password_easy_toast), Toast.LENGTH_LONG).show();
                    break;
                }
                // Equality is checked only after validity, so a weak password gets the
                // weak-password toast even when both entries match; a mismatch shows
                // password_toast and stays on this screen.
                if (firstPwdInput.getText().toString().equals(confirmPwdInput.getText().toString())) {
                    intent.setClass(this, SetPayPwdActivity.class);
                    intent.putExtra(loginPwdExtra, confirmPwdInput.getText().toString());
                    startActivity(intent);
                } else {
                    Toast.makeText(SetLoginPwdActivity.this, getString(R.string.password_toast), Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }
}
