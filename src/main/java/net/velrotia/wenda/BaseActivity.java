/*
 * Base for the app's screens: onCreate records the screen in AppContext and works out the Android
 * version flags, and the setContentView variants inflate a layout and then adjust the status bar
 * by those flags. setContentView must be called after this onCreate, since the flags are false
 * until it runs.
 */
package net.velrotia.wenda;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaseActivity extends AppCompatActivity {

    /**
     * isKITKAT：系统为4.4（低于5.0）；isLOLLIPOP：系统为5.0及以上
     */
    public boolean isKITKAT, isLOLLIPOP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each new screen becomes AppContext's current Activity, which its toasts are shown on.
        AppContext.getInstance().enter(this);
        // isKITKAT holds only on API 19 and 20; from 21 isLOLLIPOP holds instead, so at most one
        // of them is true.
        isKITKAT = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                && (Build.VERSION.SDK_INT < 21);
        isLOLLIPOP = Build.VERSION.SDK_INT >= 21;
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化工具条
     *
     * @param title
     */
    public void initTitleBar(String title) {
        View view = findViewById(R.id.tv_title);
        if (view != null) {
            ((TextView) view).setText(title);
        }
    }


    public void onBack(View view) {
        finish();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // android 4.4以上版本 修改状态栏
        if (isKITKAT) {
            // On 4.4 the window draws under a translucent status bar; a 25dp view tinted
            // colorPrimaryDark is added to the decor view as a coloured bar, and the layout root
            // is set to fit system windows so its content is padded below the bar.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup mContentView = (ViewGroup) getWindow().getDecorView();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(25));
            View statusBarView = new View(this);
            statusBarView.setLayoutParams(params);
            statusBarView.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            mContentView.addView(statusBarView);
            ViewGroup rootView = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            rootView.setFitsSystemWindows(true);
            rootView.setClipToPadding(true);
        }
    }

    /**
     * 设置透明状态栏
     *
     * @param layoutResID
     */
    public void setContentViewWithTransparentStatusBar(int layoutResID) {
        super.setContentView(layoutResID);
        // android 4.4以上版本 修改状态栏
        if (isKITKAT || isLOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup mContentView = (ViewGroup) getWindow().getDecorView();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(25));
            View statusBarView = new View(this);
            statusBarView.setLayoutParams(params);
            statusBarView.setBackgroundColor(Color.TRANSPARENT);
            mContentView.addView(statusBarView);
            ViewGroup rootView = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            rootView.setClipToPadding(true);
        }
    }

    public void setContentViewWithTransparentStatusBar2(int layoutResID) {
        super.setContentView(layoutResID);
        // Only sets the translucent flag on API 19 and above, with no extra bar view.
        if (Build.VERSION.SDK_INT >= 19) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public int dip2px(float dipValue) {
        float scale = getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to the nearest pixel: 25dp at density 1.5 gives 37.5
        // + 0.5 = 38 px, and at density 2.0 gives 50 px.
        return (int) (dipValue * scale + 0.5f);
    }
}
