/*
 * Static fields that any screen can read and change: the session id and cookie store used for
 * requests, the garage masking flag, and fixed keys handed to SDKs at start.
 */
package net.velrotia.supplier.constanst;

import org.apache.http.client.CookieStore;

/**
 * Session state shared by the screens, and the keys of the SDKs the application registers with.
 */
public class Const {

    /** Preference key under which the session id is kept. */
    public static final String session_cookie_name = "_session_cookie_name";
    /**
     * Holds the id stored under session_cookie_name once it is loaded, and is null until then.
     */
    public static String session_id;
    public static CookieStore cookieStore;

    /** Set from the main info: garage names are masked in the chat list while it holds. */
    public static boolean isBlockGarage;

    public static final String BUGGLY_APP_ID = "supplier";
    public static final String MIPUSH_APPID = "supplier";
    public static final String MIPUSH_APPKEY = "supplier";
    public static final String MEIZUPUSH_APPID = "supplier";
    public static final String MEIZUPUSH_APPKEY = "supplier";
}
