/*
 * Defines the parameter name "date" and three filter keys for it, and ORDER_PARAM maps each key to
 * its display label.
 */
package net.velrotia.supplier.util;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class OrderUtil {

    public static final String DATE_PARAM_NAME = "date";
    public static final String DATE_PARAM_ALL = "all";
    public static final String DATE_PARAM_TODAY = "today";
    public static final String DATE_PARAM_YESTERDAY = "yesterday";

    public static Map<String, String> ORDER_PARAM = null;


    static{
        // LinkedHashMap keeps insertion order, so iteration yields all, today, yesterday.
        ORDER_PARAM = new LinkedHashMap<>();
        ORDER_PARAM.put(DATE_PARAM_ALL, "全部");
        ORDER_PARAM.put(DATE_PARAM_TODAY, "今日");
        ORDER_PARAM.put(DATE_PARAM_YESTERDAY, "昨日");
    }
}
