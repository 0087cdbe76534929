/*
 * Shows one image full screen and frames a region of it with lineView, where the region is given
 * as x1..x2 and y1..y2 in the loaded bitmap's pixels, with a caption built from the vin, carModel,
 * oem and potsNumber extras. onCreate reads the intent extras and the views, then posts initImg to
 * run after layout. When the image finishes loading, the listener reads the ImageView's scale from
 * its matrix, maps the region to screen pixels and sets lineView's margins to enclose it.
 */
package net.velrotia.supplier.ui.inquire;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierApplication;
import net.velrotia.supplier.ui.BaseActivity;

public class InquiryAssemblyImageActivity extends BaseActivity {

    private Double x1;
    private Double x2;
    private Double y1;
    private Double y2;
    private String img;

    private ImageLoader imageLoader = ImageLoader.getInstance();
    private String oem;
    private String potsNumber;
    private String carModel;
    private String vin;
    private ImageView image;
    private View lineView;
    private TextView vinText;
    private TextView modelText;
    private RelativeLayout backLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_assembly_image);
        fullScreen(this);

        // Missing coordinate extras default to 0.0 rather than failing.
        x1 = getIntent().getDoubleExtra("x1", 0.0);
        x2 = getIntent().getDoubleExtra("x2", 0.0);
        y1 = getIntent().getDoubleExtra("y1", 0.0);
        y2 = getIntent().getDoubleExtra("y2", 0.0);
        img = getIntent().getStringExtra("img");
        potsNumber = getIntent().getStringExtra("potsNumber");
        oem = getIntent().getStringExtra("oem");
        vin = getIntent().getStringExtra("vin");
        carModel = getIntent().getStringExtra("carModel");
        image = (ImageView) findViewById(R.id.image);
        lineView = findViewById(R.id.lineView);
        vinText = (TextView) findViewById(R.id.vinText);
        modelText = (TextView) findViewById(R.id.modelText);
        backLayout = (RelativeLayout) findViewById(R.id.backLayout);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Loads once the image is laid out, so that a bitmap from the memory cache, shown at once,
        // already gets the display matrix that the outline is computed from.
        image.post(new Runnable() {
            @Override
            public void run() {
                initImg();
            }
        });
    }

    private void initImg() {
        imageLoader.displayImage(img, image, SupplierApplication.options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                WindowManager windowManager = getWindowManager();
                DisplayMetrics displaymetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displaymetrics);
                int screenWidth = displaymetrics.widthPixels;
                int screenHeight = displaymetrics.heightPixels;

                // The outline is positioned only when the ImageView holds a drawable; otherwise
                // lineView's visibility stays as the layout set it.
                Drawable imgDrawable = image.getDrawable();
                if (imgDrawable != null) {
                    lineView.setVisibility(View.VISIBLE);
                    int dw = image.getDrawable().getBounds().width();
                    int dh = image.getDrawable().getBounds().height();

                    // The scale factors come from the image matrix, so the shown size is the
                    // drawable bounds times the scale; for example, 800 by 600 bounds at scale
                    // 1.35 show as 1080 by 810.
                    Matrix m = image.getImageMatrix();
                    float[] values = new float[10];
                    m.getValues(values);//这里面就有缩放比例
                    float x = values[Matrix.MSCALE_X];//宽
                    float y = values[Matrix.MSCALE_Y];//高

                    int imgShowHeight = (int) (dh * y);
                    int imgShowWidth = (int) (dw * x);


                    // The offset treats the image as centred in a screen-sized area: half the
                    // spare width, with integer division, is its left offset, and x1 is scaled
                    // from bitmap pixels to shown pixels. With a screen width of 1080, a shown
                    // width of 1080 and a bitmap width of 800, the offset is 0 and x1 = 200 gives
                    // 270.
                    double ww1 = (screenWidth - imgShowWidth) / 2 + x1 / loadedImage.getWidth() * imgShowWidth;

                    // The right margin counts from the screen's right edge, so it uses the
                    // distance from x2 to the bitmap's right side; x2 = 600 of 800 gives 200 / 800
                    // * 1080 = 270.
                    double ww2 = (screenWidth - imgShowWidth) / 2 + (loadedImage.getWidth() - x2) / loadedImage.getWidth() * imgShowWidth;

                    // The same mapping applies vertically: a screen height of 1920 and a shown
                    // height of 810 give an offset of 555, and y1 = 100 of a 600-pixel bitmap adds
                    // 135, so hh1 is 690.
                    double hh1 = (screenHeight - imgShowHeight) / 2 + y1 / loadedImage.getHeight() * imgShowHeight;

                    double hh2 = (screenHeight - imgShowHeight) / 2 + (loadedImage.getHeight() - y2) / loadedImage.getHeight() * imgShowHeight;

                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) lineView.getLayoutParams();

                    // Subtracting 15 from each margin moves each edge of the frame 15 pixels
                    // outward from the mapped region.
                    lp.setMargins((int) (ww1) - 15, (int) (hh1) - 15,
                            (int) (ww2) - 15, (int) (hh2) - 15);
                    lineView.setLayoutParams(lp);
                    // TextUtils.isEmpty treats null and empty alike, so both get the fallback
                    // label.
                    if (!TextUtils.isEmpty(vin)) {
                        vinText.setText("车架号：" + vin);
                    } else {
                        vinText.setText("车架号：无");
                    }

                    // Null extras are concatenated as the text "null".
                    modelText.setText("车型：" + carModel + "\n零件号：" + oem + " 位置：" + potsNumber);
                }

            }
        }, new ImageLoadingProgressListener() {
            @Override
            public void onProgressUpdate(String imageUri, View view, int current, int total) {
            }
        });

    }
}
