/*
 * Inflates the pause-ad root layout into this frame when it is built, so the inflated children
 * become direct children of this view. The short constructors chain to the three-argument one,
 * which alone calls initView, so each instance inflates once. setVisibility and
 * onDetachedFromWindow only pass through to FrameLayout, and each method first checks for a
 * redirector that, if present, takes the call instead.
 */
package com.tencent.videolite.android.component.player.common.ui.panelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 暂停广告根视图
 */
public class PauseAdRootView extends FrameLayout {

    public PauseAdRootView(Context context) {
        // Null attributes flow down to the three-argument constructor; the lookup below runs after
        // the whole chain has completed.
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7391, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public PauseAdRootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7391, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public PauseAdRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7391, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[] { this, context, attrs, Integer.valueOf(defStyleAttr)});
        } else {
            // Only this constructor inflates, and the shorter ones reach it by chaining, so no
            // path inflates the layout twice.
            initView(context);
        }
    }

    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7391, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
        } else {
            // Passing this as the root attaches the layout's children directly to this frame.
            LayoutInflater.from(context).inflate(R.layout.player_module_player_pause_ad_root_view, this);
        }
    }


    /**
     * Without a redirector this behaves exactly as FrameLayout.setVisibility; the override only
     * adds the lookup point.
     */
    @Override
    public void setVisibility(int visibility) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7391, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, visibility);
        } else {
            super.setVisibility(visibility);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7391, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
        } else {
            // When a redirector takes the call, super.onDetachedFromWindow is not reached from
            // this method.
            super.onDetachedFromWindow();
        }
    }
}
