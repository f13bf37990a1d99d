package com.tencent.videolite.android.component.player.common.hierarchy.lottery;

import android.view.View;
import android.widget.ImageView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CloseJoinLotteryUnit extends BaseUnit {
    public ImageView ivClose;

    public CloseJoinLotteryUnit(@NotNull PlayerContext playerContext, @NotNull int... resId) {
        super(playerContext, Arrays.copyOf(resId, resId.length));
        Intrinsics.checkNotNullParameter(playerContext, "playerContext");
        Intrinsics.checkNotNullParameter(resId, "resId");
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6939, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, playerContext, resId);
        }
    }

    @Override
    public void initView(@Nullable Panel panel, @NotNull int... resId) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6939, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, panel, resId);
            return;
        }
        Intrinsics.checkNotNullParameter(resId, "resId");
        Intrinsics.checkNotNull(panel);
        View unitView = panel.getUnitView(resId[0]);
        Intrinsics.checkNotNullExpressionValue(unitView, "panel!!.getUnitView(resId[0])");
        ImageView imageView = (ImageView) unitView;
        this.ivClose = imageView;
    }

    @Override
    public void reset() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6939, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this);
        }
    }
}
