/*
 * Shows one payment bill: a title bar with back and resubmit buttons, amount and account rows,
 * card and status lines with an optional failure reason, and a start/middle/end progress timeline.
 * onCreate binds views and installs the timeline adapter; each onResume reads the intent and
 * either renders the DataBean passed under "data" when "complete" is true, or fetches the bill by
 * that bean's id from the server. Both paths copy the bean into the activity's fields before
 * calling showBillInfo, which reads only those fields, and the server path and the completed
 * payment path also fill the timeline. The resubmit button posts the id again and reloads the
 * details when the server returns code 0.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.adapter.ProcessListAdapter;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.BankTransBean;
import com.lorsatix.pay.jiaofeitong.view.CommonDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 账单-详情
 */
public class BillDetailsElectricActivity extends BaseActivity {

    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.action_button)
    Button recommitBtn;
    @BindView(R.id.card_logo)
    ImageView cardLogo;
    @BindView(R.id.bank_logo)
    ImageView bankLogo;
    @BindView(R.id.electric_company_name)
    TextView electricCompanyName;
    @BindView(R.id.bill_value)
    TextView billValue;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.fail_reason)
    TextView failReasonTv;
    @BindView(R.id.bank_number)
    TextView bankNumber;
    @BindView(R.id.payment_des)
    TextView paymentDes;
    @BindView(R.id.process_start)
    ImageView processStart;
    @BindView(R.id.process_start_tv)
    TextView processStartTv;
    @BindView(R.id.process_start_time)
    TextView processStartTime;
    @BindView(R.id.process_start_linear)
    LinearLayout processStartLinear;
    @BindView(R.id.process_list)
    ListView processList;
    @BindView(R.id.process_end)
    ImageView processEnd;
    @BindView(R.id.process_end_tv)
    TextView processEndTv;
    @BindView(R.id.process_end_time)
    TextView processEndTime;
    @BindView(R.id.process_end_linear)
    LinearLayout processEndLinear;
    @BindView(R.id.number_des)
    TextView numberDes;
    @BindView(R.id.create_time)
    TextView createTime;
    @BindView(R.id.bill_number)
    TextView billNumber;
    @BindView(R.id.electric_bar_linear)
    LinearLayout electricBarLinear;
    /**
     * Bound as a RadioButton, but initTitleBar only gives it a drawable, text and a click handler
     * that closes the screen.
     */
    @BindView(R.id.back_button)
    RadioButton backBtn;

    @BindView(R.id.charge_money_tv)
    TextView chargeMoneyTv;

    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.voucher_tv)
    TextView voucherTv;

    @BindView(R.id.number_ll)
    LinearLayout numberLl;
    @BindView(R.id.money_ll)
    LinearLayout moneyLl;
    @BindView(R.id.phone_ll)
    LinearLayout phoneLl;
    @BindView(R.id.voucher_ll)
    LinearLayout voucherLl;
    /**
     * Progress section container; it is hidden only for completed records of type
     * RECORD_TYPE_RECOMMIT.
     */
    @BindView(R.id.jindu)
    LinearLayout jindu;

    private String bankName;

    private String bankCardLabel;

    private String billId;
    /**
     * payMoney, trueMoney and couponMoney hold raw integer amounts that are shown only through
     * MoneyUtils.fenToYuan.
     */
    private int payMoney;
    private int status;
    private String statusMsg;
    private String bankResult;
    private String insertDate;
    private String content;
    private String TAG = "BillDetailsElectric";

    /**
     * Read from the "complete" extra on every onResume and decides between rendering the intent's
     * bean and fetching from the server.
     */
    private boolean complete = false;
    private Intent intent;
    /**
     * The bean passed in the intent; its id is also used by the resubmit button, so it must be
     * present whichever path onResume takes.
     */
    private BankTransBean.DataBean billData;

    public static String RECORD_TYPE_KEY = "RECORD_TYPE";

    /**
     * Only RECORD_TYPE_PAYMENT and RECORD_TYPE_RECOMMIT change what loadCompletedBill fills in;
     * any other value leaves the bill fields at their previous values.
     */
    public static int RECORD_TYPE_PAYMENT = 100;
    public static int RECORD_TYPE_TRANSFER = 101;
    public static int RECORD_TYPE_RECOMMIT = 102;

    /**
     * Stays 0 when the intent has no RECORD_TYPE extra, which matches neither handled record type.
     */
    private int recordType = 0;

    /**
     * 1 shows the number row with "number--name" text, 2 shows the phone and voucher rows; any
     * other value leaves those rows' visibility unchanged.
     */
    private int accountType;
    private int trueMoney,couponMoney;

    /**
     * 进度条列表
     */
    private ProcessListAdapter processAdapter;

    /**
     * Holds only the middle entries of the detail list; the first and last entries are drawn by
     * showProcessProgress as the fixed start and end steps.
     */
    private List<BankTransBean.DataBean.BankDetailListBean> processItems = new ArrayList<>();

    private String homeNumber;
    private String sbNo;
    private String electricCompany;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_details_electric);
        MyApplication.getInstance().addActivity(this);
        // Binding must come before initTitleBar and the adapter setup, which touch bound views and
        // would hit null fields otherwise.
        ButterKnife.bind(this);
        initStatusBar2();
        initTitleBar();

        processAdapter = new ProcessListAdapter(appContext);
        processList.setAdapter(processAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereading the intent on every resume means an incomplete bill is fetched again each time
        // the screen comes back to the front.
        intent = getIntent();
        complete = intent.getBooleanExtra("complete", false);
        recordType = intent.getIntExtra(RECORD_TYPE_KEY, 0);
        DebugLog.info(TAG, "complete is " + complete + "; recordType = " + recordType);
        billData = (BankTransBean.DataBean) intent.getSerializableExtra("data");
        if (complete) {
            loadCompletedBill();
        } else {
            // Only the id is taken from the passed bean; everything shown comes from the server
            // response in loadBillDetails.
            loadBillDetails(billData.get_id());
        }
    }

    private void initTitleBar() {
        Resources res = appContext.getResources();
        electricBarLinear.setBackgroundColor(res.getColor(R.color.white));
        backBtn.setCompoundDrawablesWithIntrinsicBounds(res.getDrawable(R.drawable.back_red), null, null, null);
        backBtn.setTextColor(res.getColor(R.color.red));
        backBtn.setText(R.string.back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        barTitle.setText("消费-详情");
        barTitle.setTextColor(res.getColor(R.color.black));
        recommitBtn.setText("重新提交");
        recommitBtn.setTextColor(res.getColor(R.color.red));
        recommitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // billData is read when clicked, not when the listener is set, so it uses the bean
                // assigned by the latest onResume.
                showResubmitDialog(billData.get_id());
            }
        });
    }

    /**
     * 以弹框方式确认重新提交
     *
     * @param id 记录id
     */
    private void showResubmitDialog(final String id) {
        final CommonDialog.Builder builder = new CommonDialog.Builder(BillDetailsElectricActivity.this);
        builder.setMessage("确定重新提交完成缴费吗？")
                .setPositiveButton(appContext.getString(R.string.confirm),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The request starts before the dialog closes; its result arrives
                                // later through the callback in resubmitPayment.
                                resubmitPayment(id);
                                builder.dismiss();
                            }
                        })
                .setNegativeButton(appContext.getString(R.string.cancel),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                builder.dismiss();
                            }
                        }).show();
    }

    /**
     * 再次提交订单
     *
     * @param bankAccountID 记录id
     */
    private void resubmitPayment(final String bankAccountID) {
        // Posts the bill id under "BankAccountID" with the stored token, which is an empty string
        // when none is saved.
        PostRequest postRequest = OkGo.post(ApiUrls.payAccountAgainUrl)
                .tag("payAccountAgain")
                .headers("token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("BankAccountID", bankAccountID);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                DebugLog.info(TAG, "s is " + s);
                Gson gson = new Gson();
                BankTransBean bean = gson.fromJson(s, BankTransBean.class);
                int code = bean.getCode();
                String msg = bean.getMsg();
                // Code 0 triggers a fresh fetch so the status and resubmit button reflect the new
                // state.
                if (code == 0) {
                    // 重新加载数据
                    loadBillDetails(bankAccountID);
                }
                // The server message is shown for every response code, success or not.
                Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Renders from the intent's bean without a network call; it relies on fromCardData and
     * powerAccountLog being present, since both are dereferenced directly.
     */
    private void loadCompletedBill() {
        List<BankTransBean.DataBean.BankDetailListBean> list = billData.getBankDetailList();
        BankTransBean.DataBean.PowerAccountLogBean accountLog = billData.getPowerAccountLog();
        BankTransBean.DataBean.FromCardDataBean cardData = billData.getFromCardData();
        if (complete) {
            if (recordType == RECORD_TYPE_PAYMENT) {
                accountType = accountLog.getAccountType();
                if (accountType == 1) {
                    homeNumber = accountLog.getAccountNum() + "--" + accountLog.getAccountTrueName();
                } else if (accountType == 2) {
                    homeNumber = accountLog.getAccountNum();
                }
                sbNo = cardData.getSbNo();
                electricCompany = accountLog.getAccountCompany();
                bankName = cardData.getBank();
                String cardNum = cardData.getCardNum();
                // Needs a card number of at least four characters or substring throws; for example
                // "12345678" gives tail "5678" and label "<bank>(5678)".
                String tail = cardNum.substring(cardNum.length() - 4, cardNum.length());
                bankCardLabel = bankName + "(" + tail + ")";
                billId = billData.get_id();
                payMoney = billData.getPayMoney();
                status = billData.getStatus();
                statusMsg = billData.getStatusMsg();
                bankResult = billData.getBankResult();
                insertDate = billData.getInsertDate();
                content = billData.getContent();
                trueMoney = billData.getTrueMoney();
                couponMoney = billData.getCouponMoney();
                DebugLog.info(TAG, "homeNumber is " + homeNumber + "\npayMoney = " + payMoney+ "\ntrueMoney = "+trueMoney+"\ncouponMoney = "+couponMoney);
                processItems.clear();
                // Copies indices 1 to size-2; with 4 entries it takes entries 1 and 2, and with 2
                // or fewer the list stays empty.
                for (int i = 1; i < list.size() - 1; i++) {
                    processItems.add(list.get(i));
                }
                DebugLog.info(TAG, "processList.size() = " + processItems.size());
                processAdapter.setDetailList(processItems);

                // Called only for payment records, and list must hold at least one entry because
                // showProcessProgress reads index 0.
                showProcessProgress(list);
            }
            // This branch never assigns bankResult and never updates the timeline, so a failure
            // reason appears only if an earlier load set bankResult.
            if (recordType == RECORD_TYPE_RECOMMIT) {
                jindu.setVisibility(View.GONE);

                accountType = accountLog.getAccountType();
                if (accountType == 1) {
                    homeNumber = accountLog.getAccountNum() + "--" + accountLog.getAccountTrueName();
                } else if (accountType == 2) {
                    homeNumber = accountLog.getAccountNum();
                }
                electricCompany = accountLog.getAccountCompany();
                bankName = cardData.getBank();
                String cardNum = cardData.getCardNum();
                String tail = cardNum.substring(cardNum.length() - 4, cardNum.length());
                bankCardLabel = bankName + "(" + tail + ")";
                billId = billData.get_id();
                payMoney = billData.getPayMoney();
                status = billData.getStatus();
                sbNo = cardData.getSbNo();
                statusMsg = billData.getStatusMsg();
                insertDate = billData.getInsertDate();
                content = billData.getContent();
                couponMoney = billData.getCouponMoney();
                trueMoney= billData.getTrueMoney();
            }
        }
        // Runs for every record type, so with an unhandled type it shows whatever the fields held
        // before.
        showBillInfo(cardData, accountLog);
    }

    private void showBillInfo(BankTransBean.DataBean.FromCardDataBean cardData,
                              BankTransBean.DataBean.PowerAccountLogBean accountLog) {
        // Resubmit is offered only when the card's bank result type is not 2 and the account log
        // status is 4; for example type 1 with status 4 shows it, type 2 with status 4 hides it.
        if (cardData.getBankResultType() != 2 && accountLog.getStatus() == 4) {
            recommitBtn.setVisibility(View.VISIBLE);
        } else {
            recommitBtn.setVisibility(View.GONE);
        }
        // The logo is looked up from the card's sbNo, not from the bank name.
        cardLogo.setImageDrawable(BankLogoUtils.getBankLogo(this, sbNo));
        electricCompanyName.setText(electricCompany);
        // The headline value shows trueMoney, while moneyTv below shows payMoney, so the two can
        // differ.
        billValue.setText(MoneyUtils.fenToYuan(trueMoney));
        statusTv.setText(statusMsg);
        // Hiding first clears a reason left visible by a previous render before the status check
        // decides again.
        failReasonTv.setVisibility(View.GONE);

        if (status == 2) {
            statusTv.setTextColor(getResources().getColor(R.color.red));
            // failReasonTv is hidden on each refresh and shown again here only when a failed
            // status has a bank result.
            if (!TextUtils.isEmpty(bankResult)) {
                failReasonTv.setVisibility(View.VISIBLE);
                failReasonTv.setText("(" + bankResult + ")");
            }
        } else {
            statusTv.setTextColor(getResources().getColor(R.color.text_normal));
        }
        if(accountType==1){
            voucherLl.setVisibility(View.GONE);
            phoneLl.setVisibility(View.GONE);
            numberLl.setVisibility(View.VISIBLE);
            chargeMoneyTv.setText("缴费金额");
            numberDes.setText(homeNumber);
        } else if(accountType==2){
            phoneLl.setVisibility(View.VISIBLE);
            numberLl.setVisibility(View.GONE);
            chargeMoneyTv.setText("充值金额");
            // A coupon amount of 0 hides the voucher row; any other value shows it with the
            // formatted amount.
            if(couponMoney==0){
                voucherLl.setVisibility(View.GONE);
            }else {
                voucherLl.setVisibility(View.VISIBLE);
                voucherTv.setText(MoneyUtils.fenToYuan(couponMoney));
            }
            phoneTv.setText(homeNumber);
        }
        moneyTv.setText(MoneyUtils.fenToYuan(payMoney));
        bankNumber.setText(bankCardLabel);
        paymentDes.setText(content);
        createTime.setText(insertDate);
        billNumber.setText(billId);

        // Runs after the adapter has already received the new middle entries in both load paths.
        setListViewHeight(processList);
    }

    /**
     * @param list 流水列表
     */
    private void showProcessProgress(List<BankTransBean.DataBean.BankDetailListBean> list) {
        // Requires a non-empty list: index 0 is read for the start step and index size-1 for the
        // end step.
        int size = list.size();
        DebugLog.debug(TAG, "refreshDetailsProcess(); status = " + status + "; size = " + size);
        // With one entry the start row is hidden and that same entry is shown only as the end
        // step.
        processStartLinear.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
        processStart.setImageDrawable(getResources().getDrawable(R.drawable.process_1));
        processStartTv.setText(list.get(0).getStatusMsg());
        processStartTime.setText(list.get(0).getInsertDate());
        // A single entry gets the process_current image as the step in progress; with more than
        // one the end uses process_3.
        processEnd.setImageDrawable(size > 1 ? getResources().getDrawable(R.drawable.process_3) : getResources().getDrawable(R.drawable.process_current));
        processEndTv.setText(list.get(size - 1).getStatusMsg());
        processEndTime.setText(list.get(size - 1).getInsertDate());
    }

    /**
     * 获取账单详情
     */
    private void loadBillDetails(String id) {
        DebugLog.debug(TAG, "getDetailsById(); id is " + id);
        // Same endpoint pattern as the resubmit call but with the header named "Token" and the id
        // sent as "id".
        PostRequest postRequest = OkGo.post(ApiUrls.bankAccountByIdUrl)
                .tag("GetBankAcountById")
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("id", id);
        postRequest.execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                DebugLog.info(TAG, "s is " + s);
                Gson gson = new Gson();
                BankTransBean bean = gson.fromJson(s, BankTransBean.class);
                int code = bean.getCode();
                String msg = bean.getMsg();
                // On success every field is overwritten from the response before rendering, so no
                // value from an earlier load survives except where the response leaves it
                // unchanged.
                if (code == 0) {
                    BankTransBean.DataBean data = bean.getData();
                    List<BankTransBean.DataBean.BankDetailListBean> list = data.getBankDetailList();
                    BankTransBean.DataBean.PowerAccountLogBean accountLog = data.getPowerAccountLog();
                    BankTransBean.DataBean.FromCardDataBean cardData = data.getFromCardData();
                    accountType = accountLog.getAccountType();
                    if (accountType == 1) {
                        homeNumber = accountLog.getAccountNum() + "--" + accountLog.getAccountTrueName();
                    } else if (accountType == 2) {
                        homeNumber = accountLog.getAccountNum();
                    }
                    sbNo = cardData.getSbNo();
                    electricCompany = accountLog.getAccountCompany();
                    bankName = cardData.getBank();
                    String cardNum = cardData.getCardNum();
                    String tail = cardNum.substring(cardNum.length() - 4, cardNum.length());
                    bankCardLabel = bankName + "(" + tail + ")";
                    billId = data.get_id();
                    payMoney = data.getPayMoney();
                    status = data.getStatus();
                    statusMsg = data.getStatusMsg();
                    bankResult = data.getBankResult();
                    insertDate = data.getInsertDate();
                    content = data.getContent();
                    trueMoney = data.getTrueMoney();
                    couponMoney = data.getCouponMoney();
                    DebugLog.info(TAG, "homeNumber is " + homeNumber + "\npayMoney = " + payMoney+ "\ntrueMoney = "+trueMoney+"\ncouponMoney = "+couponMoney);
                    processItems.clear();
                    // Same middle-entry copy as loadCompletedBill: 5 entries yield indices 1 to 3
                    // in the adapter.
                    for (int i = 1; i < list.size() - 1; i++) {
                        processItems.add(list.get(i));
                    }
                    DebugLog.info(TAG, "processList.size() = " + processItems.size());
                    processAdapter.setDetailList(processItems);

                    // The timeline is drawn before showBillInfo, whose final setListViewHeight
                    // call follows the adapter update.
                    showProcessProgress(list);
                    showBillInfo(cardData, accountLog);

                } else if (code == 9001 || code == 9002 || code == 9004) {
                    // Skipping the redirect when login is already on top avoids stacking a second
                    // login screen when several requests fail together.
                    if (!isActivityOnTop(getApplicationContext(), LoginActivity.class.getSimpleName())) {
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(appContext, LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK clears the existing task, so back does
                        // not return to this screen after logging in.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                } else {
                    // Any other non-zero code only shows the server message and leaves the
                    // previous contents on screen.
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
