/*
 * Sends the app back to MainActivity to end a session. Both methods build an Intent from the
 * activity currently tracked by SupplierApplication, tag it with an "action" extra ("logout" or
 * "logoutaccount", the only difference between them), start it, and then post a
 * TokenCheckFalseEvent on the shared bus.
 */
package net.velrotia.supplier.util;

import android.content.Intent;

import net.velrotia.supplier.application.SupplierApplication;
import net.velrotia.supplier.event.otto.BusProvider;
import net.velrotia.supplier.event.otto.TokenCheckFalseEvent;
import net.velrotia.supplier.ui.MainActivity;

public class LoginUtil {

    public static void loginOut(){
        Intent intent1 = new Intent(SupplierApplication.supplierApplication.getCurrentActivity(), MainActivity.class);
        intent1.putExtra("action", "logout");
        SupplierApplication.supplierApplication.getCurrentActivity().startActivity(intent1);
        BusProvider.getInstance().post(new TokenCheckFalseEvent());
    }

    public static void loginOutAccount(){
        Intent intent1 = new Intent(SupplierApplication.supplierApplication.getCurrentActivity(), MainActivity.class);
        intent1.putExtra("action", "logoutaccount");
        SupplierApplication.supplierApplication.getCurrentActivity().startActivity(intent1);
        BusProvider.getInstance().post(new TokenCheckFalseEvent());
    }

}
