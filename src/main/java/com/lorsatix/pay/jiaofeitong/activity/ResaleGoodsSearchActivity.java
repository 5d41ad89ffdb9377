/*
 * Lets the user edit a resale filter and hands it back to the caller. onCreate reads the incoming
 * extras into status, startDate and endDate, shows them, and sends every control to onClick.
 * Status buttons go through selectStatus. The date fields go through pickDate, whose picker writes
 * back into startDate or endDate and into the matching label. On confirm, day-start and day-end
 * times are added to the stored dates, so the range covers both whole days.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DateUtils;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;

import java.util.Calendar;
import java.util.Date;

/**
 * Filter for MyResaleActivity: a status (0 all, 1 on sale, 2 waiting, 3 sold, 4 taken down) and a
 * date range. It is started with "status", "startTime" and "endTime" in "yyyy-MM-dd HH:mm:ss" and
 * returns the same three extras with RESULT_OK; cancel and back return nothing.
 */
public class ResaleGoodsSearchActivity extends BaseActivity implements View.OnClickListener {
    private String tag = "ResaleGoodsSearch";
    /**
     * Defaults to 0 (all) until onCreate reads the caller's extra; selectStatus keeps it equal to
     * the index of the selected button.
     */
    private int status = 0;
    /** Dates as shown, yyyy-MM-dd. */
    private String startDate;
    private String endDate;
    private TextView startTimeTv;
    private TextView endTimeTv;
    /**
     * Indexed by status value, so button i stands for status i; selectStatus relies on the order
     * set in onCreate.
     */
    private Button[] statusButtons = new Button[5];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resale_goods_search);
        MyApplication.getInstance().addActivity(this);
        initStatusBar2();

        Intent intent = getIntent();
        status = intent.getIntExtra("status", 0);
        String startTime = intent.getStringExtra("startTime");
        String endTime = intent.getStringExtra("endTime");
        // The incoming times end with " HH:mm:ss"; only the date part is edited here. Missing
        // times fall back to the last seven days.
        startDate = TextUtils.isEmpty(startTime) ? DateUtils.formatDateSixDaysAgo("yyyy-MM-dd") : startTime.substring(0, 10);
        // An incoming value in the form "yyyy-MM-dd HH:mm:ss" keeps its first ten characters, the
        // yyyy-MM-dd part, which is what the labels and pickDate use.
        endDate = TextUtils.isEmpty(endTime) ? DateUtils.formatCurrentDate("yyyy-MM-dd") : endTime.substring(0, 10);
        DebugLog.info(tag, "status = " + status + "; startDate is " + startDate + "; endDate is " + endDate);

        RadioButton back = (RadioButton) findViewById(R.id.back);
        back.setOnClickListener(this);
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(R.string.search_condition);

        startTimeTv = (TextView) findViewById(R.id.start_time);
        startTimeTv.setText(startDate);
        startTimeTv.setOnClickListener(this);
        endTimeTv = (TextView) findViewById(R.id.end_time);
        endTimeTv.setText(endDate);
        endTimeTv.setOnClickListener(this);

        statusButtons[0] = (Button) findViewById(R.id.all_status_btn);
        statusButtons[1] = (Button) findViewById(R.id.sale_status_btn);
        statusButtons[2] = (Button) findViewById(R.id.wait_status_btn);
        statusButtons[3] = (Button) findViewById(R.id.saled_status_btn);
        statusButtons[4] = (Button) findViewById(R.id.down_status_btn);
        for (Button button : statusButtons) {
            button.setOnClickListener(this);
        }
        // Marks the incoming status; a value outside 0 to 4 selects no button but is still
        // returned on confirm unless the user taps one.
        selectStatus(status);

        findViewById(R.id.cancel_btn).setOnClickListener(this);
        findViewById(R.id.sure_btn).setOnClickListener(this);
    }

    /**
     * Stores the choice and selects only the button whose index equals it, so the five buttons act
     * as one single-choice group.
     */
    private void selectStatus(int newStatus) {
        status = newStatus;
        for (int i = 0; i < statusButtons.length; i++) {
            statusButtons[i].setSelected(i == status);
        }
    }

    /** Zero-padded yyyy-MM-dd from the picker's zero-based month. */
    private String formatPickedDate(int year, int month, int dayOfMonth) {
        // The picker counts months from 0: month 0 and day 5 give monthNum 1, then "01" and "05",
        // so the result is year + "-01-05".
        int monthNum = month + 1;
        String monthValue = monthNum < 10 ? "0" + monthNum : "" + monthNum;
        String dayValue = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
        return year + "-" + monthValue + "-" + dayValue;
    }

    /**
     * The listener changes the field and its label only when the user confirms a date, so
     * dismissing the dialog leaves both as they were; isStart is final so the listener can read
     * it.
     */
    private void pickDate(final boolean isStart) {
        // Reads the yyyy-MM-dd text back from the field, so the field must keep that format, which
        // formatPickedDate produces.
        Date date = DateUtils.parseDate(isStart ? startDate : endDate, "yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String picked = formatPickedDate(year, month, dayOfMonth);
                        if (isStart) {
                            startDate = picked;
                            startTimeTv.setText(picked);
                        } else {
                            endDate = picked;
                            endTimeTv.setText(picked);
                        }
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        DatePicker datePicker = datePickerDialog.getDatePicker();
        // The start cannot pass the end, and the end lies between the start and today.
        if (isStart) {
            datePicker.setMaxDate(DateUtils.parseDate(endDate, "yyyy-MM-dd").getTime());
        } else {
            datePicker.setMinDate(DateUtils.parseDate(startDate, "yyyy-MM-dd").getTime());
            // The upper limit is the current moment, so today itself can still be picked as the
            // end.
            datePicker.setMaxDate(System.currentTimeMillis());
        }
        datePickerDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
            case R.id.cancel_btn:
                finish();
                break;
            case R.id.start_time:
                pickDate(true);
                break;
            case R.id.end_time:
                pickDate(false);
                break;
            case R.id.all_status_btn:
                selectStatus(0);
                break;
            case R.id.sale_status_btn:
                selectStatus(1);
                break;
            case R.id.wait_status_btn:
                selectStatus(2);
                break;
            case R.id.saled_status_btn:
                selectStatus(3);
                break;
            case R.id.down_status_btn:
                selectStatus(4);
                break;
            // Confirm returns whatever status is selected, including 0 for all.
            case R.id.sure_btn:
                Intent data = new Intent();
                data.putExtra("status", status);
                // Full-day bounds: a range whose start and end fall on the same day still covers
                // that whole day, and the extras return in the "yyyy-MM-dd HH:mm:ss" form the
                // caller passes in.
                data.putExtra("startTime", startDate + " 00:00:00");
                data.putExtra("endTime", endDate + " 23:59:59");
                setResult(RESULT_OK, data);
                finish();
                break;
            default:
                break;
        }
    }
}
