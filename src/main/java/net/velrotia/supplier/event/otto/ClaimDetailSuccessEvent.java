package net.velrotia.supplier.event.otto;

/**
 * 领取成功Event
 */

public class ClaimDetailSuccessEvent {
}
