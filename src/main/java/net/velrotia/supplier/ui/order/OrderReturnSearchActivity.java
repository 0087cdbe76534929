/*
 * Collects return-order search filters and passes them to OrderReturnSearchListActivity as intent
 * extras. The status row opens a list dialog that shows a label and stores the matching code as
 * the view's tag. The two date rows open date pickers that write the chosen day as text. The
 * submit button reads the text fields, the date texts and the tag to build the intent, leaving out
 * blank fields, dates that fail to parse and an unset status, so the list screen sees them as
 * absent.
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
import android.widget.ImageView;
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

public class OrderReturnSearchActivity extends BaseActivity {

    @Bind(R.id.btn_back)
    TextView btnBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_title_sub)
    ImageView ivTitleSub;
    @Bind(R.id.tv_title_sub)
    TextView tvTitleSub;
    @Bind(R.id.layout_title)
    LinearLayout layoutTitle;
    @Bind(R.id.tv_search_status_show)
    TextView tvSearchStatusShow;
    @Bind(R.id.tv_search_status)
    TextView tvSearchStatus;
    @Bind(R.id.rl_search_status)
    RelativeLayout rlSearchStatus;
    @Bind(R.id.tv_search_sn_show)
    TextView tvSearchSnShow;
    @Bind(R.id.tv_search_sn)
    EditText tvSearchSn;
    @Bind(R.id.tv_search_vin_show)
    TextView tvSearchVinShow;
    @Bind(R.id.tv_search_vin)
    EditText tvSearchVin;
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
     * Captured once when the activity is created, so both date pickers always open on that day
     * rather than on the last date picked.
     */
    private Calendar c = Calendar.getInstance();
    /**
     * Parallel to statuss: the label at index i is shown and the code at the same index is sent,
     * so the two arrays must keep the same length and order.
     */
    private String[] statusNames = new String[]{"全部", "待审核", "已审核", "汽修站已确认", "已完成","已撤销","已申诉"};
    private String[] statuss = new String[]{"all", "waitAudit", "audited", "garageConfirmed", "completed","cancelled","appealed"};
    /**
     * Parses the picked dates with a time appended. It uses the device's default time zone, so the
     * millisecond bounds passed on are local day boundaries.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_return_search);
        // Binding happens only after setContentView, because the binder requires every view to
        // exist in the inflated layout.
        ButterKnife.bind(this);
        setTitle("退货单查询");

    }


    private void initUI() {

    }

    @OnClick({R.id.rl_search_status, R.id.rl_search_begin_date, R.id.rl_search_end_date, R.id.btn_submit})
    public void onViewClicked(View view) {
        DatePickerDialog datePickerDialog;
        switch (view.getId()) {
            case R.id.rl_search_status:
                AlertDialog.Builder listDialogStatus = new AlertDialog.Builder(this);
                listDialogStatus.setTitle("请选择订单状态");
                listDialogStatus.setItems(statusNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row index. Submit reads the tag, not the visible
                        // text; for example, index 1 shows statusNames[1] and sends statuss[1],
                        // which is waitAudit.
                        tvSearchStatus.setText(statusNames[which]);
                        tvSearchStatus.setTag(statuss[which]);
                    }
                });
                listDialogStatus.show();
                break;

            case R.id.rl_search_begin_date:
                datePickerDialog = new DatePickerDialog(OrderReturnSearchActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The picker's month is zero based, hence the plus one. Parts are not zero
                        // padded, so month index 2 gives 3 rather than 03, which the lenient
                        // parser at submit still reads under yyyy-MM-dd.
                        tvSearchBeginDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                break;
            case R.id.rl_search_end_date:
                datePickerDialog = new DatePickerDialog(OrderReturnSearchActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        tvSearchEndDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                break;
            case R.id.btn_submit:
                Intent intent = new Intent(OrderReturnSearchActivity.this, OrderReturnSearchListActivity.class);

                if (!TextUtils.isEmpty(tvSearchSn.getText().toString())) {
                    intent.putExtra("sn", tvSearchSn.getText().toString());
                }
                if (!TextUtils.isEmpty(tvSearchVin.getText().toString())) {
                    intent.putExtra("vin", tvSearchVin.getText().toString());
                }

                // Zero marks a missing bound. If the date text is empty or otherwise unparsable,
                // parse throws, the catch logs it and the value stays zero.
                long beginDate = 0;
                try {
                    // Appending midnight makes the start include the whole chosen day.
                    beginDate = format.parse(tvSearchBeginDate.getText().toString() + " 00:00:00").getTime();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                long endDate = 0;
                try {
                    // Appending the last second makes the end cover the whole chosen day, so
                    // picking the same day for both bounds spans 24 hours less one second.
                    endDate = format.parse(tvSearchEndDate.getText().toString() + " 23:59:59").getTime();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (beginDate != 0) {
                    intent.putExtra("beginDate", beginDate);
                }
                if (endDate != 0) {
                    intent.putExtra("endDate", endDate);
                }
                // The tag is null until a status is picked, so no status extra is sent then.
                // Picking the first entry sends all explicitly.
                if (tvSearchStatus.getTag() != null && tvSearchStatus.getTag() instanceof String) {
                    intent.putExtra("status", (String) tvSearchStatus.getTag());
                }
                startActivity(intent);

                break;
        }
    }
}
