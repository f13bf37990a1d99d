/*
 * Drops taps that follow the last accepted tap within an interval and forwards the rest to a
 * wrapped listener, timing the gaps with SystemClock.elapsedRealtime. The constructors take the
 * listener and an optional interval in either argument order, and the interval defaults to
 * SHORT_INTERVAL. onClick moves lastClickTime only for accepted taps, yet it reports every tap to
 * EventCollector, including dropped taps and taps with no wrapped listener. Each member consults
 * PatchRedirectCenter first.
 */
package app.ui.util;

import android.os.SystemClock;
import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;

/**
 * 校验此次点击和上次点击的时间，短于{@link #interval}时，为连续点击，不处理此次点击
 */
public class DebounceClickListener implements View.OnClickListener {
    public static final String LOG_TAG = "OnDebounceClickHelper";

    /**
     * Used as the default by the listener-only constructor; an explicit interval passed to the
     * other constructors replaces it.
     */
    public static final int SHORT_INTERVAL = 300;
    public static final int DEFAULT_INTERVAL = 500;
    public int interval;
    public long lastClickTime;
    public View.OnClickListener listener;

    public DebounceClickListener(View.OnClickListener listener) {
        super();
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11681,
                (short)
                        1);
        if (redirector != null) {
            redirector.redirect(
                    (short)
                            1, this, listener);
            return;
        }
        this.interval = SHORT_INTERVAL;
        lastClickTime = 0;
        this.listener = null;
        this.listener = listener;
    }

    public DebounceClickListener(View.OnClickListener listener, int interval) {
        super();
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11681,
                (short)
                        2);
        if (redirector != null) {
            redirector.redirect(
                    (short)
                            2, this, listener, interval);
            return;
        }
        this.interval = SHORT_INTERVAL;
        lastClickTime = 0;
        this.listener = null;
        this.listener = listener;
        this.interval = interval;
    }

    public DebounceClickListener(int interval, View.OnClickListener listener) {
        this(listener, interval);
        // This runs after this(listener, interval) has already set the fields. There is no early
        // return, so a redirector here acts in addition to that setup rather than replacing it.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11681,
                (short)
                        3);
        if (redirector != null) {
            redirector.redirect(
                    (short)
                            3, this, interval, listener);
        }
    }

    @Override
    public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11681,
                (short)
                        4);
        if (redirector != null) {
            redirector.redirect(
                    (short)
                            4, this, v);
            return;
        }

        // elapsedRealtime counts from boot and ignores wall-clock changes. Because lastClickTime
        // starts at 0, the first tap passes once the device has been up longer than interval.
        long currentTime = SystemClock.elapsedRealtime();
        // Example with the default 300: after a tap accepted at 10000, a tap at 10250 gives 250,
        // which is not greater, so it is dropped. A tap at 10301 gives 301 and is forwarded.
        if (currentTime - lastClickTime > interval) {
            lastClickTime = currentTime;

            if (listener != null) {
                listener.onClick(v);
            }
        }
        EventCollector.getInstance().onViewClicked(v);
    }

}
