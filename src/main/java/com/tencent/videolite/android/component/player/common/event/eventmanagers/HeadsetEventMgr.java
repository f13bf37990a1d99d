/*
 * Pauses and resumes one player when a headset is unplugged or plugged in, and can start WelsaRen
 * on plug-in. The constructor registers a listener with the shared HeadsetManager observer. Each
 * callback is posted through HandlerUtils and then reads the player state from mPlayerContext.
 * Unplugging pauses playback with reason PAUSING_BY_HEADSET, and a later plug-in resumes it only
 * if the player is still paused for that reason or by the user. release() unregisters the same
 * listener instance.
 */
package com.tencent.videolite.android.component.player.common.event.eventmanagers;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playerevents.HeadsetUGCEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.headset.HeadsetManager;
import com.tencent.videolite.android.component.player.event.BaseEventMgr;
import com.tencent.videolite.android.component.player.longvideo_player.event.pay_event.BackstagePlayNotificationEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.utils.AutoPlayUtils;
import com.tencent.videolite.android.welsaren.WelsaRenPlayerMgr;

import app.welsaren.WelsaRenHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HeadsetEventMgr extends BaseEventMgr {
    /**
     * The listener is kept in a field so that release() can unregister the exact instance that the
     * constructor registered.
     */
    public HeadsetManager.HeadsetPlugListener mHeadsetPlugListener;


    public HeadsetEventMgr(PlayerContext playerContext) {
        super(playerContext);
        mHeadsetPlugListener = new HeadsetManager.HeadsetPlugListener() {
            /**
             * 耳机的插拔广播
             */
            @Override
            public void onHedSetPlugStateChange(final boolean isPlug) {
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        // The work is deferred by HandlerUtils.post, so the player may be released
                        // between the broadcast and this run. This check skips every action on a
                        // released player.
                        if (hasReleased()) {
                            return;
                        }
                        if (isPlug) {
                            // Playback resumes only if the player is foreground, active and paused
                            // by the user or by the headset. For example, after an unplug sets
                            // PAUSING_BY_HEADSET, plugging back in in the foreground calls
                            // startPlay.
                            if (mPlayerContext.getPlayerInfo().isPlayerForeground() && mPlayerContext.getPlayerInfo().isActive() &&
                                    (mPlayerContext.getPlayerInfo().getState() == PlayerState.PAUSING_BY_USER || mPlayerContext.getPlayerInfo().getState() == PlayerState.PAUSING_BY_HEADSET)) {
                                mPlayerContext.getMediaPlayerApi().startPlay();
                            }
                        } else {
                            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_Headset", "","onHedSetPlugStateChange isPlug " + isPlug + "   playState" + mPlayerContext.getPlayerInfo().getState());
                            // Pausing happens only from a playing state, so an unplug during any
                            // other state leaves that state as it is.
                            if (PlayerState.isPlayingState(mPlayerContext.getPlayerInfo().getState())) {
                                if (!interceptPausePlayByHeadset()) {
                                    // The PAUSING_BY_HEADSET reason is what lets the plug branch
                                    // above recognise this pause and resume it.
                                    mPlayerContext.getMediaPlayerApi().pausePlay(PlayerState.PAUSING_BY_HEADSET);

                                    if (mPlayerContext != null && mPlayerContext.getPlayerInfo() != null && mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW) {
                                        EventBus.getDefault().post(new HeadsetUGCEvent());
                                    }

                                    // 耳机不在前台播放的时候，直接展示耳机挑拔后面的通知栏
                                    if (!mPlayerContext.getPlayerInfo().isPlayerForeground()) {
                                        // When the player is in the background, the unplug
                                        // notification is posted right after pausing.
                                        EventBus.getDefault().post(new BackstagePlayNotificationEvent(mPlayerContext,false, true, 3));
                                    }
                                }
                            }
                        }
                        LogTools.logInfo2("PlayerTrace_Main_Headset","onHeadSetPluginStateChanged isPlug = "+isPlug+","+ WelsaRenHelper.shouldAutoStartWelsaRen(mPlayerContext));
                        // 满足条件时插入耳机会自动开始同听
                        if (isPlug && WelsaRenHelper.shouldAutoStartWelsaRen(mPlayerContext)) {
                            WelsaRenPlayerMgr.getInstance().startWelsaRen(mPlayerContext.getVideoInfo());
                        }
                    }
                });

            }
        };
        HeadsetManager.getInstance().getHeadsetObserver().registerObserver(mHeadsetPlugListener);
    }

    /**
     * The body is empty, so receiving this event changes nothing.
     */
    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event){

    }

    /**
     * 是否拦截耳机插拔对播放的控制
     *
     * 新自动播放下拦截，其余情况耳机插拔可以控制播放
     */
    final boolean interceptPausePlayByHeadset() {
        // 新自动播放下拦截
        if (AutoPlayUtils.isNewAutoPlay(mPlayerContext)) {
            // Under new auto-play, the headset pause, its UGC event and its background
            // notification are all skipped.
            return true;
        }
        return false;
    }

    @Override
    public void release() {
        // Unregistering stops new callbacks. Runnables that are already posted still depend on the
        // hasReleased() check.
        HeadsetManager.getInstance().getHeadsetObserver().unregisterObserver(mHeadsetPlugListener);
        super.release();
    }


}
