/*
 * Carries one visibility flag for the shopping panel; the constructor and isVisible each first
 * look up a redirector by this class's key and a per-method index, and defer to it when present.
 */
package com.tencent.videolite.android.component.player.common.event.playeruievents;


import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 购物面板 显示/隐藏 的事件
 */
public final class ProductPanelVisibilityChangedEvent {

    /**
     * 当前的可见性
     */
    public boolean isVisible;

    public ProductPanelVisibilityChangedEvent(boolean isVisible) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7585, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, isVisible);
            // Returning here skips the assignment below, so this constructor leaves the field at
            // its default false when redirected.
            return;
        }
        this.isVisible = isVisible;
    }

    public final boolean isVisible() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7585, (short) 2);
        // The redirected result is unboxed from Boolean, so it must be non-null; reading the
        // public field directly bypasses this lookup.
        return redirector != null ? (Boolean) redirector.redirect((short) 2, this) : this.isVisible;
    }
}
