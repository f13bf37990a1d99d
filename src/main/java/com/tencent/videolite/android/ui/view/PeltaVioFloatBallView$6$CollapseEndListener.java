/*
 * Animator listener for the slide-out of the collapsed ball image. When no redirector is found,
 * its end callback does nothing, so the image is left where the animation stops and its visibility
 * does not change.
 */
package com.tencent.videolite.android.ui.view;

import android.animation.Animator;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.AnimationUtils;

public class PeltaVioFloatBallView$6$CollapseEndListener extends AnimationUtils.SimpleAnimatorListener {

    /**
     * Stores the runnable that created it before the redirector lookup, so owner is set on both
     * paths.
     */
    public PeltaVioFloatBallView$6$CollapseEndListener(final PeltaVioFloatBallView$6 owner) {
        this.owner = owner;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15428, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, owner);
        }

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15428, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, animator);
            return;
        }
    }


    public final PeltaVioFloatBallView$6 owner;
}
