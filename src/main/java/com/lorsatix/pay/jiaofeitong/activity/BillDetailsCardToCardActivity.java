/*
 * Shows one bill loaded from the server by id: the destination card and, for the card-to-card
 * type, the source card, the amounts and fees, and a list of processing steps. onResume reads the
 * bill type, a complete flag and a serialized bill from the launching Intent, then calls
 * loadBillData. On code 0, the success callback of loadBillData copies the response into fields
 * and calls refreshDetailsProcess2 and refreshViews2 to paint the screen. Pull to refresh repeats
 * the load, and the resubmit button leads through showCardSelectDialog to card selection or to
 * InputPaypwdActivity. The complete flag decides whether bill or pendingBill supplies the id and
 * the destination card.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ScrollView;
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
import com.lorsatix.pay.jiaofeitong.bean.GetBankCardList;
import com.lorsatix.pay.jiaofeitong.view.CommonDialog;
import com.lorsatix.pay.jiaofeitong.view.PullScrollView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * prefsHelper, initStatusBar2, isActivityOnTop and setListViewHeight are not declared here and are
 * inherited.
 */
public class BillDetailsCardToCardActivity extends BaseActivity {
    @BindView(R.id.shuoming)
    TextView shuoming;
    @BindView(R.id.refresh_layout)
    PullScrollView refreshLayout;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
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
    @BindView(R.id.action_button)
    Button reCommitBtn;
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
    @BindView(R.id.details_bar)
    LinearLayout detailsBar;
    private RadioButton backButton;
    private TextView titleView;
    /**
     * detailTag is the Intent extra key holding the bill type; cardToCardTag, refundTag and
     * resaleTag are the values compared against it to pick titles, texts and which card rows show.
     */
    public static String detailTag = "xiangqing";
    public static String cardToCardTag = "kakatong";
    public static String refundTag = "mallBack";
    public static String resaleTag = "goodsSold";
    private int arriveType;
    private String logTag = "BillDetailsCardToCard";

    private Number rate;
    private String createDate;
    private String billId;
    private String toBankName;
    private String fromBankName;
    private String billType;
    private Intent intent;
    private String toCardSbNo, fromCardSbNo;
    private String toAccountText;
    private String fromAccountText;
    private String arriveText;
    private String content;
    private Context context;
    private CommonDialog.Builder dialogBuilder;
    private List<BankTransBean.DataBean.BankDetailListBean> processItems = new ArrayList<>();
    private ProcessListAdapter processAdapter;
    /**
     * Read from the "complete" extra, which defaults to false; it is set in onResume before any
     * handler reads it.
     */
    private Boolean isComplete;
    private int status;
    private int serviceFee;
    private int displayServiceFee;
    private int payMoney;
    private int allServiceFeeValue;
    private String bankResult;
    private int trueMoney;
    private String statusMsg;
    /**
     * bill starts as the Intent's bean and is replaced by every successful response, while
     * pendingBill keeps the Intent's bean. On the incomplete card-to-card path, the resubmit
     * button therefore takes the destination card from the Intent's bean, not from the server.
     */
    private BankTransBean.DataBean bill;
    private BankTransBean.DataBean pendingBill;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_details_card_to_card);
        MyApplication.getInstance().addActivity(this);
        // Must run after setContentView so the annotated fields can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        context = this;
        // One builder is shared by every call to showCardSelectDialog, so each call reconfigures
        // and reshows the same instance.
        dialogBuilder = new CommonDialog.Builder(this);
        processAdapter = new ProcessListAdapter(this);
        initStatusBar2();
    }

    /**
     * Runs on every return to the screen, so the bill is reloaded and the refresh listener is set
     * again each time, including after coming back from card selection or password entry.
     */
    @Override
    protected void onResume() {
        super.onResume();
        intent = getIntent();
        // The launching Intent must carry this extra, because billType is dereferenced right
        // below.
        billType = intent.getStringExtra(detailTag);
        isComplete = intent.getBooleanExtra("complete", false);
        DebugLog.info(logTag, "onResume(); stringExtra is " + billType + "; complete is " + isComplete);
        // For card-to-card, the complete flag decides which field holds the Intent's bean; every
        // other type uses bill. Either way the id passed to loadBillData comes from that bean, so
        // "billBean" must be present.
        if (billType.equals(cardToCardTag)) {
            if (isComplete) {
                bill = (BankTransBean.DataBean) intent.getSerializableExtra("billBean");
                loadBillData(bill.get_id());
            } else {
                pendingBill = (BankTransBean.DataBean) intent.getSerializableExtra("billBean");
                loadBillData(pendingBill.get_id());
            }
        } else {
            bill = (BankTransBean.DataBean) intent.getSerializableExtra("billBean");
            loadBillData(bill.get_id());
        }
        initActionBar2();

        refreshLayout.setOnRefreshListener(new PullScrollView.onRefreshListener() {
            @Override
            public void refresh() {
                // doInBackground sleeps off the main thread and then starts the load there.
                // loadBillData sends its dialog work to the UI thread itself, and the request runs
                // asynchronously, so the views are repainted later in the OkGo callback.
                // onPostExecute runs on the main thread as soon as doInBackground returns, which
                // is once the request has been queued.
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        // keep the pull indicator visible for a moment before reloading
                        SystemClock.sleep(2000);

                        // Same choice as in onResume: bill, unless this is an incomplete
                        // card-to-card bill.
                        if (isComplete || !billType.equals(cardToCardTag)) {
                            loadBillData(bill.get_id());
                        } else {
                            loadBillData(pendingBill.get_id());
                        }

                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        onRefreshDone(aVoid);
                    }

                    protected void onRefreshDone(Void result) {
                        refreshLayout.stopRefresh();
                    }
                }.execute();
            }
        });
    }

    /**
     * Styles the shared title bar and picks the title by bill type; a type matching none of the
     * three leaves the title as the layout has it. It runs synchronously in onResume, before the
     * asynchronous load callback can fire, so hiding the resubmit button here does not override
     * the callback's later decision to show it.
     */
    private void initActionBar2() {
        DebugLog.debug(logTag, "initActionBar(); stringExtra is " + billType);
        detailsBar = (LinearLayout) findViewById(R.id.details_bar);
        detailsBar.setBackgroundColor(getResources().getColor(R.color.white));
        backButton = (RadioButton) findViewById(R.id.back_button);
        backButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.back_red), null, null, null);
        backButton.setText(R.string.back);
        backButton.setTextColor(getResources().getColor(R.color.red));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BillDetailsCardToCardActivity.this.finish();
            }
        });
        titleView = (TextView) findViewById(R.id.bar_title);
        titleView.setTextColor(getResources().getColor(R.color.black));
        if (billType.equals(cardToCardTag)) {
            titleView.setText("卡卡通-详情");
        } else if (billType.equals(refundTag)) {
            titleView.setText("退款-详情");
        } else if (billType.equals(resaleTag)) {
            titleView.setText("转卖-详情");
        }
        // Looks up the same id that was already bound to reCommitBtn.
        reCommitBtn = (Button) findViewById(R.id.action_button);
        reCommitBtn.setVisibility(View.INVISIBLE);
        reCommitBtn.setTextColor(getResources().getColor(R.color.red));
        reCommitBtn.setText(getString(R.string.recommit));
        reCommitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String toBankName;
                String cardNo;
                String last4CardNo;
                String toCardId;
                // Takes the destination card from whichever bean the complete flag selects. The
                // card number needs at least four characters; for example, a 16-digit number gives
                // substring(12, 16), its last four digits.
                if (isComplete) {
                    toBankName = bill.getToCardData().getBank();
                    cardNo = bill.getToCardData().getCardNum();
                    last4CardNo = cardNo.substring(cardNo.length() - 4, cardNo.length());
                    toCardId = bill.getToCardData().getCardID();
                } else {
                    toBankName = pendingBill.getToCardData().getBank();
                    cardNo = pendingBill.getToCardData().getCardNum();
                    last4CardNo = cardNo.substring(cardNo.length() - 4, cardNo.length());
                    toCardId = pendingBill.getToCardData().getCardID();
                }
                String showToCard = toBankName + " 储蓄卡" + " (" + last4CardNo + ")";
                showCardSelectDialog(showToCard, cardNo, toCardId);
            }
        });
    }

    /**
     * Shows the shared dialog for the given destination card. Tapping the card line opens
     * SelectBankcardActivity, and its result comes back in onActivityResult, which reopens this
     * dialog with the chosen card. Confirm opens InputPaypwdActivity with the bill id and the card
     * id of the dialog currently shown. Cancel only closes the dialog.
     */
    private void showCardSelectDialog(String showToCard, final String cardNo, final String toCardId) {
        dialogBuilder.setMessage("收款卡")
                .setInfo(showToCard, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        Intent intent = new Intent(context, SelectBankcardActivity.class);
                        intent.putExtra("selectedCardNumber", cardNo);
                        // The request code selectCode is what onActivityResult matches to
                        // recognise this result.
                        startActivityForResult(intent, SelectBankcardActivity.selectCode);
                    }
                })
                .setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        Intent intent = new Intent(context, InputPaypwdActivity.class);
                        // The bill id comes from the bean picked by the complete flag, not from
                        // the card passed in, so choosing another card keeps the same bill.
                        intent.putExtra("Pay", InputPaypwdActivity.retryCardToCardType);
                        if (isComplete) {
                            intent.putExtra("acountLogId", bill.get_id());
                        } else {
                            intent.putExtra("acountLogId", pendingBill.get_id());
                        }
                        intent.putExtra("toCardId", toCardId);
                        startActivity(intent);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    /**
     * Copies the values stored by the load callback into the views, so it must run after that
     * callback has set them; rate in particular is dereferenced here and is only assigned there.
     * The fee text formats three values in order: displayServiceFee, rate as a percentage, and
     * serviceFee.
     */
    private void refreshViews2() {
        DebugLog.debug(logTag, "refreshViews(); stringExtra is " + billType);
        bankLogo.setImageDrawable(BankLogoUtils.getBankLogo(this, toCardSbNo));
        bankName.setText(toBankName);
        billValue.setText(MoneyUtils.fenToYuan(payMoney));

        presentStatus.setText(statusMsg);
        // The text is always set; whether it is visible was decided in the load callback from
        // status and bankResult.
        failReasonTv.setText("(" + bankResult + ")");
        realMoneyTv.setText(String.format(getString(R.string.money_yuan), MoneyUtils.fenToYuan(trueMoney)));
        allServiceFee.setText(String.format(getString(R.string.service_fee_content), MoneyUtils.fenToYuan(displayServiceFee), MoneyUtils.numberToPercent2(rate.floatValue()), MoneyUtils.fenToYuan(serviceFee)));
        // Only refund and resale change shuoming; card-to-card keeps the layout's text and shows
        // the source-card row instead.
        if (billType.equals(refundTag)) {
            shuoming.setText(R.string.refund_des);
        } else if (billType.equals(resaleTag)) {
            shuoming.setText(R.string.resale_des);
        }
        description.setText(content);
        toCardLogo.setImageDrawable(BankLogoUtils.getBankLogo(this, toCardSbNo));
        acount.setText(toAccountText);
        arriveTime.setText(arriveText);
        createTime.setText(createDate);
        billNumber.setText(billId);
        if (billType.equals(cardToCardTag)) {
            frombankLv.setVisibility(View.VISIBLE);
            fromCardLogo.setImageDrawable(BankLogoUtils.getBankLogo(this, fromCardSbNo));
            fromacount.setText(fromAccountText);
        }

        // Runs after the callback has given the adapter the current middle steps.
        setListViewHeight(processList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        DebugLog.debug(logTag, "onActivityResult(); data is " + data);
        // Only a successful card selection is handled, by reopening the dialog with the chosen
        // card as the destination. A null data Intent returns before super is called; every other
        // request goes to super.
        if (requestCode == SelectBankcardActivity.selectCode && resultCode == RESULT_OK) {
            if (data == null) return;
            DebugLog.info(logTag, "******");
            Serializable bankCardData = data.getSerializableExtra("bankCard");
            // The "bankCard" extra must be a GetBankCardList.RowsBean, or the cast throws. The
            // card id comes from get_id here, while the button handler uses getCardID.
            GetBankCardList.RowsBean bankCards = (GetBankCardList.RowsBean) bankCardData;
            String bankName = bankCards.getBank();
            String cardNo = bankCards.getCardNum();
            String last4CardNo = cardNo.substring(cardNo.length() - 4, cardNo.length());
            String toCardId = bankCards.get_id();
            String showToCard = bankName + " 储蓄卡" + " (" + last4CardNo + ")";
            showCardSelectDialog(showToCard, cardNo, toCardId);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fills the first-step and last-step rows, while the list holds the steps between them. The
     * list must not be empty, because the last element is read without a check. With one step,
     * only the end row shows, with the process_current icon. With two or more, the start row shows
     * element 0 and the end row shows element size-1 with process_3; for example, 4 steps give
     * step 0 at the start, steps 1 and 2 in the list and step 3 at the end.
     */
    private void refreshDetailsProcess2(List<BankTransBean.DataBean.BankDetailListBean> bankDetailList) {
        int size = bankDetailList.size();
        DebugLog.debug(logTag, "refreshDetailsProcess(); status = " + status + "; size = " + size);
        processStartLinear.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
        // Visible exactly when size is above 1, so element 0 is read only when a separate last
        // step exists.
        if (processStartLinear.getVisibility() == View.VISIBLE) {
            processStartTv.setText(bankDetailList.get(0).getStatusMsg());
            processStartTime.setText(bankDetailList.get(0).getInsertDate());
        }
        processEnd.setImageDrawable(size > 1 ? getResources().getDrawable(R.drawable.process_3) : getResources().getDrawable(R.drawable.process_current));
        processEndTv.setText(bankDetailList.get(size - 1).getStatusMsg());
        processEndTime.setText(bankDetailList.get(size - 1).getInsertDate());
    }

    /**
     * Sends one request for the given id and leaves the painting to the callbacks. It is also
     * called from the refresh task's background thread, so the dialog is touched only inside
     * runOnUiThread. The loading dialog is created on first use and reshown later if it is hidden.
     */
    private void loadBillData(final String id) {
        processItems.clear();
        DebugLog.debug(logTag, "refreshBillData(); id is " + id);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null == loadingDialog) {
                    loadingDialog = DialogUtils.showLoading(context, getString(R.string.loading));
                } else {
                    if (!loadingDialog.isShowing()) {
                        DialogUtils.showDialog(loadingDialog);
                    }
                }
            }
        });

        JSONObject jsonObject = new JSONObject();
        try {
            // The key is a fixed non-null string, so put does not throw here; a null id just
            // leaves the key out of the body.
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The tag groups this request so the success callback can cancel by the same tag. The
        // token stored in preferences goes into the Token header, or an empty string when none is
        // stored.
        OkGo.post(ApiUrls.bankAccountByIdUrl)
                .tag("GetBankAcountById")
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        BankTransBean bankTrans;
                        DebugLog.info(logTag, "s is " + s);
                        // Gson expects the body to match BankTransBean; a body that does not parse
                        // throws inside the callback, and the dialog is then not closed.
                        bankTrans = new Gson().fromJson(s, BankTransBean.class);
                        int code = bankTrans.getCode();
                        String msg = bankTrans.getMsg();
                        if (code == 0) {
                            bill = bankTrans.getData();
                            DebugLog.info(logTag, "kakaRowsBean is " + bill.toString());
                            payMoney = bill.getPayMoney();
                            status = bill.getStatus();
                            bankResult = bill.getBankResult();
                            DebugLog.info(logTag, "status = " + status + "; bankResult is " + bankResult);
                            // Status 2 colours the status text red and shows the bank result only
                            // when it is non-empty; any other status uses the normal colour and
                            // hides the result.
                            if (status == 2) {
                                presentStatus.setTextColor(getResources().getColor(R.color.red));
                                if (TextUtils.isEmpty(bankResult) || bankResult.equals("")) {
                                    failReasonTv.setVisibility(View.GONE);
                                } else {
                                    failReasonTv.setVisibility(View.VISIBLE);
                                }
                            } else {
                                presentStatus.setTextColor(getResources().getColor(R.color.text_normal));
                                failReasonTv.setVisibility(View.GONE);
                            }
                            statusMsg = bill.getStatusMsg();
                            // Source-card data is read only for card-to-card; the resubmit button
                            // shows only when the bill status is 2 and the source card status is
                            // 3.
                            if (billType.equals(cardToCardTag)) {
                                BankTransBean.DataBean.FromCardDataBean fromCardData = bill.getFromCardData();
                                DebugLog.info(logTag, "FromCardData.status = " + fromCardData.getStatus());
                                if (status == 2 && fromCardData.getStatus() == 3) {
                                    reCommitBtn.setVisibility(View.VISIBLE);
                                } else {
                                    reCommitBtn.setVisibility(View.INVISIBLE);
                                }
                                fromBankName = fromCardData.getBank();
                                String fromCardNo = fromCardData.getCardNum();
                                String last4CardNo = fromCardNo.substring(fromCardNo.length() - 4, fromCardNo.length());
                                fromCardSbNo = fromCardData.getSbNo();
                                fromAccountText = fromBankName + " (" + last4CardNo + ")";
                            }

                            BankTransBean.DataBean.ToCardDataBean toCardData = bill.getToCardData();
                            toBankName = toCardData.getBank();
                            toCardSbNo = toCardData.getSbNo();
                            trueMoney = toCardData.getTrueMoney();
                            allServiceFeeValue = toCardData.getAllServiceFee();
                            String toCardNo = toCardData.getCardNum();
                            String last4CardNo = toCardNo.substring(toCardNo.length() - 4, toCardNo.length());
                            displayServiceFee = toCardData.getAllServiceFee();
                            serviceFee = toCardData.getServiceFee();
                            rate = toCardData.getRate();
                            toAccountText = toBankName + " (" + last4CardNo + ")";
                            // A T0OrT1 value of 0 or 1 picks the arrival text and, for
                            // card-to-card, a fixed description, while other types use the bill's
                            // own content. Any other value leaves arriveText and content as the
                            // previous load set them.
                            arriveType = toCardData.getT0OrT1();
                            if (arriveType == 0) {
                                arriveText = getString(R.string.today_arrive);
                                if (billType.equals(cardToCardTag)) {
                                    content = getString(R.string.quick_present);
                                } else {
                                    content = bill.getContent();
                                }
                            } else if (arriveType == 1) {
                                arriveText = getString(R.string.tomorrow_arrive);
                                if (billType.equals(cardToCardTag)) {
                                    content = getString(R.string.normal_present);
                                } else {
                                    content = bill.getContent();
                                }
                            }

                            createDate = bill.getInsertDate();
                            billId = bill.get_id();
                            List<BankTransBean.DataBean.BankDetailListBean> bankDetailList = bill.getBankDetailList();
                            processList.setAdapter(processAdapter);
                            processItems.clear();
                            // first and last steps have their own views; the list holds only the ones between
                            for (int i = 1; i < bankDetailList.size() - 1; i++) {
                                processItems.add(bankDetailList.get(i));
                            }
                            DebugLog.info(logTag, "processList.size() = " + processItems.size());
                            processAdapter.setDetailList(processItems);
                            // Both painting calls happen only for code 0, so any other code leaves
                            // the previous values on screen.
                            refreshDetailsProcess2(bankDetailList);
                            refreshViews2();

                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            // If LoginActivity is already on top, only the dialog is closed, and
                            // the return skips cancelTag. Otherwise the message is shown and login
                            // starts in a new, cleared task, which removes this activity's task.
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                DialogUtils.dismissDialog(loadingDialog);
                                return;
                            }
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }

                        // Reached for every code except the early return above, so the loading
                        // dialog closes after success, after the login redirect and after other
                        // error messages.
                        DialogUtils.dismissDialog(loadingDialog);
                        OkGo.getInstance().cancelTag("GetBankAcountById");
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        DialogUtils.dismissDialog(loadingDialog);
                        Toast.makeText(context, "网络请求失败", Toast.LENGTH_LONG).show();
                    }
                });
    }
}
