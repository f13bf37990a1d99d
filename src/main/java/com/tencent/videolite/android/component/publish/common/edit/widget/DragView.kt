/*
 * Lays out a range whose view width is rangeWidth plus two handle widths, positioned so that
 * rangeX is the inner edge of the left handle. Touches go through a GestureDetector. onDown picks
 * the handle and records the starting width and position, onScroll recomputes from those values
 * and the total finger movement, and onTouchEvent ends the drag on up or cancel. The listener gets
 * begin, moving and end calls, plus at most one limit tip per gesture. The owner sets the limits
 * through the public fields, all in the parent's coordinates.
 */
package com.tencent.videolite.android.component.publish.common.edit.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.pelvania.yangshipin.app.androidp.framework.R
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The range selector of the timeline: a left and a right handle joined by a top and a bottom line.
 * Dragging the left handle moves the start and keeps the end; dragging the right handle moves the
 * end. Widths are kept between minRangeWidth and maxRangeWidth (a negative limit is off).
 */
open class DragView(ctx: Context) : FrameLayout(ctx), GestureDetector.OnGestureListener {

    private val leftSideView = ImageView(ctx)
    private val rightSideView = ImageView(ctx)
    private val topLineView = View(ctx)
    private val bottomLineView = View(ctx)

    private var currentSideView: View? = null
    private var originRangeWidth: Int = 0
    private var originRangeX: Float = 0f
    private var originX: Float = 0f
    private var hasTriggerTips = false

    /**
     * -1 disables a limit. minRangeX is the smallest start allowed for a left-handle drag.
     * maxRangeRight is the largest end (rangeX + rangeWidth) allowed for a right-handle drag.
     */
    var minRangeX: Int = -1
    var minRangeWidth: Int = -1
    var maxRangeWidth: Int = -1
    var maxRangeRight: Int = -1

    val slideViewImgWidth = resources.getDimensionPixelOffset(R.dimen.d16)
    private val sideViewWarpWidth = resources.getDimensionPixelOffset(R.dimen.d03)
    /**
     * A handle is its image plus a wrap strip on its outer side, so actualWidth and actualX drop
     * only the two wrap strips.
     */
    private val sideViewWidth = slideViewImgWidth + sideViewWarpWidth

    /** Width between the outer edges of the handle images. */
    val actualWidth: Int
        get() = layoutParams.width - sideViewWarpWidth - sideViewWarpWidth

    /**
     * The outer edge of the left handle image, one wrap strip to the right of the view's x.
     */
    val actualX: Float
        get() = x + sideViewWarpWidth

    val dragging: Boolean
        get() = currentSideView != null

    /**
     * Receives the begin/moving/end calls and the limit tips.
     */
    private var dragViewMoveListener: DragViewMoveListener? = null

    interface DragViewMoveListener {
        fun onDragViewMoveBegin(dragView: DragView, isLeft: Boolean)
        fun onDragViewMoveEnd(dragView: DragView, isLeft: Boolean)
        fun onDragViewMoving(dragView: DragView, isLeft: Boolean)
        fun onTriggerMinRangeWidth()
        fun onTriggerMaxRangeWidth()
    }

    fun setDragViewMoveListener(listener: DragViewMoveListener?) {
        dragViewMoveListener = listener
    }

    /** Width of the selected span, without the two handles. */
    var rangeWidth: Int
        get() = layoutParams.width - sideViewWidth - sideViewWidth
        set(value) {
            // layoutParams is reassigned so the view lays itself out again. Example: with 20 px
            // handles, a rangeWidth of 300 gives a view 340 px wide.
            val lp = layoutParams
            lp.width = value + sideViewWidth + sideViewWidth
            layoutParams = lp
        }

    /** The span starts where the left handle ends. */
    var rangeX: Float
        get() = x + sideViewWidth
        set(value) {
            // Setting rangeX moves the whole view and leaves rangeWidth unchanged; a left-handle
            // drag therefore sets both.
            x = value - sideViewWidth
        }

    /**
     * Created lazily on the first touch, with this view as its listener.
     */
    private val panGestureDetector by lazy { GestureDetector(context, this) }

    init {
        leftSideView.setImageResource(R.drawable.icon_blockbuster_timeline_range_left)
        leftSideView.scaleType = ImageView.ScaleType.FIT_XY
        addView(leftSideView, LayoutParams(sideViewWidth, LayoutParams.MATCH_PARENT, Gravity.START))
        rightSideView.setImageResource(R.drawable.icon_blockbuster_timeline_range_right)
        rightSideView.scaleType = ImageView.ScaleType.FIT_XY
        addView(rightSideView, LayoutParams(sideViewWidth, LayoutParams.MATCH_PARENT, Gravity.END))
        val lineHeight = resources.getDimensionPixelOffset(R.dimen.d01)
        topLineView.setBackgroundColor(ContextCompat.getColor(ctx, R.color.cb1))
        // The lines are inset by a handle width on each side, so they span only the selected gap.
        addView(topLineView, LayoutParams(LayoutParams.MATCH_PARENT, lineHeight, Gravity.TOP).apply {
            leftMargin = sideViewWidth
            rightMargin = sideViewWidth
        })
        bottomLineView.setBackgroundColor(ContextCompat.getColor(ctx, R.color.cb1))
        addView(bottomLineView, LayoutParams(LayoutParams.MATCH_PARENT, lineHeight, Gravity.BOTTOM).apply {
            leftMargin = sideViewWidth
            rightMargin = sideViewWidth
        })
    }

    /**
     * x is in this view's coordinates and both edges are inclusive. When the handles meet, the
     * left one wins because onDown tests it first.
     */
    private fun inSideView(x: Float, sideView: View): Boolean {
        return x >= sideView.x && x <= sideView.x + sideView.width
    }

    override fun onDown(e: MotionEvent): Boolean {
        currentSideView = when {
            inSideView(e.x, leftSideView) -> leftSideView
            inSideView(e.x, rightSideView) -> rightSideView
            else -> null
        }
        // Origins are recorded on every down, and each onScroll measures from them rather than
        // adding up increments, so rounding does not drift.
        originRangeWidth = rangeWidth
        originRangeX = rangeX
        originX = x
        // For a touch outside both handles this returns false, and unless the view is clickable
        // the rest of that gesture is not delivered here.
        val side = currentSideView ?: return false
        // Keeps a scrolling parent from taking the gesture while a handle is held; this is undone
        // in onTouchEvent.
        parent?.requestDisallowInterceptTouchEvent(true)
        dragViewMoveListener?.onDragViewMoveBegin(this, side == leftSideView)
        return true
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean = false

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean = false

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        val side = currentSideView ?: return false
        // In parent coordinates, so moving this view with the left handle does not feed back.
        val dx = (e2.x + x) - (e1.x + originX)
        // Example for dx: a down at e1.x 10 with the view at x 100, then the view moved to x 120
        // with the finger at e2.x 0, gives dx = 120 - 110 = 10.
        if (side == leftSideView) {
            // The left drag keeps this end fixed and changes the start and width together.
            val rightX = originRangeX + originRangeWidth
            var newRangeX = originRangeX + dx
            // Clamps run in order and later ones win: start floor, then minimum width, then
            // maximum width. Example: rightX 500 and minRangeWidth 100 clamp a newRangeX of 450 to
            // 400, giving width 100 and the min tip.
            if (minRangeX >= 0) {
                newRangeX = max(newRangeX, minRangeX.toFloat())
            }
            if (minRangeWidth >= 0) {
                if (newRangeX > rightX - minRangeWidth) triggerMin()
                newRangeX = min(newRangeX, rightX - minRangeWidth)
            }
            if (maxRangeWidth >= 0) {
                if (newRangeX < rightX - maxRangeWidth) triggerMax()
                newRangeX = max(newRangeX, rightX - maxRangeWidth)
            }
            rangeX = newRangeX
            // x stays a float while the width is rounded to whole pixels.
            rangeWidth = (rightX - newRangeX).roundToInt()
            dragViewMoveListener?.onDragViewMoving(this, true)
        } else {
            // Example: originRangeWidth 300 and dx 50.6 give 351; with maxRangeWidth 320 it
            // becomes 320 and the max tip fires.
            var newRangeWidth = originRangeWidth + dx.roundToInt()
            if (minRangeWidth >= 0) {
                if (newRangeWidth < minRangeWidth) triggerMin()
                newRangeWidth = max(newRangeWidth, minRangeWidth)
            }
            if (maxRangeWidth >= 0) {
                if (newRangeWidth > maxRangeWidth) triggerMax()
                newRangeWidth = min(newRangeWidth, maxRangeWidth)
            }
            if (maxRangeRight >= 0) {
                // Applied last and without a tip. Example: originRangeX 100 and maxRangeRight 350
                // cap the width at 250, even below minRangeWidth.
                newRangeWidth = min(newRangeWidth, (maxRangeRight - originRangeX).roundToInt())
            }
            rangeWidth = newRangeWidth
            dragViewMoveListener?.onDragViewMoving(this, false)
        }
        return true
    }

    // one tip per drag gesture
    private fun triggerMin() {
        // Min and max share one flag, so only the first limit reached in a drag is reported;
        // onTouchEvent resets it when the drag ends.
        if (hasTriggerTips) return
        hasTriggerTips = true
        dragViewMoveListener?.onTriggerMinRangeWidth()
    }

    private fun triggerMax() {
        if (hasTriggerTips) return
        hasTriggerTips = true
        dragViewMoveListener?.onTriggerMaxRangeWidth()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector runs first, so onScroll has applied the last move before the drag is ended
        // below.
        val result = panGestureDetector.onTouchEvent(event)
        // Gestures that never grabbed a handle end without callbacks.
        if ((event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) && dragging) {
            parent?.requestDisallowInterceptTouchEvent(false)
            // Read before currentSideView is cleared, because the end callback needs the side.
            val isLeft = currentSideView == leftSideView
            currentSideView = null
            hasTriggerTips = false
            dragViewMoveListener?.onDragViewMoveEnd(this, isLeft)
        }
        // Falls back to the FrameLayout's own handling when the detector did not consume the
        // event.
        return result || super.onTouchEvent(event)
    }
}
