/*
 * Shows the user's bank cards for a payment and returns the chosen card to the caller. The launch
 * extras are read once: card-type key, bank name, last four digits, amount, pay type and channel
 * id. A POST then fetches the card list, and its handler sorts the cards into two groups by status
 * and limits, orders them, and hands them to ChargeBankListAdapter. A tap saves the tapped card's
 * id under KEY_CARD_ID and returns the card as the "bankCard" extra with RESULT_OK; the close
 * button and Back do the same with the first listed card. Some type-3 cards instead go through a
 * second request that opens BankCardHtmlActivity, and the add row opens AddBankcardMoreActivity;
 * both reuse the launch Intent held in the intent field.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.adapter.ChargeBankListAdapter;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.BankCardHtml;
import com.lorsatix.pay.jiaofeitong.bean.GetBankCardList;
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
 * Acts as the click listener for the close button and the add-card row, and as the item listener
 * for the card list.
 */
public class FirstChargeMenuActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener {

    private TextView titleView;
    private Button closeButton;
    private ListView cardListView;
    //银行卡列表adapter
    private ChargeBankListAdapter adapter;
    //添加银行卡
    private LinearLayout addCardLayout;

    private Context context ;
    /**
     * Extra key whose value is compared with chuBankCardKey and xinBankCardKey to pick the title,
     * and with chuBankCardKey to decide whether a tap skips the limit checks.
     */
    public static String bankCardKey = "bank_card";
    public static String chuBankCardKey = "chu_bank_card";
    public static String xinBankCardKey = "xin_bank_card";
    public static String jiaoBankCardKey = "jiao_bank_card";
    public static int selectCardRequestCode = 0x67;
    public static int addCardRequestCode = 0x66;
    public static int payRequestCode = 0x66;
    /**
     * Launch Intent kept for reuse: openAddBankCard and the card-page response add extras to it
     * and start other activities with it, so earlier extras travel along.
     */
    private Intent intent;
    private String bankCardType;
    private String bankName;
    private String lastFourNumber;
    /**
     * Read from the launch extra "cardType"; loadBankCardList has a parameter of the same name,
     * which every caller here passes as 0.
     */
    private int cardType = 0;
    /**
     * Pay channel sent as ZDBusChannelId, overwritten by the launch extra, which may be null.
     */
    private String channelId = "";
    private int payType;

    //   加载时的弹出框
    private Dialog loadingDialog;

    private String logTag = FirstChargeMenuActivity.class.getSimpleName();
    /**
     * Every card from the last successful response, in server order.
     */
    private List<GetBankCardList.RowsBean> allCards = new ArrayList<>();
    /**
     * Cards that back the list; the tap index in onItemClick and the first entry used by
     * returnToConfirmPay both refer to this list, which is passed to the adapter after each load.
     */
    private List<GetBankCardList.RowsBean> displayCards = new ArrayList<>();
    /**
     * Cards with status 0, plus nonzero-status cards that match the limit test in the response
     * handler or have a zero daily, spent or each amount.
     */
    private List<GetBankCardList.RowsBean> normalCards = new ArrayList<>();
    /**
     * Nonzero-status cards that fail that limit test and have all three amounts nonzero; placed
     * ahead of normalCards when the list is reordered.
     */
    private List<GetBankCardList.RowsBean> limitedCards = new ArrayList<>();
    //金额
    private int trueMoney = 0;
    /**
     * Set when any loaded card has type 2, and hasDebitCard when any has type 3; only onNewIntent
     * resets them, and they steer both the list order and the card type passed on by
     * openAddBankCard.
     */
    private boolean hasCreditCard = false;
    private boolean hasDebitCard = false;
    /**
     * Creates the loading dialog before readIntentData, because that method starts the card
     * request whose handler dismisses the dialog; initViews then binds the adapter that
     * readIntentData built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_first_charge_menu);
        MyApplication.getInstance().addActivity(this);
       context = this;
        loadingDialog = DialogUtils.createLoadingDialog(this, getString(R.string.loading));
        readIntentData();
        initViews();
    }

    /**
     * Missing int extras default to 0, and the pay type defaults to GetBankCardList.ALL_PAY_TYPE.
     * The request is asynchronous, and the adapter built right after it is the one the response
     * handler fills.
     */
    private void readIntentData() {
        intent = getIntent();
        bankCardType = intent.getStringExtra(bankCardKey);
        bankName = intent.getStringExtra("bankName");
        lastFourNumber = intent.getStringExtra("lastFourNumber");
        cardType = intent.getIntExtra("cardType",0);
        trueMoney = intent.getIntExtra("trueMoney", 0);
        DebugLog.info(logTag,"stringExtra is " + bankCardType + ";\n" +"bankName is " + bankName+";\n"+"lastFourNumber is " + lastFourNumber + ";\n" +"cardType = "+cardType+";\n"+"trueMoney = "+trueMoney);
        payType = intent.getIntExtra(GetBankCardList.PAY_TYPE, GetBankCardList.ALL_PAY_TYPE);
        channelId = intent.getStringExtra("channelId");
        DebugLog.info(logTag, "payDkType is "+payType+"; channelId is "+channelId);
        loadBankCardList(0,payType,channelId);
        adapter = new ChargeBankListAdapter(this,bankName,lastFourNumber ,bankCardType, trueMoney);
    }

    private void initViews(){
        DebugLog.info(logTag,"initView(); stringExtra is " + bankCardType);
        titleView = (TextView) findViewById(R.id.title);
        // The title follows the card-type extra: debit selection, credit selection, or the general
        // payment-method title for any other value.
        if(bankCardType.equals(chuBankCardKey)){
            titleView.setText(R.string.select_debit_card);
        }else if(bankCardType.equals(xinBankCardKey)){
            titleView.setText(R.string.select_crebit_card);
        }else {
            titleView.setText(R.string.modeofpayment);
        }
        closeButton = (Button) findViewById(R.id.frst_charage_menu_close);
        closeButton.setOnClickListener(this);

        cardListView = (ListView) findViewById(R.id.first_charge_menu_lv);
        cardListView.setOnItemClickListener(this);
        cardListView.setAdapter(adapter);
        addCardLayout = (LinearLayout) findViewById(R.id.first_charge_menu_add_bankcard);
        addCardLayout.setOnClickListener(this);

    }

    /**
     * Reloads the card list with the pay type and channel read at creation; the extras of the new
     * Intent are not read. Both card-type flags are cleared first because the response handler
     * only ever sets them.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        DebugLog.debug(logTag, "onNewIntent()");
        super.onNewIntent(intent);
        loadingDialog = DialogUtils.createLoadingDialog(this, getString(R.string.loading));
        hasCreditCard = false;
        hasDebitCard = false;
        loadBankCardList(0, payType, channelId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        DebugLog.debug(logTag, "onResume()");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.frst_charage_menu_close:
                returnToConfirmPay();
                break;
            case R.id.first_charge_menu_add_bankcard:
                openAddBankCard();
                break;
        }
    }
    /**
     * With at least one card listed, marks adapter position 0 as selected among the visible rows,
     * saves that card's id under KEY_CARD_ID and returns it with RESULT_OK. With an empty list no
     * result is set. The activity finishes in both cases.
     */
    private void returnToConfirmPay(){
        DebugLog.info(logTag,"backToConfirmPayUI(); size = " + displayCards.size());
        if(displayCards != null && displayCards.size() != 0){
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // getChildAt indexes only the visible rows, so adding getFirstVisiblePosition gives
            // each row's adapter position; with rows 3 to 7 on screen, no row matches 0 and every
            // mark is hidden.
            for (int i = 0;i< cardListView.getChildCount();i++){
                if (cardListView.getFirstVisiblePosition() + i == 0) {
                    cardListView.getChildAt(i).findViewById(R.id.selected_image).setVisibility(View.VISIBLE);
                } else {
                    cardListView.getChildAt(i).findViewById(R.id.selected_image).setVisibility(View.INVISIBLE);

                }
            }
            String bankCardId = displayCards.get(0).get_id();
            prefsHelper.putString(PreferenceStore.KEY_CARD_ID, bankCardId);
            bundle.putSerializable("bankCard",displayCards.get(0));
            intent.putExtras(bundle);
            setResult(RESULT_OK,intent);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // This runs before the default back handling, so the first listed card is still stored and
        // returned.
        returnToConfirmPay();
        super.onBackPressed();
    }

    /**
     * Position i indexes displayCards directly. In debit-selection mode the card is picked with no
     * limit checks. Otherwise a status-0 card is ignored when any amount is zero, opens the bank
     * card page when its type is 3, and is picked in other cases; a card with another status is
     * picked only if it passes the limit test below.
     */
    @Override
    public void onItemClick(AdapterView<?> view, View view1, int i, long l) {
        DebugLog.debug(logTag,"onItemClick();");
        final GetBankCardList.RowsBean row = displayCards.get(i);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        //选择借记卡时不判断每笔限额和当日限额
        if (chuBankCardKey.equals(bankCardType)) {
            // Picking a card hides the selected mark on every other visible row, shows it on the
            // tapped one, saves the id under KEY_CARD_ID and returns the card with RESULT_OK
            // before finishing.
            for (int p = 0; p < cardListView.getChildCount(); p++) {
                if(cardListView.getChildAt(p) == view1){
                    continue;
                }
                DebugLog.info(logTag, "onItemClick();" + "######");
                cardListView.getChildAt(p).findViewById(R.id.selected_image).setVisibility(View.INVISIBLE);
            }

            ((ImageView)view1.findViewById(R.id.selected_image)).setVisibility(View.VISIBLE);
            String bankCardId = row.get_id();
            prefsHelper.putString(PreferenceStore.KEY_CARD_ID, bankCardId);
            bundle.putSerializable("bankCard",row);
            intent.putExtras(bundle);
            setResult(RESULT_OK,intent);
            finish();
        } else if(row.getStatus() == 0 ){
            // Any zero amount makes the tap do nothing, so no result is set and the screen stays
            // open.
            if (row.getDailyAmount() == 0 || row.getSpentAmount() == 0 || row.getEachAmount() == 0)
                return;

            // Type-3 cards are not returned here; openBankCardHtml fetches a page for the card and
            // opens it, and this screen stays open.
            if (row.getCardType() == 3){
                openBankCardHtml(row.get_id());
            }else{

                for (int p = 0; p < cardListView.getChildCount(); p++) {
                    if(cardListView.getChildAt(p) == view1){
                        continue;
                    }
                    DebugLog.info(logTag, "onItemClick();" + "######");
                    cardListView.getChildAt(p).findViewById(R.id.selected_image).setVisibility(View.INVISIBLE);
                }
                ((ImageView) view1.findViewById(R.id.selected_image)).setVisibility(View.VISIBLE);
                String bankCardId = row.get_id();
                prefsHelper.putString(PreferenceStore.KEY_CARD_ID, bankCardId);
                bundle.putSerializable("bankCard", row);
                intent.putExtras(bundle);
                setResult(RESULT_OK,intent);
                finish();
            }
        }else{
            // Example with trueMoney 300: spent 500 and each 1000 passes (500 < 1000, and 500 >=
            // 300), so the card is picked; spent 100 and each 1000 fails the second part (100 <
            // 1000 and 100 < 300), so the tap is ignored. This test is the exact negation of the
            // one that puts nonzero-status cards into normalCards.
            if(((row.getSpentAmount() < row.getEachAmount()) || (row.getEachAmount() >= trueMoney))
                    && ((row.getSpentAmount() >= row.getEachAmount()) || (row.getSpentAmount() >= trueMoney))){
                if (row.getDailyAmount() == 0 || row.getSpentAmount() == 0 || row.getEachAmount() == 0)
                    return;
                for (int p = 0; p < cardListView.getChildCount(); p++) {
                    if(cardListView.getChildAt(p) == view1){
                        continue;
                    }
                    DebugLog.info(logTag, "onItemClick();" + "######");
                    cardListView.getChildAt(p).findViewById(R.id.selected_image).setVisibility(View.INVISIBLE);
                }

                ((ImageView)view1.findViewById(R.id.selected_image)).setVisibility(View.VISIBLE);
                String bankCardId = row.get_id();
                prefsHelper.putString(PreferenceStore.KEY_CARD_ID, bankCardId);
                bundle.putSerializable("bankCard",row);
                intent.putExtras(bundle);
                setResult(RESULT_OK,intent);
                finish();
            }
        }
    }

    /**
     * 访问网络
     */

    private void loadBankCardList(int cardType,int payDkType, String channelId ){
        DebugLog.debug(logTag, "getDKBankCardList(); cardType = "+cardType+"; payDkType = "+payDkType+"; channelId is "+channelId);
        // A null channel becomes an empty string so that ZDBusChannelId still appears in the JSON
        // body.
        if(channelId == null){
            channelId = "";
        }

        JSONObject payInfo = new JSONObject();
        // A JSONException is only printed; the request still goes out with whatever keys were set.
        try {
            payInfo.put("PayType", payDkType);
            payInfo.put("ZDBusChannelId", channelId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ((PostRequest) OkGo.post(ApiUrls.dkBankCardListUrl)
                .tag("GetDKBankCardList")
                .headers("token", prefsHelper.getString(PreferenceStore.KEY_TOKEN,""))
                .upJson(payInfo))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        handleBankCardList(body, call, response);
                    }

                    // On code 0 all four lists are refilled from the response rows, so a reload
                    // replaces the cards rather than adding to them. Codes 9001, 9002 and 9004
                    // start LoginActivity in a fresh task unless the login screen is already on
                    // top, in which case the handler returns before dismissing the loading dialog;
                    // any other code shows the server message.
                    public void handleBankCardList(String s, Call call, Response response) {
                        DebugLog.info(logTag, "s is " + s );
                        GetBankCardList getBankCardList = new Gson().fromJson(s,GetBankCardList.class);

                        int code = getBankCardList.getCode();
                        String msg = getBankCardList.getMsg();

                        if (code == 0) {
                            final List<GetBankCardList.RowsBean> rows = getBankCardList.getRows();
                            allCards.clear();
                            displayCards.clear();
                            normalCards.clear();
                            limitedCards.clear();
                            allCards.addAll(rows);
                            displayCards.addAll(rows);

                            // Status 0 goes to normalCards. For other statuses, a card that
                            // matches the limit test also goes there: with trueMoney 300, spent
                            // 100 and each 1000 match (100 < 1000 and 100 < 300). The rest go to
                            // limitedCards unless the spent, daily or each amount is zero.
                            for (int i = 0;i<displayCards.size();i++){
                                GetBankCardList.RowsBean bankCard = displayCards.get(i);
                                if (bankCard.getStatus() == 0){
                                    normalCards.add(bankCard);
                                }else if ((bankCard.getSpentAmount() >= bankCard.getEachAmount()) && (bankCard.getEachAmount() < trueMoney) || ((bankCard.getSpentAmount()) < bankCard.getEachAmount()) && ((bankCard.getSpentAmount()) < trueMoney)){
                                    normalCards.add(bankCard);
                                }else {
                                    if (bankCard.getSpentAmount() == 0 || bankCard.getDailyAmount() == 0 || bankCard.getEachAmount() == 0){
                                        normalCards.add(bankCard);
                                    }else {
                                        limitedCards.add(bankCard);
                                    }
                                }
                            }
                            // Type 2 sets hasCreditCard and type 3 sets hasDebitCard; neither flag
                            // is cleared here, so on a reload they keep values from earlier
                            // responses unless onNewIntent reset them.
                            for (int i = 0;i < displayCards.size();i++){
                                if (displayCards.get(i).getCardType() == 2){
                                        hasCreditCard = true;
                                }else if (displayCards.get(i).getCardType() == 3){
                                        hasDebitCard = true;
                                }
                            }
                            // Unless there is a type-2 card and no type-3 card, the list is
                            // rebuilt with limitedCards first and normalCards after, each in
                            // server order; otherwise server order is kept. For example, cards of
                            // types 2 and 3 together set hasDebitCard, so the list is reordered.
                            if(!hasCreditCard || hasDebitCard) {
                                displayCards.clear();
                                displayCards.addAll(limitedCards);
                                displayCards.addAll(normalCards);
                            }


                            // From here on the adapter and the click handlers share the order of
                            // displayCards; setListViewHeight runs after the data change.
                            adapter.setCards(displayCards);
                            setListViewHeight(cardListView);

                            DebugLog.info(logTag, "listAdapter.getCount() = " + adapter.getCount());
                        } else if(code == 9001 || code == 9002 || code == 9004){
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName()))
                                return;

                            Toast.makeText(FirstChargeMenuActivity.this, msg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(FirstChargeMenuActivity.this, LoginActivity.class);
                            // NEW_TASK with CLEAR_TASK removes this activity and the rest of its
                            // task before the login screen starts.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }else {
                            Toast.makeText(FirstChargeMenuActivity.this, msg, Toast.LENGTH_LONG).show();
                        }
                        DialogUtils.dismissDialog(loadingDialog);
                    }

                });
    }

    private void openAddBankCard(){
        // Both flags mean any card type may be added. Only hasCreditCard selects
        // TYPE_SAVINGS_CARD, and only hasDebitCard selects TYPE_CREDIT_CARD. With neither flag, no
        // type extra is added here and any earlier one is removed.
        if (hasDebitCard && hasCreditCard){
            intent.putExtra(AddBankcardMoreActivity.TYPE_BANKCARD,AddBankcardMoreActivity.TYPE_BANKCARD);
        }else if (hasCreditCard){
            intent.putExtra(AddBankcardMoreActivity.TYPE_BANKCARD,AddBankcardMoreActivity.TYPE_SAVINGS_CARD);
        }else if(hasDebitCard){
            intent.putExtra(AddBankcardMoreActivity.TYPE_BANKCARD,AddBankcardMoreActivity.TYPE_CREDIT_CARD);
        }else{
            intent.removeExtra(AddBankcardMoreActivity.TYPE_BANKCARD);
        }
        // Reuses the launch Intent, so its original extras and any added by the card-page response
        // go along; setClass retargets it to AddBankcardMoreActivity.
        intent.putExtra("addBank",CompleteBankcardInfo2Activity.chargeType);
        intent.setClass(FirstChargeMenuActivity.this,AddBankcardMoreActivity.class);
        startActivity(intent);
    }

    /**
     * Posts the card id as a form parameter with the AppSource, Ver and Token headers; on code 0
     * the returned page markup goes to BankCardHtmlActivity together with the card id.
     */
    private void openBankCardHtml(final String bankCardId){
        ((PostRequest) OkGo.post(ApiUrls.bankCardHtmlUrl).tag("BankCardHtml")
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN,""))
                .params("BankCardId",bankCardId,new boolean[0]))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        handleBankCardHtml(body, call, response);
                    }


                    public void handleBankCardHtml(String s, Call call, Response response) {
                        DebugLog.info(logTag, "s is " + s);
                        // Every occurrence of "_blank" is removed from the raw body before
                        // parsing, so it is also gone from the page markup passed on.
                        String replace = s.replace("_blank","");
                        BankCardHtml o = new Gson().fromJson(replace, BankCardHtml.class);

                        int code = o.getCode();
                        String msg = o.getMsg();

                        if (code == 0) {
                            // Retargets the shared launch Intent, so its existing extras, such as
                            // the card-type key and amount, are sent along; the html extras stay
                            // on it for later launches from openAddBankCard.
                            intent.setClass(context ,BankCardHtmlActivity.class);
                            intent.putExtra("html" ,o.getData().getOpenHtml());
                            intent.putExtra("bankCardId",bankCardId);
                            intent.putExtra("addBank",BankCardHtmlActivity.chargeType);
                            startActivity(intent);
                        } else if(code == 9001 || code == 9002 || code == 9004){
                            // Returns early when the login screen is already on top, as the
                            // card-list handler does, which also skips the dialog dismissal below.
                            if (BaseActivity.isActivityOnTop(context, LoginActivity.class.getSimpleName()))
                                return;

                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }else {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }
                        DialogUtils.dismissDialog(loadingDialog);
                    }

                });
    }
}
