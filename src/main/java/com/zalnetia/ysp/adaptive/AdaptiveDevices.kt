/*
 * Decides screen-adaptation behaviour on foldable devices from vendor checks, fold posture and
 * cached remote config flags. needAdaptiveDialog walks a fixed chain: fold device, foldable
 * screen, Honor flat mode with nonzero fold state, then inFoldPostureState. That last step asks
 * the OPPO and vivo unfold checks before the generic folded-context check.
 */
package com.zalnetia.ysp.adaptive

import android.content.Context
import com.tencent.qqlive.universal.videodetail.qmtplayer.honor.HonorHelper
import app.fold.WindowBoundsUtils
import app.fold.base.FoldPostureHelper
import app.config.flags.RemoteConfig
import app.ui.util.DeviceUtils
import app.ui.util.OemUtils

/**
 *  @desc: 目前本类作用范围集中于屏幕适配策略
 */
@Suppress(
    "UNUSED_VARIABLE", "UNUSED_PARAMETER"
)
object AdaptiveDevices {
    @JvmField
    val TRACE_PREFIX = "Adaptive"

    /**
     * 旋转开关
     */
    @JvmStatic
    val isRotationEnabled: Boolean by lazy {
        // Read on first access and then cached by lazy; only a value of exactly 1 enables it, so 0
        // or 2 gives false.
        RemoteConfig.getInt("adaptive_config", "rotation_enabled", 1) == 1
    }

    @JvmStatic
    val isForcePortraitSwOnCreate: Boolean by lazy {
        RemoteConfig.getInt("adaptive_config", "force_sw", 1) == 1
    }

    // region public utils
    /**
     * 是否需要适配
     */
    @JvmStatic
    fun needAdaptiveDialog(context: Context?): Boolean {
        // Non-fold devices never need adaptation, whatever the context.
        if (!DeviceUtils.isFoldDevice()) {
            return false
        }

        if (FoldPostureHelper.isFoldableScreen(context)) {
            return true
        }

        // 荣耀平铺态且折叠状态非0
        if (HonorHelper.isHonorInFlatMode()) {
            if (HonorHelper.getFoldState() != 0) {
                return true
            }
        }

        return inFoldPostureState(context)
    }

    /**
     * 是否在折叠屏状态下
     */
    @JvmStatic
    fun inFoldPostureState(context: Context?): Boolean {
        val hasAdaptiveDialog =
            isOppoFoldableDeviceUnfold(context) || isVivoFoldableDeviceUnfold(context)
        if (hasAdaptiveDialog) {
            return true
        }
        // When fold control is disabled, only the OPPO or vivo width checks above can return true.
        return if (WindowBoundsUtils.isFoldControlDisabled()) {
            false
        } else FoldPostureHelper.isFoldedContext(context)
    }

    /**
     * OPPO折叠屏设备是否处于展开状态
     * @return true表示展开，false表示折叠
     */
    @JvmStatic
    fun isOppoFoldableDeviceUnfold(context: Context?): Boolean {
        if (!OemUtils.isOppo()) {
            return false
        }

        if (DeviceUtils.isOppoFoldDevice()) {
            if (context == null) {
                return false
            }

            val resources = context.resources ?: return false
            val configuration = resources.configuration ?: return false
            // A smallest width of 600 dp or more counts as unfolded; e.g. 673 dp gives true, 411
            // dp gives false. A null context, resources or configuration yields false.
            return configuration.smallestScreenWidthDp >= 600
        }

        return false
    }

    /**
     * ViVO折叠屏设备是否处于展开状态
     *
     * @return true表示展开，false表示折叠, 若不是有效的ViVO折叠屏设备，则返回false
     */
    @JvmStatic
    fun isVivoFoldableDeviceUnfold(context: Context?): Boolean {
        if (!OemUtils.isVivo()) {
            return false
        }

        if (DeviceUtils.isFoldableFtDevice()) {
            if (context == null) {
                return false
            }

            val resources = context.resources ?: return false
            val configuration = resources.configuration ?: return false
            // Same 600 dp rule as the OPPO check, but gated on isFoldableFtDevice instead.
            val foldStatus = configuration.smallestScreenWidthDp >= 600
            return foldStatus
        }

        return false
    }

    /**
     * 是否进入平铺态（横向折叠屏展开）
     */
    @JvmStatic
    fun isFlatMode(context: Context?): Boolean {
        // The result depends only on the rotation flag, the fold-device check and the fold-control
        // setting.
        return isRotationEnabled && DeviceUtils.isFoldDevice() && !WindowBoundsUtils.isFoldControlDisabled()
    }

    /**
     * 是否处理展开时的旋转折叠屏解耦
     */
    @JvmStatic
    fun supportFoldRotationDecoupled(context: Context?): Boolean {
        // Like isFlatMode but without the fold-control condition, so it can be true even when fold
        // control is disabled.
        return isRotationEnabled && DeviceUtils.isFoldDevice()
    }
    // endregion
}
