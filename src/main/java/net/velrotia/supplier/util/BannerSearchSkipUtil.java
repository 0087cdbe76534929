/*
 * Sends a hot search entry to its link by opening HtmlActivity with the entry's URL.
 */
package net.velrotia.supplier.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;

import net.velrotia.supplier.bean.BannerNVO;
import net.velrotia.supplier.ui.HtmlActivity;

/**
 * Opens the page a hot search entry leads to.
 */
public class BannerSearchSkipUtil {

    public static void bannerSkip(Context context, BannerNVO banner, Gson gson, String sourceType) {
        // Entries with a null or empty URL do nothing, because TextUtils.isEmpty treats null as
        // empty.
        if (!TextUtils.isEmpty(banner.getUrl())) {
            Intent intent = new Intent(context, HtmlActivity.class);
            intent.putExtra("url", banner.getUrl());
            // The URL is passed on unchanged, and HtmlActivity receives it under the "url" key.
            context.startActivity(intent);
        }
    }
}
