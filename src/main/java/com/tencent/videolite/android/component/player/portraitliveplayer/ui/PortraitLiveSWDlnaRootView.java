/*
 * Custom RelativeLayout for a cast state screen that resizes its image and moves its button row on
 * every measure pass. Both sizes derive from the measured width through a 16:9 player height. Both
 * updates are skipped in landscape, which leaves the previous values in place. dlnaStateImageView
 * and buttonView are found once in initView, and each method defers to a non-null
 * PatchRedirectCenter redirector.
 */
package com.tencent.videolite.android.component.player.portraitliveplayer.ui;

import android.content.Context;
import android.content.res.Configuration;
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

public class PortraitLiveSWDlnaRootView extends RelativeLayout {

    public ImageView dlnaStateImageView;
    public PortraitLiveSWDlnaRootView(Context context) {
        // Chains to the three-argument constructor, so the view is inflated before this redirect
        // check runs.
        this(context, null);
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(7849, (short) 1);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 1, this, context);
        }
    }

    public PortraitLiveSWDlnaRootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(7849, (short) 2);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 2, this, context, attrs);
        }
    }

    public PortraitLiveSWDlnaRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(7849, (short) 3);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(7849, (short) 4);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 4, this, context);
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.player_module_portraitlive_player_sw_dlna_root_view, this);
        dlnaStateImageView = findViewById(R.id.dlna_state_image_view);
        buttonView = findViewById(R.id.ll_buttons);
    }

    private boolean isLandscape() {
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(7849, (short) 6);
        // Reads the current resource configuration, so it reflects the orientation at the moment
        // of the measure pass.
        return patchRedirect != null ? (boolean) patchRedirect.redirect((short) 6, this) : getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public View buttonView;

    private void updateButtonMargin(int width) {
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(7849, (short) 8);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 8, this, width);
            return;
        }
        if (isLandscape()) {
            return;
        }
        // 16:9 player height
        int controllerHeight = (int) (width * 0.5625f);
        float videoHeight = controllerHeight * 0.54f;
        // For a 1080 px width: controllerHeight = (int)607.5 = 607 and videoHeight = 327.78; with
        // 3 px per dp, the margin is (int)((327.78 - 96) / 2) + 48 = 163.
        int marginBottom = (int) ((videoHeight - AppUIUtils.dip2px(32)) / 2f) + AppUIUtils.dip2px(16);

        // Only the bottom margin of the button row is computed.
        UIHelper.setMargins(buttonView, -100, -100, -100, marginBottom);
    }

    private void updateLayout(int width) {
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(7849, (short) 7);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 7, this, width);
            return;
        }
        if (isLandscape()) {
            return;
        }

        View imageRoot = findViewById(R.id.dlna_iv);
        // 46% of the 16:9 player height
        int height = (int) (width * (0.5625 * 0.46));
        // A 1080 px width gives a height of (int)279.45 = 279 and an image width of (int)(279 ×
        // 10/3) = 929 after float rounding.
        int imageWidth = (int) (height * 3.3333333f);
        // Only the height is computed for the image root, while the state image gets both computed
        // sizes.
        UIHelper.setLayoutSize(imageRoot, -100, height);
        UIHelper.setLayoutSize(dlnaStateImageView, imageWidth, height);
        // The second layout's bottom margin is 40% of the image height: 111 px for a 279 px
        // height.
        UIHelper.setMargins(findViewById(R.id.second_layout), -100, -100, -100, (int) (height * 0.4f));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(7849, (short) 5);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 5, new Object[]{this, Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)});
            return;
        }
        // The superclass measures first. The width is taken from the spec's size regardless of its
        // mode, so an AT_MOST spec yields the maximum rather than the final width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // Both updates run on every measure pass, including repeated passes with the same width.
        updateLayout(width);
        updateButtonMargin(width);
    }
}
