/*
 * A plain ScrollView under its own name, for layouts to inflate; it adds no behaviour.
 */
package net.velrotia.supplier.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scroll view holding a product's detail page.
 */
public class ScrollViewTool extends ScrollView {

    public ScrollViewTool(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
