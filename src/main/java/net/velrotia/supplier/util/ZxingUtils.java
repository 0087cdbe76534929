/*
 * Produces bitmaps for display or saving. createOneDCode encodes text into a zxing bit matrix and
 * paints it pixel by pixel, while convertViewToBitmap measures, lays out and draws a view onto a
 * bitmap of its own size.
 */
package net.velrotia.supplier.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * Barcode pictures drawn with zxing, and a view captured as a picture.
 */
public class ZxingUtils {

    /**
     * A one-dimensional (Code 128) barcode of content, 300 by 100 dp, black bars on white.
     */
    public static Bitmap createOneDCode(Context context, String content) throws WriterException {
        float density = context.getResources().getDisplayMetrics().density;
        // The size is asked for in pixels from dp, e.g. 600 by 200 at density 2; the matrix can
        // come back at another size, so the real width and height are read below. Text Code 128
        // cannot hold throws WriterException to the caller.
        BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128,
                (int) (300 * density), (int) (100 * density));
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major index: pixel (x, y) sits at y * width + x, the layout setPixels reads
                // with a stride of width.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Draws view into a new bitmap of its own measured size; the view is measured and laid out
     * here, so it may not have been laid out yet.
     */
    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED on both axes lets the view take the size its content wants, with no limit
        // from any parent.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Laid out at the origin so drawing starts at the bitmap's top-left corner.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // A view that measures to zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
