/*
 * Stores and reads single values in the private preference file named chaim, choosing the typed
 * SharedPreferences call from the runtime class of the value or of the default.
 */
package net.velrotia.chaim.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chat module's own settings: values of any simple type, read back with the type of the
 * default given.
 */
public class PreferenceUtils {

    private static final String FILE_NAME = "chaim";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Boolean, Integer, Long and Float keep their own type; anything else is stored as its
     * String.valueOf text, and null as a null string. commit writes synchronously.
     */
    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            editor.putString(key, object == null ? null : String.valueOf(object));
        }
        editor.commit();
    }

    /**
     * The default's class picks the getter, so it must match the type the value was stored with,
     * or SharedPreferences throws ClassCastException. Only Boolean, Integer, Long, Float and
     * String defaults are supported.
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = prefs(context);
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // A null default also reaches this line and gives null when the key is absent.
        return sp.getString(key, (String) defaultObject);
    }

    public static void deleteParam(Context context, String key) {
        prefs(context).edit().remove(key).commit();
    }
}
