/*
 * When the slide-in ends, it dismisses the dialog if the activity started finishing during the
 * animation.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class SlideInEndListener extends AnimatorListenerAdapter {

    public final SlideInPreDrawListener preDrawListener;

    public SlideInEndListener(SlideInPreDrawListener p) {
        preDrawListener = p;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        if (preDrawListener.activity != null && preDrawListener.activity.isFinishing()) {
            preDrawListener.dialog.dismiss();
        }
    }
}
