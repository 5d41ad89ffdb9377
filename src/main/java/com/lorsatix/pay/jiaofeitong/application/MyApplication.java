package com.lorsatix.pay.jiaofeitong.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.AppVersionManager;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.activity.BaseActivity;
import com.lorsatix.pay.jiaofeitong.activity.CompleteBankcardInfo2Activity;
import com.lorsatix.pay.jiaofeitong.activity.CompleteBankcardInfoActivity;
import com.lorsatix.pay.jiaofeitong.help.ActivityCollector;

import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * The application (named in the manifest). Holds the application context and the shared
 * preferences for code that has no activity at hand, and the list of open screens.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    /** The application context, set in onCreate. */
    public static Context appContext;
    /** Same context as appContext, under the name some adapters use. */
    public static Context context;
    /** Preferences opened on the application context. */
    public static PreferenceStore prefs;
    /** Last server message kept by a screen for its toasts. */
    public static String userAccount;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        context = appContext;
        prefs = new PreferenceStore(appContext);
        // Records whether this is the first start or the first after an upgrade; SplashActivity
        // asks isFirstOrUpgradeOpen() to decide on the guide pages.
        AppVersionManager.getInstance().markOpenApp2();
    }

    /**
     * 加入到activity管理. The screens share one list with BaseActivity's ActivityCollector.
     */
    public void addActivity(Activity activity) {
        ActivityCollector.getInstance().addActivity(activity);
    }

    /**
     * 退出: finishes every open screen.
     */
    public void finishAllActivities() {
        ActivityCollector.getInstance().finishAll();
    }

    /**
     * The value sent as the "Ver" header: the version_name text plus the package versionName, as
     * BaseActivity.getVersionName gives it; "" when it cannot be read.
     */
    public static String getAppVersion() {
        try {
            PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            return appContext.getString(R.string.version_name) + packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * True for a debuggable build (android:debuggable).
     */
    public static boolean isDebuggable() {
        return (appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Same rule as BaseActivity.isValidPhone: 11 digits starting with 13, 14, 15, 17 or 18.
     */
    public static boolean isValidPhone(String phone) {
        return BaseActivity.isValidPhone(phone);
    }

    /**
     * MD5 of the UTF-8 bytes as 32 lower-case hex digits; callers upper-case it where the server
     * wants that.
     */
    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return hex(digest.digest(text.getBytes("UTF-8")));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The pay password as kept on the device: a random salt and the PBKDF2 of the password with
     * it, both in hex ("salt:hash"): unlike a plain MD5, no ready table turns it back into the
     * digits, and each guess costs 10000 rounds.
     */
    public static String payPwdHash(String payPwd) {
        try {
            byte[] salt = new byte[16];
            new SecureRandom().nextBytes(salt);
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(payPwd.toCharArray(), salt, 10000, 256)).getEncoded();
            return hex(salt) + ":" + hex(hash);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** The bytes as lower-case hex digits, two a byte. */
    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * Next step after a card number has been accepted. The card screen's own intent, with its
     * extras, goes on to the screen that completes the card: AddBankcardActivity's path (the
     * real-name flow, verify=true, with name and ID number) to CompleteBankcardInfoActivity,
     * AddBankcardMoreActivity's path (verify=false, with cardType and addBank) to
     * CompleteBankcardInfo2Activity.
     */
    public static void routeBankCardIntent(Intent intent) {
        if (intent.getBooleanExtra("verify", false)) {
            intent.setClass(appContext, CompleteBankcardInfoActivity.class);
        } else {
            intent.setClass(appContext, CompleteBankcardInfo2Activity.class);
        }
        // Started from the application context, so it needs a task flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }
}
