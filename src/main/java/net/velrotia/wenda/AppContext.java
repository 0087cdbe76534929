/*
 * Keeps one process-wide instance that remembers the Activity last passed to enter and shows short
 * toasts through it, so code without its own Context can show a message; BaseActivity.onCreate
 * calls enter for each new screen.
 */
package net.velrotia.wenda;

import android.app.Activity;
import android.os.Looper;
import android.widget.Toast;

public class AppContext {
    private static AppContext ourInstance = new AppContext();

    public static AppContext getInstance() {
        return ourInstance;
    }

    private AppContext() {
    }

    private Activity currentActivity;

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * 进入新的Activity
     *
     * @param activity
     */
    public void enter(Activity activity) {
        currentActivity = activity;
    }

    /**
     * 提示信息
     *
     * @param msg
     */
    public void showToast(final String msg) {
        if (currentActivity != null) {
            // Toasts are made on the main thread; from any other thread the work is posted through
            // runOnUiThread. Nothing is shown while no Activity has entered.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                Toast.makeText(currentActivity, msg, Toast.LENGTH_SHORT).show();
            } else {
                currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(currentActivity, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }

        }
    }
}
