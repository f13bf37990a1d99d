/*
 * Watches a BottomCircleView animation and, when it ends, posts a
 * BottomCircleViewAnimatorEndRunnable through HandlerUtils to show the content view and hide the
 * progress view. Start, cancel and repeat do nothing beyond the redirector lookup. A cancelled
 * animation therefore changes the views only through the onAnimationEnd call that Animator also
 * delivers after a cancel.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.animation.Animator;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;

public class BottomCircleViewAnimatorListener implements Animator.AnimatorListener {
    public final BottomCircleView bottomCircleView;

    public BottomCircleViewAnimatorListener(BottomCircleView bottomCircleView) {
        this.bottomCircleView = bottomCircleView;
        // This redirector runs after the field is set and does not end construction early, unlike
        // the one in onAnimationEnd.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3428, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.bottomCircleView);
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3428, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, animator);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // A redirector returns early here, so no runnable is posted and the progress view stays as
        // the animation left it.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3428, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, animator);
            return;
        }
        // The runnable holds this listener, and through it the view, until HandlerUtils runs it.
        HandlerUtils.post(new BottomCircleViewAnimatorEndRunnable(this));
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3428, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, animator);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3428, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, animator);
        }
    }
}
