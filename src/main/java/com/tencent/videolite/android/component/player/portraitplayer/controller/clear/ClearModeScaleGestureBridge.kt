package com.tencent.videolite.android.component.player.portraitplayer.controller.clear

import android.view.View

/**
 * What the clear-mode gesture listener needs from the view or panel it drives: the clear-mode
 * state, the views that follow a pinch or drag, and the reports of entering and leaving.
 */
interface ClearModeScaleGestureBridge {
    val isEnterMultiPoints: Boolean
    val isClearMode: Boolean
    val isLongPressMode: Boolean
    val currentClearMode: PortraitClearMode
    val playerView: View?
    val playerFrameView: View?

    fun enterClearMode(mode: PortraitClearMode, force: Boolean)

    fun exitClearMode(justChangeState: Boolean = false)

    fun reportEnterClearMode(byGesture: Boolean)

    fun reportExitClearMode(byGesture: Boolean)
}
