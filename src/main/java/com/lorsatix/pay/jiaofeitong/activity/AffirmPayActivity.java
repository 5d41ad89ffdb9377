/*
 * Shows a pending payment, loads the user's bank cards from the server, picks a card to pay with,
 * and moves on to phone-number verification once the server reports the card's payment service as
 * open. onCreate reads the order from the launch intent and builds the views. Each onResume that
 * is not a return from the card chooser posts a card-list request; its reply fills bankCards,
 * filterCards narrows that into usefulCards, and refreshCardView shows the first one as
 * selectedCard. Pressing pay checks the card's single-payment and remaining daily limits, then
 * verifyBankCard asks for the card's status, and an unopened card leads to requestOpenCardHtml.
 * The launch intent is retargeted and reused for later screens, so its original extras travel
 * along with the new ones.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DateUtils;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.BankCardHtml;
import com.lorsatix.pay.jiaofeitong.bean.GetBankCardList;
import com.lorsatix.pay.jiaofeitong.bean.GetBankCardOne;
import com.lorsatix.pay.jiaofeitong.help.ActivityCollector;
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
 * 确认支付页面
 */
public class AffirmPayActivity extends BaseActivity implements OnClickListener {
    /**
     * Log tag used for most DebugLog calls; refreshCardView and onActivityResult pass the same
     * text as a literal instead.
     */
    private String tag = "AffirmPayActivity";
    private ImageView jumpImage;
    private Button payButton;
    private TextView payTypeText;
    private Button closeButton;
    private TextView monkeyText;
    //显示银行卡布局
    private LinearLayout bankListLayout;
    //没有可用银行卡的布局
    private LinearLayout noBankCardLayout;
    //手机充值号码布局
    private LinearLayout chargeNumberLayout;
    //手机充值面额布局
    private LinearLayout chargeMoneyLayout;
    //手机充值号码
    private TextView payNumberText;
    //手机充值面额
    private TextView voucherText;

    private TextView bankText;

    private TextView noBankCardText;

    /**
     * Launch intent kept from onCreate. The no-card button, the cancel dialog, the open-service
     * reply and a verified card all retarget and start this same object, so every extra it arrived
     * with is forwarded with the ones added later.
     */
    private Intent intent;
    /**
     * 支付信息内容（钱）
     */
    private String payMonkey;
    /**
     * 支付类型
     */
    public int payType = 0;
    /**
     * Read from pay_monkey_int and only forwarded, as moneydata, to the verification screen for
     * phone top-ups.
     */
    private int monkeyInt;

    /**
     * Display form of payMonkey, built in initViews by a round trip through yuanToFen and
     * fenToYuan; verifyBankCard converts it back with yuanToFen for chargeValue.
     */
    private String amountText;

    private String phoneNumber;

    /**
     * Coupon text for phone top-ups. initViews calls equals on it when payType is 2, so the
     * replacemoney extra must be present in that case.
     */
    private String replaceMoney;
    /**
     * Shown after the phone number, joined by a dash, in the top-up number row.
     */
    private String replaceFlag;
    /**
     * Forwarded unchanged to the verification screen for phone top-ups only.
     */
    private String currentId;
    private String goodsOrderId; //商城商品订单号
    private String centerSerial; //流水
    private String money; //手机话费
    private String displayMoneyHtml;
    /**
     * Defaults to 1 when the extra is absent; together with payType it decides whether leaving the
     * screen asks for confirmation first.
     */
    private int orderType = 1;  //订单状态
    /**
     * Forwarded to the verification screen for every payment type.
     */
    private String busChannel;

    //渠道编号
    private String channelId;
    //挡板
    private Dialog loadingDialog;
    /**
     * onResume replaces this with the list getDKBankCardList returns. That list stays empty until
     * the reply arrives, and then holds the rows that match the requested card type.
     */
    private List<GetBankCardList.RowsBean> bankCards = new ArrayList<>();
    //有用的银行卡
    private List<GetBankCardList.RowsBean> usefulCards = new ArrayList<>();
    //银行卡类型
    private String cardTypeTextValue = "";
    //选择的银行卡
    private GetBankCardList.RowsBean selectedCard;
    /**
     * Static, so it can be read without a reference to this activity; only onActivityResult sets
     * it, from the bank name and the last four digits of the card number.
     */
    public static String bankCardInfo;
    /**
     * Static as well. Both refreshCardView and onActivityResult set it from the bank name, the
     * last four digits and the card-type label, and it is the same text put into bankText.
     */
    public static String bankCardDesc;
    /**
     * Shared parser used by verifyBankCard; the other requests create their own Gson per reply.
     */
    private Gson gson6;
    /**
     * Set by openCardChooser so that the onResume after the chooser returns skips the refetch,
     * which would otherwise replace the chosen card with the first useful card once the reply
     * arrived. onResume clears it again.
     */
    private boolean returningFromChange = false;
    /**
     * Compared directly with each card's spentAmount and eachAmount, so those server values are in
     * the same unit as this one.
     */
    private int trueMoney;//将yuan转换为fen
    /**
     * Holds the panDate of the last card filterCards looked at; it is only logged.
     */
    private String panDate;
    /**
     * Copy of the selected card's remaining amount, taken when pay is pressed.
     */
    private int spentAmountValue = 0;
    /**
     * Copy of the selected card's per-payment limit, taken when pay is pressed.
     */
    private int eachAmountValue = 0;
    private String today;
    //银行卡状态，0 为未开通服务
    private int cardStatus;

    /**
     * Sent to the server as PayType in the card-list request; defaults to
     * GetBankCardList.ALL_PAY_TYPE when the launch intent has no such extra.
     */
    private int payDkTypeValue = 0;

    /**
     * Reads the order details from the launch intent, converts the amount into trueMoney and
     * builds the views; the first card request is left to onResume, which follows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView adds content, so
        // this line must stay first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_affirm_pay);
        MyApplication.getInstance().addActivity(this);
        gson6 = new Gson();
        //获取数据
        intent = getIntent();
        payType = intent.getIntExtra("payType", 0);
        monkeyInt = intent.getIntExtra("pay_monkey_int", 0);
        payMonkey = intent.getStringExtra("pay_monkey");
        // 话费中的总额
        money = intent.getStringExtra("money");
        // 话费中的流水
        this.centerSerial = intent.getStringExtra("centerSerial");

        phoneNumber = intent.getStringExtra("phonenumber");
        replaceMoney = intent.getStringExtra("replacemoney");
        replaceFlag = intent.getStringExtra("replace");
        goodsOrderId = intent.getStringExtra("goodsOrderId");
        currentId = intent.getStringExtra("currentId");
        DebugLog.debug(tag, "pay_monkey = " + payMonkey + "; phonenumber is " + phoneNumber
                + "replacemoney  is" + replaceMoney + "replace  is" + replaceFlag);
        DebugLog.debug(tag, "payType = " + payType + "; goodsOrderId is " + goodsOrderId);
        //虚拟商城的orderType
        orderType = intent.getIntExtra("orderType", 1);
        busChannel = intent.getStringExtra("busChannel");
        DebugLog.info(tag, "orderType = " + orderType + "; busChannel is " + busChannel);
        payDkTypeValue = intent.getIntExtra(GetBankCardList.PAY_TYPE,
                GetBankCardList.ALL_PAY_TYPE);
        channelId = intent.getStringExtra("channelId");
        DebugLog.info(tag, "payDkType = " + payDkTypeValue + "; channelId is " + channelId);
        // payMonkey must be set here, because the card limits are compared with trueMoney and the
        // value is also passed to the card chooser.
        trueMoney = Integer.valueOf(MoneyUtils.yuanToFen(payMonkey));
        today = DateUtils.formatCurrentDate("yyyy-MM-dd");
        // Views must exist before the first card-list reply reaches refreshCardView.
        initViews();
        ActivityCollector.getInstance().addActivity(this);
    }

    /**
     * Rebuilds usefulCards from bankCards for the current payType, then refreshes the card view.
     * For payment types 0, 2 and 3 it keeps debit (2) and credit (3) cards with status 1 and
     * spentAmount strictly above trueMoney. For type 1 it keeps any card type that meets the same
     * test. If none qualify, it falls back to listing the cards without checking status or amount.
     */
    private void filterCards() {
        int phoneSize = 0;
        usefulCards.clear();
        if (null != bankCards) {
            if (payType == 0 || payType == 2 || payType == 3) {//同城缴费、手机充值、升级商户
                DebugLog.info(tag, "bankCardList.size = " + bankCards.size());
                for (int i = 0; i < bankCards.size(); i++) {
                    GetBankCardList.RowsBean rowsBean = bankCards.get(i);
                    int cardType = rowsBean.getCardType();
                    int status = rowsBean.getStatus();
                    DebugLog.info(tag, "spentAmount = " + rowsBean.getSpentAmount());
                    if (cardType == 2) {
                        // Strictly greater: with trueMoney 5000, a card whose spentAmount is
                        // exactly 5000 is left out.
                        if (rowsBean.getSpentAmount() > trueMoney && status == 1) {
                            usefulCards.add(rowsBean);
                        }
                    } else if (cardType == 3) {
                        panDate = rowsBean.getPanDate();
                        DebugLog.info(tag, "panDate is " + panDate + "\nspentAmount = "
                                + rowsBean.getSpentAmount() + "\n");

                        if (rowsBean.getSpentAmount() > trueMoney && status == 1) {
                            usefulCards.add(rowsBean);
                        }
                    }
                }
                // 没有额度足够的卡时，列出全部储蓄卡和信用卡
                if (usefulCards.size() == phoneSize) {
                    for (int i = 0; i < bankCards.size(); i++) {
                        GetBankCardList.RowsBean rowsBean = bankCards.get(i);
                        int cardType = rowsBean.getCardType();
                        int status = rowsBean.getStatus();
                        panDate = rowsBean.getPanDate();
                        if (cardType == 2) {
                            usefulCards.add(rowsBean);
                        } else if (cardType == 3) {
                            usefulCards.add(rowsBean);
                        }
                    }
                }
                DebugLog.info(tag, "usefulCardList.size = " + usefulCards.size());

            } else if (payType == 1) {//虚拟商城
                DebugLog.info(tag, "bankCardList.size = " + bankCards.size());
                // Card type is not checked for mall orders, so a card of any type with enough
                // remaining amount and status 1 qualifies.
                for (int i = 0; i < bankCards.size(); i++) {
                    GetBankCardList.RowsBean rowsBean = bankCards.get(i);
                    int status = rowsBean.getStatus();
                    if (rowsBean.getSpentAmount() > trueMoney && status == 1) {
                        usefulCards.add(rowsBean);
                    }
                }
                DebugLog.info(tag, "[111]usefulCardList.size = " + usefulCards.size());
                // 没有额度足够的卡时，列出全部银行卡
                if (usefulCards.size() == 0) {
                    for (int i = 0; i < bankCards.size(); i++) {
                        GetBankCardList.RowsBean rowsBean = bankCards.get(i);
                        usefulCards.add(rowsBean);
                    }
                }
                DebugLog.info(tag, "[222]usefulCardList.size = " + usefulCards.size());
            }
            // Runs only when bankCards is non-null. A payType outside 0 to 3 leaves usefulCards
            // empty, which shows the no-card layout.
            refreshCardView();
        }
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // 返回按钮
        closeButton = findViewById(R.id.affirm_close);

        // The no-card layout, the card row and the close button all use this activity as their
        // click listener, and onClick tells them apart by view id.
        noBankCardLayout = findViewById(R.id.noBankCardTVs);
        //显示银行卡布局
        bankListLayout = findViewById(R.id.affirm_pay_banks);

        chargeNumberLayout = findViewById(R.id.charge_number_ll);
        chargeMoneyLayout = findViewById(R.id.charge_money_ll);
        payNumberText = findViewById(R.id.pay_number_tv);
        voucherText = findViewById(R.id.pay_vouvher_tv);


        bankListLayout = (LinearLayout) findViewById(R.id.affirm_pay_banks);


        bankListLayout = (LinearLayout) findViewById(R.id.affirm_pay_banks);

        bankListLayout = (LinearLayout) findViewById(R.id.affirm_pay_banks);

        noBankCardLayout.setOnClickListener(this);
        bankListLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        jumpImage = findViewById(R.id.affirm_pay_jump);
        // 页面标题
        payTypeText = findViewById(R.id.pay_type_tv);
        // Only phone top-ups (payType 2) show the number and amount rows; the other types only set
        // the title.
        if (payType == 0) {//同城缴费
            payTypeText.setText(R.string.electricity);
        } else if (payType == 2) {  //  手机充值
            payTypeText.setText("手机充值");
            chargeMoneyLayout.setVisibility(View.VISIBLE);
            chargeNumberLayout.setVisibility(View.VISIBLE);
            payNumberText.setText(phoneNumber + "-" + replaceFlag);

            // replaceMoney is dereferenced here, so a null value would crash the top-up screen.
            if (replaceMoney.equals("不使用优惠券") || replaceMoney.equals("")) {
                displayMoneyHtml = money;
            } else {
                // For example, money "50" with replaceMoney "5" gives 50(优惠券5), with the bracketed
                // part in red once Html.fromHtml parses the font tag.
                displayMoneyHtml = money + "<font color='#D70028'>(优惠券" + replaceMoney + ")</font>";
            }
            voucherText.setText(Html.fromHtml(displayMoneyHtml));

        } else if (payType == 1) {   //虚拟商城
            payTypeText.setText(R.string.tab_virtual_mall);
        } else if (payType == 3) {   //升级商户
            payTypeText.setText(R.string.upgrade_role);
        }
        payButton = (Button) findViewById(R.id.immediately_payment);
        payButton.setOnClickListener(this);
        monkeyText = (TextView) findViewById(R.id.affirm_pay_monkey);

        // Round trip through both conversions so that the ¥ label shows the amount in fenToYuan's
        // format rather than as it was typed.
        amountText = MoneyUtils.fenToYuan(Integer.valueOf(MoneyUtils.yuanToFen(payMonkey)));
        monkeyText.setText("¥" + amountText);

        bankText = (TextView) findViewById(R.id.affirm_pay_bank);
        noBankCardText = (TextView) findViewById(R.id.noBankCardTV);
    }

    /**
     * Also runs after onActivityResult when returning from the card chooser, which is why the flag
     * check comes first.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (returningFromChange) {
            returningFromChange = false;
        } else {
            // The request runs asynchronously; the returned list fills only when the reply
            // arrives, and filterCards then updates the screen.
            bankCards = getDKBankCardList(0, payDkTypeValue, channelId);
        }
    }


    /**
     * Shows either the no-card layout with the pay button disabled, or the card row with the
     * button enabled and the first useful card selected.
     */
    private void refreshCardView() {
        if (usefulCards.size() == 0) {
            noBankCardLayout.setVisibility(View.VISIBLE);
            bankListLayout.setVisibility(View.GONE);
            payButton.setEnabled(false);
            payButton.setBackground(getResources().getDrawable(R.drawable.button_disable));
        } else {
            noBankCardLayout.setVisibility(View.GONE);
            bankListLayout.setVisibility(View.VISIBLE);
            payButton.setEnabled(true);
            payButton.setBackground(getResources().getDrawable(R.drawable.button_enable));
            // A new card list always resets the selection to the first useful card.
            selectedCard = usefulCards.get(0);
            String bankName = selectedCard.getBank();
            String cardNum = selectedCard.getCardNum();
            // cardNum must have at least four characters; for example "6222020200012345" gives
            // "2345".
            String lastFourNumber = cardNum.substring(cardNum.length() - 4, cardNum.length());
            // A card type other than 2 or 3 keeps whatever label cardTypeTextValue held before,
            // which starts as an empty string.
            if (selectedCard.getCardType() == 2) {//储蓄卡
                cardTypeTextValue = getString(R.string.debit_card);
            } else if (selectedCard.getCardType() == 3) {//信用卡
                cardTypeTextValue = getString(R.string.credit_card);
            }

            bankCardDesc = String.format(getString(R.string.bank_card_infox),
                    bankName, lastFourNumber, cardTypeTextValue);
            DebugLog.info("AffirmPayActivity", "des is " + bankCardDesc);
            bankText.setText(bankCardDesc);
        }
    }

    // 事件响应
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.affirm_close:
                // Mall orders with orderType 1 or 2, and upgrade orders with any orderType except
                // 3, ask before leaving; for example payType 3 with orderType 3 just finishes.
                // onKeyDown and onBackPressed repeat this exact condition, so change all three
                // together.
                if ((payType == 1
                        && (orderType == 1
                        || orderType == 2))
                        || (payType == 3
                        && orderType != 3)) {
                    showCancelPayDialog();
                } else {
                    finish();
                }
                break;
            case R.id.affirm_pay_banks:
                openCardChooser();
                break;
            case R.id.noBankCardTVs:
                // Retargets the launch intent, so the chooser also receives every extra this
                // screen was started with.
                intent.setClass(this, FirstChargeMenuActivity.class);
                if (payType == 1) {//虚拟商城
                    intent.putExtra("cardType", 3);
                    intent.putExtra("orderId", goodsOrderId);
                    intent.putExtra("channelId", channelId);
                    // Mall orders and merchant upgrades both ask the chooser for VIRTUAL_GOODS
                    // cards; the two bill-payment types ask for LIFE_PAY_OR_CHARGE cards.
                    intent.putExtra(GetBankCardList.PAY_TYPE, GetBankCardList.VIRTUAL_GOODS);

                } else if (payType == 0) { //同城缴费
                    intent.putExtra(GetBankCardList.PAY_TYPE, GetBankCardList.LIFE_PAY_OR_CHARGE);

                } else if (payType == 3) { //升级商户
                    intent.putExtra("orderId", goodsOrderId);
                    intent.putExtra("channelId", channelId);
                    intent.putExtra(GetBankCardList.PAY_TYPE, GetBankCardList.VIRTUAL_GOODS);

                } else if (payType == 2) {// 手机充值
                    intent.putExtra(GetBankCardList.PAY_TYPE, GetBankCardList.LIFE_PAY_OR_CHARGE);
                }
                intent.putExtra(FirstChargeMenuActivity.bankCardKey, FirstChargeMenuActivity.jiaoBankCardKey);
                // The reply comes back through onActivityResult under payRequestCode.
                startActivityForResult(intent, FirstChargeMenuActivity.payRequestCode);
                break;
            case R.id.immediately_payment:
                // selectedCard is set whenever the pay button is enabled, and this branch
                // dereferences it.
                spentAmountValue = selectedCard.getSpentAmount();
                eachAmountValue = selectedCard.getEachAmount();
                // Example: trueMoney 10000, eachAmount 5000 and spentAmount 20000 gives the
                // single-payment limit dialog. With eachAmount 20000 and spentAmount 15000 the
                // second branch passes because spentAmount is at least trueMoney. With eachAmount
                // 20000 and spentAmount 8000 neither test holds, so the remaining-daily-amount
                // dialog is shown.
                if (spentAmountValue > eachAmountValue && eachAmountValue < trueMoney) {
                    showAmountDialog("单笔限额", MoneyUtils.fenToYuan(eachAmountValue));
                } else if ((eachAmountValue <= spentAmountValue && eachAmountValue != spentAmountValue)
                        || spentAmountValue >= trueMoney) {
                    // The loading dialog and verification request go out only while bankText
                    // itself is visible.
                    if (bankText.getVisibility() == View.VISIBLE) {
                        DialogUtils.showDialog(loadingDialog);
                        verifyBankCard(selectedCard.get_id());
                    }
                } else {
                    showAmountDialog("当日剩余额度", MoneyUtils.fenToYuan(spentAmountValue));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the card chooser with the current card's description, bank and last four digits, the
     * payment-type extras and trueMoney. It requires selectedCard to be set.
     */
    private void openCardChooser() {
        // Must be set before the chooser starts so that the onResume on return does not refetch
        // and override the choice.
        returningFromChange = true;
        Intent intent = new Intent();
        intent.setClass(this, FirstChargeMenuActivity.class);
        intent.putExtra("cardInfo", bankText.getText().toString());
        String bankName = selectedCard.getBank();
        String cardNum = selectedCard.getCardNum();
        String lastFourNumber = cardNum.substring(cardNum.length() - 4, cardNum.length());
        intent.putExtra("bankName", bankName);
        intent.putExtra("lastFourNumber", lastFourNumber);

        if (payType == 1) {//虚拟商城
            intent.putExtra("cardType", 3);
            intent.putExtra("orderId", goodsOrderId);
            intent.putExtra("channelId", channelId);
            intent.putExtra(GetBankCardList.PAY_TYPE, GetBankCardList.VIRTUAL_GOODS);

        } else if (payType == 0) { //同城缴费
            intent.putExtra(GetBankCardList.PAY_TYPE, GetBankCardList.LIFE_PAY_OR_CHARGE);

        } else if (payType == 3) { //升级商户
            intent.putExtra("orderId", goodsOrderId);
            intent.putExtra("channelId", channelId);
            intent.putExtra(GetBankCardList.PAY_TYPE, GetBankCardList.VIRTUAL_GOODS);

        } else if (payType == 2) {// 手机充值
            intent.putExtra(GetBankCardList.PAY_TYPE, GetBankCardList.LIFE_PAY_OR_CHARGE);
        }
        intent.putExtra("trueMoney", trueMoney);
        intent.putExtra(FirstChargeMenuActivity.bankCardKey, FirstChargeMenuActivity.jiaoBankCardKey);
        startActivityForResult(intent, FirstChargeMenuActivity.payRequestCode);
    }

    /**
     * Fills the amount_notification_msg template with a limit name and amount, and offers to
     * switch to another card through openCardChooser.
     */
    private void showAmountDialog(String title, String message) {
        String msg = String.format(getString(R.string.amount_notification_msg), title, message);
        final CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setMessage(msg)
                .setNegativeButton(getString(R.string.cancel), new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                    }
                })
                .setPositiveButton("立即更换", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                        openCardChooser();
                    }
                }).show();
    }

    // 监听系统键盘返回按钮
    // 系统键盘返回结束当前activity
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any other key goes to the default handling; the back key is always reported as handled,
        // after either the cancel dialog or finish.
        boolean handled = true;
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            handled = super.onKeyDown(keyCode, event);
        } else if ((payType == 1
                && (orderType == 1
                || orderType == 2))
                || (payType == 3
                && orderType != 3)) {
            showCancelPayDialog();
        } else {
            this.finish();
        }
        return handled;
    }


    /**
     * 监听回退事件
     */
    @Override
    public void onBackPressed() {
        // Same rule as the close button and onKeyDown: some mall and upgrade orders confirm
        // cancellation first.
        if ((payType == 1
                && (orderType == 1
                || orderType == 2))
                || (payType == 3
                && orderType != 3)) {
            showCancelPayDialog();
        } else {
            this.finish();
        }
    }


    /**
     * On confirmation, sends the launch intent with all its extras to the order list screen and
     * closes this one; "继续支付" only dismisses the dialog.
     */
    public void showCancelPayDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setMessage("确定取消支付吗？")
                .setPositiveButton("取消支付", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retargets the shared launch intent rather than a new one.
                        intent.setClass(AffirmPayActivity.this, MyOrderFormActiviry.class);
                        startActivity(intent);
                        AffirmPayActivity.this.finish();
                    }
                }).setNegativeButton("继续支付", null).show();
    }


    /**
     * Asks the user to open the payment service on the given card; accepting shows the loading
     * dialog until requestOpenCardHtml's reply or error dismisses it.
     */
    private void showNoServiceDialog(final String bankCardId) {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setMessage(R.string.no_service_card)
                .setPositiveButton(getString(R.string.open_payment), new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.showDialog(loadingDialog);
                        requestOpenCardHtml(bankCardId);
                    }
                }).setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    /**
     * Applies a card picked in FirstChargeMenuActivity directly to the view. It does not touch
     * usefulCards, and it does not change returningFromChange.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        DebugLog.debug(tag, "onActivityResult(); resultCode = " + resultCode + ";requestCode = "
                + requestCode + "; data is " + data);
        if (requestCode == FirstChargeMenuActivity.payRequestCode) {
            // A cancelled chooser, or one that returns no data, leaves the current selection as it
            // is.
            if (resultCode != RESULT_OK || null == data) {
                return;
            }
            noBankCardLayout.setVisibility(View.GONE);
            bankListLayout.setVisibility(View.VISIBLE);
            payButton.setEnabled(true);
            payButton.setBackground(getResources().getDrawable(R.drawable.button_enable));
            // The chooser must return the card as a serializable RowsBean under bankCard.
            selectedCard = (GetBankCardList.RowsBean) data.getSerializableExtra("bankCard");
            String bankName = selectedCard.getBank();
            String cardNum = selectedCard.getCardNum();
            String lastFourNumber = cardNum.substring(cardNum.length() - 4, cardNum.length());
            if (selectedCard.getCardType() == 2) {//储蓄卡
                cardTypeTextValue = getString(R.string.debit_card);
            } else if (selectedCard.getCardType() == 3) {//信用卡
                cardTypeTextValue = getString(R.string.credit_card);
            }
            // Only this path sets bankCardInfo; refreshCardView sets only bankCardDesc.
            bankCardInfo = String.format(getString(R.string.bank_card_infos), bankName, lastFourNumber);
            bankCardDesc = String.format(getString(R.string.bank_card_infox), bankName, lastFourNumber, cardTypeTextValue);
            DebugLog.info("AffirmPayActivity", "des is " + bankCardDesc);
            bankText.setText(bankCardDesc);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Posts the card id with the app-source, version and token headers, and on code 0 opens
     * BankCardHtmlActivity with the returned HTML so the user can open the service.
     */
    private void requestOpenCardHtml(final String id) {
        OkGo.post(ApiUrls.bankCardHtmlUrl)
                .tag("BankCardHtml")
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("BankCardId", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(tag, "s is " + s);
                        Gson gson = new Gson();
                        // Every occurrence of the text _blank is removed from the raw reply before
                        // parsing, so it cannot reach the HTML handed to the next screen.
                        BankCardHtml bankCardHtml = gson.fromJson(s.replace("_blank", ""), BankCardHtml.class);
                        int statusCode = bankCardHtml.getCode();
                        String statusMsg = bankCardHtml.getMsg();
                        switch (statusCode) {
                            case 0:
                                intent.setClass(appContext, BankCardHtmlActivity.class);
                                intent.putExtra("html", bankCardHtml.getData().getOpenHtml());
                                intent.putExtra("bankCardId", id);
                                intent.putExtra("addBank", BankCardHtmlActivity.openServiceType);
                                startActivity(intent);
                                break;
                            // These three codes send the user to login in a fresh task, clearing
                            // the existing task stack.
                            case 9001:
                            case 9002:
                            case 9004:
                                Toast.makeText(appContext, statusMsg, Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(appContext, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                break;
                            default:
                                Toast.makeText(appContext, statusMsg, Toast.LENGTH_LONG).show();
                                break;
                        }
                        // Reached for every code, so the loading dialog shown by
                        // showNoServiceDialog is always dismissed after a reply.
                        DialogUtils.dismissDialog(loadingDialog);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        DialogUtils.dismissDialog(loadingDialog);
                    }
                });
    }

    /**
     * Asks the server for the selected card's current status before paying. Status 0 leads to the
     * open-service dialog; any other status sends the launch intent on to
     * VerifyPhoneNumberActivity with the card and order details and closes this screen.
     */
    private void verifyBankCard(final String id) {
        OkGo.post(ApiUrls.bankCardOneUrl)
                .tag("GetBankCardOne")
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("BankCardId", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(tag, "s is " + s);
                        GetBankCardOne mGetBankCardOne = gson6.fromJson(s, GetBankCardOne.class);
                        int statusCode = mGetBankCardOne.getCode();
                        String statusMsg = mGetBankCardOne.getMsg();
                        switch (statusCode) {
                            case 0:
                                cardStatus = mGetBankCardOne.getData().getStatus();
                                // Status 0 means the card's service is not opened, as the
                                // cardStatus field comment states.
                                if (cardStatus == 0) {
                                    showNoServiceDialog(selectedCard.get_id());
                                } else {
                                    String bankCardInfo = bankText.getText().toString();
                                    // intent here is the activity's launch intent; the local
                                    // Intent under the 9001 cases is declared later in the switch
                                    // and is not in scope yet.
                                    intent.putExtra("bankPayName", bankCardInfo);
                                    intent.putExtra("bankCardId", selectedCard.get_id());
                                    intent.putExtra("chargeValue", MoneyUtils.yuanToFen(amountText));
                                    intent.putExtra("mobileNumber", selectedCard.getMobile());
                                    intent.putExtra("cardInfo", bankCardInfo);
                                    intent.putExtra("payType", payType);
                                    if (payType == 0) {
                                        intent.putExtra("yanzheng", "jiaofei");

                                    } else if (payType == 2) {
                                        //充值信息
                                        intent.putExtra("currentId", currentId);
                                        intent.putExtra("phonenumber", phoneNumber);
                                        intent.putExtra("pay_monkey", payMonkey);
                                        intent.putExtra("moneydata", monkeyInt);
                                        intent.putExtra("allMoney", money);
                                        intent.putExtra("centerSerial", centerSerial);

                                        intent.putExtra("yanzheng", "phone");

                                    } else {
                                        // Mall orders, merchant upgrades and any other payType
                                        // share this branch and forward goodsOrderId.
                                        intent.putExtra("goodsOrderId", goodsOrderId);
                                        intent.putExtra("yanzheng", "mall");
                                    }
                                    intent.putExtra("busChannel", busChannel);
                                    intent.setClass(appContext, VerifyPhoneNumberActivity.class);
                                    startActivity(intent);
                                    // Finishing here means that returning from verification does
                                    // not come back to this screen.
                                    AffirmPayActivity.this.finish();
                                }
                                break;
                            case 9001:
                            case 9002:
                            case 9004:
                                Toast.makeText(appContext, statusMsg, Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(appContext, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                break;
                            default:
                                Toast.makeText(appContext, statusMsg, Toast.LENGTH_LONG).show();
                                break;
                        }
                        DialogUtils.dismissDialog(loadingDialog);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        DialogUtils.dismissDialog(loadingDialog);
                        // Unlike the open-service request, a network failure here also tells the
                        // user.
                        Toast.makeText(appContext, "网络请求失败", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * 获取银行卡列表
     *
     * @param cardType  银行卡类型，0：所有银行卡
     * @param channelId 渠道编号
     */
    private List<GetBankCardList.RowsBean> getDKBankCardList(final int cardType, final int payDkTypeValue, final String channelId) {
        // The loading dialog is created on the first call and reused afterwards, so verifyBankCard
        // and showNoServiceDialog can show it again later.
        DebugLog.debug(tag, "getDKBankCardList(); cardType = " + cardType + "; channelId is " + channelId);
        if (null == loadingDialog) {
            loadingDialog = DialogUtils.createLoadingDialog(this, getString(R.string.loading));
        } else {
            DialogUtils.showDialog(loadingDialog);
        }

        String mChannelId = channelId;
        // A missing channel is sent as an empty ZDBusChannelId instead of being left out.
        if (null == channelId) {
            mChannelId = "";
        }
        final List<GetBankCardList.RowsBean> allBankCards = new ArrayList<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PayType", payDkTypeValue);
            jsonObject.put("ZDBusChannelId", mChannelId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.post(ApiUrls.dkBankCardListUrl)
                .tag("GetDKBankCardList")
                .headers("token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(tag, "s is " + s);
                        Gson gson = new Gson();
                        GetBankCardList mGetBankCardList = gson.fromJson(s, GetBankCardList.class);
                        int statusCode = mGetBankCardList.getCode();
                        String statusMsg = mGetBankCardList.getMsg();
                        switch (statusCode) {
                            case 0:
                                List<GetBankCardList.RowsBean> rowsList = mGetBankCardList.getRows();
                                // onResume stores the returned list in bankCards, so by the time
                                // this reply runs the two fields normally point to the same list.
                                // The clear below therefore drops the rows just added, leaving
                                // only those that match cardType; the value 0 keeps them all.
                                allBankCards.addAll(rowsList);
                                bankCards.clear();
                                if (cardType == 0) {
                                    bankCards.addAll(rowsList);
                                } else {
                                    for (int i = 0; i < rowsList.size(); i++) {
                                        if (rowsList.get(i).getCardType() == cardType) {
                                            bankCards.add(rowsList.get(i));
                                        }
                                    }
                                }
                                // Narrows the list and redraws the card row; this is the only
                                // place a fetched list reaches the screen.
                                filterCards();
                                break;
                            case 9001:
                            case 9002:
                            case 9004:
                                // If the login screen is already on top, another one is not
                                // started; the loading dialog is dismissed and the method returns
                                // early.
                                boolean isTopActivity = BaseActivity.isActivityOnTop(appContext,
                                        LoginActivity.class.getSimpleName());
                                if (isTopActivity) {
                                    DialogUtils.dismissDialog(loadingDialog);
                                    return;
                                }
                                Toast.makeText(appContext, statusMsg, Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(appContext, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                break;
                            default:
                                Toast.makeText(appContext, statusMsg, Toast.LENGTH_LONG).show();
                                break;
                        }
                        DialogUtils.dismissDialog(loadingDialog);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        DialogUtils.dismissDialog(loadingDialog);
                    }
                });
        // Returned empty and filled only when the reply arrives.
        return allBankCards;
    }
}
