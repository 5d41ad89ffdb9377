/*
 * Shows the details of one bank transfer record: amounts, fees, the target card, the status and
 * its failure reason, arrival time, and the first, middle and last process steps. onCreate binds
 * the views, and onResume reads the intent extras and picks the title by type. onResume then
 * either parses the serialized bean from the intent through parseBill and fillViews, or shows a
 * loading dialog and calls loadBillById, whose success callback runs bindBill and then fillViews.
 * The private fields carry the parsed values between these methods, so parseBill or bindBill must
 * run before fillViews. Pull-to-refresh re-fetches the same record by id.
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
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.BankLogoUtils;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.adapter.ProcessListAdapter;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.BankTransBean;
import com.lorsatix.pay.jiaofeitong.view.CommonDialog;
import com.lorsatix.pay.jiaofeitong.view.PullScrollView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BillDetailsToBankActivity extends BaseActivity {
    /**
     * TYPE_DETAIL is the intent extra key under which the caller passes one of the other TYPE_
     * values. Those values choose the titles, labels and description texts.
     */
    public static String TYPE_DETAIL = "xiangqing";
    public static String TYPE_WITHDRAW = "tixian";
    public static String TYPE_KAKATONG = "kakatong";
    public static String TYPE_COMMISSION = "yongjin";
    public static String TYPE_REFUND = "refund";
    public static String TYPE_SCHEDULE = "schedule";
    public static String TYPE_COMMISSION_BACK = "commissionBack";
    @BindView(R.id.shuoming)
    TextView shuoming;
    /**
     * Holds 0 or 1 from getT0OrT1. Any other value leaves the arrival and description texts
     * unchanged.
     */
    private int arriveType;
    private String bankAccount;
    private String bankCode;
    private String descriptionText;
    private String bankNameText;
    private String arriveTimeText;
    private String insertDate;
    private String billId;
    /**
     * These amounts are int values that go through MoneyUtils.fenToYuan for display.
     */
    private int trueMoney;
    private int allServiceFeeValue;
    private int payMoney;
    private int status;
    private String statusMsg;
    private String bankResult;
    private Context context;
    private String type;
    /**
     * Shown before a fetch and dismissed by the request callbacks. It is always dismissed before a
     * new one is shown.
     */
    private Dialog loadingDialog;
    /**
     * Read from the intent extra "complete", defaulting to false. It picks the parseBill branch
     * that also fills the middle-step list.
     */
    private Boolean complete;
    private Intent intent;
    private int allServiceFeeAmount;
    private int serviceFee;
    /**
     * fillViews calls floatValue on this, so it must already be set by parseBill or bindBill.
     */
    private Number rate;
    @BindView(R.id.details_bar)
    LinearLayout detailsBar;
    @BindView(R.id.action_button)
    Button reCommitBtn;
    private TextView titleView;
    private RadioButton backButton;
    /**
     * Set from the intent when complete is true or the type is refund; dataBean is set otherwise.
     * Pull-to-refresh prefers billBean's id and falls back to dataBean's.
     */
    private BankTransBean.DataBean billBean;
    private BankTransBean.DataBean dataBean;
    private CommonDialog.Builder dialogBuilder;
    @BindView(R.id.real_money)
    TextView realMoneyTv;
    @BindView(R.id.fail_reason)
    TextView failReasonTv;
    @BindView(R.id.all_service_fee)
    TextView allServiceFee;
    @BindView(R.id.bank_logo)
    ImageView bankLogo;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.bill_value)
    TextView billValue;
    @BindView(R.id.present_status)
    TextView presentStatus;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.process_linear)
    LinearLayout processLinear;
    @BindView(R.id.process_start_linear)
    LinearLayout processStartLinear;
    @BindView(R.id.process_start)
    ImageView processStart;
    @BindView(R.id.process_start_tv)
    TextView processStartTv;
    @BindView(R.id.process_start_time)
    TextView processStartTime;
    @BindView(R.id.process_list)
    ListView processList;
    @BindView(R.id.process_end_linear)
    LinearLayout processEndLinear;
    @BindView(R.id.process_end)
    ImageView processEnd;
    @BindView(R.id.process_end_tv)
    TextView processEndTv;
    @BindView(R.id.process_end_time)
    TextView processEndTime;
    @BindView(R.id.acount)
    TextView acount;
    @BindView(R.id.arrive_time)
    TextView arriveTime;
    @BindView(R.id.create_time)
    TextView createTime;
    @BindView(R.id.bill_number)
    TextView billNumber;
    @BindView(R.id.refresh_layout)
    PullScrollView refreshLayout;
    @BindView(R.id.sercive_lv)
    LinearLayout serciveLv;
    @BindView(R.id.to_the_account_lv)
    LinearLayout toTheAccountLv;
    @BindView(R.id.image_hit)
    ImageView imageHit;
    @BindView(R.id.shipping_address_tv)
    TextView shippingAddressTv;
    @BindView(R.id.shipping_address_lv)
    LinearLayout shippingAddressLv;
    @BindView(R.id.arrive_time_lv)
    LinearLayout arriveTimeLv;
    @BindView(R.id.fromacount)
    TextView fromacount;
    @BindView(R.id.frombank_lv)
    LinearLayout frombankLv;
    @BindView(R.id.bian)
    TextView bian;
    @BindView(R.id.from_card_logo)
    ImageView fromCardLogo;
    @BindView(R.id.to_card_logo)
    ImageView toCardLogo;
    private ProcessListAdapter processAdapter;
    /**
     * Holds the middle entries of the bank detail list. The list is cleared and refilled on every
     * parse and handed to processAdapter through setDetailList.
     */
    private List<BankTransBean.DataBean.BankDetailListBean> processItems = new ArrayList<>();
    /**
     * Only read for the two commission types. When it is non-empty, the record is fetched by this
     * id instead of being taken from the intent bean.
     */
    private String commissionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onCreate only sets up views and the dialog builder. All data loading happens in
        // onResume, so it reruns each time the activity returns to the foreground.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_details_to_bank);
        MyApplication.getInstance().addActivity(this);
        // Must follow setContentView, since binding looks up views in the inflated layout.
        ButterKnife.bind(this);
        context = this;

        dialogBuilder = new CommonDialog.Builder(BillDetailsToBankActivity.this);

        initStatusBar2();

    }

    private String logTag = "BillDetailsToBank";

    @Override
    protected void onResume() {
        super.onResume();

        // Extras are reread on every resume, so coming back to this screen refills or re-fetches
        // the record.
        intent = getIntent();
        type = intent.getStringExtra(TYPE_DETAIL);
        complete = intent.getBooleanExtra("complete", false);
        DebugLog.info(logTag, "onResume(); stringExtra is " + type + "; complete is " + complete);

        // Needs type to be read already, because the title and label texts are chosen from it.
        initTitleBar();

        // For commission types, a given commissionId means the record is fetched from the server.
        // Without one, the bean in the intent is shown directly.
        if (type.equals(TYPE_COMMISSION) || type.equals(TYPE_COMMISSION_BACK)) {
            commissionId = intent.getStringExtra("commissionId");
            DebugLog.info(logTag, "commissionId is " + commissionId);

            if (commissionId == null || commissionId.isEmpty()) {
                parseBill();

                fillViews();
            } else {
                // Dismissing an earlier loading dialog first keeps repeated resumes from stacking
                // dialogs. loadBillById's callbacks dismiss the new one.
                DialogUtils.dismiss(loadingDialog);
                loadingDialog = DialogUtils.showLoading(this, getString(R.string.loading));

                loadBillById(commissionId);
            }

        } else if (type.equals(TYPE_REFUND)) {
            DialogUtils.dismiss(loadingDialog);
            loadingDialog = DialogUtils.showLoading(this, getString(R.string.loading));

            // Refunds always re-fetch: the intent bean only supplies the id, and bindBill fills
            // the views from the response.
            billBean = (BankTransBean.DataBean) intent.getSerializableExtra("billBean");

            loadBillById(billBean.get_id());

        } else {
            parseBill();

            fillViews();
        }

        // A new listener is set on every resume and replaces the previous one.
        refreshLayout.setOnRefreshListener(new PullScrollView.onRefreshListener() {
            @Override
            public void refresh() {
                new AsyncTask<Void, Void, Void>() {

                    @Override
                    protected Void doInBackground(Void... params) {
                        // A fixed 2-second delay runs off the main thread before the reload is
                        // started.
                        SystemClock.sleep(2000);

                        // Uses the same choice as onResume: a non-empty commissionId wins for
                        // commission types. Otherwise the id comes from billBean, or from dataBean
                        // when billBean is null.
                        if ((type.equals(TYPE_COMMISSION) || type.equals(TYPE_COMMISSION_BACK)) && commissionId != null && !commissionId.isEmpty()) {
                            loadBillById(commissionId);
                        } else {
                            loadBillById(billBean != null ? billBean.get_id() : dataBean.get_id());
                        }

                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {

                        // Runs on the main thread once doInBackground returns, which ends the pull
                        // animation.
                        refreshLayout.stopRefresh();
                    }
                }.execute();
            }
        });
    }

    /**
     * Styles the title bar in white with a red back button that finishes the activity. It then
     * sets the title and the explanation label by type. A type matching none of the branches keeps
     * the layout's texts.
     */
    private void initTitleBar() {
        detailsBar = findViewById(R.id.details_bar);
        detailsBar.setBackgroundColor(getResources().getColor(R.color.white));
        backButton = findViewById(R.id.back_button);
        backButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.back_red), null, null, null);
        backButton.setText(R.string.back);
        backButton.setTextColor(getResources().getColor(R.color.red));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView = findViewById(R.id.bar_title);
        titleView.setTextColor(getResources().getColor(R.color.black));
        if (type.equals(TYPE_WITHDRAW)) {
            titleView.setText("提现-详情");
        } else if (type.equals(TYPE_COMMISSION)) {
            titleView.setText("提佣-详情");
            shuoming.setText("提取说明");
        } else if (type.equals(TYPE_REFUND)) {
            titleView.setText("退款-详情");
            shuoming.setText("退款说明");
        } else if (type.equals(TYPE_SCHEDULE)) {
            serciveLv.setVisibility(View.GONE);
            toTheAccountLv.setVisibility(View.GONE);
            imageHit.setVisibility(View.GONE);
            titleView.setText("虚拟商城-详情");
            shuoming.setText("商品说明");
            shippingAddressLv.setVisibility(View.VISIBLE);
            arriveTimeLv.setVisibility(View.GONE);
        } else if (type.equals(TYPE_COMMISSION_BACK)) {
            titleView.setText("退佣-详情");
            shuoming.setText("退回说明");
        }
        reCommitBtn = findViewById(R.id.action_button);
        // INVISIBLE hides the button but keeps its space in the layout.
        reCommitBtn.setVisibility(View.INVISIBLE);
    }

    /**
     * Copies the values that parseBill or bindBill stored in fields into the views. Both bank
     * logos come from the same bankCode.
     */
    private void fillViews() {
        bankLogo.setImageDrawable(BankLogoUtils.getBankLogo(BillDetailsToBankActivity.this, bankCode));
        bankName.setText(bankNameText);
        billValue.setText(MoneyUtils.fenToYuan(payMoney));
        presentStatus.setText(statusMsg);
        // The reason is always set, wrapped in parentheses. Whether it is visible depends on the
        // status check in parseBill or bindBill.
        failReasonTv.setText("(" + bankResult + ")");

        realMoneyTv.setText(String.format(getString(R.string.money_yuan), MoneyUtils.fenToYuan(trueMoney)));

        // The format gets three values in order: the total fee in yuan, the rate as a percent, and
        // the service fee in yuan.
        allServiceFee.setText(String.format(getString(R.string.service_fee_content), MoneyUtils.fenToYuan(this.allServiceFeeAmount), MoneyUtils.numberToPercent2(Float.valueOf(rate.floatValue())), MoneyUtils.fenToYuan(this.serviceFee)));

        description.setText(descriptionText);

        toCardLogo.setImageDrawable(BankLogoUtils.getBankLogo(BillDetailsToBankActivity.this, bankCode));
        acount.setText(bankAccount);
        arriveTime.setText(arriveTimeText);
        createTime.setText(insertDate);
        billNumber.setText(billId);
        setListViewHeight(processList);
    }

    /**
     * Reads the serialized bean from the "billBean" extra into the display fields. With complete
     * set, it is kept in billBean and also drives the middle-step adapter. Otherwise it is kept in
     * dataBean and only the first and last steps are shown.
     */
    private void parseBill() {
        // The Boolean is unboxed here, so complete must already be read by onResume.
        if (complete) {
            billBean = (BankTransBean.DataBean) intent.getSerializableExtra("billBean");
            DebugLog.info(logTag, "rowsBean is " + billBean.toString());

            payMoney = billBean.getPayMoney();
            status = billBean.getStatus();
            DebugLog.info(logTag, "status = " + status);
            bankResult = billBean.getBankResult();
            // Red status text and the failure reason appear only for status 2 with a non-empty
            // bankResult. bindBill restores the defaults on a later reload.
            if (status == 2) {
                if (bankResult != null && !bankResult.equals("")) {
                    presentStatus.setTextColor(getResources().getColor(R.color.red));
                    failReasonTv.setVisibility(View.VISIBLE);
                }
            }
            statusMsg = billBean.getStatusMsg();
            BankTransBean.DataBean.ToCardDataBean toCardData = billBean.getToCardData();
            bankNameText = toCardData.getBank();
            bankCode = toCardData.getSbNo();
            trueMoney = toCardData.getTrueMoney();
            allServiceFeeValue = toCardData.getAllServiceFee();
            String cardNum = toCardData.getCardNum();
            // Precondition: cardNum has at least four characters. For a 16-character number this
            // is substring(12, 16), so the account reads as bank name plus the last four
            // characters in parentheses.
            String substring = cardNum.substring(cardNum.length() - 4, cardNum.length());
            allServiceFeeAmount = toCardData.getAllServiceFee();
            serviceFee = toCardData.getServiceFee();
            rate = toCardData.getRate();
            bankAccount = bankNameText + " (" + substring + ")";
            arriveType = toCardData.getT0OrT1();
            // 0 gives same-day arrival with the quick description, which refunds replace with
            // their own text. 1 gives next-day arrival with a description per type, and other
            // types use the normal_present string.
            if (arriveType == 0) {
                arriveTimeText = getString(R.string.today_arrive);
                descriptionText = getString(R.string.quick_present);
                if (type.equals(TYPE_REFUND)) {
                    descriptionText = "快速退款";
                }
            } else if (arriveType == 1) {
                arriveTimeText = getString(R.string.tomorrow_arrive);
                if (type.equals(TYPE_COMMISSION)) {
                    descriptionText = "普通提取";
                } else if (type.equals(TYPE_COMMISSION_BACK)) {
                    descriptionText = "普通退回";
                } else if (type.equals(TYPE_REFUND)) {
                    descriptionText = "普通退款";
                } else {
                    descriptionText = getString(R.string.normal_present);
                }
            }
            insertDate = billBean.getInsertDate();
            billId = billBean.get_id();
            List<BankTransBean.DataBean.BankDetailListBean> detailList = billBean.getBankDetailList();

            processAdapter = new ProcessListAdapter(this);
            processList.setAdapter(processAdapter);
            processItems.clear();
            // Copies only the entries between the first and the last, because those two are shown
            // separately as start and end. Five entries give indices 1 to 3, and two or fewer give
            // none.
            for (int i = 1; i < detailList.size() - 1; i++) {
                processItems.add(detailList.get(i));
            }
            DebugLog.info(logTag, "processList.size() = " + processItems.size());

            processAdapter.setDetailList(processItems);

            showProcessStepsAlt(detailList);
        } else {
            // This branch does not set an adapter on processList, so the middle-step list keeps
            // whatever it had.
            dataBean = (BankTransBean.DataBean) intent.getSerializableExtra("billBean");
            DebugLog.info(logTag, "dataBean is " + dataBean.toString());

            payMoney = dataBean.getPayMoney();
            status = dataBean.getStatus();
            bankResult = dataBean.getBankResult();
            // Unlike bindBill, this does not reset the colour and visibility first. A non-failed
            // bill keeps the layout's defaults.
            if (status == 2) {
                if (bankResult != null && !bankResult.equals("")) {
                    presentStatus.setTextColor(getResources().getColor(R.color.red));
                    failReasonTv.setVisibility(View.VISIBLE);
                }
            }
            statusMsg = dataBean.getStatusMsg();
            BankTransBean.DataBean.ToCardDataBean toCardData = dataBean.getToCardData();
            bankNameText = toCardData.getBank();
            bankCode = toCardData.getSbNo();
            trueMoney = toCardData.getTrueMoney();
            allServiceFeeValue = toCardData.getAllServiceFee();
            String cardNum = toCardData.getCardNum();

            String substring = cardNum.substring(cardNum.length() - 4, cardNum.length());
            allServiceFeeAmount = toCardData.getAllServiceFee();
            serviceFee = toCardData.getServiceFee();
            rate = toCardData.getRate();
            bankAccount = bankNameText + " (" + substring + ")";
            arriveType = dataBean.getToCardData().getT0OrT1();
            if (arriveType == 0) {
                arriveTimeText = getString(R.string.today_arrive);
                descriptionText = getString(R.string.quick_present);
                if (type.equals(TYPE_REFUND)) {
                    descriptionText = "快速退款";
                }
            } else if (arriveType == 1) {
                arriveTimeText = getString(R.string.tomorrow_arrive);
                if (type.equals(TYPE_COMMISSION)) {
                    descriptionText = "普通提取";
                } else if (type.equals(TYPE_COMMISSION_BACK)) {
                    descriptionText = "普通退回";
                } else if (type.equals(TYPE_REFUND)) {
                    descriptionText = "普通退款";
                } else {
                    descriptionText = getString(R.string.normal_present);
                }
            }
            insertDate = dataBean.getInsertDate();
            billId = dataBean.get_id();
            List<BankTransBean.DataBean.BankDetailListBean> bankDetailList = dataBean.getBankDetailList();

            showProcessSteps(bankDetailList);
        }
    }

    /**
     * Shows the first entry as the start step and the last as the end step. With 0 entries the
     * whole process block is hidden. With 1 entry the start row is hidden and the end icon is
     * process_current, so the only entry appears as the current step. With 2 or more the end icon
     * is process_3.
     */
    private void showProcessSteps(List<BankTransBean.DataBean.BankDetailListBean> bankDetailList) {
        int size = bankDetailList.size();
        DebugLog.debug(logTag, "refreshDetailsProcess(); status = " + status + "; size = " + size);
        if (size == 0) {
            processLinear.setVisibility(View.GONE);
        } else {
            processStartLinear.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
            if (processStartLinear.getVisibility() == View.VISIBLE) {
                processStartTv.setText(bankDetailList.get(0).getStatusMsg());
                processStartTime.setText(bankDetailList.get(0).getInsertDate());
            }

            processEnd.setImageDrawable(size > 1 ? getResources().getDrawable(R.drawable.process_3) : getResources().getDrawable(R.drawable.process_current));
            // The end texts are filled only while processEnd is visible. This method never changes
            // that visibility.
            if (processEnd.getVisibility() == View.VISIBLE) {
                processEndTv.setText(bankDetailList.get(size - 1).getStatusMsg());
                processEndTime.setText(bankDetailList.get(size - 1).getInsertDate());
            }
        }
    }

    /**
     * Performs the same steps as showProcessSteps. It is used on the paths that also fill the
     * middle-step adapter.
     */
    private void showProcessStepsAlt(List<BankTransBean.DataBean.BankDetailListBean> bankDetailList) {
        int size = bankDetailList.size();
        DebugLog.debug(logTag, "refreshDetailsProcess(); status = " + status + "; size = " + size);
        if (size == 0) {
            processLinear.setVisibility(View.GONE);
        } else {
            processStartLinear.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
            if (processStartLinear.getVisibility() == View.VISIBLE) {
                processStartTv.setText(bankDetailList.get(0).getStatusMsg());
                processStartTime.setText(bankDetailList.get(0).getInsertDate());
            }

            processEnd.setImageDrawable(size > 1 ? getResources().getDrawable(R.drawable.process_3) : getResources().getDrawable(R.drawable.process_current));
            if (processEnd.getVisibility() == View.VISIBLE) {
                processEndTv.setText(bankDetailList.get(size - 1).getStatusMsg());
                processEndTime.setText(bankDetailList.get(size - 1).getInsertDate());
            }
        }
    }

    /**
     * Applies a record fetched by loadBillById: it extracts the same fields as the complete branch
     * of parseBill, then calls fillViews. It first resets the status colour to black and hides the
     * failure reason. That way a reload of a record that is no longer failed does not keep the red
     * state from an earlier load.
     */
    private void bindBill(BankTransBean.DataBean dataBean) {
        payMoney = dataBean.getPayMoney();
        status = dataBean.getStatus();
        DebugLog.info(logTag, "status = " + status);
        bankResult = dataBean.getBankResult();
        presentStatus.setTextColor(getResources().getColor(R.color.black));
        failReasonTv.setVisibility(View.GONE);
        if (status == 2) {
            if (bankResult != null && !bankResult.equals("")) {
                presentStatus.setTextColor(getResources().getColor(R.color.red));
                failReasonTv.setVisibility(View.VISIBLE);
            }
        }
        statusMsg = dataBean.getStatusMsg();
        BankTransBean.DataBean.ToCardDataBean toCardData = dataBean.getToCardData();
        bankNameText = toCardData.getBank();
        bankCode = toCardData.getSbNo();
        trueMoney = toCardData.getTrueMoney();
        allServiceFeeValue = toCardData.getAllServiceFee();
        String cardNum = toCardData.getCardNum();
        String substring = cardNum.substring(cardNum.length() - 4, cardNum.length());
        allServiceFeeAmount = toCardData.getAllServiceFee();
        serviceFee = toCardData.getServiceFee();
        rate = toCardData.getRate();
        bankAccount = bankNameText + " (" + substring + ")";
        arriveType = toCardData.getT0OrT1();
        if (arriveType == 0) {
            arriveTimeText = getString(R.string.today_arrive);
            descriptionText = getString(R.string.quick_present);
            if (type.equals(TYPE_REFUND)) {
                descriptionText = "快速退款";
            }
        } else if (arriveType == 1) {
            arriveTimeText = getString(R.string.tomorrow_arrive);
            if (type.equals(TYPE_COMMISSION)) {
                descriptionText = "普通提取";
            } else if (type.equals(TYPE_COMMISSION_BACK)) {
                descriptionText = "普通退回";
            } else if (type.equals(TYPE_REFUND)) {
                descriptionText = "普通退款";
            } else {
                descriptionText = getString(R.string.normal_present);
            }
        }
        insertDate = dataBean.getInsertDate();
        billId = dataBean.get_id();
        List<BankTransBean.DataBean.BankDetailListBean> detailList = dataBean.getBankDetailList();

        // A new adapter is created on each reload. The shared processItems list is cleared and
        // refilled before it is handed over.
        processAdapter = new ProcessListAdapter(this);
        processList.setAdapter(processAdapter);
        processItems.clear();
        for (int i = 1; i < detailList.size() - 1; i++) {
            processItems.add(detailList.get(i));
        }
        DebugLog.info(logTag, "processList.size() = " + processItems.size());

        processAdapter.setDetailList(processItems);

        showProcessStepsAlt(detailList);

        fillViews();
    }

    /**
     * 根据id加载单条流水记录
     */
    private void loadBillById(String id) {
        // Posts the id with app source, version name and stored token headers. The token is empty
        // when none is saved.
        OkGo.<String>post(ApiUrls.bankAccountByIdUrl)
                .tag("GetBankAcountById")
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(logTag, "s is " + s);

                        // Gson maps the whole response body. Code 0 with data rebinds the screen,
                        // and code 0 with null data leaves the views as they were.
                        BankTransBean bankTransBean = new Gson().fromJson(s, BankTransBean.class);
                        int code = bankTransBean.getCode();
                        String msg = bankTransBean.getMsg();
                        if (code == 0) {
                            if (bankTransBean.getData() != null) {
                                BankTransBean.DataBean data = bankTransBean.getData();

                                bindBill(data);
                            }
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            if (!isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.setFlags(
                                        // 注意本行的FLAG设置
                                        Intent.FLAG_ACTIVITY_NEW_TASK
                                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            } else {
                                return;
                            }
                        } else {
                            // Any other code only shows the server's message. The views keep their
                            // previous content.
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }
                        // Closes the loading dialog shown in onResume.
                        DialogUtils.dismiss(loadingDialog);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed request only closes the loading dialog. The views keep what
                        // they showed before.
                        DialogUtils.dismiss(loadingDialog);
                    }
                });
    }
}
