/*
 * Handles a successful login for a BottomCircleView by scheduling a BottomCircleViewLoginRunnable
 * through HandlerUtils, 1500 ms later, to settle the like state. Only onSuccess is overridden, so
 * other login results keep the behaviour of LoginResultCallback.
 */
package com.tencent.videolite.android.business.framework.model.view;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.login.constants.LoginType;

import login.callback.LoginResultCallback;

public class BottomCircleViewLoginCallback extends LoginResultCallback {
    public final BottomCircleView bottomCircleView;

    public BottomCircleViewLoginCallback(BottomCircleView bottomCircleView) {
        this.bottomCircleView = bottomCircleView;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3426, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.bottomCircleView);
        }
    }

    @Override
    public void onSuccess(LoginType loginType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3426, (short) 2);
        if (redirector != null) {
            // A redirector takes over here and returns early, so nothing is scheduled.
            redirector.redirect((short) 2, this, loginType);
            return;
        }
        // 登录成功后延迟处理点赞状态
        HandlerUtils.postDelayed(new BottomCircleViewLoginRunnable(this), 1500L);
    }
}
