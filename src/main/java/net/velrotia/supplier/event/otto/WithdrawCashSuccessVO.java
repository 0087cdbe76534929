/*
 * Has no fields or methods; only its type is meaningful to receivers.
 */
package net.velrotia.supplier.event.otto;

public class WithdrawCashSuccessVO {
}
