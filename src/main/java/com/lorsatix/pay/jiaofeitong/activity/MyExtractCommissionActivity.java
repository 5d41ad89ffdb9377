/*
 * Lets the user withdraw commission balance to a bank card. onCreate reads the balance in fen from
 * the intent or the stored preference and turns it into yuan text and a double. It then starts two
 * asynchronous requests: one for withdrawal limits and counts, and one for the bank-card list,
 * whose callback picks and shows a card. A text watcher compares the typed amount with the balance
 * and enables the next-step button only for a positive, in-range amount while the card line is
 * visible. Next step requests a fee calculation and, on success, forwards the reused launching
 * intent to PresentDescriptionActivity with the card, amount and settlement type. Results from the
 * card picker and the arrival-time picker update the shown card and settlement type. Response
 * codes 9001, 9002 and 9004 send the user to LoginActivity in a cleared task.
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
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.BankLogoUtils;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.bean.GetBankCardList;
import com.lorsatix.pay.jiaofeitong.bean.GetMinMoneyOrNumber;
import com.lorsatix.pay.jiaofeitong.bean.GetTXFee;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MyExtractCommissionActivity extends BaseActivity {
    private static final String TAG = "MyExtractCommissionActivity";
    @BindView(R.id.commission_suggests)
    TextView commissionSuggests;
    @BindView(R.id.present_des_tv)
    TextView presentDesTv;
    @BindView(R.id.back_button)
    RadioButton backButton;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.action_button)
    Button actionButton;
    @BindView(R.id.bank_logo)
    ImageView bankLogo;
    @BindView(R.id.no_bank_card)
    TextView noBankCard;
    @BindView(R.id.card_info)
    TextView cardInfo;
    @BindView(R.id.card_lastnum)
    TextView cardLastnum;
    @BindView(R.id.card_info_linear)
    LinearLayout cardInfoLinear;
    @BindView(R.id.present_bank_linear)
    LinearLayout presentBankLinear;
    @BindView(R.id.present_value)
    EditText presentValue;
    @BindView(R.id.present_tips)
    TextView presentTips;
    @BindView(R.id.all_present)
    Button allPresent;
    @BindView(R.id.arrive_time)
    TextView arriveTime;
    @BindView(R.id.arrive_time_linear)
    LinearLayout arriveTimeLinear;
    @BindView(R.id.service_fee)
    TextView serviceFee;
    @BindView(R.id.fee_linear)
    LinearLayout feeLinear;
    @BindView(R.id.present)
    Button present;
    @BindView(R.id.next_step)
    Button nextStep;
    @BindView(R.id.content_linear)
    LinearLayout contentLinear;
    /**
     * 佣金余额
     */
    private int commissionMoney;
    /**
     * Text from MoneyUtils.fenToYuan(commissionMoney). It is shown in the tips line and parsed
     * into balance.
     */
    private String balanceText;
    /**
     * 选择银行卡列表
     */
    private List<GetBankCardList.RowsBean> bankCards = new ArrayList<>();
    /**
     * 选择到的银行卡
     */
    private GetBankCardList.RowsBean selectedCard = new GetBankCardList.RowsBean();
    /**
     * 银行卡名
     */
    private String bankName;
    private String cardDescription;
    private String cardTypeText;
    /**
     * Yuan amount that the typed value is checked against. It stays 0 when balanceText is null,
     * equals R.string.zero, or is empty.
     */
    private double balance;
    private String addBankTag;
    /**
     * Shown before the fee request. Each success callback and the fee error callback dismiss it.
     */
    private Dialog loadingDialog;
    /**
     * The intent that started this screen. It is reused to launch CommissionActivity and
     * PresentDescriptionActivity, so its original extras travel with the new ones.
     */
    private Intent sourceIntent;

    /**
     * 1 selects the "交易" titles and texts; any other value selects "代理". The value is also sent
     * with the fee request.
     */
    private int dfType;
    /**
     * Filled by loadMinMoneyInfo. It is in fen, because it is passed through MoneyUtils.fenToYuan
     * before display.
     */
    private int minimumMoney;
    private int surplusNumber;
    private int withdrawalNumber;
    private String feeContent;
    /**
     * 结算类型
     */
    private int settlementType = 1;
    /**
     * The _id of the selected card, sent onward as ToCardId.
     */
    private String cardId;
    /**
     * Last four digits of the selected card number, appended in brackets to the PresentCardInfo
     * extra.
     */
    private String cardLastFour;

    public static int requestCode = 22;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extract_commission);
        ButterKnife.bind(this);

        // The dialog is created before the requests start, so their callbacks always have a dialog
        // to dismiss.
        loadingDialog = DialogUtils.createLoadingDialog(this, "加载中");

        sourceIntent = getIntent();
        // Without the extras: DFType 0, and the commission balance fetchMemberCommission stored. A
        // zero balance keeps the next-step button disabled.
        dfType = sourceIntent.getIntExtra("DFType", 0);
        commissionMoney = sourceIntent.getIntExtra("commissionMoney", prefsHelper.getInt(PreferenceStore.KEY_COMMISSION_MONEY, 0));
        // balanceText feeds both the display and the parse below.
        balanceText = MoneyUtils.fenToYuan(commissionMoney);
        // An empty string falls through both branches and leaves balance at 0. Any other
        // non-numeric text makes parseDouble throw.
        if (balanceText == null || balanceText.equals(getString(R.string.zero))) {
            balance = 0;
        } else if (!balanceText.equals("")) {
            balance = Double.parseDouble(balanceText);
        }
        setTranslucentStatusBar();

        // Both requests are asynchronous. loadBankCards returns an empty list that its own
        // callback fills later. Assigning that same list to bankCards before any callback runs is
        // what lets showSelectedCard see the cards.
        loadMinMoneyInfo();
        bankCards = loadBankCards();
        setupViews();
    }

    /**
     * 设置视图
     */
    private void setupViews() {
        // Only dfType 1 gets the trade wording; every other value, including the default 0, gets
        // the agent wording.
        if (dfType == 1) {
            barTitle.setText("提取交易佣金");
            presentDesTv.setText(String.format(getString(R.string.amount_of_commission), "交易"));
        } else {
            barTitle.setText("提取代理佣金");
            presentDesTv.setText(String.format(getString(R.string.amount_of_commission), "代理"));
        }
        backButton.setText("返回");
        actionButton.setText("提取记录");

        /* 光标移至文本末尾 */
        presentValue.setSelection(presentValue.getText().length());
        /* 提取金额 */
        presentValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Example with balance 50: typing "60" shows the insufficient-commission tip and
                // disables the button. Typing "20" enables it only if cardInfo is visible. Typing
                // "0" disables it.
                double presentDouble;
                DebugLog.info(TAG, "charSequence is " + charSequence.toString());
                /* 免去转换字符串异常，IllegalArgumentException */
                if (charSequence.toString().isEmpty() || charSequence.toString().equals(".")) {
                    presentDouble = 0;
                } else {
                    presentDouble = Double.parseDouble(charSequence.toString());
                }
                DebugLog.debug(TAG, "presentDouble = " + presentDouble + "; balanceDouble = " + balance);
                // With a zero balance and a zero or empty amount, the available-balance tip is
                // shown and the button stays off. A positive amount against a zero balance falls
                // into the next branch instead.
                if (presentDouble == balance && balance == 0) {
                    presentTips.setText(String.format(getResources().getString(R.string.available_balance), balanceText));
                    presentTips.setTextColor(getResources().getColor(R.color.hint_color));
                    nextStep.setEnabled(false);
                    nextStep.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));
                } else if (presentDouble > balance) {
                    presentTips.setText(R.string.insufficient_Commission);
                    presentTips.setTextColor(getResources().getColor(R.color.text_checked));
                    nextStep.setEnabled(false);
                    nextStep.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));
                } else {
                    presentTips.setText(String.format(getResources().getString(R.string.available_balance), balanceText));
                    presentTips.setTextColor(getResources().getColor(R.color.hint_color));
                    if (presentDouble == 0) {
                        nextStep.setEnabled(false);
                        nextStep.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));
                    } else if (cardInfo.getVisibility() == View.VISIBLE) {
                        nextStep.setEnabled(true);
                        nextStep.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_enable));
                    } else {
                        nextStep.setEnabled(false);
                        nextStep.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // editable.delete fires this watcher again, so pasted extra decimals are trimmed
                // one at a time. For example, "1.2345" becomes "1.235" and then "1.23".
                String text = editable.toString();             //获取EditText中的文本
                int index = text.indexOf(".");               //标记小数点所在的位置
                // index > 0 skips a leading point, so input such as ".123" is not trimmed.
                if (index > 0)                                 //如果小数点存在
                {
                    //如果小数点后的数字长度超过两位则删除超出的字符
                    if (text.length() - index - 1 > 2) {
                        editable.delete(index + 3, index + 4);
                    }
                }
            }
        });
    }

    @OnClick({R.id.back_button, R.id.action_button, R.id.no_bank_card, R.id.card_info_linear, R.id.present_tips, R.id.all_present, R.id.arrive_time_linear, R.id.service_fee, R.id.fee_linear, R.id.present, R.id.next_step, R.id.content_linear})
    public void onViewClicked(View view) {
        // Only six ids are handled: next_step, no_bank_card, card_info_linear, arrive_time_linear,
        // back_button and action_button. Every other bound click falls to default and does
        // nothing.
        switch (view.getId()) {
            case R.id.next_step:
                if (cardInfo.getVisibility() == View.VISIBLE) {
                    // The typed yuan text is converted to fen by MoneyUtils.yuanToFen and parsed
                    // to an int before the fee request. The range checks come only from the
                    // button's enabled state.
                    DialogUtils.showDialog(loadingDialog);
                    requestWithdrawFee(Integer.valueOf(MoneyUtils.yuanToFen(presentValue.getText().toString())), settlementType, dfType);
                }
                break;
            case R.id.no_bank_card:
                Intent intent = new Intent();
                // The add-card screen is started without a result. This screen reloads its card
                // list in onNewIntent, not in onActivityResult.
                addBankTag = "addBankYongJin";
                intent.putExtra("addBank", addBankTag);
                intent.putExtra(AddBankcardMoreActivity.TYPE_BANKCARD, AddBankcardMoreActivity.TYPE_SAVINGS_CARD);
                intent.setClass(MyExtractCommissionActivity.this, AddBankcardMoreActivity.class);
                startActivity(intent);
                break;
            case R.id.card_info_linear:
                //截取卡号后四位
                String cardNum = selectedCard.getCardNum();
                // Before the list arrives, selectedCard is the empty RowsBean created at field
                // initialisation, so its number is null.
                if (cardNum == null) break;   //银行卡未加载
                String bankCardLastFour = cardNum.substring(cardNum.length() - 4, cardNum.length());

                intent = new Intent();
                intent.setClass(MyExtractCommissionActivity.this, FirstChargeMenuActivity.class);
                intent.putExtra("bankName", selectedCard.getBank());
                intent.putExtra("lastFourNumber", bankCardLastFour);
                intent.putExtra("cardType", 2);
                intent.putExtra(GetBankCardList.PAY_TYPE, GetBankCardList.PRESENT_OR_COMMISSION);
                intent.putExtra(FirstChargeMenuActivity.bankCardKey, FirstChargeMenuActivity.chuBankCardKey);
                // The picked card comes back in onActivityResult under addCardRequestCode.
                startActivityForResult(intent, FirstChargeMenuActivity.addCardRequestCode);
                break;
            case R.id.arrive_time_linear:
                intent = new Intent();
                //需要跳转到选择到账方式的界面
                intent.setClass(MyExtractCommissionActivity.this, SelectArriveTimeActivity.class);
                intent.putExtra("arriveTimeTitle", arriveTime.getText());
                intent.putExtra(SelectArriveTimeActivity.sourceType, SelectArriveTimeActivity.yongjinAccountingDateType);
                // The request code constant is FirstExtractActivity's; onActivityResult matches on
                // the same constant.
                startActivityForResult(intent, FirstExtractActivity.requestArriveTime);
                break;
            case R.id.back_button:
                finish();
                break;
            case R.id.action_button:
                // Clears the NO_HISTORY flag that the fee success path sets on this same reused
                // intent, so CommissionActivity stays on the back stack.
                sourceIntent.setFlags(sourceIntent.getFlags() & ~Intent.FLAG_ACTIVITY_NO_HISTORY);
                sourceIntent.setClass(MyExtractCommissionActivity.this, CommissionActivity.class);
                sourceIntent.putExtra("DFType", dfType);
                sourceIntent.putExtra(CommissionActivity.commissionTypeKey, CommissionActivity.presentType);
                startActivity(sourceIntent);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Clearing the text runs the watcher with an empty amount, which counts as 0 and disables
        // next step.
        presentValue.setText("");
        loadingDialog = DialogUtils.createLoadingDialog(this, getString(R.string.loading));
        // A new list replaces bankCards. selectedCard keeps the old card until this request's
        // callback runs showSelectedCard.
        bankCards = loadBankCards();
    }

    /**
     * 展示银行卡信息
     */
    private void showSelectedCard() {
        // With no cards, only the add-card prompt is shown. contentLinear is made visible only in
        // the branch that has cards.
        if (bankCards.size() == 0) {
            noBankCard.setVisibility(View.VISIBLE);
            cardInfoLinear.setVisibility(View.GONE);
        } else {
            contentLinear.setVisibility(View.VISIBLE);
            noBankCard.setVisibility(View.GONE);
            cardInfoLinear.setVisibility(View.VISIBLE);
            //选择默认银行卡
            selectedCard = bankCards.get(0);
            for (int i = 0; i < bankCards.size(); i++) {
                if (bankCards.get(i).isDefaultRefound()) {
                    selectedCard = bankCards.get(i);
                }
            }
            cardId = selectedCard.get_id();
            cardDescription = describeCard(selectedCard);
            DebugLog.info(TAG, "des is " + cardDescription);
            bankName = selectedCard.getBank();
            cardInfo.setText(cardDescription);
            //截取卡号后四位
            String cardNum = selectedCard.getCardNum();
            // Also stored in the field, because the fee success path appends it to
            // PresentCardInfo.
            cardLastFour = cardNum.substring(cardNum.length() - 4, cardNum.length());
            cardLastnum.setText(String.format(getString(R.string.bank_last_number), cardLastFour));
            bankLogo.setImageDrawable(BankLogoUtils.getBankLogo(this, selectedCard.getSbNo()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLog.debug(TAG, "onActivityResult(); requestCode is " + requestCode + "; data is " + data);
        if (requestCode == FirstExtractActivity.requestArriveTime) {
            if (resultCode == RESULT_OK && data != null) {
                String arriveTimeResult = data.getStringExtra("arriveResult");
                DebugLog.info(TAG, "arriveTimeResult is " + arriveTimeResult);
                // Any successful arrival-time result resets settlementType to 1; only the
                // arriveTime label reflects the chosen option.
                settlementType = 1;
                arriveTime.setText(arriveTimeResult);
            }
        } else if (requestCode == FirstChargeMenuActivity.addCardRequestCode) {
            if (resultCode == RESULT_OK && data != null) {
                //需要重新加载当前银行卡并展示在界面上
                selectedCard = (GetBankCardList.RowsBean) data.getSerializableExtra("bankCard");
                cardId = selectedCard.get_id();
                String bank = selectedCard.getBank();
                //截取卡号后四位
                String cardNum = selectedCard.getCardNum();
                cardLastFour = cardNum.substring(cardNum.length() - 4, cardNum.length());
                // cardDescription is rebuilt here with bank_card_info and the debit label. The
                // label actually shown comes from describeCard below.
                cardTypeText = getString(R.string.debit_card);
                cardDescription = String.format(getString(R.string.bank_card_info), bank, cardLastFour, cardTypeText);
                cardInfo.setText(describeCard(selectedCard));
                cardLastnum.setText(String.format(getString(R.string.bank_last_number), cardLastFour));
                bankLogo.setImageDrawable(BankLogoUtils.getBankLogo(this, selectedCard.getSbNo()));
            }
        }
    }

    /**
     * 描述银行卡信息
     *
     * @param card RowsBean
     * @return String
     */
    private String describeCard(GetBankCardList.RowsBean card) {
        // cardType 2 gives the debit label and 3 the credit label. Any other type leaves the
        // category empty in the formatted text.
        String bankName = card.getBank();
        String bankCategory = "";
        if (card.getCardType() == 2) {
            bankCategory = getString(R.string.debit_card);
        } else if (card.getCardType() == 3) {
            bankCategory = getString(R.string.credit_card);
        }
        String cardInfo = String.format(getString(R.string.bank_card_type), bankName, bankCategory);
        DebugLog.info(TAG, "cardInfo is " + cardInfo);
        return cardInfo;
    }

    /**
     * 加载银行卡列表
     *
     * @return 银行卡列表
     */
    private List<GetBankCardList.RowsBean> loadBankCards() {
        // Returns at once with this empty list; the success callback fills it later and then calls
        // showSelectedCard, which reads bankCards. The caller must therefore store the returned
        // list in bankCards.
        final List<GetBankCardList.RowsBean> cards = new ArrayList<>();
        // Logs only whether a token exists, not the token itself.
        DebugLog.info(TAG, "token present: " + !prefsHelper.getString(PreferenceStore.KEY_TOKEN, "").isEmpty());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PayType", GetBankCardList.PRESENT_OR_COMMISSION);
            jsonObject.put("ZDBusChannelId", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The token header is named by the preference key constant itself, whereas the other two
        // requests send it as "Token".
        OkGo.post(ApiUrls.dkBankCardListUrl)
                .headers(PreferenceStore.KEY_TOKEN, prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(TAG, "s is " + s);
                        GetBankCardList bankCardList = new Gson().fromJson(s, GetBankCardList.class);
                        int code = bankCardList.getCode();
                        String msg = bankCardList.getMsg();
                        DebugLog.info(TAG, "code = " + code + "; message is " + msg);
                        // Code 0 means success: the rows are added to the list that the caller
                        // already holds as bankCards.
                        if (code == 0) {
                            List<GetBankCardList.RowsBean> rowsBeans = bankCardList.getRows();
                            cards.addAll(rowsBeans);
                            showSelectedCard();
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            if (isActivityOnTop(appContext, LoginActivity.class.getSimpleName()))
                                return;
                            Toast.makeText(MyExtractCommissionActivity.this, msg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(MyExtractCommissionActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(MyExtractCommissionActivity.this, msg, Toast.LENGTH_LONG).show();
                        }
                        DialogUtils.dismissDialog(loadingDialog);
                    }
                });

        return cards;
    }

    /**
     * 请求手续费计算结果
     */
    private void requestWithdrawFee(int money, int t0OrT1, int dfType) {
        // AmountMoney is in fen, T0OrT1 carries settlementType, and PayType is fixed at 6. The tag
        // lets OkGo cancel this request by name.
        OkGo.post(ApiUrls.bankTransFeeUrl)
                .tag("GetTXFee")
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("AmountMoney", money)
                .params("T0OrT1", t0OrT1)
                .params("PayType", 6)
                .params("DFType", dfType)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(TAG, "s is " + s);
                        GetTXFee getTXFee = new Gson().fromJson(s, GetTXFee.class);
                        getTXFee.getData();
                        int code = getTXFee.getCode();
                        String msg = getTXFee.getMsg();
                        if (code == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("txFee", getTXFee);
                            String amountText = presentValue.getText().toString();
                            // setFlags replaces every flag on the reused intent with NO_HISTORY,
                            // so the description screen is not kept on the back stack.
                            sourceIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            sourceIntent.setClass(MyExtractCommissionActivity.this, PresentDescriptionActivity.class);
                            sourceIntent.putExtras(bundle);
                            sourceIntent.putExtra("ToCardId", cardId);
                            // The amount is read again from the field when the response arrives,
                            // not taken from the value that was sent.
                            sourceIntent.putExtra("AmountMoney", MoneyUtils.yuanToFen(presentValue.getText().toString()));
                            sourceIntent.putExtra("T0OrT1", settlementType);
                            // For example, "<card label> (6789)".
                            sourceIntent.putExtra("PresentCardInfo", cardInfo.getText().toString() + " (" + cardLastFour + ")");
                            sourceIntent.putExtra("extractMoney", amountText);
                            sourceIntent.putExtra(PresentDescriptionActivity.chargeForPrompt, PresentDescriptionActivity.yongChargeForPrompt);
                            startActivity(sourceIntent);
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            if (isActivityOnTop(appContext, LoginActivity.class.getSimpleName()))
                                return;
                            Toast.makeText(MyExtractCommissionActivity.this, msg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(MyExtractCommissionActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(MyExtractCommissionActivity.this, msg, Toast.LENGTH_LONG).show();
                        }
                        DialogUtils.dismissDialog(loadingDialog);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed request only dismisses the dialog; no message is shown.
                        DialogUtils.dismissDialog(loadingDialog);
                    }
                });
    }

    /**
     * 加载最低提款金额及可提款次数
     */
    private void loadMinMoneyInfo() {
        // Sends the same app-source, version and token headers as the fee request, and no body.
        OkGo.post(ApiUrls.minMoneyOrNumberUrl)
                .tag("GetMinMoneyOrNumber")
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(TAG, "s is " + s);
                        GetMinMoneyOrNumber getMinMoneyOrNumber = new Gson().fromJson(s, GetMinMoneyOrNumber.class);
                        int code = getMinMoneyOrNumber.getCode();
                        String msg = getMinMoneyOrNumber.getMsg();
                        if (code == 0) {
                            DebugLog.info("ABCD", s);
                            minimumMoney = getMinMoneyOrNumber.getData().getMinimumMoney();
                            surplusNumber = getMinMoneyOrNumber.getData().getSurplusNumber();
                            withdrawalNumber = getMinMoneyOrNumber.getData().getWithdrawalNumber();
                            feeContent = getMinMoneyOrNumber.getData().getContent();
                            DebugLog.info(TAG, "minMoney = " + minimumMoney + "; suplusNumber = " + surplusNumber);
                            // The suggestion line shows the label for dfType, the minimum amount
                            // converted from fen, and withdrawalNumber.
                            if (dfType == 1) {
                                commissionSuggests.setText(String.format(getResources().getString(R.string.commission_suggests), "交易", MoneyUtils.fenToYuan(minimumMoney), withdrawalNumber));
                            } else {
                                commissionSuggests.setText(String.format(getResources().getString(R.string.commission_suggests), "代理", MoneyUtils.fenToYuan(minimumMoney), withdrawalNumber));
                            }

                            // Overwrites the tips line with the balance and surplusNumber. The
                            // next edit of the amount replaces it with the available-balance text.
                            if (dfType == 1) {
                                presentTips.setText(String.format(getResources().getString(R.string.commissions_balance), "交易", balanceText, surplusNumber));
                            } else {
                                presentTips.setText(String.format(getResources().getString(R.string.commissions_balance), "代理", balanceText, surplusNumber));
                            }
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            if (isActivityOnTop(appContext, LoginActivity.class.getSimpleName()))
                                return;
                            // Uses appContext for the toast and intent, whereas the other two
                            // callbacks use this activity.
                            Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(appContext, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show();
                        }
                        DialogUtils.dismissDialog(loadingDialog);
                    }
                });
    }
}
