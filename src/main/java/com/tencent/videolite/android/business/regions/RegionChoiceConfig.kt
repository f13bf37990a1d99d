/*
 * Supplies the region-choice texts and the on/off switch for the not-activated hint. Each value is
 * read from RemoteConfig under the shared KEY group with its own entry key, and the matching
 * DEFAULT_ constant is passed as the fallback. Every value is computed lazily once and then
 * reused.
 */
package com.tencent.videolite.android.business.regions

import app.config.flags.RemoteConfig

object RegionChoiceConfig {

    /**
     * Every lookup in this object passes this group name first, so all five values share it.
     */
    const val KEY = "region_choice_config"

    // 用户已开通地区
    const val KEY_CURRENT_REGION_AUTHORIZED = "current_region_authorized"
    const val DEFAULT_CURRENT_REGION_AUTHORIZED = "当前地区"
    /**
     * The value is read on first access and cached by lazy, so a later remote change is not seen
     * while the process lives. JvmStatic exposes it to Java as a static getter.
     */
    @JvmStatic
    val currentRegionAuthorized by lazy {
        RemoteConfig.getStringOr(KEY, KEY_CURRENT_REGION_AUTHORIZED, DEFAULT_CURRENT_REGION_AUTHORIZED)
    }

    // 用户未开通地区
    const val KEY_CURRENT_REGION_UNAUTHORIZED = "current_region_unauthorized"
    const val DEFAULT_CURRENT_REGION_UNAUTHORIZED = "当前地区"
    @JvmStatic
    val currentRegionUnauthorized by lazy {
        RemoteConfig.getStringOr(KEY, KEY_CURRENT_REGION_UNAUTHORIZED, DEFAULT_CURRENT_REGION_UNAUTHORIZED)
    }

    // 全部省市
    const val KEY_ALL_REGION = "all_region"
    const val DEFAULT_ALL_REGION = "全部省市"
    @JvmStatic
    val allRegion: String by lazy {
        RemoteConfig.getStringOr(KEY, KEY_ALL_REGION, DEFAULT_ALL_REGION)
    }

    // 部分省市暂未开通，敬请期待
    const val KEY_NOT_ACTIVATED_REGION = "not_activated_region"
    const val DEFAULT_NOT_ACTIVATED_REGION = "部分省市暂未开通，敬请期待"
    @JvmStatic
    val notActivatedRegion by lazy {
        RemoteConfig.getStringOr(KEY, KEY_NOT_ACTIVATED_REGION, DEFAULT_NOT_ACTIVATED_REGION)
    }

    // 部分省市暂未开通提示的开关，值为 1 时开启
    const val KEY_NOT_ACTIVATED_REGION_VALID = "not_activated_region_valid"
    const val DEFAULT_NOT_ACTIVATED_REGION_VALID = "1"
    @JvmStatic
    val notActivatedRegionValid: Boolean by lazy {
        // True only when the stored string equals "1"; "0", "true" or any other value turns the
        // hint off.
        RemoteConfig.getStringOr(KEY, KEY_NOT_ACTIVATED_REGION_VALID
            , DEFAULT_NOT_ACTIVATED_REGION_VALID) == DEFAULT_NOT_ACTIVATED_REGION_VALID
    }
}
