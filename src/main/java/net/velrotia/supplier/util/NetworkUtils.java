/*
 * Reports whether the active network is connected, using the application instance's connectivity
 * service, so callers need no context of their own.
 */
package net.velrotia.supplier.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import net.velrotia.supplier.application.SupplierApplication;

/**
 * Whether the device has a connection.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) SupplierApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No service or no active network counts as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
