/*
 * Inflates the landscape title layout into this RelativeLayout and, on full-screen phones, passes
 * the title container, the status bar view and the topic entry container to PlayerScreenUtils for
 * adjustment. Construction always funnels into the three-argument constructor, which calls
 * initView unless a redirector is returned. The shorter constructors forward to the redirector
 * only after that chained call has finished, so their redirect cannot prevent inflation.
 */
package com.tencent.videolite.android.component.player.common.ui.panelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.utils.PlayerScreenUtils;

public class LandscapeLWPlayerTitleView extends RelativeLayout {
    public LandscapeLWPlayerTitleView(Context context) {
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7386, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public LandscapeLWPlayerTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7386, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public LandscapeLWPlayerTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7386, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7386, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        // Attaching to this makes the inflated views children, so the three findViewById lookups
        // below search them.
        LayoutInflater.from(context).inflate(R.layout.player_module_player_landscape_lw_title_view, this);
        //全面屏
        if (PlayerScreenUtils.isFullScreenMobile()) {
            // Each id is looked up directly. If one is absent from the layout, findViewById
            // returns null and that null is what adjustFullScreen receives.
            PlayerScreenUtils.adjustFullScreen(findViewById(R.id.lw_title_container));
            PlayerScreenUtils.adjustFullScreen(findViewById(R.id.mStatusBar));
            PlayerScreenUtils.adjustFullScreen(findViewById(R.id.topic_entry_view_contain));
        }
    }
}
