/*
 * Follow listener bound to a PortraitUGCHelper. Failures are only logged, while follow success and
 * login updates are wrapped in the PortraitUGCHelper$10$1 and PortraitUGCHelper$10$2 runnables.
 * Those are handed to HandlerUtils.post instead of running inline, and the runnables then read and
 * change the helper's state. Each method checks PatchRedirectCenter under id 7866 first and skips
 * its body when redirected.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;

import app.eventbus.index.log.api.LogHelper;
import app.follow2.FollowListenerAdapter;

public class PortraitUGCHelper$10 extends FollowListenerAdapter {
    public final PortraitUGCHelper this$0;
    
    public PortraitUGCHelper$10(PortraitUGCHelper helper) {
  super();
  this.this$0 = helper;
  IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7866, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.this$0);
            }
    }
    
    @Override
    public void followFail(int errCode, String errMsg, String dataKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7866, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, Integer.valueOf(errCode), errMsg, dataKey});
        } else {
            // errCode is not logged, and a failure changes nothing in the helper.
            LogHelper.logInfo("PortraitUGCHelper", "followFail  dataKey == " + dataKey + "   errMsg   == " + errMsg);
        }
    }
    
    @Override
    public void followSuccess(String dataKey, int state, int extra) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7866, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, dataKey, Integer.valueOf(state), Integer.valueOf(extra)});
        } else {
            // dataKey and state are captured so the runnable can ignore results whose key does not
            // match the helper's; extra is not passed on.
            HandlerUtils.post(new PortraitUGCHelper$10$1(this, dataKey, state));
        }
    }
    
    @Override
    public void loginUpdateSuccess() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7866, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
        } else {
            // Carries only this listener, since the runnable reads everything else from the helper
            // when it runs.
            HandlerUtils.post(new PortraitUGCHelper$10$2(this));
        }
    }
}
