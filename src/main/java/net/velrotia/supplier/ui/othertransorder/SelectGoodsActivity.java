/*
 * Lets the user pick a goods name, either from a server list filtered by the search box or by
 * typing a free name, and returns it to the caller. Each change to the box, the clear button and a
 * load-more at the list bottom all call loadData. loadData replaces dataList with the server's
 * answer for the current text, and SelectGoodsAdapter renders dataList. The chosen name goes back
 * under "tittle", together with the position extra the caller passed in, unchanged.
 */
package net.velrotia.supplier.ui.othertransorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.model.VO.SelectGoodsKeyVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.ui.common.XcrListViewHandler;
import net.velrotia.supplier.util.PreferenceUtil;
import net.velrotia.supplier.util.RequestUtil;

public class SelectGoodsActivity extends BaseActivity implements XcrListViewHandler.BottomListener {


    @Bind(R.id.cleanBtn)
    ImageButton cleanBtn;
    @Bind(R.id.searchEdit)
    EditText searchEdit;
    @Bind(R.id.btn_select_goods)
    Button btnSelectGoods;
    @Bind(R.id.layout_xcr_listview)
    FrameLayout layoutXcrListview;
    List<SelectGoodsKeyVO.DataBean> allData = new ArrayList<>();   //全部数据
    List<SelectGoodsKeyVO.DataBean> searchData = new ArrayList<>();  //搜索数据
    /**
     * dataList is the only list the adapter reads. searchData just holds the last response list.
     */
    List<SelectGoodsKeyVO.DataBean> dataList = new ArrayList<>();      //展示数据


    XcrListViewHandler mListHandler;
    ListView listView;

    SelectGoodsAdapter mAdapter;
    /**
     * Taken from the starting intent, defaulting to 1, and echoed back unchanged in both result
     * paths.
     */
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_goods);
        ButterKnife.bind(this);
        setTitle("选择商品");
        position = getIntent().getIntExtra("position", 1);
        initView();
        // The initial load runs with an empty box, so the name parameter is passed as null.
        loadData();
    }


    private void initView() {
        mListHandler = new XcrListViewHandler(layoutXcrListview);
        mListHandler.setLoadMoreListener(this);
        listView = mListHandler.getListView();
        mAdapter = new SelectGoodsAdapter();
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // pos indexes dataList, matching what the adapter showed. The row's name is
                // returned, not the typed text.
                Intent intent = new Intent(SelectGoodsActivity.this, CreateOtherTransOrderActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("tittle", dataList.get(pos).getName());
                setResult(Activity.RESULT_OK, intent);
                SelectGoodsActivity.this.finish();
            }
        });
//搜索后 商品名称点击到主页面
        btnSelectGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank box and a box of only spaces give the same toast. Otherwise the trimmed
                // text is returned, so "  tape " comes back as "tape".
                if (TextUtils.isEmpty(searchEdit.getText())) {
                    showToast("请选择商品");
                } else if (TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                    showToast("请选择商品");
                } else {
                    String str = searchEdit.getText().toString().trim();
                    Intent intent = new Intent(SelectGoodsActivity.this, CreateOtherTransOrderActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("tittle", str);
                    setResult(Activity.RESULT_OK, intent);
                    SelectGoodsActivity.this.finish();
                }
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke starts a new request. Only the clear button's visibility differs
                // between the branches, and an emptied box also scrolls back to the top.
                String str = s.toString();
                if (str.length() > 0) {
                    cleanBtn.setVisibility(View.VISIBLE);
                    loadData();
                } else {
                    cleanBtn.setVisibility(View.GONE);
                    loadData();
                    // The scroll to the first row runs right after the request starts, before new
                    // rows arrive.
                    listView.setSelection(0);
                }
            }
        });

        cleanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleanBtn.setVisibility(View.GONE);
                searchEdit.setText(null);
                loadData();
                listView.setSelection(0);
            }
        });


    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    private void loadData() {
        String key = searchEdit.getText().toString();
        // An empty string becomes null before it reaches buildUrl, so the name parameter is handed
        // over as null rather than as empty text.
        if (key.isEmpty()) {
            key = null;
        }
        // The user id from preferences is sent alongside the name on every load.
        String userId = String.valueOf(PreferenceUtil.getInstance().getUserId());
        String url = RequestUtil.buildUrl("https://www.supplier.example/api/supplier/transportOrder/listExpressProduct.jhtml", "name", key, "userId", userId);
        request(url, null, 1, SelectGoodsKeyVO.class,
                new SupplierRestCallback<SelectGoodsKeyVO>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish(Object... tags) {
                        mListHandler.onBottomCompleted();
                    }

                    @Override
                    public void onSuccess(SelectGoodsKeyVO o) {
                        // On success the rows are replaced wholesale. A failed response keeps the
                        // previous rows and shows nothing.
                        if (o.isSuccess()) {
                            dataList.clear();
                            searchData = o.getData();
                            dataList.addAll(searchData);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                });

    }

    /**
     * Renders dataList one name per row, keeping the title view in a ViewHolder stored as the
     * row's tag, so recycled rows skip findViewById.
     */
    class SelectGoodsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(SelectGoodsActivity.this).inflate(R.layout.item_select_goods_key, parent, false);
                holder = new ViewHolder();
                holder.tittle = (TextView) convertView.findViewById(R.id.select_goods_tittle);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            SelectGoodsKeyVO.DataBean item = dataList.get(position);
            holder.tittle.setText(item.getName());

            return convertView;
        }

        class ViewHolder {
            TextView tittle;          //商品名称
        }
    }
}
