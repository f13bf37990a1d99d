/*
 * Runs the second half of a flip from back to front: once the back view has turned edge-on, it
 * hides the back, shows the front and turns the front about the X axis from 270 to 360 degrees.
 * The end of that animation goes to FrontResetListener. When PatchRedirectCenter returns a
 * redirector, the call is handed to it and the local body is skipped.
 */
package com.tencent.videolite.android.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class BackToFrontListener extends AnimatorListenerAdapter {
    public final FlipLayoutView flipLayout;

    public BackToFrontListener(final FlipLayoutView flipLayout) {
        this.flipLayout = flipLayout;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17356, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, flipLayout);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17356, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, animation);
            return;
        }
        // A rotationX of 270 gives the same edge-on pose as -90. The front therefore appears where
        // the back stopped at 90, then swings flat as it reaches 360. With flipDuration at 800
        // this half lasts 800 / 2 = 400 ms.
        FlipLayoutView.backViewOf(flipLayout).setVisibility(View.INVISIBLE);
        FlipLayoutView.frontViewOf(flipLayout).setVisibility(View.VISIBLE);
        FlipLayoutView.frontViewOf(flipLayout).setRotationX(270);

        ObjectAnimator flipFrontAnimator =
                ObjectAnimator.ofFloat(FlipLayoutView.frontViewOf(flipLayout), "rotationX", 270, 360);
        flipFrontAnimator.setDuration(FlipLayoutView.flipDuration / 2);
        flipFrontAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        flipFrontAnimator.addListener(new FrontResetListener(this));
        flipFrontAnimator.start();
    }
}
