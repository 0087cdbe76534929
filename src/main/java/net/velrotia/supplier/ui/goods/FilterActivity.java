/*
 * Shows a goods filter form, keeps the user's choices in the shared GoodsFilterStatus and hands
 * them back to the caller as result extras. onCreate binds the views, and initViews then attaches
 * the price-type listener, fills the form from the stored status and hooks up the click listener.
 * The category, brand, supply-type and status rows each open a picker with its own request code,
 * and onActivityResult writes the picked value and its label back into the status. Confirm packs
 * the values into a RESULT_OK intent and finishes, while reset restores the defaults in both the
 * form and the status.
 */
package net.velrotia.supplier.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import net.velrotia.supplier.R;
import net.velrotia.supplier.ui.BaseActivity;

public class FilterActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rg_price)
    RadioGroup rgPrice;
    @Bind(R.id.rb_bidding)
    RadioButton rbBidding;
    @Bind(R.id.rb_offer)
    RadioButton rbOffer;
    @Bind(R.id.ll_goods)
    LinearLayout llGoods;
    @Bind(R.id.ll_category)
    LinearLayout llCategory;
    @Bind(R.id.ll_brand)
    LinearLayout llBrand;
    @Bind(R.id.ll_supply_type)
    LinearLayout llSupplyType;
    @Bind(R.id.ll_status)
    LinearLayout llStatus;
    @Bind(R.id.iv_reset)
    Button ivReset;
    @Bind(R.id.iv_confirm)
    Button ivConfirm;
    @Bind(R.id.tv_brand)
    TextView tvBrand;
    @Bind(R.id.tv_category)
    TextView tvCategory;
    @Bind(R.id.tv_supply_type)
    TextView tvSupplyType;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.et_goods_name)
    EditText etGoodsName;

    /**
     * This is the process-wide instance from getInstance, so choices made here are still there
     * when the screen is opened again.
     */
    GoodsFilterStatus filterStatus;
    /**
     * One listener serves all six clickable views and dispatches on the view id. The request codes
     * 1003 to 1006 used here must match the branches in onActivityResult, or a picker's answer is
     * ignored.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_reset) {
                doResetGoods();
            }else if (v.getId() == R.id.iv_confirm) {
                doConfirmGoods();
            }else if (v.getId() == R.id.ll_category) {

                Intent intent = new Intent(FilterActivity.this, CategoryActivity.class);
                startActivityForResult(intent,1004);

            }else if (v.getId() == R.id.ll_brand) {

                Intent intent = new Intent(FilterActivity.this, BrandListActivity.class);
                startActivityForResult(intent,1003);

            }else if (v.getId() == R.id.ll_supply_type) {

                Intent intent = new Intent(FilterActivity.this, SupplyTypeActivity.class);
                startActivityForResult(intent,1005);

            }else if (v.getId() == R.id.ll_status) {

                Intent intent = new Intent(FilterActivity.this, StatusActivity.class);
                startActivityForResult(intent,1006);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        // This has to run before initViews, which dereferences the bound fields straight away.
        ButterKnife.bind(this);
        setTitle("筛选");
        filterStatus = GoodsFilterStatus.getInstance();
        initViews();

        // A missing extra reads as false, which leaves llGoods visible; passing true hides it.
        boolean isShopGoods = getIntent().getBooleanExtra("isShopGoods", false);
        llGoods.setVisibility(isShopGoods ? View.GONE : View.VISIBLE);
    }

    public void initViews() {

        tvTitle.setText("筛选");

        // This default is set before the listener is attached, so it does not write goodType.
        // reloadFilterStatus then replaces it with the stored choice.
        rbOffer.setChecked(true);

        // Every id other than rb_bidding maps to "quoting", which is the same value reset uses as
        // the default.
        rgPrice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_bidding) {
                    filterStatus.goodType = "bidding";
                } else {
                    filterStatus.goodType = "quoting";
                }
            }
        });


        reloadFilterStatus();


        ivReset.setOnClickListener(clickListener);
        ivConfirm.setOnClickListener(clickListener);

        llCategory.setOnClickListener(clickListener);
        llBrand.setOnClickListener(clickListener);
        llSupplyType.setOnClickListener(clickListener);
        llStatus.setOnClickListener(clickListener);

    }

    public void loadData() {

    }



    void reloadFilterStatus() {
        // Anything other than "bidding" checks the offer button, so the two buttons never show the
        // same state.
        boolean checked = filterStatus.goodType.equals("bidding");
        rbBidding.setChecked(checked);
        rbOffer.setChecked(!checked);
        // The text views are filled from the underscore fields, which hold labels, not from the
        // values sent back. For example, tvBrand shows the brand name, not brandId.
        etGoodsName.setText(filterStatus._goodsName);
        tvBrand.setText(filterStatus._brandId);
        tvCategory.setText(filterStatus._categoryPath);
        tvSupplyType.setText(filterStatus._isReserve);
        tvStatus.setText(filterStatus._status);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Each branch also requires RESULT_OK, so a cancelled picker leaves both the form and the
        // status unchanged.
        if (requestCode == 1003 && resultCode == RESULT_OK) {
            String brandName = data.getStringExtra("brandName");
            tvBrand.setText(brandName);
            // The id goes into brandId for the result, and the name goes into _brandId so
            // reloadFilterStatus can show it later.
            filterStatus.brandId = data.getStringExtra("brandId");
            filterStatus._brandId = brandName;
        } else if (requestCode == 1004 && resultCode == RESULT_OK) {
            String categoryName = data.getStringExtra("categoryName");
            tvCategory.setText(categoryName);
            filterStatus.categoryPath = data.getStringExtra("categoryPath");
            filterStatus._categoryPath = categoryName;
        } else if (requestCode == 1005 && resultCode == RESULT_OK) {
            tvSupplyType.setText(data.getStringExtra("supplyType"));
            // "现货" becomes "false" and "预定" becomes "true" in isReserve. The label itself is kept
            // in _isReserve.
            if (data.getStringExtra("supplyType").equals("现货")) {
                filterStatus.isReserve = "false";
            } else if (data.getStringExtra("supplyType").equals("预定")) {
                filterStatus.isReserve = "true";
            }
            filterStatus._isReserve = data.getStringExtra("supplyType");
        } else if (requestCode == 1006 && resultCode == RESULT_OK) {
            tvStatus.setText(data.getStringExtra("status"));
            // 全部 clears the status, so no status filter is sent.
            if (data.getStringExtra("status").equals("全部")) {
                filterStatus.status = "";
            } else if (data.getStringExtra("status").equals("临时新增")) {
                filterStatus.status = "unaudit";
            } else if (data.getStringExtra("status").equals("信息未完善")) {
                filterStatus.status = "uncompleted";
            } else if (data.getStringExtra("status").equals("信息已完善")) {
                filterStatus.status = "completed";
            }
            // The picked label is stored whichever branch above matched, so the form redisplays
            // exactly what the picker returned.
            filterStatus._status = data.getStringExtra("status");
        }
    }


    private void doConfirmGoods() {

        Intent intent = new Intent();
        // These keys are what the caller reads back. Unlike the other values, goodsName is taken
        // from the EditText at confirm time rather than from the status.
        intent.putExtra("good_type",filterStatus.goodType);
        intent.putExtra("categoryPath",filterStatus.categoryPath);
        intent.putExtra("brandId",filterStatus.brandId);
        intent.putExtra("isReserve",filterStatus.isReserve);
        intent.putExtra("status",filterStatus.status);
        intent.putExtra("goodsName",etGoodsName.getText().toString());
        // Saving the typed text here lets reloadFilterStatus refill the name field the next time
        // the screen opens.
        filterStatus._goodsName = etGoodsName.getText().toString();
        setResult(RESULT_OK, intent);
        finish();

    }

    private void doResetGoods() {
        tvCategory.setText("全部");
        tvBrand.setText("全部");
        tvSupplyType.setText("全部");
        tvStatus.setText("全部");
        etGoodsName.setText("");
        // reset also sets every label to "全部", so the texts written above and the stored status
        // agree. The radio buttons are then derived from the reset goodType, which is "quoting",
        // so the offer button ends up checked.
        filterStatus.reset();
        boolean checked = filterStatus.goodType.equals("bidding");
        rbBidding.setChecked(checked);
        rbOffer.setChecked(!checked);

    }
}
