package com.lorsatix.pay.jiaofeitong.activity;

import android.os.Bundle;

import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;

/**
 * 我的绩效 as opened from the mine tab: PerformanceActivity's screen, entered only by a verified
 * user with a pay password. Otherwise it asks for verification first and marks the flow with
 * KEY_FORM 100, so the verification and pay-password screens come back here when done.
 */
public class PerformanceActivityTwo extends PerformanceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int status = prefsHelper.getInt(PreferenceStore.KEY_STATUS, -1);
        int idCardStatus = prefsHelper.getInt(PreferenceStore.KEY_ID_CARD_STATUS, -1);
        int existPayPwd = prefsHelper.getInt(PreferenceStore.KEY_EXIST_PAY_PWD, 0);
        // Same gate as the home page: status 0 picks the dialog by idCardStatus, otherwise a
        // missing pay password asks for one.
        if (status == 0) {
            if (idCardStatus == 0) {
                prefsHelper.putInt(PreferenceStore.KEY_FORM, 100);
                showVerifyIdentityDialog();
            } else if (idCardStatus == 1) {
                prefsHelper.putInt(PreferenceStore.KEY_FORM, 100);
                showVerifyBankcardDialog();
            }
        } else if (existPayPwd == 0) {
            prefsHelper.putInt(PreferenceStore.KEY_FORM, 100);
            showSetPayPwdDialog();
        }
    }
}
