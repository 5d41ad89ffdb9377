/*
 * Shows the result of a successful charge: the amount and card description passed in the intent,
 * with a title bar action that returns to the balance screen. onCreate sets the layout before
 * ButterKnife.bind so the bound views exist. It then reads the extras and fills the views.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;

public class ChargeWinActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.charge_win_big_number)
    TextView chargeWinBigNumber;
    @BindView(R.id.charge_win_bank)
    TextView chargeWinBank;
    @BindView(R.id.charge_win_number)
    TextView chargeWinNumber;
    @BindView(R.id.pay_title)
    TextView payTitle;
    /**
     * Kept from getIntent so the finish action can reuse it, extras included, to start the balance
     * screen.
     */
    private Intent intent;
    private String tag = "ChargeWinActivity";

    private String chargeNumber;

    private String cardInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_win);

        MyApplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
        initStatusBar2();

        readIntent();

        showChargeInfo();
    }

    private void readIntent() {
        intent = getIntent();
        chargeNumber = intent.getStringExtra("chargeNumber");
        cardInfo = intent.getStringExtra("cardInfo");
        DebugLog.info(tag, "chargeNumber is " + chargeNumber + "; cardInfo is " + cardInfo);
    }

    private void showChargeInfo() {
        payTitle.setText("完成");
        payTitle.setOnClickListener(this);
        // Example: chargeNumber "50" shows "50" in large text and "-50" in the detail line; a
        // missing extra shows the text "null".
        chargeWinBigNumber.setText(chargeNumber + "");
        chargeWinNumber.setText("-" + chargeNumber);
        chargeWinBank.setText(cardInfo);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_title:
                //返回余额页面
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setClass(this, MyBalanceActivity.class);
                startActivity(intent);
                break;
        }
    }
}
