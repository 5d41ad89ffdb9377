/*
 * Lets the user change a bank card's CVN2 and its expiry month and year, and sends the change to
 * the server. onCreate reads cvn2, bank_id and validateDate from the launching intent, and
 * initViews fills the fields and adds watchers that turn the save button on or off. A save click
 * shows the loading dialog, and submitUpdate posts a JSON body with the stored token. Its callback
 * then reads the reply code: 0 opens a success dialog that goes on to BankServiceActivity, 9001,
 * 9002 or 9004 send the user to login, and any other code shows the server message. The expiry is
 * chosen in a DatePickerDialog cut down to month and year pickers.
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
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.bean.UpdateCvn2OrPanDateBean;
import com.lorsatix.pay.jiaofeitong.view.CommonDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.Calendar;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改银行卡信息
 */
public class ModificationBankMessageActivity extends BaseActivity {
    @BindView(R.id.back)
    RadioButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.cvn_et)
    EditText cvnEt;
    @BindView(R.id.validate_time_tv)
    TextView validateTimeTv;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.bottom_line)
    ImageView bottomLine;
    /**
     * Also used as the OkGo request tag in submitUpdate.
     */
    private String TAG = "ModificationBankMessageActivity";
    private Context context;
    private String responseMsg;
    private Intent intent;
    private String bankId;
    /**
     * Replaced in onCreate by the intent extra, which is null when the extra is absent.
     */
    private String cvn2 = "";
    private String validateDate = "";

    /**
     * Created in onCreate, shown on a save click, and dismissed on each response path.
     */
    private Dialog loadingDialog;

    private LinearLayout timeLayout;
    //用来获取日期
    private Calendar calendar;
    //滚轮选择主题
    private ContextThemeWrapper themeContext;
    //初始的年 赋值为0
    private int selectedYear = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modification_bank_message);
        // Must run before initViews, which uses the bound fields.
        ButterKnife.bind(ModificationBankMessageActivity.this);
        context = ModificationBankMessageActivity.this;
        intent = getIntent();
        cvn2 = intent.getStringExtra("cvn2");
        bankId = intent.getStringExtra("bank_id");
        validateDate = intent.getStringExtra("validateDate");

        // The CVN value itself is never logged; a non-empty value shows as "***".
        DebugLog.info(TAG, "cvn2 is " + (TextUtils.isEmpty(cvn2) ? "" : "***") + "; validateDate is " + validateDate);

        initStatusBar2();

        // Created before initViews, which dismisses it once the views are set up.
        loadingDialog = DialogUtils.createLoadingDialog(context, "加载中");

        initViews();
    }

    /**
     * 初始化view
     */
    private void initViews() {
        title.setText(R.string.modification_bank_message);

        cvnEt.setText(cvn2);

        validateTimeTv.setText(validateDate);

        // Tapping the expiry row hides the CVN cursor; tapping cvnEt turns it back on in
        // onViewClicked.
        timeLayout = (LinearLayout) findViewById(R.id.time_lv);

        timeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cvnEt.setCursorVisible(false);
                showDatePicker();
            }
        });

        // The watchers are added after the initial setText calls, so the prefilled values do not
        // change the button state.
        cvnEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                // All three checks mean "non-empty". Because each watcher looks only at its own
                // field, the button state follows whichever field changed last. Clearing the CVN
                // disables save, and picking a date afterwards enables it again.
                if (!TextUtils.isEmpty(str) && !str.equals("") && str.length() != 0) {
                    saveBtn.setEnabled(true);
                    saveBtn.setBackground(context.getResources().getDrawable(R.drawable.button_enable));
                } else {
                    saveBtn.setEnabled(false);
                    saveBtn.setBackground(context.getResources().getDrawable(R.drawable.button_disable));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        validateTimeTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                if (!TextUtils.isEmpty(str) && !str.equals("") && str.length() != 0) {
                    saveBtn.setEnabled(true);
                    saveBtn.setBackground(context.getResources().getDrawable(R.drawable.button_enable));
                } else {
                    saveBtn.setEnabled(false);
                    saveBtn.setBackground(context.getResources().getDrawable(R.drawable.button_disable));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        DialogUtils.dismissDialog(loadingDialog);
    }

    @OnClick({R.id.save_btn, R.id.back, R.id.cvn_et})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_btn:
                // The dialog is shown before the request and is closed in onError or by
                // parseResponse.
                DialogUtils.showDialog(loadingDialog);
                submitUpdate();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.cvn_et:
                cvnEt.setCursorVisible(true);
                break;
            default:
                break;
        }
    }

    private void submitUpdate() {
        // Strips the separator from the picker's MM/YY text, e.g. "05/27" becomes "0527".
        String panDate = validateTimeTv.getText().toString();

        if (!TextUtils.isEmpty(panDate)) {
            panDate = panDate.replace("/", "");
        }

        String cvn2NewStr = cvnEt.getText().toString();

        // If a put fails, the trace is printed and the request still goes out with the keys
        // already set.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bankCardID", bankId);
            jsonObject.put("Cvn2", cvn2NewStr);
            jsonObject.put("PanDate", panDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The Token header comes from preferences and is empty when no token is stored.
        PostRequest request = OkGo.post(ApiUrls.updateCvn2OrPanDateUrl)
                .tag(TAG)
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .upJson(jsonObject);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                parseResponse(s, call, response);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A failed request only closes the loading dialog and shows no message here.
                super.onError(call, response, e);
                DialogUtils.dismissDialog(loadingDialog);
            }

            public void parseResponse(String response, Call call, Response response1) {
                Gson gson = new Gson();
                UpdateCvn2OrPanDateBean updateCvn2OrPanDateBean = gson.fromJson(response, UpdateCvn2OrPanDateBean.class);
                // responseMsg is kept in a field so each branch below can show the server's text.
                int code = updateCvn2OrPanDateBean.getCode();
                responseMsg = updateCvn2OrPanDateBean.getMsg();
                switch (code) {
                    case 0:
                        showSuccessDialog();
                        break;
                    case 9001:
                    case 9002:
                    case 9004:
                        // If the login screen is already on top, for example after another request
                        // got the same code, it is not opened again. The early return closes the
                        // dialog itself because it skips the dismiss at the end.
                        if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                            DialogUtils.dismissDialog(loadingDialog);
                            return;
                        }
                        Toast.makeText(context, responseMsg, Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(context, LoginActivity.class);
                        // NEW_TASK with CLEAR_TASK empties the task, so login becomes its only
                        // activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        break;
                    default:
                        Toast.makeText(context, responseMsg, Toast.LENGTH_LONG).show();
                        break;
                }
                // Reached by every code except the early return above.
                DialogUtils.dismissDialog(loadingDialog);
            }
        });
    }

    /**
     * 修改银行卡信息成功弹框
     */
    public void showSuccessDialog() {
        new CommonDialog.Builder(this)
                .setMessage("修改成功")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(getString(R.string.sure), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The launching intent is reused, so its original extras also go to
                        // BankServiceActivity.
                        intent.setClass(context, BankServiceActivity.class);
                        startActivity(intent);
                        finish();
                    }
                })
                .setPositiveButtonBg(context.getResources().getDrawable(R.drawable.common_dialog_one_button_selector))
                .show();
    }


    /**
     * 选择日期
     */
    private void showDatePicker() {
        calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        themeContext = new ContextThemeWrapper(context,
                android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        DatePickerDialog datePickerDialog = new DatePickerDialog(themeContext, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                selectedYear = year;
                // DatePicker months count from zero, so 4 (May) becomes 5 and is padded to "05".
                int realMonth = monthOfYear + 1;
                String realMonthStr;

                if (realMonth < 10) {
                    realMonthStr = "0" + realMonth;
                } else {
                    realMonthStr = String.valueOf(realMonth);
                }

                String yearStr = String.valueOf(year);
                int len = yearStr.length();
                // For a four-digit year this keeps the last two digits, e.g. 2027 gives "27", so
                // May 2027 shows as "05/27".
                String yearText = yearStr.substring(2, len);

                validateTimeTv.setText(realMonthStr + "/" + yearText);
            }
        }, year, month, day) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                // The framework's picker ids are looked up by name at runtime. Where an id is not
                // present, the lookup finds no view, and the null checks skip that step.
                super.onCreate(savedInstanceState);
                //只保留月和年的选择器
                LinearLayout ll = (LinearLayout) findViewById(themeContext.getResources().getIdentifier("android:id/pickers",
                        null, null));
                if (ll != null) {
                    NumberPicker monthNp = (NumberPicker) findViewById(themeContext.getResources().getIdentifier("android:id/month",
                            null, null));
                    NumberPicker yearNp = (NumberPicker) findViewById(themeContext.getResources().getIdentifier("android:id/year",
                            null, null));

                    //清除日期的选择器，再按月、年的顺序加回
                    ll.removeAllViews();
                    if (monthNp != null) {
                        ll.addView(monthNp);
                    }

                    if (yearNp != null) {
                        ll.addView(yearNp);
                    }
                }

                //隐藏天那一页
                View view = findViewById(themeContext.getResources().getIdentifier("android:id/day", null, null));
                if (null != view) {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onDateChanged(DatePicker view, int year, int month, int day) {
                super.onDateChanged(view, year, month, day);
                // Puts the fixed prompt back as the title after the superclass has handled each
                // change.
                setTitle("请选择信用卡有效期");
            }
        };
        //设置当前窗体的标题
        datePickerDialog.setTitle("请选择信用卡有效期");
        //限制最小日期
        datePickerDialog.getDatePicker().setMinDate(calendar.getTime().getTime());
        datePickerDialog.show();
    }
}
