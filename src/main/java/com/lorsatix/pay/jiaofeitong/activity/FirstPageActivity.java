package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DataBaseUtils;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.adapter.MainPagerAdapter;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.AppBannerList;
import com.lorsatix.pay.jiaofeitong.bean.GetConfigBean;
import com.lorsatix.pay.jiaofeitong.view.CommonDialog;
import com.lorsatix.pay.jiaofeitong.view.UpdateDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The main screen: MainPagerAdapter's three pages (home, mall, mine) under a tab bar. Login starts
 * it with "useList" (the home entries), "showMall" and "showOrder"; other screens come back to it
 * with isMineExtra / isMallExtra (or flagKey) to pick the tab. It loads the banners the home and
 * mall pages show (broadcasting when they change) and the client config, which may bring an
 * update prompt or a system notice.
 */
public class FirstPageActivity extends FragmentActivity implements View.OnClickListener {
    private static String logTag = "FirstPageActivity";

    /** Boolean extra: open on the mine tab. */
    public static String isMineExtra = "isMine";
    /** Boolean extra: open on the mall tab. */
    public static String isMallExtra = "isMall";
    /** Boolean extra read like isMineExtra when that one is absent. */
    public static String flagKey = "flag";

    /** The user database, for the pages' avatar look-ups. Set in onCreate. */
    public static DataBaseUtils dataBase;
    public PreferenceStore prefs;

    /**
     * The login extras, kept for starts that do not carry them (a screen going back to the main
     * screen), so the home entries and tabs stay the same.
     */
    private static Serializable lastUseList;
    private static boolean lastShowMall;
    private static boolean lastShowOrder;

    private ViewPager mainPager;
    private RadioButton firstPageTab, mallTab, mineTab;

    private List<AppBannerList.DataBean.SysBannerBean> sysBanners = new ArrayList<>();
    private List<AppBannerList.DataBean.ShopBannerBean> shopBanners = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new PreferenceStore(getApplicationContext());
        dataBase = new DataBaseUtils(this);
        restoreLoginExtras(getIntent());
        setContentView(R.layout.activity_first_page);
        MyApplication.getInstance().addActivity(this);
        initViews();
        selectTab(getIntent());
        loadBanners();
        loadConfig();
    }

    private void restoreLoginExtras(Intent intent) {
        if (intent.hasExtra("useList")) {
            lastUseList = intent.getSerializableExtra("useList");
            lastShowMall = intent.getBooleanExtra("showMall", false);
            lastShowOrder = intent.getBooleanExtra("showOrder", false);
        } else if (lastUseList != null) {
            intent.putExtra("useList", lastUseList);
            intent.putExtra("showMall", lastShowMall);
            intent.putExtra("showOrder", lastShowOrder);
        }
    }

    private void initViews() {
        mainPager = (ViewPager) findViewById(R.id.main_pager);
        mainPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        // All three pages stay alive; each looks its views up through this activity.
        mainPager.setOffscreenPageLimit(2);
        mainPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    firstPageTab.setChecked(true);
                } else if (position == 1) {
                    mallTab.setChecked(true);
                } else {
                    mineTab.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        firstPageTab = (RadioButton) findViewById(R.id.tab_first_page_rb);
        mallTab = (RadioButton) findViewById(R.id.tab_virtual_mall_rb);
        mineTab = (RadioButton) findViewById(R.id.tab_mine_rb);
        firstPageTab.setOnClickListener(this);
        mallTab.setOnClickListener(this);
        mineTab.setOnClickListener(this);
        // The mall tab only when the mall function is on for this user.
        mallTab.setVisibility(getIntent().getBooleanExtra("showMall", false) ? View.VISIBLE : View.GONE);
    }

    /**
     * isMineExtra (or flagKey) true opens the mine tab, isMallExtra true the mall tab, otherwise
     * the home tab.
     */
    private void selectTab(Intent intent) {
        boolean isMine = intent.getBooleanExtra(isMineExtra, intent.getBooleanExtra(flagKey, false));
        boolean isMall = intent.getBooleanExtra(isMallExtra, false);
        int page = isMine ? 2 : (isMall ? 1 : 0);
        mainPager.setCurrentItem(page, false);
        if (page == 0) {
            firstPageTab.setChecked(true);
        } else if (page == 1) {
            mallTab.setChecked(true);
        } else {
            mineTab.setChecked(true);
        }
    }

    /**
     * Screens going back to the main screen land here when it is still in the task; only the tab
     * changes, the login extras the pages read stay as they were.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        selectTab(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_first_page_rb:
                mainPager.setCurrentItem(0, false);
                break;
            case R.id.tab_virtual_mall_rb:
                mainPager.setCurrentItem(1, false);
                break;
            case R.id.tab_mine_rb:
                mainPager.setCurrentItem(2, false);
                break;
            default:
                break;
        }
    }

    public List<AppBannerList.DataBean.SysBannerBean> getSysBanners() {
        return new ArrayList<>(sysBanners); // a copy: the page clears the list it was given before asking again
    }

    public List<AppBannerList.DataBean.ShopBannerBean> getShopBanners() {
        return new ArrayList<>(shopBanners); // a copy, as for the home banners
    }

    /**
     * Home and mall banners (UserInfo/GetAppBannerList). The pages rebuild their carousels on the
     * two refresh broadcasts.
     */
    private void loadBanners() {
        OkGo.<String>post(ApiUrls.appBannerListUrl)
                .tag("GetAppBannerList")
                .headers("Token", prefs.getString(PreferenceStore.KEY_TOKEN, ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(logTag, "s is " + s);
                        AppBannerList bannerList = new Gson().fromJson(s, AppBannerList.class);
                        if (bannerList.getCode() == 0 && bannerList.getData() != null) {
                            sysBanners.clear();
                            if (bannerList.getData().getSysBanner() != null) {
                                sysBanners.addAll(bannerList.getData().getSysBanner());
                            }
                            shopBanners.clear();
                            if (bannerList.getData().getShopBanner() != null) {
                                shopBanners.addAll(bannerList.getData().getShopBanner());
                            }
                            sendBroadcast(new Intent("com.lorsatix.action.refresh_sys_banner"));
                            sendBroadcast(new Intent("com.lorsatix.action.refresh_mall_banner"));
                        } else {
                            DebugLog.info(logTag, "banner msg is " + bannerList.getMsg());
                        }
                    }
                });
    }

    /**
     * Client config (Login/GetConfig): the service phone, hosts and texts other screens read, a
     * newer Android version, or else a system notice not shown before.
     */
    private void loadConfig() {
        OkGo.<String>post(ApiUrls.getConfigUrl)
                .tag("GetConfig")
                .headers("Token", prefs.getString(PreferenceStore.KEY_TOKEN, ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(logTag, "s is " + s);
                        GetConfigBean config = new Gson().fromJson(s, GetConfigBean.class);
                        if (config.getCode() != 0 || config.getData() == null) {
                            return;
                        }
                        GetConfigBean.DataBean data = config.getData();
                        prefs.putString(PreferenceStore.KEY_SERVICE_TEL, data.getServiceTel());
                        prefs.putString(PreferenceStore.KEY_OPEN_HOST, data.getOpenHost());
                        prefs.putString(PreferenceStore.KEY_DESC, data.getDesc());
                        prefs.putString(PreferenceStore.KEY_FJ_CONTENT, data.getJFContent());
                        if (!showUpdateDialog(data.getAndroidSetting())) {
                            showSysNoteDialog(data.getSysNoteSetting());
                        }
                    }
                });
    }

    /**
     * Offers a newer version unless the user put it off ("1" under KEY_UPDATE, cleared on logout
     * and exit). An important update cannot be put off.
     */
    private boolean showUpdateDialog(final GetConfigBean.DataBean.AndroidSettingBean setting) {
        int versionCode = 0;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (setting == null || setting.getAndroidVer() <= versionCode
                || ("1".equals(prefs.getString(PreferenceStore.KEY_UPDATE, "")) && setting.getAndroidImportantUpdate() != 1)) {
            return false;
        }
        UpdateDialog.Builder builder = new UpdateDialog.Builder(this)
                .setTitle("发现新版本 " + setting.getAndroidVersionName())
                .setMessage(setting.getAndroidUpdateContent() == null ? "" : setting.getAndroidUpdateContent())
                .setPositiveButton("立即更新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(setting.getAndroidUpdateUrl())) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(setting.getAndroidUpdateUrl())));
                        }
                    }
                });
        if (setting.getAndroidImportantUpdate() == 1) {
            builder.setCancelable(false);
        } else {
            builder.setNegativeButton("以后再说", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    prefs.putString(PreferenceStore.KEY_UPDATE, "1");
                }
            });
        }
        builder.show();
        return true;
    }

    /**
     * Shows a system notice once per notice id (KEY_XIAOXI_ID). Its button counts down the
     * notice's time-out and the dialog closes at zero.
     */
    private void showSysNoteDialog(GetConfigBean.DataBean.SysNoteSettingBean note) {
        if (note == null || !note.isShow() || note.get_id() == null
                || note.get_id().equals(prefs.getString(PreferenceStore.KEY_XIAOXI_ID, ""))) {
            return;
        }
        prefs.putString(PreferenceStore.KEY_XIAOXI_ID, note.get_id());
        new UpdateDialog.Builder(this)
                .setTitle(note.getNoteTitle() == null ? "" : note.getNoteTitle())
                .setMessage(note.getNoteContent() == null ? "" : note.getNoteContent())
                .setBtnTime(note.getNoteTimeOut())
                .setXiaoXiButton(note.getNoteTimeOut() + "秒", null, 0, android.R.color.black)
                .show();
    }

    private void resetForm() {
        // Verification started from the main screen comes back here (KEY_FORM other than 100 and
        // 101, which belong to the performance and order screens).
        prefs.putInt(PreferenceStore.KEY_FORM, 0);
    }

    /** 实名认证弹窗. */
    public void visibilityVerifyDialog() {
        resetForm();
        new CommonDialog.Builder(this)
                .setMessage(R.string.verify_tips)
                .setPositiveButton(getString(R.string.verify), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(FirstPageActivity.this, IdentityAuthenticationActivity.class));
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    /** Same dialog, as the mall page calls it. */
    public void showVerifyDialog() {
        visibilityVerifyDialog();
    }

    /** 添加银行卡弹窗. */
    public void showBankcardDialog() {
        resetForm();
        new CommonDialog.Builder(this)
                .setMessage(R.string.verify_card_tips)
                .setPositiveButton(getString(R.string.verify), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(FirstPageActivity.this, AddBankcardActivity.class);
                        intent.putExtra("verify", true);
                        startActivity(intent);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    /** 设置支付密码弹窗. */
    public void showSetPayPwdDialog() {
        resetForm();
        new CommonDialog.Builder(this).setMessage(R.string.set_paypwd_message)
                .setPositiveButton(getString(R.string.set_now), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(FirstPageActivity.this, SetPayPwdActivity.class);
                        intent.putExtra("acountNumber", prefs.getString(PreferenceStore.KEY_ACCOUNT_NUMBER, ""));
                        startActivity(intent);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    /** Back on the main screen asks before leaving the app. */
    @Override
    public void onBackPressed() {
        new CommonDialog.Builder(this).setMessage(R.string.sure_to_exit)
                .setPositiveButton(getString(R.string.sure), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        prefs.remove(PreferenceStore.KEY_UPDATE);
                        MyApplication.getInstance().finishAllActivities();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag("GetAppBannerList");
        OkGo.getInstance().cancelTag("GetConfig");
    }
}
