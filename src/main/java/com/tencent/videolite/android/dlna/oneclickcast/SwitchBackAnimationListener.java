/*
 * Listener on the slide-in animation that returns the view's info flipper to its first child when
 * the slide-in finishes. This undoes the switch to child 1 made in
 * CastGuideAnimatorUpdateListener.
 */
package com.tencent.videolite.android.dlna.oneclickcast;

import android.view.animation.Animation;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SwitchBackAnimationListener implements Animation.AnimationListener {
    
    public final CastGuideAnimatorUpdateListener owner;
    
    public SwitchBackAnimationListener(final CastGuideAnimatorUpdateListener owner) {
        this.owner = owner;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(808, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, owner);
        }
    }
    
    @Override
    public void onAnimationStart(Animation animation) {
        // Start and repeat carry no local behavior; they only let a patch redirector intervene.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(808, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, animation);
        }
    }
    
    @Override
    public void onAnimationEnd(Animation animation) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(808, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, animation);
        } else {
            // Without a redirector, this runs about 4000 ms after child 1 was shown: the 3000 ms
            // delay before the slides plus the 1000 ms slide-in.
            owner.view.infoFlipper.setDisplayedChild(0);
        }
    }
    
    @Override
    public void onAnimationRepeat(Animation animation) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(808, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, animation);
        }
    }
}
