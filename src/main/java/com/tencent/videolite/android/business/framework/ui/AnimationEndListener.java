/*
 * Ends the slide-in started by PreDrawListener: when that animation finishes and the host Activity
 * is finishing, it asks the owning PlayListChooseDialog to dismiss.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimationEndListener extends AnimatorListenerAdapter {

    public final PreDrawListener preDrawListener;

    public AnimationEndListener(PreDrawListener preDrawListener) {
        this.preDrawListener = preDrawListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (preDrawListener.activity.isFinishing()) {
            preDrawListener.owner.dismiss();
        }
    }
}
