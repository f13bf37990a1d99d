/*
 * A rounded follow button that shows a not-followed or a followed style, and in the followed style
 * ends up hidden. Follow state arrives through setFollowState. setFollowInfo and window attach
 * hand the current FollowInfo to a lazily created FollowPresenterImpl, and window detach unbinds
 * it. A click is forwarded to the presenter and sets isClickForAnimation, so the next followed
 * state from a source other than DATA_SET or LOGIN_SERVICE plays a show-then-fade sequence instead
 * of hiding at once. Every method and lambda first asks PatchRedirectCenter for a redirector; when
 * one is returned, the call goes to it and the local body is skipped.
 */
package com.tencent.videolite.android.followimpl.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat

import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter
import com.tencent.qqlive.module.videoreport.collect.EventCollector
import com.tencent.qqlive.utils.ColorUtils
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.basicapi.utils.DensityUtils
import com.tencent.videolite.android.datamodel.cctvjce.FollowInfo
import com.tencent.videolite.android.follow.FollowStateBean
import com.tencent.videolite.android.followimpl.helper.FollowableView
import app.follow.loop.view.FollowPresenterImpl
import com.tencent.videolite.android.followimpl.helper.FollowableViewHelper

class FollowButton2 : ConstraintLayout, FollowableView {
    /**
     * Created on first use; a returned redirector supplies the presenter instead of a new
     * FollowPresenterImpl.
     */
    private val controller by lazy {
        val redirector = PatchRedirectCenter.getRedirector(10087, 2.toShort())
        if (redirector != null) redirector.redirect(
            2.toShort(), this
        ) as FollowPresenterImpl else FollowPresenterImpl()
    }
    /**
     * Last value passed to setFollowInfo, kept so onAttachedToWindow can bind again after a
     * detach; stays null until setFollowInfo is called.
     */
    private var followInfo: FollowInfo? = null

    /**
     * Assigned in bindViews during construction; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ivFollow: ImageView
    private lateinit var tvFollow: TextView

    /**
     * Set by a click and cleared by playFollowAnimationIfNeeded, so only the first followed state
     * after a click can animate.
     */
    private var isClickForAnimation = false
    /**
     * True from playFollowAnimation until the fade's end action runs; while it is set, clicks and
     * new animations are ignored.
     */
    private var inAnimation = false

    /**
     * Checked only when a not-followed state arrives: if true, the view keeps its current
     * visibility instead of becoming VISIBLE.
     */
    var needKeepHide: Boolean = false
        get() {
            val redirector = PatchRedirectCenter.getRedirector(10088, 4.toShort())
            if (redirector != null) return redirector.redirect(
                4.toShort(), this
            ) as Boolean
            return field
        }
        set(value) {
            val redirector = PatchRedirectCenter.getRedirector(10088, 5.toShort())
            if (redirector != null) redirector.redirect(
                5.toShort(), this, value
            ) else field = value
        }

    /**
     * 以编程的形式创建View，此构造函数被调用
     */
    constructor(context: Context) : this(context, null, 0) {
        // Runs after the three-argument constructor has already inflated and set up the view.
        val redirector = PatchRedirectCenter.getRedirector(10088, 23.toShort())
        if (redirector != null) redirector.redirect(
            23.toShort(), this, context
        )
    }

    /**
     * 以XML布局的形式创建View，此构造函数被调用
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        val redirector = PatchRedirectCenter.getRedirector(10088, 22.toShort())
        if (redirector != null) redirector.redirect(
            22.toShort(), this, context, attrs
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val redirector = PatchRedirectCenter.getRedirector(10088, 1.toShort())
        if (redirector != null) redirector.redirect(
            1.toShort(), arrayOf<Any?>(this, context, attrs, defStyleAttr)
        ) else {
            // Inflation must come first because bindViews looks up children it adds, and
            // viewSettings then styles those children.
            inflate(context, LAYOUT_RES, this)
            bindViews()
            viewSettings()
        }
    }

    private fun bindViews() {
        val redirector = PatchRedirectCenter.getRedirector(10088, 12.toShort())
        if (redirector != null) redirector.redirect(
            12.toShort(), this
        ) else {
            ivFollow = findViewById(R.id.iv_follow)
            tvFollow = findViewById(R.id.tv_follow)
        }
    }

    fun setFollowInfo(followInfo: FollowInfo?) {
        val redirector = PatchRedirectCenter.getRedirector(10088, 6.toShort())
        if (redirector != null) redirector.redirect(
            6.toShort(), this, followInfo
        ) else {
            this.followInfo = followInfo
            // Binds at once even when the view is not attached; onAttachedToWindow binds again
            // with the same stored info.
            controller.bind(this, followInfo)
        }
    }

    fun setFollowTextStyle(isVisible: Boolean) {
        val redirector = PatchRedirectCenter.getRedirector(10088, 7.toShort())
        if (redirector != null) redirector.redirect(
            7.toShort(), this, isVisible
        ) else {
            // GONE rather than INVISIBLE, so a hidden label takes no space in the layout.
            if (isVisible) {
                tvFollow.visibility = VISIBLE
            } else {
                tvFollow.visibility = GONE
            }
        }
    }

    private fun hideActWithDelay() {
        val redirector = PatchRedirectCenter.getRedirector(10088, 19.toShort())
        if (redirector != null) redirector.redirect(
            19.toShort(), this
        ) else {
            // Fades over DURATION_HIDE_DEF (200 ms). The end action hides the view, then restores
            // clickability and alpha 1, so a later VISIBLE shows the button fully opaque.
            hideAnimation(DURATION_HIDE_DEF) {
                val lambdaRedirector = PatchRedirectCenter.getRedirector(10088, 26.toShort())
                if (lambdaRedirector != null) lambdaRedirector.redirect(
                    26.toShort(), this
                ) else {
                    inAnimation = false
                    visibility = GONE
                    isClickable = true
                    alpha = 1f
                }
            }
        }
    }

    private fun hideAnimation(duration: Long, endAction: Runnable) {
        val redirector = PatchRedirectCenter.getRedirector(10088, 20.toShort())
        if (redirector != null) redirector.redirect(
            20.toShort(), arrayOf<Any?>(this, duration, endAction)
        ) else {
            // ViewCompat runs endAction after the animation ends, not when it starts.
            ViewCompat
                .animate(this)
                .alpha(0f)
                .setDuration(duration)
                .withEndAction(endAction)
                .start()
        }
    }

    private fun onFollowClick() {
        val redirector = PatchRedirectCenter.getRedirector(10088, 16.toShort())
        if (redirector != null) redirector.redirect(
            16.toShort(), this
        ) else {
            // Clicks during the show-and-fade sequence are dropped, so the presenter is not called
            // again mid-animation.
            if (inAnimation) return
            // Set before onPlainClick, so a setFollowState that the click leads to, even one made
            // during the call, finds the flag.
            isClickForAnimation = true
            controller.onPlainClick(this)
        }
    }

    private fun playFollowAnimation() {
        val redirector = PatchRedirectCenter.getRedirector(10088, 18.toShort())
        if (redirector != null) redirector.redirect(
            18.toShort(), this
        ) else {
            // Timeline: at 0 ms the button is shown opaque and unclickable. At DELAY_HIDE (1000
            // ms) the fade starts. At about 1200 ms the button is GONE and clickable again.
            if (inAnimation) return
            inAnimation = true
            isClickable = false
            visibility = VISIBLE
            alpha = 1f
            postDelayed({
                val lambdaRedirector = PatchRedirectCenter.getRedirector(10088, 25.toShort())
                if (lambdaRedirector != null) lambdaRedirector.redirect(
                    25.toShort(), this
                ) else {
                    hideActWithDelay()
                }
            }, DELAY_HIDE)
        }
    }

    private fun playFollowAnimationIfNeeded() {
        val redirector = PatchRedirectCenter.getRedirector(10088, 17.toShort())
        if (redirector != null) redirector.redirect(
            17.toShort(), this
        ) else {
            // Without a preceding click, a followed state hides the button at once.
            if (isClickForAnimation) {
                playFollowAnimation()
            } else {
                visibility = View.GONE
            }
            // Cleared in both branches, so a stale click cannot animate a later update.
            isClickForAnimation = false
        }
    }

    private fun setFollowedStyle() {
        val redirector = PatchRedirectCenter.getRedirector(10088, 14.toShort())
        if (redirector != null) redirector.redirect(
            14.toShort(), this
        ) else {
            // Followed look: color_EDEDEF background, color_747884 text and no icon, so only the
            // label shows.
            setBackgroundColor(ColorUtils.getColor(R.color.color_EDEDEF))
            tvFollow.setTextColor(ColorUtils.getColor(R.color.color_747884))
            tvFollow.text = "已关注"
            ivFollow.visibility = View.GONE
        }
    }

    private fun setNotFollowStyle() {
        val redirector = PatchRedirectCenter.getRedirector(10088, 15.toShort())
        if (redirector != null) redirector.redirect(
            15.toShort(), this
        ) else {
            // Default look, applied at construction and for every non-follow state: color_d7000f
            // background, white text and a visible icon.
            setBackgroundColor(ColorUtils.getColor(R.color.color_d7000f))
            tvFollow.setTextColor(Color.WHITE)
            tvFollow.text = "关注"
            ivFollow.visibility = View.VISIBLE
        }
    }

    private fun viewSettings() {
        val redirector = PatchRedirectCenter.getRedirector(10088, 13.toShort())
        if (redirector != null) redirector.redirect(
            13.toShort(), this
        ) else {
            // The listener runs onFollowClick first and then reports the click to EventCollector.
            // The report happens even when onFollowClick returns early during an animation.
            this.setOnClickListener { view ->
                val lambdaRedirector = PatchRedirectCenter.getRedirector(10088, 24.toShort())
                if (lambdaRedirector != null) lambdaRedirector.redirect(
                    24.toShort(), this, view
                ) else {
                    onFollowClick()
                    EventCollector.getInstance().onViewClicked(view)
                }
            }
            setNotFollowStyle()
            // Corner radius is RADIUS_DP converted to pixels by DensityUtils.
            UIHelper.setRoundCorner(this, DensityUtils.dp2px(RADIUS_DP).toFloat())
        }
    }

    override fun canVisible(sourceFrom: String?): Boolean {
        val redirector = PatchRedirectCenter.getRedirector(10088, 21.toShort())
        if (redirector != null) return redirector.redirect(
            21.toShort(), this, sourceFrom
        ) as Boolean
        // Falls back to the FollowableView default for any sourceFrom.
        return super.canVisible(sourceFrom)
    }

    override fun onAttachedToWindow() {
        val redirector = PatchRedirectCenter.getRedirector(10088, 8.toShort())
        if (redirector != null) redirector.redirect(
            8.toShort(), this
        ) else {
            super.onAttachedToWindow()
            // Rebinds with the stored followInfo, which is null if setFollowInfo was never called.
            controller.bind(this, followInfo)
        }
    }

    override fun onDetachedFromWindow() {
        val redirector = PatchRedirectCenter.getRedirector(10088, 9.toShort())
        if (redirector != null) redirector.redirect(
            9.toShort(), this
        ) else {
            super.onDetachedFromWindow()
            // Pairs with the bind in onAttachedToWindow, so each attach and detach cycle binds and
            // unbinds once.
            controller.unbind(this)
        }
    }

    override fun setFollowState(state: Int, source: FollowableView.Source) {
        val redirector = PatchRedirectCenter.getRedirector(10088, 10.toShort())
        if (redirector != null) redirector.redirect(
            10.toShort(), this, state, source
        ) else {
            // Example: a followed state from DATA_SET hides the button with no animation. From
            // another source after a click, the button shows, waits 1000 ms and fades. A
            // not-followed state restores the default style and shows the button unless
            // needKeepHide is true.
            if (FollowStateBean.isFollowState(state)) {
                setFollowedStyle()
                when (source) {
                    FollowableView.Source.DATA_SET, FollowableView.Source.LOGIN_SERVICE -> {
                        visibility = View.GONE
                    }
                    else -> {
                        playFollowAnimationIfNeeded()
                    }
                }
            } else {
                setNotFollowStyle()
                if (!needKeepHide) {
                    visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onFollow(followInfo: FollowInfo?, followState: Int) {
        val redirector = PatchRedirectCenter.getRedirector(10088, 11.toShort())
        if (redirector != null) redirector.redirect(
            11.toShort(), this, followInfo, followState
        ) else {
            // Hands the follow change entirely to FollowableViewHelper; the view's own style
            // changes only through setFollowState.
            FollowableViewHelper.handleFollow(followInfo, followState)
        }
    }

    companion object {
        /**
         * Inflated in the constructor; it must contain iv_follow and tv_follow for bindViews to
         * find them.
         */
        private val LAYOUT_RES: Int = R.layout.follow_button_2
        private const val TAG = "FollowButton2"

        /**
         * Milliseconds the button stays opaque before the fade starts.
         */
        private const val DELAY_HIDE = 1_000L
        /**
         * Fade-out length in milliseconds.
         */
        private const val DURATION_HIDE_DEF = 200L
        /** 默认的圆角值，也就是4dp */
        private const val RADIUS_DP = 4
    }
}
