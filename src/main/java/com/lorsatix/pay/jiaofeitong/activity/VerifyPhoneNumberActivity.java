/*
 * Collects an SMS verification code for one of five payment flows, chosen by the "yanzheng" intent
 * extra: charge, jiaofei, kakatong, mall or phone. onCreate reads that flow's extras into fields,
 * shows the matching mobile number and sets up a 60-second resend countdown button. Pressing
 * resend posts a code request, and its callback stores the reply's code in resultCode2 and, on
 * code 0, the reply in smsResponse. Next step goes ahead only after such a successful reply. It
 * then adds flow-specific extras, the order id, the transaction time and the typed code to the
 * received intent, and forwards it to InputPaypwdActivity.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.GetObtionSms;
import com.lorsatix.pay.jiaofeitong.help.MaxLengthWatcher;
import com.lorsatix.pay.jiaofeitong.view.CommonDialog;
import com.lorsatix.pay.jiaofeitong.view.TimeButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyPhoneNumberActivity extends BaseActivity implements View.OnClickListener {
    private String logTag = "VerifyPhoneNumber";
    private RadioButton backButton;
    private TextView titleView;
    private TextView descriptionView;
    private EditText verifyCodeEditText;
    private Button nextStepButton;
    private Button helpButton;
    private TimeButton resendButton;
    private Intent intent;
    private GetObtionSms smsResponse;
    private String verifyType;
    private String phoneNumber;
    private String mobileNumber;
    private String kakatongMobile;
    private String chargeBankCardId;
    private String amount;
    private String chargeValue;
    private String bankCardId;
    private String payChargeValue;
    private String cardToken;
    private String jiaofeiCardToken;
    private String jiaofeiMobileNumber;
    private String bankPayName;
    private String fromCardId;
    private String centerSerial;
    private String payMonkey;
    private String allMoney;
    private String toCardId;
    private String cardInfo;
    /**
     * Stays 0 when the extra is absent, and only the jiaofei, mall and phone flows read it.
     */
    private int payType = 0;
    private String goodsOrderId;
    private String busChannel;
    /**
     * Only the mall flow reads an order type from the intent, also with a default of 1, so other
     * flows keep this value.
     */
    private int orderType = 1;
    /**
     * Holds -1 until a code-request reply is parsed, and next step needs it to be 0.
     */
    private int resultCode2 = -1;
    private String currentId;
    /**
     * Filled only in the phone flow, where it is the amount the resend request sends instead of a
     * parsed string.
     */
    private int moneyData;
    /**
     * Enables next step and swaps its background when the code field has at least one character,
     * and disables it again once the field is emptied.
     */
    private TextWatcher buttonStateWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().isEmpty()) {
                nextStepButton.setEnabled(false);
                nextStepButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));
            } else {
                nextStepButton.setEnabled(true);
                nextStepButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_enable));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or Android throws.
        getWindow().requestFeature(getWindow().FEATURE_NO_TITLE);
        setContentView(R.layout.activity_verify_phone_number);
        MyApplication.getInstance().addActivity(this);
        //绑定文本
        resendButton = (TimeButton) findViewById(R.id.resend);
        resendButton.onCreate(savedInstanceState);
        // Shows the "get code" label before the countdown and the "seconds until refetch" suffix
        // during it, for 60 * 1000 ms, which is 60 seconds.
        resendButton.setTextAfter("秒后重新获取").setTextBefore("获取验证码")
                .setLenght(60 * 1000L);
        resendButton.setOnClickListener(this);
        initStatusBar2();
        initTitleBar();
        // Must run before initViews, which branches on verifyType and reads the phone numbers
        // stored here.
        readIntentExtras();
        initViews();
    }

    /**
     * The intent must carry "yanzheng", because each branch calls equals on it. An unrecognised
     * value sets none of the flow fields.
     */
    private void readIntentExtras() {
        // Starts as an empty response, so next step's getData() != null check fails until a
        // successful reply replaces it.
        smsResponse = new GetObtionSms();
        intent = getIntent();
        verifyType = intent.getStringExtra("yanzheng");
        if (verifyType.equals("charge")) {
            mobileNumber = intent.getStringExtra("mobileNumber");
            chargeBankCardId = intent.getStringExtra("bankCardId");
            chargeValue = intent.getStringExtra("chargeValue");
            cardToken = intent.getStringExtra("cardToken");
        } else if (verifyType.equals("jiaofei")) {
            jiaofeiMobileNumber = intent.getStringExtra("mobileNumber");
            bankCardId = intent.getStringExtra("bankCardId");
            payChargeValue = intent.getStringExtra("chargeValue");
            jiaofeiCardToken = intent.getStringExtra("cardToken");
            bankPayName = intent.getStringExtra("bankPayName");
            cardInfo = intent.getStringExtra("cardInfo");
            payType = intent.getIntExtra("payType", 0);
            // The jiaofei flow takes the center serial from preferences, while the phone flow
            // reads it from the intent.
            centerSerial = prefsHelper.getString(PreferenceStore.KEY_CENTER_SERIAL, "");
        } else if (verifyType.equals("kakatong")) {
            amount = intent.getStringExtra("AmountMoney");
            fromCardId = intent.getStringExtra("FromCardId");
            toCardId = intent.getStringExtra("ToCardId");
            kakatongMobile = intent.getStringExtra("mobile");
        } else if (verifyType.equals("mall")) {
            mobileNumber = intent.getStringExtra("mobileNumber");
            chargeBankCardId = intent.getStringExtra("bankCardId");
            // The mall flow stores its "chargeValue" extra in amount, which the resend request
            // later parses as an integer.
            amount = intent.getStringExtra("chargeValue");
            goodsOrderId = intent.getStringExtra("goodsOrderId");
            cardInfo = intent.getStringExtra("cardInfo");
            payType = intent.getIntExtra("payType", 0);
            orderType = intent.getIntExtra("orderType", 1);
            busChannel = intent.getStringExtra("busChannel");
            DebugLog.info(logTag, "payType = " + payType + "; orderType = " + orderType + "; chennelInfo is " + busChannel);
        } else if (verifyType.equals("phone")) {
            currentId = intent.getStringExtra("currentId");
            centerSerial = intent.getStringExtra("centerSerial");
            mobileNumber = intent.getStringExtra("mobileNumber");
            // Read as an int with a default of 0, unlike the other amounts, which arrive as
            // strings.
            moneyData = intent.getIntExtra("moneydata", 0);
            bankCardId = intent.getStringExtra("bankCardId");
            payMonkey = intent.getStringExtra("pay_monkey");
            payChargeValue = intent.getStringExtra("chargeValue");
            jiaofeiCardToken = intent.getStringExtra("cardToken");
            bankPayName = intent.getStringExtra("bankPayName");
            cardInfo = intent.getStringExtra("cardInfo");
            phoneNumber = intent.getStringExtra("phonenumber");
            allMoney = intent.getStringExtra("allMoney");
            payType = intent.getIntExtra("payType", 0);
        }

        DebugLog.info(logTag, "mobileNumber is " + mobileNumber + "; chargeValue is " + chargeValue);
        DebugLog.info(logTag, "mobileNumberJ is " + jiaofeiMobileNumber + "; chargeValueJ is " + payChargeValue);
        DebugLog.info(logTag, "mobileNumberJ is " + jiaofeiMobileNumber + "; chargeValueJ is " + payChargeValue);
    }

    /**
     * Every flow uses the same format string, and only the number differs: charge, mall and phone
     * use mobileNumber, jiaofei uses jiaofeiMobileNumber and kakatong uses kakatongMobile.
     */
    private void initViews() {
        descriptionView = (TextView) findViewById(R.id.verify_description);
        if (verifyType.equals("charge")) {
            descriptionView.setText(String.format(getString(R.string.verify_phone_str), mobileNumber));
        } else if (verifyType.equals("jiaofei")) {
            descriptionView.setText(String.format(getString(R.string.verify_phone_str), jiaofeiMobileNumber));
        } else if (verifyType.equals("kakatong")) {
            descriptionView.setText(String.format(getString(R.string.verify_phone_str), kakatongMobile));
        } else if (verifyType.equals("mall")) {
            descriptionView.setText(String.format(getString(R.string.verify_phone_str), mobileNumber));
        } else if (verifyType.equals("phone")) {
            descriptionView.setText(String.format(getString(R.string.verify_phone_str), mobileNumber));
        }

        verifyCodeEditText = (EditText) findViewById(R.id.verify_code_et);
        verifyCodeEditText.addTextChangedListener(new MaxLengthWatcher(6, verifyCodeEditText));
        // Added after the length watcher, so both run on every edit of the code field.
        verifyCodeEditText.addTextChangedListener(buttonStateWatcher);
        nextStepButton = (Button) findViewById(R.id.verify_next_step);
        nextStepButton.setOnClickListener(this);
        helpButton = (Button) findViewById(R.id.verify_help);
        helpButton.setOnClickListener(this);
    }


    private void initTitleBar() {
        backButton = (RadioButton) findViewById(R.id.back);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(R.string.verify_phone_number);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // The cancel dialog appears for mall orders with payType 1 and orderType 1 or 2,
                // or with payType 3 and any orderType except 3. For example, mall with payType 3
                // and orderType 2 shows it, while orderType 3 just finishes.
                if ((verifyType.equals("mall") && payType == 1 && (orderType == 1 || orderType == 2)) || (verifyType.equals("mall") && payType == 3 && orderType != 3)) {
                    showCancelDialog();
                } else {
                    finish();
                }
                break;
            case R.id.verify_next_step:
                // Only checks that a successful code reply was recorded, not the typed code, which
                // goes on as "SmsCode". Without a reply, including before resend is ever pressed,
                // the "code incorrect" toast appears.
                if (resultCode2 == 0 && smsResponse.getData() != null) {
                    if (verifyType.equals("charge")) {
                        intent.putExtra("BankCardId", chargeBankCardId);
                        // chargeValue must be an integer string, or Integer.valueOf throws
                        // NumberFormatException.
                        intent.putExtra("AmountMoney", Integer.valueOf(chargeValue));
                        intent.putExtra("Pay", InputPaypwdActivity.rechargeType);
                        //前往缴费
                    } else if (verifyType.equals("jiaofei")) {
                        intent.putExtra("Pay", InputPaypwdActivity.billPayType);
                        intent.putExtra("HomeId", prefsHelper.getString(PreferenceStore.KEY_HOME_ID, ""));
                        intent.putExtra("AccountType", 1);
                        intent.putExtra("AccountNum", prefsHelper.getString(PreferenceStore.KEY_ACCOUNT_NUM, ""));
                        intent.putExtra("CardID", prefsHelper.getString(PreferenceStore.KEY_CARD_ID, ""));
                        // This second put under the same key replaces the preference value above,
                        // so "CardID" carries bankCardId.
                        intent.putExtra("CardID", bankCardId);
                        intent.putExtra("AmountMoney", Integer.valueOf(payChargeValue));
                        intent.putExtra("CenterSerial", prefsHelper.getString(PreferenceStore.KEY_CENTER_SERIAL, ""));
                        intent.putExtra("LoopID", prefsHelper.getString(PreferenceStore.KEY_LOOP_ID, ""));
                        intent.putExtra("BankCardId", bankCardId);
                        intent.putExtra("CardInfo", cardInfo);
                        intent.putExtra("PayType", payType);
                    } else if (verifyType.equals("kakatong")) {
                        intent.putExtra("Pay", InputPaypwdActivity.cardTransferType);
                        intent.putExtra("FromCardId", fromCardId);
                        intent.putExtra("ToCardId", toCardId);
                        intent.putExtra("T0OrT1", 0);
                        // The kakatong flow uses the key "amountMoney" with a lowercase a, while
                        // the charge and jiaofei flows use "AmountMoney". Extra keys are
                        // case-sensitive.
                        intent.putExtra("amountMoney", Integer.valueOf(amount));
                        DebugLog.info("IDDDDDF", fromCardId);
                        DebugLog.info("IDDDDDT", toCardId);
                        DebugLog.info("IDDDDDM", kakatongMobile);
                        DebugLog.info("IDDDDDtime", smsResponse.getData().getTxnTime());
                        DebugLog.info("IDDDDDMKAKA", amount);
                    } else if (verifyType.equals("mall")) {
                        intent.putExtra("Pay", InputPaypwdActivity.mallType);
                        intent.putExtra("CardInfo", cardInfo);
                        intent.putExtra("PayType", payType);
                    } else if (verifyType.equals("phone")) {
                        intent.putExtra("Pay", InputPaypwdActivity.phoneType);
                        intent.putExtra("CardInfo", cardInfo);
                        intent.putExtra("PayType", payType);
                        intent.putExtra("CenterSerial", centerSerial);
                        intent.putExtra("pay_monkey", payMonkey);
                        intent.putExtra("allMoney", allMoney);
                    }
                    // These three extras are added for every flow. The intent is the one this
                    // screen received, so its original extras travel along too.
                    intent.putExtra("OrderId", smsResponse.getData().getOrderId());
                    intent.putExtra("TxnTime", smsResponse.getData().getTxnTime());
                    intent.putExtra("SmsCode", verifyCodeEditText.getText().toString());
                    // Retargets the received intent instead of building a new one.
                    intent.setClass(this, InputPaypwdActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(this, "验证码输入错误", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.verify_help:
                startActivity(new Intent(this, VerifyHelpActivity.class));
                break;
            case R.id.resend:
                //重新获取验证码
                if (verifyType.equals("charge")) {
                    // The callback also writes smsResponse itself when the reply has code 0.
                    smsResponse = requestObtionSms(chargeBankCardId, Integer.valueOf(chargeValue), 0, "", "", "");
                } else if (verifyType.equals("jiaofei")) {
                    smsResponse = requestObtionSms(bankCardId, Integer.valueOf(payChargeValue), 2, "", "", "");
                } else if (verifyType.equals("kakatong")) {
                    smsResponse = requestObtionSms(fromCardId, Integer.valueOf(amount), 1, "", "", "");
                } else if (verifyType.equals("mall")) {
                    smsResponse = requestObtionSms(chargeBankCardId, Integer.valueOf(amount), 3, goodsOrderId, busChannel, "");
                } else if (verifyType.equals("phone")) {
                    smsResponse = requestObtionSms(bankCardId, moneyData, 2, "", "", currentId);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Covers only the payType 1 mall case, so a system back press with payType 3 finishes,
        // unlike the on-screen back button.
        if (verifyType.equals("mall") && payType == 1 && (orderType == 1 || orderType == 2)) {
            showCancelDialog();
        } else {
            finish();
        }
    }

    /**
     * "Cancel payment" sends the received intent to MyOrderFormActiviry and closes this screen.
     * "Continue paying" is given no listener.
     */
    public void showCancelDialog() {
        new CommonDialog.Builder(this).setMessage("确定取消支付吗？")
                .setPositiveButton("取消支付", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //回到订单界面
                        intent.setClass(VerifyPhoneNumberActivity.this, MyOrderFormActiviry.class);
                        startActivity(intent);
                        finish();
                    }
                }).setNegativeButton("继续支付", null)
                .show();
    }

    /**
     * 获取短信验证码
     */
    private GetObtionSms requestObtionSms(String fromCardId, final int amountMoney, final int payEnoType, String goodsOrderId, String busChannel, String couponId) {
        // Builds a six-field JSON body, with empty strings for the fields the flow does not use,
        // and posts it with AppSource, Ver and Token headers.
        DebugLog.debug(logTag, "getObtionSms(); cardId is " + fromCardId + "; money = " + amountMoney);
        JSONObject json = new JSONObject();
        try {
            json.put("BankCardId", fromCardId);
            json.put("AmountMoney", amountMoney);
            json.put("PayEnoType", payEnoType);
            json.put("GoodsOrderID", goodsOrderId);
            json.put("BusChannel", busChannel);
            json.put("CouponID", couponId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A one-element array lets the anonymous callback write the reply, since captured locals
        // must be effectively final.
        final GetObtionSms[] getObtionSms = {new GetObtionSms()};
        ((PostRequest) OkGo.post(ApiUrls.obtionSmsUrl)
                .tag("GetObtionSms")
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .upJson(json))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        DebugLog.info(logTag, "s is " + s);
                        Gson gson = new Gson();
                        // Gson expects a JSON body here, and a reply that is not JSON makes
                        // fromJson throw.
                        GetObtionSms obtionSms = gson.fromJson(s, GetObtionSms.class);
                        int code = obtionSms.getCode();
                        String msg = obtionSms.getMsg();
                        // Set for every parsed reply, so a failed resend after an earlier success
                        // blocks next step again.
                        resultCode2 = code;
                        if (code == 0) {
                            getObtionSms[0] = obtionSms;
                            smsResponse = obtionSms;
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            if (!isActivityOnTop(appContext, LoginActivity.class.getSimpleName())) {
                                Toast.makeText(VerifyPhoneNumberActivity.this, msg, Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(VerifyPhoneNumberActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        } else {
                            Toast.makeText(VerifyPhoneNumberActivity.this, msg, Toast.LENGTH_LONG).show();
                            // Uses the same mall condition as onBackPressed to return to the order
                            // list. For all other failures it just shows the message, then
                            // finishes in either case.
                            if (verifyType.equals("mall") && payType == 1 && (orderType == 1 || orderType == 2)) {
                                intent.setClass(VerifyPhoneNumberActivity.this, MyOrderFormActiviry.class);
                                startActivity(intent);

                            }
                            finish();
                        }
                    }
                });
        return getObtionSms[0];
    }
}
