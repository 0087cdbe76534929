/*
 * Shows the about screen: it loads its layout, titles it and fills the version line with "版本 "
 * followed by the version name VersionUtil gives for this context.
 */
package net.velrotia.supplier.ui.mycenter;

import android.os.Bundle;
import android.widget.TextView;

import net.velrotia.supplier.R;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.util.VersionUtil;

/**
 * About the app: its name and version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first, because the version view below is found in it and
        // findViewById would otherwise return null.
        setContentView(R.layout.activity_about);
        setTitle("关于");
        ((TextView) findViewById(R.id.tv_version)).setText("版本 " + VersionUtil.getVersionName(this));
    }
}
