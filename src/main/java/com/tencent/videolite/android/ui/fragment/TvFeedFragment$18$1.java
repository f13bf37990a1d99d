/*
 * Runnable that TvFeedFragment$18 posts once book-status results arrive. It passes the captured
 * map to the fragment's dispatchBookStatus2LiveCard. The constructor stores the reference it is
 * given without copying it. Any later change to that map by its owner is visible when this runs.
 */
package com.tencent.videolite.android.ui.fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.Map;

public class TvFeedFragment$18$1 implements Runnable {
    public final TvFeedFragment$18 this$1;
    public final Map val$result;

    public TvFeedFragment$18$1(final TvFeedFragment$18 this$1, final Map val$result) {
        this.this$1 = this$1;
        this.val$result = val$result;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15874, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.this$1, this.val$result);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15874, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        this.this$1.this$0.dispatchBookStatus2LiveCard(this.val$result);
    }
}
