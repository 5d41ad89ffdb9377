/*
 * Gates Android logging behind two static flags: debug, info and error print only when DEBUG and
 * LOG_ENABLE are both true, while reset clears both flags and logs the result unconditionally.
 */
package com.lorsatix.pay.jiaofeitong.Utils;

import android.util.Log;

public class DebugLog {
    public static boolean DEBUG = false;
    private static boolean LOG_ENABLE = false;
    private static String TAG = "JiaFeiTong";

    public static void reset() {
        DEBUG = false;
        LOG_ENABLE = false;

        Log.i(TAG, "DEBUG is " + DEBUG + "; LOG_ENABLE is " + LOG_ENABLE);
    }

    public static void debug(String tag, String text) {
        if (DEBUG && LOG_ENABLE) {
            Log.d(tag, text);
        }
    }

    public static void error(String tag, String text) {
        if (DEBUG && LOG_ENABLE) {
            Log.e(tag, text);
        }
    }

    public static void info(String tag, String text) {
        if (DEBUG && LOG_ENABLE) {
            Log.i(tag, text);
        }
    }

}
