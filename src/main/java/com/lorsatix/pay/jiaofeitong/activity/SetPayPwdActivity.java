/*
 * Shows the account number with its middle characters masked and collects a payment password
 * through SixPwdView. When entry completes and isSimplePassword(password) returns true, the
 * launching Intent is retargeted to ConfirmPayPwdActivity with the password added, and this screen
 * finishes. Otherwise a long tip is shown and, after a short delay, the input is cleared. The
 * input listener is detached while clearing and reattached when the first input field loses focus.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.help.SixPwdView;

public class SetPayPwdActivity extends BaseActivity implements View.OnClickListener {
    private String logTag = "SetPayPwd";

    private Intent intent;
    private Button cancelButton;
    private TextView phoneText;
    private SixPwdView pwdView;

    /**
     * Extra key under which the entered password is handed on to ConfirmPayPwdActivity.
     */
    public static String payPwdExtra = "payPwd";
    private String accountNumber = "";
    private String title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_pwd);
        MyApplication.getInstance().addActivity(this);

        initStatusBar2();
        intent = getIntent();
        // May be null or empty; the masking loop is then skipped and the title receives an empty
        // account string.
        accountNumber = intent.getStringExtra("acountNumber");
        // Mask the account number, keeping the first three and last four characters
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(accountNumber)) {
            for (int i = 0; i < accountNumber.length(); i++) {
                char item = accountNumber.charAt(i);
                // Keeps indices 0 to 2 and the last four characters. For example, "ABCDEFGHIJK"
                // (11 characters) stars indices 3 to 6 and gives "ABC****HIJK". A string of seven
                // or fewer characters passes through unmasked because the starred range is empty.
                if (i > 2 && i < (accountNumber.length() - 4)) {
                    sb.append("*");
                } else {
                    sb.append(item);
                }
            }
        }
        phoneText = (TextView) findViewById(R.id.acount_phone);
        title = String.format(getString(R.string.acount_number), sb.toString());
        DebugLog.info(logTag, "title is " + title);
        cancelButton = (Button) findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(this);
        phoneText.setText(title);
        pwdView = (SixPwdView) findViewById(R.id.pay_pwd);
        pwdView.setListener(pwdListener);
        // The failure path removes the input listener before clearing; this restores it once field
        // e1 loses focus, so a later complete entry is handled again.
        pwdView.findViewById(R.id.e1).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    pwdView.setListener(pwdListener);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_button:
                finish();
                break;
        }
    }

    private SixPwdView.PwdInputListener pwdListener = new SixPwdView.PwdInputListener() {
        @Override
        public void onComplete(String password) {
            if (isSimplePassword(password)) {
                // Reuses the launching Intent instead of building a new one, so its extras,
                // including acountNumber, travel on together with the password.
                intent.setClass(SetPayPwdActivity.this, ConfirmPayPwdActivity.class);
                intent.putExtra(payPwdExtra, password);
                startActivity(intent);
                // Finishing here removes this screen from the back stack, so going back from the
                // confirmation screen does not return to it.
                finish();
            } else {
                Toast.makeText(SetPayPwdActivity.this, getString(R.string.set_pay_pwd_tips), Toast.LENGTH_LONG).show();
                // Clear the input shortly after the tip is shown
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The listener is removed before clearInput and comes back only
                                // through the focus-change listener set in onCreate.
                                pwdView.setListener(null);
                                pwdView.clearInput();
                            }
                        });
                    }
                }).start();
            }
        }

        @Override
        public void onChanged(String password) {
        }
    };
}
