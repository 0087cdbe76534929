/*
 * Lets the user choose a goods name, a category and a quote status, then returns them to the
 * caller as result extras. Tapping the category row starts PicaiCategoryListActivity for a result,
 * and onActivityResult turns its reply into categoryType and the category label. Tapping the
 * status row shows a dialog whose listener sets quoteStatus and the status label. The query button
 * packs the values into an Intent, sets RESULT_OK and finishes. initDialog must run in onCreate
 * before any status tap, because onClick calls show on statusSelectDialog directly.
 */
package net.velrotia.supplier.ui.picai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.velrotia.supplier.R;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.view.XcrDialog;

public class PicaiFilterActivity extends BaseActivity{

    /**
     * Request code that onActivityResult matches to recognise the category picker's reply.
     */
    public final static int REQUEST_CATEGORY = 0x1f1;

    /**
     * Values sent as quoteStatus; the all-status choice sends null rather than a third string.
     */
    public final static String STATUS_DAIBAOJIA = "bidding";
    public final static String STATUS_YIBAOJIA = "quoted";

    /**
     * Option views inside the status dialog's layout, looked up by hand in initDialog rather than
     * bound by annotation.
     */
    TextView pcStatusAll;
    TextView pcStatusDaibaojia;
    TextView pcStatusYibaojia;

    @Bind(R.id.et_picai_name)
    EditText etPicaiName;

    @Bind(R.id.view_picai_category)
    RelativeLayout viewPicaiCategory;

    @Bind(R.id.view_picai_status)
    RelativeLayout viewPicaiStatus;

    @Bind(R.id.btn_picai_query)
    TextView btnQuery;

    @Bind(R.id.tv_pc_filter_category)
    TextView tvPcFilterCategory;

    @Bind(R.id.tv_pc_filter_status)
    TextView tvPcFilterStatus;

    XcrDialog statusSelectDialog;

    /**
     * Set only when the query button sees a non-empty name box; otherwise it stays null and the
     * productSearch extra is null.
     */
    String goodsName;


    /**
     * Null means no status filter; only the dialog listener changes it.
     */
    String quoteStatus;
    /**
     * Null until a category is picked, then taken from the picker's type extra, which may itself
     * be null.
     */
    String categoryType;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picai_filter);
        ButterKnife.bind(this);
        setTitle("查找批采商品");
        initDialog();
    }


    private void initDialog(){
        // The dialog content is inflated apart from the activity layout, so its option views must
        // be found on this view, not on the activity.
        View view = UI.inflateView(this,R.layout.dialog_picai_select_status);
        statusSelectDialog = XcrDialog.createDialog(view);
        ButterKnife.bind(view, this);

        pcStatusAll = (TextView) view.findViewById(R.id.pc_status_all);
        pcStatusDaibaojia = (TextView) view.findViewById(R.id.pc_status_daibaojia);
        pcStatusYibaojia = (TextView) view.findViewById(R.id.pc_status_yibaojia);
        pcStatusAll.setOnClickListener(mDialogClickListener);
        pcStatusDaibaojia.setOnClickListener(mDialogClickListener);
        pcStatusYibaojia.setOnClickListener(mDialogClickListener);
    }


    @OnClick({R.id.view_picai_category, R.id.view_picai_status, R.id.btn_picai_query})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_picai_category:
                UI.startActivityForResult(PicaiCategoryListActivity.class, REQUEST_CATEGORY);
                break;

            case R.id.view_picai_status:
                statusSelectDialog.show();
                break;
            case R.id.btn_picai_query:   //查询按钮
                Intent intent = new Intent();
                // An empty box leaves productSearch null rather than an empty string.
                if (!etPicaiName.getText().toString().equals("")) {
                    goodsName = etPicaiName.getText().toString();
                }
                // These extra keys must match the ones PicaiListActivity.onActivityResult reads.
                intent.putExtra("productSearch", goodsName);
                intent.putExtra("categoryType", categoryType);
                intent.putExtra("quoteStatus", quoteStatus);
                intent.putExtra("categoryName", tvPcFilterCategory.getText().toString());
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the earlier category and its label unchanged.
        if (requestCode == REQUEST_CATEGORY && resultCode == RESULT_OK){
            categoryType =  data.getStringExtra("type");
            String categoryName = data.getStringExtra("name");
            // A missing name shows the all label, while categoryType still takes whatever type
            // came back.
            tvPcFilterCategory.setText(categoryName == null ? "全部" : categoryName);
        }
    }

    private View.OnClickListener mDialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.pc_status_all:
                    quoteStatus = null;
                    tvPcFilterStatus.setText("全部");
                    break;
                case R.id.pc_status_daibaojia:
                    quoteStatus = STATUS_DAIBAOJIA;
                    tvPcFilterStatus.setText("待报价");
                    break;
                case R.id.pc_status_yibaojia:
                    quoteStatus = STATUS_YIBAOJIA;
                    tvPcFilterStatus.setText("已报价");
                    break;
            }
            // Every listed option closes the dialog after updating the status and its label; an
            // unknown id only closes it.
            statusSelectDialog.dismiss();
        }
    };
}
