package com.tencent.videolite.android.component.player.portraitplayer.controller;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Animation-end cleanup: hides the access$900 view (GONE, 8) and resets access$1000 to full
 * opacity, alpha 255 on the 0 to 255 scale.
 */
public class PortraitUGCHelper$6$1 implements Runnable {
    public final PortraitUGCHelper$6 this$1;
    
    public PortraitUGCHelper$6$1(PortraitUGCHelper$6 listener) {
  super();
        this.this$1 = listener;
  IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7878, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.this$1);
        }
    }
    
    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7878, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
        } else {
            PortraitUGCHelper.access$900(this.this$1.this$0).setVisibility(8);
            PortraitUGCHelper.access$1000(this.this$1.this$0).setImageAlpha(255);
        }
    }
}
