/*
 * Shows the feed player's bottom control strip only in the new auto-play mode. Each reset sets the
 * volume and full-screen unit icons to full opacity, and a delayed runnable fades them to 0.65
 * five seconds later. The panel is registered on both the player's own event bus and the global
 * default EventBus in the constructor, and release unregisters it from both. Load-video,
 * start-play, screen-style, smooth-page-env and reset calls drive three steps: refreshVisibility,
 * resetIcon and setBgRes. Screen-style changes can also resume playback and can post
 * MainLayerEnableEvent to turn the controller layer off or on.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels;

import android.view.View;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.StartPlayEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainLayerEnableEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.FeedFullScreenClickUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.FeedVolumeUnit;
import com.tencent.videolite.android.component.player.zalrezo.event.SmoothPageEnvChangedEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.SmoothPageEnvType;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.utils.AutoPlayUtils;

import java.util.Objects;

import app.config.flags.AppContextHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 信息流播放器的底部面板，新自动播放模式下显示并在一段时间后降低图标透明度
 */
public final class FeedBottomPanel extends BasePanel {

    public static final float ALPHA            = 1.0f; // 不透明
    public static final float TRANSPARENT_ALPHA = 0.65f; // 透明
    /**
     * The one fade task passed to HandlerUtils. resetIcon removes it before posting it again, so
     * at most one fade is pending. refreshVisibility removes it when it hides the panel.
     */
    public Runnable runnable;

    public FeedBottomPanel(@Nullable PlayerContext playerContext, int resId, @Nullable Layer parentLayer) {
        super(playerContext, resId, parentLayer);
        // When a redirector is registered for this constructor, construction is handed to it and
        // the bus registration and runnable creation below are skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6997, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, playerContext, Integer.valueOf(resId), parentLayer});
            return;
        }
        // A subscription on both buses lasts until release unregisters it, so a panel that is
        // never released stays reachable from the global EventBus.
        getEventBus().register(this);
        EventBus.getDefault().register(this);
        runnable = () -> {
            IPatchRedirector lambdaRedirector = PatchRedirectCenter.getRedirector(6997, (short) 13);
            if (lambdaRedirector != null) {
                lambdaRedirector.redirect((short) 13, this);
                return;
            }
            updateUnitIcon(TRANSPARENT_ALPHA);
        };
    }

    // 是否需要继续播放视频
    private boolean needResumePlayer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6997, (short) 10);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 10, this);
        }
        // Outside the new auto-play mode the panel never asks for playback to resume.
        if (!AutoPlayUtils.isNewAutoPlay(mPlayerContext)) {
            return false;
        }
        PlayerState playerState = mPlayerContext.getPlayerInfo().getState();
        // The method returns true for any pausing state or for a video that is only prepared. For
        // example, VIDEO_PREPARED after a screen switch makes the caller invoke startPlay.
        return PlayerState.isPausingState(playerState) || playerState == PlayerState.VIDEO_PREPARED;
    }

    private void refreshVisibility() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6997, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        // The visible branch restarts the fade timer through resetIcon. The hidden branch cancels
        // any pending fade, so it cannot fire while the panel is hidden.
        if (AutoPlayUtils.isNewAutoPlay(mPlayerContext)) {
            AppUIUtils.setVisibility(mPanelView, true);
            resetIcon();
        } else {
            HandlerUtils.removeCallbacks(runnable);
            AppUIUtils.setVisibility(mPanelView, false);
        }
    }

    private void resetIcon() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6997, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // 非新自动播放模式下不需要处理
        if (!AutoPlayUtils.isNewAutoPlay(mPlayerContext)) {
            return;
        }
        updateUnitIcon(ALPHA);
        // 5秒后降低图标透明度
        HandlerUtils.removeCallbacks(runnable);
        HandlerUtils.postDelayed(runnable, 5000);
    }

    private void setBgRes() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6997, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        if (!AutoPlayUtils.isNewAutoPlay(mPlayerContext)) {
            return;
        }
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        // When there is no video info, the video counts as not live, so it gets the
        // bg_black20_bottom drawable. Live video clears the background.
        boolean isLive = videoInfo != null && videoInfo.isLive();
        if (isLive) {
            mPanelView.setBackground(null);
        } else {
            mPanelView.setBackground(AppContextHolder.getAppContext().getDrawable(R.drawable.bg_black20_bottom));
        }
    }
    /**
     * 更新控制栏的图标透明度
     */
    private void updateUnitIcon(float alpha) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6997, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, Float.valueOf(alpha)});
            return;
        }
        // Only FeedVolumeUnit and FeedFullScreenClickUnit receive the alpha. All other units keep
        // their current look.
        for (BaseUnit unit : mUnits) {
            if (unit instanceof FeedVolumeUnit) {
                ((FeedVolumeUnit) unit).updateIcon(alpha);
            } else if (unit instanceof FeedFullScreenClickUnit) {
                ((FeedFullScreenClickUnit) unit).updateIcon(alpha);
            }
        }
    }

    @Subscribe
    public void onLoadVideoEvent(@Nullable LoadVideoEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6997, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, event);
            return;
        }
        // refreshVisibility already calls resetIcon when the panel is visible. Calling resetIcon
        // again here is harmless because each call cancels the pending fade before posting a new
        // one.
        refreshVisibility();
        resetIcon();
        setBgRes();
    }

    /**
     * Priority 100 makes EventBus deliver this event here before lower-priority subscribers that
     * use the same thread mode.
     */
    @Subscribe(priority = 100)
    public void onPlayerScreenStyleChangedEvent(@NotNull final PlayerScreenStyleChangedEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6997, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, event);
            return;
        }
        refreshVisibility();
        // 屏幕状态切换后，若视频处于暂停或准备完成状态则恢复播放
        if (needResumePlayer()) {
            mPlayerContext.getMediaPlayerApi().startPlay();
        }
        // Controller-layer toggling depends on isNewAutoPlayData, which is a separate check from
        // the isNewAutoPlay that governs visibility and resume.
        if (!AutoPlayUtils.isNewAutoPlayData(mPlayerContext)) {
            return;
        }
        PlayerScreenStyle playerScreenStyle = event.newPlayerScreenStyle;
        // Small portrait disables the CONTROLLER layer. Large landscape re-enables it only when
        // isInRange accepts the state between VIDEO_PREPARED and PLAY_COMPLETION. Any other style
        // posts nothing.
        if (playerScreenStyle == PlayerScreenStyle.PORTRAIT_SW) {
            mPlayerContext.getGlobalEventBus().post(new MainLayerEnableEvent(LayerType.CONTROLLER, false));
        } else if (playerScreenStyle == PlayerScreenStyle.LANDSCAPE_LW) {
            PlayerState playerState = mPlayerContext.getPlayerInfo().getState();
            if (playerState.isInRange(PlayerState.VIDEO_PREPARED, PlayerState.PLAY_COMPLETION)) {
                mPlayerContext.getGlobalEventBus().post(new MainLayerEnableEvent(LayerType.CONTROLLER, true));
            }
        }
    }

    @Subscribe
    public void onSmoothPageEnvChangedEvent(@NotNull SmoothPageEnvChangedEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6997, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, event);
            return;
        }
        SmoothPageEnvType newSmoothPageEnvType = event.newSmoothPageEnvType;
        // Visibility is read before refreshVisibility runs, so the check uses the panel's state
        // from before this event. Entering Detail while the panel is shown enables the controller
        // layer only for states in the prepared-to-completion range.
        if (newSmoothPageEnvType == SmoothPageEnvType.Detail && mPanelView.getVisibility() == View.VISIBLE) {
            PlayerState playerState = mPlayerContext.getPlayerInfo().getState();
            if (playerState.isInRange(PlayerState.VIDEO_PREPARED, PlayerState.PLAY_COMPLETION)) {
                mPlayerContext.getGlobalEventBus().post(new MainLayerEnableEvent(LayerType.CONTROLLER, true));
            }
        }
        refreshVisibility();
    }

    @Subscribe
    public void onStartPlayVideoEvent(@NotNull StartPlayEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6997, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, event);
            return;
        }
        // The check compares the event's player context with this panel's own. Only a start on
        // this panel's player restarts the fade.
        if (Objects.equals(event.getPlayerContext(), mPlayerContext)) {
            resetIcon();
        }
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6997, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        // The base release runs first, and then the panel unregisters from both buses that the
        // constructor registered it on.
        super.release();
        getEventBus().unregister(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6997, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // After the base reset, the icons return to full opacity and the five-second fade timer
        // starts again.
        super.reset();
        resetIcon();
    }
}
