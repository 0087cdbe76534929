/*
 * Splits a millisecond span into whole hours and the remaining minutes, both truncated toward
 * zero.
 */
package net.velrotia.supplier.util;

/**
 * A length of time given in milliseconds, read as whole hours and the minutes left over.
 */
public class TimeSpan {

    private final long millis;

    public TimeSpan(long millis) {
        this.millis = millis;
    }

    public long getHourPart() {
        return millis / 3600000;
    }

    public long getMinutePart() {
        // E.g. 5,400,000 ms is 90 minutes: hour part 1, minute part 90 % 60 = 30.
        return millis / 60000 % 60;
    }
}
