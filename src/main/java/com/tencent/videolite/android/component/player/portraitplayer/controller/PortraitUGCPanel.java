/*
 * Shows or hides the portrait full-screen controller panel, and turns a long press on its left or
 * right side into temporary backward play or 3x playback. Event-bus handlers registered in the
 * constructor react to screen-style, clear-mode, picture-in-picture, animation, UI-update and
 * video-load events, and most go through needShowPanel before panelShow or panelHide, which also
 * write the player screen style. Touch callbacks arrive from the panel view in gesture order:
 * onTouchDown records the point, onLongPress picks the side and saves the prior speed and backward
 * flag, onTouchMove switches between held and move-down status, and onTouchEnd restores or locks
 * the speed. release detaches the callback and unregisters from the bus.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller;

import android.text.TextUtils;
import android.view.View;

import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.PlaySpeedRatioScene;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PictureInPictureModeChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PlayNextSwitchChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.OverlayVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.BaseMainControllerPanel;
import com.tencent.videolite.android.component.player.common.hierarchy.speed.SpeedPlaySelectedEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.portraitplayer.controller.longpress.LongPressPanelCallback;
import com.tencent.videolite.android.component.player.portraitplayer.controller.longpress.PortraitLongPressCommon;
import com.tencent.videolite.android.component.player.portraitplayer.controller.longpress.PortraitLongPressPosition;
import com.tencent.videolite.android.component.player.portraitplayer.controller.longpress.PortraitLongPressStatus;
import com.tencent.videolite.android.component.player.portraitplayer.event.LongPressModeChangeEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.OnEnterPortraitClearModeEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.OnExitPortraitClearModeEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.UpdatePortraitAnimationStateEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.UpdatePortraitUIEvent;
import com.tencent.videolite.android.component.player.utils.DefinitionHelper;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.feedplayerapi.playerlogic.PortraitAnimationState;

import java.util.HashMap;
import java.util.Map;

import app.touch.BoolStateSubject;
import app.player.util.VibrationHelper;
import videodetail.portrait.state.ToggleState;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * 竖屏控制器层主面板实现
 */
public class PortraitUGCPanel extends BaseMainControllerPanel implements LongPressPanelCallback {

    public static final String TAG = "Portrait_PortraitUGCPanel";
    // 视频的类型，true代表视频为feed，false代表视频为非feed
    public boolean mIsFeedVideoType = false;
    /**
     * Latest transition animation state, written only for feed videos by
     * onPortraitAnimationStateChangedEvent; needShowPanel treats END as finished.
     */
    public PortraitAnimationState mAnimationState;
    /**
     * Copied from UpdatePortraitUIEvent.isFromFeed; for feed videos the panel can be shown only
     * once this is true.
     */
    public boolean mUpdateFeedUI;
    /**
     * Whether a transition animation must reach END before the panel shows; within this class only
     * the constructor sets it, and a long video clears it.
     */
    public boolean mHasAnimation;
    /**
     * True from an accepted onLongPress until onTouchEnd; onTouchMove and onTouchEnd do nothing
     * while it is false.
     */
    public boolean isLongPress;
    /**
     * Touch-down point from onTouchDown: X picks the long-press side, Y picks which drag threshold
     * onTouchMove uses.
     */
    public float downPointX;
    public float downPointY;
    /**
     * Side of the current long press, NONE outside one; it is also sent in every
     * LongPressModeChangeEvent.
     */
    public PortraitLongPressPosition pressPosition;
    // 是否进入竖屏清晰模式
    public boolean isEnterClearGesture;

    // 是否是长按快退
    public boolean isPreLongPressBackWord;
    /**
     * Speed before the long press began, restored when a held press is released and checked when a
     * moved-down press locks.
     */
    public float prePlayerSpeedRatio = 1.0F;

    /**
     * Edges of a centre band 87dp wide; presses whose X lies inside it are ignored. Example: width
     * 1080px and dip2px(87) = 261 give LEFT = (1080-261)/2 = 409 and RIGHT = (1080+261)/2 = 670.
     */
    public static int LEFT_DISTANCE = (AppUIUtils.getScreenWidth() - AppUIUtils.dip2px(174f / 2)) / 2;
    public static int RIGHT_DISTANCE = (AppUIUtils.getScreenWidth() + AppUIUtils.dip2px(174f / 2)) / 2;
    /**
     * 87% of the screen height less 40dp, in integer math. Example: height 2340 and dip2px(40) =
     * 120 give 2220*87/100 = 1931. Presses starting at or below this line use the smaller drag
     * threshold.
     */
    public static int BOTTOM_DISTANCE = (AppUIUtils.getScreenHeight() - AppUIUtils.dip2px(80f / 2)) * 87 / 100;
    /**
     * Downward drag (160dp) that switches a press starting above BOTTOM_DISTANCE to move-down;
     * BOTTOM_MOVE_DISTANCE (10dp) does the same for presses starting below it.
     */
    public static int MOVE_DISTANCE = AppUIUtils.dip2px(160f);
    public static int BOTTOM_MOVE_DISTANCE = AppUIUtils.dip2px(20f / 2);

    /**
     * Recomputes the shared static thresholds on each long press, so a change in screen size since
     * class load is reflected; every instance sees the new values.
     */
    private void initData() {
        LEFT_DISTANCE = (AppUIUtils.getScreenWidth() - AppUIUtils.dip2px(174f / 2)) / 2;
        RIGHT_DISTANCE = (AppUIUtils.getScreenWidth() + AppUIUtils.dip2px(174f / 2)) / 2;
        BOTTOM_DISTANCE = (AppUIUtils.getScreenHeight() - AppUIUtils.dip2px(80f / 2)) * 87 / 100;
        MOVE_DISTANCE = AppUIUtils.dip2px(160f);
        BOTTOM_MOVE_DISTANCE = AppUIUtils.dip2px(20f / 2);
    }

    /**
     * Registers on the event bus first, then hides at once if needShowPanel rejects showing. The
     * panel view must be a PortraitPlayUGCView or the cast throws.
     */
    public PortraitUGCPanel(PlayerContext playerContext, int panelId, Layer layer, boolean isFeedVideoType, boolean hasAnimation) {
        super(playerContext, panelId, layer);
        getEventBus().register(this);
        mIsFeedVideoType = isFeedVideoType;
        mHasAnimation = hasAnimation;
        if (!needShowPanel()) {
            panelHide();
        }
        ((PortraitPlayUGCView) getPanelView()).setOnLongPressPanelCallback(this);
    }

    /**
     * Declares PORTRAIT_LW as the screen style this panel operates in.
     */
    @Override
    public BasePanel.OperableScreenStatus defOperablePlayerScreenStyle() {
        return BasePanel.OperableScreenStatus.PORTRAIT_LW;
    }

    /**
     * Feed videos keep the panel while the style is still PORTRAIT_LW; otherwise the panel is
     * hidden and status 4 is marked out.
     */
    @Override
    public void hide() {
        super.hide();
        if (mIsFeedVideoType) {
            if (mPlayerContext.getPlayerInfo().getPlayerScreenStyle() != PlayerScreenStyle.PORTRAIT_LW) {
                panelHide();
                mPlayerContext.getPlayerInfo().setStatusOut(4);
            }
        } else {
            panelHide();
        }
    }

    /**
     * Applies only to the PORTRAIT_VIDEO player style. Entering picture-in-picture uses hidePanel,
     * which leaves the screen style alone; leaving it shows the panel only if the current style is
     * operable.
     */
    @Subscribe
    public void onPictureInPictureModeChangedEvent(PictureInPictureModeChangeEvent event) {
        if (mPlayerContext == null || mPlayerContext.getPlayerStyle() != PlayerStyle.PORTRAIT_VIDEO) {
            return;
        }
        if (event.isInPictureInPictureMode()) {
            hidePanel();
        } else {
            if (curPlayerScreenStyleOperable()) {
                panelShow();
            } else {
                hidePanel();
            }
        }
    }

    /**
     * Setting isEnterClearGesture makes onLongPress refuse until the next onTouchDown clears it.
     * The view is set to GONE directly, without hiding units or changing the screen style.
     */
    @Subscribe
    public void onEnterPortraitClearModeEvent(OnEnterPortraitClearModeEvent event) {
        isEnterClearGesture = true;
        if (mPlayerContext != null) {
            mPlayerContext.getGlobalEventBus().post(new PlayNextSwitchChangeEvent());
        }
        UIHelper.setViewVisibility(mPanelView, View.GONE);
    }

    /**
     * The panel comes back only if needShowPanel agrees, so feed videos still wait for their
     * animation and UI-update conditions.
     */
    @Subscribe
    public void onExitPortraitClearModeEvent(OnExitPortraitClearModeEvent event) {
        if (mPlayerContext != null) {
            mPlayerContext.getGlobalEventBus().post(new PlayNextSwitchChangeEvent());
        }
        if (needShowPanel()) {
            panelShow();
        }
    }

    private boolean isAnimationEndState() {
        return (mAnimationState == PortraitAnimationState.END);

    }

    // 是否需要对竖屏控制器进行显示
    private boolean needShowPanel() {
        // Order matters: a missing context, then clear mode, reject before any feed check.
        // Example: a feed video in PORTRAIT_LW with mHasAnimation true and state not END returns
        // false until an END event arrives. Non-feed videos return true unless clear mode is on.
        if (mPlayerContext == null || mPlayerContext.getPlayerInfo() == null) {
            return false;
        }

        // 竖屏清晰模式必须先隐藏，这个是首要条件，后面的所有逻辑
        if (getPlayerInfo().isPortraitClearMode()) {
            return false;
        }

        if (mIsFeedVideoType) {
             /*
         条件一：如果当前是feed类型
         条件二：并且有进行中的转场动画
         条件三:马上进行动画后的状态不为end
         满足以上3个条件才隐藏控制器
          */
            return mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW
                    && (!mHasAnimation || isAnimationEndState())
                    && mUpdateFeedUI;

        }
        return true;
    }

    /**
     * 分享面板需要根据竖屏控制器的显示状态调整位置
     */
    @Subscribe
    public void onShowOverlayEvent(OverlayVisibilityEvent event) {
        // Only the more, share-more and speed-play overlays count. In LANDSCAPE_LW true is
        // dispatched whatever the event says; otherwise the event's need-show value is passed on.
        if (LayerType.OVERLAY_MORE == event.getType()
                || LayerType.OVERLAY_SHARE_MORE == event.getType()
                || LayerType.OVERLAY_SPEED_PLAY == event.getType()) {
            boolean isShow = event.isNeedShow();
            isShow = mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW || isShow;
            BoolStateSubject.getInstance().dispatchState(isShow);
        }
    }

    @Subscribe
    public void onLongPressStatusChangeEvent(LongPressModeChangeEvent event) {
        // While any long press is running, only the view is hidden, so the screen style is kept;
        // when it ends, needShowPanel decides whether to show again.
        if (PortraitLongPressStatus.isLongPressIng(event.getPortraitLongPressStatus())) {
            UIHelper.setViewVisibility(mPanelView, View.GONE);
        } else {
            if (needShowPanel()) {
                panelShow();
            }
        }
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        // The operable branch shows the panel and marks status 4 in; the other branch hides it and
        // marks status 4 out.
        if (curPlayerScreenStyleOperable()) {
            /*
            条件一：如果当前是feed类型
            条件二：并且有进行中的转场动画
            条件三:马上进行动画后的状态不为end
            满足以上3个条件才隐藏控制器
             */
            if (mHasAnimation && !isAnimationEndState()) {
                // 卡片类型为3时，动画未结束也显示控制器
                if (mPlayerContext == null || mPlayerContext.getVideoInfo() == null
                        || mPlayerContext.getVideoInfo().getPlayableCardType() != 3) {
                    // Returning here skips both panelShow and setStatusIn, leaving visibility and
                    // status as they were until an animation event arrives.
                    return;
                }
            }
            panelShow();
            mPlayerContext.getPlayerInfo().setStatusIn(4);
        } else {
            panelHide();
            mPlayerContext.getPlayerInfo().setStatusOut(4);
        }
    }


    @Subscribe
    public void onPortraitAnimationStateChangedEvent(UpdatePortraitAnimationStateEvent event) {
        // Animation state is tracked only for feed videos; other panels ignore the event.
        if (!mIsFeedVideoType) {
            return;
        }
        mAnimationState = event.state;
        if (needShowPanel()) {
            panelShow();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdatePortraitUIEvent(UpdatePortraitUIEvent event) {
        if (!mIsFeedVideoType) {
            return;
        }
        mUpdateFeedUI = event.isFromFeed;
        VideoInfo videoInfo = event.videoInfo;
        // A long video drops the animation requirement, so needShowPanel no longer waits for END.
        if (videoInfo != null && videoInfo.isLongVideo()) {
            mHasAnimation = false;
        }
        if (needShowPanel()) {
            panelShow();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadVideo(LoadVideoEvent event) {
        // Uses the base show/hide (hide being this class's override) and also forces the view's
        // visibility, so the outcome does not depend on needShowPanel.
        if (curPlayerScreenStyleOperable() && !getPlayerInfo().isPortraitClearMode()) {
            show();
            UIHelper.setViewVisibility(getPanelView(), View.VISIBLE);
        } else {
            hide();
            UIHelper.setViewVisibility(getPanelView(), View.GONE);
        }
    }

    private void hidePanel() {
        // Acts only when not already GONE, so units are not hidden twice; the screen style is left
        // unchanged.
        if (null != mPanelView && mPanelView.getVisibility() != View.GONE) {
            AppUIUtils.setVisibility(mPanelView, false);
            for (BaseUnit unit : mUnits) {
                unit.hide();
            }
        }
    }

    //显示竖屏控制器
    private void showControllerPanel() {
        // Same as showPanel but without the clear-mode and picture-in-picture checks.
        if (null != mPanelView && mPanelView.getVisibility() != View.VISIBLE) {
            AppUIUtils.setVisibility(mPanelView, true);
            for (BaseUnit unit : mUnits) {
                unit.show();
            }
        }
    }

    /**
     * Feed videos are also moved to PORTRAIT_SW, except in LANDSCAPE_LW, whose style is kept.
     */
    private void panelHide() {
        hidePanel();
        if (mIsFeedVideoType) {
            // 横屏大屏时不修改屏幕状态
            if (mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW) {
                return;
            }
            // 隐藏的时候需要把状态置为竖屏小屏
            mPlayerContext.getPlayerInfo().setPlayerScreenStyle(PlayerScreenStyle.PORTRAIT_SW);
        }
    }


    private void showPanel() {
        if (null != mPanelView && mPanelView.getVisibility() != View.VISIBLE) {
            // Clear mode and picture-in-picture block showing even when the view is hidden.
            if (getPlayerInfo().isPortraitClearMode()) {
                return;
            }
            if (PipControllerUtils.isInPip(mPlayerContext.getActivity())) {
                return;
            }
            AppUIUtils.setVisibility(mPanelView, true);
            for (BaseUnit unit : mUnits) {
                unit.show();
            }
        }
    }

    /**
     * The style is set to PORTRAIT_LW even when showPanel returned early for clear mode,
     * picture-in-picture or an already visible view.
     */
    private void panelShow() {
        showPanel();
        // 显示的时候需要把状态重置为竖屏大屏
        mPlayerContext.getPlayerInfo().setPlayerScreenStyle(PlayerScreenStyle.PORTRAIT_LW);
    }

    @Override
    public void onTouchDown(float pointDownX, float pointDownY) {
        // Resets all long-press state for a new gesture, including the clear-gesture block and the
        // shared long-press status.
        isLongPress = false;
        pressPosition = PortraitLongPressPosition.NONE;
        isEnterClearGesture = false;
        downPointX = pointDownX;
        downPointY = pointDownY;
        if (mPlayerContext != null && null != mPlayerContext.getPlayerInfo()) {
            mPlayerContext.getPlayerInfo().setPortraitLongPressStatus(PortraitLongPressStatus.NONE);
        }
    }

    @Override
    public void onTouchMove(float movePointY) {
        if (isLongPress) {
            // Example with MOVE_DISTANCE 480 and BOTTOM_MOVE_DISTANCE 30: a press at y=2000 (below
            // 1931) moved to 2031 gives 31 > 30, so move-down; a press at y=800 moved to 1300
            // gives 500 > 480, also move-down. Moving back above the threshold returns to
            // LONG_PRESS_ING.
            if (downPointY >= BOTTOM_DISTANCE) {
                if (movePointY - downPointY > BOTTOM_MOVE_DISTANCE) {
                    updatePlayerPortraitLongPressStatus(PortraitLongPressStatus.LONG_PRESS_MOVE_DOWN);
                } else {
                    updatePlayerPortraitLongPressStatus(PortraitLongPressStatus.LONG_PRESS_ING);
                }
            } else {
                if ((movePointY - downPointY > MOVE_DISTANCE) || movePointY > BOTTOM_DISTANCE) {
                    updatePlayerPortraitLongPressStatus(PortraitLongPressStatus.LONG_PRESS_MOVE_DOWN);
                } else {
                    updatePlayerPortraitLongPressStatus(PortraitLongPressStatus.LONG_PRESS_ING);
                }
            }
        }
    }

    /**
     * 只有播放或暂停状态下支持长按，其他状态的下都需要屏蔽掉
     */
    @Override
    public void onLongPress() {
        // Recomputed first so the band and thresholds used here and in onTouchMove match the
        // current screen.
        initData();
        // Also refused while clear mode is being entered, when the current definition or an
        // available audio definition is audio-vivid, and outside PORTRAIT_LW.
        if (!isEnterClearGesture &&
                (PlayerState.isPlayingState(mPlayerContext.getPlayerInfo().getState()) ||
                        PlayerState.isPausingState(mPlayerContext.getPlayerInfo().getState()))
                && !mPlayerContext.getVideoInfo().getCurrentDefinition().isVideoAudioVivid() && !DefinitionHelper.hasAudioVividAudioDefinition(mPlayerContext) &&
                mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW) {
            // A press in the centre band returns before isLongPress is set, so the move and end
            // handlers ignore the rest of the gesture.
            if ((downPointX >= LEFT_DISTANCE && downPointX <= RIGHT_DISTANCE)) {
                return;
            }
            BoolStateSubject.getInstance().dispatchState(true);
            VibrationHelper.vibrateShort();
            isLongPress = true;
            // Points exactly on LEFT_DISTANCE or RIGHT_DISTANCE fall in the centre band above, so
            // any press reaching here is strictly left or right.
            pressPosition = downPointX < LEFT_DISTANCE ? PortraitLongPressPosition.LEFT : PortraitLongPressPosition.RIGHT;
            // 点击的时候设置isPreLongPressBackWord
            isPreLongPressBackWord = mPlayerContext.getPlayerInfo().isLongPressFastBackward();
            prePlayerSpeedRatio = mPlayerContext.getPlayerInfo().getSpeedPlayRatio();
            // A paused video is started so the long press always plays.
            if (PlayerState.isPausingState(mPlayerContext.getPlayerInfo().getState())) {
                mPlayerContext.getMediaPlayerApi().startPlay();
            }
            updatePlayerPortraitLongPressStatus(PortraitLongPressStatus.LONG_PRESS_ING);
            // Left side: speed 1.0 and ToggleState(false), the toggle skipped if backward was
            // already on. Right side: a prior backward state is undone with ToggleState(true)
            // before switching to 3x.
            if (pressPosition == PortraitLongPressPosition.LEFT) {
                setPlaySpeedRatio(1.0F, PlaySpeedRatioScene.LONG_PRESS);
                if (!isPreLongPressBackWord) {
                    mPlayerContext.getGlobalEventBus().post(new ToggleState(false));
                }
            } else if (pressPosition == PortraitLongPressPosition.RIGHT) {
                if (isPreLongPressBackWord) {
                    mPlayerContext.getGlobalEventBus().post(new ToggleState(true));
                }
                setPlaySpeedRatio(3.0F, PlaySpeedRatioScene.LONG_PRESS);
            }
            reportLongPress(pressPosition);
        }
    }

    @Override
    public void onTouchEnd() {
        if (isLongPress) {
            // Releasing a held press undoes it: left restores the prior speed and posts
            // ToggleState(true) unless backward was already on; right either returns to 1.0 with
            // ToggleState(false) or restores the prior speed.
            if (mPlayerContext.getPlayerInfo().getPortraitLongPressStatus() == PortraitLongPressStatus.LONG_PRESS_ING) {
                // 区分是左边的长按还是右边的长按
                if (pressPosition == PortraitLongPressPosition.LEFT) {
                    if (!isPreLongPressBackWord) {
                        mPlayerContext.getGlobalEventBus().post(new ToggleState(true));
                        // 抬起以后就需要恢复快退之前的速率进行播放
                        setPlaySpeedRatio(prePlayerSpeedRatio, null);
                    }
                } else if (pressPosition == PortraitLongPressPosition.RIGHT) {
                    if (isPreLongPressBackWord) {
                        setPlaySpeedRatio(1.0F, PlaySpeedRatioScene.LONG_PRESS);
                        mPlayerContext.getGlobalEventBus().post(new ToggleState(false));
                    } else {
                        setPlaySpeedRatio(prePlayerSpeedRatio, null);
                    }
                }
                updatePlayerPortraitLongPressStatus(PortraitLongPressStatus.LONG_PRESS_CANCEL);
            } else if (mPlayerContext.getPlayerInfo().getPortraitLongPressStatus() == PortraitLongPressStatus.LONG_PRESS_MOVE_DOWN) {
                // 区分是左边的长按还是右边的长按
                if (pressPosition == PortraitLongPressPosition.LEFT) {
                    if (isPreLongPressBackWord) {
                        mPlayerContext.getGlobalEventBus().post(new ToggleState(true));
                        setPlaySpeedRatio(getPlayerInfo().getResetSpeedPlayRatio(), null);
                    }
                } else if (pressPosition == PortraitLongPressPosition.RIGHT) {
                    // If the speed before the press was already 3x, locking falls back to the
                    // reset speed, or to 1.0 when that is also 3x; otherwise 3x is kept.
                    if (PortraitLongPressCommon.INSTANCE.isThreeSpeedRatio(prePlayerSpeedRatio)) {
                        if (PortraitLongPressCommon.INSTANCE.isThreeSpeedRatio(getPlayerInfo().getResetSpeedPlayRatio())) {
                            setPlaySpeedRatio(1.0F, null);
                        } else {
                            setPlaySpeedRatio(getPlayerInfo().getResetSpeedPlayRatio(), null);
                        }
                    } else {
                        setPlaySpeedRatio(3.0F, PlaySpeedRatioScene.LONG_PRESS);
                    }
                }
                updatePlayerPortraitLongPressStatus(PortraitLongPressStatus.LONG_PRESS_LOCKED);
            }
            // Cleared for every status, so a press that never left NONE still ends cleanly.
            isLongPress = false;
            pressPosition = PortraitLongPressPosition.NONE;
            BoolStateSubject.getInstance().dispatchState(false);
        }
    }

    private void updatePlayerPortraitLongPressStatus(PortraitLongPressStatus status) {
        // Posting only on a real change keeps repeated onTouchMove calls from flooding the bus;
        // vibration marks entry into move-down. The event carries the saved prior speed, backward
        // flag and side.
        if (status != mPlayerContext.getPlayerInfo().getPortraitLongPressStatus()) {
            if (status == PortraitLongPressStatus.LONG_PRESS_MOVE_DOWN) {
                VibrationHelper.vibrateShort();
            }
            mPlayerContext.getPlayerInfo().setPortraitLongPressStatus(status);
            mPlayerContext.getGlobalEventBus().post(new PlayNextSwitchChangeEvent());
            mPlayerContext.getGlobalEventBus().post(new LongPressModeChangeEvent(prePlayerSpeedRatio, isPreLongPressBackWord, status, pressPosition));
        }
    }

    @Override
    public void release() {
        ((PortraitPlayUGCView) getPanelView()).setOnLongPressPanelCallback(null);
        // The callback is detached first so no touch reaches a panel that has left the bus.
        getEventBus().unregister(this);
        super.release();
    }

    /**
     * Builds a click report. cur_pg is added to udfKvMap after it was stored in param, and since
     * param holds the same map object, it is still sent. item_id is missing without video info,
     * and state is missing for NONE.
     */
    private void reportLongPress(PortraitLongPressPosition pressPosition) {
        Map<String, Object> param = new HashMap<>();
        Map<String, Object> udfKvMap = new HashMap<>();
        udfKvMap.put("eid", "long_press_speed");
        udfKvMap.put("item_type", 1);
        if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null) {
            udfKvMap.put("item_id", mPlayerContext.getVideoInfo().getVid());
        }
        if (pressPosition == PortraitLongPressPosition.LEFT) {
            udfKvMap.put("state", "backward");
        } else if (pressPosition == PortraitLongPressPosition.RIGHT) {
            udfKvMap.put("state", "forward");
        }

        param.put("udf_kv", udfKvMap);

        Map<String, Object> curPgMap = new HashMap<>();
        Map<String, Object> refPgMap = new HashMap<>();
        refPgMap.put("pgid", ReportCenter.getLastPageId());
        curPgMap.put("ref_pg", refPgMap);
        curPgMap.put("pg_stp", "" + ReportCenter.getPageDepth());
        curPgMap.put("pgid", ReportCenter.getCurPageId());
        udfKvMap.put("cur_pg", curPgMap);
        // Common parameters are merged at the top level of param, next to udf_kv.
        param.putAll(ReportCenter.getReportProvider().getCommonParams());
        // 上报
        MTAReport.reportWithKeyValues("clck", param, "");
    }

    /**
     * A null scene uses the overload without a scene. Every change also posts
     * SpeedPlaySelectedEvent with the video's cid, or null when it is empty.
     */
    private void setPlaySpeedRatio(float playSpeedRatio, PlaySpeedRatioScene scene) {
        if (scene == null) {
            mPlayerContext.getMediaPlayerApi().setPlaySpeedRatio(playSpeedRatio);
        } else {
            mPlayerContext.getMediaPlayerApi().setPlaySpeedRatio(playSpeedRatio, scene);
        }
        mPlayerContext.getGlobalEventBus().post(new SpeedPlaySelectedEvent(playSpeedRatio, TextUtils.isEmpty(mPlayerContext.getVideoInfo().getCid()) ? null : mPlayerContext.getVideoInfo().getCid()));
    }
}
