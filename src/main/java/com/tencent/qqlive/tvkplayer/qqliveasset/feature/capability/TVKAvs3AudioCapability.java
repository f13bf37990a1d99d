/*
 * Decides whether the device can play AVS3 audio in foreground or background mode by running a
 * fixed chain of checks. isSupported first requires the self player and a configured minimum
 * system version. It then gets a per-mode model from createAvs3AudioCapabilityModel and asks it,
 * in order, about the device whitelist, the manufacturer blacklist, the device blacklist, CPU
 * capability, system version and player core capability. The first decisive answer ends the chain,
 * so a whitelisted device passes even when a blacklist also names it, and the core query runs only
 * when every earlier step was inconclusive.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.feature.capability;

import android.os.Build;

import com.tencent.qqlive.tvkplayer.qqliveasset.feature.capability.model.ITVKAvs3AudioCapabilityModel;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.capability.model.TVKAvs3AudioBackgroundCapabilityModel;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.capability.model.TVKAvs3AudioForegroundCapabilityModel;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.LogUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * AVS3音频能力
 *
 */

public class TVKAvs3AudioCapability {
    public static final String TAG = "TVKAvs3AudioCapability";

    /**
     * 前台
     */
    public static final int CAPABILITY_TYPE_FOREGROUND = 1;

    /**
     * 后台
     */
    public static final int CAPABILITY_TYPE_BACKGROUND = 2;

    /**
     * AVS3音频能力模式
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TVKAvs3AudioCapabilityType {
    }

    /**
     * 创建不同的能力判断的处理者
     *
     * @param capabilityType 能力类型
     * @return AVS3音频能力处理者
     */
    public static ITVKAvs3AudioCapabilityModel createAvs3AudioCapabilityModel(@TVKAvs3AudioCapabilityType int capabilityType) {
        // Only CAPABILITY_TYPE_BACKGROUND (2) selects the background model; 1 and any other value,
        // such as 0 or 3, fall through to the foreground model. A new model is built on each call,
        // but its CPU result lives in a static field, so all instances of one mode share it.
        if (capabilityType == CAPABILITY_TYPE_BACKGROUND) {
            return new TVKAvs3AudioBackgroundCapabilityModel();
        }
        return new TVKAvs3AudioForegroundCapabilityModel();
    }


    /**
     * 按顺序判断白名单/黑名单/CPU能力/SDK版本/播放器core能力
     * 是否满足AVS3音频能力
     *
     * @param capabilityType 能力类型
     * @return true:支持，false:不支持
     */
    public static boolean isSupported(@TVKAvs3AudioCapabilityType int capabilityType) {
        // Without the self player none of the model checks run, whatever the lists say.
        if (!TVKCommParams.isSelfPlayerAvailable()) {
            LogUtil.log(TAG, "isSupportAV3AAudio isSelfPlayerAvailable：false");
            return false;
        }

        // SYSTEM版本小于云控最低版本
        if (Build.VERSION.SDK_INT < TVKMediaPlayerConfig.PlayerConfig.avs3_audio_min_system.getValue()) {
            return false;
        }

        // 创建判断的处理者
        ITVKAvs3AudioCapabilityModel capabilityModel = createAvs3AudioCapabilityModel(capabilityType);

        // 检查白名单
        if (capabilityModel.isDeviceInWhiteList()) {
            return true;
        }

        // 检查厂商黑名单
        if (capabilityModel.isManufacturerBlackList()) {
            // The manufacturer blacklist runs after the whitelist, so a whitelisted device is
            // accepted even if its manufacturer is listed here.
            return false;
        }

        // 黑名单判断
        if (capabilityModel.isDeviceInBlackList()) {
            return false;
        }

        // CPU型号判断
        if (capabilityModel.getCapabilityByCpu() == ITVKAvs3AudioCapabilityModel.AVS3_AUDIO_CAP_SUPPORT) {
            // Only SUPPORT (1) accepts here; NOT_SUPPORT (0) does not reject, it lets the system
            // version and core checks decide.
            return true;
        }

        // SYSTEM版本是否满足要求
        if (capabilityModel.isSystemVersionEnabled()) {
            return true;
        }

        // 查询core的解码能力
        return capabilityModel.isPlayerCoreSupported();
    }

}
