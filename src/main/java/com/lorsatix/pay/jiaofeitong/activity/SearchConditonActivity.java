/*
 * Lets the user choose filters for a list of records: a type, a status, a date range and an amount
 * range. The chosen filters go back to the calling screen as result extras. onCreate binds the
 * views and shows default dates. onResume then reads the caller's current filters from the
 * launching Intent and reflects them in the buttons and fields. onClick changes the selected type
 * or status, opens bounded date pickers, toggles the extra row and, on the confirm button, packs
 * everything into a result Intent and finishes. The type and status codes, the date strings and
 * the fen amounts are the state these steps share.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DateUtils;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;

import java.util.Calendar;
import java.util.Date;

public class SearchConditonActivity extends BaseActivity implements View.OnClickListener {

    private String tag = "SearchCondition";
    /**
     * Selected type code, set by the type buttons in onClick: 0 all, 1 charge, 2 present, 3
     * payment, 5 kaka, 7 mall, 8 feedback. It starts at 0, and the same codes come in and go out
     * through the "type" extra.
     */
    private int type = 0;
    /**
     * Selected status code, with -1 meaning all. It is read from and written back to the "status"
     * extra.
     */
    private int status = -1;
    /**
     * Amount bounds in fen as passed in by the caller. Only a value above zero is shown in its
     * field, so 0 leaves the field empty.
     */
    private int minMoney = 0;
    private int maxMoney = 0;
    private Intent intent;
    /**
     * Dates as "yyyy-MM-dd" strings kept equal to the startTime and endTime labels. The date
     * pickers parse them to set their first day and their limits.
     */
    private String startTimeValue;
    private String endTimeValue;
    /**
     * The picker of the date dialog built most recently, kept only to set its minimum and maximum
     * dates.
     */
    private DatePicker datePicker;
    private String deposit;
    public static String stateKey = "state";
    /**
     * The views below are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.kaka_type_btn)
    Button kakaTypeBtn;
    @BindView(R.id.type_top_iv)
    ImageView typeTopIv;
    @BindView(R.id.pay_type_linear)
    LinearLayout payTypeLinear;
    @BindView(R.id.back)
    RadioButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.all_type_btn)
    Button allTypeBtn;
    @BindView(R.id.charge_type_btn)    //充值
            Button chargeTypeBtn;
    @BindView(R.id.present_type_btn)    //转账
            Button presentTypeBtn;
    @BindView(R.id.payment_type_btn)    //支付
            Button paymentTypeBtn;
    @BindView(R.id.feedback_type_btn)  //反馈
            Button feedBackBtn;
    @BindView(R.id.mall_type_btn)  //我的商城
            Button mallTypeBtn;
    @BindView(R.id.all_status_btn)
    Button allStatusBtn;
    @BindView(R.id.success_status_btn)
    Button successStatusBtn;
    @BindView(R.id.failed_status_btn)
    Button failedStatusBtn;
    @BindView(R.id.handle_status_btn)
    Button handleStatusBtn;
    @BindView(R.id.refund_status_btn)
    Button refundStatusBtn;
    @BindView(R.id.table_row2)
    TableRow tableRow2;
    @BindView(R.id.show_more_btn)
    ImageView showMoreBtn;
    @BindView(R.id.less_value)
    EditText lessValue;
    @BindView(R.id.more_value)
    EditText moreValue;
    @BindView(R.id.cancel_btn)
    Button cancelBtn;
    @BindView(R.id.sure_btn)
    Button sureBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which finds each annotated view in it.
        // initTitle and initDateFields then rely on the bound fields.
        setContentView(R.layout.activity_search_conditon);
        ButterKnife.bind(this);

        MyApplication.getInstance().addActivity(this); // 添加到activity栈中
        initStatusBar2();
        DebugLog.debug(tag, "onCreate(); ");

        initTitle();
        initDateFields();
    }

    /**
     * Sets the heading and hides the back control. It is still registered with onClick, where it
     * finishes the screen like the cancel button.
     */
    private void initTitle() {
        title.setText(R.string.search_condition);
        back.setOnClickListener(this);
        back.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onResume() {
        // onResume runs after onCreate, so the caller's filters read here replace the defaults
        // from initDateFields. Missing number extras fall back to type 0, status -1 and amounts 0.
        super.onResume();
        intent = getIntent();
        type = intent.getIntExtra("type", 0);
        stateKey = intent.getStringExtra(stateKey);
        deposit = intent.getStringExtra("deposit");

        status = intent.getIntExtra("status", -1);

        DebugLog.info(tag, "onResume(); type = " + type+"; status = " + status);

        startTimeValue = intent.getStringExtra("startTime");
        endTimeValue = intent.getStringExtra("endTime");
        minMoney = intent.getIntExtra("minMoney", 0);
        maxMoney = intent.getIntExtra("maxMoney", 0);

        DebugLog.info(tag, "; startTime is " + startTimeValue + "; endTime is " + endTimeValue + "; minMoney = "
                + minMoney + "; maxMoney = " + maxMoney);

        //设置开始和结束时间
        if (!startTimeValue.equals("") || !startTimeValue.isEmpty()){
            // Incoming dates carry a time of day in the form sure_btn writes them. Dropping the
            // last 9 characters (a space plus "HH:mm:ss") leaves the "yyyy-MM-dd" part for the
            // label.
            startTime.setText(startTimeValue.substring(0, startTimeValue.length() - 9));
        } else {
            // With no incoming date, the value taken from the label is the default set in
            // initDateFields.
            startTimeValue = startTime.getText().toString();
        }

        if (!endTimeValue.equals("") || !endTimeValue.isEmpty()){
            endTime.setText(endTimeValue.substring(0, endTimeValue.length() - 9));
        } else {
            endTimeValue = endTime.getText().toString();
        }

        // The buttons are refreshed only after type, status and the amounts have been read,
        // because their selected state and text come from them.
        initFilterButtons();
    }

    /**
     * The default range is whatever DateUtils.formatDateSixDaysAgo and formatCurrentDate return in
     * "yyyy-MM-dd". Both labels open a date picker through onClick.
     */
    private void initDateFields() {
        startTimeValue = DateUtils.formatDateSixDaysAgo("yyyy-MM-dd");
        startTime.setText(startTimeValue);
        startTime.setOnClickListener(this);

        endTimeValue = DateUtils.formatCurrentDate("yyyy-MM-dd");
        endTime.setText(endTimeValue);
        endTime.setOnClickListener(this);
    }

    private void initFilterButtons() {
        // Type buttons for optional functions are shown only when their preference flag is true. A
        // missing flag counts as false, and GONE removes the button from the layout entirely.
        kakaTypeBtn.setVisibility(prefsHelper.getBoolean(PreferenceStore.KEY_FUNCTION_CARD_TO_CARD, false) ? View.VISIBLE : View.GONE);//卡卡转账
        presentTypeBtn.setVisibility(prefsHelper.getBoolean(PreferenceStore.KEY_FUNCTION_TRANSACTION, false) ? View.VISIBLE : View.GONE);//转账
        paymentTypeBtn.setVisibility(prefsHelper.getBoolean(PreferenceStore.KEY_FUNCTION_LIFE_PAYMENT, false) ? View.VISIBLE : View.GONE);//生活缴费


        // Only the button whose code equals type is selected; for example, type 5 selects just
        // kakaTypeBtn. A code none of the buttons use leaves all of them unselected.
        allTypeBtn.setSelected(type == 0);
        allTypeBtn.setOnClickListener(this);

        chargeTypeBtn.setSelected(type == 1);
        chargeTypeBtn.setOnClickListener(this);

        kakaTypeBtn.setSelected(type == 5);
        kakaTypeBtn.setOnClickListener(this);

        presentTypeBtn.setSelected(type == 2);
        presentTypeBtn.setOnClickListener(this);

        paymentTypeBtn.setSelected(type == 3);
        paymentTypeBtn.setOnClickListener(this);

        mallTypeBtn.setSelected(type == 7);
        mallTypeBtn.setOnClickListener(this);

        feedBackBtn.setSelected(type == 8);
        feedBackBtn.setOnClickListener(this);

        // Status codes: -1 all, 1 success, 2 failed, 0 processing, 3 refund.
        allStatusBtn.setSelected(status == -1);
        allStatusBtn.setOnClickListener(this);

        successStatusBtn.setSelected(status == 1);
        successStatusBtn.setOnClickListener(this);

        failedStatusBtn.setSelected(status == 2);
        failedStatusBtn.setOnClickListener(this);

        handleStatusBtn.setSelected(status == 0);
        handleStatusBtn.setOnClickListener(this);

        refundStatusBtn.setSelected(status == 3);
        refundStatusBtn.setOnClickListener(this);

        showMoreBtn.setOnClickListener(this);

        // Zero means no lower bound, so the field stays empty. Otherwise the fen value is shown in
        // yuan, and the cursor is placed after the last character.
        if (minMoney > 0) {
            lessValue.setText(MoneyUtils.fenToYuan(minMoney));
            lessValue.setSelection(lessValue.getText().length());
        }
        lessValue.addTextChangedListener(moneyWatcher);
        // When the field loses focus, a non-empty entry is converted to fen and back. The text
        // then takes the format fenToYuan produces, and the cursor stays hidden until the field is
        // focused again.
        lessValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lessValue.setCursorVisible(true);
                } else {
                    if (!TextUtils.isEmpty(lessValue.getText().toString()) && lessValue.getText().toString().length() != 0 && !lessValue.getText().toString().equals("") && lessValue.getText().toString() != null) {
                        lessValue.setCursorVisible(false);
                        lessValue.setText(MoneyUtils.fenToYuan(Integer.valueOf(MoneyUtils.yuanToFen(lessValue.getText().toString()))));
                    }
                }
            }
        });

        // Same display rule as the lower bound: only a value above zero is written into the field.
        if (maxMoney > 0) {
            moreValue.setText(MoneyUtils.fenToYuan(maxMoney));
            moreValue.setSelection(moreValue.getText().length());
        }
        moreValue.addTextChangedListener(moneyWatcher);
        moreValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    moreValue.setCursorVisible(true);
                } else {
                    if (!TextUtils.isEmpty(moreValue.getText().toString()) && moreValue.getText().toString().length() != 0 && !moreValue.getText().toString().equals("") && lessValue.getText().toString() != null) {
                        moreValue.setCursorVisible(false);
                        moreValue.setText(MoneyUtils.fenToYuan(Integer.valueOf(MoneyUtils.yuanToFen(moreValue.getText().toString()))));
                    }
                }
            }
        });

        cancelBtn.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
    }

    /**
     * Shared by both amount fields; only afterTextChanged acts on the text.
     */
    private TextWatcher moneyWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        /**
         * 输入的金额不能超过2位小数
         */
        @Override
        public void afterTextChanged(Editable s) {
            String temp = s.toString();

            // 保证小数点后两位
            int posDot = temp.indexOf(".");
            // No dot (-1) or a dot at index 0 skips the check, so only text with digits before the
            // dot is limited.
            if (posDot > 0) {
                // Example: "12.345" has its dot at 2, and 6 - 2 - 1 = 3 decimals, so the character
                // at index 5 is removed, giving "12.34". The delete changes the Editable and fires
                // this method again. A pasted "1.23456" is therefore cut one character at a time
                // at index 4 until only the first two decimals remain.
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Each type button deselects the other six type buttons and stores its own code. Each
        // status button does the same across the five status buttons. This keeps exactly one
        // selection per group after a click.
        switch (v.getId()) {
            case R.id.all_type_btn:
                allTypeBtn.setSelected(true);
                chargeTypeBtn.setSelected(false);
                kakaTypeBtn.setSelected(false);
                presentTypeBtn.setSelected(false);
                paymentTypeBtn.setSelected(false);
                mallTypeBtn.setSelected(false);
                feedBackBtn.setSelected(false);
                type = 0;
                break;
            case R.id.feedback_type_btn:
                allTypeBtn.setSelected(false);
                chargeTypeBtn.setSelected(false);
                kakaTypeBtn.setSelected(false);
                presentTypeBtn.setSelected(false);
                paymentTypeBtn.setSelected(false);
                mallTypeBtn.setSelected(false);
                feedBackBtn.setSelected(true);
                type = 8;
                break;

            //转账
            case R.id.present_type_btn:
                allTypeBtn.setSelected(false);
                chargeTypeBtn.setSelected(false);
                kakaTypeBtn.setSelected(false);
                presentTypeBtn.setSelected(true);
                paymentTypeBtn.setSelected(false);
                mallTypeBtn.setSelected(false);
                feedBackBtn.setSelected(false);
                type = 2;
                break;

            case R.id.start_time:
                DebugLog.info(tag, "startTimeValue is " + startTimeValue);
                // The picker opens on the current start date. Calendar.MONTH is already 0-based,
                // as DatePickerDialog expects.
                Date date = DateUtils.parseDate(startTimeValue, "yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);

                DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                        AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month,
                                          int dayOfMonth) {
                        String monthValue = "";
                        // The listener's month is 0-based, so 1 is added. Month and day are padded
                        // to two digits: month 2 and day 7 become "03" and "07".
                        int monthNum = month + 1;
                        if (monthNum < 10) {
                            monthValue = "0" + monthNum;
                        } else {
                            monthValue += monthNum;
                        }

                        String dayOfMonthValue = "";
                        if (dayOfMonth < 10) {
                            dayOfMonthValue = "0" + dayOfMonth;
                        } else {
                            dayOfMonthValue += dayOfMonth;
                        }

                        startTime.setText(year + "-" + monthValue + "-" + dayOfMonthValue);
                        // The stored value is re-read from the label, so the next picker and
                        // sure_btn see the same text that is shown.
                        startTimeValue = startTime.getText().toString();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePicker = datePickerDialog.getDatePicker();
                // The start date cannot be set later than the current end date.
                datePicker.setMaxDate(DateUtils.parseDate(endTimeValue, "yyyy-MM-dd").getTime());
                datePickerDialog.show();
                break;
            case R.id.end_time:
                DebugLog.info(tag, "endTimeValue is " + endTimeValue);
                // The end picker opens on the current end date.
                date = DateUtils.parseDate(endTimeValue, "yyyy-MM-dd");
                calendar = Calendar.getInstance();
                calendar.setTime(date);

                datePickerDialog = new DatePickerDialog(this,
                        AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month,
                                          int dayOfMonth) {
                        String monthValue = "";
                        int monthNum = month + 1;
                        if (monthNum < 10) {
                            monthValue = "0" + monthNum;
                        } else {
                            monthValue += monthNum;
                        }

                        String dayOfMonthValue = "";
                        if (dayOfMonth < 10) {
                            dayOfMonthValue = "0" + dayOfMonth;
                        } else {
                            dayOfMonthValue += dayOfMonth;
                        }

                        endTime.setText(year + "-" + monthValue + "-" + dayOfMonthValue);
                        endTimeValue = endTime.getText().toString();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePicker = datePickerDialog.getDatePicker();
                // The end date is limited to the span from the start date to the end date it had
                // when this dialog was built.
                datePicker.setMinDate(DateUtils.parseDate(startTimeValue, "yyyy-MM-dd").getTime());
                datePicker.setMaxDate(DateUtils.parseDate(endTimeValue, "yyyy-MM-dd").getTime());
                datePickerDialog.show();
                break;
            case R.id.show_more_btn:
                // Toggles the extra row of buttons and swaps the icon to match whether the row is
                // now shown or hidden.
                if (tableRow2.getVisibility() == View.VISIBLE) {
                    tableRow2.setVisibility(View.GONE);
                    showMoreBtn.setImageDrawable(getResources().getDrawable(R.drawable.show_more));
                } else {
                    tableRow2.setVisibility(View.VISIBLE);
                    showMoreBtn.setImageDrawable(getResources().getDrawable(R.drawable.hide_some));
                }
                break;
            case R.id.all_status_btn:
                allStatusBtn.setSelected(true);
                successStatusBtn.setSelected(false);
                failedStatusBtn.setSelected(false);
                handleStatusBtn.setSelected(false);
                refundStatusBtn.setSelected(false);
                status = -1;
                break;
            case R.id.success_status_btn:
                allStatusBtn.setSelected(false);
                successStatusBtn.setSelected(true);
                failedStatusBtn.setSelected(false);
                handleStatusBtn.setSelected(false);
                refundStatusBtn.setSelected(false);
                status = 1;
                break;
            case R.id.failed_status_btn:
                allStatusBtn.setSelected(false);
                successStatusBtn.setSelected(false);
                failedStatusBtn.setSelected(true);
                handleStatusBtn.setSelected(false);
                refundStatusBtn.setSelected(false);
                status = 2;
                break;
            case R.id.handle_status_btn:
                allStatusBtn.setSelected(false);
                successStatusBtn.setSelected(false);
                failedStatusBtn.setSelected(false);
                handleStatusBtn.setSelected(true);
                refundStatusBtn.setSelected(false);
                status = 0;
                break;

            case R.id.cancel_btn:
                // Finishing without setResult leaves the result as RESULT_CANCELED, so the caller
                // gets no filter extras.
                finish();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.sure_btn:
                // The labels are read again, so the result matches what is shown even if no picker
                // was used.
                startTimeValue = startTime.getText().toString();
                endTimeValue = endTime.getText().toString();

                Intent intent=new Intent();
                // Each day is widened to a full-day span, such as "yyyy-MM-dd 00:00:00" to
                // "yyyy-MM-dd 23:59:59". onResume strips these 9-character times when the screen
                // is opened with them.
                intent.putExtra("startTime", startTimeValue+" 00:00:00");
                intent.putExtra("endTime", endTimeValue+" 23:59:59");
                intent.putExtra("type", type);
                // Amounts typed in yuan go back through MoneyUtils.yuanToFen, the reverse of the
                // fenToYuan used to show the incoming bounds.
                intent.putExtra("minMoney", MoneyUtils.yuanToFen(lessValue.getText().toString()));
                intent.putExtra("maxMoney", MoneyUtils.yuanToFen(moreValue.getText().toString()));
                intent.putExtra("status", status);

                // RESULT_OK tells the caller that the extras hold the newly chosen filters.
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.charge_type_btn:
                allTypeBtn.setSelected(false);
                chargeTypeBtn.setSelected(true);
                kakaTypeBtn.setSelected(false);
                presentTypeBtn.setSelected(false);
                paymentTypeBtn.setSelected(false);
                mallTypeBtn.setSelected(false);
                feedBackBtn.setSelected(false);
                type = 1;
                break;
            case R.id.kaka_type_btn:
                allTypeBtn.setSelected(false);
                chargeTypeBtn.setSelected(false);
                kakaTypeBtn.setSelected(true);
                presentTypeBtn.setSelected(false);
                paymentTypeBtn.setSelected(false);
                mallTypeBtn.setSelected(false);
                feedBackBtn.setSelected(false);
                type = 5;
                break;
            // 缴费
            case R.id.payment_type_btn:
                allTypeBtn.setSelected(false);
                chargeTypeBtn.setSelected(false);
                kakaTypeBtn.setSelected(false);
                presentTypeBtn.setSelected(false);
                paymentTypeBtn.setSelected(true);
                mallTypeBtn.setSelected(false);
                feedBackBtn.setSelected(false);
                type = 3;
                break;
            // 我的商城
            case R.id.mall_type_btn:
                allTypeBtn.setSelected(false);
                chargeTypeBtn.setSelected(false);
                kakaTypeBtn.setSelected(false);
                presentTypeBtn.setSelected(false);
                paymentTypeBtn.setSelected(false);
                mallTypeBtn.setSelected(true);
                feedBackBtn.setSelected(false);
                type = 7;
                break;
            //退款
            case R.id.refund_status_btn:
                // Refund is the fifth status and uses code 3, so it clears the other four status
                // buttons like the rest.
                allStatusBtn.setSelected(false);
                successStatusBtn.setSelected(false);
                failedStatusBtn.setSelected(false);
                handleStatusBtn.setSelected(false);
                refundStatusBtn.setSelected(true);
                status = 3;
                break;
        }
    }
}
