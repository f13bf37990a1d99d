/*
 * Runs picture-in-picture for one player: it asks the activity to enter the mode, builds the
 * window's action buttons, and routes their taps back into playback. The constructor creates a
 * broadcast receiver and subscribes to the default EventBus and the share API. From then on events
 * drive the flow: EnterPictureInPictureModeEvent requests the mode,
 * PictureInPictureModeChangeEvent registers or unregisters the receiver and swaps the scale type,
 * and UpdatePlayerStateEvent refreshes the buttons. The shared params builder keeps the aspect
 * ratio and source rect hint between calls. release() undoes the subscriptions and the receiver.
 */
package com.tencent.videolite.android.component.player.common.event.eventmanagers;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.util.Rational;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.ExceptionHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitCenterCommonFragment;
import com.tencent.videolite.android.component.lifecycle.CommonLifeCycle;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playerevents.EnterPictureInPictureModeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PictureInPictureModeChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.StartPlayEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.StartRecordVoiceEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.ShowBubbleEvent;
import com.tencent.videolite.android.component.player.event.BaseEventMgr;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoViewScaleType;
import com.tencent.videolite.android.component.player.utils.PendingFlagUtils;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.component.player.utils.PipReportHelper;
import com.tencent.videolite.android.component.player.utils.PipStatus;
import com.tencent.videolite.android.share.api.bean.SimpleShareItemType;
import com.tencent.videolite.android.welsaren.WelsaRenPlayerMgr;

import java.util.ArrayList;
import java.util.List;

import app.share2.ShareManager;
import app.share.model.ShareParams;
import app.share.dialog.ShareEntryClickListener;
import app.activity.util.ActivityMonitor;

import app.config.flags.AppContextHolder;

import org.greenrobot.eventbus.Subscribe;

@RequiresApi(api = Build.VERSION_CODES.O)
public class PipControllerMgr extends BaseEventMgr implements ShareEntryClickListener {

    public static final String TAG = "PipControllerMgr";

    /**
     * Scale type captured by saveScaleType on entering the mode and written back by
     * recoverScaleType on exit; while it is null, recoverScaleType does nothing.
     */
    public VideoViewScaleType mScaleTypeBeforePip;

    /**
     * One action string serves both the IntentFilter given to the receiver and every PendingIntent
     * built for the buttons; the control type travels in EXTRA_CONTROL_TYPE.
     */
    public static final String ACTION_MEDIA_CONTROL = "media_control";
    public static final String EXTRA_CONTROL_TYPE = "control_type";
    /**
     * Request codes for PendingIntent.getBroadcast: PendingIntent matching ignores extras, so each
     * button needs its own code or it would reuse another button's intent with the wrong control
     * type.
     */
    public static final int REQUEST_PLAY = 1;
    public static final int REQUEST_PAUSE = 2;
    public static final int REQUEST_FORWARD = 3;
    public static final int REQUEST_BACKWARD = 4;

    /**
     * Values carried in EXTRA_CONTROL_TYPE; a missing extra reads as 0, which matches none of
     * them.
     */
    public static final int CONTROL_TYPE_PLAY = 1;
    public static final int CONTROL_TYPE_PAUSE = 2;
    public static final int CONTROL_TYPE_FORWARD = 3;
    public static final int CONTROL_TYPE_BACKWARD = 4;
    /**
     * Shared by entry and later button updates, so the aspect ratio and source rect hint set on
     * entry are sent again each time the actions are rebuilt.
     */
    public PictureInPictureParams.Builder mPictureInPictureParamsBuilder = new PictureInPictureParams.Builder();
    public BroadcastReceiver mPlayerControllerBroadcastReceiver;

    /**
     * Tracks whether the receiver is registered, so registerReceiver runs once and
     * unregisterReceiver, which throws for an unregistered receiver, only runs after a
     * registration.
     */
    public boolean mRegistered;

    /**
     * Only builds the receiver here; it is registered later, when the activity reports entering
     * the mode.
     */
    public PipControllerMgr(PlayerContext playerContext) {
        super(playerContext);

        mPlayerControllerBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                if (!ACTION_MEDIA_CONTROL.equals(intent.getAction())) {
                    return;
                }

                // Button broadcasts are ignored unless this player is in the mode, so a stale tap
                // after exit has no effect.
                if (!PipControllerUtils.isInPip(mPlayerContext)) {
                    return;
                }

                // Every control broadcast that passes the checks above pauses the WelsaRen player,
                // if it has a player API, before the button itself is handled.
                if (WelsaRenPlayerMgr.getInstance().hasPlayerApi()) {
                    WelsaRenPlayerMgr.getInstance().setPaused(true);
                }

                // For portrait video, a tap is dropped when the player is inactive or is neither
                // playing nor pausing; other styles skip these checks.
                if (mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO) {
                    if (!mPlayerContext.getPlayerInfo().isActive()) {
                        return; // 播放器非激活状态时 点击pip操作无效
                    }
                    if (!PipControllerUtils.isPlayingOrPausingState(mPlayerContext)) {
                        return;
                    }
                }

                final int type = intent.getIntExtra(EXTRA_CONTROL_TYPE, 0);
                switch (type) {
                    case CONTROL_TYPE_PLAY:
                        PipControllerUtils.startPlay(mPlayerContext);
                        // The StartPlayEvent carries this context; onStartPlayEvent in other
                        // managers uses it to pause their players, and this instance ignores it
                        // because the contexts match.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new StartPlayEvent(mPlayerContext, true));
                        break;
                    case CONTROL_TYPE_PAUSE:
                        PipControllerUtils.pausePlay(mPlayerContext);
                        break;
                    case CONTROL_TYPE_FORWARD:
                        PipControllerUtils.forwardPlay(mPlayerContext);
                        // If the state read right after the seek is not PLAYING, the middle button
                        // is set to pause.
                        if (getPlayerState() != PlayerState.PLAYING) {
                            updatePictureInPictureActions(R.drawable.icon48_pip_pause_2x, getActivity(), CONTROL_TYPE_PAUSE, REQUEST_PAUSE);
                        }
                        break;
                    case CONTROL_TYPE_BACKWARD:
                        PipControllerUtils.backwardPlay(mPlayerContext);
                        if (getPlayerState() != PlayerState.PLAYING) {
                            updatePictureInPictureActions(R.drawable.icon48_pip_pause_2x, getActivity(), CONTROL_TYPE_PAUSE, REQUEST_PAUSE);
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        ShareManager.getShareApi().addShareEntryClickListener(this);
    }

    private Activity getActivity() {
        if (mPlayerContext == null) {
            return null;
        }
        return mPlayerContext.getActivity();
    }

    /**
     * Falls back to IDLE when no context or info exists, so callers show the play button instead
     * of failing.
     */
    private PlayerState getPlayerState() {
        if (mPlayerContext != null && mPlayerContext.getPlayerInfo() != null) {
            return mPlayerContext.getPlayerInfo().getState();
        }
        return PlayerState.IDLE;
    }

    @Subscribe
    public void onPictureInPictureModeChangeEvent(PictureInPictureModeChangeEvent event) {
        // On entry, bubbles are hidden, the activity is recorded, the receiver is registered,
        // buttons are set to match the state, and the scale type is saved.
        if (getActivity() == null) {
            return;
        }
        if (event.isInPictureInPictureMode()) {
            hideBubble();
            PictureInPictureModeObserver.setPipActivity(getActivity());
            registerBroadcast();
            // When the host fragment is a PortraitCenterCommonFragment, buttons are set only for
            // an active player; any other host sets them from the state alone.
            if (mPlayerContext != null
                    && mPlayerContext.getHost() != null
                    && mPlayerContext.getHost().getFragment() != null
                    && mPlayerContext.getHost().getFragment() instanceof PortraitCenterCommonFragment) {
                if (mPlayerContext.getPlayerInfo().isActive()) {
                    if (getPlayerState() == PlayerState.PLAYING) {
                        updatePictureInPictureActions(R.drawable.icon48_pip_pause_2x, getActivity(), CONTROL_TYPE_PAUSE, REQUEST_PAUSE);
                    } else {
                        updatePictureInPictureActions(R.drawable.icon48_pip_play_2x, getActivity(), CONTROL_TYPE_PLAY, REQUEST_PLAY);
                    }
                }
            } else {
                if (getPlayerState() == PlayerState.PLAYING) {
                    updatePictureInPictureActions(R.drawable.icon48_pip_pause_2x, getActivity(), CONTROL_TYPE_PAUSE, REQUEST_PAUSE);
                } else {
                    updatePictureInPictureActions(R.drawable.icon48_pip_play_2x, getActivity(), CONTROL_TYPE_PLAY, REQUEST_PLAY);
                }
            }
            saveScaleType();
        } else {
            // Exit runs in reverse: the scale type is restored first, the exit is reported, the
            // activity and receiver are released, and then play is reported once more.
            recoverScaleType();
            PipReportHelper.reportExitPip(mPlayerContext);
            PictureInPictureModeObserver.setPipActivity(null);
            unregisterBroadcast();
            PipReportHelper.reportPipPlay(mPlayerContext); // 退出画中画重新上报一次
        }
    }

    /**
     * 隐藏音频气泡和dlna气泡
     */
    private void hideBubble() {
        if (mPlayerContext == null || mPlayerContext.getGlobalEventBus() == null) {
            return;
        }
        // Two ShowBubbleEvents with visibility false: the first targets the "dlna" bubble, the
        // second the "audio" bubble.
        mPlayerContext.getGlobalEventBus().post(new ShowBubbleEvent(null, false, 0, "dlna", 2));
        mPlayerContext.getGlobalEventBus().post(new ShowBubbleEvent(null, false, 0, "audio", 1));
    }

    /**
     * Unregisters from both buses and drops the receiver; unregisterBroadcast does nothing if the
     * mode was never entered.
     */
    @Override
    public void release() {
        super.release();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        ShareManager.getShareApi().removeShareEntryClickListener(this);
        unregisterBroadcast();
    }

    /**
     * 注册广播
     */
    private void registerBroadcast() {
        // The flag is set before registering, and a missing receiver or activity leaves it false
        // so a later call can retry.
        if (!mRegistered && mPlayerControllerBroadcastReceiver != null && getActivity() != null) {
            mRegistered = true;
            getActivity().registerReceiver(mPlayerControllerBroadcastReceiver, new IntentFilter(ACTION_MEDIA_CONTROL));
        }
    }

    /**
     * 取消广播注册
     */
    private void unregisterBroadcast() {
        if (mPlayerControllerBroadcastReceiver != null && mRegistered && getActivity() != null) {
            mRegistered = false;
            getActivity().unregisterReceiver(mPlayerControllerBroadcastReceiver);
        }
    }

    /**
     * 更改PictureInPicture播放控制按钮
     */
    private void updatePictureInPictureActions(@DrawableRes int iconId, Activity activity, int controlType, int requestCode) {
        // Without an activity there is no window to update, so the call is a no-op.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || activity == null) {
            return;
        }
        // Logs how many actions the system allows in the window; the list below holds three at
        // most.
        LogTools.logVerbose2(TAG, "最大限制个数" + activity.getMaxNumPictureInPictureActions());
        // Order is rewind, main button, fast-forward: three buttons when seeking is allowed,
        // otherwise only the main one.
        List<RemoteAction> remoteActions = new ArrayList<>();

        // The list of actions to be assigned to PiP mode.
        if (PipControllerUtils.canShowSpeedForwardIcon(mPlayerContext)) {
            PendingIntent intentBackward = PendingIntent.getBroadcast(
                    activity,
                    REQUEST_BACKWARD,
                    new Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_CONTROL_TYPE, CONTROL_TYPE_BACKWARD),
                    PendingFlagUtils.getFlagWithInMutable(0));
            Icon backIcon = Icon.createWithResource(activity, R.drawable.icon_pip_rewind);
            remoteActions.add(new RemoteAction(backIcon, "", "", intentBackward));
        }

        // The main button uses the caller's request code (REQUEST_PLAY or REQUEST_PAUSE), so its
        // play and pause intents stay distinct.
        PendingIntent intent = PendingIntent.getBroadcast(
                activity,
                requestCode,
                new Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_CONTROL_TYPE, controlType),
                PendingFlagUtils.getFlagWithInMutable(0));
        Icon icon = Icon.createWithResource(activity, iconId);
        remoteActions.add(new RemoteAction(icon, "", "", intent));

        if (PipControllerUtils.canShowSpeedForwardIcon(mPlayerContext)) {
            PendingIntent intentForward = PendingIntent.getBroadcast(
                    activity,
                    REQUEST_FORWARD,
                    new Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_CONTROL_TYPE, CONTROL_TYPE_FORWARD),
                    PendingFlagUtils.getFlagWithInMutable(0));
            // This is the PendingIntent that is invoked when a user clicks on the action item.
            // You need to use distinct request codes for play and pause, or the PendingIntent won't
            // be properly updated.
            Icon forwardIcon = Icon.createWithResource(activity, R.drawable.icon_pip_fastforward);
            remoteActions.add(new RemoteAction(forwardIcon, "", "", intentForward));
        }
        mPictureInPictureParamsBuilder.setActions(remoteActions).build();
        LogTools.logInfo2(TAG, "updatePictureInPictureActions");
        // Built from the shared builder, so the actions go out together with the ratio and hint
        // set on entry.
        activity.setPictureInPictureParams(mPictureInPictureParamsBuilder.build());
    }

    /**
     * 刷新画中画
     */
    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        PlayerState newState = event.getPlayerState();
        LogTools.i(TAG, "onUpdatePlayerStateEvent playerState = " + newState);
        // State changes are ignored unless the player style is one that uses the mode.
        if (!PipControllerUtils.needEnterPipModePlayerStyle(mPlayerContext)) {
            return;
        }
        if (mPlayerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO) {
            // Portrait video updates only while the player is active. On completion it rewinds to
            // 0, restarts and enables loopback, but only while in the mode; the button then shows
            // play.
            if (mPlayerContext.getPlayerInfo().isActive()) {
                if (PlayerState.isPlayingState(newState)) {
                    updatePictureInPictureActions(R.drawable.icon48_pip_pause_2x, getActivity(), CONTROL_TYPE_PAUSE, REQUEST_PAUSE);
                } else if (PlayerState.isPausingState(newState)) {
                    updatePictureInPictureActions(R.drawable.icon48_pip_play_2x, getActivity(), CONTROL_TYPE_PLAY, REQUEST_PLAY);
                } else if (newState == PlayerState.PLAY_COMPLETION) {
                    if (PipControllerUtils.needRestartPlay(mPlayerContext)) {
                        if (PipControllerUtils.isInPip(mPlayerContext)) {
                            mPlayerContext.getVideoInfo().setCurrentPosition(0);
                            PipControllerUtils.restartPlay(mPlayerContext);
                            mPlayerContext.getMediaPlayerApi().setLoopback(true, 0, -1);
                        }
                    }
                    updatePictureInPictureActions(R.drawable.icon48_pip_play_2x, getActivity(), CONTROL_TYPE_PLAY, REQUEST_PLAY);
                } else if (newState == PlayerState.VIDEO_PREPARED) {
                    // A prepared video starts at once while in the mode.
                    if (PipControllerUtils.isInPip(mPlayerContext)) {
                        mPlayerContext.getMediaPlayerApi().startPlay();
                    }
                }
            }
        } else {
            // Other styles skip the active check, and on completion they restart without resetting
            // position or loopback.
            if (PlayerState.isPlayingState(newState)) {
                updatePictureInPictureActions(R.drawable.icon48_pip_pause_2x, getActivity(), CONTROL_TYPE_PAUSE, REQUEST_PAUSE);
            } else if (PlayerState.isPausingState(newState)) {
                updatePictureInPictureActions(R.drawable.icon48_pip_play_2x, getActivity(), CONTROL_TYPE_PLAY, REQUEST_PLAY);
            } else if (newState == PlayerState.PLAY_COMPLETION) {
                if (PipControllerUtils.needRestartPlay(mPlayerContext)) {
                    PipControllerUtils.restartPlay(mPlayerContext);
                }
                updatePictureInPictureActions(R.drawable.icon48_pip_play_2x, getActivity(), CONTROL_TYPE_PLAY, REQUEST_PLAY);
            }
        }

    }

    /**
     * Starting a voice recording pauses this player, but only while it is in the mode.
     */
    @Subscribe
    public void onStartRecordVoiceEvent(StartRecordVoiceEvent event) {
        if (!PipControllerUtils.isInPip(mPlayerContext)) {
            return;
        }
        PipControllerUtils.pausePlay(mPlayerContext);
    }

    /**
     * Another player starting playback pauses this one while it is in the mode; its own
     * StartPlayEvent is ignored by the identity check.
     */
    @Subscribe
    public void onStartPlayEvent(StartPlayEvent event) {
        if (!PipControllerUtils.isInPip(mPlayerContext)) {
            return;
        }
        PlayerContext targetContext = event.getPlayerContext();
        if (targetContext == mPlayerContext) {
            return;
        }
        PipControllerUtils.pausePlay(mPlayerContext);
    }

    @Subscribe
    public void onEnterPictureInPictureMode(EnterPictureInPictureModeEvent event) {
        // Requests the mode for this activity. A false or throwing request shows a toast only for
        // manual entries (isAutoEnter false); auto entries just log.
        LogTools.logInfo2(TAG, "onEnterPictureInPictureMode isAutoEnter = " + event.isAutoEnter);
        if (mPlayerContext == null || getActivity() == null) {
            return;
        }
        // Uses <=, so API 26 (O) returns here and entry proceeds only on 27 and above.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            return;
        }

        // The manual flag is passed to handleOnPipOff; a true result ends the request before
        // anything is built.
        if (PipControllerUtils.handleOnPipOff(mPlayerContext, !event.isAutoEnter)) {
            return;
        }

        PipControllerUtils.exitPip();

        try {
            // Below API 31 getSourceRectHint returns null, which the builder accepts as no hint.
            Rational pip_ration = PipControllerUtils.getAspectRatio(mPlayerContext);
            mPictureInPictureParamsBuilder
                    .setAspectRatio(pip_ration)
                    .setSourceRectHint(getSourceRectHint(pip_ration))
                    .build();
            LogTools.logInfo2(TAG, "pip_ration= " + pip_ration.toString());
            // When the feature is unsupported nothing happens, and no toast is shown.
            if (AppUtils.isSupportPipModeFeature()) {
                if (!getActivity().enterPictureInPictureMode(mPictureInPictureParamsBuilder.build())) {
                    if (!event.isAutoEnter) {
                        showEnterPipErrorToast();
                    }
                    LogTools.logInfo2(TAG, "enterPictureInPictureMode fail");
                } else {
                    // On success, posts MainControllerVisibilityEvent(2), marks the player info as
                    // in the mode and notifies the observer.
                    mPlayerContext.getGlobalEventBus().post(new MainControllerVisibilityEvent(2));
                    if (mPlayerContext.getPlayerInfo() != null) {
                        mPlayerContext.getPlayerInfo().setInPip(true);
                    }
                    PictureInPictureModeObserver.onEnterPictureInPicture();
                    // Only a manual entry whose activity is on top sets the pop flag and calls
                    // finishBelowTop.
                    if (ActivityMonitor.getTopActivity() == getActivity() && !event.isAutoEnter) {
                        LogTools.logInfo2(TAG, "finishTopOtherActivity");
                        PictureInPictureModeObserver.setNeedPopOtherActivity(true);
                        CommonLifeCycle.finishBelowTop();
                    }
                    // Auto entries and TV live report the APP_OUT ordinal; manual entries of other
                    // content report APP_IN.
                    if (event.isAutoEnter || mPlayerContext.isTvLive()) {
                        PipReportHelper.reportPipPlay(mPlayerContext, PipStatus.APP_OUT.ordinal());
                    } else {
                        PipReportHelper.reportPipPlay(mPlayerContext, PipStatus.APP_IN.ordinal());
                    }
                }
            }
        } catch (Exception e) {
            // Also catches builder rejections, such as an aspect ratio outside the range the
            // platform allows, with the same toast rule as a false return.
            if (!event.isAutoEnter) {
                showEnterPipErrorToast();
            }
            LogTools.logVerbose2(TAG, ExceptionHelper.PrintStack(e));
        }
    }

    private void showEnterPipErrorToast() {
        // The toast is shown only while the player's activity is the top activity.
        if (mPlayerContext.getActivity() != ActivityMonitor.getTopActivity()) {
            return;
        }
        ToastHelper.showShortToast(AppContextHolder.getAppContext(), AppContextHolder.getAppContext().getString(R.string.enter_pip_error_toast));
    }

    /**
     * 获取pip出现缩小->放大动画的cover Rect
     */
    private Rect getSourceRectHint(Rational pip_ration) {
        // The hint gives the platform the on-screen area to animate from; it is only used from API
        // 31.
        if (!enableOptimizePipAnim()) {
            return null;
        }

        Rect sourceRectHint = new Rect();

        // Portrait styles measure the first child of the video wrapper view, others the whole
        // player root; getGlobalVisibleRect fills screen coordinates.
        if (PipControllerUtils.isPortraitStyle(mPlayerContext)) {
            ((ViewGroup) (mPlayerContext.getVideoViewWrapper().getView())).getChildAt(0).getGlobalVisibleRect(sourceRectHint);
        } else {
            mPlayerContext.getPlayerRootView().getGlobalVisibleRect(sourceRectHint);
        }

        LogTools.logInfo2(TAG, "getSourceRectHint sourceRectHint = " + sourceRectHint.toString());

        return sourceRectHint;

    }

    @Override
    public void onShareEntryClick(Activity activity, SimpleShareItemType type, ShareParams shareParams) {
        // For the two TYPE_WEIXIN share types, a player that is playing in the same activity as
        // the share is paused with PAUSING_BY_HOST; other types and other activities are left
        // alone.
        if (type == SimpleShareItemType.TYPE_WEIXIN_CIRCLE ||
                type == SimpleShareItemType.TYPE_WEIXIN_FRIENDS) {
            if (mPlayerContext != null && mPlayerContext.getMediaPlayerApi() != null) {
                if (mPlayerContext.getActivity() == activity) {
                    if (PlayerState.isPlayingState(mPlayerContext.getPlayerInfo().getState())) {
                        mPlayerContext.getMediaPlayerApi().pausePlay(PlayerState.PAUSING_BY_HOST);
                    }
                }
            }
        }
    }

    private boolean enableOptimizePipAnim() {
        // S is API 31, the level from which the hint and scale-type handling apply.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /**
     * 保存进入小窗之前的scale type并修改以优化小窗动画
     */
    private void saveScaleType() {
        LogTools.logInfo2(TAG, "saveScaleType");
        // Switches to PLAYER_SCALE_BOTH_FULLSCREEN for the transition animation; a null current
        // scale type leaves the view unchanged.
        if (enableOptimizePipAnim() && !interceptModifyScaleType()) {
            if (mPlayerContext == null) {
                return;
            }
            mScaleTypeBeforePip = mPlayerContext.getVideoViewWrapper().getScaleType();
            if (mScaleTypeBeforePip == null) {
                return;
            }
            LogTools.logInfo2(TAG, "saveScaleType setType PLAYER_SCALE_BOTH_FULLSCREEN");
            mPlayerContext.getVideoViewWrapper().setScaleType(VideoViewScaleType.PLAYER_SCALE_BOTH_FULLSCREEN);
        }
    }

    /**
     * 恢复进入小窗之前的SCALE TYPE
     */
    private void recoverScaleType() {
        // Runs under the same conditions as saveScaleType, so a type saved on entry is written
        // back on exit.
        if (enableOptimizePipAnim() && !interceptModifyScaleType()) {
            if (mPlayerContext == null || mScaleTypeBeforePip == null) {
                return;
            }
            LogTools.logInfo2(TAG, "recoverScaleType setType " + mScaleTypeBeforePip);
            mPlayerContext.getVideoViewWrapper().setScaleType(mScaleTypeBeforePip);
        }

    }

    /**
     * 是否拦截进入PIP模式的scale type变更
     */
    private boolean interceptModifyScaleType() {
        // False means the scale type may be changed. Portrait and portrait-live styles always
        // return false, and so do videos of about 16:9; any other ratio, or an unknown size,
        // returns true.
        if (mPlayerContext == null) {
            return false;
        }
        // 竖视频类型跳过 竖视频类型需要保持cover模式
        if (PipControllerUtils.isPortraitStyle(mPlayerContext)
                || PipControllerUtils.isPortraitLiveStyle(mPlayerContext)) {
            return false;
        }

        int width = mPlayerContext.getPlayerInfo().getVideoWidth();
        int height = mPlayerContext.getPlayerInfo().getVideoHeight();
        // 16:9的视频跳过 做下容错 处理如1920x1077 1919x1080
        if (width != 0 && height != 0) {
            LogTools.logInfo2(TAG, "interceptModifyScaleType " + width + "," + height);
            // Multiplying by 1f forces float division; in integers 1920/1080 would be 1. Examples:
            // 1920x1080 gives 1.7778 and 1919x1080 gives 1.7769, both within [1.77, 1.79], so
            // false; 1440x1080 gives 1.333, so true.
            double ratio = (width * 1f / height);
            if (ratio >= 1.77 && ratio <= 1.79) {
                return false;
            }
        }
        return true;
    }
}
