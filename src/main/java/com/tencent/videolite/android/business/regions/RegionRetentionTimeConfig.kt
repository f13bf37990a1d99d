/*
 * Supplies two region retention durations in hours, read from remote config under one shared key,
 * each defaulting to 24.
 */
package com.tencent.videolite.android.business.regions

import app.config.flags.RemoteConfig

object RegionRetentionTimeConfig {
    const val KEY = "region_retention_time"

    const val KEY_USER_CHOICE_RETENTION_TIME = "user_choice_retention_time"
    const val DEFAULT_USER_CHOICE_RETENTION_TIME = 24

    const val KEY_CACHE_RETENTION_TIME = "cache_retention_time"
    const val DEFAULT_CACHE_RETENTION_TIME = 24


    /**
     * 用户所选地区的保留时长（小时）
     */
    @JvmStatic
    val userChoiceRetentionTimeHours by lazy {
        // Lazy, so the value is read once on first access, and later remote config changes are not
        // seen by this property.
        RemoteConfig.getInt(KEY, KEY_USER_CHOICE_RETENTION_TIME, DEFAULT_USER_CHOICE_RETENTION_TIME)
    }

    /**
     * 地区相关缓存的保留时长（小时）
     */
    @JvmStatic
    val cacheRetentionTimeHours by lazy {
        RemoteConfig.getInt(KEY, KEY_CACHE_RETENTION_TIME, DEFAULT_CACHE_RETENTION_TIME)
    }


}
