/*
 * Runnable that calls the fragment's changePipMode with false. TvFeedFragment$9 posts it 50 ms
 * later when no play view exists during layout, so the mode change is deferred rather than
 * skipped. If a redirector is registered for the run index, it replaces the call.
 */
package com.tencent.videolite.android.ui.fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class TvFeedFragment$9$1 implements Runnable {
    public final TvFeedFragment$9 this$1;

    public TvFeedFragment$9$1(final TvFeedFragment$9 this$1) {
        this.this$1 = this$1;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15873, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.this$1);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15873, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        this.this$1.this$0.changePipMode(false);
    }
}
