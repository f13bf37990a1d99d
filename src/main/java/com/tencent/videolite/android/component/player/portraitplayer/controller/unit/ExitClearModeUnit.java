package com.tencent.videolite.android.component.player.portraitplayer.controller.unit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.ClearModeReporter;
import com.tencent.videolite.android.component.player.portraitplayer.event.RequestExitClearModeEvent;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExitClearModeUnit extends BaseUnit {

    @Nullable
    public ImageView ivExit;

    @NotNull
    public View.OnClickListener onClickListener;

    @Nullable
    public TextView tvExit;

    public ExitClearModeUnit(@NotNull PlayerContext playerContext, @NotNull int... resId) {
        super(playerContext, Arrays.copyOf(resId, resId.length));
        Intrinsics.checkNotNullParameter(playerContext, "playerContext");
        Intrinsics.checkNotNullParameter(resId, "resId");
        // an installed hotfix patch may take over this call
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7907, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, resId);
            return;
        }
        this.onClickListener = view -> dispatchClick(this, view);
    }

    public static final void dispatchClick(ExitClearModeUnit unit, View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7907, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, unit, view);
            return;
        }
        Intrinsics.checkNotNullParameter(unit, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        unit.onClick(view);
        EventCollector.getInstance().onViewClicked(view);
    }

    private final void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7907, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, v);
            return;
        }
        getEventBus().post(new RequestExitClearModeEvent(false, 1, null));
        PlayerContext playerContext = this.mPlayerContext;
        ClearModeReporter.reportExitScreenClearMode(playerContext == null ? null : playerContext.getPlayerReporter(), false);
    }

    @Override // com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit
    public void initView(@Nullable Panel panel, @NotNull int... resId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7907, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, panel, resId);
            return;
        }
        Intrinsics.checkNotNullParameter(resId, "resId");
        Intrinsics.checkNotNull(panel);
        this.ivExit = (ImageView) panel.getUnitView(resId[0]);
        this.tvExit = (TextView) panel.getUnitView(resId[1]);
        ImageView imageView = this.ivExit;
        Intrinsics.checkNotNull(imageView);
        imageView.setOnClickListener(this.onClickListener);
        TextView textView = this.tvExit;
        Intrinsics.checkNotNull(textView);
        textView.setOnClickListener(this.onClickListener);
    }

    @Override // com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7907, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
        }
    }
}
