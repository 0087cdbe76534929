package net.velrotia.supplier.ui;

import android.os.Bundle;

import net.velrotia.supplier.R;

/**
 * The main screen.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
