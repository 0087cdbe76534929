/*
 * Wraps two kinds of local storage behind static helpers. The typed get and set pairs read and
 * write single values in one private SharedPreferences file named by file_name, looking it up
 * again through the given Context on each call. saveObjects and readObjects store a whole object
 * with Java serialization as a file in the app cache directory, named from a class's simple name
 * plus an optional id suffix, and readObjects treats a file older than CACHE_INVALID_TIME as a
 * miss. A read finds a saved object only when the class name and suffix match those used at save
 * time.
 */
package net.velrotia.wenda.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class PrefsUtil {

    /**
     * Every preference helper except clearPreference reads and writes this one file, so keys from
     * all callers share one namespace, and the same key stored with two types collides.
     */
    private static final String file_name = "velrotia_supplier";

    /**
     * Maximum cache age in milliseconds: 24*60*60*1000 = 86,400,000, one day; the product fits in
     * int before widening to long, and readObjects rejects a file only when its age is strictly
     * greater.
     */
    public static final long CACHE_INVALID_TIME = 24*60*60*1000;

    //获得字符串
    public static String getPrefString(Context context, String key, String defaultValue) {
        // Returns defaultValue when the key is absent; if the key holds a non-String value,
        // SharedPreferences throws ClassCastException, and the same holds for the other typed
        // getters.
        final SharedPreferences settings = context.getSharedPreferences(file_name, Context.MODE_PRIVATE);
        return settings.getString(key, defaultValue);
    }

    //保存字符串
    public static void setPrefString(Context context, final String key, final String value) {
        final SharedPreferences settings = context.getSharedPreferences(file_name, Context.MODE_PRIVATE);
        // commit() writes synchronously on the calling thread, and its boolean result is not
        // passed back, so callers cannot tell whether the write reached disk.
        settings.edit().putString(key, value).commit();
    }

    //获得布林值
    public static boolean getPrefBoolean(Context context, final String key, final boolean defaultValue) {
        final SharedPreferences settings = context.getSharedPreferences(file_name, Context.MODE_PRIVATE);
        return settings.getBoolean(key, defaultValue);
    }

    public static boolean hasKey(Context context, final String key){
        final SharedPreferences settings = context.getSharedPreferences(file_name, Context.MODE_PRIVATE);
        // contains() is true for a key stored under any type, so a true result does not mean a
        // particular typed getter will succeed for it.
        return settings.contains(key);
    }

    //保存布林值
    public static void setPrefBoolean(Context context, final String key, final boolean value) {
        final SharedPreferences settings = context.getSharedPreferences(file_name, Context.MODE_PRIVATE);
        settings.edit().putBoolean(key, value).commit();
    }

    //保存int
    public static void setPrefInt(Context context, final String key, final int value) {
        final SharedPreferences settings = context.getSharedPreferences(file_name, Context.MODE_PRIVATE);
        settings.edit().putInt(key, value).commit();
    }

    //读取int
    public static int getPrefInt(Context context, final String key, final int defaultValue) {
        final SharedPreferences settings = context.getSharedPreferences(file_name, Context.MODE_PRIVATE);
        return settings.getInt(key, defaultValue);
    }

    //保存float
    public static void setPrefFloat(Context context, final String key, final float value)
    {
        final SharedPreferences settings = context.getSharedPreferences(file_name, Context.MODE_PRIVATE);
        settings.edit().putFloat(key, value).commit();
    }

    //读取float
    public static float getPrefFloat(Context context, final String key, final float defaultValue)
    {
        final SharedPreferences settings = context.getSharedPreferences(file_name,Context.MODE_PRIVATE);
        return settings.getFloat(key, defaultValue);
    }

    public static void setSettingLong(Context context, String key, long value) {
        final SharedPreferences settings = context.getSharedPreferences(file_name, Context.MODE_PRIVATE);
        // Pairs with getPrefLong below; despite the different name prefix it uses the same file
        // and key space.
        settings.edit().putLong(key, value).commit();
    }

    public static long getPrefLong(Context context, String key, long defaultValue) {
        final SharedPreferences settings = context.getSharedPreferences(file_name, Context.MODE_PRIVATE);
        return settings.getLong(key, defaultValue);
    }

    /**
     * 清空配置文件
     * @param prefs
     */
    public static void clearPreference(Context context, SharedPreferences prefs){
        // Clears the SharedPreferences passed in, which need not be file_name's file, and context
        // is not used; clear() then commit() removes every key in that file.
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.commit();
    }

    public static boolean saveObjects(Context context,Object object){
        boolean saveSuccess = false;
        // A null context or object returns false before the file system is touched.
        if (context == null || object == null) {
            return false;
        }
        final String DIR_CACHE = context.getCacheDir().getAbsolutePath();
        // The name is the runtime class's simple name, so each save of one class overwrites a
        // single file, and a subclass instance is stored under the subclass name, which a read
        // with the superclass will not find.
        String fileName = object.getClass().getSimpleName();

        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            File file = new File(DIR_CACHE, fileName);
            // readObjects judges freshness by this file's last-modified time; writing the stream
            // below also sets it to the write time.
            file.setLastModified(System.currentTimeMillis());
            fos = new FileOutputStream(file);
            oos = new ObjectOutputStream(fos);
            // The whole object graph must be Serializable; otherwise writeObject throws
            // NotSerializableException, an IOException, and the method returns false.
            oos.writeObject(object);
            oos.flush();
            // Set only after flush, so true means the bytes reached the file stream without an
            // exception.
            saveSuccess = true;
        } catch (FileNotFoundException e) {
            Log.e("supplier", e.getMessage());
        } catch (IOException e) {
            Log.e("supplier", e.getMessage());
        } finally {
            try {
                // Closing the ObjectOutputStream also closes the FileOutputStream it wraps; fos is
                // closed directly only when the wrapper was never created.
                if (oos != null) {
                    oos.close();
                } else if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                Log.e("supplier", String.valueOf(e.getMessage()));
            }
        }
        return saveSuccess;
    }

    public static boolean saveObjects(Context context,Object object,String wenDaId){
        boolean saveSuccess = false;
        if (context == null || object == null) {
            return false;
        }
        final String DIR_CACHE = context.getCacheDir().getAbsolutePath();
        // The wenDaId suffix keeps one file per id for the same class, e.g. a TopicDetailVO saved
        // with "42" goes to TopicDetailVO_42; a null id yields the suffix _null.
        String fileName = object.getClass().getSimpleName()+"_"+wenDaId;

        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            File file = new File(DIR_CACHE, fileName);
            file.setLastModified(System.currentTimeMillis());
            fos = new FileOutputStream(file);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(object);
            oos.flush();
            saveSuccess = true;
        } catch (IOException e) {
            Log.e("supplier", e.getMessage());
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }

                if (oos != null) {
                    oos.close();
                }
            }catch(IOException e){
                Log.e("supplier", e.getMessage());
            }
        }
        return saveSuccess;
    }

    /**
     * Returns null when the file is missing, too old or unreadable, so callers must treat null as
     * a cache miss; context and type must be non-null or this throws NullPointerException.
     */
    public static <T> T readObjects(Context context,Class<T> type){
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        String fileName = type.getSimpleName();
        final String DIR_CACHE = context.getCacheDir().getAbsolutePath();
        File cache = new File(DIR_CACHE, fileName);
        if(!cache.exists()){
            return null;
        }else {
            // A file written 25 hours ago gives 90,000,000 > 86,400,000 and returns null, while
            // one written 23 hours ago (82,800,000) is read; the stale file stays on disk until
            // the next save overwrites it.
            long diffTime = System.currentTimeMillis() - cache.lastModified();
            if(diffTime > CACHE_INVALID_TIME){
                return null;
            }
        }
        Object temp = null;
        try {
            fis = new FileInputStream(cache);
            ois = new ObjectInputStream(fis);
            temp = ois.readObject();
        } catch (Exception e) {
            Log.e("supplier", String.valueOf(e.getMessage()));
        }finally{
            try {
                if (ois != null) {
                    ois.close();
                }
                if (fis != null) {
                    fis.close();
                }
            }catch(Exception e){
                Log.e("supplier",e.getMessage());
            }
        }
        // The cast is unchecked, so a stored object of another class is not caught here but where
        // the caller uses the result.
        return (T) temp;
    }

    /**
     * Same lookup and age check as readObjects(context, type), with the file name built as in the
     * three-argument saveObjects; wenDaId must equal the one used when saving.
     */
    public static <T> T readObjects(Context context,Class<T> type,String wenDaId){
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        String fileName = type.getSimpleName()+"_"+wenDaId;
        final String DIR_CACHE = context.getCacheDir().getAbsolutePath();
        File cache = new File(DIR_CACHE, fileName);
        if(!cache.exists()){
            return null;
        }else {
            long diffTime = System.currentTimeMillis() - cache.lastModified();
            if(diffTime > CACHE_INVALID_TIME){
                return null;
            }
        }
        Object temp = null;
        try {
            fis = new FileInputStream(cache);
            ois = new ObjectInputStream(fis);
            temp = ois.readObject();
        } catch (Exception e) {
            Log.e("supplier", String.valueOf(e.getMessage()));
        }finally{
            try {
                if (ois != null) {
                    ois.close();
                }
                if (fis != null) {
                    fis.close();
                }
            }catch(Exception e){
            }
        }
        return (T) temp;
    }
}
