/*
 * A HashMap of loosely typed values whose getters convert on read: any value reads as its String
 * form, numbers and numeric text read as Long, and booleans can be parsed from text.
 */
package net.velrotia.supplier.util;

import java.util.HashMap;

/**
 * A map of named values with typed getters.
 */
public class MapBean extends HashMap<String, Object> {

    public MapBean() {
    }

    public MapBean(String key, Object value) {
        put(key, value);
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defValue) {
        Object value = get(key);
        // Any stored type is turned into text with String.valueOf, so 12 gives "12".
        return value == null ? defValue : String.valueOf(value);
    }

    public Long getLong(String key) {
        Object value = get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        // A non-number is parsed from its text, so "42" gives 42 and "abc" throws
        // NumberFormatException.
        return value == null ? null : Long.valueOf(String.valueOf(value));
    }

    public boolean getBoolean(String key) {
        Object value = get(key);
        // A missing key gives the text "null", which parses to false; only the text "true", in any
        // letter case, parses to true.
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
    }
}
