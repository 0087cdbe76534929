/*
 * Shows the withdrawal account screen with an underlined link that opens XiuxiuKefuActivity.
 */
package net.velrotia.supplier.ui.mycenter;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import net.velrotia.supplier.R;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.ui.BaseActivity;

public class MyAccountActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);

        setTitle("提现账户");

        TextView btnKefu = (TextView) findViewById(R.id.btn_kefu);
        // setFlags replaces every paint flag with the underline flag alone, which turns
        // anti-aliasing off, so the next line turns it back on.
        btnKefu.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        btnKefu.getPaint().setAntiAlias(true);

        btnKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UI.startActivity(XiuxiuKefuActivity.class);
            }
        });
    }
}
