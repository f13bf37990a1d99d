/*
 * Runnable that a PagingScrollHelper$6 animation listener posts to the RecyclerView when its
 * animation ends; it clears the helper's animating flag and turns scrolling back on.
 */
package com.tencent.videolite.android.business.framework.ui;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PagingScrollHelper$6$1 implements Runnable {
    public final PagingScrollHelper$6 animatorListener;

    public PagingScrollHelper$6$1(PagingScrollHelper$6 listener) {
        this.animatorListener = listener;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3973, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) this.animatorListener);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3973, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, (Object) this);
            return;
        }
        // These run on a later message than onAnimationEnd, so they come after the stopScroll and
        // page-change dispatch made there.
        PagingScrollHelper.setAnimating(this.animatorListener.scrollHelper, false);
        PagingScrollHelper.setScrollEnabled(this.animatorListener.scrollHelper, true);
    }
}
