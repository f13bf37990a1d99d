/*
 * Starts PlayListChooseDialog's slide-in once its panel has been laid out. On the first pre-draw
 * it removes itself, so it runs only once, then animates dialogLayout from its full height down to
 * zero and stores the animator in the owner.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.ViewTreeObserver;

import com.tencent.videolite.android.basicapi.AnimationUtils;

public class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final PlayListChooseDialog owner;

    public final Activity activity;

    public PreDrawListener(PlayListChooseDialog owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        //为了能够取到dialogLayout的高度
        owner.dialogLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        owner.mSlideAnimator = (ObjectAnimator) AnimationUtils.translateYWithDuration(owner.dialogLayout,
                owner.dialogLayout.getHeight(), 0, PlayListChooseDialog.SLIDE_ANIMATION_DURATION);
        owner.mSlideAnimator.start();
        // The end listener is added after start but still receives the end event; returning true
        // lets the frame draw.
        owner.mSlideAnimator.addListener(new AnimationEndListener(this));
        return true;
    }
}
