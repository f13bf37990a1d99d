/*
 * Tracks a finger dragging across RecyclerView items and reports the selected range as incremental
 * changes. Once startDragSelection activates it, onInterceptTouchEvent claims the gesture and
 * calls the subclass's initBound. Move events go through processAutoScroll and isInScrollRegion
 * before updateSelectedRange maps the touch point to an adapter position, and
 * notifySelectRangeChange diffs that position against the last reported range. While an
 * OverScroller is unfinished, a Runnable reposted on each animation frame scrolls the list and
 * re-checks the item under the stored point. Up, pointer-up or cancel calls reset, which
 * deactivates the listener, reports drag end and stops scrolling.
 */
package com.tencent.videolite.android.downloadvideo.choose.drag

import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import android.widget.OverScroller
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qqlive.utils.AppUtils
import kotlin.math.max
import kotlin.math.min

/**
 * @descContinuous range selection control.
 */
abstract class BaseDragSelectListener : RecyclerView.OnItemTouchListener {
    companion object {
        const val LOG_TAG = "BaseDragSelectListener"
    }

    /**
     * Built lazily from mRecyclerView's context, so mRecyclerView must be assigned before first
     * use.
     */
    protected val mOverScroller: OverScroller by lazy { OverScroller(mRecyclerView.context, LinearInterpolator()) }
    /**
     * Gates both touch callbacks; startDragSelection sets it and reset clears it.
     */
    var isActive = false
    protected var mMaxScrollDistance: Float = 0.toFloat()
    protected var mAutoScrollDistance: Float = 0.toFloat()
    private var mOnSelectListener: OnDragSelectListener? = null

    /**
     * mStart is the drag anchor and mEnd the current position; -1 means none.
     */
    protected var mStart: Int = 0
    protected var mEnd: Int = 0
    /**
     * The normalized range last sent to the listener, used for diffing.
     */
    protected var mLastStart: Int = 0
    protected var mLastEnd: Int = 0
    /**
     * Float.MIN_VALUE serves as the "no point" sentinel; it is the smallest positive float, not
     * the most negative.
     */
    protected var mLastX: Float = 0F
    protected var mLastY: Float = 0F

    protected lateinit var mRecyclerView: RecyclerView

    protected var mScrollDistance: Float = 0f
    protected var mMinScrollDistance: Float = 0f
    protected lateinit var scrollerRunnable: Runnable

    protected constructor() {
        scrollerRunnable = Runnable {
            if (mOverScroller.computeScrollOffset()) {
                // Clamps to plus or minus mMaxScrollDistance: with max 16, a distance of 30
                // scrolls 16 and -30 scrolls -16.
                scrollBy(if (mScrollDistance > 0) mScrollDistance.coerceAtMost(mMaxScrollDistance) else mScrollDistance.coerceAtLeast(-mMaxScrollDistance))
                if (mLastX != Float.MIN_VALUE && mLastY != Float.MIN_VALUE) {
                    updateSelectedRange(mRecyclerView, mLastX, mLastY)
                }

                // Reposts itself every frame until the scroller finishes or is aborted.
                ViewCompat.postOnAnimation(mRecyclerView, scrollerRunnable)
            }
        }
        mMinScrollDistance = 6f
        mMaxScrollDistance = 16f
        mAutoScrollDistance = AppUtils.dip2px(120f).toFloat()
        mStart = -1
        mEnd = -1
        mLastStart = -1
        mLastEnd = -1
        mLastX = java.lang.Float.MIN_VALUE
        mLastY = java.lang.Float.MIN_VALUE
    }

    /**
     * Takes defaults from the no-arg constructor, then overrides them with the builder's values.
     */
    protected constructor(mBuilder: BaseBuilder<*>) : this() {
        this.mMaxScrollDistance = mBuilder.getMaxScrollDistance()
        this.mAutoScrollDistance = mBuilder.getAutoScrollDistance()
        this.mOnSelectListener = mBuilder.getOnSelectListener()
    }

    /**
     * With last range 3..7 and new ends 5 and 9, this sends (3,4,false) and then (8,9,true); start
     * and end are compared independently.
     */
    private fun notifySelectRangeChange() {
        if (mOnSelectListener == null || mStart == -1 || mEnd == -1) {
            return
        }

        val start = min(mStart, mEnd)
        val end = max(mStart, mEnd)
        if (mLastStart != -1 && mLastEnd != -1) {
            // shrink start & end
            if (start > mLastStart) {
                mOnSelectListener?.onSelectionChange(mLastStart, start - 1, false)
            }
            // expand start & end
            else if (start < mLastStart) {
                mOnSelectListener?.onSelectionChange(start, mLastStart - 1, true)
            }
            // expand end & start
            if (end > mLastEnd) {
                mOnSelectListener?.onSelectionChange(mLastEnd + 1, end, true)
            }
            // shrink end & start
            else if (end < mLastEnd) {
                mOnSelectListener?.onSelectionChange(end + 1, mLastEnd, false)
            }
        } else {
            // With no previous range, the whole normalized range is reported as selected.
            mOnSelectListener?.onSelectionChange(start, end, true)
        }
        mLastStart = start
        mLastEnd = end
    }


    /**
     * init bound for scroll  top and bottom
     */
    protected abstract fun initBound()
    protected abstract fun scrollBy(distance: Float)
    protected abstract fun isInScrollRegion(): Boolean
    protected abstract fun processAutoScroll(event: MotionEvent): Float

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // The elvis binds tighter than ==, so a null adapter counts as zero items.
        if (!isActive || rv.adapter?.itemCount ?: 0 == 0) {
            return false
        }

        // A first or additional finger going down clears any previous selection state.
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> reset()
            MotionEvent.ACTION_POINTER_DOWN -> {
                reset()
            }
        }
        // Stores rv before initBound so that bound setup and later scrolling use the touched list;
        // returning true routes the rest of the gesture to onTouchEvent.
        mRecyclerView = rv
        initBound()
        return true
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        if (!isActive) {
            return
        }
        when (e.actionMasked) {
            MotionEvent.ACTION_UP -> reset()
            MotionEvent.ACTION_POINTER_UP -> reset()
            MotionEvent.ACTION_CANCEL -> reset()
            MotionEvent.ACTION_MOVE -> {
                // The returned value is used as the y coordinate for hit-testing, and
                // isInScrollRegion is checked after it.
                val scrollDist = processAutoScroll(e)
                if (isInScrollRegion()) {
                    updateSelectedRange(mRecyclerView, e, scrollDist)
                }
            }
            else -> {
            }
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }

    /**
     * Reset
     */
    protected open fun reset() {
        isActive = false
        // Passes mEnd before it is cleared; this may be -1 when no drag took place.
        mOnSelectListener?.onDragEnd(mEnd)
        mStart = -1
        mEnd = -1
        mLastStart = -1
        mLastEnd = -1
        mLastX = java.lang.Float.MIN_VALUE
        mLastY = java.lang.Float.MIN_VALUE

        stopAutoScroll()
    }

    /**
     * Start auto scroll
     */
    protected fun startAutoScroll() {
        if (mOverScroller.isFinished) {
            //防止反复post
            mRecyclerView.removeCallbacks(scrollerRunnable)
            // A zero-distance scroll lasting 100000 ms keeps isFinished false, so the scroller
            // acts only as a timer for scrollerRunnable.
            mOverScroller.startScroll(0, 0, 0, 0, 100000)
            ViewCompat.postOnAnimation(mRecyclerView, scrollerRunnable)
        }
    }

    /**
     * Start drag selection
     */
    fun startDragSelection(pos: Int) {
        isActive = true
        // Both ends are anchored at pos, so the first move is diffed against a single-item range.
        mLastStart = pos
        mStart = pos
        mLastEnd = pos
        mEnd = pos
        mOnSelectListener?.onDragStart(pos)
    }

    /**
     * Stop auto scroll
     */
    protected fun stopAutoScroll() {
        // Only acts while the scroller is running.
        if (!mOverScroller.isFinished) {
            mRecyclerView.removeCallbacks(scrollerRunnable)
            mOverScroller.abortAnimation()
        }
    }

    protected fun updateSelectedRange(rv: RecyclerView, e: MotionEvent, y: Float) {
        updateSelectedRange(rv, e.x, y)
    }

    protected fun updateSelectedRange(rv: RecyclerView, x: Float, y: Float) {
        // Points between or outside items give null and are ignored; the listener is notified only
        // when the position changes.
        val child = rv.findChildViewUnder(x, y)
        if (child != null) {
            val position = rv.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION && mEnd != position) {
                mEnd = position
                notifySelectRangeChange()
            }
        }
    }

    /**
     * The self-referencing type parameter lets the setters return the concrete builder type for
     * chaining, via an unchecked cast.
     */
    protected open class BaseBuilder<T : BaseBuilder<T>> {
        private var maxScrollDistance: Float = 0.toFloat()
        private var autoScrollDistance: Float = 0.toFloat()
        private var onSelectListener: OnDragSelectListener? = null

        protected constructor() {
            this.maxScrollDistance = 16f
            this.autoScrollDistance = AppUtils.dip2px(120f).toFloat()
        }

        fun getMaxScrollDistance(): Float {
            return maxScrollDistance
        }

        fun getAutoScrollDistance(): Float {
            return autoScrollDistance
        }

        fun getOnSelectListener(): OnDragSelectListener? {
            return onSelectListener
        }

        /**
         * @param maxScrollDistance Max distance to scroll when dragging.
         */
        fun setMaxScrollDistance(maxScrollDistance: Float): T {
            this.maxScrollDistance = maxScrollDistance
            return this as T
        }

        fun setAutoScrollDistance(autoScrollDistance: Float): T {
            this.autoScrollDistance = autoScrollDistance
            return this as T
        }

        fun setOnSelectListener(listener: OnDragSelectListener): T {
            this.onSelectListener = listener
            return this as T
        }
    }

    /**
     * onSelectionChange ranges are inclusive at both ends, and isSelected tells whether that span
     * was added or removed.
     */
    interface OnDragSelectListener {
        fun onSelectionChange(start: Int, end: Int, isSelected: Boolean)

        fun onDragStart(start: Int)

        fun onDragEnd(end: Int)
    }
}
