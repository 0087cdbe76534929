/*
 * Public fields describing one picked goods item; the no-argument constructor leaves them at their
 * defaults, so the sender assigns each one.
 */
package net.velrotia.supplier.event.otto;

public class PickGoodsEvent {
    public int supplierItemId;
    public int productId;
    public String productSn;
    public String productName;
    public String image;
    public double price;
    public int supplyNum;

    public PickGoodsEvent() {
    }
}
