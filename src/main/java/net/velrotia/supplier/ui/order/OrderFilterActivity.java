/*
 * Lets the user choose a date filter for the order list and returns it to the caller as an
 * activity result. There are two ways to finish. Tapping one of the preset rows built from
 * OrderUtil.ORDER_PARAM ends at once with that key. Submitting instead returns the day range
 * picked through the two date dialogs. pickDate writes the shared startDate and endDate fields,
 * and the submit check reads them. finishWith is the only exit that sets a result.
 */
package net.velrotia.supplier.ui.order;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Map;

import net.velrotia.supplier.R;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.util.OrderUtil;

/**
 * Date filter of the order list: a preset (全部/今日/昨日) or a range of days. Returns RESULT_OK
 * with "date" (the preset, "" for a range) and "startDate"/"endDate" (ms, 0 when unset).
 */
public class OrderFilterActivity extends BaseActivity {

    /**
     * Read only to seed each date dialog with the day this screen was created, never with a day
     * picked earlier.
     */
    private Calendar c = Calendar.getInstance();
    /**
     * Both bounds stay 0 until their day is picked, and 0 is what the caller receives for an unset
     * end.
     */
    private long startDate;
    private long endDate;
    private TextView tvStartDate;
    private TextView tvEndDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_filter);
        LinearLayout dates = (LinearLayout) findViewById(R.id.ll_filter_date);
        // One tappable row per preset. The entry's value is the label shown and its key is what is
        // returned.
        for (final Map.Entry<String, String> entry : OrderUtil.ORDER_PARAM.entrySet()) {
            TextView item = (TextView) getLayoutInflater().inflate(R.layout.item_order_filter_date, dates, false);
            item.setText(entry.getValue());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A preset always discards any picked range by returning 0 for both bounds.
                    finishWith(entry.getKey(), 0, 0);
                }
            });
            dates.addView(item);
        }
        tvStartDate = (TextView) findViewById(R.id.tv_search_begin_date);
        tvEndDate = (TextView) findViewById(R.id.tv_search_end_date);
        findViewById(R.id.rl_search_begin_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(true);
            }
        });
        findViewById(R.id.rl_search_end_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(false);
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One bound is enough, so an open-ended range with only a start or only an end
                // passes.
                if (startDate == 0 && endDate == 0) {
                    showToast("请选择日期");
                } else if (startDate != 0 && endDate != 0 && startDate > endDate) {
                    showToast("开始日期不能晚于结束日期");
                } else {
                    finishWith("", startDate, endDate);
                }
            }
        });
        setTitle("订单筛选");
    }

    /** Picks a day; the start is taken at 00:00:00, the end at 23:59:59. */
    private void pickDate(final boolean start) {
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar day = Calendar.getInstance();
                // clear() zeroes the hour, minute, second and millisecond that getInstance filled
                // in with the current time, so the day starts at local midnight.
                day.clear();
                day.set(year, monthOfYear, dayOfMonth);
                // The dialog's month is 0-based, hence the +1. Parts are not zero-padded, so month
                // index 2, day 5 of year Y shows as Y-3-5.
                String text = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                if (start) {
                    startDate = day.getTimeInMillis();
                    tvStartDate.setText(text);
                } else {
                    // The end is moved to the last whole second of the same day: midnight plus
                    // 86,400,000 ms minus 1,000 ms gives 23:59:59.000.
                    endDate = day.getTimeInMillis() + 24 * 3600 * 1000L - 1000;
                    tvEndDate.setText(text);
                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * All three extras are always written, so the receiver can tell the cases apart: a non-empty
     * date means a preset, an empty one means a range.
     */
    private void finishWith(String date, long start, long end) {
        Intent data = new Intent();
        data.putExtra(OrderUtil.DATE_PARAM_NAME, date);
        data.putExtra("startDate", start);
        data.putExtra("endDate", end);
        setResult(RESULT_OK, data);
        finish();
    }
}
