/*
 * Carries three counts set once by the constructor; the public fields are not final, so receivers
 * can still change them.
 */
package net.velrotia.supplier.event.otto;

public class InquiryNumEvent {
    public int notSeeCount;//未查看
    public int notQuoteCount;//待报价
    public int quotedCount;//已报价

    public InquiryNumEvent(int notSeeCount, int notQuoteCount, int quotedCount) {
        this.notSeeCount = notSeeCount;
        this.notQuoteCount = notQuoteCount;
        this.quotedCount = quotedCount;
    }
}
