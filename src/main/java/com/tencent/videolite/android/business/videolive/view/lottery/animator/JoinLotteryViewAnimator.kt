/*
 * Animates the join-lottery image so it seems to grow out of an entry view elsewhere on screen and
 * shrink back into it. show stores the entry's location and plays a set of animators that move the
 * image from the entry's centre to its own place while it scales and fades in. hide plays the
 * reverse, back to the stored location. The image's own location is measured lazily on first use,
 * and initialized reports whether that has happened yet.
 */
package com.tencent.videolite.android.business.videolive.view.lottery.animator

import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import app.live.interactive.WindowRect as ViewLocation
import com.tencent.videolite.android.component.imageloader.LiteImageView

class JoinLotteryViewAnimator(
    private val livJoinLottery: LiteImageView,
    private val showAnimatorListener: AnimatorListenerAdapter,
    private val hideAnimatorListener: AnimatorListenerAdapter
) {

    private var initialized = false

    companion object {
        const val ALPHA_DURATION = 200L
        const val TOTAL_DURATION = 400L
    }

    /**
     * show sets this and hide reads it; hide does nothing while it is null.
     */
    private var entryViewLocation: ViewLocation? = null

    // Location of the join view, measured once on first use
    private val joinVL by lazy(LazyThreadSafetyMode.NONE) {
        // This runs only on the first read of joinVL, so initialized turns true the first time
        // show or hide works out offsets. Later calls reuse that first measurement.
        initialized = true
        ViewLocation.ofView(livJoinLottery)
    }

    fun initialized() = initialized

    fun show(entryViewLocation: ViewLocation) {
        this.entryViewLocation = entryViewLocation
        showDirectly(entryViewLocation)
    }

    private fun showDirectly(entryViewLocation: ViewLocation) {
        // This is the offset between the two centres. For example, an entry at posX 100 with width
        // 40 has centre 120, and a join view at posX 300 with width 80 has centre 340, so startDx
        // is -220. The image starts 220 px to the left and translates back to 0.
        val startDx =
            (entryViewLocation.posX + entryViewLocation.width / 2) - (joinVL.posX + joinVL.width / 2)

        val startDy =
            (entryViewLocation.posY + entryViewLocation.height / 2) - (joinVL.posY + joinVL.height / 2)

        val translateXAnim =
            ObjectAnimator.ofFloat(livJoinLottery, "translationX", startDx.toFloat(), 0f)

        val translateYAnim =
            ObjectAnimator.ofFloat(livJoinLottery, "translationY", startDy.toFloat(), 0f)

        // Scaling up from 0 during the move makes the image look as if it comes out of the entry
        // view.
        val scaleXAnim = ObjectAnimator.ofFloat(livJoinLottery, "scaleX", 0f, 1f)
        val scaleYAnim = ObjectAnimator.ofFloat(livJoinLottery, "scaleY", 0f, 1f)

        val alphaAnim = ObjectAnimator.ofFloat(livJoinLottery, "alpha", 0f, 1f).apply {
            duration = ALPHA_DURATION
        }

        AnimatorSet().apply {
            duration = TOTAL_DURATION

            playTogether(
                translateXAnim,
                translateYAnim,
                scaleXAnim,
                scaleYAnim,
                alphaAnim
            )

            // The listener is attached to the whole set, so it gets the combined start and end
            // callbacks, not one for each animator.
            addListener(showAnimatorListener)
            start()
        }
    }

    fun hide() {
        // Without a prior show there is no target to return to, so nothing animates and
        // hideAnimatorListener is never called.
        val entryViewLocation = entryViewLocation ?: return
        // This is the same centre offset that show uses, here as the end value, so the image
        // travels back into the entry view as it shrinks.
        val endDx =
            (entryViewLocation.posX + entryViewLocation.width / 2) - (joinVL.posX + joinVL.width / 2)

        val endDy =
            (entryViewLocation.posY + entryViewLocation.height / 2) - (joinVL.posY + joinVL.height / 2)

        val translateXAnim =
            ObjectAnimator.ofFloat(livJoinLottery, "translationX", 0f, endDx.toFloat())

        val translateYAnim =
            ObjectAnimator.ofFloat(livJoinLottery, "translationY", 0f, endDy.toFloat())

        val scaleXAnim = ObjectAnimator.ofFloat(livJoinLottery, "scaleX", 1f, 0f)
        val scaleYAnim = ObjectAnimator.ofFloat(livJoinLottery, "scaleY", 1f, 0f)

        val alphaAnim = ObjectAnimator.ofFloat(livJoinLottery, "alpha", 1f, 0f).apply {
            duration = ALPHA_DURATION
        }

        AnimatorSet().apply {
            duration = TOTAL_DURATION

            playTogether(
                translateXAnim,
                translateYAnim,
                scaleXAnim,
                scaleYAnim,
                alphaAnim
            )

            addListener(hideAnimatorListener)
            start()
        }
    }
}
