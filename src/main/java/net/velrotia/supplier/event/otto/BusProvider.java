/*
 * Hands out the chat module's Otto bus, so events posted through either provider reach the same
 * subscribers.
 */
package net.velrotia.supplier.event.otto;

import com.squareup.otto.Bus;

/**
 * The application's event bus: the same one the chat module posts on.
 */
public final class BusProvider {

    private BusProvider() {
    }

    public static Bus getInstance() {
        return net.velrotia.chaim.otto.BusProvider.getInstance();
    }
}
