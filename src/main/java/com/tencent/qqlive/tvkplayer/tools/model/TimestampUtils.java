/*
 * Normalizes a timestamp given as a string or a long by dividing values with more than 12 digits
 * by 1000.
 */
package com.tencent.qqlive.tvkplayer.tools.model;

public class TimestampUtils {
    public static long normalizeTimestamp(String timeString) {
        // Long.valueOf throws NumberFormatException for a null or non-numeric string.
        long timestamp = Long.valueOf(timeString);
        // For example, "1700000000000" has 13 digits and gives 1700000000. Zero and negatives are
        // returned unchanged.
        return timeString.length() > 12 && timestamp > 0 ? timestamp / 1000 : timestamp;
    }

    public static long normalizeTimestamp(long timeLong) {
        String timeString = String.valueOf(timeLong);
        return timeString.length() > 12 && timeLong > 0 ? timeLong / 1000 : timeLong;
    }
}
