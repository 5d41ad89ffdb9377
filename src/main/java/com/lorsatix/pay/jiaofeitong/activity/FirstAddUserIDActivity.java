/*
 * Lets the user add a bill-payment account number to a home. The screen shows the home name, city
 * and company that the launching intent passed in, fetches the companies for that city, and posts
 * the typed number together with the company and city currently on screen. The city button and the
 * company row open picker screens through one shared intent and request code 55. onActivityResult
 * tells the two pickers apart by result code, 11 for a city and 32 for a company. Choosing a new
 * city reloads the company list into a fresh list object, so late replies for an earlier city can
 * be recognised and ignored.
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
import com.lorsatix.pay.jiaofeitong.bean.GetCompanyNameBean;
import com.lorsatix.pay.jiaofeitong.view.CommonDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 首页-添缴费户号
 */
public class FirstAddUserIDActivity extends BaseActivity implements View.OnClickListener {
    /**
     * One Gson instance parses the replies of all three requests: the first company lookup, the
     * lookup after a city change, and the add-account post.
     */
    private Gson gson12;
    /**
     * accountNumber, companyName and accountCity are set only in submitAddAccount, from what the
     * screen shows at that moment.
     */
    private String accountNumber;
    private String companyName;
    private String accountCity;
    /**
     * Company names for the current city. The lookup callbacks fill it, and it is handed to the
     * company picker. Each city change assigns a new list, and that callback compares object
     * identity against it to drop stale replies. The picker launches cast it to ArrayList, which
     * holds because every assignment shown creates an ArrayList.
     */
    private List<String> companyNames;
    private RadioButton backButton;
    private TextView barTitle;
    private TextView companyNameView;
    private Button cityButton;
    private LinearLayout actionBarLayout;
    private Button completeButton;
    private LinearLayout companyLayout;
    private EditText accountNumberEdit;
    private TextView homeNameView;
    private ImageView selectFirmImage;
    /**
     * cityName, accountCompany, homeName and homeId come from the launch intent extras. cityName
     * drives the first company lookup, and homeId is sent as HomeID on submit.
     */
    private String cityName;
    private String accountCompany;
    private String homeName;
    private Dialog loadingDialog;
    /**
     * The launch intent itself, reused for every picker launch by changing its class and adding
     * extras. The extras it arrived with, and those put for earlier launches, therefore travel
     * along with later ones.
     */
    private Intent intent;
    private String homeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The extras must be read before initViews writes them into the views,
        // and loadCompanyNames must run after initViews because its callback updates
        // companyNameView and selectFirmImage.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_add_userid);
        MyApplication.getInstance().addActivity(this); // 加入到activity管理
        loadingDialog = DialogUtils.createLoadingDialog(this, "加载中");
        gson12 = new Gson();
        intent = getIntent();
        homeName = intent.getStringExtra("myHomeNameData");
        cityName = intent.getStringExtra("cityName");
        accountCompany = intent.getStringExtra("acountCompany");
        homeId = intent.getStringExtra("id");
        initViews();
        initStatusBar2();
        loadCompanyNames();
        // The lookup is asynchronous, so this dismiss runs before the reply arrives; the success
        // callback dismisses the dialog again at its end.
        DialogUtils.dismissLoadingDialog(loadingDialog);
    }

    /**
     * Binds the views and fills them from the intent values: the city button shows cityName, the
     * company row shows the passed company and the header shows the home name. Back, city, company
     * row, arrow and complete clicks all go to onClick.
     */
    private void initViews() {
        actionBarLayout = (LinearLayout) findViewById(R.id.add_userid_actionbar);
        actionBarLayout.setBackgroundColor(getResources().getColor(R.color.white));

        backButton = (RadioButton) findViewById(R.id.back_button);
        backButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.back_red), null, null, null);
        backButton.setTextColor(getResources().getColor(R.color.text_checked));
        backButton.setText(R.string.back);
        backButton.setOnClickListener(this);


        barTitle = (TextView) findViewById(R.id.bar_title);
        barTitle.setText(R.string.select_user_id);
        barTitle.setTextColor(getResources().getColor(R.color.black));


        cityButton = (Button) findViewById(R.id.action_button);
        cityButton.setText(cityName);
        cityButton.setTextColor(getResources().getColor(R.color.text_checked));
        cityButton.setOnClickListener(this);

        completeButton = (Button) findViewById(R.id.add_user_complete);
        completeButton.setOnClickListener(this);


        selectFirmImage = (ImageView) findViewById(R.id.add_select_firm);
        selectFirmImage.setOnClickListener(this);

        companyLayout = (LinearLayout) findViewById(R.id.company_linear);
        companyLayout.setOnClickListener(this);
        accountNumberEdit = (EditText) findViewById(R.id.number_tv);

        homeNameView = (TextView) findViewById(R.id.add_tv);
        homeNameView.setText(homeName);
        companyNameView = (TextView) findViewById(R.id.company_name);
        companyNameView.setText(accountCompany);

        // The complete button follows the account number field. At least one character enables it
        // with the enabled background, and an empty field disables it with the disabled
        // background. Only text changes update it.
        accountNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().isEmpty()) {
                    completeButton.setEnabled(false);
                    completeButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));
                } else {
                    completeButton.setEnabled(true);
                    completeButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_enable));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // All clicks wired in initViews arrive here, except arrow clicks once a lookup with
        // several companies has replaced the arrow's listener.
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.action_button:
                // Reusing the launch intent means the city picker also receives this screen's
                // extras. Both pickers share request code 55, and their result codes tell them
                // apart on return.
                intent.setClass(this, FirstTimeIndexCityActivity.class);
                intent.putExtra(FirstTimeIndexCityActivity.selectCityKey, FirstTimeIndexCityActivity.huhaoCityKey);
                startActivityForResult(intent, 55);
                break;
            case R.id.company_linear:
            case R.id.add_select_firm:
                // The row and the arrow open the company picker only while the arrow is visible.
                // The lookups show the arrow for two or more companies and hide it for exactly
                // one, so with one company a tap does nothing.
                if (selectFirmImage.getVisibility() == View.VISIBLE) {
                    intent.putStringArrayListExtra("addcitylist", (ArrayList<String>) companyNames);
                    intent.putExtra(SelectCompanyNameActivity.COMPANY_NAME_KEY, SelectCompanyNameActivity.HUHAO_NAME_KEY);
                    intent.setClass(this, SelectCompanyNameActivity.class);
                    startActivityForResult(intent, 55);
                }
                break;
            case R.id.add_user_complete:
                submitAddAccount();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The dialog is shown for every returned result; only the request-code-55 branch below
        // dismisses it.
        DialogUtils.showLoadingDialog(loadingDialog);
        switch (requestCode) {
            case 55:
                // Result 11 comes back from the city picker, with the chosen city in the cityName
                // extra. This local shadows the field, so the field keeps the launch city while
                // the button shows the new one, and submit reads the button.
                if (resultCode == 11) {
                    String cityName = data.getStringExtra("cityName");
                    cityButton.setText(cityName);
                    // The callback captures this new list, and the field now points at it. If the
                    // user picks another city before this reply arrives, the field moves to a
                    // newer list and the identity check below fails. For example, after picking
                    // city A and then city B, A's reply is not used even if it arrives last.
                    final List<String> requestNames = new ArrayList<>();
                    companyNames = requestNames;
                    PostRequest request2 = OkGo.<String>post(ApiUrls.companyNameUrl)//
                            .tag(this)//
                            .headers("AppSource", "Android")//
                            .headers("Ver", getVersionName())//
                            .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))//
                            .params("CityName", cityName)
                            .params("AccountType", 1);
                    request2.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            GetCompanyNameBean getCompanyNameBean = gson12.fromJson(s, GetCompanyNameBean.class);
                            int code1 = getCompanyNameBean.getCode();
                            switch (code1) {
                                case 0:
                                    // A reply for an earlier city choice is dropped.
                                    if (requestNames != companyNames) {
                                        break;
                                    }
                                    GetCompanyNameBean.DataBean jdata = getCompanyNameBean.getData();
                                    jdata.getAccountCity();
                                    List<GetCompanyNameBean.DataBean.CompanyNameListBean> companyNameList = jdata.getCompanyNameList();
                                    for (int i = 0; i < companyNameList.size(); i++) {
                                        String companyName = companyNameList.get(i).getCompanyName();
                                        companyNames.add(companyName);
                                        DebugLog.info("TAGaddpay2.0", companyName);
                                    }
                                    // Two or more names open the company picker straight away and
                                    // show the first name as the default. The arrow is made
                                    // visible and gets its own listener, which opens the picker
                                    // without the visibility check in onClick.
                                    if (companyNames.size() > 1) {
                                        intent.putExtra(SelectCompanyNameActivity.COMPANY_NAME_KEY, SelectCompanyNameActivity.HUHAO_NAME_KEY);
                                        intent.setClass(FirstAddUserIDActivity.this, SelectCompanyNameActivity.class);
                                        intent.putStringArrayListExtra("addcitylist", (ArrayList<String>) companyNames);
                                        startActivityForResult(intent, 55);
                                        companyNameView.setText(companyNames.get(0));
                                        selectFirmImage.setVisibility(View.VISIBLE);
                                        selectFirmImage.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                intent.putStringArrayListExtra("addcitylist", (ArrayList<String>) companyNames);
                                                intent.putExtra(SelectCompanyNameActivity.COMPANY_NAME_KEY, SelectCompanyNameActivity.HUHAO_NAME_KEY);
                                                intent.setClass(FirstAddUserIDActivity.this, SelectCompanyNameActivity.class);
                                                startActivityForResult(intent, 55);
                                            }
                                        });
                                    } else {
                                        // With exactly one company it is shown and the arrow is
                                        // hidden. With none, the company name is cleared and the
                                        // arrow is hidden.
                                        companyNameView.setText("");
                                        selectFirmImage.setVisibility(View.GONE);
                                        // The list holds zero or one name here, so this loop runs
                                        // at most once.
                                        for (int i = 0; i < companyNames.size(); i++) {
                                            String s1 = companyNames.get(i);
                                            companyNameView.setText(s1);
                                            selectFirmImage.setVisibility(View.GONE);
                                        }
                                    }
                                    String msg1 = getCompanyNameBean.getMsg();
                                    DebugLog.info("TAGaddpay4.0", msg1);
                                    break;
                                case 9001:
                                case 9002:
                                case 9004:
                                    // Codes 9001, 9002 and 9004 show the server message and open
                                    // the login screen with a cleared task. If the login screen is
                                    // already on top, the reply is ignored.
                                    if (isActivityOnTop(appContext, LoginActivity.class.getSimpleName())) {
                                        return;
                                    } else {
                                        String msg3 = getCompanyNameBean.getMsg();
                                        Toast.makeText(getApplicationContext(), msg3, Toast.LENGTH_SHORT).show();
                                        Intent intent3 = new Intent(FirstAddUserIDActivity.this, LoginActivity.class);
                                        intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent3);
                                    }

                                    break;
                                // Any other code only shows and logs the server message.
                                // companyNames stays the empty list made above, and the shown
                                // company is unchanged.
                                default:
                                    String msg2 = getCompanyNameBean.getMsg();
                                    DebugLog.info("TAGaddpay+no", msg2);
                                    Toast.makeText(getApplicationContext(), msg2, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                // Result 32 comes from the company picker with the chosen name. That name replaces
                // the shown one and so becomes what submit sends.
                if (resultCode == 32) {
                    String companyName = data.getStringExtra("companyName");
                    companyNameView.setText(companyName);
                }
                // Runs as soon as the lookup is started, not when its reply arrives.
                DialogUtils.dismissLoadingDialog(loadingDialog);
                break;

        }
    }


    /**
     * Posts the number as typed, the company name as displayed and the city as shown on the city
     * button, along with HomeID from the launch intent and AccountType 1. Whatever the pickers
     * last put on screen is what gets saved. The loading dialog is shown first, and the callback
     * dismisses it.
     */
    public void submitAddAccount() {
        DialogUtils.showLoadingDialog(loadingDialog);
        accountNumber = accountNumberEdit.getText().toString();
        companyName = companyNameView.getText().toString();
        accountCity = cityButton.getText().toString();
        PostRequest request = OkGo.<String>post(ApiUrls.addHomePayAccountUrl)//
                .tag(this)//
                .headers("AppSource", "Android")//
                .headers("Ver", getVersionName())//
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))//
                .params("HomeID", homeId)
                .params("AccountType", 1)
                .params("AccountNum", accountNumber)
                .params("CompanyName", companyName)
                .params("AccountCity", accountCity);
        request.execute(new StringCallback() {
            // Holds the server message of the reply. It is toasted for every non-zero code, except
            // when the login screen is already on top.
            private String mMessage;

            @Override
            public void onSuccess(String s, Call call, Response response) {
                AddHomeAcountBean addHomeAcountBean = gson12.fromJson(s, AddHomeAcountBean.class);
                mMessage = addHomeAcountBean.getMsg();
                int code = addHomeAcountBean.getCode();
                switch (code) {
                    // Code 0 opens FirstpageLifeActivity without finishing this screen.
                    case 0:
                        startActivity(new Intent(FirstAddUserIDActivity.this, FirstpageLifeActivity.class));
                        break;
                    case 9001:
                    case 9002:
                    case 9004:
                        if (isActivityOnTop(appContext, LoginActivity.class.getSimpleName())) {
                            return;
                        } else {
                            Toast.makeText(getApplicationContext(), mMessage, Toast.LENGTH_SHORT).show();
                            Intent loginIntent = new Intent(FirstAddUserIDActivity.this, LoginActivity.class);
                            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(loginIntent);
                        }
                        break;
                    default:
                        Toast.makeText(getApplicationContext(), mMessage, Toast.LENGTH_SHORT).show();
                        break;
                }
                // Reached for codes 0 and default, and for the login codes when the login screen
                // was not yet on top; the return above skips it.
                DialogUtils.dismissLoadingDialog(loadingDialog);
            }

            // Network or HTTP failures end here: the dialog is dismissed and a generic retry
            // message is toasted.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DialogUtils.dismissLoadingDialog(loadingDialog);
                Toast.makeText(getApplicationContext(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the companies for the launch city into a new list. Its reply handling matches the
     * city-change lookup in onActivityResult with two differences. An empty result brings up the
     * unsupported-city dialog. With no companies, the company name from the intent stays in place,
     * because the loop below does not run and nothing clears it.
     */
    public void loadCompanyNames() {
        companyNames = new ArrayList<>();
        PostRequest request2 = OkGo.<String>post(ApiUrls.companyNameUrl)//
                .tag(this)//
                .headers("AppSource", "Android")//
                .headers("Ver", getVersionName())//
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))//
                .params("CityName", cityName)
                .params("AccountType", 1);
        request2.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                GetCompanyNameBean getCompanyNameBean = gson12.fromJson(s, GetCompanyNameBean.class);
                int code1 = getCompanyNameBean.getCode();
                switch (code1) {
                    case 0:
                        GetCompanyNameBean.DataBean jdata = getCompanyNameBean.getData();
                        jdata.getAccountCity();
                        List<GetCompanyNameBean.DataBean.CompanyNameListBean> companyNameList = jdata.getCompanyNameList();
                        // An empty company list means the city is not supported. The dialog cannot
                        // be cancelled, and its only button closes this screen. The code below
                        // still runs but finds nothing to add.
                        if (companyNameList.size() == 0) {
                            showCityUnsupportedDialog();
                        }
                        for (int i = 0; i < companyNameList.size(); i++) {
                            String companyName = companyNameList.get(i).getCompanyName();
                            companyNames.add(companyName);
                            DebugLog.info("TAGaddpay2.0", companyName);
                        }
                        // As after a city change, two or more names open the picker at once and
                        // preselect the first. For example, with three names the row shows the
                        // first one and the arrow becomes visible with its own listener.
                        if (companyNames.size() > 1) {
                            intent.putExtra(SelectCompanyNameActivity.COMPANY_NAME_KEY, SelectCompanyNameActivity.HUHAO_NAME_KEY);
                            intent.setClass(FirstAddUserIDActivity.this, SelectCompanyNameActivity.class);
                            intent.putStringArrayListExtra("addcitylist", (ArrayList<String>) companyNames);
                            startActivityForResult(intent, 55);
                            companyNameView.setText(companyNames.get(0));
                            selectFirmImage.setVisibility(View.VISIBLE);
                            selectFirmImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    intent.putStringArrayListExtra("addcitylist", (ArrayList<String>) companyNames);
                                    intent.putExtra(SelectCompanyNameActivity.COMPANY_NAME_KEY, SelectCompanyNameActivity.HUHAO_NAME_KEY);
                                    intent.setClass(FirstAddUserIDActivity.this, SelectCompanyNameActivity.class);
                                    startActivityForResult(intent, 55);
                                }
                            });
                        } else {
                            // With exactly one name, it is shown and the arrow is hidden. With
                            // none, the text and the arrow keep their current state.
                            for (int i = 0; i < companyNames.size(); i++) {
                                String s1 = companyNames.get(i);
                                companyNameView.setText(s1);
                                selectFirmImage.setVisibility(View.GONE);
                            }
                        }
                        String msg1 = getCompanyNameBean.getMsg();
                        DebugLog.info("TAGaddpay4.0", msg1);
                        break;
                    case 9001:
                    case 9002:
                    case 9004:
                        if (isActivityOnTop(appContext, LoginActivity.class.getSimpleName())) {
                            return;
                        } else {
                            String msg3 = getCompanyNameBean.getMsg();
                            Toast.makeText(getApplicationContext(), msg3, Toast.LENGTH_SHORT).show();
                            Intent intent3 = new Intent(FirstAddUserIDActivity.this, LoginActivity.class);
                            intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent3);
                        }
                        break;
                    default:
                        String msg2 = getCompanyNameBean.getMsg();
                        DebugLog.info("TAGaddpay+no", msg2);
                        Toast.makeText(getApplicationContext(), msg2, Toast.LENGTH_SHORT).show();
                }
                // Also reached after the default branch, and after the login codes when the login
                // screen was not yet on top; the return above skips it.
                DialogUtils.dismissLoadingDialog(loadingDialog);
            }
        });
    }

    /**
     * Builds a dialog that back cannot dismiss, with a single confirm button that finishes the
     * activity, so the user leaves a screen that has no company to choose.
     */
    private void showCityUnsupportedDialog() {
        new CommonDialog.Builder(this)
                .setMessage("该城市暂不支持缴电费")
                .setCancelable(false)
                .setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setPositiveButtonBg(appContext.getDrawable(R.drawable.common_dialog_one_button_selector))
                .show();
    }
}
