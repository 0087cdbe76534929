/*
 * Full-screen viewer that shows only the first URL from the EXTRA_IMAGE_URLS list in a zoomable
 * view. A missing or empty list closes the screen at once. Image loading toggles a progress bar,
 * refreshes the zoom helper when the bitmap arrives, and logs a readable reason on failure.
 * Tapping the photo or pressing back both end in supportFinishAfterTransition.
 */
package net.velrotia.supplier.ui.common;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierApplication;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 显示第一张图片，可缩放，点击返回
 */
public class ImagePager2Activity extends AppCompatActivity {

    private static final String STATE_POSITION = "STATE_POSITION";
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_URLS = "image_urls";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called before setContentView so the translucent status bar applies to the inflated
        // layout.
        StatusBarTools.setTranslucentStatusBar(this);
        setContentView(R.layout.fragment_image_detail);
        ArrayList<String> urls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);

        // Further entries in the list are ignored; only index 0 is loaded.
        if (urls != null && urls.size() >= 1) {
            String imageUrl = urls.get(0);
            ImageView img = (ImageView) findViewById(R.id.image);
            final ProgressBar progressBar = (ProgressBar) findViewById(R.id.loading);
            // Handles pinch-zoom and taps on the ImageView; it is final so the loading listener
            // can call update on it.
            final PhotoViewAttacher mAttacher = new PhotoViewAttacher(img);

            mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    // Sends the tap through onBackPressed so it ends the same way as the back key.
                    onBackPressed();
                }
            });

            ImageLoader.getInstance().displayImage(imageUrl, img, SupplierApplication.largeImageOptions, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view,
                                            FailReason failReason) {
                    String message = null;
                    // Maps each FailReason type to a message that is only logged; the user sees
                    // just the progress bar disappear.
                    switch (failReason.getType()) {
                        case IO_ERROR:
                            message = "下载错误";
                            break;
                        case DECODING_ERROR:
                            message = "图片无法显示";
                            break;
                        case NETWORK_DENIED:
                            message = "网络有问题，无法下载";
                            break;
                        case OUT_OF_MEMORY:
                            message = "图片太大无法显示";
                            break;
                        case UNKNOWN:
                            message = "未知的错误";
                            break;
                    }
                    Log.w("jlf", "imageUrl:" + imageUri + ", " + message);
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    progressBar.setVisibility(View.GONE);
                    // Recomputes the zoom state for the newly loaded bitmap; without it the
                    // attacher keeps the bounds of the previous, empty drawable.
                    mAttacher.update();
                }
            });

        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes after the return shared-element transition, if one was set up when this screen
        // was opened.
        supportFinishAfterTransition();
    }
}
