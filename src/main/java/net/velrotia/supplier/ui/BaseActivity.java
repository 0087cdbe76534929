/*
 * Base class that ties each screen into shared app state. onCreate registers the screen with
 * AppManager and tells SupplierApplication it is current. onResume repeats that and shows a
 * pending login-conflict dialog. onDestroy closes the progress dialog, cancels requests flagged
 * with TAG and unregisters the screen. Subclasses also get title-bar, progress, toast, dialog and
 * request helpers.
 */
package net.velrotia.supplier.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Map;

import net.velrotia.http.HttpMethod;
import net.velrotia.http.RestCallback;
import net.velrotia.http.RestRequest;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.AppManager;
import net.velrotia.supplier.application.IMInfoManager;
import net.velrotia.supplier.application.SupplierApplication;
import net.velrotia.supplier.application.Umeng;
import net.velrotia.supplier.ui.common.StatusBarTools;
import net.velrotia.supplier.view.XcrProgressDialog;

/**
 * Base of the supplier screens: kept by AppManager, reported to the application as the current
 * screen when it comes forward, with the title bar, progress, toast, dialog and request helpers.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The concrete screen's simple class name, used as the request flag. Two live instances of the
     * same class therefore share one tag.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * isKITKAT：系统为4.4（低于5.0）；isLOLLIPOP：系统为5.0及以上
     */
    public boolean isKITKAT, isLOLLIPOP;
    /** Set when another login took the account while this screen was hidden. */
    public boolean isConflict;
    private boolean visible;
    private XcrProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // For API 19 or 20 only isKITKAT is true, for 21 and up only isLOLLIPOP, and below 19
        // neither is.
        isKITKAT = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < 21;
        isLOLLIPOP = Build.VERSION.SDK_INT >= 21;
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so the screen stays in AppManager for its
        // whole life.
        AppManager.getInstance().addActivity(this);
        // Called here and again in onResume, so the application's current screen follows whichever
        // screen came forward last.
        SupplierApplication.getInstance().enter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set here and cleared in onPause, so isVisible is true only while the screen is resumed.
        visible = true;
        SupplierApplication.getInstance().enter(this);
        Umeng.onResume(this);
        // The conflict dialog waits until the screen is back in front. The flag is cleared first,
        // so the dialog shows once per conflict.
        if (isConflict) {
            isConflict = false;
            IMInfoManager.getInstance().showConflictDialog();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        visible = false;
        Umeng.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissed here because a dialog still showing when its screen is destroyed leaks the
        // window.
        stopProgress();
        // Cancels requests flagged with TAG, which request sets on every call it sends.
        RestRequest.cancelRequest(TAG);
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public boolean isVisible() {
        return visible;
    }

    /** Shows the layout under a transparent status bar. */
    public void setContentViewWithTransparentStatusBar(int layoutResID) {
        // Calls super.setContentView directly, so a subclass override of setContentView is
        // skipped.
        super.setContentView(layoutResID);
        StatusBarTools.setTranslucentStatusBar(this);
    }

    /** Hides the status bar over the screen. */
    public void fullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void setTitle(String title) {
        TextView view = (TextView) findViewById(R.id.tv_title);
        // Screens without the common title bar have no tv_title, so the call then does nothing.
        if (view != null) {
            view.setText(title);
        }
    }

    public void setRightBtnText(String text) {
        TextView view = (TextView) findViewById(R.id.right_btn);
        if (view != null) {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Has the public void (View) form that a layout onClick attribute needs; the view is ignored.
     */
    public void onBack(View view) {
        finish();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showProgress(String msg) {
        // A dialog shown on a finishing screen would fail or leak, so the call is dropped.
        if (isFinishing()) {
            return;
        }
        // Made once and reused, so later calls only change the message. It is not cancelable, so
        // it stays until stopProgress.
        if (progressDialog == null) {
            progressDialog = new XcrProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void stopProgress() {
        // Does nothing when no dialog was made or it is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showDialogMessage(String title, String msg) {
        showDialogMessage(title, msg, null);
    }

    public void showDialogMessage(String title, String msg, Runnable onOk) {
        showDialogMessage(title, msg, "确定", null, true, onOk);
    }

    /**
     * A dialog with a positive and, when negative is not null, a negative button; onOk runs after
     * the positive one.
     */
    public void showDialogMessage(String title, String msg, String positive, String negative,
                                  boolean cancelable, final Runnable onOk) {
        // Skipped on a finishing screen, so onOk never runs in that case.
        if (isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(title).setMessage(msg)
                .setCancelable(cancelable)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (onOk != null) {
                            onOk.run();
                        }
                    }
                });
        if (negative != null) {
            // A null listener just closes the dialog; onOk runs only from the positive button.
            builder.setNegativeButton(negative, null);
        }
        builder.create().show();
    }

    /**
     * Sends a request tagged with this screen: method 1 GET, 2 params as a form, 3 params as a
     * JSON body.
     */
    public void request(String url, Map params, int method, Class clazz, RestCallback callback) {
        request(TAG, this, url, params, method, clazz, callback);
    }

    /**
     * Package-private and static, so other classes in this package can send requests with their
     * own tag and context.
     */
    static void request(String tag, Context context, String url, Map params, int method, Class clazz,
                        RestCallback callback) {
        RestRequest.Builder builder = new RestRequest.Builder().url(url).method(method).clazz(clazz)
                .flag(tag).setContext(context);
        // Only HttpMethod.JSON puts params into a JSON body. Every other method value passes them
        // as plain params; for example, method 2 sends them as a form.
        if (method == HttpMethod.JSON) {
            builder.paramJSON(params);
        } else {
            builder.params(params);
        }
        builder.build().request(callback);
    }

    /** Shows the value's text, nothing for null. */
    public void setText(TextView view, Object value) {
        // For example, 12 shows as "12", and null shows as an empty string instead of "null".
        view.setText(value == null ? "" : String.valueOf(value));
    }

    public void setText(TextView view, String text, String ifEmpty) {
        // Falls back to ifEmpty for both null and "", since TextUtils.isEmpty treats both as
        // empty.
        view.setText(TextUtils.isEmpty(text) ? ifEmpty : text);
    }
}
