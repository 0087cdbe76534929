/*
 * Lets the user pick a brand by name and hands the choice back to the calling screen. Each change
 * that leaves the search box non-empty goes through onSearch to loadData. loadData requests
 * matching brands and refills brandList through setData2Views, and the adapter colours the typed
 * text inside each name. Tapping a listed brand returns its id, short name and quality as the
 * result. The submit button, wired only once a search has run, returns just the typed text as the
 * brand name.
 */
package net.velrotia.supplier.ui.inquire;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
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
import java.util.List;

import net.velrotia.http.RestRequest;
import net.velrotia.supplier.R;
import net.velrotia.supplier.adapter.CommonAdapter;
import net.velrotia.supplier.adapter.ViewHolder;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.model.VO.PinPaiListVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.util.RequestUtil;

public class InquireSelectBrandActivity extends BaseActivity {
    @Bind(R.id.btn_back)
    TextView btnBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.layout_title)
    LinearLayout layoutTitle;
    @Bind(R.id.searchEdit)
    EditText searchEdit;
    @Bind(R.id.btn_clear)
    ImageButton btnClear;
    @Bind(R.id.lv_brand)
    ListView lvBrand;
    @Bind(R.id.activity_select_brand)
    LinearLayout activitySelectBrand;
    @Bind(R.id.tv_submit_brand)
    TextView tvSubmitBrand;
    /**
     * Backing list for brandAdapter. initViews replaces it with a fresh list just before building
     * the adapter, so the adapter receives that new list.
     */
    private List<PinPaiListVO.DataBean.BrandListBean> brandList = new ArrayList<>();
    private CommonAdapter<PinPaiListVO.DataBean.BrandListBean> brandAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquire_select_brand);
        ButterKnife.bind(this);
        setTitle("选择品牌");
        initViews();

    }

    /**
     * Sends the current box text as the name query parameter. One request goes out per non-empty
     * text change, and each successful response refills the list.
     */
    private void loadData() {
        String name = searchEdit.getText().toString();
        String url = RequestUtil.buildUrl("https://www.parts-supplier.example/api/common/product/brand/listCombo.jhtml", "name", name);
        RestRequest userInfoRest = new RestRequest.Builder<PinPaiListVO>().clazz(PinPaiListVO.class).method(1).url(url).flag(TAG).setContext(this).build();
        userInfoRest.request(new SupplierRestCallback<PinPaiListVO>() {
            @Override
            public void onSuccess(PinPaiListVO response) {
                if (response.isSuccess()) {
                    setData2Views(response);
                } else {
                    showToast(response.getMsg());
                }
            }
        });
        // Setting the submit listener here replaces any earlier one, so the button has no listener
        // until a first search runs. Empty text is ignored; otherwise the typed text is returned
        // as brandName with no brandId.
        tvSubmitBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
                    Intent intent = new Intent();
                    intent.putExtra("brandName", searchEdit.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Clears and refills brandList from the response, then passes the refilled list to
     * brandAdapter.
     */
    private void setData2Views(PinPaiListVO response) {
        brandList.clear();
        brandList.addAll(response.getData().getBrandList());
        brandAdapter.loadDataList(brandList);
    }

    private void initViews() {
        brandList = new ArrayList<>();
        brandAdapter = new CommonAdapter<PinPaiListVO.DataBean.BrandListBean>(this, brandList, R.layout.item_layout_attribute) {
            @Override
            public void convert(ViewHolder holder, PinPaiListVO.DataBean.BrandListBean brandListEntity) {
                TextView textView = (TextView) holder.getView(R.id.tv_attribute);
                String text = brandListEntity.getName();
                String searchKey = searchEdit.getText().toString();
                // Highlights the first case-sensitive match of the typed text. Name Alpha Pro with
                // key Pro gives start 6 and end 9, colouring characters 6 to 8; key pro finds
                // nothing and the name is shown plain.
                int start = text.indexOf(searchKey);
                if (start > -1) {
                    int end = start + searchKey.length();
                    SpannableStringBuilder ssb = new SpannableStringBuilder(text);
                    ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#55bb58"));
                    // Exclusive-exclusive bounds keep the colour from spreading to text inserted
                    // at either edge of the span.
                    ssb.setSpan(greenSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(ssb);
                }else{
                    textView.setText(text);
                }
            }
        };
        lvBrand.setAdapter(brandAdapter);
        lvBrand.setOnItemClickListener(itemClickListener);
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
                // Any non-empty text starts a new search; emptying the box clears the adapter's
                // list instead of querying.
                if (s.length() > 0) {
                    onSearch();
                } else {
                    brandAdapter.clearDataList();
                }
            }
        });
    }

    private void onSearch() {
        String key = searchEdit.getText().toString();
        // Guards against an empty box and makes the brand list visible before requesting.
        if (!key.isEmpty()) {
            lvBrand.setVisibility(View.VISIBLE);
            loadData();
        }
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // The item comes from the adapter at the tapped position. The returned brandName comes
            // from getSimpleName, whereas the row shows getName.
            PinPaiListVO.DataBean.BrandListBean entity = (PinPaiListVO.DataBean.BrandListBean) adapterView.getItemAtPosition(position);
            Intent intent = new Intent();
            intent.putExtra("brandId", entity.getId());
            intent.putExtra("brandName", entity.getSimpleName());
            intent.putExtra("qualityText", entity.getQualityText());
            intent.putExtra("quality", entity.getQuality());
            setResult(RESULT_OK, intent);
            finish();
        }
    };

}
