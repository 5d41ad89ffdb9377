/*
 * Lets the user withdraw an account balance to a saved debit card. It reads the title, source and
 * balance from the launching intent, loads the card list over the network and shows the first
 * card, then checks each typed amount against the balance. A TextWatcher enables the withdraw and
 * next-step buttons only for a nonzero amount no larger than the balance, and it trims input to
 * two decimals. Next step posts the amount and settle type to a fee endpoint and on success
 * forwards everything to a description screen, while the withdraw button goes straight to a
 * pay-password screen. The launching intent in extractIntent is reused for every forward
 * navigation, so extras build up on it.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.BankLogoUtils;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.GetBankCardList;
import com.lorsatix.pay.jiaofeitong.bean.GetBankCardList.RowsBean;
import com.lorsatix.pay.jiaofeitong.bean.GetTXFee;
import com.lorsatix.pay.jiaofeitong.view.CommonDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FirstExtractActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the arrival-time picker; onActivityResult matches results against it.
     */
    public static int requestArriveTime = 1;
    public static int requestBankCard = 2;
    /**
     * Static, so one value is shared by every instance and outlives this one; it is set whenever a
     * card is loaded or chosen.
     */
    public static String selectedCardId;
    public static String presentType = "PRESENT";   //提现
    private String logTag = FirstExtractActivity.class.getSimpleName();
    private TextView barTitleTv;   //标题
    private Button actionButton;   //标题右侧按钮
    private LinearLayout contentLayout;   //中间布局
    private LinearLayout presentBankLayout;   //提现银行卡信息布局
    /**
     * 放提现银行卡，银行卡信息的布局
     */
    private LinearLayout cardInfoLayout;
    private ImageView bankLogoView;   //银行logo
    private TextView noBankCardTv;   //暂无提现银行卡提示
    private TextView cardInfoTv;   //银行卡信息
    private TextView cardLastFourTv;   //银行卡后4位
    private Button presentBtn;   //提现按钮
    private Button allPresentBtn;   //全部提现按钮
    private EditText presentInput;   //输入提现金额
    private TextView presentTipsTv;   //提现金额提示
    private LinearLayout arriveTimeLayout;   //预计到账时间布局
    private TextView arriveTimeTv;   //预计到账时间
    private LinearLayout feeLayout;   //手续费布局
    private TextView serviceFeeTv;   //手续费
    private Button nextStepBtn;   //下一步，手续费确认
    /**
     * Holds the launching intent and is reused through setClass for the bill, pay-password and
     * fee-description screens, so flags and extras set by one navigation remain for the next.
     */
    private Intent extractIntent;
    private Dialog loadingDialog;
    private RadioButton backButton;   //标题左侧返回或首页按钮
    private LinearLayout actionBarLayout;   //标题栏
    private int fromSource;   //来源
    private String title;
    private String cardTypeName;   //储蓄卡，信用卡
    private String cardBankName;   //银行名称
    private String cardDescription;   //银行卡信息描述
    private String cardLastFour;   //银行卡后4位
    /**
     * balanceText is the raw string from the intent, shown in the tip and pasted by the
     * all-withdraw button; balance is its parsed value, used for comparisons.
     */
    private String balanceText = "";   //账户余额
    private double balance;   //账户余额
    private TextWatcher presentWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Re-evaluates button state on every edit. Example with balance 100: "0" disables both
            // buttons, "50" and "100" enable them if cardInfoTv is visible, and "100.5" shows the
            // insufficient-balance tip and disables both.
            DebugLog.info(logTag, "charSequence is " + charSequence.toString());
            double presentDouble;   //输入框的提现金额
            // Empty text and a lone dot both count as 0, so parsing is skipped for them.
            if (charSequence.toString().isEmpty() || charSequence.toString().equals(".")) {
                presentDouble = 0;
            } else {
                presentDouble = Double.parseDouble(charSequence.toString());
            }
            DebugLog.debug(logTag, "presentDouble = " + presentDouble + "; balanceDouble = " + balance);
            if (presentDouble == balance && balance == 0) {   //可用余额为0
                presentTipsTv.setText(String.format(getResources().getString(R.string.available_balance), balanceText));
                presentTipsTv.setTextColor(getResources().getColor(R.color.hint_color));
                presentBtn.setEnabled(false);
                presentBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));
                nextStepBtn.setEnabled(false);
                nextStepBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));
            } else if (presentDouble < balance || presentDouble == balance) {   //提现金额小于等于余额
                presentTipsTv.setText(String.format(getResources().getString(R.string.available_balance), balanceText));
                presentTipsTv.setTextColor(getResources().getColor(R.color.hint_color));
                if (presentDouble == 0) {   //提现金额为0
                    presentBtn.setEnabled(false);
                    presentBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));
                    nextStepBtn.setEnabled(false);
                    nextStepBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));
                } else {   //提现金额不为0
                    // Enabling also requires cardInfoTv to report VISIBLE, the same check the
                    // click handlers make before acting.
                    if (cardInfoTv.getVisibility() == View.VISIBLE) {   //银行卡信息布局显示，提现按钮可点击
                        presentBtn.setEnabled(true);
                        presentBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_enable));
                        nextStepBtn.setEnabled(true);
                        nextStepBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_enable));
                    } else {   //提现银行卡信息布局未显示，提现按钮不可点击
                        presentBtn.setEnabled(false);
                        presentBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));
                        nextStepBtn.setEnabled(false);
                        nextStepBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));
                    }
                }
            } else {   //提现金额大于余额
                presentTipsTv.setText(R.string.insufficient_balance);
                presentTipsTv.setTextColor(getResources().getColor(R.color.text_checked));
                presentBtn.setEnabled(false);
                presentBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));
                nextStepBtn.setEnabled(false);
                nextStepBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Trims a third decimal digit. For "12.345", posDot is 2 and 6-2-1 = 3 > 2, so
            // delete(5, 6) drops the "5" and leaves "12.34". The delete fires the watcher again,
            // which then sees two decimals and stops. Text with no dot, or with a dot at index 0,
            // returns early and is left as is.
            String temp = editable.toString();
            int posDot = temp.indexOf(".");   //判断小数点的位置
            if (posDot <= 0) return;   //无小数
            if (temp.length() - posDot - 1 > 2) {   //小数点后超过2位，删除第3位小数
                editable.delete(posDot + 3, posDot + 4);
            }
        }
    };
    private List<GetBankCardList.RowsBean> bankCards = new ArrayList<>();
    /**
     * Starts as an empty bean, so onClick can test getCardNum() for null before any card has
     * loaded.
     */
    private RowsBean selectedCard = new RowsBean();
    /**
     * Sent as T0OrT1 to the fee request and to both forward screens.
     */
    private int settleType = 1;   //到账速度，默认为T1
    @BindView(R.id.money_type_tv)
    TextView moneyTypeTv;   //提款的款项类别

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_extract);
        // Must run before initViews, which writes into the ButterKnife-bound moneyTypeTv.
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        extractIntent = getIntent();
        fromSource = extractIntent.getIntExtra("from", -1);   //来源
        title = extractIntent.getStringExtra("title");
        balanceText = extractIntent.getStringExtra("balanceValue");
        DebugLog.info(logTag, "balanceValue is " + balanceText);
        // Null or the zero string gives 0. An empty string leaves balance at its default 0.
        // Otherwise the text is parsed, so "25.50" becomes 25.5.
        if (balanceText != null && !balanceText.equals(getString(R.string.zero))) {
            if (!balanceText.equals("")) {
                balance = Double.parseDouble(balanceText);
            }
        } else {
            balance = 0;
        }
        DebugLog.info(logTag, "balanceFloat = " + balance);
        loadingDialog = DialogUtils.createLoadingDialog(this, getString(R.string.loading));
        cardTypeName = getString(R.string.debit_card);
        setTranslucentStatusBar();
        // loadBankCards returns at once with an empty list that its callback fills later. That
        // same list object is kept in bankCards, so showBankCard sees the cards once they arrive.
        bankCards = loadBankCards();
        // title must already be read here, because the title bar and its action button both use
        // it.
        initTitleBar();
        initViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Clearing the input runs the watcher with empty text, which counts as 0 and disables both
        // buttons.
        presentInput.setText("");
        loadingDialog = DialogUtils.createLoadingDialog(this, getString(R.string.loading));
        // Replaces bankCards with a fresh list filled by the new request, so the first card is
        // selected again when the request returns.
        bankCards = loadBankCards();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        actionBarLayout = (LinearLayout) findViewById(R.id.action_bar);
        backButton = (RadioButton) findViewById(R.id.back_button);
        backButton.setOnClickListener(this);
        // Source 0 means the screen was opened from the home page, so the back button shows the
        // home-tab label and onClick opens FirstPageActivity instead of finishing.
        if (fromSource == 0) {   //首页
            backButton.setText(R.string.tab_first_page);
        } else {   //其他
            backButton.setText(R.string.back);
        }
        barTitleTv = (TextView) findViewById(R.id.bar_title);
        barTitleTv.setText(title);
        actionButton = (Button) findViewById(R.id.action_button);
        actionButton.setText(title + "记录");
        actionButton.setOnClickListener(this);
    }

    private void initViews() {
        contentLayout = (LinearLayout) findViewById(R.id.content_linear);
        presentBankLayout = (LinearLayout) findViewById(R.id.present_bank_linear);
        presentBankLayout.setOnClickListener(this);
        bankLogoView = (ImageView) findViewById(R.id.bank_logo);
        noBankCardTv = (TextView) findViewById(R.id.no_bank_card);
        cardInfoLayout = (LinearLayout) findViewById(R.id.card_info_linear);
        cardInfoTv = (TextView) findViewById(R.id.card_info);
        cardLastFourTv = (TextView) findViewById(R.id.card_lastnum);
        allPresentBtn = (Button) findViewById(R.id.all_present);
        allPresentBtn.setOnClickListener(this);
        presentBtn = (Button) findViewById(R.id.present);
        presentBtn.setOnClickListener(this);
        nextStepBtn = (Button) findViewById(R.id.next_step);
        nextStepBtn.setOnClickListener(this);
        presentInput = (EditText) findViewById(R.id.present_value);
        presentInput.setText("");
        presentInput.setSelection(presentInput.getText().length());
        // The watcher is attached after the initial empty setText, so that call does not trigger
        // it.
        presentInput.addTextChangedListener(presentWatcher);
        presentTipsTv = (TextView) findViewById(R.id.present_tips);
        presentTipsTv.setText(String.format(getResources().getString(R.string.available_balance), balanceText));
        arriveTimeLayout = (LinearLayout) findViewById(R.id.arrive_time_linear);
        arriveTimeLayout.setOnClickListener(this);
        arriveTimeTv = (TextView) findViewById(R.id.arrive_time);
        arriveTimeTv.setText(getString(R.string.tomorrow_arrive));   //默认明日到账
        feeLayout = (LinearLayout) findViewById(R.id.fee_linear);
        serviceFeeTv = (TextView) findViewById(R.id.service_fee);
        moneyTypeTv.setText(String.format(getString(R.string.withdraw_deposit_money_value), title));
    }

    /**
     * 显示储蓄卡信息
     */
    private void showBankCard() {
        // Runs from the card-list callback. With no cards it hides the form and asks the user to
        // add one; otherwise the first card becomes the selected card.
        if (bankCards.size() == 0) {
            contentLayout.setVisibility(View.GONE);
            noBankCardTv.setVisibility(View.VISIBLE);
            cardInfoLayout.setVisibility(View.GONE);
            showNoBankCardDialog();
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            noBankCardTv.setVisibility(View.GONE);
            cardInfoLayout.setVisibility(View.VISIBLE);
            selectedCard = bankCards.get(0);   //第一张提现银行卡
            selectedCardId = selectedCard.get_id();   //提现银行卡的ID
            cardDescription = describeCard(selectedCard);
            DebugLog.info(logTag, "des is " + cardDescription);
            cardBankName = selectedCard.getBank();
            cardInfoTv.setText(cardBankName + "  " + cardTypeName);
            String cardNum = selectedCard.getCardNum();
            // Keeps the last four characters, so "123456789" gives "6789"; the number needs at
            // least four characters or substring throws.
            cardLastFour = cardNum.substring(cardNum.length() - 4, cardNum.length());
            cardLastFourTv.setText(String.format(getString(R.string.bank_last_number), cardLastFour));
            bankLogoView.setImageDrawable(BankLogoUtils.getBankLogo(this, selectedCard.getSbNo()));
        }
    }

    /**
     * 提现到账时间选择、提现到账银行卡选择结果回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLog.debug(logTag, "onActivityResult(); requestCode is " + requestCode + "; data is " + data);
        // Arrival-time result: the picker's text is shown and settleType is set to 1.
        if (requestCode == requestArriveTime) {   //到账时间
            if (resultCode == RESULT_OK && data != null) {
                String arriveTimeResult = data.getStringExtra("arriveResult");
                DebugLog.info(logTag, "arriveTimeResult is " + arriveTimeResult);
                settleType = 1;   //T1
                arriveTimeTv.setText(arriveTimeResult);
            }
        } else if (requestCode == requestBankCard) {   //提现银行卡
            if (resultCode == RESULT_OK && data != null) {
                selectedCard = (RowsBean) data.getSerializableExtra("bankCard");
                selectedCardId = selectedCard.get_id();   //提现银行卡的ID
                cardDescription = describeCard(selectedCard);
                DebugLog.info(logTag, "des is " + cardDescription);
                cardBankName = selectedCard.getBank();
                String cardNum = selectedCard.getCardNum();
                cardLastFour = cardNum.substring(cardNum.length() - 4, cardNum.length());
                cardLastFourTv.setText(String.format(getString(R.string.bank_last_number), cardLastFour));
                cardInfoTv.setText(cardBankName);
                bankLogoView.setImageDrawable(BankLogoUtils.getBankLogo(this, selectedCard.getSbNo()));
            }
        } else if (requestCode == FirstChargeMenuActivity.addCardRequestCode) {   //选择银行卡
            if (resultCode == RESULT_OK && data != null) {
                selectedCard = (RowsBean) data.getSerializableExtra("bankCard");
                selectedCardId = selectedCard.get_id();   //提现银行卡的ID
                String bankName = selectedCard.getBank();
                String cardNum = selectedCard.getCardNum();
                cardLastFour = cardNum.substring(cardNum.length() - 4, cardNum.length());
                cardDescription = String.format(getString(R.string.bank_card_info), bankName, cardLastFour, cardTypeName);
                String info = String.format(getString(R.string.bank_card_type), bankName, cardTypeName);
                cardInfoTv.setText(info);
                cardLastFourTv.setText(String.format(getString(R.string.bank_last_number), cardLastFour));
                bankLogoView.setImageDrawable(BankLogoUtils.getBankLogo(this, selectedCard.getSbNo()));
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:   //返回、首页
                if (fromSource == 0) {   //首页
                    Intent intent = new Intent(this, FirstPageActivity.class);
                    intent.putExtra(FirstPageActivity.isMineExtra, false);   //首页
                    startActivity(intent);
                } else {
                    finish();
                }
                break;
            case R.id.action_button:   //提现记录
                // Clears the no-history flag that a successful fee request sets on the shared
                // intent, so the bill screen stays in the back stack.
                extractIntent.setFlags(extractIntent.getFlags() & ~Intent.FLAG_ACTIVITY_NO_HISTORY);
                extractIntent.setClass(this, MyBillActivity.class);
                extractIntent.putExtra("recordType", 2);   //提现
                extractIntent.putExtra(MyBillActivity.defaultFlag, 1);
                extractIntent.putExtra("title", title);
                startActivity(extractIntent);
                break;
            case R.id.next_step:   //下一步，弹出提现手续费确认
                // Both forward actions act only while cardInfoTv is visible, matching the
                // watcher's enable rule.
                if (cardInfoTv.getVisibility() == View.VISIBLE) {   //银行卡布局显示
                    DialogUtils.showDialog(loadingDialog);
                    // Shows the loading dialog, which the callbacks of requestTxFee dismiss. The
                    // amount text goes through MoneyUtils.yuanToFen and Integer.valueOf.
                    requestTxFee(Integer.valueOf(MoneyUtils.yuanToFen(presentInput.getText().toString())), settleType);
                }
                break;
            case R.id.present:   //提现、弹出输入支付密码界面
                if (cardInfoTv.getVisibility() == View.VISIBLE) {   //银行卡布局显示
                    DebugLog.info(logTag, "bankCardId is " + selectedCardId);
                    extractIntent.setClass(FirstExtractActivity.this, InputPaypwdActivity.class);
                    extractIntent.putExtra("Pay", InputPaypwdActivity.presentType);   //提现
                    //提现银行卡ID，默认选中第一张提现银行卡
                    extractIntent.putExtra("BankCardId ", selectedCardId);
                    extractIntent.putExtra("AmountMoney", MoneyUtils.yuanToFen(presentInput.getText().toString()));
                    extractIntent.putExtra("T0OrT1", settleType);
                    extractIntent.putExtra("PresentCardInfo", cardInfoTv.getText().toString());
                    startActivity(extractIntent);
                }
                break;
            case R.id.all_present:   //全部提现
                // Puts the raw balance string into the input, which triggers the watcher; for
                // example, "100" with a card shown enables both buttons.
                presentInput.setText(balanceText);
                presentInput.setSelection(presentInput.getText().length());
                break;
            case R.id.arrive_time_linear:   //请选择到账时间
                // The picker's choice comes back through onActivityResult under requestArriveTime.
                Intent intent = new Intent();
                intent.setClass(this, SelectArriveTimeActivity.class);
                intent.putExtra("arriveTimeTitle", arriveTimeTv.getText());
                intent.putExtra(SelectArriveTimeActivity.sourceType, SelectArriveTimeActivity.extAccountingDateType);
                startActivityForResult(intent, requestArriveTime);
                break;
            case R.id.present_bank_linear:   //请选择提现银行卡
                String cardNum = selectedCard.getCardNum();
                // selectedCard stays the empty initial bean until a card is loaded, so this click
                // does nothing before then.
                if (cardNum == null) break;   //银行卡未加载
                String lastFour = cardNum.substring(cardNum.length() - 4, cardNum.length());
                intent = new Intent();
                intent.setClass(this, FirstChargeMenuActivity.class);
                intent.putExtra("bankName", selectedCard.getBank());
                intent.putExtra("lastFourNumber", lastFour);
                intent.putExtra("cardType", 2);
                intent.putExtra(GetBankCardList.PAY_TYPE, GetBankCardList.PRESENT_OR_COMMISSION);
                intent.putExtra(FirstChargeMenuActivity.bankCardKey, FirstChargeMenuActivity.chuBankCardKey);   //储蓄卡
                // The chosen card comes back under addCardRequestCode.
                startActivityForResult(intent, FirstChargeMenuActivity.addCardRequestCode);
                break;
        }
    }

    /**
     * 创建银行卡信息描述
     */
    private String describeCard(RowsBean cardInfo) {
        String bankName = cardInfo.getBank();
        String type = "";
        // Type 2 maps to the debit label and type 3 to the credit label; any other type leaves the
        // type part of the text empty.
        if (cardInfo.getCardType() == 2) {   //储蓄卡
            type = getString(R.string.debit_card);
        } else if (cardInfo.getCardType() == 3) {   //信用卡
            type = getString(R.string.credit_card);
        }
        String cardInfoStr = String.format(getString(R.string.bank_card_type), bankName, type);
        DebugLog.info(logTag, "cardInfo is " + cardInfoStr);
        return cardInfoStr;
    }

    /**
     * 请求提现手续费接口
     */
    private void requestTxFee(int money, int arriveType) {
        // Posts the amount, settle type and PayType 2 with a token header. The JSON reply is
        // parsed with Gson. Code 0 forwards to the fee description screen, codes 9001, 9002 and
        // 9004 send the user to login, and any other code shows the server message.
        PostRequest postRequest = OkGo.post(ApiUrls.bankTransFeeUrl)
                .tag("GetTXFee")
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("AmountMoney", money)
                .params("T0OrT1", arriveType)   //到账速度
                .params("PayType", 2);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                DebugLog.info(logTag, "s is " + s);
                GetTXFee getTXFee = new Gson().fromJson(s, GetTXFee.class);
                GetTXFee.DataBean data = getTXFee.getData();
                int code = getTXFee.getCode();
                String msg = getTXFee.getMsg();
                if (code == 0) {   //成功
                    Bundle txFeeBundle = new Bundle();
                    txFeeBundle.putSerializable("txFee", getTXFee);
                    String extractMoney = presentInput.getText().toString();
                    // setFlags replaces all flags with no-history, so PresentDescriptionActivity
                    // is not kept in the back stack; onClick clears this bit before reusing the
                    // intent for the bill screen.
                    extractIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    extractIntent.setClass(FirstExtractActivity.this, PresentDescriptionActivity.class);
                    extractIntent.putExtras(txFeeBundle);
                    extractIntent.putExtra("BankCardId ", selectedCardId);   //储蓄卡ID
                    extractIntent.putExtra("AmountMoney", MoneyUtils.yuanToFen(presentInput.getText().toString()));
                    extractIntent.putExtra("T0OrT1", settleType);
                    extractIntent.putExtra("PresentCardInfo",
                            cardInfoTv.getText().toString() + " (" + cardLastFour + ")");
                    extractIntent.putExtra("extractMoney", extractMoney);
                    extractIntent.putExtra(PresentDescriptionActivity.chargeForPrompt, PresentDescriptionActivity.tiChargeForPrompt);
                    startActivity(extractIntent);
                } else if (code == 9001 || code == 9002 || code == 9004) {   //Token超时被踢，token不合法，请先登录
                    // When login is already on top, this returns before another toast or login
                    // start.
                    if (isActivityOnTop(appContext, LoginActivity.class.getSimpleName()))
                        return;   //在栈顶
                    Toast.makeText(FirstExtractActivity.this, msg, Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(FirstExtractActivity.this, LoginActivity.class);
                    // CLEAR_TASK together with NEW_TASK empties the task, so login becomes its
                    // only activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    Toast.makeText(FirstExtractActivity.this, msg, Toast.LENGTH_LONG).show();
                }
                // Runs after every branch that does not return early.
                DialogUtils.dismissDialog(loadingDialog);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Network failures show a fixed retry toast and still close the loading dialog.
                Toast.makeText(FirstExtractActivity.this, "网络异常，请稍后重试", Toast.LENGTH_LONG).show();
                DialogUtils.dismissDialog(loadingDialog);
            }
        });
    }

    /**
     * 显示未添加银行卡的提示对话框
     */
    private void showNoBankCardDialog() {
        // The positive button opens the add-card screen and leaves this one open; the negative
        // button finishes this activity.
        new CommonDialog.Builder(this).setTitle(R.string.no_bankcard_title).setMessage(R.string.add_bankcard_first)
                .setPositiveButton(getString(R.string.add_bankcard), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(FirstExtractActivity.this, AddBankcardMoreActivity.class));
                    }
                }).setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).show();
    }

    /**
     * 加载数据
     */
    private List<RowsBean> loadBankCards() {
        // Returned before the request completes and filled by the callback, so callers get an
        // empty list that grows later.
        final List<RowsBean> cardList = new ArrayList<>();
        DebugLog.info(logTag, "token is " + prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""));
        PostRequest postRequest = OkGo.post(ApiUrls.bankCardListUrl)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers(PreferenceStore.KEY_TOKEN, prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("BankCardStatus", -1)
                .params("CardType", 2);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                DebugLog.info(logTag, "s is " + s);
                GetBankCardList getBankCardList = new Gson().fromJson(s, GetBankCardList.class);
                int code = getBankCardList.getCode();
                String msg = getBankCardList.getMsg();
                DebugLog.info(logTag, "code = " + code + "; message is " + msg);
                if (code == 0) {   //成功
                    List<RowsBean> result = getBankCardList.getRows();
                    cardList.addAll(result);
                    // showBankCard reads bankCards, which by then refers to this same list through
                    // the return value.
                    showBankCard();
                } else if (code == 9001 || code == 9002 || code == 9004) {   //Token超时被踢，token不合法，请先登录
                    if (isActivityOnTop(appContext, LoginActivity.class.getSimpleName()))
                        return;   //在栈顶
                    Toast.makeText(FirstExtractActivity.this, msg, Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(FirstExtractActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {   //出错
                    Toast.makeText(FirstExtractActivity.this, msg, Toast.LENGTH_LONG).show();
                }
                // Dismisses the loading dialog created in onCreate or onNewIntent.
                DialogUtils.dismissDialog(loadingDialog);
            }
        });
        return cardList;
    }
}
