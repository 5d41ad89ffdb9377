/*
 * Lets the user change a home's address and city and save them to the server. onCreate reads the
 * city name, home id and current address from the launching Intent and fills the views. Picking a
 * city (request 222) triggers a company-name lookup for that city. The lookup either opens a
 * company picker (request 11) or stores a single name in preferences. Saving posts the home id,
 * address and city, and on code 0 hands the new address back to the caller and closes. One Intent
 * object is reused for every launch and for the result, so extras put on it for one step are still
 * there in later ones.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.EditHomeBean;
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
 * Description：修改家庭地址
 */
public class FamilyModificationFamilySite extends BaseActivity implements View.OnClickListener {

    private LinearLayout city;
    private TextView cityName;
    private Button to_back;
    private TextView title;
    private EditText family;
    /**
     * Starts as the Intent that launched this screen and is then reused as the request for both
     * pickers and as the returned result.
     */
    private Intent intent;
    private String cName;
    private String getHomeID;
    private String getaddress;
    private Gson gson11;
    private Button save;
    /**
     * Points at the list of the most recent company lookup; reply callbacks compare their own list
     * to it by identity to spot replies that are out of date.
     */
    private List<String> companyNames;
    private String inputAddress;
    private Dialog loadingDialog;
    private String address;

    @Override
    protected void onCreate(Bundle savedInstanceStateion) {
        super.onCreate(savedInstanceStateion);
        initStatusBar2();
        setContentView(R.layout.activity_family_modificationfanilysite);
        MyApplication.getInstance().addActivity(this);
        // Created here, not per request, because submitAddress and the network callbacks show and
        // dismiss this same dialog.
        loadingDialog = DialogUtils.createLoadingDialog(FamilyModificationFamilySite.this, "加载中");
        intent = getIntent();
        cName = intent.getStringExtra("cityName");
        getHomeID = intent.getStringExtra("getHomeID");
        getaddress = intent.getStringExtra("address");
        gson11 = new Gson();
        initView();
        DialogUtils.dismissDialog(loadingDialog);
    }


    private void initView() {
        city = (LinearLayout) findViewById(R.id.family_modification_city);
        city.setOnClickListener(this);
        cityName = (TextView) findViewById(R.id.location_city);
        cityName.setText(cName);
        to_back = (Button) findViewById(R.id.back);
        to_back.setText(R.string.back);
        to_back.setTextColor(getResources().getColor(R.color.mine_title_bgcolor));
        to_back.setOnClickListener(this);
        title = (TextView) findViewById(R.id.title);
        title.setText(getString(R.string.modify_home_site));
        family = (EditText) findViewById(R.id.family_modification_et);
        save = (Button) findViewById(R.id.family_save);
        save.setOnClickListener(this);
        family.setText(getaddress);
        // Moves the cursor to the end of the prefilled text; this needs the "address" extra to be
        // present, since length() is called on it.
        family.setSelection(getaddress.length());
        family.addTextChangedListener(new MaxLengthWatcher(20, family));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.family_save:
                inputAddress = family.getText().toString();
                submitAddress();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.family_modification_city:
                // The picker gets xiugaiCityKey under selectCityKey, and its answer comes back to
                // onActivityResult under request code 222.
                intent.putExtra(FirstTimeIndexCityActivity.selectCityKey, FirstTimeIndexCityActivity.xiugaiCityKey);
                intent.setClass(this, FirstTimeIndexCityActivity.class);
                startActivityForResult(intent, 222);
                break;
            default:
                break;
        }
    }

    /**
     * 修改地址
     */
    public void submitAddress() {
        // The address is kept in a field because the success callback returns it later; it is the
        // value read when the request is sent, not any later edit.
        address = family.getText().toString();
        String cityname = cityName.getText().toString();
        DialogUtils.showDialog(loadingDialog);
        // The headers carry the platform, the app version and the stored token, or an empty string
        // when no token is saved.
        OkGo.post(ApiUrls.editHomeUrl).tag(this)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("HomeID", getHomeID)
                .params("Address", address)
                .params("CityName", cityname)
                .execute(new StringCallback() {
                    private String message;

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        EditHomeBean EditHomeBean = gson11.fromJson(s, com.lorsatix.pay.jiaofeitong.bean.EditHomeBean.class);
                        message = EditHomeBean.getMsg();
                        int status = EditHomeBean.getCode();
                        // Code 0 means saved. The address goes back under "newSite" via setResult,
                        // so the caller sees it in its onActivityResult; the class set on the
                        // Intent does not start anything here.
                        if (status == 0) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("newSite", address);
                            intent.setClass(FamilyModificationFamilySite.this, ManageFamilyActivity.class);
                            intent.putExtras(bundle1);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else if (status == 9001 || status == 9002 || status == 9004) {
                            // If the login screen is already on top, only the dialog is closed so
                            // a second login screen is not stacked.
                            if (isActivityOnTop(appContext, LoginActivity.class.getSimpleName())) {
                                DialogUtils.dismissDialog(loadingDialog);
                                return;
                            }
                            Toast.makeText(FamilyModificationFamilySite.this.getApplicationContext(),
                                    message, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(FamilyModificationFamilySite.this, LoginActivity.class);
                            // NEW_TASK with CLEAR_TASK empties the current task, so Back from
                            // login cannot return to this screen.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(FamilyModificationFamilySite.this.getApplicationContext(),
                                    message, Toast.LENGTH_SHORT).show();
                        }
                        // Reached after the failure branches; on success finish() has already been
                        // called, and the dialog is dismissed either way.
                        DialogUtils.dismissDialog(loadingDialog);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A failed request shows a fixed failure toast rather than a server
                        // message, since there may be no parsed reply.
                        super.onError(call, response, e);
                        DialogUtils.dismissDialog(loadingDialog);
                        Toast.makeText(FamilyModificationFamilySite.this.getApplicationContext(),
                                "保存失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 222:
                // Only result code 6 from the city picker counts as a chosen city; any other code
                // leaves the screen unchanged.
                if (resultCode == 6) {
                    String cityname = data.getStringExtra("cityName");
                    cityName.setText(cityname);
                    // A new list is made for each lookup and the field is pointed at it. Example:
                    // the user picks city A, then city B before A's reply arrives. When A's reply
                    // comes, its list is no longer the field's list, so it is ignored.
                    final List<String> requestNames = new ArrayList<>();
                    companyNames = requestNames;
                    OkGo.post(ApiUrls.companyNameUrl).tag(this)
                            .headers("AppSource", "Android")
                            .headers("Ver", getVersionName())
                            .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                            .params("CityName", cityname)
                            .params("AccountType", 1)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    GetCompanyNameBean getCompanyNameBean = gson11.fromJson(s, GetCompanyNameBean.class);
                                    int status = getCompanyNameBean.getCode();
                                    if (status == 0) {
                                        // A reply for an earlier city choice is dropped.
                                        if (requestNames != companyNames) {
                                            return;
                                        }
                                        // Names are appended in server order to the list made for
                                        // this lookup.
                                        List<GetCompanyNameBean.DataBean.CompanyNameListBean> companyNameList = getCompanyNameBean.getData().getCompanyNameList();
                                        for (int i = 0; i < companyNameList.size(); i++) {
                                            String cName = companyNameList.get(i).getCompanyName();
                                            companyNames.add(cName);
                                            DebugLog.info("TAGaddpay2.0", cName);
                                        }
                                        // Example: with two names the user must choose one. With
                                        // one name, that name is stored directly. With none,
                                        // nothing is written and any earlier stored value stays.
                                        if (companyNames.size() > 1) {
                                            intent.setClass(FamilyModificationFamilySite.this, SelectCompanyNameActivity.class);
                                            intent.putExtra(SelectCompanyNameActivity.COMPANY_NAME_KEY, SelectCompanyNameActivity.MODIFY_NAME_KEY);
                                            // This cast holds because companyNames always points
                                            // to a list created as an ArrayList in this method.
                                            intent.putStringArrayListExtra("addcitylist", (ArrayList<String>) companyNames);
                                            // The company picker's answer returns under request
                                            // code 11 and is handled below.
                                            startActivityForResult(intent, 11);
                                        } else {
                                            for (int i = 0; i < companyNames.size(); i++) {
                                                String CompanyName = companyNames.get(i);
                                                prefsHelper.putString(PreferenceStore.KEY_ADD_HOME_COMPANY_NAME_ALT, CompanyName);
                                            }
                                        }
                                        DebugLog.info("TAGaddpay4.0", getCompanyNameBean.getMsg());
                                    } else if (status == 9001 || status == 9002 || status == 9004) {
                                        // When the login screen is already showing, the reply is
                                        // dropped without another toast or launch.
                                        if (isActivityOnTop(appContext, LoginActivity.class.getSimpleName()))
                                            return;
                                        String abstract1 = getCompanyNameBean.getMsg();
                                        Toast.makeText(FamilyModificationFamilySite.this, abstract1, Toast.LENGTH_LONG).show();
                                        Intent intent = new Intent(FamilyModificationFamilySite.this, LoginActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                    } else {
                                        DebugLog.info("TAGaddpay+no", getCompanyNameBean.getMsg());
                                    }
                                    DialogUtils.dismissDialog(loadingDialog);
                                }
                            });
                }
                break;
            case 11:
                // Result code 12 means a company was chosen. It is stored under the same
                // preference key used when the lookup returns a single name, so the latest choice
                // overwrites the earlier one.
                if (resultCode == 12) {
                    String companyName = data.getStringExtra("companyName");
                    prefsHelper.putString(PreferenceStore.KEY_ADD_HOME_COMPANY_NAME_ALT, companyName);
                }
                break;
            default:
                break;
        }
    }
}
