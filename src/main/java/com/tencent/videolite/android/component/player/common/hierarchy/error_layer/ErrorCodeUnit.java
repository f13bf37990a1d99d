/*
 * Drives the player's error panel. When an error state arrives, it fills the code, tip and retry
 * texts from the player's error info. For particular error codes and live cases it hides some of
 * those texts or stops the panel from taking taps. A tap on the panel goes to the restart path
 * that suits the current content. The constructor builds the layer and retry listeners and
 * registers the layer listener and the unit itself. initView must run before any handler, because
 * the handlers use the views it binds; release undoes both registrations.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.error_layer;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.AdNotNetRestartEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.RequestLoadMultiCameraEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.BackClickEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.CloseHostEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.ui.util.ConditionJudgeHelper;
import com.tencent.videolite.android.component.player.error.PlayerErrorInfo;
import com.tencent.videolite.android.component.player.zalrezo.event.SeekBackStatusChangeEvent;
import com.tencent.videolite.android.component.player.hierarchy.HierarchyObserver;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.liveplayer.event.LiveProgressBarStatusChangeEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.MobileLiveRestartEvent;
import com.tencent.videolite.android.component.player.longvideo_player.event.pay_event.BackstagePlayNotificationEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.util.FullScreens;

import app.config.flags.AppContextHolder;
import app.net.util.NetworkUtil;
import app.config.flags.KvConfig;
import app.common.base.core.player.config.flags.ErrorMessages;
import portrait.player.PortraitPlayerHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ErrorCodeUnit extends BaseUnit {

    public View mParentView;
    public TextView mErrCodeTv;
    public TextView mErrTipTv;
    public TextView mErrRetryTv;
    public HierarchyObserver.LayerChangedListener mLayerChangedListener;
    /**
     * The view that receives mRetryListener. setRetryClickView picks it, and by default it is the
     * whole panel view.
     */
    public View retryClickView;
    public View.OnClickListener mRetryListener;
    public ImageView mBackView;

    public ErrorCodeUnit(@NonNull PlayerContext playerContext, @IdRes int... ids) {
        super(playerContext, ids);
        // Shows the back button whenever the ERROR layer becomes current, except on the portrait
        // small screen, where its visibility is left as it is. mBackView is set only in initView,
        // so this needs initView to have run before the first layer change.
        mLayerChangedListener = new HierarchyObserver.LayerChangedListener() {
            @Override
            public void onLayerChanged(LayerType oldLayer, LayerType currentLayer) {
                if (currentLayer == LayerType.ERROR) {
                    if (PlayerScreenStyleObserver.isPortraitSmallScreen()) {
                        return;
                    }
                    mBackView.setVisibility(View.VISIBLE);
                }
            }
        };
        // First clears seek-back and live-progress-bar modes and announces each change. Then it
        // takes exactly one restart path: live TV whose ad has not played posts
        // AdNotNetRestartEvent, time-shift posts MobileLiveRestartEvent, portrait video restarts
        // through the fragment only when the network is available, and everything else calls
        // restartPlay. The click is reported to the collector in every case, even when the context
        // or video info is null.
        mRetryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayerContext != null) {
                    VideoInfo videoInfo = mPlayerContext.getVideoInfo();
                    if (videoInfo != null) {
                        //如果是回退到直播流
                        if (mPlayerContext.isSeekBackStatus()) {
                            mPlayerContext.setSeekBackStatus(false);
                            mPlayerContext.getGlobalEventBus().post(new SeekBackStatusChangeEvent(false));
                        }
                        //如果是看片时回到直播流
                        if (mPlayerContext.isLiveProgressBarStatus()) {
                            mPlayerContext.setLiveProgressBarStatus(false);
                            mPlayerContext.getGlobalEventBus().post(new LiveProgressBarStatusChangeEvent(false));
                        }
                        // 直播 广告没有播放的时候，要重新发起播放，不能filePlayer.reStart
                        if (videoInfo.isTvLive() && (videoInfo.getAdItemInfo() == null || !videoInfo.getAdItemInfo().isHasPlayed())) {
                            mPlayerContext.getGlobalEventBus().post(new AdNotNetRestartEvent());
                        }//拉时移失败当前处理方式是：重新发起直播播放请求，并不代表重新发起时移播放请求。
                        else if (videoInfo.isTimeShift()) {
                            mPlayerContext.getGlobalEventBus().post(new MobileLiveRestartEvent());
                        } else {
                            if (mPlayerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO) {
                                if (NetworkUtil.isNetworkAvailable()) {
                                    PortraitPlayerHelper.startFragmentPlay(mPlayerContext);
                                }
                            } else {
                                mPlayerContext.getMediaPlayerApi().restartPlay();
                            }
                        }
                    }
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        };
        // Both registrations are undone in release. Registering the unit on its own bus is what
        // delivers the @Subscribe handlers below.
        mPlayerContext.getHierarchyObserver().addLayerChangedListener(mLayerChangedListener);
        getEventBus().register(this);
    }

    @Override
    public void initView(Panel parentPanel, @IdRes int... ids) {
        // The ids are positional: code text, tip text, retry text, then back image. Fewer than
        // four ids throws ArrayIndexOutOfBoundsException.
        mErrCodeTv = (TextView) parentPanel.getUnitView(ids[0]);
        mErrTipTv = (TextView) parentPanel.getUnitView(ids[1]);
        mErrRetryTv = (TextView) parentPanel.getUnitView(ids[2]);
        mBackView = (ImageView) parentPanel.getUnitView(ids[3]);
        mParentView = mParentPanel.getPanelView();
        mParentView.setEnabled(mEnable);
        // With a player context and KvConfig.scratchFlag set, the back button closes the host
        // through the global bus. Otherwise it posts BackClickEvent on the unit's own bus.
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayerContext != null && KvConfig.scratchFlag) {
                    mPlayerContext.getGlobalEventBus().post(new CloseHostEvent());
                } else {
                    getEventBus().post(new BackClickEvent());
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        // Order matters here. The retry view must be chosen before the listener is attached, or
        // setRetryClick dereferences a null retryClickView.
        setRetryClickView();
        setRetryClick();
        updateBackTopMargin();
    }

    public void setRetryClick() {
        retryClickView.setOnClickListener(mRetryListener);
    }

    public void setRetryClickView() {
        retryClickView = mParentView;
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {

        // Only PORTRAIT_SW hides the back button; every other screen style shows it. After that,
        // text sizes and the back margin are recomputed for the new style.
        if (event.newPlayerScreenStyle != PlayerScreenStyle.PORTRAIT_SW) {
            mBackView.setVisibility(View.VISIBLE);
        } else {
            mBackView.setVisibility(View.GONE);
        }
        adjustTextSize();
        updateBackTopMargin();
    }

    private void adjustTextSize() {
        // When the helper's condition holds, all three texts are set to 10 dip. Otherwise the code
        // text is 12 dip and the tip and retry texts are 16 dip.
        if (ConditionJudgeHelper.isPortraitUgcSw(mPlayerContext)) {
            mErrCodeTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            mErrTipTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            mErrRetryTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        } else {
            mErrCodeTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            mErrTipTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            mErrRetryTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        }
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        // Ignores non-error states and errors that have no info. All three texts are first made
        // VISIBLE, and each later rule can only hide a text or disable tapping, so hiding rules
        // add up. For example, code 130067 ends with the code and retry texts gone whatever the
        // earlier rules did.
        if (!PlayerState.isErrorState(event.getPlayerState()) || getPlayerInfo().getPlayerErrorInfo() == null) {
            return;
        }
        PlayerErrorInfo playerErrorInfo = getPlayerInfo().getPlayerErrorInfo();
        mErrCodeTv.setText(playerErrorInfo.getModelErrorCode());
        mErrTipTv.setText(playerErrorInfo.getErrorTip());
        mErrRetryTv.setText(playerErrorInfo.getErrorRetry());
        mErrCodeTv.setVisibility(View.VISIBLE);
        mErrTipTv.setVisibility(View.VISIBLE);
        mErrRetryTv.setVisibility(View.VISIBLE);
        if (retryClickView != null) {
            retryClickView.setClickable(true);
        }
        // For live video with no stream, the code text is made INVISIBLE, which keeps its space,
        // rather than GONE.
        if (playerErrorInfo.noVideoStreaming() && mPlayerContext.getPlayerStyle() == PlayerStyle.LIVE_VIDEO) {
            mErrCodeTv.setVisibility(View.INVISIBLE);
        }
        if (playerErrorInfo.getErrorCode() == 1300062) {
            mErrRetryTv.setVisibility(View.GONE);
        }
        // For live TV in the client error state the code text is always hidden. Retry and tapping
        // are also turned off for 1234501, and for 130005 unless seek-back mode is on.
        if (mPlayerContext.isTvLive() && mPlayerContext.getPlayerInfo().getState() == PlayerState.ERROR_PLAYER_CLIENT) {
            if ((playerErrorInfo.getErrorCode() == 1234501) ||
                    (playerErrorInfo.getErrorCode() == 130005 && !mPlayerContext.isSeekBackStatus())) {
                mErrRetryTv.setVisibility(View.GONE);
                mParentView.setClickable(false);
            }
            mErrCodeTv.setVisibility(View.GONE);
        }
        // This notification goes to the default EventBus, not the player's global bus. It is
        // posted only when live TV audio is playing with the player in the background.
        if (mPlayerContext.isTvLive() && mPlayerContext.getPlayerInfo().isAudioPlaying() && !mPlayerContext.getPlayerInfo().isPlayerForeground()) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new BackstagePlayNotificationEvent(mPlayerContext, false, true, 3));
        }
        // Runs after the rules above, so its text and visibility changes override theirs.
        handleErrorInfo(playerErrorInfo);
        adjustTextSize();
    }

    private void handleErrorInfo(PlayerErrorInfo playerErrorInfo) {
        if (playerErrorInfo == null) {
            return;
        }
        //直播开关关闭时的提示
        if (playerErrorInfo.getErrorCode() == 130067) {
            mErrRetryTv.setVisibility(View.GONE);
            mParentView.setClickable(false);
            mErrCodeTv.setVisibility(View.GONE);
            mErrTipTv.setText(AppContextHolder.getAppContext().getString(R.string.player_module_live_switch_off));
        } else if (playerErrorInfo.getErrorCode() == 1300051) {
            // For 1300051 on LIVE_VIDEO or PORTRAIT_LIVE_VIDEO, the texts are left unchanged.
            // Instead the player state is moved to CHANGE_CAMERA and a multi-camera load is
            // requested.
            if (mPlayerContext != null
                    && (mPlayerContext.getPlayerStyle() == PlayerStyle.LIVE_VIDEO
                    || mPlayerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_LIVE_VIDEO)) {
                mPlayerContext.getGlobalEventBus().post(new UpdatePlayerStateEvent(PlayerState.CHANGE_CAMERA));
                mPlayerContext.getGlobalEventBus().post(new RequestLoadMultiCameraEvent());
            }
        }
        // Runs for every code, so a tip set above can still be replaced when it matches the
        // generic error string.
        handleReplaceErrorMsg();
    }

    /**
     * 替换错误文案
     */
    private void handleReplaceErrorMsg() {
        if (needReplaceErrorMsg()) {
            mErrTipTv.setText(getDefaultErrorMsg());
            mParentView.setClickable(false);
            mErrRetryTv.setVisibility(View.GONE);
        }
    }

    /**
     * 当前提示为通用错误文案且存在默认错误文案时需要替换
     *
     * @return true 需要替换
     */
    private boolean needReplaceErrorMsg() {
        // Reads the tip currently shown, so it only works after the tip text has been set. A null
        // or empty default message turns replacement off.
        return mErrTipTv != null
                && TextUtils.equals(mErrTipTv.getText().toString(),
                AppContextHolder.getAppContext().getString(R.string.player_module_player_error_tip))
                && !TextUtils.isEmpty(getDefaultErrorMsg());
    }

    private String getDefaultErrorMsg() {
        return ErrorMessages.DEFAULT_ERROR_MSG;
    }

    @Override
    public void release() {
        // Undoes the two registrations made in the constructor before the base class releases.
        mPlayerContext.getHierarchyObserver().removeLayerChangedListener(mLayerChangedListener);
        getEventBus().unregister(this);
        super.release();
    }

    @Override
    public void reset() {
        // Only the code text is cleared. The tip and retry texts and all visibilities stay as they
        // are until the next error update.
        mErrCodeTv.setText("");
    }

    @Override
    public void setEnable(boolean enable) {
        super.setEnable(enable);
        // mParentView is null until initView runs. initView then applies the stored mEnable, so a
        // value set earlier still takes effect.
        if (mParentView != null) {
            mParentView.setEnabled(enable);
        }
    }

    private void updateBackTopMargin() {
        // Does nothing unless full-screen adjustment is enabled. PORTRAIT_LW uses the helper's
        // top-margin adjustment; every other style passes -100, 0, -100, -100 to
        // UIHelper.setMargins.
        if (!FullScreens.isEnabled()) {
            return;
        }
        if (mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW) {
            FullScreens.adjustTopMargin(mBackView);
        } else {
            UIHelper.setMargins(mBackView, -100, 0, -100, -100);
        }
    }
}
