/*
 * Caches chat contact profiles in a SQLite database per login, with the HornBizUsername column as
 * the lookup key. A lazily created singleton opens the database through the application context
 * and creates the chat_user table when it is constructed. Each save deletes any row with the same
 * key and then inserts a new one, so repeated saves replace a row rather than add to it.
 * getUserInfo reads that row back. Public methods are synchronized on the singleton and turn
 * exceptions into log lines, reporting failure as false or null.
 */
package net.velrotia.supplier.easemob;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import net.velrotia.supplier.application.SupplierApplication;
import net.velrotia.supplier.model.VO.ImInfoVO;
import net.velrotia.supplier.util.PreferenceUtil;

/**
 * 联系人数据缓存
 */
public class UserDBManager extends DBBase {

    /**
     * Public table name, used by the create statement and by every query here.
     */
    public static final String table = "chat_user";

    private static final String column_username    = "username";
    private static final String column_avatar      = "avatar";
    private static final String column_nickname    = "nickname";
    /**
     * Lookup key for saves, reads and deletes; the schema declares it not null.
     */
    private static final String column_HornBizUsername = "HornBizUsername";
    private static final String column_userType = "userType";



    /**
     * Created on the first getInstance call and reused after that.
     */
    private static UserDBManager instance;

    public static synchronized UserDBManager getInstance() {
        if (instance == null) {
            instance = new UserDBManager();
        }
        return instance;
    }

    /**
     * Building the instance already opens the database and creates the table, so the first
     * getInstance call touches storage.
     */
    private UserDBManager() {
        createTableIfNeed();
    }

    /**
     * The file name is read from the loginName preference on every call; for example "abc" gives
     * "abc_im_user.db". After the login name changes, the same singleton works on a different
     * file.
     */
    private String getDBName() {
        String loginName =  PreferenceUtil.getInstance().get().getString("loginName", "");
        return loginName + "_" + "im_user.db";
    }

    /**
     * Opens or creates the file on each call with MODE_PRIVATE; no handle is cached between calls.
     */
    private synchronized SQLiteDatabase getSQLiteDatabase() {
        return SupplierApplication.getInstance().openOrCreateDatabase(getDBName(),
                Context.MODE_PRIVATE, null);
    }

    /**
     * Creates an autoincrement _id primary key and five text columns, only when tableIsExist
     * reports the table missing.
     */
    private synchronized void createTableIfNeed() {
        SQLiteDatabase database = getSQLiteDatabase();
        if (!tableIsExist(database, table)) {
            String sql = String.format("create table %s("
                            + "_id integer primary key autoincrement, "
                            + "%s text not null, "
                            + "%s text, "
                            + "%s text, "
                            + "%s text, "
                            + "%s text)",
                    table,
                    column_HornBizUsername,
                    column_username,
                    column_avatar,
                    column_nickname,
                    column_userType);
            database.execSQL(sql);
        }
    }

    public synchronized boolean saveUserInfo(ImInfoVO.DataBean imInfo) {
        boolean success = false;
        // A null bean or an empty biz username returns false before any database work.
        if (imInfo == null || TextUtils.isEmpty(imInfo.getBizUsername())) {
            return false;
        }
        try {
            SQLiteDatabase database = getSQLiteDatabase();
            // Checked again because the database file may differ from the one used at
            // construction.
            createTableIfNeed();
            if (tableIsExist(database, table)) {

                // delete opens its own handle and logs its own errors, so a failed delete does not
                // stop the insert.
                delete(imInfo.getBizUsername());

                ContentValues cv = new ContentValues();
                cv.put(column_HornBizUsername, imInfo.getBizUsername());
                cv.put(column_avatar, imInfo.getAvatar());
                cv.put(column_username, imInfo.getUsername());
                cv.put(column_nickname, imInfo.getNickname());
                // Only this overload stores userType.
                cv.put(column_userType, imInfo.getUserType());

                // SQLiteDatabase.insert returns -1 on failure and the new row id otherwise.
                long insert = database.insert(table, null, cv);

                if (insert > -1) {
                    success = true;
                }
            }
        }catch (Exception e){
            Log.i("jlf", "saveUserInfo: "+e.getMessage());
        }
        return success;
    }

    /**
     * Four-argument save with the same delete-then-insert steps; userType is left null in the new
     * row.
     */
    public synchronized boolean saveUserInfo(String hornBizUsername,String username,String hearUrl,String Nick) {
         boolean success = false;
        // An empty key returns false without opening the database.
        if (TextUtils.isEmpty(hornBizUsername)) {
            return false;
        }
        try {
            SQLiteDatabase database = getSQLiteDatabase();
            createTableIfNeed();
            if (tableIsExist(database, table)) {

                delete(hornBizUsername);

                ContentValues cv = new ContentValues();
                cv.put(column_HornBizUsername, hornBizUsername);
                cv.put(column_username, username);
                cv.put(column_avatar, hearUrl);
                cv.put(column_nickname, Nick);

                long insert = database.insert(table, null, cv);

                if (insert > -1) {
                    success = true;
                }
            }
        }catch (Exception e){
            Log.e("jlf",e.getMessage());
        }
        return success;
    }

    /**
     * Returns null when the table is missing, no row matches or an exception is thrown. userType
     * is not read back, and the key is set from the argument rather than from the row.
     */
    public synchronized ImInfoVO.DataBean getUserInfo(String hornBizUsername) {
        ImInfoVO.DataBean user = null;
        try {
            SQLiteDatabase database = getSQLiteDatabase();
            if (tableIsExist(database, table)) {
                String sql = String.format("select * from %s where %s = ?", table, column_HornBizUsername);
                Cursor cursor = database.rawQuery(sql, new String[]{hornBizUsername});
                // Only the first matching row is used.
                if (cursor.moveToFirst()) {
                    user = new ImInfoVO.DataBean();
                    user.setBizUsername(hornBizUsername);
                    user.setUsername(cursor.getString(cursor.getColumnIndex(column_username)));
                    user.setAvatar(cursor.getString(cursor.getColumnIndex(column_avatar)));
                    user.setNickname(cursor.getString(cursor.getColumnIndex(column_nickname)));
                }
                cursor.close();
            }
        }catch (Exception e){
            Log.e("jlf","getUserInfo: "+e.getMessage());
        }
        return user;
    }
    /**
     * Removes every row whose key matches; called by both saves before inserting.
     */
    private synchronized void delete(String hornBizUsername) {
    try {
        SQLiteDatabase database = getSQLiteDatabase();
        if (tableIsExist(database, table)) {
            String where = String.format("%s = ?", column_HornBizUsername);
            database.delete(table, where, new String[]{hornBizUsername});
        }
    }catch (Exception e){
        Log.e("jlf",e.getMessage());
        }
    }
}
