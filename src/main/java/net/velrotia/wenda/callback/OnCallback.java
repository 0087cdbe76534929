/*
 * Single-method callback that hands an int id to a listener.
 */
package net.velrotia.wenda.callback;

public interface OnCallback {
    void onitemclick(int id);
}
