/*
 * Closes the landscape position dialog once its slide-in animation ends, if the host activity
 * began finishing in the meantime; the dialog and activity are read from the PreDrawListener that
 * attached this listener.
 */
package com.tencent.videolite.android.business.videolive.model;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

class AnimationEndListener extends AnimatorListenerAdapter {
    private final PreDrawListener preDrawListener;

    AnimationEndListener(PreDrawListener preDrawListener) {
        this.preDrawListener = preDrawListener;
        // This redirect does not return, so the field above is set whether or not a redirector
        // exists.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6581, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, preDrawListener);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6581, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, animation);
            return;
        }
        // Only the end of the animation is handled; the other callbacks keep the adapter's empty
        // defaults.
        super.onAnimationEnd(animation);
        if (preDrawListener.activity.isFinishing()) {
            preDrawListener.dialog.dismiss();
        }

    }
}
