/*
 * Lets the user pick a brand, either from earlier picks kept through SearchBrandRecord or by
 * searching brand names on the server while typing. Every text change drives the screen. Non-empty
 * text shows the brand list and requests matches for the whole current text. Empty text brings
 * back the history panel when SearchBrandRecord has entries. Choosing a row from either list
 * records it through SearchBrandRecord.add. The activity then ends with RESULT_OK and the brand
 * id, simple name and firm name as extras under brandId, brandName and firm.
 */
package net.velrotia.supplier.ui.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.velrotia.http.RestRequest;
import net.velrotia.supplier.R;
import net.velrotia.supplier.adapter.CommonAdapter;
import net.velrotia.supplier.adapter.ViewHolder;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.bean.SearchBrandRecord;
import net.velrotia.supplier.model.VO.PinPaiListVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.util.RequestUtil;

public class SelectBrandActivity extends BaseActivity {

    /**
     * Also passed as the request flag for every brand search.
     */
    private static final String TAG = "SelectBrandActivity";

    @Bind(R.id.lv_brand)
    ListView lvBrand;

    @Bind(R.id.btn_clear)
    ImageButton cleanBtn;

    @Bind(R.id.searchEdit)
    EditText searchEdit;

    @Bind(R.id.btn_clear_history)
    TextView btnClearHistory;

    @Bind(R.id.listview_history)
    ListView listviewHistory;

    @Bind(R.id.layout_history)
    LinearLayout layoutHistory;

    private CommonAdapter<PinPaiListVO.DataBean.BrandListBean> brandAdapter;
    /**
     * initViews replaces this list before building brandAdapter, so the adapter works on that
     * later list.
     */
    private List<PinPaiListVO.DataBean.BrandListBean> brandList = new ArrayList<>();

    // History
    private CommonAdapter<SearchBrandRecord> historyAdapter;
    /**
     * Backs historyAdapter; showHistoryList refills it and a history click removes the chosen
     * entry.
     */
    List<SearchBrandRecord> historyList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_brand);
        // Binding must come after setContentView so every @Bind id can be found, and initViews
        // relies on the bound fields.
        ButterKnife.bind(this);
        setTitle("选择品牌");
        initViews();
        // Runs after initViews because it notifies historyAdapter, which initViews creates.
        showHistoryList();
    }

    private void loadData() {
        // The query is the whole current text, read at the moment the request is built.
        String name = searchEdit.getText().toString();
        String url = "https://www.supplier-shop.example/api/common/product/brand/listCombo.jhtml";
        url = RequestUtil.buildUrl(url,
                "name", name);
        RestRequest userInfoRest = new RestRequest.Builder<PinPaiListVO>()
                .clazz(PinPaiListVO.class)
                .method(1)
                .url(url)
                .flag(TAG)
                .setContext(this)
                .build();
        userInfoRest.request(new SupplierRestCallback<PinPaiListVO>() {
            @Override
            public void onSuccess(PinPaiListVO o) {
                if(o.isSuccess()){
                    // A failure reply only shows its message and leaves the current brand rows in
                    // place.
                    setData2Views(o);
                }else{
                    showToast(o.getMsg());
                }
            }
        });
    }

    private void setData2Views(PinPaiListVO o) {
        // Each successful search replaces the rows rather than appending to them.
        brandList.clear();
        brandList.addAll(o.getData().getBrandList());
        brandAdapter.loadDataList(brandList);
    }

    private void initViews() {

        //history
        historyAdapter = new CommonAdapter<SearchBrandRecord>(this, historyList, R.layout.item_layout_attribute) {
            @Override
            public void convert(ViewHolder holder, SearchBrandRecord objectEntity) {
                holder.setText(R.id.tv_attribute, objectEntity.getName());
            }
        };
        listviewHistory.setAdapter(historyAdapter);
        listviewHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen record is taken out of the shown list, and its four fields are passed
                // to SearchBrandRecord.add, the same call used for server results, before the
                // result is returned.
                SearchBrandRecord record = historyList.remove(position);
                SearchBrandRecord.add(record.getBrandId(), record.getName(), record.getSimpleName(), record.getProductFirmName());
                Intent intent = new Intent();
                intent.putExtra("brandId", record.getBrandId());
                intent.putExtra("brandName", record.getSimpleName());
                intent.putExtra("firm", record.getProductFirmName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        btnClearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the stored records, then empties historyAdapter; the history panel stays
                // visible until showHistoryList runs again.
                SearchBrandRecord.deleteAll();
                historyAdapter.clearDataList();
            }
        });

        //brand
        brandList = new ArrayList<>();
        brandAdapter = new CommonAdapter<PinPaiListVO.DataBean.BrandListBean>(this, brandList, R.layout.item_layout_attribute) {
            @Override
            public void convert(ViewHolder holder, PinPaiListVO.DataBean.BrandListBean brandListEntity) {
                TextView textView = (TextView) holder.getView(R.id.tv_attribute);
                String text = brandListEntity.getName();
                // The key is read each time a row is drawn, so rows redrawn after an edit
                // highlight against the new text even before new results arrive.
                String searchKey = searchEdit.getText().toString();
                // Matching is case-sensitive and only the first occurrence is marked. For the name
                // "Red Auto" and key "Auto", start is 4 and end is 8, so characters 4 to 7 turn
                // green. With key "auto", indexOf gives -1 and the plain name is shown.
                int start = text.indexOf(searchKey);

                if (start > -1) {
                    int end = start + searchKey.length();
                    SpannableStringBuilder ssb = new SpannableStringBuilder(text);
                    ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#55bb58"));
                    ssb.setSpan(greenSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(ssb);
                } else {
                    textView.setText(text);
                }
            }
        };
        lvBrand.setAdapter(brandAdapter);
        lvBrand.setOnItemClickListener(itemClickListener);

        //search key
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                // Every non-empty change shows the clear button and sends a new search. Clearing
                // to empty hides the button and shows history when records exist.
                if (s.length() > 0) {
                    cleanBtn.setVisibility(View.VISIBLE);
                    onSearch();
                } else {
                    cleanBtn.setVisibility(View.GONE);
                    showHistoryList();
                }
            }
        });
        cleanBtn.setVisibility(View.GONE);
        cleanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting null empties the box, which fires afterTextChanged with an empty string
                // and so reloads the history panel.
                searchEdit.setText(null);
                cleanBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The order from getList is reversed before display, so its last entry is listed first. With
     * no stored records, the brand list is made visible instead.
     */
    private void showHistoryList() {
        List<SearchBrandRecord> resList = SearchBrandRecord.getList();
        if (resList != null && !resList.isEmpty()) {
            layoutHistory.setVisibility(View.VISIBLE);
            lvBrand.setVisibility(View.GONE);
            Collections.reverse(resList);
            historyList.clear();
            historyList.addAll(resList);
            historyAdapter.notifyDataSetChanged();
        } else {
            layoutHistory.setVisibility(View.GONE);
            lvBrand.setVisibility(View.VISIBLE);
        }
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The entry is read through the parent view's adapter, so it matches the row currently
            // shown at that position.
            PinPaiListVO.DataBean.BrandListBean entity = (PinPaiListVO.DataBean.BrandListBean) parent.getItemAtPosition(position);
            SearchBrandRecord.add(entity.getId(), entity.getName(), entity.getSimpleName(), entity.getProductFirmName());
            Intent intent = new Intent();
            intent.putExtra("brandId", entity.getId());
            intent.putExtra("brandName", entity.getSimpleName());
            intent.putExtra("firm", entity.getProductFirmName());
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    private void onSearch() {
        String key = searchEdit.getText().toString();
        // Keeps empty text from starting a search, even though afterTextChanged only calls this
        // for non-empty text.
        if (!key.isEmpty()) {
            lvBrand.setVisibility(View.VISIBLE);
            layoutHistory.setVisibility(View.GONE);
            loadData();
        }
    }
}
