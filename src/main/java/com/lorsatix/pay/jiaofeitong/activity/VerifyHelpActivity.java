/*
 * Shows the verification help layout with a title and a back button that closes the screen. It
 * keeps no state and makes no requests.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;

public class VerifyHelpActivity extends BaseActivity
{
    private String tag = "VerifyHelpActivity" ;
    private RadioButton backBtn ;
    private  TextView titleView ;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_help);
        MyApplication.getInstance().addActivity(this);
        initStatusBar2();
        initViews() ;
    }
    private void initViews()
    {
        backBtn = (RadioButton) findViewById(R.id.back) ;
        // The back control finishes only this screen, which returns the user to the previous
        // activity in the back stack.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish() ;
            }
        });
        titleView = (TextView) findViewById(R.id.title) ;
        titleView.setText(R.string.help);
    }
}
