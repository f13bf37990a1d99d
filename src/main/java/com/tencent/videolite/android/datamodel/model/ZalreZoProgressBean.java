/*
 * Pairs a current time with a total time as two longs, both set once by the constructor. Nothing
 * checks that current does not exceed total or that either value is non-negative.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ZalreZoProgressBean {

    public long currentTime;

    public long totalTime;

    public ZalreZoProgressBean(long currentTime, long totalTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11397, (short) 1);
        if (redirector != null) {
            // Both longs are boxed into an Object array before they go to the redirector.
            redirector.redirect((short) 1, new Object[]{this, Long.valueOf(currentTime), Long.valueOf(totalTime)});
            return;
        }
        this.currentTime = currentTime;
        this.totalTime = totalTime;
    }
}
