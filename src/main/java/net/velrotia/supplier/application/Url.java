/*
 * Holds the supplier app's server endpoint addresses as string constants, grouped in the nested
 * Supplier class, with no state or behaviour of its own. Most addresses are one path appended to a
 * single API root, so moving that host means editing one value; a few page addresses on a second
 * host are written out in full. Some entries carry String.format placeholders, %d for an integral
 * value or %1$s and %2$s for positional arguments, and must be formatted with matching arguments
 * before use. Others end in a query key such as drawMoney= or amount=, and the caller appends the
 * value.
 */
package net.velrotia.supplier.application;

public class Url {

    /**
     * While this stays false, a branch guarded only by this flag never runs; no field in this file
     * reads it.
     */
    public static final boolean isDebug = false;
    /**
     * Root of most Supplier addresses; it ends in /api with no trailing slash, and every path
     * appended to it starts with '/'. Because this and the derived fields are constant
     * expressions, Java inlines their values into the classes that read them, so those classes
     * need recompiling after an edit here.
     */
    public static final String BASE_URL = "https://www.parts-supplier.example/api";
    /**
     * The same host as BASE_URL without the /api segment; it is only re-exported through Supplier,
     * and no address in this file is built from it.
     */
    public static final String BASE_URL_SHENZHEN = "https://www.parts-supplier.example";

    /**
     * 供应商业务Url
     */
    public static class Supplier {


        /**
         * Shadows the outer field inside Supplier, so every unqualified BASE_URL below resolves to
         * this copy; it equals Url.BASE_URL, so changing the outer value changes every derived
         * address.
         */
        public static final String BASE_URL = Url.BASE_URL;
        /**
         * Re-exported so callers can reach this root through Supplier as well as through Url.
         */
        public static final String BASE_URL_SHENZHEN = Url.BASE_URL_SHENZHEN;

        /**
         * Chat traffic uses exactly the API root, with no path of its own.
         */
        public static final String CHAT_IM_URL = BASE_URL;


        /**
         * A separate host over plain http, not derived from BASE_URL, so it has to be edited on
         * its own when hosts change; the two page addresses near the interest-free settings repeat
         * this host as literals rather than using this field.
         */
        public static final String BASE_URL_NO_TOKEN = "http://www.repair-mall.example";
        // 登陆
        public static final String LOGIN = BASE_URL + "/supplier/login.jhtml";

        // 获取主要信息
        public static final String MAIN_INFO = BASE_URL + "/supplier/anas/mainInfo.jhtml";

        //修秀币列表
        public static final String XIUCHEBI_DEATIL_LIST = BASE_URL + "/suppliers/finances/coin/list.jhtml";
        // 自定义右下角客服信息
        public static final String XIUXIUKEFU = BASE_URL + "/supplier/anas/customServiceInfo.jhtml";

        //上传图片
        public static final String UPLOAD_IMAGE = BASE_URL + "/common/upload/uploadImage.jhtml";

        /**
         * The product list used here sits under /suppliers/products, while the detail endpoint two
         * entries down sits under /products, so the two cannot share one prefix string.
         */
        public static final String WENDA_SUPPLIER_GOODS_LIST = BASE_URL + "/suppliers/products/list.jhtml";
        // 客户咨询中间banner轮播
        public static final String WENDA_BANNER = BASE_URL + "/middleSlider/hotInfo/wenda.jhtml";
        /**
         * Takes no placeholder; the product to show is not part of this address.
         */
        public static final String WENDA_SUPPLIER_GOODS_DETAIL = BASE_URL + "/products/simpleProductDetail.jhtml";
        //品牌列表
        public static final String BRAND_LIST = BASE_URL + "/suppliers/products/brandList.jhtml";

        //分类列表
        public static final String CATEGORY_LIST = BASE_URL + "/suppliers/products/supplierCategoryTree.jhtml";

        //编辑商品
        public static final String SAVE_EDIT = BASE_URL + "/suppliers/products/updateProduct.jhtml";
        //销售计量单位
        public static final String SALES_UNIT = BASE_URL + "/suppliers/products/unitList.jhtml";

        // 根据productId查询商品规格参数和技术类型
        public static final String SEARCH_BY_ID = BASE_URL + "/suppliers/products/findAttributeValues.jhtml";

        // 售后列表
        public static final String AFTER_SALES = BASE_URL + "/suppliers/products/listWarranty.jhtml";

        //意见反馈
        public static final String REPORT_BUG = BASE_URL + "/app/faq/submitQuestion.jhtml";

        //版本更新
        public static final String CHECK_UPDATE = BASE_URL + "/app/version/getLastedByPackName.jhtml";

        //咨询回复用户检索列表
        public static final String INQUIRE_LIST = BASE_URL + "/supplier/enquiry/page.jhtml";
        // 提交报价单
        public static final String COMMIT_QUOTED_ORDER = BASE_URL + "/supplier/quotation/create.jhtml";
        // 修改报价单
        public static final String MODIFY_QUOTE_ORDER = BASE_URL + "/supplier/quotation/edit.jhtml";
        // 删除报价单
        public static final String DELETE_BAOJIADAN = BASE_URL + "/supplier/quotation/%d/cancel.jhtml";
        // 选择报价单  -报价单列表
        public static final String BAOJIADAN_LIST = BASE_URL + "/supplier/quotation/page.jhtml";
        // 选择报价单  -报价配件列表
        public static final String QUOTED_PRODUCTS_SEARCH = BASE_URL + "/supplier/quotation/products.jhtml";
        // 选择报价单  -报价单详情
        public static final String BAOJIADAN_DETAIL = BASE_URL + "/supplier/quotation/%d.jhtml";
        // 选择报价单  -客户信息
        public static final String QUOTED_SEARCH_CUSTOMER = BASE_URL + "/supplier/customers/searchGarage.jhtml";

        //询货单客户信息
        public static final String INQUIRE_CUSTOMER_INFO = BASE_URL + "/supplier/enquiry/%d/sawCustomerInfo.jhtml";
        //* 咨询，询价，订单 搜索
        public static final String INQUIRE_ORDER_SEARCH = BASE_URL + "/supplier/enquiry/search.jhtml";

        // 提交报价单 -提交报价单的列表
        public static final String INQUIRE_QUOTED_COMMIT_LIST = BASE_URL + "/supplier/enquiry/%d/quotations.jhtml";

        //询货单详情
        public static final String INQUIRE_ORDER_DETAIL = BASE_URL + "/supplier/enquiry/%d.jhtml";


        //询货单详情根据品质id查品质信息
        public static final String INQUIRE_ORDER_DETAIL_QUALITIES = BASE_URL + "/enquiry/qualities.jhtml";

        // 询货单认领
        public static final String INQUIRE_CLAIM = BASE_URL + "/supplier/enquiry/%1$s/claim.jhtml";

        /***********
         * 询货单 统计数据
         ****************/
        //供应商Main页面
        public static final String XIUXIU_NEWS = BASE_URL + "/cms/articles/latest.jhtml?platform=supplier_app";
        /**
         * Already holds a query string, so extra parameters must be joined with '&'; the trailing
         * %d is the page, e.g. String.format(XIUXIU_NEWS_LIST, 2) ends in
         * "category=information&pageNo=2".
         */
        public static final String XIUXIU_NEWS_LIST = BASE_URL + "/cms/articles.jhtml?platform=supplier_app&category=information&pageNo=%d";

        /**********
         * 询货 begin
         **********/
        //询货产品列表
        public static final String XUNHUO_LIST = BASE_URL + "/suppliers/enquiry/item/list.jhtml";

        //询货产品详情
        public static final String XUNHUO_DEATIL = BASE_URL + "/suppliers/enquiry/item/info.jhtml";

        //询货产品报价
        public static final String XUNHUO_BAOJIA_SUBMIT = BASE_URL + "/suppliers/enquiry/saveBidInfo.jhtml";

        //询货运费选项
        public static final String XUNHUO_YUNFEI = BASE_URL + "/common/freightGrade/list.jhtml";

        // 新零售  品牌选择
        public static final String BAOJIA_PINPAI_LIST = BASE_URL + "/common/product/brand/listCombo.jhtml";
        // 新零售  报价我的商品  我的商品信息接口
        public static final String BAOJIA_MY_GOODS_INFO = BASE_URL + "/suppliers/products/productInfo.jhtml";
        // 提交  报价我的商品
        public static final String SHOP_GOODS_ON_QUOTE = BASE_URL + "/suppliers/products/saveThirdPartQuoteInfo.jhtml";

        //报价缺货标志
        public static final String BAOJIA_GOODS_FALG_QUEHUO = BASE_URL + "/suppliers/enquiry/submitFeedBack.jhtml";

        /**********
         * 询货 end
         **********/

        /***********
         * 询价单 begin
         **********/
        //客户认领搜索列表
        public static final String INQUIRE_LIST_V2 = BASE_URL + "/supplier/enquiry/pageFront.jhtml";

        // 提交询价单 V2
        public static final String COMMIT_QUOTED_ORDER_V2 = BASE_URL + "/supplier/enquiry/saveBidInfo.jhtml";
        /***********
         * 询价单 end
         **********/

        //搜索-我的商品列表
        public static final String GOODS_LIST = BASE_URL + "/suppliers/products/myList.jhtml";
        //在售商品列表
        public static final String ONSALE_GOODS_LIST = BASE_URL + "/suppliers/products/onsaleProductList.jhtml";
        //商品上架、下架
        public static final String GOODS_SET_SALE_STATUS = BASE_URL + "/suppliers/products/setOnSaleStatus.jhtml";
        //商品详情
        public static final String GOODS_LIST_DETAIL = BASE_URL + "/suppliers/products/detail.jhtml";
        //编辑报价
        public static final String EDIT_OFFER = BASE_URL + "/suppliers/products/saveQuoteInfo.jhtml";
        //保存编辑
        public static final String EDIT_GOODS = BASE_URL + "/suppliers/products/preEdit.jhtml";
        /**
         * 商城订单
         */
        // 商品订单列表接口
        public static final String SHOP_SALE_ORDER_LIST = BASE_URL + "/suppliers/orders/shopOrderList.jhtml";
        // 商品订单明细接口
        public static final String SHOP_SALE_ORDER_DETAIL = BASE_URL + "/suppliers/orders/shopOrderInfo.jhtml";
        // 商品订单明详情接口 修改价格
        public static final String SHOP_SALE_ORDER_MODIFY_PIRCE = BASE_URL + "/suppliers/orders/bargain.jhtml";

        //分类列表
        public static final String ADD_SHOP_GOODS_CATEGORY = BASE_URL + "/suppliers/product/category/tree.jhtml";
        //添加商品
        public static final String ADD_SHOP_GOODS = BASE_URL + "/suppliers/products/createShopProduct.jhtml";

        //添加商品
        public static final String QUICK_CREATE_GOODS = BASE_URL + "/suppliers/products/quickCreateShopProduct.jhtml";

        // 编辑询价
        public static final String EDIT_BIDDING = BASE_URL + "/suppliers/products/saveBidInfo.jhtml";
        // 询价查询
        public static final String QUERY_BIDDING = BASE_URL + "/suppliers/products/getBidInfo.jhtml";
        // 查询报价单
        public static final String QUERY_OFFER = BASE_URL + "/suppliers/products/getQuoteInfo.jhtml";


        /**
         * 订单列表
         */

        //订单列表
        public static final String ORDER_LIST = BASE_URL + "/suppliers/orders/list.jhtml";
        ;

        //订单详情
        public static final String ORDER_DETAIL = BASE_URL + "/suppliers/orders/orderlogs.jhtml";
        ;

        //订单确认
        public static final String ORDER_DETAIL_CONFIRM = BASE_URL + "/suppliers/orders/completeOrder.jhtml";

        // 供应商关键字联想
        public static final String GETKEYWORD = BASE_URL + "/products/associationWord.jhtml";

        /************
         * 配件传图接口 -语音输入
         *****************/
        // 实物采集
        public static final String INQUIRY_IMG_SHIWU = BASE_URL + "/epc/part/realImage.jhtml";
        // 装配图采集
        public static final String INQUIRY_IMG_ZHUANGPEI = BASE_URL + "/epc/part/assemblyImage.jhtml";
        /************
         * 配件传图接口 -语音输入
         *****************/

        /************
         * 提现流程
         *****************/
        // 创建提现申请
        public static final String WITH_DRAW_APPLY = BASE_URL + "/suppliers/finances/draw/apply.jhtml";
        // 提现列表
        public static final String WITH_DRAW_LIST = BASE_URL + "/suppliers/finances/draw/list.jhtml";
        // 提现详情
        public static final String WITH_DRAW_DETAIL = BASE_URL + "/suppliers/finances/draw/info.jhtml";
        /************
         * 提现流程
         *****************/


        public static final String BOUTIQUE_LIST = BASE_URL + "/suppliers/client/list.jhtml";
        /**
         * %d needs an integral argument such as an int or long: String.format(BOUTIQUE_INFO, 42)
         * gives BASE_URL + "/suppliers/client/42.jhtml", while a String argument makes
         * String.format throw IllegalFormatConversionException.
         */
        public static final String BOUTIQUE_INFO = BASE_URL + "/suppliers/client/%d.jhtml";
        /**
         * This and the other client endpoints beside it contain no placeholder and are used as
         * they stand.
         */
        public static final String BOUTIQUE_ADD = BASE_URL + "/suppliers/client/addExist.jhtml";
        /**
         * Shares the /suppliers/client prefix with the entries around it, so a change of that
         * server path touches each of them.
         */
        public static final String BOUTIQUE_SALE_ORDER = BASE_URL + "/suppliers/client/orderItemList.jhtml";
        /**
         * Adding and listing notes differ only in the last segment under
         * /suppliers/client/comment.
         */
        public static final String BOUTIQUE_ADD_NOTES = BASE_URL + "/suppliers/client/comment/add.jhtml";
        public static final String BOUTIQUE_GET_NOTES = BASE_URL + "/suppliers/client/comment/list.jhtml";

        // 免息设置
        public static final String INTEREST_FREE_COMMIT = BASE_URL + "/suppliers/client/setInterestFree.jhtml";
        // 免息选项列表
        public static final String INTEREST_FREE_LIST = BASE_URL + "/common/commission/interestFreeCombo.jhtml";

        /**
         * A full page address ending in .html rather than .jhtml, on the plain-http host; it needs
         * no formatting.
         */
        public static final String CAR_MODELS = "http://www.repair-mall.example/mobile/xmall/carModels.html";
        /**
         * Same host and /mobile/xmall path as CAR_MODELS, differing only in the page name.
         */
        public static final String PRODUCT_DETAIL = "http://www.repair-mall.example/mobile/xmall/productDetail.html";

        /**
         * The bulk-order aggregation entries share the /suppliers/bulkOrder/aggregation prefix;
         * the category list sits one level higher, directly under /suppliers/bulkOrder.
         */
        public static final String PICAI_BAOJIA = BASE_URL + "/suppliers/bulkOrder/aggregation/preQuote.jhtml";

        /**
         * Takes no placeholder; no page number is part of this address.
         */
        public static final String PICAI_ORDER_LIST = BASE_URL + "/suppliers/bulkOrder/aggregation/page.jhtml";
        /**
         * Differs from BOUTIQUE_ADD only in its final segment, add instead of addExist.
         */
        public static final String CREATE_GARAGE_CUSTOMER = BASE_URL + "/suppliers/client/add.jhtml";

        /**
         * The only bulk-order entry outside the aggregation sub-path.
         */
        public static final String PICAI_CATEGORY = BASE_URL + "/suppliers/bulkOrder/categories.jhtml";
        /**
         * No placeholder, unlike BOUTIQUE_INFO, which puts its id in the path.
         */
        public static final String PICAI_DETAIL = BASE_URL + "/suppliers/bulkOrder/aggregation/info.jhtml";
        /**
         * Last of the aggregation endpoints; like the others it is used verbatim.
         */
        public static final String PICAI_QUEHUO = BASE_URL + "/suppliers/bulkOrder/aggregation/applyOutStock.jhtml";

        /************ 提现改版 **************/
        // 提现手续费
        public static final String TIXIAN_SHOUXUFEI = BASE_URL + "/suppliers/finances/draw/apply/fee.jhtml?drawMoney=";
        // 提现提交接口
        public static final String TIXIAN_SUBMIT = BASE_URL + "/suppliers/finances/draw/apply.jhtml";
        // 商品货款内部结转提交接口
        public static final String PAYMENT_GOODS_TRANSFER_SUBMIT = BASE_URL + "/suppliers/finances/goodsAmount/transfer.jhtml?amount=";


        /************* 提现改版 **************/

		/******************车印用户密码更新(短信验证)begin*******************/

        // 忘记密码用户请求短信验证码
        public static final String FIND_PASSWORD_SMS = BASE_URL + "/supplier/user/requestCode.jhtml";
        // 忘记密码用户提交新密码
        public static final String FIND_PASSWORD_SUMBIT = BASE_URL + "/supplier/user/modifyPassword.jhtml";
        /******************车印用户密码更新(短信验证)end*******************/

        /******************选择图片上传头像begin*******************/
        public static final String UPLOAD_USER_ICON = BASE_URL + "/supplier/user/modifyIcon.jhtml";
        /******************选择图片上传头像end*******************/

        /******************修改仓库地址 begin *******************/
        public static final String SELECT_ADDRESS = BASE_URL + "/common/area/list.jhtml";
        /**
         * Although it sits inside the warehouse-address block, this is a product paging endpoint
         * under /suppliers/products.
         */
        public static final String SHOP_GOODS_LIST = BASE_URL + "/suppliers/products/findShopProductPage.jhtml";
        /******************修改仓库地址 begin *******************/

        /***********
         * 网点协议升级
         *****************/
        // 更新信息
        public static final String URL_BUSINESS_CHANGE = BASE_URL + "/common/velrotia/business/change.jhtml";

        /***********
         * 用户token更新
         *****************/
        public static final String USER_TOKEN_REFRESH = BASE_URL + "/members/auth/token/refresh.jhtml";
        //本地token有效期强制延长及刷新
    	public static final String USER_TOKEN_REFRESH_NEW = BASE_URL + "/token/refresh.jhtml";

		/*
         * HORN用户签名接口
		 */
        public static final String HORN_USER_SIGN = BASE_URL + "/im/horn/user/sign.jhtml";

		/*
         * 财务管理接口
		 */

        //财务信息接口
        public static final String FINANCE_INFO = BASE_URL + "/suppliers/finances/summary.jhtml";


        //未到帐记录接口(改版)
        public static final String WEIDAOZHANG_V_TWO = BASE_URL + "/suppliers/finances/unexpired/page.jhtml";

        //货款提现接口
        public static final String KETIXIAN_V_TWO = BASE_URL + "/suppliers/finances/goodsAccount/group/page.jhtml";
        //充值账户接口
        public static final String ACCOUNT_RECHAGE_V_TWO = BASE_URL + "/suppliers/finances/rechargeAccount/group/page.jhtml";

        //财务明细接口
        public static final String FINANCE_LIST = BASE_URL + "/suppliers/finances/list.jhtml";

        //财务明细详情
        public static final String FINANCE_DETAIL = BASE_URL + "/suppliers/finances/";

        //未到帐记录接口
        public static final String WEIDAOZHANG = BASE_URL + "/suppliers/finances/unexpirePage.jhtml";

        //结算记录提现结果接口
        public static final String DRAW_MONEY_RESULT = BASE_URL + "/suppliers/finances/drawMoney/page.jhtml";

        //结算记录兑换币结果接口
        public static final String EXCHANGE_COMMIT = BASE_URL + "/suppliers/finances/coin/exchange.jhtml";

        //兑换币配置
        public static final String EXCHANGE_CONFIG = BASE_URL + "/suppliers/finances/coin/exchangeConfig.jhtml";

        //提现列表接口
        public static final String CHECK_FINANCE_LIST = BASE_URL + "/suppliers/finances/checkFinancePage.jhtml";


        //优惠及活动管理接口
        public static final String PROMOTION_LIST = BASE_URL + "/supplier/promotion/list.jhtml";

        /**
         * Detail and update share the /supplier/promotion prefix with PROMOTION_LIST; the segment
         * is the singular supplier, unlike the /suppliers paths used for products, orders and
         * finances, so the two must not be merged into one prefix.
         */
        public static final String PROMOTION_LIST_DETAIL = BASE_URL + "/supplier/promotion/detail.jhtml";

        /**
         * No placeholder; which promotion to update is not part of this address.
         */
        public static final String PROMOTION_UPDATE = BASE_URL + "/supplier/promotion/update.jhtml";


		/*
         * 手机号拨打接口
		 */
        public static final String STATISTIC_EVENT_CALL = BASE_URL + "/phoneLog/addLog.jhtml";


        // 车型库查询
        public static final String TENCAR_NOTOKEN = BASE_URL + "/tenCar/common/noToken.jhtml";

        /**
         * These transport-order entries and the creation block below all use
         * /supplier/transportOrder, so a change to that server path touches each of them.
         */
        public static final String OTHER_TRANS_ORDER_DETAILS = BASE_URL + "/supplier/transportOrder/info.jhtml";
        /**
         * Shares its prefix with the detail and list entries beside it and needs no formatting.
         */
        public static final String OTHER_TRANS_ORDER_DELETE = BASE_URL + "/supplier/transportOrder/delete.jhtml";
        /**
         * Completes the transport-order set; used as it stands.
         */
        public static final String OTHER_TRANS_ORDER_LIST = BASE_URL + "/supplier/transportOrder/list.jhtml";



        /*******************************************推送消息使用**********************************************************/
        public static final String IM_USER_INFO = BASE_URL + "/horn/im/user/%1$s/%2$s.jhtml?fromUserType=Supplier";

		/*
         *获取用户在线状态
		 */
        public static final String URL_USERS_STATUS = BASE_URL + "/im/horn/app/user/status.jhtml";
        /**
         * %1$s takes the logistics firm id, and any argument works because %s uses its string
         * form, e.g. String.format(URL_ORDER_LOGIC_SHIFTS, 7) ends in "?logisticsFirmId=7".
         */
        public static final String URL_ORDER_LOGIC_SHIFTS = BASE_URL + "/common/logistics/vehicle/schedules.jhtml?logisticsFirmId=%1$s";
        /**
         * Used verbatim; unlike the entry above it carries no query string.
         */
        public static final String URL_EDIT_SEND_INFO = BASE_URL + "/suppliers/orders/shipping/logistics/images.jhtml";


        /**************创建其他单据begin**********************/
        public static final String CREATER_OTHER_TRANS_GARAGE_INFO = BASE_URL + "/supplier/transportOrder/listMembers.jhtml";//快递列表获取
        /**
         * Every address in this block is used verbatim; none of them carries a placeholder.
         */
        public static final String CREATER_OTHER_TRANS_WULIU = BASE_URL + "/supplier/transportOrder/listLogisticsLevel.jhtml";//物流列表
        public static final String CREATER_OTHER_TRANS_SELECT_GOODS = BASE_URL + "/supplier/transportOrder/listExpressProduct.jhtml";//查询快递商品
        public static final String CREATER_OTHER_TRANS_NEW_GARAGE = BASE_URL + "/supplier/transportOrder/addMember.jhtml";//新增网点
        public static final String CREATER_OTHER_TRANS_START_STATION = BASE_URL + "/supplier/transportOrder/listStartStation.jhtml";//启运站点
        public static final String CREATER_OTHER_TRANS_YUNFEI = BASE_URL + "/supplier/transportOrder/listPayType.jhtml";//付款类型
        public static final String CREATER_OTHER_TRANS_SUPPLIER_INFO = BASE_URL + "/supplier/transportOrder/getSupplierInfo.jhtml";//获取供应商启运站点信息
        public static final String CREATER_OTHER_TRANS_SAVE = BASE_URL + "/supplier/transportOrder/saveOrUpdate.jhtml";//新增和编辑其他托运单
        /**************创建其他单据end**********************/

        /****************物流变更获取班次********************/
        public static final String GET_LOGISTICS_LEVEL = BASE_URL + "/common/logistics//logisticsLevelList.jhtml";
        /****************物物流变更获取班次********************/

        /**************报价单新增begin**********************/
        public static final String GET_GARAGE_ADDRESS_LIST = BASE_URL + "/supplier/transportOrder/getReceiversCmp.jhtml";//报价单收货地址获取
        /**************报价单end**********************/


        /****************报价单新增详情********************/

        public static final String REPLACE_CUSTOMER_ORDER = BASE_URL + "/supplier/quotation/forGarege/order/%d.jhtml";//报价单吧客户订单改为%个人客户

        /****************订单********************/
        //订单接收列表
        public static final String ORDER_LIST_NORMAL = BASE_URL + "/suppliers/orders/findSupplierOrderList.jhtml";
        //订单拒绝列表
        public static final String ORDER_LIST_REJECT = BASE_URL + "/suppliers/orders/rejectOrderList.jhtml";
        //订单退货列表
        public static final String ORDER_LIST_RETURN = BASE_URL + "/suppliers/orders/returnOrderList.jhtml";
        //订单根据id列表
        public static final String ORDER_NORMAL_DETAIL = BASE_URL + "/suppliers/orders/supplierOrderDetail.jhtml?supplierOrderId=%1$s";
        //订单根据id列表
        public static final String ORDER_NORMAL_DETAIL_RETURN = BASE_URL + "/suppliers/orders/returnOrderDetailList.jhtml?id=%1$s";
        //订单根据id拒绝列表
        public static final String ORDER_NORMAL_DETAIL_REJECT = BASE_URL + "/suppliers/orders/rejectOrderDetailList.jhtml?id=%1$s";
        //物流列表订单获取
        public static final String ORDER_NORMAL_SEND_LOGIC = BASE_URL + "/suppliers/orders/delivery/logisticsList.jhtml";
        //发货接口
        public static final String ORDER_NORMAL_SEND_ORDER = BASE_URL + "/suppliers/orders/shipping/shipOrder/create.jhtml";
        //生成物流条形码
        public static final String ORDER_NORMAL_CREATE_LABEL = BASE_URL + "/suppliers/orders/shipping/genBarCodeInfo.jhtml";
        //重新生成物流条形码
        public static final String ORDER_NORMAL_SEND_ORDER_RE = BASE_URL + "/suppliers/orders/shipping/reGenBarCodeInfo.jhtml";
        //发货详情以及删除物流单
        public static final String ORDER_NORMAL_DETAIL_SEND = BASE_URL + "/suppliers/orders/shipping/shipOrderInfo.jhtml";
        //发货删除物流单
        public static final String ORDER_NORMAL_DETAIL_SEND_DELETE_LABEL = BASE_URL + "/suppliers/orders/shipping/shipOrder/cancel.jhtml";


    }
}
