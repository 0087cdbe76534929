/*
 * Lets the user pick one value of an attribute, optionally narrowed by a search term typed into
 * searchEdit. onCreate reads the attribute id, name and the caller's row index from the launching
 * Intent, then wires the list and the text watcher. It then loads the unfiltered values with a
 * loading indicator. Each load tags itself with an increasing sequence number, so only the newest
 * reply reaches the adapter. A tapped value is returned together with positionFrom, which is
 * echoed back to the caller unchanged.
 */
package net.velrotia.supplier.ui.goods;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.http.RestRequest;
import net.velrotia.supplier.R;
import net.velrotia.supplier.adapter.CommonAdapter;
import net.velrotia.supplier.adapter.ViewHolder;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.model.VO.AttributeVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.view.CommonListView;

public class AttributeListActivity extends BaseActivity {
    private static final String TAG = AttributeListActivity.class.getSimpleName();
    @Bind(R.id.lv_attribute)
    CommonListView lvAttribute;
    @Bind(R.id.searchEdit)
    EditText searchEdit;
    @Bind(R.id.cleanBtn)
    ImageButton cleanBtn;

    private CommonAdapter<AttributeVO.DataEntity.AttributeValueListEntity> attributeAdapter;
    private String attributeId = "";
    private String name = "";
    private List<AttributeVO.DataEntity.AttributeValueListEntity> attributeList = new ArrayList<>();
    /**
     * Row index supplied by the caller. It defaults to 0 when the Intent lacks it and is only
     * echoed back in the result.
     */
    private int positionFrom;
    /**
     * Count of requests started. loadData increments it, and each reply compares its own number
     * against it to drop stale results.
     */
    private int requestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attribute_list);
        ButterKnife.bind(this);
        setTitle("查询属性");
        // Intent extras are read first because loadData builds its URL from attributeId.
        getParams_2();
        initViews();
        // The first load is unfiltered and shows the progress dialog; search-driven loads pass
        // false so typing is not interrupted.
        loadData("",true);
    }

    public void getParams_2() {
        attributeId = getIntent().getStringExtra("attributeId");
        name = getIntent().getStringExtra("name");
        positionFrom = getIntent().getIntExtra("positionFrom", 0);
    }


    public void initViews() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke sends a new request; the searchKey is encoded into the query,
                // and only the response to the latest request is shown.
                loadData(s.toString(),false);
            }
        });

        attributeAdapter = new CommonAdapter<AttributeVO.DataEntity.AttributeValueListEntity>(this, attributeList, R.layout.item_layout_attribute) {
            @Override
            public void convert(ViewHolder holder, AttributeVO.DataEntity.AttributeValueListEntity item) {
                holder.setText(R.id.tv_attribute, item.getName());
            }
        };
        lvAttribute.setAdapter(attributeAdapter);
        lvAttribute.setOnItemClickListener(itemClickListener);
    }


    public void loadData(String searchKey,final boolean isShowLoading) {
        // Example: typing "ab" issues seq 2 for "a" and seq 3 for "ab". If the reply for seq 2
        // arrives after seq 3 started, seq != requestSeq and that reply is discarded.
        final int seq = ++requestSeq;
        String url;
        // An empty or null key leaves out the name parameter, so clearing the field reloads the
        // full value list.
        if (TextUtils.isEmpty(searchKey)) {
            url = "https://www.parts-supplier.example/api/suppliers/products/findAttributeValues.jhtml?attributeId=" + attributeId;
        } else {
            // Uri.encode escapes spaces and reserved characters, e.g. "a b&c" becomes "a%20b%26c",
            // so the term cannot break the query string.
            url = "https://www.parts-supplier.example/api/suppliers/products/findAttributeValues.jhtml?attributeId=" + attributeId + "&name=" + Uri.encode(searchKey);
        }

        RestRequest userInfoRest = new RestRequest.Builder<AttributeVO>()
                .method(1)
                .url(url).flag(TAG).setContext(this).clazz(AttributeVO.class).build();

        userInfoRest.request(new SupplierRestCallback<AttributeVO>() {

            @Override
            public void onStart() {
                // The flag is captured per call, so a silent search never closes a dialog it did
                // not open; onFinish checks the same flag.
                if(isShowLoading) {
                    showProgress("正在加载...");
                }
            }

            @Override
            public void onSuccess(AttributeVO o) {
                // Stale replies return before the success check, so even their error messages are
                // not shown.
                if (seq != requestSeq) {
                    return;
                }
                if (o.isSuccess()) {
                    setUserInfoData(o);
                } else {
                    showToast(o.getMsg());
                }
            }

            @Override
            public void onFinish(Object... tags) {
                if(isShowLoading) {
                    stopProgress();
                }
            }

        });
    }


    private void setUserInfoData(AttributeVO o) {
        // The reply's list replaces the field, and the same list goes to the adapter.
        attributeList = o.getData().getAttributeValueList();
        attributeAdapter.loadDataList(attributeList);
    }


    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            AttributeVO.DataEntity.AttributeValueListEntity entity = (AttributeVO.DataEntity.AttributeValueListEntity) parent.getItemAtPosition(position);
            Intent intent = new Intent();
            // positionFrom goes back as an int extra, while attributeId is sent as a String.
            intent.putExtra("position", positionFrom);
            intent.putExtra("attributeName", entity.getName());
            intent.putExtra("attributeId", String.valueOf(entity.getId()));
            setResult(RESULT_OK, intent);
            finish();
        }
    };
}
