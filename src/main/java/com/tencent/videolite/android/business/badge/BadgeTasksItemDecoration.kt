/*
 * Draws thin filled dividers under the rows of a RecyclerView and reserves the matching space
 * beneath each item. getItemOffsets sets the gap, dividerHeight below each item and
 * extraBottomMargin below the last one. onDraw then paints a dividerHeight-tall bar inside that
 * gap under each attached child except the final one. The bar spans the list's width minus its
 * left and right padding.
 */
package com.tencent.videolite.android.business.badge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.videolite.android.basicapi.utils.DisplayUtils

class BadgeTasksItemDecoration(
    val context: Context,
    private val dividerHeight: Int = DisplayUtils.dp2px(0.5F),
    private val extraBottomMargin: Int = DisplayUtils.dp2px(4F)
) : RecyclerView.ItemDecoration() {
    /**
     * Colour, fill style and anti-aliasing are set once in init and reused for every bar drawn.
     */
    private val paint: Paint = Paint()

    init {
        paint.let {
            it.color = ContextCompat.getColor(context, R.color.color_14EFF2F6)
            it.style = Paint.Style.FILL
            it.isAntiAlias = true
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Finds the adapter position for this view; only the value that equals the last index is
        // treated specially.
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount
        if (itemCount == 1) return  // 只有一条数据，不预留空间
        // Example: with 5 items, positions 0–3 get dividerHeight below them and position 4 gets
        // extraBottomMargin.
        if (childAdapterPosition == itemCount - 1) {
            outRect.bottom = extraBottomMargin
        } else {
            outRect.bottom = dividerHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // The loop stops one short of childCount, so no bar is drawn under the last attached
        // child; with 0 or 1 children the range is empty.
        for (i in 0 until parent.childCount - 1) {
            val childAt = parent.getChildAt(i)
            val layoutParams = childAt.layoutParams as RecyclerView.LayoutParams
            // Starting at the child's bottom plus its bottom margin places the bar inside the
            // offset reserved by getItemOffsets.
            val top = childAt.bottom + layoutParams.bottomMargin
            c.drawRect(
                left.toFloat(), top.toFloat(), right.toFloat(), (
                        dividerHeight + top).toFloat(), paint
            )
        }
    }

}
