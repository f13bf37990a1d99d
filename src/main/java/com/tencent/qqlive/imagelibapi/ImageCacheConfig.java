/*
 * Mutable, chainable settings holder for the image library: each setter stores its argument in a
 * public field and returns this, and each getter reads that field back. Nothing here validates or
 * copies a value, and the fields can also be written directly.
 */
package com.tencent.qqlive.imagelibapi;

import java.util.HashMap;

/**
 * 图片库配置
 *
 */
public final class ImageCacheConfig {
    public int mFadeDuration = 0;
    /**
     * Defaults to HOST_VERIFIERMODE_ALLOW; hostVerifierMode accepts any int, so nothing here
     * checks that the stored value is one of the three constants below.
     */
    public int mHostVerifierMode = HOST_VERIFIERMODE_ALLOW;
    public INetPipelineReporter mNetPipelineReporter = null;
    /**
     * Null by default; requestHeader stores the caller's map itself, so later changes to that map
     * show through getRequestHeader.
     */
    public HashMap<String, String> mRequestHeader = null;
    public boolean mDownsampleEnable = true;
    public ITimeoutConfig mTimeoutConfig = null;

    /**
     * Both size fields start at -1 and keep it until their setter runs; neither setter checks its
     * argument, so zero or negative sizes are stored as given.
     */
    public int mMemoryCacheMaxSize = -1;
    public long mDiskCacheMaxSize = -1;
    public String mBaseDirPath = null;

    /**
     * 放行模式
     */
    public static final int HOST_VERIFIERMODE_ALLOW = 0;
    /**
     * 浏览器模式
     */
    public static final int HOST_VERIFIERMODE_BROWSER = 1;
    /**
     * 严格模式
     */
    public static final int HOST_VERIFIERMODE_STRICT = 2;


    /**
     * 设置动画时长
     */
    public ImageCacheConfig fadeDuration(int fadeDuration) {
        mFadeDuration = fadeDuration;
        return this;
    }

    /**
     * 设置网络请求测速
     */
    public ImageCacheConfig netPipelineReporter(INetPipelineReporter reporter) {
        mNetPipelineReporter = reporter;
        return this;
    }

    /**
     *  设置 HostVerifierMode. 默认是放行模式.
     */
    public ImageCacheConfig hostVerifierMode(int hostVerifierMode) {
        mHostVerifierMode = hostVerifierMode;
        return this;
    }

    /**
     * 设置请求时的 header.
     */
    public ImageCacheConfig requestHeader(HashMap<String, String> requestHeader) {
        mRequestHeader = requestHeader;
        return this;
    }

    /**
     * 设置本地磁盘缓存空间大小
     */
    public ImageCacheConfig diskCacheMaxSize(long maxSize) {
        mDiskCacheMaxSize = maxSize;
        return this;
    }

    /**
     * 设置内存缓存空间大小
     */
    public ImageCacheConfig memoryCacheMaxSize(int maxSize) {
        mMemoryCacheMaxSize = maxSize;
        return this;
    }

    /**
     * 设置图片库基础文件夹路径.
     *
     * @param dirPath 储存文件的父文件夹路径
     */
    public ImageCacheConfig baseDirPath(String dirPath) {
        mBaseDirPath = dirPath;
        return this;
    }

    /**
     * 是否开启下采样， 默认开启
     */
    public ImageCacheConfig downsampleEnable(boolean enable) {
        mDownsampleEnable = enable;
        return this;
    }

    /**
     * Like the other setters, stores the reference as given, null included, and returns this so
     * calls can be chained.
     */
    public ImageCacheConfig timeoutConfig(ITimeoutConfig timeoutConfig) {
        mTimeoutConfig = timeoutConfig;
        return this;
    }

    public INetPipelineReporter getNetPipelineReporter() {
        return mNetPipelineReporter;
    }

    public HashMap<String, String> getRequestHeader() {
        return mRequestHeader;
    }

    public int getFadeDuration() {
        return mFadeDuration;
    }

    public int getHostVerifierMode() {
        return mHostVerifierMode;
    }

    public long getDiskCacheMaxSize() {
        return mDiskCacheMaxSize;
    }

    public int getMemoryCacheMaxSize() {
        return mMemoryCacheMaxSize;
    }

    public String getBaseDirPath() {
        return mBaseDirPath;
    }

    public boolean isDownsampleEnable() {
        return mDownsampleEnable;
    }

    public ITimeoutConfig getTimeoutConfig() {
        return mTimeoutConfig;
    }
}
