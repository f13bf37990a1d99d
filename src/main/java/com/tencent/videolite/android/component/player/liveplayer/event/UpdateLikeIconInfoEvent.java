/*
 * Wraps one LikeIconInfo for delivery as an event, with a getter that returns the stored field.
 * The constructor and the getter each check redirector 8538 first, using slots 1 and 2.
 */
package com.tencent.videolite.android.component.player.liveplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.LikeIconInfo;

import org.jetbrains.annotations.NotNull;

public final class UpdateLikeIconInfoEvent {
    /**
     * Public and mutable, so readers can use it directly or through getLikeInfoInfo(). When the
     * constructor is redirected, it is not assigned there.
     */
    @NotNull
    public LikeIconInfo likeInfoInfo;

    @NotNull
    public final LikeIconInfo getLikeInfoInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8538, (short) 2);
        if (redirector != null) {
            return (LikeIconInfo) redirector.redirect((short) 2, this);
        }
        return this.likeInfoInfo;
    }

    public UpdateLikeIconInfoEvent(@NotNull LikeIconInfo likeInfoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8538, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, likeInfoInfo);
            return;
        }
        this.likeInfoInfo = likeInfoInfo;
    }
}
