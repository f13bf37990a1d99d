/*
 * Declares the contract for preloading a video into cache ahead of playback. The caller passes
 * user, video, definition, a CacheParam of limits and a listener to preLoadVideoById, and gets
 * back an int request id. Listener callbacks and stopPreloadById are matched to a preload by that
 * same id. DownloadProgressInfo is a plain mutable holder handed to the progress callback, while
 * CacheParam carries the caller's options as public fields with getter and setter pairs over the
 * same state.
 */
package com.tencent.qqlive.tvkplayer.api;

import android.content.Context;

public interface ITVKCacheMgr {
    /**
     * Named sentinel of -1 for a request id that refers to no preload; an id returned by
     * preLoadVideoById can be compared against it before it is kept for stopPreloadById.
     */
    int INVALID_REQUESTID = -1;

    /**
     * Each callback carries the request id returned by preLoadVideoById, so one listener can serve
     * several preloads at once and route events per request.
     */
    interface IPreloadListener {
        /**
         * 预加载成功
         */
        void onPreloadSuccess(int requestId);

        /**
         * 预加载错误
         */
        void onPreloadError(int requestId);

        /**
         * 回调当前预下载进度
         */
        void onPreloadDownloadProgressUpdate(int requestId, DownloadProgressInfo downloadProgressInfo);

        /**
         * Fields are public and also reachable through getters and setters, so both paths read and
         * write the same values; units follow the suffixes: bytes for sizes, KB/s for speed,
         * milliseconds for playable duration.
         */
        class DownloadProgressInfo {
            public long mTotalFileSizeByte;
            public long mCurrentDownloadSizeByte;
            public int mDownloadSpeedKBs;
            public int mPlayableDurationMs;
            /**
             * Has no initializer, so it stays null unless setExtraInfo or a direct write fills it.
             */
            public String mExtraInfo;

            /**
             * 获取已下载文件大小
             * 
             * @return 单位：字节
             */
            public long getCurrentDownloadSizeByte() {
                return mCurrentDownloadSizeByte;
            }

            /**
             * 获取下载速度
             * @return 下载速度
             */
            public int getDownloadSpeedKBs() {
                return mDownloadSpeedKBs;
            }

            public String getExtraInfo() {
                return mExtraInfo;
            }

            public int getPlayableDurationMs() {
                return mPlayableDurationMs;
            }

            public long getTotalFileSizeByte() {
                return mTotalFileSizeByte;
            }

            public void setCurrentDownloadSizeByte(long mCurrentDownloadSizeByte) {
                this.mCurrentDownloadSizeByte = mCurrentDownloadSizeByte;
            }

            public void setDownloadSpeedKBs(int mDownloadSpeedKBs) {
                this.mDownloadSpeedKBs = mDownloadSpeedKBs;
            }

            public void setExtraInfo(String mExtraInfo) {
                this.mExtraInfo = mExtraInfo;
            }

            public void setPlayableDurationMs(int mPlayableDurationMs) {
                this.mPlayableDurationMs = mPlayableDurationMs;
            }

            public void setTotalFileSizeByte(long mTotalFileSizeByte) {
                this.mTotalFileSizeByte = mTotalFileSizeByte;
            }
        }
    }

    /**
     * Fields without an initializer start at 0, so a fresh CacheParam with only setPreloadSizeByte
     * called keeps start and skip positions and duration at 0, both timing values at -1 and
     * SurfaceView use on.
     */
    class CacheParam {
        public long mStartPositionMs;
        public long mSkipEndPositionMs;
        public long mPreloadSizeByte;
        public long mPreloadDurationMs;
        /**
         * Starts at -1, the documented default for the response wait start time, distinct from an
         * explicit 0.
         */
        public long mPreloadHttpStartTimeMs = -1;
        public long mPreloadTimeoutMs = -1;
        public boolean mUseSurfaceView = true;

        @Override
        public String toString() {
            // Prints every field, including untouched defaults such as the -1 timing values, so a
            // logged CacheParam shows the full set of options in effect.
            return "CacheParam{" +
                    "mStartPositionMs=" + mStartPositionMs +
                    ", mSkipEndPositionMs=" + mSkipEndPositionMs +
                    ", mPreloadSizeByte=" + mPreloadSizeByte +
                    ", mPreloadDurationMs=" + mPreloadDurationMs +
                    ", mPreloadHttpStartTimeMs=" + mPreloadHttpStartTimeMs +
                    ", mPreloadTimeoutMs=" + mPreloadTimeoutMs +
                    ", mUseSurfaceView=" + mUseSurfaceView +
                    '}';
        }

        public long getStartPositionMs() {
            return mStartPositionMs;
        }

        public long getSkipEndPositionMs() {
            return mSkipEndPositionMs;
        }

        /**
         * @return 单位：字节
         */
        public long getPreloadSizeByte() {
            return mPreloadSizeByte;
        }

        public long getPreloadDurationMs() {
            return mPreloadDurationMs;
        }

        public long getPreloadHttpStartTimeMs() {
            return mPreloadHttpStartTimeMs;
        }

        public long getPreloadTimeoutMs() {
            return mPreloadTimeoutMs;
        }

        public boolean isUseSurfaceView() {
            return mUseSurfaceView;
        }

        /**
         * 设置预下载起始位置（毫秒）
         */
        public void setStartPositionMs(long startPositionMs) {
            this.mStartPositionMs = startPositionMs;
        }

        /**
         * 设置不下载的内容结束时间（毫秒）
         */
        public void setSkipEndPositionMs(long skipEndPositionMs) {
            this.mSkipEndPositionMs = skipEndPositionMs;
        }

        /**
         * 设置预下载数据大小（字节）
         */
        public void setPreloadSizeByte(long preloadSizeByte) {
            this.mPreloadSizeByte = preloadSizeByte;
        }

        /**
         * 设置预下载数据时长（毫秒）
         */
        public void setPreloadDurationMs(long preloadDurationMs) {
            this.mPreloadDurationMs = preloadDurationMs;
        }

        /**
         * 设置预下载等待数据响应起始时间（毫秒），默认 -1
         */
        public void setPreloadHttpStartTimeMs(long preloadHttpStartTimeMs) {
            this.mPreloadHttpStartTimeMs = preloadHttpStartTimeMs;
        }

        /**
         * 设置预下载等待数据响应超时时间（毫秒），默认 -1
         */
        public void setPreloadTimeoutMs(long preloadTimeoutMs) {
            this.mPreloadTimeoutMs = preloadTimeoutMs;
        }

        /**
         * 设置是否使用SurfaceView
         */
        public void setUseSurfaceView(boolean useSurfaceView) {
            this.mUseSurfaceView = useSurfaceView;
        }
    }

    /**
     * 开始预下载
     */
    int preLoadVideoById(Context context, TVKUserInfo userInfo, TVKPlayerVideoInfo playerVideoInfo, String definition, CacheParam cacheParam, IPreloadListener listener);

    /**
     * Takes the id that preLoadVideoById returned; the same id is the one reported through
     * IPreloadListener callbacks.
     */
    void stopPreloadById(int requestId);
}
