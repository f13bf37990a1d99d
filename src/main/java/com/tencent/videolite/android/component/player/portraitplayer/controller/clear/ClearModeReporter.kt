/*
 * Sends click analytics events for the portrait player's clear-screen mode and for clicks on its
 * progress bar. Each method returns early on a null reporter or context, then passes an event id
 * and a parameter map to reportClickWithParams. Enter and exit events share parameters from
 * getCommonParams. No state is kept between calls.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller.clear

import app.impression.report.PlayerReporter2
import n.z.h0.a.v2.report.PageParams2
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter
import com.tencent.videolite.android.component.player.meta.PlayerContext

/**
 * 纯粹封装上报
 */
object ClearModeReporter {
    private const val EID_ENTER_CLEAR_MODE = "clear_screen"
    private const val EID_EXIT_CLEAR_MODE = "exit_clear_screen"
    private const val TYPE_GESTURE = "gesture"
    private const val TYPE_BUTTON = "button_click"
    /**
     * Public so callers can read it, and used as the state value on progress clicks while clear
     * mode is on.
     */
    const val STATE_CLEAR_MODE = "clear_screen"

    /**
     *上报进入竖屏清屏模式
     */
    @JvmStatic
    fun reportEnterScreenClearMode(playerReporter: PlayerReporter2?, byGesture: Boolean = true) {
        if (playerReporter == null) return

        playerReporter.reportClickWithParams(
            EID_ENTER_CLEAR_MODE,
            getCommonParams(byGesture),
        )
    }

    /**
     *上报退出竖屏清屏模式
     */
    @JvmStatic
    fun reportExitScreenClearMode(playerReporter: PlayerReporter2?, byGesture: Boolean = true) {
        if (playerReporter == null) return

        playerReporter.reportClickWithParams(
            EID_EXIT_CLEAR_MODE,
            getCommonParams(byGesture),
        )
    }

    /**
     * 上报 竖屏 progress点击
     */
    @JvmStatic
    fun reportPortraitSeekBarClick(context: PlayerContext?) {
        context ?: return
        val data = mutableMapOf<String, Any?>(
            "cur_pg" to PageParams2.buildPageParams(),
        )
        // The state entry is added only in clear mode; otherwise the map holds just cur_pg.
        if (context.playerInfo.isPortraitClearMode) {
            data["state"] = STATE_CLEAR_MODE
        }
        context.playerReporter.reportClickWithParams("progress", data)
    }

    /**
     * Returns a type that is gesture when byGesture is true and button_click when false, plus the
     * current page params.
     */
    private fun getCommonParams(byGesture: Boolean): Map<String, Any> {
        return mapOf(
            "type" to if (byGesture) TYPE_GESTURE else TYPE_BUTTON,
            "cur_pg" to PageParams2.buildPageParams(),
        )
    }

    /**
     * Sends the caller's map as given, without the type or cur_pg entries that the other overload
     * adds.
     */
    @JvmStatic
    fun reportEnterScreenClearMode(playerReporter: PlayerReporter2?, map: Map<String, Any>) {
        if (playerReporter == null) return

        playerReporter.reportClickWithParams(
            EID_ENTER_CLEAR_MODE,
            map,
        )
    }
}
