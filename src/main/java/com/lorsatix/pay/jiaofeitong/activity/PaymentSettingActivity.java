/*
 * Settings screen with a single navigable entry: tapping the pay-order row opens PayOrderActivity,
 * and the back button finishes this activity. onCreate registers the activity with the application
 * and applies BaseActivity's status bar setup, then initViews wires both click targets to this
 * activity.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;

public class PaymentSettingActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout payOrderLinear;
    private RadioButton backButton;
    private TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_setting);
        MyApplication.getInstance().addActivity(this);
        initStatusBar2();
        initViews();
    }

    private void initViews(){
        payOrderLinear = (LinearLayout) findViewById(R.id.pay_order_linear);
        payOrderLinear.setOnClickListener(this);
        backButton = (RadioButton) findViewById(R.id.back);
        backButton.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.title);
        titleText.setText(R.string.pay_setting);
    }

    @Override
    public void onClick(View v) {
        // Both views share this listener and are told apart by view id; other ids fall through
        // with no action.
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.pay_order_linear:
                Intent intent = new Intent(this, PayOrderActivity.class);
                startActivity(intent);
                break;
        }
    }
}
