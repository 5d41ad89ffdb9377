/*
 * Classifies each launch as first, first after a version change, or ordinary by comparing the
 * installed version name with the one last saved in preferences. getInstance lazily creates one
 * shared instance and refreshes the static store and context from MyApplication on every call, and
 * getVersionName depends on that context. markOpenApp2 decides the state once per instance, and
 * isFirstOrUpgradeOpen reads it.
 */
package com.lorsatix.pay.jiaofeitong.Utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.lorsatix.pay.jiaofeitong.application.MyApplication;

/**
 * 提供版本状态相关的存取
 */
public class AppVersionManager {

    private String tag = "AppStateData";
    private static AppVersionManager instance;

    private static PreferenceStore prefs;
    private static Context appContext;

    private boolean hasMarkedOpen = false;

    /**
     * 1 = first launch, 2 = first launch after an upgrade, 3 = ordinary launch. It stays 3 until
     * markOpenApp2 runs, so isFirstOrUpgradeOpen reads false before then.
     */
    private int openState = 3;

    public static AppVersionManager getInstance() {
        if (instance == null) {
            instance = new AppVersionManager();
        }
        prefs = MyApplication.prefs;
        appContext = MyApplication.appContext;
        return instance;
    }

    /**
     * 标识app 启动情况 是否是第一次启动或者是版本升级后的第一次启动
     */
    public void markOpenApp2() {
        if (!hasMarkedOpen) {
            hasMarkedOpen = true;
            String lastVersion = prefs.getString(PreferenceStore.KEY_LAST_VERSION, "");
            String thisVersion = getVersionName();
            DebugLog.info(tag, "markOpenApp(); lastVersion is " + lastVersion + "; thisVersion is " + thisVersion);
            // Example: saved "1.0" and installed "1.1" give state 2 and save "1.1", so a later
            // comparison finds them equal and gives 3.
            if (TextUtils.isEmpty(lastVersion)) {
                // 首次启动
                openState = 1;
                // 记录版本号
                prefs.edit().putString(PreferenceStore.KEY_LAST_VERSION, thisVersion).commit();
            } else if (!(thisVersion.equals(lastVersion))) {
                // 升级后的首次启动
                openState = 2;
                // 记录版本号
                prefs.edit().putString(PreferenceStore.KEY_LAST_VERSION, thisVersion).commit();
            } else {
                openState = 3;
            }
        }
    }

    /**
     * 是否应用为 1. 第一次启动 2. 版本升级后的首次启动
     */
    public boolean isFirstOrUpgradeOpen() {
        return openState != 3;
    }

    /**
     * 获取版本名称
     */
    public static String getVersionName() {
        String versionName = "";
        // Any failure in the lookup, including a context that getInstance has not yet set, leaves
        // the empty string as the result.
        try {
            PackageManager pm = appContext.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(appContext.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionName;
    }
}
