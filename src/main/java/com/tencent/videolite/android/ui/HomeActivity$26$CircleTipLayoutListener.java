/*
 * Global layout listener that places tvHomeTabRefresh once its width is known. It removes itself,
 * then sets wrap-sized FrameLayout params anchored bottom-end, with a right margin derived from
 * the short side of the screen and the view's own width and a fixed 42dp bottom margin.
 */
package com.tencent.videolite.android.ui;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

public class HomeActivity$26$CircleTipLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final HomeActivity$26 outer;

    @Override
    public void onGlobalLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15683, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // Removing itself first makes this run once, because setLayoutParams below causes another
        // layout pass that would otherwise call it again.
        this.outer.this$0.tvHomeTabRefresh.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // Puts the view's centre 1.5 fifths of the short side in from the right. For example,
        // short side 1080 gives 1080/5 = 216, and 216 × 1.5 = 324; with a view width of 100, 324 −
        // 50 = 274 right margin.
        int contextShortSide = (int) (UIHelper.getContextShortSide(this.outer.this$0) / 5 * 1.5) - this.outer.this$0.tvHomeTabRefresh.getWidth() / 2;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.rightMargin = contextShortSide;
        // The dp value goes through dip2px, so the gap above the bottom scales with screen
        // density, while the right margin is already in pixels.
        layoutParams.bottomMargin = AppUtils.dip2px(42.0f);
        // Gravity.BOTTOM | Gravity.END
        layoutParams.gravity = 8388693;
        this.outer.this$0.tvHomeTabRefresh.setLayoutParams(layoutParams);
    }

    public HomeActivity$26$CircleTipLayoutListener(HomeActivity$26 homeActivity$26) {
        this.outer = homeActivity$26;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15683, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, homeActivity$26);
        }
    }
}
