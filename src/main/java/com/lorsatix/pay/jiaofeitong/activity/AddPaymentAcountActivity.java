/*
 * Collects a city, a home and a utility account number, then registers them with the server as a
 * new home plus a payment account of type 1. On create it reads the last stored city, fetches that
 * city's company names (only in add_life mode) and fetches the user's existing home names. Picker
 * activities for city, home and company report back through onActivityResult, which writes each
 * choice into the on-screen text views that later requests read. The next button chains addHome,
 * which creates the home and stores its id in homeId, into addAccount, which needs that id; if the
 * account is rejected, deleteHome removes that home again. Every request sends the stored token,
 * and on codes 9001, 9002 or 9004 opens LoginActivity in a cleared task unless it is already on
 * top.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lorsatix.pay.jiaofeitong.bean.AddHomeAcountBean;
import com.lorsatix.pay.jiaofeitong.bean.AddHomeBean;
import com.lorsatix.pay.jiaofeitong.bean.DeleteHomeBean;
import com.lorsatix.pay.jiaofeitong.bean.GetCompanyNameBean;
import com.lorsatix.pay.jiaofeitong.bean.GetHomeListBean;
import com.lorsatix.pay.jiaofeitong.view.CommonDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The activity is its own click listener for the next, back, city and home rows; the company-name
 * button gets its own listener only when a city offers more than one company.
 */
public class AddPaymentAcountActivity extends BaseActivity implements View.OnClickListener {
    private Dialog loadingDialog;
    private Button nextButton;
    private TextView cityText;
    /**
     * Last city read from preferences in onCreate, with an empty default; it feeds both the city
     * text view and the first company-name request.
     */
    private String city;
    private EditText accountNumberInput;
    private RadioButton backButton;
    private TextView titleText;
    private String cityName;
    /**
     * Kept so that addAccount can reuse it, with all its launch extras, to open
     * FirstpageLifeActivity after success.
     */
    private Intent launchIntent;
    /**
     * Launch mode from the cityKey extra; loadCompanyNames fetches company names at create time
     * only when it equals addLifeMode.
     */
    private String mode;
    /**
     * Captured from the input when next is clicked, so addAccount sends the number as it was at
     * that moment, not any later edit.
     */
    private String accountNumber;
    private LinearLayout homeNameLayout;
    /**
     * Home names from the server, in response order; they are passed to SelectHomeActivity as the
     * choices.
     */
    private List<String> homeNames;
    private String selectedHome;
    private TextView homeText;
    /**
     * List returned by SelectHomeActivity; selectedHomeIndex is computed against it, not against
     * homeNames.
     */
    private ArrayList<String> homeList;
    private String savedId;
    private TextView companyNameText;
    private List<String> cityCompanyNames;
    /**
     * Holds the list that belongs to the most recent city-change request; onActivityResult
     * compares list identity against it to drop stale responses.
     */
    private List<String> changedCityCompanyNames;
    private Gson gson4;
    /**
     * Sent as HomeType by addHome; it stays 0 until a home is picked, and it is -1 if the picked
     * name is not in the returned list.
     */
    private int selectedHomeIndex;
    private ImageView companyNameButton;
    private LinearLayout cityNameLayout;
    /**
     * Extra name used both for this activity's launch mode and for the mode that the city picker
     * returns.
     */
    public static String cityKey = "city";
    public static String addLifeMode = "add_life";
    public static String suozaiKey = "suozai";
    public static String homeKey = "home";
    public static String companyHomeKey = "companyhome";
    /**
     * Server id of the home created by addHome; addAccount sends it as HomeID and deleteHome uses
     * it to roll the home back.
     */
    private String homeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_payment_acount);
        MyApplication.getInstance().addActivity(this);
        loadingDialog = DialogUtils.createLoadingDialog(this, "加载中");
        city = prefsHelper.getString(PreferenceStore.KEY_LAST_CITY, "");
        gson4 = new Gson();
        titleText = findViewById(R.id.title);
        titleText.setText(R.string.add_payment);
        launchIntent = getIntent();
        mode = launchIntent.getStringExtra(cityKey);

        // These two views are looked up here, not in initViews, and the company-name callbacks
        // write to them.
        homeText = findViewById(R.id.home_tv);
        companyNameText = findViewById(R.id.company_name);
        companyNameButton = findViewById(R.id.company_name_btn);


        loadCompanyNames();

        initViews();
        initStatusBar2();
        setupActionBar();

        // Starts the home-name request after the views exist; homeNames is replaced with an empty
        // list first, so the home picker never gets null.
        loadHomeList();
    }

    private void initViews() {
        nextButton = findViewById(R.id.next_btn);
        nextButton.setOnClickListener(this);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(this);
        cityText = findViewById(R.id.city_tv);
        cityText.setText(city);
        cityNameLayout = findViewById(R.id.City_name_linear);
        cityNameLayout.setOnClickListener(this);
        homeNameLayout = findViewById(R.id.home_name_linear);
        homeNameLayout.setOnClickListener(this);
        accountNumberInput = findViewById(R.id.first_number_tv);
        // Enables next only while the account field holds text. Typing "1" enables it, and
        // deleting back to "" disables it again with the disabled background.
        accountNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().isEmpty()) {
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));
                } else {
                    nextButton.setEnabled(true);
                    nextButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_enable));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void setupActionBar() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            // 禁用默认返回箭头、标题
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            // 启用自定义视图
            actionBar.setDisplayShowCustomEnabled(true);

            LayoutInflater inflater = LayoutInflater.from(this);
            View customActionBar = inflater.inflate(R.layout.customer_action_bar, null);
            actionBar.setCustomView(customActionBar);
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // Next is disabled before the request so that a second tap cannot create a second
            // home; the failure and error handlers of the chain re-enable it.
            case R.id.next_btn:
                accountNumber = accountNumberInput.getText().toString();
                cityName = cityText.getText().toString();
                nextButton.setEnabled(false);
                addHome();
                break;
            case R.id.home_name_linear:
                intent = new Intent();
                intent.setClass(AddPaymentAcountActivity.this, SelectHomeActivity.class);
                // The cast holds because loadHomeList always assigns an ArrayList. Until the
                // home-list response arrives, the list is empty.
                intent.putStringArrayListExtra("getHomelist", (ArrayList<String>) homeNames);
                intent.putExtra(SelectHomeActivity.SELECT_HOME_KEY, SelectHomeActivity.FIRST_PAY_HOME_KEY);
                // The reply to 789 sets the home name and selectedHomeIndex.
                startActivityForResult(intent, 789);
                break;
            case R.id.City_name_linear:
                intent = new Intent();
                intent.setClass(AddPaymentAcountActivity.this, FirstTimeIndexCityActivity.class);
                intent.putExtra(FirstTimeIndexCityActivity.selectCityKey, FirstTimeIndexCityActivity.suozaiCityKey);
                // The reply to 222 carries the chosen city and may start a new company-name
                // request.
                startActivityForResult(intent, 222);
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the company names for the stored city and either fills in the single result or opens
     * the chooser when there are several.
     */
    public void loadCompanyNames() {
        savedId = prefsHelper.getString(PreferenceStore.KEY_SUOZAI_CITY, "");

        // Company names load only in add_life mode and only when a last city is stored. A launch
        // without the cityKey extra (the life page's add button) loads them once a city is picked.
        if (addLifeMode.equals(mode) && !city.isEmpty()) {
            // A fresh list is used for each call, so names from an earlier response are not mixed
            // in.
            cityCompanyNames = new ArrayList<>();
            OkGo.<String>post(ApiUrls.companyNameUrl).tag(this)
                    .headers("AppSource", "Android")
                    .headers("Ver", getVersionName())
                    .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                    .params("CityName", city)
                    .params("AccountType", 1)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            GetCompanyNameBean Bean = gson4.fromJson(s, GetCompanyNameBean.class);
                            int code = Bean.getCode();
                            String msg = Bean.getMsg();
                            if (code == 0) {
                                List<GetCompanyNameBean.DataBean.CompanyNameListBean> list = Bean.getData().getCompanyNameList();
                                // An empty list means the city is not supported. The dialog cannot
                                // be cancelled, and its button finishes the activity; the loops
                                // below then do nothing.
                                if (list.size() == 0) {
                                    showUnsupportedCityDialog();
                                }

                                for (int i = 0; i < list.size(); i++) {
                                    String companyName = list.get(i).getCompanyName();
                                    cityCompanyNames.add(companyName);
                                }
                                // With two or more names, the chooser opens at once and the first
                                // name is shown as a default until a reply with code 456 replaces
                                // it.
                                if (cityCompanyNames.size() > 1) {
                                    Intent intent = new Intent();
                                    intent.setClass(AddPaymentAcountActivity.this, SelectCompanyNameActivity.class);
                                    intent.putExtra(SelectCompanyNameActivity.COMPANY_NAME_KEY, SelectCompanyNameActivity.FIRST_PAY_NAME_KEY);
                                    intent.putStringArrayListExtra("addcitylist", (ArrayList<String>) cityCompanyNames);
                                    startActivityForResult(intent, 456);
                                    companyNameText.setText(cityCompanyNames.get(0));
                                    companyNameButton.setVisibility(View.VISIBLE);
                                    // The button lets the user reopen the same chooser later with
                                    // the same list.
                                    companyNameButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent();
                                            intent.putStringArrayListExtra("addcitylist", (ArrayList<String>) cityCompanyNames);
                                            intent.setClass(AddPaymentAcountActivity.this, SelectCompanyNameActivity.class);
                                            intent.putExtra(SelectCompanyNameActivity.COMPANY_NAME_KEY, SelectCompanyNameActivity.FIRST_PAY_NAME_KEY);
                                            startActivityForResult(intent, 456);
                                        }
                                    });
                                } else {
                                    // With exactly one name, the loop sets it as the text. With
                                    // none, the text keeps its layout value.
                                    for (int i = 0; i < cityCompanyNames.size(); i++) {
                                        String companyName2 = cityCompanyNames.get(i);//循环遍历获取list中的字符串
                                        companyNameText.setText(companyName2);
                                    }
                                }
                                DebugLog.info("TAGaddpay4", msg);
                            } else if (code == 9001 || code == 9002 || code == 9004) {
                                // Skipping when LoginActivity is already on top avoids stacking a
                                // second login screen when several requests fail auth together.
                                if (isActivityOnTop(appContext, LoginActivity.class.getSimpleName())) {
                                    return;
                                }
                                Toast.makeText(AddPaymentAcountActivity.this, msg, Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(AddPaymentAcountActivity.this, LoginActivity.class);
                                // NEW_TASK with CLEAR_TASK removes this activity and the rest of
                                // the task, so back does not return here.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            } else {
                                DebugLog.info("TAGaddpay+no", msg);
                            }
                            // Only reached on paths that did not return early for an on-top login
                            // screen.
                            DialogUtils.dismissDialog(loadingDialog);
                        }
                    });
        }
    }

    /**
     * Blocking notice for a city with no companies; confirming closes the activity instead of
     * leaving the form usable.
     */
    private void showUnsupportedCityDialog() {

        new CommonDialog.Builder(this)
                .setMessage("该城市暂不支持缴电费")
                .setCancelable(false)
                .setPositiveButton(
                        getString(R.string.confirm),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        })
                .setPositiveButtonBg(appContext.getDrawable(R.drawable.common_dialog_one_button_selector))
                .show();
    }

    /**
     * Replaces homeNames and fills it asynchronously with each row's MyHomeName on code 0; other
     * codes only show the server message.
     */
    public void loadHomeList() {
        homeNames = new ArrayList<>();
        OkGo.<String>post(ApiUrls.homeListUrl).tag(this)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        GetHomeListBean getHomeListBean = gson4.fromJson(s, GetHomeListBean.class);
                        int code = getHomeListBean.getCode();
                        if (code == 0) {
                            List<GetHomeListBean.RowsBean> list = getHomeListBean.getRows();
                            // Names are appended in server order, and that order is what
                            // SelectHomeActivity shows.
                            for (int i = 0; i < list.size(); i++) {
                                GetHomeListBean.RowsBean rowsBean = list.get(i);
                                String name = rowsBean.getMyHomeName();
                                DebugLog.info("TAGfirsthome+name", name);
                                homeNames.add(name);
                            }
                            DebugLog.info("TAGaddhomelist", s);
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            if (isActivityOnTop(appContext, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            //跳转到LoginActivity
                            Toast.makeText(getApplicationContext(), getHomeListBean.getMsg(), Toast.LENGTH_SHORT).show();
                            Intent i = new Intent(AddPaymentAcountActivity.this, LoginActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                        } else {
                            Toast.makeText(getApplicationContext(), getHomeListBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        // This runs right after the request is queued, not when the response arrives.
        DialogUtils.dismissDialog(loadingDialog);

    }

    /**
     * Applies results from the city (222), company (123, 456) and home (789) pickers; other result
     * codes leave the views unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This local shadows the cityName field, so the field set in onClick is untouched here;
        // for codes 123 and 456 it holds a company name.
        String cityName;
        switch (requestCode) {
            case 222:
                // The city picker replies with result code 3; the text view is updated before the
                // company lookup, so addHome and addAccount already see the new city.
                if (resultCode == 3) {
                    cityName = data.getStringExtra("cityName");
                    // This local shadows the field mode; it is the mode the picker returns, not
                    // the launch mode.
                    String mode = data.getStringExtra(cityKey);
                    cityText.setText(cityName);

                    if (mode.equals(suozaiKey) && !cityName.isEmpty()) {
                        // Each city pick gets its own list, published in changedCityCompanyNames,
                        // and the callback captures it as a token of which request is current.
                        final List<String> requestNames = new ArrayList<>();
                        changedCityCompanyNames = requestNames;
                        OkGo.<String>post(ApiUrls.companyNameUrl).tag(this)
                                .headers("AppSource", "Android")
                                .headers("Ver", getVersionName())
                                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                                .params("CityName", cityName)
                                .params("AccountType", 1)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        // Drops responses from superseded picks. If city A and
                                        // then city B are chosen quickly, the late reply for A
                                        // finds B's list in the field and returns without touching
                                        // the UI.
                                        if (requestNames != changedCityCompanyNames) {
                                            return;
                                        }
                                        GetCompanyNameBean Bean = gson4.fromJson(s, GetCompanyNameBean.class);
                                        int code = Bean.getCode();
                                        String msg = Bean.getMsg();
                                        if (code == 0) {
                                            GetCompanyNameBean.DataBean dataBean = Bean.getData();
                                            dataBean.getAccountCity();
                                            List<GetCompanyNameBean.DataBean.CompanyNameListBean> list = dataBean.getCompanyNameList();
                                            for (int i = 0; i < list.size(); i++) {
                                                String companyName = list.get(i).getCompanyName();
                                                changedCityCompanyNames.add(companyName);
                                                DebugLog.info("TAGaddpay2.0", companyName);
                                            }
                                            // Several companies open the chooser with NEW_HOME_KEY
                                            // under request 123; the first name is shown until the
                                            // user picks.
                                            if (changedCityCompanyNames.size() > 1) {
                                                Intent intent = new Intent();
                                                intent.putExtra(SelectCompanyNameActivity.COMPANY_NAME_KEY, SelectCompanyNameActivity.NEW_HOME_KEY);
                                                intent.setClass(AddPaymentAcountActivity.this, SelectCompanyNameActivity.class);
                                                intent.putStringArrayListExtra("addcitylist", (ArrayList<String>) changedCityCompanyNames);
                                                startActivityForResult(intent, 123);
                                                companyNameText.setText(changedCityCompanyNames.get(0));
                                                companyNameButton.setVisibility(View.VISIBLE);
                                                companyNameButton.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent intent = new Intent();
                                                        intent.putExtra(SelectCompanyNameActivity.COMPANY_NAME_KEY, SelectCompanyNameActivity.NEW_HOME_KEY);
                                                        intent.putStringArrayListExtra("addcitylist", (ArrayList<String>) changedCityCompanyNames);
                                                        intent.setClass(AddPaymentAcountActivity.this, SelectCompanyNameActivity.class);
                                                        startActivityForResult(intent, 123);
                                                    }
                                                });
                                            } else {
                                                // With one name, the text is set and the chooser
                                                // button is hidden. With none, the earlier company
                                                // name and button state remain, and no
                                                // unsupported-city dialog is shown here.
                                                for (int i = 0; i < changedCityCompanyNames.size(); i++) {
                                                    String companyName2 = changedCityCompanyNames.get(i);//循环遍历获取list中的字符串
                                                    companyNameText.setText(companyName2);
                                                    companyNameButton.setVisibility(View.GONE);
                                                }
                                            }
                                            DebugLog.info("TAGaddpay4.0", msg);
                                        } else if (code == 9001 || code == 9002 || code == 9004) {
                                            if (isActivityOnTop(appContext, LoginActivity.class.getSimpleName())) {
                                                return;
                                            }
                                            Toast.makeText(AddPaymentAcountActivity.this, msg, Toast.LENGTH_SHORT).show();
                                            Intent intent = new Intent(AddPaymentAcountActivity.this, LoginActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);
                                        } else {
                                            DebugLog.info("TAGaddpay+no", msg);
                                        }
                                        DialogUtils.dismissDialog(loadingDialog);
                                    }
                                });
                    }
                }
                break;
            case 123:
                // The NEW_HOME chooser may reply with code 2 or code 4, and both carry the name in
                // "companyName".
                if (resultCode == 2) {
                    cityName = data.getStringExtra("companyName");
                    companyNameText.setText(cityName);
                }
                if (resultCode == 4) {
                    cityName = data.getStringExtra("companyName");
                    companyNameText.setText(cityName);
                }

                break;
            case 456:
                // For the first-pay chooser, only code 2 updates the company name.
                if (resultCode == 2) {
                    cityName = data.getStringExtra("companyName");
                    companyNameText.setText(cityName);
                }
                break;
            case 789:
                // Code 1 from the home picker carries the chosen name and the full list it was
                // chosen from.
                if (resultCode == 1) {
                    selectedHome = data.getStringExtra("Home");
                    homeList = data.getStringArrayListExtra("HomeList");
                    homeText.setText(selectedHome);
                    DialogUtils.dismissDialog(loadingDialog);
                    // The index is the HomeType sent later. For HomeList ["A","B","C"] and Home
                    // "B", it is 1.
                    selectedHomeIndex = homeList.indexOf(selectedHome);
                    DebugLog.info("TAGadd", String.valueOf(selectedHomeIndex));
                }
                break;

            default:
                break;
        }
    }

    /**
     * First step of submission: it creates a home from the current home text, city text and
     * selectedHomeIndex, then hands off to addAccount on success.
     */
    public void addHome() {
        String myHomeName = homeText.getText().toString();
        String cityName = cityText.getText().toString();
        OkGo.<String>post(ApiUrls.addHomeUrl).tag(this)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("CityName", cityName)
                .params("MyHomeName", myHomeName)
                .params("HomeType", selectedHomeIndex)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        AddHomeBean homeBean = gson4.fromJson(s, AddHomeBean.class);
                        int code = homeBean.getCode();

                        // Code 0 stores the new home's id before calling addAccount, which reads
                        // homeId for its HomeID parameter.
                        if (code == 0) {

                            DebugLog.info("TAGadd", s);
                            AddHomeBean.DataBean dataBean = homeBean.getData();
                            homeId = dataBean.get_id();
                            addAccount();
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            if (isActivityOnTop(appContext, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            //跳转到LoginActivity
                            Toast.makeText(getApplicationContext(), homeBean.getMsg(), Toast.LENGTH_SHORT).show();
                            Intent i = new Intent(AddPaymentAcountActivity.this, LoginActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                        } else {
                            // A rejected request leaves no home behind, so only the next button
                            // needs re-enabling for a retry.
                            Toast.makeText(getApplicationContext(), homeBean.getMsg(), Toast.LENGTH_SHORT).show();
                            nextButton.setEnabled(true);
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        nextButton.setEnabled(true);
                    }
                });

    }

    /**
     * Second step: it attaches the account number to the home from addHome, using the company and
     * city currently shown.
     */
    public void addAccount() {
        String companyName = companyNameText.getText().toString();
        String cityName = cityText.getText().toString();

        // AccountType 1 matches the type used in the company-name lookups; AccountNum is the value
        // captured at the click.
        OkGo.<String>post(ApiUrls.addHomePayAccountUrl).tag(this)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token",prefsHelper.getString(PreferenceStore.KEY_TOKEN,""))
                .params("AccountNum", accountNumber)
                .params("HomeID", homeId)
                .params("AccountType", 1)
                .params("CompanyName", companyName)
                .params("AccountCity", cityName)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        AddHomeAcountBean bean = gson4.fromJson(s, AddHomeAcountBean.class);
                        int code = bean.getCode();
                        if (code == 0) {

                            // The original launch intent is retargeted, so FirstpageLifeActivity
                            // receives the same extras this activity was started with.
                            launchIntent.setClass(AddPaymentAcountActivity.this, FirstpageLifeActivity.class);
                            startActivity(launchIntent);
                            finish();

                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            if (isActivityOnTop(appContext, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            //跳转到LoginActivity
                            Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                            Intent i = new Intent(AddPaymentAcountActivity.this, LoginActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                        } else {
                            // On rejection, the home created moments earlier is deleted so the
                            // failed submission does not leave an empty home, and next is
                            // re-enabled for a retry.
                            Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                            nextButton.setEnabled(true);
                            deleteHome(homeId);
                        }

                    }
                });

    }

    /**
     * Removes a home by its server id; it is called only to undo addHome after addAccount fails,
     * and it reports errors only by toast.
     */
    public void deleteHome(String id) {
        OkGo.<String>post(ApiUrls.deleteHomeUrl).tag(this)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("HomeID", id)  //房屋id
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DeleteHomeBean homeBean = gson4.fromJson(s, DeleteHomeBean.class);
                        int code = homeBean.getCode();

                        // Success needs no further action, because the home was never shown in
                        // this activity.
                        if (code == 0) {

                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            if (isActivityOnTop(appContext, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            //跳转到LoginActivity
                            Toast.makeText(getApplicationContext(), homeBean.getMsg(), Toast.LENGTH_SHORT).show();
                            Intent i = new Intent(AddPaymentAcountActivity.this, LoginActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                        } else {
                            Toast.makeText(getApplicationContext(), homeBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

}
