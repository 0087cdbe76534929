/*
 * Keeps search keys as one list in a file named by FILENAME in the current activity's cache
 * directory, written and read with Java object serialization. saveKey loads the stored list
 * through get, moves or appends the key to the end, and writes the whole list back through save.
 * clear deletes the file. Each method looks up the directory again from SupplierApplication's
 * current activity.
 */
package net.velrotia.supplier.ui.merchandise;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.LinkedList;
import java.util.List;

import net.velrotia.supplier.application.SupplierApplication;

public class HistoryDataCache {
    private static final String FILENAME = "goods_search_history";
    private static HistoryDataCache instance;


    public static HistoryDataCache getInstance()
    {
        // The instance is created on the first call, and later calls return that same object.
        if (instance == null)
            instance = new HistoryDataCache();
        return instance;
    }

    public void saveKey(String key)
    {
        List<String> keys = get();
        // get returns null when the file is missing or unreadable, so a fresh list is started.
        if (keys == null)
            keys = new LinkedList<>();
        else {
            // Removing an existing copy before appending keeps keys unique and puts the newest at
            // the end; for example [a, b, c] with key a becomes [b, c, a].
            if (keys.contains(key))
                keys.remove(key);
        }
        keys.add(key);
        save(keys);
    }

    /**
     * 保存到缓存
     *
     * @param data 要保存的搜索历史
     */
    public void save(List<String> data) {
        // A null list writes nothing and leaves any existing file in place.
        if (data != null) {
            FileOutputStream fos = null;
            ObjectOutputStream oos = null;
            try {
                Context context = SupplierApplication.getInstance().getCurrentActivity();
                String DIR_CACHE = context.getCacheDir().getAbsolutePath();
                File file = new File(DIR_CACHE, FILENAME);
                // Opening the stream this way truncates the file, so it ends up holding only this
                // list.
                fos = new FileOutputStream(file);
                oos = new ObjectOutputStream(fos);
                oos.writeObject(data);
                oos.flush();
            } catch (Exception e) {
                // Failures are only logged, and the caller is not told.
                Log.e("supplier",e.getMessage());
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                    if (oos != null) {
                        oos.close();
                    }
                } catch (IOException e) {
                    Log.e("supplier",e.getMessage());
                }
            }
        }
    }

    /**
     * 从缓存中获取
     *
     * @return 获取对象，没有则为null
     */
    @SuppressWarnings("unchecked")
    public  List<String> get() {
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        List<String> data = null;
        Context context = SupplierApplication.getInstance().getCurrentActivity();
        String DIR_CACHE = context.getCacheDir().getAbsolutePath();

        File cach = new File(DIR_CACHE, FILENAME);
        // A missing file yields null rather than an empty list, which saveKey handles.
        if (!cach.exists())
            return null;
        try {
            fis = new FileInputStream(cach);
            ois = new ObjectInputStream(fis);
            Object obj = ois.readObject();
            // An object that is not a List gives null, and list elements are not checked to be
            // strings.
            if (obj instanceof List) {
                data = (List<String>) obj;
            }
            return data;
        } catch (Exception e) {
            Log.e("supplier",String.valueOf(e.getMessage()));
        } finally {
            try {
                if (ois != null) {
                    ois.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (Exception e) {
                Log.e("supplier",e.getMessage());
            }
        }
        return null;
    }


    public void clear()
    {
        Context context = SupplierApplication.getInstance().getCurrentActivity();
        String DIR_CACHE = context.getCacheDir().getAbsolutePath();

        File cach = new File(DIR_CACHE, FILENAME);
        if (cach.exists())
            cach.delete();
    }


}
