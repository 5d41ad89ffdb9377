/*
 * Shows a goods order's refund request screen: it loads the order from the server, lists its
 * goods, shows the total refund amount and lets the user pick a refund reason before moving on.
 * onCreate binds the views, reads the order id from the launching intent and calls loadOrder. The
 * load callback copies the response into fields and then calls fillViews to populate the screen.
 * onViewClicked toggles the reason list or sets a preset reason; on submit it forwards amount,
 * reason, goods id and channel id to MyRefundActivity and closes this screen. Submitting does
 * nothing until a successful load has set orderData.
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
import android.widget.PopupWindow;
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
import com.lorsatix.pay.jiaofeitong.adapter.MyRefundAdapter;
import com.lorsatix.pay.jiaofeitong.bean.GetGoodsOrderBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyStateReturnMonyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in fillViews and passed to the adapter; it is null before the first successful load.
     */
    private Context context;

    @BindView(R.id.back)
    RadioButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bottom_line)
    ImageView bottomLine;
    @BindView(R.id.bake_et)
    TextView bakeEt;
    @BindView(R.id.apply_arrows)
    ImageView applyArrows;
    @BindView(R.id.bank_lv)
    LinearLayout bankLv;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.all_refund_money)
    TextView allRefundMoney;
    @BindView(R.id.goods_lv)
    ListView goodsLv;
    @BindView(R.id.lv_1)
    LinearLayout lv1;
    @BindView(R.id.lv_2)
    LinearLayout lv2;
    @BindView(R.id.lv_3)
    LinearLayout lv3;
    @BindView(R.id.ll_s)
    LinearLayout llS;
    private PopupWindow popupWindow;
    private Intent intent;
    private String goodsId;
    private String bankAccountId;
    private String contents;
    private String agentMail;
    /**
     * Total amount as the integer the server sends; allMoneyText holds its formatted form, which
     * both the screen and the submit extras use.
     */
    private int allMoney;
    private String allMoneyText;
    private String paymentAccount;
    private String refundBankAccountId;
    private int status;
    private String transactionTime;
    private String goodsOrderId;
    private String statusMsg;
    private List<GetGoodsOrderBean.DataBean.OrderGoodsListBean> orderGoodsList;
    private String orderId;
    private GetGoodsOrderBean.DataBean orderData;
    /**
     * Whether the reason list llS is open; bank_lv flips it and each preset reason resets it to
     * false.
     */
    private boolean expanded=false;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_state_returnmoney);
        // Binding has to happen after setContentView so the ids can be found, and before loadOrder
        // because the load callback writes to the bound views.
        ButterKnife.bind(this);
        initStatusBar2();
        intent = getIntent();
        // The same intent object is later reused to launch MyRefundActivity, so its original
        // extras travel along with the new ones.
        orderId = intent.getStringExtra("goodsOrder_id");
        loadOrder(orderId);
    }

    private void fillViews() {
        //设置标题
        context = this;
        title.setText(String.format(getString(R.string.orderfrom_a_return_money)));
        MyRefundAdapter adapter = new MyRefundAdapter(context, orderData);
        goodsLv.setAdapter(adapter);
        setListViewHeight(goodsLv);
        // allMoney was filled by the load callback before this method runs, so the text reflects
        // the fetched order.
        allMoneyText = MoneyUtils.fenToYuan(allMoney);
        allRefundMoney.setText("¥" + allMoneyText);
        DialogUtils.dismissDialog(loadingDialog);
    }

    /**
     * The back button, bank_lv, the submit button and the three preset rows all route here through
     * the binder; the view id decides the action.
     */
    @OnClick({R.id.back, R.id.bank_lv, R.id.submit_btn,R.id.lv_1,R.id.lv_2,R.id.lv_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bank_lv:
                // Tapping bank_lv alternately shows and hides the reason list and swaps the arrow
                // icon to match, e.g. closed, then open with the up arrow, then closed again with
                // the down arrow.
                if (expanded){
                    llS.setVisibility(View.GONE);
                    applyArrows.setImageDrawable(getDrawable(R.drawable.apply_arrows));
                    expanded=false;
                }else{
                    llS.setVisibility(View.VISIBLE);
                    applyArrows.setImageDrawable(getDrawable(R.drawable.apply_arrows_up));
                    expanded=true;
                }

                break;
            case R.id.submit_btn:
                // orderData is null until a load returns code 0, so a tap on submit during loading
                // or after a failed load is ignored.
                if (orderData == null) {
                    break;
                }
                // The reason is taken from bakeEt, which the preset rows fill in.
                String cause = bakeEt.getText().toString();
                intent.putExtra("allMoney", allMoneyText);
                intent.putExtra("cause",cause );
                intent.putExtra("goodsID", goodsId);
                // The channel id comes from the first order item, so the order must contain at
                // least one item.
                intent.putExtra("channelId", orderData.getOrderGoodsList().get(0).getBusChannelID());
                intent.setClass(this, MyRefundActivity.class);
                startActivity(intent);
                // This screen closes after starting MyRefundActivity, so going back from there
                // skips it.
                finish();
                break;
            case R.id.lv_1:
                // Each preset row writes its reason into bakeEt and collapses the list, resetting
                // the arrow and expanded together so the next bank_lv tap opens it again.
                bakeEt.setText("30天无条件退换货");
                applyArrows.setImageDrawable(getDrawable(R.drawable.apply_arrows));
                expanded=false;
                llS.setVisibility(View.GONE);
                break;
            case R.id.lv_2:
                bakeEt.setText("质量问题");
                applyArrows.setImageDrawable(getDrawable(R.drawable.apply_arrows));
                expanded=false;
                llS.setVisibility(View.GONE);
                break;
            case R.id.lv_3:
                bakeEt.setText("其他");
                applyArrows.setImageDrawable(getDrawable(R.drawable.apply_arrows));
                expanded=false;
                llS.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Handles the same preset row ids: it sets the reason text and, only when popupWindow exists
     * and is showing, dismisses it and resets the arrow.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lv_1:
                bakeEt.setText("30天无条件退换货");
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    applyArrows.setImageDrawable(getDrawable(R.drawable.apply_arrows));

                }
                break;
            case R.id.lv_2:
                bakeEt.setText("质量问题");
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    applyArrows.setImageDrawable(getDrawable(R.drawable.apply_arrows));
                }
                break;
            case R.id.lv_3:
                bakeEt.setText("其他");
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    applyArrows.setImageDrawable(getDrawable(R.drawable.apply_arrows));
                }
                break;

        }
    }

    /**
     * 请求订单详情
     */
    public void loadOrder(String orderId) {
        // The dialog shown here is closed in fillViews, or when the load does not succeed.
        loadingDialog = DialogUtils.showLoadingDialog(this, "加载中");
        // Posts the order id as _id with the stored token in the Token header; an empty string is
        // sent when no token is saved.
        OkGo.post(ApiUrls.goodsOrderUrl)
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("_id", orderId)
                .execute(new StringCallback(){
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Reached when the HTTP call completes; whether the order loaded still
                        // depends on the code carried in the response body.
                        parseOrder(s, call, response);
                    }

                    public void parseOrder(String s, Call call, Response response) {
                        // Gson maps the response JSON onto GetGoodsOrderBean; its code and msg
                        // fields then decide the outcome.
                        GetGoodsOrderBean getGoodsOrderBean = new Gson().fromJson(s, GetGoodsOrderBean.class);
                        DebugLog.info("MyStateReturnMonyActivity",s);
                        int code = getGoodsOrderBean.getCode();
                        String msg = getGoodsOrderBean.getMsg();
                        // Only code 0 counts as success; any other code shows msg as a toast and
                        // leaves the fields and views untouched.
                        if (code == 0) {
                            orderData = getGoodsOrderBean.getData();
                            goodsOrderId = orderData.getGoodsOrderID();
                            agentMail = orderData.getAgentMail();
                            allMoney = orderData.getAllMoney();
                            bankAccountId = orderData.getBankAccountID();
                            contents = orderData.getContents();
                            // goodsId takes the same value as goodsOrderId, and it is what submit
                            // sends as goodsID.
                            goodsId = orderData.getGoodsOrderID();
                            paymentAccount = orderData.getPaymentAccount();
                            refundBankAccountId = orderData.getRefoundBankAccountID();
                            status = orderData.getStatus();
                            transactionTime = orderData.getTransactionTime();
                            statusMsg = orderData.getStatusMsg();
                            orderGoodsList = orderData.getOrderGoodsList();
                            // fillViews runs only after every field above is set, since it reads
                            // orderData and allMoney.
                            fillViews();
                        }else {
                            Toast.makeText(MyStateReturnMonyActivity.this.getApplicationContext(),msg,Toast.LENGTH_SHORT).show();
                            DialogUtils.dismissDialog(loadingDialog);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On a failed request nothing is shown besides closing the dialog, and
                        // orderData stays null so submit does nothing.
                        super.onError(call, response, e);
                        DialogUtils.dismissDialog(loadingDialog);
                    }

                });
    }
}
