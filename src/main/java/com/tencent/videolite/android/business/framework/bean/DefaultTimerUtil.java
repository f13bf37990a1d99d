/*
 * Builds a fixed list of timer choices: off, 15, 30 and 60 minutes, and a custom entry. Each
 * choice is a DefaultTimerChooseModel carrying the same isInVip flag. TimerItem holds one choice's
 * label, length and report tag, with lengths in milliseconds.
 */
package com.tencent.videolite.android.business.framework.bean;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.DefaultTimerChooseModel;

import java.util.ArrayList;
import java.util.List;

public class DefaultTimerUtil {
    /**
     * Lengths are in milliseconds, e.g. 15 * 60 * 1000 = 900000 for fifteen minutes; NO_TIMER 0
     * and CUSTOM_TIMER -2 are markers rather than lengths.
     */
    public static final long NO_TIMER = 0L;
    public static final long FIFTEEN_MINUTE = 15 * 60 * 1000L;
    public static final long THIRTY_MINUTE = 30 * 60 * 1000L;
    public static final long SIXTY_MINUTE = 60 * 60 * 1000L;
    public static final long CUSTOM_TIMER = -2L;

    public static List<DefaultTimerChooseModel> buildDefaultTimerModelList(boolean isInVip) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2250, (short) 2);
        if (redirector != null) {
            return (List) redirector.redirect((short) 2, new Object[]{Boolean.valueOf(isInVip)});
        }

        // Without a redirector, each call makes a new list of exactly five entries in this order:
        // off, 15, 30, 60, custom.
        List<DefaultTimerChooseModel> timerItemList = new ArrayList<>();
        timerItemList.add(new DefaultTimerChooseModel(
                new TimerItem("不开启", NO_TIMER, "no"), isInVip));
        timerItemList.add(new DefaultTimerChooseModel(
                new TimerItem("15:00", FIFTEEN_MINUTE, "15"), isInVip));
        timerItemList.add(new DefaultTimerChooseModel(
                new TimerItem("30:00", THIRTY_MINUTE, "30"), isInVip));
        timerItemList.add(new DefaultTimerChooseModel(
                new TimerItem("60:00", SIXTY_MINUTE, "60"), isInVip));
        // The custom entry carries CUSTOM_TIMER and an empty report tag, unlike the presets.
        timerItemList.add(new DefaultTimerChooseModel(
                new TimerItem("自定义", CUSTOM_TIMER, ""), isInVip));

        return timerItemList;
    }

    public DefaultTimerUtil() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2250, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static class TimerItem {
        public String itemName;
        /**
         * Holds a length in milliseconds, or the NO_TIMER or CUSTOM_TIMER marker, as passed in by
         * buildDefaultTimerModelList.
         */
        public long itemTimestamp;
        public String reportTag;


        public TimerItem(String itemName, long itemTimestamp, String reportTag) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2249, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, new Object[]{this, itemName, Long.valueOf(itemTimestamp), reportTag});
                return;
            }

            this.itemName = itemName;
            this.itemTimestamp = itemTimestamp;
            this.reportTag = reportTag;
        }
    }

}
