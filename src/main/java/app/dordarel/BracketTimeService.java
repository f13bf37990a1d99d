/*
 * Checks whether the current time of day falls in a two-minute window that starts at a configured
 * begin or end time. getTimeText reads begin_time or end_time from the first object of the JSON
 * array under the cards key of the oppo_hover_card remote config, and falls back to 19:00:00 or
 * 19:30:00. The millis getters turn that H:M:S text into milliseconds since midnight. isInWindow
 * and logWindowStatus compare those values with getCurrentDayMillis, and both read the shared
 * static newsCardState to choose between the begin and end windows. Every method first asks
 * PatchRedirectCenter for a redirector and, if one is returned, lets it handle the call instead of
 * the body below.
 */
package app.dordarel;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.Objects;

import app.config.flags.RemoteConfig;
import app.ui.util.TimeUtils;

public class BracketTimeService {
    public static final int WINDOW_SECONDS = 120;
    public static final String TIME_SEPARATOR = ":";
    /**
     * Read by isInWindow and logWindowStatus, which only test whether it equals 1; that value
     * switches checking from the begin window to the end window.
     */
    public static int newsCardState;
    /**
     * Set to true the first time logWindowStatus logs the end-time message, so later calls inside
     * the same window skip it; nothing in this class sets it back to false.
     */
    public static boolean endNotified;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16318, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10);
        } else {
            newsCardState = 0;
            endNotified = false;
        }
    }

    public static String getEndTimeText() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16318, (short) 7);
        if (redirector != null) {
            return (String) redirector.redirect((short) 7);
        }
        return getTimeText(false);
    }

    public static long getEndTimeMillis() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16318, (short) 5);
        if (redirector != null) {
            return ((Long) redirector.redirect((short) 5)).longValue();
        }
        // Needs at least three colon-separated integer fields: fewer fields make the index throw,
        // and non-numeric text makes parseLong throw. Neither is caught here. Example: 19:30:00
        // gives 19*3600000 + 30*60000 + 0 = 70200000.
        String[] endTimeText = getEndTimeText().split(":");
        long hoursMillis = Long.parseLong(endTimeText[0]) * 60 * 60 * 1000;
        long minutesMillis = Long.parseLong(endTimeText[1]) * 60 * 1000;
        return hoursMillis + minutesMillis + (Long.parseLong(endTimeText[2]) * 1000);
    }

    public static String getBeginTimeText() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16318, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6);
        }
        return getTimeText(true);
    }

    public static long getBeginTimeMillis() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16318, (short) 4);
        if (redirector != null) {
            return ((Long) redirector.redirect((short) 4)).longValue();
        }
        // Uses the same conversion as getEndTimeMillis, so the default 19:00:00 becomes 68400000.
        String[] beginTimeText = getBeginTimeText().split(":");
        long hoursMillis = Long.parseLong(beginTimeText[0]) * 60 * 60 * 1000;
        long minutesMillis = Long.parseLong(beginTimeText[1]) * 60 * 1000;
        return hoursMillis + minutesMillis + (Long.parseLong(beginTimeText[2]) * 1000);
    }

    public static String getTimeText(boolean isBegin) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16318, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, Boolean.valueOf(isBegin));
        }
        String defaultTime = isBegin ? "19:00:00" : "19:30:00";
        String cardsConfig = RemoteConfig.getStringOr("oppo_hover_card", "cards", "");
        // An absent key yields the empty fallback, which returns the default without parsing any
        // JSON.
        if (Objects.equals(cardsConfig, "")) {
            return defaultTime;
        }
        // The parse and the cast are outside the try, so malformed JSON or a non-array top level
        // reaches the caller. An empty array or a missing key throws inside the try and falls back
        // to the default.
        JsonArray cards = (JsonArray) JsonParser.parseString(cardsConfig);
        try {
            return cards.get(0).getAsJsonObject().get(isBegin ? "begin_time" : "end_time").getAsString();
        } catch (Exception e) {
            e.printStackTrace();
            return defaultTime;
        }
    }

    // Milliseconds since midnight, with the clock shifted forward by eight hours
    public static long getCurrentDayMillis() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16318, (short) 3);
        if (redirector != null) {
            return ((Long) redirector.redirect((short) 3)).longValue();
        }
        // Taking the remainder of one day (86400000 ms) keeps the result between 0 and 86399999,
        // the scale the begin and end millis use.
        return (TimeUtils.getServerTimeMillis() + 28800000L) % 86400000;
    }

    public static boolean isInWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16318, (short) 2);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 2)).booleanValue();
        }
        long currentDayMillis = getCurrentDayMillis();
        long beginTimeMillis = getBeginTimeMillis();
        long endTimeMillis = getEndTimeMillis();
        // Both windows include their endpoints and last 120000 ms, which is WINDOW_SECONDS in
        // milliseconds. Example: with begin 68400000 the begin window runs from 68400000 to
        // 68520000.
        boolean inBeginWindow = currentDayMillis >= beginTimeMillis && currentDayMillis <= beginTimeMillis + 120000;
        boolean inEndWindow = currentDayMillis >= endTimeMillis && currentDayMillis <= endTimeMillis + 120000;
        // Only one window ever counts: state 1 keeps just the end window, and any other state
        // keeps just the begin window.
        if (newsCardState == 1) {
            inBeginWindow = false;
        }
        if (newsCardState != 1) {
            inEndWindow = false;
        }
        return inBeginWindow || inEndWindow;
    }

    public static void logWindowStatus() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16318, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9);
            return;
        }
        long currentDayMillis = getCurrentDayMillis();
        long beginTimeMillis = getBeginTimeMillis();
        long endTimeMillis = getEndTimeMillis();
        // From two minutes after the begin time up to the end time, a state other than 1 is
        // logged.
        if (currentDayMillis >= beginTimeMillis + 120000 && currentDayMillis < endTimeMillis && newsCardState != 1) {
            LogTools.F("DordaRelService", "not get news card");
        }
        // Here the end window is half-open, from the end time up to but not including the end time
        // plus 120000. The flag limits this message to the first call that lands in it.
        if (currentDayMillis >= endTimeMillis && currentDayMillis < endTimeMillis + 120000 && !endNotified) {
            endNotified = true;
            LogTools.F("DordaRelService", "live in end time");
        }
        // From two to four minutes after the end time, state 1 is logged.
        if (currentDayMillis >= endTimeMillis + 120000 && currentDayMillis < 240000 + endTimeMillis && newsCardState == 1) {
            LogTools.F("DordaRelService", "not get news card remove");
        }
    }

    public BracketTimeService() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16318, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
