/*
 * Confirmation screen shown after a bank card is added; its single button opens MyBankcardActivity
 * with the boolean extra "complete" set to true. The intent is built from the application context
 * saved in onCreate, and this screen is not finished when the button is pressed.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;

public class AddBancardSuccessActivity extends BaseActivity {

    private Button addCompleteButton;

    private String logTag = "AddBancardSuccessActivity";
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bancard_success);
        MyApplication.getInstance().addActivity(this);
        initStatusBar2();
        // Kept in a field so the click listener can build its intent from the application context
        // rather than the activity.
        context = this.getApplicationContext();
        addCompleteButton = (Button) findViewById(R.id.add_complete);
        addCompleteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyBankcardActivity.class);
                intent.putExtra("complete", true);
                startActivity(intent);
            }
        });
    }

}
