/*
 * Shows the supplier's asset summary and acts as the hub for the finance screens. A single request
 * fetches the main info; setData2Views formats the balances and keeps the whole response in data.
 * Most navigation handlers read amounts from that response and do nothing until it has arrived.
 * The activity is registered on the event bus from creation until destruction, so a successful
 * withdrawal elsewhere triggers a reload here.
 */
package net.velrotia.supplier.ui.finance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.otto.Subscribe;

import net.velrotia.http.RestRequest;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.application.Umeng;
import net.velrotia.supplier.event.otto.BusProvider;
import net.velrotia.supplier.event.otto.WithdrawCashSuccessVO;
import net.velrotia.supplier.model.VO.MainVTwoVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.ui.withdraw.WithdrawActivity;

public class FinanceActivity extends BaseActivity {

    private static final String TAG = FinanceActivity.class.getSimpleName();
    private TextView totalMoney;//总账户
    private TextView canoutMeny;//可提现
    private TextView unexpireMoney;//未到期款
    private TextView tvFrozenAmount;//冻结总金额
    private TextView coin;//修车币
    private ImageView iv_title_sub;
    private TextView ac_finance_yue;//修车业务

    /**
     * Null until the first successful response. Every handler that reads balances checks this
     * first.
     */
    MainVTwoVO data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance);
        // Registering here and unregistering in onDestroy keeps the subscriber alive for the
        // activity's whole life, not only while it is visible.
        BusProvider.getInstance().register(this);

        setTitle("资产");

        totalMoney = (TextView) findViewById(R.id.ac_finance_total_money);
        canoutMeny = (TextView) findViewById(R.id.ac_finance_canout_money);
        unexpireMoney = (TextView) findViewById(R.id.ac_finance_unexpire_money);
        tvFrozenAmount = (TextView) findViewById(R.id.tv_frozen_amount);
        coin = (TextView) findViewById(R.id.ac_finance_coin);
        ac_finance_yue = (TextView) findViewById(R.id.ac_finance_yue);
        iv_title_sub = (ImageView) findViewById(R.id.iv_title_sub);
        iv_title_sub.setImageResource(R.drawable.abc_ic_menu_moreoverflow);

        iv_title_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data != null) {
                    // Passes the withdrawable balance from the last response, not the formatted
                    // text.
                    UI.startActivity(FinanceSkipActivity.class, "canoutMoney", data.getFinanceInfo().getCanoutBalance());
                }
            }
        });

        findViewById(R.id.btn_tixian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data != null) {
                    UI.startActivity(WithdrawCashActivity.class, "canoutMoney", data.getFinanceInfo().getCanoutBalance());
                    Umeng.onEvent(FinanceActivity.this, "financial_draw_results");
                }
            }
        });

        findViewById(R.id.rl_shouzhimingxi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data != null) {
                    UI.startActivity(RechageListActivity.class, "rechargeAccount", data.getFinanceInfo().getRechargeAccountBalance(), "canoutMoney", data.getFinanceInfo().getCanoutBalance());
                }
            }
        });

        findViewById(R.id.rl_tixianjilv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FinanceActivity.this, WithdrawActivity.class);
                // Passes the TextView's current text, including the "¥" prefix and grouping, and
                // not the raw number. Before the first load this is whatever the layout shows.
                intent.putExtra("canoutMeny", canoutMeny.getText());
                startActivity(intent);
            }
        });

        // This handler and the unexpired-funds one do not need data, so they work before the load
        // finishes.
        findViewById(R.id.ac_finance_total_money).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UI.startActivity(FinanceListActivity.class);
            }
        });

        findViewById(R.id.rl_cash_unexpire).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UI.startActivity(UnexpireActivity.class);
            }
        });


        findViewById(R.id.rl_coin_amount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data != null) {
                    UI.startActivity(CoinDetailActivity.class, "coin", data.getFinanceInfo().getCoinBalance());
                }
            }
        });

        findViewById(R.id.rl_cash_able).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data != null) {
                    UI.startActivity(CanOutMoneyActivity.class, "canoutMoney", data.getFinanceInfo().getCanoutBalance());
                }
            }
        });
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Otto calls this for each posted WithdrawCashSuccessVO. The refresh updates the withdrawable
     * and total amounts after money leaves the account.
     */
    @Subscribe
    public void onWithdrawCashSuccess(WithdrawCashSuccessVO withdrawCashSuccessVO) {
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void loadData() {
        String url = "https://www.parts-supplier.example/api/supplier/anas/mainInfo.jhtml";
        RestRequest rest = new RestRequest.Builder().method(1).url(url)
                .flag(TAG).setContext(this).clazz(MainVTwoVO.class).build();
        rest.request(new SupplierRestCallback<MainVTwoVO>() {
            @Override
            public void onSuccess(MainVTwoVO o) {
                if (o.isSuccess()) {
                    // Only a successful response replaces data, so a failed reload keeps showing
                    // the previous values.
                    setData2Views(o);
                } else {
                    Toast.makeText(FinanceActivity.this, o.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setData2Views(MainVTwoVO o) {
        data = o;
        // "¥%,.2f" groups thousands and rounds to two decimals using the default locale. For
        // example, 12345.6 becomes "¥12,345.60".
        totalMoney.setText(String.format("¥%,.2f", o.getFinanceInfo().getTotalAccountBalance()));
        canoutMeny.setText(String.format("¥%,.2f", o.getFinanceInfo().getCanoutBalance()));
        unexpireMoney.setText(String.format("¥%,.2f", o.getFinanceInfo().getUnexpireBalance()));
        ac_finance_yue.setText(String.format("¥%,.2f", o.getFinanceInfo().getRechargeAccountBalance()));
        // Cast so that %f receives a floating type. An integral argument would make %f throw a
        // conversion exception.
        tvFrozenAmount.setText(String.format("¥%,.2f", (double) o.getFrozenAmount()));
        // The coin balance is shown as a plain number without currency formatting.
        coin.setText(String.valueOf(o.getFinanceInfo().getCoinBalance()));
    }

    public void back(View v) {
        finish();
    }
}
