/*
 * Shows a cheer button over masks and plays an AtmosphereView animation inside a ConstraintLayout
 * that follows the topic page header. Header height events set the layout height, the mask sizes
 * and the scroll threshold. Header offset and scroll events move the view through translationY.
 * When attached, the view registers four observers on the bus of the enclosing
 * TopicHomePageFragmentIcc. The animation listener posts mask-visibility events to that same bus,
 * so this view's own observer makes it visible when the animation starts and fades it out when the
 * animation ends.
 */
package com.tencent.videolite.android.ui.topic.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.pelvania.yangshipin.app.androidp.R
import com.tencent.qqlive.utils.ColorUtils
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.basicapi.ui.anim.AtmosphereAnimationListener
import com.tencent.videolite.android.basicapi.ui.anim.AtmosphereConfigs
import com.tencent.videolite.android.basicapi.ui.anim.AtmosphereView
import com.tencent.videolite.android.basicapi.utils.DensityUtils
import com.tencent.videolite.android.business.framework.report.ReportUtils
import com.tencent.videolite.android.topic.cheer.CheerMaskHeightHelper
import com.tencent.videolite.android.ui.topic.icc.OnHeaderHeightChangedEvent
import com.tencent.videolite.android.ui.topic.icc.OnHeaderOffsetChangedEvent
import com.tencent.videolite.android.ui.topic.icc.OnScrolledEvent
import com.tencent.videolite.android.ui.topic.icc.TopicHomePageFragmentIcc
import com.tencent.videolite.android.ui.topic.icc.cheer.OnCheerMaskVisibilityEvent
import com.elvomex.icc.IccViewHelper
import com.elvomex.icc.event.IccEventBus
import com.elvomex.icc.event.IccObserver

class TopicCheerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    //布局
    private lateinit var tvCheer: TextView
    private lateinit var vMaskGradient: View
    private lateinit var vMaskPure: View
    private lateinit var atmosphere: AtmosphereView

    //内部状态，用于控制渲染和动画
    private var idleHeight: Int = 0
    /**
     * Guards reportImpl so the impression is reported at most once per instance, even if the
     * animation plays many times.
     */
    private var implReported: Boolean = false
    /**
     * Stays at Int.MAX_VALUE until the first header height event. Until then isCheerButtonCovered
     * is true for any finite translationY, so playAtomsAnimation first asks the parent to scroll
     * to top.
     */
    private var minSafeScrollY: Int = Int.MAX_VALUE
    /**
     * Holds the latest fade-out so a VISIBLE event can cancel it before it hides the view.
     */
    private var hideAnimation: Animator? = null

    //事件监听器
    private lateinit var onHeaderHeightObserver: IccObserver<OnHeaderHeightChangedEvent>
    private lateinit var headerOffsetObserver: IccObserver<OnHeaderOffsetChangedEvent>
    private lateinit var onScrollObserver: IccObserver<OnScrolledEvent>
    private lateinit var onCheerMaskVisibilityObserver: IccObserver<OnCheerMaskVisibilityEvent>

    //Atmosphere动画监听
    private lateinit var atomsAnimationListener: AtmosphereAnimationListener

    /**
     * The animation listener must be assigned before viewSettings runs, because atmosphereSettings
     * registers it. The observers are only created here and are registered in onAttachedToWindow.
     */
    init {
        onHeaderHeightObserver = IccObserver { updateHeightByHeader(it) }
        headerOffsetObserver = IccObserver { updateOffset(it.offset) }
        onScrollObserver = IccObserver { updateMaskOnScroll(it.dy) }
        onCheerMaskVisibilityObserver = IccObserver { updateMaskOnCheerMaskVisibility(it.visibility, it.needAnimation) }

        atomsAnimationListener = object : AtmosphereAnimationListener {
            override fun onStart() {
                // This goes back through the bus to updateMaskOnCheerMaskVisibility, which shows
                // the layout and reports the impression.
                eventBus.post(OnCheerMaskVisibilityEvent(View.VISIBLE))
            }

            override fun onEnd() {
                // needAnimation = true makes the observer fade the view out instead of hiding it
                // at once.
                eventBus.post(OnCheerMaskVisibilityEvent(View.GONE, true))
            }
        }

        inflate(context, LAYOUT_RES, this)
        bindViews()
        viewSettings()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Registration waits until the view is attached, since the bus is looked up from this
        // view's place in the hierarchy. Each observe call returns the bus, which allows the
        // chain.
        eventBus.observe(OnHeaderHeightChangedEvent::class.java, onHeaderHeightObserver)
                .observe(OnHeaderOffsetChangedEvent::class.java, headerOffsetObserver)
                .observe(OnScrolledEvent::class.java, onScrollObserver)
                .observe(OnCheerMaskVisibilityEvent::class.java, onCheerMaskVisibilityObserver)
    }

    /**
     * Looked up again on every access instead of cached.
     */
    private val eventBus: IccEventBus
        get() {
            return IccViewHelper.getEventBus(this, TopicHomePageFragmentIcc::class.java)
        }

    private fun bindViews() {
        tvCheer = findViewById(R.id.tv_cheer)
        vMaskGradient = findViewById(R.id.v_mask_gradient)
        vMaskPure = findViewById(R.id.v_mask_pure)
        atmosphere = findViewById(R.id.atmosphere)
    }

    private fun viewSettings() {
        setEnabledCheerStyle()
        atmosphereSettings()
        // The text view stays disabled. setCheerUpEnabled only switches its look.
        tvCheer.isEnabled = false
    }

    private fun atmosphereSettings() {
        atmosphere.addListener(atomsAnimationListener)
        atmosphere.load(AtmosphereConfigs.getCheerUpConfig())

        val paddingLeft = DensityUtils.dp2px(10)
        val paddingRight = DensityUtils.dp2px(10)
        // The top start padding is 44dp plus the status bar height. The side paddings are 10dp
        // each.
        val paddingTop = DensityUtils.dp2px(44f) + UIHelper.getStatusBarHeight(atmosphere.context)
        val startPositionPadding = AtmosphereView.StartPositionPadding(paddingLeft, paddingTop, paddingRight)

        atmosphere.setStartPositionPadding(startPositionPadding)
    }

    private fun setEnabledCheerStyle() {
        tvCheer.setTextColor(ColorUtils.getColor(R.color.white))

        // 圆角为 4dp 的背景
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = DensityUtils.dp2px(RADIUS_CHEER_DP).toFloat()
            setColor(ColorUtils.getColor(R.color.color_d7000f))
        }

        tvCheer.background = drawable
    }

    private fun setNotEnabledCheerStyle() {
        tvCheer.setTextColor(ColorUtils.getColor(R.color.color_80ffffff))

        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = DensityUtils.dp2px(RADIUS_CHEER_DP).toFloat()
            setStroke(DensityUtils.dp2px(BORDER_WIDTH_CHEER_DP), ColorUtils.getColor(R.color.color_1Affffff))
            setColor(Color.TRANSPARENT)
        }

        tvCheer.background = drawable
    }


    // 如果按钮被父控件遮挡了，父控件回到顶部，播放动画;
    // 如果按钮没有被父控件遮挡，直接播放动画。
    fun playAtomsAnimation() {
        // 父控件遮挡
        val coveredByAppbar = isCheerButtonCovered()
        // 父控件回到顶部并播放动画
        if (coveredByAppbar) {
            // Covered: the animation starts only in the callback after the parent has scrolled to
            // top.
            scrollParentToTopAndPlay()
        } else {
            letAtomsPlay()
        }
    }

    private fun scrollParentToTopAndPlay() {
        // 回到顶部后再播放动画
        IccViewHelper.findIcc(this, TopicHomePageFragmentIcc::class.java)?.mockScrollToTop(true) {
            letAtomsPlay()
        }
    }

    private fun letAtomsPlay() {
        visibility = View.VISIBLE
        // The view is made visible first, and the start is deferred to a later main-thread
        // message.
        post {
            atmosphere.start()
        }
    }

    fun setCheerUpEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            setEnabledCheerStyle()
        } else {
            setNotEnabledCheerStyle()
        }
    }

    fun stopAtomsAnimation() {
        atmosphere.stop()
    }

    private fun updateMaskOnCheerMaskVisibility(visibility: Int, needAnimation: Boolean) {
        when (visibility) {
            View.VISIBLE -> {
                reportImpl()
                // The cancel comes before the view is shown again. Cancelling an ObjectAnimator
                // also fires onAnimationEnd, which sets GONE, and the two lines below then restore
                // alpha and visibility.
                hideAnimation?.cancel()
                alpha = 1f
                setVisibility(visibility)
            }

            View.GONE -> {
                if (needAnimation) {
                    hideWithAnimation()
                } else {
                    setVisibility(visibility)
                }
            }

            else -> setVisibility(visibility)
        }
    }

    private fun hideWithAnimation() {
        // Fades this view's alpha from 1 to 0 over DURATION_HIDE (300 ms), then sets GONE in the
        // end listener.
        val hideAnim = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).apply {
            duration = DURATION_HIDE

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    setVisibility(View.GONE)
                }
            })
        }

        hideAnim.start()
        hideAnimation = hideAnim
    }

    // 曝光只上报一次
    private fun reportImpl() {
        if (implReported) {
            return
        }

        ReportUtils.reportImpression("cheer_up_animation")

        implReported = true
    }


    /**
     * 打call按钮是否被AppBar遮挡了
     */
    private fun isCheerButtonCovered(): Boolean {
        // Example: idleHeight 600px, status bar 60px and 96dp = 288px (density 3) give
        // minSafeScrollY = -(600 - 60 - 288) = -252, so a translationY of -300 counts as covered.
        return translationY < minSafeScrollY
    }

    /**
     * 跟随header的偏移量上下偏移
     */
    private fun updateOffset(offset: Int) {
        translationY = offset.toFloat()
    }

    /**
     * 根据header高度更新View的（1）layout的高度（2）纯色遮罩（3）渐变遮罩
     */
    private fun updateHeightByHeader(event: OnHeaderHeightChangedEvent) {
        val headerHeight = event.height

        // The returned height drives both the layout height and the solid-mask size.
        val coveredHeight = CheerMaskHeightHelper.getCheerMaskHeight(headerHeight, context)

        updateLayoutHeightBy(coveredHeight)

        updateBottomPureMask(coveredHeight)
        updateGradientMask()
    }

    private fun updateBottomPureMask(cheerMaskHeight: Int): Int {
        // A quarter of the mask height minus 12dp, floored at 0. With density 3: 400 gives 100 -
        // 36 = 64, while 100 gives 25 - 36, which becomes 0.
        val pureAreaTopMargin = (cheerMaskHeight / 4 - DensityUtils.dp2px(12f)).coerceAtLeast(0)

        // Posted, so the size change is applied in a later message rather than during event
        // handling.
        post {
            UIHelper.setLayoutSize(vMaskPure, -100, pureAreaTopMargin)
        }

        return pureAreaTopMargin
    }

    private fun updateGradientMask() {
        // A top-to-bottom gradient from transparent to the color_b3d7000f color. It is rebuilt on
        // every header height event.
        val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(Color.TRANSPARENT, ColorUtils.getColor(R.color.color_b3d7000f))
        ).apply {
            shape = GradientDrawable.RECTANGLE
        }

        vMaskGradient.background = gradientDrawable
    }


    private fun updateLayoutHeightBy(coveredHeight: Int) {
        // coveredHeight minus 12dp. This is stored as idleHeight and passed to
        // UIHelper.setLayoutSize for this view.
        val verticalPadding = coveredHeight - DensityUtils.dp2px(12f)

        idleHeight = verticalPadding
        // Updated at once, while the size change below is posted. isCheerButtonCovered therefore
        // uses the new threshold before the new height is laid out.
        minSafeScrollY = -(idleHeight - UIHelper.getStatusBarHeight(context) - DensityUtils.dp2px(96f))

        post {
            UIHelper.setLayoutSize(this, -100, verticalPadding)
        }
    }

    // 跟随父页面的滚动偏移，按钮被遮挡时隐藏遮罩
    private fun updateMaskOnScroll(dy: Int) {
        // The view moves opposite to the scroll delta, adding to the current translation. Header
        // offset events instead overwrite translationY with an absolute value.
        translationY += -dy

        if (isCheerButtonCovered()) {
            // Posts GONE without animation, which hides the view at once through this view's own
            // observer.
            eventBus.post(OnCheerMaskVisibilityEvent(View.GONE))
        }
    }

    companion object {

        const val BORDER_WIDTH_CHEER_DP = 1f
        const val RADIUS_CHEER_DP = 4f
        /**
         * Fade-out duration in milliseconds, used by hideWithAnimation.
         */
        const val DURATION_HIDE = 300L

        const val LAYOUT_RES = R.layout.topic_cheer_layout
    }
}
