/*
 * Click listener base that drops repeat clicks arriving within MIN_CLICK_DELAY_TIME milliseconds
 * of this instance's last accepted click, and forwards accepted clicks to onNoDoubleClick. Every
 * click, accepted or dropped, is still reported to EventCollector.
 */
package app.dialog;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;

import java.util.Calendar;

public abstract class SafeClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 900;
    public long lastClickTime;

    public SafeClickListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2291, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        lastClickTime = 0L;
    }

    public abstract void onNoDoubleClick(View v);

    @Override
    public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2291, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, v);
            return;
        }
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Strictly greater: with the last accepted click at 1000 ms, a click at 1900 is dropped
        // and one at 1901 runs, and the first click passes because lastClickTime starts at 0.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
        EventCollector.getInstance().onViewClicked(v);
    }
}
