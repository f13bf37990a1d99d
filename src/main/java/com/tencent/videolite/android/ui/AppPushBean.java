/*
 * Serializable holder for three push display settings whose show-time and interval getters replace
 * negative values with defaults. Each method first checks PatchRedirectCenter under class id 17270
 * and returns the redirector's result when one is present.
 */
package com.tencent.videolite.android.ui;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class AppPushBean implements Serializable {
    public int countdown;
    public int interval_time;
    public int times;

    /**
     * Arguments arrive in the order times, interval, countdown and are stored as given; any
     * fallback happens only in the getters.
     */
    public AppPushBean(int useShowTime, int intervals, int countdown) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17270, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, Integer.valueOf(useShowTime), Integer.valueOf(intervals), Integer.valueOf(countdown)});
            return;
        }
        this.times = useShowTime;
        this.interval_time = intervals;
        this.countdown = countdown;
    }

    public int getShowTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17270, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, (Object) this)).intValue();
        }
        // Only negatives fall back, so 0 is returned as 0; for example times -1 gives 3 and times
        // 5 gives 5.
        if (this.times < 0) {
            return 3;
        }
        return this.times;
    }

    public int getIntervals() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17270, (short) 3);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 3, (Object) this)).intValue();
        }
        // A negative interval_time yields 600, while 0 or any positive value passes through
        // unchanged.
        if (this.interval_time < 0) {
            return 600;
        }
        return this.interval_time;
    }

    public int getCountdown() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17270, (short) 4);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 4, (Object) this)).intValue();
        }
        // Unlike the other getters, countdown has no fallback and may be returned negative.
        return this.countdown;
    }
}
