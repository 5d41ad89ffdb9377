/*
 * Shows the user's bill records as a paged list of ten rows per page, fetched by POST from the
 * bill list URL with the saved token. onCreate requests page 1, pull-to-refresh resets pageNum to
 * 1, and scrolling to the end increments pageNum; both listeners wait two seconds on an AsyncTask
 * worker before calling loadRecords. The response arrives in the OkGo callback, which replaces or
 * extends the records list and hands it to the adapter. records and pageNum are the state shared
 * by the listeners, the callback and item clicks.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.adapter.PaymentRecordAdapter;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.GetBillListBean;
import com.lorsatix.pay.jiaofeitong.view.RefreshLoadListView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Paged list of bill records. Pull-to-refresh reloads the first page, and scrolling to the end
 * loads the next page; the adapter is only updated from onSuccess.
 */
public class PaymentRecordActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{

    private RadioButton backButton;
    private PaymentRecordAdapter adapter;
    private RefreshLoadListView listView;
    private TextView noRecordText,titleText;
    private Dialog loadingDialog;
    private Intent intent;
    /**
     * Current page, starting at 1. onRefresh resets it and onLoad increments it before the request
     * is sent.
     */
    private Integer pageNum;
    private Integer pageSize;
    private Gson gson;
    /**
     * Accumulated rows for display. The same list instance is handed to the adapter, which lets
     * onItemClick index it by list position.
     */
    private List<GetBillListBean.RowsBean> records ;
    /**
     * Rows from the most recently parsed successful response; loadRecords returns this field.
     */
    private List<GetBillListBean.RowsBean> rows ;
    private boolean isRefreshing = false;
    private String tag= "PaymentRecordActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_record);
        MyApplication.getInstance().addActivity(this);
        intent = new Intent();
        pageNum = 1;
        pageSize = 10;
        gson = new Gson();
        initStatusBar2();
        initViews();
        // loadRecords returns before its request completes, so this first call assigns the
        // still-null rows. The callback then fills records because it finds records == null.
        records = loadRecords(pageNum, pageSize);
    }

    private void initViews(){
        noRecordText = (TextView) findViewById(R.id.no_payment_record);
        backButton = (RadioButton) findViewById(R.id.back);
        backButton.setOnClickListener(this);
        adapter = new PaymentRecordAdapter(this);
        listView = (RefreshLoadListView) findViewById(R.id.refresh_linear);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(new RefreshLoadListView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Reset before the worker runs, so a later onLoad continues from page 2.
                pageNum = 1;
                new AsyncTask<Void, Void, Void>() {

                    @Override
                    protected void onPostExecute(Void result) {
                        finishRefresh(result);
                    }

                    @Override
                    protected Void doInBackground(Void... params) {
                        return refreshInBackground(params);
                    }

                    protected Void refreshInBackground(Void... params) {
                        // The request itself is asynchronous, so this sleep alone keeps the
                        // refresh header visible for about two seconds. onRefreshComplete runs in
                        // onPostExecute whether or not the response has arrived.
                        SystemClock.sleep(2000);
                        loadRecords(1, pageSize);
                        return null;
                    }

                    protected void finishRefresh(Void result) {
                        listView.onRefreshComplete();
                    }

                }.execute();
            }
        });

        listView.setOnLoadListener(new RefreshLoadListView.OnLoadListener() {

            @Override
            public void onLoad() {
                // Incremented on the UI thread before the task starts, so the worker reads the new
                // page number.
                pageNum ++;
                new AsyncTask<Void, Void, Void>() {

                    @Override
                    protected void onPostExecute(Void result) {
                        finishLoad(result);
                    }

                    @Override
                    protected Void doInBackground(Void... params) {
                        return loadInBackground(params);
                    }

                    protected Void loadInBackground(Void... params) {
                        // As with refresh, the delay only holds the footer; onLoadComplete in
                        // onPostExecute does not wait for the response.
                        SystemClock.sleep(2000);
                        loadRecords(pageNum, pageSize);
                        return null;
                    }

                    protected void finishLoad(Void result) {
                        listView.onLoadComplete();
                    }

                }.execute();
            }
        });

        listView.setAdapter(adapter);
        titleText = (TextView) findViewById(R.id.title);
        titleText.setText(R.string.payment_record);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Posts one page request and returns at once with the current value of rows, which comes from
     * an earlier response and not this one. The headers carry the platform, the app version and
     * the saved token (an empty string when none is stored). page is final because the callback
     * uses it to choose between replacing and appending.
     */
    public List<GetBillListBean.RowsBean> loadRecords(final int page, int size){
        OkGo.post(ApiUrls.billListUrl)
                .tag(this)
                .headers("AppSource", "Android")
                .headers("Ver",getVersionName())
                .headers("Token",prefsHelper.getString(PreferenceStore.KEY_TOKEN,""))
                .params("PageNum",page)
                .params("PageSize",size)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Parsed in the callback. Code 0 is success, codes 9001, 9002 and 9004
                        // send the user to login, and any other code only shows msg.
                        GetBillListBean getBillListBean = gson.fromJson(s,GetBillListBean.class);
                        String msg = getBillListBean.getMsg();
                        int code = getBillListBean.getCode();
                        switch (code){
                            case 0:
                                rows = getBillListBean.getRows();
                                // An empty first page hides the list and shows the no-record
                                // text. The return below then skips the dialog dismiss at the end.
                                if(rows.size() == 0 && page == 1){
                                    noRecordText.setVisibility(View.VISIBLE);
                                    listView.setVisibility(View.GONE);
                                }
                                DebugLog.info("TAGSS",String.valueOf(rows));
                                // An empty page of any number ends here, leaving records and the
                                // adapter unchanged.
                                if(getBillListBean.getRows().size() == 0){
                                    return;
                                }
                                // A short page, e.g. 4 rows when pageSize is 10, tells the list
                                // there is no more to load and reports the count through
                                // setResultSize.
                                if(getBillListBean.getRows().size() < pageSize){
                                    listView.onLoadComplete();
                                    listView.setResultSize(getBillListBean.getRows().size());
                                }
                                // Page 1 replaces the list, as on refresh; later pages append. For
                                // example, 10 rows plus a 10-row page 2 response gives 20 entries.
                                if(records == null || page == 1){
                                    records = getBillListBean.getRows();
                                }else{
                                    records.addAll(getBillListBean.getRows());
                                }
                                // The adapter receives the same instance that onItemClick reads,
                                // so positions in both refer to the same rows.
                                adapter.setRecords(records);
                                adapter.notifyDataSetChanged();
                                break;
                            case 9001:
                            case 9002:
                            case 9004:
                                Toast.makeText(PaymentRecordActivity.this, msg, Toast.LENGTH_LONG).show();
                                // The new-task and clear-task flags drop the current activity
                                // stack, so Back after login does not return here.
                                Intent loginIntent = new Intent(PaymentRecordActivity.this,LoginActivity.class);
                                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(loginIntent);
                                break;
                            default:
                                Toast.makeText(PaymentRecordActivity.this, msg, Toast.LENGTH_LONG).show();
                                break;
                        }
                        DialogUtils.dismiss(loadingDialog);
                    }
                });

            return rows;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // position 0 is the list header
        GetBillListBean.RowsBean rowsBean = records.get(position - 1);
        // Only payType 1 opens a detail screen; rows of other types ignore the click.
        // BillDetailsElectricActivity receives the row as a serializable extra, complete=true and
        // the transfer record type.
        int ptye = rowsBean.getPayType();
        if(ptye ==1){
            bundle.putSerializable("rowsBean",rowsBean);
            intent.setClass(this, BillDetailsElectricActivity.class);
            intent.putExtra("complete",true);
            intent.putExtra(BillDetailsElectricActivity.RECORD_TYPE_KEY,BillDetailsElectricActivity.RECORD_TYPE_TRANSFER);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }


}
