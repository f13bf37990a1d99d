/*
 * Custom RelativeLayout that inflates a landscape title bar layout and, on full-screen mobile
 * screens, adjusts its title container, status bar area and topic entry container. Each
 * constructor and initView defers to a non-null PatchRedirectCenter redirector.
 */
package com.tencent.videolite.android.component.player.portraitliveplayer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.utils.PlayerScreenUtils;

public class PortraitLiveLandscapeLWPlayerTitleView extends RelativeLayout {

    public PortraitLiveLandscapeLWPlayerTitleView(Context context) {
        // Reaches the three-argument constructor through the two-argument one, so initView has
        // already run when this redirect check happens.
        this(context, null);
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(7847, (short) 1);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 1, this, context);
        }
    }

    public PortraitLiveLandscapeLWPlayerTitleView(Context context, AttributeSet attrs) {
        // The redirect check runs after the chained three-argument constructor has finished.
        this(context, attrs, 0);
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(7847, (short) 2);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 2, this, context, attrs);
        }
    }

    public PortraitLiveLandscapeLWPlayerTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(7847, (short) 3);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(7847, (short) 4);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 4, this, context);
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.player_module_portraitlive_player_landscape_lw_title_view, this);
        // Full-screen adjustment follows inflation because the three views exist only once the
        // layout is inflated; other screens keep the layout as inflated.
        if (PlayerScreenUtils.isFullScreenMobile()) {
            PlayerScreenUtils.adjustFullScreen(findViewById(R.id.lw_title_container));
            PlayerScreenUtils.adjustFullScreen(findViewById(R.id.mStatusBar));
            PlayerScreenUtils.adjustFullScreen(findViewById(R.id.topic_entry_view_contain));
        }
    }
}
