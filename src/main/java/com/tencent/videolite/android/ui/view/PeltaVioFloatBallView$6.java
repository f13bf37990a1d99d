/*
 * Runnable that moves the collapsed ball image out. It builds a 300 ms translateXDirect animator
 * on liteImageView with offsets 0 and the view's width, stores it as slideOutAnimator so
 * clearCallbacks can cancel it, and starts it. Unlike the other runnables, it sets no visibility
 * before animating.
 */
package com.tencent.videolite.android.ui.view;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.AnimationUtils;

public class PeltaVioFloatBallView$6
        implements Runnable {

    public PeltaVioFloatBallView$6(final PeltaVioFloatBallView ballView) {
        this.ballView = ballView;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15487, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, ballView);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15487, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
        } else {
            // Callers post peekRunnable alongside this one (at once or 300 ms later), so the
            // parent slides in as this image leaves.
            PeltaVioFloatBallView.setSlideOutAnimator(ballView, AnimationUtils.translateXDirect(PeltaVioFloatBallView.getCloseButton(ballView), 0, ballView.getWidth(), 300L, new PeltaVioFloatBallView$6$CollapseEndListener(this)));
            PeltaVioFloatBallView.getSlideOutAnimator(ballView).start();
        }
    }


    public final PeltaVioFloatBallView ballView;
}
