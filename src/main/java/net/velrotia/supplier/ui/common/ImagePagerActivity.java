/*
 * Shows full-screen, zoomable pictures whose addresses arrive as a CharSequence list extra, one
 * ViewPager page per address, and finishes on a tap on any picture. A missing or empty list closes
 * the screen at once. Each page builds its ImageView when asked for, attaches a PhotoViewAttacher
 * for zoom and tap, and has the shared ImageLoader fill it. A label shows the position as current
 * over total.
 */
package net.velrotia.supplier.ui.common;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierApplication;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Pages through the pictures given as extra "image_urls", zoomable, starting at "image_index"; a
 * tap closes it.
 */
public class ImagePagerActivity extends AppCompatActivity {

    /**
     * Keys the caller uses to pass the start position and the address list.
     */
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_URLS = "image_urls";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTools.setTranslucentStatusBar(this);
        setContentView(R.layout.activity_image_pager);
        final ArrayList<CharSequence> urls = getIntent().getCharSequenceArrayListExtra(EXTRA_IMAGE_URLS);
        // The return after finish is needed: finish does not stop onCreate, and without it the
        // rest would build a pager over a null list.
        if (urls == null || urls.isEmpty()) {
            finish();
            return;
        }
        final TextView indicator = (TextView) findViewById(R.id.indicator);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is keyed by its own ImageView, which instantiateItem returns and
                // destroyItem removes.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ImagePagerActivity.this);
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                final PhotoViewAttacher attacher = new PhotoViewAttacher(image);
                attacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(View view, float x, float y) {
                        finish();
                    }
                });
                // The attacher is updated once the bitmap has loaded, so zooming follows the
                // picture's real size rather than the empty view.
                ImageLoader.getInstance().displayImage(String.valueOf(urls.get(position)), image,
                        SupplierApplication.largeImageOptions, new SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                attacher.update();
                            }
                        });
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions start at zero, so the label adds one: page 0 of 5 reads 1/5.
                indicator.setText((position + 1) + "/" + urls.size());
            }
        });
        // The label is also set here, because selecting the first page on a new pager changes no
        // page and so fires no onPageSelected. An index of 2 with three pictures reads 3/3.
        int index = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        indicator.setText((index + 1) + "/" + urls.size());
        pager.setCurrentItem(index);
    }
}
