/*
 * Shows the result of a finished withdrawal, card-to-card transfer, commission extraction or
 * refund, and leads on to PresentCompleteActivity. loadIntentData reads the mode string stored
 * under the winType key, takes the BankTransBean.DataBean passed as billBean, and copies its
 * amounts, rate and card data into fields. initViews formats those fields into the views and sets
 * the labels for each mode. The complete button builds a new intent for PresentCompleteActivity
 * carrying the bill, card text, arrival time and a mode constant. The fields are written only in
 * loadIntentData, so that call must stay before initViews.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.BankTransBean;

/**
 * 提现页面或者卡卡转账完成后的提示页面
 * 点击按钮 进入最终的完成界面---PresentCompleteActivity
 */

public class PresentSuccessDialogActivity extends BaseActivity
{
    private String logTag = "PresentSuccessDialog";
    /**
     * Holds this activity so that the button's anonymous listener can build its intent with it.
     */
    private Context context;
    //标记是什么界面的intent启动的
    private int fromPage;
    private Intent intent;
    /**
     * Starts at 0 so that initViews can still call floatValue when a branch returns before reading
     * the rate.
     */
    private Number rate = 0;
    //交易金额
    private int payMoney;
    //实际手续费
    private int trueFee;
    //额外手续费
    private int serviceFee;
    //到账金额
    private int trueMoney;
    private Button completeButton;
    //详细信息的布局
    private LinearLayout toCardLayout;
    private TextView toBankInfoView;
    private String actionType;
    private String cardInfo;
    //来源银行名    卡卡转账使用
    private String fromBankName;
    //来源银行卡后四位   卡卡转账使用
    private String fromCardTail;
    //目的银行名     卡卡转账使用
    private String toBankName;
    //目的银行卡后四位      卡卡转账使用
    private String toCardTail;
    //卡号
    private String toCardNumber;
    private String insertDate;
    //卡卡转账的到账时间
    private String arrivalTime;
    //提取佣金的到账时间
    private String yongArrivalTime;
    //界面传过来的需要显示的title
    private String functionTitle;
    //服务器传回来的数据封装javabean
    private BankTransBean.DataBean billBean;
    private int allServiceFee;
    //实际手续费
    private TextView feeTv;
    //额外手续费
    private TextView proposalFeeTv;
    //T0 退款实际到账时间
    private String refundArrivalTime;

    //总手续费说明
    private TextView serviceFeeTv;
    //交易实际到账金额
    private TextView realValueTv;
    //到账银行卡标志
    private TextView bankInfoTv;
    //交易创立时间
    private TextView createTimeTv;
    //交易金额显示
    private TextView presentValueTv;
    //费率显示
    private TextView rateTv;
    //金额显示的文本标题
    private TextView moneyDetailsTv;
    /**
     * Key of the extra that holds the mode; the four constants after it are the values
     * loadIntentData, initViews and the click listener compare against.
     */
    public static String winType = "win";
    public static String kakaType = "kaka";
    public static String tixianType = "tixian";
    public static String yongjinType = "yongjin";
    public static String refundType = "REFUND";
    //真实的T0 or T1
    private int t0OrT1 = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_present_success_dialog);
        MyApplication.getInstance().addActivity(this);
        context = this;
        initStatusBar2();
        //从intent中获取数据
        loadIntentData();
        //初始化界面
        initViews();
    }

    /**
     * 从intent中获取数据
     */
    private void loadIntentData()
    {
        intent = getIntent();
        //获取这个类型
        actionType = intent.getStringExtra(winType);
        fromPage = intent.getIntExtra("from", -1);
        DebugLog.info(logTag, "stringExtra is " + actionType + "; from = " + fromPage);
        // The mode extra must be present because equals is called on it. A value matching none of
        // the four branches leaves every field at its default, and initViews still runs on those
        // defaults.
        if (actionType.equals(tixianType))
        {
            //获取单个数据项bean
            billBean = (BankTransBean.DataBean) intent.getSerializableExtra("billBean");
            BankTransBean.DataBean.ToCardDataBean toCardDataBean = billBean.getToCardData();
            // Without destination card data the method returns early. payMoney, the fees and
            // trueMoney stay 0, rate stays 0, and insertDate, cardInfo and functionTitle stay
            // null, so initViews formats those defaults.
            if (toCardDataBean == null)
            {
                return;
            }


            DebugLog.info(logTag, "dataBean is " + billBean.toString());
            //真实T0
            t0OrT1 = toCardDataBean.getT0OrT1();
            payMoney = billBean.getPayMoney();
            ////费率
            rate = toCardDataBean.getRate();
            //实际手续费
            trueFee = toCardDataBean.getTrueFee();
            //额外手续费
            serviceFee = toCardDataBean.getServiceFee();
            //总手续费
            allServiceFee = toCardDataBean.getAllServiceFee();
            //真实到账的钱
            trueMoney = toCardDataBean.getTrueMoney();
            cardInfo = intent.getStringExtra("PresentCardInfo");
            insertDate = billBean.getInsertDate();
            // functionTitle is read only in this branch; in the other modes the listener sends
            // null as functionStr.
            functionTitle = intent.getStringExtra("title");
            DebugLog.info(logTag, "rate =" + rate + "; fee = " + trueFee + "; realValueFen = " +
                    trueMoney + "; cardInfo is " + cardInfo + "; insertDate is " + insertDate);

        } else if (actionType.equals(kakaType))
        {
            //转账
            billBean = (BankTransBean.DataBean) intent.getSerializableExtra("billBean");
            payMoney = billBean.getPayMoney();
            BankTransBean.DataBean.FromCardDataBean fromCardData = billBean.getFromCardData();
            //来源卡银行
            fromBankName = fromCardData.getBank();
            //来源银行卡号
            String fromCardNum = fromCardData.getCardNum();
            //后四位
            fromCardTail = fromCardNum.substring(fromCardNum.length() - 4, fromCardNum.length());
            BankTransBean.DataBean.ToCardDataBean toCShardData = billBean.getToCardData();
            //总手续费
            allServiceFee = toCShardData.getAllServiceFee();
            //费率
            rate = toCShardData.getRate();
            //额外手续费
            serviceFee = toCShardData.getServiceFee();
            //实际手续费
            trueFee = toCShardData.getTrueFee();
            //真实到账金额
            trueMoney = toCShardData.getTrueMoney();
            //目的卡的银行
            toBankName = toCShardData.getBank();
            //目的卡号
            toCardNumber = toCShardData.getCardNum();
            //到账时间
            arrivalTime = intent.getStringExtra("kakaArrivalTime");
            //获得尾号
            toCardTail = toCardNumber.substring(toCardNumber.length() - 4, toCardNumber.length());
            insertDate = billBean.getInsertDate();

        } else if (actionType.equals(yongjinType))
        {
            // Copies the same fields as the withdrawal branch, but the arrival time comes from
            // YongArrivalTime and no title is read.
            billBean = (BankTransBean.DataBean) intent.getSerializableExtra("billBean");
            BankTransBean.DataBean.ToCardDataBean toCardDataBean = billBean.getToCardData();
            if (toCardDataBean == null)
            {
                return;
            }
            yongArrivalTime = intent.getStringExtra("YongArrivalTime");
            DebugLog.info(logTag, "dataBean is " + billBean.toString());
            //真实的T0 or T1
            t0OrT1 = toCardDataBean.getT0OrT1();
            payMoney = billBean.getPayMoney();
            //费率
            rate = toCardDataBean.getRate();
            //实际手续费
            trueFee = toCardDataBean.getTrueFee();
            //额外手续费
            serviceFee = toCardDataBean.getServiceFee();
            //总手续费
            allServiceFee = toCardDataBean.getAllServiceFee();
            //真实到账的钱
            trueMoney = toCardDataBean.getTrueMoney();
            cardInfo = intent.getStringExtra("PresentCardInfo");
            insertDate = billBean.getInsertDate();
            DebugLog.info(logTag, "rate =" + rate + "; fee = " + trueFee + "; realValueFen = " +
                    trueMoney + "; cardInfo is " + cardInfo + "; insertDate is " + insertDate);

        } else if (actionType.equals(refundType))
        {
            //退款的
            //单张卡的到账时间
            refundArrivalTime = intent.getStringExtra("refundArrivalTime");
            billBean = (BankTransBean.DataBean) intent.getSerializableExtra("billBean");
            BankTransBean.DataBean.ToCardDataBean toCardDataBean = billBean.getToCardData();
            if (toCardDataBean == null)
            {
                return;
            }


            DebugLog.info(logTag, "dataBean is " + billBean.toString());
            //真实T0
            t0OrT1 = toCardDataBean.getT0OrT1();
            payMoney = billBean.getPayMoney();
            ////费率
            rate = toCardDataBean.getRate();
            //实际手续费
            trueFee = toCardDataBean.getTrueFee();
            //额外手续费
            serviceFee = toCardDataBean.getServiceFee();
            //总手续费
            allServiceFee = toCardDataBean.getAllServiceFee();
            //真实到账的钱
            trueMoney = toCardDataBean.getTrueMoney();
            cardInfo = intent.getStringExtra("PresentCardInfo");
            insertDate = billBean.getInsertDate();
            DebugLog.info(logTag, "rate =" + rate + "; fee = " + trueFee + "; realValueFen = " +
                    trueMoney + "; cardInfo is " + cardInfo + "; insertDate is " + insertDate);

        }
    }

    private void initViews()
    {
        presentValueTv = (TextView) findViewById(R.id.present_value_tv);
        moneyDetailsTv = (TextView) findViewById(R.id.money_details);
        //设置交易金额为元
        presentValueTv.setText(MoneyUtils.fenToYuan(payMoney));
        rateTv = (TextView) findViewById(R.id.rate_tv);
        //设置费率文本
        rateTv.setText(MoneyUtils.numberToPercent2(Float.valueOf(rate.floatValue())));
        feeTv = (TextView) findViewById(R.id.fee_tv);
        //设置手续费
        feeTv.setText(String.format(getString(R.string.money_yuan), MoneyUtils.fenToYuan(trueFee)));
        proposalFeeTv = (TextView) findViewById(R.id.proposal_fee);
        //设置额外手续费
        proposalFeeTv.setText(String.format(getString(R.string.money_yuan), MoneyUtils.fenToYuan(serviceFee)));
        serviceFeeTv = (TextView) findViewById(R.id.service_fee);

        // The service_fee_content string gets three arguments in this order: total fee, rate
        // percent, extra fee. The resource must keep that placeholder order.
        serviceFeeTv.setText(String.format(getString(R.string.service_fee_content),
                MoneyUtils.fenToYuan(allServiceFee),
                MoneyUtils.numberToPercent2(Float.valueOf(rate.floatValue())),
                MoneyUtils.fenToYuan(serviceFee)));
        realValueTv = (TextView) findViewById(R.id.real_value_tv);
        realValueTv.setText(MoneyUtils.fenToYuan(trueMoney));
        bankInfoTv = (TextView) findViewById(R.id.bank_info_tv);
        createTimeTv = (TextView) findViewById(R.id.create_time_tv);
        createTimeTv.setText(insertDate);
        toCardLayout = (LinearLayout) findViewById(R.id.tocard_lv);
        toBankInfoView = (TextView) findViewById(R.id.tobank_info_tv);
        // Only card-to-card shows the tocard_lv row. There toBankInfoView gets the source bank and
        // bankInfoTv the destination, each as the bank name, three spaces and the card tail in
        // parentheses.
        if (actionType.equals(kakaType))
        {
            //卡卡转的方式
            toCardLayout.setVisibility(View.VISIBLE);
            toBankInfoView.setText(fromBankName + "   (" + fromCardTail + ")");
            bankInfoTv.setText(toBankName + "   (" + toCardTail + ")");
        } else if (actionType.equals(tixianType))
        {
            // Withdrawal puts functionTitle into the money label; commission and refund use fixed
            // labels.
            bankInfoTv.setText(cardInfo);
            moneyDetailsTv.setText(String.format(getString(R.string.present_money_str), functionTitle));


        } else if (actionType.equals(yongjinType))
        {
            //提取佣金
            bankInfoTv.setText(cardInfo);
            moneyDetailsTv.setText("提取佣金金额");

        } else if (actionType.equals(refundType))
        {
            //退款
            bankInfoTv.setText(cardInfo);
            moneyDetailsTv.setText("退款金额");

        }

        completeButton = (Button) findViewById(R.id.complete_present);
        //完成按钮的点击事件,需要根据界面的type类型进行确认跳转的事件
        completeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A fresh intent is built on each click, so only the extras put here reach
                // PresentCompleteActivity, not those this page received.
                Intent finishIntent = new Intent(context, PresentCompleteActivity.class);
                finishIntent.putExtra("from", fromPage);
                finishIntent.putExtra("functionStr", functionTitle);
                if (actionType.equals(kakaType))
                {
                    //卡卡转的方式
                    finishIntent.putExtra("PresentCardInfo", (fromBankName + "   (" + fromCardTail + ")"));
                    finishIntent.putExtra("billBean", billBean);
                    finishIntent.putExtra("arrivalTime", arrivalTime);
                    finishIntent.putExtra(PresentCompleteActivity.typeDetail, PresentCompleteActivity.typeCardToCard);
                    startActivity(finishIntent);

                } else if (actionType.equals(tixianType))
                {
                    //提现到卡
                    finishIntent.putExtra("PresentCardInfo", cardInfo);
                    finishIntent.putExtra("billBean", billBean);
                    // Withdrawal mode sends no arrivalTime extra.
                    finishIntent.putExtra(PresentCompleteActivity.typeDetail, PresentCompleteActivity.typeWithdraw);
                    startActivity(finishIntent);
                } else if (actionType.equals(yongjinType))
                {
                    finishIntent.putExtra("PresentCardInfo", cardInfo);
                    finishIntent.putExtra("billBean", billBean);
                    finishIntent.putExtra("arrivalTime", yongArrivalTime);
                    finishIntent.putExtra(PresentCompleteActivity.typeDetail, PresentCompleteActivity.typeCommission);
                    startActivity(finishIntent);
                } else if (actionType.equals(refundType))
                {
                    //退款
                    finishIntent.putExtra("t0OrT1", t0OrT1);
                    finishIntent.putExtra("PresentCardInfo", cardInfo);
                    finishIntent.putExtra("billBean", billBean);
                    finishIntent.putExtra("arrivalTime", refundArrivalTime);
                    finishIntent.putExtra(PresentCompleteActivity.typeDetail, PresentCompleteActivity.typeRefund);
                    startActivity(finishIntent);
                    //退款完成后关闭当前界面
                    finish();
                }
            }
        });


    }
}
