/*
 * Static helpers for calendar arithmetic on java.util.Date values and millisecond times, all
 * worked out in the JVM's default time zone through Calendar. The four month comparisons look only
 * at year and month and ignore the day and time of day. The month-layout helpers build on each
 * other: getLastWeekday calls getDaysInMonth, and getDaysInPreviousMonth calls
 * getPreviousMonthCalendar. Parsing and formatting share one static yyyy-MM-dd formatter.
 */
package util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateUtils {

    /**
     * Shared by parseDate and formatDate; SimpleDateFormat keeps mutable state while it works, so
     * calls from several threads at once need outside synchronization.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * 判断目标月是否（严格）在参考月后
     *
     * @param target    目标月（将被比较的月份）
     * @param reference 参考月
     * @return 如果 target 在 reference 之后返回 true，否则返回 false
     */
    public static boolean isMonthAfter(Date target, Date reference) {
        // Only reference is checked for null, and a null reference gives false; target is used as
        // is.
        if (reference == null) return false;
        Calendar targetCal = Calendar.getInstance();
        targetCal.setTime(target);
        Calendar referenceCal = Calendar.getInstance();
        referenceCal.setTime(reference);
        // Year is compared first, so the month only matters within the same year: December of year
        // Y against January of Y+1 gives false here because Y < Y+1, even though December's month
        // number 11 is larger.
        if (targetCal.get(Calendar.YEAR) > referenceCal.get(Calendar.YEAR)) {
            return true;
        } else if (targetCal.get(Calendar.YEAR) == referenceCal.get(Calendar.YEAR) && targetCal.get(Calendar.MONTH) > referenceCal.get(Calendar.MONTH)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断目标月是否（包括同月）在参考月后
     *
     * @param target    目标月
     * @param reference 参考月
     * @return 如果 target 在 reference 之后或等于 reference 返回 true，否则返回 false
     */
    public static boolean isMonthAfterOrSame(Date target, Date reference) {
        if (reference == null) return false;
        Calendar targetCal = Calendar.getInstance();
        targetCal.setTime(target);
        Calendar referenceCal = Calendar.getInstance();
        referenceCal.setTime(reference);
        if (targetCal.get(Calendar.YEAR) > referenceCal.get(Calendar.YEAR)) {
            return true;
        } else if (targetCal.get(Calendar.YEAR) == referenceCal.get(Calendar.YEAR) && targetCal.get(Calendar.MONTH) >= referenceCal.get(Calendar.MONTH)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断目标月是否（严格）在参考月前
     *
     * @param target    目标月
     * @param reference 参考月
     * @return 如果 target 在 reference 之前返回 true，否则返回 false
     */
    public static boolean isMonthBefore(Date target, Date reference) {
        if (reference == null) return false;
        Calendar targetCal = Calendar.getInstance();
        targetCal.setTime(target);
        Calendar referenceCal = Calendar.getInstance();
        referenceCal.setTime(reference);
        // Mirror of isMonthAfter: an earlier year wins outright, and the month decides only inside
        // the same year.
        if (targetCal.get(Calendar.YEAR) < referenceCal.get(Calendar.YEAR)) {
            return true;
        } else if (targetCal.get(Calendar.YEAR) == referenceCal.get(Calendar.YEAR) && targetCal.get(Calendar.MONTH) < referenceCal.get(Calendar.MONTH)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断目标月是否（包括同月）在参考月前
     *
     * @param target    目标月
     * @param reference 参考月
     * @return 如果 target 在 reference 之前或等于 reference 返回 true，否则返回 false
     */
    public static boolean isMonthBeforeOrSame(Date target, Date reference) {
        if (reference == null) return false;
        Calendar targetCal = Calendar.getInstance();
        targetCal.setTime(target);
        Calendar referenceCal = Calendar.getInstance();
        referenceCal.setTime(reference);
        if (targetCal.get(Calendar.YEAR) < referenceCal.get(Calendar.YEAR)) {
            return true;
        } else if (targetCal.get(Calendar.YEAR) == referenceCal.get(Calendar.YEAR) && targetCal.get(Calendar.MONTH) <= referenceCal.get(Calendar.MONTH)) {
            return true;
        } else {
            return false;
        }
    }
/**
 * 将 yyyy-MM-dd 格式的字符串解析为日期。
 *
 * @param date 日期字符串。
 * @return 解析得到的 Date 对象，解析失败时返回当前时间。
 */

    public static Date parseDate(String date) {
        try {
            // The pattern has no time fields, so a parsed value falls at midnight in the default
            // time zone.
            return dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a ParseException, so callers get the current time and cannot tell a
        // failed parse from a real date.
        return new Date();
    }
    /**
     * 格式化指定的日期。
     *
     * @param date 指定的日期。
     * @return yyyy-MM-dd 格式的日期字符串。
     */
    public static String formatDate(Date date) {
        return dateFormat.format(date);
    }


    /**
     * 获取指定日期所在月份的第一天是星期几。
     *
     * @param date 指定的日期。
     * @return 指定日期所在月份的第一天的星期几（星期日为一周的第一天）。
     */
    public static int getFirstWeekday(Date date) {
        // 创建一个 Calendar 实例，获取指定日期的年、月、日信息。
        Calendar calendar = GregorianCalendar.getInstance();
        // setTime then overwrites every field, so the calendar holds exactly the given instant,
        // time of day included.
        calendar.clear();
        calendar.setTime(date);
        // 将日历设置为指定月份的第一天。
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // 获取并返回指定月份第一天的星期几（注意，Calendar 中星期天是一周的第一天）。
        // 因此，这里无需再修改。
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 获取指定日期所在月份的最后一天是星期几。
     *
     * @param date 指定的日期。
     * @return 指定日期所在月份的最后一天的星期几（星期日为一周的第一天）。
     */
    public static int getLastWeekday(Date date) {
        // 创建一个 Calendar 实例，获取指定日期的年、月、日信息。
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTime(date);
        // 将日历设置为指定月份的最后一天。
        calendar.set(Calendar.DAY_OF_MONTH, getDaysInMonth(date));
        // 获取并返回指定月份最后一天的星期几。注意：星期日为一周的第一天。
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 获取指定日期所在月份的下一月的日历实例。
     *
     * @param date 指定的日期。
     * @return 下一月的日历实例。.
     */
    public static Calendar getNextMonthCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setTime(date);
        // 将日历设置为指定月份的第 1 天。
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, 1);
        return calendar;
    }
    /**
     * 获取指定日期所在月份的天数。
     *
     * @param date 指定的日期。
     * @return 指定日期所在月份的天数。
     */
    public static int getDaysInMonth(Date date) {
        // 创建一个 Calendar 实例，获取指定日期的年、月、日信息。
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.clear();
        calendar.setTime(date);
        // 获取并返回指定月份的天数。
        return calendar.getActualMaximum(Calendar.DATE);
    }
    /**
     * 获取指定日期所在月份的上一个月的天数。
     *
     * @param date 指定的日期。
     * @return 上一个月的天数。
     */
    public static int getDaysInPreviousMonth(Date date) {
        // 获取上一个月的日历实例。
        Calendar calendar = getPreviousMonthCalendar(date);
        // 获取并返回上一个月的天数。
        return calendar.getActualMaximum(Calendar.DATE);
    }
    /**
     * Returns a calendar on the 1st of the month before date's month, with date's time of day; the
     * day is set to 1 before going back, so the result always lands on the 1st, and January
     * becomes December of the previous year.
     */
    public static Calendar getPreviousMonthCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setTime(date);
        // 将日历设置为指定月份的第 1 天。
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // 将日历设置为指定月份的上一个月。
        calendar.add(Calendar.MONTH, -1);
        return calendar;
    }

    /**
     * 获取指定时间当天的开始时间毫秒数（传入 0 时返回 0）。
     */
    public static long getDayStart(long time) {
        // Zero is passed through unchanged and serves as a 'no time' value rather than being
        // normalized to a midnight.
        if (time == 0) return 0;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取下一天的当天开始时间毫秒数。
     */
    public static long getNextDayStart(long dayStart) {
        if (dayStart == 0) return 0;
        // The input is normalized first, so any moment of a day works; a fixed 24 hours of
        // milliseconds is then added rather than one calendar day.
        return getDayStart(dayStart) + 86400000; // 24小时的毫秒数
    }

    /**
     * 判断 date1 所在月份是否恰好是 date2 所在月份的下一个月（考虑跨年）。
     *
     * @param date1 第一个日期，用于比较。
     * @param date2 第二个日期，用于比较。
     * @return 如果 date1 所在月份是 date2 所在月份的下一个月，则返回 true，否则返回 false。
     */
    public static boolean isAdjacentMonth(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }

        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar1.setTime(date1);
        calendar2.setTime(date2);

        int year1 = calendar1.get(Calendar.YEAR);
        int month1 = calendar1.get(Calendar.MONTH);
        int year2 = calendar2.get(Calendar.YEAR);
        int month2 = calendar2.get(Calendar.MONTH);

        // 检查是否是同一年的下一个月，或者跨年的一月与上一年的十二月
        if ((year1 == year2 && month1 == month2 + 1)
                || (year1 == year2 + 1 && month1 == 0 && month2 == 11)) {
            return true;
        }

        return false;
    }

    /**
     * Compares year, month and day of month in the default time zone, so the inputs need not be
     * day starts; any two moments on the same local day give true.
     */
    public static boolean isSameDay(long dayStart1, long dayStart2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(dayStart1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(dayStart2);
        boolean sameYear = calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
        boolean sameMonth = calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
        boolean sameDay = calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
        return sameYear && sameMonth && sameDay;
    }
}
