/*
 * Lets the user pick the debit card that a mall order refund is paid back to, then asks for the
 * refund fee and passes everything to the next screen. onCreate shows the amount and cause from
 * the extras and loads the cards usable for the order's channel. showCard records the chosen card
 * in selectedCard and in the static bankCardId, and enables the next button. Tapping the card area
 * opens FirstChargeMenuActivity, whose result replaces the card. The next button converts the yuan
 * text to fen for the fee request, and a successful reply reuses the launching intent to start
 * PresentDescriptionActivity.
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
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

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
import com.lorsatix.pay.jiaofeitong.bean.GetTXFee;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Second step of a refund request: choose the card the money goes back to. Started by
 * MyStateReturnMonyActivity with "allMoney" (yuan text), "cause", "goodsID", "channelId" and
 * "goodsOrder_id". After the fee reply it goes on to PresentDescriptionActivity (refund prompt),
 * and from there to InputPaypwdActivity, which reads the card from bankCardId.
 */
public class MyRefundActivity extends BaseActivity implements View.OnClickListener {
    private String tag = "MyRefundActivity";

    /** Id of the chosen refund card; InputPaypwdActivity's refund action reads it. */
    public static String bankCardId;

    private Context context;
    private TextView noBankCard;
    private LinearLayout cardInfoLinear;
    private ImageView bankLogo;
    private TextView cardInfo;
    private TextView cardLastnum;
    private Button nextStep;
    private Dialog loadingDialog;
    /** The launching intent; its extras travel on to the next screens. */
    private Intent sourceIntent;
    /**
     * The amount as yuan text from the launcher; it is shown as is and converted to fen when sent.
     */
    private String allMoneyText;
    private String channelId;
    /**
     * The card shown on screen; null until the card list or the chooser supplies one.
     */
    private GetBankCardList.RowsBean selectedCard;
    /**
     * The last four digits of the shown card, reused for the chooser and for the card text passed
     * on.
     */
    private String cardLastFour;
    /**
     * Sent as T0OrT1; nothing in this class changes it from 1.
     */
    private int settlementType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_refund);
        MyApplication.getInstance().addActivity(this);
        context = this;
        initStatusBar2();
        sourceIntent = getIntent();
        allMoneyText = sourceIntent.getStringExtra("allMoney");
        channelId = sourceIntent.getStringExtra("channelId");
        // Cleared on every start so a card from an earlier refund is not carried into this one.
        // The next button also stays disabled until showCard runs.
        bankCardId = null;

        RadioButton back = (RadioButton) findViewById(R.id.back);
        back.setOnClickListener(this);
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(getString(R.string.orderfrom_a_return_money));
        TextView refundMoneyTv = (TextView) findViewById(R.id.refund_money_tv);
        refundMoneyTv.setText("¥" + allMoneyText);
        TextView refundCauseTv = (TextView) findViewById(R.id.refund_cause_tv);
        refundCauseTv.setText(sourceIntent.getStringExtra("cause"));
        noBankCard = (TextView) findViewById(R.id.no_bank_card);
        noBankCard.setOnClickListener(this);
        cardInfoLinear = (LinearLayout) findViewById(R.id.card_info_linear);
        cardInfoLinear.setOnClickListener(this);
        bankLogo = (ImageView) findViewById(R.id.bank_logo);
        cardInfo = (TextView) findViewById(R.id.card_info);
        cardLastnum = (TextView) findViewById(R.id.card_lastnum);
        nextStep = (Button) findViewById(R.id.next_step);
        nextStep.setOnClickListener(this);
        nextStep.setEnabled(false);

        loadingDialog = DialogUtils.createLoadingDialog(context, getString(R.string.loading));
        loadBankCards();
    }

    /** Debit cards usable for the order's channel, as for a commission withdrawal. */
    private void loadBankCards() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PayType", GetBankCardList.PRESENT_OR_COMMISSION);
            // A missing channel is sent as an empty string rather than left out.
            jsonObject.put("ZDBusChannelId", channelId == null ? "" : channelId);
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
                        // Dismissed on every reply before the code is read.
                        DialogUtils.dismissDialog(loadingDialog);
                        GetBankCardList bankCardList = new Gson().fromJson(s, GetBankCardList.class);
                        int code = bankCardList.getCode();
                        String msg = bankCardList.getMsg();
                        if (code == 0) {
                            // A null rows field is treated as having no cards.
                            List<GetBankCardList.RowsBean> cards = bankCardList.getRows() == null
                                    ? new ArrayList<GetBankCardList.RowsBean>() : bankCardList.getRows();
                            // With no cards, the add-card text is shown and the next button stays
                            // disabled.
                            if (cards.size() == 0) {
                                noBankCard.setVisibility(View.VISIBLE);
                                cardInfoLinear.setVisibility(View.GONE);
                                nextStep.setEnabled(false);
                            } else {
                                // The default refund card if there is one, else the first card.
                                GetBankCardList.RowsBean card = cards.get(0);
                                // The loop does not stop at the first match, so with several
                                // default cards the last one wins. For A, B (default) and C
                                // (default), C is shown; when no card is marked default, A is
                                // shown.
                                for (int i = 0; i < cards.size(); i++) {
                                    if (cards.get(i).isDefaultRefound()) {
                                        card = cards.get(i);
                                    }
                                }
                                showCard(card);
                            }
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            // Checked against appContext here; if LoginActivity is already on top,
                            // nothing more happens.
                            if (isActivityOnTop(appContext, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    private void showCard(GetBankCardList.RowsBean card) {
        selectedCard = card;
        // Both fields are set together, so the card on screen and the id sent later always match.
        bankCardId = card.get_id();
        noBankCard.setVisibility(View.GONE);
        cardInfoLinear.setVisibility(View.VISIBLE);
        String cardNum = card.getCardNum();
        // Keeps the last four characters, so a number ending in 4321 gives 4321; the card number
        // must be at least four characters long.
        cardLastFour = cardNum.substring(cardNum.length() - 4, cardNum.length());
        cardInfo.setText(String.format(getString(R.string.bank_card_type), card.getBank(), getString(R.string.debit_card)));
        cardLastnum.setText(String.format(getString(R.string.bank_last_number), cardLastFour));
        bankLogo.setImageDrawable(BankLogoUtils.getBankLogo(this, card.getSbNo()));
        nextStep.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result of the add-card request that carries data replaces the card;
        // cancelling keeps the current one.
        if (requestCode == FirstChargeMenuActivity.addCardRequestCode && resultCode == RESULT_OK && data != null) {
            showCard((GetBankCardList.RowsBean) data.getSerializableExtra("bankCard"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.no_bank_card:
            case R.id.card_info_linear:
                // The card chooser used by the commission withdrawal; it returns "bankCard".
                Intent intent = new Intent(this, FirstChargeMenuActivity.class);
                // The current card's bank and last digits are passed only when a card is shown.
                if (selectedCard != null) {
                    intent.putExtra("bankName", selectedCard.getBank());
                    intent.putExtra("lastFourNumber", cardLastFour);
                }
                intent.putExtra("cardType", 2);
                intent.putExtra("channelId", channelId);
                intent.putExtra(GetBankCardList.PAY_TYPE, GetBankCardList.PRESENT_OR_COMMISSION);
                intent.putExtra(FirstChargeMenuActivity.bankCardKey, FirstChargeMenuActivity.chuBankCardKey);
                startActivityForResult(intent, FirstChargeMenuActivity.addCardRequestCode);
                break;
            case R.id.next_step:
                // bankCardId is set only by showCard, so a tap before any card is chosen does
                // nothing.
                if (bankCardId != null) {
                    DialogUtils.showDialog(loadingDialog);
                    // The yuan text becomes fen for the fee request; for example, "12.50" gives
                    // 1250.
                    requestRefundFee(Integer.valueOf(MoneyUtils.yuanToFen(allMoneyText)));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fee and arrival time of the refund (Pay/GetTXFee), then the refund prompt.
     */
    private void requestRefundFee(int money) {
        OkGo.post(ApiUrls.txFeeUrl)
                .tag("GetTXFee")
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("AmountMoney", money)
                .params("T0OrT1", settlementType)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(tag, "s is " + s);
                        DialogUtils.dismissDialog(loadingDialog);
                        GetTXFee getTXFee = new Gson().fromJson(s, GetTXFee.class);
                        int code = getTXFee.getCode();
                        String msg = getTXFee.getMsg();
                        if (code == 0) {
                            // The fee reply travels in a bundle as a Serializable under "txFee".
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("txFee", getTXFee);
                            // The launching intent is reused, so cause, goodsID, goodsOrder_id and
                            // the other original extras reach PresentDescriptionActivity.
                            // NO_HISTORY keeps that screen out of the back stack once the user
                            // leaves it.
                            sourceIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            sourceIntent.setClass(MyRefundActivity.this, PresentDescriptionActivity.class);
                            sourceIntent.putExtras(bundle);
                            sourceIntent.putExtra("ToCardId", bankCardId);
                            // The amount is sent again here in fen, alongside the yuan text under
                            // extractMoney.
                            sourceIntent.putExtra("AmountMoney", MoneyUtils.yuanToFen(allMoneyText));
                            sourceIntent.putExtra("T0OrT1", settlementType);
                            // The bank and card type text followed by the last four digits in
                            // brackets, for example "... (4321)".
                            sourceIntent.putExtra("PresentCardInfo", cardInfo.getText().toString() + " (" + cardLastFour + ")");
                            sourceIntent.putExtra("extractMoney", allMoneyText);
                            // Selects the refund prompt of PresentDescriptionActivity.
                            sourceIntent.putExtra(PresentDescriptionActivity.chargeForPrompt, PresentDescriptionActivity.refundChargeForPrompt);
                            startActivity(sourceIntent);
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            if (isActivityOnTop(appContext, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On a network failure only the dialog closes, and the user can tap next
                        // again.
                        DialogUtils.dismissDialog(loadingDialog);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the card list and fee requests that are still running when the screen goes away.
        OkGo.getInstance().cancelTag("GetDKBankCardList");
        OkGo.getInstance().cancelTag("GetTXFee");
    }
}
