/*
 * Fixed set of parameters for a video-info request. A VideoInfoRequestBuilder takes the required
 * context, player video info and user info in its constructor and optional values through chained
 * setters, and build copies every builder field into the final fields of a new VideoInfoRequest,
 * whose fields are public and partly mirrored by getters.
 */
package com.tencent.qqlive.tvkplayer.vinfo.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;

/**
 * @brief 视频信息请求
 *
 */
public class VideoInfoRequest {
    /**
     * 播放对象基本信息
     */
    @NonNull
    public final TVKPlayerVideoInfo playerVideoInfo;

    /**
     * 用户信息
     */
    @NonNull
    public final TVKUserInfo userInfo;

    /**
     * 请求上下文
     */
    public final Context context;

    /**
     * cookie字符串
     */
    public final String cookieString;

    /**
     * UA信息
     */
    public final String userAgent;

    /**
     * Taken from the builder, where it is 0 if setRequestType is never called.
     */
    public final int requestType;
    /**
     * 是否强制刷新
     */
    public final boolean forceRefresh;

    /**
     * 是否允许使用缓存数据
     */
    public final boolean allowCache;

    /**
     * Has no getter, like forceRefresh; both are read through the public fields.
     */
    public final boolean verifyLiveInfo;

    /**
     * Private, so instances come only from build; since each field is final, later builder changes
     * do not affect a request already built.
     */
    private VideoInfoRequest(VideoInfoRequestBuilder builder) {
        this.context = builder.context;
        this.cookieString = builder.cookieString;
        this.userAgent = builder.userAgent;
        this.requestType = builder.requestType;
        this.userInfo = builder.userInfo;
        this.playerVideoInfo = builder.playerVideoInfo;
        this.forceRefresh = builder.forceRefresh;
        this.allowCache = builder.allowCache;
        this.verifyLiveInfo = builder.verifyLiveInfo;
    }

    /**
     * VideoInfoRequestBuilder
     */
    public static class VideoInfoRequestBuilder {
        @NonNull
        public final Context context;
        @NonNull
        public final TVKPlayerVideoInfo playerVideoInfo;
        @NonNull
        public final TVKUserInfo userInfo;
        /**
         * Defaults: cookie and user agent start as empty strings rather than null, requestType as
         * 0, and the three flags as false, so an unset value never reaches the request as null
         * unless a setter passes null.
         */
        public String cookieString = "";

        public String userAgent = "";

        public int requestType = 0;

        public boolean forceRefresh;

        public boolean allowCache;

        public boolean verifyLiveInfo;

        /**
         * The three required values are set only here, as final fields, and have no setters.
         */
        public VideoInfoRequestBuilder(@NonNull Context context,
                                       @NonNull TVKPlayerVideoInfo playerVideoInfo,
                                       @NonNull TVKUserInfo userInfo) {
            this.context = context;
            this.playerVideoInfo = playerVideoInfo;
            this.userInfo = userInfo;
        }

        public VideoInfoRequestBuilder setCookieString(String cookieString) {
            this.cookieString = cookieString;
            return this;
        }

        public VideoInfoRequestBuilder setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public VideoInfoRequestBuilder setRequestType(int requestType) {
            this.requestType = requestType;
            return this;
        }

        public VideoInfoRequestBuilder setAllowCache(boolean allowCache) {
            this.allowCache = allowCache;
            return this;
        }

        public VideoInfoRequestBuilder setVerifyLiveInfo(boolean verifyLiveInfo) {
            this.verifyLiveInfo = verifyLiveInfo;
            return this;
        }

        public VideoInfoRequestBuilder setForceRefresh(boolean forceRefresh) {
            this.forceRefresh = forceRefresh;
            return this;
        }

        /**
         * Each call yields a new request from the builder's current values, so one builder can
         * build several requests, changing setters in between.
         */
        public VideoInfoRequest build() {
            return new VideoInfoRequest(this);
        }

    }

    public Context getContext() {
        return context;
    }

    public String getCookieString() {
        return cookieString;
    }

    public int getRequestType() {
        return requestType;
    }

    public String getUserAgent() {
        return userAgent;
    }

    @NonNull
    public TVKUserInfo getUserInfo() {
        return userInfo;
    }

    @NonNull
    public TVKPlayerVideoInfo getPlayerVideoInfo() {
        return playerVideoInfo;
    }

    public boolean isAllowCache() {
        return allowCache;
    }
}
