/*
 * Holds one shared Universal Image Loader option set. It shows the same large default picture
 * while loading, on failure and for an empty address, caches in memory and on disk, and decodes as
 * RGB_565, which takes two bytes per pixel against four for ARGB_8888.
 */
package net.velrotia.chaim.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import net.velrotia.chaim.R;

/**
 * How product pictures in chat messages are loaded.
 */
public class ImageLoadProductUtil {

    public static final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.img_default_large)
            .showImageOnFail(R.drawable.img_default_large)
            .showImageForEmptyUri(R.drawable.img_default_large)
            .cacheInMemory(true).cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565).build();
}
