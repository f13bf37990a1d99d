/*
 * Turns a millisecond timestamp into short labels: a one-character weekday or today marker, and a
 * zero-padded month/day string. The weekday, day and month fields start at UNSET and are filled
 * together by computeFields on the first format call, using the default Calendar. Later calls
 * reuse those fields, and constructing the object does no date work.
 */
package app.peltavio.gamecenter;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.Calendar;

import util.date.DateUtils;

/**
 * 日期格式化
 *
 */
public class DateLabelFormatter {
    public long timestamp;

    /**
     * This sentinel lies outside every Calendar field range, so it cannot be mistaken for a real
     * weekday, day or month.
     */
    public static final int UNSET = -100;
    public int weekday;
    public int dayOfMonth;
    public int month;

    public DateLabelFormatter(long timestamp) {
        // hotfix hook: a loaded patch may take over this method
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16418, (short) 1);
        if(redirector != null) {
            redirector.redirect((short) 1, this, timestamp);
            return;
        }
        weekday = UNSET;
        dayOfMonth = UNSET;
        month = UNSET;
        this.timestamp = timestamp;
    }

    /**
     * Fills all three fields in one pass in the default time zone; Calendar.MONTH is zero-based,
     * hence the + 1.
     */
    private void computeFields() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16418, (short) 4);
        if(redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        weekday = calendar.get(Calendar.DAY_OF_WEEK);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH) + 1;
    }

    public String formatWeekday() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16418, (short) 2);
        if(redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        // The fields are computed even when the today branch below returns first.
        if(UNSET == weekday) {
            computeFields();
        }
        // today
        if(DateUtils.isSameDay(GameCenterTabState.todayMillis, timestamp)) {
            return "今";
        }
        // The today check takes precedence over the weekday. todayMillis is captured once when
        // GameCenterTabState is initialised, so today means the day of that moment, not of this
        // call.
        switch (weekday) {
            case Calendar.SUNDAY:
                return  "日";
            case Calendar.MONDAY:
                return "一";
            case Calendar.TUESDAY:
                return "二";
            case Calendar.WEDNESDAY:
                return "三";
            case Calendar.THURSDAY:
                return "四";
            case Calendar.FRIDAY:
                return "五";
            case Calendar.SATURDAY:
                return "六";
        }
        // Reached only when weekday is outside SUNDAY..SATURDAY, such as an UNSET value left in
        // place.
        return "";
    }

    public String formatDayMonth() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16418, (short) 3);
        if(redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        // If either field is UNSET, all fields are recomputed. Example: March 5 gives month 2 + 1
        // = 3 and day 5, formatted as 03/05.
        if((UNSET == dayOfMonth) || (UNSET == month)) {
            computeFields();
        }
        StringBuilder builder = new StringBuilder();
        // Padding keeps the label at five characters in the form MM/dd.
        if(month < 10) {
            builder.append("0");
        }
        builder.append(month);
        builder.append("/");
        if(dayOfMonth < 10) {
            builder.append("0");
        }
        builder.append(dayOfMonth);
        return builder.toString();
    }

}
