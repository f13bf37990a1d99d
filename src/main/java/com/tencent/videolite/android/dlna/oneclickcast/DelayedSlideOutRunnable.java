/*
 * Runnable posted with a 3000 ms delay that starts the prepared slide-out animation on the view's
 * bindSuccessLayout. Starting that animation fires SlideInAnimationListener, which launches the
 * matching slide-in.
 */
package com.tencent.videolite.android.dlna.oneclickcast;

import android.view.animation.TranslateAnimation;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class DelayedSlideOutRunnable implements Runnable {
    public final TranslateAnimation layoutOutAnim;
    public final CastGuideAnimatorUpdateListener owner;

    public DelayedSlideOutRunnable(CastGuideAnimatorUpdateListener castGuideAnimatorUpdateListener, TranslateAnimation translateAnimation) {
        this.owner = castGuideAnimatorUpdateListener;
        this.layoutOutAnim = translateAnimation;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(809, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.owner, this.layoutOutAnim);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(809, (short) 2);
        // When a patch redirector is registered for this method, it replaces the animation start
        // entirely.
        if (redirector != null) {
            redirector.redirect((short) 2, this);
        } else {
            this.owner.view.bindSuccessLayout.startAnimation(this.layoutOutAnim);
        }
    }
}
