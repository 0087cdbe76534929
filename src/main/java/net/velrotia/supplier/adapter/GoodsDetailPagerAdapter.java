package net.velrotia.supplier.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import net.velrotia.supplier.application.SupplierApplication;

/**
 * A product's pictures as carousel pages, optionally looping.
 */
public class GoodsDetailPagerAdapter extends PagerAdapter {

    private final Activity activity;
    private final List<? extends CharSequence> images;
    private boolean infiniteLoop;

    public GoodsDetailPagerAdapter(Activity activity, List<? extends CharSequence> images) {
        this.activity = activity;
        this.images = images;
    }

    public void setInfiniteLoop(boolean infiniteLoop) {
        this.infiniteLoop = infiniteLoop;
    }

    /** The picture index shown at a pager position. */
    public int getPosition(int position) {
        return infiniteLoop ? position % images.size() : position;
    }

    @Override
    public int getCount() {
        return infiniteLoop ? Integer.MAX_VALUE : images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.getInstance().displayImage(String.valueOf(images.get(getPosition(position))), image,
                SupplierApplication.options);
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
