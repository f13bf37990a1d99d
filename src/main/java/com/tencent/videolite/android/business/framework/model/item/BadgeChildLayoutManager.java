/*
 * Linear layout manager for a badge child list that keeps a reference to its owning fragment and
 * turns off horizontal scrolling. canScrollHorizontally returns false unless redirector 2826
 * answers, so even a horizontal orientation will not scroll sideways.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.feed.RecyclerViewNoBugLinearLayoutManager;

public class BadgeChildLayoutManager extends RecyclerViewNoBugLinearLayoutManager {
    /**
     * Assigned before the redirector check, so it is set even when construction is redirected.
     */
    public final BadgeChildFragment badgeChildFragment;

    public BadgeChildLayoutManager(BadgeChildFragment badgeChildFragment, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.badgeChildFragment = badgeChildFragment;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2826, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, badgeChildFragment, context, Integer.valueOf(orientation), Boolean.valueOf(reverseLayout));
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2826, (short) 2);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 2, this)).booleanValue();
        }
        // RecyclerView asks this before scrolling horizontally, and false blocks horizontal
        // scrolling.
        return false;
    }
}
