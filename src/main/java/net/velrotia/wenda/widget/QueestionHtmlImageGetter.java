/*
 * Supplies images for HTML text as they load. getDrawable returns a LevelListDrawable right away;
 * when the image loader finishes, the bitmap is added as level 1, the bounds are set, and the
 * TextView's text is set again so the text is laid out with the new size.
 */
package net.velrotia.wenda.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Html.ImageGetter for the HTML of a text block: gives an empty placeholder at once, loads the
 * image, then fits it to the TextView's width and shows the text again with it.
 */
public class QueestionHtmlImageGetter implements Html.ImageGetter {

    private final Context context;
    private final TextView textView;

    public QueestionHtmlImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable placeholder = new LevelListDrawable();
        // Starts at zero size, so the text is laid out with no gap until the image arrives.
        placeholder.setBounds(0, 0, 0, 0);
        ImageLoader.getInstance().loadImage(source, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                // A failed load leaves the placeholder empty and the text unchanged.
                if (bitmap == null) {
                    return;
                }
                int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                // Images are only shrunk, never enlarged. A width of 0 or less means the view is
                // not laid out yet, so the image keeps its own width.
                if (width <= 0 || width > bitmap.getWidth()) {
                    width = bitmap.getWidth();
                }
                // Keeps the aspect ratio. A 1200 x 800 image in a 600 px wide text area becomes
                // 600 wide and 800 * 600 / 1200 = 400 high.
                int height = bitmap.getHeight() * width / bitmap.getWidth();
                placeholder.addLevel(1, 1, new BitmapDrawable(context.getResources(), bitmap));
                placeholder.setBounds(0, 0, width, height);
                placeholder.setLevel(1);
                // Setting the same text again makes the TextView lay out its image spans anew at
                // the drawable's new bounds.
                textView.setText(textView.getText());
            }
        });
        return placeholder;
    }
}
