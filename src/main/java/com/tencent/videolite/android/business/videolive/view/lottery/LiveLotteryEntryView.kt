/*
 * A live-room lottery entry view that shows either an unfolded capsule (entry icon plus countdown
 * text) or a collapsed fold icon, opens the interact URL on click and reports impressions and
 * clicks. updateInfo stores an InteractInfo, loads both icons, records three server timestamps and
 * refreshes the label at once. After that, a weakly held TickManager callback keeps calling
 * onTick, which places server time in the countdown range, the interacting range or neither.
 * Folding and unfolding run through FoldAnimator, whose end listeners switch the views into their
 * final state. setBaseConfig attaches the lifecycle owner and banner bridge; ON_RESUME retries the
 * one-time location push and ON_DESTROY releases.
 */
package com.tencent.videolite.android.business.videolive.view.lottery

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.qqlive.module.videoreport.collect.EventCollector
import com.tencent.qqlive.utils.AppUtils
import com.tencent.videolite.android.basicapi.AnimationUtils
import com.tencent.videolite.android.basicapi.helper.UIHelper
import app.ui.util.DebounceClickListener
import app.ui.util.TickManager
import app.ui.util.TimeUtils
import app.impression.report.PlayerReporter2
import app.live.room.routing.LiveLotteryHelper
import app.live.room.routing.LiveRoomRouter
import com.tencent.videolite.android.business.videolive.view.lottery.animator.FoldAnimator
import live.detail.report.unfold.UnfoldViewCallback as InteractiveBannerBridge
import app.live.interactive.WindowRect as ViewLocation
import com.tencent.videolite.android.business.videolive.view.lottery.state.FoldState
import app.image.request.ImageRequestBuilder2
import com.tencent.videolite.android.component.imageloader.LiteImageView
import com.tencent.videolite.android.datamodel.cctvjce.InteractInfo
import kotlin.LazyThreadSafetyMode

/**
 * 直播间互动抽奖入口
 */
open class LiveLotteryEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    LifecycleEventObserver {

    /**
     * Cleared after the first successful push of this view's location to the bridge, and no code
     * here sets it back, so later calls to updateLocation return early.
     */
    private var needUpdateLocation = true
    /**
     * A reused holder that showCountdown fills with the remaining time before it is formatted.
     */
    private val countdownTimeBean: TimeUtils.TimeSpan by lazy(LazyThreadSafetyMode.NONE) { TimeUtils.TimeSpan() }
    private var lifecycleOwner: LifecycleOwner? = null
    private var bannerBridge: InteractiveBannerBridge? = null
    private var jumpUrl: String? = null
    private var interactInfo: InteractInfo? = null
    /**
     * Starts unfolded; changeVisibilityWhenUnfold reveals the countdown text only while this is
     * UNFOLDED.
     */
    private var foldState: FoldState? = FoldState.UNFOLDED

    // 胶囊开始倒计时
    private var countdownStartTime = 0L
    // 互动进行中
    private var interactStartTime = 0L
    /**
     * With countdownStartTime and interactStartTime this bounds the ranges that onTick compares
     * with server time in milliseconds.
     */
    private var interactEndTime = 0L

    //折叠动画工具类
    private val foldAnimator: FoldAnimator by lazy(LazyThreadSafetyMode.NONE) {
        // Built from clUnfold and livFoldIcon, so it must not be touched before bindView has
        // assigned them; viewSettings is its first user.
        FoldAnimator(clUnfold, livFoldIcon)
    }
    /**
     * Kept as fields so setFoldAnimatorListener can register the same instances again.
     */
    private val unfoldAnimatorListener = UnfoldAnimatorListener()
    private val showFoldAnimatorListener = ShowFoldAnimatorListener()

    /**
     * Null until setPlayerReporter receives a non-null reporter; every report call is skipped
     * while it is null.
     */
    protected var reporter: PlayerReporter2? = null
    var pid: String? = null

    // ---- View组件 ------

    protected lateinit var livEntryIcon: LiteImageView
    protected lateinit var tvCountdown: TextView

    protected lateinit var livFoldIcon: LiteImageView
    protected lateinit var clUnfold: ConstraintLayout

    /**
     * Shared by the entry icon and the countdown text: it opens the jump page, reports a click,
     * then hands the view to EventCollector.
     */
    private val entryClickListener = DebounceClickListener(FAST_CLICK_DELAY) {
        onEntryClick(it)
        EventCollector.getInstance().onViewClicked(it)
    }
    /**
     * Set on the folded icon; it unfolds with animation, which also reports retract state 2.
     */
    private val unfoldClickListener = DebounceClickListener(FAST_CLICK_DELAY) {
        unfoldView(true)
        EventCollector.getInstance().onViewClicked(it)
    }

    init {
        initView()
    }

    /**
     * The order matters: views are bound before viewSettings sets outlines and listeners, and
     * before any tick can reach onTick, which writes to tvCountdown.
     */
    protected fun initView() {
        bindView()
        viewSettings()
        registerTickMission()
    }

    /**
     * A null argument keeps the previous reporter instead of clearing it.
     */
    fun setPlayerReporter(playerReporter: PlayerReporter2?) {
        if (playerReporter != null) {
            this.reporter = playerReporter
        }
    }

    /**
     * 释放
     */
    open fun release() {
        // Also runs on ON_DESTROY; afterwards bridge and report calls become no-ops through their
        // null checks.
        bannerBridge = null
        reporter = null
        lifecycleOwner?.lifecycle?.removeObserver(this)
        lifecycleOwner = null
        foldAnimator.cancelAnimations()
    }

    private fun bindView() {
        // attachToRoot is true, so the layout's children go straight into this ConstraintLayout
        // and findViewById below finds them.
        LayoutInflater.from(context).inflate(LAYOUT_RES, this, true)
        livEntryIcon = findViewById(R.id.liv_entry_icon)
        tvCountdown = findViewById(R.id.tv_countdown)
        livFoldIcon = findViewById(R.id.liv_fold_icon)
        clUnfold = findViewById(R.id.cl_unfold)
    }

    private fun viewSettings() {
        // The corner radius is ICON_ROUND_CORNER dp converted to pixels.
        UIHelper.setRoundRectOutline(clUnfold, AppUtils.dip2px(ICON_ROUND_CORNER).toFloat())
        UIHelper.setRoundRectOutlineExtendRight(livFoldIcon, AppUtils.dip2px(ICON_ROUND_CORNER).toFloat())
        livEntryIcon.setOnClickListener(entryClickListener)
        tvCountdown.setOnClickListener(entryClickListener)
        livFoldIcon.setOnClickListener(unfoldClickListener)
        setFoldAnimatorListener()
    }

    /**
     * Called from viewSettings and again from setBaseConfig.
     */
    private fun setFoldAnimatorListener() {
        foldAnimator.setUnfoldAnimationListener(unfoldAnimatorListener)
        foldAnimator.setFoldAnimationListener(showFoldAnimatorListener)
    }

    fun setBaseConfig(
        lifecycleOwner: LifecycleOwner,
        bannerBridge: InteractiveBannerBridge
    ) {
        // Observing the owner routes ON_RESUME and ON_DESTROY into onStateChanged.
        lifecycleOwner.lifecycle.addObserver(this)
        this.lifecycleOwner = lifecycleOwner
        this.bannerBridge = bannerBridge
        setFoldAnimatorListener()
    }

    /**
     * A null argument is ignored, so the earlier info, icons and times stay in place.
     */
    fun updateInfo(interactInfo: InteractInfo?) {
        if (interactInfo == null) {
            return
        }
        this.interactInfo = interactInfo
        jumpUrl = interactInfo.interactUrl
        updateIcon(interactInfo.openImg, interactInfo.foldImg)
        updateTimes(interactInfo.countDownTime, interactInfo.interactStartTime, interactInfo.interactEndTime)
        // 位置信息判断是否要更新
        post {
            updateLocation()
        }
    }

    /**
     * 更新位置情况
     */
    protected open fun updateLocation() {
        if (!needUpdateLocation) {
            return
        }
        // If the measured rect is invalid, the view is measured once more on the next message, and
        // that retry does not check the size again.
        val location = ViewLocation.ofView(this)
        if (LiveLotteryHelper.isSizeInvalid(location)) {
            post { updateLocationWithBridge() }
        } else {
            updateLocationWithBridge(location)
        }
    }

    private fun updateLocationWithBridge(location: ViewLocation) {
        // Nothing is pushed unless the owner is resumed; the flag then stays true, so the post on
        // ON_RESUME tries again.
        if (!needUpdateLocation || !LiveLotteryHelper.isResumed(lifecycleOwner)) {
            return
        }
        needUpdateLocation = false
        bannerBridge?.updateJoinLotteryViewFromLocation(location)
    }

    private fun updateLocationWithBridge() {
        updateLocationWithBridge(ViewLocation.ofView(this))
    }

    /**
     * 更新展开和折叠图标
     */
    private fun updateIcon(openImg: String?, foldImg: String?) {
        // Each call to updateInfo logs an entrance impression with state 1 before the icons load.
        reportEntrance(1, true)
        ImageRequestBuilder2.create().loadStringWithScale(livEntryIcon, openImg, ImageView.ScaleType.CENTER_CROP).execute()
        ImageRequestBuilder2.create().loadString(livFoldIcon, foldImg).execute()
    }

    protected open fun onEntryClick(v: View) {
        LiveRoomRouter.INSTANCE.openPage(context, jumpUrl)
        reportEntrance(1, false)
    }

    /**
     * The animated path only starts hiding the fold icon, and the unfolded state is entered when
     * UnfoldAnimatorListener sees the animation end. Only animated unfolds report retract state 2
     * and entrance state 2.
     */
    open fun unfoldView(needAnimation: Boolean) {
        if (needAnimation) {
            foldAnimator.hideFoldIcon()
        } else {
            entryUnfoldState()
        }
        if (needAnimation) {
            reportRetract(2)
            reportEntrance(2, false)
        }
    }

    /**
     * Unlike unfoldView, this reports retract state 1 for both animated and direct folds.
     */
    open fun foldView(needAnimation: Boolean) {
        if (needAnimation) {
            foldAnimator.hideUnfoldIcon()
        } else {
            entryFoldState()
        }
        reportRetract(1)
    }

    private fun updateTimes(countdownStartTime: Long, interactStartTime: Long, interactEndTime: Long) {
        this.countdownStartTime = countdownStartTime
        this.interactStartTime = interactStartTime
        this.interactEndTime = interactEndTime
        // Runs onTick at once so the label matches the new times without waiting for the next
        // tick.
        onTick()
    }

    /**
     * While folded, the text keeps its current visibility and only its content changes.
     */
    private fun changeVisibilityWhenUnfold() {
        if (foldState != FoldState.UNFOLDED) {
            return
        }
        tvCountdown.visibility = View.VISIBLE
    }

    private fun computeAndShowCountdown(now: Long) {
        // Integer division truncates: 4,500 ms before the start gives 4, and exactly at the start
        // gives 0.
        val countdown = (interactStartTime - now) / 1000L
        showCountdown(countdown)
    }

    private fun countdownPeriod(): LongRange {
        // Inclusive at both ends, so the exact start instant still shows a countdown.
        return countdownStartTime..interactStartTime
    }

    private fun interactingPeriod(): LongRange {
        // Begins one millisecond after the start so it cannot overlap the countdown range, and
        // includes the end instant.
        return interactStartTime + 1..interactEndTime
    }

    private fun showInteracting() {
        changeVisibilityWhenUnfold()
        tvCountdown.text = INTERACTING_TEXT
    }

    private fun showCountdown(countdown: Long) {
        countdownTimeBean.splitMillis(countdown)
        changeVisibilityWhenUnfold()
        tvCountdown.text = LiveLotteryHelper.getCountdownText(countdownTimeBean)
    }

    private fun registerTickMission() {
        TickManager.register(LotteryTickCallback(this))
    }

    /**
     * Example with countdown start 1,000, start 5,000 and end 9,000: now 3,000 shows 2; now 5,000
     * shows 0; now 7,000 shows the interacting text; now 500 or 9,500 hides the label. With all
     * times still 0, the ranges are 0..0 and 1..0, so any positive now hides it.
     */
    private fun onTick() {
        val now = TimeUtils.getServerTimeMillis()
        val countdownRange = countdownPeriod()
        when {
            now in countdownRange -> {
                computeAndShowCountdown(now)
            }
            else -> {
                val interactingRange = interactingPeriod()
                when {
                    now in interactingRange -> {
                        showInteracting()
                    }
                    else -> {
                        hideTvCountdown()
                    }
                }
            }
        }
    }

    private fun hideTvCountdown() {
        tvCountdown.visibility = View.GONE
        tvCountdown.text = ""
    }

    open fun entryUnfoldState() {
        foldState = FoldState.UNFOLDED
        // Resets any offset left by the fold animation before the container becomes visible; the
        // bridge is notified here but not on fold.
        clUnfold.translationX = 0f
        livFoldIcon.visibility = View.GONE
        clUnfold.visibility = View.VISIBLE
        bannerBridge?.enterUnfoldState()
    }

    private fun entryFoldState() {
        foldState = FoldState.FOLDED
        livFoldIcon.visibility = View.VISIBLE
        clUnfold.visibility = View.GONE
    }

    /**
     * The parameter shadows the field and is only the reported state value. Impressions go through
     * the overridable reportEntryImp, while clicks are reported directly.
     */
    private fun reportEntrance(foldState: Int, isEntryImp: Boolean) {
        val param = HashMap<String, Any?>()
        param["pid"] = pid
        param["round_id"] = interactInfo?.id
        param["state"] = foldState
        if (isEntryImp) {
            reportEntryImp(param)
        } else {
            reporter?.reportClickWithParams("draw_entrance", param)
        }
    }

    protected open fun reportEntryImp(param: HashMap<String, Any?>) {
        reporter?.reportOnceWithParams("draw_entrance", param)
    }

    private fun reportRetract(foldState: Int) {
        val param = HashMap<String, Any?>()
        param["pid"] = pid
        param["round_id"] = interactInfo?.id
        param["state"] = foldState
        reporter?.reportClickWithParams("draw_retract", param)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                release()
            }
            Lifecycle.Event.ON_RESUME -> {
                // Posted so the location is measured after layout has settled on resume.
                post { updateLocation() }
            }
            else -> {
            }
        }
    }

    /**
     * Runs when the animation started by hideFoldIcon ends.
     */
    private inner class UnfoldAnimatorListener : AnimationUtils.SimpleAnimatorListener() {
        override fun onAnimationEnd(animation: Animator) {
            entryUnfoldState()
        }
    }

    /**
     * Runs when the animation started by hideUnfoldIcon ends.
     */
    private inner class ShowFoldAnimatorListener : AnimationUtils.SimpleAnimatorListener() {
        override fun onAnimationEnd(animation: Animator) {
            entryFoldState()
        }
    }

    /**
     * Holds the view through WeakTarget and unregisters itself on the first tick after the view is
     * collected. release does not unregister it, so ticks keep reaching the view until then.
     */
    class LotteryTickCallback(target: Any?) : TickManager.WeakTarget(target) {
        override fun onTick() {
            val target = targetRef.get()
            if (target == null) {
                //释放
                TickManager.unregister(this)
                return
            }
            // The target is stored as Any?, so it is type-checked before onTick is called.
            if (target is LiveLotteryEntryView) {
                target.onTick()
            }
        }
    }

    companion object {
        /**
         * A var, so the layout can be swapped before a view is built; bindView reads it when
         * inflating.
         */
        var LAYOUT_RES = R.layout.layout_live_lottery_entry

        const val INTERACTING_TEXT = "进行中"

        const val ICON_ROUND_CORNER = 6f

        /**
         * The interval passed to both debounced click listeners.
         */
        const val FAST_CLICK_DELAY = 500
    }
}
