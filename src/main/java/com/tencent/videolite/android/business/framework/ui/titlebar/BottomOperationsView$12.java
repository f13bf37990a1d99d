/*
 * Runnable for the follow view's disappearing step. It logs, then passes the view's current width,
 * 0 and a 100 ms duration to AnimationUtils.animateValueThenHide. It also schedules
 * BottomOperationsView$12$1 to run after the same 100 ms to reset the follow state.
 */
package com.tencent.videolite.android.business.framework.ui.titlebar;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.AnimationUtils;
import com.tencent.videolite.android.component.log.LogTools;

public class BottomOperationsView$12
implements Runnable {
    public final BottomOperationsView this$0;

    public BottomOperationsView$12(BottomOperationsView bottomOperationsView) {
        this.this$0 = bottomOperationsView;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4294, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.this$0);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4294, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        LogTools.logInfo2("BottomOperationsView", "doFollowMissAnimation");
        // Without a follow view there is nothing to animate, and the reset task is not scheduled
        // either.
        if (BottomOperationsView.getFollowView(this.this$0) == null) {
            return;
        }
        AnimationUtils.animateValueThenHide(BottomOperationsView.getFollowView(this.this$0), BottomOperationsView.getFollowView(this.this$0).getWidth(), 0, 100L);
        // The delay matches the animation duration, so the reset runs at about the time the
        // animation finishes; changing one value without the other would restore the alpha early
        // or late.
        HandlerUtils.postDelayed(new BottomOperationsView$12$1(this), 100L);
    }

}
