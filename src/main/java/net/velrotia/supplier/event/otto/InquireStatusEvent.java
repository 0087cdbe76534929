/*
 * Reduces any incoming status string to one of the two constants.
 */
package net.velrotia.supplier.event.otto;

/**
 * 询货状态更新
 */
public class InquireStatusEvent {
    public String status;
    public static final String STATUS_BIDDING = "bidding";
    public static final String STATUS_CLOSED = "closed";

    /**
     * A non-null value other than "closed" becomes "bidding", so "open" gives "bidding"; null
     * leaves status null.
     */
    public InquireStatusEvent(String status) {
        if (status != null){
            this.status = status;
            if (!status.equals(STATUS_CLOSED)){
                this.status = STATUS_BIDDING;
            }
        }

    }
}
