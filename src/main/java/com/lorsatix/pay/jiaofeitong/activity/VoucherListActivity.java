/*
 * Shows the user's coupons for one status at a time and reloads them on each tab change. selectTab
 * records the chosen status, colours the three tabs and calls loadCoupons, which posts the query
 * with the stored token. The reply handler fills the shared vouchers list and gives it to the
 * adapter, or sends the user to login on session codes. The status field is shared between the
 * tabs and the callbacks, so a late reply for a tab already left is ignored. onDestroy cancels any
 * request still tagged GetAllCouponList.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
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
import com.lorsatix.pay.jiaofeitong.adapter.VoucherListAdapter;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.GetCouponListBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的优惠券: the user's coupons from Pay/GetAllCouponList in three tabs, usable (status 1), used
 * (2) and expired (3). The exchange entry opens ExchangeVoucherActivity, which comes back here
 * with a fresh list after a successful exchange.
 */
public class VoucherListActivity extends BaseActivity implements View.OnClickListener {
    private String tag = "VoucherListActivity";
    private Context context;
    private TextView usableTab, usedTab, expiredTab;
    private ListView voucherLv;
    private TextView emptyTv;
    private VoucherListAdapter adapter;
    /**
     * Reused across loads: each successful reply clears and refills this same list, which is then
     * passed to the adapter.
     */
    private List<GetCouponListBean.RowsBean> vouchers = new ArrayList<>();
    /**
     * Created once in onCreate and shown for every load; both callbacks dismiss it, whichever tab
     * the reply belongs to.
     */
    private Dialog loadingDialog;
    /**
     * The tab last selected; each request callback compares its own status with it.
     */
    private int status = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_list);
        MyApplication.getInstance().addActivity(this);
        context = this;
        initStatusBar2();

        RadioButton back = (RadioButton) findViewById(R.id.back);
        back.setOnClickListener(this);
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("我的优惠券");
        findViewById(R.id.exchange_tv).setOnClickListener(this);
        usableTab = (TextView) findViewById(R.id.usable_tab);
        usableTab.setOnClickListener(this);
        usedTab = (TextView) findViewById(R.id.used_tab);
        usedTab.setOnClickListener(this);
        expiredTab = (TextView) findViewById(R.id.expired_tab);
        expiredTab.setOnClickListener(this);
        voucherLv = (ListView) findViewById(R.id.voucher_list_lv);
        emptyTv = (TextView) findViewById(R.id.voucher_list_empty);
        adapter = new VoucherListAdapter(this);
        voucherLv.setAdapter(adapter);

        loadingDialog = DialogUtils.createLoadingDialog(context, getString(R.string.loading));
        // Opens on the usable tab, which also sends the first request.
        selectTab(1);
    }

    private void selectTab(int newStatus) {
        status = newStatus;
        usableTab.setTextColor(status == 1 ? Color.RED : Color.GRAY);
        usedTab.setTextColor(status == 2 ? Color.RED : Color.GRAY);
        expiredTab.setTextColor(status == 3 ? Color.RED : Color.GRAY);
        loadCoupons(status);
    }

    /**
     * Same request as the performance screen's coupon count, for one status and with room for the
     * whole list.
     */
    private void loadCoupons(final int couponStatus) {
        DialogUtils.showDialog(loadingDialog);
        // End of today, so coupons up to the current day fall within the range.
        String endTimeStr = DateUtils.formatCurrentDate("yyyy-MM-dd") + " 23:59:59";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Status", couponStatus);
            jsonObject.put("PageNum", 1);
            // Only page 1 is requested and no later page is ever asked for, so a tab lists at most
            // the 100 rows of that page.
            jsonObject.put("PageSize", 100);
            jsonObject.put("OrderByType", 1);
            // Both times go out as plain digits: removing '-', ':' and ' ' turns "yyyy-MM-dd
            // HH:mm:ss" into yyyyMMddHHmmss, 14 characters.
            jsonObject.put("StarTime", "2017-01-01 00:00:00".replace("-", "").replace(":", "").replace(" ", ""));
            jsonObject.put("EndTime", endTimeStr.replace("-", "").replace(":", "").replace(" ", ""));
            jsonObject.put("StartID", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Tagged so onDestroy can cancel it; the token header carries the stored session token, or
        // an empty string if none is stored.
        OkGo.<String>post(ApiUrls.allCouponListUrl).tag("GetAllCouponList")
                .headers("token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(tag, "s is " + s);
                        // Dismissed before the tab check, so a reply that is dropped still closes
                        // the loading dialog.
                        DialogUtils.dismissDialog(loadingDialog);
                        // A reply for a tab the user has already left is dropped.
                        if (couponStatus != status) {
                            return;
                        }
                        GetCouponListBean couponListBean = new Gson().fromJson(s, GetCouponListBean.class);
                        int code = couponListBean.getCode();
                        String msg = couponListBean.getMsg();
                        if (code == 0) {
                            vouchers.clear();
                            // A null rows field leaves the list empty, so the empty text shows
                            // instead of the list.
                            if (couponListBean.getRows() != null) {
                                vouchers.addAll(couponListBean.getRows());
                            }
                            emptyTv.setVisibility(vouchers.size() == 0 ? View.VISIBLE : View.GONE);
                            voucherLv.setVisibility(vouchers.size() == 0 ? View.GONE : View.VISIBLE);
                            // The status must be set before the list so the rows get its style.
                            adapter.setVoucherStatus(couponStatus);
                            adapter.setVouchers(vouchers);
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

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        DialogUtils.dismissDialog(loadingDialog);
                        // An error for a tab the user has left is shown to no one, just as a late
                        // success is dropped.
                        if (couponStatus != status) {
                            return;
                        }
                        Toast.makeText(context, "加载失败，请稍后重试", Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.exchange_tv:
                // ExchangeVoucherActivity opens a new list after an exchange, so this one closes.
                startActivity(new Intent(this, ExchangeVoucherActivity.class));
                finish();
                break;
            case R.id.usable_tab:
                selectTab(1);
                break;
            case R.id.used_tab:
                selectTab(2);
                break;
            case R.id.expired_tab:
                selectTab(3);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any coupon request still running once the screen is gone.
        OkGo.getInstance().cancelTag("GetAllCouponList");
    }
}
