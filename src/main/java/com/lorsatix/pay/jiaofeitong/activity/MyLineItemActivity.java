/*
 * Shows one goods order's details and the actions its current status allows. onCreate binds the
 * views and reads the order id, channel and card type from the launching intent. It then starts
 * two independent requests: loadOrderDetail copies the order into activity state and calls
 * refreshViews to render amounts, lists and a status-specific button set, and loadBankCards
 * refills bankCards, which the payment click checks later. Every button goes through
 * onViewClicked, which either opens another screen by re-targeting the single stored intent or
 * posts an order operation and then reloads or moves on. Each server callback treats code 0 as
 * success, sends 9001/9002/9004 to LoginActivity and toasts any other message.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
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
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.adapter.MyLineGoodsAdapter;
import com.lorsatix.pay.jiaofeitong.adapter.MyLineItemAdapter;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.ColoseOrderBean;
import com.lorsatix.pay.jiaofeitong.bean.GetBankCardList;
import com.lorsatix.pay.jiaofeitong.bean.GetGoodsOrderBean;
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
 * Relies on inherited members: prefsHelper supplies the token header for every request, appContext
 * is used for several toasts and login redirects, and the class also calls initStatusBar2,
 * setListViewHeight, getVersionName and isActivityOnTop.
 */
public class MyLineItemActivity extends BaseActivity {

    /**
     * Tag for DebugLog output of the raw detail and bank-card responses.
     */
    private String logTag = "MyLineItemActivity";
    /**
     * The view fields are package-private because MyLineItemActivity$$ViewBinder assigns them
     * directly. All of them are null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.back)
    RadioButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bottom_line)
    ImageView bottomLine;
    @BindView(R.id.my_lineitem_lv)
    ListView myLineitemLv;
    @BindView(R.id.my_lineitem_btn_copy)
    Button myLineitemBtnCopy;
    @BindView(R.id.orderfrom_btn_a_return_request)
    Button orderfromBtnAReturnRequest;
    @BindView(R.id.orderfrom_btn_look_schedule)
    Button orderfromBtnLookSchedule;
    @BindView(R.id.orderfrom_btn_evaluate)
    Button orderfromBtnEvaluate;
    @BindView(R.id.orderfrom_btn_confirm_the_delivery)
    Button orderfromBtnConfirmTheDelivery;
    @BindView(R.id.orderfrom_btn_hint_shipments)
    Button orderfromBtnHintShipments;
    @BindView(R.id.orderfrom_btn_delete_orderfrom)
    Button orderfromBtnDeleteOrderfrom;
    @BindView(R.id.orderfrom_ben_payment)
    Button orderfromBtnPayment;
    @BindView(R.id.orderfrom_btn_a_return_money)
    Button orderfromBtnAReturnMoney;
    /**
     * refreshViews fills this with actualMoney in yuan, prefixed by ¥.
     */
    @BindView(R.id.all_money)
    TextView allMoneytv;                    //订单金额
    @BindView(R.id.oder_allmoney)
    TextView oderAllmoney;
    @BindView(R.id.title_accomplish)
    LinearLayout titleAccomplish;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.explain)
    TextView explain;
    @BindView(R.id.title_payment)
    LinearLayout titlePayment;
    @BindView(R.id.of_time)
    TextView ofTime;
    /**
     * Panel made visible only for status 4. confirmReceipt hides it again after a successful
     * confirm.
     */
    @BindView(R.id.of_goods)
    LinearLayout ofGoods;
    @BindView(R.id.refund_of_time)
    TextView refundOfTime;
    @BindView(R.id.refund_of)
    LinearLayout refundOf;
    @BindView(R.id.refund_success_time)
    TextView refundSuccessTime;
    /**
     * Panel made visible only for status 10, with refundSuccessTime set from the last order
     * message's date.
     */
    @BindView(R.id.refund_success)
    LinearLayout refundSuccess;
    @BindView(R.id.goods_id)
    TextView goodsId;
    @BindView(R.id.goods_lv)
    ListView goodsLv;
    @BindView(R.id.commodity_ll)
    LinearLayout commodityLl;
    @BindView(R.id.refund_number)
    TextView refundNumber;
    @BindView(R.id.refund_cause)
    TextView refundCause;
    @BindView(R.id.commodity)
    TextView commodity;
    @BindView(R.id.refund_ll)
    LinearLayout refundLl;
    @BindView(R.id.oder_money)
    TextView oderMoney;
    @BindView(R.id.status_title)
    TextView statusTitle;
    @BindView(R.id.orderfrom_btn_cancellation_order)
    Button orderfromBtnCancellationOrder;
    @BindView(R.id.orderfrom_btn_resell)
    Button orderfromBtnResell;
    @BindView(R.id.bank_account_id_tv)
    TextView bankAccountIdTv;
    @BindView(R.id.refound_bank_account_iD_tv)
    TextView refoundBankAccountIDTv;
    @BindView(R.id.refound_bank_account_iD_ll)
    LinearLayout refoundBankAccountIDLl;
    @BindView(R.id.bank_account_id_ll)
    LinearLayout bankAccountIdLl;

    /**
     * The activity itself, set in onCreate. Toasts, dialogs and most intents use it, while some
     * callbacks use appContext instead.
     */
    private Context context;
    /**
     * The order's message list from the detail response. It backs myLineitemLv, and for status 10
     * its last entry supplies the refund-success date.
     */
    private List<GetGoodsOrderBean.DataBean.ListGoodsOrderMsgBean> goodsOrderMsgs;
    /**
     * Backs goodsLv, and its size is the item count shown in the refund section.
     */
    private List<GetGoodsOrderBean.DataBean.OrderGoodsListBean> orderGoods;
    /**
     * Starts as the "good_id" extra and is replaced by the server's id after each successful
     * detail load. Every order request, the copy button and the extras passed to other screens use
     * it.
     */
    private String goodsOrderId;
    /**
     * Drives the button set in refreshViews, the dialog message in deleteOrder and the getType
     * extra for the logistics screen. It stays 0 until the first detail load succeeds.
     */
    private int status;

    /**
     * The displayed amounts and the payment extras are all derived from this field, not from
     * allMoney.
     */
    private int actualMoney;                //实际支付金额，单位：分
    private String statusMsg;

    private String transactionTime; //交易时间
    /**
     * When true, refreshViews hides the confirm-receipt, resell and refund-request buttons after
     * the status branch, whatever the status is.
     */
    private boolean autoRefund;                     //是否是自动退款
    private String bankAccountId;
    private String paymentAccount;
    private String contents;
    private String refundReason;
    private boolean commented;
    private String responseMsg;

    private Dialog loadingDialog;
    /**
     * lastStatusMsg and insertDate are filled only when the loaded status is 10.
     */
    private String lastStatusMsg;
    private String insertDate;
    /**
     * Filled only for status 1 or 4. refreshViews shows it in time for status 1 and in ofTime for
     * status 4.
     */
    private String autoChangeNote;
    private String refundBankAccountId;
    /**
     * The order total in fen from the detail response. prepareResell fetches its own fresh total
     * rather than reading this field.
     */
    private int allMoney;

    //重售
    private int resaleStatus;
    /**
     * With resaleStatus and resaleEnabled, this picks the status-5 buttons: resaleEnabled shows
     * resell, and a non-zero resaleStatus hides refund request and, for an uncommented order,
     * replaces the title with this message.
     */
    private String resaleStatusMsg;
    private boolean resaleEnabled;

    private GetGoodsOrderBean.DataBean.FromCardDataBean fromCard;
    private GetGoodsOrderBean.DataBean.ToCardDataBean toCard;
    /**
     * Starts from the "channelId" extra. Each detail load overwrites it with the first goods
     * item's bus channel. loadBankCards and the payment extras read it.
     */
    private String channelId;
    /**
     * Defaults to 3, which is also the getIntExtra default in onCreate. A value of 0 sends getType
     * 3 to the logistics screen and routes payment straight to AffirmPayActivity with payType 3.
     */
    private int cardType = 3;
    /**
     * Starts empty and is cleared and refilled on each successful loadBankCards. For a cardType
     * other than 0, the payment click reads it to pick the next screen, so a click before the
     * response arrives finds it empty.
     */
    private List<GetBankCardList.RowsBean> bankCards = new ArrayList<GetBankCardList.RowsBean>();
    /**
     * The launching intent, kept and reused for every navigation. Each click changes its target
     * class and adds extras, so a started screen gets the original extras plus everything earlier
     * clicks put on it. onNewIntent does not replace it.
     */
    private Intent intent;

    /**
     * Order matters here: the layout must be set before binding, and the intent fields must be
     * read before the two requests, which send goodsOrderId and channelId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_lineitem);
        // Must follow setContentView. Every binding is required, so binding without the layout
        // would throw.
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        context = this;
        intent = getIntent();
        intent.getIntExtra("satus", 0);
        goodsOrderId = intent.getStringExtra("good_id");
        channelId = intent.getStringExtra("channelId");
        // Read with the same default of 3 as the field initializer.
        cardType = intent.getIntExtra("cardType", 3);

        //显示加载dialog
        loadingDialog = DialogUtils.createLoadingDialog(context, "加载中");
        // Asynchronous. refreshViews runs only from its callback, so the bound views show their
        // layout defaults until the response arrives.
        loadOrderDetail();

        //透明状态栏
        initStatusBar2();

        //获取银行卡列表
        loadBankCards(3, GetBankCardList.VIRTUAL_GOODS, channelId);
    }

    /**
     * Restores clickability of all ten action buttons each time the screen returns to the front.
     * Which buttons are visible is left to refreshViews.
     */
    @Override
    protected void onResume() {
        super.onResume();
        orderfromBtnResell.setClickable(true);
        orderfromBtnPayment.setClickable(true);
        orderfromBtnLookSchedule.setClickable(true);
        orderfromBtnHintShipments.setClickable(true);
        orderfromBtnEvaluate.setClickable(true);
        orderfromBtnDeleteOrderfrom.setClickable(true);
        orderfromBtnConfirmTheDelivery.setClickable(true);
        orderfromBtnCancellationOrder.setClickable(true);
        orderfromBtnAReturnRequest.setClickable(true);
        orderfromBtnAReturnMoney.setClickable(true);


    }

    //获取数据
    public void loadOrderDetail() {
        //得到订单详情
        OkGo.<String>post(ApiUrls.goodsOrderUrl)
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("_id", goodsOrderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The whole body is parsed with Gson, but only code, msg and, for code 0,
                        // data are read. refreshViews is the only place the parsed fields reach
                        // the views.
                        GetGoodsOrderBean getGoodsOrderBean = new Gson().fromJson(s, GetGoodsOrderBean.class);
                        DebugLog.info(logTag,s);
                        int code = getGoodsOrderBean.getCode();
                        // Stored on the activity, so the message of the most recent detail
                        // response outlives this callback.
                        responseMsg = getGoodsOrderBean.getMsg();
                        if (code == 0) {
                            GetGoodsOrderBean.DataBean data = getGoodsOrderBean.getData();
                            data.getGoodsOrderID();     //  订单号
                            data.getAgentMail();
                            allMoney = data.getAllMoney();    //订单金额，单位：分
                            autoRefund = data.isAutoRefound();    //是否是自动退款
                            bankAccountId = data.getBankAccountID();   //银行卡账号
                            contents = data.getContents();      //商品内容
                            orderGoods = data.getOrderGoodsList();    //商品详情
                            goodsOrderId = data.getGoodsOrderID();    //订单id
                            // The channel comes from the first goods item and replaces the one the
                            // intent supplied. loadBankCards in onCreate was sent at the same time
                            // and may already have used the intent's value.
                            channelId = data.getOrderGoodsList().get(0).getBusChannelID();
                            paymentAccount = data.getPaymentAccount();   //付款账户
                            refundBankAccountId = data.getRefoundBankAccountID();//退款银行卡账户
                            status = data.getStatus();      //状态码
                            transactionTime = data.getTransactionTime();//交易时间
                            statusMsg = data.getStatusMsg();        //状态情况描述
                            actualMoney = data.getActualMoney();        //支付金额
                            refundReason = data.getRefoundReasons();    //退款原因
                            commented = data.isIsComment();        //是否评论过
                            goodsOrderMsgs = data.getListGoodsOrderMsg();
                            resaleStatus = data.getReSaleStatus();
                            resaleStatusMsg = data.getReSaleStatusMsg();
                            resaleEnabled = data.isEnabledResale();
                            // For status 10 the last order message supplies the text and date.
                            // With three messages, index size()-1 = 2 is read.
                            if (status == 10) {
                                GetGoodsOrderBean.DataBean.ListGoodsOrderMsgBean listGoodsOrderMsgBean = goodsOrderMsgs.get(goodsOrderMsgs.size() - 1);
                                lastStatusMsg = listGoodsOrderMsgBean.getStatusMsg();
                                insertDate = listGoodsOrderMsgBean.getInsertDate();
                            } else if (status == 4 || status == 1) {
                                autoChangeNote = data.getAutoChangeNote();
                            }

                            fromCard = data.getFromCardData();
                            toCard = data.getToCardData();

                            // Runs after every field is assigned, because refreshViews reads
                            // status, autoRefund, commented and the resale values together.
                            refreshViews();
                        } else if (code == 9001 || code == 9002 || code == 9004) {//未登录或登录过期或账号在其他地方登录
                            Toast.makeText(context, responseMsg, Toast.LENGTH_LONG).show();
                            Intent loginIntent = new Intent(context, LoginActivity.class);
                            // NEW_TASK with CLEAR_TASK starts login with the task it launches into
                            // cleared, so back does not return here. Unlike loadBankCards, this
                            // path does not first check whether LoginActivity is already on top.
                            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(loginIntent);
                        } else {
                            Toast.makeText(getApplicationContext(), responseMsg, Toast.LENGTH_SHORT).show();
                        }

                        // Runs for every parsed response, whatever the code. On success
                        // refreshViews has already dismissed the dialog.
                        DialogUtils.dismissDialog(loadingDialog);
                    }
                });
    }

    /**
     * 获取可用银行卡列表
     *
     * @param cardType 按银行卡类型筛选，0、全部
     */
    private void loadBankCards(final int cardType, int payType, String channelId) {
        DebugLog.debug(logTag, "getDKBankCardList(); cardType = " + cardType + "; channelId is " + channelId);

        // A null channel is sent as an empty string, so the ZDBusChannelId field is always present
        // in the body.
        if (channelId == null) {
            channelId = "";
        }

        // This request sends a JSON body (upJson) carrying PayType and ZDBusChannelId, while the
        // other requests in this class send form params.
        JSONObject jsonObject = new JSONObject();
        // If a put throws, the catch only prints the trace and the request is still sent with
        // whatever the object holds.
        try {
            jsonObject.put("PayType", payType);
            jsonObject.put("ZDBusChannelId", channelId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The "GetDKBankCardList" tag lets OkGo find or cancel this request by name.
        OkGo.<String>post(ApiUrls.dkBankCardListUrl)
                .tag("GetDKBankCardList")
                .headers("token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(logTag, "s is " + s);
                        GetBankCardList getBankCardResponse = new Gson().fromJson(s, GetBankCardList.class);
                        int code = getBankCardResponse.getCode();
                        String msg = getBankCardResponse.getMsg();
                        if (code == 0) {
                            List<GetBankCardList.RowsBean> rows = getBankCardResponse.getRows();
                            // Cleared at the start of each successful response, which drops the
                            // cards from any previous call.
                            bankCards.clear();
                            // A cardType of 0 takes every row. Any other value keeps only rows
                            // whose getCardType() matches: with cardType 3 and rows of types 3, 1,
                            // 3, the loop adds the first and third.
                            if (cardType == 0) {    //全部
                                bankCards.addAll(rows);
                            } else {
                                for (int i = 0; i < rows.size(); i++) {
                                    if (rows.get(i).getCardType() == cardType) {
                                        bankCards.add(rows.get(i));
                                    }
                                }
                            }

                            bankCards.addAll(rows);
                        } else if (code == 9001 || code == 9002 || code == 9004) {     //未登录或登录过期
                            // If the login screen is already in front, the redirect is skipped, so
                            // several failing requests do not start it repeatedly. This early
                            // return also skips the dialog dismissal below.
                            if (BaseActivity.isActivityOnTop(appContext, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show();
                            Intent loginIntent = new Intent(appContext, LoginActivity.class);
                            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // Started through this activity, while prepareResell and
                            // checkWithdrawFee start login through appContext. NEW_TASK is set in
                            // both cases, which is what a non-activity context requires.
                            MyLineItemActivity.this.startActivity(loginIntent);
                        } else {//获取银行卡列表失败
                            Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show();
                        }

                        // Dismisses the shared loading dialog, so whichever of the two onCreate
                        // requests answers first closes it.
                        DialogUtils.dismissDialog(loadingDialog);
                    }
                });
    }

    //刷新页面
    private void refreshViews() {
        // Converted once and reused. actualMoney is in fen, so 1250 becomes 12.50 yuan in
        // allMoneytv, oderAllmoney and oderMoney.
        String yuanAmount = MoneyUtils.fenToYuan(actualMoney);
        allMoneytv.setText("¥" + yuanAmount);
        oderAllmoney.setText(yuanAmount);
        title.setText(String.format(getString(R.string.orderfrom_lineitem)));
        // Set before the refund check below, which reads it back. For some status-5 cases it is
        // overwritten later with resaleStatusMsg, after that check has run.
        statusTitle.setText(statusMsg);
        oderMoney.setText(yuanAmount);

        if (bankAccountId != null && !TextUtils.isEmpty(bankAccountId)) {
            bankAccountIdLl.setVisibility(View.VISIBLE);
            bankAccountIdTv.setText(bankAccountId);
        }

        // The refund section is chosen by text, not by status code: any status message containing
        // the refund word 退款 swaps the goods panel for the refund panel.
        if (statusTitle.getText().toString().contains("退款")) {
            refundNumber.setText("¥" + yuanAmount);
            commodityLl.setVisibility(View.GONE);
            refundLl.setVisibility(View.VISIBLE);
            refundCause.setText(refundReason);
            // The count is the number of goods entries, so three entries give 共3种.
            commodity.setText("共" + orderGoods.size() + "种");
        }

        // New adapters are built on every refresh, so a reload after confirm or cancel replaces
        // both lists entirely.
        MyLineItemAdapter myLineItemAdapter = new MyLineItemAdapter(context, goodsOrderMsgs, false);
        MyLineGoodsAdapter myLineGoodsAdapter = new MyLineGoodsAdapter(context, orderGoods);
        goodsId.setText(goodsOrderId);

        myLineitemLv.setAdapter(myLineItemAdapter);    //物流适配器
        // A cache color hint of 0 is transparent, so the list background shows through while
        // scrolling.
        myLineitemLv.setCacheColorHint(0);

        goodsLv.setAdapter(myLineGoodsAdapter); //订单商品数量
        setListViewHeight(goodsLv);
        setListViewHeight(myLineitemLv);

        // Like bankAccountIdLl above, this row is only ever made visible here and never hidden, so
        // it stays shown after any load that had an account id.
        if (refundBankAccountId != null && !TextUtils.isEmpty(refundBankAccountId)) {
            refoundBankAccountIDLl.setVisibility(View.VISIBLE);
            refoundBankAccountIDTv.setText(refundBankAccountId);
        }

        // Closes the loading dialog before the buttons are set, ahead of the dismissal in
        // loadOrderDetail's callback.
        DialogUtils.dismissDialog(loadingDialog);

        // Every status branch sets the visibility of all ten action buttons, so the visible set
        // depends only on the current data. Texts changed for statuses 4, 9 and 10 are not reset
        // by the other branches. Status 1 shows payment and cancel.
        if (status == 1) {//待付款
            orderfromBtnPayment.setVisibility(View.VISIBLE);
            orderfromBtnCancellationOrder.setVisibility(View.VISIBLE);
            orderfromBtnAReturnMoney.setVisibility(View.GONE);
            orderfromBtnConfirmTheDelivery.setVisibility(View.GONE);
            orderfromBtnEvaluate.setVisibility(View.GONE);
            orderfromBtnHintShipments.setVisibility(View.GONE);
            orderfromBtnLookSchedule.setVisibility(View.GONE);
            orderfromBtnDeleteOrderfrom.setVisibility(View.GONE);
            orderfromBtnAReturnRequest.setVisibility(View.GONE);
            titlePayment.setVisibility(View.VISIBLE);
            // Shows autoChangeNote, which loadOrderDetail fills for status 1.
            time.setText(autoChangeNote);
            explain.setText("需付款" + " " + MoneyUtils.fenToYuan(actualMoney));
            orderfromBtnResell.setVisibility(View.GONE);
        } else if (status == 2) {
            orderfromBtnHintShipments.setVisibility(View.GONE);     //提醒发货
            orderfromBtnLookSchedule.setVisibility(View.VISIBLE);
            orderfromBtnAReturnMoney.setVisibility(View.GONE);
            orderfromBtnConfirmTheDelivery.setVisibility(View.GONE);
            orderfromBtnEvaluate.setVisibility(View.GONE);
            orderfromBtnPayment.setVisibility(View.GONE);
            orderfromBtnCancellationOrder.setVisibility(View.GONE);
            orderfromBtnDeleteOrderfrom.setVisibility(View.GONE);
            orderfromBtnAReturnRequest.setVisibility(View.GONE);
            orderfromBtnResell.setVisibility(View.GONE);

        } else if (status == 3) {
            orderfromBtnAReturnMoney.setVisibility(View.VISIBLE);
            orderfromBtnHintShipments.setVisibility(View.VISIBLE);
            orderfromBtnLookSchedule.setVisibility(View.GONE);
            orderfromBtnConfirmTheDelivery.setVisibility(View.GONE);
            orderfromBtnEvaluate.setVisibility(View.GONE);
            orderfromBtnPayment.setVisibility(View.GONE);
            orderfromBtnCancellationOrder.setVisibility(View.GONE);
            orderfromBtnDeleteOrderfrom.setVisibility(View.GONE);
            orderfromBtnAReturnRequest.setVisibility(View.GONE);
            orderfromBtnResell.setVisibility(View.GONE);
        } else if (status == 4) {//待确认收货
            // The closing autoRefund block also hides confirm, so for status 4 with autoRefund the
            // refund request is hidden there as well.
            if (autoRefund) {
                orderfromBtnConfirmTheDelivery.setVisibility(View.GONE);
            } else {
                orderfromBtnConfirmTheDelivery.setVisibility(View.VISIBLE);
            }
            orderfromBtnLookSchedule.setVisibility(View.VISIBLE);
            orderfromBtnAReturnMoney.setVisibility(View.GONE);
            orderfromBtnHintShipments.setVisibility(View.GONE);
            orderfromBtnEvaluate.setVisibility(View.GONE);
            orderfromBtnPayment.setVisibility(View.GONE);
            orderfromBtnCancellationOrder.setVisibility(View.GONE);
            orderfromBtnDeleteOrderfrom.setVisibility(View.GONE);
            orderfromBtnAReturnRequest.setVisibility(View.VISIBLE);
            // Status 4 also relabels the refund-request button and shows the ofGoods panel with
            // autoChangeNote.
            orderfromBtnAReturnRequest.setText("申请退款");
            ofGoods.setVisibility(View.VISIBLE);
            ofTime.setText(autoChangeNote);
            orderfromBtnResell.setVisibility(View.GONE);
        } else if (status == 5) {//交易成功
            // Evaluate appears only for an uncommented order. Besides that, the two halves differ
            // only in the title swap. resaleEnabled shows resell and refund request. Otherwise
            // resaleStatus 0 keeps refund request and any other value hides it. Example: commented
            // false, resaleEnabled false, resaleStatus 2 leaves evaluate and look schedule visible
            // and shows resaleStatusMsg as the title.
            if (!commented) {
                if (resaleEnabled) {
                    orderfromBtnResell.setVisibility(View.VISIBLE);
                    orderfromBtnAReturnRequest.setVisibility(View.VISIBLE);
                    orderfromBtnLookSchedule.setVisibility(View.VISIBLE);
                    orderfromBtnEvaluate.setVisibility(View.VISIBLE);
                    orderfromBtnAReturnMoney.setVisibility(View.GONE);
                    orderfromBtnHintShipments.setVisibility(View.GONE);
                    orderfromBtnPayment.setVisibility(View.GONE);
                    orderfromBtnCancellationOrder.setVisibility(View.GONE);
                    orderfromBtnDeleteOrderfrom.setVisibility(View.GONE);
                    orderfromBtnConfirmTheDelivery.setVisibility(View.GONE);
                } else {
                    if (resaleStatus == 0) {
                        orderfromBtnResell.setVisibility(View.GONE);
                        orderfromBtnEvaluate.setVisibility(View.VISIBLE);
                        orderfromBtnLookSchedule.setVisibility(View.VISIBLE);
                        orderfromBtnAReturnRequest.setVisibility(View.VISIBLE);
                        orderfromBtnAReturnMoney.setVisibility(View.GONE);
                        orderfromBtnHintShipments.setVisibility(View.GONE);
                        orderfromBtnPayment.setVisibility(View.GONE);
                        orderfromBtnCancellationOrder.setVisibility(View.GONE);
                        orderfromBtnDeleteOrderfrom.setVisibility(View.GONE);
                        orderfromBtnConfirmTheDelivery.setVisibility(View.GONE);
                    } else {
                        // Only the uncommented branch replaces the title. A commented order in the
                        // same resale state keeps statusMsg.
                        statusTitle.setText(resaleStatusMsg);
                        orderfromBtnResell.setVisibility(View.GONE);
                        orderfromBtnEvaluate.setVisibility(View.VISIBLE);
                        orderfromBtnLookSchedule.setVisibility(View.VISIBLE);
                        orderfromBtnAReturnRequest.setVisibility(View.GONE);
                        orderfromBtnAReturnMoney.setVisibility(View.GONE);
                        orderfromBtnHintShipments.setVisibility(View.GONE);
                        orderfromBtnPayment.setVisibility(View.GONE);
                        orderfromBtnCancellationOrder.setVisibility(View.GONE);
                        orderfromBtnDeleteOrderfrom.setVisibility(View.GONE);
                        orderfromBtnConfirmTheDelivery.setVisibility(View.GONE);
                    }
                }
            } else {
                if (resaleEnabled) {
                    orderfromBtnResell.setVisibility(View.VISIBLE);
                    orderfromBtnAReturnRequest.setVisibility(View.VISIBLE);
                    orderfromBtnLookSchedule.setVisibility(View.VISIBLE);
                    orderfromBtnEvaluate.setVisibility(View.GONE);
                    orderfromBtnAReturnMoney.setVisibility(View.GONE);
                    orderfromBtnHintShipments.setVisibility(View.GONE);
                    orderfromBtnPayment.setVisibility(View.GONE);
                    orderfromBtnCancellationOrder.setVisibility(View.GONE);
                    orderfromBtnDeleteOrderfrom.setVisibility(View.GONE);
                    orderfromBtnConfirmTheDelivery.setVisibility(View.GONE);
                } else {
                    if (resaleStatus == 0) {
                        orderfromBtnResell.setVisibility(View.GONE);
                        orderfromBtnEvaluate.setVisibility(View.GONE);
                        orderfromBtnLookSchedule.setVisibility(View.VISIBLE);
                        orderfromBtnAReturnRequest.setVisibility(View.VISIBLE);
                        orderfromBtnAReturnMoney.setVisibility(View.GONE);
                        orderfromBtnHintShipments.setVisibility(View.GONE);
                        orderfromBtnPayment.setVisibility(View.GONE);
                        orderfromBtnCancellationOrder.setVisibility(View.GONE);
                        orderfromBtnDeleteOrderfrom.setVisibility(View.GONE);
                        orderfromBtnConfirmTheDelivery.setVisibility(View.GONE);
                    } else {
                        orderfromBtnResell.setVisibility(View.GONE);
                        orderfromBtnEvaluate.setVisibility(View.GONE);
                        orderfromBtnLookSchedule.setVisibility(View.VISIBLE);
                        orderfromBtnAReturnRequest.setVisibility(View.GONE);
                        orderfromBtnAReturnMoney.setVisibility(View.GONE);
                        orderfromBtnHintShipments.setVisibility(View.GONE);
                        orderfromBtnPayment.setVisibility(View.GONE);
                        orderfromBtnCancellationOrder.setVisibility(View.GONE);
                        orderfromBtnDeleteOrderfrom.setVisibility(View.GONE);
                        orderfromBtnConfirmTheDelivery.setVisibility(View.GONE);
                    }
                }
            }
        } else if (status == 6) {
            // Statuses 6 and 7 produce the same set: look schedule only.
            orderfromBtnLookSchedule.setVisibility(View.VISIBLE);
            orderfromBtnAReturnRequest.setVisibility(View.GONE);
            orderfromBtnEvaluate.setVisibility(View.GONE);
            orderfromBtnAReturnMoney.setVisibility(View.GONE);
            orderfromBtnHintShipments.setVisibility(View.GONE);
            orderfromBtnPayment.setVisibility(View.GONE);
            orderfromBtnCancellationOrder.setVisibility(View.GONE);
            orderfromBtnDeleteOrderfrom.setVisibility(View.GONE);
            orderfromBtnConfirmTheDelivery.setVisibility(View.GONE);
            orderfromBtnResell.setVisibility(View.GONE);
        } else if (status == 7) {
            orderfromBtnLookSchedule.setVisibility(View.VISIBLE);
            orderfromBtnAReturnRequest.setVisibility(View.GONE);
            orderfromBtnEvaluate.setVisibility(View.GONE);
            orderfromBtnAReturnMoney.setVisibility(View.GONE);
            orderfromBtnHintShipments.setVisibility(View.GONE);
            orderfromBtnPayment.setVisibility(View.GONE);
            orderfromBtnCancellationOrder.setVisibility(View.GONE);
            orderfromBtnDeleteOrderfrom.setVisibility(View.GONE);
            orderfromBtnConfirmTheDelivery.setVisibility(View.GONE);
            orderfromBtnResell.setVisibility(View.GONE);
        } else if (status == 8) {
            // Status 8 leaves only delete visible.
            orderfromBtnDeleteOrderfrom.setVisibility(View.VISIBLE);
            orderfromBtnLookSchedule.setVisibility(View.GONE);
            orderfromBtnAReturnRequest.setVisibility(View.GONE);
            orderfromBtnEvaluate.setVisibility(View.GONE);
            orderfromBtnAReturnMoney.setVisibility(View.GONE);
            orderfromBtnHintShipments.setVisibility(View.GONE);
            orderfromBtnPayment.setVisibility(View.GONE);
            orderfromBtnCancellationOrder.setVisibility(View.GONE);
            orderfromBtnConfirmTheDelivery.setVisibility(View.GONE);
            orderfromBtnResell.setVisibility(View.GONE);
        } else if (status == 9) {//重新付款
            orderfromBtnPayment.setVisibility(View.VISIBLE);
            // For status 9, payment and delete are relabelled, and deleteOrder shows the
            // close-order message for this status.
            orderfromBtnPayment.setText("重新付款");
            orderfromBtnDeleteOrderfrom.setVisibility(View.VISIBLE);
            orderfromBtnDeleteOrderfrom.setText("关闭交易");
            orderfromBtnLookSchedule.setVisibility(View.VISIBLE);
            orderfromBtnAReturnRequest.setVisibility(View.GONE);
            orderfromBtnEvaluate.setVisibility(View.GONE);
            orderfromBtnAReturnMoney.setVisibility(View.GONE);
            orderfromBtnHintShipments.setVisibility(View.GONE);
            orderfromBtnCancellationOrder.setVisibility(View.GONE);
            orderfromBtnConfirmTheDelivery.setVisibility(View.GONE);
            orderfromBtnResell.setVisibility(View.GONE);
        } else if (status == 10) {//退款成功

            // Status 10 relabels refund money and shows it along with look schedule.
            orderfromBtnAReturnMoney.setVisibility(View.VISIBLE);
            orderfromBtnAReturnMoney.setText("重新退款");
            orderfromBtnLookSchedule.setVisibility(View.VISIBLE);
            orderfromBtnPayment.setVisibility(View.GONE);
            orderfromBtnDeleteOrderfrom.setVisibility(View.GONE);
            orderfromBtnAReturnRequest.setVisibility(View.GONE);
            orderfromBtnEvaluate.setVisibility(View.GONE);
            orderfromBtnHintShipments.setVisibility(View.GONE);
            orderfromBtnCancellationOrder.setVisibility(View.GONE);
            orderfromBtnConfirmTheDelivery.setVisibility(View.GONE);
            // The refund-success row shows insertDate, taken from the last order message.
            refundSuccess.setVisibility(View.VISIBLE);
            refundSuccessTime.setText(insertDate);
            orderfromBtnResell.setVisibility(View.GONE);
        } else if (status == 11) {
            orderfromBtnAReturnMoney.setVisibility(View.GONE);
            orderfromBtnLookSchedule.setVisibility(View.GONE);
            orderfromBtnPayment.setVisibility(View.GONE);
            // Status 11 leaves only delete visible.
            orderfromBtnDeleteOrderfrom.setVisibility(View.VISIBLE);
            orderfromBtnAReturnRequest.setVisibility(View.GONE);
            orderfromBtnEvaluate.setVisibility(View.GONE);
            orderfromBtnHintShipments.setVisibility(View.GONE);
            orderfromBtnCancellationOrder.setVisibility(View.GONE);
            orderfromBtnConfirmTheDelivery.setVisibility(View.GONE);
            orderfromBtnResell.setVisibility(View.GONE);
        } else if (status == 13) {
            orderfromBtnAReturnMoney.setVisibility(View.GONE);
            orderfromBtnLookSchedule.setVisibility(View.VISIBLE);
            orderfromBtnPayment.setVisibility(View.GONE);
            orderfromBtnDeleteOrderfrom.setVisibility(View.GONE);
            orderfromBtnAReturnRequest.setVisibility(View.GONE);
            orderfromBtnEvaluate.setVisibility(View.GONE);
            orderfromBtnHintShipments.setVisibility(View.GONE);
            orderfromBtnCancellationOrder.setVisibility(View.GONE);
            orderfromBtnConfirmTheDelivery.setVisibility(View.GONE);
            orderfromBtnResell.setVisibility(View.GONE);
        } else {
            // Any status not listed above, such as 12, gets the same set as 13: look schedule
            // only.
            orderfromBtnAReturnMoney.setVisibility(View.GONE);
            orderfromBtnLookSchedule.setVisibility(View.VISIBLE);
            orderfromBtnPayment.setVisibility(View.GONE);
            orderfromBtnDeleteOrderfrom.setVisibility(View.GONE);
            orderfromBtnAReturnRequest.setVisibility(View.GONE);
            orderfromBtnEvaluate.setVisibility(View.GONE);
            orderfromBtnHintShipments.setVisibility(View.GONE);
            orderfromBtnCancellationOrder.setVisibility(View.GONE);
            orderfromBtnConfirmTheDelivery.setVisibility(View.GONE);
            orderfromBtnResell.setVisibility(View.GONE);
        }

        // Applied after the status branch, so it overrides it. For status 5 with resaleEnabled,
        // uncommented and autoRefund, only look schedule and evaluate remain.
        if (autoRefund) {                 //是否是自动退款
            orderfromBtnConfirmTheDelivery.setVisibility(View.GONE);
            orderfromBtnResell.setVisibility(View.GONE);
            orderfromBtnAReturnRequest.setVisibility(View.GONE);

        }
    }

    /**
     * Does not reload the order detail. It only brings up the loading dialog and refreshes
     * bankCards, whose callback dismisses the dialog again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A dialog is created only when none exists. An existing hidden one is shown again.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createLoadingDialog(context, getString(R.string.loading));
        } else if (!loadingDialog.isShowing()) {
            DialogUtils.showDialog(loadingDialog);
        }

        loadBankCards(3, GetBankCardList.VIRTUAL_GOODS, channelId);
    }

    /**
     * One handler serves all twelve bound clicks and dispatches on the view id. Most cases mutate
     * the shared intent, so extras from earlier clicks, such as getType or the payment extras,
     * stay on it.
     */
    @OnClick({R.id.back, R.id.my_lineitem_btn_copy, R.id.orderfrom_btn_a_return_request, R.id.orderfrom_btn_look_schedule, R.id.orderfrom_btn_evaluate,
            R.id.orderfrom_btn_confirm_the_delivery, R.id.orderfrom_btn_cancellation_order, R.id.orderfrom_btn_hint_shipments,
            R.id.orderfrom_btn_delete_orderfrom, R.id.orderfrom_ben_payment, R.id.orderfrom_btn_a_return_money,
            R.id.orderfrom_btn_resell})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.my_lineitem_btn_copy://复制
                // setText places the order id on the system clipboard as plain text.
                ClipboardManager copyBtn = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                copyBtn.setText(goodsOrderId);
                Toast.makeText(context, "复制成功", Toast.LENGTH_LONG).show();
                break;
            // Refund request and refund money both open MyStateReturnMonyActivity with the same
            // goodsOrder_id extra.
            case R.id.orderfrom_btn_a_return_request://A(退款)
                intent.putExtra("goodsOrder_id", goodsOrderId);
                intent.setClass(context, MyStateReturnMonyActivity.class);
                startActivity(intent);
                break;
            case R.id.orderfrom_btn_look_schedule:
                //查看物流
                intent.setClass(context, MallParticularsActivity.class);
                intent.putExtra("goodsOrder_id", goodsOrderId);
                // With cardType 0 the logistics screen always gets getType 3. Otherwise it gets
                // the order status, so status 4 gives getType 4.
                if (cardType == 0) {
                    intent.putExtra("getType", 3);
                } else {
                    intent.putExtra("getType", status);
                }
                startActivity(intent);
                break;
            case R.id.orderfrom_btn_evaluate://评价
                intent.putExtra("goodsOrder_id", goodsOrderId);
                intent.setClass(context, MyCommentActivity.class);
                startActivity(intent);
                break;
            case R.id.orderfrom_btn_confirm_the_delivery://确认收货
                confirmReceipt();
                break;
            case R.id.orderfrom_btn_cancellation_order://取消订单
                cancelOrder();
                break;
            case R.id.orderfrom_btn_hint_shipments://提醒发货
                remindShipment();
                break;
            case R.id.orderfrom_btn_delete_orderfrom://删除订单
                deleteOrder();
                break;
            case R.id.orderfrom_ben_payment://付款
                // cardType 0 goes straight to AffirmPayActivity with payType 3, without looking at
                // bankCards. The break inside the if keeps it out of the card check below.
                if (cardType == 0) {
                    intent.setClass(context, AffirmPayActivity.class);
                    // setFlags replaces all flags on the shared intent with NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("pay_monkey", MoneyUtils.fenToYuan(actualMoney));
                    intent.putExtra("goodsOrderId", goodsOrderId);
                    intent.putExtra("payType", 3);
                    intent.putExtra("orderType", 3);
                    intent.putExtra("channelId", channelId);
                    intent.putExtra(GetBankCardList.PAY_TYPE, GetBankCardList.VIRTUAL_GOODS);
                    startActivity(intent);
                    break;
                }
                // With at least one bank card the flow goes to AffirmPayActivity with payType 1.
                // With none it goes to ConfirmPayNoBankcardActivity, which gets actualMoney in fen
                // as allMoney (for example 1250) instead of the yuan string pay_monkey used on the
                // other path.
                if (bankCards != null && bankCards.size() != 0) {
                    intent.setClass(context, AffirmPayActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("pay_monkey", MoneyUtils.fenToYuan(actualMoney));
                    intent.putExtra("goodsOrderId", goodsOrderId);
                    intent.putExtra("payType", 1);
                    intent.putExtra("orderType", 3);
                    intent.putExtra("channelId", channelId);
                    intent.putExtra(GetBankCardList.PAY_TYPE, GetBankCardList.VIRTUAL_GOODS);
                } else {
                    intent.setClass(context, ConfirmPayNoBankcardActivity.class);
                    intent.putExtra("allMoney", actualMoney);
                    intent.putExtra("addBank", CompleteBankcardInfo2Activity.orderDetailsAction);
                }
                startActivity(intent);
                break;
            case R.id.orderfrom_btn_a_return_money:
                intent.putExtra("goodsOrder_id", goodsOrderId);
                intent.setClass(context, MyStateReturnMonyActivity.class);
                startActivity(intent);
                break;
            case R.id.orderfrom_btn_resell:
                // Put before prepareResell, so that MyResellActivity, started later from
                // checkWithdrawFee with this same intent, receives the order id.
                intent.putExtra("goodsOrder_id", goodsOrderId);
                prepareResell(goodsOrderId);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the order again rather than using the stored allMoney, then passes its total to the
     * fee check. Only a successful fee check opens the resell screen. The AppSource and Ver
     * headers are sent only on this request.
     */
    public void prepareResell(String goodsOrderId) {
        OkGo.<String>post(ApiUrls.goodsOrderUrl)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("_id", goodsOrderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        GetGoodsOrderBean getGoodsOrderBean = new Gson().fromJson(s, GetGoodsOrderBean.class);
                        DebugLog.info("MyStateReturnMonyActivity", s);
                        int code = getGoodsOrderBean.getCode();
                        String msg = getGoodsOrderBean.getMsg();

                        if (code == 0) {
                            GetGoodsOrderBean.DataBean data = getGoodsOrderBean.getData();
                            int allMoney = data.getAllMoney();
                            // Passes the freshly fetched total in fen and 0 for t0OrT1.
                            checkWithdrawFee(allMoney, 0, goodsOrderId);
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            if (BaseActivity.isActivityOnTop(appContext, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show();
                            Intent loginIntent = new Intent(appContext, LoginActivity.class);
                            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            appContext.startActivity(loginIntent);
                        } else {
                            Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * 检测提现费用，当返回成功时打开重售页面
     *
     * @param amountMoney 提现金额，单位：分
     * @param t0OrT1      付款方式，T0当天到账，T1隔天到账
     */
    private void checkWithdrawFee(int amountMoney, int t0OrT1, String goodsOrderId) {
        // Only the response code decides the outcome. On code 0, the shared intent, already
        // carrying goodsOrder_id from the resell click, opens MyResellActivity.
        OkGo.<String>post(ApiUrls.bankTransFeeUrl)
                .tag("GetTXFee")
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("AmountMoney", amountMoney)
                .params("T0OrT1", t0OrT1)
                .params("GoodsOrderID", goodsOrderId)
                .params("PayType", 9)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        GetTXFee getTXFee = new Gson().fromJson(s, GetTXFee.class);
                        getTXFee.getData();
                        int code = getTXFee.getCode();
                        String msg = getTXFee.getMsg();
                        // Reached only after prepareResell succeeded, so two requests in a row
                        // must succeed before the resell screen opens.
                        if (code == 0) {//请求成功

                            intent.setClass(appContext, MyResellActivity.class);
                            startActivity(intent);

                        } else if (code == 9001 || code == 9002 || code == 9004) {     //未登录或登录过期
                            if (BaseActivity.isActivityOnTop(appContext, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show();
                            Intent loginIntent = new Intent(appContext, LoginActivity.class);
                            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            appContext.startActivity(loginIntent);
                        } else {//检测提现费失败
                            Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }


    //确认收货
    private void confirmReceipt() {
        // Shows the loading dialog. On success it is closed by the reload's callback rather than
        // here.
        DialogUtils.showDialog(loadingDialog);
        OkGo.<String>post(ApiUrls.confirmGoodsUrl)
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("GoodsOrderID", goodsOrderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ColoseOrderBean coloseOrderBean = new Gson().fromJson(s, ColoseOrderBean.class);
                        int code = coloseOrderBean.getCode();
                        String msg = coloseOrderBean.getMsg();
                        if (code == 0) {
                            loadOrderDetail();
                            // refreshViews shows ofGoods for status 4 but never hides it, so it is
                            // hidden here. The reload above is asynchronous, so this line takes
                            // effect first.
                            ofGoods.setVisibility(View.GONE);
                            Toast.makeText(appContext, "确认收货成功", Toast.LENGTH_SHORT).show();
                        } else if (code == 9001 || code == 9002 || code == 9004) {//未登录或登录过期或账号在其他地方登录
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            Intent loginIntent = new Intent(context, LoginActivity.class);
                            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(loginIntent);
                        } else {
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                            DialogUtils.dismissDialog(loadingDialog);
                        }
                    }
                });
    }

    //提醒发货
    private void remindShipment() {
        // The dialog is dismissed here on success and on a general failure.
        DialogUtils.showDialog(loadingDialog);
        OkGo.<String>post(ApiUrls.remindOrderUrl)
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("GoodsOrderID", goodsOrderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ColoseOrderBean coloseOrderBean = new Gson().fromJson(s, ColoseOrderBean.class);
                        int code = coloseOrderBean.getCode();
                        String msg = coloseOrderBean.getMsg();
                        if (code == 0) {
                            Toast.makeText(context, "提醒发货信息发送成功", Toast.LENGTH_SHORT).show();
                            DialogUtils.dismissDialog(loadingDialog);
                        } else if (code == 9001 || code == 9002 || code == 9004) {//未登录或登录过期或账号在其他地方登录
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            Intent loginIntent = new Intent(context, LoginActivity.class);
                            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(loginIntent);
                        } else {
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                            DialogUtils.dismissDialog(loadingDialog);
                        }
                    }
                });
    }

    //取消订单
    public void cancelOrder() {
        // Nothing is sent until the positive button is pressed. On success the three visibility
        // changes show at once, until loadOrderDetail's response redraws every button from the new
        // status.
        new CommonDialog.Builder(this)
                .setMessage(R.string.sure_to_cancel_orderfrom)
                .setPositiveButton(context.getString(R.string.decide_go_out),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                OkGo.<String>post(ApiUrls.closeOrderUrl)
                                        .headers("Token", BaseActivity.prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                                        .params("GoodsOrderID", goodsOrderId)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                ColoseOrderBean coloseOrderBean = new Gson().fromJson(s, ColoseOrderBean.class);
                                                int code = coloseOrderBean.getCode();
                                                String msg = coloseOrderBean.getMsg();
                                                if (code == 0) {
                                                    orderfromBtnCancellationOrder.setVisibility(View.GONE);
                                                    orderfromBtnPayment.setVisibility(View.GONE);
                                                    orderfromBtnDeleteOrderfrom.setVisibility(View.VISIBLE);
                                                    loadOrderDetail();
                                                } else if (code == 9001 || code == 9002 || code == 9004) {//未登录或登录过期或账号在其他地方登录
                                                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                                                    Intent loginIntent = new Intent(context, LoginActivity.class);
                                                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                    startActivity(loginIntent);
                                                } else {
                                                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                            }
                        }, R.color.black).setNegativeButton(context.getString(R.string.In_think_about), null, R.color.red).show();
    }

    //删除订单
    public void deleteOrder() {
        // The confirmation message depends on status: 1 uses the cancel text, 9 uses the close
        // text, and anything else uses the delete text. The same delete request is sent in every
        // case.
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        if (status == 1) {
            builder.setMessage(R.string.sure_to_cancel_orderfrom);
        } else if (status == 9) {
            builder.setMessage(R.string.sure_to_close_orderfrom);
        } else {
            builder.setMessage(R.string.sure_to_del_orderfrom);
        }
        builder.setPositiveButton(context.getString(R.string.decide_go_out),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OkGo.<String>post(ApiUrls.delOrderUrl)
                                .headers("Token", BaseActivity.prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                                .params("GoodsOrderID", goodsOrderId)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        ColoseOrderBean coloseOrderBean = new Gson().fromJson(s, ColoseOrderBean.class);
                                        int code = coloseOrderBean.getCode();
                                        String msg = coloseOrderBean.getMsg();
                                        if (code == 0) {
                                            // On success the order list opens through the shared
                                            // intent, and this screen does not call finish.
                                            intent.setClass(context, MyOrderFormActiviry.class);
                                            startActivity(intent);
                                        } else if (code == 9001 || code == 9002 || code == 9004) {//未登录或登录过期或账号在其他地方登录
                                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                                            Intent loginIntent = new Intent(context, LoginActivity.class);
                                            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(loginIntent);
                                        } else {
                                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                    }
                }, R.color.black).setNegativeButton(context.getString(R.string.In_think_about), null, R.color.red).show();

    }
}
