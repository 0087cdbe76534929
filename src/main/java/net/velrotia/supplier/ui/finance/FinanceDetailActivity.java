/*
 * Loads one finance record by the id passed in the intent and fills a detail page with its type,
 * signed amount, summary, dates, trade number and optional extras. Optional sections, namely the
 * money-received number, the inflow status and the withdrawable date, are only made visible when
 * the response's extend flags or values call for them. A non-empty money-received number becomes a
 * link that opens the matching check list.
 */
package net.velrotia.supplier.ui.finance;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import net.velrotia.http.RestRequest;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.model.VO.FinanceDetailVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.util.DateUtil;

public class FinanceDetailActivity extends BaseActivity {

    private static final String TAG = FinanceDetailActivity.class.getSimpleName();

    private TextView text_type;         //款项类型
    private TextView text_money;        //金额
    private TextView text_desc;         //描述
    private TextView text_create_date;  //创建时间
    private TextView text_canout_date;  //可提现时间
    private TextView text_trade_sn;     //流水号
    private TextView tvMoneyReceiverSn;//销账单号
    private TextView tvCinStatus;//周转金回款状态
    private View text_finance_canout_linear;
    private View text_finance_canout_line;
    private View llCinStatus;
    private View llMoneyReceiver;
    private View lineCinStatus;
    private View lineMoneyReceiver;

    /**
     * Read in initView, so initView must run before loadData builds the URL. When the extra is
     * missing it falls back to 1.
     */
    private long id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_detail);

        setTitle("交易明细");
        initView();
        loadData();

    }

    public void initView() {
        id = getIntent().getLongExtra("id", 1);
        text_type = (TextView) findViewById(R.id.text_type);
        text_money = (TextView) findViewById(R.id.text_money);
        text_desc = (TextView) findViewById(R.id.text_desc);
        text_create_date = (TextView) findViewById(R.id.text_create_date);
        text_canout_date = (TextView) findViewById(R.id.text_canout_date);
        text_trade_sn = (TextView) findViewById(R.id.text_trade_sn);
        text_finance_canout_linear = findViewById(R.id.text_finance_canout_linear);
        text_finance_canout_line = findViewById(R.id.text_finance_canout_line);
        tvMoneyReceiverSn = (TextView) findViewById(R.id.text_moneyreceivedsn);
        tvCinStatus = (TextView) findViewById(R.id.text_cinstatus);
        llCinStatus = findViewById(R.id.text_cinstatus_ll);
        llMoneyReceiver = findViewById(R.id.text_moneyreceivedsn_ll);
        lineCinStatus = findViewById(R.id.text_line_cinstatus);
        lineMoneyReceiver = findViewById(R.id.text_line_moneyreceivedsn);

    }

    public void loadData() {

        // The record id is placed directly in the path, giving a URL ending in
        // "/finances/<id>.jhtml".
        String url = "https://www.parts-supplier.example/api/suppliers/finances/" + String.valueOf(id) + ".jhtml";
        RestRequest rest = new RestRequest.Builder().method(1).url(url)
                .flag(TAG).setContext(this).clazz(FinanceDetailVO.class).build();

        rest.request(new SupplierRestCallback<FinanceDetailVO>() {
            @Override
            public void onSuccess(FinanceDetailVO o) {
                if (o.isSuccess()) {
                    setData2Views(o);
                } else {
                    Toast.makeText(FinanceDetailActivity.this, o.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setData2Views(FinanceDetailVO o) {
        text_type.setText(o.getData().getSubjectName());
        String c_money = "", canout_data = "";
        // Inflow takes precedence over outflow. For example, cin=0 and cout=50 give "-50". When
        // both are 0 the amount stays empty.
        if (o.getData().getCin() != 0) {
            c_money = "+" + o.getData().getCin();
        } else if (o.getData().getCout() != 0) {
            c_money = "-" + o.getData().getCout();
        }

        // These calls only turn sections visible and never hide them. When a flag is off, the
        // visibility comes from the layout.
        if (o.getData().getExtend().isIsDisplayMoneyReceivedSn()) {
            llMoneyReceiver.setVisibility(View.VISIBLE);
            lineMoneyReceiver.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(o.getData().getExtend().getCinStatus())) {
            llCinStatus.setVisibility(View.VISIBLE);
            lineCinStatus.setVisibility(View.VISIBLE);
        }
        if (o.getData().getExtend().isIsDisplayCanoutDate()) {
            text_finance_canout_linear.setVisibility(View.VISIBLE);
            // canout_data stays empty unless the withdrawable date is flagged for display, so the
            // date field is blanked otherwise.
            canout_data = DateUtil.toDateStrSimple(o.getData().getExtend().getCanoutDate());
        }
        text_money.setText(c_money);
        text_desc.setText(o.getData().getSummary());
        text_create_date.setText(DateUtil.toDateStr(o.getData().getCreateDate()));
        text_canout_date.setText(canout_data);
        text_trade_sn.setText(o.getData().getTradeSn());
        final String sn = o.getData().getExtend().getMoneyReceivedSn();
        if (TextUtils.isEmpty(sn)) {
            tvMoneyReceiverSn.setText("");
        } else {
            tvMoneyReceiverSn.setText(sn);
            // underline the number to mark it as clickable
            tvMoneyReceiverSn.getPaint().setFlags(8);
            // The listener captures the final sn, so the opened list always receives the number
            // shown when this response was bound.
            tvMoneyReceiverSn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(FinanceDetailActivity.this, CheckFinanceListActivity.class);
                    intent.putExtra("sn", sn);
                    startActivity(intent);
                }
            });
        }
        // The inflow status text is set even when it is empty, in which case its section was left
        // in its layout state above.
        tvCinStatus.setText(o.getData().getExtend().getCinStatus());
        tvMoneyReceiverSn.setText(o.getData().getExtend().getMoneyReceivedSn());
    }

    public void back(View v) {
        finish();
    }


}
