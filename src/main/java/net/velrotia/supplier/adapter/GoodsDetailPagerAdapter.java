/*
 * Turns a list of picture addresses into carousel pages for the LoopPagerAdapter base, which calls
 * page for each page it needs. Each page is a new ImageView that fills the page by centre
 * cropping. The picture is loaded through the shared image loader with the application's display
 * options.
 */
package net.velrotia.supplier.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import net.velrotia.supplier.application.SupplierApplication;
import net.velrotia.wenda.adapter.LoopPagerAdapter;

/**
 * A product's pictures as carousel pages, optionally looping.
 */
public class GoodsDetailPagerAdapter extends LoopPagerAdapter<CharSequence> {

    private final Activity activity;

    public GoodsDetailPagerAdapter(Activity activity, List<? extends CharSequence> images) {
        super(images);
        this.activity = activity;
    }

    @Override
    protected View page(ViewGroup container, CharSequence url) {
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // String.valueOf turns a null address into the text "null" instead of throwing.
        ImageLoader.getInstance().displayImage(String.valueOf(url), image, SupplierApplication.options);
        return image;
    }
}
