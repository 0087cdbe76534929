/*
 * Shows one shop sale order and lets the supplier change item prices and quantities, then send
 * them back. onCreate binds the views and reads the order id, loadData fetches the order, and
 * setData2View fills the header and rebuilds one row per item. Each row is owned by a ViewHolder
 * kept in viewHolders. The modify button puts every holder into edit mode, edits write into each
 * holder's updatedItem, and updateAmountCount recomputes the totals from those copies. Submitting
 * serialises all updatedItem values to JSON; on success the dialog callback reloads the order,
 * which rebuilds the rows and leaves edit mode.
 */
package net.velrotia.supplier.ui.saleorder;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.http.vo.BaseVO;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierApplication;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.model.VO.SaleOrderItem;
import net.velrotia.supplier.model.VO.ShopSaleOrderDetailVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.ui.common.GarageCardHandler;
import net.velrotia.supplier.ui.common.MoreMenuHandler;
import net.velrotia.supplier.util.PreferenceUtil;
import net.velrotia.supplier.util.RequestUtil;

public class SaleOrderDetailActivity extends BaseActivity {
	@Bind(R.id.right_btn)
	TextView rightBtn;

	@Bind(R.id.tv_order_number)
	TextView tvOrderNumber;

	@Bind(R.id.tv_order_status)
	TextView tvOrderStatus;

	@Bind(R.id.tv_deal_type)
	TextView tvDealType;

	@Bind(R.id.garage_info_layout)
	LinearLayout garageInfoLayout;
	@Bind(R.id.inquireContainer)
	LinearLayout ordersContainer;
	@Bind(R.id.tv_order_created_time)
	TextView tvOrderCreatedTime;
	@Bind(R.id.tv_order_completed_tiem)
	TextView tvOrderCompletedTiem;

	@Bind(R.id.tv_total_amount)
	TextView tvTotalAmount;
	@Bind(R.id.tv_total_items_count)
	TextView tvTotalItemsCount;

	@Bind(R.id.btn_submit)
	TextView btnSubmit;
	@Bind(R.id.btn_modify_price)
	TextView btnModifyPrice;
	@Bind(R.id.tv_wuliu_shixiao)
	TextView tvWuliuShixiao;

	GarageCardHandler garageCardHandler;
	/**
	 * Set once in onCreate and sent with both the load request and the bargain request.
	 */
	long orderId;
	/**
	 * Item data of the last loaded order, replaced wholesale on each load; the holder of row i
	 * wraps orderItems.get(i).
	 */
	List<ShopSaleOrderDetailVO.DataBean.OrderItemListBean> orderItems = new ArrayList<>();
	/**
	 * Holders in the same order as the rows in ordersContainer; updateAmountCount and commitModify
	 * read only these, never orderItems.
	 */
	List<ViewHolder> viewHolders = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sale_order_detail);
		// Binding has to come before MoreMenuHandler.init and initView, which both use the bound
		// views.
		ButterKnife.bind(this);

		setTitle("商铺订单详情");
		MoreMenuHandler.init(this, rightBtn);

		orderId = getIntent().getLongExtra("orderId", 0);
		if (orderId == 0) {
			showToast("订单id获取失败");
		}

		// initView creates garageCardHandler, which setData2View needs once the load result
		// arrives.
		initView();
		loadData();
	}

	private void initView() {
		garageCardHandler = new GarageCardHandler(this, garageInfoLayout);
		// Entering edit mode writes the loaded price and quantity into each row's edit boxes, and
		// through the text watchers this also resets updatedItem and the totals.
		btnModifyPrice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 设置成编辑状态
				for (int i = 0; i < viewHolders.size(); i++) {
					ViewHolder holder = viewHolders.get(i);
					holder.setEditMode(true);
				}
				// Only one of the two buttons shows at a time, and submit appears only after
				// editing starts.
				btnModifyPrice.setVisibility(View.GONE);
				btnSubmit.setVisibility(View.VISIBLE);
			}
		});
		btnSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				commitModify();
			}
		});
	}

	private void loadData() {
		String url = "https://api.parts-supplier.example/api/suppliers/orders/shopOrderInfo.jhtml";
		url = RequestUtil.buildUrl(url, "supplierUserId",
				PreferenceUtil.getInstance().getUserId(), "orderId", orderId);
		request(url, null, 1, ShopSaleOrderDetailVO.class,
				new SupplierRestCallback<ShopSaleOrderDetailVO>() {
					@Override
					public void onSuccess(ShopSaleOrderDetailVO result) {
						// A reply that reports failure only shows its message and leaves the
						// screen as it was.
						if (result.isSuccess()) {
							setData2View(result.getData());
						} else {
							showToast(result.getMsg());
						}
					}
				});
	}

	private void setData2View(ShopSaleOrderDetailVO.DataBean order) {
		// A valet order gets a bracketed tag appended after the order number; otherwise nothing is
		// appended.
		tvOrderNumber.setText(order.getOrderSn()
				+ (order.isValetOrder() ? "[代客下单]" : ""));
		tvOrderStatus.setText(order.getOrderStatus());
		// Here the tag is appended when isCollectMoney is false.
		tvDealType.setText(order.getPaymentMethodName()
				+ (order.isCollectMoney() ? "" : "[非代收货款]"));
		tvWuliuShixiao.setText(order.getLogisticsLevelName());

		garageCardHandler.setData(order.getGarageId(), order.getGarageName(),
				0, order.getConsignee(), order.getMobileNo(),
				order.getHornImBizUsername(), true);
		// %tF and %tR both read argument index 1, so one value gives the date in ISO
		// year-month-day form followed by the 24-hour hour and minute.
		tvOrderCreatedTime.setText(String.format("%1$tF %1$tR",
				order.getOrderDate()));
		// %,.2f rounds to two decimals and groups digits by locale, so 1234.5 shows as ¥1,234.50
		// in an English locale.
		tvTotalAmount.setText(String.format("¥%,.2f", order.getTotalAmount()));
		// The server's totals are shown first, and updateAmountCount later replaces them with
		// values computed from the rows.
		tvTotalItemsCount.setText(String.format("共%d项%d个配件",
				order.getOrderItemNum(), order.getTotalQuantity()));

		// orderItems is refilled before createOrderItemsLayout, because getItemView reads it by
		// position.
		orderItems.clear();
		orderItems.addAll(order.getOrderItemList());
		createOrderItemsLayout();
		// Editing is offered only when the order allows bargaining, and any earlier edit mode ends
		// here because the rows are rebuilt and submit is hidden.
		btnModifyPrice.setVisibility(order.isBarginable() ? View.VISIBLE
				: View.GONE);
		btnSubmit.setVisibility(View.GONE);
	}

	private void createOrderItemsLayout() {
		// Old rows and old holders are dropped together, so viewHolders stays aligned by index
		// with the container's children.
		ordersContainer.removeAllViews();
		viewHolders.clear();
		for (int i = 0; i < orderItems.size(); i++) {
			ordersContainer.addView(getItemView(i));
		}
	}

	private View getItemView(int position) {
		// The row is inflated with a null parent, so its root layout params are not applied at
		// inflation; building the holder also registers it in viewHolders.
		View view = LayoutInflater.from(this).inflate(
				R.layout.item_sale_order_detail_item, null);
		ViewHolder holder = new ViewHolder(view, orderItems.get(position));
		viewHolders.add(holder);
		return view;
	}

	/**
	 * Recomputes the totals from each holder's updatedItem rather than from the server data: it
	 * sums price times quantity, and separately sums the quantities. For rows priced 12.5 x2 and
	 * 3.0 x4 this gives 25 + 12 = 37, shown as ¥37.00, with a count of 6. The first number in the
	 * count text is the number of rows.
	 */
	private void updateAmountCount() {
		double totalPrice = 0;
		int totalCount = 0;
		for (int i = 0; i < viewHolders.size(); i++) {
			SaleOrderItem orderItem = viewHolders.get(i).updatedItem;
			totalPrice += orderItem.spPrice * orderItem.quantity;
			totalCount += orderItem.quantity;
		}
		tvTotalAmount.setText(String.format("¥%,.2f", totalPrice));
		tvTotalItemsCount.setText(String.format("共%d项%d个配件",
				viewHolders.size(), totalCount));
	}

	/**
	 * Sends every row's updatedItem, edited or not, as a JSON array under the json key, together
	 * with the supplier, user and order ids, using request code 2.
	 */
	private void commitModify() {
		Map<String, Object> params = new HashMap<>();
		params.put("supplierId", SupplierApplication.getInstance()
				.getSupplierID());
		params.put("supplierUserId", PreferenceUtil.getInstance().getUserId());
		params.put("orderId", orderId);
		List<SaleOrderItem> orderItems = new ArrayList<>();
		for (int i = 0; i < viewHolders.size(); i++) {
			orderItems.add(viewHolders.get(i).updatedItem);
		}
		Gson gson = new Gson();
		params.put("json", gson.toJson(orderItems));

		request("https://api.parts-supplier.example/api/suppliers/orders/bargain.jhtml",
				params, 2, BaseVO.class,
				new SupplierRestCallback<BaseVO>() {
					@Override
					public void onSuccess(BaseVO result) {
						// On success a dialog shows the server's message, and its callback reloads
						// the order so the rows are rebuilt from fresh data.
						if (result.isSuccess()) {
							showDialogMessage("提示", result.getMsg(),
									new Runnable() {
										@Override
										public void run() {
											loadData();
										}
									});
						} else {
							showToast(result.getMsg());
						}
					}
				});
	}

	/**
	 * Owns one item row. It keeps the loaded itemData for display and for resets, and updatedItem
	 * as the editable copy that the totals and the submission read.
	 */
	class ViewHolder {
		@Bind(R.id.tv_name)
		TextView tvName;
		@Bind(R.id.tv_price)
		TextView tvPrice;
		@Bind(R.id.edit_price)
		EditText editPrice;
		@Bind(R.id.layout_edit)
		LinearLayout layoutEdit;
		@Bind(R.id.tv_product_sn)
		TextView tvProductSn;
		@Bind(R.id.tv_number)
		TextView tvNumber;
		@Bind(R.id.layout_edit_count)
		ViewGroup layoutEditCount;
		@Bind(R.id.btn_count_sub)
		TextView btnCountSub;
		@Bind(R.id.btn_count_add)
		TextView btnCountAdd;
		@Bind(R.id.et_number)
		EditText etNumber;

		ShopSaleOrderDetailVO.DataBean.OrderItemListBean itemData;
		/**
		 * Filled from itemData's id, quantity and price in initialize, then changed by every
		 * button press and every parsed edit.
		 */
		SaleOrderItem updatedItem = new SaleOrderItem();

		ViewHolder(View view,
				ShopSaleOrderDetailVO.DataBean.OrderItemListBean itemData) {
			ButterKnife.bind(this, view);
			this.itemData = itemData;
			initialize();
		}

		void initialize() {
			updatedItem.orderItemId = itemData.getOrderItemId();
			updatedItem.quantity = itemData.getQuantity();
			updatedItem.spPrice = itemData.getPrice();

			setEditMode(false);// 默认不可编辑

			tvName.setText(itemData.getOrderItemName());
			tvProductSn.setText(itemData.getPrdSn());
			tvPrice.setText(String.format("¥%,.2f", itemData.getPrice()));
			// %s prints the quantity through its string form, for example x3.
			tvNumber.setText(String.format("x%s", itemData.getQuantity()));
			btnCountAdd.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Setting the edit box text also fires the etNumber watcher, which parses the
					// same value back and recomputes the totals again.
					updatedItem.quantity++;
					etNumber.setText(String.valueOf(updatedItem.quantity));
					btnCountSub.setEnabled(updatedItem.quantity > 1);
					updateAmountCount();
				}
			});
			btnCountSub.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The guard keeps the quantity from going below 0.
					if (updatedItem.quantity > 0) {
						updatedItem.quantity--;
						etNumber.setText(String.valueOf(updatedItem.quantity));
						btnCountSub.setEnabled(updatedItem.quantity > 1);
						updateAmountCount();
					}
				}
			});
			etNumber.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					// Empty text is skipped, so clearing the box keeps the last quantity. Text
					// that fails to parse, such as a value beyond int range, is also ignored.
					if (s.length() > 0) {
						try {
							updatedItem.quantity = Integer
									.valueOf(s.toString());
							btnCountSub.setEnabled(updatedItem.quantity > 1);
							updateAmountCount();
						} catch (NumberFormatException e) {
						}
					}
				}
			});
			editPrice.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					// Same rules as the quantity box: empty or unparsable text leaves spPrice at
					// its previous value, and text such as 12. parses as 12.0.
					if (s.length() > 0) {
						try {
							updatedItem.spPrice = Double.valueOf(s.toString());
							updateAmountCount();
						} catch (NumberFormatException e) {
						}
					}
				}
			});
		}

		/**
		 * Switching on copies the loaded price and quantity into the edit boxes, not the values in
		 * updatedItem, so the watchers overwrite any earlier edits. Switching off only swaps
		 * visibility and leaves updatedItem as it is.
		 */
		void setEditMode(boolean editMode) {
			if (editMode) {
				layoutEdit.setVisibility(View.VISIBLE);
				tvPrice.setVisibility(View.GONE);
				layoutEditCount.setVisibility(View.VISIBLE);
				tvNumber.setVisibility(View.GONE);
				editPrice.setText(String.valueOf(itemData.getPrice()));
				etNumber.setText(String.valueOf(itemData.getQuantity()));
			} else {
				layoutEdit.setVisibility(View.GONE);
				tvPrice.setVisibility(View.VISIBLE);
				layoutEditCount.setVisibility(View.GONE);
				tvNumber.setVisibility(View.VISIBLE);
			}
		}
	}
}
