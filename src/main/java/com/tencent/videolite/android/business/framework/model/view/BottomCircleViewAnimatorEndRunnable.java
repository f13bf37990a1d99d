/*
 * Swaps a BottomCircleView from its progress view back to its content view once its animation
 * ends. BottomCircleViewAnimatorListener posts it through HandlerUtils instead of running the swap
 * inside the animator callback.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

public class BottomCircleViewAnimatorEndRunnable implements Runnable {
    public final BottomCircleViewAnimatorListener listener;

    public BottomCircleViewAnimatorEndRunnable(BottomCircleViewAnimatorListener bottomCircleViewAnimatorListener) {
        this.listener = bottomCircleViewAnimatorListener;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3427, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.listener);
        }
    }

    @Override
    public void run() {
        // When a redirector is returned, it handles the whole call and the visibility swap is
        // skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3427, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // The views are reached through the listener's BottomCircleView, and GONE means the
        // progress view no longer takes layout space.
        UIHelper.setViewVisibility(BottomCircleView.getProgressView(this.listener.bottomCircleView), View.GONE);
        UIHelper.setViewVisibility(BottomCircleView.getContentView(this.listener.bottomCircleView), View.VISIBLE);
    }
}
