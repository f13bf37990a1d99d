/*
 * Answers each AVS3 audio capability check for background playback from config values with
 * background-specific keys, except the manufacturer blacklist, whose key is shared with the
 * foreground model. The CPU check maps the hardware string to a vendor type and a generation index
 * and compares the index with a per-type configured minimum. Its result is cached in a static
 * field shared by all instances. The core check queries the player's decoder capability API and
 * maps a library load failure to false.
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
 * 描述AVS3音频能力(在后台的模式)
 *
 */
public class TVKAvs3AudioBackgroundCapabilityModel implements ITVKAvs3AudioCapabilityModel {
    public static final String TAG = "TVKAvs3AudioBackgroundModel";

    /**
     * 保存最近一次查询的后台解码能力
     */
    public static int sAvs3AudioInBackgroundCapWithCpu = AVS3_AUDIO_CAP_NOT_INITIALIZED;

    /**
     * 设备是否在白名单中
     *
     * @return true：在白名单中，false：不在白名单中
     */
    @Override
    public boolean isDeviceInWhiteList() {
        String whiteString = TVKMediaPlayerConfig.PlayerConfig.avs3_audio_in_background_white_list.getValue();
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
        String blackString = TVKMediaPlayerConfig.PlayerConfig.avs3_audio_in_background_black_list.getValue();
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
     * 根据CPU获取Avs3音频后台解码能力
     *
     * @return Avs3音频的解码能力，0：不支持，且已初始化，1：支持，且已初始化，
     *         -1：未初始化
     */
    @Override
    public int getCapabilityByCpu() {
        // 判断云控开关
        if (!TVKMediaPlayerConfig.PlayerConfig.avs3_audio_in_background_use_cpu_capability.getValue()) {
            // With the switch off this returns 0 without reading or writing the cache, so turning
            // the switch on later still computes a fresh result if none was cached.
            return AVS3_AUDIO_CAP_NOT_SUPPORT;
        }

        // 已经判断过，直接返回结果
        if (sAvs3AudioInBackgroundCapWithCpu != AVS3_AUDIO_CAP_NOT_INITIALIZED) {
            return sAvs3AudioInBackgroundCapWithCpu;
        }

        String hardware = DeviceInfoUtils.getHardware();
        // 厂商
        int type = DeviceInfoUtils.getHardwareType(hardware);
        // cpu代数
        int index = DeviceInfoUtils.getHardwareIndex(hardware);
        // 检测是否在列表中
        if (-1 != type && index >= 0) {
            // A type of -1 or a negative index means the hardware is not in the list. Example:
            // type 1 with index 5 and a configured minimum of 4 gives SUPPORT, while a minimum of
            // 6 gives NOT_SUPPORT.
            int res;
            switch (type) {
                case 0: // qualcomm
                    res = index >= TVKMediaPlayerConfig.PlayerConfig.avs3_audio_in_background_qualcomm_index.getValue()
                            ? AVS3_AUDIO_CAP_SUPPORT : AVS3_AUDIO_CAP_NOT_SUPPORT;
                    break;
                case 1: // mtk
                    res = index >= TVKMediaPlayerConfig.PlayerConfig.avs3_audio_in_background_mtk_index.getValue()
                            ? AVS3_AUDIO_CAP_SUPPORT : AVS3_AUDIO_CAP_NOT_SUPPORT;
                    break;
                case 2: // hisi
                    res = index >= TVKMediaPlayerConfig.PlayerConfig.avs3_audio_in_background_hisi_index.getValue()
                            ? AVS3_AUDIO_CAP_SUPPORT : AVS3_AUDIO_CAP_NOT_SUPPORT;
                    break;
                case 3: // samsung
                    res = index >= TVKMediaPlayerConfig.PlayerConfig.avs3_audio_in_background_sumsung_index.getValue()
                            ? AVS3_AUDIO_CAP_SUPPORT : AVS3_AUDIO_CAP_NOT_SUPPORT;
                    break;
                // Any type outside 0 to 3 is cached as NOT_SUPPORT.
                default:
                    res = AVS3_AUDIO_CAP_NOT_SUPPORT;
                    break;
            }
            sAvs3AudioInBackgroundCapWithCpu = res;
            return sAvs3AudioInBackgroundCapWithCpu;
        } else {
            LogUtil.log(TAG, "hardware: " + hardware + " not found in the cpu list.");
            // Unrecognised hardware is cached too, so the lookup is not repeated.
            sAvs3AudioInBackgroundCapWithCpu = AVS3_AUDIO_CAP_NOT_SUPPORT;
            return sAvs3AudioInBackgroundCapWithCpu;
        }
    }

    /**
     * 系统版本是否支持Avs3音频
     *
     * @return true：系统版本支持，false：系统版本不支持
     */
    @Override
    public boolean isSystemVersionEnabled() {
        int sdkVer = TVKMediaPlayerConfig.PlayerConfig.avs3_audio_in_background_enabled_sdk_ver.getValue();
        // Example: with a configured value of 29, a device on SDK 28 gets false and one on SDK 29
        // gets true.
        return Build.VERSION.SDK_INT >= sdkVer;
    }

    /**
     * core是否支持Avs3音频
     *
     * @return true：core支持，false：core不支持
     */
    @Override
    public boolean isPlayerCoreSupported() {
        boolean isUseInternalCapability = TVKMediaPlayerConfig.PlayerConfig.avs3_audio_in_background_use_core_capability.getValue();
        if (!isUseInternalCapability) {
            return false;
        }

        try {
            // The same code is passed by the foreground model; the answer counts as support only
            // when it equals AVS3_AUDIO_CAP_SUPPORT (1).
            int ans = TPDecoderCapability.getAudioDecoderCapability(5821);
            return ans == ITVKAvs3AudioCapabilityModel.AVS3_AUDIO_CAP_SUPPORT;
        } catch (TPLoadLibraryException e) {
            // The load failure is logged and reported as unsupported instead of reaching
            // isSupported.
            LogUtil.logException(TAG, e);
            return false;
        }
    }
}
