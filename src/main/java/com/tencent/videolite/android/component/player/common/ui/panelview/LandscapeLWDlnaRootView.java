/*
 * Inflates the landscape Dlna root layout into this RelativeLayout, keeps a reference to its state
 * image, and on full-screen phones passes the title bar, the progress bar and the bottom area to
 * PlayerScreenUtils for adjustment. Sizing is kept out of construction: when a configuration
 * change reports landscape, updateLayout scales the state image and the spacing below it from the
 * screen's shorter side, and then updateTipsMargin places the 4K tip using the same measure. Each
 * method first asks PatchRedirectCenter for a redirector and, if one is returned, hands it the
 * call. All but the two shorter constructors then skip their own body.
 */
package com.tencent.videolite.android.component.player.common.ui.panelview;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.utils.PlayerScreenUtils;

public class LandscapeLWDlnaRootView extends RelativeLayout {
    /**
     * Assigned once by initView from the inflated layout and resized later by updateLayout.
     */
    public ImageView dlnaStateImageView;

    public LandscapeLWDlnaRootView(Context context) {
        // Delegates to the three-argument constructor, so inflation has already happened before
        // the redirector check below. That check has no early return because nothing follows it.
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7384, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public LandscapeLWDlnaRootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7384, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public LandscapeLWDlnaRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7384, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7384, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, context);
            return;
        }
        // Inflating with this as the root attaches the layout's views as children, which is why
        // the findViewById lookups below can find them.
        LayoutInflater.from(context).inflate(R.layout.player_module_player_landscape_lw_dlna_root_view, this);
        dlnaStateImageView = findViewById(R.id.dlna_state_image_view);

        //全面屏
        if (PlayerScreenUtils.isFullScreenMobile()) {
            PlayerScreenUtils.adjustFullScreen(findViewById(R.id.title_layout));
            PlayerScreenUtils.adjustFullScreen(findViewById(R.id.progress_bar));
            PlayerScreenUtils.adjustFullScreen(findViewById(R.id.bottom));
        }
    }

    private void updateLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7384, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Both sizes come from the screen's shorter side. For example, with a shorter side of 1080
        // the height is (int) 496.8 = 496 and the width is (int) (3.3333333 * 496) = 1653, so the
        // image keeps roughly a 10:3 ratio.
        int height = (int) (UIHelper.getScreenMinSide(getContext()) * 0.46F);
        int width = (int) (3.3333333F * (float) height);
        UIHelper.setLayoutSize(dlnaStateImageView, width, height);
        // Only the bottom margin is computed here, as 40% of the image height. With the 496 height
        // above this gives (int) 198.4 = 198.
        UIHelper.setMargins(findViewById(R.id.second_layout), -100, -100, -100, (int) (height * 0.4F));
    }

    private void updateTipsMargin() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7384, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // The tip's bottom margin is half of the space left after 54% of the shorter side loses
        // 72dp, plus 100dp. For example, with a shorter side of 1080, and if dip2px gives 216 for
        // 72 and 300 for 100, this is 583.2 - 216 = 367.2, then (int) 183.6 = 183, plus 300 = 483.
        float hostId = UIHelper.getScreenMinSide(this.getContext()) * 0.54F;
        float availableHeight = hostId - (float) AppUIUtils.dip2px(72.0F);
        UIHelper.setMargins(this.findViewById(R.id.text_4k_definition_tips), -100, -100, -100, (int) (availableHeight / 2.0F) + AppUIUtils.dip2px(100.0F));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7384, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, newConfig);
            return;
        }
        super.onConfigurationChanged(newConfig);
        // 2 is Configuration.ORIENTATION_LANDSCAPE, so portrait changes leave the earlier sizes in
        // place. These two methods run only from here, so the image and the tip keep the layout's
        // own sizes until a landscape change arrives.
        if (newConfig.orientation == 2) {
            this.updateLayout();
            this.updateTipsMargin();
        }
    }
}
