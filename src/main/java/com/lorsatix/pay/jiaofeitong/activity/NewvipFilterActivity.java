/*
 * Date-range filter screen that shows a start and an end date, lets the user change each through a
 * bounded date picker, and returns the range to the caller. onCreate binds the views, fills
 * default dates in initViews, and then lets initTimeViews2 replace them with dates passed in by
 * the caller. The startTime and endTime fields mirror the shown "yyyy-MM-dd" text, and both picker
 * dialogs read them to set their bounds. Confirming adds time-of-day suffixes and returns both
 * values with RESULT_OK. Cancel finishes without setting a result.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DateUtils;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;

import java.util.Calendar;
import java.util.Date;

/**
 * Desc 筛选页
 */

public class NewvipFilterActivity extends BaseActivity implements View.OnClickListener {

    private String tag = "NewvipFilterActivity";

    @BindView(R.id.back)
    RadioButton back;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.start_time)
    TextView startTimeTv;

    @BindView(R.id.end_time)
    TextView endTimeTv;

    @BindView(R.id.cancel_btn)
    Button cancelBtn;

    @BindView(R.id.sure_btn)
    Button sureBtn;

    private Intent intent;

    /**
     * Hold the dates as "yyyy-MM-dd" while the screen is open, and hold full date-times only in
     * the confirm branch just before finishing.
     */
    private String startTime;
    private String endTime;
    /**
     * Picker of the most recently built dialog; it is kept only to apply the min and max bounds.
     */
    private DatePicker datePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);

        // Binding has to come before initViews, because initViews dereferences the bound fields.
        ButterKnife.bind(this);

        MyApplication.getInstance().addActivity(this);
        initStatusBar2();
        initViews();
        // Runs after initViews so that dates from the caller overwrite the defaults just written.
        initTimeViews2();
    }

    private void initViews() {

        back.setOnClickListener(this);
        // Hidden with INVISIBLE rather than GONE, so it still takes up space in the title bar, and
        // it is unreachable while hidden even though it has a listener.
        back.setVisibility(View.INVISIBLE);
        title.setText(R.string.search_condition);

        startTimeTv.setText(DateUtils.formatDateSixDaysAgo("yyyy-MM-dd"));
        startTimeTv.setOnClickListener(this);

        endTimeTv.setText(DateUtils.formatCurrentDate("yyyy-MM-dd"));
        endTimeTv.setOnClickListener(this);

        cancelBtn.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
    }

    private void initTimeViews2() {
        intent = getIntent();
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        DebugLog.info(tag, "initTimeViews(); startTime is " + startTime + "; endTime is " + endTime);

        // The caller's dates are applied only when both extras are present; if either is missing,
        // both defaults stay.
        if (startTime != null && endTime != null) {
            // An empty extra leaves that date's default in place.
            if (startTime.equals("") || startTime.isEmpty()) {

            } else {
                // Strips the last 9 characters, so "yyyy-MM-dd 00:00:00" (the form this screen
                // returns) becomes "yyyy-MM-dd". A string shorter than 9 characters throws
                // StringIndexOutOfBoundsException.
                startTimeTv.setText(startTime.substring(0,startTime.length() - 9));
            }

            if (endTime.equals("") || endTime.isEmpty()) {

            } else {
                endTimeTv.setText(endTime.substring(0,endTime.length() - 9));
            }
        }
        // Re-read from the views so the fields match what is shown, whether the defaults or the
        // extras won.
        startTime = startTimeTv.getText().toString();
        endTime = endTimeTv.getText().toString();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();

                break;

            case R.id.cancel_btn:
                finish();
                break;

            case R.id.start_time:
                // 使用DatePicker获取时间
                Date startDate = DateUtils.parseDate(startTime, "yyyy-MM-dd");
                // Seeds the dialog with the currently chosen start date.
                Calendar cal = Calendar.getInstance();
                cal.setTime(startDate);
                DatePickerDialog startPickerDialog = new DatePickerDialog(NewvipFilterActivity.this,
                        DatePickerDialog.THEME_HOLO_LIGHT,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker ds, int year, int month, int dayOfMonth) {
                                // DatePicker months are zero-based, so month index 2 becomes 3.
                                // Month and day are then zero-padded, so 3 and 7 give "03" and
                                // "07".
                                ++month;
                                String monthStr = "";
                                if (month >= 10) {
                                    monthStr = String.valueOf(month);
                                } else {
                                    monthStr = "0" + month;
                                }

                                String dayStr = "";
                                if (dayOfMonth >= 10) {
                                    dayStr = String.valueOf(dayOfMonth);
                                } else {
                                    dayStr = "0" + dayOfMonth;
                                }

                                startTimeTv.setText(year + "-" + monthStr + "-" + dayStr);
                                // Updated right away so the end picker's minimum uses the new
                                // start date.
                                startTime = startTimeTv.getText().toString();
                                DebugLog.info(tag, "startTime is " + startTime);
                            }
                        }
                        , cal.get(Calendar.YEAR)
                        , cal.get(Calendar.MONTH)
                        , cal.get(Calendar.DAY_OF_MONTH));

                datePicker = startPickerDialog.getDatePicker();
                Date endDate = DateUtils.parseDate(endTime, "yyyy-MM-dd");
                long endTimeMillis = endDate.getTime();
                // Capping the start at the current end date keeps the start from passing the end.
                datePicker.setMaxDate(endTimeMillis);
                startPickerDialog.show();
                break;

            case R.id.end_time:
                // 使用DatePicker获取时间
                Date endDate2 = DateUtils.parseDate(endTime, "yyyy-MM-dd");
                Calendar cal2 = Calendar.getInstance();
                cal2.setTime(endDate2);
                DatePickerDialog endPickerDialog = new DatePickerDialog(NewvipFilterActivity.this,
                        DatePickerDialog.THEME_HOLO_LIGHT,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker ds, int year, int month, int dayOfMonth) {
                                ++month;
                                String monthStr = "";
                                if (month >= 10) {
                                    monthStr = String.valueOf(month);
                                } else {
                                    monthStr = "0" + month;
                                }

                                String dayStr = "";
                                if (dayOfMonth >= 10) {
                                    dayStr = String.valueOf(dayOfMonth);
                                } else {
                                    dayStr = "0" + dayOfMonth;
                                }

                                endTimeTv.setText(year + "-" + monthStr + "-" + dayStr);
                                endTime = endTimeTv.getText().toString();
                                DebugLog.info(tag, "endTime is " + endTime);
                            }
                        }
                        , cal2.get(Calendar.YEAR)
                        , cal2.get(Calendar.MONTH)
                        , cal2.get(Calendar.DAY_OF_MONTH));

                datePicker = endPickerDialog.getDatePicker();
                Date startDate2 = DateUtils.parseDate(startTime, "yyyy-MM-dd");
                long startTimeMillis = startDate2.getTime();
                // The end date cannot go earlier than the chosen start.
                datePicker.setMinDate(startTimeMillis);
                // set maximum time to current time in millis
                Date currentDate = DateUtils.parseDate(DateUtils.getCurrentDateTime(), "yyyy-MM-dd");
                long currentTimeMillis = currentDate.getTime();
                // The end date also cannot go later than today's date.
                datePicker.setMaxDate(currentTimeMillis);
                endPickerDialog.show();
                break;

            case R.id.sure_btn:
                // The suffixes widen the range to whole days, from the start day's first second to
                // the end day's last second.
                startTime = startTimeTv.getText().toString() + " 00:00:00";
                endTime = endTimeTv.getText().toString() + " 23:59:59";
                DebugLog.info(tag, "startTime is " + startTime + "; endTime is " + endTime);
                Intent intent = new Intent();
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                // The caller reads the "startTime" and "endTime" extras, and the same format can
                // be passed back in, where initTimeViews2 strips it.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
