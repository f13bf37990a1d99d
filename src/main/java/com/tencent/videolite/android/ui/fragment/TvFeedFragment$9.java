/*
 * One-shot global-layout listener on the fragment's swipe_target that turns pip mode off. On the
 * first layout pass it calls changePipMode(false) directly if getPlayView returns a view. If not,
 * it posts TvFeedFragment$9$1 to make that call after 50 ms. In both cases it then unregisters
 * itself, so later layout passes do not repeat the change.
 */
package com.tencent.videolite.android.ui.fragment;

import android.view.ViewTreeObserver;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;

public class TvFeedFragment$9 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TvFeedFragment this$0;

    public TvFeedFragment$9(final TvFeedFragment this$0) {
        this.this$0 = this$0;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15918, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this$0);
        }
    }

    @Override
    public void onGlobalLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15918, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // With no play view yet, the call is delayed 50 ms. The delayed runnable does not check
        // the play view again.
        if (this.this$0.getPlayView() == null) {
            HandlerUtils.postDelayed(new TvFeedFragment$9$1(this), 50L);
            if (this.this$0.swipe_target != null) {
                this.this$0.swipe_target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
            return;
        }
        this.this$0.changePipMode(false);
        // The listener is removed in both branches. If it stayed registered, every later layout
        // pass would call changePipMode again.
        if (this.this$0.swipe_target != null) {
            this.this$0.swipe_target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
