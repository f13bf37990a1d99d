/*
 * Ends the flip from back to front by putting the front view's rotationX back to 0. It reaches the
 * layout through the flipLayout field of the BackToFrontListener that created it.
 */
package com.tencent.videolite.android.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class FrontResetListener extends AnimatorListenerAdapter {
    public final BackToFrontListener backToFront;

    public FrontResetListener(final BackToFrontListener backToFront) {
        this.backToFront = backToFront;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17385, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, backToFront);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17385, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, animation);
            return;
        }
        // At 360 the front looks the same as at 0. Storing 0 means the next flipToBack, which
        // animates from 0 to 90, starts from the stored value and does not spin a full turn.
        FlipLayoutView.frontViewOf(backToFront.flipLayout).setRotationX(0);
    }
}
