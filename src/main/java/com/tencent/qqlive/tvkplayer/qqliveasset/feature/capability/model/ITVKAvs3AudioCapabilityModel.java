/*
 * Declares the checks that a mode-specific AVS3 audio model answers for the capability chain,
 * along with the three CPU capability codes. getCapabilityByCpu returns one of these codes, and
 * the shown caller treats only 1 as support.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.feature.capability.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 描述AVS3音频能力模式处理的接口
 *
 */
public interface ITVKAvs3AudioCapabilityModel {
    /**
     * AVS3音频能力状态
     */
    int AVS3_AUDIO_CAP_NOT_SUPPORT = 0;
    int AVS3_AUDIO_CAP_SUPPORT = 1;
    /**
     * Serves as the "not yet computed" sentinel for the static CPU caches in both models; a
     * computed result stored there is 0 or 1.
     */
    int AVS3_AUDIO_CAP_NOT_INITIALIZED = -1;
    @Retention(RetentionPolicy.SOURCE)
    @interface TVKAvs3AudioCap {
    }

    /**
     * 设备是否在白名单中
     *
     * @return true：在白名单中，false：不在白名单中
     */
    boolean isDeviceInWhiteList();


    /**
     * 设备是否在黑名单中
     *
     * @return true：在黑名单中，false：不在黑名单中
     */
    boolean isDeviceInBlackList();

    /**
     * 厂商是否在黑名单中
     *
     * @return true：在黑名单中，false：不在黑名单中
     */
    boolean isManufacturerBlackList();


    /**
     * 根据CPU获取Avs3音频解码能力
     *
     * @return Avs3音频的解码能力，0：不支持，且已初始化，1：支持，且已初始化，-1：未初始化
     */
    int getCapabilityByCpu();


    /**
     * 系统版本是否支持Avs3音频
     *
     * @return true：系统版本支持，false：系统版本不支持
     */
    boolean isSystemVersionEnabled();


    /**
     * core是否支持Avs3音频
     *
     * @return true：core支持，false：core不支持
     */
    boolean isPlayerCoreSupported();

}
