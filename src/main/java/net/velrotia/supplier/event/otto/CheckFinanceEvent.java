/*
 * Mutable holder for three boxed Double amounts, each with a getter and setter. Fields stay null
 * until set, so a caller that unboxes them must check for null first.
 */
package net.velrotia.supplier.event.otto;

public class CheckFinanceEvent {

    Double cinSum;
    Double coutSum;
    Double drawMoneyAmount;

    public Double getCoutSum() {
        return coutSum;
    }

    public void setCoutSum(Double coutSum) {
        this.coutSum = coutSum;
    }

    public Double getDrawMoneyAmount() {
        return drawMoneyAmount;
    }

    public void setDrawMoneyAmount(Double drawMoneyAmount) {
        this.drawMoneyAmount = drawMoneyAmount;
    }

    public Double getCinSum() {
        return cinSum;
    }

    public void setCinSum(Double cinSum) {
        this.cinSum = cinSum;
    }
}
