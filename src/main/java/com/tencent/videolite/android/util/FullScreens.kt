/*
 * Makes activity and dialog windows draw under a transparent status bar, in a dark (mode 1) or
 * light (mode 2) variant, gated by remote config flags that are read once. Most public functions
 * are aliases that lead into setFullScreenMode. It asks FullScreenHelper to restyle the status
 * bar, then can pad a root view down by the status bar height. Separately, a list of URL fragments
 * loaded from remote config backs isDarkModeH5, which can only return true after updateH5DarkList
 * has run. Navigation bar colouring goes through setNavBarColor under its own flag.
 */
package com.tencent.videolite.android.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.tencent.videolite.android.basicapi.helper.UIHelper
import app.config.flags.RemoteConfig
import app.config.flags.AppContextHolder
import app.home.cache.FullScreenHelper
import app.icc.IccLogger

/**
 * 沉浸式
 */
object FullScreens {
    private const val TAG = "FullScreens"
    /**
     * Filled only by updateH5DarkList and read only by isDarkModeH5; it starts empty, so every URL
     * counts as not dark until the list is loaded.
     */
    private val h5DarkList: MutableList<String> = mutableListOf()

    /**
     * 更新h5沉浸式状态栏 前面是黑色的h5页面的列表
     */
    @JvmStatic
    fun updateH5DarkList() {
        // The third argument is the JSON array used when the config holds no value for this key.
        val darkList: String =
            RemoteConfig.getStringOr("page_full_screen_config", "dark_h5_list", "[\"ysp_vip_pay\"]")
        // Entries are appended to whatever the list already holds, so each call adds the parsed
        // entries again. A value that is not a JSON array, or an element that is not a string,
        // throws; the exception is only logged, and entries added before the failure stay.
        try {
            val jsonArray: JsonArray = JsonParser.parseString(darkList) as JsonArray
            for (pattern: JsonElement in jsonArray) {
                h5DarkList.add(pattern.asString)
            }
        } catch (e: Exception) {
            IccLogger.logInfo(TAG, e.message)
        }
    }

    /**
     * 获取指定页面当前沉浸式模式
     *
     * @return 0：初始, 1：深色模式, 2：浅色模式
     */
    @JvmStatic
    fun getFullScreenMode(activity: Activity?): Int {
        if (activity == null) return 0
        // Returns 2 only when the flags equal exactly LAYOUT_FULLSCREEN or LIGHT_STATUS_BAR (0x400
        // or 0x2000 = 0x2400). Any other value, such as 0, or 0x2400 with LAYOUT_STABLE also set,
        // yields 1, so 0 comes back only for a null activity.
        val systemUiVisibility: Int = activity.window.decorView.systemUiVisibility
        val isDarkText: Boolean =
            systemUiVisibility == (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        return if (isDarkText) 2 else 1
    }

    @JvmStatic
    fun isDarkModeH5(url: String?): Boolean {
        if (url == null || url.isEmpty()) return false
        // Plain substring match where the first hit wins: with an entry "pay", a URL ending in
        // "vip_pay?x=1" returns true.
        for (list: String in h5DarkList) {
            if (url.contains(list)) {
                return true
            }
        }
        return false
    }

    /**
     * Read once on first access and cached for the life of the process; a missing key defaults to
     * 1, so immersion stays on unless config sets another value.
     */
    @JvmStatic
    val isEnabled: Boolean by lazy {
        RemoteConfig.getInt("page_full_screen_config", "enable", 1) == 1
    }

    /**
     * Read once in the same way; it gates only setNavBarColor and is independent of isEnabled.
     */
    @JvmStatic
    val isNavBarEnabled: Boolean by lazy {
        RemoteConfig.getInt("page_full_screen_config", "enable_nav_bar", 1) == 1
    }

    // Forms the callers use for isEnabled.
    @JvmStatic
    fun isImmersive(): Boolean = isEnabled

    @JvmStatic
    fun isImmersiveMode(): Boolean = isEnabled

    @JvmStatic
    fun isFullScreen(): Boolean = isEnabled

    @JvmStatic
    fun c(): Boolean = isEnabled

    @JvmStatic
    fun needAdapt(): Boolean = isEnabled

    @JvmStatic
    fun isFullScreenDevice(): Boolean = isEnabled

    @JvmStatic
    fun isFullScreenDisplay(): Boolean = isEnabled

    // Forms the callers use for the light page style (dark icons over a white page).
    @JvmStatic
    fun setFullScreen(activity: Activity?) = setLightFullScreenModeWithContentPadding(activity)

    @JvmStatic
    fun adapt(activity: Activity?) = setLightFullScreenModeWithContentPadding(activity)

    @JvmStatic
    fun p(activity: Activity?) = setLightFullScreenMode(activity)

    @JvmStatic
    fun applyStatusBarStyle(activity: Activity?) = setLightFullScreenMode(activity)

    @JvmStatic
    fun exitFullScreen(activity: Activity?) = setLightFullScreenMode(activity)

    // Forms the video pages use for the dark style (light icons over the video).
    @JvmStatic
    fun apply(activity: Activity?) = setDarkFullScreenMode(activity)

    @JvmStatic
    fun applyFullScreenStyle(activity: Activity?) = setDarkFullScreenMode(activity)

    @JvmStatic
    fun enterFullScreen(activity: Activity?) = setDarkFullScreenMode(activity)

    /**
     * Transparent status bar with the content drawn under it, and dark status bar icons.
     */
    @JvmStatic
    fun setStatusBarTransparent(activity: Activity?) {
        if (activity == null) return
        // Unlike setFullScreenMode, this does not check isEnabled, so it restyles the bar even
        // when immersion is switched off.
        FullScreenHelper.getInstance().setTransparentStatusBar(activity, FullScreenHelper.MODE_DARK)
    }

    @JvmStatic
    fun setStatusBarDarkText(activity: Activity?) {
        if (activity == null) return
        FullScreenHelper.getInstance().setStatusBarIconMode(activity, FullScreenHelper.MODE_LIGHT)
    }

    /**
     * Lets a dialog window draw under a transparent status bar; lightStatusBar asks for dark icons.
     */
    @JvmStatic
    fun setWindowFullScreen(context: Context?, window: Window?, lightStatusBar: Boolean) {
        // This path sets window flags directly instead of going through FullScreenHelper, and
        // context is not used.
        if (!isEnabled) return
        if (window == null) return
        // The translucent flag must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added for the
        // transparent statusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        var flags: Int = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        if (lightStatusBar) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // This overwrites every existing visibility flag; with lightStatusBar the result is
        // 0x2400, which getFullScreenMode reports as 2.
        window.decorView.systemUiVisibility = flags
    }

    // Forms the callers use for the status bar offset of a single view.
    @JvmStatic
    fun adjustTopMargin(adjustRootView: View?) = setTopMarginEqualStatusBar(adjustRootView)

    @JvmStatic
    fun adaptStatusBar(adjustRootView: View?) = setTopMarginEqualStatusBar(adjustRootView)

    @JvmStatic
    fun adaptView(adjustRootView: View?) = setTopPaddingEqualStatusBar(adjustRootView)

    // Called in the compiled default-argument form (mask 2: no activity given).
    @JvmStatic
    @JvmName("setViewOffsetForStatusBar\$default")
    fun setViewOffsetForStatusBarWithDefaults(adjustRootView: View?, activity: Activity?, mask: Int, marker: Any?) =
        setTopPaddingEqualStatusBar(adjustRootView, activity)

    /**
     * The page's current mode (1 dark, 2 light), under the name some callers use.
     */
    @JvmStatic
    fun getMode(activity: Activity?): Int = getFullScreenMode(activity)

    /**
     * Mode 1 (dark) and mode 2 (light) applied again under the names the player layer uses.
     */
    @JvmStatic
    fun setImmersive(activity: Activity?) = setDarkFullScreenMode(activity)

    @JvmStatic
    fun clearImmersive(activity: Activity?) = setLightFullScreenMode(activity)

    // Calls written in the compiled default-argument form (mask 2: no root view given).
    @JvmStatic
    fun setDarkFullScreenModeWithDefaults(activity: Activity?, adjustRootView: View?, mask: Int, marker: Any?) =
        setDarkFullScreenMode(activity, adjustRootView)

    @JvmStatic
    fun setLightFullScreenModeWithDefaults(activity: Activity?, adjustRootView: View?, mask: Int, marker: Any?) =
        setLightFullScreenMode(activity, adjustRootView)

    /**
     * 设置深色沉浸式模式
     *
     * @see FullScreenHelper.setTransparentStatusBar
     * @see View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
     */
    @JvmStatic
    @JvmOverloads
    fun setDarkFullScreenMode(activity: Activity?, adjustRootView: View? = null) {
        // Mode 1 is the dark style passed to FullScreenHelper; getFullScreenMode also reports 1
        // for any flag set other than the exact light combination.
        setFullScreenMode(activity, adjustRootView, 1)
    }

    /**
     * 设置深色沉浸式模式
     */
    @JvmStatic
    fun setDarkFullScreenModeWithContentPadding(activity: Activity?) {
        if (!isEnabled) return
        if (activity == null) return
        // Padding the content frame rather than the decor moves the page below the transparent
        // status bar, while the window background still draws under the bar.
        val decorView: View? = activity.window?.decorView?.findViewById(android.R.id.content)
        setDarkFullScreenMode(activity = activity, adjustRootView = decorView)
    }

    /**
     * 设置黑色底部虚拟按键
     */
    @JvmStatic
    fun setDarkNavBar(context: Context?) {
        // -0x1000000 is 0xFF000000, opaque black in ARGB.
        setNavBarColor(context, color = -0x1000000)
    }

    @JvmStatic
    @JvmOverloads
    fun setLightFullScreenMode(activity: Activity?, adjustRootView: View? = null) {
        setFullScreenMode(activity, adjustRootView, 2)
    }

    /**
     * 设置浅色沉浸式模式
     */
    @JvmStatic
    fun setLightFullScreenModeWithContentPadding(activity: Activity?) {
        if (!isEnabled) return
        if (activity == null) return
        val decorView: View? = activity.window?.decorView?.findViewById(android.R.id.content)
        setLightFullScreenMode(activity, decorView)
    }

    @JvmStatic
    fun setLightNavBar(context: Context?) {
        // -0x1 is 0xFFFFFFFF, opaque white in ARGB.
        setNavBarColor(context, -0x1)
    }

    @JvmStatic
    @JvmOverloads
    fun setTopMarginEqualStatusBar(adjustRootView: View?, activity: Activity? = null) {
        // Only the top side gets a computed value: the status bar height, measured from the
        // activity or, when none is given, from the application context. The other sides pass -100
        // through to UIHelper.
        UIHelper.setMargins(
            adjustRootView,
            -100,
            UIHelper.getStatusBarHeight(activity ?: AppContextHolder.getAppContext()),
            -100,
            -100
        )
    }

    @JvmStatic
    @JvmOverloads
    fun setTopPaddingEqualStatusBar(adjustRootView: View?, activity: Activity? = null) {
        // Same as the margin variant but through setPaddingIfChanged; every mode setter that
        // receives a root view ends up here.
        UIHelper.setPaddingIfChanged(
            adjustRootView,
            -100,
            UIHelper.getStatusBarHeight(activity ?: AppContextHolder.getAppContext()),
            -100,
            -100
        )
    }

    private fun setFullScreenMode(activity: Activity?, adjustRootView: View? = null, mode: Int) {
        // The flag is checked before the activity, so with immersion disabled no call has any
        // effect, including the root view padding.
        if (!isEnabled) return
        if (activity == null) return
        FullScreenHelper.getInstance().setTransparentStatusBar(activity, mode)
        // Padding is applied only after the status bar has been restyled, and it uses the same
        // activity to measure the height.
        if (adjustRootView != null) {
            setTopPaddingEqualStatusBar(adjustRootView, activity = activity)
        }
    }

    private fun setNavBarColor(context: Context?, color: Int = 0) {
        // Only an Activity context has a window here; an application or service context is
        // silently ignored.
        if (!isNavBarEnabled) return
        val activity: Activity = context as? Activity ?: return
        val window: Window = activity.window ?: return
        UIHelper.setNavigationBarColor(window, color)
    }
}
