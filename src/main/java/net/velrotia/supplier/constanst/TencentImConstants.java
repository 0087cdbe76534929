/*
 * A single compile-time int constant, so code using it inlines the value and must be recompiled if
 * it changes.
 */
package net.velrotia.supplier.constanst;

/**
 * The application's id on the IM service.
 */
public class TencentImConstants {
    public static final int SDK_APPID = 1400000000;
}
