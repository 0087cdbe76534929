/*
 * Writes log lines to android.util.Log under one fixed tag, with a static debug flag that gates
 * only the info-level and json output. Debug and error lines are always written. Each formatted
 * variant calls String.format only when arguments are given, and null messages are dropped
 * silently.
 */
package net.velrotia.http.logger;

import android.text.TextUtils;
import android.util.Log;

/**
 * Logger工具类
 */
@Deprecated
public class Logger {

    private Logger() {
        // no instance
    }

    private static final String TAG = "supplier";

    private static final int JSON_INDENT = 4;

    /**
     * False by default, so info-level and json output stay silent until setDebug(true) is called;
     * the flag is global to the process.
     */
    private static boolean isDebug = false;

    /**
     * 设置是否要开启Debug，其中仅对info级别的日志有影响
     *
     * @param isDebug
     */
    public static void setDebug(boolean isDebug) {
        Logger.isDebug = isDebug;
    }

    /**
     * info级别
     *
     * @param msg
     */
    public static void i(String msg) {
        if (msg == null) {
            return;
        }
        if (isDebug) {
            android.util.Log.i(TAG, msg);
        }
    }

    /**
     * info级别
     *
     * @param msg
     * @param args
     */
    public static void i(String msg, Object... args) {
        if (msg == null) {
            return;
        }
        if (isDebug) {
            // Formatting happens inside the debug check, so when debug is off the arguments are
            // never formatted.
            String message = createMessage(msg, args);
            android.util.Log.i(TAG, message);
        }
    }

    /**
     * debug级别
     *
     * @param msg
     */
    public static void d(String msg) {
        if (msg == null) {
            return;
        }
        // Unlike i, this ignores the debug flag and always writes.
        android.util.Log.d(TAG, msg);
    }

    /**
     * debug级别
     *
     * @param msg
     * @param args
     */
    public static void d(String msg, Object... args) {
        if (msg == null) {
            return;
        }
        String message = createMessage(msg, args);
        android.util.Log.d(TAG, message);
    }

    /**
     * error级别
     *
     * @param msg
     */
    public static void e(String msg) {
        if (msg == null) {
            return;
        }
        android.util.Log.e(TAG, msg);
    }

    /**
     * error级别
     *
     * @param msg
     * @param args
     */
    public static void e(String msg, Object... args) {
        if (msg == null) {
            return;
        }
        String message = createMessage(msg, args);
        android.util.Log.e(TAG, message);
    }

    /**
     * 打印json格式的日志，使用info级别
     *
     * @param json json字符串
     */
    public static void json(String json) {
        if (!isDebug) {
            return;
        }
        // Reached only in debug mode; null or empty JSON is reported at error level, not info.
        if (TextUtils.isEmpty(json)) {
            android.util.Log.e(TAG, "Empty/Null json content");
            return;
        }
        android.util.Log.i(TAG, json);
    }

    /**
     * With no arguments the message is returned unchanged, so a literal '%' is safe; with
     * arguments it goes through String.format, so "onFailure:%s;url:%s" with "" and a URL gives
     * "onFailure:;url:" followed by that URL, and a format that does not match its arguments
     * throws.
     */
    private static String createMessage(String message, Object... args) {
        return args.length == 0 ? message : String.format(message, args);
    }
}
