/*
 * Overlays a time-range selector on a scrollable thumbnail timeline. A DragView marks the chosen
 * span, two mask images shade the parts outside it, and a label shows its length. layoutDragView
 * maps timeRange, held as microsecond CMTime values, to pixels. After every drag step or scroll,
 * convertToTimeRange maps the DragView's pixels back to a time. When playInTimeRange is set, the
 * player's playRange follows timeRange and the indicator is confined to the span. Listeners hear
 * will-change when a drag starts, changed for each recomputed range, and did-change when a drag
 * ends or scrolling stops.
 */
package com.pelvania.yangshipin.app.androidp.gpai.album.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.album.strategy.DelegatingAlbumStrategy
import com.pelvania.yangshipin.app.androidp.gpai.R
import com.tencent.tav.coremedia.CMTime
import com.tencent.tav.coremedia.CMTimeRange
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper
import com.tencent.videolite.android.component.publish.common.edit.widget.DragView
import com.tencent.videolite.android.component.publish.common.edit.widget.TAVTimelineView
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

open class TAVTimelineRangeView : TAVTimelineView, DragView.DragViewMoveListener {

    /**
     * Shades from the content's left padding up to the drag view's left edge; layoutMaskView
     * recomputes its width.
     */
    private val leftMaskView = ImageView(context)
    /**
     * Shades from the drag view's right edge to the right end, short of the slide handle image,
     * and is hidden when no width remains.
     */
    private val rightMaskView = ImageView(context)
    private val tvTime = TextView(context)
    /**
     * Built lazily through the overridable createDragView so a subclass can supply its own
     * DragView; the first access happens inside the constructor.
     */
    protected val dragView: DragView by lazy { createDragView() }

    /**
     * Read only in layoutDragView to decide whether the duration label is shown.
     */
    private var showTime: Boolean = false
    var listener: TimeRangeSliderBarViewListener? = null
    /**
     * The timescale is 1,000,000, so the strategy value is read as seconds and stored as
     * microseconds; for example, 60 becomes 60,000,000 over 1,000,000.
     */
    var maxRangeDuration: CMTime =
        CMTime(DelegatingAlbumStrategy.getInstance().maxDuration * 1000000L, 1000000)

    var minRangeDuration: CMTime =
        CMTime(DelegatingAlbumStrategy.getInstance().minDuration * 1000000L, 1000000)

    /**
     * The setter clamps the length on the assigned object itself, so the caller's CMTimeRange
     * changes too; for example, a 90 s range with a 60 s maximum keeps its start and becomes 60 s.
     * The clone keeps the range from sharing the maxRangeDuration instance. The setter does no
     * layout; layout follows on the next reloadData.
     */
    var timeRange: CMTimeRange = CMTimeRange.CMTimeRangeInvalid
        set(value) {
            field = value
            if (field.durationUs > maxRangeDuration.timeUs) {
                field.duration = maxRangeDuration.clone()
            }
        }

    /**
     * When true, playback and the indicator are limited to timeRange; when false, the player's
     * playRange is cleared and the base class's indicator range applies.
     */
    var playInTimeRange: Boolean = true

    /**
     * All three constructors run the same body. Children are added as drag view, left mask, right
     * mask, then label, so later ones draw above earlier ones. The indicator is then brought to
     * the front above all of them.
     */
    constructor(ctx: Context) : super(ctx) {
        // Width starts at 0; layoutDragView sets the real position and width once a player and a
        // range exist.
        val params = FrameLayout.LayoutParams(
            0,
            FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL
        )
        // The same vertical inset is used as the drag view's margin and as the masks' padding, so
        // the masks line up with the drag view's band.
        val topBottomOffset = (topBottomOffset)
        params.setMargins(0, topBottomOffset, 0, topBottomOffset)
        dragView.layoutParams = params
        dragView.setDragViewMoveListener(this)
        addView(dragView)

        leftMaskView.setImageResource(R.drawable.bg_timeline_mask)
        leftMaskView.setPadding(0, topBottomOffset, 0, topBottomOffset)
        leftMaskView.scaleType = ImageView.ScaleType.FIT_XY
        leftMaskView.layoutParams =
            FrameLayout.LayoutParams(0, FrameLayout.LayoutParams.MATCH_PARENT)
        addView(leftMaskView)

        rightMaskView.setImageResource(R.drawable.bg_timeline_mask)
        rightMaskView.setPadding(0, topBottomOffset, 0, topBottomOffset)
        rightMaskView.scaleType = ImageView.ScaleType.FIT_XY
        rightMaskView.layoutParams =
            FrameLayout.LayoutParams(0, FrameLayout.LayoutParams.MATCH_PARENT)
        addView(rightMaskView)

        val roundPadding = tvTime.resources.getDimensionPixelOffset(R.dimen.d02)
        tvTime.layoutParams =
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        tvTime.setPadding(roundPadding, roundPadding, roundPadding, roundPadding)
        tvTime.textSize = 12f
        tvTime.typeface = Typeface.DEFAULT_BOLD
        tvTime.setTextColor(ContextCompat.getColor(tvTime.context, R.color.white))
        tvTime.setBackgroundResource(R.drawable.bg_timeline_tv)
        addView(tvTime)

        getIndicatorView().bringToFront()
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        val params = FrameLayout.LayoutParams(
            0,
            FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL
        )
        val topBottomOffset = (topBottomOffset)
        params.setMargins(0, topBottomOffset, 0, topBottomOffset)
        dragView.layoutParams = params
        dragView.setDragViewMoveListener(this)
        addView(dragView)

        leftMaskView.setImageResource(R.drawable.bg_timeline_mask)
        leftMaskView.setPadding(0, topBottomOffset, 0, topBottomOffset)
        leftMaskView.scaleType = ImageView.ScaleType.FIT_XY
        leftMaskView.layoutParams =
            FrameLayout.LayoutParams(0, FrameLayout.LayoutParams.MATCH_PARENT)
        addView(leftMaskView)

        rightMaskView.setImageResource(R.drawable.bg_timeline_mask)
        rightMaskView.setPadding(0, topBottomOffset, 0, topBottomOffset)
        rightMaskView.scaleType = ImageView.ScaleType.FIT_XY
        rightMaskView.layoutParams =
            FrameLayout.LayoutParams(0, FrameLayout.LayoutParams.MATCH_PARENT)
        addView(rightMaskView)

        val roundPadding = tvTime.resources.getDimensionPixelOffset(R.dimen.d02)
        tvTime.layoutParams =
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        tvTime.setPadding(roundPadding, roundPadding, roundPadding, roundPadding)
        tvTime.textSize = 12f
        tvTime.typeface = Typeface.DEFAULT_BOLD
        tvTime.setTextColor(ContextCompat.getColor(tvTime.context, R.color.white))
        tvTime.setBackgroundResource(R.drawable.bg_timeline_tv)
        addView(tvTime)

        getIndicatorView().bringToFront()
    }

    constructor(ctx: Context, attrs: AttributeSet, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr) {
        val params = FrameLayout.LayoutParams(
            0,
            FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL
        )
        val topBottomOffset = (topBottomOffset)
        params.setMargins(0, topBottomOffset, 0, topBottomOffset)
        dragView.layoutParams = params
        dragView.setDragViewMoveListener(this)
        addView(dragView)

        leftMaskView.setImageResource(R.drawable.bg_timeline_mask)
        leftMaskView.setPadding(0, topBottomOffset, 0, topBottomOffset)
        leftMaskView.scaleType = ImageView.ScaleType.FIT_XY
        leftMaskView.layoutParams =
            FrameLayout.LayoutParams(0, FrameLayout.LayoutParams.MATCH_PARENT)
        addView(leftMaskView)

        rightMaskView.setImageResource(R.drawable.bg_timeline_mask)
        rightMaskView.setPadding(0, topBottomOffset, 0, topBottomOffset)
        rightMaskView.scaleType = ImageView.ScaleType.FIT_XY
        rightMaskView.layoutParams =
            FrameLayout.LayoutParams(0, FrameLayout.LayoutParams.MATCH_PARENT)
        addView(rightMaskView)

        val roundPadding = tvTime.resources.getDimensionPixelOffset(R.dimen.d02)
        tvTime.layoutParams =
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        tvTime.setPadding(roundPadding, roundPadding, roundPadding, roundPadding)
        tvTime.textSize = 12f
        tvTime.typeface = Typeface.DEFAULT_BOLD
        tvTime.setTextColor(ContextCompat.getColor(tvTime.context, R.color.white))
        tvTime.setBackgroundResource(R.drawable.bg_timeline_tv)
        addView(tvTime)

        getIndicatorView().bringToFront()
    }

    /**
     * This runs during this class's construction through the lazy dragView, before any subclass
     * initializers.
     */
    protected open fun createDragView(): DragView {
        return DragView(context)
    }

    /**
     * Base setup ends by applying timeRange to the player and laying out the overlay.
     */
    override fun afterSetup() {
        reloadData()
    }

    /**
     * While the range handles are dragged, onDragViewMoving places the indicator, so syncing it
     * with player time is suspended to keep it from jumping.
     */
    override fun shouldSyncIndicatorPositionWithPlayerTime(): Boolean {
        if (dragView.dragging) return false
        return super.shouldSyncIndicatorPositionWithPlayerTime()
    }

    /**
     * Each reload in range mode seeks playback to the range start. Order matters: layoutMaskView
     * reads the drag view's position, which layoutDragView sets first.
     */
    private fun reloadData() {
        if (playInTimeRange) {
            player?.playRange = timeRange
            player?.seekToTime(timeRange.start)
        } else {
            player?.playRange = null
        }
        // An invalid range hides the whole overlay instead of laying it out.
        if (timeRange == CMTimeRange.CMTimeRangeInvalid) {
            dragView.visibility = View.GONE
            leftMaskView.visibility = View.GONE
            rightMaskView.visibility = View.GONE
            tvTime.visibility = View.GONE
        } else {
            layoutDragView()
            layoutTimeText()
            layoutMaskView()
        }
        setupIndicatorRange()
    }

    /**
     * In range mode the indicator centre is limited to the drag view's pixel span.
     */
    private fun setupIndicatorRange() {
        if (playInTimeRange) {
            indicatorView.minCenterX = dragView.rangeX
            indicatorView.maxCenterX = dragView.rangeX + dragView.rangeWidth
        } else {
            super.setupIndicatorDragRange()
        }
    }

    /**
     * Empty, so any call to this hook does nothing; the base range is applied only through the
     * explicit super call in setupIndicatorRange.
     */
    override fun setupIndicatorDragRange() {
    }

    private fun setTimeVisibility(visibility: Int) {
        tvTime.visibility = visibility
        layoutTimeTV()
    }

    /**
     * Needs a player with a known duration, otherwise the previous layout stays. The range is
     * first trimmed to the media length.
     */
    private fun layoutDragView() {
        val player = player ?: return
        val timelineUs = player.duration?.timeUs ?: return

        if (timeRange.durationUs > timelineUs) {
            timeRange.duration = CMTime(timelineUs, 1000000)
        }
        val now = timeRange.durationUs
        // The min and max lengths are counted in thumbnail items and scaled by itemWidth. The
        // current length and start are fractions of the whole timeline applied to contentWidth.
        val minP = minRangeDuration.timeUs.toFloat() / itemDurationUs
        val maxP = maxRangeDuration.timeUs.toFloat() / itemDurationUs
        val nowP = now / timelineUs.toFloat()
        val startP = timeRange.startUs / timelineUs.toFloat()

        dragView.visibility = View.VISIBLE
        dragView.minRangeX = contentPaddingLeft
        dragView.maxRangeRight = width - contentPaddingRight
        // Adding 0.49 before rounding rounds up any fraction of at least 0.01 but leaves whole
        // numbers alone; for example, itemWidth 55, item 2 s and minimum 3 s give 82.5 + 0.49 =
        // 82.99, so 83 px.
        dragView.minRangeWidth = (itemWidth * minP + 0.49).roundToInt()
        dragView.maxRangeWidth = (itemWidth * maxP + 0.49).roundToInt()
        dragView.rangeWidth =
            min(
                (contentWidth * nowP).roundToInt(),
                dragView.maxRangeWidth
            )
        // The content position minus the scroll offset gives the view coordinate; for example,
        // padding 40, contentWidth 1000, start 2 s of 10 s and offsetX 50 give 40 + 200 - 50 =
        // 190.
        dragView.rangeX = contentPaddingLeft + contentWidth * startP - offsetX
        setTimeVisibility(if (showTime) View.VISIBLE else View.GONE)
    }

    private fun layoutMaskView() {
        leftMaskView.x = contentPaddingLeft.toFloat()
        val lLp = leftMaskView.layoutParams
        // Clamped at 0, so a drag view at or left of the padding leaves the mask with no width
        // instead of a negative one.
        lLp.width = max(dragView.actualX - leftMaskView.x, 0f).toInt()
        leftMaskView.layoutParams = lLp

        rightMaskView.x = dragView.actualX + dragView.actualWidth
        val rLp = rightMaskView.layoutParams
        // Stops short of the slide handle image width on the right, and ceil rounds any fraction
        // up.
        val width = width - rightMaskView.x - dragView.slideViewImgWidth
        if (width <= 0f) {
            rightMaskView.visibility = View.GONE
        } else {
            rightMaskView.visibility = View.VISIBLE
            rLp.width = ceil(width.toDouble()).toFloat().toInt()
            rightMaskView.layoutParams = rLp
        }
    }

    private fun layoutTimeText() {
        tvTime.text = translateDuration(timeRange.durationUs)

        // The listener gets whole seconds, truncated, so 2.9 s is sent as "2".
        listener?.onTimeTextChanged(timeRange.duration.timeSeconds.toInt().toString())
        // Positioning uses the label's width and height, which match the new text only after it is
        // measured, so it is deferred with post.
        post { layoutTimeTV() }
    }

    /**
     * Skipped while the label is hidden. The label is centred inside the range if it is narrower
     * than the range, otherwise it is placed beside the range with a d02 gap.
     */
    private fun layoutTimeTV() {
        if (tvTime.visibility != View.VISIBLE) return
        // 垂直居中
        tvTime.y = height * 0.5f - tvTime.height * 0.5f

        // 靠近中心
        val centerX = dragView.actualX + dragView.actualWidth * 0.5f
        val globalCenterX = x + width * 0.5f
        tvTime.x =
            when {
                tvTime.width < dragView.rangeWidth -> centerX - tvTime.width * 0.5f
                // && binds tighter than ||. So the label goes right of the range when the range
                // centre is left of globalCenterX, or when it is right of it and translationX is
                // at most the label width. Any other case puts it on the left.
                dragView.translationX <= tvTime.width && centerX > globalCenterX || centerX < globalCenterX -> dragView.actualX + dragView.actualWidth + resources.getDimensionPixelOffset(
                    R.dimen.d02
                ).toFloat()
                else -> dragView.actualX - tvTime.width - resources.getDimensionPixelOffset(
                    R.dimen.d02
                ).toFloat()
            }
    }

    override fun setupWithoutReloadThumb() {
    }

    /**
     * Rounds microseconds to milliseconds, then to seconds; for example, 83,600,000 µs gives
     * 83,600 ms, 84 s and "01:24". Hours are taken modulo 24, so 25 h reads "1:00:00".
     */
    private fun translateDuration(durationUs: Long): String {
        val ms = (durationUs / 1000f).roundToInt()
        val s = (ms / 1000f).roundToInt()
        val min = s / 60 % 60
        val h = s / 3600 % 24

        return if (h > 0) {
            String.format(Locale.US, "%d:%02d:%02d", h, min, s % 60)
        } else {
            // a non-zero duration below one second is shown as one second
            String.format(
                Locale.US,
                "%02d:%02d",
                min,
                if (ms in 1..999) 1 else s % 60
            )
        }
    }

    /**
     * Only sets the range; when playInTimeRange is false, the player's playRange is left as it is.
     */
    private fun updatePlayRange() {
        if (!playInTimeRange) {
            return
        }
        player?.playRange = timeRange
    }

    private fun notifyTimeRangeWillChange() {
        listener?.onTimeRangeWillChange()
    }

    private fun notifyTimeRangeDidChange() {
        listener?.onTimeRangeDidChange(timeRange)
    }

    /**
     * 将视频轨横向滑动的偏移坐标转换为时间范围
     */
    private fun convertToTimeRange() {
        // Skipped during base setup so intermediate layout values do not overwrite timeRange.
        if (isSettingUp()) return
        if (dragView.rangeWidth < 0) return
        val fullVisibleDurationUs = player?.duration?.timeUs ?: return

        // x比值 (当前视频横向可见的第一个像素点 - 视频范围显示px - 可能偏移的px) / 视频显示总长度 = 视频显示比例位置
        val leftRatio = (dragView.rangeX - contentPaddingLeft + offsetX) / contentWidth
        // 宽度比值
        val widthRatio = dragView.rangeWidth / contentWidth.toFloat()
        val r =
            CMTimeRange(
                CMTime((fullVisibleDurationUs * leftRatio).toLong(), 1000000),
                CMTime((fullVisibleDurationUs * widthRatio).toLong(), 1000000)
            )
        if (r == timeRange) return
        // Assignment goes through the setter, which may shorten r to maxRangeDuration before the
        // listener sees it, because both refer to the same object.
        timeRange = r
        listener?.onTimeRangeChanged(r)
    }

    /**
     * Scrolling shifts offsetX under a fixed drag view, so the same pixels now cover a different
     * time and the range is recomputed.
     */
    override fun onScrolled() {
        super.onScrolled()
        convertToTimeRange()
    }

    /**
     * Idle marks the end of a scroll. The play range is applied and listeners are told the change
     * is done before the base class handles the state.
     */
    override fun onScrollStateChanged(newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            updatePlayRange()
            notifyTimeRangeDidChange()
        }
        super.onScrollStateChanged(newState)
    }

    override fun onDragViewMoveBegin(dragView: DragView, isLeft: Boolean) {
        pause()
        notifyTimeRangeWillChange()
    }

    /**
     * Applies the play range, limits the indicator to the new span, moves it to the boundary, then
     * reports the final range.
     */
    override fun onDragViewMoveEnd(dragView: DragView, isLeft: Boolean) {
        updatePlayRange()
        setupIndicatorRange()
        indicatorToBoundary()
        notifyTimeRangeDidChange()
    }

    /**
     * Returns early while isDragging() is true. Each step pins the indicator to the moving edge,
     * for example rangeX + rangeWidth for the right one. It then refreshes the masks, recomputes
     * the range, and only after that updates the label so the text shows the new length.
     */
    override fun onDragViewMoving(dragView: DragView, isLeft: Boolean) {
        val player = player ?: return
        if (isDragging()) return
        if (player.isPlaying) {
            pause()
        }
        indicatorView.centerX =
            if (isLeft) {
                dragView.rangeX
            } else {
                dragView.rangeX + dragView.rangeWidth
            }
        layoutMaskView()
        onIndicatorMoved()
        convertToTimeRange()
        layoutTimeText()
    }

    /**
     * Reaching the shortest width does nothing; reaching the longest shows a toast with the
     * strategy's minDurationTip text.
     */
    override fun onTriggerMinRangeWidth() {
    }

    override fun onTriggerMaxRangeWidth() {
        ToastHelper.showShortToast(context, DelegatingAlbumStrategy.getInstance().minDurationTip)
    }

    /**
     * Works in content pixels: left..right is the visible window and startP..endP the range. When
     * the range is fully visible, nothing scrolls.
     */
    override fun setupCurrentPosition() {
        val player = player ?: return
        val timelineUs = player.duration?.timeUs ?: return

        val left = offsetX
        val right = left + recyclerViewWidth
        val startP = timeRange.startUs / timelineUs.toFloat() * contentWidth
        val endP = timeRange.endUs / timelineUs.toFloat() * contentWidth
        if (startP >= left && endP <= right) {
            if (playInTimeRange) {
                setIndicatorViewCenterX(startP - offsetX)
            } else {
                syncIndicatorPosition()
            }
            return
        }
        // 滚动到当前页面
        var toOffsetX = max(0f, startP - (recyclerViewWidth - (endP - startP)) / 2 /* 推断在中间 */)
        // 存在右边界无法填充满，设置表尾显示
        toOffsetX = min(toOffsetX, contentWidth - recyclerViewWidth.toFloat())
        // setOffsetX is given the difference from the current offset; the indicator then goes to
        // the range start in view coordinates.
        setOffsetX(toOffsetX - left)
        if (playInTimeRange) {
            setIndicatorViewCenterX(startP - toOffsetX)
        } else {
            syncIndicatorPosition()
        }
    }

    /**
     * Clears the player's playRange after the base release so the player is no longer limited to
     * this selection.
     */
    override fun release() {
        super.release()
        player?.playRange = null
    }

    /**
     * In range mode, positions outside timeRange are dropped, so the indicator stays inside the
     * selection.
     */
    override fun onPositionChanged(position: CMTime?) {
        if (position == null) return
        if (playInTimeRange) {
            if (timeRange.containsTime(position)) {
                super.onPositionChanged(position)
            }
        } else {
            super.onPositionChanged(position)
        }
    }

    /**
     * Every method has an empty default, so an implementer overrides only the callbacks it needs.
     */
    interface TimeRangeSliderBarViewListener {
        fun onTimeRangeWillChange() {}

        fun onTimeRangeChanged(timeRange: CMTimeRange) {}

        fun onTimeRangeDidChange(timeRange: CMTimeRange) {}

        fun onTimeTextChanged(time: String) {}
    }
}
