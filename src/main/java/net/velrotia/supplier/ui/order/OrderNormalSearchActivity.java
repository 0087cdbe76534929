/*
 * Collects order search criteria from a form and starts OrderNormalSearchListActivity with them as
 * intent extras. The status and payment rows open list dialogs that show the chosen label and
 * store the matching code, taken from a parallel array, as the text view's tag. The two date rows
 * open date pickers that write the chosen day as text. On submit, non-empty text fields, dates
 * that parse into epoch milliseconds and any stored tags become extras; criteria that are missing
 * are left out.
 */
package net.velrotia.supplier.ui.order;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import net.velrotia.supplier.R;
import net.velrotia.supplier.ui.BaseActivity;

public class OrderNormalSearchActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.layout_title)
    LinearLayout layoutTitle;
    @Bind(R.id.tv_search_sn_show)
    TextView tvSearchSnShow;
    @Bind(R.id.tv_search_sn)
    EditText tvSearchSn;
    @Bind(R.id.tv_search_vin_show)
    TextView tvSearchVinShow;
    @Bind(R.id.tv_search_vin)
    EditText tvSearchVin;
    @Bind(R.id.tv_search_status_show)
    TextView tvSearchStatusShow;
    @Bind(R.id.tv_search_status)
    TextView tvSearchStatus;
    @Bind(R.id.rl_search_status)
    RelativeLayout rlSearchStatus;
    @Bind(R.id.tv_search_pay_show)
    TextView tvSearchPayShow;
    @Bind(R.id.tv_search_pay)
    TextView tvSearchPay;
    @Bind(R.id.rl_search_pay)
    RelativeLayout rlSearchPay;
    @Bind(R.id.tv_search_begin_date_show)
    TextView tvSearchBeginDateShow;
    @Bind(R.id.tv_search_begin_date)
    TextView tvSearchBeginDate;
    @Bind(R.id.rl_search_begin_date)
    RelativeLayout rlSearchBeginDate;
    @Bind(R.id.tv_search_end_date_show)
    TextView tvSearchEndDateShow;
    @Bind(R.id.tv_search_end_date)
    TextView tvSearchEndDate;
    @Bind(R.id.rl_search_end_date)
    RelativeLayout rlSearchEndDate;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Read only as the pickers' starting date, so each picker opens on the day this activity was
     * created.
     */
    private Calendar c = Calendar.getInstance();

    /**
     * Labels and codes are parallel arrays: index i of the names is shown and index i of the codes
     * becomes the tag, so both arrays must keep the same length and order. The first label maps to
     * an empty code.
     */
    private String[] payStatusNames = {"全部", "物流代收", "在线支付", "余额支付", "支付宝支付", "微信支付", "快钱支付", "挂账支付"};
    private String[] payStatuss = {"", "CashOnDelivery", "OnlinePay", "Balance", "Alipay", "Weixinpay", "Pay99bill", "HangupAccount"};

    /**
     * Status uses the same pairing, and its first label maps to the code all.
     */
    private String[] statusNames = {"全部", "待发货", "已发货", "已取消", "已拒收", "已完成"};
    private String[] statuss = {"all", "confirmed", "deliveried", "cancelled", "rejected", "completed"};
    /**
     * Used only to parse the two dates on submit, in the device's default time zone.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_normal_search);
        // Binding must follow setContentView so the ids can be found in the layout.
        ButterKnife.bind(this);
        initUI();
        setTitle("订单查询");
    }

    private void initUI() {
    }


    @OnClick({R.id.btn_submit, R.id.rl_search_pay,R.id.rl_search_begin_date, R.id.rl_search_end_date, R.id.rl_search_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_search_end_date:
                new DatePickerDialog(OrderNormalSearchActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months count from 0, hence the +1. Month and day are not
                        // zero-padded, which the parser on submit still accepts because dashes
                        // separate the fields.
                        tvSearchEndDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c
                        .get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.rl_search_begin_date:
                new DatePickerDialog(OrderNormalSearchActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        tvSearchBeginDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c
                        .get(Calendar.DAY_OF_MONTH)).show();

                break;
            case R.id.rl_search_pay:
                AlertDialog.Builder listDialogPay = new AlertDialog.Builder(
                        OrderNormalSearchActivity.this);
                listDialogPay.setTitle("请选择支付方式");
                listDialogPay.setItems(payStatusNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped index, used in both arrays so the shown label and
                        // the stored code stay in step.
                        tvSearchPay.setText(payStatusNames[which]);
                        tvSearchPay.setTag(payStatuss[which]);
                    }
                });
                listDialogPay.show();
                break;
            case R.id.rl_search_status:
                AlertDialog.Builder listDialogStatus = new AlertDialog.Builder(
                        OrderNormalSearchActivity.this);
                listDialogStatus.setTitle("请选择订单状态");
                listDialogStatus.setItems(statusNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvSearchStatus.setText(statusNames[which]);
                        tvSearchStatus.setTag(statuss[which]);
                    }
                });
                listDialogStatus.show();
                break;
            case R.id.btn_submit:
                Intent intent = new Intent(OrderNormalSearchActivity.this, OrderNormalSearchListActivity.class);
                // An empty SN or VIN text adds no extra for that field.
                if(!TextUtils.isEmpty(tvSearchSn.getText().toString())){
                    intent.putExtra("sn",tvSearchSn.getText().toString());
                }
                if(!TextUtils.isEmpty(tvSearchVin.getText().toString())){
                    intent.putExtra("vin",tvSearchVin.getText().toString());
                }
                // 0 marks a missing date. When the text does not parse, the exception is caught,
                // the value stays 0 and no extra is added.
                long beginDate = 0;
                try {
                    // The begin date is taken at the start of its day and the end date at its last
                    // second, so a range that starts and ends on the same day covers all of it.
                    beginDate = format.parse(tvSearchBeginDate.getText().toString() + " 00:00:00").getTime();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                long endDate = 0;
                try {
                    endDate = format.parse(tvSearchEndDate.getText().toString() + " 23:59:59").getTime();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(beginDate != 0){
                    intent.putExtra("beginDate",beginDate);
                }
                if(endDate != 0){
                    intent.putExtra("endDate",endDate);
                }
                // The tag is set only by a dialog choice. Choosing the first payment entry still
                // sends an empty string, while never choosing leaves the extra out.
                if(tvSearchPay.getTag() != null && tvSearchPay.getTag() instanceof String){
                    intent.putExtra("payType",(String)tvSearchPay.getTag());
                }
                if(tvSearchStatus.getTag() != null && tvSearchStatus.getTag() instanceof String){
                    intent.putExtra("status",(String)tvSearchStatus.getTag());
                }
                // The list screen receives only the extras that passed the checks above.
                startActivity(intent);
                break;
        }
    }

}
