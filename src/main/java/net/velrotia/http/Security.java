/*
 * Loads the native library "security" when the class is first used and exposes two static native
 * methods that return strings.
 */
package net.velrotia.http;

public class Security {
    static {
        System.loadLibrary("security");
    }

    /**
     * 获取用户名
     */
    public native static String getUsername();

    /**
     * 获取密码
     */
    public native static String getPassword();
}
