/*
 * Answers each AVS3 audio capability check for foreground playback from config values with
 * foreground keys; only the manufacturer blacklist key is shared with the background model. The
 * CPU check turns the hardware string into a vendor type and a generation index and compares the
 * index with that type's configured minimum. The result is cached in a static field that is
 * separate from the background cache. The core check asks the player's decoder capability API and
 * treats a library load failure as unsupported.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.feature.capability.model;

import android.os.Build;
import android.text.TextUtils;

import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.CommonUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.DeviceInfoUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.LogUtil;
import com.tencent.thumbplayer.api.capability.TPDecoderCapability;
import com.tencent.thumbplayer.api.exception.TPLoadLibraryException;

/**
 * 描述AVS3音频能力(在前台的模式)
 *
 */
public class TVKAvs3AudioForegroundCapabilityModel implements ITVKAvs3AudioCapabilityModel {
    public static final String TAG = "TVKAvs3AudioForegroundModel";

    /**
     * 保存最近一次查询的前台解码能力
     */
    public static int sAvs3AudioForegroundCapWithCpu = AVS3_AUDIO_CAP_NOT_INITIALIZED;

    /**
     * 设备是否在白名单中
     *
     * @return true：在白名单中，false：不在白名单中
     */
    @Override
    public boolean isDeviceInWhiteList() {
        String whiteString = TVKMediaPlayerConfig.PlayerConfig.avs3_audio_white_list.getValue();
        if (TextUtils.isEmpty(whiteString)) {
            return false;
        }
        return CommonUtils.isDeviceInList(whiteString);
    }


    /**
     * 设备是否在黑名单中
     *
     * @return true：在黑名单中，false：不在黑名单中
     */
    @Override
    public boolean isDeviceInBlackList() {
        String blackString = TVKMediaPlayerConfig.PlayerConfig.avs3_audio_black_list.getValue();
        if (TextUtils.isEmpty(blackString)) {
            return false;
        }
        return CommonUtils.isDeviceInList(blackString);
    }

    /**
     * 厂商是否在黑名单中
     *
     * @return true：在黑名单中，false：不在黑名单中
     */
    @Override
    public boolean isManufacturerBlackList() {
        String blackString = TVKMediaPlayerConfig.PlayerConfig.avs3_audio_manufacturer_black_list.getValue();
        if (TextUtils.isEmpty(blackString)) {
            return false;
        }
        return CommonUtils.isManufacturerInList(blackString);
    }


    /**
     * 根据CPU获取Avs3音频解码能力
     *
     * @return Avs3音频的解码能力，0：不支持，且已初始化，1：支持，且已初始化，
     *         -1：未初始化
     */
    @Override
    public int getCapabilityByCpu() {
        // 判断云控开关
        if (!TVKMediaPlayerConfig.PlayerConfig.avs3_audio_use_cpu_capability.getValue()) {
            // Returning before the cache check leaves the cache untouched, so enabling the switch
            // later still triggers a real lookup.
            return AVS3_AUDIO_CAP_NOT_SUPPORT;
        }

        // 已经判断过，直接返回结果
        if (sAvs3AudioForegroundCapWithCpu != AVS3_AUDIO_CAP_NOT_INITIALIZED) {
            return sAvs3AudioForegroundCapWithCpu;
        }

        String hardware = DeviceInfoUtils.getHardware();
        // 厂商
        int type = DeviceInfoUtils.getHardwareType(hardware);
        // cpu代数
        int index = DeviceInfoUtils.getHardwareIndex(hardware);
        // 检测是否在列表中
        if (-1 != type && index >= 0) {
            // A type of -1 or a negative index means the hardware is not in the list. Example:
            // type 0 with index 3 against a configured minimum of 3 passes, since the comparison
            // is >=, while index 2 fails.
            int res;
            switch (type) {
                case 0: // qualcomm
                    res = index >= TVKMediaPlayerConfig.PlayerConfig.avs3_audio_qualcomm_index.getValue()
                            ? AVS3_AUDIO_CAP_SUPPORT : AVS3_AUDIO_CAP_NOT_SUPPORT;
                    break;
                case 1: // mtk
                    res = index >= TVKMediaPlayerConfig.PlayerConfig.avs3_audio_mtk_index.getValue()
                            ? AVS3_AUDIO_CAP_SUPPORT : AVS3_AUDIO_CAP_NOT_SUPPORT;
                    break;
                case 2: // hisi
                    res = index >= TVKMediaPlayerConfig.PlayerConfig.avs3_audio_hisi_index.getValue()
                            ? AVS3_AUDIO_CAP_SUPPORT : AVS3_AUDIO_CAP_NOT_SUPPORT;
                    break;
                case 3: // samsung
                    res = index >= TVKMediaPlayerConfig.PlayerConfig.avs3_audio_sumsung_index.getValue()
                            ? AVS3_AUDIO_CAP_SUPPORT : AVS3_AUDIO_CAP_NOT_SUPPORT;
                    break;
                default:
                    // Types other than 0 to 3 are cached as NOT_SUPPORT.
                    res = AVS3_AUDIO_CAP_NOT_SUPPORT;
                    break;
            }
            sAvs3AudioForegroundCapWithCpu = res;
            return sAvs3AudioForegroundCapWithCpu;
        } else {
            LogUtil.log(TAG, "hardware: " + hardware + " not found in the cpu list.");
            // Caching the miss avoids repeating the hardware lookup on later calls.
            sAvs3AudioForegroundCapWithCpu = AVS3_AUDIO_CAP_NOT_SUPPORT;
            return sAvs3AudioForegroundCapWithCpu;
        }
    }

    /**
     * 系统版本是否支持Avs3音频
     *
     * @return true：系统版本支持，false：系统版本不支持
     */
    @Override
    public boolean isSystemVersionEnabled() {
        int sdkVer = TVKMediaPlayerConfig.PlayerConfig.avs3_audio_enabled_sdk_ver.getValue();
        // Example: with a configured value of 30, SDK 30 and above return true and SDK 29 returns
        // false.
        return Build.VERSION.SDK_INT >= sdkVer;
    }

    /**
     * core是否支持Avs3音频
     *
     * @return true：core支持，false：core不支持
     */
    @Override
    public boolean isPlayerCoreSupported() {
        boolean isUseInternalCapability = TVKMediaPlayerConfig.PlayerConfig.avs3_audio_use_core_capability.getValue();
        if (!isUseInternalCapability) {
            // With the core switch off the decoder is never queried.
            return false;
        }

        try {
            int ans = TPDecoderCapability.getAudioDecoderCapability(5821);
            // The answer counts as support only when it equals AVS3_AUDIO_CAP_SUPPORT (1); any
            // other value, including 0, gives false.
            return ans == ITVKAvs3AudioCapabilityModel.AVS3_AUDIO_CAP_SUPPORT;
        } catch (TPLoadLibraryException e) {
            // The exception is logged and turned into false, so isSupported still returns a value.
            LogUtil.logException(TAG, e);
            return false;
        }
    }
}
