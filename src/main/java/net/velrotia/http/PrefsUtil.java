package net.velrotia.http;

import android.content.SharedPreferences;

public class PrefsUtil {

    /**
     * Shared preference file and keys; KEY_EXPIRES_IN holds the token, not an expiry.
     */
    protected static final String PREFS_NAME = "XCR_HTTP";
    protected static final String KEY_EXPIRES_IN = "EXPIRES_IN";
    protected static final String KEY_CREDENTIAL = "CREDENTIAL";

    /**
     * put the value (String) synchronously
     *
     * @param sp
     * @param key
     * @param value
     */
    public static boolean putString(SharedPreferences sp, String key, String value) {
        // commit writes synchronously and returns whether the write succeeded.
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        return editor.commit();
    }

    /**
     * get the String value stored under the key
     *
     * @param sp
     * @param key
     * @param defValue
     * @return
     */
    public static String getString(SharedPreferences sp, String key, String defValue) {
        return sp.getString(key, defValue);
    }
    /**
     * The long default is ignored; a missing key always yields null.
     */
    protected static String getString(SharedPreferences sp, String key,
                                      long defValue) {
        return sp.getString(key, null);
    }
}
