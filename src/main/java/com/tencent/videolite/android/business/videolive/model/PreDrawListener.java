/*
 * Runs once on the panel's first pre-draw after show(): it removes itself, slides the dialog's
 * panel in from its own width to its resting position, and attaches an AnimationEndListener that
 * dismisses the dialog if the activity finished meanwhile. It stores the animator in the dialog's
 * mSlideAnimator so that dismiss() can cancel it.
 */
package com.tencent.videolite.android.business.videolive.model;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.ViewTreeObserver;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.AnimationUtils;

class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    /**
     * Both fields are read later by AnimationEndListener.
     */
    final CommentAIPositionDialogForLand dialog;
    final Activity activity;

    PreDrawListener(CommentAIPositionDialogForLand dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6582, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, dialog, activity);
        }
    }

    @Override
    public boolean onPreDraw() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6582, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this);
        } else {
            // Slide the panel in from its own width to its resting position.
            dialog.dialogLayout.getViewTreeObserver().removeOnPreDrawListener(this);
            // For a panel 400 wide, translationX runs from 400 to 0, so the panel enters from
            // outside its resting place.
            dialog.mSlideAnimator = (ObjectAnimator) AnimationUtils.createTranslationXAnimator(dialog.dialogLayout, dialog.dialogLayout.getWidth(), 0, CommentAIPositionDialogForLand.SLIDE_ANIMATION_DURATION);
            dialog.mSlideAnimator.start();
            dialog.mSlideAnimator.addListener(new AnimationEndListener(this));
            // Returning true lets the current frame draw.
            return true;
        }
    }
}
