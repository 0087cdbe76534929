/*
 * Fills the home screen with the supplier's figures for today and wires ten tiles to the screens
 * they open. The figures come from one GET of the main info, made on every onResume and again
 * whenever a RefreshMoneyEvent arrives on the bus while the view exists. A successful reply is
 * drawn by show and is also handed to the hosting MainActivity. The fragment registers on the bus
 * when its view is built and unregisters when the view is destroyed, so those two calls must stay
 * paired. The two today tiles open the order search for the current calendar day.
 */
package net.velrotia.supplier.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import java.util.Calendar;

import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.application.Umeng;
import net.velrotia.supplier.application.Url;
import net.velrotia.supplier.event.otto.BusProvider;
import net.velrotia.supplier.event.otto.RefreshMoneyEvent;
import net.velrotia.supplier.model.VO.MainVTwoVO;
import net.velrotia.supplier.ui.boutique.BoutiqueListActivity;
import net.velrotia.supplier.ui.finance.FinanceActivity;
import net.velrotia.supplier.ui.baojiadan.BaojiaListActivity;
import net.velrotia.supplier.ui.inquire.InquireListActivity;
import net.velrotia.supplier.ui.othertransorder.OtherTransOrderListActivity;
import net.velrotia.supplier.ui.order.OrderActivity;
import net.velrotia.supplier.ui.order.OrderNormalActivity;
import net.velrotia.supplier.ui.order.OrderNormalSearchListActivity;
import net.velrotia.supplier.ui.shop.ShopGoodsListActivity;
import net.velrotia.supplier.util.OrderUtil;

/**
 * The home tab: today's business from the main info, and the tiles that open each area.
 */
public class MainFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in onCreateView; setText reads every label from it.
     */
    private View root;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_main, container, false);
        // Each id here needs a matching case in onClick, or a tap on that tile does nothing.
        int[] tiles = {R.id.layout_main_order, R.id.layout_main_today_order, R.id.layout_main_today_out,
                R.id.layout_main_today_in, R.id.layout_main_other_trans_order, R.id.layout_main_product, R.id.layout_main_customer, R.id.layout_main_balance,
                R.id.layout_main_enquiry, R.id.layout_main_baojia};
        for (int tile : tiles) {
            root.findViewById(tile).setOnClickListener(this);
        }
        // Registered with the view and unregistered in onDestroyView, so events only reach the
        // fragment while root exists for setText.
        BusProvider.getInstance().register(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        BusProvider.getInstance().unregister(this);
        super.onDestroyView();
    }

    /** A coin purchase changed the balance: the main info is loaded again. */
    @Subscribe
    public void onRefreshMoney(RefreshMoneyEvent event) {
        loadMainInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, so figures changed on other screens show on
        // return.
        loadMainInfo();
    }

    private void loadMainInfo() {
        request(Url.Supplier.MAIN_INFO, null, 1, MainVTwoVO.class, new SupplierRestCallback<MainVTwoVO>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(Object... tags) {
            }

            @Override
            public void onSuccess(MainVTwoVO vo) {
                // A reply flagged unsuccessful shows its message and leaves the previous figures
                // in place.
                if (!vo.isSuccess()) {
                    showToast(vo.getMsg());
                    return;
                }
                show(vo);
                // Only a MainActivity host also receives the info; under any other activity the
                // info is only drawn here.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).onMainInfo(vo);
                }
            }
        });
    }

    private void show(MainVTwoVO vo) {
        setText(R.id.tv_main_supplier_name, vo.getSupplierName());
        setText(R.id.tv_main_today_order_num, String.valueOf(vo.getTodayOrderNum()));
        // Money keeps two decimals, so 1234.5 shows as 1234.50. The out and in figures below are
        // cut to whole numbers by the int cast, so 3.9 shows as 3.
        setText(R.id.tv_main_today_money, String.format("%.2f", vo.getTodayMoney()));
        setText(R.id.tv_main_today_out, String.valueOf((int) vo.getTodayOut()));
        setText(R.id.tv_main_today_in, String.valueOf((int) vo.getTodayIn()));
        setText(R.id.tv_main_today_enquiry_num, String.valueOf(vo.getTodayEnquiryNum()));
        setText(R.id.tv_main_product_num, String.valueOf(vo.getTotalPrdNum()));
        // The balance label keeps its old text when the reply has no finance info.
        if (vo.getFinanceInfo() != null) {
            setText(R.id.tv_main_balance, String.format("%.2f", vo.getFinanceInfo().getTotalAccountBalance()));
        }
    }

    private void setText(int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Today's supplier orders in a status, as the order search shows them. */
    private void openTodayOrders(String status) {
        // Sets the time to midnight at the start of today in the device's time zone. The range
        // ends one second before the next midnight: a begin of 0 gives an end of 86,399,000 ms.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long begin = day.getTimeInMillis();
        UI.startActivity(OrderNormalSearchListActivity.class, "status", status, "beginDate", begin,
                "endDate", begin + 24 * 3600 * 1000L - 1000);
    }

    @Override
    public void onClick(View v) {
        // Each tile starts its screen and records an analytics event; the quotation tile records
        // none.
        switch (v.getId()) {
            case R.id.layout_main_order:
                UI.startActivity(OrderNormalActivity.class);
                Umeng.onEvent(getActivity(), Umeng.main_order);
                break;
            case R.id.layout_main_today_order:
                UI.startActivity(OrderActivity.class, OrderUtil.DATE_PARAM_NAME, OrderUtil.DATE_PARAM_TODAY);
                Umeng.onEvent(getActivity(), Umeng.main_today_order);
                break;
            case R.id.layout_main_today_out:
                // The today-out tile lists today's orders in status deliveried, and the today-in
                // tile lists those in completed.
                openTodayOrders("deliveried");
                Umeng.onEvent(getActivity(), Umeng.main_today_out);
                break;
            case R.id.layout_main_today_in:
                openTodayOrders("completed");
                Umeng.onEvent(getActivity(), Umeng.main_today_in);
                break;
            case R.id.layout_main_other_trans_order:
                UI.startActivity(OtherTransOrderListActivity.class);
                Umeng.onEvent(getActivity(), Umeng.main_other_trans_order);
                break;
            case R.id.layout_main_product:
                Umeng.onEvent(getActivity(), Umeng.main_product);
                UI.startActivity(ShopGoodsListActivity.class);
                break;
            case R.id.layout_main_customer:
                Umeng.onEvent(getActivity(), Umeng.main_customer);
                UI.startActivity(BoutiqueListActivity.class);
                break;
            case R.id.layout_main_balance:
                Umeng.onEvent(getActivity(), Umeng.main_account_balance);
                UI.startActivity(FinanceActivity.class);
                break;
            case R.id.layout_main_enquiry:
                UI.startActivity(InquireListActivity.class);
                Umeng.onEvent(getActivity(), Umeng.main_enquiry);
                break;
            case R.id.layout_main_baojia:
                UI.startActivity(BaojiaListActivity.class);
                break;
            default:
                break;
        }
    }
}
