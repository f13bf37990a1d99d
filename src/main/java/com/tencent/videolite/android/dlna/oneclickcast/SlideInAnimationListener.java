/*
 * Animation listener on the slide-out animation. It starts the paired slide-in animation the
 * moment the slide-out begins, so the info layout enters while the success layout leaves. Only the
 * start callback does work; end and repeat just give a patch redirector a hook.
 */
package com.tencent.videolite.android.dlna.oneclickcast;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SlideInAnimationListener implements Animation.AnimationListener {
    
    public final CastGuideAnimatorUpdateListener owner;
    /**
     * The slide-in animation to run on infoLayout. Its own listener, SwitchBackAnimationListener,
     * restores the flipper when it ends.
     */
    public final TranslateAnimation nextAnim;
    
    public SlideInAnimationListener(final CastGuideAnimatorUpdateListener owner, TranslateAnimation layoutInAnim) {
        this.owner = owner;
        this.nextAnim = layoutInAnim;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(807, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, owner, layoutInAnim);
        }
    }
    
    @Override
    public void onAnimationStart(Animation animation) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(807, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, animation);
        } else {
            // Starting here rather than in onAnimationEnd makes the two 1000 ms slides overlap
            // instead of running back to back.
            owner.view.infoLayout.startAnimation(nextAnim);
        }
    }
    
    @Override
    public void onAnimationEnd(Animation animation) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(807, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, animation);
        }
    }
    
    @Override
    public void onAnimationRepeat(Animation animation) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(807, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, animation);
        }
    }
}
