/*
 * Shared options for content pictures. The large default image shows while loading, for an empty
 * uri and on failure, with memory and disk caching on.
 */
package net.velrotia.wenda.util;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import net.velrotia.wenda.R;

/**
 * Display options for the Q&A module's pictures (topics, products, logos, content images).
 */
public class ImageLoadUtil {
    public static DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.img_default_large)
            .showImageForEmptyUri(R.drawable.img_default_large)
            .showImageOnFail(R.drawable.img_default_large)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();
}
