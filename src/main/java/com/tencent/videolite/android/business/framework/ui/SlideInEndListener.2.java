package com.tencent.videolite.android.business.framework.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Closes the dialog if its Activity started finishing during the slide-in.
 */
public class SlideInEndListener extends AnimatorListenerAdapter {

    public final SlideInPreDrawListener preDrawListener;

    public SlideInEndListener(SlideInPreDrawListener preDrawListener) {
        this.preDrawListener = preDrawListener;
        IPatchRedirector
                iPatchRedirector = PatchRedirectCenter.getRedirector(
                4012
                , (short)  1
        );
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect(
                    (short)  1
                    , this
                    , preDrawListener
            );
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        IPatchRedirector
                iPatchRedirector = PatchRedirectCenter.getRedirector(
                4012
                , (short)  2
        );
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect(
                    (short)  2
                    , this
                    , animation
            );
            return;

        }
        super.onAnimationEnd(animation);
        // This also runs when the slide-in is cancelled, because Android calls onAnimationEnd
        // after cancel.
        if ((preDrawListener.activity).isFinishing() ) {
            preDrawListener.speedDialog.dismiss();
        }
    }
}
