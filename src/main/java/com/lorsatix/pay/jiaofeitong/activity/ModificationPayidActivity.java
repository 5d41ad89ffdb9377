/*
 * Screen where the user changes the pay account number and its company for one home, then posts
 * the change to the server. onCreate reads the home, city and account from the launching intent,
 * fills the form and asks the server for the city's company names. onActivityResult handles two
 * child screens that share request code 22: a city picker answering with result 23 and a company
 * picker answering with 24. The launching intent is kept and reused for every child launch and for
 * the final result, so extras pile up on it. companyNames is shared by the initial load, the city
 * reload and the company picker.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.EditHomePayaccountBean;
import com.lorsatix.pay.jiaofeitong.bean.GetCompanyNameBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 修改缴费编号页面
 */

public class ModificationPayidActivity extends BaseActivity {
    /**
     * The launching intent is retargeted with setClass for each child screen and returned as the
     * result on save; extras put on it earlier stay on it.
     */
    private Intent intent;
    private String userNumber;
    /**
     * Company names for the selected city. Each reload stores a fresh list here, and a city reload
     * compares its own list with this field to tell whether its reply is still the current one.
     */
    private List<String> companyNames;
    private Gson gson24;
    private Dialog loadingDialog;
    private String cityName, homeName, homeId, accountNum, accountCompany;

    @BindView(R.id.back_button)
    RadioButton backButton;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.action_button)
    Button actionButton;
    @BindView(R.id.modification_firm_name)
    TextView modificationFirmName;
    @BindView(R.id.modification_firm)
    ImageView modificationFirm;
    @BindView(R.id.modification_user_number)
    EditText modificationUserNumber;
    @BindView(R.id.modification_save)
    Button modificationSave;
    @BindView(R.id.home_tv)
    TextView homeTv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modification_pay_id);
        MyApplication.getInstance().addActivity(this);
        loadingDialog = DialogUtils.createLoadingDialog(this, "加载中");
        // Binding must follow setContentView, which creates the views, and come before initViews
        // and the code below, which use the bound fields.
        ButterKnife.bind(this);
        initStatusBar2();
        initViews();
        intent = getIntent();


        gson24 = new Gson();
        homeName = intent.getStringExtra("myHomeName");
        homeTv.setText(homeName);
        cityName = intent.getStringExtra("cityName");
        // The request is asynchronous, so its reply fills companyNames and may set the company
        // label after the rest of onCreate has already set that label from the intent.
        loadCompanyNames(cityName);

        // Replaces the placeholder caption set in initViews; saveAccountNumber later reads the
        // city back from this button's text.
        actionButton.setText(cityName);


        String strcomname = prefsHelper.getString(PreferenceStore.KEY_ADD_HOME_COMPANY_NAME_ALT, "");
        if (strcomname.length() > 0 ) {
            modificationFirmName.setText(strcomname);
        }else {
            modificationFirmName.setText(accountCompany);
        }
        accountCompany = intent.getStringExtra("accountCity");
        modificationFirmName.setText( accountCompany);
        homeId = intent.getStringExtra("getHomeID");
        accountNum = intent.getStringExtra("accountNum");

        // setText passes through the watcher added in initViews, so the save button starts enabled
        // only when a non-empty account number came with the intent.
        modificationUserNumber.setText(accountNum);
        //将光标移到最后
        modificationUserNumber.setSelection(modificationUserNumber.getText().length());
        DialogUtils.closeDialog(loadingDialog);
    }


    /**
     * Sets the fixed captions and makes the save button's enabled state and background follow
     * whether the number field is empty. For example, typing one digit into an empty field enables
     * it, and deleting that digit disables it again.
     */
    private void initViews() {
        barTitle.setText(R.string.modification_pay_id);
        backButton.setText(R.string.back);
        actionButton.setText(R.string.city_name);
        modificationUserNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                if (charSequence.toString().isEmpty()) {
                    modificationSave.setEnabled(false);
                    modificationSave.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));
                } else {
                    modificationSave.setEnabled(true);
                    modificationSave.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_enable));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    /**
     * Back closes the screen without setting a result. The city button reuses the kept intent with
     * a flag that tells the city picker which screen is asking. modification_firm is listed but
     * has no case here, so its tap only does something once a company reload sets its own
     * listener.
     */
    @OnClick({ R.id.modification_save, R.id.modification_firm, R.id.back_button, R.id.action_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.modification_save:

                saveAccountNumber();

                break;
            case R.id.back_button:
                finish();
                break;
            case R.id.action_button:
                //跳转到城市选择页面，获取城市名字
                intent.putExtra(FirstTimeIndexCityActivity.selectCityKey, FirstTimeIndexCityActivity.xiugaihuhaoCityKey);
                intent.setClass(this, FirstTimeIndexCityActivity.class);
                // Code 22 is shared with the company picker; onActivityResult tells the two apart
                // by result code.
                startActivityForResult(intent, 22);
                break;

        }

    }

    //获取回调数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both child screens answer under request code 22. Result 23 carries a new city and starts
        // a company reload; result 24 carries the chosen company name. Any other request code or
        // result is ignored.
        switch (requestCode) {
            case 22:
                if (resultCode == 23) {
                    DialogUtils.showDialog(loadingDialog);
                    String cityName = data.getStringExtra("cityName");
                    actionButton.setText(cityName);
                    // A fresh list is made for each city choice, and this callback keeps the
                    // reference. Every later choice swaps the field, so only the newest request
                    // still matches it when its reply arrives.
                    final List<String> requestNames = new ArrayList<>();
                    companyNames = requestNames;
                    PostRequest postRequest = OkGo.post(ApiUrls.companyNameUrl)
                            .tag(this)
                            .headers("AppSource", "Android")
                            .headers("Ver", getVersionName())
                            .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                            .params("CityName", cityName)
                            .params("AccountType", 1);

                    postRequest.execute(new StringCallback() {

                        @Override
                        public void onSuccess(String s, Call call, Response response) {

                            GetCompanyNameBean companyNameBean = gson24.fromJson(s, GetCompanyNameBean.class);
                            int resultCode = companyNameBean.getCode();

                            if (resultCode == 0) {
                                // A reply for an earlier city choice is dropped.
                                if (requestNames != companyNames) {
                                    DialogUtils.closeDialog(loadingDialog);
                                    return;
                                }
                                GetCompanyNameBean.DataBean dataBean = companyNameBean.getData();
                                dataBean.getAccountCity();
                                List<GetCompanyNameBean.DataBean.CompanyNameListBean> companyNameList = dataBean.getCompanyNameList();

                                for (int i = 0; i < companyNameList.size(); i++) {
                                    String companyName = companyNameList.get(i).getCompanyName();
                                    companyNames.add(companyName);
                                    DebugLog.info("TAGaddpay2.0", companyName);
                                }

                                // With three names, for example, the company picker opens at once
                                // with an empty current name while the first name is shown. With
                                // exactly one name, the else loop shows it and hides the arrow.
                                // With none, that loop does not run, so the label and arrow keep
                                // their previous state.
                                if (companyNames.size() > 1) {
                                    intent.putExtra("CompanyName", "");
                                    intent.putExtra(SelectCompanyNameActivity.COMPANY_NAME_KEY, SelectCompanyNameActivity.MODIFY_HUHAO_NAME_KEY);//判断标志
                                    intent.setClass(ModificationPayidActivity.this, SelectCompanyNameActivity.class);
                                    intent.putStringArrayListExtra("addcitylist", (ArrayList<String>) companyNames);
                                    // The picker answers under code 22 with result 24, which
                                    // reaches the branch further down that sets the label.
                                    startActivityForResult(intent,22);
                                    modificationFirmName.setText(companyNames.get(0));
                                    modificationFirm.setVisibility(View.VISIBLE);
                                    // Replaces the forwarding listener from the view binder; a
                                    // later tap sends the label's current text so the picker can
                                    // mark it.
                                    modificationFirm.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            String firmname = modificationFirmName.getText().toString();
                                            intent.putExtra("CompanyName",firmname);
                                            intent.putStringArrayListExtra("addcitylist", (ArrayList<String>) companyNames);
                                            intent.putExtra(SelectCompanyNameActivity.COMPANY_NAME_KEY,SelectCompanyNameActivity.MODIFY_HUHAO_NAME_KEY);//判断标志
                                            intent.setClass(ModificationPayidActivity.this, SelectCompanyNameActivity.class);
                                            startActivityForResult(intent, 22);
                                        }
                                    });
                                } else {
                                    for (int i = 0; i < companyNames.size(); i++) {
                                        String name = companyNames.get(i);
                                        modificationFirmName.setText(name);
                                        modificationFirm.setVisibility(View.GONE);
                                    }
                                }
                                DebugLog.info("TAGaddpay4.0", companyNameBean.getMsg());
                            } else if (resultCode == 9001 || resultCode == 9002 || resultCode == 9004) {
                                // On codes 9001, 9002 or 9004 the user is sent to login in a fresh
                                // task. If the login screen is already on top, only the dialog is
                                // closed.
                                boolean topOfLogin = isActivityOnTop(appContext, LoginActivity.class.getSimpleName());
                                if (topOfLogin) {
                                    DialogUtils.closeDialog(loadingDialog);
                                    return;
                                }
                                String msg = companyNameBean.getMsg();

                                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(ModificationPayidActivity.this, LoginActivity.class);
                                // NEW_TASK together with CLEAR_TASK removes this screen and the
                                // rest of the task, so login becomes the only activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            } else {
                                String msg = companyNameBean.getMsg();
                                DebugLog.info("TAGaddpay+no", msg);
                                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                            }
                            // Closes the dialog on every path that did not return early; onError
                            // below closes it for transport failures.
                            DialogUtils.closeDialog(loadingDialog);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            DialogUtils.closeDialog(loadingDialog);
                        }
                    });


                }
                // Result 24 from the company picker only sets the label; the name reaches the
                // server only when the user saves.
                if (resultCode == 24) {
                    String companyName = data.getStringExtra("companyName");
                    modificationFirmName.setText(companyName);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Builds the request from what the screen shows now rather than from the intent: the number
     * field, the company label and the city button's text. On code 0 it hands the new number back
     * to the caller through the kept intent and finishes. Login codes go to the login screen as
     * elsewhere in this class, and any other code shows the server message in a toast.
     */
    public void saveAccountNumber() {

        userNumber = modificationUserNumber.getText().toString();
        String companyName = modificationFirmName.getText().toString();
        // The city comes from the button label, which onCreate and onActivityResult keep in step
        // with the current city choice.
        String cityName = actionButton.getText().toString();

        PostRequest postRequest = OkGo.post(ApiUrls.editHomePayAccountUrl)
                .tag(this)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("HomeID", homeId)
                .params("AccountType", 1)
                .params("AccountNum", userNumber)
                .params("CompanyName", companyName)
                .params("AccountCity", cityName);

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                EditHomePayaccountBean editHomePayaccountBean = gson24.fromJson(s, EditHomePayaccountBean.class);
                int resultCode = editHomePayaccountBean.getCode();
                String msg = editHomePayaccountBean.getMsg();
                if (resultCode == 0) {
                    Bundle bundle = new Bundle();
                    // The caller reads the new number under the key userNumber; the value is the
                    // field filled at the top of this method.
                    bundle.putString("userNumber", userNumber);
                    intent.setClass(ModificationPayidActivity.this, FirstPageActivity.class);
                    intent.putExtras(bundle);
                    // setResult must come before finish for the caller to receive the result.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    Toast.makeText(getApplicationContext(), msg + "修改户号成", Toast.LENGTH_SHORT).show();

                } else if (resultCode == 9001 || resultCode == 9002 || resultCode == 9004) {
                    boolean topOfLogin = isActivityOnTop(appContext, LoginActivity.class.getSimpleName());
                    if (!topOfLogin) {
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(ModificationPayidActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }

                } else {
                    Toast.makeText(getApplicationContext(),msg+"修改户号败",Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Fetches the company names for a city at start-up and fills companyNames with a fresh list.
     * With more than one name the arrow is shown, and tapping it opens the company picker under
     * code 22 with the label's current name. With one name, that name is shown and the arrow is
     * hidden; with none, nothing on screen changes. Login codes and other codes are handled the
     * same way as in onActivityResult.
     */
    public void loadCompanyNames(String cityName) {

        PostRequest postRequest = OkGo.post(ApiUrls.companyNameUrl)
                .tag(this)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("CityName", cityName)
                .params("AccountType", 1);

        postRequest.execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {

                GetCompanyNameBean companyNameBean = gson24.fromJson(s, GetCompanyNameBean.class);
                int resultCode = companyNameBean.getCode();
                if (resultCode == 0) {
                    GetCompanyNameBean.DataBean dataBean = companyNameBean.getData();
                    dataBean.getAccountCity();
                    List<GetCompanyNameBean.DataBean.CompanyNameListBean> companyNameList = dataBean.getCompanyNameList();
                    // Assigning a new list here also changes the identity that a pending city
                    // reload compares against, so that reload's reply would then be dropped.
                    companyNames = new ArrayList<>();
                    for (int i = 0; i < companyNameList.size(); i++) {
                        String companyName = companyNameList.get(i).getCompanyName();
                        companyNames.add(companyName);
                        DebugLog.info("TAGaddpay2.0", companyName);
                    }

                    if (companyNames.size() > 1) {
                        modificationFirm.setVisibility(View.VISIBLE);
                        modificationFirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String firmname = modificationFirmName.getText().toString();
                                intent.putExtra("CompanyName",firmname);
                                intent.putStringArrayListExtra("addcitylist", (ArrayList<String>) companyNames);
                                intent.putExtra(SelectCompanyNameActivity.COMPANY_NAME_KEY,SelectCompanyNameActivity.MODIFY_HUHAO_NAME_KEY);//判断标志
                                intent.setClass(ModificationPayidActivity.this, SelectCompanyNameActivity.class);
                                startActivityForResult(intent, 22);
                            }
                        });
                    } else {
                        for (int i = 0; i < companyNames.size(); i++) {
                            String name = companyNames.get(i);
                            modificationFirmName.setText(name);
                            modificationFirm.setVisibility(View.GONE);
                        }
                    }
                    DebugLog.info("TAGaddpay4.0", companyNameBean.getMsg());
                } else if (resultCode == 9001 || resultCode == 9002 || resultCode == 9004) {
                    boolean topOfLogin = isActivityOnTop(appContext, LoginActivity.class.getSimpleName());
                    if (topOfLogin) {
                        return;
                    }
                    String msg = companyNameBean.getMsg();
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(ModificationPayidActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    String msg = companyNameBean.getMsg();
                    DebugLog.info("TAGaddpay+no", msg);
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
                DialogUtils.closeDialog(loadingDialog);
            }
        });


    }
}
