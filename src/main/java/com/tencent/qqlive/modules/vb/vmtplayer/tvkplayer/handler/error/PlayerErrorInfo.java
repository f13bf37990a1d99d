/*
 * Holds one player error as a model/what pair and an error type, plus user-facing tip, retry text
 * and a display code string built from the pair. Both constructors put in the app's generic tip
 * when none is given, and both then derive the display code from the pair. The four-argument
 * constructor also takes its retry text from a resource string. Static and instance checks sort a
 * what value into the missing-stream group, or the pair into the illegal-parameters player error.
 * The three text fields can be replaced through setters after construction, while model, what and
 * type stay fixed.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.error;

import android.text.TextUtils;

import com.tecent.qqlive.modules.vmtplayer.benchmark.R;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.error.ErrorType;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.VMTInitConfig;

public final class PlayerErrorInfo {
    public static final int PLAYER_ERROR_CODE_ILLEGAL_PARAMS = 111002; // 参数错误
    public static final int PLAYER_ERROR_CODE_NO_STREAM = 112003; // 没有流
    public static final int PLAYER_ERROR_CODE_FFMPEG_FILE_IO = 11022002; // API层中心错误逻辑错误key值11022002，对应：API层中心-Ffmpeg-FILE IO
    public static final int PLAYER_ERROR_CODE_FFMPEG_HTTP_404 = 11022116; // API层中心错误逻辑错误key值11022116，对应：API层中心-Ffmpeg-http 404 Not Found
    public static final int PLAYER_ERROR_CODE_DOWNLOAD_404 = 14020004; // 下载404
    public static final int PLAYER_ERROR_CODE_NEED_RETRY = 1810001; // 错误值不明确的情况下，必须走重试的错误码

    //外层错误码
    public static final int PLAYER_ERROR_MODEL = 30001; // 播放模块om错误码
    public static final int PLAYER_PAY_ERROR_MODEL = 30002; // 支付模块错误码

    //播放器模块和错误码
    public static final int PLAYER_ERROR_MODEL_PLAYER = 10200; // 播放错误model
    public static final int PLAYER_ERROR_MODEL_DOWNLOAD = 10211; //离线下载

    public static final int PLAYER_ERROR_MODEL_ORDER_PLAY = 10101; // 点播播放
    public static final int PLAYER_ERROR_MODEL_LIVE_PLAY = 10104; // 直播播放
    public static final int PLAYER_ERROR_CODE_PLAY_LIVE_END = 130008; // 直播已经结束错误码
    public static final int PLAYER_ERROR_CODE_PLAY_LIVE_NOT_START = 130007; // 直播未开始了错误码
    public static final int PLAYER_ERROR_CODE_PLAY_STREAM_LIMIT = 130005; // 播放错误码-没有版权
    public static final int PLAYER_ERROR_CODE_PLAY_UGC_VIP_LIMIT = 130006; // UGC视频播放错误码-ugc视频播放
    public static final int PLAYER_ERROR_CODE_PLAY_COPY_LIMIT = 130012; // 播放错误码-直播版权限制
    public static final int PLAYER_ERROR_CODE_PLAY_CONTENT_NOT = 130055; // 内容未找到错误(已删除或其它用户等)
    public static final int PLAYER_ERROR_VIP_HIT = 1300094; // VIP命中时无法播放错误

    public static final int PLAYER_ERROR_CODE_PLAY_DRM_ERROR = 1300057;        // DRM错误
    public static final int PLAYER_ERROR_CODE_LIVE_SWITCH_OFF = 130067;        // 直播开关状态非开启状态
    public static final int PLAYER_ERROR_CODE_PLAY_LIVE_DEFINITION_VIP = 130056;   // VIP
    public static final int PLAYER_ERROR_CODE_PLAY_LIVE_DRM_ERROR = 130057;        // DRM错误
    public static final int PLAYER_ERROR_CODE_VIDEO_OFF_THE_SHELF = 1300062;   //视频已下架，无法播放
    public static final int PLAYER_ERROR_CODE_PLAY_SIGN_SERVER = 130053;       // 直播签名的错误
    public static final int PLAYER_ERROR_CODE_PLAY_NOT_VIP = 130054;           // 直播无权限错误，需要VIP权限
    public static final int PLAYER_ERROR_CODE_PLAY_NOT_LOGIN = 130025;         // 直播无权限错误，需要登录才能播放
    public static final int PLAYER_ERROR_CODE_VOD_PLAY_SIGN_SERVER = 1300053;  // 点播签名的错误
    public static final int PLAYER_ERROR_CODE_VOD_PLAY_NOT_VIP = 1300054;      // 点播无权限错误，视频需要VIP权限
    public static final int PLAYER_ERROR_CODE_VOD_PLAY_NOT_LOGIN = 1300025;    // 点播无权限错误，视频需要登录才能播放
    public static final int PLAYER_ERROR_CODE_PLAY_CHECK_SHOW_FLAG = 1300051; // 点播得展示区逻辑
    public static final int PLAYER_ERROR_CODE_PLAY_DEFINITION_VIP = 1300056;   // VIP
    public static final int PLAYER_ERROR_CODE_NO_PLAY_LIVE_COPYRIGHT = 1234501;   //直播鉴权失败的错误码
    public static final int PLAYER_ERROR_CODE_NO_PLAY_TIMESHIFT_COPYRIGHT = 1234502;   //直播回看鉴权失败的错误码

    //无网络错误码
    public static final int PLAYER_ERROR_WHAT_NO_NET = 100001;


    // 如果是PlayerModule模块，Model和What使用本地定义
    // 如果是播放器错误码，使用播放器上报的model和What

    public final int mModel;
    public final int mWhat;
    public final ErrorType mErrorType;

    /**
     * Display form of the pair, such as "10200, 111002". It is empty only when both model and what
     * are 0, unless a setter replaces it.
     */
    public String mModelErrorCode; // 错误码
    public String mErrorTip; // 错误提示
    public String mErrorRetry; // 重试提示

    /**
     * A null or empty errorTip falls back to the generic error tip resource, while errorRetryStr
     * is stored exactly as given, even when it is null. Resources are read through VMTInitConfig's
     * app context, so that context is needed when an error is built.
     */
    public PlayerErrorInfo(int model, int what, ErrorType errorState, String errorTip, String errorRetryStr) {
        mModel = model;
        mWhat = what;
        mErrorType = errorState;
        if (TextUtils.isEmpty(errorTip)) {
            mErrorTip = VMTInitConfig.getAppContext().getString(R.string.player_module_player_error_tip);
        } else {
            mErrorTip = errorTip;
        }

        makeErrorCodeAndMsg(errorRetryStr);
    }

    /**
     * Behaves like the five-argument constructor, except that the retry text always comes from the
     * default retry string resource.
     */
    public PlayerErrorInfo(int model, int what, ErrorType errorState, String errorTip) {
        mModel = model;
        mWhat = what;
        mErrorType = errorState;
        if (TextUtils.isEmpty(errorTip)) {
            mErrorTip = VMTInitConfig.getAppContext().getString(R.string.player_module_player_error_tip);
        } else {
            mErrorTip = errorTip;
        }

        makeErrorCodeAndMsg(VMTInitConfig.getAppContext().getString(R.string.player_module_error_retry));
    }

    /**
     * Joins model and what with ", ", so model 10200 and what 111002 give "10200, 111002". Only
     * the pair 0 and 0 gives an empty string; a single zero is still printed, so model 0 with what
     * 5 gives "0, 5".
     */
    private void makeErrorCodeAndMsg(String errorRetryStr) {
        if (mModel == 0 && mWhat == 0) {
            mModelErrorCode = "";
        } else {
            mModelErrorCode = mModel + ", " + mWhat;
        }
        mErrorRetry = errorRetryStr;
    }

    public void setErrorRetry(String errorRetry) {
        mErrorRetry = errorRetry;
    }

    public void setModelErrorCode(String modelErrorCode) {
        mModelErrorCode = modelErrorCode;
    }

    public void setErrorTip(String errorTip) {
        mErrorTip = errorTip;
    }

    public int getModel() {
        return mModel;
    }

    /**
     * Returns what, not model; what is the value that the constant table and noVideoStreaming
     * compare against.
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

    public ErrorType getErrorType() {
        return mErrorType;
    }

    public String getModelErrorCode() {
        return mModelErrorCode;
    }

    /**
     * Prints model, what, tip, retry and type, but not the display code string.
     */
    @Override
    public String toString() {
        return new StringBuilder().append("ErrorInfo{")
                .append(" mode: ")
                .append(mModel)
                .append(", what: ")
                .append(mWhat)
                .append(", tip: ")
                .append(mErrorTip)
                .append(", retry: ")
                .append(mErrorRetry)
                .append(", errorState: ")
                .append(mErrorType)
                .append(", ")
                .toString();
    }

    /**
     * Applies the static check to this error's what and ignores model.
     */
    public boolean noVideoStreaming() {
        return noVideoStreaming(mWhat);
    }

    /**
     * True for exactly four what codes: no stream, the two FFmpeg codes and download 404. Model is
     * not checked, so the same what matches under any model.
     */
    public static boolean noVideoStreaming(int what) {
        return what == PLAYER_ERROR_CODE_NO_STREAM
                || what == PLAYER_ERROR_CODE_FFMPEG_FILE_IO
                || what == PLAYER_ERROR_CODE_FFMPEG_HTTP_404
                || what == PLAYER_ERROR_CODE_DOWNLOAD_404;
    }

    /**
     * Unlike noVideoStreaming, this needs both parts to match: what 111002 counts only when model
     * is 10200.
     */
    public boolean illegalParams() {
        return mModel == PLAYER_ERROR_MODEL_PLAYER && mWhat == PLAYER_ERROR_CODE_ILLEGAL_PARAMS;
    }
}
