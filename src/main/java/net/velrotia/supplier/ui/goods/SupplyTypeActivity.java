/*
 * Lets the user choose between two supply types and hands the choice back to the calling screen.
 * Both text views share one click listener, which puts the matching label under the "supplyType"
 * extra, sets RESULT_OK and finishes.
 */
package net.velrotia.supplier.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import net.velrotia.supplier.R;
import net.velrotia.supplier.ui.BaseActivity;

//选择供货方式
public class SupplyTypeActivity extends BaseActivity {
    @Bind(R.id.tv_stock)
    TextView tvStock;
    @Bind(R.id.tv_book)
    TextView tvBook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_type);

        ButterKnife.bind(this);

        setTitle("选择供货方式");
        initViews();

    }

    private void initViews(){
        tvStock.setOnClickListener(clickListener);
        tvBook.setOnClickListener(clickListener);
    }

    /**
     * The choice is made by comparing view ids. A click from any other id falls through with no
     * result set, and the screen stays open.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(view.getId()==R.id.tv_stock){
                Intent intent = new Intent();
                intent.putExtra("supplyType","现货");
                setResult(RESULT_OK,intent);
                finish();
            }else if(view.getId()==R.id.tv_book){
                Intent intent = new Intent();
                intent.putExtra("supplyType","预定");
                setResult(RESULT_OK,intent);
                finish();
            }

        }
    };
}
