/*
 * Common parent for the app's screens: it builds shared helpers in onCreate, styles the status
 * bar, checks phone numbers and passwords, shows confirmation dialogs, and sends the authenticated
 * POST requests that copy a logged-in user's data into preferences and the local database.
 * fetchUserInfo starts that refresh; on success it stores profile fields, then starts the balance
 * (for most statuses), about-us, avatar, pay-type, QR and commission requests, which run
 * independently and each write their own keys. Every API request sends AppSource, Ver and Token
 * headers, with the token read from PreferenceStore when the call is made. In the user-info,
 * pay-type, about-us, balance and commission handlers, codes 9001, 9002 and 9004 open
 * LoginActivity on a cleared task, and other non-zero codes toast the server message. prefsHelper
 * and photoBitmap are static, so all activities share the values set most recently, and the
 * network helpers need onCreate to have run first.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.BitmapUtils;
import com.lorsatix.pay.jiaofeitong.Utils.DataBaseUtils;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.GetAboutUs;
import com.lorsatix.pay.jiaofeitong.bean.GetAcountMoney;
import com.lorsatix.pay.jiaofeitong.bean.GetMemberCommission;
import com.lorsatix.pay.jiaofeitong.bean.GetPayTypeBean;
import com.lorsatix.pay.jiaofeitong.bean.GetUserInfo;
import com.lorsatix.pay.jiaofeitong.bean.LogoutAPPBean;
import com.lorsatix.pay.jiaofeitong.bean.QRCardBean;
import com.lorsatix.pay.jiaofeitong.help.ActivityCollector;
import com.lorsatix.pay.jiaofeitong.view.CommonDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Subclasses inherit the lifecycle setup below and call the helpers directly; the two status-bar
 * flags must be set before initStatusBar2 runs, because it reads them only at call time.
 */
public class BaseActivity extends Activity {
    private static String logTag = "BaseActivity";
    /**
     * Read only on API 21 and above; false gives a transparent bar instead of the status_bar_gray
     * color.
     */
    public boolean statusBarGray = true; //5.0及以上状态栏是否设为灰色
    /**
     * Checked only on API 23 and above; when false, such devices fall through to the Lollipop
     * branch and get no light-status-bar flag.
     */
    public boolean darkStatusIconsSupported = true;//判断android 6.0以及以上字体是否变灰
    /**
     * Static and reassigned in every onCreate, so all activities and the static helpers share one
     * store; it stays null until the first BaseActivity has been created.
     */
    public static PreferenceStore prefsHelper;
    public static int defaultLimit = 100;
    private Gson gson;
    public DataBaseUtils dbUtils;
    /**
     * Application context, used for toasts and for intents started from the network callbacks.
     */
    public Context appContext;
    /**
     * Most recent avatar, written by loadPhotoBitmap either from the download or from the
     * no_photo_mine drawable; it is static, so every screen sees the same image.
     */
    public static Bitmap photoBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each new activity replaces the static prefsHelper and builds its own Gson and
        // DataBaseUtils; the network methods depend on these, so none of them may run before this
        // point.
        super.onCreate(savedInstanceState);
        //初始化公共类
        prefsHelper = new PreferenceStore(getApplicationContext());//1、初始化SharedPreference
        gson = new Gson();//实例化gson对象
        appContext = getApplicationContext();//获取上下文
        dbUtils = new DataBaseUtils(this);//实例化数据库
        // Locks every subclass to portrait unless a subclass changes the orientation after calling
        // super.onCreate.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//保持竖屏
    }

    @Override
    protected void onStart() {
        // Runs on every start, not only the first, so the activity is handed to ActivityCollector
        // again each time it comes back into view.
        ActivityCollector.getInstance().addActivity(this);
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 按系统版本设置状态栏样式和颜色
     */
    public void initStatusBar2() {
        DebugLog.debug(logTag, "initStatusBar(); sdk_int = " + Build.VERSION.SDK_INT);
        // Dark status-bar icons need API 23 and darkStatusIconsSupported. Example: on API 22 the
        // next branch runs, which sets the color but no light-status-bar flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && darkStatusIconsSupported) {
//        Android 6.0之后可以直接设置状态栏字体颜色
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // LAYOUT_FULLSCREEN lets content extend under the bar, so the color chosen here shows
            // behind the top of the layout.
            if (statusBarGray) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_gray));
            } else {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // LAYOUT_STABLE keeps the content insets fixed when system bars are shown or hidden.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (statusBarGray) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_gray));
            } else {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19–20 the window color cannot be set; only the translucent-status flag is
            // OR'ed into the window's attribute object.
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
    }

    /** 设置状态栏背景状态 */

    public void setTranslucentStatusBar() {
        // Makes the bar translucent and then removes a spacer view that may have been added at the
        // top of the content.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup mContentView = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
        View mChildView = mContentView.getChildAt(0);
        if (mChildView != null) {
            // A first child counts as the spacer only when its height exactly equals the
            // status-bar height; any other first child stays.
            if ((mChildView.getLayoutParams() != null) && (mChildView.getLayoutParams().height == getStatusBarHeight(this))) {
                mContentView.removeView(mChildView);
            }
        }

        // After a possible removal, the new first child stops fitting system windows so it draws
        // under the translucent bar. Called before setContentView, the content has no child and
        // neither step runs.
        if (mContentView.getChildAt(0) != null) {
            ViewCompat.setFitsSystemWindows(mContentView.getChildAt(0), false);
        }
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform dimension by name; getIdentifier returns 0 when it is missing, so
        // the method then returns 0 pixels.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 获取prefsHelper
     */
    public PreferenceStore getPrefsHelper() {
        // Returns the shared static store, which is null if no BaseActivity has run onCreate yet.
        return prefsHelper;
    }

    /**
     * 判断是否为有效的手机号
     */

    public static boolean isValidPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        // The whole string must be 11 digits, starting with 1 and with 3, 4, 5, 7 or 8 second.
        // Example: "13800000000" passes, "12800000000" fails on the second digit, and a 12-digit
        // number fails on length.
        return phone.matches("[1][34578]\\d{9}");
    }

    /**
     * 判断是否为有效的密码
     */
    public static boolean isValidPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        // Length must be 6–20, and the lookahead alternatives together require characters from at
        // least three of four classes: uppercase, lowercase, digit, other. Example: "Abc123"
        // passes (upper, lower, digit), while "abc123" fails with only two classes.
        return password.matches("^(?:(?=.*[A-Z])(?=.*[a-z])(?=.*[0-9])|(?=.*[A-Z])(?=.*[a-z])(?=.*[^A-Za-z0-9])|(?=.*[A-Z])(?=.*[0-9])(?=.*[^A-Za-z0-9])|(?=.*[a-z])(?=.*[0-9])(?=.*[^A-Za-z0-9])).{6,20}$");
    }

    /**
     * 检查是否为简单密码
     */
    public static boolean isSimplePassword(String password) {
        // Unlike the two checks above there is no empty check, so the caller must pass a non-null
        // string; any length other than six returns false.
        if (password.length() != 6) {
            return false;
        }
        String listStr = "111111,222222,333333,444444,555555,666666,777777,888888," +
                "999999,000000," +
                "123456,234567,345678,456789,567890," +
                "678901,789012,890123,901234,012345,987654,876543,765432,654321,543210," +
                "112233,223344,445566,667788,889900,001122," +
                "778899";
        // A substring test on the comma-joined list: "123456" is found and gives false, "135790"
        // is not found and gives true.
        return !listStr.contains(password);
    }

    /**
     * 调用GetUserInfo接口，获取用户信息
     *
     * @param isLoginActivity isLoginActivity是否在登陆页面
     */

    public void fetchUserInfo(final boolean isLoginActivity) {
        DebugLog.debug("BaseActivity", "getUserInfo(); isLogin is " + isLoginActivity);
        // Entry point of the post-login refresh. The isLoginActivity flag is passed on to
        // fetchPayTypes, which decides whether to open FirstPageActivity.
        OkGo.post(ApiUrls.userInfoUrl)
                .tag("GetUserInfo")
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        parseUserInfo(s, call, response);
                    }

                    public void parseUserInfo(String s, Call call, Response response) {
                        // The whole body is parsed into GetUserInfo; the code field selects among
                        // the success, re-login and message branches below.
                        GetUserInfo getUserInfo = gson.fromJson(s, GetUserInfo.class);
                        int code = getUserInfo.getCode();
                        String msg = getUserInfo.getMsg();
                        if (code == 0) {
                            //存储数据

                            prefsHelper.putString(PreferenceStore.KEY_USER_ID, getUserInfo.getData().get_id());
                            String agentName = getUserInfo.getData().getAgentName();
                            StringBuilder buffer = new StringBuilder();
                            // Only index 0 is replaced with an asterisk and the rest is copied.
                            // Example: "Wang" is stored as "*ang", and a one-character name
                            // becomes "*".
                            for (int i = 0; i < agentName.length(); i++) {
                                char c = agentName.charAt(i);
                                if (i >= 0 && i < 1) {
                                    buffer.append("*");
                                } else {
                                    buffer.append(c);
                                }
                            }

                            prefsHelper.putString(PreferenceStore.KEY_ACCOUNT_NAME, buffer.toString());
                            prefsHelper.putString(PreferenceStore.KEY_ACCOUNT_NUMBER, getUserInfo.getData().getMobile());
                            prefsHelper.putString(PreferenceStore.KEY_DATA_MOBILE, getUserInfo.getData().getMobile());

                            prefsHelper.putInt(PreferenceStore.KEY_ID_CARD_STATUS, getUserInfo.getData().getIDCardStatus());
                            prefsHelper.putString(PreferenceStore.KEY_ID_CARD_NUM, getUserInfo.getData().getIDCardNum());
                            prefsHelper.putString(PreferenceStore.KEY_AGENT_LOGO, getUserInfo.getData().getAgentLogo());

//        存储账号状态
                            prefsHelper.putInt(PreferenceStore.KEY_STATUS, getUserInfo.getData().getStatus());
                            prefsHelper.putInt(PreferenceStore.KEY_EXIST_PAY_PWD, getUserInfo.getData().getExistPwd());
                            //       存储账户代理级别
                            prefsHelper.putInt(PreferenceStore.KEY_AGENT_LEVEL, getUserInfo.getData().getAgentLevel());
                            //  存储用户类型
                            prefsHelper.putInt(PreferenceStore.KEY_AGENT_TYPE, getUserInfo.getData().getAgentType());
                            prefsHelper.putInt(PreferenceStore.KEY_SYS_AUTO_MATIC, getUserInfo.getData().getSysAutomatic());
                            prefsHelper.putString(PreferenceStore.KEY_CUSTOM_TYPE_NAME, getUserInfo.getData().getCustomTypeName());
//       状态为0或4时余额为0
                            if ((getUserInfo.getData().getStatus() == 0) || (getUserInfo.getData().getStatus() == 4)) {
                                // Written through the static field, the same store as prefsHelper;
                                // for these two statuses fetchAccountMoney is not called, so no
                                // balance request is sent.
                                BaseActivity.prefsHelper.putInt(PreferenceStore.KEY_BALANCE, 0);
                            } else {
                                // For any other status the balance comes from the server and is
                                // written later, when that response arrives.
                                fetchAccountMoney();
                            }

                            // The requests below are started one after another without waiting on
                            // each other, so their responses can come back and write preferences
                            // in any order.
                            fetchAboutUs(prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""));
//                更新头像信息

                            loadPhotoBitmap(getUserInfo.getData().getAgentLogo(), getUserInfo.getData().getMobile());
                            //           拿到用户信息，存入数据库
                            if (!dbUtils.isUserExist2(getUserInfo.getData().getMobile())) {
                                // A row is inserted only for a mobile number not yet stored; the
                                // token update that follows runs in both cases, so an existing row
                                // still gets the current token.
                                dbUtils.insertUserInfo2(getUserInfo);
                            }
//        拿到token后再次存入,保证最新
                            dbUtils.updateTokenByMobile2(getUserInfo.getData().getMobile(), prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""));
//                isLoginActivity判断是否是登陆界面调用
                            fetchPayTypes(isLoginActivity);
//                请求二维码注册
                            fetchQrCard();
//                获取团队会员信息
                            fetchMemberCommission();
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            // These three codes send the user back to login;
                            // FLAG_ACTIVITY_CLEAR_TASK removes the current screens from the task.
                            Toast.makeText(BaseActivity.this, msg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                            //清理task
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(BaseActivity.this, msg, Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * fetchPayTypes()请求支付类型
     *
     * @param isLogin isLogin 是否是登录页面调用
     */

    public void fetchPayTypes(final boolean isLogin) {
        // All ten feature flags are cleared before the request, so a function the server leaves
        // out stays disabled; until the response arrives, readers see every flag as false.
        BaseActivity.prefsHelper.putBoolean(PreferenceStore.KEY_FUNCTION_TRANSACTION, false);
        BaseActivity.prefsHelper.putBoolean(PreferenceStore.KEY_FUNCTION_LIFE_PAYMENT, false);
        BaseActivity.prefsHelper.putBoolean(PreferenceStore.KEY_FUNCTION_CARD_TO_CARD, false);
        BaseActivity.prefsHelper.putBoolean(PreferenceStore.KEY_FUNCTION_MALL, false);
        BaseActivity.prefsHelper.putBoolean(PreferenceStore.KEY_FUNCTION_BALANCE, false);
        BaseActivity.prefsHelper.putBoolean(PreferenceStore.KEY_FUNCTION_BILL_RECORD, false);
        BaseActivity.prefsHelper.putBoolean(PreferenceStore.KEY_FUNCTION_FEE_RATE, false);
        BaseActivity.prefsHelper.putBoolean(PreferenceStore.KEY_FUNCTION_BANK_CARD, false);
        BaseActivity.prefsHelper.putBoolean(PreferenceStore.KEY_FUNCTION_CREDIT_CARD, false);
        BaseActivity.prefsHelper.putBoolean(PreferenceStore.KEY_FUNCTION_ORDER_FORM, false);
        // Filled in the response callback and handed to FirstPageActivity; it is created fresh for
        // each call.
        final List<GetPayTypeBean.RowsBean> useList = new ArrayList<>();

        OkGo.post(ApiUrls.payTypeUrl)
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        parsePayTypes(s, call, response);
                    }

                    public void parsePayTypes(final String s, Call call, Response response) {
                        Boolean showMall = false;
                        Boolean showOrder = false;
                        DebugLog.info(logTag, "s  is = " + s);
                        // The server returns a list of rows; each row's function ID switches on at
                        // most one preference flag in the loop below.
                        GetPayTypeBean getPayTypeBean = gson.fromJson(s, GetPayTypeBean.class);
                        int code = getPayTypeBean.getCode();
                        String msg = getPayTypeBean.getMsg();

                        if (code == 0) {
                            getPayTypeBean.getTotal();
                            List<GetPayTypeBean.RowsBean> rowsBeans = getPayTypeBean.getRows();
                            // IDs not listed here are ignored by this loop. Example: rows with IDs
                            // 2 and 105 set KEY_FUNCTION_TRANSACTION and KEY_FUNCTION_BANK_CARD to
                            // true.
                            for (int i = 0; i < rowsBeans.size(); i++) {
                                int funtionID = rowsBeans.get(i).getFuntionID();
                                if (funtionID == 2) {
                                    DebugLog.info(logTag, "交易");
                                    BaseActivity.prefsHelper.putBoolean(PreferenceStore.KEY_FUNCTION_TRANSACTION, true);
                                } else if (funtionID == 3) {
                                    DebugLog.info(logTag, "生活缴费");
                                    BaseActivity.prefsHelper.putBoolean(PreferenceStore.KEY_FUNCTION_LIFE_PAYMENT, true);
                                } else if (funtionID == 5) {
                                    DebugLog.info(logTag, "卡卡通");
                                    BaseActivity.prefsHelper.putBoolean(PreferenceStore.KEY_FUNCTION_CARD_TO_CARD, true);
                                } else if (funtionID == 7) {
                                    DebugLog.info(logTag, "商城");
                                    BaseActivity.prefsHelper.putBoolean(PreferenceStore.KEY_FUNCTION_MALL, true);
                                } else if (funtionID == 101) {
                                    DebugLog.info(logTag, "余额");
                                    BaseActivity.prefsHelper.putBoolean(PreferenceStore.KEY_FUNCTION_BALANCE, true);
                                } else if (funtionID == 102) {
                                    DebugLog.info(logTag, "交易记录");
                                    BaseActivity.prefsHelper.putBoolean(PreferenceStore.KEY_FUNCTION_BILL_RECORD, true);
                                } else if (funtionID == 103) {
                                    DebugLog.info(logTag, "费率");
                                    BaseActivity.prefsHelper.putBoolean(PreferenceStore.KEY_FUNCTION_FEE_RATE, true);
                                } else if (funtionID == 105) {
                                    DebugLog.info(logTag, "银行卡");
                                    BaseActivity.prefsHelper.putBoolean(PreferenceStore.KEY_FUNCTION_BANK_CARD, true);
                                } else if (funtionID == 106) {
                                    DebugLog.info(logTag, "申请信用卡");
                                    BaseActivity.prefsHelper.putBoolean(PreferenceStore.KEY_FUNCTION_CREDIT_CARD, true);
                                } else if (funtionID == 107) {
                                    DebugLog.info(logTag, "我的订单");
                                    BaseActivity.prefsHelper.putBoolean(PreferenceStore.KEY_FUNCTION_ORDER_FORM, true);
                                }
                            }

                            // Builds the list for the first page: ID 7 only sets showMall and is
                            // left out, ID 107 sets showOrder and is kept, and every other row is
                            // kept. Example: IDs [2, 7, 107] give useList [2, 107], showMall true,
                            // showOrder true.
                            for (int i = 0; i < rowsBeans.size(); i++) {
                                rowsBeans.get(i).getFuntionID();
                                if (rowsBeans.get(i).getFuntionID() == 7) {
                                    showMall = true;
                                } else if (rowsBeans.get(i).getFuntionID() == 107) {
                                    showOrder = true;
                                    useList.add(rowsBeans.get(i));
                                } else {
                                    useList.add(rowsBeans.get(i));
                                }
                            }

                            // The first page is opened only when called from login; other callers
                            // get just the refreshed flags.
                            if (isLogin) {
                                Intent intent = new Intent(appContext, FirstPageActivity.class);
                                intent.putExtra(FirstPageActivity.isMineExtra, false);
                                // Passed as a Serializable extra; ArrayList is Serializable, and
                                // the row objects must be too for the extra to be written.
                                intent.putExtra("useList", (Serializable) useList);
                                intent.putExtra("showMall", showMall);
                                intent.putExtra("showOrder", showOrder);
                                startActivity(intent);
                            }
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            // Unlike the other handlers, this one skips the toast and restart when
                            // LoginActivity is already on top, so a second login screen is not
                            // stacked.
                            if (!isActivityOnTop(appContext, LoginActivity.class.getName())) {
                                Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(appContext, LoginActivity.class);
                                //清理task
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        } else {
                            Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show();
                        }
                    }
                });

    }

    /**
     * 获取二维码
     */

    public void fetchQrCard() {
        // Tagged with the activity, while the other requests use string tags; OkGo tags are the
        // keys for cancelling requests.
        OkGo.post(ApiUrls.myRegUrl)
                .tag(this)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        parseQrCard(s, call, response);
                    }

                    public void parseQrCard(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        QRCardBean qrCardBean = gson.fromJson(s, QRCardBean.class);
                        DebugLog.info("ss", s);
                        // Only code 0 stores the registration URL; any other code leaves the
                        // earlier value in place and shows nothing.
                        if (qrCardBean.getCode() == 0) {
                            prefsHelper.putString(PreferenceStore.KEY_REG_URL, qrCardBean.getData());
                        }
                    }
                });
    }

    /**
     * 加载用户图标
     *
     * @param mobile 手机号码
     * @param url    用户头像图片路径
     */

    public void loadPhotoBitmap(final String url, final String mobile) {
        DebugLog.debug(logTag, "getPhotoBitmap(); url is " + url);
        // With no URL the built-in placeholder becomes the avatar and is still written to the
        // database, so the stored image matches photoBitmap.
        if (url == null || url.equals("") || TextUtils.isEmpty(url)) {
            photoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.no_photo_mine);
            dbUtils.updateUserImageByMobile2(mobile, BitmapUtils.encodeBitmapToBase64(photoBitmap));
            return;
        }
        // A plain GET with none of the app headers; the downloaded bitmap replaces the shared
        // photoBitmap only on success.
        OkGo.get(url)
                .execute(new BitmapCallback() {
                    @Override
                    public void onSuccess(Bitmap bitmap, Call call, Response response) {
                        saveAvatar(bitmap, call, response);
                    }

                    public void saveAvatar(Bitmap bitmap, Call call, Response response) {

                        photoBitmap = bitmap;

                        // The image is stored as Base64 text under the user's mobile number, using
                        // BitmapUtils rather than this class's encodeBitmapToBase64.
                        dbUtils.updateUserImageByMobile2(mobile, BitmapUtils.encodeBitmapToBase64(bitmap));
                    }
                });
    }

    /**
     * fetchAboutUs()请求信息
     */

    public void fetchAboutUs(String token) {

        // Uses the token passed by the caller instead of reading preferences; fetchUserInfo passes
        // the stored one.
        OkGo.post(ApiUrls.getAboutusUrl)
                .tag("GetAboutUs")
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        parseAboutUs(s, call, response);
                    }

                    public void parseAboutUs(String s, Call call, Response response) {
                        DebugLog.info(logTag, "s is " + s);
                        GetAboutUs getAboutUs = gson.fromJson(s, GetAboutUs.class);
                        int code = getAboutUs.getCode();
                        String msg = getAboutUs.getMsg();
                        if (code == 0) {
                            String aboutus = getAboutUs.getData().getAboutus();
                            // Only the about-us text from data is kept, under KEY_ABOUT_US.
                            prefsHelper.putString(PreferenceStore.KEY_ABOUT_US, aboutus);
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(appContext, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // Started from the application context; the NEW_TASK flag set just
                            // above is what allows a non-activity context to start an activity.
                            appContext.startActivity(intent);
                        } else {
                            Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show();
                        }
                    }

                });


    }

    /**
     * fetchAccountMoney()获取用户余额
     */

    public void fetchAccountMoney() {
        // Called by fetchUserInfo only when the account status is neither 0 nor 4.
        OkGo.post(ApiUrls.accountMoneyUrl)
                .tag("GetAcountMoney")
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        parseAccountMoney(s, call, response);
                    }

                    public void parseAccountMoney(String s, Call call, Response response) {
                        DebugLog.info(logTag, "s is " + s);
                        Gson gson = new Gson();
                        GetAcountMoney getAcountMoney = gson.fromJson(s, GetAcountMoney.class);
                        int code = getAcountMoney.getCode();
                        String msg = getAcountMoney.getMsg();
                        if (code == 0) {
                            // Stored as an int, so whatever unit the server's accountMoney uses is
                            // kept as is.
                            prefsHelper.putInt(PreferenceStore.KEY_BALANCE, getAcountMoney.getData().getAccountMoney());
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(appContext, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show();
                        }
                    }

                });
    }

    /**
     * 显示实名认证弹窗
     */

    public void showVerifyIdentityDialog() {
        // Cancel is given a null listener, so it only closes the dialog through CommonDialog; the
        // positive button opens IdentityAuthenticationActivity.
        new CommonDialog.Builder(this)
                .setMessage(R.string.verify_tips)
                .setPositiveButton(getString(R.string.verify), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(appContext, IdentityAuthenticationActivity.class);
                        startActivity(intent);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    /**
     * 显示添加银行卡弹窗
     */

    public void showVerifyBankcardDialog() {
        new CommonDialog.Builder(this)
                .setMessage(R.string.verify_card_tips)
                .setPositiveButton(getString(R.string.verify), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(appContext, AddBankcardActivity.class);
                        // The "verify" extra tells AddBankcardActivity that it was opened from
                        // this prompt.
                        intent.putExtra("verify", true);
                        startActivity(intent);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    /**
     * 显示设置支付密码弹窗
     */

    public void showSetPayPwdDialog() {
        new CommonDialog.Builder(this).setMessage(R.string.set_paypwd_message)
                .setPositiveButton(getString(R.string.set_now), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(appContext, SetPayPwdActivity.class);
                        // Passes the account number saved by fetchUserInfo, or an empty string if
                        // none has been stored yet.
                        intent.putExtra("acountNumber", BaseActivity.prefsHelper.getString(PreferenceStore.KEY_ACCOUNT_NUMBER, ""));
                        startActivity(intent);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    /**
     * 设置ListView的高度,使其完全显示
     */
    public static void setListViewHeight(ListView listView) {
        // The adapter must be a BaseAdapter or the cast throws; with no adapter set, the height is
        // left unchanged.
        BaseAdapter listAdapter = (BaseAdapter) listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes MeasureSpec UNSPECIFIED with size 0 for both axes, so each row
            // reports its natural height without constraints.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows. Example: three rows of 50 px with a 2 px
        // divider give 150 + 2 × 2 = 154 px.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * 显示退出弹窗
     */

    public void showExitDialog() {
        new CommonDialog.Builder(this).setMessage(R.string.sure_to_exit)
                .setPositiveButton(getString(R.string.sure), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // KEY_UPDATE is cleared before every activity is finished through the
                        // application.
                        BaseActivity.prefsHelper.remove(PreferenceStore.KEY_UPDATE);
                        MyApplication.getInstance().finishAllActivities();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    /**
     * 将BitMap编码为Base64字符串
     */

    public String encodeBitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // JPEG at quality 50 trades detail for size, and any transparency in the bitmap is lost.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
        // Base64.DEFAULT wraps the output with line breaks, so the string is multi-line.
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
    }

    /**
     * 保证文件夹存在
     *
     * @param dirName 目录全称
     * @return 返回目录全称
     */

    public static String ensureDirectory(String dirName) {
        // Null or empty input is normalised to "" and the file system is not touched.
        if (TextUtils.isEmpty(dirName)) {
            dirName = "";
        } else {
            File dir = new File(dirName);
            if (!dir.exists()) {
                // mkdirs also creates missing parent folders; its boolean result is not checked,
                // so the name is returned even if creation failed.
                dir.mkdirs();
            }
        }
        return dirName;
    }

    /**
     * 判断指定Activity是否在栈顶
     */
    public static boolean isActivityOnTop(Context context, String activityName) {
        if (context == null || TextUtils.isEmpty(activityName)) {
            return false;
        }
        // Only the front task's top activity is compared with the full class name given.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager
                .getRunningTasks(1);
        // The comparison needs a fully qualified name, as in LoginActivity.class.getName(); on
        // Android 5.0 and above getRunningTasks returns only this app's own tasks.
        if (runningTaskInfos != null && runningTaskInfos.size() > 0 && activityName.equals(runningTaskInfos.get(0).topActivity.getClassName())) {
            return true;
        }
        return false;
    }

    /**
     * 请求退出登录接口
     */

    public void logout() {
        // The server logout must succeed before any local state is cleared; on failure the user
        // stays signed in on this device.
        OkGo.post(ApiUrls.logoutAppUrl)
                .tag(this)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        parseLogout(s, call, response);
                    }

                    public void parseLogout(String s, Call call, Response response) {
                        LogoutAPPBean logoutAPPBean = gson.fromJson(s, LogoutAPPBean.class);
                        int code = logoutAPPBean.getCode();
                        DebugLog.info(logTag, String.valueOf(logoutAPPBean.getCode()));
                        if (code == 0) {
                            DebugLog.info(logTag, logoutAPPBean.getMsg());
                            // These three keys are removed; the other stored profile keys are left
                            // as they are.
                            prefsHelper.remove(PreferenceStore.KEY_LOGIN_PWD);
                            prefsHelper.remove(PreferenceStore.KEY_ACCOUNT_NAME);
                            prefsHelper.remove(PreferenceStore.KEY_UPDATE);
                            Intent intent = new Intent();
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // LoginRegisterActivity replaces the whole task because of the flags
                            // set just above.
                            intent.setClass(appContext, LoginRegisterActivity.class);
                            startActivity(intent);
                        } else {
                            DebugLog.info(logTag, logoutAPPBean.getMsg());
                            // On any non-zero code the server message is shown briefly and the
                            // screen stays as it is.
                            Toast.makeText(getApplicationContext(), logoutAPPBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }

    /**
     * 判断网络是否连接
     */

    public boolean isNetworkConnected(Activity context) {
        // The activity argument is used only to reach the application context.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // Checks every network the system reports, not only the default one, and returns true
            // on the first CONNECTED state; if none is connected, or the service is missing, it
            // returns false.
            NetworkInfo[] networkInfos = cm.getAllNetworkInfo();
            if (networkInfos != null && networkInfos.length > 0) {
                for (int i = 0; i < networkInfos.length; i++) {
                    // Each network's state and type name are printed to standard output as the
                    // loop runs.
                    System.out.println(i + "===状态===" + networkInfos[i].getState());
                    System.out.println(i + "===类型===" + networkInfos[i].getTypeName());
                    // 判断当前网络状态是否为连接状态
                    if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 获取版本号
     */

    public String getVersionName() {
        // 获取packagemanager的实例
        String versionName = "";
        try {
            PackageManager pck = getPackageManager();
            PackageInfo packageInfo = pck.getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
            // The Ver header value is the version_name string resource followed directly by the
            // package versionName.
            return getString(R.string.version_name) + versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the package lookup throws, an empty string is returned and requests send an empty Ver
        // header.
        return "";
    }

    /**
     * 获取团队人员信息
     */

    public void fetchMemberCommission() {
        DebugLog.debug(logTag, "getMemberCommission();");
        // Started by fetchUserInfo after the pay-type and QR requests; its results are stored only
        // in preferences.
        OkGo.post(ApiUrls.memberCommissionUrl)
                .tag("GetMemberCommission")
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        parseMemberCommission(s, call, response);
                    }

                    public void parseMemberCommission(String s, Call call, Response response) {
                        DebugLog.info(logTag, "s is " + s);
                        GetMemberCommission getMemberCommission = gson.fromJson(s, GetMemberCommission.class);
                        int code = getMemberCommission.getCode();
                        String msg = getMemberCommission.getMsg();
                        // Every count and amount below is copied from data into its own preference
                        // key, replacing the earlier value.
                        if (code == 0) {
                            prefsHelper.putInt(PreferenceStore.KEY_MEMBER_NUM, getMemberCommission.getData().getMemberNum());
                            prefsHelper.putString(PreferenceStore.KEY_USER_LEVEL, getMemberCommission.getData().getUserLevel());
                            prefsHelper.putInt(PreferenceStore.KEY_NEXT_LEVEL_NUM, getMemberCommission.getData().getNexTlevelOrNumber());
                            prefsHelper.putString(PreferenceStore.KEY_NEXT_LEVEL_MESSAGE, getMemberCommission.getData().getNexTlevelMsg());
                            prefsHelper.putInt(PreferenceStore.KEY_TODAY_MEMBER_NUM, getMemberCommission.getData().getToDayMemberNum());
                            prefsHelper.putInt(PreferenceStore.KEY_WEEK_MEMBER_NUM, getMemberCommission.getData().getWeekMemberNum());
                            prefsHelper.putInt(PreferenceStore.KEY_MONTH_MEMBER_NUM, getMemberCommission.getData().getMonthMemberNum());
                            //存储数据,总佣金余额
                            prefsHelper.putInt(PreferenceStore.KEY_COMMISSION_MONEY, getMemberCommission.getData().getMoney());
                            //存储数据,总佣金
                            prefsHelper.putInt(PreferenceStore.KEY_COMMISSION_ALL_MONEY, getMemberCommission.getData().getAllMoney());
                            prefsHelper.putInt(PreferenceStore.KEY_TODAY_COMMISSION_MONEY, getMemberCommission.getData().getTodayMoney());
                            //存储数据,一周佣金
                            prefsHelper.putInt(PreferenceStore.KEY_WEEK_COMMISSION_MONEY, getMemberCommission.getData().getWeekMoney());
                            //存储数据,一月佣金
                            prefsHelper.putInt(PreferenceStore.KEY_MONTH_COMMISSION_MONEY, getMemberCommission.getData().getMonthMoney());
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            // Same re-login path as the other handlers, started from this activity
                            // with a cleared task.
                            Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(appContext, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show();
                        }
                    }

                });

    }

    /**
     * 设置SmartRefreshLayout全局的Header和Footer构建器
     */
    public static void initRefreshLayout() {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreater() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Sets the header's primary colors, white and the app's red, on the layout the
                // header is being built for.
                layout.setPrimaryColorsId(android.R.color.white, R.color.red);
                return new ClassicsHeader(context)
                        .setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // The footer builder is static like the header one, so it applies to every
                // SmartRefreshLayout created after initRefreshLayout has run.
                return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
    }
}
