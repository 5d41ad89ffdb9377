/*
 * Lets the user pick among accounts saved in the local database, delete one through a long-press
 * menu, or open the login screen for a new one. Choosing an account other than the current one
 * chains three asynchronous requests: a login with the saved token and password, a user-info fetch
 * that copies the profile into preferences, and a pay-type fetch that sets feature flags and opens
 * FirstPageActivity. Each request starts only from the success branch of the previous callback.
 * The loading dialog shown at the start is closed by the login callback on failure or at the end
 * of the user-info callback, and both later callbacks answer codes 9001, 9002 and 9004 by sending
 * the user to LoginActivity in a fresh task unless it is already on top.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.adapter.AccountListAdapter;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.bean.GetPayTypeBean;
import com.lorsatix.pay.jiaofeitong.bean.GetUserInfo;
import com.lorsatix.pay.jiaofeitong.bean.UserInfo;
import com.lorsatix.pay.jiaofeitong.bean.UserPwdBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 切换账号
 */
public class AcountSwitchActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private LinearLayout switchBar;// 标题栏
    private RadioButton backButton;
    private TextView barTitleView;
    private Button actionButton;
    private ListView accountListView;
    private LinearLayout newAccountLinear;

    private String logTag = "AcountSwitch";
    private AccountListAdapter accountAdapter;// 账户列表适配器
    /**
     * Filled from the database in loadAccounts; the click and context-menu handlers use positions
     * in this list as indexes.
     */
    private List<UserInfo> userInfos = new ArrayList<UserInfo>();

    /**
     * Read when the activity object is constructed; onItemClick compares against it to skip
     * switching to the account already in use.
     */
    private String currentMobile = BaseActivity.prefsHelper.getString(PreferenceStore.KEY_MOBILE, "");// 当前登陆账户的手机号
    /**
     * Shown in switchAccount and dismissed from request callbacks, so it is kept as a field.
     */
    private Dialog loadingDialog;
    /**
     * Shared parser for the user-info and pay-type responses; created in onCreate, before any
     * request can return.
     */
    private Gson gson2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acount_switch);
        initStatusBar2();
        initTopBar();
        gson2 = new Gson();
        // Builds the adapter, so it has to run before initAccountList attaches it to the list.
        loadAccounts();
        initAccountList();
    }

    /**
     * 加载已保存账户的信息
     */
    private void loadAccounts() {
        // Replaces userInfos with every account stored in the database and hands that list to a
        // new adapter.
        userInfos = dbUtils.getAllUsers();
        accountAdapter = new AccountListAdapter(AcountSwitchActivity.this, userInfos);

    }

    /**
     * 初始化顶部标题栏
     */
    private void initTopBar() {
        switchBar = (LinearLayout) findViewById(R.id.switch_bar);
        switchBar.setBackgroundColor(getResources().getColor(R.color.white));

        backButton = (RadioButton) findViewById(R.id.back_button);
        backButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.back_red), null, null, null);
        backButton.setText(R.string.back);
        backButton.setTextColor(getResources().getColor(R.color.text_checked));
        backButton.setOnClickListener(this);

        barTitleView = (TextView) findViewById(R.id.bar_title);
        barTitleView.setText(R.string.acount_switch);
        barTitleView.setTextColor(getResources().getColor(R.color.black));

        actionButton = (Button) findViewById(R.id.action_button);
        actionButton.setText(R.string.edit);
        actionButton.setTextColor(getResources().getColor(R.color.text_checked));
        actionButton.setOnClickListener(this);
        // Configured but kept invisible, so it still takes its space in the bar.
        actionButton.setVisibility(View.INVISIBLE);
    }

    /**
     * 初始化账户列表控件
     */
    private void initAccountList() {
        accountListView = (ListView) findViewById(R.id.acount_list);
        accountListView.setAdapter(accountAdapter);
        accountListView.setOnItemClickListener(this);
        // Registering the activity makes a long press on a row call onCreateContextMenu below.
        accountListView.setOnCreateContextMenuListener(this);

        newAccountLinear = (LinearLayout) findViewById(R.id.new_acount_linear);
        newAccountLinear.setOnClickListener(this);

    }

    /**
     * 创建菜单选项
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        // With a single account no item is added, so the last remaining account cannot be deleted
        // here.
        if (userInfos.size() >= 2) {// 至少两个账户时才出现菜单
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;

            // The adapter's item id is used as the index into userInfos, here and in
            // onContextItemSelected.
            int id = (int) this.accountAdapter.getItemId((int) info.position);
            DebugLog.info(logTag, "id = " + id + "; mobile is " + userInfos.get(id).getMobile());
            menu.setHeaderTitle(userInfos.get(id).getMobile());
            // Item id 1 is the delete action handled in onContextItemSelected.
            menu.add(0, 1, 0, getString(R.string.delete));
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        boolean flag = true;
        switch (item.getItemId()) {
            case 1:
                int id = (int) accountAdapter.getItemId((int) info.position);
                DebugLog.info(logTag, "id = " + id + "; mobile is " + userInfos.get(id).getMobile());
                // Deletion is keyed by mobile number; the adapter is then given a fresh list from
                // the database so the removed row disappears.
                dbUtils.deleteUserByMobile(userInfos.get(id).getMobile());

                // 重新加载账户列表
                accountAdapter.setAccounts(dbUtils.getAllUsers());
                break;

            default:
                // Other menu items fall through to the default handling, whose result is returned.
                flag = super.onContextItemSelected(item);
                break;
        }
        return flag;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.new_acount_linear:
                openNewAccount();
                break;
            case R.id.back_button:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DebugLog.info(logTag, "onItemClick();");
        // Tapping the account already in use only updates the checkmarks below.
        if (!userInfos.get(position).getMobile().equals(currentMobile)) {// 只有和当前账户不一样
            // 执行切换操作

            switchAccount(userInfos.get(position));
        }

        // Only rows currently attached to the ListView are children, so rows scrolled out of view
        // are untouched; each visible row except the tapped one has its selection image hidden.
        for (int i = 0; i < accountListView.getChildCount(); i++) {
            if (accountListView.getChildAt(i) != view) {
                DebugLog.info(logTag, "onItemClick();######");
                accountListView.getChildAt(i).findViewById(R.id.selected_image).setVisibility(View.INVISIBLE);
            }
        }

        // 将当前选择的账号设为选中状态
        ((ImageView) view.findViewById(R.id.selected_image)).setVisibility(view.VISIBLE);

    }

    /**
     * 登录一个新账号
     */
    private void openNewAccount() {
        // Opens the login screen on top of this one, leaving this activity in the back stack.
        startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * 切换账号
     */
    public boolean switchAccount(final UserInfo userInfo) {
        // Posts a login with the saved mobile, password and token; the outcome is handled later in
        // the callback.
        DebugLog.debug(logTag, "getUserNamePwd(); mobile is " + userInfo.getMobile());

        // Success leaves the dialog open for updateUserInfo2 to close; failing codes and onError
        // close it here.
        loadingDialog = DialogUtils.showLoadingDialog(AcountSwitchActivity.this, getString(R.string.loading));
        // A one-element array lets the anonymous callback assign a result, since captured locals
        // must be effectively final.
        final boolean[] flag = {false};
        // 用户登录
        OkGo.post(ApiUrls.pcLoginUrl).tag(AcountSwitchActivity.this).headers("AppSource", "Android")
                .headers("Ver", getVersionName()).headers("Token", userInfo.getToken())
                .params("MobileNumber", userInfo.getMobile())
                .params("LoginPwd", userInfo.getLoginPwd()).execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                UserPwdBean userNamePwdBean = new Gson().fromJson(s, UserPwdBean.class);
                int code = userNamePwdBean.getCode();

                DebugLog.info(logTag, "mobile is " + userInfo.getMobile());
                // The chosen account's credentials become the current ones in preferences before
                // updateUserInfo2 runs, because that request reads KEY_TOKEN from them.
                if (code == 0) {
                    prefsHelper.putString(PreferenceStore.KEY_TOKEN, userInfo.getToken());
                    prefsHelper.putString(PreferenceStore.KEY_ACCOUNT_NUMBER, userInfo.getMobile());

                    prefsHelper.putString(PreferenceStore.KEY_MOBILE, userInfo.getMobile());
                    prefsHelper.putString(PreferenceStore.KEY_LOGIN_PWD, userInfo.getLoginPwd());

                    flag[0] = updateUserInfo2();
                } else if (code == 9001) {
                    Toast.makeText(AcountSwitchActivity.this, "登录过期，请重新登录", Toast.LENGTH_LONG).show();
                    DialogUtils.dismissDialog(loadingDialog);
                } else {
                    // Any other code shows the server's message.
                    flag[0] = false;// 登录失败
                    Toast.makeText(AcountSwitchActivity.this, userNamePwdBean.getMsg(), Toast.LENGTH_LONG).show();
                    DialogUtils.dismissDialog(loadingDialog);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Runs the base error handling, then closes the dialog so a network failure does
                // not leave it showing.
                super.onError(call, response, e);
                DialogUtils.dismissDialog(loadingDialog);
            }
        });
        return flag[0];
    }

    /**
     * 切换成功后更新用户信息
     */
    public boolean updateUserInfo2() {

        // Fetches the profile for the token just stored and copies its fields into preferences;
        // AcountManageActivity reads KEY_STATUS and KEY_ID_CARD_STATUS from there.
        DebugLog.debug(logTag, "updateUserInfo()");

        final boolean[] bool = {false};

        OkGo.post(ApiUrls.userInfoUrl).tag("GetUserInfo")
                .headers("AppSource", "Android").headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, "")).execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                GetUserInfo getUserInfo = gson2.fromJson(s, GetUserInfo.class);
                int code = getUserInfo.getCode();
                String msg = getUserInfo.getMsg();

                if (code == 0) {// 成功
                    prefsHelper.putString(PreferenceStore.KEY_USER_ID, getUserInfo.getData().get_id());// 商代Id
                    // save name and mobile
                    prefsHelper.putString(PreferenceStore.KEY_ACCOUNT_NAME, getUserInfo.getData().getAgentName());
                    prefsHelper.putString(PreferenceStore.KEY_ACCOUNT_NUMBER, getUserInfo.getData().getMobile());
                    // save data info
                    prefsHelper.putString(PreferenceStore.KEY_DATA_MOBILE, getUserInfo.getData().getMobile());// 代理商手机号
                    prefsHelper.putInt(PreferenceStore.KEY_ID_CARD_STATUS, getUserInfo.getData().getIDCardStatus());
                    prefsHelper.putString(PreferenceStore.KEY_ID_CARD_NUM, getUserInfo.getData().getIDCardNum());// 身份证号
                    prefsHelper.putString(PreferenceStore.KEY_AGENT_LOGO, getUserInfo.getData().getAgentLogo());// 头像地址
                    prefsHelper.putInt(PreferenceStore.KEY_STATUS, getUserInfo.getData().getStatus());
                    prefsHelper.putInt(PreferenceStore.KEY_EXIST_PAY_PWD, getUserInfo.getData().getExistPwd());// 是否已设置密码
                    prefsHelper.putInt(PreferenceStore.KEY_AGENT_TYPE, getUserInfo.getData().getAgentType());// 代理商类型
                    prefsHelper.putInt(PreferenceStore.KEY_SYS_AUTO_MATIC, getUserInfo.getData().getSysAutomatic());
                    prefsHelper.putString(PreferenceStore.KEY_CUSTOM_TYPE_NAME, getUserInfo.getData().getCustomTypeName());
                    // 获取余额
                    if (getUserInfo.getData().getStatus() == 0 || getUserInfo.getData().getStatus() == 4) {
                        prefsHelper.putInt(PreferenceStore.KEY_BALANCE, 0);
                    } else {
                        fetchAccountMoney();
                    }
                    // 获取关于我们
                    fetchAboutUs(prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""));
                    // 加载头像
                    loadPhotoBitmap(getUserInfo.getData().getAgentLogo(), getUserInfo.getData().getMobile());
                    // Starts the last request in the chain, which opens the home screen.
                    loadPayTypes();
                    bool[0] = true;
                } else if (code == 9001 || code == 9002 || code == 9004) {
                    // With the login screen already on top, the dialog is closed here because this
                    // return skips the dismissal at the end, and no second login screen is
                    // started.
                    if (isActivityOnTop(appContext, LoginActivity.class.getSimpleName())) {
                        DialogUtils.dismissDialog(loadingDialog);
                        return;
                    }
                    Toast.makeText(AcountSwitchActivity.this, msg, Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(AcountSwitchActivity.this, LoginActivity.class);
                    // NEW_TASK with CLEAR_TASK finishes every activity in the task, so back cannot
                    // return to this screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    bool[0] = false;
                } else {// 请求失败
                    bool[0] = false;
                    Toast.makeText(AcountSwitchActivity.this, msg, Toast.LENGTH_LONG).show();
                }
                // 取消进度框
                DialogUtils.dismissDialog(loadingDialog);

            }
        });
        return bool[0];
    }

    /**
     * Clears all ten feature flags first, so any feature absent from the response, or left on by
     * the previous account, ends up off.
     */
    public void loadPayTypes() {
        prefsHelper.putBoolean(PreferenceStore.KEY_FUNCTION_TRANSACTION, false);
        prefsHelper.putBoolean(PreferenceStore.KEY_FUNCTION_LIFE_PAYMENT, false);
        prefsHelper.putBoolean(PreferenceStore.KEY_FUNCTION_CARD_TO_CARD, false);
        prefsHelper.putBoolean(PreferenceStore.KEY_FUNCTION_MALL, false);
        prefsHelper.putBoolean(PreferenceStore.KEY_FUNCTION_BALANCE, false);
        prefsHelper.putBoolean(PreferenceStore.KEY_FUNCTION_BILL_RECORD, false);
        prefsHelper.putBoolean(PreferenceStore.KEY_FUNCTION_FEE_RATE, false);
        prefsHelper.putBoolean(PreferenceStore.KEY_FUNCTION_BANK_CARD, false);
        prefsHelper.putBoolean(PreferenceStore.KEY_FUNCTION_CREDIT_CARD, false);
        prefsHelper.putBoolean(PreferenceStore.KEY_FUNCTION_ORDER_FORM, false);
        // Filled only in the second pass over the rows; final so the callback can add to it.
        final List<GetPayTypeBean.RowsBean> payTypeList = new ArrayList<GetPayTypeBean.RowsBean>();
        final PostRequest requestPayType = OkGo.post(ApiUrls.payTypeUrl).headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .headers("AppSource", "Android").headers("Ver", getVersionName());
        requestPayType.execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                DebugLog.info(logTag, "s  is = " + s);

                GetPayTypeBean getPayType = gson2.fromJson(s, GetPayTypeBean.class);
                int code = getPayType.getCode();
                String msg = getPayType.getMsg();
                Boolean showMall = false;
                Boolean showOrder = false;
                if (code == 0) {// 成功
                    int total = getPayType.getTotal();
                    final List<GetPayTypeBean.RowsBean> rows = getPayType.getRows();

                    // Each known function ID turns on its matching preference flag, and unknown
                    // IDs are ignored. Example: rows with IDs 2, 7 and 107 set
                    // KEY_FUNCTION_TRANSACTION, KEY_FUNCTION_MALL and KEY_FUNCTION_ORDER_FORM.
                    for (int i = 0; i < rows.size(); i++) {
                        int funtionId = rows.get(i).getFuntionID();
                        if (funtionId == 2) {
                            DebugLog.info(logTag, "交易");
                            prefsHelper.putBoolean(PreferenceStore.KEY_FUNCTION_TRANSACTION, true);
                        } else if (funtionId == 3) {
                            DebugLog.info(logTag, "生活缴费");
                            prefsHelper.putBoolean(PreferenceStore.KEY_FUNCTION_LIFE_PAYMENT, true);
                        } else if (funtionId == 5) {
                            DebugLog.info(logTag, "卡卡通");
                            prefsHelper.putBoolean(PreferenceStore.KEY_FUNCTION_CARD_TO_CARD, true);
                        } else if (funtionId == 7) {
                            DebugLog.info(logTag, "商城");
                            prefsHelper.putBoolean(PreferenceStore.KEY_FUNCTION_MALL, true);
                        } else if (funtionId == 101) {
                            DebugLog.info(logTag, "余额");
                            prefsHelper.putBoolean(PreferenceStore.KEY_FUNCTION_BALANCE, true);
                        } else if (funtionId == 102) {
                            DebugLog.info(logTag, "交易记录");
                            prefsHelper.putBoolean(PreferenceStore.KEY_FUNCTION_BILL_RECORD, true);
                        } else if (funtionId == 103) {
                            DebugLog.info(logTag, "费率");
                            prefsHelper.putBoolean(PreferenceStore.KEY_FUNCTION_FEE_RATE, true);
                        } else if (funtionId == 105) {
                            DebugLog.info(logTag, "银行卡");
                            prefsHelper.putBoolean(PreferenceStore.KEY_FUNCTION_BANK_CARD, true);
                        } else if (funtionId == 106) {
                            DebugLog.info(logTag, "申请信用卡");
                            prefsHelper.putBoolean(PreferenceStore.KEY_FUNCTION_CREDIT_CARD, true);
                        } else if (funtionId == 107) {
                            DebugLog.info(logTag, "我的订单");
                            prefsHelper.putBoolean(PreferenceStore.KEY_FUNCTION_ORDER_FORM, true);
                        }
                    }
                    // Builds the list passed to the home screen: ID 7 is left out and only raises
                    // showMall, ID 107 is kept and raises showOrder, and every other row is kept.
                    // For IDs 2, 7 and 107 the list holds 2 and 107 and both booleans are true.
                    for (int i = 0; i < rows.size(); i++) {// 过滤数据
                        int id = rows.get(i).getFuntionID();
                        if (rows.get(i).getFuntionID() == 7) {
                            showMall = true;
                        } else if (rows.get(i).getFuntionID() == 107) {
                            showOrder = true;
                            payTypeList.add(rows.get(i));
                        } else {
                            payTypeList.add(rows.get(i));
                        }
                    }
                    // Started after all flags are written, so the home screen can read both these
                    // extras and the preferences.
                    Intent first = new Intent(appContext, FirstPageActivity.class);
                    // The cast makes putExtra accept the list; ArrayList implements Serializable.
                    first.putExtra("useList", (Serializable) payTypeList);
                    first.putExtra("showMall", showMall);
                    first.putExtra("showOrder", showOrder);
                    startActivity(first);
                } else if (code == 9001 || code == 9002 || code == 9004) {
                    // Same token-expiry handling as in updateUserInfo2, without a dialog to close.
                    if (isActivityOnTop(appContext, LoginActivity.class.getSimpleName())) {
                        return;
                    }
                    Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(appContext, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {// 请求失败
                    Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

}
