/*
 * Runnable that slides the ball view's parent container in. It makes the parent visible, builds a
 * 300 ms translateXDirect animator on it with offsets from the view's width to 0, stores it as
 * slideInAnimator and starts it. PeekEndListener sets VISIBLE again at the end.
 */
package com.tencent.videolite.android.ui.view;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.AnimationUtils;

public class PeltaVioFloatBallView$7 
        implements Runnable {

    public PeltaVioFloatBallView$7(final PeltaVioFloatBallView ballView) {
        this.ballView = ballView;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15405, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, ballView);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15405, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
        } else {
            // Visibility is set first because a previous reveal leaves the parent GONE, and a GONE
            // view is not drawn during the slide.
            PeltaVioFloatBallView.getParentView(ballView).setVisibility(0);
            PeltaVioFloatBallView.setSlideInAnimator(ballView, AnimationUtils.translateXDirect(PeltaVioFloatBallView.getParentView(ballView), ballView.getWidth(), 0, 300L, new PeltaVioFloatBallView$7$PeekEndListener(this)));
            PeltaVioFloatBallView.getSlideInAnimator(ballView).start();
        }
    }


    public final PeltaVioFloatBallView ballView;
}
