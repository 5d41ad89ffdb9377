/*
 * Shows the user's fee rates in a pull-to-refresh list filled from a server request. onCreate
 * binds the views, then sets up the title bar and the refresh layout. initRefresh attaches the
 * adapter, shows a loading dialog and fires the first request. requestRateList posts a JSON body
 * with the stored token as a header. On reply it feeds rows to the adapter, sends the user to
 * LoginActivity for certain error codes, or shows the server message. Both the success and error
 * paths end the refresh animation and dismiss the shared loadingDialog.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.adapter.MyRateListAdapter;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.JFTFeeRate;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的费率
 */

public class MyRateActivity extends BaseActivity {

    @BindView(R.id.back)
    RadioButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.bottom_line)
    ImageView bottomLine;
    @BindView(R.id.rate_lv)
    ListView rateLv;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private MyRateListAdapter adapter;
    private Context context;
    private String TAG = "MyRateActivity";
    /**
     * Starts true so that the first load, which runs in onCreate before onResume, shows the
     * loading dialog.
     */
    private boolean resumed = true;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_rate);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        context = this;
        initRefreshLayout();
        setTranslucentStatusBar();
        initTitleBar();
        initRefresh();

    }

    /**
     * Returns a plain Dialog for every id.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        return new Dialog(this);
    }

    private void initTitleBar() {
        titleBar.setBackgroundColor(context.getResources().getColor(R.color.red));
        back.setTextColor(context.getResources().getColor(R.color.white));
        back.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.back_white), null, null, null);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setText(getString(R.string.rate));
        title.setTextColor(context.getResources().getColor(R.color.white));
    }

    private void initRefresh() {
        smartRefresh.setEnableRefresh(true);
        // Only pull-down refresh is enabled; load-more is turned off.
        smartRefresh.setEnableLoadmore(false);
        smartRefresh.resetNoMoreData();
        smartRefresh.setEnableAutoLoadmore(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                AsyncTask<Void, Long, Void> loadTask = new AsyncTask<Void, Long, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        requestRateList();
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void result) {
                        // Dismisses the loading dialog once the background task returns, if the
                        // dialog is still showing.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogUtils.dismissDialog(loadingDialog);
                            }
                        });
                    }
                };
                loadTask.execute();
            }
        });
        // The adapter is set before the first request so that onSuccess has a target for setRates.
        adapter = new MyRateListAdapter(this);
        rateLv.setAdapter(adapter);
        if (isActivityResumed()) {
            loadingDialog = DialogUtils.showLoadingDialog(context, getString(R.string.loading));
        }
        requestRateList();

    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    public boolean isActivityResumed() {
        return resumed;
    }

    private void requestRateList() {
        JSONObject jsonObject = new JSONObject();
        try {
            // FeeType 0 is the only value this screen sends.
            jsonObject.put("FeeType",0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.post(ApiUrls.jftFeeRateUrl)
                .tag("GetJFTFeeRate")
                .headers("token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Stops the pull-to-refresh animation first, whatever the reply code.
                        smartRefresh.finishRefresh();
                        DebugLog.info(TAG, "s is " + s);
                        JFTFeeRate rate = new Gson().fromJson(s, JFTFeeRate.class);
                        int code = rate.getCode();
                        String msg = rate.getMsg();
                        if (code == 0) {
                            // A null or empty row list dismisses the dialog and returns, leaving
                            // the adapter's current rows in place.
                            if (rate.getRows() == null || rate.getRows().size() == 0) {
                                DialogUtils.dismissDialog(loadingDialog);
                                DebugLog.info(TAG,"费率数据为空！！");
                                return;
                            }
                            adapter.setRates(rate.getRows());
                        }else if (code == 9001 || code == 9002 || code == 9004) {
                            // If LoginActivity is already on top, the handler returns early, so
                            // repeated replies do not stack login screens or toasts.
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(context, LoginActivity.class);
                            // NEW_TASK together with CLEAR_TASK removes this activity and every
                            // other activity in the task, so pressing back on the login screen
                            // does not return here.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }
                        // Reached for a non-empty list, for the login redirect and for other error
                        // codes, so the dialog closes on all of those paths.
                        DialogUtils.dismissDialog(loadingDialog);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed call also ends the refresh and closes the dialog, so the screen
                        // is not left blocked.
                        smartRefresh.finishRefresh();
                        DialogUtils.dismissDialog(loadingDialog);
                    }

                });
    }


}
