/*
 * A Runnable posted after a login update succeeds. It re-runs initFollow on the owning helper with
 * the follow actor item taken from access$200, passing true as the second argument, and does this
 * only when access$200 returns non-null. Constructor and run check PatchRedirectCenter under id
 * 7865 first.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PortraitUGCHelper$10$2 implements Runnable {
    public final PortraitUGCHelper$10 this$1;
    
    public PortraitUGCHelper$10$2(PortraitUGCHelper$10 listener) {
  super();
  this.this$1 = listener;
  IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7865, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.this$1);
            }
    }
    
    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7865, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
        } else if (PortraitUGCHelper.access$200(this.this$1.this$0) != null) {
            // access$200 is read a second time here to fetch getFollowActorItem for initFollow.
            this.this$1.this$0.initFollow(PortraitUGCHelper.access$200(this.this$1.this$0).getFollowActorItem(), true);
        }
    }
}
