/*
 * Carries an int index and a type string, stored as given without checks.
 */
package net.velrotia.supplier.event.otto;

public class InquiryClaimEvent {
    public int index;
    public String type;

    public InquiryClaimEvent(int index ,String type) {
        this.index = index;
        this.type = type;
    }


}
