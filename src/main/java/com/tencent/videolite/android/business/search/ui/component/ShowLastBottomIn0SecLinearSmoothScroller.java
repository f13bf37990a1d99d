/*
 * A LinearSmoothScroller that brings its target to the bottom of the list almost at once. It snaps
 * the target's end to the list's end and reports 1 ms for every scroll step and for the final
 * deceleration, whatever the distance. All three methods defer to a redirector under class id 114
 * when one is registered.
 */
package com.tencent.videolite.android.business.search.ui.component;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 瞬间滚动到底
 *
 */

public class ShowLastBottomIn0SecLinearSmoothScroller extends LinearSmoothScroller {

    public ShowLastBottomIn0SecLinearSmoothScroller(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(114, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    @Override
    public int getVerticalSnapPreference() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(114, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        // Aligns the target item's bottom with the list's bottom.
        return SNAP_TO_END;
    }

    @Override
    public int calculateTimeForScrolling(int dx) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(114, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this, dx);
        }
        // Returning 1 for any dx, such as 2000 px, makes each step last 1 ms instead of scaling
        // with distance.
        return 1;
    }

    @Override
    public int calculateTimeForDeceleration(int dx) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(114, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this, dx);
        }
        // The closing deceleration is also held to 1 ms, so no slow ease-out follows the jump.
        return 1;
    }
}
