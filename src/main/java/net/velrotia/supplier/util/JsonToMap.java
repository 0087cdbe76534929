/*
 * Parses JSON text into a JsonObject and converts it recursively into plain Java collections.
 * toMap walks an object's entries and value() maps each element, descending into nested objects
 * and arrays and leaving leaves as Gson elements.
 */
package net.velrotia.supplier.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns JSON text into nested maps: objects become Maps, arrays Lists, other values stay JSON
 * primitives (or JsonNull).
 */
public class JsonToMap {

    public static JsonObject parseJson(String json) {
        // Throws if the text's top level is not an object, e.g. a JSON array.
        return JsonParser.parseString(json).getAsJsonObject();
    }

    public static Map<String, Object> toMap(JsonObject json) {
        // A HashMap, so the key order of the JSON text is not kept.
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            map.put(entry.getKey(), value(entry.getValue()));
        }
        return map;
    }

    private static Object value(JsonElement element) {
        if (element.isJsonObject()) {
            return toMap(element.getAsJsonObject());
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : (JsonArray) element) {
                list.add(value(e));
            }
            return list;
        }
        // Primitives and JsonNull come back as Gson elements, so callers unwrap numbers and
        // strings themselves; e.g. [1,{"a":2}] becomes a List holding a JsonPrimitive and a Map.
        return element;
    }
}
