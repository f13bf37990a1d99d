/*
 * Turns timestamps into display strings and parses them back. formatRelativeTime turns the gap
 * between two seconds values into a short relative label, or into a date once the gap is large.
 * The other format methods wrap formatTimeMillis or formatEpochSeconds with fixed SimpleDateFormat
 * patterns in the default locale, converting seconds to milliseconds where needed. parseTimeMillis
 * goes the other way, and isSameDay compares two formatDate results. Every method first defers to
 * a PatchRedirectCenter redirector under class id 4458 when one is returned.
 */
package app.ai.digest.markdown;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    // Both arguments are in seconds; beyond ten days a date is shown instead
    public static String formatRelativeTime(long timeSeconds, long nowSeconds) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4458, (short) 2);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 2, timeSeconds, nowSeconds);
        }
        long duration = nowSeconds - timeSeconds;
        // A time later than now yields an empty string.
        if (duration < 0) {
            return "";
        }
        if (duration < 60) {
            return "刚刚";
        }
        // Units are truncated by integer division: 150 s gives 2 minutes, and 7199 s gives 1 hour.
        if (duration < 3600) {
            int minutes = (int) (duration / 60);
            return minutes + "分钟前";
        }
        if (duration < 86400) {
            int hours = (int) (duration / 3600);
            return hours + "小时前";
        }
        // The day bucket includes exactly 864000 s: 864000 gives 10 days, while 864001 falls
        // through to the date form.
        if (duration <= 864000) {
            int days = (int) (duration / 86400);
            return days + "天前";
        }
        // Calendar uses the default time zone, so year and day boundaries follow the device
        // setting. Calendar months are zero-based, hence the +1.
        Calendar targetCal = Calendar.getInstance();
        targetCal.setTimeInMillis(timeSeconds * 1000);
        int year = targetCal.get(Calendar.YEAR);
        int month = targetCal.get(Calendar.MONTH) + 1;
        int day = targetCal.get(Calendar.DAY_OF_MONTH);

        Calendar currentCal = Calendar.getInstance();
        currentCal.setTimeInMillis(nowSeconds * 1000);
        int currentYear = currentCal.get(Calendar.YEAR);
        // Within the same year only month-day is shown, without padding, for example 3-7.
        // Otherwise the form is year-month-day.
        if (year == currentYear) {
            return month + "-" + day;
        }
        return year + "-" + month + "-" + day;
    }

    public static String formatDate(long epochMs) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4458, (short) 4);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 4, epochMs);
        }
        return formatTimeMillis(epochMs, "yyyy/MM/dd");
    }

    public static String formatTimeMillis(long epochMs, String pattern) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4458, (short) 3);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 3, epochMs, pattern);
        }
        Date date = new Date(epochMs);
        // Creating the formatter on each call keeps calls independent across threads, as
        // SimpleDateFormat is not thread-safe.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
        return formatter.format(date);
    }

    public static String formatDateTime(long epochSeconds) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4458, (short) 6);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 6, epochSeconds);
        }
        return formatEpochSeconds(epochSeconds, "yyyy-MM-dd HH:mm");
    }

    public static String formatEpochSeconds(long epochSeconds, String pattern) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4458, (short) 5);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 5, epochSeconds, pattern);
        }
        Date date = new Date(epochSeconds * 1000);
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
        return formatter.format(date);
    }

    public static String formatDay(long epochMs) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4458, (short) 7);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 7, epochMs);
        }
        return formatTimeMillis(epochMs, "yyyy-MM-dd");
    }

    public static String formatShortDateTime(long epochMs) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4458, (short) 9);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 9, epochMs);
        }
        return formatTimeMillis(epochMs, "MM/dd HH:mm");
    }

    public static String formatChineseDateTime(long epochMs) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4458, (short) 8);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 8, epochMs);
        }
        return formatTimeMillis(epochMs, "MM月dd日 HH:mm");
    }

    /**
     * Gives the same text as formatEpochSeconds, but it goes through formatTimeMillis, so a
     * redirector for index 3 also applies here.
     */
    public static String formatEpochSecondsWith(long epochSeconds, String pattern) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4458, (short) 10);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 10, epochSeconds, pattern);
        }
        return formatTimeMillis(epochSeconds * 1000L, pattern);
    }

    public static long parseTimeMillis(String value, String pattern) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4458, (short) 11);
        if (patchRedirector != null) {
            return ((Long) patchRedirector.redirect((short) 11, value, pattern)).longValue();
        }
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        // date starts as the current time, so a ParseException makes the method return now instead
        // of failing.
        Date date = new Date();
        try {
            date = formatter.parse(value);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    public static boolean isSameDay(long epochMs) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4458, (short) 12);
        if (patchRedirector != null) {
            return ((Boolean) patchRedirector.redirect((short) 12, epochMs)).booleanValue();
        }
        // The comparison uses yyyy/MM/dd strings in the device time zone, so any two instants on
        // the same local calendar day match.
        String today = formatDate(System.currentTimeMillis());
        String target = formatDate(epochMs);
        return today.equals(target);
    }

    public TimeUtil() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4458, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this);
        }
    }
}
