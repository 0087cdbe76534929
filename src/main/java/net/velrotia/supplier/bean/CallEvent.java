/*
 * Three factories build an event and fix its type: admin events carry no garage, and the hotline
 * event carries only a phone number. All fields are final, and toParams turns them into a flat map
 * for the call log.
 */
package net.velrotia.supplier.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * A phone call the user started from the app: whom it was to, for the call statistics.
 */
public class CallEvent {

    /**
     * The two values the type key can take; hotline and agent calls both use admin and differ only
     * in userId and name.
     */
    public static final String TYPE_ADMIN = "admin";
    public static final String TYPE_GARAGE = "garage";

    private final String type;
    private final long userId;
    private final String phone;
    private final String name;
    private final long garageId;
    private final String garageName;

    private CallEvent(String type, long userId, String phone, String name, long garageId, String garageName) {
        this.type = type;
        this.userId = userId;
        this.phone = phone;
        this.name = name;
        this.garageId = garageId;
        this.garageName = garageName;
    }

    /** A call to the service hotline. */
    public static CallEvent createAdmin400Event(String phone) {
        // A zero userId or garageId means none, and name and garageName stay null; for example,
        // the hotline number alone gives type admin, userId 0 and garageId 0.
        return new CallEvent(TYPE_ADMIN, 0, phone, null, 0, null);
    }

    /** A call to one of the supplier's purchase agents. */
    public static CallEvent createAdminEvent(long userId, String phone, String name) {
        return new CallEvent(TYPE_ADMIN, userId, phone, name, 0, null);
    }

    /** A call to a garage customer. */
    public static CallEvent createGarageEvent(long userId, String phone, String name, long garageId, String garageName) {
        return new CallEvent(TYPE_GARAGE, userId, phone, name, garageId, garageName);
    }

    /** The event as the call log takes it. */
    public Map<String, Object> toParams() {
        // Every key is always present: absent fields go in as 0 or null instead of being left out,
        // and the longs are boxed.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("userId", userId);
        params.put("phone", phone);
        params.put("name", name);
        params.put("garageId", garageId);
        params.put("garageName", garageName);
        return params;
    }
}
