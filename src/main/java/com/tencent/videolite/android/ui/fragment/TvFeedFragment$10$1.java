/*
 * Runnable that sets the owning fragment's interceptEnterDetailPage back to false.
 * TvFeedFragment$10 posts it 800 ms after setting that flag to true, so the flag stays true for
 * roughly that span. If PatchRedirectCenter returns a redirector for the run index, the redirector
 * runs instead of the body and the flag is left as it was.
 */
package com.tencent.videolite.android.ui.fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class TvFeedFragment$10$1 implements Runnable {
    public final TvFeedFragment$10 this$1;

    public TvFeedFragment$10$1(final TvFeedFragment$10 this$1) {
        this.this$1 = this$1;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15882, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.this$1);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15882, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        this.this$1.this$0.interceptEnterDetailPage = false;
    }
}
