/*
 * Shows the user's homes as a row of radio buttons and, for the selected home, its city, address
 * and payment account, with buttons to add, edit, delete or pay. loadHomeList posts for the home
 * list, rebuilds the radio group and asks for the first home's details. Choosing another button
 * calls loadHomeDataById, which fills the shared fields (homeId, homeName, cityName, accountNum,
 * companyName, serviceType) that later clicks pass on to other screens. Each request sends the
 * same AppSource, Ver and Token headers. Each response handler sends the user to LoginActivity on
 * codes 9001, 9002 or 9004, unless that screen is already on top.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.DeleteHomePayaAcountBean;
import com.lorsatix.pay.jiaofeitong.bean.GetHomeBean;
import com.lorsatix.pay.jiaofeitong.bean.GetHomeListBean;
import com.lorsatix.pay.jiaofeitong.bean.GetpaymentAreaBean;
import com.lorsatix.pay.jiaofeitong.view.CommonDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FirstpageLifeActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.pay_bar_linear)
    LinearLayout payBarLinear;
    @BindView(R.id.back_button)
    RadioButton backBtn;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.action_button)
    Button payRecordBtn;
    private Context context; //上下文
    private RadioGroup accountGroup;
    /**
     * Names in server order, rebuilt by loadHomeList and handed to AddHomeActivity and
     * ManageFamilyActivity; onClick casts it to ArrayList, so it must keep being assigned an
     * ArrayList.
     */
    private List<String> homeNameList;//存储家庭名称的列表
    /**
     * Rows from the last successful home-list response; the radio-group listener matches button
     * text against these rows, so it depends on that response having arrived.
     */
    private List<GetHomeListBean.RowsBean> homeRows;

    private String rowId;
    /**
     * Id of the first row, which loadHomeDetail requests; it is null when the server returns no
     * rows.
     */
    private String firstHomeId;//首页以第一个id请求
    private String homeName;//这是家庭的膜昵称栏
    private String cityName;//这是家庭的城市栏
    private String homeAddress;//这是家庭的地址栏
    private String homeId;//这是家庭的id栏
    private String accountNum;//这是户号栏
    private String accountTrueName;//这是户名栏
    private String currentElectricNum = "";//这是每个家庭的本身的电号栏
    /**
     * Service type of the last account read by a home load; checkPaymentArea sends it as
     * ServiceType.
     */
    private String serviceType;

    private LinearLayout electricityUserLayout;//用电户
    private LinearLayout waterUserLayout;//用水户
    private Button addAccountBtn;//添加家庭
    private Gson gson15;

    private String responseMsg; //返回信息栏
    private TextView electricNameText;//电名称
    private TextView firstLifeText;//first_life_tv
    private TextView cityText;//这是家庭的城市栏
    private TextView addressText;//这是家庭的地址栏
    private TextView electricNumText;//这是家庭的电号

    private RadioButton addPaymentBtn;//添加缴费户号按钮
    private Button editBtn;//编辑
    private Button modifyBtn;//修改
    private Button deleteBtn;//删除
    /**
     * One Intent is shared by several click branches, so extras put by one click stay on it for
     * later ones; for example, recordType set for MyBillActivity is still present when
     * ManageFamilyActivity is opened.
     */
    private Intent jumpIntent;//跳转页面的意图
    private LinearLayout modifyDeleteLayout;//修改删除布局
    private RadioButton goElectricityBtn;//立即缴费
    private LinearLayout goFamilyManageLayout;//去家庭管理布局

    private Dialog loadingDialog;

    /**
     * Account company passed to FirstAddUserIDActivity and ModificationPayidActivity; home loads
     * overwrite it from the accounts, or set it to an empty string when a home has none.
     */
    private String companyName = "无单位";
    /**
     * Home chosen in the radio group; its id and name go to FirstAddUserIDActivity when that home
     * has no account yet.
     */
    private String selectedHomeId;
    private String selectedHomeName;

    private String logTag = "FirstpageLifeActivity";
    /**
     * Holds only the last button built by loadHomeList, since the field is reassigned on each loop
     * pass.
     */
    private RadioButton homeRadioButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firstpage_life);
        // ButterKnife must bind before initTitleBar, which styles the bound title-bar views.
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        context = this;
        // The dialog is created once here; the radio-group listener and checkPaymentArea show it,
        // and the request callbacks dismiss it.
        loadingDialog = DialogUtils.createLoadingDialog(this, getString(R.string.loading));
        gson15 = new Gson();
        jumpIntent = new Intent();


        initTitleBar();
        // initViews looks up the views that the request callbacks and click handlers write to.
        initViews();
        // Together with the call in onResume, a first start sends two home-list requests.
        loadHomeList();
        initStatusBar2();
        // The home list loads asynchronously, so this dismissal happens before any response
        // arrives.
        DialogUtils.dismissDialog(loadingDialog);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reloads the list when the activity is brought back with a new intent; the intent itself
        // is not read.
        loadHomeList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up homes or accounts changed in screens started from
        // here, including the add-account screen whose result 102 is not handled. The edit state
        // is reset to its default: pay button shown, modify/delete bar hidden.
        loadHomeList();//获取家庭列表
        editBtn.setText(R.string.edit);
        goElectricityBtn.setVisibility(View.VISIBLE);
        modifyDeleteLayout.setVisibility(View.GONE);//隐藏修改删除栏

    }

    /**
     * Styles the bound title bar with a white background, a red back button with icon and a black
     * title, and relabels the right-hand button as payment record; both buttons route to onClick.
     */
    private void initTitleBar() {
        Resources res = context.getResources();
        payBarLinear.setBackgroundColor(res.getColor(R.color.white));
        backBtn.setCompoundDrawablesWithIntrinsicBounds(res.getDrawable(R.drawable.back_red), null, null, null);
        backBtn.setText(R.string.back);
        backBtn.setTextColor(res.getColor(R.color.red));
        backBtn.setOnClickListener(this);

        barTitle.setTextColor(res.getColor(R.color.black));

        payRecordBtn.setText(R.string.payment_record);
        payRecordBtn.setTextColor(res.getColor(R.color.red));
        payRecordBtn.setOnClickListener(this);
    }

    public void initViews() {
        // The stored KEY_FJ_CONTENT text is shown as-is, and is empty if nothing was saved.
        String fistpageJson = prefsHelper.getString(PreferenceStore.KEY_FJ_CONTENT, "");
        firstLifeText = (TextView) findViewById(R.id.first_life_tv);
        firstLifeText.setText(fistpageJson);

        addPaymentBtn = (RadioButton) findViewById(R.id.add_payment);
        addPaymentBtn.setOnClickListener(this);

        electricityUserLayout = (LinearLayout) findViewById(R.id.electricity_user);
        electricityUserLayout.setOnClickListener(this);

        addAccountBtn = (Button) findViewById(R.id.add_acount);
        addAccountBtn.setOnClickListener(this);

        electricNameText = (TextView) findViewById(R.id.electric_name);

        goFamilyManageLayout = (LinearLayout) findViewById(R.id.go_family_manage);
        goFamilyManageLayout.setOnClickListener(this);

        editBtn = (Button) findViewById(R.id.edit);
        editBtn.setOnClickListener(this);

        modifyBtn = (Button) findViewById(R.id.modify);
        modifyBtn.setOnClickListener(this);

        deleteBtn = (Button) findViewById(R.id.delete);
        deleteBtn.setOnClickListener(this);

        accountGroup = (RadioGroup) findViewById(R.id.acount_group);
        goElectricityBtn = (RadioButton) findViewById(R.id.go_electricity);

        cityText = (TextView) findViewById(R.id.city);
        addressText = (TextView) findViewById(R.id.address);
        electricNumText = (TextView) findViewById(R.id.electric_num);

        modifyDeleteLayout = (LinearLayout) findViewById(R.id.modify_delete_linear); //控制修改 删除栏

        // Runs once during setup against whatever electric_num holds in the layout, before any
        // home has loaded.
        refreshElectricNum();


        waterUserLayout = (LinearLayout) findViewById(R.id.water_user);
        waterUserLayout.setOnClickListener(this);

        //修改家庭点击事件
        accountGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Looks up the newly checked button and finds the home whose name equals its text.
                // If two homes share a name, each match sends a request, and selectedHomeId ends
                // on the last match. The edit state is reset for each match.
                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                if (radioButton != null) {
                    for (int i = 0; i < homeRows.size(); i++) {
                        GetHomeListBean.RowsBean rowsBean = homeRows.get(i);
                        if (radioButton.getText().toString().equals(rowsBean.getMyHomeName())) {
                            // The guard keeps the dialog from being shown twice;
                            // loadHomeDataById's callback dismisses it.
                            if (!loadingDialog.isShowing()) {
                                DialogUtils.showDialog(loadingDialog);
                            }
                            selectedHomeName = rowsBean.getMyHomeName();
                            selectedHomeId = rowsBean.get_id();

                            loadHomeDataById(selectedHomeId);

                            goElectricityBtn.setVisibility(View.VISIBLE);
                            modifyDeleteLayout.setVisibility(View.GONE);
                            editBtn.setText("编辑");
                        }
                    }
                }

            }
        });

    }

    //刷新电号
    public void refreshElectricNum() {
        currentElectricNum = electricNumText.getText().toString();
        // This only ever makes the edit button visible and never hides it; hiding is left to the
        // home loads and deleteAccount.
        if (!currentElectricNum.equals(getString(R.string.add_electric_num))) {
            editBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_payment:
                startActivity(new Intent(FirstpageLifeActivity.this, AddPaymentAcountActivity.class));
                break;
            //添加家庭
            case R.id.add_acount:
                // At most five homes are allowed: with five names a toast is shown, and with four
                // AddHomeActivity opens with the current names.
                if (homeNameList.size() == 5) {
                    Toast.makeText(getApplicationContext(), "只能添加5个家庭", Toast.LENGTH_SHORT).show();
                } else {
                    jumpIntent.setClass(FirstpageLifeActivity.this, AddHomeActivity.class);
                    jumpIntent.putStringArrayListExtra("getHomelist", (ArrayList<String>) homeNameList);
                    startActivity(jumpIntent);
                }
                break;

            case R.id.back_button:
                finish();
                break;
            case R.id.action_button://去缴费记录
                jumpIntent.setClass(FirstpageLifeActivity.this, MyBillActivity.class);
                jumpIntent.putExtra("recordType", 3);
                jumpIntent.putExtra("accountType", 1);
                startActivity(jumpIntent);
                break;

            case R.id.go_family_manage: //去家庭管理
                jumpIntent.setClass(FirstpageLifeActivity.this, ManageFamilyActivity.class);
                // These values come from the last home load, so right after a radio change they
                // can still describe the previous home until its response arrives.
                jumpIntent.putExtra("getHomeID", homeId);
                jumpIntent.putExtra("myHomeName", homeName);
                jumpIntent.putExtra("address", homeAddress);//传递家庭地址
                jumpIntent.putExtra("cityName", cityName);//城市

                jumpIntent.putStringArrayListExtra("getHomelist", (ArrayList<String>) homeNameList);
                startActivity(jumpIntent);
                break;

            case R.id.edit:
                // The pay button's visibility stands for the edit state: visible means not
                // editing, so one click swaps it for the modify/delete bar and the next click
                // swaps back.
                if (goElectricityBtn.getVisibility() == View.VISIBLE) {
                    editBtn.setText(R.string.cancel_edit);
                    goElectricityBtn.setVisibility(View.GONE);
                    modifyDeleteLayout.setVisibility(View.VISIBLE);
                } else {
                    editBtn.setText(R.string.edit);
                    goElectricityBtn.setVisibility(View.VISIBLE);
                    modifyDeleteLayout.setVisibility(View.GONE);
                }
                break;

            case R.id.electricity_user://用电户信息
                String electricNum = electricNumText.getText().toString();

                Intent intent = new Intent();
                // The placeholder text set when a home has no account decides the path. With it,
                // the user adds an account for the selected home (request 102). Otherwise the
                // payment area is checked before a payment screen opens.
                if (electricNum.equals("可添加户号")) {
                    intent.putExtra("myHomeNameData", selectedHomeName);
                    intent.putExtra("cityName", cityName);//传递城市
                    intent.putExtra("acountCompany", companyName);//电力公司
                    intent.putExtra("id", selectedHomeId);

                    intent.setClass(FirstpageLifeActivity.this, FirstAddUserIDActivity.class);
                    startActivityForResult(intent, 102);
                } else {
                    checkPaymentArea();
                }

                break;
            //修改户号
            case R.id.modify:
                Intent intent2 = new Intent();
                // Request 101 returns the edited account number, which onActivityResult writes
                // straight into the view.
                intent2.putExtra("getHomeID", homeId);
                intent2.putExtra("myHomeName", homeName);
                intent2.putExtra("address", homeAddress);//传递家庭地址
                intent2.putExtra("cityName", cityName);//城市
                intent2.putExtra("accountCity", companyName);//电力公司
                intent2.putExtra("accountNum", accountNum);//户号

                intent2.setClass(FirstpageLifeActivity.this, ModificationPayidActivity.class);
                startActivityForResult(intent2, 101);
                break;

            //创建自定义Dialog
            case R.id.delete://删除户号
                // Deletion runs only from the dialog's positive button; the cancel button gets a
                // null listener.
                new CommonDialog.Builder(this)
                        .setMessage("确定要删除户号?")
                        .setPositiveButton(getString(R.string.delete), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteAccount();
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), null)
                        .show();
                break;
        }
    }

    //重写回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 101 is handled: on RESULT_OK its userNumber extra replaces the shown
        // account number, and other request codes or results are ignored.
        switch (requestCode) {
            case 101:
                if (resultCode == RESULT_OK) {
                    String userNumber_modify = data.getExtras().getString("userNumber");
                    electricNumText.setText(userNumber_modify);
                }
                break;
            default:
                break;
        }
    }

    //获取家庭列表的网络请求
    public void loadHomeList() {
        // A fresh list is assigned before the request, so the click handlers have a list even
        // before a response; the success callback clears and refills it.
        homeNameList = new ArrayList<>();//保存获得的家庭名称列表

        // The token is read from preferences at call time and is empty if none was saved; OkGo
        // runs the request asynchronously and calls onSuccess with the raw response body.
        OkGo.<String>post(ApiUrls.homeListUrl)
                .tag(this)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(String s, Call call, Response response) {


                                 GetHomeListBean getHomeListBean = gson15.fromJson(s, GetHomeListBean.class);
                                 int code = getHomeListBean.getCode();
                                 responseMsg = getHomeListBean.getMsg();

                                 if (code == 0) {
                                     // Clearing the group and the name list first keeps buttons
                                     // and names from doubling when the list is reloaded on resume
                                     // or on a new intent.
                                     accountGroup.removeAllViews();
                                     homeNameList.clear();
                                     homeRows = getHomeListBean.getRows();
                                     // With an empty rows list there is no first home, and no
                                     // buttons or home details are loaded.
                                     firstHomeId = homeRows.isEmpty() ? null : homeRows.get(0).get_id();//首页以第一个id请求
                                     for (int i = 0; i < homeRows.size(); i++) {
                                         rowId = homeRows.get(i).get_id();
                                         List<GetHomeListBean.RowsBean.HomeAccountListBeanX> homeAccountListBeanX = homeRows.get(i).getHomeAccountList();

                                         // companyName is taken only from the first account of the
                                         // first home. For example, with rows [A with no accounts,
                                         // B with one account], it keeps its previous value here
                                         // until a detail load sets it.
                                         if (0 == i && homeAccountListBeanX.size() != 0) {

                                             companyName = homeRows.get(i).getHomeAccountList().get(0).getAccountCompany();
                                             DebugLog.info("FirstPageLife", " i = " + i + ";acountCity is " + companyName);
                                         }
                                         DebugLog.info("TAGfirsthome+id", rowId);
                                         GetHomeListBean.RowsBean homeListData = homeRows.get(i);
                                         String myHomeName = homeListData.getMyHomeName();
                                         DebugLog.info("TAGfirsthome+name", myHomeName);
                                         homeNameList.add(myHomeName);
                                         homeRadioButton = new RadioButton(context);
                                         // The first home is checked, loaded by id and made the
                                         // selected home; loadHomeDetail below requests the same
                                         // id again, so whichever response arrives later writes
                                         // the shared fields last.
                                         if (i == 0) {
                                             homeRadioButton.setChecked(true);
                                             loadHomeDataById(rowId);//根据id请求数据
                                             selectedHomeId = homeListData.get_id();
                                             selectedHomeName = homeListData.getMyHomeName();
                                         }
                                         homeRadioButton.setPadding(26, 0, 26, 0);

                                         homeRadioButton.setBackgroundColor(context.getResources().getColor(R.color.white));
                                         homeRadioButton.setText(homeNameList.get(i));
                                         homeRadioButton.setTextSize(18);
                                         homeRadioButton.setEllipsize(TextUtils.TruncateAt.END);
                                         homeRadioButton.setMaxLines(1);
                                         homeRadioButton.setTextColor(getApplicationContext().getResources().getColorStateList(R.color.home_page_radiobutton_color_selector));
                                         homeRadioButton.setBackgroundResource(R.drawable.my_home_selector);
                                         // Button ids equal the row indexes 0..n-1, which is what
                                         // lets check(0) below select the first home.
                                         homeRadioButton.setId(i);
                                         homeRadioButton.setBackground(getDrawable(R.drawable.radiobutton_selector2));
                                         // A drawable wrapping a null bitmap draws nothing, which
                                         // removes the radio circle so only the styled text and
                                         // background show.
                                         homeRadioButton.setButtonDrawable(new BitmapDrawable((Bitmap) null));
                                         // Each button fills the group's height and is as wide as
                                         // its text, which is ellipsized to a single line.
                                         accountGroup.addView(homeRadioButton, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                     }
                                     accountGroup.check(0);
                                     if (!homeRows.isEmpty()) {
                                         loadHomeDetail();
                                     }
                                     DebugLog.info("TAGaddhomelist", s);
                                 } else if (code == 9001 || code == 9002 || code == 9004) {
                                     if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                         return;
                                     }
                                     Toast.makeText(getApplicationContext(), responseMsg, Toast.LENGTH_SHORT).show();
                                     Intent intent1 = new Intent(context, LoginActivity.class);
                                     intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                     startActivity(intent1);
                                 } else {

                                     DebugLog.info("TAGaddhomenolist", s);
                                     Toast.makeText(getApplicationContext(), responseMsg, Toast.LENGTH_SHORT).show();
                                 }
                             }
                         }
                );
        // This runs right after the request is queued, not when its response arrives.
        DialogUtils.dismissDialog(loadingDialog);
    }

    //根据默认选择的 家庭id 加载数据
    public void loadHomeDetail() {
        // Requests details for firstHomeId and fills the city, address and account views. Unlike
        // loadHomeDataById, it does not store KEY_HOME_ID, does not clear electricNameText when
        // there is no account, and never dismisses the loading dialog.
        OkGo.<String>post(ApiUrls.homeUrl)
                .tag(this)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("HomeID", firstHomeId)
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(String s, Call call, Response response) {

                                 GetHomeBean getHomeBean = gson15.fromJson(s, GetHomeBean.class);
                                 int code = getHomeBean.getCode();
                                 if (code == 0) {
                                     GetHomeBean.DataBean data = getHomeBean.getData();

                                     cityName = data.getCityName();
                                     cityText.setText(cityName);
                                     homeId = data.get_id();
                                     homeAddress = data.getAddress();
                                     addressText.setText(homeAddress);

                                     List<GetHomeBean.DataBean.HomeAccountListBean> homeAccountListBeans = data.getHomeAccountList();
                                     homeName = data.getMyHomeName();

                                     // With no accounts, the placeholder text marks the home as
                                     // empty for the electricity_user click, and edit is hidden
                                     // because there is nothing to modify or delete.
                                     if (homeAccountListBeans.size() == 0) {
                                         electricNumText.setText("可添加户号");
                                         editBtn.setVisibility(View.GONE);
                                         goElectricityBtn.setVisibility(View.VISIBLE);
                                         modifyDeleteLayout.setVisibility(View.GONE);
                                         companyName = "";
                                     } else {
                                         // Each pass overwrites the shared fields and the view, so
                                         // with several accounts the last one wins; for example,
                                         // accounts [111, 222] leave accountNum, the shown number
                                         // and KEY_ACCOUNT_NUM at 222.
                                         for (int i = 0; i < homeAccountListBeans.size(); i++) {
                                             accountNum = homeAccountListBeans.get(i).getAccountNum();
                                             accountTrueName = homeAccountListBeans.get(i).getAccountTrueName();
                                             companyName = homeAccountListBeans.get(i).getAccountCompany();
                                             // Here cityName is replaced by the account's city, so
                                             // the city passed on by later clicks can differ from
                                             // the one shown in cityText.
                                             cityName = homeAccountListBeans.get(i).getAccountCity();
                                             serviceType = homeAccountListBeans.get(i).getServiceType();

                                             DebugLog.info("TAGfirstgethome+++", homeId);
                                             electricNumText.setText(accountNum);
                                             // The literal text "null" is treated like a missing
                                             // name, so no bar-prefixed name is shown for it.
                                             if (accountTrueName != null && !accountTrueName.equals("null"))
                                                 electricNameText.setText("|" + accountTrueName);
                                             else
                                                 electricNameText.setText("");
                                             DebugLog.info("户号:", "gethome" + accountNum);
                                             editBtn.setVisibility(View.VISIBLE);
                                             prefsHelper.putString(PreferenceStore.KEY_ACCOUNT_NUM, accountNum);
                                         }

                                     }
                                     DebugLog.info("TAGaddhome", "data is" + data);
                                     DebugLog.info("TAGaddhome", s);

                                 } else if (code == 9001 || code == 9002 || code == 9004) {
                                     if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                         return;
                                     }
                                     Toast.makeText(getApplicationContext(), getHomeBean.getMsg() + "321456", Toast.LENGTH_SHORT).show();
                                     Intent intent1 = new Intent(context, LoginActivity.class);
                                     intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                     startActivity(intent1);

                                 } else {
                                     DebugLog.info("TAGaddhomenno", s);
                                     Toast.makeText(getApplicationContext(), getHomeBean.getMsg() + "321456", Toast.LENGTH_SHORT).show();
                                 }

                             }
                         }
                );
    }

    //根据id加载家庭的数据
    public void loadHomeDataById(String id) {
        // Loads one home by id, stores that id under KEY_HOME_ID and fills the shared fields and
        // views. It serves both the first home in loadHomeList and each radio change, and its
        // callback dismisses the loading dialog shown for a radio change.
        DebugLog.debug(logTag, "getHomeDataById(); id is " + id);
        OkGo.<String>post(ApiUrls.homeUrl)
                .tag(this)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("HomeID", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        GetHomeBean homeBean = gson15.fromJson(s, GetHomeBean.class);
                        int code = homeBean.getCode();
                        if (code == 0) {
                            GetHomeBean.DataBean data = homeBean.getData();
                            homeName = data.getMyHomeName();
                            String currentHomeId = data.get_id();
                            prefsHelper.putString(PreferenceStore.KEY_HOME_ID, currentHomeId);
                            cityName = data.getCityName();
                            cityText.setText(cityName);
                            homeId = data.get_id();
                            homeAddress = data.getAddress();
                            addressText.setText(homeAddress);
                            List<GetHomeBean.DataBean.HomeAccountListBean> accountList = data.getHomeAccountList();
                            //accountList 为空时，初始化页面
                            if (accountList.size() == 0) {
                                // Unlike loadHomeDetail's empty case, the account name view is
                                // cleared here too.
                                electricNumText.setText("可添加户号");
                                electricNameText.setText("");
                                editBtn.setVisibility(View.GONE);
                                goElectricityBtn.setVisibility(View.VISIBLE);
                                modifyDeleteLayout.setVisibility(View.GONE);
                                companyName = "";
                            } else {
                                for (int i = 0; i < accountList.size(); i++) {
                                    // As in loadHomeDetail, the last account in the list decides
                                    // every shared field and the stored KEY_ACCOUNT_NUM.
                                    accountNum = accountList.get(i).getAccountNum();
                                    accountTrueName = accountList.get(i).getAccountTrueName();
                                    companyName = accountList.get(i).getAccountCompany();
                                    DebugLog.info("TAGaddhome", "acountCompany is" + companyName);
                                    serviceType = accountList.get(i).getServiceType();//服务类型
                                    // A null account number leaves the view unchanged but is still
                                    // written to preferences below.
                                    if (accountNum != null) {
                                        electricNumText.setText(accountNum);
                                        DebugLog.info("户号:", "data" + accountNum);
                                        DebugLog.info("户号:", "accountTrueName" + accountTrueName);
                                        if (accountTrueName == null)
                                            electricNameText.setText("");
                                        else {
                                            electricNameText.setText("|" + accountTrueName);

                                        }
                                        editBtn.setVisibility(View.VISIBLE);
                                    }
                                    prefsHelper.putString(PreferenceStore.KEY_ACCOUNT_NUM, accountNum);
                                }

                            }
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            // The dialog is dismissed before this return because the return skips
                            // the shared dismissal at the end of the callback.
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                DialogUtils.dismissDialog(loadingDialog);
                                return;
                            }
                            Toast.makeText(getApplicationContext(), homeBean.getMsg(), Toast.LENGTH_SHORT).show();
                            Intent loginIntent = new Intent(context, LoginActivity.class);
                            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(loginIntent);
                        } else {
                            Toast.makeText(getApplicationContext(), homeBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // Reached on success and on every error except the early return above,
                        // which dismisses the dialog on its own.
                        DialogUtils.dismissDialog(loadingDialog);

                    }
                });
    }

    //删除户号的请求
    public void deleteAccount() {
        // Deletes the account of the home in homeId with AccountType 1 and, on success, switches
        // the views to the no-account state. accountNum, companyName and serviceType keep their
        // old values until the next home load.
        OkGo.<String>post(ApiUrls.deleteHomePayAccountUrl)
                .tag(this)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("HomeID", homeId)
                .params("AccountType", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DeleteHomePayaAcountBean deleteBean = gson15.fromJson(s, DeleteHomePayaAcountBean.class);
                        int code = deleteBean.getCode();
                        String msg = deleteBean.getMsg();
                        if (code == 0) {
                            // The placeholder text makes the next electricity_user click open the
                            // add-account screen instead of the payment flow.
                            electricNumText.setText("可添加户号");
                            electricNameText.setText("");
                            editBtn.setVisibility(View.GONE);
                            goElectricityBtn.setVisibility(View.VISIBLE);
                            modifyDeleteLayout.setVisibility(View.GONE);
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                            Intent loginIntent = new Intent(context, LoginActivity.class);
                            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(loginIntent);
                        } else {
                            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * Required by AdapterView.OnItemClickListener; this class never registers itself on an adapter
     * view, and the body is empty.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Asks the server whether paying the current account needs a fee, sending AccountType 1 and
     * the serviceType from the last home load, then opens the matching payment screen.
     */
    public void checkPaymentArea() {
        DialogUtils.showDialog(loadingDialog);
        Integer AccountType;
        AccountType = 1;
        OkGo.<String>post(ApiUrls.paymentAreaUrl)
                .tag(this)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("AccountType", AccountType.intValue())
                .params("ServiceType", serviceType)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(logTag, "s is " + s);
                        GetpaymentAreaBean gsonBean;
                        gsonBean = gson15.fromJson(s, GetpaymentAreaBean.class);
                        int code = gsonBean.getCode();
                        String msg = gsonBean.getMsg();
                        if (code == 0) {
                            GetpaymentAreaBean.DataBean data = gsonBean.getData();
                            String isNeedFee = data.getIsNeedFee();
                            DebugLog.info(logTag, "isNeedFee = " + isNeedFee);
                            Intent intent = new Intent();
                            // Only the exact string "1" picks LifePaydianActivity; any other
                            // value, such as "0" or "", opens LifePayActivity in TYPE_SHOUPAY
                            // mode.
                            if (isNeedFee.equals("1")) {
                                intent.setClass(context, LifePaydianActivity.class);
                                startActivity(intent);
                            } else {
                                intent.putExtra(LifePayActivity.TYPE_PAY, LifePayActivity.TYPE_SHOUPAY);
                                intent.setClass(context, LifePayActivity.class);
                                startActivity(intent);

                            }
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            // The dialog is dismissed before this return because the return skips
                            // the dismissal at the end.
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                DialogUtils.dismissDialog(loadingDialog);
                                return;
                            }
                            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                        }
                        DialogUtils.dismissDialog(loadingDialog);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A failed request still dismisses the dialog shown at the start of
                        // checkPaymentArea, which onSuccess would otherwise have closed.
                        super.onError(call, response, e);
                        DialogUtils.dismissDialog(loadingDialog);
                    }
                });
    }

}
