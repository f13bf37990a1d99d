package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;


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
