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

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0D\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0015\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0019\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\u0010\u0004\u001a\u00020\u0005\"\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\u001e\u0010\u000e\u001a\u00020\u000f2\b\u0010\u0010\u001a\u0004\u0018\u00010\u00112\n\u0010\u0004\u001a\u00020\u0005\"\u00020\u0006H\u0016J\u0010\u0010\u0012\u001a\u00020\u000f2\u0006\u0010\u0013\u001a\u00020\u0014H\u0002J\b\u0010\u0015\u001a\u00020\u000fH\u0016R\u0010\u0010\b\u001a\u0004\u0018\u00010\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\f\u001a\u0004\u0018\u00010\rX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0016", d2 = {"Lcom/tencent/videolite/android/component/player/portraitplayer/controller/unit/ExitClearModeUnit;", "Lcom/tencent/videolite/android/component/player/hierarchy/base/BaseUnit;", "playerContext", "Lcom/tencent/videolite/android/component/player/meta/PlayerContext;", "resId", "", "", "(Lcom/tencent/videolite/android/component/player/meta/PlayerContext;[I)V", "ivExit", "Landroid/widget/ImageView;", "onClickListener", "Landroid/view/View$OnClickListener;", "tvExit", "Landroid/widget/TextView;", "initView", "", "panel", "Lcom/tencent/videolite/android/component/player/hierarchy/meta/Panel;", "onClick", "v", "Landroid/view/View;", "reset", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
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
