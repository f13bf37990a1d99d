/*
 * Drives the info card's width from an integer ValueAnimator. When the card reaches full width, it
 * runs a one-time hint sequence. Each update writes the animated dp value as the card's pixel
 * width. On the value equal to targetDp, it switches the flipper to its second child and schedules
 * DelayedSlideOutRunnable for three seconds later. It also wires SlideInAnimationListener and
 * SwitchBackAnimationListener so the slide-out starts the slide-in, and the slide-in's end
 * switches the flipper back.
 */
package com.tencent.videolite.android.dlna.oneclickcast;

import android.animation.ValueAnimator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;

public class CastGuideAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final OneClickCastVideoShortCutView view;
    /**
     * Width in dp at which the card counts as fully expanded. It is compared for exact equality
     * with the animated value, so the hint starts only if the animator emits this exact number.
     */
    public final int targetDp;
    public final boolean showHint;

    public CastGuideAnimatorUpdateListener(OneClickCastVideoShortCutView oneClickCastVideoShortCutView, int targetDp, boolean showHint) {
        this.view = oneClickCastVideoShortCutView;
        this.targetDp = targetDp;
        this.showHint = showHint;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(810, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, oneClickCastVideoShortCutView, Integer.valueOf(targetDp), Boolean.valueOf(showHint)});
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(810, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, animation);
            return;
        }
        int progress = (Integer) animation.getAnimatedValue();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.infoCard.getLayoutParams();
        // A nonzero weight would let LinearLayout add leftover space on top of the explicit width,
        // so it is cleared before the width is set.
        layoutParams.weight = 0;
        layoutParams.width = AppUIUtils.dip2px(progress);
        view.infoCard.setLayoutParams(layoutParams);
        // Once fully expanded, flip to the hint and slide it out again after a delay
        if (progress == targetDp && showHint) {
            // Both slides move by the flipper's current height and last 1000 ms. For example, with
            // a 40 px flipper the out slide goes from 0 to -40 and the in slide goes from 40 to 0.
            TranslateAnimation outAnima = new TranslateAnimation(0, 0, 0, -view.infoFlipper.getHeight());
            outAnima.setDuration(1000);
            final TranslateAnimation layoutInAnim = new TranslateAnimation(0, 0, view.infoFlipper.getHeight(), 0);
            layoutInAnim.setDuration(1000);
            outAnima.setAnimationListener(new SlideInAnimationListener(this, layoutInAnim));
            layoutInAnim.setAnimationListener(new SwitchBackAnimationListener(this));
            view.infoFlipper.setDisplayedChild(1);
            HandlerUtils.postDelayed(new DelayedSlideOutRunnable(this, outAnima), 3000);
        }
    }
}
