/*
 * Hosts PromotionFragment in the activity's promotion_container layout.
 */
package net.velrotia.supplier.ui.promotion;

import android.os.Bundle;

import net.velrotia.supplier.R;
import net.velrotia.supplier.ui.BaseActivity;

/**
 * The promotions screen ("促销"): a title bar over PromotionFragment.
 */
public class PromotionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion);
        // The fragment is added only on first creation. After a re-creation the fragment manager
        // restores the one already there, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.promotion_container, new PromotionFragment()).commit();
        }
    }
}
