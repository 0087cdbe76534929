/*
 * Maps each message category to a display title and a drawable resource id, both fixed per
 * constant and read through getters. isBusinessType checks whether a raw string is the exact name
 * of one of the constants.
 */
package net.velrotia.supplier.easemob;

import net.velrotia.supplier.R;

public enum BusinessType {
    /**
     * Several constants share the same drawable, so the image id alone does not tell categories
     * apart.
     */
    system("系统消息", R.drawable.xitongxiaoxi_icon),
    product("产品消息", R.drawable.chanpinxiaoxi_icon),
    purchaseorder("订单消息", R.drawable.caigoudingdanxiaoxi_icon),
    /**
     * saleorder reuses the purchaseorder icon but has its own title.
     */
    saleorder("销售订单消息", R.drawable.caigoudingdanxiaoxi_icon),
    logistics("物流消息", R.drawable.wuliuxiaoxi_icon),
    aftersale("售后消息", R.drawable.shouhouxiaoxi_icon),
    promotion("促销消息", R.drawable.cuxiaoxiaoxi_icon),
    notice("公告消息", R.drawable.gonggaoxiaoxi_icon),
    finance("财务消息", R.drawable.caiwuxiaoxi_icon),
    wenda("问答消息", R.drawable.wendaxiaoxi_icon),
    supplieritemstockalarm("库存预警", R.drawable.xitongxiaoxi_icon),
    bulkorder("批采消息", R.drawable.picaixiaoxi_icon),
    news("修修公告", R.drawable.icon_message_news),
    enquiry("询货消息", R.drawable.xunhuoxiaoxi_icon),
    checkaccountorder("挂账对账单", R.drawable.xitongxiaoxi_icon),
    spenquiry("同行询货", R.drawable.xitongxiaoxi_icon),
    sppurchaseorder("同行采购订单消息", R.drawable.xitongxiaoxi_icon),
    spaftersale("同行售后消息", R.drawable.xitongxiaoxi_icon),
    /**
     * spQuotation is the only mixed-case name; because isBusinessType matches names exactly,
     * "spquotation" would not match it.
     */
    spQuotation("同行报价", R.drawable.xitongxiaoxi_icon),
    quotation("报价消息", R.drawable.icon_message_quotation),
    /**
     * The lone semicolon closes the constant list before the fields and constructor.
     */
    ;

    private String title;
    private int imageRes;

    BusinessType(String title, int imgRes) {
        this.title = title;
        this.imageRes = imgRes;
    }

    public String getTitle() {
        return title;
    }

    public int getImageRes() {
        return imageRes;
    }

    /**
     * Scans values() in declaration order and stops at the first equal name(); equals is
     * case-sensitive and false for null, so "logistics" gives true while "Logistics" or null gives
     * false.
     */
    public static boolean isBusinessType(String name) {
        boolean isBusinessType = false;
        for (BusinessType b : values()) {
            if (b.name().equals(name)) {
                isBusinessType = true;
                break;
            }
        }
        return isBusinessType;
    }
}
