/*
 * A draggable range selector: two handle views sit at the outer edges of this ConstraintLayout,
 * with thin lines between them, and dragging a handle moves the view's x or changes its width.
 * Touches go from onTouchEvent to a GestureDetector. onDown picks the grabbed handle and records
 * the starting geometry; onScroll recomputes the range from that record and clamps it to the
 * optional limits; ACTION_UP ends the drag. A listener hears each start, move and end, plus at
 * most one limit tip per drag, and the attached scroll view is kept from intercepting touches
 * while a handle is held.
 */
package com.pelvania.yangshipin.app.androidp.msnapshot.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import app.eventbus.index.log.api.LogHelper
import app.album.permission.EventReporter
import com.pelvania.yangshipin.app.androidp.framework.R
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

open class SnapshotDragView : ConstraintLayout, GestureDetector.OnGestureListener {

    private val TAG = "SnapshotVideoEditRangeView"

    private val leftSideView = DragSideView(context)
    private val rightSideView = DragSideView(context)
    private val topLineView = View(context)
    private val bottomLineView = View(context)

    /**
     * Handle grabbed in onDown, or null; dragging reads it and ACTION_UP clears it.
     */
    private var currentSideView: DragSideView? = null

    /**
     * Geometry recorded at onDown; onScroll measures every move against these rather than adding
     * deltas, so rounding never accumulates.
     */
    private var originRangeWidth: Int = 0
    private var originRangeX: Float = 0f
    private var originX: Float = 0f

    /**
     * Limits stay disabled while negative, since each check requires >= 0. minRangeX bounds the
     * left edge and maxRangeRight bounds the right edge, the latter only on right-handle drags.
     */
    var minRangeX: Float = -1f
    var minRangeWidth: Int = -1
    var maxRangeWidth: Int = -1
    var maxRangeRight: Float = -1f

    /**
     * Each handle is this image width plus a wrap strip; with 20 px and 5 px, sideViewWidth is 25.
     */
    val slideViewImgWidth = resources.getDimensionPixelOffset(R.dimen.d16)
    private val sideViewWarpWidth = resources.getDimensionPixelOffset(R.dimen.d03)
    private val sideViewWidth = slideViewImgWidth + sideViewWarpWidth

    /**
     * Subtracts only the wrap strips, so handle images are included: layout width 300 with 5 px
     * wraps gives 290.
     */
    val actualWidth: Int
        get() = layoutParams.width - sideViewWarpWidth - sideViewWarpWidth

    val actualX: Float
        get() = x + sideViewWarpWidth

    val dragging: Boolean
        get() = currentSideView != null

    interface DragViewMoveListener {
        fun onDragStart(dragView: SnapshotDragView, startDetector: Boolean)
        fun onDragEnd(dragView: SnapshotDragView, startDetector: Boolean)
        fun onDragMove(dragView: SnapshotDragView, startDetector: Boolean)
        fun onMinRangeTip()
        fun onMaxRangeTip()
    }

    private var scrollView: SnapshotHorizontalScrollView? = null

    var dragViewMoveListener: DragViewMoveListener? = null

    /**
     * Inner width between the handles. Setting 200 with sideViewWidth 25 makes the layout width
     * 250; reassigning layoutParams makes the change take effect.
     */
    var rangeWidth: Int
        get() = layoutParams.width - sideViewWidth - sideViewWidth
        set(value) {
            val layoutParams = this.layoutParams
            layoutParams.width = value + sideViewWidth + sideViewWidth
            this.layoutParams = layoutParams
        }

    /**
     * Left edge of the range in parent coordinates, just right of the left handle.
     */
    var rangeX: Float
        get() = x + sideViewWidth
        set(value) {
            x = value - sideViewWidth
        }

    fun setScrollView(scrollView: SnapshotHorizontalScrollView) {
        this.scrollView = scrollView
    }

    /**
     * Hit test against the handle's bounds in this view's own coordinates, matching MotionEvent x.
     */
    private fun inSideView(x: Float, sideView: DragSideView): Boolean {
        return x >= sideView.x && x <= sideView.x + sideView.width
    }

    open fun inLeft(x: Float): Boolean {
        return inSideView(x, leftSideView)
    }

    open fun inRight(x: Float): Boolean {
        return inSideView(x, rightSideView)
    }

    /**
     * Returns true only on a handle; otherwise onTouchEvent falls back to super.onTouchEvent for
     * the touch.
     */
    override fun onDown(e: MotionEvent): Boolean {
        currentSideView = if (inLeft(e.x)) {
            leftSideView
        } else if (inRight(e.x)) {
            rightSideView
        } else {
            null
        }
        // Recorded even when no handle is hit, so onScroll always has a baseline.
        originRangeWidth = rangeWidth
        originRangeX = rangeX
        originX = x
        if (currentSideView != null) {
            // Without this the horizontal scroll parent could take over the horizontal drag.
            scrollView?.requestDisallowInterceptTouchEvent(true)
            val isLeft = currentSideView == leftSideView
            dragViewMoveListener?.onDragStart(this, isLeft)
            val type = if (isLeft) "start" else "end"
            val params = HashMap<String, Any>()
            params["type"] = type
            EventReporter.reportEvent("video_clip", "clck", params, "page_editvideo")
            return true
        } else {
            return false
        }
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onFling(
        e1: MotionEvent,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }

    override fun onScroll(
        e1: MotionEvent,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        if (currentSideView == null) return false
        // Event x is local to this view, which moves during a left drag. Adding the view's x at
        // each event's time gives parent coordinates: originX 100, e1.x 10 gives 110; if the view
        // is now at 130 and e2.x is -10, that gives 120, a 10 px move.
        val event1 = MotionEvent.obtain(e1)
        event1.offsetLocation(originX, 0f)
        val event2 = MotionEvent.obtain(e2)
        event2.offsetLocation(x, 0f)
        if (currentSideView == leftSideView) {
            // The right edge stays fixed while the left handle moves.
            val rightX = originRangeX + originRangeWidth
            var newRangeX = originRangeX + event2.x - event1.x
            // Clamps apply in order, so the last one wins on conflict: rightX 500, minRangeWidth
            // 100 and a target of 450 yields 400 and fires the min tip once.
            if (minRangeX >= 0) {
                newRangeX = max(newRangeX, minRangeX)
            }
            if (minRangeWidth >= 0) {
                if (newRangeX > rightX - minRangeWidth && !hasTriggerTips) {
                    dragViewMoveListener?.onMinRangeTip()
                    hasTriggerTips = true
                }
                newRangeX = min(newRangeX, rightX - minRangeWidth)
            }
            if (maxRangeWidth >= 0) {
                if (newRangeX < rightX - maxRangeWidth && !hasTriggerTips) {
                    dragViewMoveListener?.onMaxRangeTip()
                    hasTriggerTips = true
                }
                newRangeX = max(newRangeX, rightX - maxRangeWidth)
            }
            // Width is rounded from the float edges, so rangeX + rangeWidth can differ from rightX
            // by under a pixel.
            rangeX = newRangeX
            rangeWidth = (rightX - newRangeX).roundToInt()
            dragViewMoveListener?.onDragMove(this, true)
        } else if (currentSideView == rightSideView) {
            // A right drag leaves x unchanged, so both offsets are equal and the delta is raw
            // finger movement.
            var newRangeWidth = originRangeWidth + (event2.x - event1.x).roundToInt()
            LogHelper.logInfo(
                TAG,
                "event2.x ${event2.x} event1.x ${event1.x} originRangeWidth $originRangeWidth  maxRangeWidth $maxRangeWidth"
            )
            if (minRangeWidth >= 0) {
                if (newRangeWidth < minRangeWidth && !hasTriggerTips) {
                    dragViewMoveListener?.onMinRangeTip()
                    hasTriggerTips = true
                }
                newRangeWidth = max(newRangeWidth, minRangeWidth)
            }
            if (maxRangeWidth >= 0) {
                if (newRangeWidth > maxRangeWidth && !hasTriggerTips) {
                    dragViewMoveListener?.onMaxRangeTip()
                    hasTriggerTips = true
                }
                newRangeWidth = min(newRangeWidth, maxRangeWidth)
            }
            // Keeps the right edge at or before maxRangeRight: originRangeX 100 and maxRangeRight
            // 400 cap the width at 300. No tip is sent for this limit.
            if (maxRangeRight >= 0f) {
                newRangeWidth = min(newRangeWidth, (maxRangeRight - originRangeX).roundToInt())
            }
            rangeWidth = newRangeWidth
            LogHelper.logInfo(
                TAG,
                "rangeWidth $newRangeWidth"
            )
            dragViewMoveListener?.onDragMove(this, false)
        }
        // The copies from obtain are recycled here; the early return above comes before any copy
        // is made.
        event1.recycle()
        event2.recycle()
        return true
    }

    override fun onLongPress(e: MotionEvent) {
    }

    /**
     * Built on first touch, with this view as its listener.
     */
    private val panGestureDetector by lazy {
        GestureDetector(context, this)
    }

    /**
     * Set by the first min or max tip in a drag and cleared on ACTION_UP, so only one tip of
     * either kind fires per drag.
     */
    private var hasTriggerTips = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector sees the event before drag-end handling, so a final onScroll runs before
        // onDragEnd.
        val result = panGestureDetector.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP && dragging) {
            scrollView?.requestDisallowInterceptTouchEvent(false)
            val isLeft = currentSideView == leftSideView
            currentSideView = null
            dragViewMoveListener?.onDragEnd(this, isLeft)
            hasTriggerTips = false
        }
        return if (result) {
            true
        } else {
            super.onTouchEvent(event)
        }
    }

    constructor(ctx: Context) : super(ctx) {
        setupUI()
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        setupUI()
    }

    constructor(ctx: Context, attrs: AttributeSet, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr) {
        setupUI()
    }

    /**
     * Handles are pinned to the start and end edges at fixed width, and the lines span between
     * them at the top and bottom; a target id of 0 means the parent.
     */
    private fun setupUI() {
        leftSideView.id = R.id.gpai_left_side_view
        leftSideView.setImageGravity(Gravity.END or Gravity.CENTER_VERTICAL)
        leftSideView.imageView.setImageResource(R.drawable.icon_blockbuster_timeline_range_left)
        addView(leftSideView)

        rightSideView.id = R.id.gpai_right_side_view
        rightSideView.setImageGravity(Gravity.START or Gravity.CENTER_VERTICAL)
        rightSideView.imageView.setImageResource(R.drawable.icon_blockbuster_timeline_range_right)
        addView(rightSideView)

        topLineView.id = R.id.gpai_top_line_view
        topLineView.setBackgroundColor(ContextCompat.getColor(context, R.color.cb1))
        addView(topLineView)

        bottomLineView.id = R.id.gpai_bottom_line_view
        bottomLineView.setBackgroundColor(ContextCompat.getColor(context, R.color.cb1))
        addView(bottomLineView)

        // Applied after all children are added, because applyTo resolves constraints against the
        // child ids.
        val cs = ConstraintSet()
        cs.connect(leftSideView.id, ConstraintSet.START, 0, ConstraintSet.START)
        cs.connect(leftSideView.id, ConstraintSet.TOP, 0, ConstraintSet.TOP)
        cs.connect(leftSideView.id, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM)
        cs.constrainWidth(leftSideView.id, sideViewWidth)

        cs.connect(rightSideView.id, ConstraintSet.END, 0, ConstraintSet.END)
        cs.connect(rightSideView.id, ConstraintSet.TOP, 0, ConstraintSet.TOP)
        cs.connect(rightSideView.id, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM)
        cs.constrainWidth(rightSideView.id, sideViewWidth)

        cs.connect(topLineView.id, ConstraintSet.END, rightSideView.id, ConstraintSet.START)
        cs.connect(topLineView.id, ConstraintSet.START, leftSideView.id, ConstraintSet.END)
        cs.connect(topLineView.id, ConstraintSet.TOP, 0, ConstraintSet.TOP)
        cs.constrainHeight(topLineView.id, resources.getDimensionPixelOffset(R.dimen.d01))

        cs.connect(bottomLineView.id, ConstraintSet.END, rightSideView.id, ConstraintSet.START)
        cs.connect(bottomLineView.id, ConstraintSet.START, leftSideView.id, ConstraintSet.END)
        cs.connect(bottomLineView.id, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM)
        cs.constrainHeight(bottomLineView.id, resources.getDimensionPixelOffset(R.dimen.d01))
        cs.applyTo(this)

        // An impression event is reported each time the view is constructed.
        EventReporter.reportEvent("video_clip", "imp", HashMap<String, Any?>(), "page_editvideo")
    }
}
