/*
 * Loads one mall order by the id passed in "goodsOrder_id" and shows its status text, order
 * number, paid amount, goods and status timeline. onCreate reads the extras, builds the views and
 * creates the loading dialog, then posts a single GetGoodsOrder request. showOrder fills the views
 * from the data of a successful reply. Codes 9001, 9002 or 9004 send the user to LoginActivity;
 * any other non-zero code only shows its message.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.adapter.MyLineGoodsAdapter;
import com.lorsatix.pay.jiaofeitong.adapter.ProcessAdapter;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.GetGoodsOrderBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Progress of one mall order: its status, goods and status timeline (ProcessAdapter). Started with
 * "goodsOrder_id" and "getType" (3 from the logistics buttons and upgrade payments, otherwise the
 * order status or the pay type it came from); the page is the same for every type.
 */
public class MallParticularsActivity extends BaseActivity implements View.OnClickListener {
    private String tag = "MallParticularsActivity";
    private Context context;
    private TextView title;
    private TextView statusTv;
    private TextView orderIdTv;
    private TextView moneyTv;
    private ListView goodsLv;
    private ListView processLv;
    private ProcessAdapter processAdapter;
    private Dialog loadingDialog;
    private String goodsOrderId;
    private int getType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_particulars);
        MyApplication.getInstance().addActivity(this);
        context = this;
        Intent intent = getIntent();
        // A missing extra leaves goodsOrderId null.
        goodsOrderId = intent.getStringExtra("goodsOrder_id");
        // Defaults to 0 when the extra is absent.
        getType = intent.getIntExtra("getType", 0);
        DebugLog.info(tag, "goodsOrderId is " + goodsOrderId + "; getType = " + getType);
        initStatusBar2();
        initViews();
        // Created before loadOrder, so both callbacks always have a dialog to dismiss.
        loadingDialog = DialogUtils.createLoadingDialog(context, getString(R.string.loading));
        loadOrder();
    }

    private void initViews() {
        RadioButton back = (RadioButton) findViewById(R.id.back);
        back.setOnClickListener(this);
        title = (TextView) findViewById(R.id.title);
        title.setText("订单详情");
        statusTv = (TextView) findViewById(R.id.particulars_status_tv);
        orderIdTv = (TextView) findViewById(R.id.particulars_order_id_tv);
        moneyTv = (TextView) findViewById(R.id.particulars_money_tv);
        goodsLv = (ListView) findViewById(R.id.particulars_goods_lv);
        processLv = (ListView) findViewById(R.id.particulars_process_lv);
        processAdapter = new ProcessAdapter(this);
        processLv.setAdapter(processAdapter);
    }

    private void loadOrder() {
        // This request sends the token under the header "Token" and the order id as a form
        // parameter named _id.
        OkGo.<String>post(ApiUrls.goodsOrderUrl)
                .tag("GetGoodsOrder")
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("_id", goodsOrderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(tag, s);
                        // Dismissed first on every reply, whatever its code, so no branch below
                        // has to do it.
                        DialogUtils.dismissDialog(loadingDialog);
                        GetGoodsOrderBean bean = new Gson().fromJson(s, GetGoodsOrderBean.class);
                        int code = bean.getCode();
                        String msg = bean.getMsg();
                        if (code == 0) {
                            // Only a zero code reaches showOrder, which reads fields from data
                            // straight away.
                            showOrder(bean.getData());
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            // Skipped when LoginActivity is already on top, so repeated failures
                            // do not stack login screens.
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            Intent loginIntent = new Intent(context, LoginActivity.class);
                            // Clears the task, so leaving login does not return to this screen.
                            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(loginIntent);
                        } else {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A network failure only closes the dialog; the views keep their layout
                        // defaults.
                        DialogUtils.dismissDialog(loadingDialog);
                    }
                });
    }

    private void showOrder(GetGoodsOrderBean.DataBean data) {
        statusTv.setText(data.getStatusMsg());
        orderIdTv.setText(data.getGoodsOrderID());
        // Amounts are in fen.
        moneyTv.setText("¥" + MoneyUtils.fenToYuan(data.getActualMoney()));
        // A null goods list leaves that ListView as it was; the same holds for the status list
        // below.
        if (data.getOrderGoodsList() != null) {
            goodsLv.setAdapter(new MyLineGoodsAdapter(context, data.getOrderGoodsList()));
            // Called after the adapter is set, so the sizing works on the filled list.
            setListViewHeight(goodsLv);
        }
        if (data.getListGoodsOrderMsg() != null) {
            processAdapter.setStatuses(data.getListGoodsOrderMsg());
            setListViewHeight(processLv);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the order request if the screen closes before the reply arrives.
        OkGo.getInstance().cancelTag("GetGoodsOrder");
    }
}
