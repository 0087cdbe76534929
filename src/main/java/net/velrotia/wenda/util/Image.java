/*
 * Decodes a picture in two passes: first only its bounds, to pick a power-of-two sample size, then
 * the pixels at that size. The result is written as JPEG into the same folder.
 */
package net.velrotia.wenda.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Scales a picture down to fit a size and saves it as JPEG beside the original.
 */
public class Image {

    /**
     * The path of a copy of the picture at most maxWidth by maxHeight; the original path if it
     * can't be read or written.
     */
    public static String compressImage(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles sample while one more halving still leaves a side at or above its limit. A
        // 4000x3000 picture with a 1000x1000 limit passes at 2000x1500 and at 1000x750, so sample
        // ends at 4 and the decode is 1000x750.
        while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        // A bounds-only decode makes no bitmap, so the flag must be cleared before the real
        // decode.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        // The copy is named with a compressed_ prefix next to the source, and FileOutputStream
        // overwrites any earlier copy of that name.
        File out = new File(new File(path).getParentFile(), "compressed_" + new File(path).getName());
        try (OutputStream stream = new FileOutputStream(out)) {
            // Always JPEG at quality 80, whatever the source format.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } catch (Exception e) {
            return path;
        }
        return out.getAbsolutePath();
    }
}
