/*
 * Holds one Otto Bus, created at class load and returned from every call, so posters and
 * subscribers meet on the same bus.
 */
package net.velrotia.chaim.otto;

import com.squareup.otto.Bus;

/**
 * The one event bus of the application; net.velrotia.supplier.event.otto.BusProvider hands out
 * this same bus.
 */
public final class BusProvider {
    private static final Bus BUS = new Bus();

    private BusProvider() {
    }

    public static Bus getInstance() {
        return BUS;
    }
}
