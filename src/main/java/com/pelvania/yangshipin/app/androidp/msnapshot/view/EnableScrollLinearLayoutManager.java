/*
 * LinearLayoutManager whose scrolling can be switched off: both scroll checks return false unless
 * scrollEnable is true, and otherwise give the superclass answer for the configured orientation.
 * scrollEnable starts false, so the list does not scroll until setScrollEnable(true) is called.
 */
package com.pelvania.yangshipin.app.androidp.msnapshot.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 可以控制是否可以滑动的LinearLayoutManager
 */
public final class EnableScrollLinearLayoutManager extends LinearLayoutManager {
    /**
     * Read on every scroll check, so changing it affects the next scroll RecyclerView attempts.
     */
    public boolean scrollEnable;
    public EnableScrollLinearLayoutManager(Context ctx, int orientation, boolean reverseLayout) {
        super(ctx, orientation, reverseLayout);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(605, (short) 1);
        if (redirector != null) {
            // Runs after the superclass constructor has already set orientation and reverse
            // layout, so a redirector here adds to construction rather than replacing it.
            redirector.redirect((short) 1, new Object[]{this, ctx, Integer.valueOf(orientation), Boolean.valueOf(reverseLayout)});
        }
    }
    public final boolean getScrollEnable() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(605, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, (Object) this);
        }

        return this.scrollEnable;
    }
    public final void setScrollEnable(boolean scrollEnable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(605, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, scrollEnable);
            return;
        }

        this.scrollEnable = scrollEnable;
    }
    @Override
    // androidx.recyclerview.widget.RecyclerView.LayoutManager
    public boolean canScrollHorizontally() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(605, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, (Object) this);
        }

        // For a horizontal manager with scrollEnable true this gives true; with scrollEnable false
        // it gives false whatever the orientation.
        return this.scrollEnable && super.canScrollHorizontally();
    }
    @Override
    // androidx.recyclerview.widget.RecyclerView.LayoutManager
    public boolean canScrollVertically() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(605, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, (Object) this);
        }

        // A horizontal manager still returns false here even when enabled, because the superclass
        // check fails for the other axis.
        return this.scrollEnable && super.canScrollVertically();
    }
}
