/*
 * Introduces identity verification with a title bar and back button, a protocol link, and a button
 * that starts the verification flow. onCreate wires the views and then keeps the launching Intent
 * in a field, which the protocol click reuses. Clicking the authentication button opens
 * IdentityAuthenticationSecondActivity and closes this screen.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;

public class IdentityAuthenticationActivity extends BaseActivity implements View.OnClickListener{

    /*titleBar*/
    private RadioButton backButton;
    private TextView titleText;
    private ImageView bottomLine;
    private Intent intent;
    private TextView protocolTv;
    private Button authButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_authentication);
        MyApplication.getInstance().addActivity(this);
        initStatusBar2();
        initTitleBar();
        initActionViews();
        // Clicks only arrive after onCreate returns, so intent is already set when onClick reads
        // it even though listeners are registered first.
        intent = getIntent();
    }

    private void initTitleBar(){
        backButton = (RadioButton)findViewById(R.id.back);
        backButton.setOnClickListener(this);
        titleText = (TextView)findViewById(R.id.title);
        titleText.setText(R.string.identity_authentication);
        bottomLine = (ImageView)findViewById(R.id.bottom_line);
        bottomLine.setVisibility(View.GONE);
    }

    private void initActionViews(){
        protocolTv = (TextView)findViewById(R.id.protocol_tv);
        protocolTv.setOnClickListener(this);
        authButton = (Button)findViewById(R.id.authentication);
        authButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.protocol_tv:
                // Retargets the Intent that launched this screen, so its existing extras travel to
                // ProtocolActivity alongside the "protocol" type.
                intent.setClass(IdentityAuthenticationActivity.this, ProtocolActivity.class);
                intent.putExtra("protocol", ProtocolActivity.identityProtocolType);
                startActivity(intent);
                break;
            case R.id.authentication:
                // A fresh Intent carries no extras over; finishing means going back from the next
                // step does not return here.
                intent = new Intent(this, IdentityAuthenticationSecondActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }
}
