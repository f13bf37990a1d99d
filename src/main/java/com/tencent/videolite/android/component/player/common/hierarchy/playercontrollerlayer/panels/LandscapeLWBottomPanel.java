/*
 * Controls the bottom controller panel for the LANDSCAPE_LW screen style, sliding it in and out in
 * response to controller-visibility events from the player event bus. It registers on the bus in
 * the constructor and unregisters in release, which must therefore be called to stop receiving
 * events. Each event passes its type to a ControllerAnimatingHandler before any checks run.
 * Sliding goes through PlayerAnimUtils with that handler, except in the MOMENT_LIVE style, which
 * uses a plain TranslateAnimation over the full parent height.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.ControllerAnimatingHandler;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.utils.PlayerAnimUtils;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;
import app.live.comment.portrait.PortraitLiveLayoutUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 处理控制器的显隐逻辑
 */
public class LandscapeLWBottomPanel extends BaseMainControllerPanel {

    public ControllerAnimatingHandler mControllerAnimatingHandler;

    public LandscapeLWBottomPanel(PlayerContext playerContext, int rootLayerType, Layer parentLayer) {
        super(playerContext, rootLayerType, parentLayer);
        getEventBus().register(this);
        mControllerAnimatingHandler = new ControllerAnimatingHandler(playerContext);
    }

    /**
     * A screen style change hides the panel at once, without animation, before
     * updateShowStatusByAudio runs.
     */
    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        AppUIUtils.setVisibility(mPanelView, false);
        updateShowStatusByAudio();
    }

    @Override
    public void release() {
        mControllerAnimatingHandler.release();
        getEventBus().unregister(this);
        super.release();
    }

    /**
     * The handler receives the event type even when the panel is disabled or the screen style is
     * not operable. Only the show and hide work is gated by those checks.
     */
    @Subscribe
    public void onMainControllerVisibilityEvent(MainControllerVisibilityEvent event) {
        updateShowStatus();
        mControllerAnimatingHandler.updateVisibilityType(event.getType());
        if (!curPlayerScreenStyleOperable()) {
            return;
        }
        if (!mEnable) {
            return;
        }
        // While audio-only playback runs on a detail page, the panel is slid in if not already
        // showing, and needShow and needHide are both ignored.
        if (mPlayerContext.getPlayerInfo().isAudioPlaying() && isDetail() && mPlayerContext.getVideoInfo() != null && DefinitionBean.AUDIO.equals(mPlayerContext.getCurrentDefinition())) {
            if (!isShowing()) {
                translateDownIn();
            }
            return;
        }
        if (event.needShow()) {
            if (mPanelView == null || mPanelView.getVisibility() == View.VISIBLE) {
                return;
            }
            // Skips the animation and clears any leftover translation so that the panel sits in
            // place.
            if (PortraitLiveLayoutUtils.isPortraitLiveActivity(mPlayerContext)) {
                // 竖直直播间内，全屏不进行显隐控制器动效
                mPanelView.setVisibility(View.VISIBLE);
                mPanelView.setTranslationY(0);
            } else {
                translateDownIn();
            }
        }
        // needHide is checked even after needShow, so an event that asks for both slides the panel
        // in and then out.
        if (event.needHide()) {
            if (mPanelView == null || mPanelView.getVisibility() != View.VISIBLE) {
                return;
            }
            translateDownOut();
        }
    }

    /**
     * In MOMENT_LIVE the panel is made visible first, then slid up from one parent height below to
     * its resting place over mAnimTime at a linear pace.
     */
    private void translateDownIn() {
        if (mPlayerContext.getPlayerStyle() != PlayerStyle.MOMENT_LIVE) {
            PlayerAnimUtils.translateDownIn(mPanelView, mControllerAnimatingHandler, mAnimTime);
            return;
        }
        if (null == mPanelView) {
            return;
        }

        mPanelView.setVisibility(View.VISIBLE);

        Animation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 1.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0);
        animation.setDuration(mAnimTime);
        animation.setInterpolator(new LinearInterpolator());
        mPanelView.startAnimation(animation);
    }

    /**
     * The MOMENT_LIVE path uses mPanelView without a null check, so it relies on the caller having
     * checked it. The panel slides down by one parent height and is hidden only when the animation
     * ends, so it stays visible while it moves.
     */
    private void translateDownOut() {
        if (mPlayerContext.getPlayerStyle() != PlayerStyle.MOMENT_LIVE) {
            PlayerAnimUtils.translateDownOut(mPanelView, mControllerAnimatingHandler, mAnimTime);
            return;
        }
        Animation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 1.0f
        );
        animation.setDuration(mAnimTime);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                AppUIUtils.setVisibility(mPanelView, false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mPanelView.startAnimation(animation);
    }


    /**
     * Declares LANDSCAPE_LW as the screen style that this panel handles.
     */
    @Override
    public BasePanel.OperableScreenStatus defOperablePlayerScreenStyle() {
        return BasePanel.OperableScreenStatus.LANDSCAPE_LW;
    }

}
