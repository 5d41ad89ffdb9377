/*
 * Collects a new home entry (a home chosen from a picker screen, a city and a free-text address)
 * and posts it to the server. onCreate reads the home list from the launching intent and wires the
 * views, and two text watchers keep the save button enabled only while both the home and the
 * address hold text. The launching intent is reused to open the home, city and company pickers,
 * and onActivityResult writes their answers back into the views or preferences. A city change also
 * fetches that city's company names, and the save button posts the form and returns to the main
 * page on success.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.lorsatix.pay.jiaofeitong.bean.AddHomeBean;
import com.lorsatix.pay.jiaofeitong.bean.GetCompanyNameBean;
import com.lorsatix.pay.jiaofeitong.help.MaxLengthWatcher;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 添加家庭信息
 */
public class AddHomeActivity extends BaseActivity implements View.OnClickListener {
    private Button saveButton;

    /**
     * Position of the chosen home within the list the home picker returns, sent as HomeType; it
     * stays 0 until a home is picked.
     */
    private int selectedHomeIndex;

    private TextView titleView;

    private RadioButton backButton;

    private EditText addressEdit;

    private TextView cityResult;

    private LinearLayout homeSelectLayout;

    private LinearLayout cityLayout;

    private TextView homeResult;

    /**
     * The launching intent, kept and reused for every picker launch; extras put on it earlier stay
     * on it for later launches, and its target class is reset before each start.
     */
    private Intent intent;

    /**
     * Reference to the newest company-name list; each callback compares its own list against this
     * reference to tell whether it still answers the latest request.
     */
    private List<String> companyNames;

    /**
     * Home names passed in by the caller under "getHomelist" and handed on to the home picker
     * unchanged; null when the caller sent no such extra.
     */
    private ArrayList<String> homeList;

    /**
     * Created in onCreate and dismissed both at the end of initViews and after a company-name
     * reply.
     */
    private Dialog loadingDialog;

    /**
     * One Gson instance shared by the company-name and add-home callbacks to parse their JSON
     * replies.
     */
    private Gson gson3;

    /**
     * Watches the address field; the home view carries a twin watcher set up in initViews, so a
     * change to either field rechecks both.
     */
    private TextWatcher addressWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The button is enabled, with the matching background, only when both the address
            // and the home are filled.
            // Example: a picked home plus an address cleared to empty leaves the button disabled.
            if (addressEdit.getText().toString().isEmpty() || homeResult.getText().toString().isEmpty()) {
                saveButton.setEnabled(false);
                saveButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));
            } else {
                saveButton.setEnabled(true);
                saveButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_enable));
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Reads the incoming home list and builds the Gson parser before wiring the views, so both are
     * ready once any click or result arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_home);
        MyApplication.getInstance().addActivity(this);

        loadingDialog = DialogUtils.createLoadingDialog(this, "加载中");

        intent = getIntent();
        homeList = intent.getStringArrayListExtra("getHomelist");

        gson3 = new Gson();

        initStatusBar2();
        initViews();
    }

    public void initViews() {


        backButton = (RadioButton) findViewById(R.id.back);
        backButton.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(R.string.new_family);

        addressEdit = (EditText) findViewById(R.id.address_edit);
        // Both watchers are attached to the same field and run on every edit in the order they
        // were added; the first one receives the limit 15 and the field itself.
        addressEdit.addTextChangedListener(new MaxLengthWatcher(15, addressEdit));
        addressEdit.addTextChangedListener(addressWatcher);

        homeSelectLayout = (LinearLayout) findViewById(R.id.go_home_select);
        homeSelectLayout.setOnClickListener(this);

        saveButton = (Button) findViewById(R.id.save_home_info);
        saveButton.setOnClickListener(this);

        cityLayout = (LinearLayout) findViewById(R.id.add_home_city);
        cityLayout.setOnClickListener(this);

        cityResult = (TextView) findViewById(R.id.city_result);
        homeResult = (TextView) findViewById(R.id.home_result);

        DialogUtils.dismissDialog(loadingDialog);
        // Starts the city from the stored location city, or empty when none is stored; the city
        // picker can replace it later.
        String cityName = prefsHelper.getString(PreferenceStore.KEY_LOCATION_CITY, "");
        cityResult.setText(cityName);

        // Fires when onActivityResult sets the chosen home, so picking a home after typing an
        // address enables the button without another keystroke. Example: an address is typed, then
        // the home is set to a picked name, giving two non-empty texts and an enabled button.
        homeResult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().isEmpty() || addressEdit.getText().toString().isEmpty()) {
                    saveButton.setEnabled(false);
                    saveButton.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.button_disable));
                } else {
                    saveButton.setEnabled(true);
                    saveButton.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.button_enable));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Dispatches the four clickable views; the picker launches use request code 102 for homes and
     * 101 for the city, which onActivityResult matches.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.go_home_select:
                intent.putStringArrayListExtra("getHomelist", homeList);
                intent.setClass(this, SelectHomeActivity.class);
                // Tells the home picker it was opened from this screen; the city launch below does
                // the same with its own key.
                intent.putExtra(SelectHomeActivity.SELECT_HOME_KEY, SelectHomeActivity.ADD_HOME_HOME_KEY);
                startActivityForResult(intent, 102);
                break;

            case R.id.add_home_city:
                intent.setClass(this, FirstTimeIndexCityActivity.class);
                intent.putExtra(FirstTimeIndexCityActivity.selectCityKey, FirstTimeIndexCityActivity.addhomeCityKey);
                startActivityForResult(intent, 101);
                break;

            case R.id.save_home_info:
                // Disabled before the request so a second tap cannot send the same home twice.
                // It is re-enabled when the request fails or the server returns an error code.
                saveButton.setEnabled(false);
                saveButton.setClickable(false);
                submitHomeInfo();
                break;

            case R.id.back:
                // Opens the main page as a new activity; this screen is not finished here.
                Intent backintent = new Intent(this, FirstpageLifeActivity.class);
                startActivity(backintent);
                break;

        }

    }

    /**
     * Request 101 is the city picker: result 7 brings a new city and triggers the company lookup,
     * while result 8 brings a company name that goes straight into preferences. Request 102 with
     * result 9 brings the chosen home and the list it was picked from.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 101:
                if (resultCode == 7) {
                    final String cityname = data.getStringExtra("cityName");
                    cityResult.setText(cityname);

                    //城市发生改变时，根据城市名拿公司列表
                final List<String> requestNames = new ArrayList<String>();
                // The new list becomes the newest before the request is sent, so any reply still
                // pending for an earlier city no longer matches.
                companyNames = requestNames;

                // Runs only when the city screen returns result 7. The list is recreated before
                // each request, and the callback ignores a reply whose list has since been
                // replaced by a later request.
                OkGo.<String>post(ApiUrls.companyNameUrl)
                        .tag(this)
                        .headers("AppSource", "Android")
                        .headers("Ver", getVersionName())
                        .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                        .params("CityName", cityname)
                        .params("AccountType", 1)
                        .execute(new StringCallback() {

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                GetCompanyNameBean accountBean = gson3.fromJson(s, GetCompanyNameBean.class);
                                int code = accountBean.getCode();

                                switch (code) {
                                    case 0:
                                        // A reply for an older city finds its list no longer the
                                        // stored one and is dropped; the dialog is still dismissed
                                        // at the end of onSuccess.
                                        if (requestNames != companyNames) {
                                            break;
                                        }
                                        // Names are appended in the order the server lists them.
                                        List<GetCompanyNameBean.DataBean.CompanyNameListBean> companyNameList = accountBean.getData().getCompanyNameList();
                                        for (int i = 0; i < companyNameList.size(); i++) {
                                            String companyName = companyNameList.get(i).getCompanyName();

                                            companyNames.add(companyName);
                                            DebugLog.info("TAGaddpay2.0", companyName);
                                        }
                                        //当项目的城市与公司名不全为一对一 的情况下，跳转激活公司名的页面，使其选中一个公司然后取值
                                        if (companyNames.size()>1) {
                                            intent.setClass(AddHomeActivity.this, SelectCompanyNameActivity.class);
                                            intent.putExtra(SelectCompanyNameActivity.COMPANY_NAME_KEY, SelectCompanyNameActivity.ADD_HOME_NAME_KEY);
                                            intent.putStringArrayListExtra("addcitylist", (ArrayList<String>) companyNames );
                                            startActivityForResult(intent, 123);
                                                                                     }
                                        //只拿到一个的情况下，
                                        else {
                                            // This branch only sees zero or one name, so the loop
                                            // writes the preference at most once.
                                            for (int j = 0; j < companyNames.size(); j++) {
                                                String addHomecompanyname = companyNames.get(j);
                                                prefsHelper.putString(PreferenceStore.KEY_ADD_HOME_COMPANY_NAME, addHomecompanyname);
                                            }
                                        }
                                        DebugLog.info("TAGaddpay4.0", accountBean.getMsg());
                                        break;

                                    //这些错误码需要重新登录
                                    case 9001:
                                    case 9002:
                                    case 9004:
                                        if (isActivityOnTop(appContext, LoginActivity.class.getSimpleName())) {
                                            return;
                                        }
                                        String codeErrortoast = accountBean.getMsg();

                                        Toast.makeText(AddHomeActivity.this, codeErrortoast, Toast.LENGTH_LONG).show();
                                        // This local intent shadows the shared field, so the login
                                        // launch does not alter the intent reused for the pickers.
                                        Intent intent = new Intent(AddHomeActivity.this, LoginActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        break;

                                    default:
                                        DebugLog.info("TAGaddpay+no", accountBean.getMsg());
                                        break;
                                }

                                // Reached on success, after the login redirect and for other
                                // codes; not after the early return above or on a network error,
                                // since this callback overrides no onError.
                                DialogUtils.dismissDialog(loadingDialog);

                            }
                        });

                    }

                if (resultCode == 8) {
                    String addHomeCompanyName = data.getStringExtra("companyName");
                    prefsHelper.putString(PreferenceStore.KEY_ADD_HOME_COMPANY_NAME,addHomeCompanyName);
                }

                break;

            case 102:
                if (resultCode == 9) {

                    String home = data.getStringExtra("Home");
                    ArrayList<String> homeList = data.getStringArrayListExtra("HomeList");
                    // indexOf gives the position of the home in the returned list, or -1 if it is
                    // absent. Example: a list of three names with the second chosen gives 1.
                    selectedHomeIndex = homeList.indexOf(home);

                    // Setting this text fires the home watcher, which rechecks the save button.
                    homeResult.setText(home);
                    break;
                }

        }

    }


    /**
     * Sends the current text of the home, city and address views plus selectedHomeIndex as form
     * parameters, with the same headers as the company lookup, including the stored token or an
     * empty string.
     */
    public void submitHomeInfo() {

        String home = homeResult.getText().toString();
        String city = cityResult.getText().toString();
        String address = addressEdit.getText().toString();

        OkGo.<String>post(ApiUrls.addHomeUrl)
                .tag(this)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("MyHomeName", home)
                .params("CityName", city)
                .params("Address", address)
                .params("HomeType", selectedHomeIndex)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        AddHomeBean jsonBen = gson3.fromJson(s, AddHomeBean.class);
                        Integer code = jsonBen.getCode();

                        // Only success navigates away; the button then stays disabled, since the
                        // main page is opened on top of this screen.
                        switch (code) {
                            case 0:
                                DebugLog.info("TAGadd", s);
                                Intent intent = new Intent(AddHomeActivity.this, FirstpageLifeActivity.class);
                                startActivity(intent);
                                break;
                            //这些错误码需要重新登录
                            case 9001:
                            case 9002:
                            case 9004:
                                // The re-login codes also leave the save button disabled, as the
                                // login screen takes over the task.
                                if (!isActivityOnTop(appContext, LoginActivity.class.getSimpleName())) {
                                    Toast.makeText(getApplicationContext(), jsonBen.getMsg(), Toast.LENGTH_SHORT).show();
                                    Intent intent1 = new Intent(AddHomeActivity.this, LoginActivity.class);
                                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent1);

                                }
                                break;
                            // Any other code shows the server message and enables the save button
                            // again.
                            default:
                                DebugLog.info("TAGaddno", s);
                                String toast = jsonBen.getMsg();
                                Toast.makeText(getApplicationContext(), toast, Toast.LENGTH_SHORT).show();
                                saveButton.setEnabled(true);
                                saveButton.setClickable(true);
                                break;

                        }


                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A failed request enables the button again so the same form can be sent
                        // once more.
                        super.onError(call, response, e);
                        saveButton.setEnabled(true);
                        saveButton.setClickable(true);
                    }
                });

    }


}
