package com.tencent.videolite.android.component.player.common.hierarchy.tipslayer;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.view.View;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playerevents.PlayerLockStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.liveplayer.event.FollowGuideVisibilityChangeEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.LiveReturnToLiveEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.LiveSeekBackStatusChangeEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerInfo;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.utils.PlayerScreenUtils;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/*
 * packageName : com.tencent.videolite.android.component.player.common.hierarchy.tipslayer
 * desc : 跳回直播
 */
public final class ReturnLiveTipsUnit extends BaseUnit {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public static final String TAG = "ReturnLiveTipsUnit";
    public boolean isFollowGuideVisible;
    public boolean isMainHide;
    public TextView tvReturnLive;

    public ReturnLiveTipsUnit(@NotNull PlayerContext playerContext, int i) {
        super(playerContext, i);
        this.mPlayerContext.getGlobalEventBus().register(this);
    }

    @Override // com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit
    public void initView(@Nullable Panel panel, @NotNull int... resId) {
        View unitView = panel.getUnitView(resId[0]);
        TextView textView = (TextView) unitView;
        this.tvReturnLive = textView;
        textView.setOnClickListener(clickedView -> onReturnLiveClick(this, clickedView));
    }

    public static final void onReturnLiveClick(ReturnLiveTipsUnit returnLiveTipsUnit, View view) {
        returnLiveTipsUnit.mPlayerContext.getGlobalEventBus().post(new LiveReturnToLiveEvent());
        EventCollector.getInstance().onViewClicked(view);
    }

    @Subscribe
    public final void onControllerVisibilityEvent(@NotNull MainControllerVisibilityEvent mainControllerVisibilityEvent) {
        PlayerContext playerContext = this.mPlayerContext;
        LogTools.logInfo2(TAG, "onControllerVisibilityEvent: " + mainControllerVisibilityEvent.getType() + "," + playerContext.getPlayerInfo().getPlayerStyle() + "," + getPlayerInfo().isPlayerForeground());
        if (getPlayerInfo().isPlayerForeground()) {
            this.isMainHide = mainControllerVisibilityEvent.needHide();
            updateReturnLiveVisibility();
        }
    }

    @Subscribe
    public final void onLiveSeekBackStatusChangeEvent(@NotNull LiveSeekBackStatusChangeEvent liveSeekBackStatusChangeEvent) {
        updateReturnLiveVisibility();
    }

    @Subscribe
    public final void onPlayerScreenStyleChangedEvent(@NotNull PlayerScreenStyleChangedEvent playerScreenStyleChangedEvent) {
        hideReturnLiveTips();
        updateMargin();
        updateReturnStyle();
    }

    @Subscribe
    public final void onFollowGuideVisibilityChangeEvent(@NotNull FollowGuideVisibilityChangeEvent followGuideVisibilityChangeEvent) {
        this.isFollowGuideVisible = followGuideVisibilityChangeEvent.isShow;
        updateReturnLiveVisibility();
    }

    @Subscribe
    public final void onLockStateChangedEvent(@NotNull PlayerLockStateEvent playerLockStateEvent) {
        updateReturnLiveVisibility();
    }

    @Override // com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit
    public void release() {
        super.release();
        this.mPlayerContext.getGlobalEventBus().unregister(this);
    }

    @Override // com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit
    public void reset() {
        this.isFollowGuideVisible = false;
        this.isMainHide = false;
    }

    private final void updateReturnStyle() {
        PlayerContext playerContext = this.mPlayerContext;
        PlayerInfo playerInfo;
        if (playerContext == null || (playerInfo = playerContext.getPlayerInfo()) == null
                || playerInfo.getPlayerScreenStyle() != PlayerScreenStyle.LANDSCAPE_LW) {
            UIHelper.setLayoutSize(this.tvReturnLive, AppUtils.dip2px(60.0f), AppUtils.dip2px(24.0f));
            this.tvReturnLive.setTextSize(1, 12.0f);
            this.tvReturnLive.setBackgroundResource(R.drawable.player_module_player_return_live_bg);
            return;
        }
        UIHelper.setLayoutSize(this.tvReturnLive, AppUtils.dip2px(88.0f), AppUtils.dip2px(32.0f));
        this.tvReturnLive.setTextSize(1, 14.0f);
        this.tvReturnLive.setBackgroundResource(R.drawable.player_module_player_lw_return_live_bg);
    }

    private final void updateMargin() {
        PlayerContext playerContext = this.mPlayerContext;
        PlayerInfo playerInfo;
        PlayerScreenStyle playerScreenStyle;
        if (playerContext != null && (playerInfo = playerContext.getPlayerInfo()) != null) {
            playerScreenStyle = playerInfo.getPlayerScreenStyle();
        } else {
            playerScreenStyle = null;
        }
        if (playerScreenStyle == PlayerScreenStyle.LANDSCAPE_LW) {
            if (PlayerScreenUtils.isFullScreenMobile()) {
                PlayerScreenUtils.adjustFullScreenByMargin(this.tvReturnLive);
                return;
            }
            return;
        }
        UIHelper.setViewMargins(this.tvReturnLive, -100, -100, AppUtils.dip2px(16.0f), -100);
    }

    private final void hideReturnLiveTips() {
        this.tvReturnLive.setVisibility(8);
    }

    private final boolean needShowReturnLiveTips() {
        boolean isLiving;
        PlayerContext progressContext;
        PlayerInfo playerInfo;
        VideoInfo videoInfo;
        StringBuilder sb = new StringBuilder();
        sb.append("needShowReturnLiveTips: ");
        PlayerContext logContext = this.mPlayerContext;
        sb.append(logContext == null ? null : Boolean.valueOf(logContext.isLiveProgressBarStatus()));
        sb.append(',');
        sb.append(this.isFollowGuideVisible);
        LogTools.logInfo2(TAG, sb.toString());
        PlayerContext liveContext = this.mPlayerContext;
        boolean needShow = false;
        if (liveContext == null || (videoInfo = liveContext.getVideoInfo()) == null || videoInfo.getLiveStatus() != 2) {
            isLiving = false;
        } else {
            isLiving = true;
        }
        if (isLiving && (progressContext = this.mPlayerContext) != null && progressContext.isLiveProgressBarStatus() && this.isMainHide) {
            PlayerContext lockContext = this.mPlayerContext;
            if (lockContext == null) {
                playerInfo = null;
            } else {
                playerInfo = lockContext.getPlayerInfo();
            }
            if (playerInfo != null && !playerInfo.isLockState() && !this.isFollowGuideVisible) {
                needShow = true;
            }
        }
        return needShow;
    }

    private final void updateReturnLiveVisibility() {
        boolean needShowReturnLiveTips = needShowReturnLiveTips();
        StringBuilder sb = new StringBuilder();
        sb.append("updateReturnLiveVisibility: ");
        sb.append(needShowReturnLiveTips);
        sb.append(',');
        sb.append(hashCode());
        LogTools.logInfo2(TAG, sb.toString());
        if (needShowReturnLiveTips()) {
            this.tvReturnLive.setVisibility(0);
            return;
        }
        hideReturnLiveTips();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
