/*
 * Screen that pairs a credit card, whose id goes out as FromCardId, with a savings card, whose id
 * goes out as ToCardId, and takes an amount. onCreate starts both card-list requests and returns
 * at once; their callbacks fill lists the activity already holds and then refresh the card views.
 * Either card can be swapped through FirstChargeMenuActivity, and results come back in
 * onActivityResult. Next step checks the amount against the credit card's available value and asks
 * the server for that card's status. It then either offers to open payment or requests the fee and
 * opens PresentDescriptionActivity, with presentCard, selectedCard, the static ids and the reused
 * intent field carrying state between these steps.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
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
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.BankCardHtml;
import com.lorsatix.pay.jiaofeitong.bean.GetBankCardList;
import com.lorsatix.pay.jiaofeitong.bean.GetBankCardOne;
import com.lorsatix.pay.jiaofeitong.bean.GetTXFee;
import com.lorsatix.pay.jiaofeitong.view.CommonDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One listener serves every clickable view; onClick dispatches on the view id.
 */
public class FirstKaKaTongActivity extends BaseActivity implements View.OnClickListener {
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
    TextView chuCardInfo;
    @BindView(R.id.card_lastnum)
    TextView cardLastNum;
    @BindView(R.id.card_info_linear)
    LinearLayout cardInfoLinear;
    @BindView(R.id.present_bank_linear)
    LinearLayout presentBankLinear;
    @BindView(R.id.arrive_time)
    TextView arriveTime;
    @BindView(R.id.arrive_time_linear)
    LinearLayout arriveTimeLinear;
    @BindView(R.id.service_fee)
    TextView serviceFee;
    @BindView(R.id.fee_linear)
    LinearLayout feeLinear;
    @BindView(R.id.present_value)
    EditText presentValue;
    @BindView(R.id.kaka_xin_bank)
    TextView kakaXinBank;
    @BindView(R.id.kaka_select_bank)
    TextView kakaSelectBank;
    @BindView(R.id.present)
    Button present;
    @BindView(R.id.next_step)
    Button nextStep;
    @BindView(R.id.content_linear)
    LinearLayout contentLinear;

    @BindView(R.id.limit_text)
    TextView limitText;// 信用卡代还可用额度文本框
    private LinearLayout actionBar;
    /**
     * Each is the list object returned by its load method: empty at first, then filled by the
     * network callback. Code that runs before a reply arrives sees size zero.
     */
    private List<GetBankCardList.RowsBean> refundCards;
    private List<GetBankCardList.RowsBean> presentCards;

    /**
     * Status from the latest GetBankCardOne reply; only checkBankCardStatus reads and writes it.
     */
    private int cardStatus;
    /**
     * Shown before the status check and before the open-payment request; the network callbacks
     * dismiss it.
     */
    private Dialog loadingDialog;
    /**
     * The intent that started this screen. It is reused as the outgoing intent for adding a credit
     * card, opening the payment page and opening the fee description screen, so extras put on it
     * earlier remain on it for later launches.
     */
    private Intent intent;
    private String addBankSource;

    private Context context;

    private String cardTypeName = "";
    private String cardDescription;
    private String mobile;

    /**
     * Ids of the chosen credit card (from) and savings card (to). They are updated whenever either
     * selection changes and are passed to PresentDescriptionActivity.
     */
    public static String fromCardId;
    public static String toCardId;

    /**
     * Start as empty beans so the fields are never null before the lists arrive. The refresh
     * methods and onActivityResult replace them.
     */
    private GetBankCardList.RowsBean selectedCard = new GetBankCardList.RowsBean();
    private GetBankCardList.RowsBean presentCard = new GetBankCardList.RowsBean();
    public static int entrySource = -1;// 进入界面的来源, 0 表示从首页进入

    /**
     * setContentView must run before ButterKnife.bind so the bound ids exist. entrySource must be
     * read before initActionBar uses it. The loading dialog must exist before the requests start,
     * because their callbacks dismiss it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_kakatong);
        MyApplication.getInstance().addActivity(this);
        ButterKnife.bind(this);

        context = this;

        intent = getIntent();
        entrySource = intent.getIntExtra("from", -1);

        loadingDialog = DialogUtils.createLoadingDialog(this, getString(R.string.loading));
        setTranslucentStatusBar();
        initActionBar();
        setClickListeners();

        // Both requests run asynchronously. The returned lists are empty at this point and are
        // filled, followed by a view refresh, when each reply arrives.
        refundCards = loadRefundCards();
        presentCards = loadPresentCards();

        // 给输入框设置监听
        presentValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Next step is enabled only while the amount field holds text, so onClick never
                // sees an empty amount from that button.
                if (s.toString().isEmpty()) {
                    nextStep.setEnabled(false);
                    nextStep.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));
                } else {
                    nextStep.setEnabled(true);
                    nextStep.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_enable));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                String editText = s.toString();
                // Keeps at most two digits after the point. For "12.345", point is 2 and len is 3,
                // so delete(5, 6) drops the final 5, leaving "12.34". Deleting fires the watcher
                // again, so a longer tail loses one digit per pass until two remain. A point at
                // index 0 fails the point > 0 test and is left alone.
                int point = editText.indexOf(".");
                if (point > 0)
                {
                    int len = editText.length() - point - 1;
                    if (len > 2) {
                        s.delete(point + 3, point + 4);
                    }
                }
            }
        });
    }

    /**
     * With entrySource 0 the back button shows the first-page label; any other value shows the
     * back label.
     */
    private void initActionBar() {
        actionBar = (LinearLayout) findViewById(R.id.action_bar);
        barTitle.setText("卡卡通");
        actionButton.setText("记录");
        if (entrySource == 0) {
            backButton.setText(R.string.tab_first_page);
        } else {
            backButton.setText(R.string.back);
        }
    }

    /**
     * These seven views route to onClick. Other bound views, such as present, get no listener
     * here.
     */
    private void setClickListeners() {
        backButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        noBankCard.setOnClickListener(this);
        cardInfoLinear.setOnClickListener(this);
        arriveTimeLinear.setOnClickListener(this);
        kakaSelectBank.setOnClickListener(this);
        nextStep.setOnClickListener(this);
    }

    /**
     * Runs after the credit-card reply. With no cards the button reads 添加, otherwise 更换, and
     * onClick branches on exactly these strings, so the two places must stay in sync. With cards,
     * the first row becomes presentCard, and its id and mobile are kept for the fee screen.
     */
    private void refreshPresentCard(){
        if (presentCards.size() == 0){
            kakaXinBank.setText("无可用信用卡");
            kakaSelectBank.setText("添加");
        } else {
            presentCard = presentCards.get(0);
            fromCardId = presentCard.get_id();
            mobile = presentCard.getMobile();
            DebugLog.info("IDfr", fromCardId);
            cardDescription = describeCardShort(presentCard);
            DebugLog.info("FirstKaKaTongActivity", "des is " + cardDescription);
            kakaXinBank.setText(cardDescription);
            kakaSelectBank.setText("更换");

            // 显示信用卡额度
            String limitStr = String.format(getString(R.string.bank_card_limit),
                    MoneyUtils.fenToYuan(getAvailableAmount(presentCard)));
            // The limit shown is getAvailableAmount's value converted by fenToYuan, put into the
            // bank_card_limit format and rendered as HTML.
            limitText.setText(Html.fromHtml(limitStr));
            limitText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the smaller of eachAmount and spentAmount. With eachAmount 50000 and spentAmount
     * 20000 it returns 20000; equal values return eachAmount. Next step rejects any amount above
     * this value.
     */
    private int getAvailableAmount(GetBankCardList.RowsBean bankCard) {
        int eachAmount = bankCard.getEachAmount();
        int spentAmount = bankCard.getSpentAmount();
        if (eachAmount <= spentAmount) {
            return eachAmount;
        } else {
            return spentAmount;
        }
    }

    /**
     * Runs after the savings-card reply. An empty list shows the add-card prompt and hides the
     * card panel.
     */
    private void refreshRefundCard() {
        if (refundCards.size() == 0) {
            noBankCard.setVisibility(View.VISIBLE);// 显示添加储蓄卡提示(储蓄卡还款)
            cardInfoLinear.setVisibility(View.GONE);// 隐藏储蓄卡信息(储蓄卡还款)
        } else {
            contentLinear.setVisibility(View.VISIBLE);// 显示正常界面
            noBankCard.setVisibility(View.GONE);// 隐藏添加储蓄卡提示
            cardInfoLinear.setVisibility(View.VISIBLE);// 显示储蓄卡界面
            // The last card flagged as default wins. If no card is flagged, the first card is used.
            selectedCard = refundCards.get(0);
            for (int i = 0; i < refundCards.size(); i++) {
                if (refundCards.get(i).isDefaultRefound()) {
                    selectedCard = refundCards.get(i);
                }
            }

            toCardId = selectedCard.get_id();
            DebugLog.info("ID", toCardId);
            cardDescription = describeCardFull(selectedCard);
            DebugLog.info("FirstKaKaTongActivity", "des is " + cardDescription);
            chuCardInfo.setText(cardDescription);

            // Card numbers need at least four characters or substring throws; for "6222001234" the
            // last four are "1234".
            String number = selectedCard.getCardNum();
            String lastFourNumber = number.substring(number.length() - 4, number.length());
            cardLastNum.setText(String.format(getString(R.string.bank_last_number), lastFourNumber));
            bankLogo.setImageDrawable(BankLogoUtils.getBankLogo(this, selectedCard.getSbNo()));
        }
    }

    /**
     * Card type 2 maps to the debit label, 3 to the credit label and any other value to an empty
     * label. The bank name and label then fill bank_card_type.
     */
    private String describeCardFull(GetBankCardList.RowsBean selected) {
        String selectedBankName = selected.getBank();
        String selectedCardType = "";
        if (selected.getCardType() == 2) {
            selectedCardType = getString(R.string.debit_card);
        } else if (selected.getCardType() == 3) {
            selectedCardType = getString(R.string.credit_card);
        }
        String cardInfo = String.format(getString(R.string.bank_card_type), selectedBankName,
                selectedCardType);
        DebugLog.info("FirstKaKaTongActivity", "cardInfo is " + cardInfo);
        return cardInfo;
    }

    /**
     * Uses the same type mapping as describeCardFull but builds the text inline. A bank named B
     * with a number ending 6789 and type 3 gives B(6789) followed by the credit label.
     */
    private String describeCardShort(GetBankCardList.RowsBean selected) {
        String selectedBankName = selected.getBank();
        String selectedCardType = "";
        if (selected.getCardType() == 2) {
            selectedCardType = getString(R.string.debit_card);
        } else if (selected.getCardType() == 3) {
            selectedCardType = getString(R.string.credit_card);
        }

        String number = selected.getCardNum();
        String temp = number.substring(number.length() - 4, number.length());
        String cardInfo = selectedBankName + "(" + temp + ")"
                + selectedCardType;
        DebugLog.info("FirstKaKaTongActivity", "cardInfo is " + cardInfo);
        return cardInfo;
    }

    @Override
    public void onClick(View v) {
        // No case changes the card fields directly; that happens in onActivityResult and the
        // network callbacks.
        switch (v.getId()) {
            case R.id.no_bank_card: {// 添加储蓄卡(储蓄卡代还)
                Intent intent = new Intent();
                addBankSource = "addBankChu";
                intent.putExtra("addBank", addBankSource);
                intent.putExtra(AddBankcardMoreActivity.TYPE_BANKCARD, AddBankcardMoreActivity.TYPE_SAVINGS_CARD);
                intent.setClass(context, AddBankcardMoreActivity.class);
                startActivity(intent);
                break;
            }

            // Opens the card menu for a savings card; the choice comes back under
            // addCardRequestCode. selectedCard's number must already have four or more characters.
            case R.id.card_info_linear: {
                Intent goToDkFeeIntent = new Intent(this, FirstChargeMenuActivity.class);
                String number = selectedCard.getCardNum();
                String lastFourNumber = number.substring(number.length() - 4, number.length());
                goToDkFeeIntent.setClass(this, FirstChargeMenuActivity.class);
                goToDkFeeIntent.putExtra("bankName", selectedCard.getBank());
                goToDkFeeIntent.putExtra("lastFourNumber", lastFourNumber);
                goToDkFeeIntent.putExtra("cardType", 2);
                goToDkFeeIntent.putExtra(GetBankCardList.PAY_TYPE, GetBankCardList.PRESENT_OR_COMMISSION);// 消费或者代付界面
                goToDkFeeIntent.putExtra(FirstChargeMenuActivity.bankCardKey, FirstChargeMenuActivity.chuBankCardKey);
                startActivityForResult(goToDkFeeIntent, FirstChargeMenuActivity.addCardRequestCode);
                break;
            }

            // Request code 2 pairs with the arriveResult handling in onActivityResult.
            case R.id.arrive_time_linear://  选择到账时间(储蓄卡代还)
                Intent selectTimeIntent = new Intent();
                selectTimeIntent.setClass(this, SelectArriveTimeActivity.class);
                selectTimeIntent.putExtra("arriveTimeTitle", arriveTime.getText());
                selectTimeIntent.putExtra(SelectArriveTimeActivity.sourceType, SelectArriveTimeActivity.kakaAccountingDateType);
                startActivityForResult(selectTimeIntent, 2);
                break;

            case R.id.kaka_select_bank:
                // The label set by refreshPresentCard picks the branch; any other text makes the
                // click do nothing.
                if (kakaSelectBank.getText().toString().equals("添加")) {
                    addBankSource = "addBankChu";
                    intent.putExtra("addBank", addBankSource);
                    intent.putExtra(AddBankcardMoreActivity.TYPE_BANKCARD, AddBankcardMoreActivity.TYPE_CREDIT_CARD);
                    intent.setClass(context, AddBankcardMoreActivity.class);
                    startActivity(intent);
                } else if (kakaSelectBank.getText().toString().equals("更换")){
                    int trueMoneyValue;
                    String money = presentValue.getText().toString();
                    // An empty amount is passed on as 0 so the menu still opens. Otherwise the
                    // text is converted by yuanToFen and parsed as an int.
                    if (!TextUtils.isEmpty(money)) {
                        trueMoneyValue = Integer.valueOf(MoneyUtils.yuanToFen(money));
                    } else {
                        trueMoneyValue = 0;
                    }
                    String number = presentCard.getCardNum();
                    String lastFourNumber = number.substring(number.length() - 4, number.length());

                    Intent goToDkFeeInten = new Intent();
                    goToDkFeeInten.setClass(this, FirstChargeMenuActivity.class);
                    goToDkFeeInten.putExtra("bankName", presentCard.getBank());
                    goToDkFeeInten.putExtra("lastFourNumber", lastFourNumber);
                    goToDkFeeInten.putExtra("cardType", 3);
                    goToDkFeeInten.putExtra("trueMoney", trueMoneyValue);
                    goToDkFeeInten.putExtra(GetBankCardList.PAY_TYPE, GetBankCardList.CARD_TO_CARD);// 代还
                    goToDkFeeInten.putExtra(FirstChargeMenuActivity.bankCardKey, FirstChargeMenuActivity.xinBankCardKey);
                    startActivityForResult(goToDkFeeInten, FirstChargeMenuActivity.selectCardRequestCode);
                }
                break;

            case R.id.back_button:
                // When entered from the first page, this starts FirstPageActivity with flagKey
                // false instead of finishing.
                if (entrySource == 0){
                    Intent intent = new Intent(this, FirstPageActivity.class);
                    intent.putExtra(FirstPageActivity.flagKey, false);
                    startActivity(intent);
                }else{
                    finish();
                }
                break;

            case R.id.action_button:
                Intent recordIntent = new Intent(this, MyBillActivity.class);
                recordIntent.putExtra("recordType", 5);
                startActivity(recordIntent);
                break;

            case R.id.next_step:
                // Without a credit card, presentCard is still the empty bean, so the check must
                // come before any use of it.
                if (presentCards.size() == 0){
                    Toast.makeText(getApplicationContext(), "您还没有可用的信用卡", Toast.LENGTH_SHORT).show();
                    return;
                }

                // yuanToFen puts the input in the units of getAvailableAmount, which
                // refreshPresentCard displays through fenToYuan. For example, an available value
                // of 20000 and an input converting to 30000 stop here with a toast.
                int inputValue = Integer.valueOf(MoneyUtils.yuanToFen(presentValue.getText().toString()));
                int availableAmount = getAvailableAmount(presentCard);
                if (inputValue > availableAmount){
                    Toast.makeText(getApplicationContext(), "输入金额大于可用额度, 请重新输入", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The dialog stays up until checkBankCardStatus's reply or error dismisses it.
                DialogUtils.showDialog(loadingDialog);
                checkBankCardStatus(presentCard.get_id());
                break;
        }
    }

    /**
     * Confirm calls openBankCardPage with the loading dialog showing; cancel passes no listener.
     */
    private void showPaymentNotOpenDialog(final String bankCardId, String lastFour){
        new CommonDialog.Builder(this)
                .setMessage("此卡("+lastFour+")未开通支付功能，暂不能使用")
                .setPositiveButton(getString(R.string.open_payment), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.showDialog(loadingDialog);
                        openBankCardPage(bankCardId);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        DebugLog.debug("FirstKaKaTongActivity",
                "onActivityResult(); requestCode = " + requestCode + "; resultCode = " + resultCode + "; data is " + data);

        // Request code 2 needs only data, not RESULT_OK; the other two codes need both. Each card
        // branch replaces the current card and its id, then redraws that card's views. The savings
        // card always gets the debit label and the credit card the credit label, whatever type the
        // returned card carries.
        if (requestCode == 2) {
            if (data != null) {
                String arriveTimeResult = data.getStringExtra("arriveResult");
                DebugLog.info("FirstKaKaTongActivity", "arriveTimeResult is " + arriveTimeResult);
                arriveTime.setText(arriveTimeResult);
            }
        } else if (requestCode == FirstChargeMenuActivity.addCardRequestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {// 选择储蓄卡
                selectedCard = (GetBankCardList.RowsBean) data.getSerializableExtra("bankCard");
                toCardId = selectedCard.get_id();
                String bankName = selectedCard.getBank();
                String number = selectedCard.getCardNum();
                String lastFourNumber = number.substring(number.length() - 4, number.length());
                cardTypeName = getString(R.string.debit_card);
                cardDescription = String.format(getString(R.string.bank_card_info), bankName,
                        lastFourNumber, cardTypeName);
                String cardInfo = String.format(getString(R.string.bank_card_type), bankName, cardTypeName);
                chuCardInfo.setText(cardInfo);
                cardLastNum.setText(String.format(getString(R.string.bank_last_number), lastFourNumber));
                bankLogo.setImageDrawable(BankLogoUtils.getBankLogo(this, selectedCard.getSbNo()));
            }
        } else if (requestCode == FirstChargeMenuActivity.selectCardRequestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {// 选择信用卡
                presentCard = (GetBankCardList.RowsBean) data.getSerializableExtra("bankCard");
                fromCardId = presentCard.get_id();
                String bankName = presentCard.getBank();
                String number = presentCard.getCardNum();
                String lastFourNumber = number.substring(number.length() - 4, number.length());
                cardTypeName = getString(R.string.credit_card);
                cardDescription = String.format(getString(R.string.bank_card_info), bankName,
                        lastFourNumber, cardTypeName);
                String cardInfo = bankName + "(" + lastFourNumber + ")"
                        + cardTypeName;
                // mobile follows the chosen credit card because it is sent to the fee screen with
                // that card.
                mobile = presentCard.getMobile();
                kakaXinBank.setText(cardInfo);

                // 显示信用卡额度
                String limitStr = String.format(getString(R.string.bank_card_limit),
                        MoneyUtils.fenToYuan(getAvailableAmount(presentCard)));
                limitText.setText(Html.fromHtml(limitStr));
                limitText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Posts the card id. On code 0, the returned HTML goes to BankCardHtmlActivity through the
     * shared intent field, with openServiceType as addBank. The text _blank is removed from the
     * raw reply before Gson parses it.
     */
    private void openBankCardPage(final String bankCardId) {
        String url = ApiUrls.bankCardHtmlUrl;
        OkGo.<String>post(url)
                .tag("BankCardHtml")
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("BankCardId", bankCardId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info("FirstKaKaTongActivity", "s is " + s);
                        Gson gson = new Gson();
                        BankCardHtml bankCardHtml = gson.fromJson(s.replace("_blank", ""), BankCardHtml.class);
                        final int code = bankCardHtml.getCode();
                        String msg = bankCardHtml.getMsg();

                        if (code == 0) {
                            intent.setClass(context, BankCardHtmlActivity.class);
                            intent.putExtra("html", bankCardHtml.getData().getOpenHtml());
                            intent.putExtra("bankCardId", bankCardId);
                            intent.putExtra("addBank", BankCardHtmlActivity.openServiceType);
                            startActivity(intent);
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }

                        DialogUtils.dismissDialog(loadingDialog);
                    }
                });
    }

    /**
     * Requests the list with PayType 4 and returns the empty result list immediately.
     * refreshRefundCard reads the refundCards field, which is this same list, so it sees the added
     * rows once the reply arrives.
     */
    private List<GetBankCardList.RowsBean> loadRefundCards() {
        final List<GetBankCardList.RowsBean> cards = new ArrayList<>();
        // Logs only whether a token is stored, never its value.
        DebugLog.info("FirstKaKaTongActivity", "token is "
                + (TextUtils.isEmpty(prefsHelper.getString(PreferenceStore.KEY_TOKEN, "")) ? "empty" : "set"));
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("PayType", 4);
            jsonBody.put("ZDBusChannelId", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post(ApiUrls.dkBankCardListUrl)
                .headers("token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .upJson(jsonBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        DebugLog.info("FirstKaKaTongActivity", "s is " + s);
                        Gson gson = new Gson();
                        GetBankCardList getBankCardList = gson.fromJson(s, GetBankCardList.class);
                        int code = getBankCardList.getCode();
                        String msg = getBankCardList.getMsg();
                        DebugLog.info("FirstKaKaTongActivity", "code = " + code + "; message is " + msg);

                        if (code == 0) {
                            List<GetBankCardList.RowsBean> rows = getBankCardList.getRows();
                            cards.addAll(rows);
                            refreshRefundCard();
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                return;
                            }

                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }

                        DialogUtils.dismissDialog(loadingDialog);
                    }
                });

        return cards;
    }

    /**
     * Same flow as loadRefundCards but with PayType 1. The reply fills presentCards and triggers
     * refreshPresentCard.
     */
    private List<GetBankCardList.RowsBean> loadPresentCards() {
        final List<GetBankCardList.RowsBean> cards = new ArrayList<>();
        DebugLog.info("FirstKaKaTongActivity", "token is "
                + (TextUtils.isEmpty(prefsHelper.getString(PreferenceStore.KEY_TOKEN, "")) ? "empty" : "set"));
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("PayType", 1);
            jsonBody.put("ZDBusChannelId", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post(ApiUrls.dkBankCardListUrl)
                .headers("token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .upJson(jsonBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        DebugLog.info("FirstKaKaTongActivity", "s is " + s);
                        Gson gson = new Gson();
                        GetBankCardList getBankCardList = gson.fromJson(s, GetBankCardList.class);
                        int code = getBankCardList.getCode();
                        String msg = getBankCardList.getMsg();
                        DebugLog.info("FirstKaKaTongActivity", "code = " + code + "; message is " + msg);

                        if (code == 0) {
                            List<GetBankCardList.RowsBean> rows = getBankCardList.getRows();
                            cards.addAll(rows);
                            refreshPresentCard();
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                return;
                            }

                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }

                        DialogUtils.dismissDialog(loadingDialog);
                    }
                });

        return cards;
    }

    /**
     * Posts the amount, t0OrT1 and PayType 2. On code 0, the fee reply goes in a bundle to
     * PresentDescriptionActivity with both card ids, mobile and the savings-card text.
     */
    private void requestWithdrawFee(int amountMoney, int t0OrT1) {

        OkGo.<String>post(ApiUrls.bankTransFeeUrl)
                .tag("GetTXFee")
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("AmountMoney", amountMoney)// 信用卡代还金额
                .params("T0OrT1", t0OrT1)
                .params("PayType", 2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info("FirstKaKaTongActivity", "s is " + s);
                        Gson gson = new Gson();
                        GetTXFee getTXFee = gson.fromJson(s, GetTXFee.class);
                        int code = getTXFee.getCode();
                        String msg = getTXFee.getMsg();

                        if (code == 0) {

                            Bundle bundle = new Bundle();
                            bundle.putSerializable("txFee", getTXFee);
                            GetTXFee.DataBean data = getTXFee.getData();
                            String arrivalTime = data.getArrivalTime();
                            String extracMoney = presentValue.getText().toString();

                            // NO_HISTORY keeps the description screen out of the back stack once
                            // the user leaves it. The flag stays on the shared intent field.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            intent.setClass(context, PresentDescriptionActivity.class);
                            intent.putExtras(bundle);
                            intent.putExtra("FromCardId", fromCardId);
                            intent.putExtra("ToCardId", toCardId);
                            intent.putExtra("mobile", mobile);
                            // AmountMoney is converted again from the current text, in whatever
                            // form yuanToFen returns. T0OrT1 is sent as 0 regardless of the value
                            // this request used.
                            intent.putExtra("AmountMoney", MoneyUtils.yuanToFen(presentValue.getText().toString()));// 信用卡代还金额
                            intent.putExtra("T0OrT1", 0);
                            intent.putExtra("PresentCardInfo", chuCardInfo.getText().toString());
                            intent.putExtra("extractMoney", extracMoney);
                            intent.putExtra(PresentDescriptionActivity.chargeForPrompt, PresentDescriptionActivity.kaChargeForPrompt);
                            startActivity(intent);
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                return;
                            }

                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }

                        DialogUtils.dismissDialog(loadingDialog);
                    }
                });
    }

    /**
     * Of the requests in this class, only this one defines onError, which dismisses the dialog and
     * shows a network toast.
     */
    private void checkBankCardStatus(String bankCardId){
        OkGo.<String>post(ApiUrls.bankCardOneUrl)
                .tag("GetBankCardOne")
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("BankCardId", bankCardId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info("FirstKaKaTongActivity", "s is " + s);
                        Gson gson = new Gson();
                        GetBankCardOne getBankCardOne = gson.fromJson(s, GetBankCardOne.class);
                        final int code = getBankCardOne.getCode();
                        String msg = getBankCardOne.getMsg();

                        if (code == 0) {
                            GetBankCardOne.DataBean data = getBankCardOne.getData();
                            // Payment counts as not open only when both the list's status and this
                            // reply's status are 0. Otherwise the fee request goes out with the
                            // current amount and 0.
                            cardStatus = data.getStatus();

                            if (presentCard.getStatus() == 0 && cardStatus == 0) {// 未开通支付功能
                                String number = data.getCardNum();
                                DebugLog.info("number", number);
                                // The last four digits come from the reply's card number, not from
                                // presentCard.
                                String lastFourNumber = number.substring(number.length() - 4, number.length());
                                showPaymentNotOpenDialog(presentCard.get_id(), lastFourNumber);
                            } else {
                                requestWithdrawFee(Integer.valueOf(MoneyUtils.yuanToFen(presentValue.getText().toString())), 0);
                            }

                            // Dismissed as soon as the fee request is sent; requestWithdrawFee's
                            // callback dismisses it again when its own reply arrives.
                            DialogUtils.dismissDialog(loadingDialog);
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            DialogUtils.dismissDialog(loadingDialog);
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            DialogUtils.dismissDialog(loadingDialog);
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        DialogUtils.dismissDialog(loadingDialog);
                        Toast.makeText(context, "网络异常，请稍后重试", Toast.LENGTH_LONG).show();
                    }
                });
    }
}
