/*
 * Formats and compares times. Durations in milliseconds or seconds become clock text such as
 * h:mm:ss or unit-suffixed text, dates become text chosen by how close they are to the server
 * clock, and ranges or timestamps are checked against now. The clock formatters share one
 * StringBuilder, Formatter and NumberFormat made in the static initializer, and clear the builder
 * before each use. Server time is the NtpUtil time plus the uptime since its response once NtpUtil
 * reports a sync, and the system clock before that. Every member first asks PatchRedirectCenter
 * for a redirector under its own id and, if one is returned, uses its result instead of the local
 * code.
 */
package app.ui.util;

import android.os.SystemClock;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.net.NtpUtil;
import com.tencent.videolite.android.component.log.LogTools;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 提供一些常用的时间计算方法, 以下概念都会用到:
 * <ul>
 * <li>元时单位</li>
 * <li>绝对时间</li>
 * <li>时间长度</li>
 * <li>时间跨度</li>
 * <li>时间戳</li>
 * <li>格式化时间</li>
 * </ul>
 */
public class TimeUtils {
    public static final String TAG = "TimeUtils";

    public static final long MILLIS_PER_SECOND = 1000L;

    public static final long MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;

    public static final long MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;

    public static final long MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;

    /**
     * 30 × 86,400,000 = 2,592,000,000, which is past the int range, so this stays long through
     * MILLIS_PER_DAY.
     */
    public static final long MILLIS_PER_30_DAYS = 30 * MILLIS_PER_DAY;

    /**
     * 结束时间在开始时间之前
     */
    public static final int RESULT_START_AFTER_END = -10001;

    /**
     * 现在在指定时间之前
     */
    public static final int RESULT_BEFORE_NOW = -1;

    /**
     * 现在在指定时间之内
     */
    public static final int RESULT_IN_RANGE = 0;

    /**
     * 现在在指定时间之后
     */
    public static final int RESULT_AFTER_NOW = 1;

    /**
     * 用于{@link #formatClock(long)}
     */
    public static final String FORMAT_HOUR_MIN_SEC = "%d:%02d:%02d";

    /**
     * 用于{@link #formatClock(long)}
     */
    public static final String FORMAT_MIN_SEC = "%02d:%02d";

    /**
     * 用于{@link #formatClock(long)}
     */
    public static StringBuilder formatBuilder;

    /**
     * 用于{@link #formatClock(long)}
     */
    public static Formatter formatter;

    /**
     * 用于{@link #padTwoDigits(int)}
     */
    public static NumberFormat numberFormat;

    static {
        // Only the path without a redirector builds the shared objects that formatClock, its two
        // variants and padTwoDigits use.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11701, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16);
        } else {
            formatBuilder = new StringBuilder();
            // The Formatter writes into formatBuilder, so clearing the builder also resets what
            // the next format call returns.
            formatter = new Formatter(formatBuilder, Locale.getDefault());
            numberFormat = NumberFormat.getNumberInstance();
        }
    }


    /**
     * 格式化时长表示, 用于音频/视频的时长
     * 
     * @param millis 时间毫秒数
     * @return 格式化后的时间字符串, 格式为%d:%02d:%02d, 即, h:mm:ss或mm:ss
     */
    public static String formatClock(long millis) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11701, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, new Object[]{Long.valueOf(millis)});
        }
        // Each part is taken from the raw milliseconds: 3,725,000 gives 5 s, 62 % 60 = 2 min and 1
        // h, printed as 1:02:05; 59,999 gives 00:59.
        long seconds = millis / MILLIS_PER_SECOND % 60;
        long minutes = millis / MILLIS_PER_MINUTE % 60;
        long hours = millis / MILLIS_PER_HOUR;
        // Negative input gives negative parts because Java's remainder keeps the sign; clamping
        // each one to 0 turns it into 00:00.
        if (seconds < 0) {
            seconds = 0;
        }
        if (minutes < 0) {
            minutes = 0;
        }
        if (hours < 0) {
            hours = 0;
        }
        // Formatter appends to the shared builder, so without this the previous result would come
        // before this one.
        formatBuilder.setLength(0);
        String ret = "";
        try {
            // Hours appear only when non-zero and are not padded; below an hour the minutes are
            // padded to two digits.
            if (hours > 0) {
                ret = formatter.format(FORMAT_HOUR_MIN_SEC, hours, minutes, seconds).toString();
            } else {
                ret = formatter.format(FORMAT_MIN_SEC, minutes, seconds).toString();
            }
        } catch (Exception e) {
            // On failure the method logs and returns the empty string set above.
            LogTools.logVerboseException(TAG, e);
        }
        return ret;
    }

    /**
     * 格式化时长表示, 秒数由浮点除法截断得到
     *
     * @param millis 时间毫秒数
     * @return h:mm:ss或mm:ss
     */
    public static String formatClockTruncated(long millis) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11701, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, new Object[]{Long.valueOf(millis)});
        }
        // The float division drops the fraction, so 59,999 gives 59 and then 00:59; the parts are
        // then split from whole seconds rather than from milliseconds.
        long totalSeconds = (long) (millis / 1000.0F);
        long seconds = totalSeconds % 60;
        long minutes = totalSeconds / 60 % 60;
        long hours = totalSeconds / 3600;
        if (seconds < 0) {
            seconds = 0;
        }
        if (minutes < 0) {
            minutes = 0;
        }
        if (hours < 0) {
            hours = 0;
        }
        formatBuilder.setLength(0);
        String ret;
        try {
            if (hours > 0) {
                ret = formatter.format(FORMAT_HOUR_MIN_SEC, hours, minutes, seconds).toString();
            } else {
                ret = formatter.format(FORMAT_MIN_SEC, minutes, seconds).toString();
            }
        } catch (Exception e) {
            LogTools.logVerboseException(TAG, e);
            ret = "";
        }
        return ret;
    }

    /**
     * 格式化时长表示, 秒数四舍五入
     *
     * @param millis 时间毫秒数
     * @return h:mm:ss或mm:ss
     */
    public static String formatClockRounded(long millis) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11701, (short) 7);
        if (redirector != null) {
            return (String) redirector.redirect((short) 7, new Object[]{Long.valueOf(millis)});
        }
        // Rounding to the nearest second makes 59,999 give 60 and so 01:00, while 1,499 gives
        // 00:01.
        long totalSeconds = Math.round(millis / 1000.0F);
        long seconds = totalSeconds % 60;
        long minutes = totalSeconds / 60 % 60;
        long hours = totalSeconds / 3600;
        if (seconds < 0) {
            seconds = 0;
        }
        if (minutes < 0) {
            minutes = 0;
        }
        if (hours < 0) {
            hours = 0;
        }
        formatBuilder.setLength(0);
        String ret;
        try {
            if (hours > 0) {
                ret = formatter.format(FORMAT_HOUR_MIN_SEC, hours, minutes, seconds).toString();
            } else {
                ret = formatter.format(FORMAT_MIN_SEC, minutes, seconds).toString();
            }
        } catch (Exception e) {
            LogTools.logVerboseException(TAG, e);
            ret = "";
        }
        return ret;
    }

    /**
     * 将秒数格式化为时/分/秒的文字描述
     *
     * @param seconds 秒数
     * @return 文字描述
     */
    public static String formatDurationText(long seconds) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11701, (short) 9);
        if (redirector != null) {
            return (String) redirector.redirect((short) 9, new Object[]{Long.valueOf(seconds)});
        }
        String ret;
        // Negative input also lands here and prints as the number followed by the second suffix.
        if (seconds < 60) {
            ret = seconds + "\u79d2";
        } else if (seconds < 3600) {
            long restSeconds = seconds % 60;
            // When no seconds remain the longer minute suffix ends the text, and the shorter one
            // comes before a seconds part: 150 gives 2 minutes then 30 seconds, while 120 gives 2
            // minutes only.
            ret = restSeconds == 0 ? seconds / 60 + "\u5206\u949f" : seconds / 60 + "\u5206" + restSeconds + "\u79d2";
        } else {
            String hoursText = seconds / 3600 + "\u5c0f\u65f6";
            long rest = seconds % 3600;
            long minutes = rest / 60;
            long restSeconds = rest % 60;
            // Zero parts are left out: 3,661 gives 1 hour, 1 minute, 1 second; 3,601 gives 1 hour
            // and 1 second; 3,600 gives only the hour text.
            if (minutes > 0) {
                ret = restSeconds > 0 ? hoursText + minutes + "\u5206" + restSeconds + "\u79d2"
                        : hoursText + minutes + "\u5206\u949f";
            } else {
                ret = restSeconds > 0 ? hoursText + restSeconds + "\u79d2" : hoursText;
            }
        }
        return ret;
    }

    /**
     * 将秒数格式化为天/时/分的文字描述, 不足一分钟按一分钟计
     *
     * @param seconds 秒数
     * @return 文字描述
     */
    public static String formatDurationMinutes(long seconds) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11701, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, new Object[]{Long.valueOf(seconds)});
        }
        String ret;
        // Anything below a minute, including zero and negative values, shows as one minute.
        if (seconds < 60) {
            ret = "1\u5206\u949f";
        } else if (seconds < 3600) {
            // Leftover seconds are dropped, not rounded, so 119 gives 1 minute.
            ret = seconds / 60 + "\u5206\u949f";
        } else if (seconds < 86400) {
            ret = seconds / 3600 + "\u5c0f\u65f6";
            long minutes = seconds % 3600 / 60;
            if (minutes > 0) {
                ret = ret + minutes + "\u5206\u949f";
            }
        } else {
            // 90,061 seconds gives 1 day, and the 3,661 left over gives 1 hour and 1 minute; the
            // final second is dropped, and zero hours or zero minutes are omitted.
            ret = seconds / 86400 + "\u5929";
            long rest = seconds % 86400;
            long hours = rest / 3600;
            if (hours > 0) {
                ret = ret + hours + "\u5c0f\u65f6";
            }
            long minutes = rest % 3600 / 60;
            if (minutes > 0) {
                ret = ret + minutes + "\u5206\u949f";
            }
        }
        return ret;
    }

    /**
     * 将数字格式化为至少两位整数
     *
     * @param value 数字
     * @return 格式化后的字符串
     */
    public static String padTwoDigits(int value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11701, (short) 10);
        if (redirector != null) {
            return (String) redirector.redirect((short) 10, new Object[]{Integer.valueOf(value)});
        }
        // The shared instance is set again on every call, so 7 becomes 07 while 123 stays 123;
        // other formatting, such as grouping, follows the default locale.
        numberFormat.setMinimumIntegerDigits(2);
        return numberFormat.format(value);
    }

    /**
     * 按与服务器当前时间的关系格式化时间: 同一天只显示时分, 同一年显示月日时分, 否则显示年月日时分
     *
     * @param millis 时间毫秒数
     * @return 格式化后的时间字符串
     */
    public static String formatDateTime(long millis) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11701, (short) 15);
        if (redirector != null) {
            return (String) redirector.redirect((short) 15, new Object[]{Long.valueOf(millis)});
        }
        // Now comes from getServerTimeMillis, so the choice follows the server clock, while both
        // Calendars use the device's default time zone.
        Date now = new Date(getServerTimeMillis());
        Date date = new Date(millis);
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTime(now);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        SimpleDateFormat dayFormat = new SimpleDateFormat("MM\u6708dd\u65e5 HH:mm", Locale.getDefault());
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5 HH:mm", Locale.getDefault());
        // The year is checked first because DAY_OF_YEAR alone would also match the same date in
        // another year. A different year shows the full date, the same day shows only hours and
        // minutes, and any other day of the same year shows month, day and time.
        if (nowCalendar.get(Calendar.YEAR) != calendar.get(Calendar.YEAR)) {
            return yearFormat.format(date);
        }
        if (nowCalendar.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)) {
            return timeFormat.format(date);
        }
        return dayFormat.format(date);
    }



    /**
     * 比较给定时间跨度与现在
     * 
     * @param startTimeSeconds 开始时间, 以秒为单位
     * @param endTimeSeconds 结束时间, 以秒为单位
     * @return 参见{@link #RESULT_START_AFTER_END}, {@link #RESULT_BEFORE_NOW}, {@link #RESULT_IN_RANGE}, {@link #RESULT_AFTER_NOW}
     */
    public static int compareToRange(long startTimeSeconds, long endTimeSeconds) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11701, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4,
                    new Object[]{Long.valueOf(startTimeSeconds), Long.valueOf(endTimeSeconds)});
        }
        // A reversed range is rejected before now is read.
        if (startTimeSeconds > endTimeSeconds) {
            return RESULT_START_AFTER_END;
        }
        // Now is cut to whole seconds from the device clock, not from server time.
        long nowSeconds = System.currentTimeMillis() / MILLIS_PER_SECOND;
        if (nowSeconds < startTimeSeconds) {
            return RESULT_BEFORE_NOW;
        } else if (nowSeconds >= startTimeSeconds && nowSeconds < endTimeSeconds) {
            return RESULT_IN_RANGE;
        } else {
            return RESULT_AFTER_NOW;
        }
    }

    /**
     * 获取当前的系统时间毫秒数
     *
     * @return 当前的系统时间毫秒数
     */
    public static long getCurrentMillis() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11701, (short) 3);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 3);
        }
        // normalizeMillis returns its argument unchanged, so this equals
        // System.currentTimeMillis().
        return normalizeMillis(System.currentTimeMillis());
    }

    /**
     * 获取服务器端时间（毫秒数）, 即, ntp时间
     * 
     * @return 已同步NTP时为NTP时间加上此后经过的开机时间, 否则为系统时间
     */
    public static long getServerTimeMillis() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11701, (short) 14);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 14);
        }
        // Adding the uptime since the NTP response makes the result follow elapsedRealtime rather
        // than the wall clock: NTP time 1,000,000, a response at uptime 5,000 and an uptime of
        // 8,000 now give 1,003,000.
        return NtpUtil.isSynced()
                ? (NtpUtil.getNtpTime() + (SystemClock.elapsedRealtime() - NtpUtil.getResponseElapsedTime()))
                : System.currentTimeMillis();
    }

    /**
     * 返回与参数相同的毫秒数; 其中创建的GMT+0日期格式并未被使用
     * 
     * @param millis 本地的UTC毫秒数
     * @return 与参数相同的毫秒数
     */
    public static long normalizeMillis(long millis) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11701, (short) 2);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 2, new Object[]{Long.valueOf(millis)});
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-DD");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        Date date = new Date(millis);
        return date.getTime();
    }

    /**
     * 功能描述：判断timestamp距离现在是否超过hours小时，需要传入系统时间，不适用于NTP时间
     *
     * @param timestamp 记录时间（以System.currentTimeMillis()为基准的系统时间）
     * @param hours 设定的小时数
     * @return true:timestamp距离现在已经超过hours小时; false: timestamp距离现在还不足hours小时
     */
    public static boolean isOlderThanHoursSafe(Long timestamp, int hours) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11701, (short) 12);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 12, timestamp, hours);
        }
        // timestamp must not be null, because unboxing it would throw NullPointerException. The
        // 60L makes the product long, so a large hours does not overflow int. The comparison is
        // strict, so a timestamp exactly hours old gives false; hours 2 means more than 7,200,000
        // ms.
        return (System.currentTimeMillis() - timestamp) > (hours * 60L * 60 * 1000);
    }

    /**
     * 功能描述：判断timestamp距离现在是否超过hours小时，以系统时间计算
     *
     * @param timestamp 记录时间（以System.currentTimeMillis()为基准的系统时间）
     * @param hours 设定的小时数
     * @return true:timestamp距离现在已经超过hours小时; false: timestamp距离现在还不足hours小时
     */
    public static boolean isOlderThanHours(Long timestamp, int hours) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11701, (short) 11);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 11, timestamp, hours);
        }
        // Same calculation as isOlderThanHoursSafe: a null timestamp throws on unboxing, and a
        // timestamp exactly hours old does not count as older.
        return (System.currentTimeMillis() - timestamp) > (hours * 60L * 60 * 1000);
    }

    /**
     * 给定的时间戳与当前时间之间的差值, 以秒为单位
     *
     * @param createTime 秒为单位的时间戳
     * @return 给定的时间戳减去当前时间, 以秒为单位
     */
    public static long diffFromNowSeconds(long createTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11701, (short) 13);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 13, new Object[]{Long.valueOf(createTime)});
        }
        // Now is the same value getServerTimeMillis computes, cut to whole seconds. A positive
        // result means createTime is in the future; createTime 1,000 with now at 1,060 gives -60.
        long nowInSeconds = NtpUtil.isSynced()
                ? ((NtpUtil.getNtpTime() + (SystemClock.elapsedRealtime() - NtpUtil.getResponseElapsedTime())) / 1000L)
                : (getCurrentMillis() / 1000L);
        return createTime - nowInSeconds;
    }

    public TimeUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11701, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }


    /**
     * 跨度信息, 以秒为单位拆分为天/时/分/秒
     *
     */
    public static class TimeSpan {
        /**
         * Holds the raw value passed to the constructor, which is the same number splitMillis
         * splits as seconds.
         */
        public long totalMillis;
        public long days;
        public int hours;
        public int minutes;
        public int seconds;

        /**
         * Leaves every field at zero unless a redirector takes over.
         */
        public TimeSpan() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11700, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public TimeSpan(long value) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11700, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, value);
                return;
            }
            totalMillis = value;
            splitMillis(value);
        }

        /**
         * @param value 以秒为单位的跨度
         */
        public void splitMillis(long value) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11700, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, value);
                return;
            }
            // Dividing by 86,400, 3,600 and 60 in turn treats value as seconds: 90,061 gives 1
            // day, 1 hour, 1 minute and 1 second. Negative input gives negative parts because
            // Java's remainder keeps the sign.
            days = value / 86400L;
            value = value % 86400L;
            hours = (int) (value / 3600L);
            value = value % 3600L;
            minutes = (int) (value / 60L);
            seconds = (int) (value % 60L);
        }
    }
}
