package com.tencent.videolite.android.component.player.portraitplayer.controller;

import android.widget.ImageView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.login.constants.LoginType;

import app.net.util.NetworkUtil;
import login.callback.LoginResultCallback;

/**
 * Login callback that keeps the follow ImageView given at construction.
 */
public class PortraitUGCHelper$4 extends LoginResultCallback {
    public final PortraitUGCHelper this$0;
    public final ImageView val$ivFollow;
    
    public PortraitUGCHelper$4(PortraitUGCHelper helper, ImageView ivFollow) {
  super();
        this.this$0 = helper;
        this.val$ivFollow = ivFollow;
  IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7876, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.this$0, this.val$ivFollow);
        }
    }
    
    @Override
    public void onSuccess(LoginType type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7876, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, type);
        } else {
            // The base onSuccess always runs first. If the network is not ready, nothing is
            // scheduled and the follow step is dropped; otherwise it runs after 1000 ms.
            super.onSuccess(type);
            if (NetworkUtil.isNetworkReady()) {
                HandlerUtils.postDelayed(new PortraitUGCHelper$4$1(this), 1000L);
            }
        }
    }
}
