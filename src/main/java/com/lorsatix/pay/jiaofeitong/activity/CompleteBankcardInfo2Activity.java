/*
 * Collects the remaining details needed to bind a bank card and sends them to the server. The card
 * name, card number, card type and verification flag arrive as intent extras and are shown with
 * the number masked. For card type 3, extra fields for the Cvn2 value and a month/year expiry are
 * shown; one shared text watcher enables the next button only when every required field is filled.
 * Pressing next posts the data as JSON with OkGo. The response code then decides whether a success
 * dialog appears, which routes on the "addBank" extra, or whether the user goes to login, sees a
 * dialog or sees a toast.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.AddBankCard;
import com.lorsatix.pay.jiaofeitong.service.BankService;
import com.lorsatix.pay.jiaofeitong.view.CommonDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.Calendar;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

//填写银行卡信息
public class CompleteBankcardInfo2Activity extends BaseActivity implements View.OnClickListener
{
    /**
     * Log tag passed to DebugLog when the add request starts.
     */
    private String tag = "CompleteBankcardInfo2";
    private TextView titleView;
    private RadioButton backButton;
    private Button nextButton;

    private TextView bankNameView,bankNumberView;
    private EditText phoneEt;
    private TextView protocolView;

    /**
     * The launching intent, kept so later navigation can reuse it; its extras travel on to the
     * protocol screen and to the screen chosen after success.
     */
    private Intent intent;
    private String bankName;
    private String cardNumber;
    /**
     * Card type from the "cardType" extra, 0 when absent; only the value 3 shows the credit card
     * fields.
     */
    private int cardType;

    /**交易充值*/
    public static String chargeType = "CHARGE";
    /**交易预付*/
    public static String presentType = "PRESENT";
    /**添加完银行卡后进去创建订单界面*/
    public static String commitOrderAction = "addBankcardCommitOrder";
    /**添加完银行卡后进去订单列表界面*/
    public static String orderListAction = "addBankcardOrderList";
    /**添加完银行卡后进去订单详情界面*/
    public static String orderDetailsAction = "addBankcardOrderDetails";
    /**
     * Marker value of the "addBank" extra that sends the user to the add-success screen after the
     * card is bound, on the path that needs no verification.
     */
    public static String addType = "ADD";

    /**
     * Also selects which of the two routing branches the success dialog follows.
     */
    private boolean isVerify;//是否需要用户认证

    private LinearLayout creditCardLayout;
    /**
     * cardNumberEt holds the value sent as Cvn2 and timeEt the MM/yy expiry; both are only checked
     * while creditCardLayout is visible.
     */
    private EditText cardNumberEt, timeEt;

    /**
     * Recreated each time the picker opens; its current time becomes the picker's minimum date.
     */
    private Calendar calendar;
    private ContextThemeWrapper themeContext;

    /**
     * Holds this activity so the anonymous listeners and callbacks below can use it as a Context.
     */
    public Context context;

    /**
     * Created when next is pressed and dismissed by the request callbacks.
     */
    private Dialog loadingDialog;

    /**
     * Reads the extras before initViews runs, because initViews shows bankName and masks
     * cardNumber right away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_bankcard_info2);
        MyApplication.getInstance().addActivity(this);
        intent = getIntent();
        bankName = intent.getStringExtra("cardInfo");
        cardNumber = intent.getStringExtra("cardNumber");
        cardType = intent.getIntExtra("cardType", 0);
        isVerify = intent.getBooleanExtra("verify", false);
        context = this;
        initStatusBar2();
        initViews();
    }

    /**
     * Binds views and listeners, shows the bank name and the masked card number, and reveals the
     * credit card fields for type 3.
     */
    private void initViews()
    {
        backButton = (RadioButton) findViewById(R.id.back);
        backButton.setOnClickListener(this);

        titleView = (TextView)findViewById(R.id.title);
        titleView.setText(R.string.complete_card_info);

        phoneEt = (EditText)findViewById(R.id.phone_number_et);
        phoneEt.addTextChangedListener(textWatcher);
        protocolView = (TextView)findViewById(R.id.bank_card_protocol);
        protocolView.setOnClickListener(this);
        nextButton = (Button)findViewById(R.id.next_btn);
        nextButton.setOnClickListener(this);
        bankNameView = (TextView)findViewById(R.id.complete_info2_bank);
        bankNameView.setText(bankName);
        bankNumberView = (TextView)findViewById(R.id.complete_info2_bank_number);
        // Keeps the first seven characters and the last four and replaces each character in
        // between with "*". For a 16-digit number, indices 7 to 11 are masked, giving 7 digits, 5
        // stars and 4 digits. A number of 11 characters or fewer is shown unchanged.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < cardNumber.length(); i ++)
        {
            char c = cardNumber.charAt(i);
            if(i >= 7 && i <= (cardNumber.length() - 5))
            {
                stringBuilder.append("*");
            }
            else
            {
                stringBuilder.append(c);
            }
        }
        bankNumberView.setText(stringBuilder.toString());

        creditCardLayout = (LinearLayout)findViewById(R.id.credit_card_ll);
        // For any other type the layout keeps the visibility set in the layout file, and the
        // watcher ignores the card number and expiry fields while that layout is not visible.
        if(cardType == 3)
        {
            creditCardLayout.setVisibility(View.VISIBLE);
        }
        cardNumberEt = (EditText)findViewById(R.id.bank_card_number_et);
        // All three inputs share one watcher, so the button state is recomputed whenever any of
        // them changes.
        cardNumberEt.addTextChangedListener(textWatcher);
        timeEt = (EditText)findViewById(R.id.time_et);
        timeEt.addTextChangedListener(textWatcher);
        // Tapping the expiry field opens the month/year picker, which writes its result back into
        // the field.
        timeEt.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showDatePicker();
            }
        });

    }

    /**
     * Opens a Holo-themed DatePickerDialog trimmed to month and year spinners and writes the
     * chosen value into timeEt as MM/yy.
     */
    private void showDatePicker()
    {
        calendar = Calendar.getInstance();
        int year = 0;
        int month = 0;
        int day = 0;
        String dateStr = timeEt.getText().toString();
        // With no expiry chosen yet, the picker starts on today's date.
        if(TextUtils.isEmpty(dateStr))
        {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        else
        {
            // The field holds only "MM/yy", so the month is parsed from its first part and the
            // four-digit year comes from selectedYear, which the last pick saved; day stays 0.
            String[] dates = timeEt.getText().toString().split("/");
            month = Integer.valueOf(dates[0]);
            year = selectedYear;
        }

        // Spinner ids are looked up through this wrapper's resources under the platform
        // "android:id/..." names.
        themeContext = new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        DatePickerDialog datePickerDialog = new DatePickerDialog(themeContext, new DatePickerDialog.OnDateSetListener()
        {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
            {
                // Saved so that reopening the picker can restore the full year, which the
                // two-digit text cannot give back.
                selectedYear = year;
                int m = monthOfYear + 1;
                String monthStr = m < 10 ? "0" + m : String.valueOf(m);
                String yearStr = String.valueOf(year);
                // Drops the century. Picking March 2027 gives monthOfYear 2, so m is 3, monthStr
                // is "03", yearsStr is "27" and the field shows "03/27".
                String yearsStr = yearStr.substring(2, yearStr.length());
                timeEt.setText(monthStr + "/" + yearsStr);
            }
        }, year, month, day)
        {
            @Override
            protected void onCreate(Bundle savedInstanceState)
            {
                super.onCreate(savedInstanceState);
                // Finds the platform container that holds the spinners; when it exists, it is
                // emptied and refilled with only the month and year spinners, in that order.
                int daySpinnerId = themeContext.getResources().getIdentifier("android:id/pickers", null, null);
                LinearLayout daySpinner = (LinearLayout) findViewById(daySpinnerId);
                if(daySpinner != null)
                {
                    //Month
                    NumberPicker monthSpinner = (NumberPicker)findViewById(themeContext.getResources().getIdentifier("android:id/month", null, null));
                    //Year
                    NumberPicker yearSpinner = (NumberPicker)findViewById(themeContext.getResources().getIdentifier("android:id/year",null,null));
                    daySpinner.removeAllViews();
                    if (monthSpinner!=null){
                        daySpinner.addView(monthSpinner);
                    }
                    if (yearSpinner!=null){
                        daySpinner.addView(yearSpinner);
                    }
                }
                // Also hides the day spinner by its own id, which covers the case where the
                // container lookup found nothing.
                int daySpinnerID = themeContext.getResources().getIdentifier("android:id/day", null, null);
                View daySpinner2 = findViewById(daySpinnerID);
                if(daySpinner2 != null)
                {
                    daySpinner2.setVisibility(View.GONE);
                }
            }
            @Override
            public void onDateChanged(DatePicker view, int year, int month, int day)
            {
                // Sets the fixed title again after each spinner change, so the dialog keeps this
                // title instead of the selected date.
                super.onDateChanged(view, year, month, day);
                setTitle("请选择信用卡有效期");
            }
        };
        datePickerDialog.setTitle("请选择信用卡有效期");
        //设置日期从今天开始选择
        datePickerDialog.getDatePicker().setMinDate((calendar.getTime()).getTime());
        datePickerDialog.show();
    }

    /**
     * Stays 0 until the user picks a date for the first time.
     */
    private int selectedYear = 0;

    /**
     * Rule kept on every change: the next button is enabled only when the phone is filled and,
     * while the credit card layout is visible, the card number and expiry fields are filled too.
     */
    private TextWatcher textWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            // Reads the phone field directly instead of using s, because the watcher fires for any
            // of the three fields.
            String s2 = phoneEt.getText().toString();
            if (TextUtils.isEmpty(s2))
            {
                // An empty phone disables the button on both branches, whether or not the credit
                // fields are shown.
                if (creditCardLayout.getVisibility() == View.VISIBLE)
                {
                    String num = cardNumberEt.getText().toString();
                    String time = timeEt.getText().toString();
                    if (TextUtils.isEmpty(s2) || TextUtils.isEmpty(num) || TextUtils.isEmpty(time))
                    {
                        nextButton.setEnabled(false);
                        nextButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));
                    }
                }
                else
                {
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));
                }
            }
            else
            {
                // A filled phone enables the button at once for non-credit cards; for credit cards
                // it also requires both extra fields.
                if (creditCardLayout.getVisibility() == View.VISIBLE)
                {
                    String num = cardNumberEt.getText().toString();
                    String time = timeEt.getText().toString();
                    if (TextUtils.isEmpty(num) || TextUtils.isEmpty(time))
                    {
                        nextButton.setEnabled(false);
                        nextButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));
                    }
                    else
                    {
                        nextButton.setEnabled(true);
                        nextButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_enable));
                    }
                }
                else
                {
                    nextButton.setEnabled(true);
                    nextButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_enable));
                }
            }
        }
        @Override
        public void afterTextChanged(Editable s)
        {

        }
    };

    @Override
    public void onClick(View v)
    {
        // Dispatches the clicks for next, the protocol link and back, which all share this
        // listener.
        switch (v.getId())
        {
            case R.id.next_btn://确定
                // Shown before the request is sent; onSuccess and onError dismiss it.
                loadingDialog = DialogUtils.createLoadingDialog(this, getString(R.string.loading));
                String dateText = timeEt.getText().toString();
                // Removes the slash so the expiry is sent as four digits, for example "03/27"
                // becomes "0327"; an empty field is sent as an empty string.
                if(!TextUtils.isEmpty(dateText))
                {
                    dateText = dateText.replace("/", "");
                }
                // The card number comes from the intent extra, not from an edit text; the Cvn2
                // value comes from cardNumberEt.
                addBankCard2(cardNumber, phoneEt.getText().toString(), cardNumberEt.getText().toString(), dateText);
                break;

            case R.id.bank_card_protocol://查看协议
                // Reuses the launching intent, so all of its extras go to ProtocolActivity along
                // with the protocol type.
                intent.setClass(this, ProtocolActivity.class);
                intent.putExtra("protocol", ProtocolActivity.bankProtocolType);
                startActivity(intent);
                break;

            case R.id.back://返回
                finish();
                break;
        }
    }

    /**
     * Shows a dialog that cannot be cancelled. Its confirm button routes the user on the "addBank"
     * extra, and the targets differ between the verify path and the normal path.
     */
    private void showAddSuccessDialog()
    {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setTitle(R.string.add_bankcard);
        builder.setMessage(R.string.add_success).setCancelable(false).setPositiveButton(getString(R.string.sure), new OnClickListener()
        {
            // The initial value is always replaced by the "addBank" extra before any comparison.
            private String bankType = "55";
            @Override
            public void onClick(View v)
            {
                // On the verify path only five values lead anywhere; a null or unmatched value
                // starts no activity, and BankService is not started.
                if(isVerify)//需要用户认证
                {
                    bankType = intent.getStringExtra("addBank");
                    if("JIAFEI_BANK".equals(bankType))
                    {
                        String bankName = bankNameView.getText().toString();
                        String bankNum = bankNumberView.getText().toString();
                        // Passes the bank name and the masked number as displayed, so the next
                        // screen receives the starred form.
                        intent.putExtra("info2compleBank", bankName);
                        intent.putExtra("info2compleBankNumber", bankNum);
                        intent.setClass(context, FirstChargeMenuActivity.class);
                        startActivity(intent);
                    }
                    else if("addBankChu".equals(bankType))
                    {
                        intent.setClass(context, FirstKaKaTongActivity.class);
                        startActivity(intent);
                    }
                    else if("addBankResell".equals(bankType))//转售业务添加银行卡
                    {
                        intent.setClass(context, MyResellActivity.class);
                        startActivity(intent);
                    }
                    else if("TIANJIA_BANK".equals(bankType))
                    {
                        String bankName = bankNameView.getText().toString();
                        String bankNum = bankNumberView.getText().toString();
                        intent.putExtra("info2compleBank", bankName);
                        intent.putExtra("info2compleBankNumber", bankNum);
                        // The "complete" flag is also set on the two fallback routes to
                        // MyBankcardActivity in the normal branch.
                        intent.putExtra("complete", true);
                        intent.setClass(context, MyBankcardActivity.class);
                        startActivity(intent);
                    }
                    else if("addBankYongJin".equals(bankType))//佣金提取添加银行卡
                    {
                        intent.setClass(context, MyExtractCommissionActivity.class);
                        startActivity(intent);
                    }
                }
                else
                {
                    //各个入口添加银行卡传过来的参数addBank在此判断
                    bankType = intent.getStringExtra("addBank");
                    // With no entry marker, the card list is shown; CLEAR_TOP removes the screens
                    // above an existing instance.
                    if(bankType == null)//跳回银行卡列表页面
                    {
                        Intent intent1 = new Intent(context, MyBankcardActivity.class);
                        //取消掉该Activity之上的所有Activity
                        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent1.putExtra("complete", true);
                        startActivity(intent1);
                    }
                    else if(addType.equals(bankType))//我的银行卡添加：添加成功页面
                    {
                        // setClass changes only the target, so the extras of the launching intent,
                        // including "addBank", stay on the intent sent.
                        intent.setClass(context, AddBancardSuccessActivity.class);
                        startActivity(intent);
                    }
                    else if("JIAFEI_BANK".equals(bankType))
                    {
                        String bankName = bankNameView.getText().toString();
                        String bankNum = bankNumberView.getText().toString();
                        intent.putExtra("info2compleBank", bankName);
                        intent.putExtra("info2compleBankNumber", bankNum);
                        intent.setClass(context, FirstChargeMenuActivity.class);
                        startActivity(intent);
                    }
                    else if(chargeType.equals(bankType))//交易充值
                    {
                        intent.setClass(context, FirstChargeMenuActivity.class);
                        startActivity(intent);
                    }
                    else if(presentType.equals(bankType))//交易预付
                    {
                        intent.setClass(context, SelectBankcardActivity.class);
                        startActivity(intent);
                    }
                    else if("addBankChu".equals(bankType))
                    {
                        intent.setClass(context, FirstKaKaTongActivity.class);
                        startActivity(intent);
                    }
                    else if("addBankResell".equals(bankType))//转售业务添加银行卡
                    {
                        intent.setClass(context, MyResellActivity.class);
                        startActivity(intent);
                    }
                    else if("addBankYongJin".equals(bankType))//佣金提取添加银行卡
                    {
                        intent.setClass(context, MyExtractCommissionActivity.class);
                        startActivity(intent);
                    }
                    else if(commitOrderAction.equals(bankType))//添加完银行卡后进去创建订单界面
                    {
                        // The three order-related targets clear the screens above an existing
                        // instance of the target, so the user returns to the order screen already
                        // in the stack.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.setClass(context, ConfirmAnOrderActivity.class);
                        startActivity(intent);
                    }
                    else if(orderListAction.equals(bankType))//添加完银行卡后进去订单列表界面
                    {
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.setClass(context, MyOrderFormActiviry.class);
                        startActivity(intent);
                    }
                    else if(orderDetailsAction.equals(bankType))//添加完银行卡后进去订单详情界面
                    {
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.setClass(context, MyLineItemActivity.class);
                        startActivity(intent);
                    }
                    else//其他入口，跳回银行卡列表页面
                    {
                        Intent intent1 = new Intent(context, MyBankcardActivity.class);
                        //取消掉该Activity之上的所有Activity
                        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent1.putExtra("complete", true);
                        startActivity(intent1);
                    }
                    // Runs after every normal-path route, including the fallbacks.
                    startService(new Intent(context,BankService.class));
                }
            }
        }).setPositiveButtonBg(context.getResources().getDrawable(R.drawable.common_dialog_one_button_selector)).show();
    }

    /**
     * 添加银行卡2
     * @param accountNumber 银行卡号
     * @param phone 手机号
     */
    private void addBankCard2(String accountNumber, String phone, String cvn2, String time)
    {
        // Builds the JSON body for the add-card request and posts it. The cardholder name and ID
        // card are sent empty, and the card number is sent without spaces. The headers carry the
        // app source, the version and the saved token, which is empty when none is stored.
        DebugLog.debug(tag, "addBankCard()");
        JSONObject data = new JSONObject();
        try
        {
            data.put("CardholderName", "");
            data.put("IDCard", "");
            data.put("BankCard", accountNumber.replace(" ", ""));
            data.put("BankMobile", phone);
            data.put("Cvn2", cvn2);
            data.put("PanDate", time);
        }
        catch (JSONException e)
        {
            // A JSONException is only printed; the request is still sent with whatever fields were
            // put before it.
            e.printStackTrace();
        }
        OkGo.<String>post(ApiUrls.addBankCardUrl)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .upJson(data)
                .execute(new StringCallback()
                {
                    @Override
                    public void onSuccess(String bodyString, Call call, Response response)
                    {
                        //添加银行卡信息返回
                        AddBankCard addBankCard = new Gson().fromJson(bodyString, AddBankCard.class);
                        // The body is parsed into AddBankCard, and its code selects one of four
                        // outcomes.
                        int code = addBankCard.getCode();
                        String msg = addBankCard.getMsg();
                        if (code == 0)
                        {
                            showAddSuccessDialog();
                        }
                        else if (code == 9001 || code == 9002 || code == 9004)
                        {
                            // When LoginActivity is already on top, the callback returns at once,
                            // so no further toast or login launch happens.
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName()))
                            {
                                return;
                            }
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            Intent intent1 = new Intent(context, LoginActivity.class);
                            // NEW_TASK together with CLEAR_TASK starts login as the only activity
                            // in a new task.
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent1);
                        }
                        else if(code == 9016)
                        {
                            // Code 9016 shows the own-card dialog instead of a toast.
                            showNeedOwnCardDialog();
                        }
                        else
                        {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }
                        // Runs for every code except the early return above.
                        DialogUtils.dismissDialog(loadingDialog);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e)
                    {
                        super.onError(call, response, e);
                        // On a network failure the loading dialog is dismissed before a generic
                        // retry toast appears.
                        DialogUtils.dismissDialog(loadingDialog);
                        Toast.makeText(context, "网络异常，请稍后重试", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Shows a dialog that cannot be cancelled, asking the user to add a card held by the account
     * owner; its single button only closes it and leaves the entered data in place.
     */
    private void showNeedOwnCardDialog()
    {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setMessage("请添加该账户本人银行卡").setCancelable(false).setPositiveButton(getString(R.string.confirm), new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                builder.dismiss();
            }
        }).setPositiveButtonBg(getResources().getDrawable(R.drawable.common_dialog_one_button_selector)).show();
    }

}
