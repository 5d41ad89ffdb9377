/*
 * Screen that resells a goods order: it fetches the order, then a transfer fee quote for it, shows
 * the goods and amount, lets the user pick or add a bank card, and posts the resale. onCreate
 * starts two independent requests. loadOrder's success chains into loadFee and then
 * showOrderDetail, while loadBankCards' success fills the list held in bankCards and calls
 * refreshCardView. The chosen card's id travels through the static FirstKaKaTongActivity.toCardId,
 * which submitResale reads. Every response handler treats code 0 as success and 9001, 9002 or 9004
 * as a reason to open LoginActivity with a cleared task.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.lorsatix.pay.jiaofeitong.adapter.MyRefundAdapter;
import com.lorsatix.pay.jiaofeitong.bean.AddResaleGoodsBean;
import com.lorsatix.pay.jiaofeitong.bean.GetBankCardList;
import com.lorsatix.pay.jiaofeitong.bean.GetGoodsOrderBean;
import com.lorsatix.pay.jiaofeitong.bean.GetTXFee;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我要转售页面
 */
public class MyResellActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back)
    RadioButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bottom_line)
    ImageView bottomLine;
    @BindView(R.id.goods_lv)
    ListView goodsLv;
    @BindView(R.id.all_refund_money)
    TextView allRefundMoney;
    @BindView(R.id.freight_btn)
    TextView freightBtn;
    @BindView(R.id.bank_lv)
    LinearLayout bankLv;
    @BindView(R.id.submit_btn)
    Button submitBtn;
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
    @BindView(R.id.service_tv)
    TextView serviceTv;

    /**
     * Order id from the launching intent's goodsOrder_id extra; it is also sent to the fee and
     * resale requests, not only the order lookup.
     */
    private String goodsOrderId;
    /**
     * The launch intent, kept so the add-card click can reuse it; extras put on it stay on it for
     * any later launch.
     */
    private Intent intent;
    private GetGoodsOrderBean.DataBean orderData;
    private String goodsOrderNo;
    private String agentMail;
    /**
     * Order total from the order response; it is the AmountMoney sent for the fee quote.
     */
    private int allMoney;
    private String bankAccountId;
    private String contents;
    private String orderId;
    private String paymentAccount;
    private String refundBankAccountId;
    private int status;
    private String transactionTime;
    private String statusMsg;
    /**
     * trueMoney through arrivalTime come from the fee response: trueMoney is the amount shown, the
     * fee values fill the service text, and arrivalTime is passed on to the result screen.
     */
    private int trueMoney;
    private Number fee;
    private int serviceFee;//手续费
    private int trueFee;
    private int allServiceFee;
    private String arrivalTime;
    /**
     * Set only in showOrderDetail; the login checks pass it to isActivityOnTop.
     */
    private Context activityContext;
    /**
     * Created by loadOrder and shown by loadBankCards, then dismissed by whichever handler
     * finishes, so onCreate must call loadOrder before loadBankCards.
     */
    private Dialog loadingDialog;
    private List<GetGoodsOrderBean.DataBean.OrderGoodsListBean> orderGoodsList;
    private String refundMoney;
    /**
     * The list object returned by loadBankCards, empty at first and filled in place when the card
     * request succeeds.
     */
    private List<GetBankCardList.RowsBean> bankCards;
    /**
     * Card shown and used for the resale; set from the first loaded card or from the card picked
     * on FirstChargeMenuActivity.
     */
    private GetBankCardList.RowsBean selectedCard;
    private String addBankType;
    private String cardTypeName;
    private boolean loaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_commodities);
        // Binding has to happen before any request starts so the callbacks find the views
        // assigned.
        ButterKnife.bind(this);
        initStatusBar2();
        intent = getIntent();
        goodsOrderId = intent.getStringExtra("goodsOrder_id");
        // The order request goes first because it creates loadingDialog, which loadBankCards then
        // shows; the two replies can arrive in either order.
        loadOrder(goodsOrderId);
        bankCards = loadBankCards();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs only after the fee quote succeeds, when trueMoney, fee and the fee amounts are set; fee
     * must be non-null here for floatValue.
     */
    private void showOrderDetail() {
        title.setText(String.format(getString(R.string.release_commodities)));
        activityContext = this;
        MyRefundAdapter myRefundAdapter = new MyRefundAdapter(activityContext, orderData);
        goodsLv.setAdapter(myRefundAdapter);
        setListViewHeight(goodsLv);

        // Amounts are integers passed through MoneyUtils.fenToYuan before display; refundMoney
        // keeps the formatted text.
        refundMoney = MoneyUtils.fenToYuan(trueMoney);
        allRefundMoney.setText("¥" + refundMoney);

        // Listeners are attached only here, so these views do nothing until both the order and the
        // fee requests have succeeded.
        submitBtn.setOnClickListener(this);
        back.setOnClickListener(this);
        noBankCard.setOnClickListener(this);
        cardInfoLinear.setOnClickListener(this);
        // Fills the service text with three values: allServiceFee and serviceFee as formatted
        // amounts, and the fee rate as a percentage through numberToPercent2.
        serviceTv.setText(String.format(getString(R.string.service_fee_content),
                MoneyUtils.fenToYuan(allServiceFee),
                MoneyUtils.numberToPercent2(Float.valueOf(fee.floatValue())),
                MoneyUtils.fenToYuan(serviceFee)));
        DialogUtils.dismissDialog(loadingDialog);
    }

    /**
     * Posts the order id as _id with app source, version and stored token headers.
     */
    public void loadOrder(String goodsOrderId) {
        loadingDialog = DialogUtils.createLoadingDialog(this, "加载中");
        PostRequest request = OkGo.post(ApiUrls.goodsOrderUrl)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("_id", goodsOrderId);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                GetGoodsOrderBean getGoodsOrderBean = new Gson().fromJson(s, GetGoodsOrderBean.class);
                DebugLog.info("MyStateReturnMonyActivity", s);
                int code = getGoodsOrderBean.getCode();
                String msg = getGoodsOrderBean.getMsg();
                // On success copies the order fields and asks for a fee quote on the full
                // allMoney; the screen is drawn only after that second reply.
                if (code == 0) {
                    orderData = getGoodsOrderBean.getData();
                    goodsOrderNo = orderData.getGoodsOrderID();
                    agentMail = orderData.getAgentMail();
                    allMoney = orderData.getAllMoney();
                    bankAccountId = orderData.getBankAccountID();
                    contents = orderData.getContents();
                    orderId = orderData.getGoodsOrderID();
                    paymentAccount = orderData.getPaymentAccount();
                    refundBankAccountId = orderData.getRefoundBankAccountID();
                    status = orderData.getStatus();
                    transactionTime = orderData.getTransactionTime();
                    statusMsg = orderData.getStatusMsg();
                    orderGoodsList = orderData.getOrderGoodsList();
                    loadFee(allMoney, 0);

                } else if (code == 9001 || code == 9002 || code == 9004) {
                    boolean top = isActivityOnTop(activityContext, LoginActivity.class.getSimpleName());
                    if (!top) {
                        Toast.makeText(MyResellActivity.this, msg, Toast.LENGTH_LONG).show();
                        Intent login_intent = new Intent(MyResellActivity.this, LoginActivity.class);
                        login_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(login_intent);
                    }
                } else {
                    Toast.makeText(MyResellActivity.this, msg, Toast.LENGTH_LONG).show();
                    MyResellActivity.this.finish();
                }
            }

            // A network failure only hides the dialog; the screen stays open without order data.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DialogUtils.dismissDialog(loadingDialog);
            }
        });
    }

    /**
     * Asks for the transfer fee on allMoney with PayType 9 and the order id; callers here pass 0
     * as T0OrT1, and the tag lets OkGo cancel the request by that name.
     */
    private void loadFee(int allMoney, int t0OrT1) {
        PostRequest request = OkGo.post(ApiUrls.bankTransFeeUrl)
                .tag("GetTXFee")
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("AmountMoney", allMoney)
                .params("T0OrT1", t0OrT1)
                .params("GoodsOrderID", goodsOrderId)
                .params("PayType", 9);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                DebugLog.info("MyResellActivity", "s is " + s);

                GetTXFee getTXFee = new Gson().fromJson(s, GetTXFee.class);
                GetTXFee.DataBean data = getTXFee.getData();
                int code = getTXFee.getCode();
                String msg = getTXFee.getMsg();
                // On success stores the quoted amounts and then draws the order view.
                if (code == 0) {
                    trueMoney = data.getTrueMoney();
                    fee = data.getFee();
                    serviceFee = data.getServiceFee();
                    trueFee = data.getTrueFee();
                    allServiceFee = data.getAllServiceFee();
                    arrivalTime = data.getArrivalTime();
                    data.getMaxFee();

                    showOrderDetail();
                } else if (code == 9001 || code == 9002 || code == 9004) {
                    boolean top = isActivityOnTop(activityContext, LoginActivity.class.getSimpleName());
                    if (!top) {
                        Toast.makeText(MyResellActivity.this, msg, Toast.LENGTH_LONG).show();
                        Intent login_intent = new Intent(MyResellActivity.this, LoginActivity.class);
                        login_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(login_intent);
                    }
                } else {
                    // Failure closes the screen, as the order request does.
                    Toast.makeText(MyResellActivity.this, msg, Toast.LENGTH_LONG).show();
                    MyResellActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                submitResale();
                break;
            case R.id.no_bank_card:
                // Reuses the launch intent, so AddBankcardMoreActivity also receives goodsOrder_id
                // along with the addBank marker and the savings card type.
                addBankType = "addBankResell";
                intent.putExtra("addBank", addBankType);
                intent.putExtra(AddBankcardMoreActivity.TYPE_BANKCARD, AddBankcardMoreActivity.TYPE_SAVINGS_CARD);
                intent.setClass(this, AddBankcardMoreActivity.class);
                startActivity(intent);
                break;
            // Reachable only when cardInfoLinear is visible, and refreshCardView makes it visible
            // only after setting selectedCard. Example: card number 6222021234567890 has 16 chars,
            // so substring(12, 16) gives 7890.
            case R.id.card_info_linear:
                String cardNum1 = selectedCard.getCardNum();
                String lastString1 = cardNum1.substring(cardNum1.length() - 4, cardNum1.length());
                // A new local intent, shadowing the field, asks FirstChargeMenuActivity for a
                // card. channelId comes from the first goods item, so the order needs at least one
                // item, and the pick comes back in onActivityResult.
                Intent intent = new Intent(this, FirstChargeMenuActivity.class);
                intent.putExtra("bankName", selectedCard.getBank());
                intent.putExtra("lastFourNumber", lastString1);
                intent.putExtra("cardType", 2);
                intent.putExtra("channelId",
                        orderData.getOrderGoodsList().get(0).getBusChannelID());
                intent.putExtra(GetBankCardList.PAY_TYPE, GetBankCardList.PRESENT_OR_COMMISSION);
                intent.putExtra(FirstChargeMenuActivity.bankCardKey, FirstChargeMenuActivity.chuBankCardKey);
                this.startActivityForResult(intent, FirstChargeMenuActivity.addCardRequestCode);
                break;
            case R.id.back:
                this.finish();
                break;
        }
    }

    /**
     * With no cards, hides the card row, shows the add-card link and disables submit; otherwise
     * enables submit and takes the first card.
     */
    private void refreshCardView() {
        if (bankCards.size() == 0) {
            noBankCard.setVisibility(View.VISIBLE);
            cardInfoLinear.setVisibility(View.GONE);
            submitBtn.setBackground(this.getDrawable(R.drawable.button_disable));
            submitBtn.setEnabled(false);
        } else {
            submitBtn.setBackground(this.getDrawable(R.drawable.button_enable));
            submitBtn.setEnabled(true);
            noBankCard.setVisibility(View.GONE);
            cardInfoLinear.setVisibility(View.VISIBLE);
            selectedCard = bankCards.get(0);

            // Publishes the chosen card id through a static field that submitResale sends as
            // ToCardId, and the description through AffirmPayActivity.bankCardDesc.
            FirstKaKaTongActivity.toCardId = selectedCard.get_id();
            DebugLog.info("ID", FirstKaKaTongActivity.toCardId);
            String formatInfo = formatCardInfo(selectedCard);
            AffirmPayActivity.bankCardDesc = formatInfo;
            DebugLog.info("MyResellActivity", "des is " + formatInfo);
            cardInfo.setText(formatInfo);
            String cardNum = selectedCard.getCardNum();
            // Assumes the card number has at least four characters.
            String lastString = cardNum.substring(cardNum.length() - 4, cardNum.length());
            cardLastnum.setText(String.format(getString(R.string.bank_last_number), lastString));
            bankLogo.setImageDrawable(BankLogoUtils.getBankLogo(this, selectedCard.getSbNo()));
            // The card callback dismisses the dialog again after this returns, whichever branch
            // ran.
            DialogUtils.dismissDialog(loadingDialog);
        }
    }

    /**
     * Card type 2 maps to the debit label and 3 to the credit label; any other type leaves the
     * label empty, so the text carries only the bank name.
     */
    private String formatCardInfo(GetBankCardList.RowsBean selectedCard) {
        String name = selectedCard.getBank();
        int cardType = selectedCard.getCardType();
        String cardTypeName = "";
        if (cardType == 2) {
            cardTypeName = getString(R.string.debit_card);
        } else if (cardType == 3) {
            cardTypeName = getString(R.string.credit_card);
        }
        String info = String.format(getString(R.string.bank_card_type), name, cardTypeName);
        DebugLog.info("MyResellActivity", "cardInfo is " + info);
        return info;
    }

    /**
     * Returns the list at once, before any reply. The callback adds rows to that same list and
     * only then calls refreshCardView, so the list is not complete when this returns.
     */
    private List<GetBankCardList.RowsBean> loadBankCards() {
        DialogUtils.showDialog(loadingDialog);
        final List<GetBankCardList.RowsBean> rows = new ArrayList<>();
        String token = prefsHelper.getString(PreferenceStore.KEY_TOKEN, "");
        DebugLog.info("MyResellActivity", "token is " + token);

        // The JSON body asks for cards of PayType PRESENT_OR_COMMISSION with an empty
        // ZDBusChannelId; a JSONException is only printed, and the request is sent with whatever
        // body was built.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PayType", GetBankCardList.PRESENT_OR_COMMISSION);
            jsonObject.put("ZDBusChannelId", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Unlike the other requests, this one sends a lower-case token header without AppSource or
        // Ver, and posts JSON instead of form params.
        OkGo.post(ApiUrls.dkBankCardListUrl)
                .headers("token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info("MyResellActivity", "s is " + s);
                        GetBankCardList getBankcardList01 = new Gson().fromJson(s, GetBankCardList.class);
                        int code = getBankcardList01.getCode();
                        String message = getBankcardList01.getMsg();
                        DebugLog.info("MyResellActivity", "code = " + code + "; message is " + message);
                        if (code == 0) {
                            List<GetBankCardList.RowsBean> list = getBankcardList01.getRows();
                            rows.addAll(list);
                            refreshCardView();
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            boolean top = isActivityOnTop(activityContext, LoginActivity.class.getSimpleName());
                            // Returning here when the login screen is on top also skips the dialog
                            // dismissal below.
                            if (top) {
                                return;
                            }
                            Toast.makeText(MyResellActivity.this, message, Toast.LENGTH_LONG).show();
                            Intent login_intent = new Intent(MyResellActivity.this, LoginActivity.class);
                            login_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(login_intent);
                        } else {
                            Toast.makeText(MyResellActivity.this, message, Toast.LENGTH_LONG).show();
                        }
                        DialogUtils.dismissDialog(loadingDialog);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        DialogUtils.dismissDialog(loadingDialog);
                    }
                });
        return rows;
    }

    /**
     * Handles the card picked on FirstChargeMenuActivity; a cancelled pick or missing data leaves
     * the current card in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        DebugLog.debug("MyResellActivity", "onActivityResult(); requestCode = " +
                requestCode + "; resultCode = " + resultCode + "; data is " + data);
        if (requestCode == FirstChargeMenuActivity.addCardRequestCode && resultCode == RESULT_OK && data != null) {
            // The card arrives as a Serializable extra under bankCard, and the static card id is
            // updated at once so the next submit uses it.
            selectedCard = (GetBankCardList.RowsBean) data.getSerializableExtra("bankCard");
            FirstKaKaTongActivity.toCardId = selectedCard.get_id();
            String name = selectedCard.getBank();
            String cardNum = selectedCard.getCardNum();
            String lastString = cardNum.substring(cardNum.length() - 4, cardNum.length());
            // The type label here is always the debit label, whatever the card's own type.
            cardTypeName = getString(R.string.debit_card);
            // Two texts are built: bankCardDesc with name, last four digits and type for
            // AffirmPayActivity, and the row text with name and type only.
            AffirmPayActivity.bankCardDesc = String.format(getString(R.string.bank_card_info), name, lastString, cardTypeName);
            String info = String.format(getString(R.string.bank_card_type), name, cardTypeName);
            cardInfo.setText(info);

            cardLastnum.setText(String.format(getString(R.string.bank_last_number), lastString));
            bankLogo.setImageDrawable(BankLogoUtils.getBankLogo(this, selectedCard.getSbNo()));
            DialogUtils.dismissDialog(loadingDialog);

        }
    }

    /**
     * Posts the order id and whatever FirstKaKaTongActivity.toCardId holds at call time, as set by
     * refreshCardView or onActivityResult.
     */
    public void submitResale() {
        PostRequest request = OkGo.post(ApiUrls.addResaleGoodsUrl)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("token",
                        prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("GoodsOrdeId",
                        goodsOrderId)
                .params("ToCardId",
                        FirstKaKaTongActivity.toCardId);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                AddResaleGoodsBean addResaleGoodsBean = new Gson().
                        fromJson(s, AddResaleGoodsBean.class);
                int code = addResaleGoodsBean.getCode();
                String msg = addResaleGoodsBean.getMsg();
                // Success opens the result screen with the quoted arrivalTime and closes this one.
                if (code == 0) {
                    Intent intent1 = new Intent();
                    intent1.putExtra("arrivalTime", arrivalTime);
                    // 跳转到转售结果页面
                    intent1.setClass(MyResellActivity.this, ResellWinActivity.class);
                    startActivity(intent1);
                    MyResellActivity.this.finish();
                } else if (code == 9001 || code == 9002 || code == 9004) {
                    boolean top = isActivityOnTop(activityContext, LoginActivity.class.getSimpleName());
                    if (!top) {
                        Toast.makeText(MyResellActivity.this, msg, Toast.LENGTH_LONG).show();
                        Intent login_intent = new Intent(MyResellActivity.this, LoginActivity.class);
                        login_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(login_intent);
                    }
                } else {
                    Toast.makeText(MyResellActivity.this, msg, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

}
