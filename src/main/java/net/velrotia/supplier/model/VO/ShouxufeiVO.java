package net.velrotia.supplier.model.VO;

/**
 * The fee the server charges for withdrawing a given amount.
 */
public class ShouxufeiVO extends AbstractVO<Double> {
}
