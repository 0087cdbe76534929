/*
 * Reports the tapped row by its position only.
 */
package net.velrotia.supplier.callback;

/**
 * A row of a list was tapped.
 */
public interface OrderCallback {
    void onitemclick(int position);
}
