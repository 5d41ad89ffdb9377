/*
 * Lists the user's cards of cardType 2 and returns the tapped one to the caller. onCreate starts
 * loadDkCards; its callback fills allCards with every card, copies the cardType 2 cards into
 * debitCards and attaches a new adapter, and until then the list view has no adapter. onNewIntent
 * reloads through loadCards, which hands the filtered list to the existing adapter instead. A tap
 * returns the debitCards entry at that position under "bankCard". The add button opens
 * AddBankcardMoreActivity unless allCards already holds more than four cards.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.adapter.PresentBankcardAdapter;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.GetBankCardList;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectBankcardActivity extends BaseActivity implements View.OnClickListener, AdapterView
        .OnItemClickListener {
    
    private String tag = "SelectPresentActivity";
    public static int selectCode = 1;

    //标题栏
    private LinearLayout barLayout;
    private RadioButton backRadio;
    private TextView barTitle;
    private Button addButton;
    //卡信息列表
    private ListView cardListView;
    /**
     * Every card from the last list reply, of any type; the add-button limit counts this list.
     */
    private List<GetBankCardList.RowsBean> allCards = new ArrayList<>();
    private PresentBankcardAdapter cardAdapter;
    /**
     * Only the cards with cardType 2, in adapter order; onItemClick reads it by list position.
     */
    private List<GetBankCardList.RowsBean> debitCards = new ArrayList<>();
    /**
     * The launching intent. openAddBankcard reuses it, so the extras it arrived with travel on.
     */
    private Intent intent;
    private Gson gson42;

    /**
     * Number of the currently chosen card, passed to the adapter together with the list.
     */
    private String selectedCardNumber;
    //加载对话框
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_present_bankcard);

        MyApplication.getInstance().addActivity(this);

        intent = getIntent();
        selectedCardNumber = intent.getStringExtra("selectedCardNumber");
        gson42 = new Gson();
        initStatusBar2();
        initTitleBar();
        // loadDkCards returns at once with an empty list that its callback fills later, and that
        // list object becomes allCards.
        allCards = loadDkCards();
        initCardListView();
    }


    private void initTitleBar(){
        barLayout = (LinearLayout) findViewById(R.id.select_bank_bar);
        barLayout.setBackgroundColor(getResources().getColor(R.color.white));
        backRadio = (RadioButton) findViewById(R.id.back_radio);
        Drawable rightDrawable = getResources().getDrawable(R.drawable.back_red);
        backRadio.setCompoundDrawablesWithIntrinsicBounds(rightDrawable,null,null,null);
        backRadio.setText(R.string.back);
        backRadio.setTextColor(getResources().getColor(R.color.text_checked));
        backRadio.setOnClickListener(this);
        barTitle = (TextView) findViewById(R.id.bar_title);
        barTitle.setText(R.string.select_bank_card);
        barTitle.setTextColor(getResources().getColor(R.color.black));
        addButton = (Button) findViewById(R.id.image_add_button);
        addButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.add));
        addButton.setOnClickListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        DebugLog.debug(tag,"onNewIntent();");
        super.onNewIntent(intent);
        // Replaces debitCards with the list loadCards returns. The callback fills that list with
        // the cardType 2 cards and passes the same list to setBankCards, so later taps read
        // positions from it.
        debitCards = loadCards();

    }

    /**
     * Appends the cardType 2 cards to debitCards without clearing it first. The adapter also
     * receives selectedCardNumber along with the list.
     */
    private void initCardAdapter(){
        for(int i = 0 ;i<allCards.size() ;i++){
            if(allCards.get(i).getCardType()==2){
                debitCards.add(allCards.get(i));
            }
        }
        cardAdapter = new PresentBankcardAdapter(this,debitCards,selectedCardNumber);
    }

    private void initCardListView(){
        cardListView = (ListView) findViewById(R.id.card_info_list);
        // cardAdapter is still null here; loadDkCards's callback sets an adapter once the cards
        // arrive.
        cardListView.setAdapter(cardAdapter);
        cardListView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_radio:
                finish();
                break;
            case R.id.image_add_button:
                // More than four cards in allCards, of any type, shows the limit tip instead: with
                // 5 cards 5>4 shows the tip, while with 4 cards the add screen opens.
                if(allCards.size()>4){
                    Toast.makeText(SelectBankcardActivity.this,R.string.add_bankcard_tips,Toast
                            .LENGTH_LONG).show();
                }else {
                    openAddBankcard();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        DebugLog.info(tag,"onItemClick(); i = "+i+"; count = "+cardAdapter.getCount());

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Only rows currently laid out are children of the list view. The loop therefore clears
        // the check mark on each visible row except the tapped one, while i is the adapter
        // position, not a child index.
        for(int j = 0 ;j<cardListView.getChildCount();j++){
            if(cardListView.getChildAt(j)!=view){
                DebugLog.info(tag,"onItemClick();######");
                cardListView.getChildAt(j).findViewById(R.id.selected_image).setVisibility(View
                        .INVISIBLE);
            }
        }
        ImageView selectImage = (ImageView) view.findViewById(R.id.selected_image);
        selectImage.setVisibility(View.VISIBLE);
        bundle.putSerializable("bankCard",debitCards.get(i));
        intent.putExtras(bundle);
        // -1 equals Activity.RESULT_OK.
        setResult(-1,intent);
        finish();


    }

    /**
     * Posts PayType 0 and an empty ZDBusChannelId as a JSON body, sending the token under the
     * header named by PreferenceStore.KEY_TOKEN. The list it returns is empty at return time and
     * is filled by the callback.
     */
    private List<GetBankCardList.RowsBean> loadCards(){
        final List<GetBankCardList.RowsBean> rows = new ArrayList<>();
        DebugLog.info(tag ,"token is "+prefsHelper.getString(PreferenceStore.KEY_TOKEN,""));
        JSONObject responseJson = new JSONObject();
        try {
            responseJson.put("PayType",0);
            responseJson.put("ZDBusChannelId","");
        } catch (JSONException e ) {
            e.printStackTrace();
        }
        OkGo.<String>post(ApiUrls.bankCardListUrl)
                .headers(PreferenceStore.KEY_TOKEN,prefsHelper.getString(PreferenceStore
                        .KEY_TOKEN,""))
                .upJson(responseJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(tag,"s is "+s);
                        GetBankCardList response42 = gson42.fromJson(s, GetBankCardList.class);
                        int code = response42.getCode();
                        String message = response42.getMsg();
                        DebugLog.info(tag,"code = "+code+"; message is "+message);

                        // Keeps the cardType 2 rows for the adapter and replaces allCards with
                        // every card, so the add limit sees the new count.
                        if(code ==0){
                            List<GetBankCardList.RowsBean> beans = response42.getRows();
                            for(int i = 0; i<beans.size();i++){
                                if(beans.get(i).getCardType()==2){
                                    rows.add(beans.get(i));
                                }
                            }
                            allCards.clear();
                            allCards.addAll(beans);
                            cardAdapter.setBankCards(rows);

                        }else if(code ==9001||code ==9002||code ==9004){
                            Toast.makeText(SelectBankcardActivity.this,message,Toast
                                    .LENGTH_LONG).show();
                            Intent intent = new Intent(SelectBankcardActivity.this,LoginActivity
                                    .class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);

                        }else {
                            Toast.makeText(SelectBankcardActivity.this,message,Toast.LENGTH_LONG)
                                    .show();
                        }
                    }
                });

        return rows;
    }

    private void openAddBankcard(){

        // Adds extras to the launching intent and retargets it, so any extras it came with, such
        // as selectedCardNumber, also reach AddBankcardMoreActivity; cardType 2 matches the filter
        // this list uses.
        intent.putExtra("addBank", CompleteBankcardInfo2Activity.presentType);
        intent.putExtra("cardType",2);

        intent.setClass(this,AddBankcardMoreActivity.class);

        startActivity(intent);
    }

    /**
     * Creates the loading dialog on first use or shows the existing one. It then posts the same
     * JSON body as loadCards, this time with the token under a "token" header.
     */
    private List<GetBankCardList.RowsBean> loadDkCards(){
        DebugLog.debug(tag,"getDKBankCardList();");
        if(loadingDialog ==null){
            loadingDialog = DialogUtils.createLoadingDialog(this, getString(R.string.loading));
        }else {
            DialogUtils.showDialog(loadingDialog);
        }
        final List<GetBankCardList.RowsBean> rows = new ArrayList<>();
        JSONObject postJson = new JSONObject();
        try {
            postJson.put("PayType",0);
            postJson.put("ZDBusChannelId","");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post(ApiUrls.bankCardListUrl)
                .tag("GetDKBankCardList")
                .headers("token",prefsHelper.getString(PreferenceStore.KEY_TOKEN,""))
                .upJson(postJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(tag,"s is "+s);
                        Gson gson = new Gson();
                        GetBankCardList getBankCardList = gson.fromJson(s, GetBankCardList.class);
                        int code = getBankCardList.getCode();
                        String message = getBankCardList.getMsg();
                        if(code ==0){
                            List<GetBankCardList.RowsBean> cards = getBankCardList.getRows();
                            // When onCreate has stored this returned list as allCards, rows and
                            // allCards are one list. clear() then drops the cards addAll just
                            // added, and the second addAll leaves a single copy. initCardAdapter
                            // then filters them into debitCards and the new adapter is attached.
                            rows.addAll(cards);
                            allCards.clear();
                            allCards.addAll(cards);
                            initCardAdapter();
                            cardListView.setAdapter(cardAdapter);
                        }else if(code ==9001||code ==9002||code ==9004){
                           // If LoginActivity is already on top, only the dialog is closed, so a
                           // second login screen is not started.
                           if(isActivityOnTop(appContext,LoginActivity.class.getSimpleName())){
                               DialogUtils.dismissDialog(loadingDialog);
                               return;
                           }else {
                               Toast.makeText(appContext,message,Toast.LENGTH_LONG).show();
                               Intent intent = new Intent(appContext,LoginActivity.class);
                               intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                               startActivity(intent);
                           }
                        }else {
                            Toast.makeText(appContext,message,Toast.LENGTH_LONG).show();
                        }
                        // Reached for success and for the non-session error codes, closing the
                        // dialog opened at the start of loadDkCards.
                        DialogUtils.dismissDialog(loadingDialog);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        DialogUtils.dismissDialog(loadingDialog);
                        Toast.makeText(appContext,"网络异常，请稍后重试",Toast.LENGTH_LONG).show();
                    }
                });


        // Still empty at this point; the callback fills it when the reply arrives.
        return rows;
    }
}
