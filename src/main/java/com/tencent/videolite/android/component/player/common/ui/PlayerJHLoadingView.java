/*
 * Frame that plays a frame-by-frame loading animation and ties it to its own visibility.
 * Construction inflates player_jh_loading_animation_view into the frame and keeps its loading_img
 * image view. setVisibility loads and starts the jh_loading_anim drawable when the view becomes
 * visible, and clears the image and stops the animation otherwise. Each method hands the call to a
 * PatchRedirectCenter redirector instead when one exists.
 */
package com.tencent.videolite.android.component.player.common.ui;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PlayerJHLoadingView extends FrameLayout {
    /**
     * Set from the inflated layout in init; setVisibility dereferences it without a null check, so
     * construction must have finished first.
     */
    public ImageView mLoadingImg;
    /**
     * Animation most recently started, kept so a later hide can stop it.
     */
    public AnimationDrawable mAnimationDrawable;
    public PlayerJHLoadingView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7349, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        init(context, null);
    }
    public PlayerJHLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7349, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        init(context, attrs);
    }
    public PlayerJHLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7349, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        init(context, attrs);
    }
    private void init(Context context, AttributeSet attrs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7349, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context, attrs);
            return;
        }
        // Passing true attaches the inflated layout to this frame before loading_img is looked up
        // in it.
        this.mLoadingImg = (ImageView) LayoutInflater.from(context).inflate(R.layout.player_jh_loading_animation_view, this, true).findViewById(R.id.loading_img);
    }
    @Override
    public void setVisibility(int visibility) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7349, (short) 5);
        if (redirector == null) {
            // Visibility 0 is View.VISIBLE; the animation restarts only on a change from another
            // state, so repeated VISIBLE calls leave a running animation alone.
            if (visibility == 0) {
                if (getVisibility() != 0) {
                    clearAnimation();
                    // The next line casts the resulting drawable to AnimationDrawable, so
                    // jh_loading_anim must be an animation-list resource or the cast throws.
                    this.mLoadingImg.setImageResource(R.drawable.jh_loading_anim);
                    this.mAnimationDrawable = (AnimationDrawable) this.mLoadingImg.getDrawable();
                    if (this.mAnimationDrawable != null) {
                        // AnimationDrawable.start does nothing while the animation is already
                        // running, so a running animation is stopped first to restart it from the
                        // beginning.
                        if (this.mAnimationDrawable.isRunning()) {
                            this.mAnimationDrawable.stop();
                        }
                        this.mAnimationDrawable.start();
                    }
                }
            } else {
                this.mLoadingImg.clearAnimation();
                // Resource 0 removes the image from the view while it is hidden or gone.
                this.mLoadingImg.setImageResource(0);
                if (this.mAnimationDrawable != null) {
                    this.mAnimationDrawable.stop();
                }
            }
            // The parent's visibility is changed only after the animation work, so getVisibility
            // above still reports the previous state.
            super.setVisibility(visibility);
            return;
        }
        redirector.redirect((short) 5, this, visibility);
    }
}
