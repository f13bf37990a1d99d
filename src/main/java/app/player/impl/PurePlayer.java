/*
 * Wraps a VMTPlayer behind the ExtendedPlayerProxy interface, placing its view inside a container
 * the caller supplies and driving it by posting events to its page plugin. play builds the player
 * once through initPlayer, skips playback on a mobile network when operator auto play is off, and
 * then either resumes the current session or calls loadVideo. loadVideo attaches the root view,
 * notifies the listener and posts activate, load and mute events. Player state updates are turned
 * into integer codes for the listener, and onVideoTickEvent pauses playback when the view is
 * off-screen unless the loop view flag is set.
 */
package app.player.impl;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTAsset;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTDefinition;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerState;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTRequestLoadVideoEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTVideoInfo;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent.RequestPauseEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent.RequestSetActiveEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent.RequestStopEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.volume.RequestSetOutputMuteEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.VMTPlayer;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.meta.PlayType;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.meta.VideoInfoBuilder;
import com.tencent.videolite.android.component.player.pureplayer.plugin.PureDataSourceProviderImpl;
import com.tencent.videolite.android.component.player.pureplayer.plugin.PurePagePlugin;
import com.tencent.videolite.android.component.player.pureplayer.plugin.PurePluginConfigFactory;
import com.tencent.videolite.android.component.player.utils.VmtPlayerReportHelper;

import app.config.flags.KvConfig;
import app.impression.report.ImpressionHelper;
import app.net.util.NetworkUtil;
import app.videoplayer.PlayerBuilder;
import app.videoplayer.VideoInfoBean;
import app.videoplayer.VideoPlayer;
import player.proxy.api.ExtendedPlayerProxy;
import n.z.h0.a.t0.report.ReportBean;
import app.eventbus.index.log.api.LogHelper;

/**
 * 播放器实现类，非Fragment类型
 */
public class PurePlayer implements ExtendedPlayerProxy {
    public static final String TAG = "VmtPurePlayer";
    public VMTPlayer vmtPlayer;
    public PurePagePlugin pagePlugin;
    public PureDataSourceProviderImpl dataSourceProvider;
    public FrameLayout playerRootView; // 供VMTPlayer使用
    public VideoPlayer.PlaybackListener playerListener;
    public VideoInfoBean videoParams; // 当前播放的视频数据
    public PlayerState playerState;

    /**
     * 是否playerContainer有loopView可见，true为可见，false为不可见
     */
    public boolean isLoopViewVisible;

    public Object playerHost;

    public PurePlayer(PlayerBuilder playerBuilder) {
        this.playerHost = playerBuilder.getTag();
    }


    private void initPlayer(Context context) {
        // Returning early keeps the player, root view and data source provider unique, so repeated
        // play calls reuse them until release clears vmtPlayer.
        if (vmtPlayer != null) return;
        vmtPlayer = new VMTPlayer(context, TAG);
        vmtPlayer.installPlayer(PurePluginConfigFactory.getConfig(this));

        // The cast relies on the config from PurePluginConfigFactory installing a PurePagePlugin;
        // any other plugin type would throw ClassCastException here.
        pagePlugin = (PurePagePlugin) vmtPlayer.getPagePlugin();
        playerRootView = new FrameLayout(context);
        vmtPlayer.attachToPage(playerRootView);
        dataSourceProvider = new PureDataSourceProviderImpl();
        vmtPlayer.setPluginDataSourceProvider(dataSourceProvider);
    }

    private void loadVideo(ViewGroup playerContainer, VideoInfoBean videoInfo, VideoPlayer.PlaybackListener playbackListener) {
        videoParams = videoInfo;
        playerListener = playbackListener;
        ViewParent oldParent = playerRootView.getParent();
        // A view that already has a parent cannot be added to another ViewGroup, so it is detached
        // from a different container first; when it already sits in playerContainer it stays and
        // the add below is skipped.
        if (oldParent != null && oldParent != playerContainer) {
            ((ViewGroup) oldParent).removeView(playerRootView);
        }
        if (playerRootView.getParent() == null) {
            ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            playerContainer.addView(playerRootView, param);
        }
        Rect rect = new Rect();
        // The visibility result is only logged here; it does not gate loading.
        boolean isVisible = playerContainer.getLocalVisibleRect(rect);
        LogHelper.logInfo(TAG, "loadVideo videoInfo:" + videoInfo.toString() + "playerContainer isVisible:" + isVisible + " rect:" + rect.toString());
        // videoParams and playerListener are already stored when this returns, but the listener is
        // not told about a start and nothing is loaded.
        if (null == pagePlugin) {
            return;
        }
        //调用 onStart 回调播放器已被启动
        playerListener.onStart(videoParams);
        pagePlugin.postEvent(new RequestSetActiveEvent(true));

        ReportBean.obtain().copyFrom(ImpressionHelper.createReportEvent(videoInfo.impression));
        VideoInfo playerVideoInfo;
        // The live info is used only when pid and sessionId are both non-empty; for example pid
        // set with an empty sessionId falls back to VideoInfoHelper2.
        if (TextUtils.isEmpty(videoInfo.pid) || TextUtils.isEmpty(videoInfo.sessionId)) {
            playerVideoInfo = VideoInfoHelper2.buildVideoInfo(videoInfo);
        } else {
            playerVideoInfo = VideoInfoBuilder.makePureLiveInfo(videoInfo.pid, videoInfo.sessionId);
        }
        pagePlugin.postEvent(new VMTRequestLoadVideoEvent(buildVideoInfo(playerVideoInfo)));
        // The mute request follows the load request, so every video loaded through this method
        // starts with its output muted.
        pagePlugin.postEvent(new RequestSetOutputMuteEvent(true));
    }

    private VMTVideoInfo buildVideoInfo(VideoInfo videoInfo) {
        VMTVideoInfo vmtVideoInfo;
        // Live assets are keyed by stream id and pid, and every other play type is treated as VOD
        // keyed by vid, cid and lid.
        if (videoInfo.getPlayType() == PlayType.ONLINE_LIVE) {
            vmtVideoInfo = new VMTVideoInfo(VMTAsset.createForLive(videoInfo.getStreamId(), videoInfo.getPid()));
        } else {
            vmtVideoInfo = new VMTVideoInfo(VMTAsset.createForVOD(videoInfo.getVid(), videoInfo.getCid(), videoInfo.getLid()));
        }
        vmtVideoInfo.setAutoPlay(true);
        // Without a current definition the VMTVideoInfo keeps whatever definition it had by
        // default.
        if (videoInfo.getCurrentDefinition() != null) {
            vmtVideoInfo.definition = VMTDefinition.fromNames(videoInfo.getCurrentDefinition().getFn());
        }
        VmtPlayerReportHelper.addReportMap(vmtVideoInfo);
        VmtPlayerReportHelper.addReportMap(vmtVideoInfo, "begin_player_status", "1");
        VmtPlayerReportHelper.addExtraRequestParamsMap(vmtVideoInfo);
        VmtPlayerReportHelper.setPlayerConfigMap(vmtVideoInfo);
        VmtPlayerReportHelper.setAdPramsMap(vmtVideoInfo);
        return vmtVideoInfo;
    }

    @Override
    public void setMuted(boolean isDisplay) {
        isLoopViewVisible = isDisplay;
    }

    @Override
    public void prepare() {
        if (null != pagePlugin) {
            pagePlugin.resume();
        }
    }

    /**
     * Branches are checked in order and the first match wins, so a state accepted by one of the
     * PlayerState helper predicates gets that code before later branches are tried; for example
     * PLAY_COMPLETION reaches code 8 only if none of the playing, pausing, error or stop helpers
     * accept it, and any unmatched state reports 0.
     */
    public void onUpdatePlayerStateEvent(PlayerState updatePlayerStateEvent) {
        playerState = updatePlayerStateEvent;
        // state code reported to the playback listener
        int state = 0;
        if (updatePlayerStateEvent == PlayerState.LOADING_VIDEO) {
            state = 1;
        } else if (updatePlayerStateEvent == PlayerState.VIDEO_PREPARING) {
            state = 2;
        } else if (updatePlayerStateEvent == PlayerState.VIDEO_PREPARED) {
            state = 3;
        } else if (PlayerState.isPlayingState(updatePlayerStateEvent)) {
            state = 5;
        } else if (PlayerState.isPausingState(updatePlayerStateEvent)) {
            state = 6;
        } else if (PlayerState.isErrorState(updatePlayerStateEvent)) {
            state = 7;
        } else if (PlayerState.isStopState(updatePlayerStateEvent)) {
            state = 4;
        } else if (updatePlayerStateEvent == PlayerState.PLAY_COMPLETION || updatePlayerStateEvent == PlayerState.SEEK_COMPLETION) {
            state = 8;
        } else if (updatePlayerStateEvent == PlayerState.TRY_PLAY_TIMEOUT) {
            state = 9;
        }
        if (playerListener != null) {
            playerListener.onUpdateState(state);
        }
    }

    public void onVideoTickEvent() {
        // pagePlugin is used without a check, so this must only run after initPlayer has built the
        // player.
        if (pagePlugin.getPlayerInfo().getState() == VMTPlayerState.PLAY) {
            // getLocalVisibleRect returns false when the view is entirely clipped, so a
            // scrolled-away player counts as not visible even while isShown is true.
            if (playerRootView == null || !playerRootView.isShown() || !playerRootView.getLocalVisibleRect(new Rect())) {
                if (isLoopViewVisible) {
                    LogHelper.logInfo(TAG, "onVideoTickEvent mPlayerRootView not visible------but all loopView is visible");
                } else {
                    pausePlay();
                    LogHelper.logInfo(TAG, "onVideoTickEvent mPlayerRootView not visible------and all loopView not visible");
                }
            }
        }
    }

    @Override
    public void pausePlay() {
        if (pagePlugin == null) {
            return;
        }
        // A pause is requested only once at least one state update has arrived and that state is
        // not an end state; before the first update only the trace is written.
        if (playerState != null && !PlayerState.isEndState(playerState)) {
            LogTools.V("SimpleTracer", "PlayerTrace_Main_PlayerImpl", pagePlugin.getPlayerInfo().getVid(), "pause");
            pagePlugin.postEvent(new RequestPauseEvent(PlayerState.PAUSING_BY_USER.name()));
        } else {
            LogTools.V("SimpleTracer", "PlayerTrace_Main_PlayerImpl", pagePlugin.getPlayerInfo().getVid(), "pause in play end");
        }
    }

    @Override
    public void stopPlay() {
        // videoParams is set by loadVideo and cleared at the end of this block, so a second
        // stopPlay without a new load does nothing and onEnd fires at most once per load.
        if (null != videoParams && null != pagePlugin) {
            pagePlugin.postEvent(new RequestStopEvent());
            if (playerListener != null) {
                playerListener.onEnd(videoParams);
            }
            ViewParent parent = playerRootView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(playerRootView);
            }
            videoParams = null;
        }
    }

    @Override
    public void release() {
        // playerRootView is dereferenced directly, so release expects play to have run initPlayer
        // first.
        ViewParent parent = playerRootView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(playerRootView);
        }
        if (null != vmtPlayer) {
            vmtPlayer.release();
        }
        if (pagePlugin != null) {
            pagePlugin.stop();
            pagePlugin.release();
        }
        // Only vmtPlayer is cleared, which makes the next initPlayer call build a new player,
        // plugin, root view and provider.
        vmtPlayer = null;
    }

    // true when playback has to be skipped: mobile network and operator auto play not enabled
    private boolean isPlayAllowed(Context context) {
        // The config value is cast to Boolean and unboxed, so it must hold a non-null Boolean.
        boolean opOperatorPlayAllowed = (Boolean) KvConfig.operatorAutoPlayStatus.getValue();
        boolean isMobileNetwork = NetworkUtil.isMobileNetworkType(context);
        return isMobileNetwork && !opOperatorPlayAllowed;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isPlaying() {
        if (vmtPlayer != null && vmtPlayer.getPagePlugin() != null) {
            return vmtPlayer.getPagePlugin().getPlayerInfo().isPlaying();
        } else {
            return false;
        }
    }

    @Override
    public void play(ViewGroup playerContainer, VideoInfoBean videoInfo, boolean resumeOnlyWhenPause, VideoPlayer.PlaybackListener playbackListener) {
        // The player is built even when the network check below then skips playback.
        initPlayer(playerContainer.getContext());
        if (isPlayAllowed(playerContainer.getContext())) {
            return;
        }
        // With resumeOnlyWhenPause set, a session in PAUSE or PLAY is resumed in place and
        // videoInfo and playbackListener are ignored; in any other state, or when the flag is
        // false, the video is loaded again from the start.
        if (null != pagePlugin && resumeOnlyWhenPause) {
            VMTPlayerState playerState = pagePlugin.getPlayerInfo().getState();
            if (playerState == VMTPlayerState.PAUSE || playerState == VMTPlayerState.PLAY) {
                pagePlugin.resume();
                return;
            }
        }
        loadVideo(playerContainer, videoInfo, playbackListener);
    }

    @Override
    public void setEnable(boolean enableHandleAppBackground) {
    }
}
