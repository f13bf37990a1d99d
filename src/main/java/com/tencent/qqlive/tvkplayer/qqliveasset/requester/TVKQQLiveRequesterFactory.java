/*
 * Picks a requester implementation from the play type in the player context's input video info.
 * Each returned requester gets a TVKHookOnNetVideoInfoListener, which wraps the caller's listener
 * together with the context's asset player listener. The two factory methods differ only in play
 * type 3: createQQLiveRequester treats it as vod, and createYSPQQLiveRequester gives it the YSP
 * offline data-parser requester. Both methods return null when video info is missing or the play
 * type is not handled, so callers must check the result for null.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.requester;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext;
import com.tencent.qqlive.tvkplayer.tools.utils.LogUtil;

/**
 * QQLive请求器工厂
 */
public final class TVKQQLiveRequesterFactory {

    /**
     * Log tag shared by both factory methods.
     */
    public static final String TAG = "TVKQQLiveRequesterFactory";

    /**
     * 创建QQLive请求器接口，会根据点播、直播等请求类型返回对应的QQLive请求器接口实例
     * @param playerContext 播放器上下文
     * @param looper 提供给请求器进行线程切换的looper
     * @param onVideoInfoListener 获取视频信息回调
     * @return 返回QQLive请求器接口实例
     */
    @Nullable
    public static ITVKQQLiveAssetRequester createQQLiveRequester(@NonNull TVKPlayerContext playerContext,
                                                                 @Nullable Looper looper,
                                                                 @NonNull ITVKOnNetVideoInfoListener onVideoInfoListener) {
        // Only the video info is null-checked; getInputParam() is dereferenced directly, so a
        // context without input params fails here.
        TVKPlayerVideoInfo playerVideoInfo = playerContext.getInputParam().getPlayerVideoInfo();
        if (playerVideoInfo == null) {
            LogUtil.e(TAG, "createQQLiveRequester, playerVideoInfo == null return");
            return null;
        }

        // hook部分回调到调用方
        TVKHookOnNetVideoInfoListener hookOnNetVideoInfoListener = new TVKHookOnNetVideoInfoListener(
                onVideoInfoListener, playerContext.getAssetPlayerListener());

        // 选择对应的请求器
        switch (playerVideoInfo.getPlayType()) {
            // Play types 1 and 6 share the live requester. Every branch receives the same context,
            // looper and wrapped listener, never the raw onVideoInfoListener.
            case 1:
            case 6: {
                return new TVKQQLiveAssetLiveRequester(playerContext, looper, hookOnNetVideoInfoListener);
            }
            // Play types 2, 3 and 8 go to the vod requester; in the YSP method, 3 is split off to
            // its own requester.
            case 2:
            case 3:
            case 8: {
                return new TVKQQLiveAssetVodRequester(playerContext, looper, hookOnNetVideoInfoListener);
            }
            // Play type 9 builds the data-parser requester in both factory methods.
            case 9:{
                return  new TVKQQLiveAssetDataParserRequester(playerContext,looper,hookOnNetVideoInfoListener);
            }
            // Any other play type, for example 4 or 7, is logged and yields null rather than
            // throwing.
            default: {
                LogUtil.e(TAG, "createQQLiveRequester, unhandled playType case=" + playerVideoInfo.getPlayType());
                return null;
            }
        }
    }

    /**
     * 创建QQLive请求器接口，会根据点播、直播等请求类型返回对应的QQLive请求器接口实例
     * @param playerContext 播放器上下文
     * @param looper 提供给请求器进行线程切换的looper
     * @param onVideoInfoListener 获取视频信息回调
     * @return 返回QQLive请求器接口实例
     */
    @Nullable
    public static ITVKQQLiveAssetRequester createYSPQQLiveRequester(@NonNull TVKPlayerContext playerContext,
                                                                 @Nullable Looper looper,
                                                                 @NonNull ITVKOnNetVideoInfoListener onVideoInfoListener) {
        // Same lookup and null handling as createQQLiveRequester; the log text below reuses that
        // method's name.
        TVKPlayerVideoInfo playerVideoInfo = playerContext.getInputParam().getPlayerVideoInfo();
        if (playerVideoInfo == null) {
            LogUtil.e(TAG, "createQQLiveRequester, playerVideoInfo == null return");
            return null;
        }

        // hook部分回调到调用方
        TVKHookOnNetVideoInfoListener hookOnNetVideoInfoListener = new TVKHookOnNetVideoInfoListener(
                onVideoInfoListener, playerContext.getAssetPlayerListener());

        // 选择对应的请求器
        switch (playerVideoInfo.getPlayType()) {
            // This is the only case that differs from createQQLiveRequester: play type 3 gets the
            // YSP offline data-parser requester.
            case 3: {
                return new TVKYspOfflineAssetDataParserRequester(playerContext,looper,hookOnNetVideoInfoListener);
            }
            case 2:
            case 8: {
                return new TVKQQLiveAssetVodRequester(playerContext, looper, hookOnNetVideoInfoListener);
            }
            case 1:
            case 6: {
                return new TVKQQLiveAssetLiveRequester(playerContext, looper, hookOnNetVideoInfoListener);
            }
            case 9: {
                return  new TVKQQLiveAssetDataParserRequester(playerContext,looper,hookOnNetVideoInfoListener);
            }

            // Unhandled play types are logged and return null, as in the other factory method.
            default: {
                LogUtil.e(TAG, "createQQLiveRequester, unhandled playType case=" + playerVideoInfo.getPlayType());
                return null;
            }
        }
    }
}
