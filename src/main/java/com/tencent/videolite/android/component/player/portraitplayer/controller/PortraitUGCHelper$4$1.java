package com.tencent.videolite.android.component.player.portraitplayer.controller;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Runs one second after a successful login and passes the follow ImageView to access$400.
 */
public class PortraitUGCHelper$4$1 implements Runnable {
    public final PortraitUGCHelper$4 this$1;
    
    public PortraitUGCHelper$4$1(PortraitUGCHelper$4 callback) {
  super();
  this.this$1 = callback;
  IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7875, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.this$1);
            }
    }
    
    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7875, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
        } else if (this.this$1.val$ivFollow != null) {
            PortraitUGCHelper.access$400(this.this$1.this$0, this.this$1.val$ivFollow);
        }
    }
}
