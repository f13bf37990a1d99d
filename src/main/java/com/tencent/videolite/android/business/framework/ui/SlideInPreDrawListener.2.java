package com.tencent.videolite.android.business.framework.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.ViewTreeObserver;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.AnimationUtils;

/**
 * Starts the slide-in once the panel has been laid out and its height is real.
 */
public class SlideInPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final SpeedChooseDialog speedDialog;
    public final Activity activity;

    public SlideInPreDrawListener(SpeedChooseDialog speedDialog, Activity activity) {
        this.speedDialog = speedDialog;
        this.activity = activity;
        IPatchRedirector
                iPatchRedirector = PatchRedirectCenter.getRedirector(
                4013
                , (short)  1
        );
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect(
                    (short)  1
                    , this
                    , speedDialog
                    , activity
            );
        }
    }

    @Override
    public boolean onPreDraw() {
        IPatchRedirector
                iPatchRedirector = PatchRedirectCenter.getRedirector(
                4013
                , (short)  2
        );
        if (iPatchRedirector != null) {
            return  (Boolean) iPatchRedirector.redirect(
                    (short)  2
                    , this
            );

        }
        // The listener removes itself first, so the slide-in starts only on the first pre-draw and
        // not on every frame.
        speedDialog.dialogLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        // Starts at translationY equal to the panel height, just below the bottom edge, and ends
        // at 0. The animator is stored on the dialog so dismiss() can cancel it.
        speedDialog.mSlideAnimator = (ObjectAnimator) AnimationUtils.translateYWithDuration(speedDialog.dialogLayout, speedDialog.dialogLayout.getHeight(), 0, SpeedChooseDialog.SLIDE_ANIMATION_DURATION);
        speedDialog.mSlideAnimator.start();

        speedDialog.mSlideAnimator.addListener(new SlideInEndListener(this));
        // Returning true lets this frame draw.
        return true;
    }
}
