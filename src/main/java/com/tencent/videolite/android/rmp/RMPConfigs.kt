/*
 * Decides whether RMP runs on this device and whether its reporting and SDK logging are on. Each
 * decision reads an integer flag from the "rmp" remote config group and counts as on only when it
 * equals 1.
 */
package com.tencent.videolite.android.rmp

import android.os.Build
import app.config.flags.RemoteConfig

object RMPConfigs {

    private const val RMP_GROUP = "rmp"

    private const val ENABLED_VALUE = 1

    private const val REPORT_ENABLED_KEY = "rmp_report_enabled"

    /**
     * Computed on first access and then fixed for the rest of the process.
     */
    internal val isEnable: Boolean by lazy { isEnabledOnDevice() }

    private val isReportEnabledDelegate = lazy {
        // Defaults to 0, so reporting stays off unless the key is set to 1.
        RemoteConfig.getInt(RMP_GROUP, REPORT_ENABLED_KEY, 0) == ENABLED_VALUE
    }

    internal val isReportEnabled: Boolean
        get() = isReportEnabledDelegate.value

    /**
     * 在设备是否能使用RMP
     */
    private fun isEnabledOnDevice(): Boolean {
        val supported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        if (!supported) {
            return false
        }
        // 低于Android9的，需要有开关控制
        if (isBelowAndroid9()) {
            // On API 23 to 27 a missing key falls back to 1, so RMP stays on unless remote config
            // sets another value.
            return RemoteConfig.getInt(RMP_GROUP, LOW_LEVEL_ENABLED_KEY, ENABLED_VALUE) == ENABLED_VALUE
        }
        return true
    }

    /**
     * 设备是否低于Android9
     */
    private fun isBelowAndroid9(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.P
    }

    private const val LOW_LEVEL_ENABLED_KEY = "rmp_low_level_enabled"
    private const val LOG_SWITCH_KEY = "rmp_log_switch"

    /**
     * 日志SDK的配置开关
     */
    internal fun isLogSwitch() = RemoteConfig.getInt(RMP_GROUP, LOG_SWITCH_KEY, 1) == ENABLED_VALUE
}
