/*
 * Builds the finance list's filter periods as an insertion-ordered map: a copy of
 * OrderUtil.ORDER_PARAM's entries, then the week and month periods after them.
 */
package net.velrotia.supplier.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The periods the finance flow list can be filtered by: the code sent as "date", and its label,
 * in menu order.
 */
public abstract class FinanceListUtil {

    /**
     * LinkedHashMap keeps put order, which is the menu order; a key already in ORDER_PARAM would
     * keep its place but get the new label.
     */
    public static final Map<String, String> FINANCE_LIST_PARAM_DATA = new LinkedHashMap<>(OrderUtil.ORDER_PARAM);

    static {
        FINANCE_LIST_PARAM_DATA.put("week", "近7天");
        FINANCE_LIST_PARAM_DATA.put("month", "近30天");
    }
}
