/*
 * Shows today's and tomorrow's fee rate, maximum fee and service fee, first from values cached in
 * preferences and then from the fee-rate endpoint. onCreate binds the views, fills all six from
 * the cache through showCachedRates, and builds a pull-to-refresh whose handler pauses two seconds
 * on a background thread and then calls fetchRates twice. Each successful response overwrites the
 * shown values and the cache, so the next launch starts from the latest figures. Failures either
 * show the server message or, for three codes, send the user to LoginActivity. The "from" extra
 * picks both the back button's label and where it goes.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.GetFeeRate;
import com.lorsatix.pay.jiaofeitong.view.SRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class RateActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.today_present_fee)
    TextView todayPresentFee;
    @BindView(R.id.today_rate)
    TextView todayRate;
    @BindView(R.id.today_max_value)
    TextView todayMaxValue;


    @BindView(R.id.tomorrow_present_fee)
    TextView tomorrowPresentFee;
    @BindView(R.id.tomorrow_rate)
    TextView tomorrowRate;
    @BindView(R.id.tomorrow_max_value)
    TextView tomorrowMaxValue;


    private LinearLayout rateLayout;
    private RadioButton backButton;
    private TextView titleText;
    private Intent intent;
    /**
     * Copied from the "from" extra; 0 and 1 select a FirstPageActivity tab, any other value,
     * including the -1 default when the extra is absent, just finishes this screen.
     */
    private int fromPage;

    private SRefreshLayout refreshLayout;
    private String tag = "RateActivity";
    private List<GetFeeRate.RowsBean> rateList = new ArrayList<GetFeeRate.RowsBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate);
        MyApplication.getInstance().addActivity(this);
        // Must follow setContentView so the ids exist, and precede showCachedRates, which writes
        // to the bound fields.
        ButterKnife.bind(this);
        intent = getIntent();
        fromPage = intent.getIntExtra("from", -1);
        setTranslucentStatusBar();
        initViews();
        showCachedRates();
        DebugLog.info(tag, "activityName is " + RateActivity.class.getSimpleName());
    }

    private void initViews() {
        rateLayout = (LinearLayout) findViewById(R.id.rate_action);
        rateLayout.setBackgroundColor(getResources().getColor(R.color.text_checked));

        backButton = (RadioButton) findViewById(R.id.back);
        backButton.setButtonDrawable(getResources().getDrawable(R.drawable.back_white));

        // The label matches where onClick will send the user: "from" 0 shows the first-page tab
        // name, 1 the mine tab name, anything else a plain back label.
        if (fromPage == 0) {
            backButton.setText(R.string.tab_first_page);
        } else if (fromPage == 1) {
            backButton.setText(R.string.tab_mine);
        } else {
            backButton.setText(R.string.back);
        }

        backButton.setTextColor(getResources().getColor(R.color.white));
        backButton.setOnClickListener(this);

        titleText = (TextView) findViewById(R.id.title);
        titleText.setText(R.string.rate);
        titleText.setTextColor(getResources().getColor(R.color.white));

        refreshLayout = (SRefreshLayout) findViewById(R.id.my_linear);
        refreshLayout.setOnClickListener(this);

        refreshLayout.setOnRefreshListener(new SRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // The two-second sleep and both fetchRates calls run off the main thread; only
                // stopRefresh runs back on it in onPostExecute.
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        SystemClock.sleep(2000);
                        for (int i = 0; i < 2; i++) {
                            fetchRates();
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void result) {
                        finishRefresh(result);
                    }

                    protected void finishRefresh(final Void result) {
                        // Tied to the background task finishing rather than to any onSuccess
                        // callback, so it does not depend on a response arriving.
                        refreshLayout.stopRefresh();
                    }
                }.execute();

            }
        });

        // Requests a refresh as soon as setup ends, so the cached values shown in onCreate are
        // meant to be replaced by fresh ones.
        refreshLayout.startRefresh();


    }


    @Override
    public void onClick(View v) {
        // Only the back button is handled; clicks from any other view that uses this listener fall
        // through the switch and do nothing.
        switch (v.getId()) {
            case R.id.back:
                // For example "from" 1 starts FirstPageActivity with isMineExtra true, "from" 0
                // with false, and -1 simply finishes this activity.
                if (fromPage == 0) {
                    Intent first = new Intent(this, FirstPageActivity.class);
                    first.putExtra(FirstPageActivity.isMineExtra, false);
                    startActivity(first);
                } else if (fromPage == 1) {
                    Intent mine = new Intent(this, FirstPageActivity.class);
                    mine.putExtra(FirstPageActivity.isMineExtra, true);
                    startActivity(mine);
                } else {
                    finish();
                }

                break;

        }
    }


    /**
     * Reads the six values that fetchRates saved on an earlier successful response and shows them
     * before any network reply.
     */
    private void showCachedRates() {


        // When nothing has been cached yet the rate is -1 and both fees are 0, so the max-fee line
        // is hidden and the service fee is formatted from 0.
        float todayRateVal = prefsHelper.getFloat(PreferenceStore.KEY_TODAY_FEE_RATE, -1);
        int todayMaxValueVal = prefsHelper.getInt(PreferenceStore.KEY_TODAY_MAX_FEE, 0);
        int todayPresentFeeVal = prefsHelper.getInt(PreferenceStore.KEY_TODAY_PRESENT_FEE, 0);
        String todayRateStr = MoneyUtils.numberToPercent2(todayRateVal);
        todayRate.setText(todayRateStr);

        // Unlike onSuccess, this path never sets the view back to VISIBLE; it relies on the
        // layout's initial visibility when the cached maximum is non-zero.
        if (todayMaxValueVal == 0) {
            todayMaxValue.setVisibility(View.GONE);
        } else {
            String todayMaxValueStr = String.format(getString(R.string.top_value), MoneyUtils.fenToYuan(todayMaxValueVal));
            todayMaxValue.setText(todayMaxValueStr);
        }

        String todayPresentFeeStr = String.format(getString(R.string.present_fee_str), MoneyUtils.fenToYuan(todayPresentFeeVal));

        todayPresentFee.setText(todayPresentFeeStr);

        // Same rules as today's values, read from the three tomorrow keys.
        float tomorrowRateVal = prefsHelper.getFloat(PreferenceStore.KEY_TOMORROW_FEE_RATE, -1);
        int tomorrowMaxValueVal = prefsHelper.getInt(PreferenceStore.KEY_TOMORROW_MAX_FEE, 0);
        int tomorrowPresentFeeVal = prefsHelper.getInt(PreferenceStore.KEY_TOMORROW_PRESENT_FEE, 0);
        String tomorrowRateStr = MoneyUtils.numberToPercent2(tomorrowRateVal);
        tomorrowRate.setText(tomorrowRateStr);

        if (tomorrowMaxValueVal == 0) {
            tomorrowMaxValue.setVisibility(View.GONE);
        } else {
            String tomorrowMaxValueStr = String.format(getString(R.string.top_value), MoneyUtils.fenToYuan(tomorrowMaxValueVal));
            tomorrowMaxValue.setText(tomorrowMaxValueStr);
        }

        String tomorrowPresentFeeStr = String.format(getString(R.string.present_fee_str), MoneyUtils.fenToYuan(tomorrowPresentFeeVal));

        tomorrowPresentFee.setText(tomorrowPresentFeeStr);


    }


    /**
     * 获取费率列表
     */
    public void fetchRates() {


        // Token falls back to an empty string when none is stored; RateType "-1" is sent on every
        // request.
        PostRequest feeRateRequest = OkGo.post(ApiUrls.feeRateUrl)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("RateType", "-1");

        feeRateRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                DebugLog.info(tag, "s is " + s);
                // The whole body goes through Gson into GetFeeRate; code 0 means success and msg
                // is what gets shown to the user otherwise.
                GetFeeRate getFeeRate = new Gson().fromJson(s, GetFeeRate.class);
                int code = getFeeRate.getCode();
                String msg = getFeeRate.getMsg();

                if (code == 0) {
                    List<GetFeeRate.RowsBean> rows = getFeeRate.getRows();

                    // No rows leaves both the views and the cache exactly as they were.
                    if (rows == null || rows.size() == 0) {
                        return;
                    }


                    // Row order decides the meaning: index 0 fills the today fields, index 1 the
                    // tomorrow fields.
                    GetFeeRate.RowsBean todayRateRowsBean = rows.get(0);


                    float rateTodaynumber = todayRateRowsBean.getFee().floatValue();
                    todayRate.setText(MoneyUtils.numberToPercent2(rateTodaynumber));
                    int maxValueToday = todayRateRowsBean.getMaxFee();
                    // A maximum of 0 hides the line; any other value shows it again, since an
                    // earlier response or the cache may have hidden it.
                    if (maxValueToday == 0) {
                        todayMaxValue.setVisibility(View.GONE);

                    } else {
                        todayMaxValue.setVisibility(View.VISIBLE);
                        todayMaxValue.setText(String.format(getString(R.string.top_value), MoneyUtils.fenToYuan(maxValueToday)));

                    }

                    int presentFeeToday = todayRateRowsBean.getServiceFee();
                    todayPresentFee.setText(String.format(getString(R.string.present_fee_str), MoneyUtils.fenToYuan(presentFeeToday)));

                    // The cache is written only after the views are set, with the same values, so
                    // showCachedRates on the next launch shows what was last on screen.
                    prefsHelper.putFloat(PreferenceStore.KEY_TODAY_FEE_RATE, todayRateRowsBean.getFee().floatValue());
                    prefsHelper.putInt(PreferenceStore.KEY_TODAY_MAX_FEE, todayRateRowsBean.getMaxFee());
                    prefsHelper.putInt(PreferenceStore.KEY_TODAY_PRESENT_FEE, todayRateRowsBean.getServiceFee());


                    //设置次日费率

                    if (rows.size() < 2) {
                        // With a single row the today values and cache are updated while tomorrow
                        // keeps its cached values, e.g. rows of size 1 stop here after the today
                        // writes.
                        return;
                    }

                    GetFeeRate.RowsBean tomorrowRateRowsBean = rows.get(1);
                    float ratetomorrownumber = tomorrowRateRowsBean.getFee().floatValue();
                    tomorrowRate.setText(MoneyUtils.numberToPercent2(ratetomorrownumber));
                    int maxValueTomorrow = tomorrowRateRowsBean.getMaxFee();
                    if (maxValueTomorrow == 0) {
                        tomorrowMaxValue.setVisibility(View.GONE);

                    } else {
                        tomorrowMaxValue.setVisibility(View.VISIBLE);
                        tomorrowMaxValue.setText(String.format(getString(R.string.top_value), MoneyUtils.fenToYuan(maxValueTomorrow)));

                    }

                    int presentFeeTomorrow = tomorrowRateRowsBean.getServiceFee();
                    tomorrowPresentFee.setText(String.format(getString(R.string.present_fee_str), MoneyUtils.fenToYuan(presentFeeTomorrow)));

                    prefsHelper.putFloat(PreferenceStore.KEY_TOMORROW_FEE_RATE, tomorrowRateRowsBean.getFee().floatValue());
                    prefsHelper.putInt(PreferenceStore.KEY_TOMORROW_MAX_FEE, tomorrowRateRowsBean.getMaxFee());
                    prefsHelper.putInt(PreferenceStore.KEY_TOMORROW_PRESENT_FEE, tomorrowRateRowsBean.getServiceFee());


                } else {

                    // Only these three codes lead to the login screen; every other non-zero code
                    // just shows msg.
                    if (code == 9001 || code == 9002 || code == 9004) {

                        // Skips both the toast and the launch when LoginActivity is already
                        // reported on top, so a second failed reply does not open login again.
                        if (!isActivityOnTop(appContext, LoginActivity.class.getSimpleName())) {
                            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            // NEW_TASK with CLEAR_TASK starts LoginActivity in a fresh task and
                            // clears the activities under it, including this one.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                    }


                }
            }
        });

    }


}
