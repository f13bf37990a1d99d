package com.tencent.videolite.android.component.player.common.hierarchy.lottery;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseOverlayLayer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JoinLotteryLayer extends BaseOverlayLayer {

    public JoinLotteryLayer(@Nullable PlayerContext playerContext, int layoutId) {
        super(playerContext, layoutId);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6941, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, playerContext, layoutId);
        }
    }

    @Override
    @NotNull
    public LayerType getLayerType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6941, (short) 2);
        if (iPatchRedirector != null) {
            return (LayerType) iPatchRedirector.redirect((short) 2, this);
        }
        return LayerType.OVERLAY_JOIN_LOTTERY;
    }
}
