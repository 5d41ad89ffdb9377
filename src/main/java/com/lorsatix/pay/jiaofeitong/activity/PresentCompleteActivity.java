/*
 * Result screen shown after a withdraw, card-to-card, commission or refund request has been
 * submitted. onCreate runs initViews, parseIntent and fillViews in that order, because fillViews
 * needs the type, amount and bank code that parseIntent reads from the launching intent. The
 * details button opens the bill details screen for the type. The complete button refreshes the
 * account balance, starts BankService and, once the balance arrives, routes onwards based on the
 * from extra and the type.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.BankLogoUtils;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.BankTransBean;
import com.lorsatix.pay.jiaofeitong.bean.GetAcountMoney;
import com.lorsatix.pay.jiaofeitong.service.BankService;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public class PresentCompleteActivity extends BaseActivity implements View.OnClickListener {

    private ImageView bankLogo;
    private TextView cardInfoText, moneyText, applyText;
    private RadioButton backButton;
    private LinearLayout actionBar;
    private TextView barTitle;
    private Button detailsButton, actionButton;
    private String tag = "PresentComplete";
    private Intent intent;
    private String cardInfo;
    private int payMoney;
    private int fromPage;
    private String functionStr;
    private String bankNo;
    private TextView timeText;
    private String type;
    private BankTransBean.DataBean billBean;
    /**
     * Defaults to 2 and is overwritten only in the refund branch of parseIntent, from the t0OrT1
     * extra with 0 as the fallback.
     */
    private int transType = 2;
    /**
     * Four of these constants are the values of the extra whose key is typeDetail; parseIntent,
     * fillViews and both click paths branch on them with equals.
     */
    public static String typeWithdraw = "tixian";
    public static String typeCardToCard = "kakatong";
    public static String typeCommission = "yongjin";
    public static String typeRefund = "refund";
    public static String typeDetail = "xiangqing";
    private String arrivalTime;//预计到账时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_present_complete);
        MyApplication.getInstance().addActivity(this);
        initStatusBar2();
        initViews();
        parseIntent();
        fillViews();
    }

    private void initViews(){
        actionBar = (LinearLayout) findViewById(R.id.present_action_bar);
        actionBar.setBackgroundColor(getResources().getColor(R.color.white));
        backButton = (RadioButton) findViewById(R.id.back_button);
        backButton.setVisibility(View.INVISIBLE);
        barTitle = (TextView) findViewById(R.id.bar_title);
        barTitle.setText(R.string.result_details);
        barTitle.setTextColor(getResources().getColor(R.color.black));
        actionButton = (Button) findViewById(R.id.action_button);
        actionButton.setText(R.string.complete);
        actionButton.setTextColor(getResources().getColor(R.color.text_checked));
        actionButton.setOnClickListener(this);
    }

    /**
     * Precondition: the intent carries a string under the typeDetail key, since type.equals is
     * called on it directly. The four known types also need a serialized billBean, because
     * getPayMoney is read from it at once. Any other type leaves cardInfo, billBean and bankNo
     * null and payMoney 0. A missing from extra yields -1.
     */
    private void parseIntent(){
        intent = getIntent();
        fromPage = intent.getIntExtra("from", -1);
        functionStr = intent.getStringExtra("functionStr");
        DebugLog.info(tag,"from = " + fromPage + "; functionStr is " + functionStr);
        type = intent.getStringExtra(typeDetail);
        arrivalTime = intent.getStringExtra("arrivalTime");
        if(type.equals(typeCardToCard)){//卡卡通
            cardInfo = intent.getStringExtra("PresentCardInfo");
            billBean = (BankTransBean.DataBean) intent.getSerializableExtra("billBean");
            payMoney = billBean.getPayMoney();
            // Card-to-card takes the bank code from the source card with no null check. The other
            // three types use the destination card and accept its absence, leaving bankNo null.
            bankNo = billBean.getFromCardData().getSbNo();//银行编码
        }else if(type.equals(typeWithdraw)){//提现
            cardInfo = intent.getStringExtra("PresentCardInfo");
            billBean = (BankTransBean.DataBean) intent.getSerializableExtra("billBean");
            payMoney = billBean.getPayMoney();
            bankNo = billBean.getToCardData() == null ? null : billBean.getToCardData().getSbNo();//银行编码
        }else if(type.equals(typeCommission)){//佣金
            cardInfo = intent.getStringExtra("PresentCardInfo");
            billBean = (BankTransBean.DataBean) intent.getSerializableExtra("billBean");
            payMoney = billBean.getPayMoney();
            bankNo = billBean.getToCardData() == null ? null : billBean.getToCardData().getSbNo();//银行编码
        }else if(type.equals(typeRefund)){//退款
            cardInfo = intent.getStringExtra("PresentCardInfo");
            transType = intent.getIntExtra("t0OrT1",0);
            billBean = (BankTransBean.DataBean) intent.getSerializableExtra("billBean");
            payMoney = billBean.getPayMoney();
            bankNo = billBean.getToCardData() == null ? null : billBean.getToCardData().getSbNo();//银行编码
        }
    }

    /**
     * Runs after parseIntent, so bankNo may be null here and is passed to BankLogoUtils as is.
     */
    private void fillViews(){

        bankLogo = (ImageView) findViewById(R.id.bank_logo);
        bankLogo.setImageDrawable(BankLogoUtils.getBankLogo(this, bankNo));
        cardInfoText = (TextView) findViewById(R.id.card_info);
        cardInfoText.setText(cardInfo);
        moneyText = (TextView) findViewById(R.id.money);
        // payMoney passes through MoneyUtils.fenToYuan before it is formatted into the money_yuan
        // string.
        moneyText.setText(String.format(getString(R.string.money_yuan),MoneyUtils.fenToYuan(payMoney)));
        detailsButton = (Button) findViewById(R.id.details);
        detailsButton.setOnClickListener(this);

        applyText = (TextView) findViewById(R.id.shenqing);
        timeText = (TextView) findViewById(R.id.time);
        // Card-to-card, commission and refund get fixed submission messages plus the estimated
        // arrival time. Withdraw and any other type use present_process_des filled with
        // functionStr and leave the time text as laid out.
        if(type.equals(typeCardToCard)){
            applyText.setText("卡卡通申请已提交，等待银行处理");
            timeText.setText("预计" + arrivalTime);
        }else if(type.equals(typeCommission)){
            applyText.setText("提取佣金申请已提交，等待银行处理");
            timeText.setText("预计" + arrivalTime);
        }else if(type.equals(typeRefund)){
            timeText.setText("预计" + arrivalTime);
            applyText.setText("退款申请已提交，等待银行处理");
        }else{
            applyText.setText(String.format(getString(R.string.present_process_des),functionStr));
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.details:
                // A fresh intent, separate from the field, so a visit to the details screen leaves
                // the launching intent unchanged. Card-to-card has its own detail activity; the
                // other three share BillDetailsToBankActivity and differ only in the TYPE_DETAIL
                // value. Each one passes complete=false.
                Intent intent = new Intent();
                intent.putExtra("PresentCardInfo",cardInfo);
                if(type.equals(typeWithdraw)){//提现
                    DebugLog.info(tag,"kakaMoney is " + billBean);
                    intent.setClass(this, BillDetailsToBankActivity.class);//提现详情
                    intent.putExtra("billBean",billBean);
                    intent.putExtra(BillDetailsToBankActivity.TYPE_DETAIL, BillDetailsToBankActivity.TYPE_WITHDRAW);
                    intent.putExtra("complete",false);
                }else if(type.equals(typeCardToCard)){//卡卡通
                    intent.setClass(this, BillDetailsCardToCardActivity.class);//卡卡通详情
                    intent.putExtra("billBean",billBean);
                    intent.putExtra(BillDetailsCardToCardActivity.detailTag,BillDetailsCardToCardActivity.cardToCardTag);
                    intent.putExtra("complete",false);
                }else if(type.equals(typeCommission)){//佣金
                    intent.setClass(this, BillDetailsToBankActivity.class);//佣金详情
                    intent.putExtra("billBean",billBean);
                    intent.putExtra(BillDetailsToBankActivity.TYPE_DETAIL, BillDetailsToBankActivity.TYPE_COMMISSION);
                    intent.putExtra("complete",false);
                }else if(type.equals(typeRefund)){//退款
                    intent.setClass(this, BillDetailsToBankActivity.class);//退款详情
                    intent.putExtra("billBean",billBean);
                    intent.putExtra(BillDetailsToBankActivity.TYPE_DETAIL, BillDetailsToBankActivity.TYPE_REFUND);
                    intent.putExtra("complete",false);
                }
                startActivity(intent);
                break;
            case R.id.action_button:
                // The balance request is asynchronous, so BankService is started before the
                // navigation in the callback takes place.
                fetchAccountMoney();
                startService(new Intent(appContext, BankService.class));
                break;
        }

    }
    /**
     * Overrides the BaseActivity hook. On success it stores the balance under KEY_BALANCE and
     * reuses the launching intent held in the intent field. The next screen therefore receives all
     * of the original extras plus from and acountMoney.
     */
    @Override
    public void fetchAccountMoney() {
        OkGo.post(ApiUrls.accountMoneyUrl)
                .tag("GetAcountMoney")
                .headers("AppSource", "Android")
                .headers("Ver",getVersionName())
                .headers("Token",prefsHelper.getString(PreferenceStore.KEY_TOKEN,""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(tag, "s is " + s);
                        Gson gson = new Gson();
                        GetAcountMoney getAcountMoney = gson.fromJson(s, GetAcountMoney.class);
                        int code = getAcountMoney.getCode();
                        String msg = getAcountMoney.getMsg();
                        switch (code){
                            case 0:
                                prefsHelper.putInt(PreferenceStore.KEY_BALANCE,getAcountMoney.getData().getAccountMoney());
                                // from values 0, 1 and 2 return to a screen chosen by type. Any
                                // other value, including -1 when the extra was absent, opens
                                // MyBalanceActivity and leaves the intent's flags as they arrived.
                                if(fromPage == 0 || fromPage == 1 || fromPage ==2){
                                    if(type.equals(PresentCompleteActivity.typeCommission)){//我的绩效提取佣金
                                        // setFlags replaces every flag on the reused intent rather
                                        // than adding to the existing ones.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.setClass(appContext, PerformanceActivityTwo.class);
                                    }else if(type.equals(PresentCompleteActivity.typeRefund)){//订单管理退款
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.setClass(PresentCompleteActivity.this, MyOrderFormActiviry.class);
                                    }else {//账户余额提现
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.setClass(PresentCompleteActivity.this, FirstPageActivity.class);
                                        intent.putExtra(FirstPageActivity.isMineExtra,false);
                                    }
                                }else {
                                    intent.setClass(PresentCompleteActivity.this, MyBalanceActivity.class);
                                }
                                intent.putExtra("from",fromPage);
                                intent.putExtra("acountMoney",getAcountMoney.getData().getAccountMoney());
                                startActivity(intent);
                                break;
                            case 9001:
                            case 9002:
                            case 9004:
                                // When isActivityOnTop reports LoginActivity already on top, codes
                                // 9001, 9002 and 9004 do nothing. Otherwise the message is shown
                                // and login starts in a cleared task.
                                if(!isActivityOnTop(appContext,LoginActivity.class.getSimpleName())){
                                    Toast.makeText(PresentCompleteActivity.this, msg, Toast.LENGTH_LONG).show();
                                    // This local intent shadows the field, so the launching intent
                                    // is left as it was.
                                    final Intent intent = new Intent(PresentCompleteActivity.this,LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                }
                                break;
                            default:
                                Toast.makeText(PresentCompleteActivity.this, msg, Toast.LENGTH_LONG).show();
                                break;
                        }
                    }
                });
    }
}
