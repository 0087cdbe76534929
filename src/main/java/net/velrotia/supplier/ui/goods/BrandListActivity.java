/*
 * Lets the user choose one of the supplier's brands, with filtering done locally after a single
 * server request. That request fills allData, the full list, and brandList, the list the adapter
 * shows. Searching rebuilds brandList from allData by substring match, and clearing restores the
 * full copy. Search runs on every text change and on the keyboard's search, go or done action. A
 * tapped brand's name and id are returned as the activity result.
 */
package net.velrotia.supplier.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.http.RestRequest;
import net.velrotia.supplier.R;
import net.velrotia.supplier.adapter.CommonAdapter;
import net.velrotia.supplier.adapter.ViewHolder;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.model.VO.BrandVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.util.PreferenceUtil;

public class BrandListActivity extends BaseActivity {

    private static final String TAG = BrandListActivity.class.getSimpleName();
    @Bind(R.id.lv_brand)
    ListView lvBrand;
    @Bind(R.id.btn_clear)
    ImageButton cleanBtn;
    @Bind(R.id.searchEdit)
    EditText searchEdit;

    private CommonAdapter<BrandVO.DataEntity.BrandListEntity> brandAdapter;
    /**
     * Read once when the activity object is constructed. A missing preference gives 0, which is
     * sent as "0" in the request URL.
     */
    private String supplierId = String.valueOf(PreferenceUtil.getInstance().get().getLong("supplierId", 0l));
    private List<BrandVO.DataEntity.BrandListEntity> brandList = new ArrayList<>();
    /**
     * Holds every brand from the server and is never filtered, so cancelSearch can always restore
     * the full list from it.
     */
    private List<BrandVO.DataEntity.BrandListEntity> allData = new ArrayList<BrandVO.DataEntity.BrandListEntity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_list);
        ButterKnife.bind(this);
        setTitle("选择品牌");
        initViews();
        // initViews runs first because setData2Views writes to the adapter it creates.
        loadData();
    }

    private void loadData() {
        String url = "https://www.parts-supplier.example/api/suppliers/products/brandList.jhtml?supplierId=" + supplierId;
        RestRequest userInfoRest = new RestRequest.Builder<BrandVO>()
                .clazz(BrandVO.class)
                .method(1)
                .url(url).flag(TAG).setContext(this).build();

        userInfoRest.request(new SupplierRestCallback<BrandVO>() {

            @Override
            public void onSuccess(BrandVO o) {
                if (o.isSuccess()) {
                    setData2Views(o);
                } else {
                    Toast.makeText(BrandListActivity.this, o.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

        });
    }


    private void setData2Views(BrandVO o) {
        // Both lists receive the same entries through addAll but stay separate list objects, so
        // later filtering of brandList leaves allData untouched.
        allData.addAll(o.getData().getBrandList());
        brandList.addAll(o.getData().getBrandList());
        brandAdapter.loadDataList(brandList);
    }


    //初始化
    private void initViews() {
        // brandList is replaced here before the adapter is built, so the adapter is given this new
        // list and not the one from the field initializer.
        brandList = new ArrayList<BrandVO.DataEntity.BrandListEntity>();
        brandAdapter = new CommonAdapter<BrandVO.DataEntity.BrandListEntity>(this, brandList, R.layout.item_layout_attribute) {
            @Override
            public void convert(ViewHolder holder, BrandVO.DataEntity.BrandListEntity item) {
                holder.setText(R.id.tv_attribute, item.getBrandName());
            }
        };
        lvBrand.setAdapter(brandAdapter);
        lvBrand.setOnItemClickListener(itemClickListener);

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                switch (actionId) {
                    // The three actions fall through to the same handling, and returning true
                    // marks the action as consumed. Any other action returns false and keeps its
                    // default behaviour.
                    case EditorInfo.IME_ACTION_SEARCH:
                    case EditorInfo.IME_ACTION_GO:
                    case EditorInfo.IME_ACTION_DONE:
                        UI.hideKeyboard();
                        onSearch();
                        return true;
                    default:
                        return false;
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
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                // Any non-empty text filters at once and shows the clear button; empty text
                // restores the full list and hides the button.
                if (s.length() > 0) {
                    cleanBtn.setVisibility(View.VISIBLE);
                    onSearch();
                } else {
                    cancelSearch();
                    cleanBtn.setVisibility(View.GONE);
                }
            }
        });
        // Hidden at start because the search field begins empty.
        cleanBtn.setVisibility(View.GONE);
        cleanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the full list again whatever searchEdit currently holds.
                cancelSearch();
                cleanBtn.setVisibility(View.GONE);
            }
        });
    }


    private void onSearch() {
        String key = searchEdit.getText().toString();
        // brandList is cleared and refilled in place, not reassigned, so the list object given to
        // the adapter is the one that changes before notifyDataSetChanged.
        brandList.clear();
        for (int i = 0; i < allData.size(); i++) {
            // The match is a case-sensitive substring test: key "Al" keeps "Alpha" and "TopAl" but
            // not "alpha". An empty key matches every name.
            if (allData.get(i).getBrandName().contains(key)) {
                brandList.add(allData.get(i));
            }
        }
        brandAdapter.notifyDataSetChanged();

    }

    private void cancelSearch() {
        brandList.clear();
        brandList.addAll(allData);
        brandAdapter.notifyDataSetChanged();
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            BrandVO.DataEntity.BrandListEntity entity = (BrandVO.DataEntity.BrandListEntity) parent.getItemAtPosition(position);
            Intent intent = new Intent();
            intent.putExtra("brandName", entity.getBrandName());
            // getBrandId is turned into a String, so both result extras are strings.
            intent.putExtra("brandId", String.valueOf(entity.getBrandId()));
            setResult(RESULT_OK, intent);
            finish();
        }
    };


}
