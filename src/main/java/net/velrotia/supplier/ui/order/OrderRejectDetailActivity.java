/*
 * Shows the details of one rejected order. The screen loads its layout, binds views, reads the
 * order id from the launching intent and requests the reject-order record by that id. The network
 * callbacks bracket the request with a wait box. A successful reply fills the text views,
 * formatting dates, amounts and status, and wires the call and chat icons to the buyer's contact
 * data. The order id and price pattern must be read before the request is built, because the URL
 * and the amount formatting depend on them.
 */
package net.velrotia.supplier.ui.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.text.DecimalFormat;
import java.util.Date;

import net.velrotia.chaim.MyChatActivity;
import net.velrotia.http.RestRequest;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.model.VO.OrderRejectDetailVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.util.DateUtil;

/**
 * View fields are package-private so the generated binder in the same package can set them.
 */
public class OrderRejectDetailActivity extends BaseActivity {

	@Bind(R.id.layout_title)
	LinearLayout layoutTitle;
	@Bind(R.id.iv_order_status)
	ImageView ivOrderStatus;
	@Bind(R.id.tv_order_sn)
	TextView tvOrderSn;
	@Bind(R.id.tv_order_fapiao)
	TextView tvOrderFapiao;
	@Bind(R.id.ll_order_sn)
	LinearLayout llOrderSn;
	@Bind(R.id.tv_order_date)
	TextView tvOrderDate;
	@Bind(R.id.ll_order_date)
	LinearLayout llOrderDate;
	@Bind(R.id.tv_garage_name)
	TextView tvGarageName;
	@Bind(R.id.tv_garage_user_name)
	TextView tvGarageUserName;
	@Bind(R.id.iv_garage_call)
	ImageView ivGarageCall;
	@Bind(R.id.iv_garage_chat)
	ImageView ivGarageChat;
	/**
	 * Declared as RelativeLayout despite the ll prefix, and the binder casts to this type.
	 */
	@Bind(R.id.ll_garage_info)
	RelativeLayout llGarageInfo;
	@Bind(R.id.view_line)
	View viewLine;
	@Bind(R.id.tv_order_return_date)
	TextView tvOrderReturnDate;
	//退货原因
	@Bind(R.id.tv_order_return_reason)
	TextView tvOrderReturnReason;
	//审核人员
	@Bind(R.id.tv_order_return_audi_staff)
	TextView tvOrderReturnAudiStaff;
	//退货备注
	@Bind(R.id.tv_order_return_date_audi_remark_show)
	TextView tvOrderReturnDateAudiRemarkShow;
	/**
	 * Holds the audit remark text itself, while the field above is the label shown beside it.
	 */
	@Bind(R.id.tv_order_return_date_audi_remark)
	TextView tvOrderReturnDateAudiRemark;
	@Bind(R.id.tv_order_return_finish_staff)
	TextView tvOrderReturnFinishStaff;
	@Bind(R.id.tv_order_return_finish_date)
	TextView tvOrderReturnFinishDate;
	@Bind(R.id.tv_product_name)
	TextView tvProductName;
	@Bind(R.id.tv_product_status)
	TextView tvProductStatus;
	@Bind(R.id.tv_product_num)
	TextView tvProductNum;
	@Bind(R.id.tv_product_price)
	TextView tvProductPrice;
	@Bind(R.id.tv_product_is_yuding)
	TextView tvProductIsYuding;
	@Bind(R.id.tv_product_oem)
	TextView tvProductOem;

	@Bind(R.id.tv_product_quality)
	TextView tvProductQuality;
	@Bind(R.id.tv_product_warranty)
	TextView tvProductWarranty;
	@Bind(R.id.tv_order_pay_type)
	TextView tvOrderPayType;
	@Bind(R.id.tv_order_apply)
	TextView tvOrderApply;
	@Bind(R.id.tv_order_customer)
	TextView tvOrderCustomer;
	@Bind(R.id.tv_order_service)
	TextView tvOrderService;
	@Bind(R.id.activity_order_reject_detail)
	LinearLayout activityOrderRejectDetail;

	@Bind(R.id.tv_title)
	TextView tvTitle;

	/**
	 * Named in snake case, unlike the other fields, and referenced under this exact name by the
	 * binder.
	 */
	@Bind(R.id.tv_product_vehicle)
	TextView tv_product_vehicle;

	/**
	 * Always prints two decimals, so 12.5 becomes "12.50" and 3 becomes "3.00".
	 */
	private DecimalFormat twoformat = new DecimalFormat("0.00");
	/**
	 * A format pattern from resources, filled with one already-formatted amount wherever a price
	 * is shown.
	 */
	private String priceStr;

	/**
	 * Stays null if the intent has no "orderId" extra, and String.format would then put "null"
	 * into the URL.
	 */
	private String orderId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before binding, because the binder searches this content for
		// every id.
		setContentView(R.layout.activity_order_reject_detail);
		ButterKnife.bind(this);

		// initUI runs first because initData builds its URL from orderId.
		initUI();
		initData();

		setTitle("拒收单详情");
	}

	private void initUI()
	{
		priceStr = getResources().getString(R.string.price);
		orderId = getIntent().getStringExtra("orderId");
	}

	/**
	 * TAG comes from BaseActivity and is passed as the request flag together with this activity as
	 * context.
	 */
	private void initData()
	{
		String url = String.format("https://api.supplier.example/api/suppliers/orders/rejectOrderDetailList.jhtml?id=%1$s", orderId);
		final RestRequest rest = new RestRequest.Builder<OrderRejectDetailVO>().clazz(OrderRejectDetailVO.class).method(1)
				.url(url).flag(TAG).setContext(this).build();

		rest.request(new SupplierRestCallback<OrderRejectDetailVO>(){
			@Override
			public void onStart() {
				// Paired with removeWaitBox in onFinish, so the loading box is removed on both the
				// success and the failure path.
				UI.showWaitBox("加载中...");
			}

			@Override
			public void onSuccess(final OrderRejectDetailVO result) {
				// A delivered reply can still report failure; its message is then shown instead of
				// filling the views.
				if(result.isSuccess())
				{
					setData2Views(result);
				}
				else
				{
					OrderRejectDetailActivity.this.showToast("加载失败："+result.getMsg());
				}
			}

			@Override
			public void onFailure(final String err) {
				// Transport-level failure leaves the views as the layout defined them.
				OrderRejectDetailActivity.this.showToast("加载失败");
			}

			@Override
			public void onFinish(final Object... tags) {
				UI.removeWaitBox();
			}
		});


	}


	/**
	 * Runs only for a successful reply. Each date field treats 0 as "no date" and shows empty
	 * text; any other value is read as milliseconds since the epoch.
	 */
	private void setData2Views(final OrderRejectDetailVO result)
	{
		// 拒收单信息
		tvOrderSn.setText(result.getData().getSn());

		if(result.getData().getOrderCreateDate() !=0)
		{
			tvOrderDate.setText(DateUtil.ALL_SIMPLE_DATE_FORMAT.format(new Date(result.getData().getOrderCreateDate())));
		}
		else
			tvOrderDate.setText("");

		// 采购店信息
		tvGarageName.setText(result.getData().getMemberName());
		tvGarageUserName.setText(result.getData().getMemberUser());
		// The listener keeps the reply, so the mobile number is read when the icon is tapped.
		ivGarageCall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				String callTel =  result.getData().getMobile();
				callPhone(callTel);

			}
		});
		ivGarageChat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				MyChatActivity.navToChat(OrderRejectDetailActivity.this, result.getData().getHornImUserName());
			}
		});

		// 退货信息
		if(result.getData().getReturnCreate() !=0)
		{
			tvOrderReturnDate.setText(DateUtil.ALL_SIMPLE_DATE_FORMAT.format(new Date(result.getData().getReturnCreate())));
		}
		else
		{
			tvOrderReturnDate.setText("");
		}
		tvOrderReturnReason.setText(result.getData().getReason());
		tvOrderReturnAudiStaff.setText(result.getData().getAuditorName());
		tvOrderReturnDateAudiRemark.setText(result.getData().getAuditInfo());
		tvOrderReturnFinishStaff.setText(result.getData().getCompleteName());
		if(result.getData().getCompleteDate() !=0)
		{
			tvOrderReturnFinishDate.setText(DateUtil.ALL_SIMPLE_DATE_FORMAT.format(new Date(result.getData().getCompleteDate())));
		}
		else
		{
			tvOrderReturnFinishDate.setText("");
		}

		// 退货商品信息
		tvProductName.setText(result.getData().getProductName());
		// The status text is always cleared; status is shown only through the image set below.
		tvProductStatus.setText("");
		// For example, a price of 12.5 becomes "12.50" before it is placed into the price pattern.
		tvProductPrice.setText(String.format(priceStr, twoformat.format(result.getData().getPrice())));
		tvProductIsYuding.setText(result.getData().isIsReserve()?"预定":"现货");
		// Brand and quality are joined with a slash, e.g. "A/B"; a null part shows as "null"
		// through string concatenation.
		tvProductQuality.setText(result.getData().getBrand()+"/"+ result.getData().getQuality());
		tvProductWarranty.setText(result.getData().getWarrantyName());
		// A return quantity of 3 is shown as "x3".
		tvProductNum.setText("x"+ result.getData().getReturnQuantity());
		tvProductOem.setText(result.getData().getSpProductNo());

		// 退货金额
		tvOrderPayType.setText( result.getData().getPaymentMethod());
		tvOrderApply.setText(String.format(priceStr, twoformat.format( result.getData().getReturnAmount())));
		tvOrderCustomer.setText(String.format(priceStr, twoformat.format( result.getData().getResolveAmount())));


		// TextUtils.isEmpty covers both null and "", and either one gets the fallback label.
		if (!TextUtils.isEmpty(result.getData().getVehicleName())) {
			tv_product_vehicle.setText(result.getData().getVehicleName());
		} else {
			tv_product_vehicle.setText("暂无车型");
		}

		// Each known status picks one image; a status matching none of them leaves the image the
		// layout gave it.
		if (result.getData().getStatusX().equals("appealed"))
		{
			ivOrderStatus.setImageResource(R.drawable.dingdan_pic_yishensu);
		}
		else if (result.getData().getStatusX().equals("waitAudit"))
		{
			ivOrderStatus.setImageResource(R.drawable.tuihuodan_pic_daishenhe);
		}
		else if (result.getData().getStatusX().equals("audited"))
		{
			ivOrderStatus.setImageResource(R.drawable.dingdan_pic_yishenhe);
		}
		else if (result.getData().getStatusX().equals("cancelled"))
		{
			ivOrderStatus.setImageResource(R.drawable.dingdan_pic_yichexiao);
		}
		else if (result.getData().getStatusX().equals("completed"))
		{
			ivOrderStatus.setImageResource(R.drawable.icon_dingdan_pic_yiwancheng);
		}
		else if (result.getData().getStatusX().equals("garageConfirmed"))
		{
			ivOrderStatus.setImageResource(R.drawable.dingdan_pic_qixiuzhan_yiqueren);
		}
		else if (result.getData().getStatusX().equals("confirmed"))
		{
			ivOrderStatus.setImageResource(R.drawable.tuihuodan_pic_daishouhuo);
		}
	}


	void callPhone(String phone){
		// ACTION_DIAL opens the dialer with the number filled in but does not place the call.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

}
