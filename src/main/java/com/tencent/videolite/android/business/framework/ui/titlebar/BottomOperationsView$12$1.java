/*
 * Finishes the follow-view hide sequence started by BottomOperationsView$12: it clears the
 * follow-animating flag and sets the follow view's alpha back to fully opaque.
 */
package com.tencent.videolite.android.business.framework.ui.titlebar;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class BottomOperationsView$12$1
implements Runnable {
    public final BottomOperationsView$12 this$1;

    public BottomOperationsView$12$1(BottomOperationsView$12 bottomOperationsView$12) {
        this.this$1 = bottomOperationsView$12;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4293, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.this$1);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4293, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // The flag is cleared first, so it is reset even when there is no follow view.
        BottomOperationsView.setFollowAnimating(this.this$1.this$0, false);
        // The follow view is checked again because it may be null by the time this delayed task
        // runs.
        if (BottomOperationsView.getFollowView(this.this$1.this$0) != null) {
            BottomOperationsView.getFollowView(this.this$1.this$0).setAlpha(1.0f);
        }
    }
}
