package com.tencent.qqlive.tvkplayer.vinfo.api;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo;
import com.tencent.qqlive.tvkplayer.context.PlayerContext2;
import com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoCallback;
import com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoListener;

/**
 * @brief 视频信息请求者
 *
 */
public interface VideoInfoRequester {
    /**
     * 获取点播信息的回调接口
     */
    interface VideoInfoCallback {
        /**
         * 成功时
         *
         * @param requestId   请求id
         * @param videoInfo   点播信息
         */
        void onSuccess(int requestId, @NonNull TVKVodVideoInfo videoInfo);

        /**
         * 失败时
         *
         * @param requestId   请求id
         * @param cgiErrorInfo
         */
        void onFailure(int requestId, @NonNull CgiErrorInfo cgiErrorInfo);
    }

    /**
     * Immutable per-request credentials for requestVodInfoWithParams. The fields are public and
     * final, so the getters only mirror them. The constructor does not check for null, so any of
     * the three may be null.
     */
    class RequestParams {
        public final String sessionId;
        public final String signature;
        public final String authToken;

        /**
         * Stores the arguments as given. All three are Strings, so swapping them still compiles;
         * keep call sites in the order sessionId, signature, authToken.
         */
        public RequestParams(String sessionId, String signature, String authToken) {
            this.sessionId = sessionId;
            this.signature = signature;
            this.authToken = authToken;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getSignature() {
            return signature;
        }

        public String getAuthToken() {
            return authToken;
        }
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
    void setCallback(VideoInfoCallback callback);

    /**
     * 设置离线缓存提供接口
     *
     * @param offlineCacheProvider  离线缓存提供接口
     */
    void setOfflineCacheProvider(OfflineCacheProvider offlineCacheProvider);

    /**
     * 请求点播信息
     *
     * @param videoInfo
     * @param vodInfoListener
     * @param vodInfoExpandInterface
     * @return
     */
    int requestVodInfo(@NonNull VideoInfoRequest videoInfo, TVKVodInfoCallback vodInfoListener, TVKVodInfoListener vodInfoExpandInterface);

    /**
     * 请求点播信息带参数
     *
     *
     * @param videoInfo
     * @param vodInfoListener
     * @param vodInfoExpandInterface
     * @param requestParams
     * @return
     */
    int requestVodInfoWithParams(@NonNull VideoInfoRequest videoInfo, TVKVodInfoCallback vodInfoListener, TVKVodInfoListener vodInfoExpandInterface, RequestParams requestParams);

    /**
     * 请求点播信息(带重试)
     *
     * @param videoInfo
     * @param vodInfoListener
     * @param vodInfoExpandInterface
     * @return
     */
    int requestVodInfoWithRetry(@NonNull VideoInfoRequest videoInfo, TVKVodInfoCallback vodInfoListener, TVKVodInfoListener vodInfoExpandInterface);

    /**
     * 请求点播信息(后台)
     *
     * @param videoInfo
     * @param vodInfoListener
     * @param vodInfoExpandInterface
     * @return
     */
    int requestVodInfoInBackground(@NonNull VideoInfoRequest videoInfo, TVKVodInfoCallback vodInfoListener, TVKVodInfoListener vodInfoExpandInterface);

    /**
     * 取消请求
     *
     * @param requestId    请求id
     */
    void cancelRequest(int requestId);
}
