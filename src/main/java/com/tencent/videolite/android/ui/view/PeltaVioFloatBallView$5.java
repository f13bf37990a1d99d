/*
 * Runnable that brings the collapsed ball image (liteImageView, which getCloseButton returns) into
 * view. It sets the image VISIBLE, builds a 300 ms translateXDirect animator with offsets from the
 * view's width to 0, stores it as showAnimator and starts it. Every schedule in
 * PeltaVioFloatBallView posts it 300 ms after revealRunnable, so it starts as the hide ends.
 */
package com.tencent.videolite.android.ui.view;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.AnimationUtils;

public class PeltaVioFloatBallView$5
        implements Runnable {

    public PeltaVioFloatBallView$5(final PeltaVioFloatBallView ballView) {
        this.ballView = ballView;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15471, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, ballView);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15471, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
        } else {
            // 0 is View.VISIBLE; the image must be visible for its slide to be seen.
            PeltaVioFloatBallView.getCloseButton(ballView).setVisibility(0);
            PeltaVioFloatBallView.setShowAnimator(ballView, AnimationUtils.translateXDirect(PeltaVioFloatBallView.getCloseButton(ballView), ballView.getWidth(), 0, 300L, new PeltaVioFloatBallView$5$ShowEndListener(this)));
            PeltaVioFloatBallView.getShowAnimator(ballView).start();
        }
    }


    public final PeltaVioFloatBallView ballView;
}
