/*
 * Shows a paged list of the user's account records, fetched from the server and filtered by date
 * range, record type, amount range and status. onCreate reads the launch extras and styles the
 * action bar from the record type. It then wires the pull-to-refresh and load-more list and sets
 * the default dates, and onResume requests page 1. The "more" button opens a condition screen for
 * a result, and that reply replaces the filters, switches to search mode and reloads. loadBillList
 * posts the filters as JSON, and its callback merges rows into billList, shows the empty view or
 * sends the user to login. Tapping a row opens a detail screen chosen by the row's operation type.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lorsatix.pay.jiaofeitong.view.RefreshLoadListView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks on the retry, back and more buttons itself, and on list rows through onItemClick.
 */
public class MyBillActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private String logTag = "MyBillActivity";
    private FrameLayout networkLayout;
    private LinearLayout noNetworkLayout;
    private Button noNetworkButton;

    /**
     * Static, so it holds whatever the most recently created instance set in onCreate: true only
     * when recordType is 0.
     */
    public static boolean isTransactionRecord = false;/*账单是不是交易记录类型*/
    /**
     * Request code for the search-condition screen; onActivityResult acts only on a RESULT_OK
     * reply that carries this code.
     */
    public static int searchRequestCode = 111;
    public static String defaultFlag = "0";
    /**
     * Becomes true when a search reply arrives and nothing in this class sets it back. While true,
     * onResume skips its reload, and refresh or load-more send the stored amount bounds instead of
     * -1.
     */
    private boolean isSearching = false;

    private LinearLayout actionBarLayout;
    private RadioButton backButton;
    private Button actionButton;
    private TextView titleView;
    private TextView noBillText;
    private ImageView bottomLine;
    private LinearLayout emptyLinearLayout;
    private RefreshLoadListView refreshListView;

    private BillListAdapter billAdapter;
    private List<BankTransBean.DataBean> billList = new ArrayList<>();
    private String startTime, endTime;
    private int recordType = 0;/*账单类型，对应的标题见 updateTitleForType()*/
    /**
     * Read only when recordType is 3. A nonzero value makes the response callback keep only rows
     * whose power account log has this account type, so a full page of 10 may show fewer rows.
     */
    private int accountType = 0;/*电费的type*/
    /**
     * pageNum is 1-based and is sent with every request. A response with fewer than pageSize rows
     * (10) is treated as the last page.
     */
    private int pageNum = 1, pageSize = 10;
    /**
     * -1 means no status filter; a search reply replaces it, and -1 is the default when the reply
     * omits it.
     */
    private int status = -1;
    private String emptyBillText, title;
    /**
     * A value of -1 means no bound. Both start at 0 and are only parsed from a search reply;
     * before that, loads send -1 and the search screen is prefilled with 0.
     */
    private int minMoney, maxMoney;
    /**
     * The launching intent, kept so onItemClick can copy its extras into each detail screen's
     * intent.
     */
    private Intent intent;
    /**
     * -1 when the extra is absent. For record type 0, the values 0 and 1 change both the back
     * button's label and where it goes.
     */
    private int from;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bill);
        MyApplication.getInstance().addActivity(this);

        intent = getIntent();
        from = intent.getIntExtra("from", -1);
        recordType = intent.getIntExtra("recordType", 0);
        title = intent.getStringExtra("title");

        // Only payment records (type 3) read an account type; every other type keeps 0, so no
        // client-side filter applies.
        if (recordType == 3) {
            accountType = intent.getIntExtra("accountType", 0);
        }

        DebugLog.info(logTag, "onCreate(); recordType is " + recordType + "; accountType = " + accountType);

        // Set on every creation, because the static flag may still hold a value from an earlier
        // instance.
        if (recordType == 0) {
            isTransactionRecord = true;
        } else {
            isTransactionRecord = false;
        }

        // Created before initViews, because initViews dismisses this dialog when there is no
        // network.
        loadingDialog = DialogUtils.createLoadingDialog(MyBillActivity.this, getString(R.string.loading));

        // Type 0 has a coloured action bar and a translucent status bar; the other types use the
        // alternative status bar setup.
        if (recordType == 0) {
            setTranslucentStatusBar();
        } else {
            initStatusBar2();
        }

        // Order matters: initDateRange attaches the adapter to refreshListView, which initListView
        // looks up.
        initViews();
        initListView();

        initDateRange();

    }

    @Override
    protected void onResume() {
        super.onResume();
        DebugLog.debug(logTag, "onResume();");

        // onActivityResult runs before onResume on return from the search screen and has already
        // issued the filtered load. Reloading here would replace those results with an unfiltered
        // page. Without a search, every return to this screen reloads page 1.
        if (!isSearching) {
            pageNum = 1;
            loadBillList(isSearching, startTime, endTime, recordType, -1, -1, status, pageNum);
        }

    }


    /**
     * Looks up the views and, if offline, swaps in the no-network panel. It then styles the action
     * bar for record type 0 or for the other types. The retry button calls it again.
     */
    private void initViews() {
        networkLayout = (FrameLayout) findViewById(R.id.network);
        noNetworkLayout = (LinearLayout) findViewById(R.id.no_network_ly);
        noNetworkButton = (Button) findViewById(R.id.no_network_btn);
        noNetworkButton.setOnClickListener(MyBillActivity.this);
        // Only the panels change here; onResume still sends its request after this.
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

        // Type 0 gets a coloured bar with white text and no bottom line. Its back label follows
        // from: 0 gives the first-page tab, 1 the mine tab, anything else plain back. Its empty
        // message is built here rather than in updateTitleForType.
        if (recordType == 0) {
            actionBarLayout.setBackgroundColor(getResources().getColor(R.color.text_checked));
            backButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.back_white), null, null, null);
            backButton.setTextColor(getResources().getColor(R.color.white));
            if (from == 0) {
                backButton.setText(R.string.tab_first_page);
            } else if (from == 1) {
                backButton.setText(R.string.tab_mine);
            } else {
                backButton.setText(R.string.back);
            }
            titleView.setTextColor(getResources().getColor(R.color.white));
            titleView.setText(R.string.transactionrecord);
            emptyBillText = String.format(getString(R.string.empty_bill_str), getString(R.string.transactionrecord));
            actionButton.setTextColor(getResources().getColor(R.color.white));
            bottomLine.setVisibility(View.GONE);
        } else {
            actionBarLayout.setBackgroundColor(getResources().getColor(R.color.white));
            backButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.back_red), null, null, null);
            backButton.setTextColor(getResources().getColor(R.color.red));
            backButton.setText(R.string.back);
            titleView.setTextColor(getResources().getColor(R.color.black));

            updateTitleForType(recordType);
            actionButton.setTextColor(getResources().getColor(R.color.red));
            bottomLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets both the bar title and the message shown when the list is empty. For example, type 6
     * formats empty_bill_str with the commission record string. Types with no branch here, such as
     * 4, leave the previous title and message in place.
     */
    private void updateTitleForType(int type) {
        if (type == 0) {
            titleView.setText(R.string.transactionrecord);
            emptyBillText = String.format(getString(R.string.empty_bill_str), getString(R.string.transactionrecord));
        } else if (type == 1) {
            titleView.setText(R.string.charge_record);
            emptyBillText = String.format(getString(R.string.empty_bill_str), getString(R.string.charge_record));
        } else if (type == 2) {
            // title comes from the launch extra. When it is missing or empty the title view keeps
            // its text, but the empty message is still built from it.
            if (!android.text.TextUtils.isEmpty(title)) {
                titleView.setText(title + "记录");
            }
            emptyBillText = String.format(getString(R.string.empty_bill_str), title + "记录");
        } else if (type == 3) {
            titleView.setText(R.string.payment_record);
            emptyBillText = String.format(getString(R.string.empty_bill_str), getString(R.string.payment_record));
        } else if (type == 5) {
            titleView.setText(R.string.record);
            emptyBillText = String.format(getString(R.string.empty_bill_str), getString(R.string.record));
        } else if (type == 6) {
            titleView.setText(R.string.commission_record);
            emptyBillText = String.format(getString(R.string.empty_bill_str), getString(R.string.commission_record));
        } else if (type == 7) {
            titleView.setText(R.string.shopping_record);
            emptyBillText = String.format(getString(R.string.empty_bill_str), getString(R.string.shopping_record));
        } else if (type == 8) {
            titleView.setText(R.string.refund_record);
            emptyBillText = String.format(getString(R.string.empty_bill_str), getString(R.string.refund_record));
        } else if (type == 9) {
            titleView.setText(R.string.resale_record);
            emptyBillText = String.format(getString(R.string.empty_bill_str), getString(R.string.resale_record));
        }
    }

    /**
     * Both listeners wait 2 seconds on a background thread, call loadBillList, then close the
     * header or footer in onPostExecute. Closing it depends only on loadBillList returning, not on
     * when the response callback runs.
     */
    public void initListView() {
        noBillText = (TextView) findViewById(R.id.no_bill);
        emptyLinearLayout = (LinearLayout) findViewById(R.id.empty_linear);
        refreshListView = (RefreshLoadListView) findViewById(R.id.refresh_list);
        refreshListView.setOnItemClickListener(this);

        refreshListView.setOnRefreshListener(new RefreshLoadListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                DebugLog.info(logTag, "onRefresh();");
                // Resetting to page 1 makes the response callback clear billList before adding
                // rows, so a refresh replaces the list.
                pageNum = 1;
                if (isNetworkConnected(MyBillActivity.this)) {
                    new AsyncTask<Void, Void, Void>() {

                        @Override
                        protected Void doInBackground(Void... params) {
                            SystemClock.sleep(2000);
                            // The amount bounds go out only while searching; otherwise both are
                            // -1.
                            loadBillList(isSearching, startTime, endTime, recordType, isSearching ? minMoney : -1, isSearching ? maxMoney : -1, status, pageNum);
                            DebugLog.info(logTag, "recordType = " + recordType);
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void aVoid) {
                            refreshListView.onRefreshComplete();
                        }
                    }.execute();
                } else {
                    // When offline nothing is requested, so the header is closed at once instead
                    // of staying in the refreshing state.
                    Toast.makeText(getApplicationContext(), "当前没有可用网络！", Toast.LENGTH_LONG).show();
                    noNetworkLayout.setVisibility(View.VISIBLE);
                    networkLayout.setVisibility(View.GONE);
                    refreshListView.onRefreshComplete();
                }
            }
        });
        refreshListView.setOnLoadListener(new RefreshLoadListView.OnLoadListener() {
            @Override
            public void onLoad() {
                DebugLog.info(logTag, "onLoad();");
                // The page number is advanced before the request. If the request fails, onError
                // steps it back: a failed page 3 leaves pageNum at 2, so the next load-more asks
                // for page 3 again.
                pageNum++;
                new AsyncTask<Void, Void, Void>() {

                    @Override
                    protected Void doInBackground(Void... params) {
                        SystemClock.sleep(2000);
                        DebugLog.info(logTag, "recordType = " + recordType);
                        loadBillList(isSearching, startTime, endTime, recordType, isSearching ? minMoney : -1, isSearching ? maxMoney : -1, status, pageNum);
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        refreshListView.onLoadComplete();
                    }
                }.execute();
            }
        });
    }

    /**
     * Applies the filters returned by the search screen and reloads page 1 with them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        DebugLog.debug(logTag, "onActivityResult(); resultCode = " + resultCode + "; data is " + data);
        if (requestCode == searchRequestCode && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            DialogUtils.showDialog(loadingDialog);
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            DebugLog.info(logTag, "startTime is " + startTime + "; endTime is " + endTime);

            // The title is updated for the chosen type before recordType changes, and the type
            // defaults to 0 if the reply lacks it.
            int selectType = data.getIntExtra("type", 0);
            updateTitleForType(selectType);

            // Later refreshes, load-more and the next search screen all use the newly chosen type.
            recordType = selectType;

            String minMoneyStr = data.getStringExtra("minMoney");
            // An empty string means no lower bound (-1); otherwise the text is read as a whole
            // number, so "50" becomes 50.
            minMoney = minMoneyStr.isEmpty() ? -1 : Integer.valueOf(minMoneyStr);

            String maxMoneyStr = data.getStringExtra("maxMoney");
            maxMoney = maxMoneyStr.isEmpty() ? -1 : Integer.valueOf(maxMoneyStr);

            status = data.getIntExtra("status", -1);

            // Both fields are set before the load. The callback then replaces the list and, if it
            // is empty, shows the no-match search message instead of the plain empty text.
            pageNum = 1;
            isSearching = true;
            loadBillList(isSearching, startTime, endTime, selectType, minMoney, maxMoney, status, pageNum);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The start is the date from DateUtils at 00:00:00 and the end is today at 23:59:59, both in
     * the "yyyy-MM-dd HH:mm:ss" form the server receives. A new adapter is created and attached on
     * every call, including retries.
     */
    private void initDateRange() {
        startTime = DateUtils.formatDateSixDaysAgo("yyyy-MM-dd") + " 00:00:00";
        endTime = DateUtils.formatCurrentDate("yyyy-MM-dd") + " 23:59:59";

        billAdapter = new BillListAdapter(this);
        refreshListView.setAdapter(billAdapter);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.no_network_btn:
                // The dialog is shown while connectivity is checked and is dismissed on both
                // branches.
                DialogUtils.showDialog(loadingDialog);
                if (isNetworkConnected(MyBillActivity.this)) {
                    DialogUtils.dismissDialog(loadingDialog);
                    networkLayout.setVisibility(View.VISIBLE);
                    noNetworkLayout.setVisibility(View.GONE);

                    // Rebuilds the views, list listeners and adapter, and resets the date range to
                    // the default week, then requests the first page.
                    setTranslucentStatusBar();

                    initViews();
                    initListView();

                    initDateRange();
                    pageNum = 1;
                    // Page 1 is reloaded with the current search state; amount bounds are sent
                    // only if a search is active.
                    loadBillList(isSearching, startTime, endTime, recordType, isSearching ? minMoney : -1, isSearching ? maxMoney : -1, status, pageNum);
                } else {
                    Toast.makeText(getApplicationContext(), "当前没有可用网络！", Toast.LENGTH_LONG).show();
                    DialogUtils.dismissDialog(loadingDialog);
                    noNetworkLayout.setVisibility(View.VISIBLE);
                    networkLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.back_button:
                // Only transaction records opened from the first page (0) or the mine tab (1)
                // start FirstPageActivity, with isMineExtra choosing the tab. Every other case
                // just finishes this screen.
                if (recordType == 0) {
                    if (from == 0) {
                        intent = new Intent(this, FirstPageActivity.class);
                        intent.putExtra(FirstPageActivity.isMineExtra, false);
                        startActivity(intent);
                    } else if (from == 1) {
                        intent = new Intent(this, FirstPageActivity.class);
                        intent.putExtra(FirstPageActivity.isMineExtra, true);
                        startActivity(intent);
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            case R.id.action_button:
                DebugLog.info(logTag, "recordType = " + recordType);
                // Passes the current filters so the condition screen can prefill them; "deposit"
                // carries the launch title.
                intent = new Intent(this, SearchConditonActivity.class);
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
    }

    /**
     * Positions run one ahead of billList, so position i shows billList.get(i - 1). The last
     * position, count - 1, is ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (i != adapterView.getCount() - 1) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(this.intent);
            BankTransBean.DataBean billBean = billList.get(i - 1);
            DebugLog.info(logTag, "id is " + billBean.get_id());

            // The row's operation type chooses the detail screen. Types 2 and 6 both go to the
            // to-bank screen with different detail types. Types 5, 8 and 9 go to the card-to-card
            // screen with different tags. Type 4 opens nothing.
            int opType = billBean.getOPType();
            DebugLog.info(logTag, "opType = " + opType);
            if (opType == 1) {
                bundle.putSerializable("billBean", billBean);
                // intent is a copy of this screen's own launching intent, so every detail screen
                // also receives the extras this screen was opened with. Extras put on it apply to
                // this click only.
                intent.setClass(this, BillDetailsChargeActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (opType == 2) {
                bundle.putSerializable("billBean", billBean);
                intent.setClass(this, BillDetailsToBankActivity.class);
                intent.putExtra("complete", true);
                intent.putExtra(BillDetailsToBankActivity.TYPE_DETAIL, BillDetailsToBankActivity.TYPE_WITHDRAW);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (opType == 3) {
                // The electric payment screen receives the record under "data", while the other
                // screens receive it under "billBean".
                bundle.putSerializable("data", billBean);
                intent.setClass(this, BillDetailsElectricActivity.class);
                intent.putExtra("complete", true);
                intent.putExtra(BillDetailsElectricActivity.RECORD_TYPE_KEY, BillDetailsElectricActivity.RECORD_TYPE_PAYMENT);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (opType == 4) {

            } else if (opType == 5) {
                bundle.putSerializable("billBean", billBean);
                intent.setClass(this, BillDetailsCardToCardActivity.class);
                intent.putExtra("complete", true);
                intent.putExtra(BillDetailsCardToCardActivity.detailTag, BillDetailsCardToCardActivity.cardToCardTag);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (opType == 6) {
                bundle.putSerializable("billBean", billBean);
                intent.setClass(this, BillDetailsToBankActivity.class);
                intent.putExtra("complete", true);
                intent.putExtra(BillDetailsToBankActivity.TYPE_DETAIL, BillDetailsToBankActivity.TYPE_COMMISSION);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (opType == 7) {
                // Type 7 passes only the record id and detailType 1, with no serialized record.
                intent.setClass(this, BillDetailsChargeActivity.class);
                intent.putExtra("detailType", 1);
                intent.putExtra("billId", billBean.get_id());
                startActivity(intent);
            } else if (opType == 8) {
                bundle.putSerializable("billBean", billBean);
                intent.setClass(this, BillDetailsCardToCardActivity.class);
                intent.putExtra("complete", true);
                intent.putExtra(BillDetailsCardToCardActivity.detailTag, BillDetailsCardToCardActivity.refundTag);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (opType == 9) {
                bundle.putSerializable("billBean", billBean);
                intent.setClass(this, BillDetailsCardToCardActivity.class);
                intent.putExtra("complete", true);
                intent.putExtra(BillDetailsCardToCardActivity.detailTag, BillDetailsCardToCardActivity.resaleTag);
                intent.putExtras(bundle);
                startActivity(intent);
            }

        }
    }

    /**
     * The parameters take the place of the same-named fields for the request body. The callback
     * reads the fields recordType and accountType for filtering, plus this final pageNum. That is
     * why onActivityResult assigns recordType before calling this.
     */
    private void loadBillList(final boolean search, String startTime, String endTime, int type, int minMoney, int maxMoney, int status, final int pageNum) {
        DebugLog.debug(logTag, "search is " + search + ";startTime is " + startTime + "; endTime is " + endTime);
        DebugLog.debug(logTag, "getBankAcountLogList(); type = " + type + "; minMoney = " + minMoney + "; maxMoney = " + maxMoney + ";status = " + status + "; pageNum = " + pageNum);

        // The request body sends the filters as given, with -1 for any amount bound or status that
        // is not set. AccountMsg is always an empty string.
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

        // The tag lets OkGo cancel this request by name. The headers carry the platform, the app
        // version and the stored login token, which is an empty string if none is saved.
        OkGo.post(ApiUrls.bankAccountLogListUrl)
                .tag("GetBankAcountLogList")
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(logTag, "s is " + s);

                        // Gson maps the response body onto BankTransBean, which carries a result
                        // code, a message, a total and the rows.
                        BankTransBean bankTransBean = new Gson().fromJson(s, BankTransBean.class);
                        int code = bankTransBean.getCode();
                        String msg = bankTransBean.getMsg();

                        // The total is only logged; the end of the list is decided by row count.
                        int totalCount = bankTransBean.getTotal();
                        DebugLog.info(logTag, "totalCount = " + totalCount);
                        if (code == 0) {
                            DebugLog.info(logTag, "list.size() = " + bankTransBean.getRows().size());
                            DebugLog.info(logTag, "everyPageCount = " + pageSize);
                            // A short page means there is nothing more to fetch. For example, 7
                            // rows against pageSize 10 stops loading and shows the end view; 10
                            // rows passes the size on so load-more stays available.
                            if (bankTransBean.getRows().size() < pageSize) {
                                refreshListView.onLoadComplete();/*不够一页了加载完成*/
                                refreshListView.showLoadCompleteView();
                            } else {
                                refreshListView.setResultSize(bankTransBean.getRows().size());
                            }

                            // Page 1 (resume, refresh, retry or search) replaces the list; any
                            // later page is appended.
                            if (billList == null || pageNum == 1) {
                                billList.clear();
                            }

                            // Filtering happens after paging on the server, so a payment page can
                            // add anywhere from 0 to 10 rows.
                            if (recordType == 3 && accountType != 0) {
                                for (BankTransBean.DataBean item : bankTransBean.getRows()) {
                                    if (item.getPowerAccountLog().getAccountType() == accountType) {
                                        billList.add(item);
                                    }
                                }
                            } else {
                                billList.addAll(bankTransBean.getRows());
                            }
                            billAdapter.setBills(billList);
                            billAdapter.notifyDataSetChanged();
                            // An empty result hides the list. If a search is active it shows the
                            // no-match text, otherwise the type's empty message.
                            if (billList.size() == 0) {
                                noBillText.setVisibility(View.VISIBLE);
                                emptyLinearLayout.setVisibility(View.VISIBLE);
                                if (search) {
                                    noBillText.setText("没有符合条件的查询结果\n" + "请重新查询");
                                } else {
                                    noBillText.setText(emptyBillText);
                                }
                                refreshListView.setVisibility(View.GONE);
                            } else {
                                noBillText.setVisibility(View.GONE);
                                emptyLinearLayout.setVisibility(View.GONE);
                                refreshListView.setVisibility(View.VISIBLE);
                                // The adapter is attached again on every non-empty response, after
                                // being filled with the current list.
                                refreshListView.setAdapter(billAdapter);
                            }
                            // After an appended page the list jumps to three rows before the new
                            // end. For example, 20 rows selects position 17, so the user lands
                            // near where the earlier rows stopped.
                            if (pageNum > 1) {
                                refreshListView.setSelection(billList.size() - 3);
                            }
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            if (isActivityOnTop(appContext, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            Toast.makeText(MyBillActivity.this, msg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(MyBillActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(MyBillActivity.this, msg, Toast.LENGTH_LONG).show();
                        }
                        DialogUtils.dismissDialog(loadingDialog);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The page is rolled back only if the field still matches the failed page.
                        // If a refresh has reset the field to 1 in the meantime, a late failure of
                        // page 4 leaves it alone.
                        if (pageNum > 1 && MyBillActivity.this.pageNum == pageNum) {
                            MyBillActivity.this.pageNum = pageNum - 1;
                        }
                        Toast.makeText(getApplicationContext(), getString(R.string.check_internet_tips), Toast.LENGTH_LONG).show();
                        DialogUtils.dismissDialog(loadingDialog);
                    }
                });
    }

}
