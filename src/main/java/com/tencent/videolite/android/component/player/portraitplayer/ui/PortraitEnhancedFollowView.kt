/*
 * A follow prompt for the portrait player that grows into view, takes a follow tap, and collapses
 * itself after a follow is confirmed. show() resets the not-followed look, grows the height from 0
 * to 44dp, and fades the view in. Three seconds later it blends the button background into its end
 * color. Taps go to a lazily created FollowPresenterImpl, which is bound with the current
 * FollowInfo on attach and in setFollowInfo, and unbound on detach. Follow state is applied
 * through setFollowState, and the flags inAppearAnimation, inDisappearAnimation and inVisibleScene
 * stop these sequences from restarting and gate canVisible.
 */
package com.tencent.videolite.android.component.player.portraitplayer.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat

import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.qqlive.module.videoreport.collect.EventCollector
import com.tencent.qqlive.utils.ColorUtils
import com.tencent.videolite.android.basicapi.AnimationUtils
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.business.framework.report.SReporter
import com.tencent.videolite.android.basicapi.utils.DensityUtils
import com.tencent.videolite.android.datamodel.cctvjce.FollowInfo
import com.tencent.videolite.android.follow.FollowStateBean
import com.tencent.videolite.android.followimpl.helper.FollowableViewHelper
import com.tencent.videolite.android.followimpl.helper.FollowableView
import app.follow.loop.view.FollowPresenterImpl

class PortraitEnhancedFollowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), FollowableView {

    /**
     * Created on first use by a click, an attach or setFollowInfo.
     */
    private val followController by lazy {
        FollowPresenterImpl()
    }
    /**
     * Kept so that onAttachedToWindow can bind the presenter again with the latest info after a
     * detach.
     */
    private var followInfo: FollowInfo? = null
    /**
     * Holds the delayed background transition so that setFollowState can cancel it if a follow
     * lands while it runs.
     */
    private var appearAnimator: Animator? = null

    private lateinit var vBg: View
    private lateinit var tvFollow: TextView
    /**
     * True from the end of the grow animation until hide(); canVisible requires it.
     */
    private var inVisibleScene = false
    /**
     * Stops a repeated follow state during the hide sequence from starting a second one; cleared
     * when the fade-out finishes.
     */
    private var inDisappearAnimation = false
    var reporter: SReporter? = null
    var hideCallbackFunction: (() -> Unit)? = null
    /**
     * Set by show() and cleared only when the background transition ends or is cancelled, so
     * show() calls in between are ignored.
     */
    private var inAppearAnimation = false

    init {
        // Inflation must come first, because bindViews looks up children that exist only after it.
        LayoutInflater.from(context).inflate(LAYOUT_RES, this, true)
        bindViews()
        viewSettings()
    }

    private fun bindViews() {
        vBg = findViewById(R.id.v_bg)
        tvFollow = findViewById(R.id.tv_follow)
    }

    /**
     * The view's look does not change here; it changes later, when the presenter's result arrives
     * through setFollowState.
     */
    private fun onClick() {
        followController.onPlainClick(this)
        reporter?.report(this, "clck", EID_POPUP_FOLLOW)
    }

    /**
     * Height goes from 0 to 44dp in 100 ms, then alpha goes from 0 to 1 in 200 ms, about 300 ms in
     * total. Alpha is forced to 0 at the start so the view grows while it is invisible.
     */
    private fun playShowAnimation() {
        val heightAnimator = createHeightAnimation(0, DensityUtils.dp2px(44f))
        heightAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator?, isReverse: Boolean) {
                alpha = 0f
            }

            override fun onAnimationEnd(animation: Animator?) {
                inVisibleScene = true
            }
        })
        val alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
        alphaAnimator.duration = DURATION_TRANS
        val animatorSet = AnimatorSet()
        animatorSet.playSequentially(heightAnimator, alphaAnimator)
        animatorSet.start()
    }


    /**
     * Runs 3000 ms after show() and animates tvFollow's background between the two color resources
     * over 200 ms.
     */
    private fun createBgTransAnimationAndPlay() {
        val animator = AnimationUtils.createBackgroundColorAnimator(
            tvFollow,
            ColorUtils.getColor(R.color.color_00d7000f),
            ColorUtils.getColor(R.color.color_d7000f),
            DURATION_TRANS
        )
        val animatorSet = AnimatorSet()
        animatorSet.playSequentially(animator)// ColorTransAnimation
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                inAppearAnimation = false
            }

            override fun onAnimationCancel(animation: Animator?) {
                inAppearAnimation = false
            }
        })
        animatorSet.start()
        appearAnimator = animatorSet
    }

    /**
     * Timeline: the button background fades over 200 ms, at 1000 ms the view fades to alpha 0 over
     * 200 ms, then the height collapses from 44dp to 0 in 100 ms and hide() runs. Clicks stay
     * disabled until the fade ends, and visibility and alpha are forced so the sequence starts
     * from a shown view.
     */
    private fun playFollowAnimation() {
        if (inDisappearAnimation) return
        inDisappearAnimation = true
        isClickable = false
        visibility = View.VISIBLE
        alpha = 1f
        playHideFollowBgAnimation()
        postDelayed({ hideActWithDelay() }, DELAY_HIDE)
    }

    /**
     * Starts from tvFollow's current color, so a cancelled show transition fades from its partial
     * color instead of jumping.
     */
    private fun playHideFollowBgAnimation() {
        AnimationUtils.createBackgroundColorAnimator(
            tvFollow,
            getCurrentFollowBg(),
            ColorUtils.getColor(R.color.color_00d7000f),
            DURATION_TRANS
        ).start()
    }

    /**
     * The end action clears the guard, starts the collapse and makes the view clickable again.
     */
    private fun hideActWithDelay() {
        hideFollowAnimation {
            inDisappearAnimation = false
            playHideAnimation()
            isClickable = true
        }
    }

    /**
     * The mirror of the grow step, ending in hide(), which sets GONE and fires
     * hideCallbackFunction.
     */
    private fun playHideAnimation() {
        val heightAnimator = createHeightAnimation(DensityUtils.dp2px(44f), 0)
        heightAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator?, isReverse: Boolean) {
                alpha = 0f // Note that this will hide the view
            }

            override fun onAnimationEnd(animation: Animator?) {
                hide()
            }
        })
        heightAnimator.start()
    }

    private fun hideFollowAnimation(action: Runnable) {
        ViewCompat.animate(this)
            .alpha(0f)
            .setDuration(DURATION_TRANS)
            .withEndAction(action)
            .start()
    }

    /**
     * Used for both growing and collapsing; each frame writes the animated int as the view's
     * height in pixels.
     */
    private fun createHeightAnimation(from: Int, to: Int): ValueAnimator {
        val valueAnimator = ValueAnimator.ofInt(from, to)
        valueAnimator.duration = DURATION_HEIGHT_ANIMATION
        valueAnimator.addUpdateListener {
            // -100 leaves the width unchanged
            UIHelper.setViewSize(this, -100, it.animatedValue as Int)
        }
        return valueAnimator
    }

    /**
     * Called once from init: 12dp top margin, a 4dp radius on both children, and clicks sent to
     * onClick and the event collector.
     */
    private fun viewSettings() {
        // only the top margin is set, -100 leaves the others unchanged
        UIHelper.setMargins(this, -100, DensityUtils.dp2px(PADDING_TOP_DP), -100, -100)
        UIHelper.setRoundRadius(tvFollow, DensityUtils.dp2px(RADIUS_DP).toFloat())
        UIHelper.setRoundRadius(vBg, DensityUtils.dp2px(RADIUS_DP).toFloat())
        setOnClickListener {
            onClick()
            EventCollector.getInstance().onViewClicked(it)
        }
    }

    /**
     * If the background is not a ColorDrawable, falls back to the same color the show transition
     * ends on.
     */
    private fun getCurrentFollowBg() =
        (tvFollow.background as? ColorDrawable)?.color ?: ColorUtils.getColor(R.color.color_d7000f)

    /**
     * Sets the not-followed label with a transparent button over the lighter backing, starts the
     * grow animation, schedules the transition and reports an impression.
     */
    fun show() {
        if (this.inAppearAnimation) return
        inAppearAnimation = true
        setVisibility(View.VISIBLE)
        setNotFollowStyle()
        setNotFollowInitBg()
        playShowAnimation()
        postDelayed({ createBgTransAnimationAndPlay() }, DELAY_START_TRANS)
        reporter?.report(this, "imp", EID_POPUP)
    }

    fun hide() {
        // Acting only on a visible view means the callback fires once, even when both the collapse
        // and an outside caller reach this method.
        if (this.visibility != View.VISIBLE) return
        inVisibleScene = false
        visibility = View.GONE
        hideCallbackFunction?.invoke()
    }

    /**
     * Passing false keeps tvFollow's background so that the follow-service fade can start from its
     * current color.
     */
    private fun setFollowedBg(shouldSetItemBackground: Boolean = true) {
        if (shouldSetItemBackground) {
            tvFollow.setBackgroundColor(Color.TRANSPARENT)
        }
        vBg.setBackgroundColor(ColorUtils.getColor(R.color.color_1AFFFFFF))
    }

    private fun setNotFollowInitBg() {
        tvFollow.setBackgroundColor(Color.TRANSPARENT)
        vBg.setBackgroundColor(ColorUtils.getColor(R.color.color_33FFFFFF))
    }

    private fun setNotFollowStyle() {
        isClickable = true
        tvFollow.text = "关注"
        tvFollow.setTextColor(Color.WHITE)
    }


    private fun setFollowedStyle(shouldSetItemTransBackground: Boolean = true) {
        isClickable = false
        tvFollow.text = "已关注"
        tvFollow.setTextColor(ColorUtils.getColor(R.color.color_73FFFFFF))
        setFollowedBg(shouldSetItemTransBackground)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        followController.bind(this, followInfo)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        followController.unbind(this)
    }

    override fun onFollow(info: FollowInfo?, followState: Int) {
        FollowableViewHelper.handleFollow(info, followState)
    }

    /**
     * The transition is cancelled only if it is already running. A follow from FOLLOW_SERVICE
     * keeps the button background and plays the hide sequence; a follow from any other source
     * clears the background and leaves the view showing the followed style.
     */
    override fun setFollowState(state: Int, source: FollowableView.Source) {
        when {
            FollowStateBean.isFollowState(state) -> {
                appearAnimator?.let { animator ->
                    if (animator.isRunning) animator.cancel()
                }
                val shouldSetItemTransBackground = source != FollowableView.Source.FOLLOW_SERVICE
                setFollowedStyle(shouldSetItemTransBackground)
                if (source == FollowableView.Source.FOLLOW_SERVICE) {
                    playFollowAnimation()
                }
            }
            else -> {
                // Resets only the label, text color and clickability; the backgrounds stay as they
                // are.
                setNotFollowStyle()
            }
        }
    }

    fun setFollowInfo(followInfo: FollowInfo?) {
        this.followInfo = followInfo
        // Binds at once, so an attached view gets the new info without waiting to be attached
        // again.
        followController.bind(this, followInfo)
    }

    override fun canVisible(dataKey: String?): Boolean {
        // Only true between the end of the grow animation and hide().
        return super.canVisible(dataKey) && inVisibleScene
    }

    /**
     * Durations and delays are in milliseconds; sizes are in dp.
     */
    companion object {
        private val LAYOUT_RES = R.layout.portrait_enhanced_follow_view
        private const val DELAY_HIDE = 1000L
        private const val DURATION_TRANS = 200L
        private const val DURATION_HIDE_DEF = 200L
        private const val DELAY_START_TRANS = 3000L
        private const val HEIGHT = 32f
        private const val PADDING_TOP_DP = 12f
        private const val RADIUS_DP = 4
        private const val EID_POPUP = "video_popup"
        private const val EID_POPUP_FOLLOW = "video_popup_follow"
        const val DURATION_HEIGHT_ANIMATION = 100L

    }
}
