/*
 * Shows a rounded card of news headlines as vertical pages in a ViewPager2, with a page indicator
 * and a looper that moves through the pages. updateView is the entry point: it stores the click
 * action and impression, sets the background and border, splits the news lists into pages, and
 * then builds or refreshes the adapter, the indicator count and the looper, in that order. Looping
 * starts only while the view is attached and the home-page condition holds. A go-home EventBus
 * event can later satisfy that condition. Touch handling decides whether the parent may intercept
 * gestures.
 */
package com.tencent.videolite.android.business.framework.model.news7x24

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.dlna.ServiceRegistry
import app.dlna.VideoPageHelper
import app.feed.model2.SpacerModel
import app.icc.IccLogger
import app.image.request.ImageRequestBuilder2
import app.route2.ActionUtils
import app.split.SplitScreenHelper
import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.qqlive.module.videoreport.collect.EventCollector
import com.tencent.qqlive.utils.AppUIUtils
import com.tencent.qqlive.utils.ColorUtils
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.component.imageloader.LiteImageView
import com.tencent.videolite.android.datamodel.cctvjce.Action
import com.tencent.videolite.android.datamodel.cctvjce.Impression
import com.tencent.videolite.android.datamodel.cctvjce.ONA7x24HourNewsListItem
import com.tencent.videolite.android.datamodel.cctvjce.SingleNewsItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.math.abs
import kotlin.math.ceil

/**
 * 支持两行或三行的文字列表
 */
class News7x24HourListView : ConstraintLayout {

    private lateinit var clContainer: ConstraintLayout
    private lateinit var flBg: FrameLayout
    private lateinit var livBg: LiteImageView
    private lateinit var vBorder: View
    private lateinit var vp2Container: ViewPager2
    private lateinit var vIndicator: NewsIndicatorView

    private var looper: News7x24Looper? = null
    private var adapter: News7x24ViewPagerAdapter? = null

    /**
     * Only matters for split-screen contexts; it starts from the helper's online state and turns
     * true when a go-home event arrives.
     */
    private var hasGoneHomeActivity: Boolean
    private var action: Action? = null
    private var impression: Impression? = null

    private var downX = 0f
    private var downY = 0f

    var bindHolderHashCode = 0 //记录当前绑定在view的holder的hashcode

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        hasGoneHomeActivity = ServiceRegistry.getInstance(VideoPageHelper::class.java).isOnline()

        LayoutInflater.from(context).inflate(LAYOUT_RES, this, true)
        bindViews()
        viewSettings()
    }

    /**
     * Reads false when no adapter exists yet.
     */
    val onlyOnePage: Boolean
        get() {
            return adapter?.let {
                it.presentItemCount == 1
            } ?: false
        }

    private var onLoopEndFunc: (() -> Unit)? = null
    fun setOnLoopEndFunc(onLoopEndFunc: (() -> Unit)?) {
        this.onLoopEndFunc = onLoopEndFunc
    }

    private fun bindViews() {
        clContainer = findViewById(R.id.cl_container)
        flBg = findViewById(R.id.fl_bg)
        livBg = findViewById(R.id.liv_bg)
        vBorder = findViewById(R.id.v_border)
        vp2Container = findViewById(R.id.vp2_container)
        vIndicator = findViewById(R.id.v_indicator)
    }

    /**
     * Keeps one adapter for the view's lifetime; later calls push new pages into it instead of
     * replacing it, so the pager and looper keep the same instance.
     */
    private fun createOrUpdatePageAdapter(
        pageCount: Int,
        pageItems: List<News7x24HourPageItem>
    ) {
        adapter?.let {
            it.updateAdapter(pageCount, pageItems, action, impression)
        } ?: run {
            adapter = News7x24ViewPagerAdapter(pageCount, pageItems, action, impression)
        }
    }

    // 非分屏注册的上下文直接视为已进入首页
    private fun hasGoneHome(): Boolean {
        return if (SplitScreenHelper.isRegisteredSplitContext(context)) {
            hasGoneHomeActivity
        } else {
            true
        }
    }

    /**
     * With a single page the parent is always allowed to intercept, so swipes pass through to the
     * parent. The elvis returns only stop early when there is no parent.
     */
    private fun letParentDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        if (disallowIntercept) {
            if (adapter != null && adapter?.itemCount == 1) {
                //如果只有一页不允许滑动
                parent?.requestDisallowInterceptTouchEvent(false) ?: return
            } else {
                parent?.requestDisallowInterceptTouchEvent(true) ?: return
            }
        } else {
            parent?.requestDisallowInterceptTouchEvent(false) ?: return
        }
    }

    private fun onClick(v: View?) {
        val action = this.action ?: return
        ActionUtils.dispatchAction(context, action)
    }

    private fun setBorderVisibility(needBorder: Boolean) {
        if (needBorder) {
            vBorder.visibility = View.VISIBLE
        } else {
            vBorder.visibility = View.GONE
        }
    }

    /**
     * The first call attaches the adapter and sets vertical paging. Later calls only notify a data
     * change, and any exception is logged instead of thrown.
     */
    private fun setPageAdapterOrUpdate() {
        if (vp2Container.adapter == null) {
            vp2Container.adapter = adapter
            vp2Container.orientation = ViewPager2.ORIENTATION_VERTICAL
        } else {
            try {
                adapter?.notifyDataSetChanged()
            } catch (e: java.lang.Exception) {
                IccLogger.logInfo(TAG, "exception $e")
            }
        }
    }

    /**
     * Does nothing while detached, before the home condition holds, or before a looper exists. A
     * running looper is restarted on the pager's message queue, so the restart runs after the
     * pending data change; otherwise the loop is started directly.
     */
    private fun startLoopIfNeed(byPoll: Boolean) {
        if (isAttachedToWindow && hasGoneHome()) {
            looper?.run {
                if (isRunning) {
                    vp2Container.post {
                        restartLoop(byPoll)
                    }
                } else {
                    startLoop()
                }
            }
        }
    }

    private fun updateBg(bgUrl: String?, bgColorString: String?) {
        ImageRequestBuilder2.create()
            .loadString(livBg, bgUrl)
            .setError(R.color.transparent, ImageView.ScaleType.FIT_XY)
            .setPlaceholder(R.drawable.bg_news_7x24, ImageView.ScaleType.FIT_XY)
            .execute()
        // White is passed as the second argument for when the server colour string cannot be used.
        val bgColor = ColorUtils.parseColor(bgColorString, "#FFFFFF")
        flBg.setBackgroundColor(bgColor)
    }

    /**
     * Handed to the looper through a wrapper closure, so replacing it later still takes effect;
     * when unset the wrapper reports false.
     */
    private var hasPollDataFunc: (() -> Boolean)? = null

    fun setHasPollDataFunc(hasPollDataFunc: (() -> Boolean)?) {
        this.hasPollDataFunc = hasPollDataFunc
    }

    /**
     * The looper is created once with this view's listener and poll check. Later calls only swap
     * its adapter reference.
     */
    private fun updateLooper(adapter: News7x24ViewPagerAdapter, byPoll: Boolean) {
        if (looper == null) {
            looper = News7x24Looper(vp2Container, vIndicator, adapter).apply {
                registerLoopListener(loopListener)
                setHasPollDataFunc {
                    hasPollDataFunc?.invoke() ?: false
                }
            }
        } else {
            looper?.adapter = adapter
        }

        startLoopIfNeed(byPoll)
    }

    private val loopListener = object : News7x24LoopListener {
        override fun onLoopEnd() {
            onLoopEndFunc?.invoke()
        }
    }

    /**
     * An empty input returns before anything changes, so the old pages stay on screen.
     */
    private fun updateNewsItems(
        topNewsList: ArrayList<SingleNewsItem>?,
        newsList: ArrayList<SingleNewsItem>?,
        byPoll: Boolean
    ) {
        val pageCount: Int
        val pageItems = ArrayList<News7x24HourPageItem>()
        if (newsList.isNullOrEmpty() && topNewsList.isNullOrEmpty()) {
            IccLogger.logInfo(TAG, "updateNewsItems: newsList and topNewsList are both empty")
            return
        }
        // Without top news, three items go on each page and there are at least 3 pages. For
        // example, 7 items give ceil(7/3)=3 pages, 10 items give 4, and 2 items still give 3.
        if (topNewsList.isNullOrEmpty()) {
            // 无顶部新闻
            pageCount = 3.coerceAtLeast(
                ceil(
                    newsList!!.size.toFloat() / 3f
                ).toInt()
            )
            News7x24Hours.fillEmptyTopNewsPageItems(
                pageCount, 3, newsList, pageItems
            )
        } else {
            // 有顶部新闻
            val pageMaxItemNum = ceil(newsList!!.size.toFloat() / 2).toInt()
            pageCount = 3.coerceAtLeast(
                pageMaxItemNum.coerceAtMost(topNewsList.size)
            )
            News7x24Hours.fillHasTopNewsPageItems(
                topNewsList, 2, pageMaxItemNum.coerceAtLeast(
                    3), newsList, pageItems
            )
        }
        updatePagerContents(pageItems, pageCount, byPoll)
    }

    /**
     * The order matters: the adapter must exist before the non-null assertion in updateLooper. The
     * pager is refreshed last, after the looper holds the current adapter.
     */
    private fun updatePagerContents(
        pageItems: List<News7x24HourPageItem>,
        pageCount: Int,
        byPoll: Boolean
    ) {
        createOrUpdatePageAdapter(pageCount, pageItems)
        vIndicator.count = pageCount
        updateLooper(adapter!!, byPoll)
        setPageAdapterOrUpdate()
    }

    private fun viewSettings() {
        this.setOnClickListener(onClickListener)
        UIHelper.setRoundRectOutline(flBg, CORNER_RADIUS)
    }

    /**
     * Dispatches the stored action, if any, then reports the click to the event collector.
     */
    private val onClickListener = View.OnClickListener { v ->
        onClick(v)
        EventCollector.getInstance().onViewClicked(v)
    }

    /**
     * Runs before any child sees the event, so the gesture decision covers the whole card. The
     * flag is raised on down and cleared on up or cancel, so the looper can hold still while a
     * finger is on the card.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                letParentDisallowInterceptTouchEvent(true)
                looper?.isUserTouching = true
            }
            ACTION_MOVE -> {
                val ax = ev.x
                val ay = ev.y
                val dx: Float = abs(ax - downX)
                val dy: Float = abs(ay - downY)
                // When horizontal motion is larger, the parent may take the gesture; otherwise the
                // vertical pager keeps it.
                if (dx > dy) {
                    letParentDisallowInterceptTouchEvent(false)
                } else {
                    letParentDisallowInterceptTouchEvent(true)
                }
            }
            ACTION_UP, ACTION_CANCEL -> {
                letParentDisallowInterceptTouchEvent(true)
                looper?.isUserTouching = false
            }
            else -> {}
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Register and unregister are paired with attach and detach, so each attached view has
        // exactly one EventBus registration and gets go-home events.
        EventBus.getDefault().register(this)
        looper?.isLoopEnabled = true
        startLoopIfNeed(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
        looper?.isLoopEnabled = false
        // The loop-end callback is dropped on detach and must be set again after reattaching.
        onLoopEndFunc = null
    }

    /**
     * Any posted event of this type marks home as reached and tries to start looping.
     */
    @Subscribe
    fun onGoHomeEvent(event: SpacerModel) {
        hasGoneHomeActivity = true
        startLoopIfNeed(false)
    }

    /**
     * A null item is ignored and leaves the current content unchanged. The action and impression
     * are stored before the pages are rebuilt, because the adapter is given them during the
     * rebuild.
     */
    fun updateView(data: ONA7x24HourNewsListItem?, needBorder: Boolean, byPoll: Boolean) {
        data ?: return
        action = data.action
        impression = data.impression
        updateBg(data.bgImg, data.bgColor)
        setBorderVisibility(needBorder)
        updateNewsItems(data.topNewsList, data.newsList, byPoll)
    }

    /**
     * TAG prefixes the log messages, and CORNER_RADIUS is the outline radius applied in
     * viewSettings.
     */
    companion object {
        private const val TAG = "News7x24HourListView"

        private val LAYOUT_RES = R.layout.news7x24_hour_list_view

        private val CORNER_RADIUS = AppUIUtils.dip2px(6.0F).toFloat()
        private val BORDER_COLOR = Color.parseColor("#0D000000")
        private val BORDER_WIDTH = AppUIUtils.dip2px(1.0F)
        private const val DEFAULT_BG_COLOR_STRING = "#FFFFFF"
    }
}
