/*
 * Holds only three string constants naming operation types, with no instance fields or constructor
 * logic.
 */
package net.velrotia.supplier.event.otto;

/**
 * 修改 报价一栏的商品选项
 */
public class ReGoodEditEvent {

    public static final String operate_type_qoute = "报价";
    public static final String operate_type_edit = "编辑";
    public static final String operate_type_onoff_sale = "上下架";

}
