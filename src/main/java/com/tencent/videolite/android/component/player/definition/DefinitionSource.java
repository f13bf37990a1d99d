/*
 * Collects integer codes that tag where the playback definition in use came from: an automatic
 * choice, a manual or automatic switch, a mobile network, casting, cache, downloading, preloading
 * and audio, plus a string key constant for that tag.
 */
package com.tencent.videolite.android.component.player.definition;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DefinitionSource {
    public static final String DEF_SRC_KEY = "defnsrc";

    /**
     * 初始
     */
    public static final int TYPE_UN_KNOW = 0;
    /**
     * 自动选最合适的去播
     */
    public static final int TYPE_PLAY_DEF_AUTO = 1;
    /**
     * 播放过程中手动切换
     */
    public static final int TYPE_PLAY_DEF_CHANGING = 2;
    /**
     * 播放过程中自动切换
     */
    public static final int TYPE_PLAY_DEF_CHANGED = 3;
    /**
     * 移动网络手动切换
     */
    public static final int TYPE_PLAY_DEF_MOBILE_NET = 4;
    /**
     * 投屏过程中默认清晰度选择最合适的去播
     */
    public static final int TYPE_CAST_DEF_DEFAULT = 5;
    /**
     * 投屏过程中，改变了当前的清晰度
     */
    public static final int TYPE_CAST_DEF_CHANGED = 6;
    /**
     * 播放过程，选择了缓存数据进行播放
     */
    public static final int TYPE_PLAY_DEF_CACHE = 7;
    /**
     * 自动下载
     */
    public static final int TYPE_DOWNLOAD_DEF_DEFAULT = 8;
    /**
     * 下载时手动变更了清晰度
     */
    public static final int TYPE_DOWNLOAD_DEF_CHANGED = 9;
    /**
     * 预加载
     */
    public static final int TYPE_PLAY_DEF_PRE_LOAD = 99;
    /**
     * 音频
     */
    public static final int TYPE_PLAY_DEF_AUDIO = 100;

    /**
     * Retained only in source, so it is gone after compilation; the codes it tags run from 0 to 9
     * and then jump to 99 and 100.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }
}
