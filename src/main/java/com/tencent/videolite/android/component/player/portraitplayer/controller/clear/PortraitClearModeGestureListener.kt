/*
 * Drives a pinch-and-drag clear mode for the portrait player: pinching scales the player view and
 * its frame view around the pinch focus, multi-finger drags pan them, and lifting the fingers
 * animates both back to their normal position and size. The listener receives callbacks from both
 * a GestureDetector and a ScaleGestureDetector and works only through the bridge, which supplies
 * the views and the clear-mode state. onScaleBegin records the starting span and focus, onScale
 * multiplies up the scale factor, and onScaleEnd records the final span. onTouchEventUpOrCancel
 * starts the restore, and when that animation ends or is cancelled, onClearModeGestureIdle decides
 * whether clear mode is kept or exited. A one-finger scroll while already in clear mode schedules
 * an exit instead.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller.clear

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewConfiguration
import com.tencent.qqlive.utils.HandlerUtils
import kotlin.math.abs

open class PortraitClearModeGestureListener(private val bridge: ClearModeScaleGestureBridge) : GestureDetector.SimpleOnGestureListener(), ScaleGestureDetector.OnScaleGestureListener {

    /**
     * 首个触点 x
     */
    private var focusXBegin = 0f

    /**
     * 首个触点 y
     */
    private var focusYBegin = 0f

    /**
     * 在[onScaleBegin]时，是否已经进入清屏模式
     */
    private var isClearModeBegin = false

    /**
     * 缩放开始时的 span
     */
    private var spanBegin = 0f

    /**
     * 结算时的 span
     */
    private var spanEnd = 0f

    /**
     * 缩放手势是否结束
     */
    private var isScaleEnd = true

    /**
     * 清屏时的缩放比例
     */
    private var scaleFactor = 1f

    /**
     * 清屏时，监听到滑动手势 [onScroll] 后，延时上报并退出清屏模式的 runnable
     */
    private val scrollToExitRunnable = Runnable {
        exitClearMode()
    }

    companion object {
        private const val TAG = "UGCScaleGestureListener"

        /**
         * The accumulated scaleFactor is clamped to this range, so repeated pinching can neither
         * collapse the views nor enlarge them without limit.
         */
        private const val MIN_SCALE_FACTOR = 0.1f
        private const val MAX_SCALE_FACTOR = 10f

        /**
         * 触摸移动阈值，用于判断缩放距离是否足够
         */
        private val SLOP = ViewConfiguration.getTouchSlop()

        private const val DURATION_RESTORE = 200L
    }

    /**
     * Cancel is routed to idle handling as well, because onScaleBegin cancels a running restore
     * and the previous gesture must still settle its mode.
     */
    private val animatorListener: Animator.AnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {
        }

        override fun onAnimationEnd(animation: Animator?) {
            onClearModeGestureIdle()
        }

        override fun onAnimationCancel(animation: Animator?) {
            onClearModeGestureIdle()
        }

        override fun onAnimationStart(animation: Animator?) {
        }
    }
    /**
     * Only this set carries the listener, so idle handling runs once per restore, driven by the
     * player view; frameAnimationSet has no listener.
     */
    private val restoreAnimationSet = AnimatorSet().apply {
        addListener(animatorListener)
    }

    private val frameAnimationSet: AnimatorSet = AnimatorSet()

    private fun exitClearMode() {
        bridge.reportExitClearMode(true)
        bridge.exitClearMode()
    }

    /**
     * 清屏手势处于 idle 状态
     */
    private fun onClearModeGestureIdle() {
        // Resets to 1 so the next pinch starts from unscaled views, matching the restore
        // animation's target.
        scaleFactor = 1f
        if (isClearModeBegin) {
            // The span grew by less than SLOP, which counts as pinching in. For example, with
            // spanBegin 300, spanEnd 310 and a slop of 16, the difference of 10 exits clear mode.
            if (spanEnd - spanBegin < SLOP) {
                exitClearMode()
            }
            spanEnd = 0f
        } else if (bridge.isClearMode) {
            bridge.reportEnterClearMode(true)
        }
        if (bridge.isClearMode) {
            bridge.enterClearMode(mode = PortraitClearMode.IDLE, force = true)
        }
    }

    /**
     * 清屏模式下，监听到普通滑动
     */
    private fun onClearModeScrollChanged(distanceX: Float, distanceY: Float) {
        onScrollView(bridge.playerView, -distanceX, -distanceY)
        onScrollView(bridge.playerFrameView, -distanceX, -distanceY)
    }


    /**
     * GestureDetector distances are the previous position minus the current one, so callers pass
     * them negated to make the view follow the finger.
     */
    private fun onScrollView(view: View?, offX: Float, offY: Float) {
        view ?: return
        if (view.visibility != View.VISIBLE) return
        view.translationX += offX
        view.translationY += offY
    }

    private fun playRestoreAnimation(view: View, animationSet: AnimatorSet) {

        animationSet.playTogether(
            ObjectAnimator.ofFloat(view, "translationX", view.translationX, 0f),
            ObjectAnimator.ofFloat(view, "translationY", view.translationY, 0f),
            ObjectAnimator.ofFloat(view, "scaleX", view.scaleX, 1f),
            ObjectAnimator.ofFloat(view, "scaleY", view.scaleY, 1f),
        )
        animationSet.duration = DURATION_RESTORE
        animationSet.start()
    }

    private fun scaleView(view: View?, detector: ScaleGestureDetector) {
        view ?: return
        if (view.visibility != View.VISIBLE) return
        // Pivoting on the pinch focus keeps the content under the fingers in place while it
        // scales.
        view.pivotX = detector.focusX
        view.pivotY = detector.focusY
        view.scaleX = scaleFactor
        view.scaleY = scaleFactor
    }

    /**
     * 手势过程中，继续滑动，可以修改缩放中心
     */
    private fun scrollOnScale(view: View?, detector: ScaleGestureDetector) {
        view ?: return
        if (view.visibility != View.VISIBLE) return
        // For example, if the focus moves from x 500 to 540 at factor 2, widthX is -80 and
        // translationX becomes 80. This overwrites any earlier pan.
        val widthX = (focusXBegin - detector.focusX) * scaleFactor
        val widthY = (focusYBegin - detector.focusY) * scaleFactor
        view.translationX = -widthX
        view.translationY = -widthY
    }

    override fun onScale(detector: ScaleGestureDetector?): Boolean {
        detector ?: return false
        // MOTION mode is entered only after the span changes by at least SLOP, so small finger
        // jitter does not switch modes. Scaling is applied either way.
        if (abs(spanBegin - detector.currentSpan) >= SLOP) {
            if (bridge.currentClearMode != PortraitClearMode.MOTION) {
                bridge.enterClearMode(mode  = PortraitClearMode.MOTION, force = true)
            }
        }
        // The detector's factor is a ratio per event, so it is multiplied into the running total.
        scaleFactor *= detector.scaleFactor
        scaleFactor = scaleFactor.coerceAtMost(MAX_SCALE_FACTOR).coerceAtLeast(MIN_SCALE_FACTOR)
        scaleView(bridge.playerView, detector)
        scaleView(bridge.playerFrameView, detector)
        scrollOnScale(bridge.playerView, detector)
        scrollOnScale(bridge.playerFrameView, detector)
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector?): Boolean {
        detector ?: return false
        if (restoreAnimationSet.isRunning) {
            restoreAnimationSet.cancel()
        }
        isScaleEnd = false
        spanBegin = detector.currentSpan
        focusXBegin = detector.focusX
        focusYBegin = detector.focusY
        // isClearModeBegin is captured only before this gesture switches to MOTION; otherwise it
        // would read the mode the gesture itself set.
        if (bridge.currentClearMode != PortraitClearMode.MOTION)  {
            isClearModeBegin = bridge.isClearMode
        }
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector?) {
        detector ?: return
        isScaleEnd = true
        spanEnd = detector.currentSpan
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        if (bridge.isEnterMultiPoints) {
            if (bridge.currentClearMode != PortraitClearMode.MOTION) {
                isClearModeBegin = bridge.isClearMode
                bridge.enterClearMode(mode  = PortraitClearMode.MOTION, force = true)
            }
            // Panning by scroll waits until the pinch ends, because during a pinch scrollOnScale
            // sets the translation.
            if (isScaleEnd) {
                onClearModeScrollChanged(distanceX, distanceY)
            }
        } else if(bridge.isClearMode && !bridge.isLongPressMode){
            // The exit is debounced: each scroll restarts a 100 ms timer, so the exit happens 100
            // ms after the last scroll.
            HandlerUtils.removeCallbacks(scrollToExitRunnable)
            HandlerUtils.postDelayed(scrollToExitRunnable, DURATION_RESTORE/2)
        }
        return true
    }

    fun onTouchEventUpOrCancel() {
        // Without a player view nothing is restored, and idle handling never runs, since it
        // depends on restoreAnimationSet.
        val playerView = bridge.playerView ?: return
        // 清屏模式下，需要将view恢复到中心
        playRestoreAnimation(playerView, restoreAnimationSet)
        val frameView = bridge.playerFrameView
        if (frameView?.visibility == View.VISIBLE){
            playRestoreAnimation(frameView, frameAnimationSet)
        }
    }
}
