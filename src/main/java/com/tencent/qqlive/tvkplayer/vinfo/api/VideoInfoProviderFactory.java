/*
 * Static factory that hides the concrete classes behind the vinfo interfaces: each request or
 * provider method builds a new implementation around the given Looper, which may be null, while
 * the elapsed-time provider is obtained from ElapsedTimeProviderImpl.getInstance.
 */
package com.tencent.qqlive.tvkplayer.vinfo.api;

import android.os.Looper;

import androidx.annotation.Nullable;

import com.tencent.qqlive.tvkplayer.vinfo.live.LiveVideoInfoProviderImpl;
import com.tencent.qqlive.tvkplayer.vinfo.provider.PlayerVodInfoProvider;
import com.tencent.qqlive.tvkplayer.vinfo.provider.VodInfoProvider;
import com.tencent.qqlive.tvkplayer.vinfo.timer.ElapsedTimeProviderImpl;
import com.tencent.qqlive.tvkplayer.vinfo.vod.VodVideoInfoRequester;

/**
 * @brief 视频信息提供者工厂
 *
 */
public class VideoInfoProviderFactory {

    /**
     * 创建视频信息请求者对象
     * @param looper  消息循环
     * @return
     */
    public static VideoInfoRequester createVideoInfoRequester(@Nullable Looper looper) {
        return new VodVideoInfoRequester(looper);
    }

    /**
     * 创建直播信息提供者对象
     *
     * @param looper  消息循环
     * @return  直播信息提供者的对象
     */
    public static LiveVideoInfoProvider createLiveVideoInfoProvider(@Nullable Looper looper) {
        return new LiveVideoInfoProviderImpl(looper);
    }

    /**
     * 创建点播信息提供者对象
     * @param looper  消息循环
     * @return
     */
    public static VodVideoInfoProvider createVodInfoProvider(@Nullable Looper looper) {
        return new VodInfoProvider(looper);
    }


    /**
     * 创建播放器使用的点播信息提供者对象
     * @param looper  消息循环
     * @return
     */
    public static VodVideoInfoProvider createVodInfoProviderForPlayer(@Nullable Looper looper) {
        // Same interface as createVodInfoProvider but a different class, PlayerVodInfoProvider, so
        // the player and other callers get separate implementations.
        return new PlayerVodInfoProvider(looper);
    }


    /**
     * 创建经过时间提供者对象
     *
     * @return  经过时间提供者对象
     */
    public static ElapsedTimeProvider createElapsedTimeProvider() {
        // Takes no looper and constructs nothing itself; it returns whatever getInstance gives.
        return ElapsedTimeProviderImpl.getInstance();
    }
}
