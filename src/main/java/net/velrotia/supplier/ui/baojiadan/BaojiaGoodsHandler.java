/*
 * Manages the editable rows of goods on a quote sheet inside one LinearLayout. Each
 * QuoteItemInfoVTwo in itemList gets an inflated row and a ViewHolder in holderList, and the two
 * lists are kept index-aligned. setEditStatus switches between a read-only layout and an edit
 * layout, and on entering edit mode it snapshots clones of the items for cancelEdit. Listeners in
 * the edit rows write user input straight back into the item and call updateTotalAmount, which
 * reports the selected-only totals through IUpdateItemsCallback. Deleted items move to
 * deteledItemList tagged "delete", so getAllEditItems can return them with the live ones.
 */
package net.velrotia.supplier.ui.baojiadan;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierApplication;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.model.VO.InquiryQualityVO;
import net.velrotia.supplier.model.VO.QuoteItemInfoVTwo;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.ui.inquire.InquireSelectBrandActivity;

public class BaojiaGoodsHandler {
    private LinearLayout itemsContainer;
    private BaseActivity context;
    /**
     * Live items in display order; index i matches holderList index i.
     */
    private List<QuoteItemInfoVTwo> itemList = new ArrayList<>(5);
    /**
     * Items removed by deleteItem, each tagged with action "delete", kept until cancelEdit
     * discards them.
     */
    private List<QuoteItemInfoVTwo> deteledItemList = new ArrayList<>(5);

    private List<ViewHolder> holderList = new ArrayList<>(5);
    /**
     * Quality options; their order defines the spinner positions used by the adapter and by
     * onItemSelected.
     */
    List<InquiryQualityVO.DataBean> qualityBeans;
    /**
     * Chooses which layout getItemView inflates and which views ViewHolder binds.
     */
    private boolean editStatus;

    private IUpdateItemsCallback callback;
    private ArrayAdapter<String> arr_adapter;
    /**
     * Clones taken when edit mode is entered; cancelEdit restores from these.
     */
    private List<QuoteItemInfoVTwo> itemListCopy;

    /**
     * Builds one shared spinner adapter from the text of each quality bean, in list order, so
     * spinner position i maps to qualityBeans.get(i). The loop reads dataBeen directly, so it must
     * not be null.
     */
    public BaojiaGoodsHandler(BaseActivity context, LinearLayout itemContainer, List<InquiryQualityVO.DataBean> dataBeen) {
        this.context = context;
        this.itemsContainer = itemContainer;
        this.qualityBeans = dataBeen;
        List<String> dataList = new ArrayList<>();
        for (int i =0; i < qualityBeans.size() ; i ++){
            dataList.add(qualityBeans.get(i).getText()) ;
        }
        arr_adapter = new ArrayAdapter<String>(context,R.layout.layout_special_desc_text_show,dataList);
        arr_adapter.setDropDownViewResource(R.layout.layout_special_desc_text);
    }

    public void setOnUpdateCallback(IUpdateItemsCallback callback) {
        this.callback = callback;
    }

    /**
     * Acts only on a real change of mode. The rows are rebuilt first with the new layout, because
     * filling edit fields fires their watchers, which write values back into the items. The
     * snapshot is taken after that, so it reflects what the edit rows hold.
     */
    public void setEditStatus(boolean isEditStatus) {
        if (this.editStatus != isEditStatus) {
            this.editStatus = isEditStatus;
            if (!itemList.isEmpty()) {
                updateView();
            }
            if (isEditStatus) {
                this.itemListCopy = new ArrayList<>(itemList.size());
                for (int i = 0; i < itemList.size(); i++) {
                    itemListCopy.add((QuoteItemInfoVTwo) itemList.get(i).clone());
                }
            }
        }
    }

    /**
     * Undoes edits by swapping the snapshot clones back into itemList and dropping pending
     * deletions, then rebuilds the rows and reports fresh totals. It relies on itemListCopy having
     * been set by setEditStatus(true) since the last clearAllItems.
     */
    public void cancelEdit() {
        itemList.clear();
        itemList.addAll(itemListCopy);
        deteledItemList.clear();
        updateView();
        updateTotalAmount();
    }

    /**
     * Rebuilds every row from scratch. holderList is cleared first so that getItemView, which
     * appends one holder per row, keeps holders aligned with itemList.
     */
    private void updateView() {
        itemsContainer.removeAllViews();
        holderList.clear();
        for (int i = 0; i < itemList.size(); i++) {
            itemsContainer.addView(getItemView(itemList.get(i), i));
        }
    }

    /**
     * Sums only selected items; for example, selected rows priced 12.5 x 2 and 3 x 4 give total
     * 37.0, typeCount 2 and itemCount 6. Unselected rows are ignored. Nothing is computed when no
     * callback is set.
     */
    private void updateTotalAmount() {
        if (callback != null) {
            double totalPrice = 0;
            int itemCount = 0;
            int typeCount = 0;
            for (int i = 0; i < itemList.size(); i++) {
                if (itemList.get(i).isSelected()) {
                    totalPrice += itemList.get(i).getQuotationPrice() * itemList.get(i).getQuantity();
                    itemCount += itemList.get(i).getQuantity();
                    typeCount++;
                }
            }
            callback.update(totalPrice, typeCount, itemCount);
        }
    }

    /**
     * Appends one item and its row in the current mode; the label shows the new size. Totals are
     * not recomputed here, and the method always returns true.
     */
    public boolean addQuoteItem(QuoteItemInfoVTwo itemInfo) {
        itemList.add(itemInfo);
        itemsContainer.addView(getItemView(itemInfo, itemList.size() - 1));
        return true;
    }
    /**
     * Remembers which row asked for a brand before starting the brand picker with request code
     * 1003. onToSelectBranded writes into that remembered holder, so it must run after this.
     */
    private void onToSelectBrand(QuoteItemInfoVTwo item){
        int position = itemList.indexOf(item);
        onSelectBrandView = holderList.get(position);
        Intent intentBrand = new Intent(context, InquireSelectBrandActivity.class);
        context.startActivityForResult(intentBrand,1003);
    }
    private ViewHolder onSelectBrandView ;
    /**
     * Writes the picked brand into the remembered row's item and label. Quality is changed only
     * when qualityText is non-empty. The spinner then moves to the first bean whose text matches;
     * with no match it stays where it was.
     */
    public void onToSelectBranded(final int brandId,final String brandName,final String qualityText,String quality){
        onSelectBrandView.item.setBrandId(brandId);
        onSelectBrandView.item.setBrandName(brandName);
        onSelectBrandView.tvProductBrand.setText(brandName);
        if(!TextUtils.isEmpty(qualityText)){
            onSelectBrandView.item.setQualityText(qualityText);
            onSelectBrandView.item.setQuality(quality);
            for (int i=0;i<qualityBeans.size(); i++){
                if(TextUtils.equals(qualityText,qualityBeans.get(i).getText())){
                    onSelectBrandView.qualitiSpinner.setSelection(i);
                    return;
                }
            }
        }
    }

    /**
     * Removes the holder and the item at the same index, which works only while both lists stay
     * aligned. indexOf finds the first element equal to the item. The removed item is kept for
     * getAllEditItems. Totals are refreshed, then the remaining rows are renumbered.
     */
    private void deleteItem(QuoteItemInfoVTwo item) {
        int position = itemList.indexOf(item);
        ViewHolder holder = holderList.remove(position);
        itemsContainer.removeView(holder.view);
        QuoteItemInfoVTwo delItem = itemList.remove(position);
        delItem.setAction("delete");
        deteledItemList.add(delItem);
        updateTotalAmount();
        updatePosition();
    }

    /**
     * Relabels rows 1..n from holder order; after the second of three rows is deleted, the rows
     * read 1 and 2.
     */
    private void updatePosition() {
        for (int i = 0; i < holderList.size(); i++) {
            ViewHolder holder = holderList.get(i);
            holder.tvBaojiaShow.setText(String.valueOf(i + 1));
        }
    }

    /**
     * Checks in order: at least one item, then at least one selected, then a price above zero on
     * every row, selected or not. At the first row with a non-positive price it focuses that row's
     * price field, shows a toast and returns false.
     */
    public boolean validation() {
        if (itemList.isEmpty()) {
            UI.showToast("请添加报价的配件");
            return false;
        }else{
            int checkedCount = 0;
            for (int i = 0; i < itemList.size(); i++) {
                if(itemList.get(i).isSelected()){
                    checkedCount++;
                }
            }
            if(checkedCount ==0){
                UI.showToast("请至少选择一项配件");
                return false;
            }else{
                for (int i = 0; i < itemList.size(); i++) {
                    if(itemList.get(i).getQuotationPrice()<=0){
                        holderList.get(i).etPrice.requestFocus();
                        UI.showToast("价格必须大于0");
                        return false;
                    }
                }
                return true;
            }
        }
    }

    /**
     * Receives the total price, the number of selected rows and the summed quantity of those rows.
     */
    interface IUpdateItemsCallback {
        void update(double totalAmount, int typeCount, int itemCount);
    }

    public List<QuoteItemInfoVTwo> getItemList() {
        return itemList;
    }

    /**
     * 包括删除项在内的所有编辑项
     */
    public List<QuoteItemInfoVTwo> getAllEditItems() {
        List<QuoteItemInfoVTwo> items = new ArrayList<>();
        items.addAll(itemList);
        items.addAll(deteledItemList);
        return items;
    }

    /**
     * Empties rows, holders and the snapshot. The deleted-item list is left as it is, so
     * getAllEditItems still returns earlier deletions.
     */
    public void clearAllItems() {
        itemsContainer.removeAllViews();
        itemList.clear();
        holderList.clear();
        itemListCopy = null;
    }

    /**
     * Inflates the row for the current mode and registers its holder, then fills it from the item.
     * In edit mode, listeners are already attached by ViewHolder, so each setText or setChecked
     * here can fire them and write back into the item. For example, etPrice receives "12.5", and
     * its watcher stores 12.5 and reports totals again.
     */
    private View getItemView(final QuoteItemInfoVTwo item, int position) {
        final View view;
        if (editStatus) {
            view = LayoutInflater.from(context).inflate(R.layout.item_created_baojiadan_goods, null);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_baojiadan_goods, null);
        }
        final ViewHolder holder = new ViewHolder(view, item, editStatus);
        holderList.add(holder);


        holder.tvName.setText(item.getProductName());
        if (!TextUtils.isEmpty(item.getOriginalPartNoDesc())) {
            holder.tvGoodsSn.setVisibility(View.VISIBLE);
            holder.tvGoodsSn.setText(item.getOriginalPartNoDesc());
        } else {
            holder.tvGoodsSn.setVisibility(View.GONE);
        }
        holder.tvBaojiaShow.setText(String.valueOf(position + 1));

        String strSanbao;
        // An empty warranty name shows a fixed placeholder text instead.
        if (TextUtils.isEmpty(item.getWarrantyName())) {
            strSanbao = "暂无";
        } else {
            strSanbao = item.getWarrantyName();
        }
        holder.tvSanbao.setText(strSanbao);

        if (!TextUtils.isEmpty(item.getProductName())) {
            ImageLoader.getInstance().displayImage(item.getProductImage(), holder.ivProduct, SupplierApplication.options);
        }

        if (editStatus) {
            holder.tvChandiEdit.setText(item.getOriginalLocation());
            // Seeds the stock fallback used when a later stock entry fails to parse.
            holder.stockNum = item.getSupplyNum();
            holder.etPrice.requestFocus();
            // A price of zero is shown as "0"; any other value uses Double's string form, which
            // the price watcher parses back to the same value.
            holder.etPrice.setText(item.getQuotationPrice() == 0 ? "0" : String.valueOf(item.getQuotationPrice()));
            holder.etNumber.setText(String.valueOf(item.getQuantity()));
            holder.etNote.setText(item.getRemark());
            // Sets both radio buttons so that exactly one matches isReserve.
            holder.rbYuding.setChecked(item.isReserve());
            holder.rbXianhuo.setChecked(!item.isReserve());
            holder.checkBox.setChecked(item.isSelected());
            if (item.isReserve()) {
                holder.stockShowText.setText("预定");
                holder.stockUnitText.setText("天");
            } else {
                holder.stockShowText.setText("库存");
                holder.stockUnitText.setText("件");
            }
            holder.qualitiSpinner.setAdapter(arr_adapter);
            // Spinner position indexes qualityBeans because the adapter was built from them in the
            // same order. A selection copies that bean's name into quality and its text into
            // qualityText, and recolors the shown text.
            holder.qualitiSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    TextView textView = (TextView)view;
                    textView.setTextColor(context.getResources().getColor(R.color.cor10));//设置字体颜色
                    holder.item.setQuality(qualityBeans.get(position).getName());
                    holder.item.setQualityText(qualityBeans.get(position).getText());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // Preselects the first quality whose text equals the item's; with no match the spinner
            // keeps its default selection.
            if(qualityBeans!=null){
                for (int i = 0; i < qualityBeans.size(); i ++){
                    if(TextUtils.equals(item.getQualityText(),qualityBeans.get(i).getText())){
                        holder.qualitiSpinner.setSelection(i);
                        break;
                    }
                }
            }
            holder.tvProductBrand.setText(item.getBrandName());
            holder.stockNumText.setText(String.valueOf(item.getSupplyNum()));
            holder.tvProductSn.setText(item.getProductSn());
            // The edit row shows price times quantity computed locally.
            holder.tvTotalPrice.setText(String.valueOf( item.getQuotationPrice() * item.getQuantity()));
        } else {
            // The read-only row shows the item's own price and total strings rather than computing
            // them. An empty remark shows a fixed placeholder.
            holder.tvChandi.setText(item.getOriginalLocation());
            holder.tvPrice.setText(String.valueOf(item.getQuotationPrice()));
            holder.tvNumber.setText(String.valueOf(item.getQuantity()));
            holder.tvNote.setText(TextUtils.isEmpty(item.getRemark()) ? "无" : item.getRemark());
            holder.tvSupplyType.setText(item.isReserve() ? "预定" : "现货");
            if (item.isReserve()) {
                holder.stockShowText.setText("预定：");
                holder.stockUnitText.setText("天");
            } else {
                holder.stockShowText.setText("库存：");
                holder.stockUnitText.setText("件");
            }
            holder.tvProductBrand.setText(item.getBrandName());
            holder.tvQualityName.setText(item.getQualityText());
            holder.stockNumTextShow.setText(String.valueOf(item.getSupplyNum()));
            holder.tvNumber.setText(String.valueOf(item.getQuantity()));
            holder.tvPrice.setText(item.getProductPrice());
            holder.tvTotalPrice.setText(item.getTotalPrice());
            holder.tvProductSn.setText(String.valueOf(item.getProductSn()));
        }

        return view;
    }

    /**
     * Binds the views of one row and, in edit mode, the listeners that write input back into its
     * item. Views of the other mode stay null, so callers must check the mode before touching
     * them.
     */
    class ViewHolder {
        View view;
        ImageView ivProduct;
        TextView tvName;
        TextView tvGoodsSn;
        TextView tvSanbao;
        TextView tvBaojiaShow;
        TextView tvPrice;
        TextView tvNumber;
        TextView tvChandi;
        TextView tvNote;
        TextView tvSupplyType;
        TextView stockNumTextShow;
        EditText stockNumText;
        EditText etNumber;
        Button btnCountAdd;
        Button btnCountSub;
        ImageButton btnDelete;
        EditText etPrice;
        EditText etNote;
        RadioButton rbXianhuo;
        RadioButton rbYuding;
        CheckBox checkBox;
        Spinner qualitiSpinner;
        TextView stockShowText;
        TextView stockUnitText;
        RadioGroup rbGonghuoType;
        EditText tvChandiEdit;
        TextView tvProductBrand;
        TextView tvProductSn;
        TextView tvTotalPrice;
        TextView tvQualityName;

        private String mQuality;
        private String mQualityText;
        /**
         * Last stock value that parsed as an int; used to restore the field when parsing fails.
         */
        private int stockNum;
        QuoteItemInfoVTwo item;
        boolean isEditStatus;

        ViewHolder(View view, QuoteItemInfoVTwo item, boolean isEditStatus) {
            this.view = view;
            this.item = item;
            this.isEditStatus = isEditStatus;
            initView();
        }

        /**
         * Views common to both layouts are bound first; the rest depend on isEditStatus.
         */
        void initView() {
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvGoodsSn = (TextView) view.findViewById(R.id.tv_goods_sn);
            tvSanbao = (TextView) view.findViewById(R.id.tv_sanbao);
            ivProduct = (ImageView) view.findViewById(R.id.iv_product);
            tvBaojiaShow = (TextView) view.findViewById(R.id.tv_baojia_show);

            if (isEditStatus) {
                tvChandiEdit = (EditText) view.findViewById(R.id.et_chandi);
                etPrice = (EditText) view.findViewById(R.id.et_price);
                etNumber = (EditText) view.findViewById(R.id.et_number);
                btnCountSub = (Button) view.findViewById(R.id.btn_count_sub);
                btnCountAdd = (Button) view.findViewById(R.id.btn_count_add);
                btnDelete = (ImageButton) view.findViewById(R.id.btn_delete);
                etNote = (EditText) view.findViewById(R.id.edit_note);
                rbXianhuo = (RadioButton) view.findViewById(R.id.rb_xianhuo);
                rbYuding = (RadioButton) view.findViewById(R.id.rb_yuding);
                checkBox = (CheckBox) view.findViewById(R.id.checkbox);
                qualitiSpinner = (Spinner) view.findViewById(R.id.qualitiSpinner);
                stockShowText = (TextView) view.findViewById(R.id.stockShowText);
                stockNumText = (EditText) view.findViewById(R.id.stockNumText);
                stockUnitText = (TextView) view.findViewById(R.id.stockUnitText);
                rbGonghuoType = (RadioGroup) view.findViewById(R.id.rb_gonghuo_type);
                tvProductBrand = (TextView) view.findViewById(R.id.tv_product_brand);
                tvProductSn = (TextView) view.findViewById(R.id.tv_product_sn);
                tvTotalPrice = (TextView) view.findViewById(R.id.tv_toltal_price);

                // Tapping the brand label starts brand selection for this row's item.
                tvProductBrand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onToSelectBrand(item);
                    }
                });
                // Only selected items count in the totals.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        item.setSelected(isChecked);
                        updateTotalAmount();
                    }
                });
                // Deletion runs only after the user confirms in the dialog; choosing "否" or
                // cancelling leaves the row in place.
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(context).setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                deleteItem(item);
                                dialogInterface.dismiss();
                            }
                        }).setNegativeButton("否", null).setCancelable(true).setMessage("确定要删除该商品吗").setTitle("提示").create().show();

                    }
                });
                // Increments quantity, refreshes the row total and the count field, re-enables
                // decrement once the count exceeds 1, and reports totals.
                btnCountAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int num = item.getQuantity();
                        item.setQuantity(++num);
                        tvTotalPrice.setText(String.valueOf( item.getQuotationPrice()* item.getQuantity()));
                        etNumber.setText(String.valueOf(num));
                        btnCountSub.setEnabled(num > 1);
                        updateTotalAmount();
                    }
                });
                // Decrement is allowed only above 1, so the button cannot take quantity below 1;
                // going from 2 to 1 disables it.
                btnCountSub.setEnabled(item.getQuantity() > 1);
                btnCountSub.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int num = item.getQuantity();
                        item.setQuantity(--num);
                        tvTotalPrice.setText(String.valueOf( item.getQuotationPrice()* num));
                        etNumber.setText(String.valueOf(num));
                        btnCountSub.setEnabled(num > 1);
                            updateTotalAmount();
                    }
                });
                // Parses each edit into the item's quotation price. Empty text or text that fails
                // to parse, such as "1.2.3", stores 0. Either way the totals and the row total are
                // refreshed.
                etPrice.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s.length() > 0) {
                            try {
                                double price = Double.valueOf(s.toString());
                                item.setQuotationPrice(price);
                                updateTotalAmount();
                                tvTotalPrice.setText(String.valueOf( item.getQuotationPrice()* item.getQuantity()));
                            } catch (NumberFormatException e) {
                                item.setQuotationPrice(0);
                                updateTotalAmount();
                                tvTotalPrice.setText(String.valueOf( item.getQuotationPrice()* item.getQuantity()));
                            }
                        } else {
                            item.setQuotationPrice(0);
                            updateTotalAmount();
                            tvTotalPrice.setText(String.valueOf( item.getQuotationPrice()* item.getQuantity()));
                        }
                    }
                });
                // Stores the remark only for 1 to 16 characters. Longer text shows a toast and
                // keeps the last accepted remark. Clearing the field leaves the stored remark
                // unchanged.
                etNote.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s.length() > 0) {
                            if (s.length() > 16) {
                                UI.showToast("备注已超出16个字");
                            } else {
                                item.setRemark(s.toString());
                            }
                        }
                    }
                });
                // A valid int becomes the new stockNum and supply number. A failed parse, for
                // example a value beyond int range, writes the last good stockNum back into the
                // field, which fires this watcher again with valid text.
                stockNumText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }
                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s.length() > 0) {
                            try {
                                stockNum = Integer.parseInt(s.toString());
                                item.setSupplyNum(stockNum);
                            } catch (NumberFormatException e) {
                                stockNumText.setText(String.valueOf(stockNum));
                                item.setSupplyNum(stockNum);
                            }
                        }
                    }
                });
                // Switches the stock label and unit and the reserve flag to match the chosen
                // supply type; other ids are ignored.
                rbGonghuoType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId) {
                            case R.id.rb_xianhuo:
                                stockShowText.setText("库存");
                                stockUnitText.setText("件");
                                item.setReserve(false);
                                break;
                            case R.id.rb_yuding:
                                stockShowText.setText("预定");
                                stockUnitText.setText("天");
                                item.setReserve(true);
                                break;
                            default:
                                break;
                        }
                    }
                });

                // Copies every change to the origin text into the item, including empty text.
                tvChandiEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}
                    @Override
                    public void afterTextChanged(Editable s) {
                            item.setOriginalLocation(s.toString());
                    }
                });
            } else {
                // Read-only rows bind display views only and attach no listeners.
                tvNumber = (TextView) view.findViewById(R.id.tv_number);
                tvPrice = (TextView) view.findViewById(R.id.tv_price);
                tvNote = (TextView) view.findViewById(R.id.tvNote);
                tvSupplyType = (TextView) view.findViewById(R.id.tv_supply_type);
                tvGoodsSn = (TextView) view.findViewById(R.id.tv_goods_sn);
                tvProductBrand = (TextView) view.findViewById(R.id.tv_product_brand);
                tvQualityName = (TextView) view.findViewById(R.id.tv_quality_name);
                stockNumTextShow = (TextView) view.findViewById(R.id.stockNumTextShow);
                tvTotalPrice = (TextView) view.findViewById(R.id.tv_toltal_price);
                tvProductSn = (TextView) view.findViewById(R.id.tv_product_sn);
                stockShowText = (TextView) view.findViewById(R.id.stockShowText);
                stockUnitText = (TextView) view.findViewById(R.id.stockUnitText);
                tvChandi = (TextView) view.findViewById(R.id.tv_chandi);
            }
        }
    }
}
