package com.tencent.videolite.android.component.player.common.event.playeruievents;

import kotlin.Metadata;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 购物面板 显示/隐藏 的事件
 */
@Metadata(d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u000b\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0002\u0010\u0005\u00a8\u0006\u0006"}, d2 = {"Lcom/tencent/videolite/android/component/player/common/event/playeruievents/ProductPanelVisibilityChangedEvent;", "", "isVisible", "", "(Z)V", "()Z", "framework_release"}, k = 1, mv = {1, 8, 0}, xi = 48)
public final class ProductPanelVisibilityChangedEvent {

    /**
     * 当前的可见性
     */
    public boolean isVisible;

    public ProductPanelVisibilityChangedEvent(boolean isVisible) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7585, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, isVisible);
            return;
        }
        this.isVisible = isVisible;
    }

    public final boolean isVisible() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7585, (short) 2);
        return redirector != null ? (Boolean) redirector.redirect((short) 2, this) : this.isVisible;
    }
}
