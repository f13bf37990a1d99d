/*
 * A Runnable that PortraitUGCHelper$10 posts after a follow succeeds; it applies the reported
 * state to the owning helper only when its data key equals what PortraitUGCHelper.access$1500
 * returns. Otherwise the result is ignored. Its constructor and run consult PatchRedirectCenter
 * under id 7864 first.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PortraitUGCHelper$10$1 implements Runnable {
    public final PortraitUGCHelper$10 this$1;
    public final String val$dataKey;
    public final int val$state;
    
    /**
     * Fields are assigned before the redirector check, so a redirector receives the captured
     * listener, key and state.
     */
    public PortraitUGCHelper$10$1(PortraitUGCHelper$10 listener, String dataKey, int state) {
  super();
  this.this$1 = listener;
  this.val$dataKey = dataKey;
  this.val$state = state;
  IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7864, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, this.this$1, this.val$dataKey, Integer.valueOf(this.val$state)});
            }
    }
    
    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7864, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
        } else if (this.val$dataKey != null && this.val$dataKey.equals(PortraitUGCHelper.access$1500(this.this$1.this$0))) {
            // The flag from access$1600 picks the last argument to access$1800. For example, a
            // true flag passes false and is cleared via access$1602, so the next matching success
            // passes true.
            if (PortraitUGCHelper.access$1600(this.this$1.this$0)) {
                PortraitUGCHelper.access$1800(this.this$1.this$0, PortraitUGCHelper.access$1700(this.this$1.this$0), this.val$state, false);
                PortraitUGCHelper.access$1602(this.this$1.this$0, false);
            } else {
                PortraitUGCHelper.access$1800(this.this$1.this$0, PortraitUGCHelper.access$1700(this.this$1.this$0), this.val$state, true);
            }
            // Only for state 1 or 3 is the view from access$1900, if present, hidden with
            // View.GONE (8); other states leave it alone.
            if (PortraitUGCHelper.access$1900(this.this$1.this$0) != null && (this.val$state == 1 || this.val$state == 3)) {
                PortraitUGCHelper.access$1900(this.this$1.this$0).setVisibility(8);
            }
        }
    }
}
