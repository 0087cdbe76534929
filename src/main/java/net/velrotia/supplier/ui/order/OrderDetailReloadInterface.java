/*
 * Callback a host implements so that a child tab can ask for fresh order data.
 */
package net.velrotia.supplier.ui.order;

public interface OrderDetailReloadInterface {

    public void reload();
}
