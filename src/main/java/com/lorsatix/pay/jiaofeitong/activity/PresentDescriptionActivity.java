/*
 * Shows a confirmation page for a withdrawal, card-to-card transfer, commission extraction or
 * refund, built from the GetTXFee fee data and the strings in the launching intent. onCreate binds
 * the views first. loadIntentData then reads the extras and sets the mode-specific texts, and
 * setupViews formats the amounts and attaches the listeners. The mode is the promptType extra;
 * onClick compares it again to pick the next screen, adds mode-specific extras to the same
 * incoming intent, starts it and closes this page.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.GetTXFee;
import com.lorsatix.pay.jiaofeitong.help.ActivityCollector;

/**
 * 提现说明
 * 支持提现到卡片功能
 */
public class PresentDescriptionActivity extends Activity implements View.OnClickListener
{

    private String logTag = "PresentDescription";
    @BindView(R.id.jine)
    TextView jine;
    @BindView(R.id.back)
    RadioButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rate_value)
    TextView rateValue;
    @BindView(R.id.fee_value)
    TextView feeValue;
    @BindView(R.id.service_fee_value)
    TextView serviceFeeValue;
    @BindView(R.id.arrive_money)
    TextView arriveMoney;
    @BindView(R.id.present)
    Button present;
    @BindView(R.id.present_fee_value)
    TextView presentFeeValue;
    @BindView(R.id.accounting_date)
    LinearLayout accountingDate;

    /**
     * Kept as a field because onClick reuses this launching intent, with every extra it already
     * carries, to start the next screen.
     */
    private Intent intent;
    //总手续费额度
    private int allServiceFee;
    //到账金额
    private int trueMoney;
    //提现卡的到账时间
    private String arrivalTime;
    private Number fee;
    //实际手续费
    private int trueFee;
    //额外手续费
    private int serviceFee;
    //标题
    private String titleText;
    //提现金额
    private String extractMoney;
    private String cause;
    private String goodsId;
    /**
     * Key of the intent extra that holds the prompt mode; the four constants after it are the
     * values that loadIntentData and onClick compare against.
     */
    public static String chargeForPrompt = "CHARGEFORPROMPT";
    public static String tiChargeForPrompt = "TICHARGEFORPROMPT";
    public static String kaChargeForPrompt = "KACHARGEFORPROMPT";
    public static String yongChargeForPrompt = "YONGCHARGEFORPROMPT";
    public static String refundChargeForPrompt = "REFUNDGEFORPROMPT";
    /**
     * Must be present in the intent, because both loadIntentData and onClick call equals on it
     * directly.
     */
    private String promptType;
    //卡卡转需要的参数
    private String amountMoney;
    private String fromCardId;
    private String toCardId;
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView; Android throws if the content is
        // already set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);//去除标题

        setContentView(R.layout.activity_present_description);
        DebugLog.debug(logTag, "onCreate();");
        MyApplication.getInstance().addActivity(this);
        // Binding must come before loadIntentData, because that method already sets visibility and
        // text on the bound views.
        ButterKnife.bind(this);
        ActivityCollector.getInstance().addActivity(this);
        //加载上一个界面传递过来的数据
        loadIntentData();
        //相关的控件的设置初始化操作
        setupViews();
    }

    /**
     * 加载上一个界面传递过来的数据
     */
    private void loadIntentData()
    {
        // The txFee extra is required: its getData() values are read below with no null check.
        intent = getIntent();
        //设置的标题
        titleText = intent.getStringExtra("title");
        //开启提现之后
        // 获取的提现手续费
        GetTXFee txFee = (GetTXFee) intent.getSerializableExtra("txFee");
        //提现金额
        extractMoney = intent.getStringExtra("extractMoney");
        //提现的详细描述  （可能不需要）
        cause = intent.getStringExtra("cause");
        //接受商户编号
        goodsId = intent.getStringExtra("goodsID");
        //提现的手续费
        fee = txFee.getData().getFee();
        //实际手续费
        trueFee = txFee.getData().getTrueFee();
        //额外手续费
        serviceFee = txFee.getData().getServiceFee();
        //总手续费
        allServiceFee = txFee.getData().getAllServiceFee();
        //到账金额
        trueMoney = txFee.getData().getTrueMoney();
        //到账时间
        arrivalTime = txFee.getData().getArrivalTime();
        // A missing arrival time hides the accounting-date row; card-to-card mode hides it in
        // every case further down.
        if (arrivalTime == null)
        {
            //隐藏时间栏
            accountingDate.setVisibility(View.GONE);
        }

        promptType = intent.getStringExtra(chargeForPrompt);

        // Only card-to-card mode reads the amount, source card, destination card and mobile
        // extras; onClick forwards them to phone verification.
        if (promptType.equals(kaChargeForPrompt))
        {
            //卡卡转的需要移除到账时间 金额为转账金额
            accountingDate.setVisibility(View.GONE);
            present.setText("确认转出");
            jine.setText("转账金额");
            amountMoney = intent.getStringExtra("AmountMoney");
            fromCardId = intent.getStringExtra("FromCardId");
            toCardId = intent.getStringExtra("ToCardId");
            mobile = intent.getStringExtra("mobile");
        } else if (promptType.equals(yongChargeForPrompt))
        {
            //提取佣金的
            toCardId = intent.getStringExtra("ToCardId");
            // Commission and refund modes keep only the destination card id, which onClick later
            // forwards in commission mode.
            jine.setText("提取佣金金额");
            present.setText("确认提取佣金");
        } else if (promptType.equals(refundChargeForPrompt))
        {
            //退款的
            toCardId = intent.getStringExtra("ToCardId");
            jine.setText("退款金额");
            present.setText("确认退款");
        } else
        {
            //提现的
            jine.setText(String.format(getString(R.string.present_money_str), titleText));
            present.setText(String.format(getString(R.string.sure_to_present), titleText));
        }

    }

    /**
     * 相关的UI数据的设置初始化
     */
    private void setupViews()
    {
        back.setOnClickListener(this);
        title.setText(getString(R.string.present_description));
        //当前页面使用的是分显示
        String extractMoneyFen = MoneyUtils.yuanToFen(extractMoney);
        // extractMoney goes from yuan text to fen text and back to yuan text; Integer.parseInt
        // throws NumberFormatException unless yuanToFen returns a plain integer string, and
        // onCreate then fails.
        rateValue.setText(MoneyUtils.fenToYuan(Integer.parseInt(extractMoneyFen)));
        // The fee row shows the total fee, not trueFee or serviceFee.
        feeValue.setText(MoneyUtils.fenToYuan(allServiceFee));
        presentFeeValue.setText(arrivalTime);
        arriveMoney.setText(MoneyUtils.fenToYuan(trueMoney));
        present.setOnClickListener(this);
    }


    @Override
    protected void onResume()
    {
        super.onResume();
        DebugLog.debug(logTag, "onResume();");

    }

    /**
     * 按钮的点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Each branch retargets the received intent with setClass, so the next activity also
            // gets every original extra, such as txFee, extractMoney and goodsID, plus the ones
            // added here.
            case R.id.present:
                //确认提现
                if (promptType.equals(kaChargeForPrompt))
                {
                    intent.putExtra("amountMoney",amountMoney);
                    intent.putExtra("kakaArrivalTime",arrivalTime);
                    intent.putExtra("FromCardId",fromCardId);
                    intent.putExtra("ToCardId",toCardId);
                    intent.putExtra("mobile",mobile);
                    intent.putExtra("yanzheng","kakatong");
                    intent.setClass(PresentDescriptionActivity.this,VerifyPhoneNumberActivity.class);
                    startActivity(intent);

                } else if (promptType.equals(tiChargeForPrompt))
                {
                    // Withdrawal, commission and refund all go to the pay-password screen and
                    // differ only in the Pay value and the card and time extras.
                    intent.setClass(PresentDescriptionActivity.this, InputPaypwdActivity.class);
                    intent.putExtra("Pay", InputPaypwdActivity.presentType);
                    startActivity(intent);

                } else if (promptType.equals(yongChargeForPrompt))
                {
                    intent.setClass(PresentDescriptionActivity.this, InputPaypwdActivity.class);
                    intent.putExtra("ToCardId", toCardId);
                    intent.putExtra("YongArrivalTime", arrivalTime);
                    intent.putExtra("Pay", InputPaypwdActivity.commissionType);
                    startActivity(intent);
                } else if (promptType.equals(refundChargeForPrompt))
                {
                    intent.setClass(PresentDescriptionActivity.this, InputPaypwdActivity.class);
                    intent.putExtra("Pay", InputPaypwdActivity.refundType);
                    startActivity(intent);
                }
                // Runs for every prompt value, so a mode that matches no branch just closes the
                // page without starting anything.
                finish();
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }

    }


}
