/*
 * Appends name and value pairs to a URL as a query string, choosing the first separator from
 * whether the base already has a query.
 */
package net.velrotia.supplier.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Builds a GET url from a base and name, value pairs.
 */
public class RequestUtil {

    /**
     * Appends each pair as an encoded query parameter; a pair whose value is null is left out.
     */
    public static String buildUrl(String url, Object... params) {
        StringBuilder sb = new StringBuilder(url);
        // A base already holding '?' gets '&' first, so "a?x=1" with ("y", 2) gives "a?x=1&y=2".
        char sep = url.contains("?") ? '&' : '?';
        // Walks the pairs two at a time; an odd trailing name has no value and is dropped.
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (params[i + 1] == null) {
                continue;
            }
            // Only values are URL-encoded; names go in as given, and a space in a value becomes
            // '+'.
            sb.append(sep).append(params[i]).append('=').append(encode(String.valueOf(params[i + 1])));
            sep = '&';
        }
        return sb.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
