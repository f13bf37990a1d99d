package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import kotlin.Metadata;

import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.ResetDefaultViewPortEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerInfo;
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 重置视角 Unit
 */
@Metadata(d1 = "\0L\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0015\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\u00002\u00020\u0001B\u0017\u0012\b\b\u0001\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u001e\u0010\f\u001a\u00020\r2\b\u0010\u000e\u001a\u0004\u0018\u00010\u000f2\n\u0010\u0004\u001a\u00020\u0010\"\u00020\u0005H\u0016J\u0010\u0010\u0011\u001a\u00020\r2\u0006\u0010\u0012\u001a\u00020\u0013H\u0007J\u0010\u0010\u0014\u001a\u00020\r2\u0006\u0010\u0012\u001a\u00020\u0015H\u0007J\u0010\u0010\u0016\u001a\u00020\r2\u0006\u0010\u0012\u001a\u00020\u0017H\u0007J\b\u0010\u0018\u001a\u00020\rH\u0016J\u0010\u0010\u0019\u001a\u00020\r2\u0006\u0010\u001a\u001a\u00020\bH\u0002J\b\u0010\u001b\u001a\u00020\rH\u0002J\b\u0010\u001c\u001a\u00020\rH\u0016R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\n\u001a\u0004\u0018\u00010\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001d", d2 = {"Lcom/tencent/videolite/android/component/player/common/hierarchy/playercontrollerlayer/units/ResetDefaultViewPortUnit;", "Lcom/tencent/videolite/android/component/player/hierarchy/base/BaseUnit;", "playerContext", "Lcom/tencent/videolite/android/component/player/meta/PlayerContext;", "resId", "", "(Lcom/tencent/videolite/android/component/player/meta/PlayerContext;I)V", "mLastMainControllerShow", "", "mMainControllerShow", "mView", "Landroid/view/View;", "initView", "", "panel", "Lcom/tencent/videolite/android/component/player/hierarchy/meta/Panel;", "", "onLoadVideoEvent", "event", "Lcom/tencent/videolite/android/component/player/common/event/playerevents/LoadVideoEvent;", "onMainControllerVisibilityEvent", "Lcom/tencent/videolite/android/component/player/common/event/playeruievents/MainControllerVisibilityEvent;", "onPlayerScreenStyleEvent", "Lcom/tencent/videolite/android/component/player/common/event/playeruievents/PlayerScreenStyleChangedEvent;", "release", "report", "isImp", "reportImpIfNeed", "reset", "framework_release"}, k = 1, mv = {1, 8, 0}, xi = 48)
public final class ResetDefaultViewPortUnit extends BaseUnit {
    @Nullable
    public View mView;
    public boolean mMainControllerShow;
    public boolean mLastMainControllerShow;

    public ResetDefaultViewPortUnit(@NonNull @NotNull PlayerContext playerContext, int i) {
        super(playerContext, i);
        mPlayerContext.getGlobalEventBus().register(this);
    }

    @Override // com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit
    public void initView(@Nullable Panel panel, @NotNull int... resId) {
        View view;
        if (panel != null) {
            view = panel.getUnitView(resId[0]);
        } else {
            view = null;
        }
        this.mView = view;
        if (view != null) {
            view.setOnClickListener(clickedView -> onResetClick(this, clickedView));
        }
    }

    public static final void onResetClick(ResetDefaultViewPortUnit resetDefaultViewPortUnit, View view) {
        resetDefaultViewPortUnit.mPlayerContext.getGlobalEventBus().post(new ResetDefaultViewPortEvent());
        resetDefaultViewPortUnit.report(false);
        EventCollector.getInstance().onViewClicked(view);
    }

    @Subscribe
    public final void onLoadVideoEvent(@NotNull LoadVideoEvent loadVideoEvent) {
        if (this.mPlayerContext.isFreeViewPlayer()) {
            View view = this.mView;
            if (view != null) {
                view.setVisibility(0);
            }
            reportImpIfNeed();
            return;
        }
        View view2 = this.mView;
        if (view2 != null) {
            view2.setVisibility(8);
        }
    }

    @Subscribe
    public final void onMainControllerVisibilityEvent(@NotNull MainControllerVisibilityEvent mainControllerVisibilityEvent) {
        boolean needShow = mainControllerVisibilityEvent.needShow();
        this.mMainControllerShow = needShow;
        if (this.mLastMainControllerShow != needShow) {
            reportImpIfNeed();
        }
        this.mLastMainControllerShow = this.mMainControllerShow;
    }

    @Subscribe
    public final void onPlayerScreenStyleEvent(@NotNull PlayerScreenStyleChangedEvent playerScreenStyleChangedEvent) {
        reportImpIfNeed();
    }

    @Override // com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit
    public void reset() {
    }

    @Override // com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit
    public void release() {
        super.release();
        this.mPlayerContext.getGlobalEventBus().unregister(this);
    }

    private final void reportImpIfNeed() {
        View view;
        PlayerInfo playerInfo;
        if (!this.mMainControllerShow) {
            return;
        }
        if (this.mView == null || (view = this.mView) == null || view.getVisibility() != 0) {
            return;
        }
        PlayerContext playerContext = this.mPlayerContext;
        if (playerContext == null || (playerInfo = playerContext.getPlayerInfo()) == null || !playerInfo.isFullScreen()) {
            return;
        }
        report(true);
    }

    private final void report(boolean isImp) {
        if (isImp) {
            PlayerReportHelper.reportImp("freeview_initialize", this.mPlayerContext);
        } else {
            PlayerReportHelper.reportClick("freeview_initialize", this.mPlayerContext);
        }
    }
}
