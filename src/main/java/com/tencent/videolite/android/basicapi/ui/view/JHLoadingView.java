/*
 * A frame layout that inflates jh_loading_animation_view into itself and plays a frame animation
 * in its loading_img image while the view is visible. All animation control is in setVisibility.
 * Becoming VISIBLE from another state loads jh_loading_anim into the image and restarts its
 * AnimationDrawable; any other state clears the image and stops the drawable. Each constructor
 * calls initView after the superclass constructor, so the image is looked up before setVisibility
 * can use it.
 */
package com.tencent.videolite.android.basicapi.ui.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.R;

public class JHLoadingView extends FrameLayout {

    public ImageView loadingImage;

    /**
     * Holds the drawable from the last time the view became visible, so hiding can still stop it
     * after the image has been cleared.
     */
    public AnimationDrawable animationDrawable;

    public JHLoadingView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11644, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        initView(context, null);
    }

    public JHLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11644, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        initView(context, attrs);
    }

    public JHLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11644, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyle)});
            return;
        }
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11644, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context, attrs);
            return;
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.jh_loading_animation_view, this, true);
        loadingImage = contentView.findViewById(R.id.loading_img);
    }

    @Override
    public void setVisibility(int visibility) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11644, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, visibility);
            return;
        }
        // The current-visibility check keeps a second VISIBLE on an already visible view from
        // restarting the animation.
        if (visibility == VISIBLE){
            if (getVisibility() != View.VISIBLE) {
                clearAnimation();
                loadingImage.setImageResource(R.drawable.jh_loading_anim);
                // The cast requires jh_loading_anim to inflate as an AnimationDrawable.
                animationDrawable = (AnimationDrawable)loadingImage.getDrawable();
                if (animationDrawable != null){
                    // Start does nothing on an AnimationDrawable that is already running, so it is
                    // stopped first and then begins again from its first frame.
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }

                    animationDrawable.start();
                }
            }
        }else{
            // INVISIBLE and GONE both take this path. Setting resource 0 removes the image, so the
            // next VISIBLE loads a fresh drawable.
            loadingImage.clearAnimation();
            loadingImage.setImageResource(0);
            if (animationDrawable != null){
                animationDrawable.stop();
            }
        }
        // The superclass call comes last, so getVisibility above still returns the old state
        // during the check.
        super.setVisibility(visibility);
    }
}
