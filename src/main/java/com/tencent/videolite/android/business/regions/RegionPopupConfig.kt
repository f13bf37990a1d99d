/*
 * Provides the region popup's two intervals and its title from RemoteConfig under the KEY group.
 * Each value is computed lazily on first access and then reused.
 */
package com.tencent.videolite.android.business.regions

import app.config.flags.RemoteConfig

object RegionPopupConfig {

    const val KEY = "region_popup_config"

    const val KEY_GPS_POPUP_INTERVAL = "gps_popup_interval"
    const val DEFAULT_GPS_POPUP_INTERVAL = 7

    // GPS 地区弹窗时间间隔（天）
    @JvmStatic
    val gpsPopupIntervalDays: Int by lazy {
        // Counted in whole days, unlike the hour-based interval below; the default gives 7.
        RemoteConfig.getInt4(KEY, KEY_GPS_POPUP_INTERVAL, DEFAULT_GPS_POPUP_INTERVAL)
    }

    // 修改地区弹窗的时间间隔（小时）
    const val KEY_CHANGE_REGION_POPUP_INTERVAL = "change_region_popup_interval"
    const val DEFAULT_CHANGE_REGION_POPUP_INTERVAL = 24
    @JvmStatic
    val changeRegionPopupIntervalHours: Int by lazy {
        // Counted in hours; the default 24 equals one day.
        RemoteConfig.getInt4(KEY, KEY_CHANGE_REGION_POPUP_INTERVAL, DEFAULT_CHANGE_REGION_POPUP_INTERVAL)
    }

    // 地区弹窗 title
    const val KEY_TITLE = "title"
    const val DEFAULT_TITLE = "您当前可能在"
    @JvmStatic
    val title by lazy {
        RemoteConfig.getStringOr(KEY, KEY_TITLE, DEFAULT_TITLE)
    }
}
