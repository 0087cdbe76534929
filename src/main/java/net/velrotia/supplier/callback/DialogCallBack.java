/*
 * Reports the press as a position and an int type whose meaning each dialog defines.
 */
package net.velrotia.supplier.callback;

/**
 * A dialog's button was pressed.
 */
public interface DialogCallBack {
    void onitemclick(int position, int type);
}
