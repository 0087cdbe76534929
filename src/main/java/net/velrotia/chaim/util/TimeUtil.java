/*
 * Formats message timestamps relative to the device's current day in its default time zone.
 */
package net.velrotia.chaim.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times of messages as lists show them.
 */
public class TimeUtil {

    /**
     * A message time (seconds since 1970): the hour today, "昨天" and the hour yesterday, else the
     * date.
     */
    public static String getTimeStr(long timeStamp) {
        // The timestamp is in seconds and Date takes milliseconds, hence the factor of 1000.
        Date date = new Date(timeStamp * 1000);
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        // The difference is only used together with equal years, so it is taken within one
        // calendar year: a message at 14:05 the day before gives days 1 and "昨天 14:05".
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR) && days == 0) {
            return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        } else if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR) && days == 1) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
