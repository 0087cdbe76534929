/*
 * Marker event; the empty constructor sets nothing, and there is no state.
 */
package net.velrotia.supplier.event.otto;

public class OrderDetailConfrimEvent {
    public OrderDetailConfrimEvent() {

    }
}
