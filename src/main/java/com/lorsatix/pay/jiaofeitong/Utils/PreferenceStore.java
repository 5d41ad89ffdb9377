/*
 * Wraps one private SharedPreferences file behind the SharedPreferences interface and adds put
 * methods that write through a single shared Editor. Reads go straight to the wrapped preferences.
 * Each put and remove stages one change on the editor and calls commit, which writes synchronously
 * before returning. The public KEY_ constants hold the string names under which values are stored.
 * The constructor creates the editor once, and edit() returns that same editor, so every user of
 * an instance stages changes on one object.
 */
package com.lorsatix.pay.jiaofeitong.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * Suppresses the lint warning about an edit() result that is not committed in the same scope,
 * because the editor is kept in a field and each put method commits it.
 */
@SuppressLint("CommitPrefEdits")
public class PreferenceStore implements SharedPreferences {

    /**
     * Stored entries are looked up by these string values, not by the constant names, so changing
     * a value hides data saved under the old string; the fields are also non-final and can be
     * reassigned at runtime.
     */
    public static String KEY_TOKEN = "Token";
    public static String KEY_COMMISSION_PAY_MONEY = "commission_pay_money";
    public static String KEY_COMMISSION_AGENT_ALL_MONEY = "commission_agent_all_money";
    public static String KEY_TODAY_COMMISSION_AGENT_MONEY = "today_commission_agent_money";
    public static String KEY_WEEK_COMMISSION_AGENT_MONEY = "week_commission_agent_money";
    public static String KEY_MONTH_COMMISSION_AGENT_MONEY = "month_commission_agent_money";
    public static String KEY_CUSTOM_TYPE_NAME = "CustomTypeName";
    public static String KEY_BUSINESS_NAME = "BusinessName";
    public static String KEY_AGENT_TYPE = "AgentType";
    public static String KEY_AGENT_LEVEL = "AgentLevel";
    public static String KEY_USER_ID = "userId";
    public static String KEY_MOBILE = "mobile";
    public static String KEY_DATA_MOBILE = "datamobile";
    public static String KEY_LOGIN_PWD = "loginPWD";
    public static String KEY_PAY_PWD = "payPWD";
    public static String KEY_ID_CARD_NUM = "idCardNum";

    public static String KEY_ID_CARD_STATUS = "IdCardStatus";

    public static String KEY_AGENT_LOGO = "agentLogo";
    public static String KEY_STATUS = "status";
    public static String KEY_EXIST_PAY_PWD = "existPayPwd";
    public static String KEY_ACCOUNT_NUMBER = "AcountNumber";
    public static String KEY_ACCOUNT_NAME = "AcountName";
    public static String KEY_WELCOME_CODE = "welcomeCode";

    public static String KEY_TMP_AUTH = "tmpAuth";
    public static String KEY_FIRST_CITY = "firstcity";
    public static String KEY_LAST_CITY = "lastcity";
    public static String KEY_SUOZAI_CITY = "suozaicity";

    public static String KEY_ADD_CITY_LIST = "addcitylist";


    public static String KEY_ACCOUNT_NUM = "accountnum";
    public static String KEY_BALANCE = "balance";
    public static String KEY_HOME_ID = "homeid";
    public static String KEY_LOOP_ID = "loopid";
    public static String KEY_CENTER_SERIAL = "centerserial";

    public static String KEY_CARD_ID = "cardid";
    public static String KEY_ADD_HOME_COMPANY_NAME = "addhomecompanyname";
    /**
     * Same string as KEY_ADD_HOME_COMPANY_NAME, so both constants read and write one entry.
     */
    public static String KEY_ADD_HOME_COMPANY_NAME_ALT = "addhomecompanyname";
    public static String KEY_REFERENCE = "REFERNECE";
    public static String KEY_TIME = "time";
    public static String KEY_LOCATION_CITY = "locationcity";

    public static String KEY_TODAY_FEE_RATE = "TodayFeeRate";
    public static String KEY_TODAY_MAX_FEE = "TodayMaxFee";
    public static String KEY_TODAY_PRESENT_FEE = "TodayPresentFee";
    public static String KEY_TOMORROW_FEE_RATE = "TomorrowFeeRate";
    public static String KEY_TOMORROW_MAX_FEE = "TomorrowMaxFee";
    public static String KEY_TOMORROW_PRESENT_FEE = "TomorrowPresentFee";

    public static String KEY_SHITI_NAME = "shitiname";
    public static String KEY_SHITI_PWD = "shitipwd";

    public static String KEY_UPDATE = "update";
    public static String KEY_DESC = "desc";
    public static String KEY_SERVICE_TEL = "serviceTel";
    public static String KEY_ABOUT_US =  "aboutUs";

    public static String KEY_MEMBER_NUM = "MemberNum";
    public static String KEY_USER_LEVEL = "UserLevel";
    public static String KEY_NEXT_LEVEL_NUM = "NextLevelNum";
    public static String KEY_NEXT_LEVEL_MESSAGE = "NextLevelMessage";
    public static String KEY_TODAY_MEMBER_NUM = "TodayMemberNum";
    public static String KEY_WEEK_MEMBER_NUM = "WeekMemberNum";
    public static String KEY_MONTH_MEMBER_NUM = "MonthMemberNum";
    public static String KEY_COMMISSION_MONEY = "CommissionMoney";
    public static String KEY_COMMISSION_ALL_MONEY = "CommissionAllMoney";
    public static String KEY_TODAY_COMMISSION_MONEY = "TodayCommissionMoney";
    public static String KEY_WEEK_COMMISSION_MONEY = "WeekCommissionMoney";
    public static String KEY_MONTH_COMMISSION_MONEY = "MonthCommissionMoney";


    public static String KEY_XIAOXI_ID =  "xiaoxiid";
    public static String KEY_OPEN_HOST = "OpenHost";
    public static String KEY_TYPE =  "type";

    /**
     * Same string as KEY_TYPE, so both constants address one entry.
     */
    public static String KEY_TYPE_ALT =  "type";

    public static String KEY_FJ_CONTENT =  "fjcontent";

    public static String KEY_SEARCH_HISTORY_KEYWORD = "searchHistotyKeyword";
    public static String KEY_SEARCH_ORDER_KEYWORD = "searchOrderKeyword";
    public static String KEY_MOBILE_RECHARGE_HISTORY = "mobileRechargeHistory";



    public static String KEY_LAST_VERSION = "lastVersion";





    public static String KEY_FUNCTION_TRANSACTION = "FunctionTransaction";
    public static String KEY_FUNCTION_LIFE_PAYMENT = "FunctionLifePayment";
    public static String KEY_FUNCTION_CARD_TO_CARD = "FunctionCardToCard";
    public static String KEY_FUNCTION_MALL = "FunctionMall";
    public static String KEY_FUNCTION_BALANCE = "FunctionBalance";
    public static String KEY_FUNCTION_BILL_RECORD = "FunctionBillRecord";
    public static String KEY_FUNCTION_FEE_RATE = "FunctionFeeRate";
    public static String KEY_FUNCTION_BANK_CARD = "FunctionBankCard";
    public static String KEY_FUNCTION_CREDIT_CARD = "FunctionCrebitCard";
    public static String KEY_FUNCTION_ORDER_FORM = "FunctionOrderForm";

    public static String KEY_SYS_AUTO_MATIC = "sysAutoMatic";

    public static String KEY_REG_URL = "regurl";

    public static String KEY_PAY = "pay";
    public static String KEY_FORM = "form";



    /**
     * Only the constructor reads this, after the initializer has run; assigning it later does not
     * change the file already opened.
     */
    public String preferencesName = "preferences";

    /**
     * Shared by every put, remove and edit() caller; commit writes all changes pending on it,
     * including changes others staged through edit().
     */
    public Editor editor;

    public SharedPreferences preferences;

    public PreferenceStore(Context context) {
        super();
        // MODE_PRIVATE limits the file to this app's user ID.
        preferences = context.getSharedPreferences(preferencesName,
                Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public String toString() {
        return super.toString();
    }

    public Map<String, ?> getAll() {
        return preferences.getAll();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    /**
     * commit writes synchronously on the calling thread, and its boolean result is not passed
     * back.
     */
    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public Set<String> getStringSet(String key, Set<String> defValues) {
        return preferences.getStringSet(key, defValues);
    }

    /**
     * Reading a key that was stored as another type throws ClassCastException from
     * SharedPreferences, so each key must keep one type.
     */
    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    /**
     * Takes a boxed Long, so a null value throws NullPointerException when it is unboxed for the
     * editor.
     */
    public void putLong(String key, Long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    public float getFloat(String key, float defValue) {
        return preferences.getFloat(key, defValue);
    }

    public void putFloat(String key, float value) {
        editor.putFloat(key, value);
        editor.commit();
    }

    public boolean getBoolean(final String key, final boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Removing a key that is absent still commits, which also writes anything else pending on the
     * editor.
     */
    public void remove(String key) {
        editor.remove(key);
        editor.commit();
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    /**
     * Returns the shared editor, not a new one; changes staged through it persist only after
     * commit or apply, or when a later put method commits.
     */
    @Override
    public Editor edit() {
        return editor;
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {

    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {

    }
}
