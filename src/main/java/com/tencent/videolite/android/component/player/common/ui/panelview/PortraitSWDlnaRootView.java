/*
 * Lays out the portrait sw DLNA screen and resizes its state image and button row from the height
 * offered on each measure pass. The three-argument constructor inflates the layout and caches the
 * image and button container. onMeasure lets RelativeLayout measure first and then passes the
 * height spec's size to updateLayout and updateButtonMargin. Both size the views only when the top
 * activity is not landscape. Each method first asks PatchRedirectCenter for a redirector and
 * delegates to it when one exists.
 */
package com.tencent.videolite.android.component.player.common.ui.panelview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import app.activity.util.ActivityMonitor;

public class PortraitSWDlnaRootView extends RelativeLayout {

    /**
     * Looked up from R.id.dlna_state_image_view in initView and resized by updateLayout in
     * portrait.
     */
    public ImageView dlnaStateImageView;
    /**
     * The R.id.ll_buttons container whose bottom margin updateButtonMargin recomputes on every
     * measure.
     */
    public View buttonView;

    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7403, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this, (Object) context);
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.player_module_player_portrait_sw_dlna_root_view, this);
        dlnaStateImageView = findViewById(R.id.dlna_state_image_view);
        buttonView = findViewById(R.id.ll_buttons);
    }

    /**
     * Orientation comes from ActivityMonitor's top activity, not this view's context; 2 is
     * Configuration.ORIENTATION_LANDSCAPE, and no top activity counts as portrait.
     */
    private boolean isLandscape() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7403, (short) 5);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 5, (Object) this)).booleanValue();
        }
        Activity lastActivity = ActivityMonitor.getTopActivity();
        return lastActivity != null && lastActivity.getResources().getConfiguration().orientation == 2;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7403, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, new Object[]{this, Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)});
            return;
        }
        // Children are measured before the resize, so sizes changed below are not reflected in the
        // measurement just taken.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the size part of the spec is used, whatever its mode.
        int height = MeasureSpec.getSize(heightMeasureSpec);
        updateLayout(height);
        updateButtonMargin(height);
    }

    private void updateLayout(int height) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7403, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, height);
        } else if (isLandscape()) {
        } else {
            // Example: height 1000 gives an image height of 460, a width of (int)(460 × 3.3333333)
            // = 1533, and a second_layout bottom margin of 460 × 0.4 = 184; in landscape nothing
            // is changed.
            int imageViewHeight = (int) (height * 0.46);
            UIHelper.setLayoutSize(dlnaStateImageView, (int) (((float) imageViewHeight) * 3.3333333f), imageViewHeight);
            UIHelper.setMargins(findViewById(R.id.second_layout), -100, -100, -100, (int) (((float) imageViewHeight) * 0.4f));
        }
    }

    private void updateButtonMargin(int height) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7403, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, height);
        } else if (!isLandscape()) {
            // Example: height 1000 with dip2px(32) = 64 and dip2px(16) = 32 gives (540 − 64) / 2 =
            // 238, plus 32, a bottom margin of 270.
            UIHelper.setMargins(this.buttonView, -100, -100, -100, (int) (((0.54f * ((float) height)) - ((float) AppUIUtils.dip2px(32.0f))) / 2.0f) + AppUIUtils.dip2px(16.0f));
        }
    }

    public PortraitSWDlnaRootView(Context context) {
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7403, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) context);
        }
    }

    public PortraitSWDlnaRootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7403, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public PortraitSWDlnaRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only this constructor calls initView, so both fields are assigned once per instance
        // unless slot 3 is redirected.
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7403, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        } else {
            initView(context);
        }
    }
}
