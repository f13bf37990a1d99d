/*
 * Builds DefinitionGuideBubbleLayoutParams for a guide bubble, from fixed offsets in the default
 * and compact cases or from an anchor view's position. It also maps a params object's top and
 * right sides to FrameLayout gravity. All offsets live in static fields that the static
 * initializer fills once from dp values converted to pixels. When a redirector exists for 4358 and
 * index 6, that block hands off instead of setting the fields. Every method and the constructor
 * can be redirected in the same way.
 */
package app.ai.digest.markdown;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.bean.DefinitionGuideBubbleLayoutParams;
import com.tencent.videolite.android.component.player.utils.PlayerScreenUtils;

import app.config.flags.AppContextHolder;

/**
 * 清析切换带来的气泡描述ui
 * 配置相关信息
 */
public class DefinitionGuideBubbleFactory {
    /**
     * Pixel offsets read by the factory methods. They are public, static and not final, so a
     * change made by any caller is seen by every later call.
     */
    public static int sharpHorOffset;
    public static int bubbleHorOffset;
    public static int bubbleVerOffset;
    public static int anchorRightMargin;
    public static int anchorTopMargin;
    public static int anchorBottomMargin;
    public static int sharpHorOffsetCompact;
    public static int bubbleHorOffsetCompact;
    public static int bubbleVerOffsetCompact;
    public static int screenBottomReserve;
    public static int minBubbleVerSpace;

    /**
     * 根据 anchor View 的位置计算气泡布局参数。
     *
     * @param anchor 气泡的锚定控件
     * @return 计算好的布局参数
     */
    public static DefinitionGuideBubbleLayoutParams createAnchoredBubbleParams(View anchor) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4358, (short) 3);
        if (iPatchRedirector != null) {
            return (DefinitionGuideBubbleLayoutParams) iPatchRedirector.redirect((short) 3, (Object) anchor);
        }
        int[] loc = new int[2];
        // loc[1] is the anchor's top edge in window coordinates and is used for the vertical
        // choice.
        anchor.getLocationInWindow(loc);

        // The anchor's parent must be a ViewGroup, because it is cast directly.
        int parentWidth = ((ViewGroup) anchor.getParent()).getWidth();
        int anchorWidth = anchor.getWidth();

        Rect hitRect = new Rect();
        // hitRect is in the parent's coordinates, so parentWidth minus hitRect.right is the
        // anchor's gap to the parent's right edge. For example, with parentWidth 1000, right 900,
        // anchorWidth 80 and anchorRightMargin 6, the arrow sits 100 + 40 - 6 = 134 px from the
        // right.
        anchor.getHitRect(hitRect);

        // 水平：尖角位置相对父容器右边，对准 anchor 水平中点
        int effectiveRight = parentWidth - hitRect.right + (anchorWidth / 2 - anchorRightMargin);

        // 垂直：底部位置与 anchor 上方位置相差超过 minBubbleVerSpace 时取底部位置，否则取 anchor 上方位置
        int topLocation = loc[1] - anchorTopMargin - anchorBottomMargin;
        int bottomLocation = AppUtils.getScreenHeight() - screenBottomReserve - anchorTopMargin - anchorBottomMargin;
        // Example with 40 and 2 px margins: an anchor at y 500 on an 800 px screen with a 44 px
        // reserve gives top 458 and bottom 714. The gap of 256 exceeds 20, so 714 is used. At y
        // 740, top is 698 and the gap is 16, so 698 is used.
        int verLocation = bottomLocation - topLocation > minBubbleVerSpace ? bottomLocation : topLocation;

        DefinitionGuideBubbleLayoutParams params = new DefinitionGuideBubbleLayoutParams(false);
        params.setSharpHorLocation(true, effectiveRight);
        // The bubble's horizontal offset is the player's full-screen padding, not a value from
        // this class.
        params.setBubbleHorLocation(true, PlayerScreenUtils.getFullScreenPadding());
        params.setBubbleVerLocation(true, verLocation);

        return params;
    }

    /**
     * Uses the compact offsets and adds the status bar height to the vertical offset, so the
     * bubble clears the status bar.
     */
    public static DefinitionGuideBubbleLayoutParams createCompactBubbleParams() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4358, (short) 4);
        if (iPatchRedirector != null) {
            return (DefinitionGuideBubbleLayoutParams) iPatchRedirector.redirect((short) 4);
        }
        DefinitionGuideBubbleLayoutParams bubbleParams = new DefinitionGuideBubbleLayoutParams(true);
        bubbleParams.setSharpHorLocation(true, sharpHorOffsetCompact);
        bubbleParams.setBubbleHorLocation(true, bubbleHorOffsetCompact);
        bubbleParams.setBubbleVerLocation(true, UIHelper.getStatusBarHeight(AppContextHolder.getContext()) + bubbleVerOffsetCompact);
        return bubbleParams;
    }

    /**
     * Uses the fixed default offsets, with no view or screen measurement.
     */
    public static DefinitionGuideBubbleLayoutParams createDefaultBubbleParams() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4358, (short) 2);
        if (iPatchRedirector != null) {
            return (DefinitionGuideBubbleLayoutParams) iPatchRedirector.redirect((short) 2);
        }
        DefinitionGuideBubbleLayoutParams bubbleParams = new DefinitionGuideBubbleLayoutParams(true);
        bubbleParams.setSharpHorLocation(true, sharpHorOffset);
        bubbleParams.setBubbleHorLocation(true, bubbleHorOffset);
        bubbleParams.setBubbleVerLocation(true, bubbleVerOffset);
        return bubbleParams;
    }

    /**
     * Sets gravity from the bubble's sides: 53 is TOP|RIGHT, 51 is TOP|LEFT, 85 is BOTTOM|RIGHT
     * and 83 is BOTTOM|LEFT as Gravity flags. If either argument is null, the layout params stay
     * unchanged.
     */
    public static void applyBubbleGravity(DefinitionGuideBubbleLayoutParams bubbleParams, FrameLayout.LayoutParams layoutParams) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4358, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, (Object) bubbleParams, (Object) layoutParams);
            return;
        }
        if (layoutParams != null && bubbleParams != null) {
            if (bubbleParams.isBubbleTopSide()) {
                if (bubbleParams.isBubbleRightSide()) {
                    layoutParams.gravity = 53;
                    return;
                } else {
                    layoutParams.gravity = 51;
                    return;
                }
            }
            if (bubbleParams.isBubbleRightSide()) {
                layoutParams.gravity = 85;
            } else {
                layoutParams.gravity = 83;
            }
        }
    }

    public DefinitionGuideBubbleFactory() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4358, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4358, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6);
        } else {
            // Each value is given in dp and converted to pixels once, when the class loads, using
            // the density at that time.
            sharpHorOffset = AppUIUtils.dip2px(17.0f);
            bubbleHorOffset = AppUIUtils.dip2px(7.0f);
            bubbleVerOffset = AppUIUtils.dip2px(44.0f);
            anchorRightMargin = AppUIUtils.dip2px(6.0f);
            anchorTopMargin = AppUIUtils.dip2px(40.0f);
            anchorBottomMargin = AppUIUtils.dip2px(2.0f);
            sharpHorOffsetCompact = AppUIUtils.dip2px(17.0f);
            bubbleHorOffsetCompact = AppUIUtils.dip2px(4.0f);
            bubbleVerOffsetCompact = AppUIUtils.dip2px(42.0f);
            screenBottomReserve = AppUIUtils.dip2px(44.0f);
            minBubbleVerSpace = AppUIUtils.dip2px(20.0f);
        }
    }
}
