/*
 * Reads the remote ntp/enabled flag once, treating a missing value as 1 (enabled), and passes it
 * to NtpUtil on each updateNtpSwitch call.
 */
package com.tencent.videolite.android.network

import app.config.flags.RemoteConfig
import com.tencent.videolite.android.basicapi.net.NtpUtil

object NtpConfigs {
    val isCloudNtpEnabled: Boolean by lazy {
        RemoteConfig.getInt("ntp", "enabled", 1) == 1
    }

    @JvmStatic
    fun updateNtpSwitch() {
        NtpUtil.setEnabled(isCloudNtpEnabled)
    }
}
