/*
 * Converts a dp size to whole screen pixels by scaling with the display density and rounding to
 * nearest, e.g. 3 dp at density 1.5 gives 4.5 + 0.5, so 5.
 */
package net.velrotia.supplier.util;

import android.content.Context;

/**
 * Converts density-independent pixels to the screen's pixels.
 */
public class DisplayUtil {

    public static int dip2px(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
