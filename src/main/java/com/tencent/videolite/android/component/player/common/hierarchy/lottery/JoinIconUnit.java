package com.tencent.videolite.android.component.player.common.hierarchy.lottery;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import java.util.Arrays;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0015\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\u0019\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\u0010\u0004\u001a\u00020\u0005\"\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\u001e\u0010\n\u001a\u00020\u000b2\b\u0010\f\u001a\u0004\u0018\u00010\r2\n\u0010\u0004\u001a\u00020\u0005\"\u00020\u0006H\u0016J\b\u0010\u000e\u001a\u00020\u000bH\u0016J\b\u0010\u000f\u001a\u00020\u000bH\u0016R\u000e\u0010\b\u001a\u00020\tX\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u0010"}, d2 = {"Lcom/tencent/videolite/android/component/player/common/hierarchy/lottery/JoinIconUnit;", "Lcom/tencent/videolite/android/component/player/hierarchy/base/BaseUnit;", "playerContext", "Lcom/tencent/videolite/android/component/player/meta/PlayerContext;", "resId", "", "", "(Lcom/tencent/videolite/android/component/player/meta/PlayerContext;[I)V", "livJoinIcon", "Lcom/tencent/videolite/android/component/imageloader/LiteImageView;", "initView", "", "panel", "Lcom/tencent/videolite/android/component/player/hierarchy/meta/Panel;", "release", "reset", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class JoinIconUnit extends BaseUnit {
    public LiteImageView livJoinIcon;

    public JoinIconUnit(@NotNull PlayerContext playerContext, @NotNull int... resId) {
        super(playerContext, Arrays.copyOf(resId, resId.length));
        Intrinsics.checkNotNullParameter(playerContext, "playerContext");
        Intrinsics.checkNotNullParameter(resId, "resId");
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6940, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, playerContext, resId);
        }
    }

    @Override
    public void initView(@Nullable Panel panel, @NotNull int... resId) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6940, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, panel, resId);
            return;
        }
        Intrinsics.checkNotNullParameter(resId, "resId");
        Intrinsics.checkNotNull(panel);
        View unitView = panel.getUnitView(resId[0]);
        Intrinsics.checkNotNullExpressionValue(unitView, "panel!!.getUnitView(resId[0])");
        LiteImageView liteImageView = (LiteImageView) unitView;
        this.livJoinIcon = liteImageView;
    }

    @Override
    public void release() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6940, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this);
            return;
        }
        super.release();
    }

    @Override
    public void reset() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6940, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this);
        }
    }
}
