/*
 * Listener for BottomOperationsView's switch animation. Only onAnimationEnd does work: it posts
 * BottomOperationsView$18$1 through HandlerUtils, and that task swaps the switch views. The start,
 * repeat and cancel callbacks only notify their redirector and otherwise do nothing.
 */
package com.tencent.videolite.android.business.framework.ui.titlebar;

import android.animation.Animator;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;

public class BottomOperationsView$18
implements Animator.AnimatorListener {
    public final BottomOperationsView this$0;

    public BottomOperationsView$18(BottomOperationsView bottomOperationsView) {
        this.this$0 = bottomOperationsView;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4301, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, bottomOperationsView);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4301, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, animator);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4301, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, animator);
            return;
        }
        // The swap is handed to HandlerUtils.post, so it runs as a separate task and not inside
        // this animator callback.
        HandlerUtils.post(new BottomOperationsView$18$1(this));
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4301, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, animator);
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4301, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, animator);
        }
    }
}
