package com.tencent.videolite.android.component.player.common.hierarchy.gift;

import kotlin.Metadata;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseLayer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\u0018\u00002\u00020\u0001B\u0017\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\u0007\u001a\u00020\bH\u0016J\b\u0010\t\u001a\u00020\nH\u0016\u00a8\u0006\u000b"}, d2 = {"Lcom/tencent/videolite/android/component/player/common/hierarchy/gift/GiftLayer;", "Lcom/tencent/videolite/android/component/player/hierarchy/base/BaseLayer;", "playerContext", "Lcom/tencent/videolite/android/component/player/meta/PlayerContext;", "layoutId", "", "(Lcom/tencent/videolite/android/component/player/meta/PlayerContext;I)V", "getLayerType", "Lcom/tencent/videolite/android/component/player/hierarchy/meta/LayerType;", "hide", "", "framework_release"}, k = 1, mv = {1, 8, 0}, xi = 48)
public final class GiftLayer extends BaseLayer {

    public GiftLayer(@Nullable PlayerContext playerContext, int layoutId) {
        super(playerContext, layoutId);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7709, (short) 1);
        if (redirector != null) {
            redirector.redirect(
                (short) 1,
                this,
                playerContext,
                layoutId
            );
        }
    }

    @Override
    @NotNull
    public LayerType getLayerType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7709, (short) 2);
        return redirector != null ? (LayerType) redirector.redirect(
            (short) 2,
            this
        ) : LayerType.GIFT;
    }

    @Override
    public void hide() {
    	IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7709, (short) 3);
    	if (redirector != null) {
    	    redirector.redirect((short) 3, this);
    	}
    }
}
