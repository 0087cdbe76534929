/*
 * Collects search criteria for rejected orders and opens OrderRejectSearchListActivity with them
 * as intent extras. The two text inputs are read directly. The dates are chosen through date
 * picker dialogs that write a year-month-day string into their TextViews. The status is chosen
 * from a list dialog that stores a display name as the view's text and the matching code as its
 * tag. onViewClicked is the one entry point for all four clickable views; on submit it turns each
 * filled-in field into an extra and leaves unset ones out.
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

public class OrderRejectSearchActivity extends BaseActivity {

    @Bind(R.id.layout_title)
    LinearLayout layoutTitle;
    @Bind(R.id.btn_back)
    TextView btnBack;
    @Bind(R.id.iv_title_sub)
    ImageView ivTitleSub;
    @Bind(R.id.tv_title_sub)
    TextView tvTitleSub;
    @Bind(R.id.tv_title)
    TextView tvTitle;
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
    @Bind(R.id.rl_search_status)
    RelativeLayout rlSearchStatus;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.tv_search_status_show)
    TextView tvSearchStatusShow;
    @Bind(R.id.tv_search_status)
    TextView tvSearchStatus;

    /**
     * Captured once when the activity is created, so both date pickers open on that day every
     * time, not on a date picked earlier.
     */
    private Calendar c = Calendar.getInstance();
    /**
     * Labels shown in the status dialog. The entry at each index must line up with the code at the
     * same index in statuss, because the dialog handler reads both arrays with the same which.
     */
    private String[] statusNames = new String[]{"全部","待审核","已审核","待收货","已完成","已撤销"};
    /**
     * Codes sent as the status extra; for example, picking index 0 stores "all" in the tag.
     */
    private String[] statuss = new String[]{"all", "waitAudit","audited","confirmed","completed","cancelled"};

    /**
     * Used only to turn the picked date text plus a fixed time of day into epoch milliseconds in
     * the device's default time zone. Default lenient parsing accepts the unpadded month and day
     * that the pickers write.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_reject_search);
        // Must follow setContentView, because the binder finds the views in the content that is
        // already set.
        ButterKnife.bind(this);

        setTitle("拒收单查询");

    }

    private void initUI() {


    }

    @OnClick({R.id.rl_search_status, R.id.rl_search_end_date, R.id.rl_search_begin_date, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Dispatches on the id of the tapped view; an id not listed in the switch does nothing.
        switch (view.getId()) {
            case R.id.btn_submit:
                Intent intent = new Intent(this, OrderRejectSearchListActivity.class);
                // Empty inputs are left out instead of sent as empty strings, so the list screen
                // gets null from getStringExtra and treats that filter as unset.
                if (!TextUtils.isEmpty(tvSearchSn.getText().toString())) {
                    intent.putExtra("sn", tvSearchSn.getText().toString());
                }
                if (!TextUtils.isEmpty(tvSearchVin.getText().toString())) {
                    intent.putExtra("vin", tvSearchVin.getText().toString());
                }
                // 0 marks a date as unset. If no date was picked the text is empty, so parsing "
                // 00:00:00" throws; the exception is only logged and the extra is skipped below.
                long beginDate = 0;
                try {
                    // Appending 00:00:00 starts the range at the first second of the chosen day,
                    // while the end date gets 23:59:59. A search with the same begin and end day
                    // therefore covers that whole day.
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
                if (beginDate != 0) {
                    intent.putExtra("beginDate", beginDate);
                }
                if (endDate != 0) {
                    intent.putExtra("endDate", endDate);
                }
                // The tag is set only by the status dialog, so it is null until the user picks a
                // status, and then no status extra is sent.
                if (tvSearchStatus.getTag() != null && tvSearchStatus.getTag() instanceof String) {
                    intent.putExtra("status", (String) tvSearchStatus.getTag());
                }
                startActivity(intent);
                break;
            case R.id.rl_search_status:

                // Each tap builds and shows a new list dialog. Choosing an item copies both the
                // label and the code at the same index; for example, which = 2 sets the text to
                // the third label and the tag to "audited".
                AlertDialog.Builder listDialogStatus = new AlertDialog.Builder(this);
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
            case R.id.rl_search_end_date:
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, hence the +1. The result is not zero-padded:
                        // month index 2 and day 5 give "year-3-5", which the lenient format still
                        // parses on submit.
                        tvSearchEndDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.rl_search_begin_date:
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Same text format as the end date; submit appends the start-of-day time
                        // to it instead of the end-of-day time.
                        tvSearchBeginDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
        }
    }
}
