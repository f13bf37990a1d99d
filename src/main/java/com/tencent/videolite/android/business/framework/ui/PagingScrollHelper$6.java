/*
 * Animator listener for a PagingScrollHelper page animation. When the animation ends, it makes the
 * target offsets current, halts the RecyclerView's own scrolling, posts PagingScrollHelper$6$1 to
 * re-enable scrolling later, and reports a page change from the old index to the target index.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PagingScrollHelper$6 extends AnimatorListenerAdapter {
    public final PagingScrollHelper scrollHelper;

    public PagingScrollHelper$6(PagingScrollHelper pagingScrollHelper) {
        this.scrollHelper = pagingScrollHelper;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3974, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) pagingScrollHelper);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3974, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, animation);
            return;
        }
        // Captured before any helper state changes here, and passed to dispatchPageChanged as the
        // previous page.
        int x = PagingScrollHelper.getCurrentIndex(this.scrollHelper);
        PagingScrollHelper.setOffsetY(this.scrollHelper, PagingScrollHelper.getTargetOffsetY(this.scrollHelper));
        PagingScrollHelper.setOffsetX(this.scrollHelper, PagingScrollHelper.getTargetOffsetX(this.scrollHelper));
        // Stops any RecyclerView scroll still running, such as a fling, so it does not carry on
        // past the landed page.
        this.scrollHelper.recyclerView.stopScroll();
        this.scrollHelper.recyclerView.post(new PagingScrollHelper$6$1(this));
        PagingScrollHelper.dispatchPageChanged(this.scrollHelper, x, PagingScrollHelper.getTargetIndex(this.scrollHelper), PagingScrollHelper.getPageCount(this.scrollHelper), true);
    }
}
