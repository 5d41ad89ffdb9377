/*
 * Shows the details of one bank-card transaction: a top-up when the detailType extra is 0, a mall
 * purchase when it is 1. onCreate reads the extras and binds the views. onResume then fills the
 * screen either from a BankTransBean.DataBean passed in the intent (type 0) or by posting the bill
 * id to the server and parsing the JSON reply (type 1). Both paths meet in showBillDetail, which
 * writes card, amount, status and time into the views, gives the middle steps of the bank detail
 * list to ProcessListAdapter and hands the full list to refreshDetailsProcess3 for the fixed first
 * and last step rows.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.lorsatix.pay.jiaofeitong.Utils.BankLogoUtils;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.adapter.ProcessListAdapter;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.BankTransBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BillDetailsChargeActivity extends BaseActivity {

    private String logTag = "BillDetailsCharge";

    @BindView(R.id.back)
    RadioButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bottom_line)
    ImageView bottomLine;
    @BindView(R.id.bank_logo)
    ImageView bankLogo;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.bill_value)
    TextView billValue;
    @BindView(R.id.bill_status)
    TextView billStatus;
    @BindView(R.id.fail_reason)
    TextView failReasonTv;
    @BindView(R.id.bank_number)
    TextView bankNumber;
    @BindView(R.id.description)
    TextView descriptionTv;
    @BindView(R.id.charge_des)
    TextView chargeDes;
    @BindView(R.id.bank_image)
    ImageView bankImage;
    @BindView(R.id.create_time)
    TextView createTime;

    /**
     * Display strings derived in showBillDetail. billId comes from the intent and is set only when
     * detailType is 1.
     */
    private String bankCardLabel, insertDate, recordId, sbNo, billId;
    @BindView(R.id.bill_number)
    TextView billNumber;
    @BindView(R.id.process_linear)
    LinearLayout processLinear;
    @BindView(R.id.process_lv)
    ListView processLv;
    @BindView(R.id.process_start_iv)
    ImageView processStartIv;
    @BindView(R.id.process_start_tv)
    TextView processStartTv;
    @BindView(R.id.process_start_time)
    TextView processStartTime;
    @BindView(R.id.process_start_linear)
    LinearLayout processStartLinear;
    @BindView(R.id.process_end_iv)
    ImageView processEndIv;
    @BindView(R.id.process_end_tv)
    TextView processEndTv;
    @BindView(R.id.process_end_time)
    TextView processEndTime;
    @BindView(R.id.process_end_linear)
    LinearLayout processEndLinear;
    /**
     * Amount in fen, shown after MoneyUtils.fenToYuan converts it to yuan.
     */
    private int payMoney;
    private int status; //2：失败
    private String statusMsg;
    private boolean autoRefound;
    private String bankResult;
    private String bankCode;
    private int detailType = 0;//0 充值单, 1 消费单
    private Dialog loadingDialog;
    /**
     * Kept from onCreate so onResume can read the extras again on each resume.
     */
    private Intent intent;
    private String content;

    private ProcessListAdapter processAdapter;
    /**
     * Untyped list that showBillDetail refills with only the intermediate steps before handing it
     * to processAdapter.
     */
    private List processList = new ArrayList();
    private BankTransBean.DataBean billBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_details_charge);

        MyApplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
        initStatusBar2();

        intent = getIntent();
        // A missing extra defaults to 0, so a caller that sets nothing gets the top-up detail
        // screen.
        detailType = intent.getIntExtra("detailType", 0);
        if (detailType == 1) {
            billId = intent.getStringExtra("billId");
            // The loading dialog is created only for the network path, and loadDetailsById's
            // callbacks dismiss it.
            loadingDialog = DialogUtils.createLoadingDialog(this, getString(R.string.loading));
        }
        DebugLog.info(logTag, "detailType = " + detailType + "; billId is " + billId);

        // initViews reads detailType to choose the title, so it must run after the extra is
        // parsed.
        initViews();

        // The adapter is attached before any data arrives. showBillDetail supplies its list later.
        processAdapter = new ProcessListAdapter(this);
        //设置适配器
        processLv.setAdapter(processAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning to the screen renders again from
        // the intent or fetches again from the server.
        if (detailType == 0) {
            billBean = (BankTransBean.DataBean) intent.getSerializableExtra("billBean");
            showBillDetail(billBean);
        } else if (detailType == 1) {
            loadDetailsById(billId);
        }

    }

    private void initViews() {
        back = (RadioButton) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        title = (TextView) findViewById(R.id.title);
        if (detailType == 0) {
            title.setText("充值-详情");
        } else if (detailType == 1) {
            title.setText("商城-详情");
        }
    }

    private void showBillDetail(BankTransBean.DataBean billBean) {
        // A null bean, from a missing extra or a reply without data, leaves the views as they
        // were.
        if (billBean != null) {
            autoRefound = billBean.isAutoRefound();
            List<BankTransBean.DataBean.BankDetailListBean> bankDetailList = billBean.getBankDetailList();
            DebugLog.info(logTag, "size = " + bankDetailList.size());

            bankCode = billBean.getFromCardData().getBank();
            payMoney = billBean.getPayMoney();
            status = billBean.getStatus();
            statusMsg = billBean.getStatusMsg();
            bankResult = billBean.getFromCardData().getBankResult();

            content = billBean.getContent();
            insertDate = billBean.getInsertDate();
            recordId = billBean.get_id();
            sbNo = billBean.getFromCardData().getSbNo();

            String bankCardNum = billBean.getFromCardData().getCardNum();
            // For example, "1234567890123456" gives "3456", which is shown as bankCode + "(3456)".
            String cardNum = bankCardNum.substring(bankCardNum.length() - 4, bankCardNum.length()); //截取银行卡后4位数字
            bankCardLabel = bankCode + "(" + cardNum + ")";

            if (detailType == 0) {
                descriptionTv.setText("充值说明");
                chargeDes.setText("普通充值");
            } else if (detailType == 1) {
                descriptionTv.setText("消费说明");
                chargeDes.setText(billBean.getContent());
            }

            Drawable logo = BankLogoUtils.getBankLogo(this, sbNo);
            bankLogo.setImageDrawable(logo);
            bankName.setText(bankCode);
            billValue.setText(MoneyUtils.fenToYuan(payMoney));
            billStatus.setText(statusMsg);
            // Only a failed bill (status 2) turns the status red and shows the bank's result text,
            // and even then only when bankResult is non-empty. Every other status hides the reason
            // line.
            if (status == 2) {
                billStatus.setTextColor(getResources().getColor(R.color.red));
                if (!TextUtils.isEmpty(bankResult)) {
                    failReasonTv.setVisibility(View.VISIBLE);
                    failReasonTv.setText(bankResult);
                } else {
                    failReasonTv.setVisibility(View.GONE);
                }
            } else {
                failReasonTv.setVisibility(View.GONE);
            }

            bankImage.setImageDrawable(BankLogoUtils.getBankLogo(this, sbNo));
            bankNumber.setText(bankCardLabel);
            createTime.setText(insertDate);
            billNumber.setText(recordId);

            // Cleared first so that showBillDetail running again on a later resume does not append
            // the steps twice.
            processList.clear();
            // Copies indices 1 to size-2, leaving out the first and last steps, which the fixed
            // start and end rows show. With 5 entries it adds entries 1, 2 and 3; with 2 or fewer
            // it adds none.
            for (int i = 1; i < (bankDetailList.size() - 1); i++) {
                processList.add(bankDetailList.get(i));
            }
            DebugLog.info(logTag, "processDataListsize = " + processList.size());

            processLv.setVisibility(View.VISIBLE);
            processAdapter.setDetailList(processList);

            refreshDetailsProcess3(bankDetailList);
        }
    }

    /**
     * An empty list hides the whole process section. One entry hides the start row and shows that
     * entry in the end row with the process_current icon. Two or more show entry 0 in the start
     * row and the last entry in the end row with the process_3 icon.
     */
    private void refreshDetailsProcess3(List<BankTransBean.DataBean.BankDetailListBean> processDataList) {

        int size = processDataList.size();
        DebugLog.debug(logTag, "refreshDetailsProcess(); status = " + status + "; size = " + size);

        if (size == 0) {
            processLinear.setVisibility(View.GONE);
        } else {
            processStartLinear.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
            // Tests the visibility just set rather than size, so the start row's texts are filled
            // only when that row is shown.
            if (processStartLinear.getVisibility() == View.VISIBLE) {
                processStartIv.setImageDrawable(getResources().getDrawable(R.drawable.process_1));
                processStartTv.setText(processDataList.get(0).getStatusMsg());
                processStartTime.setText(processDataList.get(0).getInsertDate());
            }

            Drawable drawable = size > 1 ? getResources().getDrawable(R.drawable.process_3) :
                    getResources().getDrawable(R.drawable.process_current);
            processEndIv.setImageDrawable(drawable);
            processEndTv.setText(processDataList.get(size - 1).getStatusMsg());
            processEndTime.setText(processDataList.get(size - 1).getInsertDate());
        }
    }

    private void loadDetailsById(String billId) {
        DebugLog.debug(logTag, "getDetailsById(); id is " + billId);
        // The stored login token goes in the Token header, or an empty string if none is saved.
        // The bill id is the only form parameter.
        PostRequest request = OkGo.post(ApiUrls.bankAccountByIdUrl)
                .tag("GetBankAcountById")
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("id", billId);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                DebugLog.info(logTag, "s is " + s);
                Gson gson = new Gson();
                // The reply has the same BankTransBean shape, and getData() yields the single
                // DataBean that showBillDetail expects.
                BankTransBean bankTransBean = gson.fromJson(s, BankTransBean.class);
                int code = bankTransBean.getCode();
                String msg = bankTransBean.getMsg();
                if (code == 0) {//成功
                    showBillDetail(bankTransBean.getData());
                } else if (code == 9001 || code == 9002 || code == 9004) {
                    // If LoginActivity is already on top, this returns with no toast and no new
                    // login screen. The early return also skips the dismissDialog call below.
                    if (isActivityOnTop(BillDetailsChargeActivity.this, LoginActivity.class.getSimpleName())) {
                        return;
                    }

                    Toast.makeText(BillDetailsChargeActivity.this, msg, Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(BillDetailsChargeActivity.this, LoginActivity.class);
                    // NEW_TASK with CLEAR_TASK empties the existing task, so this activity and any
                    // others in it are removed and Back does not return here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    startActivity(intent);
                } else {
                    Toast.makeText(BillDetailsChargeActivity.this, msg, Toast.LENGTH_LONG).show();
                }
                // Reached after each outcome of a parsed reply except the early return above.
                DialogUtils.dismissDialog(loadingDialog);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On a failed request only a generic 加载失败 toast is shown, and the screen keeps
                // whatever it showed before.
                super.onError(call, response, e);
                DialogUtils.dismissDialog(loadingDialog);
                Toast.makeText(BillDetailsChargeActivity.this, "加载失败", Toast.LENGTH_LONG).show();
            }
        });

    }
}
