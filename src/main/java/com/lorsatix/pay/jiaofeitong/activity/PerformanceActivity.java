/*
 * Shows the user's performance screen: member counts, level, commission amounts and a coupon
 * count, with links to detail screens and a withdraw action. onCreate fills fields from
 * preferences and renders them. The refresh listener then runs a background task that fires three
 * OkGo requests and redraws from preferences. The member-commission response is written to
 * preferences and to the fields before refreshViews runs; the minimum-withdraw response only sets
 * fields that onClick checks before opening the withdraw screen. All callbacks share gson30 and
 * the loading dialog, and three response codes send the user to LoginActivity on a cleared task.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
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
import com.lorsatix.pay.jiaofeitong.Utils.BitmapUtils;
import com.lorsatix.pay.jiaofeitong.Utils.DateUtils;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.GetCouponListBean;
import com.lorsatix.pay.jiaofeitong.bean.GetMemberCommission;
import com.lorsatix.pay.jiaofeitong.bean.GetMinMoneyOrNumber;
import com.lorsatix.pay.jiaofeitong.view.SRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绩效-主界面
 */
public class PerformanceActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Tag passed to every DebugLog call here, including the raw response bodies the callbacks log.
     */
    private String logTag = PerformanceActivity.class.getSimpleName();

    /**
     * Its header height doubles as the refresh-in-progress signal that onClick checks before
     * allowing withdrawal.
     */
    @BindView(R.id.performance_refresh)
    SRefreshLayout performanceRefresh;

    /**
     * initViews and refreshViews render only from these fields. loadPreferences fills them from
     * stored values and applyMemberCommission fills them from a fresh response, so any new
     * displayed value needs both.
     */
    private int memberNum; //所有VIP
    private String userLevel; //用户等级
    private int nextLevelNum; //下一等级还需要
    private String nextLevelMsg;
    private int todayMemberNum;
    private int weekMemberNum;
    private int monthMemberNum;
    private int commissionMoney;//余额，可提现的佣金
    private int commissionAllMoney; //历史总佣金
    private int todayCommissionMoney; //今日佣金
    private int weekCommissionMoney; //本周佣金
    private int monthCommissionMoney; //本月佣金
    /**
     * Shared by all three response callbacks to parse their bodies; onCreate assigns it before
     * calling fetchCouponList.
     */
    private Gson gson30;

    /**
     * Shown once in onCreate. Callbacks dismiss it only if it is still showing, so the first
     * response to reach that check closes it and later ones skip it.
     */
    private Dialog loadingDialog;

    @BindView(R.id.user_level_image)
    ImageView userLevelImage;

    @BindView(R.id.vip_count)
    TextView vipCount;
    @BindView(R.id.next_level_count)
    TextView nextLevelCount;
    @BindView(R.id.today_new_vip_count)
    TextView todayNewVipCount;
    @BindView(R.id.today_new_vip)
    LinearLayout todayNewVip;
    @BindView(R.id.week_new_vip_count)
    TextView weekNewVipCount;
    @BindView(R.id.week_new_vip)
    LinearLayout weekNewVip;
    @BindView(R.id.month_new_vip_count)
    TextView monthNewVipCount;
    @BindView(R.id.month_new_vip)
    LinearLayout monthNewVip;


    @BindView(R.id.commission_balan)
    TextView commissionBalan;
    @BindView(R.id.total_commission)
    TextView totalCommission;
    @BindView(R.id.take_commission_btn)
    Button takeCommissionBtn;
    @BindView(R.id.today_commission_count)
    TextView todayCommissionCount;
    @BindView(R.id.today_commission)
    LinearLayout todayCommission;
    @BindView(R.id.week_commission_count)
    TextView weekCommissionCount;
    @BindView(R.id.week_commission)
    LinearLayout weekCommission;
    @BindView(R.id.month_commission_count)
    TextView monthCommissionCount;
    @BindView(R.id.month_commission)
    LinearLayout monthCommission;

    /**
     * Set only by a successful fetchMinMoneyOrNumber response. Until then minMoney and
     * surplusNumber are 0 and minMoneyContent is null, so the withdraw check in onClick takes its
     * toast branch because surplusNumber is 0.
     */
    private int minMoney = 0;
    private int surplusNumber = 0;
    private String minMoneyContent;

    private Context context;
    /**
     * The launching intent, reused for every navigation in onClick. setClass and putExtra change
     * it in place, so extras from an earlier click are still on it when a later screen is opened.
     */
    private Intent intent;
    private RadioButton backButton;
    /**
     * Written by the coupon callback, which also sets the count text directly; refreshViews does
     * not draw it.
     */
    private int voucherTotal = 0;
    @BindView(R.id.voucher_linear)
    LinearLayout voucherLinear;
    @BindView(R.id.voucher_count_tv)
    TextView voucherCountTv;

    /**
     * Order matters here. ButterKnife.bind must come before initViews, which dereferences the
     * bound fields, and loadPreferences must also come before it so the first render shows stored
     * values rather than zeros.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performance);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);

        // Kept for the anonymous callbacks, which need a Context for toasts, resources and
        // intents.
        context = this;
        intent = getIntent();

        setTranslucentStatusBar();//通知栏透明
        initBackButton();

        loadPreferences();
        initViews();

        loadingDialog = DialogUtils.showLoadingDialog(PerformanceActivity.this, getString(R.string.loading));

        gson30 = new Gson();
        // The refresh listener calls this again on every refresh; this call serves the initial
        // display.
        fetchCouponList();
    }

    /**
     * The back control is looked up directly rather than through ButterKnife and cast to
     * RadioButton, so the layout's back view must be a RadioButton or the cast throws.
     */
    private void initBackButton() {
        backButton = (RadioButton) findViewById(R.id.back);
        backButton.setOnClickListener(this);
    }

    /**
     * Reads back only the values this screen shows; the pay and agent amounts stored by
     * fetchMemberCommission are not loaded. With nothing stored, the defaults give zero counts and
     * amounts and empty level and message strings.
     */
    private void loadPreferences() {
        memberNum = prefsHelper.getInt(PreferenceStore.KEY_MEMBER_NUM, 0);
        userLevel = prefsHelper.getString(PreferenceStore.KEY_USER_LEVEL, "");
        nextLevelNum = prefsHelper.getInt(PreferenceStore.KEY_NEXT_LEVEL_NUM, 0);
        nextLevelMsg = prefsHelper.getString(PreferenceStore.KEY_NEXT_LEVEL_MESSAGE, "");

        todayMemberNum = prefsHelper.getInt(PreferenceStore.KEY_TODAY_MEMBER_NUM, 0);
        weekMemberNum = prefsHelper.getInt(PreferenceStore.KEY_WEEK_MEMBER_NUM, 0);
        monthMemberNum = prefsHelper.getInt(PreferenceStore.KEY_MONTH_MEMBER_NUM, 0);

        commissionMoney = prefsHelper.getInt(PreferenceStore.KEY_COMMISSION_MONEY, 0);
        commissionAllMoney = prefsHelper.getInt(PreferenceStore.KEY_COMMISSION_ALL_MONEY, 0);
        todayCommissionMoney = prefsHelper.getInt(PreferenceStore.KEY_TODAY_COMMISSION_MONEY, 0);
        weekCommissionMoney = prefsHelper.getInt(PreferenceStore.KEY_WEEK_COMMISSION_MONEY, 0);
        monthCommissionMoney = prefsHelper.getInt(PreferenceStore.KEY_MONTH_COMMISSION_MONEY, 0);

        DebugLog.info(logTag, "memberNum = " + memberNum + "; userLevel is " + userLevel + "; nextLevelNum = " + nextLevelNum);
        DebugLog.info(logTag, "todayMemberNum = " + todayMemberNum + "; weekMemberNum = " + weekMemberNum + "; monthMemberNum = " + monthMemberNum);
        DebugLog.info(logTag, "commissionMoney = " + commissionMoney + "; commissionAllMoney = " + commissionAllMoney);
        DebugLog.info(logTag, "todayCommissionMoney = " + todayCommissionMoney + "; weekCommissionMoney = " + weekCommissionMoney + "; monthCommissionMoney = " + monthCommissionMoney);
    }

    /**
     * Registers listeners, fills every view from the fields and starts the first refresh.
     */
    private void initViews() {
        performanceRefresh.setOnClickListener(this);
        // On each refresh, a background task sleeps, issues the three requests, and then on the
        // main thread stops the refresh and redraws from preferences. OkGo's execute with a
        // callback queues the call and returns, so onPostExecute shows whatever
        // fetchMemberCommission has stored by then. That callback also calls refreshViews itself
        // when its response succeeds.
        performanceRefresh.setOnRefreshListener(new SRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        // Holds the task for 2000 ms on the worker thread, so stopRefresh in
                        // onPostExecute runs no sooner than 2 seconds after the refresh began.
                        SystemClock.sleep(2000);
                        fetchMinMoneyOrNumber();
                        fetchMemberCommission();
                        fetchCouponList();
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void result) {
                        // Runs on the main thread after doInBackground returns, where updating the
                        // views is allowed.
                        performanceRefresh.stopRefresh();
                        loadPreferences();
                        refreshViews();
                    }
                }.execute();
            }
        });
        performanceRefresh.startRefresh();

        userLevelImage.setImageDrawable(BitmapUtils.getStarDrawable(this, userLevel));

        vipCount.setText(String.format(getString(R.string.vip_count_number), memberNum));
        vipCount.setOnClickListener(this);

        // For the level "六星" the next-level text is hidden with INVISIBLE, which keeps its space
        // in the layout; refreshViews uses GONE for the same case, so after a refresh the row
        // collapses. For any other level the message is shown only when it is non-null and
        // non-empty; an empty message gives GONE.
        if (userLevel.equals("六星")) {
            nextLevelCount.setVisibility(View.INVISIBLE);
        } else if (nextLevelMsg != null && !nextLevelMsg.equals("") && nextLevelMsg.length() != 0 && !nextLevelMsg.isEmpty()) {
            nextLevelCount.setVisibility(View.VISIBLE);
            nextLevelCount.setText(nextLevelMsg);
        } else {
            nextLevelCount.setVisibility(View.GONE);
        }

        // Appending "" turns the int into a String; passing the int straight to setText would make
        // Android treat it as a string resource id.
        todayNewVipCount.setText(todayMemberNum + "");
        todayNewVipCount.setOnClickListener(this);
        weekNewVipCount.setText(weekMemberNum + "");
        weekNewVipCount.setOnClickListener(this);
        monthNewVipCount.setText(monthMemberNum + "");
        monthNewVipCount.setOnClickListener(this);

        // Amounts stay ints in the fields and pass through MoneyUtils.fenToYuan only at display
        // time.
        commissionBalan.setText(MoneyUtils.fenToYuan(commissionMoney));
        commissionBalan.setOnClickListener(this);
        totalCommission.setText(MoneyUtils.fenToYuan(commissionAllMoney));
        totalCommission.setOnClickListener(this);
        takeCommissionBtn.setOnClickListener(this);
        todayCommissionCount.setText(MoneyUtils.fenToYuan(todayCommissionMoney));
        todayCommissionCount.setOnClickListener(this);
        weekCommissionCount.setText(MoneyUtils.fenToYuan(weekCommissionMoney));
        weekCommissionCount.setOnClickListener(this);
        monthCommissionCount.setText(MoneyUtils.fenToYuan(monthCommissionMoney));
        monthCommissionCount.setOnClickListener(this);
        voucherLinear.setOnClickListener(this);
    }

    /**
     * Redraws every bound text and the level image from the current fields without touching
     * listeners, so it can run after each response. The coupon count is not redrawn here, only in
     * fetchCouponList's callback.
     */
    private void refreshViews() {
        userLevelImage.setImageDrawable(BitmapUtils.getStarDrawable(this, userLevel));

        vipCount.setText(String.format(getString(R.string.vip_count_number), memberNum));

        if (userLevel.equals("六星")) {
            nextLevelCount.setVisibility(View.GONE);
        } else if (nextLevelMsg != null && !nextLevelMsg.equals("") && nextLevelMsg.length() != 0 && !nextLevelMsg.isEmpty()) {
            nextLevelCount.setVisibility(View.VISIBLE);
            nextLevelCount.setText(nextLevelMsg);
        } else {
            nextLevelCount.setVisibility(View.GONE);
        }

        todayNewVipCount.setText(todayMemberNum + "");
        weekNewVipCount.setText(weekMemberNum + "");
        monthNewVipCount.setText(monthMemberNum + "");

        commissionBalan.setText(MoneyUtils.fenToYuan(commissionMoney));
        totalCommission.setText(MoneyUtils.fenToYuan(commissionAllMoney));
        todayCommissionCount.setText(MoneyUtils.fenToYuan(todayCommissionMoney));
        weekCommissionCount.setText(MoneyUtils.fenToYuan(weekCommissionMoney));
        monthCommissionCount.setText(MoneyUtils.fenToYuan(monthCommissionMoney));
    }

    /**
     * Only calls super; nothing is reloaded here when the user returns from a detail or withdraw
     * screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vip_count:
                intent.setClass(PerformanceActivity.this, NewVipActivity.class);
                intent.putExtra(NewVipActivity.vipTypeExtra, NewVipActivity.totalVipType);
                startActivity(intent);
                break;
            case R.id.today_new_vip_count:
                intent.setClass(PerformanceActivity.this, NewVipActivity.class);
                intent.putExtra(NewVipActivity.vipTypeExtra, NewVipActivity.todayVipType);
                startActivity(intent);
                break;
            case R.id.week_new_vip_count:
                intent.setClass(PerformanceActivity.this, NewVipActivity.class);
                intent.putExtra(NewVipActivity.vipTypeExtra, NewVipActivity.weekVipType);
                startActivity(intent);
                break;
            case R.id.month_new_vip_count:
                intent.setClass(PerformanceActivity.this, NewVipActivity.class);
                intent.putExtra(NewVipActivity.vipTypeExtra, NewVipActivity.monthVipType);
                startActivity(intent);
                break;
            case R.id.total_commission:
                intent.setClass(PerformanceActivity.this, CommissionActivity.class);
                intent.putExtra(CommissionActivity.commissionTypeKey, CommissionActivity.totalType);
                startActivity(intent);
                break;
            case R.id.today_commission_count:
                intent.setClass(PerformanceActivity.this, CommissionActivity.class);
                intent.putExtra(CommissionActivity.commissionTypeKey, CommissionActivity.todayType);
                startActivity(intent);
                break;
            case R.id.week_commission_count:
                intent.setClass(PerformanceActivity.this, CommissionActivity.class);
                intent.putExtra(CommissionActivity.commissionTypeKey, CommissionActivity.weekType);
                startActivity(intent);
                break;
            case R.id.month_commission_count:
                intent.setClass(PerformanceActivity.this, CommissionActivity.class);
                intent.putExtra(CommissionActivity.commissionTypeKey, CommissionActivity.monthType);
                startActivity(intent);
                break;
            case R.id.commission_balan:
            case R.id.take_commission_btn:
                // A header taller than zero is treated as a refresh still running, and withdrawal
                // is refused with a toast until it ends.
                if (performanceRefresh.getHeaderView().getHeight() > 0) {
                    Toast.makeText(context, "请刷新完成后再试", Toast.LENGTH_LONG).show();
                } else {
                    // Withdrawal opens only when the balance reaches minMoney and surplusNumber is
                    // not 0. Example: balance 500 with minMoney 1000 shows the server's
                    // minMoneyContent toast; balance 1500, minMoney 1000 and surplusNumber 2 opens
                    // MyExtractCommissionActivity; surplusNumber 0 toasts at any balance.
                    if (commissionMoney < minMoney || surplusNumber == 0) {
                        Toast.makeText(context, minMoneyContent, Toast.LENGTH_LONG).show();
                    } else {
                        intent.setClass(PerformanceActivity.this, MyExtractCommissionActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.voucher_linear:
                intent.setClass(PerformanceActivity.this, VoucherListActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    //获取最低提现金额和最低提现次数
    private void fetchMinMoneyOrNumber() {
        // Sends the app source, version and stored token as headers; with no token stored, the
        // Token header is empty. The tag lets the callback cancel the request by name once it has
        // handled it.
        OkGo.<String>post(ApiUrls.minMoneyOrNumberUrl)
                .tag("GetMinMoneyOrNumber")
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(logTag, "s is " + s);
                        // Gson maps the body onto GetMinMoneyOrNumber; the code 0 branch expects
                        // getData to be present.
                        GetMinMoneyOrNumber getMinMoneyOrNumber = gson30.fromJson(s, GetMinMoneyOrNumber.class);
                        int code = getMinMoneyOrNumber.getCode();
                        String message = getMinMoneyOrNumber.getMsg();

                        if (code == 0) {
                            minMoney = getMinMoneyOrNumber.getData().getMinimumMoney();
                            surplusNumber = getMinMoneyOrNumber.getData().getSurplusNumber();
                            minMoneyContent = getMinMoneyOrNumber.getData().getContent();
                            DebugLog.info(logTag, "minMoney = " + minMoney + "; suplusNumber = " + surplusNumber);
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            // Returning here when LoginActivity is already on top also skips the
                            // dialog dismissal and tag cancel below, and no second login screen is
                            // started.
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                return;
                            } else {
                                Toast.makeText(context, message, Toast.LENGTH_LONG).show();

                                // This local intent shadows the field, leaving the reused launch
                                // intent untouched. NEW_TASK together with CLEAR_TASK removes this
                                // activity and the rest of its task, so pressing back on the login
                                // screen does not return here.
                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        } else {
                            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                        }

                        if (loadingDialog.isShowing()){
                            DialogUtils.dismissDialog(loadingDialog);
                        }
                        OkGo.getInstance().cancelTag("GetMinMoneyOrNumber");
                    }
                });
    }

    /**
     * Copies only the displayed values into the fields; the pay and agent amounts from the same
     * response go to preferences alone.
     */
    private void applyMemberCommission(GetMemberCommission.DataBean data) {
        memberNum = data.getMemberNum();
        userLevel = data.getUserLevel();
        nextLevelNum = data.getNexTlevelOrNumber();
        nextLevelMsg = data.getNexTlevelMsg();

        todayMemberNum = data.getToDayMemberNum();
        weekMemberNum = data.getWeekMemberNum();
        monthMemberNum = data.getMonthMemberNum();

        commissionMoney = data.getMoney();
        commissionAllMoney = data.getAllMoney();
        todayCommissionMoney = data.getTodayMoney();
        weekCommissionMoney = data.getWeekMoney();
        monthCommissionMoney = data.getMonthMoney();
    }

    /**
     * Overrides a BaseActivity method and is also called by the refresh task. On code 0 it stores
     * every value, including ones this screen never shows, then updates the fields and redraws, so
     * the screen changes without waiting for the refresh task's own redraw.
     */
    @Override
    public void fetchMemberCommission() {
        DebugLog.debug(logTag, "getMemberCommission();");
        OkGo.<String>post(ApiUrls.memberCommissionUrl)
                .tag("GetMemberCommission")
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(logTag, "s is " + s);
                        GetMemberCommission getMemberCommission = gson30.fromJson(s, GetMemberCommission.class);
                        int code = getMemberCommission.getCode();
                        String message = getMemberCommission.getMsg();

                        if (code == 0) {
                            prefsHelper.putInt(PreferenceStore.KEY_MEMBER_NUM, getMemberCommission.getData().getMemberNum());
                            prefsHelper.putString(PreferenceStore.KEY_USER_LEVEL, getMemberCommission.getData().getUserLevel());
                            prefsHelper.putInt(PreferenceStore.KEY_NEXT_LEVEL_NUM, getMemberCommission.getData().getNexTlevelOrNumber());
                            prefsHelper.putString(PreferenceStore.KEY_NEXT_LEVEL_MESSAGE, getMemberCommission.getData().getNexTlevelMsg());
                            prefsHelper.putInt(PreferenceStore.KEY_TODAY_MEMBER_NUM, getMemberCommission.getData().getToDayMemberNum());
                            prefsHelper.putInt(PreferenceStore.KEY_WEEK_MEMBER_NUM, getMemberCommission.getData().getWeekMemberNum());
                            prefsHelper.putInt(PreferenceStore.KEY_MONTH_MEMBER_NUM, getMemberCommission.getData().getMonthMemberNum());

                            prefsHelper.putInt(PreferenceStore.KEY_COMMISSION_MONEY, getMemberCommission.getData().getMoney());
                            prefsHelper.putInt(PreferenceStore.KEY_COMMISSION_PAY_MONEY, getMemberCommission.getData().getPayMoney());
                            prefsHelper.putInt(PreferenceStore.KEY_COMMISSION_ALL_MONEY, getMemberCommission.getData().getAllMoney());
                            prefsHelper.putInt(PreferenceStore.KEY_COMMISSION_AGENT_ALL_MONEY, getMemberCommission.getData().getAgentAllMoney());
                            prefsHelper.putInt(PreferenceStore.KEY_TODAY_COMMISSION_MONEY, getMemberCommission.getData().getTodayMoney());
                            prefsHelper.putInt(PreferenceStore.KEY_TODAY_COMMISSION_AGENT_MONEY, getMemberCommission.getData().getAgentTodayMoney());
                            prefsHelper.putInt(PreferenceStore.KEY_WEEK_COMMISSION_MONEY, getMemberCommission.getData().getWeekMoney());
                            prefsHelper.putInt(PreferenceStore.KEY_WEEK_COMMISSION_AGENT_MONEY, getMemberCommission.getData().getAgentWeekMoney());
                            prefsHelper.putInt(PreferenceStore.KEY_MONTH_COMMISSION_MONEY, getMemberCommission.getData().getMonthMoney());
                            prefsHelper.putInt(PreferenceStore.KEY_MONTH_COMMISSION_AGENT_MONEY, getMemberCommission.getData().getAgentMonthMoney());

                            // Fields are updated before refreshViews, which renders from them.
                            applyMemberCommission(getMemberCommission.getData());
                            refreshViews();
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                return;
                            } else {
                                Toast.makeText(context, message, Toast.LENGTH_LONG).show();

                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        } else {
                            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                        }

                        OkGo.getInstance().cancelTag("GetMemberCommission");

                        if (loadingDialog.isShowing()) {
                            DialogUtils.dismissDialog(loadingDialog);
                        }
                    }
                });
    }

    /**
     * 获取代金券列表
     */
    private void fetchCouponList() {
        // Builds a JSON body asking for page 1 with up to 5 entries, Status 1 and OrderByType 1,
        // covering a fixed start time through 23:59:59 today.
        String endTimeStr = DateUtils.formatCurrentDate("yyyy-MM-dd") + " 23:59:59";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Status", 1);
            jsonObject.put("PageNum", 1);
            jsonObject.put("PageSize", 5);
            jsonObject.put("OrderByType", 1);
            // Stripping '-', ':' and spaces turns "yyyy-MM-dd HH:mm:ss" text into 14 digits; for
            // example, an end time "yyyy-MM-dd 23:59:59" becomes "yyyyMMdd235959".
            jsonObject.put("StarTime", "2017-01-01 00:00:00".replace("-", "").replace(":", "").replace(" ", ""));
            jsonObject.put("EndTime", endTimeStr.replace("-", "").replace(":", "").replace(" ", ""));
            jsonObject.put("StartID", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the other two requests, this one sends the token under a lowercase "token"
        // header, without AppSource or Ver, and posts the body as JSON.
        OkGo.<String>post(ApiUrls.allCouponListUrl).tag("GetAllCouponList")
                .headers("token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(logTag, "s is " + s);
                        GetCouponListBean couponListBean = gson30.fromJson(s, GetCouponListBean.class);
                        int code = couponListBean.getCode();
                        String msg = couponListBean.getMsg();
                        if (code == 0) {
                            // A total of 0 shows the no-coupon text in the normal colour. Any
                            // other total fills the coupon_count format in the checked colour; for
                            // example, 3 gives that string with 3 substituted.
                            voucherTotal = couponListBean.getTotal();
                            if (voucherTotal == 0) {
                                voucherCountTv.setText("暂无优惠券");
                                voucherCountTv.setTextColor(context.getResources().getColor(R.color.text_normal));
                            } else {
                                voucherCountTv.setText(String.format(context.getString(R.string.coupon_count), voucherTotal));
                                voucherCountTv.setTextColor(context.getResources().getColor(R.color.text_checked));
                            }
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                return;
                            } else {
                                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();

                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        } else {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            OkGo.getInstance().cancelTag("GetAllCouponList");
                        }
                        OkGo.getInstance().cancelTag("GetAllCouponList");
                        if (loadingDialog.isShowing()) {
                            DialogUtils.dismissDialog(loadingDialog);
                        }
                    }

                    // Only this request overrides onError, so a failed coupon call still closes
                    // the loading dialog; the other two requests define no error handling here.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (loadingDialog.isShowing()) {
                            DialogUtils.dismissDialog(loadingDialog);
                        }
                    }
                });
    }

}
