/*
 * Starts the dialog's slide-in once its layout is measured. It removes itself on the first
 * pre-draw so it runs only once, then animates from the layout height to zero.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.ViewTreeObserver;

import com.tencent.videolite.android.basicapi.AnimationUtils;

public class SlideInPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final DefaultTimerChoose4LandDialog dialog;
    public final Activity activity;

    public SlideInPreDrawListener(DefaultTimerChoose4LandDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }


    @Override
    public boolean onPreDraw() {
        dialog.dialogLayout.getViewTreeObserver().removeOnPreDrawListener(this);

        // Stored on the dialog so that dismiss can cancel it and knows a slide-out is possible.
        // The end listener is attached after start.
        dialog.mSlideAnimator = (ObjectAnimator) AnimationUtils.translateYWithDuration(
                dialog.dialogLayout,
                dialog.dialogLayout.getHeight(),
                0,
                DefaultTimerChoose4LandDialog.SLIDE_ANIMATION_DURATION);
        dialog.mSlideAnimator.start();
        dialog.mSlideAnimator.addListener(new SlideInEndListener(this));
        // Returning true lets the current frame draw.
        return true;
    }
}
