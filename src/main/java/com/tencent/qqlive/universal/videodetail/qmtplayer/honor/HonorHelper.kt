/*
 * Answers fold-posture questions for a flip foldable by reading integer fold states from
 * Settings.Global, and keeps a little shared mutable state on this singleton. Device detection
 * runs once, lazily. The flat, fold and not-fold checks combine it with either the current or the
 * prepared display-mode setting. Callers must pass the previous height in dp to updateScreenConfig
 * before isScreenExpandChange can report growth. updateFoldState stores the prepared state in
 * lastFoldState.
 */
package com.tencent.qqlive.universal.videodetail.qmtplayer.honor

import android.app.Activity
import android.app.Application
import android.os.Build
import android.provider.Settings
import com.tencent.qqlive.utils.UtilsConfig
import app.ui.util.DeviceUtils
import app.eventbus.index.log.api.LogHelper

object HonorHelper {
    const val FOLD_SCREEN_STATE_KEY = "hn_fold_screen_state"
    const val FOLD_STATE_UNKNOWN = 0
    const val FOLD_STATE_EXPAND = 1
    const val FOLD_STATE_FOLDED = 2
    const val FOLD_STATE_HALF_FOLDED = 3
    const val FOLD_STATE_FOLDED_ALWAYS = 7

    const val HONOR_ENABLE_AD_CLOSE = "honor_enable_ad_close"

    const val HONOR_ENABLE_ERROR_CLOSE = "honor_enable_error_close"

    const val HONOR_ENABLE_SELF_CALLBACK = "honor_enable_self_callback"

    const val TAG = "HonorHelper"

    @JvmField
    var isHonorMode = false
    var lastFoldState = 0
    var lastHeightDp = 0
    val maxHeightDp = 750
    val minHeightDp = 600
    val maxHeightPx = 2000

    @JvmStatic
    fun getFoldState(): Int {
        return Settings.Global.getInt(UtilsConfig.getAppContext().contentResolver, FOLD_SCREEN_STATE_KEY, FOLD_STATE_UNKNOWN)
    }

    @JvmStatic
    fun getPreFoldState(): Int {
        return Settings.Global.getInt(
            UtilsConfig.getAppContext().contentResolver,
            "hn_fold_display_mode_prepare",
            FOLD_STATE_UNKNOWN
        )
    }

    @JvmStatic
    fun isHonorFlipDevice(): Boolean {
        return if (isHonorFlipFoldableDevice) {
            true
        } else false
    }

    /**
     * Lazy, so the manufacturer check and the package manager feature lookup run once per process
     * and the cached result is reused after that.
     */
    private val isHonorFlipFoldableDevice: Boolean by lazy<Boolean> {
        isHonorFlipFoldableDevice(
            UtilsConfig.getAppContext()
        )
    }

    @JvmStatic
    fun isHonorInFlatMode(): Boolean {
        // Unlike the other two mode checks, this gates on the generic fold-device check and reads
        // the current state, not the prepared one. UNKNOWN, EXPAND and HALF_FOLDED all count as
        // flat.
        if (!DeviceUtils.isFoldDevice()) return false
        val currentFoldState = getFoldState()
        return !isFold(currentFoldState)
    }

    @JvmStatic
    fun isHonorInFoldMode(): Boolean {
        if (!isHonorFlipDevice()) return false
        val preFoldState =
            getPreFoldState()
        return isFold(preFoldState)
    }

    @JvmStatic
    fun isHonorNotFoldMode(): Boolean {
        if (!isHonorFlipDevice()) return false
        val preFoldState =
            getPreFoldState()
        return !isFold(preFoldState)
    }

    /**
     *    true 大屏，长高 false 其他
     */
    @JvmStatic
    fun isScreenExpandChange(screenHeightDp: Int): Boolean {
        // Example: with lastHeightDp 580 and screenHeightDp 800 this returns true. A lastHeightDp
        // of 0 means no height has been recorded yet, so the result is false.
        return screenHeightDp > maxHeightDp && lastHeightDp != 0 && lastHeightDp < minHeightDp
    }

    private fun isHonorFlipFoldableDevice(application: Application): Boolean {
        return "HONOR".equals(Build.MANUFACTURER, ignoreCase = true) && application.packageManager != null && application.packageManager.hasSystemFeature(
            "com.hihonor.hardware.sensor.flip"
        )
    }

    private fun isFold(fold: Int): Boolean {
        // Only FOLDED (2) and FOLDED_ALWAYS (7) count as folded.
        return fold == FOLD_STATE_FOLDED || fold == FOLD_STATE_FOLDED_ALWAYS
    }

    @JvmStatic
    fun setFlipExtDisplayRegionMode(activity: Activity?, mode: Int) {
        if (activity == null) {
            return
        }
        try {
            // The method is looked up by name on the class and invoked on a fresh instance. A
            // missing method is only logged.
            val clazz =
                Class.forName("com.hihonor.android.app.ActivityEx")
            val thisObj = clazz.newInstance()
            val setFlipExtDisplayRegionMode =
                clazz.getMethod(
                    "setFlipExtDisplayRegionMode",
                    Activity::class.java,
                    Int::class.javaPrimitiveType
                )
            //调用静态方法时第一个参数传null，如果调用普通方法则传实例对象
            setFlipExtDisplayRegionMode.invoke(thisObj, activity, mode)
        } catch (e: NoSuchMethodException) {
            LogHelper.logInfo(TAG, "Honor set mode error :" + e.message)
        }
    }

    @JvmStatic
    fun updateScreenConfig(lastHeightDp: Int) {
        // The qualified name is required because the parameter shadows the property of the same
        // name.
        HonorHelper.lastHeightDp = lastHeightDp
    }

    fun updateFoldState() {
        lastFoldState = getPreFoldState()
    }
}
