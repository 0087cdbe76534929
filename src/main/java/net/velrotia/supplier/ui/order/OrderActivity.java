/*
 * Order list screen with four tabs, each an OrderListFragment for one status, shown in a ViewPager
 * and labelled by a TabLayout. The right button opens the filter screen. Its result sets the
 * shared date, startDate and endDate and applies them to the visible tab, and selecting any tab
 * applies them to that tab as well. A result from order detail finds the tab whose status matches
 * the returned one and restores it with the returned page, position and date.
 */
package net.velrotia.supplier.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import net.velrotia.supplier.R;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.service.TopBarInterface;
import net.velrotia.supplier.ui.BaseActivity;

//订单列表-->选择筛选条件-->订单筛选列表

public class OrderActivity extends BaseActivity implements TopBarInterface {
    private int fragInx=0;
    public static final int REQUEST_CODE_FILTER = 1001;
    public static final int REQUEST_CODE_ORDER_DETAIL = 1003;
    @Bind(R.id.ac_order_pager)
    ViewPager viewPager;
    @Bind(R.id.ac_order_indicator)
    TabLayout indicator;
    /**
     * title and status are parallel lists: initView uses the index of each title to get its
     * status, so both lists must keep the same length and order.
     */
    private List<String> title = Arrays.asList("全部", "未确认", "未发货", "已完成");
    private List<String> status = Arrays.asList("", "unconfirmed", "confirmed", "stockin");
    @Bind(R.id.right_btn)
    TextView rightBtn;

    private OrderListFragmentAdapter orderListFragmentAdapter;

    private List<OrderListFragment> fragments = new ArrayList<>();


    /**
     * startDate and endDate stay 0 until a filter result sets them. currentDate stays "all" unless
     * the launching intent has a "date" extra.
     */
    private long startDate = 0L;
    private long endDate = 0L;
    private String currentDate = "all";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);

        if(getIntent().getStringExtra("date")!=null){
            currentDate = getIntent().getStringExtra("date");
        }

        setTitle("订单");
        setRightBtnText("筛选");

        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UI.startActivityForResult(OrderFilterActivity.class, REQUEST_CODE_FILTER);
            }
        });


        initView();
    }

    private void initView() {

        // The fields of each fragment are set directly before the adapter attaches it; i picks the
        // status that matches each title.
        int i = 0;
        for(String val : title){
            OrderListFragment fragment = new OrderListFragment();
            fragment.title = val;
            fragment.status = status.get(i);
            fragment.selectedDate = currentDate;
            fragments.add(fragment);
            i++;
        }

        orderListFragmentAdapter = new OrderListFragmentAdapter(getSupportFragmentManager(), fragments, this);
        viewPager.setAdapter(orderListFragmentAdapter);
        indicator.setupWithViewPager(viewPager);

        // A limit of 3 with four pages keeps every tab alive, so all fragments in the list keep
        // their views while the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        orderListFragmentAdapter.notifyDataSetChanged();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each selection passes the current filter to the tab now shown, so a filter
                // chosen on one tab reaches the other tabs when they are opened.
                if (fragments.get(position) != null) {
                    fragments.get(position).checkParam(currentDate, startDate, endDate);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        if(requestCode==REQUEST_CODE_FILTER){
            if(resultCode==RESULT_OK) {
                currentDate = data.getStringExtra("date");

                startDate = data.getLongExtra("startDate", 0L);
                endDate = data.getLongExtra("endDate", 0L);
                // Only the visible tab gets the new filter here; the other tabs get it through
                // onPageSelected.
                OrderListFragment fragment = orderListFragmentAdapter.getItem(viewPager.getCurrentItem());
                fragment.checkParam(currentDate, startDate, endDate);

            }
        }else {
            if(requestCode==REQUEST_CODE_ORDER_DETAIL){
                if(data!=null){
                    if(data.getStringExtra("status")!=null){
                        // Both pageNum and position default to 1 when the detail result leaves
                        // them out.
                        int pageNum =   data.getIntExtra("pageNum",1);
                        int position=   data.getIntExtra("position",1);
                        String status=  data.getStringExtra("status");
                        // This local currentDate hides the field, which is why the field is later
                        // assigned through this.
                        String currentDate=  data.getStringExtra("currentDate");

                        OrderListFragment fragment =null;
                        // i ends at the index of the matching tab. If no tab matches, i equals the
                        // list size, but fragment stays null, so neither fragInx nor currentDate
                        // is changed.
                        int i=0;
                       for(OrderListFragment ft:fragments){
                           if(ft.status.equals(status)){
                               fragment=ft;
                               break ;
                           }
                           i++;
                       }

                        if(fragment!=null) {
                            this.currentDate =currentDate;
                            this.fragInx=i;
                            fragment.setInit(pageNum,position, currentDate);
                        }
                    }
                }
            }
            // Only results other than the filter request reach the superclass.
            super.onActivityResult(requestCode,resultCode,data);
        }
    }
}
