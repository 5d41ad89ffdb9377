package com.lorsatix.pay.jiaofeitong.activity;

import android.os.Bundle;

import com.lorsatix.pay.jiaofeitong.R;

/**
 * Shows the activity_quantityofcommdity layout and has no other behavior.
 */
public class QuantityOfCommodityActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quantityofcommdity);
    }
}
