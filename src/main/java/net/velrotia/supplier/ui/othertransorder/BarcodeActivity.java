/*
 * Shows a one-dimensional barcode for the "sn" intent extra, with a tap that switches between a
 * small layout and an enlarged, rotated copy. onCreate binds the views, sets the text, renders the
 * code through ZxingUtils, draws llBarcode into a bitmap and scales and rotates that bitmap for
 * the large view. The two click handlers swap which view is visible. onDestroy recycles all three
 * bitmaps.
 */
package net.velrotia.supplier.ui.othertransorder;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.zxing.WriterException;

import net.velrotia.supplier.R;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.util.ZxingUtils;

public class BarcodeActivity extends BaseActivity {

    @Bind(R.id.iv_barcode)
    ImageView ivBarcode;
    @Bind(R.id.tv_barcode)
    TextView tvBarcode;
    @Bind(R.id.ll_barcode)
    LinearLayout llBarcode;
    @Bind(R.id.iv_barcode_big)
    ImageView ivBarcodeBig;

    /**
     * 条形码bitmap
     */
    Bitmap bitmap = null;

    /**
     * 小条形码layout的bitmap
     */
    Bitmap bitmap1;

    /**
     * 放大旋转后的bitmap
     */
    Bitmap bigBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode);
        ButterKnife.bind(this);
        setTitle("条形码");

        // The same sn is shown as text and encoded as the barcode.
        String sn = getIntent().getStringExtra("sn");

        tvBarcode.setText(sn);

        // If encoding throws, bitmap stays null and the image view is given null.
        try {
            bitmap = ZxingUtils.createOneDCode(this, sn);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        ivBarcode.setImageBitmap(bitmap);


        bitmap1 = ZxingUtils.convertViewToBitmap(llBarcode);

        // Scale comes before rotation. A 200×100 snapshot becomes 320×160, and the 90-degree turn
        // makes it 160×320; createBitmap places the result inside its own bounds.
        Matrix matrix = new Matrix();
        //放大1.6倍
        matrix.postScale(1.6f, 1.6f);
        //旋转90度
        matrix.postRotate(90, 0, 0);
        bigBitmap = Bitmap.createBitmap(bitmap1, 0, 0, bitmap1.getWidth(), bitmap1.getHeight(), matrix, true);

        ivBarcodeBig.setImageBitmap(bigBitmap);

        llBarcode.setOnClickListener(new View.OnClickListener() {
            // TargetApi only marks the API level for lint checks and does not change what runs.
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View v) {
                llBarcode.setVisibility(View.GONE);

                ivBarcodeBig.setVisibility(View.VISIBLE);
            }
        });

        ivBarcodeBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                llBarcode.setVisibility(View.VISIBLE);

                ivBarcodeBig.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //释放bitmap资源
        bitmap.recycle();
        // Recycling frees the pixel memory of each bitmap once the screen is gone; none of them
        // may be drawn afterward.
        bitmap1.recycle();
        bigBitmap.recycle();
    }
}
