/*
 * Formats times for display with four fixed patterns. Each public method passes its pattern to
 * format, which takes a Date as it is, or reads milliseconds from any other value's text, and
 * returns "" for missing values.
 */
package net.velrotia.supplier.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date formats of the screens; the toX methods take milliseconds as a number or as text.
 */
public class DateUtil {

    /**
     * SimpleDateFormat keeps internal state, so these shared instances need calls from one thread
     * at a time.
     */
    public static final DateFormat ALL_SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final DateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    private static final DateFormat NO_SECOND_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private static final DateFormat CHARACTER_FORMAT = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

    public static String toDateStr(Object time) {
        return format(ALL_SIMPLE_DATE_FORMAT, time);
    }

    public static String toDateStrSimple(Object time) {
        return format(SIMPLE_DATE_FORMAT, time);
    }

    public static String toDateStrNoSecond(Object time) {
        return format(NO_SECOND_FORMAT, time);
    }

    public static String toDataStrCharactor(Object time) {
        return format(CHARACTER_FORMAT, time);
    }

    private static String format(DateFormat format, Object time) {
        // A Date is formatted directly, without going through text.
        if (time instanceof Date) {
            return format.format((Date) time);
        }
        // Quotes are removed so that a JSON-quoted number such as "\"1500000000000\"" still
        // parses.
        String text = time == null ? "" : String.valueOf(time).replace("\"", "");
        // null, empty text and the text "null" all give an empty string, not an exception.
        if (text.isEmpty() || "null".equals(text)) {
            return "";
        }
        // Going through Double also accepts forms like "1.5E12" or "1500000000000.0". The cast
        // drops any fraction, and non-numeric text throws NumberFormatException.
        return format.format(new Date((long) Double.parseDouble(text)));
    }
}
