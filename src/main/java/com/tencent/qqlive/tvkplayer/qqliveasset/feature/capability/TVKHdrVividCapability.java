/*
 * Decides whether the device can play HDR Vivid content. isSupported requires the self player,
 * then lets the configured device whitelist accept and the configured device blacklist reject, and
 * otherwise defers to the codec utilities' HDR Vivid check. Because the whitelist is read first, a
 * device named in both lists is treated as supported.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.feature.capability;

import android.text.TextUtils;

import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.CommonUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.LogUtil;
import com.tencent.qqlive.tvkplayer.tpplayer.tools.CodecUtils;

/**
 * HDRVivid
 *
 */
public class TVKHdrVividCapability {
    public static final String TAG = "TVKHdrVividCapability";

    /**
     * 设备是否在黑名单中
     *
     * @return true：在黑名单中，false：不在黑名单中
     */
    public static boolean isDeviceBlackList() {
        String blackString = TVKMediaPlayerConfig.PlayerConfig.hdr_vivid_black_list.getValue();
        // An empty or null list string matches no device, so a missing blacklist never rejects.
        if (TextUtils.isEmpty(blackString)) {
            return false;
        }
        return CommonUtils.isDeviceInList(blackString);
    }

    /**
     * 设备是否在白名单中
     *
     * @return true：在白名单中，false：不在白名单中
     */
    public static boolean isDeviceWhiteList() {
        String whiteString = TVKMediaPlayerConfig.PlayerConfig.hdr_vivid_white_list.getValue();
        if (TextUtils.isEmpty(whiteString)) {
            // Likewise an empty whitelist accepts no device, leaving the decision to the blacklist
            // and codec check.
            return false;
        }
        return CommonUtils.isDeviceInList(whiteString);
    }

    /**
     * 按顺序判断白名单/黑名单/player core能力
     * 是否满足hdr能力
     *
     * @return true：支持，false：不支持
     */
    public static boolean isSupported() {
        if (!TVKCommParams.isSelfPlayerAvailable()) {
            LogUtil.log(TAG, "isSupportHdrVivid isSelfPlayerAvailable：false");
            return false;
        }

        // 云控黑白名单，判断设备是否满足要求
        if (isDeviceWhiteList()) {
            return true;
        }

        if (isDeviceBlackList()) {
            return false;
        }

        // Reached only when the device is in neither list.
        return CodecUtils.isHdrVividSupported();
    }

}
