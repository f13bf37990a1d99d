/*
 * Answers screen-layout questions for the player. It decides whether orientation is decoupled from
 * rotation enablement, Honor fold mode, vendor and ETScreen support, and passes the
 * large-landscape and small-portrait checks to PagePlayerScreenObserver. It keeps no state.
 */
package com.tencent.videolite.android.component.player.common.utils

import android.content.Context
import com.zalnetia.ysp.adaptive.AdaptiveDevices
import com.tencent.qqlive.universal.videodetail.qmtplayer.honor.HonorHelper
import com.tencent.videolite.android.component.log.LogTools
import common.app.core.lib.tools.utils.ETScreen
import common.device.adapt.utils.DeviceUtils
import app.ui.util.OemUtils

/**
 * 播放器分屏工具类
 */
object PlayerScreens {

    private const val TAG = "PlayerScreens"

    /**
     * 计算朝向解耦逻辑
     *
     * @param ignorePadDevice 为 true 时忽略 Pad 设备
     */
    @JvmStatic
    fun isOrientationDecoupled(context: Context, ignorePadDevice: Boolean): Boolean {
        // If rotation is not enabled, the result is false whatever the fold state or vendor.
        if (AdaptiveDevices.isRotationEnabled) {
            if (HonorHelper.isHonorInFoldMode()) {
                return true
            }
            val isDecoupledETS = ETScreen.isDecoupleEnabled()
            // On Huawei devices the ETScreen flag is not used, and the result is just the inverse
            // of ignorePadDevice.
            return if (OemUtils.isHuawei()) {
                LogTools.logInfo2(TAG, "isDecoupled hw,ignorePadDevice $ignorePadDevice")
                !ignorePadDevice
            } else {
                // On other vendors, the ETScreen decouple flag must be set, and the device must
                // also need the adaptive dialog or be an MTK device.
                isDecoupledETS &&
                        (AdaptiveDevices.needAdaptiveDialog(context) ||
                                DeviceUtils.isMtkDevice(context))
            }
        }
        // 未启动自动旋转
        return false
    }

    /**
     * 计算朝向解耦逻辑
     */
    @JvmStatic
    fun isOrientationDecoupled(context: Context): Boolean {
        // Passes false for ignorePadDevice, so a Huawei device with rotation enabled gets true.
        return isOrientationDecoupled(context, false)
    }

    /**
     * 判断是否是大横屏
     */
    @JvmStatic
    fun isLandScapeLW(context: Context): Boolean {
        return PagePlayerScreenObserver.isLandscapeLarge(context)
    }

    /**
     * 判断是否是小竖屏
     */
    @JvmStatic
    fun isPortraitSW(context: Context): Boolean {
        return PagePlayerScreenObserver.isPortraitSmall(context)
    }
}
