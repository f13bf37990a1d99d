/*
 * Declares the contract for fetching live-stream information: a caller sets a PlayerContext2 and a
 * LiveInfoCallback through the two setCallback overloads, then starts a plain, retrying or
 * background request, each taking a VideoInfoRequest and two vod listeners and returning an int,
 * while cancelRequest takes an int id.
 */
package com.tencent.qqlive.tvkplayer.vinfo.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.tvkplayer.api.vinfo.TVKLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.context.PlayerContext2;
import com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoCallback;
import com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoListener;

/**
 * @brief 直播信息提供者
 *
 */
public interface LiveVideoInfoProvider {
    /**
     * 直播信息回调
     */
    interface LiveInfoCallback {
        /**
         * Success always receives a non-null live info, tagged with the request id.
         */
        void onSuccess(int requestId, @NonNull TVKLiveVideoInfo videoInfo);

        /**
         * On failure the CgiErrorInfo is non-null, but the live info may be given or be null, so
         * handlers must check it.
         */
        void onFailure(int requestId, @NonNull CgiErrorInfo cgiErrorInfo, @Nullable TVKLiveVideoInfo liveVideoInfo);
    }

    /**
     * 设置播放器上下文
     *
     * @param context
     */
    void setCallback(@NonNull PlayerContext2 context);

    /**
     * 设置回调
     *
     * @param callback
     */
    void setCallback(LiveInfoCallback callback);

    /**
     * 请求直播信息
     *
     * @param videoInfo
     * @return
     */
    int requestLiveInfo(@NonNull VideoInfoRequest videoInfo, TVKVodInfoCallback vodInfoListener, TVKVodInfoListener vodInfoExpandInterface);

    /**
     * 请求直播信息(带重试)
     *
     * @param videoInfo
     * @return
     */
    int requestLiveInfoWithRetry(@NonNull VideoInfoRequest videoInfo, TVKVodInfoCallback vodInfoListener, TVKVodInfoListener vodInfoExpandInterface);

    /**
     * 请求直播信息(后台)
     *
     * @param videoInfo
     * @return
     */
    int requestLiveInfoInBackground(@NonNull VideoInfoRequest videoInfo, TVKVodInfoCallback vodInfoListener, TVKVodInfoListener vodInfoExpandInterface);

    /**
     * 取消请求
     *
     * @param requestId
     */
    void cancelRequest(int requestId);
}
