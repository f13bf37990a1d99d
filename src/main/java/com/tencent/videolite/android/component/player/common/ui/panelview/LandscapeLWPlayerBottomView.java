/*
 * Inflates the player's bottom control layout into this RelativeLayout and, on full-screen phones,
 * passes lw_bottom_container to PlayerScreenUtils for adjustment. The three constructors chain
 * into the last one, which calls initView once. If a redirector is returned, it gets the call
 * instead and initView is skipped.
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

public class LandscapeLWPlayerBottomView extends RelativeLayout {

    public LandscapeLWPlayerBottomView(Context context) {
        // This redirect comes after the chained constructor has already inflated the layout, so it
        // cannot stop that work.
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7385, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public LandscapeLWPlayerBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7385, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public LandscapeLWPlayerBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7385, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7385, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        // The layout comes from getLayoutId rather than a fixed id, so a subclass can swap it. The
        // lw_bottom_container lookup below still expects that id in whatever layout is used.
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        //全面屏
        if (PlayerScreenUtils.isFullScreenMobile()) {
            PlayerScreenUtils.adjustFullScreen(findViewById(R.id.lw_bottom_container));
        }
    }

    /**
     * Runs during construction, before any subclass fields are assigned, so an override must
     * return a constant and not read its own instance state.
     */
    protected int getLayoutId() {
        return R.layout.player_module_player_lwbottom_view;
    }
}
