/*
 * Carries one status code, with CREATE, UPDATE and DELETE naming the values 1 to 3.
 */
package net.velrotia.supplier.event.otto;

import net.velrotia.supplier.application.UI;

public class BaojiaStatusEvent {
    public static final int CREATE = 1;
    public static final int UPDATE = 2;
    public static final int DELETE = 3;

    public int status;

    /**
     * An out-of-range code only shows a toast and is still stored; 0 passes the check.
     */
    public BaojiaStatusEvent(int status) {
        if (status < 0 || status > 3) {
            UI.showToast("状态码有误");
        }
        this.status = status;
    }
}
