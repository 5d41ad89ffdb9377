/*
 * Displays the result of a finished payment: the pay_monkey amount, as a large figure and as a
 * negative line, plus the cardInfo text. The payType extra (0, 2, 3 or other) decides which screen
 * the back key, the title and the details button open. For other types, order extras are read for
 * the details screen. The activity's own incoming Intent is reused for each navigation, so its
 * extras travel on to the next screen. onCreate also starts BankService each time the screen is
 * created.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.service.BankService;

/**
 * 支付结果页面
 */

public class LifePayWin extends BaseActivity {


    @BindView(R.id.pay_title)
    TextView payTitle;
    @BindView(R.id.pay_win_big_number)
    TextView payWinBigNumber;
    @BindView(R.id.pay_win_bank)
    TextView payWinBank;
    @BindView(R.id.pay_win_number)
    TextView payWinNumber;
    @BindView(R.id.pay_win_view_details)
    Button payWinViewDetails;
    /**
     * The launching Intent, kept and later retargeted with setClass for every navigation from this
     * screen.
     */
    private Intent intent;
    private String payMonkey;
    private String cardInfo;
    private String TAG = "LifePayWin";
    private String displayAmount;
    /**
     * Defaults to 0 when the extra is absent, which selects the utility branch everywhere.
     */
    private int payType = 0;
    private int orderType = 1;
    private String goodsId;
    private String goodsOrderId;
    private String allMoney;
    private int goodsSaleType = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_pay_win);
        MyApplication.getInstance().addActivity(this);

        ButterKnife.bind(this);

        intent = getIntent();
        payMonkey = intent.getStringExtra("pay_monkey");
        cardInfo = intent.getStringExtra("cardInfo");
        payType = intent.getIntExtra("payType", 0);
        if (payType == 0) {//水电缴费

        } else if (payType == 2) {//话费充值
            allMoney = intent.getStringExtra("allMoney");
        } else {
            orderType = intent.getIntExtra("orderType", 1);//商城
            goodsId = intent.getStringExtra("goodsId");//商城
            goodsOrderId = intent.getStringExtra("goodsOrder_id");//订单号
            goodsSaleType = intent.getIntExtra("goodsSaleType", 1);

            DebugLog.info(TAG, "orderType is " + orderType + "; goodsId is "
                    + goodsId + "; goodOrderId is " + goodsOrderId + "; goodsSaleType = " + goodsSaleType);
        }

        // The amount is round-tripped through fen so the text shown comes from fenToYuan's
        // formatting rather than the raw extra.
        Integer yuanToFen = Integer.valueOf(MoneyUtils.yuanToFen(payMonkey));
        displayAmount = MoneyUtils.fenToYuan(yuanToFen.intValue());
        DebugLog.info(TAG, "cardInfo is " + cardInfo
                + "; payType = " + payType + "; payMonkeys is " + displayAmount);
        initStatusBar2();

        fillResultViews();
        startService(new Intent(appContext, BankService.class));
    }

    private void fillResultViews() {
        payTitle.setText("完成");
        payWinBigNumber.setText(displayAmount + "");
        payWinNumber.setText("-" + displayAmount);
        payWinBank.setText(cardInfo);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of Back is handled; returning true skips the default finish, so
        // leaving this screen goes through the navigation below with CLEAR_TOP.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // CLEAR_TOP lets the destination, if already in the stack, be brought forward with the
            // screens above it removed.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (payType == 0) {//水电缴费
                intent.setClass(this, FirstpageLifeActivity.class);
            } else if (payType == 2) {//话费充值
                intent.setClass(this, MobileRechargeActivity.class);
            } else if (payType == 3) {
                // Type 3 is a role upgrade: user info is refreshed for its success screen.
                fetchUserInfo(false);
                intent.setClass(this, ProxySuccessActivity.class);
            } else {
                intent.setClass(this, MyOrderFormActiviry.class);
            }
            startActivity(intent);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 跳转页面
     *
     * @param view
     */
    @OnClick({R.id.pay_win_view_details, R.id.pay_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_win_view_details://查看详情

                new Intent();
                if (payType == 0) {//水电缴费
                    intent.setClass(this, BillDetailsElectricActivity.class);
                } else if (payType == 2) {//话费充值
                    intent.setClass(this, BillDetailsElectricActivity.class);
                } else {
                    // Types other than 0 and 2 open mall details, passing the order ID and payType
                    // as getType.
                    intent.setClass(this, MallParticularsActivity.class);
                    intent.putExtra("goodsOrder_id", goodsOrderId);
                    intent.putExtra("getType", payType);

                }
                startActivity(intent);
                break;
            case R.id.pay_title:
                // Mirrors the back key, except that type 2 goes to FirstTimePayActivity rather
                // than MobileRechargeActivity.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (payType == 0) {
                    intent.setClass(this, FirstpageLifeActivity.class);
                } else if (payType == 2) {
                    intent.setClass(this, FirstTimePayActivity.class);
                } else if (payType == 3) {
                    fetchUserInfo(false);
                    intent.setClass(this, ProxySuccessActivity.class);
                } else {
                    intent.setClass(this, MyOrderFormActiviry.class);
                }
                startActivity(intent);
                break;


        }

    }
}
