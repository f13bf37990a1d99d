/*
 * Receives player errors through the operator's listener, which is registered in onCreate and
 * cleared in onRelease, and turns each one into a player state change. handleErrorInfo runs a
 * fixed sequence. Login and VIP permission codes go straight to PERMISSION_TIME_OUT. While delayed
 * reporting is on, other errors are parked in mLastError and an interception event is sent.
 * Otherwise the resume point is saved, playback is stopped, quick-play, queue and tip details are
 * filled in, and the state becomes ERROR. requestDelayError schedules mDelayRunnable on mHandler,
 * and when it fires it replays the parked error through the same sequence; mDelayError and
 * mLastError are shared by these three paths.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.error;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import com.tecent.qqlive.modules.vmtplayer.benchmark.R;
import com.tencent.qqlive.modules.vb.playerplugin.impl.PlayerStyle;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerState;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTVideoInfo;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.error.ErrorInfo;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.error.OnErrorInterceptedEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.error.QueueInfo;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.VMTInitConfig;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.VMTBasePlayerPluginHandler;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.utils.VMTPlayerInfoUtils;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.utils.VMTVideoInfoUtils;
import com.tencent.qqlive.tvkplayer.api.ITVKCGIErrorInfo;
import com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.utils.AppUtils;

import org.json.JSONObject;

public class VMTErrorHandler extends VMTBasePlayerPluginHandler<IVMTErrorOperator>
        implements ITVKMediaPlayer.OnErrorListener {

    public static final String TAG = "TVKErrorPlayerPluginHandler";

    public final Handler mUiHandler = new Handler(Looper.getMainLooper());

    /**
     * Keeps only the latest intercepted error, since each interception overwrites it. It is
     * cleared when an error passes through without delay, when delay is switched off, or after the
     * runnable replays it.
     */
    public Pair<ErrorInfo, Object> mLastError; // 上一次错误

    /**
     * While this is true, handleErrorInfo parks non-permission errors instead of reporting them.
     * Only requestDelayError sets it, and the runnable resets it when it fires.
     */
    public boolean mDelayError; // 是否需要延迟上报错误

    public final Runnable mDelayRunnable = new Runnable() {
        @Override
        public void run() {
            info(TAG, "DelayRunnable, mLastError is null:" + (mLastError == null));
            // This must come before the replay, because with the flag still set the replayed error
            // would just be parked again.
            mDelayError = false;
            // 补充上一次错误
            if (mLastError != null) {
                ErrorInfo info = mLastError.first;
                // All arguments, including mLastError.second, are evaluated before the call. That
                // matters because on the undelayed path handleErrorInfo sets mLastError to null.
                onError(info.getModel(), info.getWhat(), info.getPosition(), info.getDetailInfo(),
                        mLastError.second, info.getFullErrorCode(), info.getDetailErrorMessage());
                mLastError = null;
            }
        }
    };

    @Override
    public void onCreate() {
        // Registers this handler as the player's error listener; onRelease undoes it.
        mOperator.setOnErrorListener(this);
    }

    @Override
    public boolean onError(ITVKMediaPlayer iTVKMediaPlayer, int model, int what, int arg0, String s, Object obj) {
        handleErrorInfo(new ErrorInfo(model, what, arg0, s, obj));
        return false;
    }

    /**
     * The order of checks matters. Permission codes are checked before interception, so they
     * change state even while delayed reporting is on. Interception comes before any player side
     * effect, so a parked error neither saves the position nor stops playback until it is
     * replayed.
     */
    public void handleErrorInfo(ErrorInfo info) {
        if (info == null) {
            error(TAG, "errorInfo is null!");
            return;
        }

        if (handlePermissionTimeout(info)) {
            return;
        }

        if (isOnErrorIntercepted(info, info.getInfo())) {
            error(TAG, "onError Intercepted");
            return;
        }

        // The resume point is recorded before playback is stopped and before the state changes.
        VMTVideoInfo videoInfo = mPlayerInfo.getCurrentVideoInfo();
        updateVideoInfoSkipStart(videoInfo, info.getPosition());

        // Stops playback only when the info reports playing, but the ad-playing flag is reset in
        // both cases.
        if (mPlayerInfo.isPlaying()) {
            getMediaControl().stop();
        }
        resetPlayerInfo();

        // Without valid quick-play JSON on the current video, the error is never marked as
        // quick-play.
        boolean isQuickPlayerJsonValid = VMTVideoInfoUtils.isQuickPlayerJsonValid(videoInfo);
        boolean isQuickError = isQuickPlayError(info.getWhat(), info, isQuickPlayerJsonValid);
        info.setQuickPlay(isQuickError);

        // fillErrorInfo may set the tip from the server video info, but fillErrorTips runs after
        // it and always calls setTips. The final tip therefore always comes from fillErrorTips.
        fillErrorInfo(info, info.getInfo());
        fillErrorTips(info);
        error(TAG, "onError: model:" + info.getModel() + " what:" + info.getWhat() + " isQuickPlay:" + isQuickPlayerJsonValid);

        updatePlayerState(VMTPlayerState.ERROR, info);
    }

    /**
     * Acts only when the extra object is a TVKNetVideoInfo, copying queue details plus the server
     * error title and reason. Any other object, including null, leaves errorInfo unchanged.
     */
    private void fillErrorInfo(ErrorInfo errorInfo, Object obj) {
        if (obj instanceof TVKNetVideoInfo) {
            TVKNetVideoInfo videoInfo = (TVKNetVideoInfo) obj;
            fillQueueInfo(errorInfo, videoInfo);
            errorInfo.setTips(videoInfo.getErrtitle());
            errorInfo.setReason(videoInfo.getErrInfo());
        }
    }

    /**
     * Builds a QueueInfo only for queue status 1; any other status leaves the queue info unset.
     * Negative ranks are clamped, so a rank of -1 becomes queue number 0, and audio-only is copied
     * only when a current definition exists.
     */
    private void fillQueueInfo(ErrorInfo errorInfo, TVKNetVideoInfo videoInfo) {
        int queueStatus = videoInfo.getQueueStatus();
        if (queueStatus == 1) {
            QueueInfo queueInfo = new QueueInfo();
            queueInfo.setQueueStatus(queueStatus);
            TVKNetVideoInfo.DefnInfo defnInfo = videoInfo.getCurDefinition();
            if (defnInfo != null) {
                queueInfo.setHaveVoice(defnInfo.isAudioOnly());
            }
            queueInfo.setQueueNumber(Math.max(videoInfo.getQueueRank(), 0));
            queueInfo.setSessionKey(videoInfo.getQueueSessionKey());
            queueInfo.setVipCanJump(videoInfo.getQueueVipJump());
            errorInfo.setQueueInfo(queueInfo);
        }
    }

    /**
     * Rebuilds an ErrorInfo from stored values so that mDelayRunnable can send a parked error
     * through handleErrorInfo again.
     */
    private void onError(int model, int what, int position, String detailInfo, Object obj,
                         String fullErrorCode, String detailErrorMessage) {
        ErrorInfo errorInfo = new ErrorInfo(model, what, position, detailInfo, obj);
        errorInfo.setFullErrorCode(fullErrorCode);
        errorInfo.setDetailErrorMessage(detailErrorMessage);
        handleErrorInfo(errorInfo);
    }

    /**
     * Picks the user tip from the first branch that matches, so branch order settles overlaps, and
     * codes that match no branch get the generic tip. For example, what 112003 gets the
     * loading-wait tip when the style is LIVE_VIDEO and the generic tip for any other style.
     */
    private void fillErrorTips(ErrorInfo errorInfo) {
        int model = errorInfo.getModel();
        int what = errorInfo.getWhat();
        PlayerStyle playerStyle = mPlayerInfo.getPlayerStyle();

        String errorTips;
        // && binds tighter than ||, so this means (10101 and 1300080) or (10104 and 130005).
        if (model == 10101 && what == 1300080 || model == 10104 && what == 130005) {
            errorTips = VMTInitConfig.getAppContext().getString(R.string.player_module_cur_play_has_no_copyright);
        } else if (model == 10104 && what == 130012) {
            errorTips = VMTInitConfig.getAppContext().getString(R.string.player_module_no_copyright_error_tip);
        } else if (PlayerErrorInfo.noVideoStreaming(what)) {
            errorTips = (playerStyle == PlayerStyle.LIVE_VIDEO) ?
                    VMTInitConfig.getAppContext().getString(R.string.player_module_videoloading_wait_tip) :
                    VMTInitConfig.getAppContext().getString(R.string.player_module_player_error_tip);
        } else if (what == 1300062) {
            errorTips = VMTInitConfig.getAppContext().getString(R.string.player_module_video_is_already_unShelve);
        } else if (model == 10104 && what == 130055) {
            // Uses the server CGI message when the player info holds an ITVKCGIErrorInfo with a
            // non-empty message; otherwise it falls back to a resource string.
            if (getTVKCGIErrorInfo() != null && !TextUtils.isEmpty(getTVKCGIErrorInfo().getErrMsg())) {
                errorTips = getTVKCGIErrorInfo().getErrMsg();
            } else {
                errorTips = VMTInitConfig.getAppContext().getString(R.string.player_module_no_copyright_content_error_tip);
            }
        } else if (model == 10101 && what == 1300056) {
            errorTips = VMTInitConfig.getAppContext().getString(R.string.player_module_video_definition_vip_tip);
        } else if (model == 10104 && what == 130056) {
            errorTips = VMTInitConfig.getAppContext().getString(R.string.player_module_video_definition_vip_tip);
        } else if (what == 1300057 || what == 130057) {
            if (getTVKCGIErrorInfo() != null && !TextUtils.isEmpty(getTVKCGIErrorInfo().getErrMsg())) {
                errorTips = getTVKCGIErrorInfo().getErrMsg();
            } else {
                errorTips = VMTInitConfig.getAppContext().getString(R.string.player_module_player_error_tip);
            }
        } else {
            errorTips = VMTInitConfig.getAppContext().getString(R.string.player_module_player_error_tip);
        }
        errorInfo.setTips(errorTips);
    }

    /**
     * Returns null when the stored object is missing or is not an ITVKCGIErrorInfo, since
     * instanceof is false for null.
     */
    private ITVKCGIErrorInfo getTVKCGIErrorInfo() {
        if (mPlayerInfo.getTVKCGIErrorInfo() instanceof ITVKCGIErrorInfo) {
            return (ITVKCGIErrorInfo) mPlayerInfo.getTVKCGIErrorInfo();
        } else {
            return null;
        }
    }

    private void resetPlayerInfo() {
        mPlayerInfo.setMediaAdPlaying(false);
    }

    /**
     * An error can be quick-play only when valid quick-play JSON exists. What 1300080 always
     * qualifies, and what 1300061 qualifies only when the code embedded in the detail text is
     * between 3130 and 3139 or is negative. No other what value qualifies.
     */
    private boolean isQuickPlayError(int what, ErrorInfo info, boolean isQuickPlayerJsonValid) {
        boolean isQuickError = false;
        if (!isQuickPlayerJsonValid) {
            return isQuickError;
        }

        if (1300080 == what) {
            // 播放器上报错误码1300080
            isQuickError = true;
        } else if (1300061 == what) {
            // 播放器上报播放CGI错误码1300061
            // CGI返回的错误码为3130~3139或小于0时
            if (isErrorCodeNotAllowQuickPlay(info)) {
                isQuickError = true;
            }
        }
        return isQuickError;
    }

    /**
     * Detail text that yields no code gives 0, which is neither in the range nor negative, so
     * unparseable detail never counts as quick-play.
     */
    private boolean isErrorCodeNotAllowQuickPlay(ErrorInfo info) {
        int errorCode = getErrorCodeByDetailInfo(info.getDetailInfo());
        error(TAG, "isErrorCodeNotAllowQuickPlay errorCode:" + errorCode);
        return (errorCode >= 3130 && errorCode <= 3139) || errorCode < 0;
    }

    /**
     * Text containing "<?xml" goes through AppUtils.parse61Error, and any other text is parsed as
     * JSON and read from the "exem" key. The result is 0 for null or empty text, a missing code or
     * any parse failure; for example, {"exem":"-3"} gives -3.
     */
    private int getErrorCodeByDetailInfo(String detailInfo) {
        int errorCode = 0;
        if (!TextUtils.isEmpty(detailInfo)) {
            if (detailInfo.contains("<?xml")) {
                AppUtils.IpRet ipRet = AppUtils.parse61Error(detailInfo);
                if (ipRet == null || TextUtils.isEmpty(ipRet.getCode())) {
                    return errorCode;
                }
                String errorCodeStr = ipRet.getCode();
                try {
                    errorCode = Integer.parseInt(errorCodeStr);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    JSONObject json = new JSONObject(detailInfo);
                    String code = json.optString("exem");
                    if (!TextUtils.isEmpty(code)) {
                        errorCode = Integer.parseInt(code);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        return errorCode;
    }

    /**
     * While delayed reporting is on, this replaces any parked error, sends an interception event
     * and returns true. Otherwise it drops any parked error and lets this one through.
     */
    private boolean isOnErrorIntercepted(ErrorInfo info, Object obj) {
        if (mDelayError) {
            mLastError = new Pair<>(info, obj);
            sendEvent(new OnErrorInterceptedEvent());
            return true;
        } else {
            mLastError = null;
            return false;
        }
    }

    /**
     * 处理需要登录或需要VIP权限的错误码，切换到权限超时状态。
     * 直播播放  model=10104 what=130025/130054
     * 点播播放 model=10101 what=1300025/1300054
     */
    private boolean handlePermissionTimeout(ErrorInfo info) {
        if (info == null) {
            return false;
        }
        if ((info.getModel() == PlayerErrorInfo.PLAYER_ERROR_MODEL_LIVE_PLAY &&
                (info.getWhat() == PlayerErrorInfo.PLAYER_ERROR_CODE_PLAY_NOT_LOGIN || info.getWhat() == PlayerErrorInfo.PLAYER_ERROR_CODE_PLAY_NOT_VIP))) {
            // Passes null info to the state change and returns true, so the caller skips
            // interception, stopping playback and the ERROR state.
            updatePlayerState(VMTPlayerState.PERMISSION_TIME_OUT, null);
            return true;
        } else if ((info.getModel() == PlayerErrorInfo.PLAYER_ERROR_MODEL_ORDER_PLAY &&
                (info.getWhat() == PlayerErrorInfo.PLAYER_ERROR_CODE_VOD_PLAY_NOT_LOGIN || info.getWhat() == PlayerErrorInfo.PLAYER_ERROR_CODE_VOD_PLAY_NOT_VIP))) {
            updatePlayerState(VMTPlayerState.PERMISSION_TIME_OUT, null);
            return true;
        }
        return false;
    }

    /**
     * Acts only for positive positions on non-live videos; live videos and positions of zero or
     * less keep their resume point. When player info exists, the helper's position without HLS ads
     * is used, and the raw error position is used only when it is null.
     */
    private void updateVideoInfoSkipStart(VMTVideoInfo videoInfo, int position) {
        if (null == videoInfo) {
            return;
        }

        debug(TAG, "onError, position = " + position);
        if (position > 0 && !VMTVideoInfoUtils.isLive(videoInfo)) {
            debug(TAG, "onError, videoInfo setSkipStart = " + position);
            if (mPlayerInfo != null) {
                videoInfo.appointedSkipStartMs = VMTPlayerInfoUtils.getCurrentPositionWithoutHLSAd(mPlayerInfo);
            } else {
                videoInfo.appointedSkipStartMs = position;
            }
        }
    }

    @Override
    public void onRelease() {
        // Unregisters the listener that onCreate set.
        mOperator.setOnErrorListener(null);
    }

    /**
     * 请求延迟错误
     */
    public void requestDelayError(boolean enable, long delay) {
        // Any pending replay is cancelled first, so repeated calls restart the timer. Enabling
        // twice with delay 500 replays once, 500 ms after the second call. Disabling drops a
        // parked error without reporting it.
        mDelayError = enable;
        mHandler.removeCallbacks(mDelayRunnable);
        if (mDelayError) {
            mHandler.postDelayed(mDelayRunnable, delay);
        } else {
            mLastError = null;
        }
    }
}
