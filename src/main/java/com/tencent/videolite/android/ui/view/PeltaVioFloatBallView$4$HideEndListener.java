/*
 * Animator listener for the reveal runnable's slide-out: when that animation ends, it sets the
 * owning ball view's parent view to GONE, so the container leaves the layout after moving away. It
 * reaches the view through the owning runnable's ballView field.
 */
package com.tencent.videolite.android.ui.view;

import android.animation.Animator;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.AnimationUtils;

public class PeltaVioFloatBallView$4$HideEndListener extends AnimationUtils.SimpleAnimatorListener {

    public PeltaVioFloatBallView$4$HideEndListener(final PeltaVioFloatBallView$4 owner) {
        this.owner = owner;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15419, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, owner);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15419, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, animator);
            return;
        }
        // 8 is View.GONE. cancelAnimations removes listeners before it cancels, so a hide
        // cancelled there never reaches this line.
        PeltaVioFloatBallView.getParentView(owner.ballView).setVisibility(8);
    }


    public final PeltaVioFloatBallView$4 owner;
}
