/*
 * Custom RelativeLayout for a cast state screen that inflates its layout once and resizes its
 * image and tip views whenever the configuration changes to landscape. Sizes derive from the
 * screen's shorter side, so they do not depend on which way the device is held. The public
 * dlnaStateImageView is looked up right after inflation. Each method defers to a non-null
 * PatchRedirectCenter redirector instead of running its own body.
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
import com.tencent.videolite.android.component.player.utils.PlayerScreenUtils;

public class PortraitLiveLWDlnaRootView extends RelativeLayout {

    public ImageView dlnaStateImageView;

    public PortraitLiveLWDlnaRootView(Context context) {
        // Chains through the two-argument constructor to the three-argument one, which does the
        // inflation before this redirect check.
        this(context, null);
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(7846, (short) 1);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 1, this, context);
        }
    }

    public PortraitLiveLWDlnaRootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(7846, (short) 2);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 2, this, context, attrs);
        }
    }

    public PortraitLiveLWDlnaRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(7846, (short) 3);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(7846, (short) 4);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 4, this, context);
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.player_module_portraitlive_player_lw_dlna_root_view, this);
        dlnaStateImageView = findViewById(R.id.dlna_state_image_view);
        // On screens that isFullScreenMobile reports as full-screen, the top bar, progress bar and
        // bottom layout each go through adjustFullScreen, which can only happen once they are
        // inflated.
        if (PlayerScreenUtils.isFullScreenMobile()) {
            PlayerScreenUtils.adjustFullScreen(findViewById(R.id.top_layout));
            PlayerScreenUtils.adjustFullScreen(findViewById(R.id.progress_bar));
            PlayerScreenUtils.adjustFullScreen(findViewById(R.id.bottom_layout));
        }
    }

    private void updateLayout() {
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(7846, (short) 5);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 5, this);
            return;
        }
        View imageRoot = findViewById(R.id.dlna_iv);
        // Height is 46% of the shorter screen side and width is ten thirds of it; for a 1080 px
        // shorter side, height is (int)496.8 = 496 and width is (int)1653.3 = 1653.
        int height = (int) (UIHelper.getScreenMinSide(PortraitLiveLWDlnaRootView.this.getContext()) * 0.46F);
        int width = (int) (height * 3.3333333f);
        UIHelper.setLayoutSize(imageRoot, width, height);
        UIHelper.setLayoutSize(dlnaStateImageView, width, height);
        // Only the bottom margin is computed, at 40% of the image height: 198 px for a 496 px
        // height.
        UIHelper.setMargins(findViewById(R.id.second_layout), -100, -100, -100, (int) (height * 0.4f));
    }

    private void updateTipsMargin() {
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(7846, (short) 6);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 6, this);
            return;
        }
        View vTips = findViewById(R.id.text_4k_definition_tips);
        // The bottom margin is half of what remains of 54% of the shorter side after 72 dp, plus
        // 100 dp; with a 1080 px side and 3 px per dp this is (int)((583.2 - 216) / 2) + 300 =
        // 483.
        UIHelper.setMargins(vTips, -100, -100, -100,
                (int) ((UIHelper.getScreenMinSide(PortraitLiveLWDlnaRootView.this.getContext())
                        * 0.54F - AppUIUtils.dip2px(72)) / 2f) + AppUIUtils.dip2px(100));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(7846, (short) 7);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 7, this, newConfig);
            return;
        }
        super.onConfigurationChanged(newConfig);
        // Resizing runs only on a change to landscape; a change back to portrait leaves the last
        // landscape sizes in place.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
//        横屏控制 layout
            updateLayout();
            updateTipsMargin();
        }
    }
}
