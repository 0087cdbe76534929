/*
 * Carries one edit to a promotion: which field, its new value and the promotion's id.
 */
package net.velrotia.supplier.ui.promotion;

public class PromotionModifyEvent {

    public PromotionModifyEvent(String which, Object value, int promotionId) {
        this.which = which;
        this.value = value;
        this.promotionId = promotionId;
    }

    String which;
    Object value;
    int promotionId;
}
