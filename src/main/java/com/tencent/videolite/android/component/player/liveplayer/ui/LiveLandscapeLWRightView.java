/*
 * Builds the landscape live player's right-hand area by inflating its layout into this
 * FrameLayout. On full-screen devices it passes the whole view to
 * PlayerScreenUtils.adjustFullScreen. Constructors chain down to the three-argument one, which is
 * the only caller of initView. Each constructor and initView hands the call to a
 * PatchRedirectCenter redirector when one exists for its index.
 */
package com.tencent.videolite.android.component.player.liveplayer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.utils.PlayerScreenUtils;

public class LiveLandscapeLWRightView extends FrameLayout {

    public LiveLandscapeLWRightView(Context context) {
        // The layout is built inside the chained constructor before this check, so a redirector
        // here cannot stop inflation.
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7719, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public LiveLandscapeLWRightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7719, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public LiveLandscapeLWRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7719, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, defStyleAttr});
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7719, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.player_module_live_player_landscape_lw_right_view, this, true);

        if (PlayerScreenUtils.isFullScreenMobile()) { //全面屏适配
            // The whole frame is passed rather than chosen children, so the adjustment applies to
            // this container as one unit.
            PlayerScreenUtils.adjustFullScreen(this);
        }
    }
}
