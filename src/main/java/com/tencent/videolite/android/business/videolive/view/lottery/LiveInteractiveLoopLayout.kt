/*
 * Hosts a looping ViewPager2 banner with a page indicator and a close button, and folds or unfolds
 * the banner page currently shown. Detail and poll responses are handed first to an
 * InteractiveBannerController and then published through the detail and poll subjects. A poll
 * response also starts the loop and recomputes visibility. Auto-looping is switched by lifecycle
 * events, by touches (re-enabled only on ACTION_UP) and by mutex-strategy callbacks, which are
 * posted to this view's queue. setBaseConfig registers the lifecycle observer, and ON_DESTROY
 * calls release.
 */
package com.tencent.videolite.android.business.videolive.view.lottery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.qqlive.module.videoreport.collect.EventCollector
import com.tencent.qqlive.utils.HandlerUtils
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.business.videolive.mutex.MutexType
import com.tencent.videolite.android.business.videolive.view.lottery.state.FoldState
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse
import com.tencent.videolite.android.datamodel.cctvjce.LivePollResponse
import com.tencent.videolite.android.datamodel.model.VideoLiveBundleBean
import app.impression.report.PlayerReporter2
import app.live.interactive.BannerContract
import app.live.interactive.InteractiveBannerController
import app.live.room.routing.LiveLotteryHelper
import app.live.subject.LiveDetailSubject
import app.live.subject.LivePollSubject
import app.videolive.mutex.MutexListener
import app.videolive.mutex.MutexManager
import app.videolive.mutex.MutexStrategy
import live.detail.report.unfold.UnfoldViewCallback
import kotlin.LazyThreadSafetyMode

open class LiveInteractiveLoopLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), LifecycleEventObserver {

    private val layoutRes = R.layout.layout_live_lottery_loop_banner

    private lateinit var ivClose: ImageView
    private lateinit var vp2LoopBanner: ViewPager2
    private lateinit var indicatorView: LiveBannerIndicatorView

    internal lateinit var loopBannerManager: InteractiveLoopBannerManager

    internal lateinit var vp2Adapter: LiveInteractiveLoopAdapter
    /**
     * Applied in initLoopBanner; ViewPager2 keeps this many pages on each side of the current one
     * attached.
     */
    private val offscreenLimit = 2

    // 当前控件处于fold or unfold状态
    private var foldState: FoldState = FoldState.UNFOLDED

    // 外部设置是否可见
    private var userVisible = true

    // 互斥锁策略
    private var mutexStrategy: MutexStrategy? = null

    // 是否点击关闭按钮
    private var isClickFold: Boolean = false

    // 是否展示互斥锁, true: 自身控件无互斥, 可以展示
    private var visible = false

    /**
     * Handed to the adapter in initLoopBanner and read by updateVisibility; after changing it,
     * call notifyState so the pager and loop catch up.
     */
    val bannerItems: MutableList<BannerContract> = mutableListOf()

    internal var lifecycleOwner: LifecycleOwner? = null

    internal var interactiveBannerBridge: UnfoldViewCallback? = null

    internal lateinit var bundleBean: VideoLiveBundleBean

    // 详情数据中心
    internal val detailObserver: LiveDetailSubject by lazy(LazyThreadSafetyMode.NONE) { LiveDetailSubject() }

    // 竞猜数据中心
    internal val pollObserver: LivePollSubject by lazy(LazyThreadSafetyMode.NONE) { LivePollSubject() }

    // 数据中心
    private val dataCenter: InteractiveBannerController by lazy(LazyThreadSafetyMode.NONE) {
        // The lazy uses LazyThreadSafetyMode.NONE, so this controller and the two subjects above
        // must be first touched from one thread only.
        InteractiveBannerController(this)
    }

    /** 播控上报方法 */
    internal var playerReporter: PlayerReporter2? = null

    /**
     * isClickFold is set before folding so that a later mutex "visible" callback does not unfold
     * the banner the user has closed.
     */
    private val onCloseClick = OnClickListener { view ->
        isClickFold = true
        foldEntryView()
        EventCollector.getInstance().onViewClicked(view)
    }

    /**
     * bindView must run first because viewSettings uses ivClose, vp2LoopBanner and indicatorView.
     * getLayoutRes is called here, so a subclass override must not read its own properties, which
     * are not yet initialized.
     */
    init {
        bindView()
        viewSettings()
    }

    protected open fun getLayoutRes(): Int = layoutRes

    private fun bindView() {
        LayoutInflater.from(context).inflate(getLayoutRes(), this, true)
        ivClose = findViewById(R.id.iv_close)
        vp2LoopBanner = findViewById(R.id.vp2_container)
        indicatorView = findViewById(R.id.indicator)
    }

    private fun initLoopBanner() {
        vp2LoopBanner.offscreenPageLimit = offscreenLimit
        vp2Adapter = LiveInteractiveLoopAdapter(bannerItems)
        vp2LoopBanner.adapter = vp2Adapter
        loopBannerManager = InteractiveLoopBannerManager(vp2LoopBanner, vp2Adapter, indicatorView)
    }

    /**
     * Only the flag is stored here. The posted runnable reads the field when it runs, so if
     * several changes arrive before it runs, each run acts on the latest value.
     */
    private fun onMutexVisibilityChanged(visible: Boolean) {
        this.visible = visible
        post(onMutexVisibilityChangedRunnable)
    }

    private val onMutexVisibilityChangedRunnable = Runnable {
        if (visible) {
            if (isClickFold) return@Runnable
            forceUnfoldView()
        } else {
            foldEntryView()
        }
    }

    /**
     * Each event passes through here. DOWN and MOVE disable the loop and UP enables it again, so
     * the banner does not scroll under the user's finger. The returned false is ignored by the
     * caller.
     */
    private fun onVP2Touch(event: MotionEvent): Boolean {
        val action = event.action
        val up = action == MotionEvent.ACTION_UP
        loopBannerManager.setLoopEnabled(up)
        return false
    }

    private fun setViewStyle(response: LiveDetailResponse?) {
        response?.let { setIndicatorBgStyle(it.backgroundStyle) }
    }

    private fun viewSettings() {
        ivClose.setOnClickListener(onCloseClick)
        initLoopBanner()
    }

    /**
     * Called before super, so the loop pauses even when a child consumes the event.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let { onVP2Touch(ev) }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * findBannerAt can return null, for example when the page at that index is not attached. The
     * view is then folded with no page-level fold.
     */
    open fun foldEntryView() {
        foldState = FoldState.FOLDED
        ivClose.visibility = View.GONE
        indicatorView.changeFoldState(foldState)
        loopBannerManager.setLoopEnabled(false)
        val index = loopBannerManager.getCurrentItemIndex()
        val findBanner = LiveLotteryHelper.findBannerAt(index, vp2LoopBanner)
        findBanner?.foldView(true)
    }

    /**
     * The page is unfolded only while the state is FOLDED; the loop is restarted in every case.
     */
    internal fun forceUnfoldView() {
        if (foldState == FoldState.FOLDED) {
            val index = loopBannerManager.getCurrentItemIndex()
            val findBanner = LiveLotteryHelper.findBannerAt(index, vp2LoopBanner)
            findBanner?.unfoldView(false)
        }
        loopBannerManager.restartLoop()
    }

    fun isFoldState() = foldState == FoldState.FOLDED

    /**
     * Called after bannerItems changes. With no strategy, or one that allows showing, the loop
     * restarts. Otherwise the banner is folded 100 ms later through HandlerUtils rather than at
     * once.
     */
    open fun notifyState() {
        requestLayout()
        vp2Adapter.notifyDataSetChanged()
        mutexStrategy?.also {
            if (it.canShow()) {
                loopBannerManager.restartLoop()
            } else {
                HandlerUtils.postDelayed({
                    foldEntryView()
                }, 100L)
            }
        } ?: run {
            loopBannerManager.restartLoop()
        }
    }

    // 更新详情
    fun onLiveDetailResponse(response: LiveDetailResponse?) {
        // 设置指示器颜色样式
        setViewStyle(response)

        // The controller receives the response before subject observers are notified.
        dataCenter.onDetailResponse(response)
        detailObserver.setValue(response)
    }

    // 更新竞猜
    fun onLivePollResponse(response: LivePollResponse?) {
        dataCenter.onPollResponse(response)
        pollObserver.setValue(response)
        // The loop is started on every poll response. Visibility then follows bannerItems, e.g. an
        // empty list hides the view even when userVisible is true.
        loopBannerManager.startLoop()
        updateVisibility()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Looping stops while the owner is paused and resumes with it.
            Lifecycle.Event.ON_RESUME -> loopBannerManager.setLoopEnabled(true)
            Lifecycle.Event.ON_PAUSE -> loopBannerManager.setLoopEnabled(false)
            Lifecycle.Event.ON_DESTROY -> {
                release()
            }
            else -> {
            }
        }
    }

    /**
     * Clears the owner and the callback and releases the loop manager; bundleBean stays set.
     */
    open fun release() {
        this.lifecycleOwner = null
        this.interactiveBannerBridge = null
        loopBannerManager.release()
    }

    /**
     * Must be called before anything reads bundleBean. That property is lateinit, so reading it
     * earlier throws.
     */
    fun setBaseConfig(
        lifecycleOwner: LifecycleOwner, bundleBean: VideoLiveBundleBean,
        bannerBridge: UnfoldViewCallback
    ) {
        this.lifecycleOwner = lifecycleOwner
        this.bundleBean = bundleBean
        this.interactiveBannerBridge = bannerBridge
        lifecycleOwner.lifecycle.addObserver(this)
    }

    protected open fun setIndicatorBgStyle(bgStyle: Int) {
        indicatorView.setBackgroundStyle(bgStyle)
    }

    /**
     * 设置播控上报方法
     */
    fun setPlayerReporter(playerReporter: PlayerReporter2?) {
        this.playerReporter = playerReporter
    }

    fun setUniqueKey(uniqueKey: Int) {
        // Replaces any earlier strategy and fetches the one for this key and the INTERACTIVE_LOOP
        // type.
        mutexStrategy = MutexManager.getStrategy(uniqueKey, MutexType.INTERACTIVE_LOOP)
        mutexStrategy?.setListener(object : MutexListener {
            // Returning false here leaves each visibility change to onMutexVisibilityChanged.
            override fun interceptVisibilityChange(visible: Boolean): Boolean {
                return false
            }

            override fun onMutexViewVisibilityChanged(visible: Boolean) {
                onMutexVisibilityChanged(visible)
            }
        })
    }

    fun setUserVisible(userVisible: Boolean) {
        this.userVisible = userVisible
        updateVisibility()
    }

    open fun unfoldEntryView() {
        // Returns early when a strategy exists and forbids showing; with no strategy the unfold
        // always goes ahead.
        mutexStrategy?.takeIf { !it.canShow() }?.also { return }
        foldState = FoldState.UNFOLDED
        ivClose.visibility = View.VISIBLE
        indicatorView.changeFoldState(foldState).updateVisibility(View.VISIBLE)
        loopBannerManager.setLoopEnabled(true)
    }

    open fun updateVisibility() = run {
        // VISIBLE only when both hold, e.g. three items with userVisible false still gives GONE.
        UIHelper.setViewVisibility(this, if (bannerItems.isNotEmpty() && userVisible) VISIBLE else GONE)
    }
}
