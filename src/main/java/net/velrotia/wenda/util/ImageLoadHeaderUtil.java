/*
 * Shared avatar display options: the default avatar shows while loading, for an empty uri and on
 * failure, and images are cached in memory and on disk.
 */
package net.velrotia.wenda.util;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import net.velrotia.wenda.R;

/**
 * Display options for users' avatars.
 */
public class ImageLoadHeaderUtil {
    public static DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.img_default_avatar)
            .showImageForEmptyUri(R.drawable.img_default_avatar)
            .showImageOnFail(R.drawable.img_default_avatar)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();
}
