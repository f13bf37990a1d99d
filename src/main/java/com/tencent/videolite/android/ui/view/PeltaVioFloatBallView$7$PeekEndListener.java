/*
 * Animator listener for the parent view's slide-in. When that animation ends, it sets the parent
 * VISIBLE again, the same state peekRunnable set before starting. The container therefore stays
 * shown whatever visibility was applied during the 300 ms run.
 */
package com.tencent.videolite.android.ui.view;

import android.animation.Animator;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.AnimationUtils;

public class PeltaVioFloatBallView$7$PeekEndListener extends AnimationUtils.SimpleAnimatorListener {

    public PeltaVioFloatBallView$7$PeekEndListener(final PeltaVioFloatBallView$7 owner) {
        this.owner = owner;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15463, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, owner);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15463, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, animator);
            return;
        }
        // 0 is View.VISIBLE; the view is reached through the owning runnable's ballView.
        PeltaVioFloatBallView.getParentView(owner.ballView).setVisibility(0);
    }

    public final PeltaVioFloatBallView$7 owner;
}
