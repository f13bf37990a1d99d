/*
 * A LinearSmoothScroller that aligns the target's bottom with the list's bottom and scrolls at an
 * adjustable pace. The speed field acts as milliseconds per inch and is divided by screen density
 * to get the time per pixel. Methods defer to a redirector under class id 116 when one is
 * registered.
 */
package com.tencent.videolite.android.business.search.ui.component;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 底部对齐并慢速滚动的自定义Scroller
 *
 */

public class ShowLastBottomSlowScroller extends LinearSmoothScroller {

    /**
     * Larger values scroll slower; defaults to 100 unless the constructor is redirected.
     */
    public float speed;

    public ShowLastBottomSlowScroller(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(116, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        speed = 100.0F;
    }

    @Override
    public int getVerticalSnapPreference() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(116, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        // 底部对齐
        return SNAP_TO_END;
    }

    public void setSpeed(int speed) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(116, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, speed);
            return;
        }
        // The int argument is stored as a float.
        this.speed = speed;
    }

    /**
     * 1px位移所需的时间: speed / densityDpi
     */
    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(116, (short) 3);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 3, this, displayMetrics);
        }
        // With speed 100 and densityDpi 480, each pixel takes about 0.208 ms, so a 960 px scroll
        // takes about 200 ms.
        return speed / displayMetrics.densityDpi;
    }
}
