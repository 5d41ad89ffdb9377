package com.lorsatix.pay.jiaofeitong.Utils;

/**
 * Preference keys read under these names. They name the same stored entries as
 * PreferenceStore.KEY_TOKEN and PreferenceStore.KEY_PAY_PWD, so the text must stay equal to those.
 */
public class CommonValues {

    /** The login token, sent as the "Token" header. */
    public static final String KEY_TOKEN = "Token";
    /** The stored payment password (its salted hash, MyApplication.payPwdHash). */
    public static final String KEY_PAY_PWD = "payPWD";
}
