/*
 * Throttles clicks across the whole application with one shared timestamp. A click passes only if
 * at least a second has gone since the last click that passed, and rejected clicks don't move the
 * clock.
 */
package net.velrotia.supplier.util;

/**
 * Lets one click through per second, so a double tap opens a screen once.
 */
public class FastClickUtil {

    private static final long MIN_DELAY_MILLIS = 1000;
    /**
     * Starts at 0, so the first click passes.
     */
    private static long lastClickTime;

    /** True when the click may act: the last one that did was at least a second ago. */
    public static synchronized boolean isClickAllowed() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_DELAY_MILLIS) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
