/*
 * Lets the user pick a time range of the player's media by dragging a frame over a scrollable
 * thumbnail timeline, with dimming masks on both sides of it. Pixel positions of the frame and
 * times in microseconds are converted back and forth through the content width, its left padding
 * and the scroll offset. Drag and scroll callbacks update the stored range, the masks, the
 * playback indicator and the player's play range, and report each step to a
 * TimeRangeSliderBarViewListener. Every method first asks PatchRedirectCenter for a redirector
 * and, when one is returned, hands the call to it and skips its own body.
 */
package com.pelvania.yangshipin.app.androidp.msnapshot.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.eventbus.index.log.api.LogHelper
import app.album.strategy.DelegatingAlbumStrategy
import app.config.flags.PostConfigDefaults
import app.config.flags.RemoteConfig
import com.pelvania.yangshipin.app.androidp.msnapshot.R
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter
import com.tencent.tav.coremedia.CMTime
import com.tencent.tav.coremedia.CMTimeRange
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

open class SnapshotVideoEditRangeView : SnapshotTAVTimelineView, SnapshotDragView.DragViewMoveListener {

    /**
     * Created by createDragView on first access, which happens inside init, so an override runs
     * before any subclass fields are initialized.
     */
    lateinit var dragViewLazy: Lazy<SnapshotDragView>

    fun getListener(): TimeRangeSliderBarViewListener? {
        val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(630, 2.toShort())
        if (redirector != null) {
            return redirector.redirect(2.toShort(), this) as TimeRangeSliderBarViewListener?
        }
        // Returns the stored listener, which may be null; every notify method below skips the call
        // when it is.
        var listener = this.listener
        return listener
    }

    fun setListener(listener: TimeRangeSliderBarViewListener?) {
        val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(630, 3.toShort())
        if (redirector != null) {
            redirector.redirect(3.toShort(), this, listener)
            return
        }
        this.listener = listener
    }

    lateinit var leftMaskView: ImageView
    lateinit var rightMaskView: ImageView
    private var scrollView: SnapshotHorizontalScrollView? = null
    /**
     * When true, the player is restricted to timeRange and the indicator is clamped between the
     * frame's edges; when false, the play range is cleared and the base timeline behaviour
     * applies.
     */
    var playInTimeRange: Boolean
    private lateinit var TAG: String
    /**
     * Starts as CMTimeRangeInvalid, which hides the frame and masks until a real range is set and
     * reloadData runs.
     */
    private lateinit var timeRange: CMTimeRange

    /**
     * Both limits use a timescale of 1000000, so their values are microseconds.
     */
    lateinit var minRangeDuration: CMTime
    lateinit var maxRangeDuration: CMTime

    private var listener: TimeRangeSliderBarViewListener? = null

    private fun syncTimeRangeFromDragView() {
        val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(630, 19.toShort())
        if (redirector != null) {
            redirector.redirect(19.toShort(), this)
            return
        }
        // The result of shouldSkipTimeRangeSync (from the base class) decides whether to skip, and
        // a negative frame width means the frame has not been laid out yet.
        if (shouldSkipTimeRangeSync()) return
        if (dragView.rangeWidth < 0) return

        val mediaDuration: Long = mPlayer?.duration?.timeUs ?: return

        // Inverse of the mapping in layoutDragView: with paddingLeft 20, rangeX 120, offsetX 100
        // and contentWidth 1000, the start fraction is (120 - 20 + 100) / 1000 = 0.2, so a 10 s
        // clip gives a start of 2000000 us.
        val startPercentX: Float = (dragView.rangeX - getContentPaddingLeft() + getOffsetX()) / getContentWidth()
        // With rangeWidth 300 and the same width of 1000, the fraction is 0.3, giving a duration
        // of 3000000 us for a 10 s clip.
        val widthPercentX = dragView.rangeWidth.toFloat() / getContentWidth()

        val startTime = CMTime((startPercentX * mediaDuration).toLong(), 1000000)
        val duration = CMTime((widthPercentX * mediaDuration).toLong(), 1000000)
        val timeRange = CMTimeRange(startTime, duration)

        // An unchanged range returns early, so the listener is only told about real changes.
        if (timeRange == this.timeRange) return

        // Goes through setTimeRange so the duration is capped at maxRangeDuration before the
        // listener sees it.
        setTimeRange(timeRange)
        listener?.onTimeRangeChanged(timeRange)
    }

    // 时长展示
    private fun formatDuration(duration: Int): String {
        val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(630, 29.toShort())
        if (redirector != null) {
            return redirector.redirect(29.toShort(), this, duration) as String
        }
        // Only values above 60 switch to minutes, so 60 prints as "60秒" and 125 prints as "2分钟5秒";
        // whole minutes such as 120 omit the seconds part.
        return if (duration > 60) {
            val minute = duration / 60
            var result = "${minute}分钟"
            val second = duration % 60
            if (second > 0) {
                result += "${second}秒"
            }
            result
        } else {
            "${duration}秒"
        }
    }

    // 布局拖动框
    private fun layoutDragView() {
        val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(630, 13.toShort())
        if (redirector != null) {
            redirector.redirect(13.toShort(), this)
            return
        }
        val mediaDuration: Long = mPlayer?.duration?.timeUs ?: return

        // Mutates the stored range in place, so a duration longer than the media is clamped to it
        // for later readers too.
        if (timeRange.durationUs > mediaDuration) {
            timeRange.duration = CMTime(mediaDuration, 1000000)
        }

        // The limits are fractions of one item's duration and are scaled by one item's width
        // below, unlike the range itself, which is scaled by the whole content width.
        val minRangePercent = minRangeDuration.timeUs.toFloat() / itemDurationUs
        val maxRangePercent = maxRangeDuration.timeUs.toFloat() / itemDurationUs

        val durationPercent = timeRange.durationUs.toFloat() / mediaDuration
        val startPercent = (timeRange.startUs.toFloat() / mediaDuration)

        with(this.dragView) {
            setVisibility(View.VISIBLE)
            minRangeX = getContentPaddingLeft().toFloat()
            maxRangeRight = (getContentWidth() + getContentPaddingLeft()).toFloat()
            // Adding 0.49 before rounding rounds up any fraction above about 0.01: an item width
            // of 100 and a limit of 3.002 items gives 300.2 + 0.49 = 300.69, which rounds to 301.
            minRangeWidth = (getItemWidth() * minRangePercent + 0.49).roundToInt()
            maxRangeWidth = (getItemWidth() * maxRangePercent + 0.49).roundToInt()
            // The frame is never wider than the maximum width, even when the stored duration maps
            // to more pixels.
            rangeWidth =
                min((getContentWidth() * durationPercent).roundToInt(), this.maxRangeWidth)
            // Converts the start to view coordinates: with paddingLeft 20, contentWidth 1000,
            // start fraction 0.2 and offsetX 100, rangeX becomes 20 + 200 - 100 = 120.
            rangeX = getContentPaddingLeft() + getContentWidth() * startPercent - getOffsetX()
        }
    }

    // 布局蒙层
    private fun layoutMaskView() {
        val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(630, 14.toShort())
        if (redirector != null) {
            redirector.redirect(14.toShort(), this)
            return
        }
        leftMaskView.x = getContentPaddingLeft().toFloat()
        leftMaskView.layoutParams.let {
            // The left mask covers from the content's left edge up to the frame's actual x; a
            // frame that lies left of that edge gives width 0 instead of a negative width.
            val leftWidth = max(dragView.actualX - leftMaskView.x, 0f)
            it.width = leftWidth.toInt()
            leftMaskView.layoutParams = it
            LogHelper.logInfo(TAG, "leftMaskView.x ${leftMaskView.x} leftWidth ${leftWidth}")
        }

        // The right mask starts at the frame's right edge and runs to the end of the padded
        // content, less the width of the frame's handle image.
        rightMaskView.x = dragView.actualX + dragView.actualWidth
        rightMaskView.layoutParams.let {
            val rightWidth =
                getContentWidth() + getContentPaddingLeft() + getContentPaddingRight() - rightMaskView.x -
                        dragView.slideViewImgWidth
            // When nothing remains to the right, the mask is hidden rather than given a zero or
            // negative width.
            if (rightWidth <= 0f) {
                rightMaskView.visibility = View.GONE
            } else {
                rightMaskView.visibility = View.VISIBLE
                // Rounds up so a fractional pixel at the end is still covered.
                it.width = ceil(rightWidth.toDouble()).toInt()
                rightMaskView.layoutParams = it
            }
            LogHelper.logInfo(TAG, "rightMaskView.x ${rightMaskView.x} rightWidth ${rightWidth}")
        }
    }

    private fun notifyDurationChanged() {
        val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(630, 15.toShort())
        if (redirector != null) {
            redirector.redirect(15.toShort(), this)
            return
        }
        // Reports whole seconds only: 12.9 s is sent as "12".
        listener?.onDurationChanged(timeRange.duration.timeSeconds.toInt().toString())
    }

    private fun notifyTimeRangeDidChange() {
        val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(630, 32.toShort())
        if (redirector != null) {
            redirector.redirect(32.toShort(), this)
            return
        }
        listener?.onTimeRangeDidChange(timeRange)
    }

    private fun notifyTimeRangeWillChange() {
        val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(630, 31.toShort())
        if (redirector != null) {
            redirector.redirect(31.toShort(), this)
            return
        }
        listener?.onTimeRangeWillChange()
    }

    private fun onTimeRangeUpdated() {
        val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(630, 12.toShort())
        if (redirector != null) {
            redirector.redirect(12.toShort(), this)
            return
        }
        // The player is moved to the range start only here; the drag and scroll paths below
        // reapply the play range without seeking.
        if (playInTimeRange) {
            mPlayer?.setPlayRange(timeRange)
            mPlayer?.seekToTime(timeRange.start)
        } else {
            mPlayer?.setPlayRange(null)
        }

        // The comparison is against the invalid range, so a range that is merely empty still goes
        // through layout.
        if (timeRange == CMTimeRange.CMTimeRangeInvalid) {
            this.dragView.visibility = View.GONE
            leftMaskView.visibility = View.GONE
            rightMaskView.visibility = View.GONE
        } else {
            layoutDragView()
            layoutMaskView()
            notifyDurationChanged()
        }
        // Runs in both branches, so the indicator limits are refreshed even when the frame is
        // hidden.
        updateIndicatorRange()
    }

    private fun updateIndicatorRange() {
        val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(630, 16.toShort())
        if (redirector != null) {
            redirector.redirect(16.toShort(), this)
            return
        }
        if (playInTimeRange) {
            // Keeps the playback indicator between the frame's left and right edges while range
            // playback is on.
            indicatorView.setMinCenterX(dragView.rangeX)
            indicatorView.setMaxCenterX(dragView.rangeX + dragView.rangeWidth)
        } else {
            // Without range playback the base class's afterSetup is called directly, since this
            // class's own afterSetup does nothing.
            super.afterSetup()
        }
    }

    private fun seekPlayerToRange() {
        val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(630, 30.toShort())
        if (redirector != null) {
            redirector.redirect(30.toShort(), this)
            return
        }
        // Only reapplies the play range; it does not seek, so the current play position is kept
        // when it is inside the range.
        if (!playInTimeRange) return
        mPlayer?.setPlayRange(timeRange)
    }

    private val dragView: SnapshotDragView
        get() {
            val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(630, 1.toShort())
            if (redirector != null) {
                return redirector.redirect(1.toShort(), this) as SnapshotDragView
            }
            return dragViewLazy.value
        }

    override fun shouldSyncIndicatorPositionWithPlayerTime(): Boolean {
        val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(630, 20.toShort())
        if (redirector != null) {
            return redirector.redirect(20.toShort(), this) as Boolean
        }
        // While the frame is being dragged the indicator follows the dragged edge, not the
        // player's position.
        if (dragView.dragging) return false
        return super.shouldSyncIndicatorPositionWithPlayerTime()
    }

    constructor(context: Context) : super(context)
    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(
        context, attrs
    )

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs,
        defStyleAttr
    )

    init {
        // The lazy must be assigned before dragView is first read a few lines below.
        dragViewLazy = lazy<SnapshotDragView> { createDragView() }
        leftMaskView = ImageView(getContext())
        rightMaskView = ImageView(getContext())
        playInTimeRange = true
        TAG = "SnapshotVideoEditRangeView"
        minRangeDuration = CMTime.CMTimeZero
        // The assignment before this one is immediately replaced; the strategy's minimum duration
        // is taken as seconds and converted to microseconds.
        minRangeDuration = CMTime(DelegatingAlbumStrategy.getInstance().minDuration.toLong() * 1000000, 1000000)
        // The maximum comes from remote configuration in seconds, falling back to the default in
        // PostConfigDefaults, and is converted to microseconds.
        maxRangeDuration = CMTime(
            RemoteConfig.getInt4(
                "shoupai_post_config",
                "shoupai_video_max_duration",
                PostConfigDefaults.VIDEO_MAX_DURATION.DEF_VALUE.toInt()
            ).toLong() * 1000000,
            1000000
        )
        this.timeRange = CMTimeRange.CMTimeRangeInvalid
        dragView.let {
            // Width starts at 0; layoutDragView later sets the real position and width through the
            // drag view's range properties.
            val layoutParams = FrameLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL)
            layoutParams.setMargins(0, topBottomOffset, 0, topBottomOffset)
            it.layoutParams = layoutParams
            // Registers this view for the drag start, move, end and limit-tip callbacks
            // implemented below.
            it.dragViewMoveListener = this
            addView(it)
        }

        leftMaskView.let {
            it.setImageResource(R.drawable.bg_timeline_mask)
            it.setPadding(0, topBottomOffset, 0, topBottomOffset)
            it.scaleType = ImageView.ScaleType.FIT_XY
            it.layoutParams = FrameLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
            addView(it)
        }

        rightMaskView.let {
            it.setImageResource(R.drawable.bg_timeline_mask)
            it.setPadding(0, topBottomOffset, 0, topBottomOffset)
            it.scaleType = ImageView.ScaleType.FIT_XY
            it.layoutParams = FrameLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
            addView(it)
        }
        // The masks are added after the frame and so draw above it; raising the indicator keeps it
        // visible above both.
        indicatorView.bringToFront()
    }

    open fun createDragView(): SnapshotDragView {
        val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(630, 9.toShort())
        if (redirector != null) {
            return redirector.redirect(9.toShort(), this) as SnapshotDragView
        }
        return SnapshotDragView(this.context)
    }

    fun setScrollView(scrollView: SnapshotHorizontalScrollView) {
        val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(630, 10.toShort())
        if (redirector != null) {
            redirector.redirect(10.toShort(), this, scrollView)
            return
        }
        this.scrollView = scrollView

        // The drag view, the indicator and the base timeline all share the same scroll view, so
        // their offsets stay consistent.
        dragView.setScrollView(scrollView)
        indicatorView.setScrollview(scrollView)
        setScrollview(scrollView)
    }

    override fun onDragStart(dragView: SnapshotDragView, isLeft: Boolean) {
        val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(630, 24.toShort())
        if (redirector != null) {
            redirector.redirect(24.toShort(), arrayOf<Any?>(this, dragView, isLeft))
            return
        }
        // Playback is paused before listeners are told a change is starting.
        pausePlay()
        notifyTimeRangeWillChange()
    }

    override fun onDragEnd(dragView: SnapshotDragView, isLeft: Boolean) {
        val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(630, 26.toShort())
        if (redirector != null) {
            redirector.redirect(26.toShort(), arrayOf<Any?>(this, dragView, isLeft))
            return
        }
        // The order applies the final play range and indicator limits before playback resumes and
        // listeners get the finished range.
        seekPlayerToRange()
        updateIndicatorRange()
        resumedPlay()
        notifyTimeRangeDidChange()
    }

    override fun onMinRangeTip() {
        val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(630, 27.toShort())
        if (redirector != null) {
            redirector.redirect(27.toShort(), this)
            return
        }
        // The tip text comes from the strategy as is.
        ToastHelper.showShortToast(this.context, DelegatingAlbumStrategy.getInstance().minDurationTip)
    }

    override fun onMaxRangeTip() {
        val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(630, 28.toShort())
        if (redirector != null) {
            redirector.redirect(28.toShort(), this)
            return
        }
        ToastHelper.showShortToast(
            this.context,
            "视频需小于" + formatDuration(DelegatingAlbumStrategy.getInstance().maxDuration)
        )
    }

    override fun onDragMove(dragView: SnapshotDragView, isLeft: Boolean) {
        val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(630, 25.toShort())
        if (redirector != null) {
            redirector.redirect(25.toShort(), arrayOf<Any?>(this, dragView, isLeft))
            return
        }
        mPlayer?: return
        // draging is a base-class flag; when it is set, frame moves are ignored here.
        if (draging) return
        if (mPlayer!!.isPlaying) {
            pausePlay()
        }
        // The indicator jumps to the edge being dragged: rangeX for the left handle, rangeX +
        // rangeWidth for the right one.
        indicatorView.setCenterX(
            if (isLeft) {
                dragView.rangeX
            } else {
                dragView.rangeX + dragView.rangeWidth
            }
        )

        layoutMaskView()

        refreshIndicatorState()

        // Converts the new frame position into a time range and reports it through
        // onTimeRangeChanged; the duration callback then reads the range just stored.
        syncTimeRangeFromDragView()

        notifyDurationChanged()
    }

    override fun reloadData() {
        val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(630, 11.toShort())
        if (redirector != null) {
            redirector.redirect(11.toShort(), this)
            return
        }
        // Reloading pushes the stored range to the player, then lays out the frame and masks
        // again.
        onTimeRangeUpdated()
    }

    override fun onPositionChanged(position: CMTime?) {
        val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(630, 21.toShort())
        if (redirector != null) {
            redirector.redirect(21.toShort(), this, position)
            return
        }
        if (position == null) return
        if (playInTimeRange) {
            // In range mode, positions outside the range are dropped, so the indicator does not
            // move there.
            if (timeRange.containsTime(position)) {
                super.onPositionChanged(position)
            }
        } else {
            super.onPositionChanged(position)
        }
    }

    override fun onScrollStateChanged(newState: Int) {
        val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(630, 22.toShort())
        if (redirector != null) {
            redirector.redirect(22.toShort(), this, newState)
            return
        }
        // 0: scrolling has stopped
        if (newState == 0) {
            seekPlayerToRange()
            notifyTimeRangeDidChange()
        }
        super.onScrollStateChanged(newState)
    }

    override fun onScrolled() {
        val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(630, 23.toShort())
        if (redirector != null) {
            redirector.redirect(23.toShort(), this)
            return
        }
        // The base class updates the scroll offset first; the same rangeX then maps to a different
        // start time, so the range is recomputed afterwards.
        super.onScrolled()
        syncTimeRangeFromDragView()
    }

    override fun afterSetup() {
        val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(630, 18.toShort())
        // Apart from the redirector this override is empty, so the base setup runs only through
        // updateIndicatorRange.
        if (redirector != null) {
            redirector.redirect(18.toShort(), this)
        }
    }

    override fun scrollToTimeRange() {
        val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(630, 17.toShort())
        if (redirector != null) {
            redirector.redirect(17.toShort(), this)
            return
        }
        val mediaDuration: Long = mPlayer?.duration?.timeUs ?: return
        val startX = getOffsetX()
        val endX = getOffsetX() + getRecyclerViewWidth()

        // Range edges in content pixels, without padding or scroll offset.
        val timeRangeStartX = (timeRange.startUs.toFloat() / mediaDuration * getContentWidth())
        val timeRangeEndX = (timeRange.endUs.toFloat() / mediaDuration * getContentWidth())

        // A range already fully inside the visible window needs no scrolling; only the indicator
        // is placed.
        if (timeRangeStartX >= startX && timeRangeEndX <= endX) {
            if (playInTimeRange) {
                setIndicatorViewCenterX(timeRangeStartX - startX)
            } else {
                syncIndicatorWithPlayerTime()
            }
            return
        }

        // Centres the range in the window: with a window of 800, content of 4000, a range at
        // 1000..1400 and offset 0, extra is 400 and offset is 1000 - 200 = 800.
        val extra = getRecyclerViewWidth() - (timeRangeEndX - timeRangeStartX)

        val offset = max(0f, timeRangeStartX - extra / 2)

        // The scroll is capped so the window never goes past the content's end (3200 in the
        // example), and the offset from the line above is already at least 0.
        val contentEndX = getContentWidth().toFloat() - getRecyclerViewWidth()

        val scrollX = min(offset, contentEndX)

        // setOffsetX receives the change from the current offset (800 in the example), not the new
        // absolute offset.
        val amount = scrollX - startX

        setOffsetX(amount)

        if (playInTimeRange) {
            // In the example the indicator lands at 1000 - 800 = 200 in the window.
            setIndicatorViewCenterX(timeRangeStartX - scrollX)
        } else {
            syncIndicatorWithPlayerTime()
        }
    }

    fun getTimeRange(): CMTimeRange {
        val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(630, 4.toShort())
        if (redirector != null) {
            return redirector.redirect(4.toShort(), this) as CMTimeRange
        }
        // Returns the stored object itself, so changes the caller makes to it change this view's
        // range.
        return this.timeRange
    }

    fun setTimeRange(timeRange: CMTimeRange) {
        val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(630, 5.toShort())
        if (redirector != null) {
            redirector.redirect(5.toShort(), this, timeRange)
            return
        }
        // The passed range is changed in place when it is too long; using a clone keeps it from
        // sharing its duration object with maxRangeDuration.
        if (timeRange.durationUs > maxRangeDuration.timeUs) {
            timeRange.duration = maxRangeDuration.clone()
        }
        this.timeRange = timeRange
    }

    override fun onDetached() {
        val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(630, 34.toShort())
        if (redirector != null) {
            redirector.redirect(34.toShort(), this)
        }
    }


    override fun release() {
        val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(630, 33.toShort())
        if (redirector != null) {
            redirector.redirect(33.toShort(), this)
            return
        }
        super.release()
        // Clears the play range after the base release so the player is no longer restricted to
        // this view's range.
        mPlayer?.setPlayRange(null)
    }

    /**
     * All methods have empty default bodies, so implementers override only what they need;
     * onTimeRangeWillChange comes at drag start, onTimeRangeChanged on each move or scroll step,
     * and onTimeRangeDidChange at drag end or when scrolling stops.
     */
    interface TimeRangeSliderBarViewListener {
        fun onTimeRangeChanged(timeRange: CMTimeRange) {
            val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(627, 2.toShort())
            if (redirector != null) {
                redirector.redirect(2.toShort(), this, timeRange)
                return
            }
        }

        fun onDurationChanged(duration: String) {
            val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(627, 4.toShort())
            if (redirector != null) {
                redirector.redirect(4.toShort(), this, duration)
                return
            }
        }

        fun onTimeRangeWillChange() {
            val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(627, 1.toShort())
            if (redirector != null) {
                redirector.redirect(1.toShort(), this)
                return
            }
        }

        fun onTimeRangeDidChange(timeRange: CMTimeRange) {
            val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(627, 3.toShort())
            if (redirector != null) {
                redirector.redirect(3.toShort(), this, timeRange)
                return
            }
        }
    }
}
