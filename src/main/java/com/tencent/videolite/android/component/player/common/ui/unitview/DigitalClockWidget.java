/*
 * Shows the current time as text, refreshing it on a Handler loop while the view is attached to a
 * window. The constructor sets up a reusable Calendar and the format pattern; onAttachedToWindow
 * creates a Handler and a Runnable that formats the time into the text and reposts itself every
 * TIME_INTERVAL, and onDetachedFromWindow stops the loop through the mTickerStopped flag and by
 * removing the queued callback. Each method and the Runnable consult PatchRedirectCenter first and
 * hand off to a returned redirector.
 */
package com.tencent.videolite.android.component.player.common.ui.unitview;

import android.content.Context;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.Calendar;

public class DigitalClockWidget extends TextView {
    /**
     * Pattern assigned to mFormat by initClock and passed to android.text.format.DateFormat on
     * each tick.
     */
    public final static String m24 = "kk:mm";
    /**
     * Milliseconds between refreshes: 10 * 1000 = 10000, so a new minute can appear up to ten
     * seconds late.
     */
    public static final int TIME_INTERVAL = 10 * 1000;

    public DigitalClockWidget(Context context) {
        // Delegates to the two-argument constructor, where the flag and the clock are set up.
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7436, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public DigitalClockWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7436, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        mTickerStopped = false;
        initClock(context);
    }

    public Calendar mCalendar;
    public String mFormat;
    /**
     * Set true on detach so a tick already under way returns without redrawing or reposting;
     * cleared again on each attach.
     */
    public boolean mTickerStopped;
    /**
     * Created anew on each attach with the no-argument constructor, so it posts to the looper of
     * the thread running onAttachedToWindow.
     */
    public Handler mHandler;
    public Runnable mTicker;


    private void initClock(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7436, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, context);
            return;
        }
        // Keeps an existing Calendar; each tick overwrites its time, so one instance is reused.
        if (mCalendar == null) {
            mCalendar = Calendar.getInstance();
        }
        mFormat = m24;
    }

    @Override
    public void onAttachedToWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7436, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Cleared before the new ticker starts, otherwise a view detached and attached again would
        // return at once from its first tick and never update.
        mTickerStopped = false;
        super.onAttachedToWindow();
        mHandler = new Handler();
        // updates the text now and then every TIME_INTERVAL until stopped
        mTicker =
                new Runnable() {
                    {
                        IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(7435, (short) 1);
                        if (initRedirector != null) {
                            initRedirector.redirect((short) 1, this, DigitalClockWidget.this);
                        }
                    }

                    @Override
                    public void run() {
                        IPatchRedirector runRedirector = PatchRedirectCenter.getRedirector(7435, (short) 2);
                        if (runRedirector != null) {
                            runRedirector.redirect((short) 2, this);
                            return;
                        }
                        if (mTickerStopped) return;
                        mCalendar.setTimeInMillis(System.currentTimeMillis());
                        // If formatting throws, the previous text stays, but the ticker still
                        // invalidates and reposts.
                        try {
                            setText(DateFormat.format(mFormat, mCalendar));
                        } catch (Throwable t) {
                            // formatting failures are ignored
                        }
                        invalidate();
                        mHandler.postDelayed(mTicker, TIME_INTERVAL);
                    }
                };
        // Runs the first tick synchronously so the text is filled in at attach; later ticks come
        // from postDelayed.
        mTicker.run();
    }

    @Override
    public void onDetachedFromWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7436, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        super.onDetachedFromWindow();
        // The flag covers a tick that is already running; removeCallbacks drops the one still
        // queued.
        mTickerStopped = true;
        // Both are null if this method never ran its body, for example when the attach call was
        // redirected.
        if (mHandler != null && mTicker != null) {
            mHandler.removeCallbacks(mTicker);
        }
    }
}
