package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;

/**
 * Result shown after goods are put up for resale. "arrivalTime" from the fee reply tells when the
 * money reaches the card. The back radio is hidden, so "完成" leads on to the resale list.
 */
public class ResellWinActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resell_win);
        MyApplication.getInstance().addActivity(this);
        initStatusBar2();

        TextView barTitle = (TextView) findViewById(R.id.bar_title);
        barTitle.setText("转售成功");
        RadioButton backRadio = (RadioButton) findViewById(R.id.back_radio);
        backRadio.setVisibility(View.GONE);
        TextView commitTv = (TextView) findViewById(R.id.commit_tv);
        commitTv.setText("完成");
        commitTv.setOnClickListener(this);

        String arrivalTime = getIntent().getStringExtra("arrivalTime");
        TextView arrivalTimeTv = (TextView) findViewById(R.id.resell_arrival_time_tv);
        if (TextUtils.isEmpty(arrivalTime)) {
            arrivalTimeTv.setVisibility(View.GONE);
        } else {
            arrivalTimeTv.setText("预计到账时间：" + arrivalTime);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit_tv:
                startActivity(new Intent(this, MyResaleActivity.class));
                finish();
                break;
            default:
                break;
        }
    }
}
