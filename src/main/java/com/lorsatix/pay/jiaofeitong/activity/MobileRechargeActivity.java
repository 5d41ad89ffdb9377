/*
 * Runs a phone top-up screen: the user enters a number, the screen looks up its city, company and
 * allowed amounts, applies a voucher and submits an order that opens a payment confirmation
 * screen. Typing in mobileEt is grouped as 3-4-4 digits and filtered against up to five saved
 * numbers. Once the number is complete, queryRunnable is posted to a main-thread Handler; it calls
 * queryMobileInfo, which fills feeRules through parseFeeRules. The recharge click checks the
 * amount against feeRules, saves the number and calls submitRecharge, which subtracts the voucher
 * chosen in loadVouchers or onActivityResult. Views must be bound in onCreate before any listener
 * or request callback touches them.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.adapter.MobileRechargeHistoryAdapter;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.GetBankCardList;
import com.lorsatix.pay.jiaofeitong.bean.GetCouponListBean;
import com.lorsatix.pay.jiaofeitong.bean.GetMobileInfo;
import com.lorsatix.pay.jiaofeitong.bean.GetServiceQueryBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks on its own views and the history adapter's item, close and footer callbacks, so
 * all three list actions come back here.
 */
public class MobileRechargeActivity extends BaseActivity implements View.OnClickListener,
        MobileRechargeHistoryAdapter.OnHistoryActionListener {

    @BindView(R.id.recharge_bar)
    LinearLayout rechargeBar;
    @BindView(R.id.back_button)
    RadioButton backBtn;
    @BindView(R.id.bar_title)
    TextView title;
    @BindView(R.id.action_button)
    Button actionBtn;
    @BindView(R.id.bottom_line)
    ImageView bottomLine;
    @BindView(R.id.mobile_et)
    EditText mobileEt;
    @BindView(R.id.number_attribution_tv)
    TextView numberAttributionTv;
    @BindView(R.id.history_lv)
    ListView historyLv;

    /**
     * Request code for the voucher picker; onActivityResult ignores results with any other code.
     */
    public static int VOUCHER_REQUEST_CODE = 11;

    @BindView(R.id.money_50_btn)
    Button money50Btn;
    @BindView(R.id.money_100_btn)
    Button money100Btn;
    @BindView(R.id.money_300_btn)
    Button money300Btn;
    @BindView(R.id.money_500_btn)
    Button money500Btn;
    @BindView(R.id.money_selector_linear)
    LinearLayout moneySelectorLinear;
    @BindView(R.id.money_et_linear)
    LinearLayout moneyEtLinear;
    @BindView(R.id.money_et)
    EditText moneyEt;
    @BindView(R.id.clear_iv)
    ImageView clearIv;
    @BindView(R.id.charge_info_tv)
    TextView chargeInfoTv;
    @BindView(R.id.no_voucher_tv)
    TextView noVoucherTv;
    @BindView(R.id.voucher_count_tv)
    TextView voucherCountTv;
    @BindView(R.id.voucher_linear)
    LinearLayout voucherLinear;
    @BindView(R.id.recharge_btn)
    Button rechargeBtn;
    @BindView(R.id.voucher_money)
    TextView voucherMoney;

    private Context context;
    private String TAG = "MobileRechargeActivity";

    private MobileRechargeHistoryAdapter historyAdapter;
    /**
     * Every saved number held in memory, trimmed to at most five on load; its comma-joined form is
     * what gets written back to preferences.
     */
    private List<String> historyList = new ArrayList<>();
    /**
     * The part of historyList that matches the current input; onItemClick and onCloseClick index
     * into this list, so it must match what the adapter shows.
     */
    private List<String> filteredHistory = new ArrayList<>();
    private TextWatcher historyFilterWatcher;

    /**
     * Created in onCreate on the main thread, so queryRunnable posted to it also runs there.
     */
    private Handler handler;
    private Dialog loadingDialog;

    /**
     * Filled by parseFeeRules from the last number lookup and read only by the recharge click; it
     * stays empty until a lookup returns a fee code.
     */
    private List<Integer> feeRules = new ArrayList<>();
    private boolean feeRuleMatched = false;

    private List<GetCouponListBean.RowsBean> vouchers = new ArrayList<>();

    /**
     * The empty string means no voucher is chosen; the id is sent as "currentId" to both the
     * voucher picker and the confirmation screen.
     */
    private String currentCouponId = "";
    private int money;// 充值金额，分
    private String payMoneyText;// 优惠后支付金额
    /**
     * money minus voucherAmount, set in submitRecharge; for example, 5000 minus 500 gives 4500.
     */
    private int payAmount;
    private String moneyText;// 充值金额

    /**
     * Face value of the chosen voucher, in the same unit as money; 0 when no voucher is chosen.
     */
    private int voucherAmount = 0;

    private String phoneNumber;// 手机号

    private Gson gson23;

    /**
     * The number lookup, posted 2 s after a complete number is typed and 3 s after mobileEt loses
     * focus. The removeCallbacks at the end drops any queued copy, so when both posts are pending
     * only one request is sent.
     */
    private Runnable queryRunnable = new Runnable() {
        @Override
        public void run() {
            // Spaces are stripped before validation, so "138 0000 0000" is checked as
            // "13800000000".
            String phone = mobileEt.getText().toString().replace(" ", "");
            if (isValidPhone(phone)) {
                // The button is only ever enabled here, never disabled; disabling is left to the
                // text watchers.
                if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(moneyEt.getText())) {
                    rechargeBtn.setEnabled(true);
                    rechargeBtn.setBackground(context.getDrawable(R.drawable.button_enable));
                }
                // This already runs on the main thread through the Handler, so the dialog shows at
                // once; it is created the first time and the same instance is shown again later.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog == null) {
                            loadingDialog = DialogUtils.showLoading(context, getString(R.string.loading));
                        } else {
                            DialogUtils.showDialog(loadingDialog);
                        }
                    }
                });
                queryMobileInfo(phone);
                handler.removeCallbacks(queryRunnable);
            } else {
                // For an invalid number no request is sent, and the attribution line turns red
                // with a not-found message.
                numberAttributionTv.setVisibility(View.VISIBLE);
                numberAttributionTv.setText("该号码不存在");
                numberAttributionTv.setTextColor(context.getResources().getColor(R.color.red));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mobile_recharge);
        MyApplication.getInstance().addActivity(this);
        // Binding must come before every step below that touches a view; context is also set
        // before loadHistory, which builds the adapter with it.
        ButterKnife.bind(this);
        context = this;
        gson23 = new Gson();
        handler = new Handler();

        initStatusBar2();
        loadHistory();
        initTitleBar();
        initListeners();
        loadVouchers();
    }

    /**
     * Styles the title bar: a red back button with an icon, a black title and a visible red action
     * button that opens the payment records; both buttons route through onClick.
     */
    private void initTitleBar() {
        Resources resources = context.getResources();
        rechargeBar.setBackgroundColor(resources.getColor(R.color.white));
        backBtn.setText(R.string.back);
        backBtn.setTextColor(resources.getColor(R.color.red));
        Drawable drawable = resources.getDrawable(R.drawable.back_red);
        backBtn.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        backBtn.setOnClickListener(this);
        title.setText(R.string.life_pay);
        title.setTextColor(resources.getColor(R.color.black));
        actionBtn.setVisibility(View.VISIBLE);
        actionBtn.setText("缴费记录");
        actionBtn.setTextColor(resources.getColor(R.color.red));
        actionBtn.setOnClickListener(this);
    }

    private void initListeners() {
        // Only marks the 50 button as selected at start; the amount that is submitted is always
        // read from moneyEt.
        selectMoney(50);
        money50Btn.setOnClickListener(this);
        money100Btn.setOnClickListener(this);
        money300Btn.setOnClickListener(this);
        money500Btn.setOnClickListener(this);
        moneyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                // The recharge button is enabled only while the phone field holds a full 11-digit
                // number and the amount field is non-empty.
                if (mobileEt.getText().toString().replace(" ", "").length() == 11
                        && !TextUtils.isEmpty(moneyEt.getText().toString())) {
                    rechargeBtn.setEnabled(true);
                    rechargeBtn.setBackground(context.getDrawable(R.drawable.button_enable));
                } else {
                    rechargeBtn.setEnabled(false);
                    rechargeBtn.setBackground(context.getDrawable(R.drawable.button_disable));
                }
            }
        });
        voucherLinear.setOnClickListener(this);
        // Stays visible until loadVouchers reports that vouchers exist.
        noVoucherTv.setVisibility(View.VISIBLE);
        historyFilterWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Keep the number grouped as "xxx xxxx xxxx"
                String editStr = charSequence.toString();
                int length = editStr.length();
                // Typing a fourth digit turns "1380" into "138 0"; deleting back to "138 " trims
                // the trailing space to "138". The setText re-enters this watcher with length 5 or
                // 3, which neither branch matches, so it does not loop.
                if (length == 4) {
                    if (editStr.substring(3).equals(new String(" "))) {
                        String str = editStr.substring(0, 3);
                        mobileEt.setText(str);
                        mobileEt.setSelection(str.length());
                    } else {
                        String str = editStr.substring(0, 3) + " " + editStr.substring(3);
                        mobileEt.setText(str);
                        mobileEt.setSelection(str.length());
                    }
                } else if (length == 9) {
                    if (editStr.substring(8).equals(new String(" "))) {
                        String str = editStr.substring(0, 8);
                        mobileEt.setText(str);
                        mobileEt.setSelection(str.length());
                    } else {
                        String str = editStr.substring(0, 8) + " " + editStr.substring(8);
                        mobileEt.setText(str);
                        mobileEt.setSelection(str.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                DebugLog.info(TAG, "afterTextChanged(); editStr is " + editable.toString());
                String editStr = editable.toString();
                if (TextUtils.isEmpty(editStr)) {
                    clearIv.setVisibility(View.GONE);
                } else {
                    clearIv.setVisibility(View.VISIBLE);
                }
                // More than 12 characters means 11 digits plus the two spaces. The lookup waits 2
                // s, and clearFocus also fires the focus listener, which posts queryRunnable again
                // for 3 s later.
                if (!TextUtils.isEmpty(editStr) && editStr.length() > 12) {
                    handler.postDelayed(queryRunnable, 2000);
                    historyLv.setVisibility(View.GONE);
                    mobileEt.clearFocus();
                } else {
                    // For a partial number any pending lookup is cancelled and the button stays
                    // disabled until the number is complete again.
                    historyLv.setVisibility(View.GONE);
                    numberAttributionTv.setVisibility(View.INVISIBLE);
                    rechargeBtn.setEnabled(false);
                    rechargeBtn.setBackground(context.getDrawable(R.drawable.button_disable));
                    handler.removeCallbacks(queryRunnable);

                    if (!TextUtils.isEmpty(editStr) && editStr.length() != 0) {
                        // Pattern.quote makes the input match literally and find() matches it
                        // anywhere, so "0000" keeps "13800000000". The list is shown only when at
                        // least one entry matches; otherwise it stays hidden from the line above.
                        Pattern pattern = Pattern.compile(Pattern.quote(editStr));
                        filteredHistory.clear();
                        for (int i = 0; i < historyList.size(); i++) {
                            Matcher matcher = pattern.matcher(historyList.get(i));
                            if (matcher.find()) {
                                filteredHistory.add(historyList.get(i));
                            }
                        }
                        if (filteredHistory.size() > 0) {
                            if (historyLv.getVisibility() == View.GONE) {
                                historyLv.setVisibility(View.VISIBLE);
                            }
                            historyAdapter.setItems(filteredHistory);
                        }
                    } else {
                        historyLv.setVisibility(View.GONE);
                    }
                }
            }
        };
        mobileEt.addTextChangedListener(historyFilterWatcher);
        // Gaining focus shows the clear icon only when there is text. Losing focus hides the icon
        // and schedules queryRunnable 3 s later even for an incomplete number, which isValidPhone
        // then checks.
        mobileEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (TextUtils.isEmpty(mobileEt.getText().toString())) {
                        clearIv.setVisibility(View.GONE);
                    } else {
                        clearIv.setVisibility(View.VISIBLE);
                    }
                } else {
                    handler.postDelayed(queryRunnable, 3000);
                    clearIv.setVisibility(View.GONE);
                }
            }
        });
        clearIv.setOnClickListener(this);
        rechargeBtn.setOnClickListener(this);
    }

    private void loadHistory() {
        // Preferences hold past numbers as one comma-separated string such as "a,b,c"; an empty
        // string means no history.
        String historyStr = prefsHelper.getString(PreferenceStore.KEY_MOBILE_RECHARGE_HISTORY, "");
        if (!TextUtils.isEmpty(historyStr)) {
            List<String> tempHistory = new ArrayList<>();
            String[] array = historyStr.split(",");
            for (String str : array) {
                tempHistory.add(str);
            }
            int size = tempHistory.size();
            // Only the first five entries are kept; with seven stored, entries 0 to 4 load and the
            // other two are dropped when the list is written back below.
            for (int i = 0; i < clampHistorySize(size); i++) {
                historyList.add(tempHistory.get(i));
                filteredHistory.add(tempHistory.get(i));
            }
        }
        // toString gives "[a, b]", and removing the brackets and spaces yields "a,b", the same
        // format that was read above.
        prefsHelper.putString(PreferenceStore.KEY_MOBILE_RECHARGE_HISTORY,
                historyList.toString().replace("[", "").replace("]", "").replace(" ", ""));
        // The adapter starts on historyList; later setItems calls switch it between historyList
        // and filteredHistory.
        historyAdapter = new MobileRechargeHistoryAdapter(context, historyList);
        historyLv.setAdapter(historyAdapter);
        historyAdapter.setListener(this);
    }

    /**
     * Caps the history at five: 7 gives 5, and 3 gives 3.
     */
    private int clampHistorySize(int size) {
        if (size >= 5)
            return 5;
        else
            return size;
    }

    /**
     * Selects only the button whose amount matches and clears the others; any other value leaves
     * all four unselected.
     */
    private void selectMoney(int money) {
        money50Btn.setSelected(money == 50);
        money100Btn.setSelected(money == 100);
        money300Btn.setSelected(money == 300);
        money500Btn.setSelected(money == 500);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.action_button:// 缴费记录
                Intent recordIntent = new Intent();
                recordIntent.setClass(this, MyBillActivity.class);
                recordIntent.putExtra("recordType", 3);
                recordIntent.putExtra("accountType", 2);
                startActivity(recordIntent);
                break;
            case R.id.clear_iv:
                mobileEt.setText("");
                break;
            case R.id.money_50_btn:
                selectMoney(50);
                break;
            case R.id.money_100_btn:
                selectMoney(100);
                break;
            case R.id.money_300_btn:
                selectMoney(300);
                break;
            case R.id.money_500_btn:
                selectMoney(500);
                break;
            case R.id.recharge_btn:// 提交订单
                String m = moneyEt.getText().toString();
                // moneyInt below holds the same converted value as money; Integer.parseInt throws
                // if the converted string is not an integer.
                String i = MoneyUtils.yuanToFen(m);
                money = Integer.parseInt(i);
                moneyText = MoneyUtils.fenToYuan(money);
                int moneyInt = Integer.valueOf(MoneyUtils.yuanToFen(m));
                int ruleSize = feeRules.size();
                feeRuleMatched = false;
                // Three values: step, lower bound, upper bound; four values: the allowed amounts
                if (ruleSize == 3) {
                    int moneyTemp = feeRules.get(0);
                    int min = feeRules.get(1);
                    int max = feeRules.get(2);
                    if (moneyInt > min && moneyInt < max && moneyInt % moneyTemp == 0) {
                        feeRuleMatched = true;
                    }
                } else if (ruleSize == 4) {
                    // The amount must equal one of the four values exactly.
                    for (int size = 0; size < ruleSize; size++) {
                        if (feeRules.get(size) == moneyInt) {
                            feeRuleMatched = true;
                            break;
                        }
                    }
                } else {
                    // With no rules, or a count other than 3 or 4, any amount is accepted.
                    feeRuleMatched = true;
                }
                String historyTxt = mobileEt.getText().toString().replace(" ", "");
                // The number is saved before the check, so it stays in the history even when the
                // amount is rejected.
                saveHistory4(historyTxt);
                if (feeRuleMatched) {
                    // This is the value submitRecharge sends as AccountNum.
                    phoneNumber = mobileEt.getText().toString().replace(" ", "");
                    submitRecharge();
                } else {
                    // On rejection, the toast repeats the server's rule text shown in
                    // chargeInfoTv.
                    Toast.makeText(context, chargeInfoTv.getText().toString(), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.voucher_linear:
                Bundle bundle = new Bundle();
                // The current list, with its checked flags, goes to the picker together with the
                // chosen id; the picker's result replaces the list in onActivityResult.
                bundle.putSerializable("voucherList", (Serializable) vouchers);
                Intent intent = new Intent(context, VoucherActivity.class);
                intent.putExtra("currentId", currentCouponId);
                intent.putExtras(bundle);
                startActivityForResult(intent, VOUCHER_REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no data, or a result other than RESULT_OK, the previous voucher choice stays.
        if (requestCode == VOUCHER_REQUEST_CODE && data != null) {
            if (resultCode == RESULT_OK) {
                vouchers = (List<GetCouponListBean.RowsBean>) data.getSerializableExtra("list");
                int selectedCount = 0;
                // If several vouchers come back checked, the last one in the list sets
                // voucherAmount and currentCouponId.
                for (int i = 0; i < vouchers.size(); i++) {
                    if (vouchers.get(i).isChecked()) {
                        selectedCount++;
                        voucherAmount = vouchers.get(i).getMoney();
                        currentCouponId = vouchers.get(i).getCouponId();
                    }
                }
                // When none is checked, the choice resets to no voucher, so submitRecharge charges
                // the full amount.
                if (selectedCount == 0) {
                    voucherCountTv.setVisibility(View.GONE);
                    voucherMoney.setText("不使用优惠券");
                    currentCouponId = "";
                    voucherAmount = 0;
                } else {
                    voucherCountTv.setVisibility(View.VISIBLE);
                    voucherMoney.setText("- " + MoneyUtils.fenToYuan(voucherAmount));
                }
            }
        }
    }

    /**
     * The stored string gets a new number at the front, while historyList gets it at the end; the
     * substring test on the stored string skips numbers already present, and an empty number saves
     * nothing.
     */
    private void saveHistory4(String searchTxt) {
        DebugLog.info(TAG, "saveHistory(); searchTxt is " + searchTxt);
        String historyStr = prefsHelper.getString(PreferenceStore.KEY_MOBILE_RECHARGE_HISTORY, "");
        if (!TextUtils.isEmpty(searchTxt)) {
            if (!historyStr.contains(searchTxt)) {
                if (TextUtils.isEmpty(historyStr)) {
                    prefsHelper.putString(PreferenceStore.KEY_MOBILE_RECHARGE_HISTORY, searchTxt);
                } else {
                    historyStr = searchTxt + "," + historyStr;
                    prefsHelper.putString(PreferenceStore.KEY_MOBILE_RECHARGE_HISTORY, historyStr);
                }
                historyList.add(searchTxt);
            }
        }
        // Switches the adapter to the full history list rather than the filtered one.
        historyAdapter.setItems(historyList);
    }

    @Override
    public void onItemClick(int position) {
        // Positions refer to filteredHistory. An 11-digit number is regrouped, so "13800000000"
        // becomes "138 0000 0000"; setText then fires the text watcher, whose length check
        // schedules the lookup.
        String phone = filteredHistory.get(position).toString();
        String con = phone.length() < 7 ? phone
                : phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7, phone.length());
        mobileEt.setText(con);
        mobileEt.setSelection(con.length());
        historyLv.setVisibility(View.GONE);
    }

    @Override
    public void onCloseClick(int position) {
        // Removes the entry by position from the filtered list, then the first equal entry from
        // historyList, and writes the shorter history back in comma form.
        String removed = filteredHistory.remove(position);
        historyList.remove(removed);
        historyAdapter.setItems(filteredHistory);
        prefsHelper.putString(PreferenceStore.KEY_MOBILE_RECHARGE_HISTORY,
                historyList.toString().replace("[", "").replace("]", "").replace(" ", ""));
    }

    @Override
    public void onFooterClick() {
        // Clears the stored string and both lists, then hides the dropdown.
        prefsHelper.putString(PreferenceStore.KEY_MOBILE_RECHARGE_HISTORY, "");
        historyList.clear();
        filteredHistory.clear();
        historyAdapter.setItems(historyList);
        if (historyLv.getVisibility() == View.VISIBLE) {
            historyLv.setVisibility(View.GONE);
        }
    }

    private void queryMobileInfo(String mobileNumber) {
        DebugLog.debug(TAG, "getMobileInfo(); mobileNumber is " + mobileNumber);
        JSONObject jsonObject = new JSONObject();
        try {
            // The body is the JSON {"AccountNum": number}, sent with the saved token as a header.
            jsonObject.put("AccountNum", mobileNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String token = prefsHelper.getString(PreferenceStore.KEY_TOKEN, "");
        OkGo
                .<String>post(ApiUrls.mobileInfoUrl)
                .tag("GetMobileInfo")
                .headers("token", token)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(TAG, "s is " + s);
                        GetMobileInfo mobileInfo = gson23.fromJson(s, GetMobileInfo.class);
                        // Code 0 fills in the attribution and the fee rule. Codes 9001, 9002 and
                        // 9004 send the user to LoginActivity with the task cleared. Any other
                        // code shows the server's message.
                        int code = mobileInfo.getCode();
                        String msg = mobileInfo.getMsg();

                        if (code == 0) {
                            // A success without data only closes the loading dialog.
                            if (mobileInfo.getData() == null) {
                                DialogUtils.dismissDialog(loadingDialog);
                                return;
                            }
                            String city = mobileInfo.getData().getAccountCity();
                            String company = mobileInfo.getData().getAccountCompany();
                            if (!TextUtils.isEmpty(city)) {
                                numberAttributionTv.setVisibility(View.VISIBLE);
                                // Shown as "(city company)"; submitRecharge later strips the
                                // parentheses from this same text.
                                numberAttributionTv.setText("(" + city + " " + company + ")");
                                numberAttributionTv.setTextColor(context.getResources().getColor(R.color.color_0aafa0));
                            }
                            String feeRule = mobileInfo.getData().getFeeRuleCode();
                            // With a fee code, its readable text goes to chargeInfoTv and the code
                            // goes into feeRules; without one, chargeInfoTv is hidden and feeRules
                            // keeps what it held.
                            if (!TextUtils.isEmpty(feeRule) && feeRule != null) {
                                chargeInfoTv.setVisibility(View.VISIBLE);
                                chargeInfoTv.setText(mobileInfo.getData().getFeeRule());
                                parseFeeRules(feeRule);
                            } else {
                                chargeInfoTv.setVisibility(View.GONE);
                            }
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            // When isActivityOnTop reports LoginActivity, the callback returns
                            // without starting that screen again.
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
                        // Closes the dialog that queryRunnable showed, after every branch except
                        // the two early returns.
                        DialogUtils.dismissDialog(loadingDialog);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed request only closes the dialog; the attribution and the rules
                        // stay as they were.
                        DialogUtils.dismissDialog(loadingDialog);
                    }
                });
    }

    /**
     * Only text after a leading "E" or "M" is parsed, as integers separated by '&'.
     * "E1000&0&50000" adds [1000, 0, 50000]. Values replace the previous contents of feeRules;
     * any other code just empties it.
     */
    private void parseFeeRules(String feeRule) {
        DebugLog.debug(TAG, "getFeeRuleList(); feeRule is " + feeRule);
        if (!TextUtils.isEmpty(feeRule) && feeRule != null) {
            // A leading "E" or "M" followed by amounts separated by '&'
            String[] split;
            String ruleStr = "";
            if (feeRule.startsWith("E")) {
                ruleStr = feeRule.substring(1);
            } else if (feeRule.startsWith("M")) {
                ruleStr = feeRule.substring(1);
            }
            feeRules.clear();
            // Another code leaves no rule, so any amount is accepted.
            if (ruleStr.isEmpty()) {
                return;
            }
            split = ruleStr.split("&");
            for (String string : split) {
                // Integer.valueOf throws NumberFormatException for any part that is not an
                // integer, after the earlier parts have already been added.
                feeRules.add(Integer.valueOf(string));
            }
        }
    }

    /**
     * Requests the coupon list with {"Type": 1} and the token. New rows are appended to vouchers
     * rather than replacing them. When any vouchers exist, the first one is preselected: its
     * amount, id and checked flag become the current choice.
     */
    public void loadVouchers() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Type", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String token = prefsHelper.getString(PreferenceStore.KEY_TOKEN, "");
        OkGo
                .<String>post(ApiUrls.couponListUrl)
                .headers("token", token)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson3 = new Gson();
                        GetCouponListBean voucher = gson3.fromJson(s, GetCouponListBean.class);
                        int code = voucher.getCode();
                        String msg = voucher.getMsg();
                        int total = voucher.getTotal();
                        if (code == 0) {
                            List<GetCouponListBean.RowsBean> rows = voucher.getRows();
                            // Missing rows or a total of 0 hide the voucher row and show
                            // noVoucherTv instead.
                            if (rows != null && total != 0) {
                                vouchers.addAll(rows);
                                if (vouchers.size() == 0) {
                                    noVoucherTv.setVisibility(View.VISIBLE);
                                    voucherLinear.setVisibility(View.GONE);
                                } else {
                                    noVoucherTv.setVisibility(View.GONE);
                                    voucherLinear.setVisibility(View.VISIBLE);
                                    voucherCountTv.setText(String.format(context.getString(R.string
                                            .voucher_count_str), vouchers.size()));
                                    voucherAmount = vouchers.get(0).getMoney();
                                    voucherMoney.setText("- " + MoneyUtils.fenToYuan(vouchers.get(0).getMoney()));
                                    currentCouponId = vouchers.get(0).getCouponId();
                                    vouchers.get(0).setChecked(true);
                                }
                            } else {
                                noVoucherTv.setVisibility(View.VISIBLE);
                                voucherLinear.setVisibility(View.GONE);
                            }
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
                });
    }

    /**
     * Needs money and phoneNumber, which the recharge click sets first. It shows the loading
     * dialog unless it is already up, then posts the order as form parameters with AccountType 2.
     * On code 0 it opens AffirmPayActivity with the amounts, the server's serial and texts taken
     * from this screen.
     */
    public void submitRecharge() {
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.showLoading(context, getString(R.string.loading));
        } else {
            if (!loadingDialog.isShowing()) {
                DialogUtils.showDialog(loadingDialog);
            }
        }
        String token = prefsHelper.getString(PreferenceStore.KEY_TOKEN, "");
        OkGo
                .<String>post(ApiUrls.serviceQueryUrl)
                .tag(this)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", token)
                .params("HomeID", "")
                .params("Money", money)
                .params("AccountType", 2)
                .params("AccountNum", phoneNumber)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        GetServiceQueryBean serviceQueryBean = gson23.fromJson(s, GetServiceQueryBean.class);
                        int code = serviceQueryBean.getCode();
                        if (code == 0) {
                            GetServiceQueryBean.DataBean data = serviceQueryBean.getData();
                            data.getLoopID();
                            String centerSerial = data.getCenterSerial();
                            // Turns "(city company)" into "city company".
                            String replace = numberAttributionTv.getText().toString().replace("(", "").replace(")",
                                    "");
                            // Removes the minus sign from the voucher text but keeps the space
                            // after it; with no voucher chosen, the no-voucher message passes
                            // through unchanged.
                            String replacemoney = voucherMoney.getText().toString().replace("-", "");
                            Intent intent = new Intent(context, AffirmPayActivity.class);
                            if (currentCouponId != null) {
                                intent.putExtra("currentId", currentCouponId);
                            }
                            // With money 5000 and voucherAmount 500, payAmount is 4500, which is
                            // also converted back to text; when both are 0, the two fields keep
                            // their previous values.
                            if (money != 0 || voucherAmount != 0) {
                                payAmount = money - voucherAmount;
                                payMoneyText = MoneyUtils.fenToYuan(payAmount);
                            }
                            intent.putExtra("pay_monkey", payMoneyText);
                            intent.putExtra("pay_monkey_int", payAmount);
                            intent.putExtra("money", moneyText);
                            intent.putExtra("centerSerial", centerSerial);
                            intent.putExtra("phonenumber", phoneNumber);
                            intent.putExtra("replacemoney", replacemoney);
                            intent.putExtra("replace", replace);
                            intent.putExtra("payType", 2);
                            intent.putExtra(GetBankCardList.PAY_TYPE, GetBankCardList.LIFE_PAY_OR_CHARGE);
                            startActivity(intent);
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            Toast.makeText(getApplicationContext(), serviceQueryBean.getMsg(), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(MobileRechargeActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            DebugLog.info(TAG, s);
                            Toast.makeText(getApplicationContext(), serviceQueryBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // Reached after every branch except the early return when LoginActivity is
                        // on top.
                        DialogUtils.dismissDialog(loadingDialog);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        DialogUtils.dismissDialog(loadingDialog);
                    }
                });
    }
}
