package com.tencent.videolite.android.component.player.common.hierarchy.tipslayer;

import kotlin.Metadata;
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
@Metadata(d1 = "\0Z\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0015\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0007\u0018\0 #2\u00020\u0001:\u0001#B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\f\u001a\u00020\rH\u0002J\u001e\u0010\u000e\u001a\u00020\r2\b\u0010\u000f\u001a\u0004\u0018\u00010\u00102\n\u0010\u0004\u001a\u00020\u0011\"\u00020\u0005H\u0016J\b\u0010\u0012\u001a\u00020\bH\u0002J\u0010\u0010\u0013\u001a\u00020\r2\u0006\u0010\u0014\u001a\u00020\u0015H\u0007J\u0010\u0010\u0016\u001a\u00020\r2\u0006\u0010\u0014\u001a\u00020\u0017H\u0007J\u0010\u0010\u0018\u001a\u00020\r2\u0006\u0010\u0014\u001a\u00020\u0019H\u0007J\u0010\u0010\u001a\u001a\u00020\r2\u0006\u0010\u0014\u001a\u00020\u001bH\u0007J\u0010\u0010\u001c\u001a\u00020\r2\u0006\u0010\u0014\u001a\u00020\u001dH\u0007J\b\u0010\u001e\u001a\u00020\rH\u0016J\b\u0010\u001f\u001a\u00020\rH\u0016J\b\u0010 \u001a\u00020\rH\u0002J\b\u0010!\u001a\u00020\rH\u0002J\b\u0010\"\u001a\u00020\rH\u0002R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006$", d2 = {"Lcom/tencent/videolite/android/component/player/common/hierarchy/tipslayer/ReturnLiveTipsUnit;", "Lcom/tencent/videolite/android/component/player/hierarchy/base/BaseUnit;", "playerContext", "Lcom/tencent/videolite/android/component/player/meta/PlayerContext;", "resId", "", "(Lcom/tencent/videolite/android/component/player/meta/PlayerContext;I)V", "isFollowGuideVisible", "", "isMainHide", "tvReturnLive", "Landroid/widget/TextView;", "hideReturnLiveTips", "", "initView", "panel", "Lcom/tencent/videolite/android/component/player/hierarchy/meta/Panel;", "", "needShowReturnLiveTips", "onControllerVisibilityEvent", "event", "Lcom/tencent/videolite/android/component/player/common/event/playeruievents/MainControllerVisibilityEvent;", "onFollowGuideVisibilityChangeEvent", "Lcom/tencent/videolite/android/component/player/liveplayer/event/FollowGuideVisibilityChangeEvent;", "onLiveSeekBackStatusChangeEvent", "Lcom/tencent/videolite/android/component/player/liveplayer/event/LiveSeekBackStatusChangeEvent;", "onLockStateChangedEvent", "Lcom/tencent/videolite/android/component/player/common/event/playerevents/PlayerLockStateEvent;", "onPlayerScreenStyleChangedEvent", "Lcom/tencent/videolite/android/component/player/common/event/playeruievents/PlayerScreenStyleChangedEvent;", "release", "reset", "updateMargin", "updateReturnLiveVisibility", "updateReturnStyle", "Companion", "framework_release"}, k = 1, mv = {1, 8, 0}, xi = 48)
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

    @Metadata(d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005", d2 = {"Lcom/tencent/videolite/android/component/player/common/hierarchy/tipslayer/ReturnLiveTipsUnit$Companion;", "", "()V", "TAG", "", "framework_release"}, k = 1, mv = {1, 8, 0}, xi = 48)
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
