/*
 * On each start it posts one request to the account-balance URL with app source, version and the
 * saved token as headers. A reply with code 0 writes the amount to KEY_BALANCE in PreferenceStore;
 * any other code leaves the cached balance as it was. Both callbacks stop the service with their
 * own startId.
 */
package com.lorsatix.pay.jiaofeitong.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.GetAcountMoney;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Started after money or cards changed (a card added, a bill paid, a withdrawal done). It asks
 * the server for the account balance once, keeps it in the KEY_BALANCE cache that the mine page
 * and the balance screen read, and stops.
 */
public class BankService extends Service {

    /**
     * Used only as the log tag.
     */
    private String tag = "BankService";

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // The token is read once per start, when the request is built.
        final PreferenceStore prefs = new PreferenceStore(getApplicationContext());
        OkGo.post(ApiUrls.accountMoneyUrl)
                .tag("BankService")
                .headers("AppSource", "Android")
                .headers("Ver", MyApplication.getAppVersion())
                .headers("Token", prefs.getString(PreferenceStore.KEY_TOKEN, ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(tag, "s is " + s);
                        GetAcountMoney getAcountMoney = new Gson().fromJson(s, GetAcountMoney.class);
                        if (getAcountMoney.getCode() == 0) {
                            prefs.putInt(PreferenceStore.KEY_BALANCE, getAcountMoney.getData().getAccountMoney());
                        }
                        // stopSelf(startId) stops the service only if no newer start has arrived,
                        // so a later refresh still running keeps it alive.
                        stopSelf(startId);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        DebugLog.error(tag, "balance not refreshed: " + e);
                        // Errors change nothing in the cache; the old balance stays.
                        stopSelf(startId);
                    }
                });
        // If the process is killed, the service is not restarted, so that refresh is simply lost.
        return START_NOT_STICKY;
    }
}
