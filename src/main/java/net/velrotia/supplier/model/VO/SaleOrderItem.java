/*
 * Holds one sale order line as public fields: item id, price and quantity.
 */
package net.velrotia.supplier.model.VO;

public class SaleOrderItem {
    public long orderItemId;
    public double   spPrice;
    public int   quantity;
}
