/*
 * Lets the user pick one of four information-status labels and returns it to the calling screen.
 * onCreate binds the views and routes clicks on all four text views to one shared listener. That
 * listener puts the chosen label in the "status" extra of a result intent, sets RESULT_OK and
 * finishes.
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

//选择信息状态
public class StatusActivity extends BaseActivity {
    @Bind(R.id.tv_temporary_add)
    TextView tvTemporaryAdd;
    @Bind(R.id.tv_uncomplete)
    TextView tvUncomplete;
    @Bind(R.id.tv_complete)
    TextView tvComplete;
    @Bind(R.id.tv_all)
    TextView tvAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status);

        // Binding follows setContentView, so the views exist in the inflated layout when they are
        // looked up.
        ButterKnife.bind(this);

        setTitle("选择信息状态");
        initViews();
    }

    /**
     * clickListener is a field created along with the activity, so it already exists when
     * initViews hands it to all four views.
     */
    private void initViews(){
        tvTemporaryAdd.setOnClickListener(clickListener);
        tvComplete.setOnClickListener(clickListener);
        tvUncomplete.setOnClickListener(clickListener);
        tvAll.setOnClickListener(clickListener);
    }

    /**
     * Dispatch is by view id, and the branches differ only in the label stored under "status". A
     * click whose id matches none of the four sets no result and leaves the screen open.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(view.getId()==R.id.tv_temporary_add){
                Intent intent = new Intent();
                intent.putExtra("status","临时新增");
                setResult(RESULT_OK,intent);
                finish();
            }else if(view.getId()==R.id.tv_uncomplete){
                Intent intent = new Intent();
                intent.putExtra("status","信息未完善");
                setResult(RESULT_OK,intent);
                finish();
            }else if(view.getId()==R.id.tv_complete){
                Intent intent = new Intent();
                intent.putExtra("status","信息已完善");
                setResult(RESULT_OK,intent);
                finish();
            }else if(view.getId()==R.id.tv_all){
                Intent intent = new Intent();
                intent.putExtra("status","全部");
                setResult(RESULT_OK,intent);
                finish();
            }

        }
    };
}
