/*
 * Static helpers that act on whatever screen the application reports as current, so while no
 * screen is current some methods fail and others do nothing. Navigation builds an intent whose
 * extras come from alternating name and value arguments. A single wait box is kept in a static
 * field and reused while it shows. Image viewing opens ImagePagerActivity with a list of addresses
 * and a start index. Toasts use the application context, so they need no screen.
 */
package net.velrotia.supplier.application;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.velrotia.supplier.ui.common.ImagePagerActivity;
import net.velrotia.supplier.view.XcrProgressDialog;

/**
 * Screen helpers that act on the application's current screen.
 */
public class UI {

    /**
     * Only one box exists at a time; it belongs to the screen it was made on, and removeWaitBox
     * clears it.
     */
    private static XcrProgressDialog waitBox;

    private static Activity current() {
        return SupplierApplication.getInstance().getCurrentActivity();
    }

    /**
     * Opens cls from the current screen; extras are given as name, value pairs.
     */
    public static void startActivity(Class<?> cls, Object... extras) {
        // A current screen is required here, unlike showWaitBox, which returns when there is none.
        Activity activity = current();
        activity.startActivity(intent(activity, cls, extras));
    }

    public static void startActivityForResult(Class<?> cls, int requestCode, Object... extras) {
        Activity activity = current();
        activity.startActivityForResult(intent(activity, cls, extras), requestCode);
    }

    private static Intent intent(Context context, Class<?> cls, Object... extras) {
        Intent intent = new Intent(context, cls);
        Bundle bundle = new Bundle();
        // Arguments are read as key, value pairs; a lone trailing key is ignored, and a key that
        // is not a String is converted with String.valueOf. For example, ("id", 5L, "name", "x",
        // "flag") gives a long id, a string name and no flag.
        for (int i = 0; i + 1 < extras.length; i += 2) {
            String key = String.valueOf(extras[i]);
            Object value = extras[i + 1];
            if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Parcelable) {
                // Parcelable is checked before Serializable, so a value that is both goes in as a
                // Parcelable; a null value or any other type is dropped silently.
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            }
        }
        // With no pairs the bundle stays empty, and the intent is still returned.
        return intent.putExtras(bundle);
    }

    public static void showToast(String msg) {
        Toast.makeText(SupplierApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showWaitBox(String msg) {
        Activity activity = current();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A box is reused only while it is showing; otherwise a new one is made on the current
        // screen, so a box whose screen went away is not shown again.
        if (waitBox == null || waitBox.getContext() == null || !waitBox.isShowing()) {
            waitBox = new XcrProgressDialog(activity);
            // The box cannot be cancelled, so it stays until removeWaitBox is called.
            waitBox.setCancelable(false);
        }
        waitBox.setMessage(msg);
        waitBox.show();
    }

    public static void removeWaitBox() {
        if (waitBox != null && waitBox.isShowing()) {
            try {
                waitBox.dismiss();
            } catch (Exception e) {
                // its screen is already gone
            }
        }
        // The field is cleared even when the box was not showing, so the next showWaitBox builds a
        // new box.
        waitBox = null;
    }

    public static void hideKeyboard() {
        Activity activity = current();
        // Without a focused view there is no window token to hide the keyboard from.
        if (activity != null && activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * A dialog listing items; a tap closes it and reports the item.
     */
    public static void showListDialog(List<String> items, final AdapterView.OnItemClickListener listener) {
        Activity activity = current();
        ListView listView = new ListView(activity);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(listView).create();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog closes before the listener runs, so a listener that opens another
                // dialog or screen does not leave this one behind.
                dialog.dismiss();
                listener.onItemClick(parent, view, position, id);
            }
        });
        dialog.show();
    }

    public static void showBigImage(String url) {
        showBigImages(Collections.singletonList(url));
    }

    /**
     * The pager always starts at the first picture.
     */
    public static void showBigImages(List<String> urls) {
        showBigImages(current(), urls, 0);
    }

    public static void showBigImageWithAnim(String url, View view) {
        showBigImage(url);
    }

    public static void showBigImageWithAnim(Activity activity, String url, View view) {
        showBigImages(activity, Collections.singletonList(url), 0);
    }

    private static void showBigImages(Activity activity, List<String> urls, int index) {
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        // The addresses are copied into a new list of CharSequence, the type this extra takes.
        intent.putCharSequenceArrayListExtra(ImagePagerActivity.EXTRA_IMAGE_URLS, new ArrayList<CharSequence>(urls));
        intent.putExtra(ImagePagerActivity.EXTRA_IMAGE_INDEX, index);
        activity.startActivity(intent);
    }

    public static View inflateView(Context context, int layout) {
        // Inflated with no parent, so the layout params on the root element are not applied.
        return LayoutInflater.from(context).inflate(layout, null);
    }

    public static int getScreenWidth() {
        return SupplierApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(float dipValue) {
        float scale = SupplierApplication.getInstance().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel; for example, 9 dip at density 1.5 is 13.5, and adding 0.5
        // gives 14.
        return (int) (dipValue * scale + 0.5f);
    }
}
