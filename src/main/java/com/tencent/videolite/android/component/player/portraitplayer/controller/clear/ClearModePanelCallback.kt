package com.tencent.videolite.android.component.player.portraitplayer.controller.clear

import android.view.MotionEvent

/**
 * Asked by ClearModeGestureView while it routes touches: the clear-mode and long-press state,
 * whether a multi-point motion may start, and the end of each touch sequence.
 */
interface ClearModePanelCallback {
    val isClearMode: Boolean
    val isLongPressMode: Boolean

    fun canDetectMultiPointsMotion(event: MotionEvent?): Boolean

    fun onTouchEventEnd()
}
