package com.tencent.videolite.android.component.player.common.hierarchy.tvchannel

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroller that snaps the target item to the top of the list.
 */
class ScrollToPositionSmoothScroller(context: Context) :
    LinearSmoothScroller(context) {

    /**
     * Aligns the target item's top edge with the list's top edge.
     */
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Milliseconds per pixel. At 480 dpi this is 0.03125, so 1000 px takes about 31 ms.
        return 15f / displayMetrics.densityDpi
    }
}
