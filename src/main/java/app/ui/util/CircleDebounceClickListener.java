/*
 * Wraps another click listener and drops taps that come too soon after the last accepted one,
 * timing the gaps with the wall clock from System.currentTimeMillis. The constructors store the
 * wrapped listener and an interval in milliseconds, which is 500 unless one is passed. onClick
 * forwards only accepted taps and reports every tap to EventCollector. Each constructor and
 * onClick first asks PatchRedirectCenter for a redirector; when one is returned, the call goes to
 * it and the rest of the body is skipped.
 */
package app.ui.util;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;

public class CircleDebounceClickListener implements  View.OnClickListener {
    public static final String LOG_TAG = "OnCircleDebounceClickHelper";

    public int interval;
    /**
     * Wall-clock time of the last forwarded tap. It starts at 0, so the first tap always passes,
     * because the current time is far larger than any interval.
     */
    public long lastClickTime;
    public static final int DEFAULT_INTERVAL = 500;
    public View.OnClickListener listener;

    public CircleDebounceClickListener(View.OnClickListener listener) {
        super();
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11680,
                (short)
                        1);
        if (redirector != null) {
            redirector.redirect(
                    (short)
                            1, this, listener);
            return;
        }
        this.interval = DEFAULT_INTERVAL;
        lastClickTime = 0;
        this.listener = null;
        this.listener = listener;
    }

    public CircleDebounceClickListener(View.OnClickListener listener, int interval) {
        super();
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11680,
                (short)
                        2);
        if (redirector != null) {
            redirector.redirect(
                    (short)
                            2, this, listener, interval);
            return;
        }
        this.interval = DEFAULT_INTERVAL;
        lastClickTime = 0;
        this.listener = null;
        this.listener = listener;
        this.interval = interval;
    }

    @Override
    public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11680,
                (short)
                        3);
        if (redirector != null) {
            redirector.redirect(
                    (short)
                            3, this, v);
            return;
        }

        long currentTime = System.currentTimeMillis();
        // The comparison is strict. With interval 500 and a tap accepted at 1000, taps at 1400 or
        // 1500 are dropped and leave lastClickTime at 1000, while a tap at 1600 is forwarded.
        // Dropped taps never extend the window.
        if (currentTime - lastClickTime > interval) {
            lastClickTime = currentTime;

            if (listener != null) {
                listener.onClick(v);
            }
        }
        EventCollector.getInstance().onViewClicked(v);
    }

}
