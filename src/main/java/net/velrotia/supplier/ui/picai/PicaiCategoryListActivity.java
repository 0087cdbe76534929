/*
 * Lists category names fetched from the server and returns the chosen category to the calling
 * activity as a result. The fetched beans and their names are kept in static fields, so the
 * request runs only while nothing has been cached yet. A tap puts the matching bean's type and
 * name into the result Intent with RESULT_OK and finishes.
 */
package net.velrotia.supplier.ui.picai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.http.RestRequest;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.model.VO.PicaiCategoryVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.ui.common.XcrListViewHandler;

public class PicaiCategoryListActivity extends BaseActivity {
    /**
     * Static, so the cache outlives this activity and is shared by every instance. mItems holds
     * the names in the same order as mData, which lets one position index both lists.
     */
    static List<PicaiCategoryVO.DataBean> mData;
    static List<String> mItems = new ArrayList<>();

    ListView listView;
    ArrayAdapter<String> mAdapter;
    XcrListViewHandler mListHandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picai_category_list);
        setTitle("选择种类");
        init();
    }

    void init() {
        mListHandler = new XcrListViewHandler(findViewById(R.id.layout_xcr_listview));
        listView = mListHandler.getListView();

        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mItems);
        // Fetched only when the cache is empty. An unsuccessful response leaves mData null, so the
        // next opening tries again.
        if (mData == null) {
            loadData();
        }
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The position is read from mData because mItems holds only display names.
                intent.putExtra("type", mData.get(position).getType());
                intent.putExtra("name", mData.get(position).getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    void loadData() {
        String url = "https://www.supplier.example/api/suppliers/bulkOrder/categories.jhtml";
        RestRequest request = new RestRequest.Builder<PicaiCategoryVO>().url(url).clazz(PicaiCategoryVO.class).setContext(this).build();
        request.request(new SupplierRestCallback<PicaiCategoryVO>() {
            @Override
            public void onSuccess(PicaiCategoryVO o) {
                // When the response is not a success, the cache and the list are left as they
                // were.
                if (o.isSuccess()) {
                    mData = o.getData();
                    // Clearing first stops a repeated load from appending duplicate names. The
                    // adapter wraps this same list, so notifyDataSetChanged is enough to show the
                    // new rows.
                    mItems.clear();
                    for (PicaiCategoryVO.DataBean data : mData) {
                        mItems.add(data.getName());
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
