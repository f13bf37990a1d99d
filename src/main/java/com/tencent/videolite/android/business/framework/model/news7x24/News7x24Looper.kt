/*
 * Auto-rotates the pages of a ViewPager2 in a loop and keeps a dot indicator in step with them. A
 * weakly held tick callback calls onTick, which advances one page by smooth scroll once the
 * configured interval has passed, but only while looping is enabled and the pager is actually on
 * screen. When scrolling comes to rest on the first or last position, the pager jumps without
 * animation to realItemCount or to 1, so those end positions act as wrap-around copies. Each
 * programmatic page change, drag start and re-enable resets lastLoopTime, so the interval always
 * counts from the latest change. Listeners receive onLoopEnd when the next page would be the last
 * one and hasPollDataFunc reports more data.
 */
package com.tencent.videolite.android.business.framework.model.news7x24

import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.config.flags.PostConfigDefaults
import app.config.flags.RemoteConfig
import com.tencent.videolite.android.basicapi.utils.TickUtils
import com.tencent.videolite.android.business.banner.utils.ScrollSpeedManger

/**
 * 7x24要闻卡片的轮播实现
 */
class News7x24Looper(
    private val loopContainer: ViewPager2,
    private val indicatorView: NewsIndicatorView,
    var adapter: News7x24ViewPagerAdapter
) {
    companion object {
        private const val TAG = "News7x24Looper"
        private const val LOOP_ANIMATION_DURATION = 300 // 300ms
    }

    val isRunning
        get() = _isRunning

    /**
     * Turning it back on resets the timer, so a full interval passes before the next automatic
     * page.
     */
    var isLoopEnabled: Boolean = true // 是否轮播
        set(value) {
            if (value == field) return
            field = value
            if (value) {
                // 重新开启轮播时，更新下时间
                updateLastLoopTime()
            }
        }
    /**
     * A touch disables looping for its duration, and releasing re-enables it.
     */
    var isUserTouching: Boolean = false // 用户拖动中
        set(value) {
            field = value
            isLoopEnabled = !value
        }
    private var hasPollDataFunc: (() -> Boolean)? = null // 是否有追加的轮播数据

    private var currentItemIndex = 0
    private val loopListeners = mutableListOf<News7x24LoopListener>()
    private var _isRunning = false
    private var dropIndicatorOnce = false
    /**
     * Created lazily on the first startLoop or restartLoop, so no ticks arrive before then.
     */
    private val tickCallback: LoopTickCallback by lazy {
        LoopTickCallback(this)
    }
    private var lastLoopTime = 0L
    /**
     * The remote value is in seconds and is raised to at least the default. For example, if the
     * config returns a value below the default, the default is used, and the result is multiplied
     * by 1000 to give milliseconds.
     */
    private val intervalMs: Int by lazy {
        RemoteConfig.getInt(
            "news_rotation_time",
            "rotation_update_duration",
            PostConfigDefaults.RotationUpdateDefaults.DEF_VALUE
        ).coerceAtLeast(PostConfigDefaults.RotationUpdateDefaults.DEF_VALUE) * 1000
    }

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            this@News7x24Looper.onPageSelected(position)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            this@News7x24Looper.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageScrollStateChanged(state: Int) {
            this@News7x24Looper.onPageScrollStateChanged(state)
        }
    }

    init {
        loopContainer.registerOnPageChangeCallback(onPageChangeCallback)
        ScrollSpeedManger.setScrollSpeed(loopContainer, LOOP_ANIMATION_DURATION)
        // Posted so the first positioning runs on a later main-loop pass rather than during
        // construction.
        loopContainer.post { setStartPosition() }
    }

    fun startLoop() {
        // Repeated calls do nothing while running, so the tick callback is registered only once
        // here.
        if (_isRunning) return
        _isRunning = true
        setStartPosition()
        TickUtils.register(tickCallback)
    }

    fun restartLoop(needSmoothScroll: Boolean) {
        TickUtils.unregister(tickCallback)
        TickUtils.register(tickCallback)
        updateLastLoopTime()

        // 先跳到倒数第二页，再平滑滚动到最后一页
        if (needSmoothScroll) {
            val newPosition = adapter.itemCount - 2
            if (newPosition >= 0) {
                // 不显示小圆点滑动的动画
                dropIndicatorOnce = true
                setCurrentItem(newPosition, false)
                // Posted so the smooth scroll starts after the instant jump has been applied.
                loopContainer.post {
                    setCurrentItem(adapter.itemCount - 1, true)
                }
            } else {
                setStartPosition()
            }
        } else {
            setStartPosition()
        }
    }

    fun registerLoopListener(listener: News7x24LoopListener) {
        loopListeners.add(listener)
    }

    fun unregisterLoopListener(listener: News7x24LoopListener) {
        loopListeners.remove(listener)
    }

    fun setHasPollDataFunc(hasPollDataFunc: (() -> Boolean)?) {
        this.hasPollDataFunc = hasPollDataFunc
    }

    private fun isPagerVisible(): Boolean {
        // isShown alone is not enough: getGlobalVisibleRect returns false when the pager is fully
        // clipped or scrolled off screen.
        if (loopContainer.isShown) {
            val bounds = Rect()
            return loopContainer.getGlobalVisibleRect(bounds)
        }
        return false
    }

    private fun onTick() {
        // While paused or hidden, the timer keeps moving forward, so reappearing never triggers an
        // immediate page change.
        if (!isLoopEnabled) {
            updateLastLoopTime()
            return
        }
        if (!isPagerVisible()) {
            updateLastLoopTime()
            return
        }
        val now = SystemClock.elapsedRealtime()
        if (now - lastLoopTime > intervalMs) {
            changePage()
        }
    }

    private fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager2.SCROLL_STATE_DRAGGING -> {
                // 用户开始拖动时重新计时
                updateLastLoopTime()
            }

            ViewPager2.SCROLL_STATE_IDLE -> {
                // 停在首尾页时，无动画跳到对应的页面以实现循环
                changeVP2PositionIfNeeded()
            }
        }
    }

    private fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // During a drag, the indicator follows the page under the finger. Otherwise it is updated
        // only from onPageSelected.
        if (isUserTouching) {
            changeIndicator(position)
        }
    }

    private fun onPageSelected(position: Int) {
        currentItemIndex = position
        changeIndicator(position)
    }

    // 判断是否需要追加获取数据
    private fun needUpdatePollData(position: Int): Boolean {
        // This is true only when the position is the last one and the supplied function returns
        // true. A null function counts as false.
        return position == adapter.itemCount - 1 && hasPollDataFunc?.invoke() == true
    }

    private fun setCurrentItem(position: Int, isSmooth: Boolean) {
        updateLastLoopTime()
        loopContainer.setCurrentItem(position, isSmooth)
    }

    private fun setStartPosition() {
        // With no real items, the current position is left unchanged.
        if (adapter.realItemCount <= 0) return
        setCurrentItem(adapter.getStartItemIndex(), false)
    }

    private fun notifyIfLoopEnd() {
        if (currentItemIndex != 1) return
        loopListeners.forEach {
            it.onLoopEnd()
        }
    }

    private fun changeVP2PositionIfNeeded() {
        val realItemCount = adapter.realItemCount
        // For example, with realItemCount 4 the pager has positions 0 to 5. Resting at 0 shows the
        // real last page at 4, and resting at 5 shows the real first page at 1.
        when (currentItemIndex) {
            0 -> {
                setCurrentItem(realItemCount, false)
            }

            adapter.itemCount - 1 -> {
                setCurrentItem(1, false)
            }
        }
    }

    private fun changePage() {
        if (adapter.itemCount == 0) return
        // The modulo wraps to 0 past the end. Normally the idle jump above prevents the index from
        // reaching the end.
        val targetIndex = (currentItemIndex + 1) % adapter.itemCount
        // Instead of moving, listeners are told the loop ended, and the timer restarts so this is
        // not repeated on every tick.
        if (needUpdatePollData(targetIndex)) {
            updateLastLoopTime()
            loopListeners.forEach {
                it.onLoopEnd()
            }
        } else {
            setCurrentItem(targetIndex, true)
        }
    }

    private fun changeIndicator(position: Int) {
        if (dropIndicatorOnce) {
            dropIndicatorOnce = false
            return
        }
        val totalCount = adapter.getPresentItemCount()
        indicatorView.count = totalCount
        // With one or no pages, the indicator is hidden and its current index is left unchanged.
        if (totalCount <= 1) {
            indicatorView.visibility = View.GONE
        } else {
            indicatorView.visibility = View.VISIBLE
            indicatorView.currentIndex = adapter.getIndicatorIndex(position)
        }
    }

    private fun updateLastLoopTime() {
        lastLoopTime = SystemClock.elapsedRealtime()
    }

    class LoopTickCallback(target: Any?) : TickUtils.WeakTickMission(target) {
        override fun onTick() {
            // Because the looper is held weakly, the callback removes itself from TickUtils once
            // the looper has been collected.
            when (val looper = targetRef.get()) {
                null -> {
                    TickUtils.unregister(this)
                }
                is News7x24Looper -> looper.onTick()
            }
        }
    }
}
