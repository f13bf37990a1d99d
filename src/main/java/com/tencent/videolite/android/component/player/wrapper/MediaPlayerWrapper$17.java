package com.tencent.videolite.android.component.player.wrapper;

import android.text.TextUtils;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.tvkplayer.api.ITVKCGIErrorInfo;
import com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.CheckVidInfo;
import com.tencent.videolite.android.component.player.PlayerConfigMgr;
import com.tencent.videolite.android.component.player.PlayerExtraInfoBean;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetVideoInfoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.error.PlayerErrorInfo;
import com.tencent.videolite.android.component.player.longvideo_player.event.pay_event.CheckPayStateEvent;
import com.tencent.videolite.android.component.player.common.mgr.IntervalImgPreviewBean;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.utils.DefinitionHelper;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

import java.util.List;

import app.activity.util.AppLifecycleNotifier;
import app.config.flags.KvConfig;
import org.greenrobot.eventbus.EventBus;
import app.config.flags.AppContextHolder;

/**
 * Listener for net video info results. Each callback does light work on the calling thread and
 * hands VideoInfo updates and event posting to mUiHandler.
 */
public class MediaPlayerWrapper$17 implements ITVKMediaPlayer.OnNetVideoInfoListener {
    public final MediaPlayerWrapper wrapper;

    public MediaPlayerWrapper$17(MediaPlayerWrapper mediaPlayerWrapper) {
        this.wrapper = mediaPlayerWrapper;
        // The field is assigned before the redirector runs, so a registered redirector already
        // sees wrapper set.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8173, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.wrapper);
        }
    }

    public void onNetVideoInfo(ITVKMediaPlayer player, final TVKNetVideoInfo netVideoInfo) {
        // A registered redirector takes over the whole callback. Nothing below runs, including the
        // post to the UI handler.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8173, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, player, netVideoInfo);
            return;
        }
        // This logs before the post, so the entry appears even when run() later drops the update
        // for lack of a VideoInfo.
        LogTools.dispatchVerboseEvent(
                "PlayerTracer",
                "PlayerTrace_Main_MediaPlayer",
                MediaPlayerWrapper.access$100(this.wrapper),
                "onInfo: onNetVideoInfo, title : "
                        + netVideoInfo.getTitle()
                        + ", vid : "
                        + netVideoInfo.getVid()
                        + ", mPreviewDurationSec : "
                        + netVideoInfo.getPreviewDurationSec()
                        + ", st : "
                        + netVideoInfo.getSt()
                        + ", exem : "
                        + netVideoInfo.getExem()
                        + " videoType:"
                        + netVideoInfo.getMediaVideoType()
                        + " "
                        + this.wrapper);
        // netVideoInfo is captured by the runnable, so every read in run() uses this callback's
        // object.
        this.wrapper.mUiHandler.post(
                new Runnable() {
                    // hot-patch hook for construction
                    {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8171, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, this, MediaPlayerWrapper$17.this, netVideoInfo);
                        }
                    }

                    public void run() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8171, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this);
                        } else {
                            VideoInfo videoInfo = MediaPlayerWrapper$17.this.wrapper.mPlayerContext.getVideoInfo();
                            // Everything below writes into VideoInfo. Without one, the whole
                            // update is dropped and no events are posted.
                            if (videoInfo == null) {
                                return;
                            }
                            videoInfo.setPrePlayTime(netVideoInfo.getPreviewDurationSec());
                            if (netVideoInfo.getCurDefinition() != null) {
                                videoInfo.getReportMap().put("definition", netVideoInfo.getCurDefinition().getDefn());
                            }
                            // Paytype "0" or "879" counts as free. Any other value, null included,
                            // marks a VIP video.
                            if ("0".equals(netVideoInfo.getPaytype()) || "879".equals(netVideoInfo.getPaytype())) {
                                videoInfo.setVipVideo(false);
                            } else {
                                videoInfo.setVipVideo(true);
                            }
                            // Only signstatus "0" means logged out. Null or any other value sets
                            // login.
                            if ("0".equals(netVideoInfo.getSignstatus())) {
                                videoInfo.setLogin(false);
                            } else {
                                videoInfo.setLogin(true);
                            }
                            // Only playMode "1" clears vip. Null or any other value sets it.
                            if ("1".equals(netVideoInfo.getPlayMode())) {
                                videoInfo.setVip(false);
                            } else {
                                videoInfo.setVip(true);
                            }
                            if (videoInfo.isVod()) {
                                videoInfo.setShowTimeout(true);
                            } else {
                                videoInfo.setShowTimeout(false);
                            }
                            String previewImageInfo = netVideoInfo.getPreviewImageInfo();
                            // Unparseable preview JSON resets the list to null. Empty input, or
                            // JSON that parses to null, keeps whatever list was set before.
                            try {
                                if (!TextUtils.isEmpty(previewImageInfo)) {
                                    List list = (List) new Gson().fromJson(previewImageInfo, new TypeToken<List<IntervalImgPreviewBean>>() {
                                    }.getType());
                                    if (list != null) {
                                        videoInfo.setIntervalImgPreviewBeanList(list);
                                    }
                                }
                            } catch (Exception e) {
                                videoInfo.setIntervalImgPreviewBeanList(null);
                            }
                            videoInfo.setTryPlayTime(netVideoInfo.getPreviewDurationSec());
                            // st == 2 marks charged and takes precedence over try-play. Otherwise
                            // a positive preview duration, e.g. 360 seconds, marks try-playing.
                            // Neither flag is cleared here, so values set by earlier callbacks
                            // remain.
                            if (netVideoInfo.getSt() == 2) {
                                videoInfo.setCharged(true);
                            } else if (netVideoInfo.getPreviewDurationSec() > 0) {
                                videoInfo.setTryPlaying(true);
                            }
                            MediaPlayerWrapper$17.this.wrapper.mPlayerContext.setCoreNetVideoInfoWrapper(new CoreNetVideoInfoWrapper(netVideoInfo));
                            DefinitionHelper.parseDefinition(netVideoInfo, videoInfo, false);
                            // File size follows whichever definition parseDefinition made current.
                            // It is left unchanged when there is none.
                            if (videoInfo.getCurrentDefinition() != null) {
                                videoInfo.setVideoFileSize(videoInfo.getCurrentDefinition().getFileSize());
                            }
                            TVKNetVideoInfo info = netVideoInfo;
                            if (info != null) {
                                String exInfo = info.getExInfo();
                                if (!TextUtils.isEmpty(exInfo)) {
                                    try {
                                        PlayerExtraInfoBean playerExtraInfoBean = new Gson().fromJson(exInfo, PlayerExtraInfoBean.class);
                                        // adjust_result 2 saves the current definition as the
                                        // preferred one and sets the global adjusted flag. Line
                                        // 148 reads VideoInfo from the context again rather than
                                        // using the local.
                                        if (playerExtraInfoBean != null) {
                                            videoInfo.setAdjustResult(playerExtraInfoBean.getAdjust_result());
                                            if (playerExtraInfoBean.getAdjust_result() == 2) {
                                                PlayerConfigMgr.INSTANCE.setDefinition(MediaPlayerWrapper$17.this.wrapper.mPlayerContext.getVideoInfo().getCurrentDefinition());
                                                KvConfig.definitionAdjusted.set(Boolean.TRUE);
                                            }
                                        }
                                        // When extra info carries a pay_type, it overrides the
                                        // decision made above from getPaytype, using the same
                                        // "0"/"879" rule.
                                        if (!TextUtils.isEmpty(playerExtraInfoBean.getPay_type())) {
                                            if ("0".equals(playerExtraInfoBean.getPay_type()) || "879".equals(playerExtraInfoBean.getPay_type())) {
                                                videoInfo.setVipVideo(false);
                                            } else {
                                                videoInfo.setVipVideo(true);
                                            }
                                        }
                                        // A missing vip_info clears any earlier CheckVidInfo. If
                                        // parsing fails, the old value stays and control goes to
                                        // the catch.
                                        if (!TextUtils.isEmpty(playerExtraInfoBean.getVip_info())) {
                                            videoInfo.setCheckVidInfo(new Gson().fromJson(playerExtraInfoBean.getVip_info(), CheckVidInfo.class));
                                        } else {
                                            videoInfo.setCheckVidInfo(null);
                                        }
                                    } catch (Exception e) {
                                        // A parse failure is only logged. Fields set before the
                                        // failure keep their new values.
                                        LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_MediaPlayer", MediaPlayerWrapper.access$100(MediaPlayerWrapper$17.this.wrapper), "PlayerExInfoBean  " + e.getMessage());
                                    }
                                }
                            }
                            // Vid is taken from the server only when none was set and the stream
                            // is not live.
                            if (TextUtils.isEmpty(videoInfo.getVid()) && !videoInfo.isLive()) {
                                videoInfo.setVid(netVideoInfo.getVid());
                            }
                            // Posted after every field above is set, so subscribers see the final
                            // values.
                            MediaPlayerWrapper$17.this.wrapper.mPlayerContext.getGlobalEventBus().post(new GetVideoInfoEvent(videoInfo));
                            // Quick start sets status 4 instead of posting the pay-state check.
                            if (videoInfo.isQuickStart()) {
                                videoInfo.setStatusIn(4);
                            } else {
                                MediaPlayerWrapper$17.this.wrapper.mPlayerContext.getGlobalEventBus().post(new CheckPayStateEvent());
                            }
                            // A VIP video without login or without vip, on card type 3, 4 or 5, is
                            // stopped and shown as an error. Other card types continue playing.
                            if (videoInfo.isVipVideo() && (!videoInfo.isLogin() || !videoInfo.isVip())) {
                                if (MediaPlayerWrapper$17.this.wrapper.mPlayerContext.getVideoInfo().getPlayableCardType() == 3 || MediaPlayerWrapper$17.this.wrapper.mPlayerContext.getVideoInfo().getPlayableCardType() == 5 || MediaPlayerWrapper$17.this.wrapper.mPlayerContext.getVideoInfo().getPlayableCardType() == 4) {
                                    if (!PlayerState.isStopState(MediaPlayerWrapper$17.this.wrapper.mPlayerContext.getPlayerInfo().getState())) {
                                        MediaPlayerWrapper$17.this.wrapper.mPlayerContext.getMediaPlayerApi().stopPlay();
                                    }
                                    PlayerState playerState = PlayerState.ERROR_PLAYER_CLIENT;
                                    String string = AppContextHolder.getAppContext().getString(R.string.player_module_cur_play_not_normal);
                                    // Pay type "1464" in CheckVidInfo selects the single-item
                                    // message instead of the generic one.
                                    if (videoInfo.getCheckVidInfo() != null && "1464".equals(videoInfo.getCheckVidInfo().getPay_type())) {
                                        string = AppContextHolder.getAppContext().getString(R.string.player_module_cur_play_not_normal_single);
                                    }
                                    // The state is set before the events are posted, so listeners
                                    // reading the player info see the error state.
                                    MediaPlayerWrapper$17.this.wrapper.mPlayerContext.getPlayerInfo().setState(playerState);
                                    PlayerErrorInfo playerErrorInfo = new PlayerErrorInfo(0, 0, playerState, string, "");
                                    MediaPlayerWrapper$17.this.wrapper.mPlayerContext.getPlayerInfo().setPlayerErrorInfo(playerErrorInfo);
                                    MediaPlayerWrapper$17.this.wrapper.mPlayerContext.getGlobalEventBus().post(new UpdatePlayerStateEvent(playerState));
                                    EventBus.getDefault().post(new PlayerStateEvent(MediaPlayerWrapper$17.this.wrapper.mPlayerContext.getPlayerInfo().getState()));
                                }
                            }
                            // Playback stops only when all four hold: audio playing, no AUDIO
                            // definition offered, app in background, and not already stopped.
                            if (MediaPlayerWrapper$17.this.wrapper.mPlayerContext.getPlayerInfo().isAudioPlaying() && !videoInfo.getSupportedDefinitions().contains(DefinitionBean.AUDIO) && !AppLifecycleNotifier.getInstance().isForeground() && !PlayerState.isStopState(MediaPlayerWrapper$17.this.wrapper.mPlayerContext.getPlayerInfo().getState())) {
                                MediaPlayerWrapper$17.this.wrapper.mPlayerContext.getMediaPlayerApi().stopPlay();
                            }
                        }
                    }
                });
    }

    public void onNetVideoInfoFailed(ITVKMediaPlayer player, final ITVKCGIErrorInfo errorInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8173, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, player, errorInfo);
            return;
        }
        PlayerContext playerContext = this.wrapper.mPlayerContext;
        // Error info is stored on the calling thread before the post, guarded against a missing
        // context or player info. run() below does not repeat that guard.
        if (!(playerContext == null || playerContext.getPlayerInfo() == null)) {
            this.wrapper.mPlayerContext.getPlayerInfo().setTVKCGIErrorInfo(errorInfo);
        }
        this.wrapper.mUiHandler.post(
                new Runnable() {
                    // hot-patch hook for construction
                    {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8172, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, this, MediaPlayerWrapper$17.this, errorInfo);
                        }
                    }

                    public void run() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8172, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this);
                        } else {
                            LogTools.logVerbose2("PLAY_LIMIT_FLOW", "onNetVideoInfofailed enter");
                            // Only module 10104 with code 130005 is handled. Every other failure
                            // is logged and otherwise ignored here.
                            if (errorInfo.getErrModule() == 10104 && errorInfo.getErrCode() == 130005) {
                                LogTools.logVerbose2("PLAY_LIMIT_FLOW", "onNetVideoInfofailed 当前节目不可播");
                                if (!PlayerState.isStopState(MediaPlayerWrapper$17.this.wrapper.mPlayerContext.getPlayerInfo().getState())) {
                                    MediaPlayerWrapper$17.this.wrapper.mPlayerContext.getMediaPlayerApi().stopPlay();
                                }
                                PlayerState playerState = PlayerState.ERROR_PLAYER_CLIENT;
                                // The error shown uses module 10200 with the same code 130005. In
                                // seek-back status it also carries the return-to-live text.
                                PlayerErrorInfo playerErrorInfo = MediaPlayerWrapper$17.this.wrapper.mPlayerContext.isSeekBackStatus() ? new PlayerErrorInfo(10200, 130005, playerState, AppContextHolder.getAppContext().getString(R.string.player_module_cur_play_has_no_copyright), AppContextHolder.getAppContext().getString(R.string.player_module_error_return_to_live)) : new PlayerErrorInfo(10200, 130005, playerState, AppContextHolder.getAppContext().getString(R.string.player_module_cur_play_has_no_copyright));
                                MediaPlayerWrapper$17.this.wrapper.mPlayerContext.getPlayerInfo().setState(playerState);
                                // In picture-in-picture on TV live, the state is set but the error
                                // info and both events are skipped. Leaving PiP is the only
                                // reaction.
                                if (PipControllerUtils.isInPip(MediaPlayerWrapper$17.this.wrapper.mPlayerContext) && MediaPlayerWrapper$17.this.wrapper.mPlayerContext.isTvLive()) {
                                    PipControllerUtils.exitPip();
                                    return;
                                }
                                MediaPlayerWrapper$17.this.wrapper.mPlayerContext.getPlayerInfo().setPlayerErrorInfo(playerErrorInfo);
                                MediaPlayerWrapper$17.this.wrapper.mPlayerContext.getGlobalEventBus().post(new UpdatePlayerStateEvent(playerState));
                                EventBus.getDefault().post(new PlayerStateEvent(MediaPlayerWrapper$17.this.wrapper.mPlayerContext.getPlayerInfo().getState()));
                            }
                        }
                    }
                });
    }
}
