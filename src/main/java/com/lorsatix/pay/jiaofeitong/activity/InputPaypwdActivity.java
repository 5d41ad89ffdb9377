/*
 * Collects a six-digit pay password and uses it to authorize one of several money operations,
 * chosen by the "Pay" extra of the launching intent. onResume copies that extra into payAction.
 * When the password view reports a complete entry, passwordListener reads the operation's other
 * extras from the same intent and calls one request method. Each request posts through OkGo,
 * parses the JSON reply with the shared Gson and branches on its code: 0 opens a result screen,
 * 9001, 9002 or 9004 goes to login, 9024 locks the input, and other codes show the server message.
 * The intent field, loadingDialog and payPwdView are shared by all these callbacks.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.CommonValues;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.BankTransBean;
import com.lorsatix.pay.jiaofeitong.bean.Recharge;
import com.lorsatix.pay.jiaofeitong.bean.UnboundBankCard;
import com.lorsatix.pay.jiaofeitong.help.SixPwdView;
import com.lorsatix.pay.jiaofeitong.view.CommonDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 输入支付密码
 */

public class InputPaypwdActivity extends BaseActivity implements View.OnClickListener {
    private String logTag = "InputPaypwd";
    private Context context;
    private SixPwdView payPwdView;
    private Button forgetButton;
    private ImageView backImage;
    /**
     * Holds the intent that started this screen, taken in onResume. Request callbacks change its
     * class and add extras before starting it, so a result screen receives every extra the caller
     * passed here plus the ones added on success.
     */
    private Intent intent;
    private Gson gson;
    /**
     * Created when a complete password is entered and dismissed by the request callbacks or
     * onRequestFailed. It holds only the latest dialog, so a second entry before a reply arrives
     * replaces the reference.
     */
    private Dialog loadingDialog;
    /**
     * Session token sent as the Token header by most requests. It is read once in onCreate and is
     * an empty string when nothing is stored; transferBetweenCards reads it from preferences again
     * at send time instead.
     */
    private String token;
    private String payPwd;
    private String cardId;
    /**
     * These public values are matched against the "Pay" extra to choose the operation in
     * passwordListener. Matching uses String.equals, so it is exact and case-sensitive: "MALL"
     * selects the mall payment, while "mall" matches no branch.
     */
    public static String rechargeType = "CHONGZHI";
    /**
     * Starts empty and is replaced in onResume by the "Pay" extra, which is null when the extra is
     * absent. The back handlers test it with TextUtils.isEmpty, but passwordListener calls equals
     * on it directly, so a completed entry needs the extra to be present.
     */
    private String payAction = "";
    public static String mallType = "MALL";
    public static String billPayType = "jiaofei";
    public static String presentType = "PRESENT";
    public static String unbindType = "UNBIND";
    public static String cardTransferType = "kakatong";
    public static String commissionType = "yongjin";
    public static String refundType = "refund";
    public static String phoneType = "phone";
    public static String retryCardToCardType = "RetryCardToCard";

    /**
     * Bill payment fields filled by the billPayType branch of passwordListener. The phoneType
     * branch passes homeId, accountType, cardNo, amountMoney, txnTime and loopId to payCenterOrder
     * as these fields stand, without reading them from its intent.
     */
    private String homeId;
    private int accountType;
    private String accountNum;
    private String cardNo;
    private int amountMoney;
    private String orderId;
    private String txnTime;
    private String smsCode;
    private String centerSerial;
    private String loopId;

    /**
     * Amount as an int. The withdraw, commission and refund branches parse it from a string extra,
     * and the recharge branch reads it as an int extra.
     */
    private int money;
    /**
     * Sent as the T0OrT1 parameter. Its extra defaults to 1 in the withdraw, commission and refund
     * branches, and to 0 for card-to-card transfers.
     */
    private int settleMode;

    /**
     * Source and target cards of a card-to-card transfer, read from the "FromCardId" and
     * "ToCardId" extras.
     */
    private String fromCardId;
    private String toCardId;

    /**
     * Defaults to 1 and only the mall branch sets it, from the "orderType" extra. onBackPressed
     * asks for confirmation only for a mall payment whose orderType is 1 or 2.
     */
    private int orderType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before setContentView, because Android refuses window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_input_paypwd);
        MyApplication.getInstance().addActivity(this);
        context = this;
        gson = new Gson();

        // Both preference reads fall back to an empty string. With no stored token, the requests
        // send an empty Token header.
        token = prefsHelper.getString(CommonValues.KEY_TOKEN, "");
        payPwd = prefsHelper.getString(CommonValues.KEY_PAY_PWD, "");
        // The log records only whether a stored pay password exists, never its value.
        DebugLog.info(logTag, "payPwd is " + (TextUtils.isEmpty(payPwd) ? "empty" : "set"));

        payPwdView = (SixPwdView) findViewById(R.id.pay_pwd);
        forgetButton = (Button) findViewById(R.id.forget);
        forgetButton.setOnClickListener(this);

        // The input listener is attached when the first digit field e1 loses focus, not here in
        // onCreate. Until that happens, this class has given the view no listener to report a
        // complete entry to.
        payPwdView.findViewById(R.id.e1).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                DebugLog.debug(logTag, "onFocusChange(); b is " + b);
                if (!b) {
                    payPwdView.setListener(passwordListener);
                }
            }
        });

        backImage = (ImageView) findViewById(R.id.back_img);
        backImage.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        intent = getIntent();
        payAction = intent.getStringExtra("Pay");
        // Logs the static FirstExtractActivity.selectedCardId, which the withdraw branch uses as
        // the target card.
        DebugLog.info(logTag, "mPay is " + payAction + "; bankCardId is " + FirstExtractActivity.selectedCardId);
    }

    /** A payment request got no answer: closes the loading dialog and says so. */
    private void onRequestFailed() {
        DialogUtils.dismissDialog(loadingDialog);
        Toast.makeText(getApplicationContext(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    /**
     * Pays a bill or a phone order with the pay password. It sends orderId, centerSerial, smsCode
     * and the password as form fields with the Token header, under the tag "Charge", which
     * rechargeByCard also uses.
     */
    private void payCenterOrder(final String homeId, final int accountType,
                                final String accountNum, final String cardNo,
                                int amountMoney, final String orderId, final String txnTime,
                                final String smsCode, final String centerSerial,
                                final String loopId, String payPwd) {
        DebugLog.debug(logTag, "recharge(); amountMoney = " + amountMoney);
        OkGo.<String>post(ApiUrls.payHomeAccountUrl)
                .tag("Charge")
                .headers("Token", token)
                .params("PayPwd", payPwd)
                .params("OrderId", orderId)
                .params("CenterSerial", centerSerial)
                .params("SmsCode", smsCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        BankTransBean bankTransBean = gson.fromJson(s, BankTransBean.class);
                        // The reply is read as a numeric code and a message; the data object is
                        // used only on success.
                        int retCode = bankTransBean.getCode();
                        String retMsg = bankTransBean.getMsg();

                        // Code 0 means the payment went through. The shared intent is redirected
                        // to LifePayWin with the reply's data, and the screen finishes, so back
                        // does not return to password entry.
                        if (retCode == 0) {
                            BankTransBean.DataBean dataBean = bankTransBean.getData();
                            // For a phone payment, the success screen also gets payType 2 and the
                            // two amount strings that the phoneType branch copied from its extras.
                            if (payAction.equals(phoneType)) {
                                intent.putExtra("payType", 2);
                                intent.putExtra("allMoney", allMoney);
                                intent.putExtra("pay_monkey", payMonkey);
                            }
                            intent.setClass(InputPaypwdActivity.this, LifePayWin.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", dataBean);
                            // These extras are added on top of everything the caller put on the
                            // intent, since the same object is forwarded to LifePayWin.
                            intent.putExtra("complete", false);
                            intent.putExtra(BillDetailsElectricActivity.RECORD_TYPE_KEY, BillDetailsElectricActivity.RECORD_TYPE_PAYMENT);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        } else if (retCode == 9001 ||
                                retCode == 9002 ||
                                retCode == 9004) {
                            // Several requests can report an expired session. Once the login
                            // screen is on top, later ones stop here. The loading dialog is
                            // dismissed before returning.
                            if (isActivityOnTop(getApplicationContext(), LoginActivity.class.getSimpleName())) {
                                DialogUtils.dismissDialog(loadingDialog);
                                return;
                            }
                            Toast.makeText(getApplicationContext(), retMsg, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(InputPaypwdActivity.this, LoginActivity.class);
                            // NEW_TASK together with CLEAR_TASK starts login in a fresh task and
                            // removes every activity of the current one, this screen included.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);

                        } else if (retCode == 9024) {
                            Toast.makeText(context, retMsg, Toast.LENGTH_LONG).show();
                            payPwdView.setListener(null);
                            payPwdView.disableInput();
                        } else {
                            Toast.makeText(getApplicationContext(), retMsg, Toast.LENGTH_SHORT).show();
                            payPwdView.resetInput();
                        }
                        // Reached by every branch that does not return early; the early return
                        // above dismisses the dialog itself.
                        DialogUtils.dismissDialog(loadingDialog);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A failed request closes the dialog, shows the network toast through
                        // onRequestFailed and resets the digits.
                        super.onError(call, response, e);
                        onRequestFailed();
                        payPwdView.resetInput();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                // For the back image, any mall action shows the cancel dialog whatever orderType
                // is, because the right side of the condition matches mallType on its own. Every
                // other action, or none, just finishes.
                if (!TextUtils.isEmpty(payAction)) {
                    if ((payAction.equals(mallType) && (orderType == 1
                            || orderType == 2)) || payAction.equals(mallType)) {
                        showCancelDialog();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }

                break;

            case R.id.forget:
                // Forgot-password reuses the shared intent, so the reset screen receives all the
                // payment extras plus isPayForget and the action under "mPay". This screen stays
                // open beneath it.
                intent.setClass(InputPaypwdActivity.this, ResetPayPasswordForgetActivity.class);
                intent.putExtra("isPayForget", true);
                intent.putExtra("mPay", payAction);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Unlike the back image, the system back key asks for confirmation only when a mall
        // payment has orderType 1 or 2. orderType keeps its default 1 until a mall password is
        // completed, so before that every mall payment asks. A completed entry launched with
        // orderType 3 just finishes.
        if (!TextUtils.isEmpty(payAction)) {
            if (payAction.equals(mallType) && (orderType == 1
                    || orderType == 2)) {
                showCancelDialog();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Confirming sends the user to MyOrderFormActiviry through the shared intent and finishes this
     * screen. The negative button is given no listener of its own.
     */
    public void showCancelDialog() {
        new CommonDialog.Builder(InputPaypwdActivity.this)
                .setMessage("确定取消支付吗？")
                .setPositiveButton("取消支付", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        intent.setClass(InputPaypwdActivity.this, MyOrderFormActiviry.class);
                        startActivity(intent);
                        finish();
                    }
                })
                .setNegativeButton("继续支付", null).show();
    }

    /**
     * Retries a card-to-card transfer identified by an account log id, sending it with the
     * password and target card under the tag "RetryBankTrans". On code 0 it only finishes this
     * screen and opens no result screen. Its other codes are handled like the other requests,
     * except that no branch resets or clears the digits.
     */
    private void retryCardToCard(final String accountId, String payPwd, String toCardId) {
        DebugLog.info(logTag, "retryCardToCard(); accountId is " + accountId +
                "; toCardId is " + toCardId);
        OkGo.<String>post(ApiUrls.reTryBankTransUrl)
                .tag("RetryBankTrans")
                .headers("Token", token)
                .params("AccountLogID", accountId)
                .params("PayPwd", payPwd)
                .params("ToCardId", toCardId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(logTag, "s is " + s);
                        BankTransBean bankTransBean = gson.fromJson(s, BankTransBean.class);
                        int code = bankTransBean.getCode();
                        String msg = bankTransBean.getMsg();

                        if (code == 0) {
                            finish();
                        } else if (code == 9001 ||
                                code == 9002 ||
                                code == 9004) {
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(InputPaypwdActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else if (code == 9024) {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            payPwdView.setListener(null);
                            payPwdView.disableInput();
                        } else {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }
                        DialogUtils.dismissDialog(loadingDialog);

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        onRequestFailed();
                    }
                });

    }

    /**
     * Unbinds a bank card with OperationType 3 and the entered pay password, which the server
     * checks. On success MyBankcardActivity is opened with "complete" true, and this screen stays
     * in the back stack.
     */
    private void unbindBankcard(String cardId, String payPwd) {
        // Only the card id is logged, never the password.
        DebugLog.info(logTag, "unbindBankcard(); cardId is " + cardId);
        OkGo.<String>post(ApiUrls.unboundBankCardUrl)
                .headers("Token", token)
                .params("OperationType", 3)
                .params("BankCardId", cardId)
                .params("PayPwd", payPwd)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        UnboundBankCard unboundBankCard = gson.fromJson(s, UnboundBankCard.class);
                        int retCode = unboundBankCard.getCode();
                        String retMsg = unboundBankCard.getMsg();
                        if (retCode == 0) {
                            intent.setClass(InputPaypwdActivity.this, MyBankcardActivity.class);
                            intent.putExtra("complete", true);
                            startActivity(intent);
                        } else if (retCode == 9001 ||
                                retCode == 9002 ||
                                retCode == 9004) {
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            Toast.makeText(context, retMsg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(InputPaypwdActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else if (retCode == 9024) {
                            Toast.makeText(context, retMsg, Toast.LENGTH_LONG).show();
                            payPwdView.setListener(null);
                            payPwdView.disableInput();
                        } else {
                            // Other codes only show the message, and nothing here resets or clears
                            // the digits.
                            Toast.makeText(context, retMsg, Toast.LENGTH_LONG).show();
                        }
                        DialogUtils.dismissDialog(loadingDialog);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        onRequestFailed();
                    }
                });
    }

    /**
     * Withdraws money to a bank card. It sends the card, amount, password, T0OrT1 and DFType with
     * the Token, AppSource and Ver headers; the version header comes from getVersionName.
     */
    private void payToBankCard(String cardId, int money, String passWord, int settleMode, final int dfType) {
        OkGo.<String>post(ApiUrls.toBankCardUrl)
                .tag("BankTransBean")
                .headers("Token", token)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .params("BankCardId", cardId)
                .params("AmountMoney", money)
                .params("PayPwd", passWord)
                .params("T0OrT1", settleMode)
                .params("DFType", dfType)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(logTag, "s is " + s);
                        BankTransBean bankTransBean = gson.fromJson(s, BankTransBean.class);
                        int retCode = bankTransBean.getCode();
                        String retMsg = bankTransBean.getMsg();

                        if (retCode == 0) {
                            int from = intent.getIntExtra("from", 0);
                            DebugLog.info(logTag, "from = " + from);
                            Bundle bundle = new Bundle();
                            // On success, the reply's data goes under "billBean", and
                            // PresentSuccessDialogActivity learns which window to show through its
                            // winType key set to tixianType. This screen stays in the back stack
                            // because finish is not called.
                            bundle.putSerializable("billBean", bankTransBean.getData());
                            intent.putExtras(bundle);
                            intent.putExtra(PresentSuccessDialogActivity.winType, PresentSuccessDialogActivity.tixianType);
                            intent.setClass(context, PresentSuccessDialogActivity.class);
                            startActivity(intent);
                        } else if (retCode == 9001 ||
                                retCode == 9002 ||
                                retCode == 9004) {
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            Toast.makeText(context, retMsg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else if (retCode == 9024) {
                            Toast.makeText(context, retMsg, Toast.LENGTH_LONG).show();
                            payPwdView.setListener(null);
                            payPwdView.disableInput();
                        } else {
                            // The digits are cleared before the toast so the user can type again
                            // at once.
                            payPwdView.clearInput();
                            Toast.makeText(context, retMsg, Toast.LENGTH_LONG).show();
                        }
                        DialogUtils.dismissDialog(loadingDialog);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        onRequestFailed();
                        // After a failed request, the digits are cleared the same way as after a
                        // rejected password.
                        payPwdView.clearInput();
                    }
                });

    }

    /**
     * Posts to the same endpoint as payToBankCard with an extra PayType field, and is tagged with
     * this activity rather than a string. The commission branch calls it with PayType 6; success
     * opens the result window with yongjinType.
     */
    private void payWithPayType(String cardId, int money, String passWord, int settleMode, int payType, final int dfType) {
        OkGo.<String>post(ApiUrls.toBankCardUrl)
                .tag(this)
                .headers("Token", token)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .params("BankCardId", cardId)
                .params("AmountMoney", money)
                .params("PayPwd", passWord)
                .params("T0OrT1", settleMode)
                .params("PayType", payType)
                .params("DFType", dfType)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(logTag, "s is " + s);
                        BankTransBean bankTransBean = gson.fromJson(s, BankTransBean.class);
                        int retCode = bankTransBean.getCode();
                        String retMsg = bankTransBean.getMsg();

                        if (retCode == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("billBean", bankTransBean.getData());
                            intent.putExtras(bundle);
                            intent.putExtra(PresentSuccessDialogActivity.winType, PresentSuccessDialogActivity.yongjinType);
                            intent.setClass(context, PresentSuccessDialogActivity.class);
                            startActivity(intent);
                        } else if (retCode == 9001 ||
                                retCode == 9002 ||
                                retCode == 9004) {
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            Toast.makeText(context, retMsg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else if (retCode == 9024) {
                            Toast.makeText(context, retMsg, Toast.LENGTH_LONG).show();
                            payPwdView.setListener(null);
                            payPwdView.disableInput();
                        } else {
                            payPwdView.clearInput();
                            Toast.makeText(context, retMsg, Toast.LENGTH_LONG).show();
                        }
                        DialogUtils.dismissDialog(loadingDialog);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        onRequestFailed();
                        payPwdView.clearInput();
                    }
                });

    }

    /**
     * Requests a refund of a goods order to a bank card, sending the order id, the reason text and
     * the settlement mode with the password. Success opens the result window with refundType and
     * keeps this screen in the back stack.
     */
    private void refundGoodsOrder(String goodsOrderId, String cardId, int money, String passWord, int settleMode, String resonString) {
        OkGo.<String>post(ApiUrls.refoundGoodsOrderUrl)
                .tag(this)
                .headers("Token", token)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .params("GoodsOrderID", goodsOrderId)
                .params("PayPwd", passWord)
                .params("BankCardId", cardId)
                .params("AmountMoney", money)
                .params("T0OrT1", settleMode)
                .params("RefoundReasons", resonString)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(logTag, "s is " + s);
                        BankTransBean bankTransBean = gson.fromJson(s, BankTransBean.class);
                        int retCode = bankTransBean.getCode();
                        String retMsg = bankTransBean.getMsg();

                        if (retCode == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("billBean", bankTransBean.getData());
                            intent.putExtras(bundle);
                            intent.putExtra(PresentSuccessDialogActivity.winType, PresentSuccessDialogActivity.refundType);
                            intent.setClass(context, PresentSuccessDialogActivity.class);
                            startActivity(intent);
                        } else if (retCode == 9001 ||
                                retCode == 9002 ||
                                retCode == 9004) {
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            Toast.makeText(context, retMsg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else if (retCode == 9024) {
                            Toast.makeText(context, retMsg, Toast.LENGTH_LONG).show();
                            payPwdView.setListener(null);
                            payPwdView.disableInput();
                        } else {
                            payPwdView.clearInput();
                            Toast.makeText(context, retMsg, Toast.LENGTH_LONG).show();
                        }
                        DialogUtils.dismissDialog(loadingDialog);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        onRequestFailed();
                        payPwdView.clearInput();
                    }
                });

    }

    /**
     * Amount strings taken from the phoneType branch's extras. payCenterOrder forwards them to
     * LifePayWin on success.
     */
    private String payMonkey;
    private String allMoney;
    /**
     * Tops up the account from a bank card after SMS verification, sending the order id,
     * transaction time and SMS code with the amount and password.
     */
    private void rechargeByCard(final String cardId, final int money, String passWord,
                                String orderId, String txnTime, String smsCode) {
        DebugLog.debug(logTag, "recharge(); money = " + money);
        OkGo.<String>post(ApiUrls.rechargeUrl)
                .tag("Charge")
                .headers("Token", token)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .params("BankCardId", cardId)
                .params("AmountMoney", money)
                .params("PayPwd", passWord)
                .params("OrderId", orderId)
                .params("TxnTime", txnTime)
                .params("SmsCode", smsCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Recharge recharge = gson.fromJson(s, Recharge.class);
                        int retCode = recharge.getCode();
                        String retMsg = recharge.getMsg();

                        if (retCode == 0) {
                            // The success screen shows the same int that was sent as AmountMoney,
                            // converted with MoneyUtils.fenToYuan. This screen is not finished, so
                            // it stays beneath ChargeWinActivity.
                            intent.setClass(InputPaypwdActivity.this, ChargeWinActivity.class);
                            intent.putExtra("chargeNumber", MoneyUtils.fenToYuan(money));
                            startActivity(intent);

                        } else if (retCode == 9001 ||
                                retCode == 9002 ||
                                retCode == 9004) {
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            Toast.makeText(context, retMsg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else if (retCode == 9024) {
                            Toast.makeText(context, retMsg, Toast.LENGTH_LONG).show();
                            payPwdView.setListener(null);
                            payPwdView.disableInput();
                        } else {
                            payPwdView.clearInput();
                            Toast.makeText(context, retMsg, Toast.LENGTH_LONG).show();
                        }
                        DialogUtils.dismissDialog(loadingDialog);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        onRequestFailed();
                        payPwdView.clearInput();
                    }
                });
    }


    /**
     * Pays a mall goods order. Unlike the other requests, it sends a JSON body built with
     * org.json, and the header name is written "token" in lower case; HTTP header names are
     * case-insensitive.
     */
    private void payGoodsOrder(String payPwd, String orderId, String txnTime, String smsCode, final String cardInfo, final int orderType, final String goodsId) {
        DebugLog.debug(logTag, "payGoodsOrder(); orderId is " + orderId);
        JSONObject jsonObject = new JSONObject();
        try {
            // In org.json as shipped with Android, putting a null value removes the key, so a
            // missing TxnTime or SmsCode extra is simply left out of the body.
            jsonObject.put("PayPwd", payPwd);
            jsonObject.put("OrderId", orderId);
            jsonObject.put("TxnTime", txnTime);
            jsonObject.put("SmsCode", smsCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post(ApiUrls.payGoodsOrderUrl)
                .tag("PayGoodsOrder")
                .headers("token", token)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(logTag, "s is " + s);
                        BankTransBean bankTransBean = gson.fromJson(s, BankTransBean.class);
                        int retCode = bankTransBean.getCode();
                        String retMsg = bankTransBean.getMsg();

                        if (retCode == 0) {
                            // A fresh intent is used, so LifePayWin receives only the extras
                            // listed below and not the caller's. payType and goodsSaleType come
                            // from the fields set by the mall branch, and orderType comes from
                            // this method's parameter.
                            Intent intent = new Intent();
                            intent.setClass(context, LifePayWin.class);
                            // The paid amount and goods order id come from the reply's data, not
                            // from the extras; the amount is converted with MoneyUtils.fenToYuan.
                            intent.putExtra("pay_monkey", MoneyUtils.fenToYuan(bankTransBean.getData().getPayMoney()));
                            intent.putExtra("goodsOrder_id", bankTransBean.getData().getGoodsOrderID());
                            intent.putExtra("cardInfo", cardInfo);
                            intent.putExtra("payType", payType);
                            intent.putExtra("orderType", orderType);
                            intent.putExtra("goodsId", goodsId);
                            intent.putExtra("goodsSaleType", goodsSaleType);
                            context.startActivity(intent);
                            finish();
                        } else if (retCode == 9001 ||
                                retCode == 9002 ||
                                retCode == 9004) {
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            Toast.makeText(context, retMsg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else if (retCode == 9024) {
                            Toast.makeText(context, retMsg, Toast.LENGTH_LONG).show();
                            payPwdView.setListener(null);
                            payPwdView.disableInput();
                        } else {
                            payPwdView.clearInput();
                            Toast.makeText(context, retMsg, Toast.LENGTH_LONG).show();
                            // For orderType 1 or 2, a rejected payment also leaves for the order
                            // list. This branch uses the shared intent field, because the local
                            // intents of the other branches are out of scope here.
                            if (orderType == 1 || orderType == 2) {
                                intent.setClass(context, MyOrderFormActiviry.class);
                                context.startActivity(intent);
                                finish();
                            }
                        }
                        DialogUtils.dismissDialog(loadingDialog);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        onRequestFailed();
                        payPwdView.clearInput();
                    }
                });
    }

    /**
     * Refund reason and goods order id, set by the refund branch. The mall branch declares its own
     * local goodsId and leaves this field untouched.
     */
    private String cause;
    private String goodsId;
    /**
     * PayType extra of a mall payment, default 1, forwarded to LifePayWin. The commission branch
     * uses a local payType of 6 instead.
     */
    private int payType;
    private int goodsSaleType = 1;
    /**
     * Dispatches a completed six-digit entry to the request for the current payAction. The loading
     * dialog appears first; then the matching branch reads its extras and starts one request,
     * whose callback closes the dialog. An action that matches none of the constants closes the
     * dialog at once in the final else.
     */
    private SixPwdView.PwdInputListener passwordListener = new SixPwdView.PwdInputListener() {
        // amount read for a card-to-card transfer
        private int transferAmount;

        @Override
        public void onInputComplete(String passwd) {
            loadingDialog = DialogUtils.showLoadingDialog(context, getString(R.string.loading));
            final int dfType;
            final String md5Pwd = MyApplication.md5(passwd).toUpperCase();
            DebugLog.info(logTag, "password entered");
            if (passwd == null || passwd.length() == 0 || passwd.equals("")) {
                DebugLog.info(logTag, "PASSWORD IS NULL!!");
                return;
            }
            if (payAction.equals(billPayType)) {
                // The bill payment order data is copied into fields, which the phoneType branch
                // later reuses.
                homeId = intent.getStringExtra("HomeId");
                accountType = intent.getIntExtra("AccountType", 0);
                accountNum = intent.getStringExtra("AccountNum");
                cardNo = intent.getStringExtra("CardID");
                amountMoney = intent.getIntExtra("AmountMoney", 0);
                orderId = intent.getStringExtra("OrderId");
                txnTime = intent.getStringExtra("TxnTime");
                smsCode = intent.getStringExtra("SmsCode");
                centerSerial = intent.getStringExtra("CenterSerial");
                loopId = intent.getStringExtra("LoopID");
                payCenterOrder(homeId, accountType,
                        accountNum, cardNo,
                        amountMoney, orderId, txnTime,
                        smsCode, centerSerial,
                        loopId, passwd);
            } else if (payAction.equals(presentType)) {
                dfType = intent.getIntExtra("DFType", 0);
                // The withdraw card comes from the static FirstExtractActivity.selectedCardId, not
                // from the intent. AmountMoney is a string extra here, so Integer.valueOf turns
                // "5000" into 5000, and throws NumberFormatException when the extra is missing or
                // not a plain integer.
                cardId = FirstExtractActivity.selectedCardId;
                money = Integer.valueOf(intent.getStringExtra("AmountMoney"));
                settleMode = intent.getIntExtra("T0OrT1", 1);
                DebugLog.info(logTag, "cardId is " + cardId +
                        "; money = " + money +
                        "; t0OrT1 = " + settleMode);
                payToBankCard(cardId, money, passwd, settleMode, dfType);
            } else if (payAction.equals(unbindType)) {
                // Unbinding reads the extra key "bankCardId", while the recharge branch reads
                // "BankCardId". Bundle keys are case-sensitive, so callers must match each
                // spelling.
                cardId = intent.getStringExtra("bankCardId");
                DebugLog.info(logTag, "md5 password ready");
                unbindBankcard(cardId, passwd);
            } else if (payAction.equals(rechargeType)) {
                cardId = intent.getStringExtra("BankCardId");
                // Recharge reads AmountMoney as an int extra, unlike the withdraw branch, where
                // the same key holds a string. Bundle.getInt returns the default 0 when the stored
                // value is a string.
                money = intent.getIntExtra("AmountMoney", 0);
                orderId = intent.getStringExtra("OrderId");
                txnTime = intent.getStringExtra("TxnTime");
                smsCode = intent.getStringExtra("SmsCode");
                rechargeByCard(cardId, money, passwd, orderId, txnTime, smsCode);
            } else if (payAction.equals(cardTransferType)) {
                orderId = intent.getStringExtra("OrderId");
                txnTime = intent.getStringExtra("TxnTime");
                // The transfer amount uses the lower-case key "amountMoney" and is held in the
                // listener's own field, not in money.
                transferAmount = intent.getIntExtra("amountMoney", 0);
                fromCardId = intent.getStringExtra("FromCardId");
                toCardId = intent.getStringExtra("ToCardId");
                settleMode = intent.getIntExtra("T0OrT1", 0);
                smsCode = intent.getStringExtra("SmsCode");
                transferBetweenCards(orderId, txnTime, transferAmount, fromCardId, toCardId, settleMode, smsCode, passwd);
            } else if (payAction.equals(retryCardToCardType)) {
                // Reads the extras "acountLogId" and "toCardId". The local toCardId shadows the
                // field of the same name.
                String accountId = intent.getStringExtra("acountLogId");
                String toCardId = intent.getStringExtra("toCardId");
                retryCardToCard(accountId, passwd, toCardId);
            } else if (payAction.equals(commissionType)) {
                dfType = intent.getIntExtra("DFType", 0);
                cardId = intent.getStringExtra("ToCardId");
                // Same string-to-int parsing as the withdraw branch, but the target card comes
                // from the "ToCardId" extra.
                money = Integer.valueOf(intent.getStringExtra("AmountMoney"));
                settleMode = intent.getIntExtra("T0OrT1", 1);

                int payType = 6;
                payWithPayType(cardId, money, passwd, settleMode, payType, dfType);
            } else if (payAction.equals(refundType)) {
                // The refund card comes from the static MyRefundActivity.bankCardId; the goods
                // order id is read from the "goodsID" extra.
                cardId = MyRefundActivity.bankCardId;
                money = Integer.valueOf(intent.getStringExtra("AmountMoney"));
                settleMode = intent.getIntExtra("T0OrT1", 1);
                cause = intent.getStringExtra("cause");
                goodsId = intent.getStringExtra("goodsID");
                refundGoodsOrder(goodsId, cardId, money, passwd, settleMode, cause);
            } else if (payAction.equals(mallType)) {

                orderId = intent.getStringExtra("OrderId");
                txnTime = intent.getStringExtra("TxnTime");
                smsCode = intent.getStringExtra("SmsCode");
                String cardInfo = intent.getStringExtra("CardInfo");
                // Setting the field orderType here also changes whether onBackPressed later asks
                // before leaving.
                orderType = intent.getIntExtra("orderType", 1);
                String goodsId = intent.getStringExtra("goodsId");
                goodsSaleType = intent.getIntExtra("goodsSaleType", 1);
                DebugLog.info(logTag, "[MALL]cardInfo is " + cardInfo +
                        "; orderType = " + orderType +
                        "; goodsId is " + goodsId +
                        "; goodsSaleType = " + goodsSaleType);
                payType = intent.getIntExtra("PayType", 1);
                payGoodsOrder(passwd, orderId, txnTime, smsCode, cardInfo, orderType, goodsId);
            }else  if(payAction.equals(phoneType)){
                // A phone payment reads only the account number, order id, SMS code, serial and
                // the two amount strings. The other payCenterOrder arguments are the fields as
                // they stand.
                accountNum = intent.getStringExtra("AccountNum");
                orderId = intent.getStringExtra("OrderId");
                smsCode = intent.getStringExtra("SmsCode");
                centerSerial = intent.getStringExtra("CenterSerial");
                payMonkey = intent.getStringExtra("pay_monkey");
                allMoney = intent.getStringExtra("allMoney");
                payCenterOrder(homeId, accountType,
                        accountNum, cardNo,
                        amountMoney, orderId, txnTime,
                        smsCode, centerSerial,
                        loopId, passwd);
            }else {
                // No action matched, so no request is sent and the dialog is closed here.
                DialogUtils.dismissDialog(loadingDialog);
            }
        }

        @Override
        public void onInputIncomplete(String passwd) {
            // A partial entry is only logged; nothing is sent until all six digits are in.
            DebugLog.debug(logTag, "onInputIncomplete()");
        }
    };
    /**
     * Moves money from one of the user's cards to another after SMS verification, using the token
     * read from preferences at send time. Success opens the result window with kakaType and keeps
     * this screen in the back stack.
     */
    private void transferBetweenCards(String orderId, String txnTime, int money, String fromCardId,
                                      String toCardId, int settleMode, String smsCode, String payPwd) {
        OkGo.<String>post(ApiUrls.bankTransUrl)
                .tag(this)
                .headers("Token", prefsHelper.getString(CommonValues.KEY_TOKEN, ""))
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .params("FromCardId", fromCardId)
                .params("ToCardId", toCardId)
                .params("T0OrT1", settleMode)
                .params("AmountMoney", money)
                .params("PayPwd", payPwd)
                .params("OrderId", orderId)
                .params("TxnTime", txnTime)
                .params("SmsCode", smsCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        BankTransBean bankTransBean = gson.fromJson(s, BankTransBean.class);
                        int retCode = bankTransBean.getCode();
                        String retMsg = bankTransBean.getMsg();

                        if (retCode == 0) {

                            Bundle bundle = new Bundle();
                            bundle.putSerializable("billBean", bankTransBean.getData());
                            intent.putExtras(bundle);
                            intent.putExtra(PresentSuccessDialogActivity.winType, PresentSuccessDialogActivity.kakaType);
                            intent.setClass(context, PresentSuccessDialogActivity.class);
                            startActivity(intent);
                        } else if (retCode == 9001 ||
                                retCode == 9002 ||
                                retCode == 9004) {
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            Toast.makeText(context, retMsg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else if (retCode == 9024) {
                            Toast.makeText(context, retMsg, Toast.LENGTH_LONG).show();
                            payPwdView.setListener(null);
                            payPwdView.disableInput();
                        } else {
                            // A rejected transfer clears the digits so the password can be typed
                            // again.
                            payPwdView.clearInput();
                            Toast.makeText(context, retMsg, Toast.LENGTH_LONG).show();
                        }
                        DialogUtils.dismissDialog(loadingDialog);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        onRequestFailed();
                        payPwdView.clearInput();
                    }
                });

    }
}
