/*
 * Recharge screen that fetches the coin packages on offer and shows each package's price as a tile
 * in a single-choice grid. When the user confirms, it exchanges account balance for coins.
 * onCreate binds the views, wires the listeners in initView, then starts loadData, whose reply
 * fills the shared data list and preselects a tile. The grid's checked position is the only record
 * of the selection and indexes straight into data, so the list and the grid must keep the same
 * order. The button asks for confirmation, commit sends the exchange, and success closes the
 * screen and posts a RefreshMoneyEvent.
 */
package net.velrotia.supplier.ui.recharge;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.http.RestCallback;
import net.velrotia.http.vo.BaseVO;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.event.otto.BusProvider;
import net.velrotia.supplier.event.otto.RefreshMoneyEvent;
import net.velrotia.supplier.model.VO.ExchangeConifgVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.util.PreferenceUtil;
import net.velrotia.supplier.util.RequestUtil;

/**
 * 充值修车币
 */
public class BuyXiucheCoinActivity extends BaseActivity {

    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.btn_exchange)
    Button btnExchange;
    @Bind(R.id.layout_progress)
    View layoutProgress;
    @Bind(R.id.tv_protocol)
    TextView tvProtocol;
    ExchangeGridAdapter adapter;
    /**
     * Package list backing the adapter; it starts empty, so the grid shows no tiles until loadData
     * succeeds.
     */
    List<ExchangeConifgVO.DataBean.ConfigListBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_xiuche_coin);
        ButterKnife.bind(this);
        setTitle("充值");
        initView();
        loadData();
    }

    private void initView() {
        String strProtocol = tvProtocol.getText().toString();
        // The span runs from the first 《 up to but not including the final character, so in text
        // ending in "《terms》" the closing 》 keeps its original color. With no 《 the text is left
        // unchanged.
        int start = strProtocol.indexOf("《");
        if (start > -1) {
            SpannableStringBuilder builder = new SpannableStringBuilder(strProtocol);
            ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
            builder.setSpan(blackSpan, start, strProtocol.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvProtocol.setText(builder);
        }
        adapter = new ExchangeGridAdapter();
        gridView.setAdapter(adapter);
        // Single choice mode makes setItemChecked and getCheckedItemPosition the selection state
        // shared by updateCurrent, the button and commit.
        gridView.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                updateCurrent(position);
            }
        });
        btnExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = gridView.getCheckedItemPosition();
                if (pos == GridView.INVALID_POSITION) {
                    showToast("请选择充值金额");
                    return;
                }
                // %.0f prints no decimals and rounds, so a minusAmount of 50.0 reads as 50 in the
                // prompt.
                String msg = String.format("从账户余额扣款%.0f元进行充值, 是否确定？", data.get(pos).getMinusAmount());
                showDialogMessage("提示", msg, "确定", "取消", true, new Runnable() {
                    @Override
                    public void run() {
                        commit();
                    }
                });
            }
        });
    }

    private void updateCurrent(int position) {
        // Ignores positions past the loaded list; with an empty list nothing is shown or checked.
        if (position < data.size()) {
            tvContent.setText(data.get(position).getComment());
            gridView.setItemChecked(position, true);
        }
    }

    private void loadData() {
        layoutProgress.setVisibility(View.VISIBLE);
        String url = RequestUtil.buildUrl(
                ("https://www.supplier-api.example/api/suppliers/finances/coin/exchangeConfig.jhtml"),
                "supplierUserId", PreferenceUtil.getInstance().getUserId());
        request(url, null, 1, ExchangeConifgVO.class, new SupplierRestCallback<ExchangeConifgVO>() {
            @Override
            public void onSuccess(ExchangeConifgVO o) {
                if (o.isSuccess()) {
                    layoutProgress.setVisibility(View.GONE);
                    // New packages are added to data before notifyDataSetChanged, so getCount and
                    // getView see them on the next layout.
                    data.addAll(o.getData().getConfigList());
                    adapter.notifyDataSetChanged();
                    // Preselects the fourth package. If fewer than four were returned, the guard
                    // in updateCurrent leaves nothing checked and tvContent unchanged.
                    updateCurrent(3);
                } else {
                    showToast(o.getMsg());
                }
            }
        });
    }

    private void commit() {
        // The checked position is read again when the dialog is confirmed rather than reused from
        // the click handler, and it is checked once more before the request is built.
        int pos = gridView.getCheckedItemPosition();
        if (pos == GridView.INVALID_POSITION) {
            showToast("请选择充值金额");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("supplierUserId", PreferenceUtil.getInstance().getUserId());
            // Both values come from the same selected package, so the amount deducted and the coin
            // count sent belong together.
            map.put("minusAmount", data.get(pos).getMinusAmount());
            map.put("actualCoinNum", data.get(pos).getActualCoinNum());
            request("https://www.supplier-api.example/api/suppliers/finances/coin/exchange.jhtml", map,
                    2, BaseVO.class, new RestCallback<BaseVO>() {
                        @Override
                        public void onStart() {
                            // Paired with stopProgress in onFinish.
                            showProgress("正在充值...");
                        }
                        @Override
                        public void onSuccess(BaseVO o) {
                            if (o.isSuccess()) {
                                showDialogMessage("提示", "充值成功！", new Runnable() {
                                    @Override
                                    public void run() {
                                        // The screen closes first, then a RefreshMoneyEvent is
                                        // posted to the bus from BusProvider for any subscriber.
                                        finish();
                                        BusProvider.getInstance().post(new RefreshMoneyEvent());
                                    }
                                });
                            } else {
                                showToast(o.getMsg());
                            }
                        }
                        @Override
                        public void onFailure(String errMsg) {
                            showToast(errMsg);
                        }
                        @Override
                        public void onFinish(Object... tags) {
                            stopProgress();
                        }
                    });
        }
    }

    /**
     * Reads the activity's data list directly, so it shows whatever loadData has added; item ids
     * are just positions.
     */
    class ExchangeGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return data.size();
        }
        @Override
        public Object getItem(int position) {
            return null;
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) LayoutInflater.from(BuyXiucheCoinActivity.this).
                    inflate(R.layout.item_exchange_coin_gird, null);
            // Each tile shows the price with a yen sign and no decimals; for example, 100.0
            // becomes "¥ 100".
            view.setText(String.format("\u00a5 %.0f", data.get(position).getMinusAmount()));
            return view;
        }
    }
}
