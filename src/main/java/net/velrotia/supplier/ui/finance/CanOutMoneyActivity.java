/*
 * Shows a paged list of CanoutListVO records together with the amount passed in by the launching
 * screen. onCreate binds the views and runs initUI, which wires up the list, its refresh and
 * load-more listeners and the row and menu clicks, and then starts a refresh. Each refresh or
 * load-more calls initData, whose successful response lands in setData2Views. pageNum and data are
 * shared across these calls: a refresh resets pageNum to 1, a non-empty page advances it, and the
 * adapter reads data directly.
 */
package net.velrotia.supplier.ui.finance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.http.RestRequest;
import net.velrotia.http.logger.Logger;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.callback.OrderCallback;
import net.velrotia.supplier.model.VO.CanoutListVO;
import net.velrotia.supplier.ui.BaseActivity;

public class CanOutMoneyActivity extends BaseActivity {


    @Bind(R.id.btn_back)
    TextView btnBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.layout_title)
    LinearLayout layoutTitle;

    @Bind(R.id.recyclerview)
    XRecyclerView recyclerview;
    @Bind(R.id.activity_unexpire)
    LinearLayout activityUnexpire;
    @Bind(R.id.tv_ketixian_price)
    TextView tvKetixianPrice;

    ImageView iv_title_sub;
    /**
     * The next page to request. It starts at 1, is reset to 1 on refresh, and is advanced only
     * after a page that returned items.
     */
    private int pageNum = 1;

    private CanOutMoneyListAdapter canOutMoneyListAdapter;
    /**
     * Shared with the adapter and the item-click callback, so it is cleared and appended in place
     * rather than replaced.
     */
    private List<CanoutListVO.DataBean.ListBean> data = new ArrayList<>();

    private double canoutMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_can_out_money);
        ButterKnife.bind(this);

        initUI();
        tvTitle.setText("可提现金额");

    }

    private void initUI() {
        // A missing extra gives 0.0. String.valueOf prints the double as is, so 12.5 is shown as
        // "12.5", not "12.50".
        canoutMoney = getIntent().getDoubleExtra("canoutMoney", 0.00);
        tvKetixianPrice.setText(String.valueOf(canoutMoney));

        //标题栏右侧菜单按钮
        iv_title_sub = (ImageView) findViewById(R.id.iv_title_sub);
        iv_title_sub.setImageResource(R.drawable.abc_ic_menu_moreoverflow);

        iv_title_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the same amount on, along with type "0", to the next screen.
                UI.startActivity(FinanceSkipActivity.class, "canoutMoney", canoutMoney,"type","0");
            }
        });
        LinearLayoutManager xLinearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(xLinearLayoutManager);

        recyclerview.setRefreshProgressStyle(12);
        recyclerview.setLoadingMoreProgressStyle(9);

        canOutMoneyListAdapter = new CanOutMoneyListAdapter(this, data, new OrderCallback() {
            @Override
            public void onitemclick(int position) {
                // position indexes data, the same list the adapter was given, so the tapped record
                // is sent whole as the "item" extra that CanOutMoneyDetailActivity reads.
                UI.startActivity(CanOutMoneyDetailActivity.class, "item", data.get(position));
            }
        });

        recyclerview.setAdapter(canOutMoneyListAdapter);

        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                initData();
            }
        });

        // Called after the loading listener is registered, so this first refresh goes through
        // onRefresh and requests page 1.
        recyclerview.refresh();
    }

    private void initData() {

        Map<String, Object> map = new HashMap<String, Object>();
        // Only the current page number is sent as a request parameter.
        map.put("pageNumber", pageNum);

        Logger.i(map.toString());

        String url = "https://www.supplier-api.example/api/suppliers/finances/goodsAccount/group/page.jhtml";

        RestRequest rest = new RestRequest.Builder<CanoutListVO>().clazz(CanoutListVO.class).method(3).url(url)
                .paramJSON(map).flag(TAG).setContext(this).build();
        rest.request(new SupplierRestCallback<CanoutListVO>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(CanoutListVO o) {
                if (o.isSuccess()) {

                    setData2Views(o);
                } else {
                    showToast("加载失败：" + o.getMsg());
                }
            }

            @Override
            public void onFailure(String err) {
                showToast(err);
            }

            @Override
            public void onFinish(Object... tag) {
                // Both completion calls run whether the request succeeded or failed. The null
                // check covers the field having been cleared by the view binder's unbind before
                // the response arrives.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();

                }
            }
        });

    }


    private void setData2Views(CanoutListVO o) {
        // pageNum still holds the page just requested, so a page-1 response replaces the list
        // while later pages append to it.
        if (pageNum == 1) {
            data.clear();
        }

        if (o.getData() != null && o.getData().getList() != null) {
            data.addAll(o.getData().getList());
        }

        canOutMoneyListAdapter.notifyDataSetChanged();

        // Example: page 1 returns 10 records, so data holds 10 and pageNum becomes 2. If page 2
        // then returns none, pageNum stays 2 and the next load-more asks for page 2 again.
        if (o.getData() != null && o.getData().getList() != null && o.getData().getList().size() != 0) {
            pageNum++;
        }

        // Checks the whole accumulated list, not just this page, so the list view is hidden only
        // when no records are held at all.
        if (data.size() != 0) {
            recyclerview.setVisibility(View.VISIBLE);
        } else {
            recyclerview.setVisibility(View.GONE);
        }
    }

}
