/*
 * Drives an ad panel that plays before TV live video. When the unit is shown, a posted task
 * decides whether to go straight to the main video or to show the panel and start the ad. It goes
 * straight to video when there is no ad info, the user is VIP, a refresh flag is set, or a login
 * dialog was closed. The panel reports back through adCallBack, which writes state codes onto the
 * AdItemInfo and flags into AdDataCenter, and mostly ends in loadVideo. Player state events pause,
 * resume or reload the ad, and key presses are forwarded to the panel. The constructor registers
 * the event subscription and the key observer, and release removes both.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.adlayer;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.player_events.GetSeekBackPosSecEnv;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetSeekBackPosSecRequestEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.StartPlayEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.mgr.AdDataCenter;
import com.tencent.videolite.android.component.player.common.ui.panelview.ADPanelView;
import com.tencent.videolite.android.component.player.error.PlayerErrorInfo;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.datamodel.model.AdItemInfo;

import app.config.flags.AppContextHolder;
import model.Flipper;
import app.net.util.NetworkUtil;
import app.threading.ThreadDispatcher;
import app.activity.KeyEventDispatcher;
import app.account.AccountManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ADUnit extends BaseUnit {

    /**
     * Tag shared by every debug log of this unit, so the whole ad load flow can be filtered under
     * one name.
     */
    private static final String TV_AD_LOAD_PROCESS = "TV_AD_LOAD_PROCESS";

    /**
     * Set in initView from the first unit view id and null before that, which is why most uses
     * check it first.
     */
    public ADPanelView adPanelView;
    /**
     * Handed to the panel in loadAD; maps panel events onto player state, the ad item's state
     * codes and AdDataCenter's static flags.
     */
    public ADPanelView.AdCallBack adCallBack;


    /**
     * Added to the global KeyEventDispatcher in the constructor and removed in release; it returns
     * false from both methods, so keys are never consumed here.
     */
    public KeyEventDispatcher.KeyObserver onListener;

    /**
     * Both anonymous listeners are built before registration, so the fields are already set when
     * the first event or key arrives.
     */
    public ADUnit(@NonNull PlayerContext playerContext, int... unitViewIds) {
        super(playerContext, unitViewIds);
        adCallBack = new ADPanelView.AdCallBack() {
            @Override
            public boolean isTvLive() {
                // Reports false whenever the context or its video info is missing.
                if(mPlayerContext != null && mPlayerContext.getVideoInfo() != null ) {
                    return mPlayerContext.getVideoInfo().isTvLive();
                }
                return false;
            }

            @Override
            public void buyVip() {
                // Acts only when an ad item exists: it stamps the current time as the last ad show
                // time, then leaves the ad for the main video.
                if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().getAdItemInfo() != null) {
                    AdDataCenter.KV_LAST_AD_SHOW_TIME.set(System.currentTimeMillis());
                    ADUnit.this.loadVideo();
                    LogTools.logDebug2(TV_AD_LOAD_PROCESS, "ADUnit buyVip 当前用户是VIP 跳过广告");
                }
            }

            @Override
            public void loadTimeOut() {
                ADUnit.this.loadVideo();
                // When loadVideo gets past its guards it writes state 1000; writing 1001
                // afterwards leaves 1001 on the item, so this order matters.
                postAdItemState(1001);
                LogTools.logDebug2(TV_AD_LOAD_PROCESS, "ADUnit 广告超时");
            }

            @Override
            public void loadVideo() {
                ADUnit.this.loadVideo();
                // The last show time and HAS_AD_PLAYED are updated only for TV live items that
                // carry ad info; other items just get loadVideo.
                if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().getAdItemInfo() != null && mPlayerContext.getVideoInfo().isTvLive()) {
                    AdDataCenter.KV_LAST_AD_SHOW_TIME.set(System.currentTimeMillis());
                    LogTools.logDebug2(TV_AD_LOAD_PROCESS, "ADUnit loadVideo 更新上次播放时间 " + AdDataCenter.KV_LAST_AD_SHOW_TIME.get());
                    AdDataCenter.HAS_AD_PLAYED = true;
                    LogTools.logDebug2(TV_AD_LOAD_PROCESS, "ADUnit loadVideo 更新上次播放PID " + AdDataCenter.HAS_AD_PLAYED);
                }
            }

            @Override
            public void onAdPlaying() {
                if (mPlayerContext != null && mPlayerContext.getPlayerInfo() != null) {
                    mPlayerContext.getPlayerInfo().setState(PlayerState.PLAYING_AD);
                    // State 1002 is the value onUpdatePlayerStateEvent requires before it resumes
                    // or reloads the ad.
                    postAdItemState(1002);
                    // CUR_MODE_IS_PULL is one-shot: if set, it is cleared and HAS_AD_PLAYED is
                    // kept; otherwise HAS_AD_PLAYED is cleared.
                    if (AdDataCenter.CUR_MODE_IS_PULL) {
                        AdDataCenter.CUR_MODE_IS_PULL = false;
                    } else {
                        AdDataCenter.HAS_AD_PLAYED = false;
                    }
                    LogTools.logDebug2(TV_AD_LOAD_PROCESS, "ADUnit 广告播放中");
                    LogTools.logDebug2(TV_AD_LOAD_PROCESS, "清空上次播放过的pid");
                    // If the player is not in the foreground when the ad starts, it is paused at
                    // once; pauseAd only acts while the panel reports loading.
                    if (!mPlayerContext.getPlayerInfo().isPlayerForeground()) {
                        pauseAd();
                        LogTools.logDebug2(TV_AD_LOAD_PROCESS, "如果不可见 暂停播放");
                    }
                }
            }

            @Override
            public void onAdPreIng() {
                if (mPlayerContext != null && mPlayerContext.getPlayerInfo() != null) {
                    mPlayerContext.getPlayerInfo().setState(PlayerState.PRE_AD_PREPARING);
                    LogTools.logDebug2(TV_AD_LOAD_PROCESS, "ADUnit 广告准备中");
                    // Posted on the default EventBus, not the unit's own bus used for
                    // subscriptions.
                    EventBus.getDefault().post(new Flipper());
                }
            }

            @Override
            public void onNoAD() {
                // With no ad, control goes straight to the main video.
                ADUnit.this.loadVideo();
                LogTools.logDebug2(TV_AD_LOAD_PROCESS, "ADUnit 没有广告");
            }
        };
        onListener = new KeyEventDispatcher.KeyObserver() {

            @Override
            public boolean onDispatchKeyEvent(@NonNull Activity activity, @NonNull KeyEvent keyEvent) {
                return false;
            }

            @Override
            public boolean onKeyDown(Activity activity, int keyCode, KeyEvent keyEvent) {
                if (adPanelView != null) {
                    adPanelView.onAdKeyDown(keyCode, keyEvent);
                }
                return false;
            }
        };
        // Subscribes this unit so onUpdatePlayerStateEvent receives state changes from the unit's
        // bus.
        getEventBus().register(this);
        KeyEventDispatcher.getInstance().addKeyObserver(onListener);
    }

    @Override
    public void initView(Panel panel, int... unitViewIds) {
        // Only the first id is used, and the view under it is cast to ADPanelView, so it must be
        // one.
        adPanelView = (ADPanelView) panel.getUnitView(unitViewIds[0]);
    }


    @Override
    public void show() {
        super.show();
        // The panel starts hidden and becomes visible only in the branch that actually loads the
        // ad.
        UIHelper.setViewVisibility(adPanelView, View.GONE);
        // The decision runs later on the handler, so the task first checks whether the unit was
        // released in between.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (hasReleased()) {
                    return;
                }
                // When isMobileDataConnected returns false, the unit switches to the error state
                // and neither the ad nor the video is loaded.
                if (!NetworkUtil.isMobileDataConnected()) {
                    switchToErrorLayer();
                    LogTools.logDebug2(TV_AD_LOAD_PROCESS, " ADUnit show 没有网络，切换到错误layer");
                    return;
                }
                // Checks run in order: VIP, then refresh type, then login-dialog close. The ad is
                // shown only when none applies.
                if (mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().getAdItemInfo() != null) {
                    if (AccountManager.getInstance().isVip()) {
                        loadVideo();
                        LogTools.logDebug2(TV_AD_LOAD_PROCESS, "ADUnit show 当前用户是VIP 跳过广告");
                    } else if (mPlayerContext.getVideoInfo() != null
                            && mPlayerContext.getVideoInfo().getAdItemInfo() != null
                            && mPlayerContext.getVideoInfo().getAdItemInfo().isRefreshType()) {
                        // The refresh type is reset before skipping, so the next show of the same
                        // item plays the ad.
                        mPlayerContext.getVideoInfo().getAdItemInfo().setRefreshType(AdItemInfo.REFRESH_DEFAULT_TYPE);
                        loadVideo();
                        LogTools.logDebug2(TV_AD_LOAD_PROCESS, "ADUnit show 当前是完整播放过一次并且是下拉刷新状态");
                    } else if (adPanelView != null && adPanelView.isLoginActivityCloseInTvView()) {
                        loadVideo();
                        LogTools.logDebug2(TV_AD_LOAD_PROCESS, "ADUnit show 关闭对话框 不重新播放视频");
                    } else {
                        UIHelper.setViewVisibility(adPanelView, View.VISIBLE);
                        loadAD();
                        // StartPlayEvent goes out on the default EventBus right after the ad load
                        // begins.
                        EventBus.getDefault().post(new StartPlayEvent(mPlayerContext));
                    }
                } else {
                    loadVideo();
                    LogTools.logDebug2(TV_AD_LOAD_PROCESS, "ADUnit show 广告信息为空");
                }
            }
        });
    }

    /**
     * 切换到加载错误页
     */
    private void switchToErrorLayer() {
        // The player info gets ERROR_NO_NET and the error info at once; only the state event is
        // posted later on the main thread through the global bus.
        PlayerState state = PlayerState.ERROR_NO_NET;
        String errorTip = AppContextHolder.getAppContext().getString(R.string.player_module_net_error_tip);
        mPlayerContext.getPlayerInfo().setState(state);
        PlayerErrorInfo playerErrorInfo = new PlayerErrorInfo(10200, 100001, state, errorTip);
        mPlayerContext.getPlayerInfo().setPlayerErrorInfo(playerErrorInfo);
        ThreadDispatcher.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                mPlayerContext.getGlobalEventBus().post(new UpdatePlayerStateEvent(state));
            }
        });
    }

    /**
     * 播放广告
     */
    private void loadAD() {
        // With no video or ad info there is nothing to show.
        if (mPlayerContext.getVideoInfo() == null || mPlayerContext.getVideoInfo().getAdItemInfo() == null) {
            return;
        }
        String adId = mPlayerContext.getVideoInfo().getAdItemInfo().getAdId();
        if (adPanelView != null) {
            // Passing adCallBack is what lets the panel's events reach this unit.
            adPanelView.showAd(adId, adCallBack, mPlayerContext);
        }
    }

    /**
     * 播放正片
     */
    private void loadVideo() {
        // Returns without any change unless ad info exists, the unit is not released, a media
        // player API is present and the video is TV live.
        if (mPlayerContext == null || mPlayerContext.getVideoInfo() == null || mPlayerContext.getVideoInfo().getAdItemInfo() == null) {
            return;
        }
        if (hasReleased()) {
            return;
        }
        try {
            if (mPlayerContext.getMediaPlayerApi() == null || !mPlayerContext.getVideoInfo().isTvLive()) {
                return;
            }
            // The panel is hidden and stopped before playback restarts, so the ad does not keep
            // running under the video.
            UIHelper.setViewVisibility(adPanelView, View.GONE);
            if (adPanelView != null) {
                adPanelView.onStop();
            }
            postAdItemState(1000);
            // Normal mode restarts the player. Seek-back mode instead sets STOP_PLAY and asks,
            // over the global bus, for the seek-back position with CONTINUOUS_PLAY.
            if (!mPlayerContext.isSeekBackStatus()) {
                mPlayerContext.getMediaPlayerApi().restartPlay();
                LogTools.logDebug2(TV_AD_LOAD_PROCESS, "ADUnit loadVideo 不是时移 正常restartPlay");
            } else {
                mPlayerContext.getPlayerInfo().setState(PlayerState.STOP_PLAY);
                mPlayerContext.getGlobalEventBus().post(new GetSeekBackPosSecRequestEvent(GetSeekBackPosSecEnv.CONTINUOUS_PLAY));
                LogTools.logDebug2(TV_AD_LOAD_PROCESS, "ADUnit  时移 GetSeekBackPosSecRequestEvent");
            }
        } catch (Exception e) {
            // Any exception is logged at verbose level and swallowed, leaving whatever steps
            // already ran in place.
            LogTools.logVerbose2("ADUnit loadVideo: ", e.getMessage());
        }
    }

    /**
     * 暂停广告
     */
    private void pauseAd() {
        if (adPanelView == null) {
            return;
        }
        // Pauses and sets PAUSING_AD only while the panel reports the ad loading; otherwise the
        // state is left alone.
        if (adPanelView.isAdLoading()) {
            adPanelView.onPause();
            mPlayerContext.getPlayerInfo().setState(PlayerState.PAUSING_AD);
            LogTools.logDebug2(TV_AD_LOAD_PROCESS, "ADUnit 广告正在播放 暂停广告 adPanelView  onPause");
        }
    }

    /**
     * Does nothing when the ad item is missing.
     */
    private void postAdItemState(int adState) {
        if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().getAdItemInfo() != null) {
            mPlayerContext.getVideoInfo().getAdItemInfo().setAdState(adState);
        }
    }

    @Override
    public void hide() {
        super.hide();
        // Hiding the unit also pauses an ad that is loading.
        pauseAd();
    }

    /**
     * 更新播放器状态回调
     */
    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        // Events are ignored unless both video info and ad item exist, so later branches can use
        // the item without further checks.
        if (mPlayerContext == null || mPlayerContext.getVideoInfo() == null) {
            LogTools.logDebug2(TV_AD_LOAD_PROCESS, "mPlayerContext.getVideoInfo() == null ");
            return;
        }
        AdItemInfo item = mPlayerContext.getVideoInfo().getAdItemInfo();
        if (item == null) {
            LogTools.logDebug2(TV_AD_LOAD_PROCESS, "adItemInfo == null ");
            return;
        }
        LogTools.logDebug2(TV_AD_LOAD_PROCESS, "PlayerState: " + event.getPlayerState());
        if (event.getPlayerState() == PlayerState.PAUSING_AD) {
            //广告播放暂停状态
            pauseAd();
        } else if (event.getPlayerState() == PlayerState.PLAYING_AD) {
            //广告播放状态
            if ((item.getAdState() == 1002) && adPanelView != null && isShowing()) {
                // With state 1002 on a showing unit, fromType 2000 or a closed login dialog
                // resumes the ad and sets fromType to 2002. A later PLAYING_AD event with the same
                // item then takes the else branch: VIP goes to video, others reload the ad.
                if (item.getFromType() == 2000
                        || adPanelView.isLoginActivityCloseInTvView()) {
                    adPanelView.onResume();
                    if(mPlayerContext.getPlayerInfo() != null) {
                        mPlayerContext.getPlayerInfo().setState(PlayerState.PLAYING_AD);
                    }
                    item.setFromType(2002);
                    LogTools.logDebug2(TV_AD_LOAD_PROCESS, "ADUnit onUpdatePlayerStateEvent  广告正在播放并且前后台切换 广告续播");
                } else {
                    //如果当前是VIP，那么跳过广告
                    if (AccountManager.getInstance().isVip()) {
                        loadVideo();
                        LogTools.logDebug2(TV_AD_LOAD_PROCESS, "ADUnit onUpdatePlayerStateEvent 当前用户是VIP 跳过广告");
                    } else {
                        //如果不是VIP，播放广告
                        loadAD();
                        LogTools.logDebug2(TV_AD_LOAD_PROCESS, "ADUnit onUpdatePlayerStateEvent loadAD");
                    }
                }

            }
        } else if (event.getPlayerState() == PlayerState.PAUSING_BY_HOST) {
            //播放暂停状态
            if (mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().getAdItemInfo() != null) {
                // Leaving the page clears the refresh flag, so the ad plays again on return.
                mPlayerContext.getVideoInfo().getAdItemInfo().setRefreshType(AdItemInfo.REFRESH_DEFAULT_TYPE);
                LogTools.logDebug2(TV_AD_LOAD_PROCESS, "ADUnit onUpdatePlayerStateEvent PAUSING_BY_HOST 切换页面清除刷新状态");
            }
        } else if (event.getPlayerState() == PlayerState.LOADING_VIDEO) {
            // The ad item is known to be non-null here from the check above; only non TV live
            // videos reset the refresh type.
            if (mPlayerContext.getVideoInfo() != null && !mPlayerContext.getVideoInfo().isTvLive()) {
                //播放其他不是电视直播的视频 重置刷新状态
                mPlayerContext.getVideoInfo().getAdItemInfo().setRefreshType(AdItemInfo.REFRESH_DEFAULT_TYPE);
                LogTools.logDebug2(TV_AD_LOAD_PROCESS, "播放其他不是电视直播的视频 切换页面清除刷新状态 ");
            }
        }
    }

    /**
     * 释放广告相关信息
     */
    private void releaseAdInfo() {
        // Puts the ad item back to AD_IDLE with the default refresh type, so a later unit starts
        // from a clean state.
        if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().getAdItemInfo() != null) {
            mPlayerContext.getVideoInfo().getAdItemInfo().setAdState(AdItemInfo.AD_IDLE);
            mPlayerContext.getVideoInfo().getAdItemInfo().setRefreshType(AdItemInfo.REFRESH_DEFAULT_TYPE);
            LogTools.logDebug2(TV_AD_LOAD_PROCESS, " ADUnit setAdState(AdItemInfo.AD_IDLE) setRefreshType(AdItemInfo.REFRESH_DEFAULT_TYPE)");
        }
    }

    @Override
    public void reset() {

    }

    @Override
    public void release() {
        // Unregisters the subscription before resetting ad info, removes the key observer, then
        // destroys the panel and drops its listeners.
        super.release();
        getEventBus().unregister(this);
        releaseAdInfo();
        KeyEventDispatcher.getInstance().removeKeyObserver(onListener);
        if (adPanelView != null) {
            adPanelView.onDestroy();
            adPanelView.unRegisterListener();
        }
    }
}
