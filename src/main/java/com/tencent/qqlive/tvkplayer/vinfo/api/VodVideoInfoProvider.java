/*
 * Declares the contract for on-demand video info: a caller sets a PlayerContext2 and a
 * VodInfoCallback, starts a request from a string plus a TVKVodInfoCallback and gets an int back,
 * while cancelRequest takes an int id.
 */
package com.tencent.qqlive.tvkplayer.vinfo.api;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo;
import com.tencent.qqlive.tvkplayer.context.PlayerContext2;
import com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoCallback;

/**
 * @brief 点播信息提供者
 *
 */
public interface VodVideoInfoProvider {
    /**
     * 点播信息回调
     */
    interface VodInfoCallback {
        void onSuccess(int requestId, @NonNull TVKVodVideoInfo videoInfo);

        /**
         * Unlike the live callback, failure gets only a non-null CgiErrorInfo and no partial video
         * info.
         */
        void onFailure(int requestId, @NonNull CgiErrorInfo cgiErrorInfo);
    }


    /**
     * 设置播放器上下文
     *
     * @param context
     */
    void setContext(@NonNull PlayerContext2 context);


    /**
     * 设置回调
     *
     * @param callback
     */
    void setCallback(VodInfoCallback callback);

    /**
     * 请求点播信息
     *
     * @param videoInfo
     * @param vodInfoListener
     * @return
     */
    int requestVideoInfo(@NonNull String videoInfo, TVKVodInfoCallback vodInfoListener);

    /**
     * 取消请求点播信息
     *
     * @param requestId
     */
    void cancelRequest(int requestId);
}
