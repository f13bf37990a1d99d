package com.tencent.videolite.android.component.player.common.hierarchy.cutvideolayer;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseLayer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0017\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\u0007\u001a\u00020\bH\u0016J\b\u0010\t\u001a\u00020\nH\u0016J\b\u0010\u000b\u001a\u00020\nH\u0016\u00a8\u0006\f", d2 = {"Lcom/tencent/videolite/android/component/player/common/hierarchy/cutvideolayer/CutVideoLayer;", "Lcom/tencent/videolite/android/component/player/hierarchy/base/BaseLayer;", "playerContext", "Lcom/tencent/videolite/android/component/player/meta/PlayerContext;", "layoutId", "", "(Lcom/tencent/videolite/android/component/player/meta/PlayerContext;I)V", "getLayerType", "Lcom/tencent/videolite/android/component/player/hierarchy/meta/LayerType;", "hide", "", "show", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class CutVideoLayer extends BaseLayer {
    public CutVideoLayer(@Nullable PlayerContext playerContext, int layoutId) {
        super(playerContext, layoutId);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6846, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, playerContext, Integer.valueOf(layoutId));
        }
    }

    @Override
    @NotNull
    public LayerType getLayerType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6846, (short) 4);
        if (iPatchRedirector != null) {
            return (LayerType) iPatchRedirector.redirect((short) 4, (Object) this);
        }
        return LayerType.CUT_VIDEO;
    }

    @Override
    public void hide() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6846, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, (Object) this);
            return;
        }
        super.hide();
    }

    @Override
    public void show() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6846, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this);
            return;
        }
        super.show();
    }
}
