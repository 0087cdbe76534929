/*
 * Stores the app's login state, session cookie, message settings and short-lived cached objects,
 * all in one private SharedPreferences file, with the cached objects kept as serialized files. The
 * instance part is a lazy singleton: init(Context) must run once before getInstance(), and every
 * instance method then shares one static SharedPreferences and one static Editor, committing each
 * write at once. Login data written by putUserInfo feeds isLogin, getUserId, getLoginName and
 * getHxUserId. The static saveObjects/readObjects pairs need no init; they write and read
 * cache-directory files named by class simple name, and reads give up on files older than one day.
 */
package net.velrotia.supplier.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import net.velrotia.supplier.constanst.Const;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;

/**
 * description: 表示持久性的键-值对应在共同创立基准值
 */
public class PreferenceUtil {

    /**
     * 缓存数据的有效时间,现在设定为1天
     */
    public static final long CACHE_INVALID_TIME = 24 * 60 * 60 * 1000;

    /**
     * 真实姓名
     *
     */
    public static final String SHARED_KEY_REAL_NAME = "realName";

    /**
     * 登录名
     *
     */
    public static final String SHARED_KEY_LOGIN_NAME = "loginName";

    /**
     * 密码
     *
     */
    public static final String SHARED_KEY_LOGIN_PAS = "loginPass";

    /**
     * 验证码
     *
     */
    public static final String SHARED_KEY_YZM = "yzm";
    /**
     * Prefixed to the login name before hashing in getHxUserId, so the stored login name never
     * goes into the digest on its own.
     */
    private static final String HX_PRE = "SP_";
    public static final String IS_TEST_ENVIRONMENT = "_is_test";

    // session的信息
    private static final String session_cookie_name = "_session_cookie_name";
    private static final String session_cookie_value = "_session_cookie_value";
    private static final String session_cookie_path = "_session_cookie_path";
    private static final String session_cookie_domain = "_session_cookie_domain";

    //声音
    private static final String SHARED_KEY_SET_MSG_SOUND = "_set_msg_sound";
    //震动
    private static final String SHARED_KEY_SET_MSG_VIBRATE = "_set_msg_vibrate";
    //通知
    private static final String SHARED_KEY_SET_MSG_NOTIFICATION = "_set_msg_notification";
    //扬声器
    private static final String SHARED_KEY_SET_MSG_SPEAKER = "_set_msg_speaker";

    /**
     * Static rather than per-instance, so every getInstance() caller reads from and writes to the
     * same preference file and editor.
     */
    private static SharedPreferences mSharedPreferences;
    private static final String file_name = "velrotia_supplier";
    /**
     * A single editor reused by every setter; staged changes reach disk only when some caller
     * commits.
     */
    private static SharedPreferences.Editor editor;

    /**
     * Set once by init; getInstance throws while it is still null.
     */
    private static PreferenceUtil preferenceUtil = null;

    /**
     * Private so the only way to build the instance is through init, which guarantees a single set
     * of shared fields.
     */
    private PreferenceUtil(Context context) {
        //为了获得Preferences对象，调用Context对象上的getSharedPreferences()方法
        //第一个参数用于指定该 Preferences 存储产品的名称，
        //第二个参数指定操作模式，这里指定的是私有操作模式。
        mSharedPreferences = context.getSharedPreferences(file_name, Context.MODE_PRIVATE);
        // Created once here and then reused for the life of the process, instead of calling edit()
        // before every write.
        editor = mSharedPreferences.edit();
    }

    /**
     * Synchronized so two threads calling at once cannot both build an instance; later calls, even
     * with another Context, are ignored.
     */
    public static synchronized void init(Context context) {
        if (preferenceUtil == null) {
            preferenceUtil = new PreferenceUtil(context);
        }
    }

    /**
     * Not synchronized; it relies on init having finished earlier, typically at application start.
     */
    public static PreferenceUtil getInstance() {
        if (preferenceUtil == null) {
            throw new RuntimeException("please init first!");
        }
        return preferenceUtil;
    }

    public SharedPreferences get() {
        return mSharedPreferences;
    }

    /**
     * 获得Editor对象。用于修改Preferences
     *
     * @return
     */
    public SharedPreferences.Editor getEditor() {
        // Anything put through this editor is shared with the class's own writes and is stored
        // only after commit or apply.
        return editor;
    }

    // 为了下次请求的session一致
    public void putSession(Cookie cookie) {
        // The four cookie fields go under separate keys in a single commit, so loadSession can
        // later rebuild the same cookie.
        editor.putString(session_cookie_name, cookie.getName())
                .putString(session_cookie_domain, cookie.getDomain())
                .putString(session_cookie_path, cookie.getPath())
                .putString(session_cookie_value, cookie.getValue())
                .commit();
    }

    /**
     * Returns null when the preferences were never opened or no session has been saved.
     */
    public Cookie loadSession() {
        Cookie cookie = null;
        if (mSharedPreferences != null) {
            SharedPreferences sharedPref = mSharedPreferences;
            String name = sharedPref.getString(session_cookie_name, null);
            String value = sharedPref.getString(session_cookie_value, null);
            String domain = sharedPref.getString(session_cookie_domain, null);
            String path = sharedPref.getString(session_cookie_path, null);
            // Only name and value are required; path and domain may come back null and are set on
            // the cookie as they are.
            if (name != null && value != null) {
                cookie = new BasicClientCookie(name, value);
                ((BasicClientCookie) cookie).setPath(path);
                ((BasicClientCookie) cookie).setDomain(domain);
            }
        }
        return cookie;
    }

    /**
     * Removes all four cookie keys in one commit, so loadSession returns null afterwards.
     */
    public void clearSession() {
        editor.remove(session_cookie_name)
                .remove(session_cookie_value)
                .remove(session_cookie_path)
                .remove(session_cookie_domain)
                .commit();
    }

    /**
     * Reads the stored login name and returns the MD5 of "SP_" plus that name as 32 lowercase hex
     * characters; with no saved login name it returns null, not a hash.
     */
    public String getHxUserId() {
        String loginName = get().getString(PreferenceUtil.SHARED_KEY_LOGIN_NAME, null);
        return loginName != null ? DigestUtils.md5Hex(HX_PRE + loginName) : null;
    }

    /**
     * Same digest as the no-argument form, for a login name given by the caller; null input gives
     * null.
     */
    public String getHxUserId(String loginName) {
        return loginName != null ? DigestUtils.md5Hex(HX_PRE + loginName) : null;
    }

    /**
     * 获得环信密码，与getHxUserId()相同
     *
     */
    public String getHxPass() {
        // Returns exactly the same 32-character hash as getHxUserId, so both values change
        // together when the login name changes.
        return getHxUserId();
    }

    /**
     * 获得用户ID
     *
     */
    public Long getUserId() {
        // Returns 0 when no user has been stored or after clearUserInfo removed the key.
        return get().getLong("userId", 0L);
    }

    /**
     * 获得登录名称
     *
     */
    public String getLoginName() {
        // Defaults to an empty string, unlike getHxUserId, which treats a missing name as null.
        return get().getString(PreferenceUtil.SHARED_KEY_LOGIN_NAME, "");
    }

    /**
     * 判断是否登录
     *
     */
    public boolean isLogin() {
        // Logged-in means the yzm value saved by putUserInfo is neither null nor empty;
        // clearUserInfo removes it, which flips this to false.
        String yzm = get().getString(SHARED_KEY_YZM, null);
        return !TextUtils.isEmpty(yzm);
    }

    /**
     * Copies one login response into preferences; returns false if reading a field or storing
     * throws, and true when mb is null even though nothing is written.
     */
    public boolean putUserInfo(MapBean mb) {
        if (mb != null) {
            try {
                //用户名
                String loginName = mb.getString("loginName");
                //用户ID
                Long id = mb.getLong("id");
                String name = mb.getString("realName");
                //验证码
                String yzm = mb.getString("yzm");
                String loginDate = mb.getString("loginDate");
                boolean isMaster = mb.getBoolean("isMaster");
                String supplierName = mb.getString("supplierName");
                String supplierShortName = mb.getString("supplierShortName");
                Long supplierId = mb.getLong("supplierId");
                // Uses an explicit null default, so a response without this field stores a null
                // string rather than failing.
                String hornUsername = mb.getString("hornUsername", null);

                // All values are staged on the shared editor and written by one synchronous
                // commit, so readers see them together. The login name is saved here too, which is
                // what getHxUserId and getLoginName read.
                editor
                        .putString(SHARED_KEY_LOGIN_NAME, loginName)
                        .putString(SHARED_KEY_YZM, yzm)
                        .putString(SHARED_KEY_REAL_NAME, name)
                        .putString(Const.session_cookie_name, Const.session_id)
                        .putBoolean("isMaster", isMaster)
                        .putString("loginDate", loginDate)
                        .putString("name", name)
                        .putLong("userId", id)
                        .putString("supplierName", supplierName)
                        .putString("supplierShortName", supplierShortName)
                        .putLong("supplierId", supplierId)
                        .putString("hornUsername", hornUsername)
                        .commit();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    public void clearUserInfo() {
        // Removes only yzm, loginDate and userId; login name, real name and supplier fields stay,
        // so getLoginName and getHxUserId still return values after this.
        editor.remove(SHARED_KEY_YZM)
                .remove("loginDate")
                .remove("userId")
                .commit();
    }


    /**
     * 设置msg声音
     *
     */
    public void setSettingMsgSound(boolean settingMsgSound) {
        // Each setter commits straight away, so the value is on disk before the call returns.
        editor.putBoolean(SHARED_KEY_SET_MSG_SOUND, settingMsgSound).commit();
    }

    /**
     * 获取msg声音
     *
     */
    public boolean getSettingMsgSound() {
        // Each of these getters returns true when the setting was never saved, so sound, vibrate,
        // notification and speaker all start switched on.
        return get().getBoolean(SHARED_KEY_SET_MSG_SOUND, true);
    }

    /**
     * 设置msg振动
     *
     */
    public void setSettingMsgVibrate(boolean settingMsgSound) {
        editor.putBoolean(SHARED_KEY_SET_MSG_VIBRATE, settingMsgSound).commit();
    }

    /**
     * 获取msg振动
     *
     */
    public boolean getSettingMsgVibrate() {
        return get().getBoolean(SHARED_KEY_SET_MSG_VIBRATE, true);
    }

    /**
     * 设置msg通知
     *
     */
    public void setSettingMsgNotification(boolean settingMsgSound) {
        editor.putBoolean(SHARED_KEY_SET_MSG_NOTIFICATION, settingMsgSound).commit();
    }

    /**
     * 获取msg通知
     *
     */
    public boolean getSettingMsgNotification() {
        return get().getBoolean(SHARED_KEY_SET_MSG_NOTIFICATION, true);
    }


    /**
     * 设置msg扬声器
     *
     */
    public void setSettingMsgSpeaker(boolean speaker) {
        editor.putBoolean(SHARED_KEY_SET_MSG_SPEAKER, speaker).commit();
    }

    /**
     * 获取msg扬声器
     *
     */
    public boolean getSettingMsgSpeaker() {
        return get().getBoolean(SHARED_KEY_SET_MSG_SPEAKER, true);
    }


    /*
     *以下是处理有关简单对象存储的方法
     *
     * 例子:
     *
     *          获得对象
     *          AddressBean addressBean = PreferenceUtil.readObjects(this,AddressBean.class);
     *
     *          存储对象
     *          PreferenceUtil.saveObjects(this,addressBeans);
     *
     *
     * */

    /**
     * 获得真实姓名
     *
     */
    public String getRealName() {
        // Written by putUserInfo from the realName field; empty string when absent.
        return get().getString(PreferenceUtil.SHARED_KEY_REAL_NAME, "");
    }

    /**
     * 存储对象
     *
     * @param context
     * @param cls
     * @return
     */
    public static boolean saveObjects(Context context, Object cls) {

        boolean bActionSuccessfull = false;
        // A null context or object gives false at once, with no file created.
        if (context == null || cls == null) return false;

        FileOutputStream outStream = null;
        ObjectOutputStream objOut = null;
        try {
            String filePath = context.getCacheDir().getAbsolutePath();//系统默认cache的地址
            // The file is named by the object's runtime class simple name, so saving an
            // AddressBean writes cacheDir/AddressBean and overwrites any earlier one; readObjects
            // must be given that same class to find it.
            File cacheFile = new File(filePath, cls.getClass().getSimpleName());
            cacheFile.setLastModified(System.currentTimeMillis());
            outStream = new FileOutputStream(cacheFile);
            objOut = new ObjectOutputStream(outStream);
            // ObjectOutputStream throws if the object graph is not Serializable; the catch below
            // logs it and the method returns false.
            objOut.writeObject(cls);
            objOut.flush();
            // Reached only after writeObject and flush both succeed, so true means the bytes were
            // handed to the file stream.
            bActionSuccessfull = true;
        } catch (Exception e) {
            Log.e("supplier", e.getMessage());
        } finally {
            try {
                if (outStream != null) {
                    outStream.close();
                }
                if (objOut != null) {
                    objOut.close();
                }
            } catch (IOException e) {
                Log.e("supplier", e.getMessage());
            }

        }
        return bActionSuccessfull;
    }


    /**
     * 获得对象
     *
     * @param cls
     * @return
     */
    public static <T> T readObjects(Context context, Class<T> cls) {
        T object = null;
        // Builds the same name as saveObjects, from the class passed in, so the lookup matches
        // only if the saved object's class has this simple name.
        String fileName = cls.getSimpleName();
        String filePath = context.getCacheDir().getAbsolutePath();//系统默认cache的地址

        File file = new File(filePath, fileName);
        if (!file.exists()) {
            return null;
        }
        // Age is now minus last-modified time in milliseconds; the limit is 24*60*60*1000 =
        // 86,400,000, which fits in int before widening. A file written 25 hours ago is 90,000,000
        // ms old and returns null; one exactly 24 hours old is still read.
        if ((System.currentTimeMillis() - file.lastModified()) > CACHE_INVALID_TIME) {
            return null;
        }

        FileInputStream inStream = null;
        ObjectInputStream objIn = null;
        try {
            inStream = new FileInputStream(file);
            objIn = new ObjectInputStream(inStream);
            object = (T) objIn.readObject();
        } catch (Exception e) {
            // String.valueOf turns a null exception message into text before logging.
            Log.e("supplier", String.valueOf(e.getMessage()));
        } finally {
            try {
                if (objIn != null) {
                    objIn.close();
                }
                if (inStream != null) {
                    inStream.close();
                }
            } catch (Exception e) {
                Log.e("supplier", e.getMessage());
            }

        }
        // Null on a missing file, an expired file or any read or deserialization error, so callers
        // cannot tell these cases apart.
        return object;
    }

    /**
     * 存储带标记的对象
     *
     * @param context
     * @param cls
     * @return
     */
    public static boolean saveObjects(Context context, Object cls, String appent) {

        // Same behaviour as the two-argument saveObjects; only the file name differs.
        boolean bActionSuccessfull = false;
        if (context == null || cls == null) return false;

        FileOutputStream outStream = null;
        ObjectOutputStream objOut = null;
        try {
            String filePath = context.getCacheDir().getAbsolutePath();//系统默认cache的地址
            // The tag is joined with an underscore, so an AddressBean saved with tag "2" goes to
            // AddressBean_2 and does not touch the untagged AddressBean file.
            File cacheFile = new File(filePath, cls.getClass().getSimpleName() + "_" + appent);
            cacheFile.setLastModified(System.currentTimeMillis());
            outStream = new FileOutputStream(cacheFile);
            objOut = new ObjectOutputStream(outStream);
            objOut.writeObject(cls);
            objOut.flush();
            bActionSuccessfull = true;
        } catch (Exception e) {
            Log.e("supplier", e.getMessage());
        } finally {
            try {
                if (outStream != null) {
                    outStream.close();
                }
                if (objOut != null) {
                    objOut.close();
                }
            } catch (IOException e) {
                Log.e("supplier", e.getMessage());
            }

        }
        return bActionSuccessfull;
    }

    /**
     * 获得带标记的对象
     *
     * @param cls
     * @return
     */
    public static <T> T readObjects(Context context, Class<T> cls, String appent) {
        T object = null;
        // Must use the same class and tag as the save; a null tag is joined as the text "null".
        String fileName = cls.getSimpleName() + "_" + appent;
        String filePath = context.getCacheDir().getAbsolutePath();//系统默认cache的地址

        File file = new File(filePath, fileName);
        if (!file.exists()) {
            return null;
        }
        // The same one-day expiry as the untagged read: older files are ignored but not deleted.
        if ((System.currentTimeMillis() - file.lastModified()) > CACHE_INVALID_TIME) {
            return null;
        }

        FileInputStream inStream = null;
        ObjectInputStream objIn = null;
        try {
            inStream = new FileInputStream(file);
            objIn = new ObjectInputStream(inStream);
            object = (T) objIn.readObject();
        } catch (Exception e) {
            Log.e("supplier", String.valueOf(e.getMessage()));
        } finally {
            try {
                if (objIn != null) {
                    objIn.close();
                }
                if (inStream != null) {
                    inStream.close();
                }
            } catch (Exception e) {
                Log.e("supplier", e.getMessage());
            }

        }
        return object;
    }


}
