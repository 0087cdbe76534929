/*
 * Has no fields; posting an instance is the whole refresh signal.
 */
package net.velrotia.supplier.event.otto;

/**
 * 报价信息改变，刷新列表
 */
public class BaojiaRefreshListEvent {

    public BaojiaRefreshListEvent() {
    }
}
