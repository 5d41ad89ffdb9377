/*
 * Lists resale goods fetched from the server in a paged, pull-to-refresh list, filtered by a
 * numeric status and a start/end time window. The five tab buttons set status 0 to 4, and the
 * search screen returns a status and time window through onActivityResult; every path ends in
 * requestGoods, which posts the filter with the stored token and fills goodsList from the JSON
 * reply. status, pageNum, startTime and endTime are shared fields, so the last change to them
 * decides the next request. Row actions from the adapter call updateGoodsShelf, which reloads page
 * 1 on success; reply codes 9001, 9002 and 9004 open LoginActivity instead.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DateUtils;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.adapter.ResaleOrUndershelfListAdapter;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.GetMyResaleGoods;
import com.lorsatix.pay.jiaofeitong.bean.ResaleGoodsUpShelves;
import com.lorsatix.pay.jiaofeitong.view.RefreshLoadListView;
import com.lorsatix.pay.jiaofeitong.view.SingleChoiceDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the tabs and title-bar buttons, and as the adapter's listener
 * for relist and unshelve actions on each row.
 */
public class MyResaleActivity extends BaseActivity implements View.OnClickListener,
        ResaleOrUndershelfListAdapter.GoodsActionListener {

    @BindView(R.id.action_bar)
    LinearLayout actionBarLinear;

    @BindView(R.id.back_button)
    RadioButton backButton;
    @BindView(R.id.action_button)
    Button actionButton;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.bottom_line)
    ImageView bottomLine;

    @BindView(R.id.tab_linear)
    LinearLayout tabLinear;

    @BindView(R.id.all_btn)
    RadioButton allBtn;
    @BindView(R.id.sale_btn)
    RadioButton saleBtn;
    @BindView(R.id.wait_btn)
    RadioButton waitBtn;
    @BindView(R.id.saled_btn)
    RadioButton saledBtn;
    @BindView(R.id.down_btn)
    RadioButton downBtn;

    @BindView(R.id.resale_list)
    RefreshLoadListView resaleList;

    @BindView(R.id.resale_empty_linear)
    LinearLayout resaleEmptyLinear;

    /**
     * Holds this activity; dialogs, toasts and intents built inside the network callbacks use it.
     */
    private Context context;
    private String tag = "MyResaleActivity";
    /**
     * Shared by every request path; a path creates it if it is null and shows it again otherwise,
     * and the reply and error handlers dismiss it.
     */
    private Dialog loadingDialog;
    /**
     * Matched in onActivityResult to pick out the search screen's result.
     */
    private int searchRequestCode = 1001;
    /**
     * Sent as "Status". The tabs set all to 0, sale to 1, wait to 2, saled to 3 and down to 4.
     */
    private int status = 0;
    /**
     * Page numbers start at 1. Every filter change resets this to 1, and only load-more increments
     * it.
     */
    private int pageNum = 1;
    /**
     * Sent as PageSize and also used as the last-page test: a reply with fewer rows than this ends
     * load-more.
     */
    private int pageSize = 10;
    /**
     * Kept in the form yyyy-MM-dd HH:mm:ss; requestGoods strips the separators only in the copy it
     * sends.
     */
    private String startTime,endTime;
    private ResaleOrUndershelfListAdapter resaleAdapter;
    /**
     * Collects rows across pages. The same instance is cleared and refilled, never replaced,
     * because the adapter is handed this list.
     */
    private List<GetMyResaleGoods.RowsBean> goodsList = new ArrayList<>();
    /**
     * Filled once in onCreate from a string array; the index chosen in the reason dialog picks the
     * text sent as DownReason.
     */
    private List<String> downReasons = new ArrayList<>();

    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_resale);
        // ButterKnife.bind must follow setContentView so that the layout's views exist to be
        // found.
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        context = this;

        initStatusBar2();
        initTitleBar();
        initViews();
        // Created before onResume sends the first request, so the first refreshGoods finds a
        // dialog to show.
        loadingDialog = DialogUtils.createLoadingDialog(context, getString(R.string.loading));

        String[] downArrays = context.getResources().getStringArray(R.array.down_reason_array);
        for (String s : downArrays){
            downReasons.add(s);
        }

        gson = new Gson();
    }

    private void initTitleBar(){
        actionBarLinear.setBackgroundColor(getResources().getColor(R.color.white));

        backButton.setText("返回");
        backButton.setTextColor(getResources().getColor(R.color.red));
        backButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.back_red),
                null, null, null);
        backButton.setOnClickListener(this);

        barTitle.setText("我的转卖");
        barTitle.setTextColor(getResources().getColor(R.color.black));

        actionButton.setText("更多");
        actionButton.setTextColor(getResources().getColor(R.color.red));
        actionButton.setOnClickListener(this);
    }

    private void initViews(){
        // Default window: from 00:00:00 on the date DateUtils gives for six days ago through
        // 23:59:59 today. The back button restores the same window after a search.
        startTime = DateUtils.formatDateSixDaysAgo("yyyy-MM-dd") + " 00:00:00";
        endTime = DateUtils.formatCurrentDate("yyyy-MM-dd") + " 23:59:59";

        // Only the initial look; refreshGoods sets the check states from status on every filter
        // change.
        allBtn.setChecked(true);
        saleBtn.setChecked(false);
        waitBtn.setChecked(false);
        saledBtn.setChecked(false);
        downBtn.setChecked(false);

        allBtn.setOnClickListener(this);
        saleBtn.setOnClickListener(this);
        waitBtn.setOnClickListener(this);
        saledBtn.setOnClickListener(this);
        downBtn.setOnClickListener(this);

        resaleList = (RefreshLoadListView) findViewById(R.id.resale_list);

        resaleAdapter = new ResaleOrUndershelfListAdapter(this);
        resaleAdapter.setListener(this);
        resaleList.setAdapter(resaleAdapter);

        // Pull-to-refresh starts again at page 1 with the current status and time window.
        resaleList.setOnRefreshListener(new RefreshLoadListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;

                // Waits two seconds off the UI thread, calls requestGoods, and then clears the
                // refresh indicator in onPostExecute on the UI thread; clearing does not wait for
                // the reply handler.
                new AsyncTask<Void, Void, Void>(){

                    @Override
                    protected Void doInBackground(Void... params) {
                        SystemClock.sleep(2000);
                        requestGoods(status, pageNum, startTime, endTime);
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        finishRefresh(aVoid);
                    }

                    protected void finishRefresh(Void result){
                        resaleList.onRefreshComplete();
                    }
                }.execute();
            }
        });

        resaleList.setOnLoadListener(new RefreshLoadListView.OnLoadListener() {
            @Override
            public void onLoad() {
                // A request for page 2 or later appends to goodsList, so pages 1 and 2 of 10 rows
                // each leave 20 rows.
                ++pageNum;

                new AsyncTask<Void,Void,Void>(){
                    @Override
                    protected Void doInBackground(Void... params){
                        SystemClock.sleep(2000);
                        requestGoods(status, pageNum, startTime, endTime);
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid){
                        finishLoad(aVoid);
                    }

                    protected void finishLoad(Void result){
                        resaleList.onLoadComplete();
                    }
                }.execute();
            }
        });

        // Opens MySoldCommodityItemActivity for the tapped row, passing the row's resale goods id
        // as the "resaleGoodsID" extra.
        resaleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GetMyResaleGoods.RowsBean goods = (GetMyResaleGoods.RowsBean) parent.getItemAtPosition(position);
                goods.getGoodsOrderID();
                String resaleGoodsId = goods.getResaleGoodsID();

                Intent intent = new Intent();
                intent.putExtra("resaleGoodsID", resaleGoodsId);
                intent.setClass(MyResaleActivity.this, MySoldCommodityItemActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Each time the screen returns to the foreground, page 1 is reloaded for the current status
     * and time window.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageNum = 1;
        refreshGoods(status, pageNum);
        requestGoods(status, pageNum, startTime, endTime);
    }

    /**
     * Each tab sets status, goes back to page 1 and reloads. The back and action branches also
     * accept the bar_back and bar_action ids.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.all_btn:
                status = 0;
                pageNum = 1;
                refreshGoods(status, pageNum);
                break;
            case R.id.sale_btn:
                status = 1;
                pageNum = 1;
                refreshGoods(status, pageNum);
                break;
            case R.id.wait_btn:
                status = 2;
                pageNum = 1;
                refreshGoods(status, pageNum);
                break;
            case R.id.saled_btn:
                status = 3;
                pageNum = 1;
                refreshGoods(status, pageNum);
                break;
            case R.id.down_btn:
                status = 4;
                pageNum = 1;
                refreshGoods(status, pageNum);
                break;

            case R.id.back_button:
            case R.id.bar_back:
                // Visible tabs mean no search filter is in effect, so back leaves the screen.
                // Otherwise back shows the tabs again, restores status 0 and the default window,
                // and reloads page 1.
                if (tabLinear.getVisibility() == View.VISIBLE){
                    finish();
                } else {
                    tabLinear.setVisibility(View.VISIBLE);

                    status = 0;
                    startTime = DateUtils.formatDateSixDaysAgo("yyyy-MM-dd") + " 00:00:00";
                    endTime = DateUtils.formatCurrentDate("yyyy-MM-dd") + " 23:59:59";
                    if (loadingDialog == null){
                        loadingDialog = DialogUtils.createLoadingDialog(context, getString(R.string.loading));
                    } else {
                        DialogUtils.showDialog(loadingDialog);
                    }
                    pageNum = 1;
                    requestGoods(status, pageNum, startTime, endTime);
                }
                break;

            case R.id.action_button:
            case R.id.bar_action:
                // Passes the current filter to the search screen; its answer comes back in
                // onActivityResult under searchRequestCode.
                Intent intent = new Intent(this, ResaleGoodsSearchActivity.class);
                intent.putExtra("status", status);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                startActivityForResult(intent, searchRequestCode);
                break;
        }
    }

    /**
     * Sets the five tabs from status, hides both the list and the empty view, and clears the rows
     * before requesting. Rows from the old filter therefore never show while the new page loads;
     * the reply handler decides which view to show again.
     */
    private void refreshGoods(int status, int pageNum){
        allBtn.setChecked(status == 0);
        saleBtn.setChecked(status == 1);
        waitBtn.setChecked(status == 2);
        saledBtn.setChecked(status == 3);
        downBtn.setChecked(status == 4);

        if (loadingDialog == null){
            loadingDialog = DialogUtils.createLoadingDialog(context, getString(R.string.loading));
        } else {
            DialogUtils.showDialog(loadingDialog);
        }
        resaleEmptyLinear.setVisibility(View.GONE);
        resaleList.setVisibility(View.GONE);

        goodsList.clear();
        // Gives the adapter the now-empty shared list, which requestGoods refills in place.
        resaleAdapter.setGoodsList(goodsList);

        requestGoods(status, pageNum, startTime, endTime);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == searchRequestCode){
            // Only a RESULT_OK result with data applies; any other result leaves the current
            // filter unchanged.
            if (data != null && resultCode == RESULT_OK){
                // Hiding the tabs marks that a search filter is active; the back button checks
                // this visibility.
                tabLinear.setVisibility(View.GONE);

                // A missing extra falls back to status 0.
                status = data.getIntExtra("status",0 );
                startTime = data.getStringExtra("startTime");
                endTime = data.getStringExtra("endTime");

                DebugLog.info(tag, "status = " + status + "; startTimeStr is " + startTime + "; endTimeStr is " + endTime);

                if (loadingDialog == null){
                    loadingDialog = DialogUtils.createLoadingDialog(context, getString(R.string.loading));
                } else {
                    DialogUtils.showDialog(loadingDialog);
                }
                pageNum = 1;
                requestGoods(status, pageNum, startTime, endTime);
            }
        }
    }

    /**
     * Unshelving first asks for a reason through a dialog, while relisting calls the server at
     * once with shelf status 1 and an empty reason.
     */
    @Override
    public void undershelfGoods(String resaleGoodsId) {
        showDownReasonDialog(resaleGoodsId);
    }

    @Override
    public void relistGoods(String resaleGoodsId) {
        updateGoodsShelf(resaleGoodsId, 1, "");
    }

    /**
     * Choosing item id in the dialog sends shelf status 2, with downReasons.get(id) as the reason
     * text.
     */
    private void showDownReasonDialog(String resaleGoodsId){
        new SingleChoiceDialog.Builder(this)
                .setTitle("下架原因")
                .addList(downReasons)
                .setOnItemClickListener(new SingleChoiceDialog.OnItemClickListener() {
                    @Override
                    public void OnItemClick(String str, int id) {
                        updateGoodsShelf(resaleGoodsId, 2, downReasons.get(id));
                    }
                })
                .setCancelTextColor(R.color.red)
                .show();
    }

    /**
     * Posts the goods id, shelf status s (callers pass 1 to relist and 2 to unshelve) and the
     * reason as JSON, with the stored token in the "token" header. On code 0 it shows a toast
     * chosen by s and reloads page 1 with the current filter.
     */
    private void updateGoodsShelf(String resaleGoodsId, int s, String downReasonStr){
        DebugLog.debug(tag, "downGoodsOrUpShelvesFunction(); id is " + resaleGoodsId + "; s is " + downReasonStr);
        if (loadingDialog == null){
            loadingDialog = DialogUtils.createLoadingDialog(context, getString(R.string.loading));
        } else {
            DialogUtils.showDialog(loadingDialog);
        }

        JSONObject paramObject = new JSONObject();
        // A JSONException from put is only printed, so the request is still sent with whichever
        // keys were added.
        try {
            paramObject.put("ResaleGoodsId", resaleGoodsId);
            paramObject.put("Status", s);
            paramObject.put("DownReason", downReasonStr);
        } catch (JSONException e){
            e.printStackTrace();
        }

        OkGo.post(ApiUrls.resaleGoodsUpShelvesUrl)
                .tag("ResaleGoodsUpShelves")
                .headers("token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .upJson(paramObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        handleResponse(s,call,response);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        DialogUtils.dismissDialog(loadingDialog);
                    }

                    public void handleResponse(String result, Call call, Response response){
                        // The reply's code and msg decide the branch below.
                        ResaleGoodsUpShelves upResult = gson.fromJson(result, ResaleGoodsUpShelves.class);
                        int code = upResult.getCode();
                        String msg = upResult.getMsg();
                        String backStr = "";

                        // Code 0 means success. s == 1 picks the relist message and s == 2 the
                        // unshelve message.
                        if (code == 0){
                            if (s == 1){
                                backStr = "重新发布成功";
                            } else if (s == 2){
                                backStr = "下架成功";
                            }
                            Toast.makeText(context, backStr, Toast.LENGTH_LONG).show();
                            pageNum = 1;
                            requestGoods(status, pageNum, startTime, endTime);

                        } else if (code == 9001 || code == 9002 || code == 9004){
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())){//避免多次弹出提示
                                return;
                            }
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            // NEW_TASK with CLEAR_TASK starts login in a fresh task and removes
                            // this activity's stack.
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);

                        } else {
                            // Any other code shows the server's msg text.
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }

                        DialogUtils.dismissDialog(loadingDialog);
                    }
                });
    }

    /**
     * Builds the list query: status, page, pageSize, OrderByType 1, an empty StartID, and both
     * times with dashes, colons and spaces removed. For example, a 19-character yyyy-MM-dd
     * HH:mm:ss value becomes a 14-digit yyyyMMddHHmmss value. The reply handler uses the page
     * argument captured here, not the pageNum field, to choose between replacing and appending.
     */
    private void requestGoods(int status, int page, String startTime, String endTime){
        DebugLog.debug(tag, "getMyResaleGoods(); status = " + status + "; startTime is " + startTime + "; endTime is " + endTime);

        JSONObject paramObject = new JSONObject();
        try {
            paramObject.put("Status", status);
            paramObject.put("PageNum", page);
            paramObject.put("PageSize", pageSize);
            paramObject.put("OrderByType", 1);
            paramObject.put("StarTime", startTime.replace("-","").replace(":","").replace(" ",""));
            paramObject.put("EndTime", endTime.replace("-","").replace(":","").replace(" ",""));
            paramObject.put("StartID", "");
        } catch (JSONException e){
            e.printStackTrace();
        }

        OkGo.post(ApiUrls.myResaleGoodsUrl)
                .tag("GetMyResaleGoods")
                .headers("token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .upJson(paramObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        handleResponse(s,call,response);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On a network or HTTP failure, only the dialog is dismissed and a toast
                        // is shown; goodsList is left as it was.
                        super.onError(call, response, e);
                        DialogUtils.dismissDialog(loadingDialog);
                        Toast.makeText(context, "网络请求失败", Toast.LENGTH_LONG).show();
                    }

                    public void handleResponse(String result, Call call, Response response){
                        DebugLog.info(tag, "s is " + result);

                        GetMyResaleGoods getMyResaleGoods = gson.fromJson(result, GetMyResaleGoods.class);
                        int code = getMyResaleGoods.getCode();
                        String msg = getMyResaleGoods.getMsg();

                        if (code == 0){
                            List<GetMyResaleGoods.RowsBean> goods = getMyResaleGoods.getRows();
                            // With pageSize 10, a 7-row reply calls onLoadComplete and
                            // setResultSize(7); a full 10-row reply skips onLoadComplete here.
                            if (goods == null || goods.size() < pageSize){
                                resaleList.onLoadComplete();
                            }
                            resaleList.setResultSize(goods == null ? 0 : goods.size());
                            // Page 1 replaces the rows and later pages append. A null rows list
                            // also clears, so a load-more reply with no rows list empties
                            // goodsList.
                            if (goods == null || page == 1){
                                goodsList.clear();
                            }
                            if (goods != null){
                                goodsList.addAll(goods);
                            }
                            // The adapter is given the shared list again and then told to redraw.
                            resaleAdapter.setGoodsList(goodsList);

                            resaleAdapter.notifyDataSetChanged();

                            // Checks the accumulated rows, not this page. For example, an empty
                            // page 2 after a 10-row page 1 still shows the list.
                            if(goodsList.size() == 0){
                                resaleEmptyLinear.setVisibility(View.VISIBLE);
                                resaleList.setVisibility(View.GONE);
                            } else {
                                resaleEmptyLinear.setVisibility(View.GONE);
                                resaleList.setVisibility(View.VISIBLE);
                            }

                        } else if (code == 9001 || code == 9002 || code == 9004){
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())){//避免多次弹出提示
                                return;
                            }
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);

                        } else {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }

                        // Reached by each branch except the early return above, so the loading
                        // dialog closes after every handled reply.
                        DialogUtils.dismissDialog(loadingDialog);
                    }
                });
    }

}
