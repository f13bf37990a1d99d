/*
 * Handles errors reported by the media player. Unless the player is already in an end state, it
 * records a failed play start for reporting and turns the (model, what) pair into a player state
 * and a user-facing message, then publishes them. Several codes take other paths first. Two pairs
 * per model rewrite the VideoInfo access flags and then go to the permission-timeout listener or
 * to a client error. One code asks for an account permission check on the context bus, and one
 * code triggers a single restart. Below the redirect check, every path of onError returns false.
 */
package com.tencent.videolite.android.component.player.wrapper;

import android.text.TextUtils;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.google.gson.Gson;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.player.CheckVidInfo;
import com.tencent.videolite.android.component.player.PlayerExtraInfoBean;
import com.tencent.videolite.android.component.player.common.event.playerevents.AccountPlayPermissionEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.error.PlayerErrorInfo;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;

import app.config.flags.AppContextHolder;
import com.tencent.videolite.android.basicapi.net.NetworkUtils;
import app.ai.digest.markdown.PlayStartReporter;

import org.greenrobot.eventbus.EventBus;

public class ErrorListener implements ITVKMediaPlayer.OnErrorListener {
    /**
     * Wrapper whose player context, UI handler, retry counter and permission-timeout listener
     * every branch reads; it is assigned once, in the constructor.
     */
    public final MediaPlayerWrapper wrapper;

    public ErrorListener(MediaPlayerWrapper wrapper) {
        this.wrapper = wrapper;
        // The field is assigned before the redirect check, so the wrapper is set even when a
        // redirector for id 8162, slot 1, also receives the construction.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8162, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, wrapper);
        }
    }

    @Override
    public boolean onError(final ITVKMediaPlayer player, final int model, final int what, final int extra, String detail, Object info) {
        // When a redirector exists for slot 2, its result, cast to Boolean, is returned and none
        // of the handling below runs.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8162, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this, player, Integer.valueOf(model), Integer.valueOf(what), Integer.valueOf(extra), detail, info);
        }
        else {
            // An error that arrives after the player reached an end state is only logged, and
            // false is returned before any state, report or flag is touched.
            boolean endState = PlayerState.isEndState(wrapper.mPlayerContext.getPlayerInfo().getState());
            LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_MediaPlayer", wrapper.TAG, "onError: model : " + model + ", what : " + what + detail + " isEndState:" + endState + ", videoInfo : " + wrapper.mPlayerContext.getVideoInfo() + " " + wrapper);
            if (endState) {
                return false;
            }
            else {
                // Reporting step, run on the UI thread: sets play_state to 2 and sends the
                // play-start report only while isReport is empty, then sets isReport so a second
                // error for the same VideoInfo skips the report.
                if (wrapper.mUiHandler != null) {
                    wrapper.mUiHandler.post(new Runnable() {
                        {
                            IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(8159, (short) 1);
                            if (initRedirector != null) {
                                initRedirector.redirect((short) 1, this, ErrorListener.this);
                            }
                        }

                        @Override
                        public void run() {
                            IPatchRedirector runRedirector = PatchRedirectCenter.getRedirector(8159, (short) 2);
                            if (runRedirector != null) {
                                runRedirector.redirect((short) 2, this);
                            }
                            else if (wrapper.mPlayerContext != null && wrapper.mPlayerContext.getVideoInfo() != null && wrapper.mPlayerContext.getVideoInfo().getReportMap() != null) {
                                wrapper.mPlayerContext.getVideoInfo().getReportMap().put("play_state", "2");
                                // TextUtils.isEmpty treats a missing key and an empty value alike
                                // as not yet reported.
                                if (TextUtils.isEmpty((CharSequence) wrapper.mPlayerContext.getVideoInfo().getReportMap().get("isReport"))) {
                                    PlayStartReporter.reportPlayStart(wrapper.mPlayerContext.getVideoInfo().getReportMap());
                                }

                                wrapper.mPlayerContext.getVideoInfo().getReportMap().put("isReport", "true");
                            }

                        }
                    });
                }

                // Builds the generic error outcome but does not run it. It is posted only by the
                // fallback at the end or by the account-permission callback on failure, so the
                // VIP, timeout and retry branches never publish it.
                Runnable errorRunnable = new Runnable() {
                    {
                        // The instance initializer passes the captured model and what to a
                        // redirector for id 8160, slot 1, if one exists.
                        IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(8160, (short) 1);
                        if (initRedirector != null) {
                            initRedirector.redirect((short) 1, new Object[]{this, ErrorListener.this, Integer.valueOf(model), Integer.valueOf(what)});
                        }
                    }

                    @Override
                    public void run() {
                        IPatchRedirector runRedirector = PatchRedirectCenter.getRedirector(8160, (short) 2);
                        if (runRedirector != null) {
                            runRedirector.redirect((short) 2, this);
                        }
                        else {
                            wrapper.stopTick();
                            PlayerState state;
                            String message;
                            // Network availability is read when the runnable runs, not when the
                            // error arrived, so a connection lost in between still yields
                            // ERROR_NO_NET with the net_error_tip message.
                            if (!NetworkUtils.isNetworkAvailable()) {
                                state = PlayerState.ERROR_NO_NET;
                                message = AppContextHolder.getAppContext().getString(R.string.player_module_net_error_tip);
                            }
                            else {
                                // With the network up, the state is always ERROR_PLAYER_INNER, and
                                // the chain below only picks the message and, for some codes,
                                // leaves picture-in-picture. Branches are tested in order: for
                                // example, model 10104 with what 130012 gets
                                // no_copyright_error_tip and exits PiP only for TV live.
                                state = PlayerState.ERROR_PLAYER_INNER;
                                // Both pairs share the has_no_copyright message and exit PiP
                                // whenever it is active, while the 130012 and 130055 cases exit
                                // only for TV live.
                                if (model == 10101 && what == 1300080 || model == 10104 && what == 130005) {
                                    message = AppContextHolder.getAppContext().getString(R.string.player_module_cur_play_has_no_copyright);
                                    if (PipControllerUtils.isInPip(wrapper.mPlayerContext)) {
                                        PipControllerUtils.exitPip();
                                    }
                                }
                                else if (model == 10104 && what == 130012) {
                                    message = AppContextHolder.getAppContext().getString(R.string.player_module_no_copyright_error_tip);
                                    if (PipControllerUtils.isInPip(wrapper.mPlayerContext) && wrapper.mPlayerContext.isTvLive()) {
                                        PipControllerUtils.exitPip();
                                    }
                                }
                                else if (PlayerErrorInfo.noVideoStreaming(what)) {
                                    message = AppContextHolder.getAppContext().getString(R.string.player_module_player_error_tip);
                                }
                                else if (what == 1300062) {
                                    message = AppContextHolder.getAppContext().getString(R.string.player_module_video_is_already_unShelve);
                                }
                                else if (model == 10104 && what == 130055) {
                                    // For 10104/130055, a non-empty error message from the CGI
                                    // error info is shown as is; otherwise the
                                    // no_copyright_content tip is used.
                                    if (wrapper.mPlayerContext != null && wrapper.mPlayerContext.getPlayerInfo() != null && wrapper.mPlayerContext.getPlayerInfo().getTVKCGIErrorInfo() != null && !TextUtils.isEmpty(wrapper.mPlayerContext.getPlayerInfo().getTVKCGIErrorInfo().getErrMsg())) {
                                        message = wrapper.mPlayerContext.getPlayerInfo().getTVKCGIErrorInfo().getErrMsg();
                                    }
                                    else {
                                        message = AppContextHolder.getAppContext().getString(R.string.player_module_no_copyright_content_error_tip);
                                    }

                                    if (PipControllerUtils.isInPip(wrapper.mPlayerContext) && wrapper.mPlayerContext.isTvLive()) {
                                        PipControllerUtils.exitPip();
                                    }
                                }
                                else if (model == 10101 && what == 1300056) {
                                    message = AppContextHolder.getAppContext().getString(R.string.player_module_video_definition_vip_tip);
                                }
                                else if (model == 10104 && what == 130056) {
                                    message = AppContextHolder.getAppContext().getString(R.string.player_module_video_definition_vip_tip);
                                }
                                else if (what != 1300057 && what != 130057) {
                                    if (what != 130060 && what != 1300060) {
                                        message = AppContextHolder.getAppContext().getString(R.string.player_module_player_error_tip);
                                    }
                                    else if (wrapper.mPlayerContext != null && wrapper.mPlayerContext.getPlayerInfo() != null && wrapper.mPlayerContext.getPlayerInfo().getTVKCGIErrorInfo() != null && !TextUtils.isEmpty(wrapper.mPlayerContext.getPlayerInfo().getTVKCGIErrorInfo().getErrMsg())) {
                                        message = wrapper.mPlayerContext.getPlayerInfo().getTVKCGIErrorInfo().getErrMsg();
                                    }
                                    else {
                                        message = AppContextHolder.getAppContext().getString(R.string.player_module_player_error_tip);
                                    }
                                }
                                else if (wrapper.mPlayerContext != null && wrapper.mPlayerContext.getPlayerInfo() != null && wrapper.mPlayerContext.getPlayerInfo().getTVKCGIErrorInfo() != null && !TextUtils.isEmpty(wrapper.mPlayerContext.getPlayerInfo().getTVKCGIErrorInfo().getErrMsg())) {
                                    message = wrapper.mPlayerContext.getPlayerInfo().getTVKCGIErrorInfo().getErrMsg();
                                }
                                else {
                                    message = AppContextHolder.getAppContext().getString(R.string.player_module_player_error_tip);
                                }
                            }

                            // State and error info are stored on PlayerInfo before either event is
                            // posted, so a listener that reads PlayerInfo sees the new error. The
                            // default EventBus receives the state read back from PlayerInfo.
                            wrapper.mPlayerContext.getPlayerInfo().setState(state);
                            // The player's model and what are kept in the error info, unlike the
                            // client errors below, which record 0 for both.
                            PlayerErrorInfo errorInfo = new PlayerErrorInfo(model, what, state, message);
                            wrapper.mPlayerContext.getPlayerInfo().setPlayerErrorInfo(errorInfo);
                            wrapper.mPlayerContext.getGlobalEventBus().post(new UpdatePlayerStateEvent(state));
                            EventBus.getDefault().post(new PlayerStateEvent(wrapper.mPlayerContext.getPlayerInfo().getState()));
                        }
                    }
                };
                // Runs synchronously, before any branch. A non-empty CGI extra info string is
                // parsed as JSON into PlayerExtraInfoBean, and its vip_info is parsed again into
                // CheckVidInfo. The result is stored on VideoInfo, where the client-error branches
                // below read its pay_type.
                if (wrapper.mPlayerContext != null && wrapper.mPlayerContext.getPlayerInfo() != null && wrapper.mPlayerContext.getPlayerInfo().getTVKCGIErrorInfo() != null) {
                    String cgiExtraInfo = wrapper.mPlayerContext.getPlayerInfo().getTVKCGIErrorInfo().getCgiExtraInfo();
                    if (!TextUtils.isEmpty(cgiExtraInfo)) {
                        PlayerExtraInfoBean bean = (new Gson()).fromJson(cgiExtraInfo, PlayerExtraInfoBean.class);
                        if (!TextUtils.isEmpty(bean.getVip_info())) {
                            CheckVidInfo checkVidInfo = (new Gson()).fromJson(bean.getVip_info(), CheckVidInfo.class);
                            if (wrapper.mPlayerContext.getVideoInfo() != null) {
                                wrapper.mPlayerContext.getVideoInfo().setCheckVidInfo(checkVidInfo);
                            }
                        }
                    }
                    else {
                        LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_MediaPlayer", wrapper.TAG, "onError extraInfo is null");
                    }
                }

                // First permission pair, for model 10104: marks the video as VIP-only and not VIP,
                // with no preview time and no timeout shown. 130025 sets login false and 130054
                // sets it true. These flags are written directly on the calling thread, not
                // through the UI handler.
                if (model == 10104 && (what == 130025 || what == 130054)) {
                    VideoInfo videoInfo = wrapper.mPlayerContext.getVideoInfo();
                    if (videoInfo != null) {
                        videoInfo.setShowTimeout(false);
                        videoInfo.setVipVideo(true);
                        videoInfo.setPrePlayTime(0L);
                        videoInfo.setVip(false);
                        if (what == 130025) {
                            videoInfo.setLogin(false);
                            // A login refresh is requested only when LoginServer reports a
                            // logged-in account, even though VideoInfo has just been marked not
                            // logged in.
                            if (LoginServer.getInstance().isLoggedIn()) {
                                LoginServer.getInstance().refresh();
                            }
                        }
                        else {
                            videoInfo.setLogin(true);
                        }
                    }

                    // For TV live in picture-in-picture, the window is closed in place of
                    // notifying the permission-timeout listener; either way, the generic error
                    // runnable is not posted.
                    if (PipControllerUtils.isInPip(wrapper.mPlayerContext) && wrapper.mPlayerContext.isTvLive()) {
                        PipControllerUtils.exitPip();
                    }
                    else {
                        wrapper.mOnPermissionTimeoutListener.onPermissionTimeout(wrapper.mMediaPlayer);
                    }

                    return false;
                }
                else if (model == 10101 && (what == 1300025 || what == 1300054)) {
                    VideoInfo videoInfo = wrapper.mPlayerContext.getVideoInfo();
                    if (videoInfo != null) {
                        videoInfo.setShowTimeout(true);
                        videoInfo.setVipVideo(true);
                        videoInfo.setPrePlayTime(0L);
                        videoInfo.setVip(false);
                        if (what == 1300025) {
                            videoInfo.setLogin(false);
                            if (LoginServer.getInstance().isLoggedIn()) {
                                LoginServer.getInstance().refresh();
                            }
                        }
                        else {
                            videoInfo.setLogin(true);
                        }
                    }

                    // After the flags above, isVipVideo is true and isVip is false whenever
                    // videoInfo exists. The test therefore reduces to a non-null videoInfo with
                    // playable card type 3, 4 or 5. Those types get a client error in place, and
                    // other types go to the permission-timeout listener.
                    if (videoInfo != null && videoInfo.isVipVideo() && (!videoInfo.isLogin() || !videoInfo.isVip()) && (wrapper.mPlayerContext.getVideoInfo().getPlayableCardType() == 3 || wrapper.mPlayerContext.getVideoInfo().getPlayableCardType() == 5 || wrapper.mPlayerContext.getVideoInfo().getPlayableCardType() == 4)) {
                        // stopPlay runs before the state is written, so ERROR_PLAYER_CLIENT is the
                        // last state this branch sets.
                        if (!PlayerState.isStopState(wrapper.mPlayerContext.getPlayerInfo().getState())) {
                            wrapper.mPlayerContext.getMediaPlayerApi().stopPlay();
                        }

                        PlayerState state = PlayerState.ERROR_PLAYER_CLIENT;
                        String message = AppContextHolder.getAppContext().getString(R.string.player_module_cur_play_not_normal);
                        // A CheckVidInfo with pay_type "1464", parsed from the extra info above,
                        // switches to the _single message.
                        if (videoInfo.getCheckVidInfo() != null && "1464".equals(videoInfo.getCheckVidInfo().getPay_type())) {
                            message = AppContextHolder.getAppContext().getString(R.string.player_module_cur_play_not_normal_single);
                        }

                        wrapper.mPlayerContext.getPlayerInfo().setState(state);
                        PlayerErrorInfo errorInfo = new PlayerErrorInfo(0, 0, state, message, "");
                        wrapper.mPlayerContext.getPlayerInfo().setPlayerErrorInfo(errorInfo);
                        wrapper.mPlayerContext.getGlobalEventBus().post(new UpdatePlayerStateEvent(state));
                        EventBus.getDefault().post(new PlayerStateEvent(wrapper.mPlayerContext.getPlayerInfo().getState()));
                    }
                    else {
                        wrapper.mOnPermissionTimeoutListener.onPermissionTimeout(wrapper.mMediaPlayer);
                    }

                    return false;
                }
                else {
                    // 130058 and 1300058 take the else part at the end. Every other code that
                    // reaches here goes through the account check, the single retry or the generic
                    // error runnable.
                    if (what != 130058 && what != 1300058) {
                        // For 1300094, the decision goes to whatever handles
                        // AccountPlayPermissionEvent on the context bus. The generic error is
                        // posted only if that handler calls onRequestFail, so otherwise no error
                        // is published here.
                        if (what == 1300094) {
                            AccountPlayPermissionEvent.Callback callback = new AccountPlayPermissionEvent.Callback() {
                                {
                                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(8161, (short) 1);
                                    if (initRedirector != null) {
                                        initRedirector.redirect((short) 1, this, ErrorListener.this, errorRunnable);
                                    }
                                }

                                @Override
                                public void onRequestFail() {
                                    IPatchRedirector failRedirector = PatchRedirectCenter.getRedirector(8161, (short) 2);
                                    if (failRedirector != null) {
                                        failRedirector.redirect((short) 2, this);
                                    }
                                    else {
                                        wrapper.mUiHandler.post(errorRunnable);
                                    }
                                }
                            };
                            wrapper.mPlayerContext.getGlobalEventBus().post(new AccountPlayPermissionEvent(what, wrapper.mPlayerContext.getVid(), callback));
                            return false;
                        }
                        else if (model == 10211 && what == 1810001 && wrapper.getRetryCount() < 1) {
                            wrapper.increaseRetryCount();
                            wrapper.restartPlay();
                            return false;
                        }
                        else {
                            // Any other code posts the generic error runnable, which then picks
                            // the message from the chain above.
                            wrapper.mUiHandler.post(errorRunnable);
                            return false;
                        }
                    }
                    else {
                        // For 130058/1300058, only the preview time is cleared; unlike the VIP
                        // branches, the other flags stay as they are.
                        VideoInfo videoInfo = wrapper.mPlayerContext.getVideoInfo();
                        if (videoInfo != null) {
                            videoInfo.setPrePlayTime(0L);
                        }

                        // Card types other than 3, 4 and 5 go to the permission-timeout listener.
                        // Those three stop playback and publish ERROR_PLAYER_CLIENT, as in the
                        // model 10101 branch.
                        if (wrapper.mPlayerContext.getVideoInfo().getPlayableCardType() != 3 && wrapper.mPlayerContext.getVideoInfo().getPlayableCardType() != 5 && wrapper.mPlayerContext.getVideoInfo().getPlayableCardType() != 4) {
                            wrapper.mOnPermissionTimeoutListener.onPermissionTimeout(wrapper.mMediaPlayer);
                        }
                        else {
                            if (!PlayerState.isStopState(wrapper.mPlayerContext.getPlayerInfo().getState())) {
                                wrapper.mPlayerContext.getMediaPlayerApi().stopPlay();
                            }

                            PlayerState state = PlayerState.ERROR_PLAYER_CLIENT;
                            String message = AppContextHolder.getAppContext().getString(R.string.player_module_cur_play_not_normal);
                            if (videoInfo != null && videoInfo.getCheckVidInfo() != null && "1464".equals(videoInfo.getCheckVidInfo().getPay_type())) {
                                message = AppContextHolder.getAppContext().getString(R.string.player_module_cur_play_not_normal_single);
                            }

                            wrapper.mPlayerContext.getPlayerInfo().setState(state);
                            PlayerErrorInfo errorInfo = new PlayerErrorInfo(0, 0, state, message, "");
                            wrapper.mPlayerContext.getPlayerInfo().setPlayerErrorInfo(errorInfo);
                            wrapper.mPlayerContext.getGlobalEventBus().post(new UpdatePlayerStateEvent(state));
                            EventBus.getDefault().post(new PlayerStateEvent(wrapper.mPlayerContext.getPlayerInfo().getState()));
                        }

                        return false;
                    }
                }
            }
        }
    }
}
