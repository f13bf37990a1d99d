/*
 * Turns timestamps, durations, counts and file sizes into short display strings, mostly with
 * Chinese unit words, and offers a few checks on numeric text and calendar days. Every method and
 * both constructors first ask PatchRedirectCenter for a redirector keyed by two numbers. When one
 * is returned, the call's arguments go to it and its result replaces the local body. Timestamp
 * helpers take either epoch milliseconds or epoch seconds, and most return null for non-positive
 * input. No state is kept between calls: formatters and calendars are built per call in the
 * default locale and time zone, and formatFutureTime chains isSameDay, isSameYear and three
 * absolute-date formatters.
 */
package app.ui.util;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.R;
import com.tencent.videolite.android.component.log.LogTools;
import app.common.AppInitializer;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public class FormatUtils {
    /**
     * Log tag passed to LogTools when formatVideoTime fails.
     */
    public static final String TAG = "StringFormatUtils";
    /**
     * Patterns used by formatVideoTime: hours are unpadded, while minutes and seconds are padded
     * to two digits, giving for example 1:02:05 or 01:02.
     */
    public static final String FORMAT_HOUR_MINUTE_SECOND = "%d:%02d:%02d";
    public static final String FORMAT_MINUTE_SECOND = "%02d:%02d";

    /**
     * Converts between Date and month/day/hour/minute text. The pattern has no year or seconds, so
     * a parse followed by a format keeps only those four fields.
     */
    public static class ShortDateUtils {
        public static Date parse(String text) throws Exception {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11692, (short) 3);
            if (patchRedirector != null) {
                return (Date) patchRedirector.redirect((short) 3, text);
            }
            // Text that does not match the pattern throws ParseException, which reaches the caller
            // through the throws clause. Building a new SimpleDateFormat per call means no
            // formatter instance is shared between threads.
            return new SimpleDateFormat("MM/dd HH:mm").parse(text);
        }

        public static String format(Date date) {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11692, (short) 2);
            if (patchRedirector != null) {
                return (String) patchRedirector.redirect((short) 2, date);
            }
            return new SimpleDateFormat("MM/dd HH:mm").format(date);
        }

        public ShortDateUtils() {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11692, (short) 1);
            if (patchRedirector != null) {
                patchRedirector.redirect((short) 1, this);
            }
        }
    }

    /**
     * Month and day are zero-padded, e.g. 03月05日 09:07. Zero or negative input returns null.
     */
    public static String formatPaddedMonthDayTime(long timeMillis) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11693, (short) 16);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 16, new Object[]{Long.valueOf(timeMillis)});
        }
        return timeMillis <= 0 ? null : new SimpleDateFormat("MM月dd日 HH:mm").format(new Date(timeMillis));
    }

    /**
     * Takes epoch seconds, not milliseconds. The product with 1000 is computed in long, so large
     * second values are not cut to int range.
     */
    public static String formatDotDateFromSeconds(long seconds) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11693, (short) 28);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 28, new Object[]{Long.valueOf(seconds)});
        }
        if (seconds <= 0) {
            return null;
        }
        return new SimpleDateFormat("yyyy.MM.dd").format(new Date(seconds * 1000));
    }

    /**
     * Unlike the sibling formatters, zero is accepted and printed as the epoch instant, and
     * negative input gives an empty string instead of null. Year, month and day are unpadded.
     */
    public static String formatYearMonthDayTime(long timeMillis) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11693, (short) 15);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 15, new Object[]{Long.valueOf(timeMillis)});
        }
        if (timeMillis >= 0) {
            return new SimpleDateFormat("y年M月d日 HH:mm").format(new Date(timeMillis));
        }
        return "";
    }

    /**
     * The caller supplies the pattern. An invalid pattern makes the SimpleDateFormat constructor
     * throw IllegalArgumentException, which is not caught here.
     */
    public static String formatDate(long timeMillis, String pattern) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11693, (short) 10);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 10, new Object[]{Long.valueOf(timeMillis), pattern});
        }
        return timeMillis <= 0 ? null : new SimpleDateFormat(pattern).format(new Date(timeMillis));
    }

    /**
     * Sums a display width: one for each character, two for characters inside the regex range. For
     * example, "ab中" gives 4, and null or empty text gives 0.
     */
    public static int getDisplayLength(String text) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11693, (short) 26);
        if (patchRedirector != null) {
            return ((Integer) patchRedirector.redirect((short) 26, text)).intValue();
        }
        int index = 0;
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        int length = 0;
        while (index < text.length()) {
            // Each step takes one UTF-16 unit, so a character outside the basic plane is checked
            // as two separate units.
            String substring = text.substring(index, index + 1);
            // Full-width characters count as two
            if (substring.matches("[Α-￥]")) {
                length += 2;
            } else {
                length++;
            }
            index++;
        }
        return length;
    }

    /**
     * Sizes below 1073741824 bytes are shown in units of 1048576 bytes with suffix M, and larger
     * ones in units of 1073741824 with suffix G. RoundingMode.UP means the shown number is never
     * below the true quotient.
     */
    public static String formatFileSize(long bytes) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11693, (short) 29);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 29, new Object[]{Long.valueOf(bytes)});
        }
        // Zero and negative sizes stop here, so the branches below only see positive sizes.
        if (bytes <= 0) {
            return "0M";
        }
        DecimalFormat decimalFormat;
        String str = "M";
        long divisor;
        // Traces: 2147483648 gives 2.0 with ".0", so "2.0G"; 1500000 gives 1.43, rounded up by "#"
        // to "2M"; 500000 gives 0.47, rounded up by "0.0" to "0.5M".
        if (bytes >= 1073741824L) {
            decimalFormat = new DecimalFormat(".0");
            str = "G";
            divisor = 1073741824L;
        } else if (bytes >= 1048576L) {
            decimalFormat = new DecimalFormat("#");
            divisor = 1048576L;
        } else {
            decimalFormat = new DecimalFormat("0.0");
            divisor = 1048576L;
        }
        decimalFormat.setRoundingMode(RoundingMode.UP);
        return decimalFormat.format(((float) bytes) / ((float) divisor)) + str;
    }

    /**
     * Takes epoch seconds and labels them relative to now: just now, minutes ago, hours ago,
     * yesterday, the day before, N days ago, or a date.
     */
    public static String formatRelativeTime(long seconds) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11693, (short) 2);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 2, new Object[]{Long.valueOf(seconds)});
        }
        // Now is cut to whole seconds so that elapsed is measured in the same unit as the
        // argument.
        long currentSeconds = System.currentTimeMillis() / 1000;
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(currentSeconds * 1000);
        Calendar target = Calendar.getInstance();
        Date date = new Date(seconds * 1000);
        target.setTimeInMillis(seconds * 1000);
        // Calendar fields 6 and 1 are DAY_OF_YEAR and YEAR. dayDiff counts calendar days, not
        // 24-hour blocks, and is only compared after the yearDiff check has excluded earlier
        // years.
        int dayDiff = now.get(6) - target.get(6);
        int yearDiff = now.get(1) - target.get(1);
        long elapsed = currentSeconds - seconds;
        // An earlier calendar year beats every relative label. For example, a time 60 seconds
        // before New Year, viewed just after midnight, shows the full date.
        if (yearDiff > 0) {
            return new SimpleDateFormat("yyyy年M月d日").format(date);
        }
        // Future times give a negative elapsed, so they all land here as 刚刚 (just now), whatever
        // their year.
        if (elapsed < 60) {
            return "刚刚";
        }
        if (elapsed < 60 * 60) {
            return (elapsed / 60) + "分钟前";
        }
        // Within 24 hours, hours are shown when under 12 hours or on the same calendar day, e.g. 5
        // hours gives 5小时前. Otherwise the time is on a previous calendar day: 13 hours ago across
        // midnight gives dayDiff 1 and so 昨天.
        if (elapsed < 24 * 60 * 60) {
            if (elapsed < 60 * 60 * 12 || dayDiff <= 0) {
                return (elapsed / (60 * 60)) + "小时前";
            }
            return "昨天";
        } else if (dayDiff == 1) {
            return "昨天";
        } else {
            if (dayDiff == 2) {
                return "前天";
            }
            if (dayDiff < 3 || dayDiff >= 8) {
                return new SimpleDateFormat("M月d日").format(date);
            }
            return dayDiff + "天前";
        }
    }

    /**
     * Splits a span of seconds into days, hours, minutes and seconds, joined by colons, with unit
     * words read from string resources through AppInitializer's context. Leading zero units are
     * left out, but once one unit is written every lower unit follows, padded to two digits.
     * Traces: 65 gives 01+minute+:05+second; 90061 gives 1+day+:01+hour+:01+minute+:01+second.
     */
    public static String formatCountdown(long seconds) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11693, (short) 18);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 18, new Object[]{Long.valueOf(seconds)});
        }
        // Zero and negative spans return a fixed string without unit words, unlike every other
        // result of this method.
        if (seconds <= 0) {
            return "00:00:00";
        }
        long secondsPerDay = 24 * 60 * 60;
        long days = seconds / secondsPerDay;
        String str = "";
        if (days > 0) {
            str = ("" + String.valueOf(days)) + AppInitializer.getContext().getString(R.string.timer_day_str);
        }
        // A colon is added only after something has been written, so the first unit never starts
        // with a separator.
        if (!TextUtils.isEmpty(str)) {
            str = str + ":";
        }
        long restOfDay = seconds - (secondsPerDay * days);
        long hours = restOfDay / (60 * 60);
        if (days > 0 || hours > 0) {
            if (hours < 10) {
                str = str + "0" + String.valueOf(hours);
            } else {
                str = str + String.valueOf(hours);
            }
            str = str + AppInitializer.getContext().getString(R.string.timer_hour_str);
        }
        long restOfHour = restOfDay - ((60 * 60) * hours);
        long minutes = restOfHour / 60;
        if (!TextUtils.isEmpty(str)) {
            str = str + ":";
        }
        if (days > 0 || hours > 0 || minutes > 0) {
            if (minutes < 10) {
                str = str + "0" + String.valueOf(minutes);
            } else {
                str = str + String.valueOf(minutes);
            }
            str = str + AppInitializer.getContext().getString(R.string.timer_minute_str);
        }
        // Seconds are written even when zero, so every positive span ends with a seconds part.
        long secs = restOfHour - (minutes * 60);
        if (!TextUtils.isEmpty(str)) {
            str = str + ":";
        }
        if (secs < 10) {
            str = str + "0" + String.valueOf(secs);
        } else {
            str = str + String.valueOf(secs);
        }
        return str + AppInitializer.getContext().getString(R.string.timer_second_str);
    }

    /**
     * Takes an absolute epoch time in seconds. Within the next hour it gives whole minutes,
     * rounded down but at least 1: 30 seconds ahead gives 1分钟后 and 1500 gives 25分钟后. Any other
     * time, including past ones, becomes HH:mm if it falls today, a month-day time if it falls
     * this year, or a full date-time otherwise.
     */
    public static String formatFutureTime(long seconds) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11693, (short) 20);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 20, new Object[]{Long.valueOf(seconds)});
        }
        // Negative input returns the one-minute label without reading the clock.
        if (seconds < 0) {
            return "1分钟后";
        }
        long remaining = seconds - (System.currentTimeMillis() / 1000);
        if (remaining < 3600 && remaining >= 0) {
            long minutes = remaining / 60;
            if (minutes <= 0) {
                minutes = 1;
            }
            return String.valueOf(minutes) + "分钟后";
        }
        long millis = seconds * 1000;
        return isSameDay(millis) ? formatHourMinute(millis) : isSameYear(millis) ? formatMonthDayTime(millis) : formatYearMonthDayTime(millis);
    }

    /**
     * Below 10000 the plain digits are returned. Larger counts get one decimal, truncated by
     * RoundingMode.DOWN, and 万 (10^4) or 亿 (10^8): 123456 gives 12.3万, 99999 gives 9.9万, and
     * 150000000 gives 1.5亿. Zero and negative counts give an empty string.
     */
    public static String formatCountShort(long count) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11693, (short) 6);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 6, new Object[]{Long.valueOf(count)});
        }
        if (count <= 0) {
            return "";
        }
        String valueOf = String.valueOf(count);
        if (count < 10000) {
            return valueOf;
        }
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(1);
        decimalFormat.setMinimumFractionDigits(1);
        decimalFormat.setGroupingSize(0);
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        if (count < 100000000L) {
            return decimalFormat.format(((double) count) / 10000.0d) + "万";
        }
        return decimalFormat.format(((double) count) / 1.0E8d) + "亿";
    }

    /**
     * A value whose magnitude reaches the minDigits threshold is divided by divisor and suffixed
     * with unit. Smaller values, and every value when divisor is 0, are printed in full with
     * grouping every three digits.
     */
    public static String formatWithUnit(long value, int minDigits, int divisor, String unit) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11693, (short) 9);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 9, new Object[]{Long.valueOf(value), Integer.valueOf(minDigits), Integer.valueOf(divisor), unit});
        }
        if (divisor != 0) {
            // Smallest number with minDigits digits
            long threshold = 0;
            // With minDigits 5 the loop runs four times and yields 10000. With minDigits 1 or
            // less, threshold stays 0, so every value is scaled.
            for (int digit = 0; digit < minDigits - 1; digit++) {
                if (threshold == 0) {
                    threshold = 10;
                } else {
                    threshold *= 10;
                }
            }
            if (Math.abs(value) >= threshold) {
                // Integer division drops the remainder instead of rounding: 123456 with divisor
                // 10000 becomes 12, printed as 12万.
                long scaled = value / ((long) divisor);
                DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance();
                decimalFormat.setGroupingSize(3);
                return decimalFormat.format(scaled) + unit;
            }
        }
        // DecimalFormat.getInstance follows the default locale, so separator characters depend on
        // the device locale.
        DecimalFormat plainFormat = (DecimalFormat) DecimalFormat.getInstance();
        plainFormat.setGroupingSize(3);
        return plainFormat.format(value);
    }

    /**
     * With minDigits 5, 9999 is printed in full with grouping and 123456 becomes 12万.
     */
    public static String formatWithWan(long value, int minDigits) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11693, (short) 8);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 8, new Object[]{Long.valueOf(value), Integer.valueOf(minDigits)});
        }
        return formatWithUnit(value, minDigits, 10000, "万");
    }

    public static String formatGrouped(long value) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11693, (short) 7);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 7, new Object[]{Long.valueOf(value)});
        }
        DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance();
        decimalFormat.setGroupingSize(3);
        return decimalFormat.format(value);
    }

    /**
     * millis is a span, and precision in milliseconds sets the smallest unit kept: above 3600000
     * hours are dropped, above 60000 minutes, above 1000 seconds. Days are always kept, and
     * sub-second parts are always dropped.
     */
    public static String formatDuration(long millis, long precision) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11693, (short) 19);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 19, new Object[]{Long.valueOf(millis), Long.valueOf(precision)});
        }
        long days = millis / 86400000;
        String str = "";
        // Units finer than the precision are dropped
        long hours = precision > 3600000L ? 0 : ((millis % 86400000) / 3600000) + 0;
        long minutes = precision > 60000 ? 0 : ((millis % 3600000) / 60000) + 0;
        long secs = precision > 1000 ? 0 : ((millis % 60000) / 1000) + 0;
        // Units are prepended from seconds upward. A zero middle unit is still written when both a
        // larger and a smaller unit are present: 86405000 gives 1天0小时0分钟5秒, while 90000000 gives
        // 1天1小时.
        if (secs > 0) {
            str = secs + "秒";
        }
        if (minutes > 0 || ((days > 0 || hours > 0) && secs > 0)) {
            str = minutes + "分钟" + str;
        }
        if (hours > 0 || (days > 0 && (minutes > 0 || secs > 0))) {
            str = hours + "小时" + str;
        }
        if (days > 0) {
            str = days + "天" + str;
        }
        // Zero, negative spans and spans shorter than the kept precision leave str empty and get
        // 0秒.
        return TextUtils.isEmpty(str) ? "0秒" : str;
    }

    /**
     * Rounds to a whole number of 万, 千万 or 亿 using "#" with DecimalFormat's default HALF_EVEN:
     * 15000000 gives 2千万 and 150000000 gives 2亿. Counts of 9900000000 and up are capped at 99亿.
     * Below 10000 and for negatives the plain digits are returned, and zero gives an empty string.
     */
    public static String formatCountRounded(long count) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11693, (short) 5);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 5, new Object[]{Long.valueOf(count)});
        }
        if (count == 0) {
            return "";
        }
        DecimalFormat decimalFormat = new DecimalFormat("#");
        String format = String.valueOf(count);
        if (count / 100000000 >= 99) {
            return "99亿";
        }
        if (count / 100000000 > 0) {
            format = decimalFormat.format(((double) count) / 1.0E8d) + "亿";
        } else if (count / 10000000 > 0) {
            format = decimalFormat.format(((double) count) / 1.0E7d) + "千万";
        } else if (count / 10000 > 0) {
            format = decimalFormat.format(((double) count) / 10000.0d) + "万";
        }
        // A count just under 10^7, such as 9999999, stays in the 万 branch and rounds to 1000. It
        // is relabelled as the equal 1千万.
        if (format.equals("1000万")) {
            return "1千万";
        }
        return format;
    }

    /**
     * Rounds to the nearest whole second before splitting, and hours are not capped at 24. For
     * example, 3725400 becomes 3725 seconds and so 1:02:05, while 61500 becomes 62 seconds and so
     * 01:02.
     */
    public static String formatVideoTime(long millis) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11693, (short) 30);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 30, new Object[]{Long.valueOf(millis)});
        }
        StringBuilder sb = new StringBuilder();
        long round = Math.round(((float) millis) / 1000.0f);
        long secs = round % 60;
        long minutes = (round / 60) % 60;
        long hours = round / 3600;
        // Negative millis give negative remainders, and clamping each part to 0 turns them into
        // 00:00.
        if (secs < 0) {
            secs = 0;
        }
        if (minutes < 0) {
            minutes = 0;
        }
        if (hours < 0) {
            hours = 0;
        }
        sb.setLength(0);
        Formatter formatter = new Formatter(sb, Locale.getDefault());
        String str = "";
        try {
            if (hours > 0) {
                str = formatter.format(FORMAT_HOUR_MINUTE_SECOND, new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(secs)}).toString();
            } else {
                str = formatter.format(FORMAT_MINUTE_SECOND, new Object[]{Long.valueOf(minutes), Long.valueOf(secs)}).toString();
            }
        } catch (Exception e) {
            // If formatting throws, the error is logged and the empty string is returned.
            LogTools.U("SimpleTracer", TAG, "formatVideoTime", "error ", e);
        }
        return str;
    }

    /**
     * Scales by the largest of 亿亿 (10^16), 万亿 (10^12), 亿 (10^8) or 万 (10^4) that the count
     * reaches, with one decimal from "####0.0" and default HALF_EVEN rounding: 12345 gives 1.2万
     * and 123456789 gives 1.2亿. Below 10000 and for negatives the plain digits are returned, and
     * zero gives an empty string.
     */
    public static String formatCount(long count) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11693, (short) 4);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 4, new Object[]{Long.valueOf(count)});
        }
        if (count == 0) {
            return "";
        }
        DecimalFormat decimalFormat = new DecimalFormat("####0.0");
        if (count / 10000000000000000L > 0) {
            return decimalFormat.format(((double) count) / 1.0E16d) + "亿亿";
        } else if (count / 1000000000000L > 0) {
            return decimalFormat.format(((double) count) / 1.0E12d) + "万亿";
        } else if (count / 100000000 > 0) {
            return decimalFormat.format(((double) count) / 1.0E8d) + "亿";
        } else if (count / 10000 > 0) {
            return decimalFormat.format(((double) count) / 10000.0d) + "万";
        } else {
            return String.valueOf(count);
        }
    }

    /**
     * defaultText replaces the formatted count only when formatCount returns empty, which happens
     * only for zero. Negative counts still return digits.
     */
    public static String formatCountOrDefault(long count, String defaultText) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11693, (short) 3);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 3, new Object[]{Long.valueOf(count), defaultText});
        }
        String formatted = formatCount(count);
        return !TextUtils.isEmpty(formatted) ? formatted : defaultText;
    }

    /**
     * Counts whole days from the end of today back to timeMillis. A time yesterday gives 1, while
     * a time earlier today or in the future gives 0 and matches neither type. For example, 3 days
     * ago is true for type 1 and 10 days ago is true for type 2. Any other rangeType gives false.
     */
    public static boolean isInDaysRange(long timeMillis, int rangeType) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11693, (short) 31);
        if (patchRedirector != null) {
            return ((Boolean) patchRedirector.redirect((short) 31, new Object[]{Long.valueOf(timeMillis), Integer.valueOf(rangeType)})).booleanValue();
        }
        Date date = new Date(timeMillis);
        Date endOfToday = new Date();
        // These setters work in the default time zone and leave the current milliseconds
        // unchanged, so the end point is 23:59:59 plus the current millisecond of today.
        endOfToday.setHours(23);
        endOfToday.setMinutes(59);
        endOfToday.setSeconds(59);
        long time = endOfToday.getTime() - date.getTime();
        if (time < 0) {
            time = 0;
        }
        long days = time / 86400000L;
        // Type 1: within the last seven days; type 2: older than seven days
        return (rangeType == 1 && days > 0 && days <= 7) || (rangeType == 2 && days > 7);
    }

    /**
     * Returns the local hour followed by 点, e.g. 14点. The fallback label covers a null date and
     * any exception.
     */
    public static String formatHourOfDay(long timeMillis) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11693, (short) 23);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 23, new Object[]{Long.valueOf(timeMillis)});
        }
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(timeMillis);
        try {
            Date time = instance.getTime();
            if (time != null) {
                return time.getHours() + "点";
            }
            return "一会儿";
        } catch (Exception unused) {
            return "一会儿";
        }
    }

    /**
     * Midnight at the start of today minus exactly 604800000 ms, which is seven 24-hour days.
     */
    public static long getWeekAgoStart() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11693, (short) 33);
        if (patchRedirector != null) {
            return ((Long) patchRedirector.redirect((short) 33)).longValue();
        }
        return getTodayRange()[0] - 604800000L;
    }

    /**
     * Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND. Element 0 is today's local
     * midnight, and element 1 is that value plus 86400000 minus 1.
     */
    public static long[] getTodayRange() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11693, (short) 32);
        if (patchRedirector != null) {
            return (long[]) patchRedirector.redirect((short) 32);
        }
        Calendar instance = Calendar.getInstance();
        long[] range = {0, 0};
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        range[0] = instance.getTimeInMillis();
        range[1] = (range[0] + 86400000) - 1;
        return range;
    }

    /**
     * True only for text that Integer.parseInt accepts: an optional sign and decimal digits within
     * int range. Null, empty text, decimals such as 1.0 and values past 2147483647 give false.
     */
    public static boolean isInteger(String text) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11693, (short) 25);
        if (patchRedirector != null) {
            return ((Boolean) patchRedirector.redirect((short) 25, text)).booleanValue();
        }
        try {
            Integer.parseInt(text);
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Double.parseDouble also accepts forms such as 1e5, NaN and Infinity, and surrounding
     * whitespace. Null throws and is caught, giving false.
     */
    public static boolean isNumber(String text) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11693, (short) 24);
        if (patchRedirector != null) {
            return ((Boolean) patchRedirector.redirect((short) 24, text)).booleanValue();
        }
        try {
            Double.parseDouble(text);
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Compares field 1 (YEAR) of timeMillis with that of the current time in the default time
     * zone.
     */
    public static boolean isSameYear(long timeMillis) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11693, (short) 22);
        if (patchRedirector != null) {
            return ((Boolean) patchRedirector.redirect((short) 22, new Object[]{Long.valueOf(timeMillis)})).booleanValue();
        }
        Calendar now = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        Date date = new Date();
        Date targetDate = new Date(timeMillis);
        now.setTime(date);
        target.setTime(targetDate);
        if (now.get(1) == target.get(1)) {
            return true;
        }
        return false;
    }

    /**
     * Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. All three must match the current date in
     * the default time zone.
     */
    public static boolean isSameDay(long timeMillis) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11693, (short) 21);
        if (patchRedirector != null) {
            return ((Boolean) patchRedirector.redirect((short) 21, new Object[]{Long.valueOf(timeMillis)})).booleanValue();
        }
        Calendar now = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        Date date = new Date();
        Date targetDate = new Date(timeMillis);
        now.setTime(date);
        target.setTime(targetDate);
        boolean sameYear = now.get(1) == target.get(1);
        boolean sameMonth = now.get(2) == target.get(2);
        boolean sameDayOfMonth = now.get(5) == target.get(5);
        if (sameYear && sameMonth && sameDayOfMonth) {
            return true;
        }
        return false;
    }

    /**
     * Takes epoch seconds like formatDotDateFromSeconds but uses dashes. Non-positive input
     * returns null.
     */
    public static String formatDashDateFromSeconds(long seconds) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11693, (short) 27);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 27, new Object[]{Long.valueOf(seconds)});
        }
        if (seconds <= 0) {
            return null;
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }

    /**
     * Time of day only. formatFutureTime uses it for times that fall today.
     */
    public static String formatHourMinute(long timeMillis) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11693, (short) 17);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 17, new Object[]{Long.valueOf(timeMillis)});
        }
        return timeMillis <= 0 ? null : new SimpleDateFormat("HH:mm").format(new Date(timeMillis));
    }

    public static String formatDateTime(long timeMillis) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11693, (short) 12);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 12, new Object[]{Long.valueOf(timeMillis)});
        }
        return timeMillis <= 0 ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timeMillis));
    }

    /**
     * Same output as formatDateTime except for three spaces between date and time.
     */
    public static String formatDateTimeWide(long timeMillis) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11693, (short) 13);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 13, new Object[]{Long.valueOf(timeMillis)});
        }
        return timeMillis <= 0 ? null : new SimpleDateFormat("yyyy-MM-dd   HH:mm:ss").format(new Date(timeMillis));
    }

    /**
     * Month and day are unpadded. formatFutureTime uses this for times in the current year, and
     * formatPaddedMonthDayTime is the padded variant.
     */
    public static String formatMonthDayTime(long timeMillis) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11693, (short) 11);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 11, new Object[]{Long.valueOf(timeMillis)});
        }
        return timeMillis <= 0 ? null : new SimpleDateFormat("M月d日 HH:mm").format(new Date(timeMillis));
    }

    /**
     * Labels times falling today as 今天 HH:mm and times falling tomorrow as 明天 HH:mm. Anything
     * else, including yesterday and days after tomorrow, gets month, day and time. Day boundaries
     * are local midnights.
     */
    public static String formatDayLabelTime(long timeMillis) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11693, (short) 14);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 14, new Object[]{Long.valueOf(timeMillis)});
        }
        if (timeMillis <= 0) {
            return null;
        }
        Calendar now = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(timeMillis);
        // Cloning keeps now untouched. add on field 6 (DAY_OF_YEAR) rolls over months and years,
        // so December 31 plus one day is January 1.
        Calendar todayStart = (Calendar) now.clone();
        todayStart.set(11, 0);
        todayStart.set(12, 0);
        todayStart.set(13, 0);
        todayStart.set(14, 0);
        Calendar tomorrowStart = (Calendar) todayStart.clone();
        tomorrowStart.add(6, 1);
        Calendar dayAfterTomorrowStart = (Calendar) todayStart.clone();
        dayAfterTomorrowStart.add(6, 2);
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("M月d日 HH:mm");
        return (target.getTimeInMillis() < todayStart.getTimeInMillis() || target.getTimeInMillis() >= tomorrowStart.getTimeInMillis()) ? (target.getTimeInMillis() < tomorrowStart.getTimeInMillis() || target.getTimeInMillis() >= dayAfterTomorrowStart.getTimeInMillis()) ? dateTimeFormat.format(target.getTime()) : "明天 " + timeFormat.format(target.getTime()) : "今天 " + timeFormat.format(target.getTime());
    }

    /**
     * All members are static, so this constructor only consults the redirector and instances carry
     * no state.
     */
    public FormatUtils() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11693, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this);
        }
    }
}
