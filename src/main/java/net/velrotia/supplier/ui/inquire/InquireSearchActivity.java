/*
 * Collects search criteria and starts InquireSearchHistoryActivity with whichever criteria were
 * filled in. The criteria are a free-text value, a status chosen from a fixed list, and a begin
 * and end date. onCreate inflates the layout and binds the views, and after that all interaction
 * runs through onViewClicked. Clicking a row opens a picker that writes its result into a text
 * view, plus a tag for the status. The submit click reads those views back, turns them into intent
 * extras and launches the next screen. The views are the only state shared between picking and
 * submitting.
 */
package net.velrotia.supplier.ui.inquire;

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

public class InquireSearchActivity extends BaseActivity {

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
     * Captured once when the activity is created, so both date pickers open on this day rather
     * than on a previously picked date.
     */
    private Calendar c = Calendar.getInstance();
    /**
     * Display labels for the status dialog. The entry at the same index in statuss is the code
     * sent as the status extra, so both arrays must keep the same length and order.
     */
    private String[] statusNames = {"全部","未认领", "未报价", "已报价"};
    private String[] statuss = {"", "unClaim","unQuote","quoted"};
    /**
     * Turns the picked date text plus a fixed time of day into epoch milliseconds, using the
     * device's default time zone.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquire_search_activity);
        // Must come after setContentView, because binding looks the ids up in the inflated layout.
        ButterKnife.bind(this);
        setTitle("询货单查询");

    }


    private void initUI() {

    }

    @OnClick({R.id.rl_search_status, R.id.rl_search_begin_date, R.id.rl_search_end_date,  R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Each criterion is added as an extra only when it is present, so the receiving
                // activity can tell an unset filter from a set one.
                Intent intent = new Intent(InquireSearchActivity.this, InquireSearchHistoryActivity.class);
                //指定活动
                if(!TextUtils.isEmpty(tvSearchSn.getText().toString())){
                    intent.putExtra("sn", tvSearchSn.getText().toString());
                }


                // Zero marks a date that could not be parsed, such as a date row that was never
                // picked, and that date is then left out of the intent.
                long beginDate = 0, endDate = 0;
                try {
                    // Appending 00:00:00 to the begin date and 23:59:59 to the end date makes the
                    // range cover both whole days. The unpadded month and day written by the
                    // pickers, such as 3 instead of 03, still parse with this pattern.
                    beginDate = format.parse(tvSearchBeginDate.getText().toString()+" 00:00:00").getTime();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    endDate = format.parse(tvSearchEndDate.getText().toString()+" 23:59:59").getTime();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(beginDate != 0){
                    intent.putExtra("beginDate",beginDate);
                }
                if(endDate!=0){
                    intent.putExtra("endDate",endDate);
                }

                // The tag is null until a status has been picked, and no status extra is sent in
                // that case. Picking the first entry sets an empty-string tag, which is still
                // sent.
                if (tvSearchStatus.getTag() != null && tvSearchStatus.getTag() instanceof String) {
                    intent.putExtra("status", (String) tvSearchStatus.getTag());
                }
                startActivity(intent);
                break;
            case R.id.rl_search_status:
                AlertDialog.Builder listDialogStatus = new AlertDialog.Builder(this);
                listDialogStatus.setTitle("请选择询货单状态");
                // which is the index of the tapped row and is used in both arrays. Tapping index 2
                // shows statusNames[2] and stores statuss[2] as the tag that the submit branch
                // reads.
                listDialogStatus.setItems(statusNames, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        tvSearchStatus.setText(statusNames[which]);
                        tvSearchStatus.setTag(statuss[which]);
                    }
                });
                listDialogStatus.show();
                break;
            case R.id.rl_search_begin_date:

                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so a picked month value of 2 is written as 3.
                        // The submit branch later parses this text with format.
                        tvSearchBeginDate.setText(year+"-"+(monthOfYear+1)+"-"+dayOfMonth);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                break;
            case R.id.rl_search_end_date:

                DatePickerDialog datePickerDialog2 = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Works the same way as the begin date, except that this text gets
                        // 23:59:59 appended on submit.
                        tvSearchEndDate.setText(year+"-"+(monthOfYear+1)+"-"+dayOfMonth);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                datePickerDialog2.show();
                break;

            default:
                break;

        }
    }

}
