/*
 * Keeps a local copy of user accounts in one SQLite table named user, looked up by mobile number.
 * onCreate builds the schema from the column-name fields. insertUserInfo2 adds a user from a
 * GetUserInfo bean only if no row with that mobile exists. The update methods later fill in the
 * picture Base64, login password and token for an existing mobile, and getAllUsers reads every row
 * back into UserInfo objects. Most methods open a database handle, run one statement and close it,
 * so calls are independent apart from inserting a user before updating it.
 */
package com.lorsatix.pay.jiaofeitong.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorsatix.pay.jiaofeitong.activity.BaseActivity;
import com.lorsatix.pay.jiaofeitong.bean.GetUserInfo;
import com.lorsatix.pay.jiaofeitong.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装对数据库相关的操作
 */
public class DataBaseUtils extends SQLiteOpenHelper {

    private String tag = "DataBaseUtils";

    private Context context;

    private static int DB_VERSION = 1; // 数据库版本

    /**
     * Column names shared by onCreate and the queries. Changing one here affects only newly
     * created databases, and deleteUserByMobile and getBase64ByMobile also spell mobile out
     * literally.
     */
    private String idColumn = "id";
    private String agentNameColumn = "agent_name";
    private String mobileColumn = "mobile";
    private String idCardFrontColumn = "id_card_front";
    private String idCardBackColumn = "id_card_back";
    private String idCardNumberColumn = "id_card_number";
    private String agentPictureColumn = "agent_picture";
    private String agentLogoColumn = "agent_logo";
    private String lessNoPayPwdColumn = "less_no_pay_pwd";
    private String lessAccountColumn = "less_acount";
    private String agentLevelColumn = "agent_level";
    private String statusColumn = "status";
    private String userIdColumn = "user_id";
    private String insertDateColumn = "insert_date";
    private String base64Column = "base64";
    private String accountBalanceColumn = "acount_balance";
    private String loginPwdColumn = "login_pwd";
    private String tokenColumn = "token";

    public DataBaseUtils(Context context) {
        super(context, "GongYang.db", null, DB_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        DebugLog.debug(tag, "onCreate();");
        // Under SQLite's affinity rules, columns declared "string" get NUMERIC affinity, so text
        // made only of digits may be stored as a number. id is the only key, so the schema itself
        // allows several rows with the same mobile.
        db.execSQL("create table user(" + idColumn + " integer primary key autoincrement," + agentNameColumn
                + " string," + mobileColumn + " string," + idCardFrontColumn + " string," + idCardBackColumn
                + " string," + idCardNumberColumn + " string," + agentPictureColumn + " string," + agentLogoColumn
                + " string," + lessNoPayPwdColumn + " string," + lessAccountColumn + " string," + agentLevelColumn
                + " integer," + statusColumn + " integer," + userIdColumn + " string," + insertDateColumn
                + " string," + base64Column + " string," + accountBalanceColumn + " integer," + loginPwdColumn
                + " string," + tokenColumn +" string" + ");");
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // This method only logs, so raising DB_VERSION leaves existing databases with their
        // current table and columns.
        DebugLog.debug(tag, "onUpgrade();");
    }


    public void insertUserInfo2(GetUserInfo info){
        DebugLog.debug(tag, "insertUserInfo(); info is " + info.toString());
        SQLiteDatabase db = getWritableDatabase();
        // The existence check runs on the same handle as the insert. An existing row with this
        // mobile is left untouched, so this method never refreshes a stored user.
        String sql = "select * from user where " + mobileColumn + "=?";
        DebugLog.info(tag, "mobile is " + info.getData().getMobile());
        Cursor cursor = db.rawQuery(sql, new String[]{info.getData().getMobile()});
        if (cursor.moveToNext()){
            //说明此用户已经存在
            cursor.close();
            db.close();
        }else {
            //说明此用户不存在
            ContentValues values = new ContentValues();
            values.put(agentNameColumn, info.getData().getAgentName());
            values.put(mobileColumn, info.getData().getMobile());
            // The login password comes from preferences, not from the bean; a missing key stores
            // the empty string.
            values.put(loginPwdColumn, BaseActivity.prefsHelper.getString(PreferenceStore.KEY_LOGIN_PWD, ""));
            values.put(idCardFrontColumn, info.getData().getIDCardFront());
            values.put(idCardBackColumn, info.getData().getIDCardBack());
            values.put(idCardNumberColumn, info.getData().getIDCardNum());
            values.put(agentPictureColumn, info.getData().getAgentLPic());
            values.put(agentLogoColumn, info.getData().getAgentLogo());
            values.put(lessNoPayPwdColumn, Integer.valueOf(info.getData().getLessNoPayPwd()));
            values.put(lessAccountColumn, Integer.valueOf(info.getData().getLessAccount()));
            values.put(agentLevelColumn, Integer.valueOf(info.getData().getAgentLevel()));
            values.put(statusColumn, Integer.valueOf(info.getData().getStatus()));
            values.put(userIdColumn, info.getData().get_id());
            values.put(insertDateColumn, info.getData().getInsertDate());
            // base64, token and acount_balance are left unset, so they start as null.
            // updateUserImageByMobile2 and updateTokenByMobile2 later fill the first two.
            db.insert("user", null, values);
            cursor.close();
            db.close();
        }
    }


    public List<UserInfo> getAllUsers(){
        List<UserInfo> users = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // distinct is true, but every column is selected, including the unique id, so no rows are
        // merged. An empty table yields an empty list.
        Cursor cursor = db.query (true, "user", null, null, null, null, null, null, null, null);
        while (cursor.moveToNext()){
            UserInfo info = new UserInfo();
            // Every column except id and acount_balance is copied, and the integer-typed columns
            // are read with getInt.
            info.setAgentName(cursor.getString(cursor.getColumnIndex(agentNameColumn)));
            info.setMobile(cursor.getString(cursor.getColumnIndex(mobileColumn)));
            info.setLoginPwd(cursor.getString(cursor.getColumnIndex(loginPwdColumn)));
            info.setIdCardFront(cursor.getString(cursor.getColumnIndex(idCardFrontColumn)));
            info.setIdCardBack(cursor.getString(cursor.getColumnIndex(idCardBackColumn)));
            info.setIdCardNumber(cursor.getString(cursor.getColumnIndex(idCardNumberColumn)));
            info.setAgentPicture(cursor.getString(cursor.getColumnIndex(agentPictureColumn)));
            info.setAgentLogo(cursor.getString(cursor.getColumnIndex(agentLogoColumn)));
            info.setLessNoPayPwd(cursor.getInt(cursor.getColumnIndex(lessNoPayPwdColumn)));
            info.setLessAcount(cursor.getInt(cursor.getColumnIndex(lessAccountColumn)));
            info.setAgentLevel(cursor.getInt(cursor.getColumnIndex(agentLevelColumn)));
            info.setImageBase64Code(cursor.getString(cursor.getColumnIndex(base64Column)));
            info.setStatus(cursor.getInt(cursor.getColumnIndex(statusColumn)));
            info.setUserId(cursor.getString(cursor.getColumnIndex(userIdColumn)));
            info.setInsertDate(cursor.getString(cursor.getColumnIndex(insertDateColumn)));
            info.setToken(cursor.getString(cursor.getColumnIndex(tokenColumn)));
            users.add(info);
        }
        cursor.close();
        db.close();
        return users;
    }


    public void updateUserImageByMobile2(String mobile, String base64){
        DebugLog.debug(tag, "updateUserImageByMobile(); mobile is " + mobile);
        // A null or empty Base64 value is ignored, as is a mobile with no row. Otherwise every row
        // with this mobile gets the new image.
        if (base64 != null){
            if (!base64.equals("")){
                if (isUserExist2(mobile)) {
                    SQLiteDatabase db = getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put(base64Column, base64);
                    // The mobile is bound as a parameter rather than spliced into the SQL. count
                    // reports how many rows matched, which is more than 1 if the mobile is
                    // duplicated.
                    int count = db.update("user", values, mobileColumn+"=?", new String[]{mobile});
                    DebugLog.info(tag, "count = " + count);
                    db.close();
                }
            }
        }
    }


    public void updateLoginPwdByMobile2(String mobile, String loginPwd){
        DebugLog.debug(tag, "updateLoginPwdByMobile(); mobile is " + mobile);
        // Same guards as the image update: a null or empty password, or an unknown mobile, means
        // nothing is written.
        if (loginPwd != null){
            if (!loginPwd.equals("")){
                if (isUserExist2(mobile)) {
                    SQLiteDatabase db = getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put(loginPwdColumn, loginPwd);
                    int count = db.update("user", values, mobileColumn+"=?", new String[]{mobile});
                    DebugLog.info(tag, "count = " + count);
                    db.close();
                }
            }
        }
    }


    public void updateTokenByMobile2(String mobile, String token){
        DebugLog.debug(tag, "updateTokenByMobile(); mobile is " + mobile);
        // Same guards again: a token is stored only for a non-empty value and a mobile already in
        // the table.
        if (token != null){
            if (!token.equals("")){
                if (isUserExist2(mobile)) {
                    SQLiteDatabase db = getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put(tokenColumn, token);
                    int count = db.update("user", values, mobileColumn+"=?", new String[]{mobile});
                    DebugLog.info(tag, "count = " + count);
                    db.close();
                }
            }
        }
    }


    /**
     * Returns true when at least one row has this mobile. The cursor and handle are closed on both
     * branches before returning.
     */
    public boolean isUserExist2(String mobile){
        DebugLog.debug(tag, "isUserExist(); mobile is " + mobile);
        boolean mFlag = false;
        SQLiteDatabase db = getWritableDatabase();
        String sql = "select * from user where " + mobileColumn +"=?";
        Cursor cursor = db.rawQuery(sql, new String[]{mobile});
        if (cursor.moveToNext()){
            //说明用户已存在
            mFlag = true;
            cursor.close();
            db.close();
        }else{//说明用户不存在
            cursor.close();
            db.close();
        }
        return mFlag;
    }


    /**
     * Removes every row with this mobile; a mobile with no row changes nothing.
     */
    public void deleteUserByMobile(String mobile){
        SQLiteDatabase db = getWritableDatabase();
        String sql = "delete from user where mobile = ?";
        db.execSQL(sql, new Object[]{mobile});
    }


    /**
     * There are three outcomes: "" when no row matches, null when the row exists but no image has
     * been stored (base64 is unset on insert), and otherwise the stored Base64 of the first
     * matching row.
     */
    public String getBase64ByMobile(String mobile){
        String base64 = "";
        SQLiteDatabase db = getWritableDatabase();
        String sql = "select " + base64Column + " from user where mobile=?";
        Cursor cursor = db.rawQuery(sql, new String[]{mobile});
        if (cursor.moveToNext()){
            base64 = cursor.getString(cursor.getColumnIndex(base64Column));
        }
        cursor.close();
        db.close();
        return base64;
    }

}
