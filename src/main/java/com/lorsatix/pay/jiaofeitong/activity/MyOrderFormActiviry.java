/*
 * Shows the signed-in user's goods orders as a paged list, filtered by five status tabs, and
 * routes back, search, resale and order-detail navigation. requestOrders posts the filter, page
 * number and page size with the stored token and handles the reply in a callback. That callback
 * appends or replaces rows in orderList, hands the list to the adapter and switches between the
 * list and the empty view. Tab clicks, pull-to-refresh, load-more and onResume all change the
 * shared orderType and pageNum fields before requesting. The launching intent is reused for every
 * outgoing navigation.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.adapter.OrderFromAdapter;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.GetGoodsOrderListBean;
import com.lorsatix.pay.jiaofeitong.view.RefreshLoadListView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderFormActiviry extends BaseActivity {
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.back_radio)
    RadioButton backRadio;
    @BindView(R.id.image_search)
    ImageView imageSearch;
    @BindView(R.id.bottom_line)
    ImageView bottomLine;
    @BindView(R.id.img_my_resell)
    ImageView imgMyResell;
    @BindView(R.id.orderfrom_lv)
    RefreshLoadListView orderfromLv;
    @BindView(R.id.orderfrom_all)
    RadioButton orderfromAll;
    @BindView(R.id.orderfrom_no_payment)
    RadioButton orderfromNoPayment;
    @BindView(R.id.orderfrom_drop_shipping)
    RadioButton orderfromDropShipping;
    @BindView(R.id.orderfrom_wait_for_receiving)
    RadioButton orderfromWaitForReceiving;
    @BindView(R.id.orderfrom_refund)
    RadioButton orderfromRefund;
    @BindView(R.id.oder_group)
    RadioGroup oderGroup;
    @BindView(R.id.orderfrom_null_lv)
    LinearLayout orderfromNullLv;

    private Dialog loadingDialog;
    private OrderFromAdapter adapter;
    /**
     * Tab clicks set this to the return value of requestOrders, which is the orderList object
     * itself, so afterwards both fields refer to one list.
     */
    private List<GetGoodsOrderListBean.RowsBean> pageOrders = new ArrayList<>();
    /**
     * Rows accumulate here across pages of the current filter; page 1 replaces the contents, and
     * later pages append to them.
     */
    private List<GetGoodsOrderListBean.RowsBean> orderList = new ArrayList<>(); //所有订单列表数据
    private String msg;
    private int orderType = 0;  //订单类型，0 全部；1 未付款；2代发货；3待收货；4退货；
    private int pageNum = 1;    //页码
    /**
     * Used both as the request size and as the threshold below which a reply counts as the last
     * page.
     */
    private int pageSize = 8;  //每页显示订单个数
    /**
     * Set from the server's total on each successful reply and compared with orderList.size() to
     * detect the end of the list.
     */
    private int totalCount = 0;    //订单总数
    private int fromType = 0;   //从哪个页面跳转进来：0表示从首页；1表示从个人中心界面；2表示从商城界面
    /**
     * Holds the intent returned by getIntent(). Item clicks, back and search all add extras to
     * this one object and change its target class, so extras from one navigation are still present
     * on the next.
     */
    private Intent intent;
    private String token;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_my_orderfrom);
        // Binding must happen before setupOrderList, which uses the bound list view and back
        // button.
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        // Read once here, but requestOrders reads the token from preferences again on every call.
        token = prefsHelper.getString(PreferenceStore.KEY_TOKEN, "");
        intent = getIntent();
        fromType = intent.getIntExtra("from", 0);
        fetchAccountMoney();

        // onResume runs after onCreate, so setupOrderList and a page-1 request run again on first
        // display.
        setupOrderList(orderType);
        loadingDialog = DialogUtils.createLoadingDialog(this, "加载中");
    }

    /*
    设置订单列表数据显示
     */
    private void setupOrderList(int position) {
        adapter = new OrderFromAdapter(this, position, "orderfrom",fromType);
        backRadio.setText("返回");
        orderfromLv.setAdapter(adapter);
        orderfromLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                DebugLog.info("MyOrderFormActiviry", "onItemClick(); i = " + i + "; count = " + parent.getCount());
                // The clicked row's status, order id, first goods entry's channel id and card type
                // go to MyLineItemActivity as extras, under the keys exactly as written.
                if (i <= adapter.getCount()) {
                    GetGoodsOrderListBean.RowsBean rowsBean = (GetGoodsOrderListBean.RowsBean) parent.getItemAtPosition(i);
                    String goodsOrderID = rowsBean.getGoodsOrderID();//得到订单编号
                    int status = rowsBean.getStatus();//获取订单状态
                    intent.putExtra("satus", status);//传递订单状态
                    intent.putExtra("good_id", goodsOrderID);//传递订单编号
                    intent.putExtra("channelId", rowsBean.getOrderGoodsList().get(0).getBusChannelID());
                    intent.putExtra("cardType", rowsBean.getCardType());
                    intent.setClass(MyOrderFormActiviry.this, MyLineItemActivity.class);
                    startActivity(intent);
                }
            }
        });
        orderfromLv.setOnRefreshListener(new RefreshLoadListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always starts over from page 1 of the current filter. The background
                // task waits 2 seconds and issues the request, and onPostExecute then ends the
                // refresh indicator.
                pageNum = 1;
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        SystemClock.sleep(2000);
                        requestOrders(orderType, pageNum, pageSize);
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        orderfromLv.onRefreshComplete();
                    }
                }.execute();
            }
        });

        orderfromLv.setOnLoadListener(new RefreshLoadListView.OnLoadListener() {
            @Override
            public void onLoad() {
                // pageNum is advanced before the request, so with pageSize 8 the second load asks
                // for rows 9 to 16 of the current filter.
                pageNum += 1;
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        SystemClock.sleep(2000);
                        requestOrders(orderType, pageNum, pageSize);
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        orderfromLv.onLoadComplete();
                    }
                }.execute();
            }
        });

        // Gives the list view the page size, matching the size sent in each request.
        orderfromLv.setPageSize(pageSize);
        requestOrders(orderType, pageNum, pageSize);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen, for example from order detail, reloads page 1 of the tab that
        // was selected.
        pageNum = 1;
        setupOrderList(orderType);
    }

    /**
     * Shows the loading dialog and requests the given page. orderList is cleared right after the
     * request is issued, and a page-1 reply clears and refills it anyway.
     */
    public void reloadOrders(int orderType, int pageNum, int pageSize) {
        DialogUtils.showDialog(loadingDialog);
        requestOrders(orderType, pageNum, pageSize);
        orderList.clear();
    }

    /**
     * The five status tabs share the same steps and differ only in orderType, from 0 to 4. Each
     * tab resets paging and the total, hides the list until the reply shows it again, and drops
     * the old rows.
     */
    @OnClick({R.id.orderfrom_all, R.id.img_my_resell, R.id.back_radio, R.id.image_search, R.id.orderfrom_no_payment, R.id.orderfrom_drop_shipping, R.id.orderfrom_wait_for_receiving, R.id.orderfrom_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.orderfrom_all:
                DialogUtils.showDialog(loadingDialog);
                orderType = 0;
                pageNum = 1;
                totalCount = 0;
                orderfromLv.setVisibility(View.GONE);
                orderList.clear();
                // The return value is orderList itself, not the rows of this request.
                pageOrders = requestOrders(orderType, pageNum, pageSize);
                break;
            case R.id.orderfrom_no_payment:
                DialogUtils.showDialog(loadingDialog);
                orderType = 1;
                pageNum = 1;
                totalCount = 0;
                orderfromLv.setVisibility(View.GONE);
                orderList.clear();
                pageOrders = requestOrders(orderType, pageNum, pageSize);
                break;
            case R.id.orderfrom_drop_shipping:
                DialogUtils.showDialog(loadingDialog);
                orderType = 2;
                pageNum = 1;
                totalCount = 0;
                orderfromLv.setVisibility(View.GONE);
                orderList.clear();
                pageOrders = requestOrders(orderType, pageNum, pageSize);
                break;
            case R.id.orderfrom_wait_for_receiving:
                DialogUtils.showDialog(loadingDialog);
                orderType = 3;
                pageNum = 1;
                totalCount = 0;
                orderfromLv.setVisibility(View.GONE);
                orderList.clear();
                pageOrders = requestOrders(orderType, pageNum, pageSize);
                break;
            case R.id.orderfrom_refund:
                DialogUtils.showDialog(loadingDialog);
                orderType = 4;
                pageNum = 1;
                totalCount = 0;
                orderfromLv.setVisibility(View.GONE);
                orderList.clear();
                pageOrders = requestOrders(orderType, pageNum, pageSize);
                break;
            case R.id.img_my_resell:
                Intent resaleIntent = new Intent(this, MyResaleActivity.class);
                startActivity(resaleIntent);
                break;
            case R.id.back_radio:
                // fromType selects the start page's tab: 0 sets both extras false, 1 sets
                // isMineExtra, and 2 sets isMallExtra. Any other value adds no extras, so whatever
                // the intent already carries is sent.
                intent.setClass(appContext, FirstPageActivity.class);
                if (fromType == 0){
                    intent.putExtra(FirstPageActivity.isMallExtra,false);
                    intent.putExtra(FirstPageActivity.isMineExtra,false);
                }else if (fromType == 1){
                    intent.putExtra(FirstPageActivity.isMallExtra,false);
                    intent.putExtra(FirstPageActivity.isMineExtra,true);
                }else if (fromType == 2){
                    intent.putExtra(FirstPageActivity.isMallExtra,true);
                    intent.putExtra(FirstPageActivity.isMineExtra,false);
                }
                startActivity(intent);
                break;
            case R.id.image_search:
                // The search screen is opened in order mode through the same reused intent.
                intent.setClass(this, MallSearchActivity.class);
                intent.putExtra(MallSearchActivity.searchMode,MallSearchActivity.orderFromMode);
                startActivity(intent);
                break;


        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the start page is opened with the same
        // fromType-to-extras mapping as the back button.
        super.onBackPressed();
        intent.setClass(appContext, FirstPageActivity.class);
        if (fromType == 0){
            intent.putExtra(FirstPageActivity.isMallExtra,false);
            intent.putExtra(FirstPageActivity.isMineExtra,false);
        }else if (fromType == 1){
            intent.putExtra(FirstPageActivity.isMallExtra,false);
            intent.putExtra(FirstPageActivity.isMineExtra,true);
        }else if (fromType == 2){
            intent.putExtra(FirstPageActivity.isMallExtra,true);
            intent.putExtra(FirstPageActivity.isMineExtra,false);
        }
        startActivity(intent);
    }

    /*
     * 获取订单列表
     * */
    public List<GetGoodsOrderListBean.RowsBean> requestOrders(
            final int getType,
            final int pageNum,
            final int pageSize) {
        // Sends one page request and returns at once with the shared list. All list and view
        // updates happen in the StringCallback.
        Log.i("MyOrderFormActiviry", "getGoodsOrderList(); getType = " + getType + "; PageNum = " + pageNum + "; PageSize = " + pageSize);

        JSONObject jsonObject = new JSONObject();
        try {
            // Builds the request body from the filter, page number and page size, with an empty
            // GoodsName.
            jsonObject.put("GetType", getType);
            jsonObject.put("PageNum", pageNum);
            jsonObject.put("PageSize", pageSize);
            jsonObject.put("GoodsName", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The Token header is read fresh from preferences for each request.
        PostRequest postRequest = OkGo.post(ApiUrls.goodsOrderListUrl);
        String token = prefsHelper.getString(PreferenceStore.KEY_TOKEN, "");
        postRequest.headers("Token", token);
        postRequest.upJson(jsonObject);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                DebugLog.info("MyOrderFormActiviry", "s is " + s);
                // The reply is parsed into GetGoodsOrderListBean, and its code selects the branch;
                // msg is kept for the toasts.
                GetGoodsOrderListBean orderListBean = new Gson().fromJson(s, GetGoodsOrderListBean.class);
                msg = orderListBean.getMsg();
                int code = orderListBean.getCode();
                switch (code) {
                    case 0:
                        // Drops a later-page reply whose filter no longer matches, for example a
                        // page-2 reply for "all" arriving after the user switched to tab 1. This
                        // return skips the dialog dismissal at the end.
                        if (pageNum > 1 && getType != MyOrderFormActiviry.this.orderType) {
                            return;
                        }
                        totalCount = orderListBean.getTotal();
                        List<GetGoodsOrderListBean.RowsBean> rows = orderListBean.getRows();
                        // No rows on page 1, or with nothing loaded yet, shows the empty view. No
                        // rows on a later page only marks the list as complete.
                        if (rows == null) {
                            if (pageNum == 1 || orderList.size() == 0) {
                                orderList.clear();
                                orderfromLv.setVisibility(View.GONE);
                                orderfromNullLv.setVisibility(View.VISIBLE);
                            } else {
                                orderfromLv.onLoadComplete();
                                orderfromLv.showLoadCompleteView();
                            }
                            DialogUtils.dismissDialog(loadingDialog);
                            return;
                        }
                        // A short page ends loading. With pageSize 8, a reply of 5 rows calls
                        // onLoadComplete and passes 5 to setResultSize; a full page of 8 only
                        // reports its size.
                        if (rows.size() < MyOrderFormActiviry.this.pageSize) {
                            orderfromLv.onLoadComplete();
                            orderfromLv.setResultSize(rows.size());
                        } else {
                            orderfromLv.setResultSize(rows.size());
                        }

                        // Page 1 replaces the accumulated rows, and later pages append to them.
                        if (orderList == null || pageNum == 1) {
                            orderList.clear();
                            orderList.addAll(rows);
                        } else {
                            orderList.addAll(rows);
                        }
                        DebugLog.info("MyOrderFormActiviry", "orderList.size = " + orderList.size() + "; totalData = " + totalCount);
                        // Example: with a total of 13, page 1 brings 8 rows and page 2 brings 5,
                        // so the size reaches 13 and the list shows its completion footer.
                        if (orderList.size() == totalCount) {
                            orderfromLv.onLoadComplete();
                            orderfromLv.showLoadCompleteView();
                        }

                        // On page 1 the adapter gets the list and the current type and is
                        // reattached to the list view. Later pages only notify the adapter,
                        // because it already holds orderList.
                        if (orderList.size() == 0) {
                            adapter.notifyDataSetChanged();
                            orderfromLv.setVisibility(View.GONE);
                            orderfromNullLv.setVisibility(View.VISIBLE);
                        } else if (pageNum == 1) {
                            adapter.setRows(orderList);
                            adapter.setPageIndex(getType);
                            orderfromNullLv.setVisibility(View.GONE);
                            orderfromLv.setVisibility(View.VISIBLE);
                            orderfromLv.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            orderfromNullLv.setVisibility(View.GONE);
                            orderfromLv.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        }
                        Log.i("asdfg", String.valueOf(rows));
                        break;
                    // Codes 9001, 9002 and 9004 show the server message and open LoginActivity in
                    // a new task that clears the existing back stack.
                    case 9001:
                    case 9002:
                    case 9004:
                        Toast.makeText(MyOrderFormActiviry.this, msg, Toast.LENGTH_LONG).show();
                        Intent intent1 = new Intent(MyOrderFormActiviry.this, LoginActivity.class);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent1);
                        break;
                    default:
                        // Any other code only shows the server message briefly.
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                        break;
                }
                // Runs after every branch of the switch. The early returns in case 0 skip it,
                // although the null-rows path has already dismissed the dialog.
                DialogUtils.dismissDialog(loadingDialog);
            }
        });
        // The caller gets the orderList object, whose contents the callback changes when the reply
        // is handled.
        return orderList;
    }

}
