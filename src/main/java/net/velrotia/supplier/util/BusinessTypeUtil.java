/*
 * Builds a lookup from each BusinessType's name to the constant, filled once when the class loads.
 */
package net.velrotia.supplier.util;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.supplier.easemob.BusinessType;

/**
 * The business senders of system notices: each BusinessType by its name, the IM user that sends it.
 */
public class BusinessTypeUtil {

    public static final Map<String, BusinessType> businessTypeMap = new HashMap<>();

    static {
        for (BusinessType type : BusinessType.values()) {
            // The key is exactly type.name(). An unknown or differently cased name gets null from
            // the map, where valueOf would throw.
            businessTypeMap.put(type.name(), type);
        }
    }
}
