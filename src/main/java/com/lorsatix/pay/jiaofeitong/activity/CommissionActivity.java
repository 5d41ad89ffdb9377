/*
 * Shows a paged list of commission and withdrawal records for one time range and one note type,
 * fetched from the server as JSON. onCreate reads the commission type string and DFType from the
 * intent; setupTypeViews derives the title, empty-list text, start time and noteType from that
 * string; loadData shows a loading dialog and requests page 1; setupListView wires the adapter,
 * pull-to-refresh and load-more. startTime, endTime, noteType and pageNum are shared by every
 * request: the filter tabs only change them, while refresh, load-more and a search result send a
 * new request. A response fills commissionRows, switches between the list and the empty view, and
 * closes the dialog.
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
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qrcode.render.core.encoder.QrCodeGenerator;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DateUtils;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.adapter.CommissionAdapter;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.GetCommissionList;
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
 * 我的收益页面
 */
public class CommissionActivity extends BaseActivity implements View.OnClickListener {
    private String tag = "CommissionActivity";

    private CommissionAdapter adapter;
    /**
     * Holds the rows of every page received so far, in order; the adapter is given this same list
     * instance after each successful response.
     */
    private List<GetCommissionList.RowsBean> commissionRows = new ArrayList<>();
    /**
     * Sent as StartTime and EndTime in "yyyy-MM-dd HH:mm:ss" form. setupTypeViews always replaces
     * endTime with the end of today, while startTime keeps this initial value for the balance and
     * total types and for any unmatched type string.
     */
    private String startTime = "2017-01-01 00:00:00";
    private String endTime = "2017-10-18 23:59:59";
    /**
     * Page index sent as PageNum. Load-more increments it, and refresh and search reset it to 1. A response
     * clears the list only when the page it was requested with is 1.
     */
    private int pageNum = 1;
    /**
     * A page with fewer rows than this ends loading: 7 rows against 10 calls onLoadComplete, while
     * exactly 10 leaves load-more open.
     */
    private int pageSize = 10;
    /**
     * Sent as NoteType; it is set from the type string, the type tabs or a search result, and the
     * next request reads it.
     */
    private int noteType = 0;
    /**
     * Sent as MoneyType; requestCommissionList sets it to 1 or 2 from dfType and otherwise leaves
     * its current value, which starts at 0.
     */
    private int moneyType = 0;
    /**
     * Read from the "DFType" extra, 0 when the extra is absent.
     */
    private int dfType = 0;

    /**
     * The caller must put one of the type values below under this key, because setupTypeViews and
     * setupListView call equals on the value read with it.
     */
    public static String commissionTypeKey = "commissionType";   // 从其他页面传过来的 key
    private Context context;
    private Intent intent;
    private String commissionTypeStr;   // 从其他页面传过来的 value ，用于加载对应数据
    public static String balanceType = "balanceCommission";  // 余额提去的 value
    public static String totalType = "totalCommission";  // 总收益的 value
    public static String todayType = "todayCommission";  // 今日的 value
    public static String weekType = "weekCommission";   // 本周的 value
    public static String monthType = "monthCommission";  // 本月的 value
    public static String presentType = "presentCommission";  // 展示提去记录的 value
    private String titleText;
    private String emptyMessage;
    /**
     * Matched in onActivityResult to recognise a return from CommissionSearchActivity.
     */
    public static int searchRequestCode = 1001;  // 搜索页面的请求码
    /**
     * Value 3 has no constant here, but onActivityResult gives it its own title when a search
     * returns it.
     */
    public static int allNoteType = 0;   // 传到服务器的交易类型，0——总交易
    public static int feedbackNoteType = 1;    // 传到服务器的交易类型，1——佣金
    public static int presentNoteType = 2;    // 传到服务器的交易类型，2——提现记录


    /**
     * Set on every createQrCodeBitmap call and used as the image in the centre of the QR code.
     */
    private Bitmap logoBitmap;

    /**
     * Created by loadData, dismissed by the request callbacks, and shown again before a search
     * request.
     */
    private Dialog loadingDialog;  //dialog

    /**
     * CommissionActivity$$ViewBinder assigns these fields directly during ButterKnife.bind, so
     * they stay package-visible; unbinding sets them back to null.
     */
    @BindView(R.id.commission_actionbar)
    LinearLayout commissionBar;     // 操作条
    @BindView(R.id.back_button)
    RadioButton back;   // 返回按钮
    @BindView(R.id.bar_title)
    TextView title;  // 标题
    @BindView(R.id.action_button)
    Button moreBtn;   // 更多按钮
    @BindView(R.id.bottom_line)
    ImageView bottomLine;
    @BindView(R.id.week_commission_count)
    TextView weekCommissionCount;  // 本周收益
    @BindView(R.id.commission_des)
    TextView commissionDes;   // 本周收益的描述
    @BindView(R.id.commission_empty)
    LinearLayout emptyView;  // 没有数据的背景
    @BindView(R.id.empty_image)
    ImageView emptyImage;  // 没有数据的图片
    @BindView(R.id.week_commission_lv)
    RefreshLoadListView commissionLv; // ListView
    @BindView(R.id.empty_tv)
    TextView emptyTv;   // 没有数据的背景文字
    @BindView(R.id.filter_linear)
    LinearLayout filterLinear;   // 已经收益页面的筛选容器

    @BindView(R.id.today_btn)
    RadioButton todayBtn;   // 今天按钮
    @BindView(R.id.week_btn)
    RadioButton weekBtn;   // 本周按钮
    @BindView(R.id.month_btn)
    RadioButton monthBtn;   // 本月按钮
    @BindView(R.id.all_type_btn)
    RadioButton allBtn;   // 总交易按钮
    @BindView(R.id.feedback_type_btn)
    RadioButton feedBackBtn;   // 返佣按钮
    @BindView(R.id.present_type_btn)
    RadioButton presentBtn;   // 提现按钮
    @BindView(R.id.invite_btn)
    Button inviteBtn;   // 邀请好友按钮

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission);

        // Binding must come before setupTypeViews and setupListView, which use the bound views
        // right away.
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        context = this;

        // 获取从其他页面界面传过来的数据
        intent = getIntent();
        commissionTypeStr = intent.getStringExtra(commissionTypeKey);
        // Mapped to moneyType on each request: 1 and 2 pass through, and any other value leaves
        // moneyType as it was.
        dfType = intent.getIntExtra("DFType", 0);
        DebugLog.info(tag, "commissionTypeStr is " + commissionTypeStr + "; dfType = " + dfType);

        initStatusBar2();  // 沉浸式状态栏

        // Must run before loadData because it sets the startTime, endTime and noteType that the
        // first request sends.
        setupTypeViews();  // 初始化页面 View，设置监听器

        // pageNum is still 1 here, so the first response replaces the list.
        loadData();  // 向服务器请求数据

        setupListView();  // 设置 ListView
    }

    /**
     * 初始化操作条
     */
    private void initActionBar() {

        // Styles a white bar with a red back button; a tap on back reaches onClick, which finishes
        // the activity.
        commissionBar.setBackgroundColor(getResources().getColor(R.color.white));

        back.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.back_red), null, null, null);
        back.setText(R.string.back);
        back.setTextColor(getResources().getColor(R.color.red));
        back.setOnClickListener(this);

        title.setTextColor(getResources().getColor(R.color.black));
        title.getPaint().setFakeBoldText(true);

        bottomLine.setVisibility(View.VISIBLE);

    }

    /**
     * 初始化页面
     */
    private void setupTypeViews() {

        // All six tabs share onClick; a tap only changes the selection and the matching fields,
        // and nothing is requested until a refresh, a load-more or a search.
        allBtn.setOnClickListener(this);
        feedBackBtn.setOnClickListener(this);
        presentBtn.setOnClickListener(this);

        todayBtn.setOnClickListener(this);
        weekBtn.setOnClickListener(this);
        monthBtn.setOnClickListener(this);


        initActionBar(); // 初始化操作条

        // This branch leaves emptyMessage unassigned.
        if (commissionTypeStr.equals(balanceType)) {  // 余额提取
            // The balance type sets neither startTime nor noteType, so its first request uses the
            // initial startTime and noteType 0.
            titleText = getString(R.string.commission_balance);
            commissionDes.setText(R.string.commission_balance_count);


        } else if (commissionTypeStr.equals(totalType)) {   // 总收益
            titleText = "总收益";
            commissionDes.setText(R.string.total_income_count);
            emptyMessage = "您目前还没有收益";
            noteType = allNoteType;
        } else if (commissionTypeStr.equals(todayType)) {   // 今日收益
            titleText = getString(R.string.today_commission);
            commissionDes.setText(R.string.today_commission_count);
            emptyMessage = String.format(getString(R.string.commission_empty), "今天");
            // Together with endTime set to 23:59:59 today below, this range covers only the
            // current day; the week and month branches start at the first day of the current week
            // or month instead.
            startTime = DateUtils.formatCurrentDate("yyyy-MM-dd") + " 00:00:00";
            todayBtn.setSelected(true);
            allBtn.setSelected(true);
            noteType = feedbackNoteType;
        } else if (commissionTypeStr.equals(weekType)) {   // 本周收益
            titleText = getString(R.string.week_commission);
            commissionDes.setText(R.string.week_commission_count);
            emptyMessage = String.format(getString(R.string.commission_empty), "本周");
            startTime = DateUtils.getFirstDayOfCurrentWeek() + " 00:00:00";
            weekBtn.setSelected(true);
            allBtn.setSelected(true);
            noteType = feedbackNoteType;
        } else if (commissionTypeStr.equals(monthType)) { // 本月收益
            titleText = getString(R.string.month_commission);
            commissionDes.setText(R.string.month_commission_count);
            emptyMessage = String.format(getString(R.string.commission_empty), "本月");
            startTime = DateUtils.getFirstDayOfCurrentMonth() + " 00:00:00";
            monthBtn.setSelected(true);
            allBtn.setSelected(true);
            noteType = feedbackNoteType;
        } else if (commissionTypeStr.equals(presentType)) { // 提取记录
            titleText = getString(R.string.commission_record);
            emptyMessage = "最近一周没有提取记录 \n 可通过筛选查看以往记录";
            // Six days ago plus today gives a seven-day window, which matches the empty message
            // about the last week.
            startTime = DateUtils.formatDateSixDaysAgo("yyyy-MM-dd") + " 00:00:00";
            noteType = presentNoteType;
        }

        // If no branch matched, titleText is still null here.
        title.setText(titleText);
        // 设置结束时间
        endTime = DateUtils.formatCurrentDate("yyyy-MM-dd") + " 23:59:59";

        moreBtn.setText(R.string.more);
        moreBtn.setTextColor(getResources().getColor(R.color.red));

        moreBtn.setOnClickListener(this);

    }

    /**
     * 加载数据
     */
    private void loadData() {
        DebugLog.debug(tag, "initData(); noteType = " + noteType);

        // 显示 Dialog
        loadingDialog = DialogUtils.showLoadingDialog(this, this.getString(R.string.loading));

        // Sends the current fields; the reply arrives in the callback of requestCommissionList,
        // which dismisses loadingDialog.
        requestCommissionList(pageNum, startTime, endTime, noteType);

    }

    /**
     * 设置 ListView
     */
    private void setupListView() {

        // The constructor flag is true only for the total type; each successful response later
        // sets showBalance from noteType.
        if (commissionTypeStr.equals(totalType)) {   // 总收益界面
            adapter = new CommissionAdapter(this, true);
        } else {
            adapter = new CommissionAdapter(this, false);
        }

        commissionLv.setAdapter(adapter);

        /**
         * 下拉刷新
         */
        commissionLv.setOnRefreshListener(new RefreshLoadListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before the background task runs, so its request asks for page 1 and the
                // response replaces the list.
                pageNum = 1;
                // 这里异步执行刷新耗时操作
                new AsyncTask<Void, Void, Void>() {
                    // Runs off the main thread: it waits 2 s, then reads pageNum and the range
                    // fields as they are at that moment and sends the request.
                    @Override
                    protected Void doInBackground(Void... params) {
                        // 延迟 2s，模拟耗时操作
                        SystemClock.sleep(2000);
                        // Requests page 1 again.
                        requestCommissionList(pageNum, startTime, endTime, noteType);
                        return null;
                    }

                    // Runs once doInBackground returns, which is after the request is sent but not
                    // necessarily after its response arrives.
                    @Override
                    protected void onPostExecute(Void avoid) {
                        // 刷新完成（重置状态）
                        commissionLv.onRefreshComplete();
                    }
                }.execute();

            }
        });

        /**
         * 加载更多
         */
        commissionLv.setOnLoadListener(new RefreshLoadListView.OnLoadListener() {
            @Override
            public void onLoad() {
                // Incremented before the request, and onError rolls it back. Example: after page
                // 2, load-more makes it 3; a failed page-3 request sets it back to 2, and the next
                // load-more asks for 3 again.
                pageNum++;   // loadMore时将页面 +1
                // 这里异步执行加载耗时操作
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        // 延迟 2s，模拟耗时操作
                        SystemClock.sleep(2000);
                        // pageNum is copied into the method's final parameter here, so the
                        // callback checks the page it asked for and not a later value.
                        requestCommissionList(pageNum, startTime, endTime, noteType);
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void avoid) {
                        // 加载完成（重置状态）
                        commissionLv.onLoadComplete();
                    }
                }.execute();
            }
        });

        /**
         * 邀请好友按钮点击事件*/
        inviteBtn.setOnClickListener(this);
    }

    /**
     * 控件点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Passes the current range and noteType to the search screen; its reply is handled in
            // onActivityResult.
            case R.id.action_button:   // 筛选按钮
                DebugLog.debug(tag, "【SEARCH】noteType = " + noteType);
                Intent intent = new Intent(this, CommissionSearchActivity.class);
                intent.setClass(this, CommissionSearchActivity.class);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("noteType", noteType);
                startActivityForResult(intent, searchRequestCode);
                break;

            case R.id.back_button:   // 返回按钮
                finish();
                break;

            // Type tabs change only noteType and the selection; a refresh, load-more or search
            // then sends the new type.
            case R.id.all_type_btn:   // 筛选标签——总交易
                allBtn.setSelected(true);
                feedBackBtn.setSelected(false);
                presentBtn.setSelected(false);
                noteType = allNoteType;
                break;

            case R.id.feedback_type_btn:   // 筛选标签——返佣
                allBtn.setSelected(false);
                feedBackBtn.setSelected(true);
                presentBtn.setSelected(false);
                noteType = feedbackNoteType;
                break;

            case R.id.present_type_btn:   // 筛选标签——提现
                allBtn.setSelected(false);
                feedBackBtn.setSelected(false);
                presentBtn.setSelected(true);
                noteType = presentNoteType;
                break;

            // Time tabs move only startTime, and endTime stays at the end of today. titleText and
            // emptyMessage change too, but title is not updated here, and emptyMessage appears
            // only after the next empty response.
            case R.id.today_btn:    // 筛选时间标签——今天
                todayBtn.setSelected(true);
                weekBtn.setSelected(false);
                monthBtn.setSelected(false);

                titleText = getString(R.string.today_commission);
                emptyMessage = String.format(getString(R.string.commission_empty), "今天");
                startTime = DateUtils.formatCurrentDate("yyyy-MM-dd") + " 00:00:00";
                break;

            case R.id.week_btn:     // 筛选时间标签——本周
                todayBtn.setSelected(false);
                weekBtn.setSelected(true);
                monthBtn.setSelected(false);

                titleText = getString(R.string.week_commission);
                emptyMessage = String.format(getString(R.string.commission_empty), "本周");
                startTime = DateUtils.getFirstDayOfCurrentWeek() + " 00:00:00";
                break;

            case R.id.month_btn:    // 筛选时间标签——本月
                todayBtn.setSelected(false);
                weekBtn.setSelected(false);
                monthBtn.setSelected(true);

                titleText = getString(R.string.month_commission);
                emptyMessage = String.format(getString(R.string.commission_empty), "本月");
                startTime = DateUtils.getFirstDayOfCurrentMonth() + " 00:00:00";
                break;

            case R.id.invite_btn:
                Intent intent_qr = new Intent(this, MyQrcodeActivity.class);

                // 得到屏幕尺寸
                WindowManager wm = (WindowManager) this.getSystemService(WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                Point outSize = new Point();

                display.getSize(outSize);
                // The QR code is square and sized to the shorter screen side: on a 1080 x 1920 px
                // display it is 1080 x 1080 px.
                int minSize = Math.min(outSize.x, outSize.y);

                // 创建二维码图片
                Bitmap bitmap = createQrCodeBitmap(minSize);

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // 压缩为 PNG 传给二维码页面
                bitmap.compress(Bitmap.CompressFormat.PNG, 50, stream);
                intent_qr.putExtra("bitmap", stream.toByteArray());

                startActivity(intent_qr);
                break;
            default:
                break;
        }
    }


    /**
     * 请求搜索结果时返回值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 搜索页面返回的,搜索筛选的结果
        if (requestCode == searchRequestCode && resultCode == RESULT_OK && data != null) {
            emptyMessage = this.getString(R.string.search_result_empty);
            // The search reply replaces the range and type as a whole; a missing noteType extra
            // reads as 0, the all type.
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            noteType = data.getIntExtra("noteType", 0);
            DebugLog.info(tag, "startTime is " + startTime + "; endTime is " + endTime + "; noteType = " + noteType);

            // Values 0 to 3 each get a title; any other value keeps the previous title.
            if (noteType == allNoteType) {
                title.setText("总收益");
            } else if (noteType == presentNoteType) {
                title.setText("提取记录");
            } else if (noteType == feedbackNoteType) {
                title.setText("佣金");
            } else if (noteType == 3) {
                title.setText("提佣退回");
            }

            // 根据搜索结果重新向服务器请求数据
            if (loadingDialog == null) {
                DialogUtils.showLoadingDialog(context, this.getString(R.string.loading));
            } else {
                // 重新显示 dialog
                DialogUtils.showDialog(loadingDialog);
            }
            // Starts again from page 1, so the new results replace the list.
            pageNum = 1;
            requestCommissionList(pageNum, startTime, endTime, noteType);

        }
    }

    /**
     * 获取收益列表
     */
    private void requestCommissionList(final int pageNum, String startTime, String endTime, int noteType) {
        // pageNum is final so the callbacks can compare the page this request asked for with the
        // field's current value.
        DebugLog.debug(tag, "getCommissionList(); startTime is " + startTime + "; endTime is " + endTime + "; noteType = " + noteType);
        if (dfType == 1) {
            moneyType = 1;
        } else if (dfType == 2) {
            moneyType = 2;
        }
        DebugLog.info(tag, "moneyType = " + moneyType);
        // 构造 json ，准备发送的数据
        JSONObject tokenJson = new JSONObject();
        // org.json's put drops a key given a null value, so a search reply without startTime or
        // endTime sends no StartTime or EndTime field.
        try {
            tokenJson.put("StartTime", startTime);
            tokenJson.put("EndTime", endTime);
            tokenJson.put("NoteType", noteType);
            tokenJson.put("MoneyType", moneyType);
            tokenJson.put("PageNum", pageNum);
            tokenJson.put("PageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // 请求中心
        OkGo.post(ApiUrls.commissionUrl)
                .tag("GetCommission")
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .upJson(tokenJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(tag, "s is " + s);

                        // 使用 gson 解析 Json 文件
                        Gson gson = new Gson();
                        GetCommissionList commissionList = null;
                        try {
                            // Text that cannot be parsed leaves commissionList null, and the
                            // dialog is then closed with no message shown.
                            commissionList = gson.fromJson(s, GetCommissionList.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        if (commissionList == null) {
                            DialogUtils.dismissDialog(loadingDialog);
                            return;
                        }
                        // Code 0 is success, 9001, 9002 and 9004 send the user to the login
                        // screen, and any other code shows msg as a toast.
                        int code = commissionList.getCode();
                        String msg = commissionList.getMsg();

                        if (code == 0) {    // 请求成功
                            int size = commissionList.getRows().size();
                            DebugLog.info(tag, "resultSize = " + size);
                            if (size < pageSize) {
                                // This also applies on page 1, so a short first page is treated
                                // the same way.
                                commissionLv.onLoadComplete();   // 没有更多数据了
                            }
                            // Receives the size of this page only, not the total held in
                            // commissionRows.
                            commissionLv.setResultSize(size);
                            // pageNum here is the parameter, so a page-1 reply replaces the rows
                            // and a later page appends to them: pages of 10 and 4 rows leave 14.
                            if (pageNum == 1 || commissionRows == null) {  // 查询第一页时要清空掉屏幕上显示的信息
                                commissionRows.clear();  // 先将 commissionRows 清空
                                commissionRows.addAll(commissionList.getRows());  // 将返回的订单列表放入 commissionRows
                            } else {

                                commissionRows.addAll(commissionList.getRows());  // 将返回的订单列表放入 commissionRows
                            }

                            // The empty view shows only when commissionRows holds no rows.
                            if (commissionRows.size() == 0) { // 没有数据显示页面面
                                emptyView.setVisibility(View.VISIBLE);
                                inviteBtn.setVisibility(View.VISIBLE);

                                // Only the present type swaps in a different empty image; other
                                // types keep the image from the layout.
                                if (commissionTypeStr.equals(presentType)) {
                                    emptyImage.setImageDrawable(getDrawable(R.drawable.bill_list_empty));
                                }
                                emptyTv.setText(emptyMessage);
                                commissionLv.setVisibility(View.GONE);

                                if (commissionTypeStr.equals(totalType)) {
                                    inviteBtn.setVisibility(View.VISIBLE);
                                }

                            } else { // 有数据显示 listView
                                emptyView.setVisibility(View.GONE);
                                commissionLv.setVisibility(View.VISIBLE);

                                // Uses the noteType this request was sent with, not the field, so
                                // a tab changed in the meantime does not affect it.
                                if (noteType == allNoteType) {  // 总收益时要显示余额
                                    adapter.setShowBalance(true);
                                } else {
                                    adapter.setShowBalance(false);
                                }

                                // The same list instance is passed on every successful response.
                                adapter.setRows(commissionRows);
                            }

                        } else if (code == 9001 || code == 9002 || code == 9004) {  // token 失效 或 账号在其他地方登录
                            // 判断栈最上层是不是 LoginActivity
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName()))
                                return;

                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            // 重新登录， intent 执行的类是 LoginActivity
                            Intent intent = new Intent(context, LoginActivity.class);
                            // CLEAR_TASK with NEW_TASK removes the activities of the current task,
                            // so login starts in a fresh task and back does not return here.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                    Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent); // 跳转到登录页面
                        } else {    // 其他错误
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }

                        // 关闭加载框
                        DialogUtils.dismissDialog(loadingDialog);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // 加载失败时回退页码
                        if (pageNum > 1 && CommissionActivity.this.pageNum == pageNum) {
                            CommissionActivity.this.pageNum = pageNum - 1;
                        }
                        // 关闭加载框
                        DialogUtils.dismissDialog(loadingDialog);
                    }

                });
    }

    /**
     * Builds a square QR code of the given size in px with a centre logo. The inherited
     * photoBitmap is compared with the no_photo_mine image by size, configuration and pixels. If
     * they match, a fresh copy of that image is decoded as the logo; otherwise photoBitmap itself
     * is used.
     */
    private Bitmap createQrCodeBitmap(int size) {
        if (photoBitmap.sameAs(BitmapFactory.decodeResource(getResources(), R.drawable.no_photo_mine))) {
            logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.no_photo_mine);
        } else {
            logoBitmap = photoBitmap;
        }
        // With no stored mobile number the value is an empty string, and the link is still built
        // and encoded.
        String userPhone = prefsHelper.getString(PreferenceStore.KEY_MOBILE, "");
        // The encoded text is the link literal below with the mobile number inserted as one path
        // segment.
        return new QrCodeGenerator.Builder()
                .setWidth(size).setHeight(size)      // 宽、高(px)
                .setMargin(0)          // 空白边距
                .setDensity(3)          // 二维码密度
                .setLogo(logoBitmap)         // 二维码中心logo
                .build()          // 创建
                .encode("http://pay.example/web/register.html#/regCreate/" + userPhone + "/App/xxx");         // 生成二维码图片
    }
}
