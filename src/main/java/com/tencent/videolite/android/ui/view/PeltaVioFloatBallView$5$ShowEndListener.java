/*
 * Animator listener for the show animation of the collapsed ball image. When no redirector is
 * found, its end callback returns without changing any view, so liteImageView keeps the VISIBLE
 * state set before the slide.
 */
package com.tencent.videolite.android.ui.view;

import android.animation.Animator;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.AnimationUtils;

public class PeltaVioFloatBallView$5$ShowEndListener extends AnimationUtils.SimpleAnimatorListener {

    /**
     * owner is assigned before the redirector lookup, so it is set whether or not a redirector
     * exists.
     */
    public PeltaVioFloatBallView$5$ShowEndListener(final PeltaVioFloatBallView$5 owner) {
        this.owner = owner;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15442, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, owner);
        }
    }


    @Override
    public void onAnimationEnd(Animator animator) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15442, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, animator);
            return;
        }
    }

    public final PeltaVioFloatBallView$5 owner;
}
