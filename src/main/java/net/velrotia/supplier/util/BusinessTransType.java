/*
 * Maps the sender names of some business notices to BusinessType names through a static table
 * filled once when the class loads.
 */
package net.velrotia.supplier.util;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.supplier.easemob.BusinessType;

/**
 * Senders of business notices known by another name than a BusinessType ("answer", "question",
 * "bulkOrder", as MessageUtil reads them), each to the BusinessType name it stands for; they are
 * no chat partners.
 */
public class BusinessTransType {

    /**
     * The values are enum names as strings and can be looked up in
     * BusinessTypeUtil.businessTypeMap.
     */
    public static final Map<String, String> businessTransMap = new HashMap<>();

    static {
        // "answer" and "question" both lead to the same wenda name, so either sender resolves to
        // the same type.
        businessTransMap.put("answer", BusinessType.wenda.name());
        businessTransMap.put("question", BusinessType.wenda.name());
        businessTransMap.put("bulkOrder", BusinessType.bulkorder.name());
    }
}
