/*
 * Runnable that hides the ball view's parent container. It makes the parent visible, then builds a
 * 300 ms translateXDirect animator on it with offsets 0 and the view's width. It stores that
 * animator as hideAnimator and starts it. HideEndListener sets the parent GONE when the animation
 * ends.
 */
package com.tencent.videolite.android.ui.view;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.AnimationUtils;

public class PeltaVioFloatBallView$4 
        implements Runnable {

    public PeltaVioFloatBallView$4(final PeltaVioFloatBallView ballView) {
        this.ballView = ballView;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15432, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, ballView);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15432, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
        } else {
            PeltaVioFloatBallView.getParentView(ballView).setVisibility(0);
            // getWidth is read when the runnable runs, so a width of 120 px gives offsets 0 to
            // 120. Storing the animator lets clearCallbacks cancel it mid-run.
            PeltaVioFloatBallView.setHideAnimator(ballView, AnimationUtils.translateXDirect(PeltaVioFloatBallView.getParentView(ballView), 0, ballView.getWidth(), 300L, new PeltaVioFloatBallView$4$HideEndListener(this)));
            PeltaVioFloatBallView.getHideAnimator(ballView).start();
        }
    }


    public final PeltaVioFloatBallView ballView;
}
