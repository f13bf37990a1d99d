/*
 * Click listener base that accepts a click only when more than CLICK_INTERVAL_MS milliseconds have
 * passed since the last click accepted by any instance, because the timestamp is static. Accepted
 * clicks go to onThrottledClick, and every click is reported to EventCollector.
 */
package app.dialog;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;

import java.util.Calendar;

public abstract class ThrottledClickListener implements View.OnClickListener {
    public static final int CLICK_INTERVAL_MS = 360;

    // Shared by all instances, so the throttle applies across listeners.
    public static long lastClickTime;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2292, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3);
        } else {
            lastClickTime = 0L;
        }
    }

    public ThrottledClickListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2292, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public abstract void onThrottledClick(View v);

    @Override
    public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2292, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, v);
            return;
        }
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // With the last accepted click at 5000 ms, a click on another listener at 5300 is dropped
        // and one at 5361 runs.
        if (currentTime - lastClickTime > CLICK_INTERVAL_MS) {
            // Only accepted clicks move the timestamp, so quick dropped clicks do not extend the
            // wait.
            lastClickTime = currentTime;
            onThrottledClick(v);
        }
        EventCollector.getInstance().onViewClicked(v);
    }
}
