/*
 * Hosts the withdrawal-record screen, a ViewPager with a TabLayout where each tab holds one
 * WithdrawFragment. onCreate builds the fragments from a string array of tab titles, paired by
 * position with a fixed list of status codes. The tab index fragInx is updated from the starting
 * intent, saved state, returned results and new intents. When a child screen returns a result
 * carrying a status, the fragment with that status is found and given the page number and position
 * to resume from.
 */
package net.velrotia.supplier.ui.withdraw;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.velrotia.supplier.R;
import net.velrotia.supplier.service.TopBarInterface;
import net.velrotia.supplier.ui.BaseActivity;

public class WithdrawActivity extends  BaseActivity implements TopBarInterface {
    private static final String TAG = WithdrawActivity.class.getSimpleName();
    @Bind(R.id.ac_pager)
    ViewPager viewPager;
    @Bind(R.id.ac_indicator)
    TabLayout indicator;
    private WithdrawFragmentAdapter fragmentAdapter;

    private int fragInx = 0;
    private String[] title = null;
    /**
     * Paired by index with the titles array in initView, so entry i is passed to the i-th tab's
     * fragment with its title.
     */
    private List<String> status = Arrays.asList("in","complete");
    private List<WithdrawFragment> fragments = new ArrayList<WithdrawFragment>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded before initView runs, which iterates it and needs it non-null.
        title = getResources().getStringArray(R.array.withdrawStatus);

        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);

        setTitle("提现记录");

        if(getIntent().getStringExtra("type")!=null){
            fragInx = getIntent().getIntExtra("type",0);
        }

        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        int i = 0;
        for (String t : title) {
            // Precondition: the titles array has at most two entries, since status.get(i) throws
            // IndexOutOfBoundsException past that; titles {A, B} give fragments (A, in) and (B,
            // complete).
            fragments.add(WithdrawFragment.newInstance(t, status.get(i)));
            i++;
        }

        fragmentAdapter = new WithdrawFragmentAdapter(getSupportFragmentManager(),fragments,this);
        viewPager.setAdapter(fragmentAdapter);
        // setupWithViewPager takes the tab labels from the pager's adapter, so the adapter has to
        // be set first.
        indicator.setupWithViewPager(viewPager);
        // A limit of 3 is above the number of tabs, so every fragment stays alive instead of being
        // recreated when swiped away.
        viewPager.setOffscreenPageLimit(3);
        fragmentAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("pageNum",1);
        // Lets onRestoreInstanceState put the tab index back after the activity is recreated.
        outState.putInt("fragInx",fragInx);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // fragInx is overwritten only when the key is present; otherwise the value set in onCreate
        // stays.
        if(savedInstanceState != null && savedInstanceState.containsKey("fragInx")){
            fragInx = savedInstanceState.getInt("fragInx",0);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    public void back(View v){
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with no data or no status extra are ignored apart from the super call.
        if(data!=null && data.getStringExtra("status")!=null){

           // Both values default to 1 when the extras are missing.
           int pageNum =  data.getIntExtra("pageNum",1);
           int position =  data.getIntExtra("position",1);
           String status =data.getStringExtra("status");
           data.getStringExtra("currentDate");

           WithdrawFragment tempFragment = null;
           int i = 0;
            // i ends as the index of the first fragment whose status matches; with no match i
            // equals the list size, tempFragment stays null and nothing changes.
            for(WithdrawFragment fragment:fragments){
                if(fragment.status.equals(status)){
                    tempFragment = fragment;
                    break;
                }
                i++;
            }

            if(tempFragment!=null){
                fragInx = i;
                tempFragment.setInit(pageNum,position);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent resets the remembered tab to the first one.
        fragInx = 0;
    }
}
