/*
 * Lets the user pick a date range, a record type and a status as search conditions, then returns
 * the choices to the launching screen as an activity result. onCreate binds the views and fills
 * both date fields with defaults from DateUtils. Dates and codes passed in the launching intent
 * then replace those defaults and preselect the type and status buttons. onClick is the one
 * listener for every control. The date fields open pickers whose bounds keep start no later than
 * end and end no later than today, each button group keeps one selection, and confirm returns the
 * range and type with RESULT_OK. startTimeValue and endTimeValue are shared by the pickers, their
 * callbacks and the confirm step.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class CommissionSearchActivity extends BaseActivity implements View.OnClickListener  {
    private String tag = "CommissionSearch";
    @BindView(R.id.back) RadioButton back;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.status_linear) LinearLayout statusLinear;
    @BindView(R.id.status_up_iv) ImageView statusUpIv;
    @BindView(R.id.start_time) TextView startTime;
    @BindView(R.id.end_time) TextView endTime;
    @BindView(R.id.all_type_btn) Button allTypeBtn;
    @BindView(R.id.feedback_type_btn) Button feedbackTypeBtn;
    @BindView(R.id.present_type_btn) Button presentTypeBtn;
    @BindView(R.id.back_type_btn) Button backTypeBtn;
    @BindView(R.id.all_status_btn) Button allStatusBtn;
    @BindView(R.id.success_status_btn) Button successStatusBtn;
    @BindView(R.id.failed_status_btn) Button failedStatusBtn;
    @BindView(R.id.handle_status_btn) Button handleStatusBtn;
    @BindView(R.id.cancel_btn) Button cancelBtn;
    @BindView(R.id.sure_btn) Button sureBtn;
    private DatePicker datePicker;
    private Intent intent;
    /**
     * Hold the date currently shown, normally as yyyy-MM-dd; the pickers parse these for their
     * first day and bounds, and confirm rebuilds them with a time of day.
     */
    private String startTimeValue = "" ;
    private String endTimeValue = "" ;
    /**
     * Type code compared with CommissionActivity's constants, with 3 for the back-type button;
     * status uses -1 for all, 1 for success, 2 for failed and 0 for handle.
     */
    private int noteType = 0;
    private int status = -1;
    public static String stateKey = "state";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission_search);
        // Must run before the init steps below, which all use the bound fields.
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        initStatusBar2();
        DebugLog.debug(tag,"onCreate(); ");
        initTitleBar();
        // Defaults are set before loadIntentData so that dates passed in the intent overwrite
        // them, not the reverse.
        initDefaultDates();
        loadIntentData();

    }

    private void initTitleBar(){
        title.setText(R.string.search_condition);
        back.setOnClickListener(this);
        // The listener is still attached but the control is hidden, leaving cancel_btn as the
        // visible way out; INVISIBLE keeps its space in the layout.
        back.setVisibility(View.INVISIBLE);
    }

    private void loadIntentData(){
        intent = getIntent();
        noteType = intent.getIntExtra("noteType",0);
        stateKey = intent.getStringExtra(stateKey);
        status = intent.getIntExtra("status",-1);
        DebugLog.info(tag,"updateViewsData(); noteType = "+noteType +"; status = "+status);
        startTimeValue = intent.getStringExtra("startTime");
        endTimeValue = intent.getStringExtra("endTime");
        DebugLog.info(tag,"startTime is "+startTimeValue+"; endTime is "+endTimeValue);
        // Intent dates replace the displayed defaults only when both extras are present; each is
        // expected as yyyy-MM-dd HH:mm:ss.
        if (null != startTimeValue && null != endTimeValue){
            // strip the trailing " HH:mm:ss" part
            if(!startTimeValue.equals("")&&!startTimeValue.isEmpty()) {
                // A 19-character yyyy-MM-dd HH:mm:ss value minus 9 characters leaves the
                // 10-character date.
                startTime.setText(startTimeValue.substring(0,startTimeValue .length() - 9));
            }
            if(!endTimeValue.equals("")&&!endTimeValue.isEmpty()) {
                endTime.setText(endTimeValue.substring(0, endTimeValue.length() - 9));
            }
        }

        // Runs after noteType and status are read, so the buttons reflect the values passed in.
        initTypeAndStatusButtons();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initDefaultDates(){
        startTimeValue = DateUtils.formatDateSixDaysAgo("yyyy-MM-dd");
        startTime.setText(startTimeValue);
        startTime.setOnClickListener(this);

        endTimeValue = DateUtils.formatCurrentDate("yyyy-MM-dd");
        endTime.setText(endTimeValue);
        endTime.setOnClickListener(this);
    }

    private void initTypeAndStatusButtons(){
        // Selection follows the incoming noteType; a value matching none of the four codes leaves
        // no type button selected.
        allTypeBtn.setSelected(noteType == CommissionActivity.allNoteType);
        allTypeBtn.setOnClickListener(this);

        presentTypeBtn.setSelected(noteType == CommissionActivity.presentNoteType);
        presentTypeBtn.setOnClickListener(this);
        feedbackTypeBtn.setSelected(noteType == CommissionActivity.feedbackNoteType);
        feedbackTypeBtn.setOnClickListener(this);
        backTypeBtn.setSelected(noteType == 3);
        backTypeBtn.setOnClickListener(this);


        // Same rule for status: -1, 1, 2 and 0 each select one button, and any other value selects
        // none.
        allStatusBtn.setSelected(status == -1 );
        allStatusBtn.setOnClickListener(this);
        successStatusBtn.setSelected(status == 1 );
        successStatusBtn.setOnClickListener(this);
        failedStatusBtn.setSelected(status == 2 );
        failedStatusBtn.setOnClickListener(this);
        handleStatusBtn.setSelected(status == 0 );
        handleStatusBtn.setOnClickListener(this);

        cancelBtn.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
            // Both close the screen without setResult, so the caller gets RESULT_CANCELED and no
            // conditions.
            case R.id.cancel_btn:
                finish();
                break;
            case R.id.sure_btn:
                // The day-only text is widened to whole days, so choosing the same day for both
                // ends covers it from its first second to its last.
                startTimeValue = startTime.getText().toString()+" 00:00:00";
                endTimeValue = endTime.getText().toString()+" 23:59:59";

                DebugLog.info(tag,"startTimeValue is "+startTimeValue+"; endTimeValue is "+endTimeValue);

                // Uses the same keys that loadIntentData reads, so the caller can pass these
                // values back in on the next launch.
                Intent intent =  new Intent();
                intent.putExtra("startTime",startTimeValue);
                intent.putExtra("endTime",endTimeValue);
                intent.putExtra("noteType", noteType);
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.start_time:
                // Opens on the stored start day; Calendar.MONTH is zero-based, which is what
                // DatePickerDialog expects.
                Date startDate = DateUtils.parseDate(startTimeValue,"yyyy-MM-dd");
                Calendar startCalendar = Calendar.getInstance();
                startCalendar.setTime(startDate);
                DatePickerDialog startTimeDialog = new DatePickerDialog(this,
                        AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so monthOfYear 2 gives month 3, padded to
                        // "03", and dayOfMonth 7 becomes "07", keeping the yyyy-MM-dd shape that
                        // parseDate reads back.
                        int month = monthOfYear + 1;
                        String monthValue = month < 10 ? "0"+month:String.valueOf(month);
                        String day = dayOfMonth < 10 ? "0"+dayOfMonth:String.valueOf(dayOfMonth);
                        startTime.setText(year + "-" + monthValue + "-" +day);
                        // The field is refreshed from the text so that the end picker uses the new
                        // start as its lower bound.
                        startTimeValue = startTime.getText().toString();
                        DebugLog.info(tag,"startTimeValue is "+startTimeValue);
                    }
                }, startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH));
                datePicker = startTimeDialog.getDatePicker();
                // The start cannot move past the currently chosen end date.
                datePicker.setMaxDate(DateUtils.parseDate(endTimeValue,"yyyy-MM-dd").getTime());
                startTimeDialog.show();
                break;
            case R.id.end_time:
                Date endDate = DateUtils.parseDate(endTimeValue,"yyyy-MM-dd");
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTime(endDate);
                DatePickerDialog endTimeDialog = new DatePickerDialog(this,
                        AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Same zero-based month and zero padding as the start picker.
                        int month = monthOfYear + 1;
                        String monthValue = month < 10 ? "0"+month:String.valueOf(month);
                        String day = dayOfMonth < 10 ? "0"+dayOfMonth:String.valueOf(dayOfMonth);
                        endTime.setText(year + "-" + monthValue + "-" +day );
                        // Refreshed so the start picker uses the new end as its upper bound.
                        endTimeValue = endTime.getText().toString();
                        DebugLog.info(tag,"endTimeValue is "+endTimeValue);
                    }
                }, endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH));
                datePicker = endTimeDialog.getDatePicker();
                // The end is bounded below by the start and above by the current date, so the
                // range can never run backwards or into the future.
                datePicker.setMinDate(DateUtils.parseDate(startTimeValue,"yyyy-MM-dd").getTime());
                datePicker.setMaxDate(DateUtils.parseDate(DateUtils.getCurrentDateTime(),"yyyy-MM-dd").getTime());
                endTimeDialog.show();
                break;
            case R.id.all_type_btn:
                // Each type button clears the other three and sets noteType, so exactly one type
                // stays selected after a click.
                allTypeBtn.setSelected(true);
                feedbackTypeBtn.setSelected(false);
                presentTypeBtn.setSelected(false);
                backTypeBtn.setSelected(false);
                noteType = CommissionActivity.allNoteType;
                break;
            case R.id.feedback_type_btn:
                allTypeBtn.setSelected(false);
                feedbackTypeBtn.setSelected(true);
                presentTypeBtn.setSelected(false);
                backTypeBtn.setSelected(false);
                noteType = CommissionActivity.feedbackNoteType;
                break;
            case R.id.present_type_btn:
                allTypeBtn.setSelected(false);
                feedbackTypeBtn.setSelected(false);
                presentTypeBtn.setSelected(true);
                backTypeBtn.setSelected(false);
                noteType = CommissionActivity.presentNoteType;
                break;
            case R.id.back_type_btn:
                allTypeBtn.setSelected(false);
                feedbackTypeBtn.setSelected(false);
                presentTypeBtn.setSelected(false);
                backTypeBtn.setSelected(true);
                // 3 is the code this screen uses for the back type, matching the check in
                // initTypeAndStatusButtons.
                noteType = 3;
                break;
            case R.id.all_status_btn:
                // Status buttons work the same way within their own group, writing -1, 1, 2 or 0
                // into status.
                allStatusBtn.setSelected(true);
                successStatusBtn.setSelected(false);
                failedStatusBtn.setSelected(false);
                handleStatusBtn.setSelected(false);
                status = -1 ;
                break;
            case R.id.success_status_btn:
                allStatusBtn.setSelected(false);
                successStatusBtn.setSelected(true);
                failedStatusBtn.setSelected(false);
                handleStatusBtn.setSelected(false);
                status = 1;
                break;
            case R.id.failed_status_btn:
                allStatusBtn.setSelected(false);
                successStatusBtn.setSelected(false);
                failedStatusBtn.setSelected(true);
                handleStatusBtn.setSelected(false);
                status = 2;
                break;
            case R.id.handle_status_btn:
                allStatusBtn.setSelected(false);
                successStatusBtn.setSelected(false);
                failedStatusBtn.setSelected(false);
                handleStatusBtn.setSelected(true);
                status = 0;
                break;
            case R.id.refund_status_btn:
                allStatusBtn.setSelected(false);
                successStatusBtn.setSelected(false);
                failedStatusBtn.setSelected(false);
                handleStatusBtn.setSelected(false);
                status = 0;
                break;
            default:
                break;
        }
    }
}
