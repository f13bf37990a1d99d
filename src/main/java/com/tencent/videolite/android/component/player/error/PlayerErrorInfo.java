/*
 * Packs a player failure into a model code, a what code and the player state at the time of
 * failure, plus a user-facing tip and retry label that come from string resources when none is
 * given. The constructors fill these fields and build the combined "model, what" text through
 * makeErrorCodeAndMsg. Helper methods then classify the what code, for example as a missing stream
 * or as illegal parameters. Most on-demand codes are seven-digit 1300xxx forms of the six-digit
 * 130xxx codes.
 */
package com.tencent.videolite.android.component.player.error;

import android.text.TextUtils;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.component.player.meta.PlayerState;

import app.config.flags.AppContextHolder;

/**
 * model : what : msg
 */
public final class PlayerErrorInfo {
    /**
     * The first two model values are 3000x, while the player, download, on-demand and live modules
     * fall in the 10xxx range; illegalParams compares against PLAYER_ERROR_MODEL_PLAYER.
     */
    public static final int PLAYER_PAY_ERROR_MODEL = 30002;

    public static final int PLAYER_ERROR_MODEL = 30001;

    public static final int PLAYER_ERROR_MODEL_PLAYER = 10200;
    public static final int PLAYER_ERROR_MODEL_DOWNLOAD = 10211;
    public static final int PLAYER_ERROR_MODEL_ORDER_PLAY = 10101;
    public static final int PLAYER_ERROR_MODEL_LIVE_PLAY = 10104;

    public static final int PLAYER_ERROR_WHAT_NO_NET = 100001;

    /**
     * 直播无流
     */
    public static final int PLAYER_ERROR_CODE_NO_STREAM = 112003;
    /**
     * 本地文件写入失败
     */
    public static final int PLAYER_ERROR_CODE_FFMPEG_FILE_IO = 11022002;
    /**
     * 点播需要重试的错误码
     */
    public static final int PLAYER_ERROR_CODE_NEED_RETRY = 1810001;
    /**
     * http 404 视频已下架
     */
    public static final int PLAYER_ERROR_CODE_FFMPEG_HTTP_404 = 11022116;
    /**
     * 下载 404 视频已下架
     */
    public static final int PLAYER_ERROR_CODE_DOWNLOAD_404 = 14020004;
    /**
     * 参数非法
     */
    public static final int PLAYER_ERROR_CODE_ILLEGAL_PARAMS = 111002;


    /**
     * 播放——未登录
     */
    public static final int PLAYER_ERROR_CODE_PLAY_NOT_LOGIN = 130025;
    /**
     * 视频点播播放——未登录
     */
    public static final int PLAYER_ERROR_CODE_VOD_PLAY_NOT_LOGIN = 1300025;
    /**
     * 视频点播播放请求签名失败
     */
    public static final int PLAYER_ERROR_CODE_VOD_PLAY_SIGN_SERVER = 1300053;
    /**
     * 播放请求签名失败
     */
    public static final int PLAYER_ERROR_CODE_PLAY_SIGN_SERVER = 130053;
    /**
     * 视频点播播放——非VIP用户
     */
    public static final int PLAYER_ERROR_CODE_VOD_PLAY_NOT_VIP = 1300054;
    /**
     * 播放——非VIP用户
     */
    public static final int PLAYER_ERROR_CODE_PLAY_NOT_VIP = 130054;
    /**
     * 视频内容获取失败
     */
    public static final int PLAYER_ERROR_CODE_PLAY_CONTENT_NOT = 130055;
    /**
     * 视频信息获取失败
     */
    public static final int PLAYER_ERROR_CODE_PLAY_CHECK_SHOW_FLAG = 1300051;
    /**
     * 播放——直播未开始
     */
    public static final int PLAYER_ERROR_CODE_PLAY_LIVE_NOT_START = 130007;
    /**
     * 播放——频道结束
     */
    public static final int PLAYER_ERROR_CODE_PLAY_LIVE_END = 130008;
    /**
     * 播放——版权限制
     */
    public static final int PLAYER_ERROR_CODE_PLAY_COPY_LIMIT = 130012;
    /**
     *  播放——视频已下架
     */
    public static final int PLAYER_ERROR_CODE_VIDEO_OFF_THE_SHELF = 1300062;
    /**
     * 播放——直播不在版权范围内
     */
    public static final int PLAYER_ERROR_CODE_NO_PLAY_LIVE_COPYRIGHT = 1234501;
    /**
     * 播放——预约播放不在版权范围内
     */
    public static final int PLAYER_ERROR_CODE_NO_PLAY_TIMESHIFT_COPYRIGHT = 1234502;

    /**
     * 播放——点播清晰度VIP
     */
    public static final int PLAYER_ERROR_CODE_PLAY_DEFINITION_VIP = 1300056;

    /**
     * 点播会员，单点错误码
     */
    public static final int PLAYER_ERROR_CODE_PLAY_VID_SINGLE_POINT_VIP = 1300058;
    /**
     * DRM校验
     */
    public static final int PLAYER_ERROR_CODE_PLAY_DRM_ERROR = 1300057;

    /**
     * VIP 命中的cgi优化
     */
    public static final int PLAYER_ERROR_VIP_HIT = 1300094;

    /**
     * On-demand VIP error; its live counterpart, PLAYER_ERROR_CODE_PLAY_LIVE_VIP_ERROR, is the
     * same number without the extra zero (1300060 vs 130060).
     */
    public static final int PLAYER_ERROR_CODE_PLAY_VIP_ERROR = 1300060;
    /**
     * 清晰度drm的错误
     */
    public static final int PLAYER_ERROR_CODE_PLAY_VIDEO_DEFINITION_DRM_ERROR = 1300077;

    /**
     * 直播错误码
     */
    /**
     * 直播,开关错误码
     */
    public static final int PLAYER_ERROR_CODE_LIVE_SWITCH_OFF = 130067;

    /**
     * 直播，不同的清晰度有不同的drm错误码，和默认是一样的
     */
    public static final int PLAYER_ERROR_CODE_PLAY_LIVE_DRM_ERROR = 130057;

    /**
     * Live counterparts of the on-demand definition DRM, definition VIP, single-point VIP and VIP
     * codes, each 130xxx where the on-demand form is 1300xxx.
     */
    public static final int PLAYER_ERROR_CODE_PLAY_LIVE_DEFINITION_DRM_ERROR = 130077;

    public static final int PLAYER_ERROR_CODE_PLAY_LIVE_DEFINITION_VIP = 130056;

    public static final int PLAYER_ERROR_CODE_PLAY_LIVE_SINGLE_POINT_VIP = 130058;

    public static final int PLAYER_ERROR_CODE_PLAY_LIVE_VIP_ERROR = 130060;

    /**
     * 播放异常/播放到限
     */
    public static final int PLAYER_ERROR_CODE_PLAY_STREAM_LIMIT = 130005;

    /**
     * ugc会员范围
     */
    public static final int PLAYER_ERROR_CODE_PLAY_UGC_VIP_LIMIT = 130006;

    // ---------------------------------------------------------------------------------------------

    public int mModel;
    public int mWhat;
    /**
     * Display text built from mModel and mWhat, or empty when both are zero; setModelErrorCode can
     * replace it.
     */
    public String mModelErrorCode;
    public String mErrorTip;
    public String mErrorRetry;

    /**
     * Player state at the time of the error, stored as passed; neither constructor checks it for
     * null.
     */
    public PlayerState mErrorState;

    /**
     * Set when the error asks for the video to be played again instead of showing the error.
     */
    public boolean isRetryPlay;

    /**
     * An empty or null tip falls back to the generic error tip resource, and the retry label
     * always comes from the retry resource.
     */
    public PlayerErrorInfo(int model, int what, PlayerState state, String errorTip) {
        this.mModel = model;
        this.mWhat = what;
        this.mErrorState = state;
        if (TextUtils.isEmpty(errorTip)) {
            this.mErrorTip = AppContextHolder.getAppContext().getString(R.string.player_module_player_error_tip);
        } else {
            this.mErrorTip = errorTip;
        }
        makeErrorCodeAndMsg(AppContextHolder.getAppContext().getString(R.string.player_module_error_retry));
    }

    /**
     * Same as the constructor above, except the retry label is stored exactly as passed with no
     * resource fallback, so passing null makes getErrorRetry return null.
     */
    public PlayerErrorInfo(int model, int what, PlayerState state, String errorTip, String errorRetry) {
        this.mModel = model;
        this.mWhat = what;
        this.mErrorState = state;
        if (TextUtils.isEmpty(errorTip)) {
            this.mErrorTip = AppContextHolder.getAppContext().getString(R.string.player_module_player_error_tip);
        } else {
            this.mErrorTip = errorTip;
        }
        makeErrorCodeAndMsg(errorRetry);
    }

    private void makeErrorCodeAndMsg(String errorRetry) {
        // Only the pair 0,0 gives an empty code; model 0 with what 5 still gives "0, 5".
        if (mModel == 0 && this.mWhat == 0) {
            this.mModelErrorCode = "";
        } else {
            // For example, model 10200 and what 111002 give "10200, 111002".
            this.mModelErrorCode = this.mModel + ", " + this.mWhat;
        }
        this.mErrorRetry = errorRetry;
    }

    /**
     * Returns the what code, not the model, so callers compare it against the PLAYER_ERROR_CODE
     * constants.
     */
    public int getErrorCode() {
        return mWhat;
    }

    public String getErrorRetry() {
        return mErrorRetry;
    }

    public String getErrorTip() {
        return mErrorTip;
    }

    public int getModel() {
        return mModel;
    }

    public String getModelErrorCode() {
        return mModelErrorCode;
    }

    /**
     * Both parts must match: what 111002 under model 30001 returns false.
     */
    public boolean illegalParams() {
        return mModel == PLAYER_ERROR_MODEL_PLAYER && mWhat == PLAYER_ERROR_CODE_ILLEGAL_PARAMS;
    }

    /**
     * 是否获取不到视频流
     */
    public boolean noVideoStreaming() {
        // Delegates to the static check with this instance's what code; the model is not
        // considered.
        return noVideoStreaming(mWhat);
    }

    /**
     * 是否获取不到视频流
     */
    public static boolean noVideoStreaming(int w) {
        // True for a live stream with no data, a local file write failure, an HTTP 404 and a
        // download 404; for example, 11022116 matches and 130005 does not.
        return w == PLAYER_ERROR_CODE_NO_STREAM
                || w == PLAYER_ERROR_CODE_FFMPEG_FILE_IO
                || w == PLAYER_ERROR_CODE_FFMPEG_HTTP_404
                || w == PLAYER_ERROR_CODE_DOWNLOAD_404;
    }

    public void setErrorRetry(String retry) {
        this.mErrorRetry = retry;
    }

    public void setErrorTip(String errorTip) {
        this.mErrorTip = errorTip;
    }

    /**
     * Overwrites the derived text, after which it no longer follows mModel and mWhat.
     */
    public void setModelErrorCode(String modelErrorCode) {
        this.mModelErrorCode = modelErrorCode;
    }

    @Override
    public String toString() {
        // Lists the model, what, tip, retry and state, but not the combined code text or
        // isRetryPlay.
        return "ErrorInfo{ mode: "
                + mModel + ", what: "
                + mWhat + ", tip: "
                + mErrorTip + ", retry: "
                + mErrorRetry + ", errorState: "
                + mErrorState + ", ";
    }
}
