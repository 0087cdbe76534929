/*
 * Shows the quotations received for one enquiry, whose id comes from the "enquiryId" intent extra.
 * onCreate builds the list in initView and then calls loadData, and pull-to-refresh calls loadData
 * again. Each successful response replaces the contents of the shared data list in place. The
 * adapter holds that same list, so notifying it is enough to redraw. Tapping a row opens
 * BaojiadanDetailActivity with that quotation's id.
 */
package net.velrotia.supplier.ui.inquire;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.model.VO.QuotedOrderListVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.ui.baojiadan.BaojiadanDetailActivity;
import net.velrotia.supplier.ui.baojiadan.BaojiadanListAdapter;
import net.velrotia.supplier.ui.common.XcrListViewHandler;
import net.velrotia.supplier.util.PreferenceUtil;
import net.velrotia.supplier.util.RequestUtil;

public class InquireBaojiadanActivity extends BaseActivity {

    /**
     * Defaults to 0 when the intent carries no "enquiryId" extra, and that 0 is then written into
     * the request path.
     */
    long enquiryId;
    XcrListViewHandler listHandler;
    ListView  listView;
    /**
     * Backing list shared with mAdapter; it is only cleared and refilled, never reassigned, so the
     * adapter and the click handler always see the same object.
     */
    List<QuotedOrderListVO.DataBean.QuotationsBean> data = new ArrayList<>();
    BaojiadanListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquire_baojiadan);
        setTitle("询货报价列表");
        enquiryId = getIntent().getLongExtra("enquiryId",0);
        initView();
        loadData();
    }

    private void initView(){
        listHandler = new XcrListViewHandler(findViewById(R.id.layout_xcr_listview));
        listView = listHandler.getListView();
        listView.setDivider(new ColorDrawable(Color.parseColor("#f0f0f0")));
        // Rows are separated by a 10dp light grey divider instead of a thin line.
        listView.setDividerHeight(UI.dip2px(10));
        mAdapter = new BaojiadanListAdapter(this,data);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes data directly, which lines up because the adapter was built on
                // this same list.
                UI.startActivity(BaojiadanDetailActivity.class,
                        "quotationId",data.get(position).getId());
            }
        });
        listHandler.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

    }

    private void loadData(){
        // The enquiry id fills the %d slot of the path, and the stored user id is appended as the
        // supplierUserId parameter. For example, enquiryId 42 gives a path ending in
        // /enquiry/42/quotations.jhtml.
        String url = RequestUtil.buildUrl(String.format(
                "https://www.parts-supplier.example/api/supplier/enquiry/%d/quotations.jhtml",enquiryId),
                "supplierUserId",
                PreferenceUtil.getInstance().getUserId());
        request(url, null, 1, QuotedOrderListVO.class,new SupplierRestCallback<QuotedOrderListVO>(){
            @Override
            public void onStart() {
                // The superclass start handling runs only while the list is empty, which covers
                // the first load and a reload after an empty result. A refresh over existing rows
                // shows only the swipe indicator.
                if (data.isEmpty()) {
                    super.onStart();
                }
            }

            @Override
            public void onSuccess(QuotedOrderListVO o) {
                // A response with a false success flag leaves the current rows on screen and shows
                // the server's message as a toast.
                if (o.isSuccess()){
                    setData2View(o.getData());
                }else {
                    showToast(o.getMsg());
                }
            }

            @Override
            public void onFinish(Object... tags) {
                super.onFinish(tags);
                // Stops the swipe-refresh indicator when the request finishes, whether the load
                // came from onCreate or from a pull.
                listHandler.onSwipeRefreshCompleted();
            }
        });
    }


    private void setData2View(QuotedOrderListVO.DataBean o){
        // Clears first, so a null or empty quotation list shows an empty screen rather than the
        // rows from the previous load.
        data.clear();
        if (o.getQuotations() != null && o.getQuotations().size() > 0) {
            data.addAll(o.getQuotations());
        }
        mAdapter.notifyDataSetChanged();
    }
}
