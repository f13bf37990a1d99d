/*
 * Provides string helpers for display: a relative-time label from two timestamps in seconds, a
 * strict check for the value 1, removal of whitespace, and Unicode left-to-right marks (U+200E)
 * that control bidirectional rendering. The methods are independent static functions. Each first
 * defers to a PatchRedirectCenter redirector when one exists.
 */
package app.ui.util;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.Calendar;
import java.util.regex.Pattern;

public class TextFormatUtils {
    // Both timestamps are in seconds.
    public static String formatRelativeTime(long time, long now) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11695, (short) 3);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 3, new Object[]{Long.valueOf(time), Long.valueOf(now)});
        }
        long diff = now - time;
        // A time later than now gives an empty string.
        if (diff < 0) {
            return "";
        }
        // Under a minute, an hour and a day, the method uses the just-now, minutes-ago and
        // hours-ago labels, truncating by integer division. Example: diff 7199 gives 7199 / 3600 =
        // 1 hour.
        if (diff < 60) {
            return "刚刚";
        }
        if (diff < 3600) {
            return ((int) (diff / 60)) + "分钟前";
        } else if (diff < 86400) {
            return ((int) (diff / 3600)) + "小时前";
        } else {
            // Up to and including ten days (864000 s) the method gives a days-ago label, so
            // exactly 864000 shows 10. One second more switches to a date.
            if (diff <= 864000) {
                return ((int) (diff / 86400)) + "天前";
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time * 1000);
            // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based,
            // hence the +1. Both calendars use the default time zone.
            int year = calendar.get(1);
            int month = calendar.get(2) + 1;
            int day = calendar.get(5);
            Calendar nowCalendar = Calendar.getInstance();
            nowCalendar.setTimeInMillis(now * 1000);
            // Within the same calendar year the year is dropped, giving month.day without zero
            // padding; otherwise the result is year.month.day.
            if (year == nowCalendar.get(1)) {
                return month + "." + day;
            }
            return year + "." + month + "." + day;
        }
    }

    public static boolean isOne(String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11695, (short) 2);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 2, (Object) str)).booleanValue();
        }
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        try {
            // Integer.valueOf accepts a sign and leading zeros, so "01" and "+1" return true;
            // spaces or other characters throw and give false.
            if (Integer.valueOf(str).intValue() == 1) {
                return true;
            }
            return false;
        } catch (Exception unused) {
            return false;
        }
    }

    public static String normalizeDirection(String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11695, (short) 4);
        // Strings without a right-to-left mark (U+200F), including null and empty, come back
        // unchanged. Otherwise every such mark becomes a left-to-right mark and one more is
        // appended.
        return iPatchRedirector != null ? (String) iPatchRedirector.redirect((short) 4, (Object) str) : (TextUtils.isEmpty(str) || !str.contains("\u200f")) ? str : Pattern.compile("\u200f").matcher(str).replaceAll("\u200e") + "\u200e";
    }

    public static String removeWhitespace(String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11695, (short) 6);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 6, (Object) str);
        }
        // Null becomes an empty string. \s already covers tabs and line breaks, so every
        // whitespace character is removed.
        return str != null ? Pattern.compile("\\s*|\\t|\\r|\\n").matcher(str).replaceAll("") : "";
    }

    public static String wrapLtr(String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11695, (short) 5);
        // String concatenation turns null into the text "null" between the two marks.
        return iPatchRedirector != null ? (String) iPatchRedirector.redirect((short) 5, (Object) str) : "\u200e" + str + "\u200e";
    }

    public TextFormatUtils() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11695, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
