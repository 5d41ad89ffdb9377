/*
 * Shows a paged, filterable list of account transaction records fetched from a server, and opens a
 * detail screen for a tapped record. onCreate reads the launch extras, builds the header and list,
 * and sets a default seven-day time window. onResume, pull-to-refresh, load-more, the no-network
 * retry button and a returned search all call requestBills. Its callback parses the JSON reply,
 * replaces or extends billList and updates the adapter and the empty state. These paths share
 * pageNum, isSearching and the filter fields, so each one sets pageNum before it requests.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DateUtils;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.adapter.BillListAdapter;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.BankTransBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MyBillActivityTwo extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Set in onCreate, true only when recordType is 0. It is static, so the value left by the most
     * recently created instance is the one any other reader sees.
     */
    public static boolean isDefaultRecord = false;       //是否需要设置为缺省交易记录查询
    /**
     * Passed to startActivityForResult for the search screen, and matched in onActivityResult to
     * recognise its reply.
     */
    public static int searchRequestCode = 111;          //查询请求码
    public static String defaultType = "0";       //查询类型
    private Dialog loadingDialog;       //网络请求加载

    private FrameLayout networkLayout;      //网络

    private LinearLayout noNetworkLayout;      // 没网络时显示
    private Button noNetworkButton;             // 没网络时按钮
    private String emptyTip;
    /**
     * minMoney and maxMoney hold -1 for "no bound" once a search has set them, and 0 before any
     * search. They are sent only while isSearching is true; otherwise -1 is sent.
     */
    private int minMoney;          //最小交易金额
    private int maxMoney;          //最大交易金额
    private String title;

    private ListView billListView;

    //交易记录View
    private SmartRefreshLayout refreshLayout;
    private LinearLayout actionBarLayout;    //交易记录顶部标题栏布局
    private RadioButton backButton;          //返回
    private Button actionButton;             //搜索按钮
    private TextView titleView;              //标题
    private android.widget.ImageView bottomLine;            //标题下横线

    private TextView noBillText;                //显示“没有交易记录”
    private LinearLayout emptyLayout;           //没交易记录时布局
    private BillListAdapter billAdapter;

    private Intent activityIntent;             //启动本页面的Intent
    /**
     * Comes from the "from" extra, defaulting to -1. Only 0 and 1 change anything: they pick the
     * back button label and the screen the back button opens when recordType is 0.
     */
    private int fromSource;                    //判断是“首页”还是“我的”
    // 查询条件
    private String startTime;      //开始时间
    private String endTime;        //结束时间
    private String logTag = "MyBillActivity";

    /**
     * Accumulates every loaded page and is handed to the adapter. onItemClick indexes it by row
     * position, so it must stay in the same order as the displayed rows.
     */
    private List<BankTransBean.DataBean> billList = new ArrayList<>();   //交易记录

    /**
     * Starts from the launch extra and is replaced by the type chosen on the search screen. It
     * drives the title, the request's Type field and, when it is 3, the account filter.
     */
    private int recordType = 0;         // 交易类型
    /**
     * Read from the intent only when recordType is 3. 0 keeps every row, and any other value keeps
     * only rows with that account type.
     */
    private int accountType = 0;
    /**
     * One-based page index. Refresh, resume, retry and search reset it to 1, load-more increments
     * it, and onError can step it back.
     */
    private int pageNum = 1;            // 页码
    /**
     * A reply with fewer rows than this marks the end of the data.
     */
    private int pageSize = 10;
    /**
     * -1 until a search supplies a status. It is sent as the request's Status field.
     */
    private int status = -1;             //  状态
    /**
     * Set to true by a search result and never cleared in this class. While true, onResume skips
     * reloading, so search results survive a return from a detail screen, and later requests keep
     * the money bounds.
     */
    private boolean isSearching = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bill_two);
        MyApplication.getInstance().addActivity(this);
        activityIntent = getIntent();
        fromSource = activityIntent.getIntExtra("from", -1);

        recordType = activityIntent.getIntExtra("recordType", 0);
        title = activityIntent.getStringExtra("title");
        // Only type 3 filters rows by account type, so the extra is not read otherwise.
        if (recordType == 3) {
            accountType = activityIntent.getIntExtra("accountType", 0);
        }
        DebugLog.info(logTag, "onCreate(); recordType is " + recordType + "; accountType = " + accountType);
        if (recordType == 0) {
            isDefaultRecord = true;
        } else {
            isDefaultRecord = false;
        }
        // Created before initViews, because initViews dismisses it when there is no network.
        loadingDialog = DialogUtils.createLoadingDialog(this, getString(R.string.loading));

        // The status bar style matches the header: type 0 gets a coloured header, the other types
        // a white one.
        if (recordType == 0) {
            setTranslucentStatusBar();
        } else {
            initStatusBar2();
        }

        // Order matters. initViews creates the views that updateTitleForType writes to, and
        // initRefreshLayout2 finds billListView before initDefaultData attaches the adapter. The
        // first request is made in onResume, after all of this.
        initViews();
        initRefreshLayout();
        initRefreshLayout2();
        initDefaultData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        DebugLog.debug(logTag, "onResume();");
        // The first load happens here, not in onCreate. Without a search, status is still -1 and
        // the money bounds are sent as -1.
        if (!isSearching) {
            pageNum = 1;
            requestBills(isSearching, startTime, endTime, recordType, -1, -1, status, pageNum);
        }
    }


    private void initViews() {

        networkLayout = (FrameLayout) findViewById(R.id.network);
        noNetworkLayout = (LinearLayout) findViewById(R.id.no_network_ly);
        noNetworkButton = (Button) findViewById(R.id.no_network_btn);
        noNetworkButton.setOnClickListener(this);

        // When offline, the list container is swapped for the no-network panel, whose button
        // retries the load.
        if (!isNetworkConnected(this)) {
            Toast.makeText(getApplicationContext(), "当前没有可用网络！", Toast.LENGTH_LONG).show();
            DialogUtils.dismissDialog(loadingDialog);
            noNetworkLayout.setVisibility(View.VISIBLE);
            networkLayout.setVisibility(View.GONE);
        }

        actionBarLayout = (LinearLayout) findViewById(R.id.bill_actionbar);
        backButton = (RadioButton) findViewById(R.id.back_button);
        backButton.setOnClickListener(this);
        actionButton = (Button) findViewById(R.id.action_button);
        actionButton.setText(R.string.more);
        actionButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.bar_title);

        bottomLine = (ImageView) findViewById(R.id.bottom_line);

        // Type 0 gets a coloured header with white text and a back label chosen by fromSource.
        // Every other type gets a white header with red and black text and a title from
        // updateTitleForType.
        if (recordType == 0) {
            actionBarLayout.setBackgroundColor(getResources().getColor(R.color.text_checked));
            backButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.back_white),
                    null, null, null);
            backButton.setTextColor(getResources().getColor(R.color.white));
            if (fromSource == 0) {
                backButton.setText(R.string.tab_first_page);
            } else if (fromSource == 1) {
                backButton.setText(R.string.tab_mine);
            } else {
                backButton.setText(R.string.back);
            }
            titleView.setTextColor(getResources().getColor(R.color.white));
            titleView.setText(R.string.transactionrecord);
            // The tip formats empty_bill_str with the record name. It is shown when page 1 comes
            // back empty outside a search.
            emptyTip = String.format(getString(R.string.empty_bill_str), getString(R.string.transactionrecord));
            actionButton.setTextColor(getResources().getColor(R.color.white));
            bottomLine.setVisibility(View.GONE);

        } else {
            actionBarLayout.setBackgroundColor(getResources().getColor(R.color.white));
            backButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.back_red),
                    null, null, null);
            backButton.setTextColor(getResources().getColor(R.color.red));
            backButton.setText(R.string.back);
            titleView.setTextColor(getResources().getColor(R.color.black));
            updateTitleForType(recordType);
            actionButton.setTextColor(getResources().getColor(R.color.red));
            bottomLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the title and emptyTip for types 0–3 and 5–9. Type 4 and any other value leave both as
     * they were.
     */
    private void updateTitleForType(int type) {
        if (type == 0) {
            titleView.setText(R.string.transactionrecord);
            emptyTip = String.format(getString(R.string.empty_bill_str), getString(R.string.transactionrecord));
        } else if (type == 1) {
            titleView.setText(R.string.charge_record);
            emptyTip = String.format(getString(R.string.empty_bill_str), getString(R.string.charge_record));
        } else if (type == 2) {
            // Type 2 builds its title from the title extra. A missing or empty title leaves the
            // layout's title text unchanged, but the empty tip is still built from it.
            if (!android.text.TextUtils.isEmpty(title)) {
                titleView.setText(title + "记录");
            }
            emptyTip = String.format(getString(R.string.empty_bill_str), title + "记录");
        } else if (type == 3) {
            titleView.setText(R.string.payment_record);
            emptyTip = String.format(getString(R.string.empty_bill_str), getString(R.string.payment_record));
        } else if (type == 5) {
            titleView.setText(R.string.record);
            emptyTip = String.format(getString(R.string.empty_bill_str), getString(R.string.record));
        } else if (type == 6) {
            titleView.setText(R.string.commission_record);
            emptyTip = String.format(getString(R.string.empty_bill_str), getString(R.string.commission_record));
        } else if (type == 7) {
            titleView.setText(R.string.shopping_record);
            emptyTip = String.format(getString(R.string.empty_bill_str), getString(R.string.shopping_record));
        } else if (type == 8) {
            titleView.setText(R.string.refund_record);
            emptyTip = String.format(getString(R.string.empty_bill_str), getString(R.string.refund_record));
        } else if (type == 9) {
            titleView.setText(R.string.resale_record);
            emptyTip = String.format(getString(R.string.empty_bill_str), getString(R.string.resale_record));
        }
    }

    /**
     * Binds the list and configures the refresh widget. The refresh and load-more listeners both
     * request through requestBills with the current filters.
     */
    public void initRefreshLayout2() {
        noBillText = (TextView) findViewById(R.id.no_bill);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_linear);
        billListView = (ListView) findViewById(R.id.bill_lv);
        billListView.setOnItemClickListener(this);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        // 配置刷新控件
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Clears any earlier "no more data" state, so loading more is allowed from the start.
        refreshLayout.resetNoMoreData();
        // Load-more fires by itself when the list is scrolled to the bottom, so pages chain
        // without a tap.
        refreshLayout.setEnableAutoLoadmore(true);
        // 设置刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout layout) {
                if (isNetworkConnected(MyBillActivityTwo.this)) {
                    // 下拉刷新从第一页重新加载
                    pageNum = 1;
                    // OkGo's execute with a callback runs asynchronously, so this task ends once
                    // the request is queued. onPostExecute stops the refresh animation without
                    // waiting for the reply.
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... voids) {
                            // The money bounds are sent only while a search is active, and -1
                            // otherwise, the same as onResume.
                            requestBills(isSearching, startTime, endTime, recordType, isSearching ? minMoney : -1,
                                    isSearching ? maxMoney : -1, status, pageNum);
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void nothing) {
                            layout.finishRefresh();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DialogUtils.dismissDialog(loadingDialog);
                                }
                            });
                        }
                    }.execute();
                } else {
                    Toast.makeText(getApplicationContext(), "当前没有可用网络！", Toast.LENGTH_LONG).show();
                    noNetworkLayout.setVisibility(View.VISIBLE);
                    networkLayout.setVisibility(View.GONE);
                    // Ends the pull-down in its failed state, so the spinner does not keep running
                    // offline.
                    refreshLayout.finishRefresh(false);
                }

            }
        });
        // 设置加载监听
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {

            @Override
            public void onLoadmore(final RefreshLayout layout) {
                DebugLog.info(logTag, "onLoad();");
                // The page is advanced before the request. For example, going from page 2 to 3
                // then failing sets it back to 2 in onError, so the next load asks for page 3
                // again.
                ++pageNum;
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... voids) {
                        DebugLog.info(logTag, "recordType = " + recordType);
                        requestBills(isSearching, startTime, endTime, recordType, isSearching ? minMoney : -1,
                                isSearching ? maxMoney : -1, status, pageNum);
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void nothing) {
                        // Only stops the spinner. The end-of-data state is set by the response
                        // handler.
                        layout.finishLoadmore();
                    }
                }.execute();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        DebugLog.debug(logTag, "onActivityResult(); resultCode = " + resultCode + "; data is " + data);
        // Only an accepted reply from the search screen is handled here. Cancelled or other
        // results go straight to super.
        if (requestCode == searchRequestCode && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            DialogUtils.showDialog(loadingDialog);
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            DebugLog.info(logTag, "startTime is " + startTime + "; endTime is " + endTime);
            // A search can switch the record type, which changes the title and empty tip and the
            // Type sent from now on.
            int type = data.getIntExtra("type", 0);
            updateTitleForType(type);
            recordType = type;
            String minVal = data.getStringExtra("minMoney");
            // An empty string becomes -1, meaning no bound. For example, "150" becomes 150.
            minMoney = minVal.isEmpty() ? -1 : Integer.valueOf(minVal);
            String maxVal = data.getStringExtra("maxMoney");
            maxMoney = maxVal.isEmpty() ? -1 : Integer.valueOf(maxVal);
            status = data.getIntExtra("status", -1);
            pageNum = 1;
            // Turning the search flag on keeps these filters for later refresh and load-more
            // calls, and stops onResume from reloading.
            isSearching = true;
            requestBills(isSearching, startTime, endTime, type, minMoney, maxMoney, status, pageNum);

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initDefaultData() {
        // The default window runs from 00:00:00 six days ago to 23:59:59 today, which is seven
        // calendar days including today.
        startTime = DateUtils.formatDateSixDaysAgo("yyyy-MM-dd") + " 00:00:00";
        endTime = DateUtils.formatCurrentDate("yyyy-MM-dd") + " 23:59:59";
        // The adapter is attached once here. Each reply refills it through setBills.
        billAdapter = new BillListAdapter(this);
        billListView.setAdapter(billAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_network_btn:
                // The dialog is shown while connectivity is checked. requestBills' callback
                // dismisses it again after the reply.
                DialogUtils.showDialog(loadingDialog);

                // Once the network is back, the first page is requested again with the current
                // filters.
                if (isNetworkConnected(this)) {
                    DialogUtils.dismissDialog(loadingDialog);
                    networkLayout.setVisibility(View.VISIBLE);
                    noNetworkLayout.setVisibility(View.GONE);
                    // 执行数据初始化操作
                    pageNum = 1;
                    requestBills(isSearching, startTime, endTime, recordType, isSearching ? minMoney : -1,
                            isSearching ? maxMoney : -1, status, pageNum);

                } else {
                    Toast.makeText(getApplicationContext(), "当前没有可用网络！", Toast.LENGTH_LONG).show();
                    DialogUtils.dismissDialog(loadingDialog);
                    noNetworkLayout.setVisibility(View.VISIBLE);
                    networkLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.back_button:
                // Only the type-0 screen goes back by opening FirstPageActivity, passing
                // isMineExtra false when fromSource is 0 and true when it is 1. Every other case
                // just finishes.
                if (recordType == 0) {
                    if (fromSource == 0) {
                        Intent intent = new Intent(this, FirstPageActivity.class);
                        intent.putExtra(FirstPageActivity.isMineExtra, false);
                        startActivity(intent);
                    } else if (fromSource == 1) {
                        Intent intent = new Intent(this, FirstPageActivity.class);
                        intent.putExtra(FirstPageActivity.isMineExtra, true);
                        startActivity(intent);
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            case R.id.action_button: {
                //点击搜索按钮
                DebugLog.info(logTag, "recordType = " + recordType);
                // Sends the current filters so the search screen starts from them. The title
                // travels as "deposit", and the money values are 0 until a search has run.
                Intent intent = new Intent(this, SearchConditonActivity.class);
                intent.putExtra("type", recordType);
                intent.putExtra("deposit", title);
                intent.putExtra("status", status);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("minMoney", minMoney);
                intent.putExtra("maxMoney", maxMoney);
                startActivityForResult(intent, searchRequestCode);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int postion, long l) {
        Bundle bundle = new Bundle();
        // The position maps straight into billList because the adapter shows that same list.
        BankTransBean.DataBean billBean = billList.get(postion);
        DebugLog.info(logTag, "id is " + billBean.get_id());
        int opType = billBean.getOPType();
        DebugLog.info(logTag, "opType = " + opType);
        // opType picks the detail screen. 4 and unlisted values do nothing. Each branch reuses
        // activityIntent, so the launch extras and extras put by earlier clicks go along too.
        if (opType == 1) {
            bundle.putSerializable("billBean", billBean);
            activityIntent.setClass(this, BillDetailsChargeActivity.class);
            activityIntent.putExtras(bundle);
            startActivity(activityIntent);
        } else if (opType == 2) {
            // 提现
            bundle.putSerializable("billBean", billBean);
            activityIntent.setClass(this, BillDetailsToBankActivity.class);
            activityIntent.putExtra("complete", true);
            activityIntent.putExtra(BillDetailsToBankActivity.TYPE_DETAIL, BillDetailsToBankActivity.TYPE_WITHDRAW);
            activityIntent.putExtras(bundle);
            startActivity(activityIntent);
        } else if (opType == 3) {
            // 缴费
            bundle.putSerializable("data", billBean);
            activityIntent.setClass(this, BillDetailsElectricActivity.class);
            activityIntent.putExtra("complete", true);
            activityIntent.putExtra(BillDetailsElectricActivity.RECORD_TYPE_KEY, BillDetailsElectricActivity.RECORD_TYPE_PAYMENT);
            activityIntent.putExtras(bundle);
            startActivity(activityIntent);
        } else if (opType == 4) {

        } else if (opType == 5) {
            // 卡转卡
            bundle.putSerializable("billBean", billBean);
            activityIntent.setClass(this, BillDetailsCardToCardActivity.class);
            activityIntent.putExtra("complete", true);
            activityIntent.putExtra(BillDetailsCardToCardActivity.detailTag, BillDetailsCardToCardActivity.cardToCardTag);
            activityIntent.putExtras(bundle);
            startActivity(activityIntent);
        } else if (opType == 6) {
            // 佣金提现
            bundle.putSerializable("billBean", billBean);
            activityIntent.setClass(this, BillDetailsToBankActivity.class);
            activityIntent.putExtra("complete", true);
            activityIntent.putExtra(BillDetailsToBankActivity.TYPE_DETAIL, BillDetailsToBankActivity.TYPE_COMMISSION);
            activityIntent.putExtras(bundle);
            startActivity(activityIntent);
        } else if (opType == 7) {
            // 商城子订单详情
            activityIntent.setClass(this, MallParticularsActivity.class);
            activityIntent.putExtra("goodsOrder_id", billBean.getGoodsOrderID());
            activityIntent.putExtra("getType", 1);
            startActivity(activityIntent);
        } else if (opType == 8) {
            // 退款
            bundle.putSerializable("billBean", billBean);
            activityIntent.setClass(this, BillDetailsCardToCardActivity.class);
            activityIntent.putExtra("complete", true);
            activityIntent.putExtra(BillDetailsCardToCardActivity.detailTag, BillDetailsCardToCardActivity.refundTag);
            activityIntent.putExtras(bundle);
            startActivity(activityIntent);
        } else if (opType == 9) {
            // 转售
            bundle.putSerializable("billBean", billBean);
            activityIntent.setClass(this, BillDetailsCardToCardActivity.class);
            activityIntent.putExtra("complete", true);
            activityIntent.putExtra(BillDetailsCardToCardActivity.detailTag, BillDetailsCardToCardActivity.resaleTag);
            activityIntent.putExtras(bundle);
            startActivity(activityIntent);
        }
    }

    /**
     * The parameters shadow the fields of the same name. pageNum is final so the callback knows
     * which page the reply belongs to, and search chooses the empty-list message.
     */
    private void requestBills(final boolean search, String startTime, String endTime,
                              int type, int minMoney, int maxMoney, int status, final int pageNum) {
        DebugLog.debug(logTag, "search is " + search + ";startTime is " + startTime + "; endTime is " + endTime);
        DebugLog.debug(logTag, "getBankAcountLogList(); type = " + type + "; minMoney = "
                + minMoney + "; maxMoney = " + maxMoney + ";status = " + status + "; pageNum = " + pageNum);
        JSONObject json = new JSONObject();
        try {
            json.put("StartTime", startTime);
            json.put("EndTime", endTime);
            json.put("Type", type);
            json.put("minMoney", minMoney);
            json.put("MaxMoney", maxMoney);
            json.put("Status", status);
            json.put("AccountMsg", "");
            json.put("PageNum", pageNum);
            json.put("PageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The tag groups these requests under one name. The headers carry the app source, the
        // version and the stored token, which is empty if none is saved.
        OkGo.post(ApiUrls.bankAccountLogListUrl)
                .tag("GetBankAcountLogList")
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // UI updates happen directly in the handler, which relies on OkGo
                        // delivering onSuccess on the main thread.
                        handleResponse(s, call, response);
                    }

                    public void handleResponse(String s, Call call, Response response) {
                        DebugLog.info(logTag, "s is " + s);
                        Gson gson = new Gson();
                        // The whole body is parsed into BankTransBean. Code 0 is the success path.
                        BankTransBean bankTransBean = gson.fromJson(s, BankTransBean.class);
                        int code = bankTransBean.getCode();
                        String msg = bankTransBean.getMsg();
                        int totalCount = bankTransBean.getTotal();
                        DebugLog.info(logTag, "totalCount = " + totalCount);
                        if (code == 0) {
                            DebugLog.info(logTag, "list.size() = "
                                    + bankTransBean.getRows().size());
                            DebugLog.info(logTag, "everyPageCount = " + pageSize);
                            // A short page, such as 7 rows when 10 were asked for, marks no more
                            // data and stops auto-loading. A full page of 10 leaves load-more on,
                            // even if the next page turns out empty.
                            if (bankTransBean.getRows().size() < pageSize) {
                                refreshLayout.finishLoadmoreWithNoMoreData();
                            }
                            if (billList != null) {
                                // Page 1 replaces the list and later pages append to it. The check
                                // uses the captured page, not the field.
                                if (pageNum == 1) {
                                    billList.clear();
                                }
                            }
                            // With recordType 3 and a non-zero accountType, rows are filtered here
                            // on the client. A page can then add fewer than 10 rows while the
                            // end-of-data check above still counts the unfiltered rows.
                            if (recordType == 3) {
                                if (accountType == 0) {
                                    billList.addAll(bankTransBean.getRows());
                                } else {
                                    for (BankTransBean.DataBean item : bankTransBean.getRows()) {


                                        if (item.getPowerAccountLog().getAccountType() == accountType) {

                                            billList.add(item);
                                        }

                                    }
                                }
                            } else {
                                billList.addAll(bankTransBean.getRows());
                            }
                            billAdapter.setBills(billList);
                            billAdapter.notifyDataSetChanged();
                            // An empty result hides the refresh layout and shows the empty panel,
                            // with the search message after a search and emptyTip otherwise.
                            if (billList.size() == 0) {
                                noBillText.setVisibility(View.VISIBLE);
                                emptyLayout.setVisibility(View.VISIBLE);
                                if (search) {
                                    noBillText.setText("没有符合条件的查询结果\n请重新查询");
                                } else {
                                    noBillText.setText(emptyTip);
                                }
                                refreshLayout.setVisibility(View.GONE);
                            } else {
                                noBillText.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.VISIBLE);
                                // Attaching the adapter again puts the list back at the top, so
                                // later pages scroll down below.
                                billListView.setAdapter(billAdapter);
                            }
                            if (pageNum > 1) {
                                // After appending, the list jumps to three rows before the end.
                                // For example, with 20 rows it moves to position 17.
                                billListView.setSelection(billList.size() - 3);
                            }
                        } else if (code != 9001 && code != 9002 && code != 9004) {
                            Toast.makeText(MyBillActivityTwo.this, msg, Toast.LENGTH_LONG).show();
                        } else {
                            // If the login screen is already on top, no second one is opened. This
                            // early return also skips dismissing the loading dialog.
                            if (isActivityOnTop(appContext, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            Toast.makeText(MyBillActivityTwo.this, msg, Toast.LENGTH_LONG).show();
                            Intent loginIntent = new Intent(MyBillActivityTwo.this, LoginActivity.class);
                            //下面这个标记表示：清空当前任务栈并在新任务中启动登录页
                            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(loginIntent);
                        }
                        // Runs on every handled outcome except the early return above.
                        DialogUtils.dismissDialog(loadingDialog);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Network failures show a generic tip. The list is left as it was, and a
                        // failed later page is requested again on the next load.
                        if (pageNum > 1 && MyBillActivityTwo.this.pageNum == pageNum) {
                            MyBillActivityTwo.this.pageNum = pageNum - 1;
                        }
                        Toast.makeText(getApplicationContext(), getString(R.string.check_internet_tips), Toast.LENGTH_LONG).show();
                        DialogUtils.dismissDialog(loadingDialog);
                    }
                });
    }

}
