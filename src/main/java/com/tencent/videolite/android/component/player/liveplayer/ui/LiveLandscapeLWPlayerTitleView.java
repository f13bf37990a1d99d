/*
 * Builds a title bar for the landscape live player by inflating its layout into this
 * RelativeLayout. On devices that PlayerScreenUtils reports as full-screen, it also passes three
 * children to adjustFullScreen: the title container, the status bar and the topic entry container.
 * The one- and two-argument constructors chain into the three-argument one, which alone calls
 * initView, so the layout is inflated once per instance. Each constructor and initView first asks
 * PatchRedirectCenter for a redirector under its own index, and when one is returned the call is
 * handed to it.
 */
package com.tencent.videolite.android.component.player.liveplayer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.utils.PlayerScreenUtils;

public class LiveLandscapeLWPlayerTitleView extends RelativeLayout {

    /**
     * This delegates to the full constructor first, so the layout is already inflated before this
     * redirector check runs. A redirector here runs after that work and cannot stop it.
     */
    public LiveLandscapeLWPlayerTitleView(Context context) {
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7718, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public LiveLandscapeLWPlayerTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7718, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public LiveLandscapeLWPlayerTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7718, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, defStyle});
            return;
        }
        // This is skipped when the redirector above handles the call, which leaves the view
        // without inflated children.
        initView(context);
    }

    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7718, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        // Passing this as the root attaches the inflated children to this view, so the ids looked
        // up below resolve inside them.
        LayoutInflater.from(context).inflate(R.layout.player_module_live_player_landscape_lw_title_view, this);
        if (PlayerScreenUtils.isFullScreenMobile()) { //全面屏适配
            PlayerScreenUtils.adjustFullScreen(findViewById(R.id.lw_title_container));//标题
            PlayerScreenUtils.adjustFullScreen(findViewById(R.id.mStatusBar));//状态栏刘海适配
            PlayerScreenUtils.adjustFullScreen(findViewById(R.id.topic_entry_view_contain));//右侧话题入口刘海适配
        }
    }
}
