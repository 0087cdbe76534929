/*
 * Hosts the transport order list. It sets the title, labels the right title-bar button, and adds
 * OtherTransOrderListFragment to the container layout in one committed transaction. The right
 * button view is kept in a field and exposed through getRightBtn and setRightBtn.
 */
package net.velrotia.supplier.ui.othertransorder;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import net.velrotia.supplier.R;
import net.velrotia.supplier.ui.BaseActivity;

/**
 * 运输单列表的Activity
 */
public class OtherTransOrderListActivity extends BaseActivity {
    private FragmentManager manager;
    private FragmentTransaction transaction;
    private OtherTransOrderListFragment mListFragment;
    private TextView mRightBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_trans_order_list);
        initView();
    }

    /**
     * 设置标题栏，并把运输单列表Fragment添加到容器布局中
     */
    private void initView() {
        setTitle("运输单列表");
        setRightBtnText("新建");
        // The button is looked up after its text is set, and the field keeps the R.id.right_btn
        // view from this activity's layout.
        mRightBtn = (TextView) findViewById(R.id.right_btn);
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        /**
         * beginTransaction()  //开启一个Fragment事务
         *add(int containerVieId, Fragment fragment) //添加一个Fragment到activity中
         *commit()  提交事务
         */
        mListFragment = new OtherTransOrderListFragment();
        transaction.add(R.id.other_trans_order_fl, mListFragment);
        // commit only schedules the add, so the fragment attaches to the container after this
        // method returns, not right away.
        transaction.commit();
    }

    public TextView getRightBtn() {
        return mRightBtn;
    }

    public void setRightBtn(TextView rightBtn) {
        mRightBtn = rightBtn;
    }
}
