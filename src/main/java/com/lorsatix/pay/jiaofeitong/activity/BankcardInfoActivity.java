/*
 * Shows one bank card's details, and when cardType is 3 it also shows a section with the CVN2 and
 * expiry date. That section appears either as masked read-only text or, if either value is
 * missing, as two edit fields with a save button. onCreate reads the intent extras and initViews
 * fills and wires the views. A shared TextWatcher enables saving once both fields are filled, and
 * a month/year picker writes the expiry as MM/YY. Saving posts the values as JSON with a stored
 * token and, on success, opens MyBankcardActivity through a dialog. The incoming intent object is
 * reused for every navigation, so each next screen also gets the original extras.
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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.UpdateCvn2OrPanDateBean;
import com.lorsatix.pay.jiaofeitong.view.CommonDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.Calendar;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks for the back button, protocol link, save button, CVN2 field and the two read-only
 * rows through one switch in onClick.
 */
public class BankcardInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.cvn2_tv_linear)
    LinearLayout cvn2TvLinear;
    @BindView(R.id.time_tv_linear)
    LinearLayout timeTvLinear;
    @BindView(R.id.cvn2_tv)
    TextView cvn2Tv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.back)
    RadioButton backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bottom_line)
    ImageView bottomLine;
    @BindView(R.id.card_info_tv)
    TextView cardInfoTv;
    @BindView(R.id.card_number_tv)
    TextView cardNumberTv;
    @BindView(R.id.cvn2_linear)
    LinearLayout cvn2Linear;
    @BindView(R.id.validate_date_linear)
    LinearLayout validateDateLinear;
    @BindView(R.id.cvn2_number_et)
    EditText cvn2NumberEt;
    @BindView(R.id.cvn2_jump_iv)
    ImageView cvn2JumpIv;
    @BindView(R.id.time_et)
    EditText timeEt;
    @BindView(R.id.time_jump_iv)
    ImageView timeJumpIv;
    @BindView(R.id.credit_card_ll)
    LinearLayout creditCardLl;
    @BindView(R.id.phone_number_tv)
    TextView phoneNumberTv;
    @BindView(R.id.bank_card_protocol)
    TextView bankCardProtocol;
    @BindView(R.id.save_btn)
    Button saveBtn;
    private String TAG = "BankcardInfoActivity";

    /**
     * The same Intent is reused by every navigation in this class. putExtra adds to the extras it
     * already carries, and setClass only changes the target.
     */
    private Intent intent;
    private String cardInfo, cardNumber;
    private String mobileNumber;
    /**
     * Defaults to 0 when the extra is absent, so the CVN2/expiry section stays hidden.
     */
    private int cardType;
    private String cvn2;
    private String validateDate;
    private Calendar calendar;
    private ContextThemeWrapper themeWrapper;
    public Context context;
    private Dialog loadingDialog;
    private String bankCardId;
    /**
     * Shared by both edit fields, so a change in either one recomputes the save button state from
     * the current contents of both.
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Uses the section's visibility rather than cardType to decide whether both fields are
            // required.
            boolean isCreditCard = creditCardLl.getVisibility() == View.VISIBLE;
            // Unfilled if either field is empty, e.g. CVN2 "123" with no expiry still disables
            // saving.
            boolean isUnfill = TextUtils.isEmpty(cvn2NumberEt.getText().toString()) || TextUtils.isEmpty(timeEt.getText().toString());
            if (isCreditCard) {
                if (!isUnfill) {
                    saveBtn.setEnabled(true);
                    saveBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_enable));
                } else {
                    saveBtn.setEnabled(false);
                    saveBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));
                }
            } else {
                // Outside the section nothing is required, so any text change re-enables saving.
                saveBtn.setEnabled(true);
                saveBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_enable));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankcard_info);
        // Binding must run after setContentView so the ids exist, and before initViews, which uses
        // the fields.
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        intent = getIntent();
        cardInfo = intent.getStringExtra("cardInfo");
        cardNumber = intent.getStringExtra("cardNumber");
        mobileNumber = intent.getStringExtra("mobileNumber");
        cardType = intent.getIntExtra("cardType", 0);
        bankCardId = intent.getStringExtra("bank_id");

        // Only cardType 3 reads the stored CVN2 and expiry. For other types both stay null, and
        // initViews does not touch them.
        if (cardType == 3) {
            cvn2 = intent.getStringExtra("cvn2");
            validateDate = intent.getStringExtra("validateDate");
        }
        // Kept as a field so anonymous callbacks and network handlers can start activities and
        // show toasts.
        context = this;
        initStatusBar2();
        initViews();
    }

    private void initViews() {
        backBtn.setOnClickListener(this);
        title.setText("银行卡信息");
        phoneNumberTv.setText(mobileNumber);
        bankCardProtocol.setOnClickListener(this);
        saveBtn.setOnClickListener(this);

        cardInfoTv.setText(cardInfo);
        cardNumberTv.setText(cardNumber);

        if (cardType == 3) {
            creditCardLl.setVisibility(View.VISIBLE);
            // If either stored value is missing, both values are entered again: the edit fields
            // and save button show and the read-only rows hide.
            if (TextUtils.isEmpty(cvn2) || TextUtils.isEmpty(validateDate)) {
                cvn2NumberEt.setVisibility(View.VISIBLE);
                timeEt.setVisibility(View.VISIBLE);

                cvn2TvLinear.setVisibility(View.GONE);
                timeTvLinear.setVisibility(View.GONE);

                saveBtn.setVisibility(View.VISIBLE);
            } else {
                // Replaces every CVN2 character with an asterisk, e.g. "123" becomes "***". The
                // field itself is overwritten, so later code sees only the mask.
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < cvn2.length(); i++) {
                    stringBuilder.append("*");
                }
                cvn2 = stringBuilder.toString();
                // Inserts a slash after the first two characters when none is present, e.g. "1227"
                // becomes "12/27". onClick later passes this slashed form on as the validateDate
                // extra.
                if (!validateDate.contains("/")) {
                    validateDate = validateDate.substring(0, 2) + "/" + validateDate.substring(2, validateDate.length());
                }

                cvn2NumberEt.setVisibility(View.GONE);
                timeEt.setVisibility(View.GONE);

                cvn2TvLinear.setVisibility(View.VISIBLE);
                timeTvLinear.setVisibility(View.VISIBLE);

                saveBtn.setVisibility(View.GONE);
            }

            // Runs in both branches; in the editable branch it shows whatever the extras held,
            // which may be empty.
            cvn2Tv.setText(cvn2);
            timeTv.setText(validateDate);
        }
        cvn2NumberEt.addTextChangedListener(inputWatcher);
        cvn2NumberEt.setOnClickListener(this);

        timeEt.addTextChangedListener(inputWatcher);
        // Clicks on the expiry field get a separate listener instead of the activity's switch.
        timeEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens whenever the editable expiry field is shown. The CVN2 cursor is
                // hidden so that field does not look active while the dialog is up.
                if (timeEt.getVisibility() == View.VISIBLE) {
                    cvn2NumberEt.setCursorVisible(false);
                    showValidateDatePicker();
                }
            }
        });

        cvn2TvLinear.setOnClickListener(this);
        timeTvLinear.setOnClickListener(this);
    }

    /**
     * Full four-digit year from the last picker selection; it stays 0 until a date has been
     * picked.
     */
    private int selectedYear = 0;

    /**
     * Builds and shows a spinner-style date dialog reduced to month and year, bounded below by the
     * current time.
     */
    private void showValidateDatePicker() {

        calendar = Calendar.getInstance();

        int year;
        int month;
        int day = 0;

        // An empty field starts the dialog at today. Otherwise the month is parsed from the text
        // before the slash and the year comes from selectedYear, while day stays 0.
        if (TextUtils.isEmpty(timeEt.getText().toString())) {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            String date = timeEt.getText().toString();
            month = Integer.valueOf(date.split("/")[0]);
            year = selectedYear;
        }

        // A Holo light dialog theme is wrapped around the context; onCreate below looks up the
        // spinners by id inside this dialog.
        themeWrapper = new ContextThemeWrapper(context,
                android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        DatePickerDialog dialog = new DatePickerDialog(themeWrapper, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                int month;
                // Example: year 2027 with monthOfYear 2 gives month 3, so "03", and year "27",
                // written as "03/27", which also fires inputWatcher.
                selectedYear = year;
                month = monthOfYear + 1;
                String validateMonth = month < 10 ? "0" + month : String.valueOf(month);
                String validateYear = String.valueOf(year);
                validateYear = validateYear.substring(2, validateYear.length());

                timeEt.setText(validateMonth + "/" + validateYear);
            }
        }, year, month, day) {

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Keep only the month and year spinners; hide the day spinner
                LinearLayout mSpinners = (LinearLayout) this.findViewById(themeWrapper.getResources().getIdentifier("android:id/pickers", null, null));
                if (mSpinners != null) {
                    NumberPicker mMonthSpinner = (NumberPicker) this.findViewById(themeWrapper.getResources().getIdentifier("android:id/month", null, null));
                    NumberPicker mYearSpinner = (NumberPicker) this.findViewById(themeWrapper.getResources().getIdentifier("android:id/year", null, null));

                    mSpinners.removeAllViews();
                    if (mMonthSpinner != null) {
                        mSpinners.addView(mMonthSpinner);
                    }
                    if (mYearSpinner != null) {
                        mSpinners.addView(mYearSpinner);
                    }
                }
                // Hides the day spinner on its own as well, which also covers the case where no
                // container was found.
                View dayPickerView = this.findViewById(themeWrapper.getResources().getIdentifier("android:id/day", null, null));
                if (dayPickerView != null) {
                    dayPickerView.setVisibility(View.GONE);
                }

            }

            @Override
            public void onDateChanged(DatePicker view, int year, int month, int day) {
                super.onDateChanged(view, year, month, day);
                // Sets the fixed prompt again after the base handling of each change, so the title
                // stays the same while the spinners move.
                this.setTitle("请选择信用卡有效期");
            }
        };


        dialog.setTitle("请选择信用卡有效期");
        // The minimum date is now, so months before the current one cannot be picked.
        dialog.getDatePicker().setMinDate(calendar.getTime().getTime());
        dialog.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // The CVN2 rows and date rows below both open ModificationBankMessageActivity with the
            // current validateDate, which may be the slashed form or null.
            case R.id.cvn2_linear:
            case R.id.cvn2_tv_linear:
                intent.setClass(context, ModificationBankMessageActivity.class);
                intent.putExtra("validateDate", validateDate);
                startActivity(intent);
                break;
            case R.id.validate_date_linear:
            case R.id.time_tv_linear:
                intent.setClass(context, ModificationBankMessageActivity.class);
                intent.putExtra("validateDate", validateDate);
                startActivity(intent);
                break;
            case R.id.bank_card_protocol:
                intent.setClass(this, ProtocolActivity.class);
                // Selects the bank protocol through ProtocolActivity's constant; the extras added
                // in earlier branches also ride along on the reused intent.
                intent.putExtra("protocol", ProtocolActivity.bankProtocolType);
                startActivity(intent);
                break;
            case R.id.save_btn:
                // The loading dialog is created before the request and is dismissed by each path
                // of the response callbacks.
                loadingDialog = DialogUtils.createLoadingDialog(this, getString(R.string.loading));
                String date = this.timeEt.getText().toString();
                if (!TextUtils.isEmpty(date)) {
                    // Removes the slash before sending, e.g. "03/27" is sent as "0327"; an empty
                    // date is passed on unchanged.
                    date = date.replace("/", "");
                }
                // This local cvn2 shadows the field and holds the raw typed text, not the masked
                // value.
                String cvn2 = this.cvn2NumberEt.getText().toString();
                submitUpdate(date, cvn2);
                break;
            case R.id.cvn2_number_et:
                // Shows the cursor again, which the expiry field's click listener hid.
                cvn2NumberEt.setCursorVisible(true);
                break;
        }
    }

    private void showAddSuccessDialog() {

        new CommonDialog.Builder(this)
                .setMessage("添加成功")
                .setCancelable(false)
                .setPositiveButton(getString(R.string.sure), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the card list with the reused intent and then finishes this
                        // screen, so back does not return here.
                        intent.setClass(context, MyBankcardActivity.class);
                        startActivity(intent);
                        finish();
                    }
                })
                .setPositiveButtonBg(context.getResources().getDrawable(R.drawable.common_dialog_one_button_selector))
                .show();
    }


    /**
     * Sends the card id, CVN2 and compact date as JSON. The request carries a Token header read
     * from preferences, with an empty string when no token is stored.
     */
    private void submitUpdate(String date, String cvn2) {

        JSONObject jsonString = new JSONObject();
        try {
            jsonString.put("bankCardID", bankCardId);
            jsonString.put("Cvn2", cvn2);
            jsonString.put("PanDate", date);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The tag labels the request so it can be found by tag in OkGo.
        OkGo.post(ApiUrls.updateCvn2OrPanDateUrl)
                .tag("UpdateCvnPandate")
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .upJson(jsonString)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The body is parsed with Gson; code 0 means success and shows the success
                        // dialog.
                        UpdateCvn2OrPanDateBean updateCvn2OrPanDateBean = new Gson().fromJson(s, UpdateCvn2OrPanDateBean.class);
                        int code = updateCvn2OrPanDateBean.getCode();
                        String msg = updateCvn2OrPanDateBean.getMsg();
                        if (code == 0) {
                            showAddSuccessDialog();
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            if (!BaseActivity.isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            } else {
                                DialogUtils.dismissDialog(loadingDialog);
                                return;
                            }
                        } else {
                            // Any other code shows the server's message and keeps the user on this
                            // screen.
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }
                        DialogUtils.dismissDialog(loadingDialog);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        DialogUtils.dismissDialog(loadingDialog);
                        Toast.makeText(context, "网络异常，请稍后重试", Toast.LENGTH_LONG).show();
                    }
                });
    }
}
