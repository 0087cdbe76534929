package net.velrotia.supplier.model.VO;

/**
 * 添加分类的父类目
 */

public class CategoryParentVO {
}
