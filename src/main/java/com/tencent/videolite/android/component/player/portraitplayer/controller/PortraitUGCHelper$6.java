package com.tencent.videolite.android.component.player.portraitplayer.controller;

import android.animation.Animator;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;

/**
 * Animator listener whose only unpatched work is cleanup when the animation ends. Start, repeat
 * and cancel only offer the call to a patch.
 */
public class PortraitUGCHelper$6 implements Animator.AnimatorListener {
    public final PortraitUGCHelper this$0;
    
    public PortraitUGCHelper$6(PortraitUGCHelper helper) {
  super();
        this.this$0 = helper;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7879, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.this$0);
        }
    }
    
    @Override
    public void onAnimationCancel(Animator animator) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7879, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, animator);
        }
    }
    
    @Override
    public void onAnimationEnd(Animator animator) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7879, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, animator);
        } else {
            // The cleanup is posted rather than run inside the animator callback.
            HandlerUtils.post(new PortraitUGCHelper$6$1(this));
        }
    }
    
    @Override
    public void onAnimationRepeat(Animator animator) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7879, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, animator);
        }
    }
    
    @Override
    public void onAnimationStart(Animator animator) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7879, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, animator);
        }
    }
}
