/*
 * Shows a paged list of members fetched for a time range and lets the user switch that range.
 * onCreate reads the vip type from the launching intent, setupActionBar turns it into a title, an
 * empty-list message and a startTime/endTime pair, and loadMemberList posts that range with the
 * requested page to the member list endpoint. Pull-to-refresh resets pageNum to 1, load-more
 * increments it, and the four filter buttons and the filter screen's result each reset the page
 * and reload. The success callback replaces members on page 1 and appends on later pages, while
 * failed loads roll pageNum back through revertPage. The invite button renders a QR code bitmap
 * and hands its bytes to MyQrcodeActivity.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qrcode.render.core.encoder.QrCodeGenerator;
import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DateUtils;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.adapter.MemberListAdapter;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.GetMemberList;
import com.lorsatix.pay.jiaofeitong.view.RefreshLoadListView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click handler for the back, more, invite and four filter buttons; onClick
 * dispatches on the view id.
 */
public class NewVipActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.vip_actionbar)
    LinearLayout vipActionBar;
    @BindView(R.id.back_button)
    RadioButton back;
    @BindView(R.id.bar_title)
    TextView title;
    @BindView(R.id.action_button)
    Button moreBtn;
    @BindView(R.id.bottom_line)
    ImageView bottomLine;
    @BindView(R.id.count_des)
    TextView countDes;
    @BindView(R.id.week_vip_count)
    TextView weekVipCount;
    @BindView(R.id.week_vip_lv)
    RefreshLoadListView vipLv;
    @BindView(R.id.new_vip_empty)
    LinearLayout emptyView;
    @BindView(R.id.invite_btn)
    Button inviteBtn;
    @BindView(R.id.empty_tv)
    TextView emptyTv;
    @BindView(R.id.filter_group)
    RadioGroup filterGroup;
    @BindView(R.id.all_btn)
    RadioButton allBtn;
    @BindView(R.id.today_btn)
    RadioButton todayBtn;
    @BindView(R.id.week_btn)
    RadioButton weekBtn;
    @BindView(R.id.month_btn)
    RadioButton monthBtn;
    private String logTag = "NewVipActivity";
    // 会员列表
    private List<GetMemberList.RowsBean> members = new ArrayList<>();
    /**
     * Created in setupListeners; it is given the shared members list after each successful
     * non-empty load.
     */
    private MemberListAdapter adapter;

    /**
     * Key of the intent extra read in onCreate; its value should be one of the four type strings
     * below for the title and range to be set.
     */
    public static String vipTypeExtra = "vipType";
    public static String totalVipType = "totalVip";
    public static String todayVipType = "todayVip";
    public static String weekVipType = "weekVip";
    public static String monthVipType = "monthVip";
    private String vipType;
    private Context activityContext;
    private Bitmap defaultPhoto;
    private String emptyMessage;
    private Intent intent;
    private Dialog loadingDialog;
    /**
     * Default range. setupActionBar always replaces endTime with today at 23:59:59, and replaces
     * startTime only for the today, week and month types, so the total type keeps this start.
     */
    private String startTime = "2017-01-01 00:00:00";
    private String endTime = "2017-10-18 23:59:59";
    /**
     * Request code matched in onActivityResult to recognize the filter screen's answer.
     */
    public static int filterRequestCode = 1002;
    /**
     * Page to request next: it starts at 1, returns to 1 on refresh or any range change, is raised
     * by load-more and is lowered again by revertPage on failure.
     */
    private int pageNum = 1;
    /**
     * Sent as PageSize and also compared with each response's row count to decide whether more
     * pages may exist.
     */
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_vip);
        // Binding must follow setContentView so the ids resolve, and precede setupActionBar, which
        // uses the bound fields.
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        activityContext = this;
        intent = getIntent();
        // Null if the extra is absent, in which case the first equals call in setupActionBar
        // throws.
        vipType = intent.getStringExtra(vipTypeExtra);
        DebugLog.info(logTag, "vipTypeStr is " + vipType);
        initStatusBar2();
        setupActionBar();
        // Runs after setupActionBar because that call fills startTime and endTime for the first
        // request.
        loadInitialData();
        setupListeners();
    }

    private void setupActionBar() {
        vipActionBar.setBackgroundColor(getResources().getColor(R.color.white));
        back.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.back_red), null, null, null);
        back.setTextColor(getResources().getColor(R.color.red));
        back.setText(R.string.back);
        back.setOnClickListener(this);

        title.setTextColor(getResources().getColor(R.color.black));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        title.setLayoutParams(layoutParams);
        title.getPaint().setFakeBoldText(true);
        bottomLine.setVisibility(View.VISIBLE);

        // Each branch sets the title, count label, empty-list text and range start; a type
        // matching none of them leaves the layout's texts and the default startTime.
        if (vipType.equals(totalVipType)) {
            title.setText(R.string.vip_count);
            countDes.setText(R.string.vip_count_people);
            emptyMessage = "您目前还没有会员";
        } else if (vipType.equals(todayVipType)) {
            title.setText(R.string.today_new_vip);
            countDes.setText(R.string.today_new_vip_count);
            // new_vip_empty is a format string, and the period word is inserted as its argument.
            emptyMessage = String.format(getString(R.string.new_vip_empty), "今天");
            startTime = DateUtils.formatCurrentDate("yyyy-MM-dd") + " 00:00:00";
        } else if (vipType.equals(weekVipType)) {
            title.setText(R.string.week_new_vip);
            countDes.setText(R.string.week_new_vip_count);
            emptyMessage = String.format(getString(R.string.new_vip_empty), "本周");
            startTime = DateUtils.getFirstDayOfCurrentWeek() + " 00:00:00";
        } else if (vipType.equals(monthVipType)) {
            title.setText(R.string.month_new_vip);
            countDes.setText(R.string.month_new_vip_count);
            emptyMessage = String.format(getString(R.string.new_vip_empty), "本月");
            startTime = DateUtils.getFirstDayOfCurrentMonth() + " 00:00:00";
        }
        // Whatever the type, the range ends at the end of today.
        endTime = DateUtils.formatCurrentDate("yyyy-MM-dd") + " 23:59:59";

        moreBtn.setText(R.string.more);
        moreBtn.setTextColor(getResources().getColor(R.color.red));
        moreBtn.setOnClickListener(this);
    }

    private void loadInitialData() {
        loadingDialog = DialogUtils.showLoadingDialog(activityContext, getString(R.string.loading));
        // Sends page 1 with the range chosen above; the response callbacks dismiss the dialog.
        loadMemberList(pageNum, startTime, endTime);
    }

    private void setupListeners() {
        inviteBtn.setOnClickListener(this);
        adapter = new MemberListAdapter(this);
        vipLv.setAdapter(adapter);

        // 刷新数据
        vipLv.setOnRefreshListener(new RefreshLoadListView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A refresh always restarts from the first page, so the response replaces members
                // rather than appending to it.
                pageNum = 1;
                new AsyncTask<Void, Void, Void>() {

                    @Override
                    protected Void doInBackground(Void[] params) {
                        // 加载数据
                        SystemClock.sleep(2000);
                        // Runs on the AsyncTask worker after a two-second pause; loadMemberList
                        // only queues the request, so onPostExecute follows soon after it returns,
                        // not after the response.
                        loadMemberList(pageNum, startTime, endTime);
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void result) {
                        // 刷新完数据后调用此方法
                        vipLv.onRefreshComplete();
                    }

                }.execute(new Void[]{});
            }
        });

        // 加载更多数据
        vipLv.setOnLoadListener(new RefreshLoadListView.OnLoadListener() {

            @Override
            public void onLoad() {
                // Example: with page 2 shown, pageNum becomes 3 and that page's rows are appended;
                // if the request fails, revertPage brings pageNum back to 2.
                pageNum++;
                new AsyncTask<Void, Void, Void>() {

                    @Override
                    protected Void doInBackground(Void[] params) {
                        SystemClock.sleep(2000);
                        loadMemberList(pageNum, startTime, endTime);
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void result) {
                        vipLv.onLoadComplete();
                    }

                }.execute(new Void[]{});
            }
        });

        // 显示筛选类型
        allBtn.setOnClickListener(this);
        todayBtn.setOnClickListener(this);
        weekBtn.setOnClickListener(this);
        monthBtn.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.invite_btn:
                // 跳转至我的二维码界面。
                Intent qrcodeIntent = new Intent(NewVipActivity.this, MyQrcodeActivity.class);

                // 先获取屏幕参数，然后根据短的边长来设置二维码大小，以适应各种类型手机
                WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                Point point = new Point();
                display.getSize(point);
                int screenWidth = point.x;
                int screenHeight = point.y;
                // Example: a 1080 by 1920 screen gives 1080, so the square code fits across the
                // narrower side in either orientation.
                int shortEdge = Math.min(screenWidth, screenHeight);

                // 创建二维码图片。
                Bitmap qrCodeBitmap = createQrBitmap(shortEdge);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument of 50 has no effect; the encoded bytes
                // travel in the intent extra "bitmap".
                qrCodeBitmap.compress(Bitmap.CompressFormat.PNG, 50, baos);
                qrcodeIntent.putExtra("bitmap", baos.toByteArray());
                startActivity(qrcodeIntent);
                break;
            case R.id.today_btn:
                // Exactly one of the four filter buttons is marked selected; each filter case also
                // resets pageNum and hides the filter group before reloading.
                allBtn.setSelected(false);
                todayBtn.setSelected(true);
                weekBtn.setSelected(false);
                monthBtn.setSelected(false);
                title.setText(R.string.today_new_vip);
                emptyMessage = String.format(getString(R.string.new_vip_empty), "今天");
                // Only startTime changes here; endTime keeps its current value, so an end date
                // picked on the filter screen still applies.
                startTime = DateUtils.formatCurrentDate("yyyy-MM-dd") + " 00:00:00";
                pageNum = 1;
                filterGroup.setVisibility(View.GONE);
                moreBtn.setText(R.string.more);
                DialogUtils.hideLoadingDialog(loadingDialog);
                loadMemberList(pageNum, startTime, endTime);
                break;
            case R.id.week_btn:
                allBtn.setSelected(false);
                todayBtn.setSelected(false);
                weekBtn.setSelected(true);
                monthBtn.setSelected(false);
                title.setText(R.string.week_new_vip);
                emptyMessage = String.format(getString(R.string.new_vip_empty), "本周");
                startTime = DateUtils.getFirstDayOfCurrentWeek() + " 00:00:00";
                pageNum = 1;
                filterGroup.setVisibility(View.GONE);
                moreBtn.setText(R.string.more);
                DialogUtils.hideLoadingDialog(loadingDialog);
                loadMemberList(pageNum, startTime, endTime);
                break;
            case R.id.month_btn:
                allBtn.setSelected(false);
                todayBtn.setSelected(false);
                weekBtn.setSelected(false);
                monthBtn.setSelected(true);
                title.setText(R.string.month_new_vip);
                emptyMessage = String.format(getString(R.string.new_vip_empty), "本月");
                startTime = DateUtils.getFirstDayOfCurrentMonth() + " 00:00:00";
                pageNum = 1;
                filterGroup.setVisibility(View.GONE);
                moreBtn.setText(R.string.more);
                DialogUtils.hideLoadingDialog(loadingDialog);
                loadMemberList(pageNum, startTime, endTime);
                break;
            case R.id.all_btn:
                allBtn.setSelected(true);
                todayBtn.setSelected(false);
                weekBtn.setSelected(false);
                monthBtn.setSelected(false);
                title.setText(R.string.vip_count);
                emptyMessage = "您目前还没有会员";
                // Same start as the field's initial value, restoring the total range.
                startTime = "2017-01-01 00:00:00";
                pageNum = 1;
                filterGroup.setVisibility(View.GONE);
                moreBtn.setText(R.string.more);
                DialogUtils.hideLoadingDialog(loadingDialog);
                loadMemberList(pageNum, startTime, endTime);
                break;
            case R.id.back_button:
                finish();
                break;
            case R.id.action_button:
                // 跳至筛选界面
                Intent intent = new Intent(NewVipActivity.this, NewvipFilterActivity.class);
                intent.setClass(NewVipActivity.this, NewvipFilterActivity.class);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                startActivityForResult(intent, filterRequestCode);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == filterRequestCode) {
            // A cancelled filter screen, or a result without data, leaves the current list and
            // range untouched.
            if (resultCode == RESULT_OK && data != null) {
                title.setText("会员");
                emptyMessage = getString(R.string.search_result_empty);
                // Both ends come from the filter screen and replace the type-based range.
                startTime = data.getStringExtra("startTime");
                endTime = data.getStringExtra("endTime");
                if (loadingDialog == null) {
                    loadingDialog = DialogUtils.showLoadingDialog(activityContext, getString(R.string.loading));
                } else {
                    DialogUtils.hideLoadingDialog(loadingDialog);
                }
                // Back to the first page, so the filtered rows replace the old list.
                pageNum = 1;
                loadMemberList(pageNum, startTime, endTime);
            }
        }
    }

    /**
     * 加载会员列表
     */
    private void loadMemberList(final int pageNum, String startTimeStr, String endTimeStr) {
        // The pageNum parameter shadows the field, so the callbacks below see the page this
        // request asked for even if the field changes meanwhile.
        DebugLog.debug(logTag, "getMemberList(); pageNum = " + pageNum + "; startTime is " + startTimeStr + "; endTime is " + endTimeStr);
        JSONObject strJson = new JSONObject();
        // If a put throws, the exception is only printed and the request is still sent with
        // whichever keys were set.
        try {
            strJson.put("StartTime", startTimeStr);
            strJson.put("EndTime", endTimeStr);
            strJson.put("PageNum", pageNum);
            strJson.put("PageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The tag labels the request for cancelling by tag with OkGo; the Token header carries the
        // stored token, or an empty string when none is stored.
        OkGo.post(ApiUrls.memberListUrl)
                .tag("GetMemberList")
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .upJson(strJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(logTag, "s is " + s);
                        Gson gson = new Gson();
                        // Code 0 is success; 9001, 9002 and 9004 send the user to login; any other
                        // code is shown as a toast.
                        GetMemberList getMemberList = gson.fromJson(s, GetMemberList.class);
                        int code = getMemberList.getCode();
                        String msg = getMemberList.getMsg();
                        if (code == 0) {
                            List<GetMemberList.RowsBean> receivedList = getMemberList.getRows();
                            int resultSize = receivedList.size();
                            DebugLog.info(logTag, "resultSize = " + resultSize);
                            // Example: with pageSize 10, a page of 4 rows ends loading, but a page
                            // of exactly 10 leaves load-more enabled, so a following empty page
                            // may still be requested.
                            if (resultSize < pageSize) {
                                vipLv.onLoadComplete();
                            }
                            vipLv.setResultSize(resultSize);
                            // Page 1 replaces the list and later pages append to it; the same list
                            // object is handed to the adapter each time.
                            if (pageNum == 1 || members == null) {
                                members.clear();
                                members.addAll(receivedList);
                            } else {
                                members.addAll(receivedList);
                            }
                            // When no members are held, the list is swapped for the empty view
                            // showing the message set for the current range.
                            if (members.size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                                emptyTv.setText(emptyMessage);
                                vipLv.setVisibility(View.GONE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                                vipLv.setVisibility(View.VISIBLE);
                                adapter.setMembers(members);
                            }
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            // token是否已过期，或不匹配等情况
                            if (isActivityOnTop(activityContext, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            Toast.makeText(activityContext, msg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(activityContext, LoginActivity.class);
                            // CLEAR_TASK with NEW_TASK starts login in a fresh task, so back does
                            // not return here.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else { // 失败
                            // Only a non-zero failure code rolls the page back; the token codes
                            // above leave pageNum as it is.
                            revertPage(pageNum);
                            Toast.makeText(activityContext, msg, Toast.LENGTH_LONG).show();
                        }
                        DialogUtils.dismissLoadingDialog(loadingDialog);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Transport failures roll back the requested page the same way before the
                        // dialog is closed.
                        revertPage(pageNum);
                        DialogUtils.dismissLoadingDialog(loadingDialog);
                    }
                });
    }

    /**
     * 加载失败时回退页码
     */
    private void revertPage(int failedPage) {
        // Lowers the field only when the failed page is past the first and is still the current
        // page. Example: load-more raises pageNum to 3 and the request fails, so pageNum returns
        // to 2; if a refresh has meanwhile set it to 1, the check fails and 1 stays.
        if (failedPage > 1 && pageNum == failedPage) {
            pageNum = failedPage - 1;
        }
    }

    /**
     * 创建二维码图片
     */
    private Bitmap createQrBitmap(int qrWidth) {
        // sameAs compares size and pixels, so a photoBitmap equal to the no_photo_mine drawable is
        // replaced by a fresh decode of it, and any other photoBitmap is used as the logo
        // directly.
        if (photoBitmap.sameAs(BitmapFactory.decodeResource(getResources(), R.drawable.no_photo_mine))) {
            defaultPhoto = BitmapFactory.decodeResource(getResources(), R.drawable.no_photo_mine);
        } else {
            defaultPhoto = photoBitmap;
        }
        // The stored mobile number, empty if none is stored, becomes part of the encoded content.
        String registerMobile = prefsHelper.getString(PreferenceStore.KEY_MOBILE, "");
        // Width and height both equal the short screen edge, giving a square code with no margin
        // and the photo as its logo.
        QrCodeGenerator qrCodeGenerator = new QrCodeGenerator.Builder()
                .setWidth(qrWidth)
                .setHeight(qrWidth)
                .setMargin(0)
                .setErrorLevel(3)
                .setLogo(defaultPhoto)
                .build();
        // The content is a fixed prefix, then the mobile number, then a fixed suffix.
        String qrContent = "http://register.example/register.html#/regCreate/" + registerMobile + "/App/xxx";
        return qrCodeGenerator.generate(qrContent);
    }
}
