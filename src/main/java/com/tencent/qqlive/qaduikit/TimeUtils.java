/*
 * Formats a duration in whole seconds as a clock string, "H:MM:SS" when it reaches an hour and
 * "MM:SS" otherwise. Both overloads end in one path that writes into a single static StringBuilder
 * through a static Formatter bound to it. That path clears the builder before each use.
 */
package com.tencent.qqlive.qaduikit;

import android.annotation.SuppressLint;

import androidx.annotation.VisibleForTesting;

import java.util.Formatter;
import java.util.Locale;

/**
 * 时间工具类
 */
@SuppressWarnings("PMD")
public final class TimeUtils {

    public static final String TAG = "TimeUtils";

    /**
     * 时间格式化：小时:分钟:秒
     */
    @VisibleForTesting
    public static final String TIME_FORMAT_WITH_HOUR = "%d:%02d:%02d";

    /**
     * 时间格式化：分钟:秒
     */
    @VisibleForTesting
    public static final String TIME_FORMAT_WITHOUT_HOUR = "%02d:%02d";

    /**
     * 时间字符串内建
     */
    public final static StringBuilder FORMAT_BUILDER = new StringBuilder();

    /**
     * 时间字符串格式化工具
     */
    @SuppressLint("ConstantLocale")
    public final static Formatter FORMATTER = new Formatter(FORMAT_BUILDER, Locale.getDefault());

    /**
     * Uses the two default patterns defined above.
     */
    public static String doFormatDuration(long time) {
        return doFormatDuration(time, TIME_FORMAT_WITH_HOUR, TIME_FORMAT_WITHOUT_HOUR);
    }

    /**
     * 格式化时间秒为字符串
     *
     * @param time 时间秒
     * @return 格式化时间
     */
    public static String doFormatDuration(long time, String timeWithHour, String timeWithOutHour) {
        String formatStr = "";
        // Example: 3725 gives seconds 5, minutes 2 and hours 1, so the result is "1:02:05"; 125
        // gives "02:05".
        long seconds = time % 60;
        long minutes = (time / 60) % 60;
        long hours = time / 3600;
        // Java remainder keeps the sign, so a negative time such as -5 yields -5 seconds; clamping
        // turns it into "00:00".
        if (seconds < 0) {
            seconds = 0;
        }
        if (minutes < 0) {
            minutes = 0;
        }
        if (hours < 0) {
            hours = 0;
        }
        // Clears the shared builder so text from an earlier call does not prefix this one.
        FORMAT_BUILDER.setLength(0);
        try {
            // Hours are left uncapped by 24, so 90000 becomes "25:00:00".
            if (hours > 0) {
                formatStr = FORMATTER.format(timeWithHour, hours, minutes, seconds).toString();
            } else {
                formatStr = FORMATTER.format(timeWithOutHour, minutes, seconds).toString();
            }
        } catch (final Exception ex) {
            /**屏蔽时间格式化报的错误*/
            SLog.e(TAG + ex.getMessage());
        }

        // Stays the empty string if formatting threw, for example on a pattern that does not match
        // the arguments.
        return formatStr;
    }
}
