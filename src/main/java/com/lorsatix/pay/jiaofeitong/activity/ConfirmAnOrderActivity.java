/*
 * Shows the goods the user is about to buy, with totals, a fee line and a receiving contact, then
 * posts the order to the server and hands off to the payment screen. onCreate binds views and
 * reads the order list from the launching intent. onResume checks stored verification and
 * pay-password flags; it either shows a dialog leading to the missing step or, on first reveal,
 * fills the goods list and starts the receiving-info, fee and bank-card requests. Those requests
 * share the receiver fields and bankCards. The dialogs, submit and placeOrder redirect the
 * launching intent itself to the next screen, so its extras travel along. Server replies with
 * codes 9001, 9002 or 9004 send the user to LoginActivity with a cleared task.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ScrollView;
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
import com.lorsatix.pay.jiaofeitong.adapter.ConfirmOrderGoodsListAdapter;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.AddReceivingInfo;
import com.lorsatix.pay.jiaofeitong.bean.ConfirmOrder;
import com.lorsatix.pay.jiaofeitong.bean.GetBankCardList;
import com.lorsatix.pay.jiaofeitong.bean.GetFeeBean;
import com.lorsatix.pay.jiaofeitong.bean.GetReceivingInfo;
import com.lorsatix.pay.jiaofeitong.bean.PlaceOrder;
import com.lorsatix.pay.jiaofeitong.view.CommonDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单，并将订单信息发送给服务器
 */

public class ConfirmAnOrderActivity extends BaseActivity {

    @BindView(R.id.fee_tv)
    TextView feeTv;
    @BindView(R.id.postbox_site_tv)
    TextView postboxSiteTv;
    @BindView(R.id.postbox_site_lv)
    LinearLayout postboxSiteLv;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.back_radio)
    RadioButton backRadio;
    @BindView(R.id.image_add_button)
    Button imageAddButton;
    @BindView(R.id.bottom_line)
    ImageView bottomLine;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.bottom_linear)
    LinearLayout bottomLinear;
    @BindView(R.id.all_money)
    TextView allMoney;
    @BindView(R.id.freight_tv)
    TextView freightTv;
    @BindView(R.id.real_all_money)
    TextView realAllMoney;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.add_postbox)
    LinearLayout addPostbox;
    @BindView(R.id.add_postbox_btn)
    Button addPostboxBtn;
    @BindView(R.id.select_postbox_lv)
    LinearLayout selectPostboxLv;
    @BindView(R.id.postbox_name_tv)
    TextView postBoxName;
    @BindView(R.id.postbox_mobile_tv)
    TextView postBoxMobileTv;
    @BindView(R.id.goods_list)
    ListView goodsListLv;
    private String TAG = "ConfirmAnOrderActivity";
    private Context context;
    private ConfirmOrderGoodsListAdapter adapter;
    private Intent intent;
    /**
     * payStatus, idCardStatus and existPayPwd are re-read from preferences on every onResume. When
     * a key is absent they fall back to -1, -1 and 0.
     */
    private int payStatus;
    private int idCardStatus;
    private int maxFee;
    private int serviceFee;
    /**
     * Rate returned by the fee request. It is compared as a float against zero to choose which fee
     * text to show.
     */
    private Number fee;
    private int existPayPwd;
    /**
     * Built once in onCreate and later only shown or dismissed by updateReceivingInfo2, so it must
     * exist before any receiving-info reply arrives.
     */
    private CommonDialog.Builder addressDialog;
    /**
     * Request codes that let onActivityResult tell the add-address result apart from the
     * select-address result.
     */
    private int REQUEST_ADD_POSTBOX = 1, REQUEST_SELECT_POSTBOX = 2;
    private String token;
    private Gson gson8;
    private Dialog loadingDialog;
    /**
     * The currently chosen receiver. It is set from the server's default row, from a row picked in
     * SelectPostBoxActivity, or from a newly created entry, and it is sent in the order body.
     */
    private String receiverId;
    private String receiverName;
    private String receiverTel;
    private String receiverEmail;
    private GetReceivingInfo.RowsBean defaultReceiver;
    /**
     * Replaced in readIntentExtras by the list carried in the launching intent.
     */
    private List<ConfirmOrder> orderList = new ArrayList<>();
    /**
     * Keeps 1 when the launching intent has no orderType extra, and is sent as the order's Type.
     */
    private int orderType = 1;
    private String busChannel;
    private String channelId;
    /**
     * Filled by loadBankCards. If it is still empty at submit, the user goes to the no-bank-card
     * screen instead of placing the order.
     */
    private List<GetBankCardList.RowsBean> bankCards = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_an_order);
        MyApplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
        initStatusBar2();
        // The address dialog is built before any request is sent, because the receiving-info
        // callback shows or dismisses it.
        initAddressDialog();
        // Empty string when no token is stored. loadReceivingInfo and placeOrder use this cached
        // value, while the other requests read preferences again.
        token = prefsHelper.getString(PreferenceStore.KEY_TOKEN, "");
        context = this;
        gson8 = new Gson();
        initTitles();
        readIntentExtras();
    }

    private void readIntentExtras() {
        // Kept in a field so the dialogs, submit and placeOrder can redirect this same intent,
        // with its extras, to the next activity.
        intent = getIntent();
        // The caller must supply the orderList extra: its size is read right away, and
        // calcTotalPrice and submit iterate it later.
        orderList = (List<ConfirmOrder>) intent.getSerializableExtra("orderList");
        orderType = intent.getIntExtra("orderType", 1);
        busChannel = intent.getStringExtra("busChannel");
        DebugLog.debug(TAG, "orderList.size() = " + orderList.size() + "; type = " + orderType + "; busChannel is " + busChannel);
        channelId = intent.getStringExtra("channelId");
        DebugLog.info(TAG, "channelId is " + channelId);
    }

    private void initTitles() {
        // The add button in the shared title bar is hidden on this screen.
        imageAddButton.setVisibility(View.GONE);
        barTitle.setText("确认订单");
        backRadio.setText("返回");
    }

    private void showOrderDetail() {
        adapter = new ConfirmOrderGoodsListAdapter(this);
        adapter.setOrders(orderList);
        goodsListLv.setAdapter(adapter);
        setListViewHeight(goodsListLv);
        // calcTotalPrice returns the sum in the goods' own price unit, which MoneyUtils.fenToYuan
        // formats for display. Freight is shown as zero, and the payable total equals the goods
        // total, matching the Freight 0 sent with the order.
        allMoney.setText(String.format(getString(R.string.money_yuan_star), MoneyUtils.fenToYuan(calcTotalPrice(orderList))));
        freightTv.setText(String.format(getString(R.string.money_yuan_star), MoneyUtils.fenToYuan(0)));
        realAllMoney.setText(String.format(getString(R.string.real_all_money), MoneyUtils.fenToYuan(calcTotalPrice(orderList))));
    }

    @Override
    protected void onResume() {
        super.onResume();
        payStatus = prefsHelper.getInt(PreferenceStore.KEY_STATUS, -1);
        idCardStatus = prefsHelper.getInt(PreferenceStore.KEY_ID_CARD_STATUS, -1);
        existPayPwd = prefsHelper.getInt(PreferenceStore.KEY_EXIST_PAY_PWD, 0);
        DebugLog.info(TAG, "status = " + payStatus + "; idCardStatus = " + idCardStatus + "; existPayPwd = " + existPayPwd);

        // Gate order: payStatus 0 leads to the identity dialog when idCardStatus is 0, or to the
        // bank-card dialog when it is 1, storing 101 under KEY_FORM first in both cases; any other
        // idCardStatus shows nothing. Every other payStatus, including -1 for a missing key, moves
        // on to the pay-password check. For example, payStatus 1 with existPayPwd 0 shows the
        // set-password dialog and leaves the order content hidden.
        if (payStatus == 0) {
            //没有实名认证
            if (idCardStatus == 0) {
                //没有验证身份证
                prefsHelper.putInt(PreferenceStore.KEY_FORM, 101);
                showVerifyIdentityDialog2();
            } else if (idCardStatus == 1) {
                //没有绑定银行卡
                prefsHelper.putInt(PreferenceStore.KEY_FORM, 101);
                showVerifyCardDialog();
            }
        } else {
            //已经实名认证
            if (existPayPwd == 0) {
                //没有设置支付密码
                showSetPayPwdDialog2();
            } else {
                // Both panels still hidden means the content has not been revealed yet. So the
                // goods list and the three requests run only on the first resume that passes all
                // checks; later resumes skip them.
                if (scrollView.getVisibility() == View.GONE && bottomLinear.getVisibility() == View.GONE) {
                    scrollView.setVisibility(View.VISIBLE);
                    bottomLinear.setVisibility(View.VISIBLE);
                    showOrderDetail();
                    loadReceivingInfo();
                    loadFee(channelId);
                    // Asks for cards of type 3, under the virtual-goods pay type, on this screen's
                    // channel.
                    loadBankCards(3, GetBankCardList.VIRTUAL_GOODS, channelId);
                }

            }

        }
    }

    /**
     * This dialog cannot be cancelled, so the user either goes to AddBankcardActivity or leaves.
     * The launching intent is redirected there with verify set to true, keeping its order extras.
     */
    public void showVerifyCardDialog() {
        new CommonDialog.Builder(this)
                .setCancelable(false)
                .setMessage(R.string.verify_card_tips)
                //设置确定按钮文字和点击监听
                .setPositiveButton(getString(R.string.verify), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        intent.setClass(ConfirmAnOrderActivity.this, AddBankcardActivity.class);
                        intent.putExtra("verify", true);
                        startActivity(intent);
                    }
                })
                //设置取消按钮文字和点击监听
                .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * Redirects the launching intent, with its order extras, to IdentityAuthenticationActivity.
     * Cancel closes this screen, and the dialog cannot be dismissed any other way.
     */
    public void showVerifyIdentityDialog2() {
        new CommonDialog.Builder(this)
                .setCancelable(false)
                .setMessage(R.string.verify_tips)
                //设置确定按钮文字和点击监听
                .setPositiveButton(getString(R.string.verify), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        intent.setClass(ConfirmAnOrderActivity.this, IdentityAuthenticationActivity.class);
                        startActivity(intent);

                    }
                })
                //设置取消按钮文字和点击监听
                .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * The positive button stores 101 under KEY_FORM, then sends the launching intent plus the
     * stored account number to SetPayPwdActivity. Cancel finishes the activity.
     */
    public void showSetPayPwdDialog2() {
        new CommonDialog.Builder(this)
                .setCancelable(false)
                .setMessage(R.string.set_paypwd_message)
                //设置确定按钮文字和点击监听
                .setPositiveButton(getString(R.string.set_now), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        prefsHelper.putInt(PreferenceStore.KEY_FORM, 101);
                        intent.setClass(ConfirmAnOrderActivity.this, SetPayPwdActivity.class);
                        // The extra key is spelled acountNumber, and any reader has to use that
                        // exact spelling.
                        intent.putExtra("acountNumber", prefsHelper.getString(PreferenceStore.KEY_ACCOUNT_NUMBER, ""));
                        startActivity(intent);

                    }
                })
                //设置取消按钮文字和点击监听
                .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        DebugLog.info(TAG, "onNewIntent;");
        // Reloads only after onResume has revealed the content. The new intent is not stored, so
        // the intent field and orderList still come from the original launch.
        if(scrollView.getVisibility()== View.VISIBLE && bottomLinear.getVisibility()==View.VISIBLE){
            loadReceivingInfo();
            loadBankCards(3, GetBankCardList.VIRTUAL_GOODS, channelId);
        }
    }


    @OnClick({R.id.back_radio, R.id.submit_btn, R.id.add_postbox_btn, R.id.select_postbox_lv})
    public void onViewClicked(View view) {
        // The local intent declared in the add-address case stays in scope for the later cases.
        // That is why the select case assigns it without declaring it, and why the submit case
        // writes this.intent to reach the field.
        switch (view.getId()) {
            case R.id.back_radio:
                finish();
                break;
            case R.id.add_postbox_btn:
                Intent intent = new Intent(this, AddPostBoxActivity.class);
                intent.putExtra("isDefault", true);
                intent.putExtra("isEdit", false);
                // The result comes back under REQUEST_ADD_POSTBOX and triggers a reload of the
                // receiving info.
                startActivityForResult(intent, REQUEST_ADD_POSTBOX);
                break;
            case R.id.select_postbox_lv:
                intent = new Intent(this, SelectPostBoxActivity.class);
                // Passes the current receiver's email and id as currentEmail and currentID. Both
                // are null until a receiver has been set.
                intent.putExtra("currentEmail", receiverEmail);
                intent.putExtra("currentID", receiverId);
                startActivityForResult(intent, REQUEST_SELECT_POSTBOX);
                break;
            case R.id.submit_btn:
                // An empty or null card list, which includes the case where the card request has
                // not answered yet, ends submit here. The launching intent is sent to
                // ConfirmPayNoBankcardActivity with the total in price units and the commit-order
                // marker.
                if (bankCards == null || bankCards.size() == 0) {
                    this.intent.setClass(context, ConfirmPayNoBankcardActivity.class);
                    this.intent.putExtra("allMoney", calcTotalPrice(orderList));
                    this.intent.putExtra("addBank", CompleteBankcardInfo2Activity.commitOrderAction);
                    startActivity(this.intent);
                    return;
                }
                // The body holds a GoodsList entry with GoodsID, Count and GoodsSaleType for each
                // order row, plus Freight 0, the current receiver's Name, Tel and Mailbox, Type
                // from orderType and empty Contents. Receiver fields are sent as they stand, even
                // if still unset.
                JSONObject jsonObject = new JSONObject();
                JSONArray goodsList = new JSONArray();
                try {
                    JSONObject object1;
                    for (int i = 0; i < orderList.size(); i++) {
                        object1 = new JSONObject();
                        DebugLog.info(TAG, "goodId is " + orderList.get(i).getGoodsId() + "; count = " + orderList.get(i).getGoodsCount());
                        object1.put("GoodsID", orderList.get(i).getGoodsId());
                        object1.put("Count", orderList.get(i).getGoodsCount());
                        object1.put("GoodsSaleType", orderList.get(i).getGoodsSaleType());
                        goodsList.put(object1);
                    }
                    jsonObject.put("GoodsList", goodsList);
                    jsonObject.put("Freight", 0);
                    jsonObject.put("Name", receiverName);
                    jsonObject.put("Tel", receiverTel);
                    jsonObject.put("Mailbox", receiverEmail);
                    jsonObject.put("Type", orderType);
                    jsonObject.put("Contents", "");

                } catch (JSONException e) {
                    // A JSONException is only printed; the partly filled object is still posted
                    // below.
                    e.printStackTrace();
                }
                placeOrder(jsonObject);
                break;
        }
    }

    /**
     * Sums unit price times count over every row using int arithmetic, so totals past
     * Integer.MAX_VALUE wrap around. An empty list gives 0. Example: rows priced 1250 with count 2
     * and 300 with count 1 give 2500 + 300 = 2800.
     */
    private int calcTotalPrice(List<ConfirmOrder> orderList) {
        ConfirmOrder order;
        int price = 0;
        for (int i = 0; i < orderList.size(); i++) {
            order = orderList.get(i);
            int singlePrice = order.getGoodsPrice();
            int count = order.getGoodsCount();
            price = price + singlePrice * count;
        }
        return price;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD_POSTBOX) {
            if (resultCode == RESULT_OK) {
                // The returned data is only checked for presence; the receiver is then refreshed
                // from the server list rather than from the result.
                if (data != null) {
                    loadReceivingInfo();
                }
            }
        } else if (requestCode == REQUEST_SELECT_POSTBOX) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    GetReceivingInfo.RowsBean rowsBean = (GetReceivingInfo.RowsBean) data.getSerializableExtra("rowsBean");
                    // A null rowsBean switches to the add-address panel, and the previous receiver
                    // fields are left as they were.
                    if (rowsBean == null) {
                        addPostbox.setVisibility(View.VISIBLE);
                        selectPostboxLv.setVisibility(View.GONE);
                    } else {
                        receiverName = rowsBean.getName();
                        receiverTel = rowsBean.getTel();
                        receiverEmail = rowsBean.getMailbox();
                        DebugLog.info(TAG, "receiverName is " + receiverName + "; receiverTel is " + receiverTel + "; receiverEmail is " + receiverEmail);

                        receiverId = rowsBean.get_id();
                        // Masks only the first character, so 'Alice' becomes '*lice'. A null or
                        // empty name gives an empty string.
                        StringBuilder receiverNameAsterisk = new StringBuilder();
                        if (!TextUtils.isEmpty(receiverName)) {
                            for (int i = 0; i < receiverName.length(); i++) {
                                char name = receiverName.charAt(i);
                                if (i == 0) {
                                    receiverNameAsterisk.append("*");
                                } else {
                                    receiverNameAsterisk.append(name);
                                }
                            }
                        }
                        postBoxName.setText(receiverNameAsterisk.toString());
                        String mobileAsterisk = maskPhone(receiverTel);
                        postBoxMobileTv.setText(mobileAsterisk);

                        // Unlike the default-row path, the site row is shown here even when the
                        // email is empty.
                        postboxSiteLv.setVisibility(View.VISIBLE);
                        postboxSiteTv.setText(String.format(getString(R.string.receiver_address_tips), receiverEmail));
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pending requests tagged GetReceivingInfo, the tag set in loadReceivingInfo, are
        // cancelled here.
        super.onDestroy();
        //取消网络访问
        OkGo.getInstance().cancelTag("GetReceivingInfo");

    }

    private void loadReceivingInfo() {
        // Posts with the cached token. The reply is parsed with the shared Gson into
        // GetReceivingInfo and then branched on its code.
        OkGo.post(ApiUrls.receivingInfoUrl)
                .tag("GetReceivingInfo")
                .headers("token", token)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(TAG, "s is " + s);
                        GetReceivingInfo request = gson8.fromJson(s, GetReceivingInfo.class);
                        int code = request.getCode();
                        String msg = request.getMsg();
                        // Code 0 hands the rows to updateReceivingInfo2; 9001, 9002 and 9004 go to
                        // login; any other code only shows the server message.
                        if (code == 0) {
                            updateReceivingInfo2(request.getRows());
                        } else if (code == 9001 || code == 9002 || code == 9004) {

                            // If LoginActivity is already on top, the callback returns early,
                            // which also skips dismissing the loading dialog below.
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(context, LoginActivity.class);
                            // NEW_TASK together with CLEAR_TASK empties the current task, so this
                            // screen and those under it are removed and back does not return here.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }
                        DialogUtils.dismissDialog(loadingDialog);
                    }
                });
    }

    private void updateReceivingInfo2(List<GetReceivingInfo.RowsBean> rows) {
        int size = rows.size();
        DebugLog.debug(TAG, "updateReceivingInfo(); size = " + size);
        // With no saved receivers, one is created as the default from the stored account name and
        // mobile. Its email is formed by appending a fixed mail domain to the mobile. The panels
        // only switch if that request succeeds.
        if (size == 0) {
            String name = prefsHelper.getString(PreferenceStore.KEY_ACCOUNT_NAME, "");
            String tel = prefsHelper.getString(PreferenceStore.KEY_MOBILE, "");
            String email = tel + "@163.com";
            addReceivingInfo3(name, tel, email);
        } else {
            GetReceivingInfo.RowsBean singleRow;
            // Each row is marked selected only when it is the default. If several rows claim to be
            // default, the last one's values end up in the receiver fields and views.
            for (int i = 0; i < size; i++) {
                singleRow = rows.get(i);
                if (singleRow.isIsDefault()) {
                    defaultReceiver = singleRow;
                    singleRow.setSelected(true);
                    DebugLog.info(TAG, "name is " + singleRow.getName() + "; email is " + singleRow.getMailbox());

                    receiverName = singleRow.getName();
                    receiverTel = singleRow.getTel();
                    receiverEmail = singleRow.getMailbox();
                    receiverId = singleRow.get_id();

                    StringBuilder receiverNameAsterisk = new StringBuilder();
                    if (!TextUtils.isEmpty(receiverName)) {
                        for (int j = 0; j < receiverName.length(); j++) {
                            char name = receiverName.charAt(j);
                            if (j == 0) {
                                receiverNameAsterisk.append("*");
                            } else {
                                receiverNameAsterisk.append(name);
                            }
                        }
                    }
                    postBoxName.setText(receiverNameAsterisk.toString());
                    String mobileAsterisk = maskPhone(receiverTel);
                    postBoxMobileTv.setText(mobileAsterisk);
                    // An empty email hides the address row instead of showing the formatted tip.
                    if (receiverEmail != null && !TextUtils.isEmpty(receiverEmail)) {
                        postboxSiteTv.setText(String.format(getString(R.string.receiver_address_tips), receiverEmail));
                    } else {
                        postboxSiteLv.setVisibility(View.GONE);
                    }
                } else {
                    singleRow.setSelected(false);
                }
            }

            // This choice reads the receiver fields, which keep earlier values when no row is
            // default. So a previously chosen receiver still counts as having an address.
            if (!TextUtils.isEmpty(receiverName) && !TextUtils.isEmpty(receiverEmail)) {
                //有默认地址
                addPostbox.setVisibility(View.GONE);
                selectPostboxLv.setVisibility(View.VISIBLE);
                addressDialog.dismiss();
            } else {
                //无默认地址
                addPostbox.setVisibility(View.VISIBLE);
                selectPostboxLv.setVisibility(View.GONE);
                addressDialog.show();
            }
        }

    }

    /**
     * Configured once. Cancel closes this screen, and the add button opens AddPostBoxActivity for
     * a new default entry, answered through REQUEST_ADD_POSTBOX. Because the dialog cannot be
     * cancelled, one of the two buttons must be used.
     */
    private void initAddressDialog() {
        addressDialog = new CommonDialog.Builder(this);
        addressDialog
                .setMessage("您还没有收货地址，请先添加收货地址")
                .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setPositiveButton("立即添加", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, AddPostBoxActivity.class);
                        intent.setClass(context, AddPostBoxActivity.class);
                        intent.putExtra("isDefault", true);
                        intent.putExtra("isEdit", false);
                        startActivityForResult(intent, REQUEST_ADD_POSTBOX);
                    }
                }).setCancelable(false);
    }

    private void placeOrder(JSONObject jsonObject) {
        DebugLog.debug(TAG, "object is " + jsonObject.toString());
        // Sends the body built on submit with the cached token. On success the launching intent is
        // redirected, so its order extras travel to AffirmPayActivity together with the new
        // payment extras.
        OkGo.post(ApiUrls.placeOrderUrl)
                .tag("PlaceOrder")
                .headers("token", token)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(TAG, "s is " + s);
                        PlaceOrder request = gson8.fromJson(s, PlaceOrder.class);
                        int code = request.getCode();
                        String msg = request.getMsg();
                        if (code == 0) {
                            intent.setClass(context, AffirmPayActivity.class);
                            // The amount shown for payment comes from the server's actual money,
                            // not from the locally computed total. payType 1 and the virtual-goods
                            // pay type are fixed here.
                            intent.putExtra("pay_monkey", MoneyUtils.fenToYuan(request.getData().getActualMoney()));
                            intent.putExtra("goodsOrderId", request.getData().getGoodsOrderID());
                            intent.putExtra("payType", 1);
                            intent.putExtra("channelId", channelId);
                            intent.putExtra(GetBankCardList.PAY_TYPE,GetBankCardList.VIRTUAL_GOODS);
                            context.startActivity(intent);



                        } else if (code == 9001 || code == 9002 || code == 9004) {

                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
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

    /**
     * Keeps the first three and last four characters and puts a star at positions 3 through length
     * minus 5. Example: '12345678901' (length 11) masks positions 3 to 6, giving '123****8901'.
     * Strings of seven characters or fewer come back unchanged because that range is empty; null
     * or empty input gives an empty string.
     */
    private String maskPhone(String emergencyPhone) {
        String emergencyPhoneAsterisk = "";
        if (!TextUtils.isEmpty(emergencyPhone) && emergencyPhone.length() != 0 && !emergencyPhone.equals("")) {
            StringBuilder emergencyPhoneAsteriskBuilder = new StringBuilder();
            for (int i = 0; i < emergencyPhone.length(); i++) {
                char phoneChar = emergencyPhone.charAt(i);
                if (i >= 3 && i <= emergencyPhone.length() - 5) {
                    emergencyPhoneAsteriskBuilder.append("*");
                } else {
                    emergencyPhoneAsteriskBuilder.append(phoneChar);
                }
            }
            emergencyPhoneAsterisk = emergencyPhoneAsteriskBuilder.toString();
        }
        return emergencyPhoneAsterisk;
    }

    /*
    channelId : 通道id
     */
    private void loadBankCards(final int cardType, int payType, String channelId) {
        DebugLog.debug(TAG, "getDKBankCardList(); cardType = " + cardType + "; channelId is " + channelId);
        // A null channel id is sent as an empty ZDBusChannelId.
        if (channelId == null) {
            channelId = "";
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PayType", payType);
            jsonObject.put("ZDBusChannelId", channelId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reads the token from preferences again into a local that shadows the field.
        String token = prefsHelper.getString(PreferenceStore.KEY_TOKEN, "");
        OkGo.post(ApiUrls.dkBankCardListUrl)
                .tag("GetDKBankCardList")
                .headers("token", token)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(TAG, "s is " + s);
                        Gson gson = new Gson();
                        GetBankCardList getBankCardList = gson.fromJson(s, GetBankCardList.class);

                        int code = getBankCardList.getCode();
                        String msg = getBankCardList.getMsg();
                        if (code == 0) {
                            List<GetBankCardList.RowsBean> bankCardList = getBankCardList.getRows();
                            // The list is cleared before refilling, so repeated loads from
                            // onNewIntent do not pile up across calls.
                            bankCards.clear();
                            // cardType 0 keeps every returned card. Any other value keeps only
                            // cards whose type matches, such as 3 from this screen's callers.
                            if (cardType == 0) {
                                bankCards.addAll(bankCardList);
                            } else {
                                for (int i = 0; i < bankCardList.size(); i++) {
                                    if (bankCardList.get(i).getCardType() == cardType) {
                                        bankCards.add(bankCardList.get(i));
                                    }
                                }
                            }

                            bankCards.addAll(bankCardList);

                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }
                        DialogUtils.dismissDialog(loadingDialog);
                    }
                });
    }

    /*
    channelId : 通道id
     */
    public void loadFee(String channelId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null channel id is put as is, and org.json's put with a null value removes the
            // key, so the body is then empty.
            jsonObject.put("busChannelID", channelId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent without a tag, with an extra AppSource header set to Android.
        OkGo.post(ApiUrls.feeUrl)
                .headers("token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .headers("AppSource", "Android")
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        GetFeeBean request = gson8.fromJson(s, GetFeeBean.class);
                        String msg = request.getMsg();
                        int code = request.getCode();
                        // Codes other than 0 and the three login codes are ignored: no message is
                        // shown, and the fee text keeps whatever it showed before.
                        if (code == 0) {
                            fee = request.getData().getFee();
                            maxFee = request.getData().getMaxFee();
                            serviceFee = request.getData().getServiceFee();

                            // Four display cases. Rate 0 with service fee 0 hides the row; rate 0
                            // with a service fee shows the fee amount; a rate with no service fee
                            // shows the rate as a percentage; both together show rate and fee
                            // through the service-fee string.
                            if (fee.floatValue() == 0.0) {
                                if (serviceFee == 0) {
                                    feeTv.setVisibility(View.GONE);
                                } else {
                                    feeTv.setText(String.format(getString(R.string.confirm_order_fee), MoneyUtils.fenToYuan(serviceFee)));
                                }
                            } else {
                                if (serviceFee == 0) {
                                    feeTv.setText(String.format(getString(R.string.confirm_order_fee), MoneyUtils.numberToPercent2(fee.floatValue())));
                                } else {
                                    feeTv.setText(String.format(getString(R.string.confirm_order_servicefee), MoneyUtils.numberToPercent2(fee.floatValue()), MoneyUtils.fenToYuan(serviceFee)));
                                }
                            }

                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }
                });
    }

    private void addReceivingInfo3(String name, String tel, String email) {
        DebugLog.debug(TAG, "addReceivingInfo(); name is " + "" + "; tel is " + tel);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Name", name);
            jsonObject.put("Tel", tel);
            jsonObject.put("Mailbox", email);
            // Created as the default entry, which is the flag updateReceivingInfo2 looks for on
            // the next load.
            jsonObject.put("IsDefault", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.post(ApiUrls.addReceivingInfoUrl)
                .tag("AddReceivingInfo")
                .headers("token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(TAG, "s is " + s);

                        AddReceivingInfo request = gson8.fromJson(s, AddReceivingInfo.class);

                        int code = request.getCode();
                        String msg = request.getMsg();
                        // On success the receiver fields take the values that were sent, and the
                        // selector replaces the add panel. Name and phone are masked the same way
                        // as in the other paths.
                        if (code == 0) {
                            receiverName = name;
                            receiverEmail = email;
                            receiverTel = tel;
                            addPostbox.setVisibility(View.GONE);
                            selectPostboxLv.setVisibility(View.VISIBLE);

                            StringBuilder receiverNameAsterisk = new StringBuilder();
                            if (!TextUtils.isEmpty(name)) {
                                for (int i = 0; i < name.length(); i++) {
                                    char nameChar = name.charAt(i);
                                    if (i == 0) {
                                        receiverNameAsterisk.append("*");
                                    } else {
                                        receiverNameAsterisk.append(nameChar);
                                    }
                                }
                            }
                            postBoxName.setText(receiverNameAsterisk.toString());
                            String mobileAsterisk = maskPhone(tel);
                            postBoxMobileTv.setText(mobileAsterisk);
                            // An empty email hides the address row, as in updateReceivingInfo2.
                            if (receiverEmail != null && !TextUtils.isEmpty(receiverEmail)) {
                                postboxSiteTv.setText(String.format(getString(R.string.receiver_address_tips), receiverEmail));
                            } else {
                                postboxSiteLv.setVisibility(View.GONE);
                            }
                        } else if (code == 9001 || code == 9002 || code == 9004) {

                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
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






}
