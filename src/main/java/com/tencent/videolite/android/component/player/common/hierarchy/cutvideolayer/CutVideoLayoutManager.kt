/*
 * Lays items out in one left-to-right row that the user cannot scroll.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.cutvideolayer

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 横向布局管理器，禁止横向和纵向滑动.
 */
class CutVideoLayoutManager(context: Context?) : LinearLayoutManager(context, HORIZONTAL, false) {

    /**
     * Returning false on both axes blocks drag and fling scrolling.
     */
    override fun canScrollHorizontally(): Boolean = false
    override fun canScrollVertically(): Boolean = false
}
