/*
 * Shows a reading feed that grows downward by loading the next page and upward by pulling in the
 * previous page, with a sticky date bar and a date dialog that reloads the feed for a chosen date.
 * createCustomFeedRequest fills one shared TitleFeedListRequest from refreshContext and
 * pageContext. doParseForNetWork checks the response, posts header and paging updates through
 * HandlerUtils, and parses the items. processSuccess takes over previous-page pulls and inserts
 * them at the top, while loadMoreSuccess and refreshMoreSuccess fix date-bar and first/last item
 * styles. Shared state includes hasPrePage, isPullRefreshForPrePage, lastDateBarItemRef and the
 * "filterDate" entry of clientContextMap.
 */
package com.tencent.videolite.android.ui.deepsight

import com.example.evvivo.R as EvvivoR
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.pelvania.yangshipin.app.androidp.R
import app.icc.IccLogger
import com.tencent.qqlive.module.videoreport.collect.EventCollector
import com.tencent.qqlive.utils.AppUIUtils
import com.tencent.qqlive.utils.ColorUtils
import com.tencent.qqlive.utils.HandlerUtils
import com.tencent.qqlive.utils.Utils
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader
import com.tencent.videolite.android.business.deepsight.DateSelectionDialog
import com.tencent.videolite.android.business.deepsight.DatesManager
import com.tencent.videolite.android.business.deepsight.DeepSights
import com.tencent.videolite.android.business.framework.fragment.CommonFeedFragment
import com.tencent.videolite.android.business.framework.fragment.CommonFeeds
import com.tencent.videolite.android.business.framework.model.NewsDateBarModel
import com.tencent.videolite.android.business.framework.model.deepsight.ReadingNewsDateBarItem
import com.tencent.videolite.android.business.framework.model.deepsight.ReadingNewsDateBarItemView
import com.tencent.videolite.android.business.framework.model.deepsight.SequenceNewsItem
import com.tencent.videolite.android.component.log.LogTools
import app.http.task.ResponseData
import app.pagelist.state.DataParser
import refresh.ui.api.RequestBuilder
import refresh.ui.api.ListRefreshHelper
import app.feed.model.SimpleItem
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel
import com.tencent.videolite.android.datamodel.cctvjce.ONANewsAnnualDates
import com.tencent.videolite.android.datamodel.cctvjce.ONANewsDateBarItem
import com.tencent.videolite.android.datamodel.cctvjce.Paging
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem
import com.tencent.videolite.android.datamodel.cctvjce.TitleFeedListRequest
import com.tencent.videolite.android.datamodel.cctvjce.TitleFeedListResponse
import app.ai.digest.markdown.PageReporter2
import com.tencent.videolite.android.business.deepsight.OnDateSelectedListener
import ui.sticky.StickyHeaderHelper
import app.home.cache.FullScreenHelper
import com.tencent.videolite.android.ui.deepsight.view.DateRequestLoadingView
import com.tencent.videolite.android.ui.deepsight.view.DeepReadingHeaderView
import com.tencent.videolite.android.ui.view.DeepReadingTopBgView
import java.lang.ref.WeakReference

class DeepReadingDetailFragment : CommonFeedFragment() {

    /**
     * TAG is used in log lines, EMPTY_TIPS is the text passed when a response has no data, and
     * SCENE is both the request bizId and the DatesManager scene.
     */
    companion object {
        const val TAG = "DeepReadingDetailFragment"
        const val EMPTY_TIPS = "没有更多内容了"
        const val SCENE = "deep_read"
    }

    /**
     * These views are exposed as plain Java fields and stay nullable, because findView looks them
     * up through mRootView, which may itself be null.
     */
    @JvmField
    var titleBar: DeepReadingHeaderView? = null
    @JvmField
    var livHeaderBg: DeepReadingTopBgView? = null
    @JvmField
    var stickyDateBar: ReadingNewsDateBarItemView? = null
    @JvmField
    var dateRequestLoadingView: DateRequestLoadingView? = null
    // 是否有下拉可加载的前一页数据
    private var hasPrePage = false
    // 是否是为了拉取前一页的数据
    private var isPullRefreshForPrePage = false
    // 记录上一个日期条
    private var lastDateBarItemRef: WeakReference<ReadingNewsDateBarItem>? = null
    // 数据请求
    private val feedRequest: TitleFeedListRequest by lazy { initTitleFeedListRequest() }
    // 日期数据管理
    private val dateManager by lazy { DatesManager(scene = SCENE) }

    override fun isViewPageFragment(): Boolean {
        return false
    }

    /**
     * Builds the single request object reused by every mode. clientContextMap starts as an empty
     * mutable map so onDateSelected can add "filterDate" and the success and failure callbacks can
     * remove it.
     */
    private fun initTitleFeedListRequest(): TitleFeedListRequest {
        return TitleFeedListRequest().apply {
            bizId = SCENE
            clientContextMap = mutableMapOf()
        }
    }

    override fun findView() {
        super.findView()
        titleBar = mRootView?.findViewById(EvvivoR.id.title_bar)
        livHeaderBg = mRootView?.findViewById(R.id.liv_header)
        stickyDateBar = mRootView?.findViewById(R.id.sticky_date_bar)
        dateRequestLoadingView = mRootView?.findViewById(R.id.date_request_loading_view)
    }

    /**
     * Each call returns a new RefreshLinearHeader bound to the current activity.
     */
    override fun getRefreshLinearHeader(): RefreshLinearHeader {
        return RefreshLinearHeader(activity)
    }

    override fun initView() {
        super.initView()
        // The listener property is set while the fragment is constructed, so it already exists
        // when initView registers it here.
        swipe_target.addOnScrollListener(onStickyScrollListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFullScreenStyle()
        // While the user pulls, the sticky bar is hidden. After the reset, the sticky state is
        // recomputed with zero deltas, because a reset need not produce a scroll event.
        swipe_to_load_layout.setOnPullListener {
            stickyDateBar?.visibility = View.GONE
        }
        swipe_to_load_layout.setOnResetListener {
            onSwipeTargetScrolled(0, 0)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The first load uses mode 1003, which clears both contexts in createCustomFeedRequest and
        // so fetches from the start.
        mRefreshManager?.requestWithMode(1003)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_deep_reading_detail
    }

    override fun getPageId(): String {
        return "page_deep_reading"
    }

    override fun interceptByCustomRequest(): Boolean {
        // Returns true, paired with createCustomFeedRequest below, which builds the request object
        // for each mode.
        return true
    }

    /**
     * Mode 1001 sends the stored refreshContext and latches hasPrePage into
     * isPullRefreshForPrePage, so this pull is treated as a previous-page fetch. Mode 1002 sends
     * only pageContext. Modes 1003 and 1004 send neither. Any other mode keeps whatever contexts
     * the last call left.
     */
    override fun createCustomFeedRequest(mode: Int): Any {
        when (mode) {
            1001 -> {
                feedRequest.refreshContext = refreshContext
                feedRequest.pageContext = ""
                isPullRefreshForPrePage = hasPrePage
            }
            1002 -> {
                feedRequest.refreshContext = ""
                feedRequest.pageContext = pageContext
            }
            1003,
            1004 -> {
                feedRequest.refreshContext = ""
                feedRequest.pageContext = ""
            }
            else -> Unit
        }
        // Every mode except 1002 clears the date manager's dates.
        if (mode != 1002) {
            // 非加载下一页时，清除日期列表
            dateManager.clearDates()
        }
        return feedRequest
    }

    /**
     * Returns false on failure. A non-zero requestType, a server error reported by onRequestError,
     * or empty data all mark or delegate failure. Otherwise the items are appended to list and
     * parseSupport.success is set to true.
     */
    override fun doParseForNetWork(
        requestType: Int,
        response: Any?,
        list: MutableList<Any?>?,
        parseSupport: DataParser.ParseResult,
        requestBuilder: RequestBuilder?,
        mode: Int
    ): Boolean {
        if (requestType != 0) {
            parseSupport.success = false
            LogTools.logVerbose2("NewspaperDetailsView", "do parse for network error : $requestType")
            return false
        }
        // An unchecked cast: a response of any other type throws ClassCastException here instead
        // of returning false.
        response as ResponseData
        val originResponse = response.result as TitleFeedListResponse
        if (CommonFeeds.onRequestError(parseSupport, originResponse.errCode, originResponse.errMsg)) {
            return false
        }
        // These updates run later on the handler, not before this method returns. That includes
        // refreshContext, pageContext and hasPrePage, and the header is refreshed even when data
        // turns out to be empty.
        HandlerUtils.post {
            updatePaging(originResponse.paging, mode)
            updateTitle(originResponse.title)
            updateHeaderBg(originResponse.bgImageUrl)
            updateToolBarColor(originResponse.toolColor)
            updateShareItem(originResponse.share)
        }
        val data = originResponse.data
        if (Utils.isEmpty(data)) {
            return CommonFeeds.onOriginResponseEmpty(originResponse.paging, mode, parseSupport, EMPTY_TIPS)
        }
        CommonFeeds.parseAndAddItems(data, list, mRefreshManager) {
            // Date bar models in this feed are switched to the reading style as they are parsed.
            if (it is NewsDateBarModel) {
                it.setReadingStyle(true)
            }
        }
        parseSupport.success = true
        return true
    }

    override fun processSuccess(
        recyclerProxy: ListRefreshHelper<*>?,
        renderList: MutableList<*>?,
        originList: List<*>?,
        mode: Int
    ): Boolean {
        // The list needs at least two rendered items, because the previous-page branch may drop
        // index 0 and then touch index 1.
        if (renderList == null || originList == null || renderList.size <= 1) {
            return super.processSuccess(recyclerProxy, renderList, originList, mode)
        }
        // The flag is cleared at once, so later 1001 pulls are ordinary unless
        // createCustomFeedRequest latches hasPrePage again.
        if (mode == 1001 && isPullRefreshForPrePage) {
            // 如果是拉取上一页
            isPullRefreshForPrePage = false
            // If the new page's leading date bar is filtered out, the news after it is marked
            // not-first before the removal shifts it. For example, [bar, news1, news2] becomes
            // [news1, news2], with news1 no longer styled as first.
            if (DeepSights.needFilterDateBar(originList, lastDateBarItemRef?.get())) {
                DeepSights.setNewsItemIsFirst(renderList[1], false)
                renderList.removeAt(0)
            }
            // 将前一页数据插入到集合顶部
            mRefreshManager.itemList.insertAll(0, originList)
            mRefreshManager.showFooterNoMore()
            // RecyclerView rejects adapter notifications during layout, so the notify-and-scroll
            // step is retried 100 ms later in that case.
            if (!swipe_target.isComputingLayout) {
                handleModePull(renderList, originList)
            } else {
                swipe_target.postDelayed({ handleModePull(renderList, originList) }, 100)
            }
            // Returning true skips the default handling, because the items were already inserted
            // at the top here.
            return true
        }
        return super.processSuccess(recyclerProxy, renderList, originList, mode)
    }

    override fun loadMoreSuccess(
        mode: Int,
        activateItems: MutableList<Any?>?,
        originList: MutableList<Any?>?
    ) {
        if (originList.isNullOrEmpty() || activateItems.isNullOrEmpty()) return
        val allData = mRefreshManager.itemList.contentItems
        // New items are counted from the end. For example, originList of size 12 with 5 activated
        // items gives firstIdx 7, so originList[6], the old last item, loses its last-item style.
        val firstIdx = originList.size - activateItems.size
        if (firstIdx > 0) {
            val lastNewItem = originList[firstIdx - 1]
            DeepSights.setNewsItemIsLast(lastNewItem, false)
        }
        // The loop stops before the final element, and each date bar found gets its neighbours
        // restyled. The true last item is then marked as last.
        for (idx in firstIdx until allData.size - 1) {
            val item = allData[idx]
            if (item is ReadingNewsDateBarItem) {
                DeepSights.updateDateBarAround(idx, allData)
            }
        }
        DeepSights.setNewsItemIsLast(allData.last(), true)
    }

    override fun refreshMoreSuccess(mode: Int, originList: MutableList<Any?>?) {
        // The date filter is used for one request only, so it is removed once that refresh
        // succeeds.
        feedRequest.clientContextMap.remove("filterDate")
        val data = mRefreshManager.itemList.contentItems
        val size = originList!!.size
        var hasSetBar = false
        // New items sit at the top of contentItems, so only the first originList.size entries are
        // scanned. The first date bar found becomes the top bar, with its text copied to the
        // sticky bar except on a 1001 pull.
        for (index in 0 until size) {
            val item = data[index] as SimpleItem<*>?
            if (item is ReadingNewsDateBarItem) {
                if (!hasSetBar) {
                    updateTopDateBar(item, mode != 1001)
                    hasSetBar = true
                }
                DeepSights.updateDateBarAround(index, data)
            }
        }
        DeepSights.updateLastNewsItemStyleWhenPull(mode, data, originList.lastIndex)
    }

    override fun refreshFail(mode: Int, parseSupport: DataParser.ParseResult?) {
        // A failed filtered request also drops the filter, so later requests are not filtered by a
        // stale date.
        feedRequest.clientContextMap.remove("filterDate")
    }

    private fun handleModePull(renderList: List<*>?, originList: List<*>?) {
        if (renderList == null || originList == null) return
        // Marks from the last inserted item through the end of the rendered range as changed. For
        // example, originList of 5 and renderList of 8 gives start 4 and count 4.
        mRefreshManager.adapter.notifyItemRangeChanged(
            originList.size - 1,
            renderList.size - originList.size + 1
        )
        // 成功添加了前一页数据
        @Suppress("UNCHECKED_CAST")
        mRefreshManager.notifyMoreSuccess(
            renderList as List<SimpleModel<*>>,
            originList as List<SimpleModel<*>>,
            1001
        )
        // 滚动到最近一条新增的新闻
        mRecyclerLinearLayoutManager.scrollToPositionWithOffset(originList.size, AppUIUtils.dip2px(40f))
        // After the 40 dp offset jump to the first old item, a delayed 300 px upward smooth scroll
        // over 800 ms brings the newest previous-page item into view.
        swipe_target.postDelayed({
            // 滚动到位后，往下看前一条
            swipe_target.smoothScrollBy(0, -300, DecelerateInterpolator(), 800)
        }, 500)
    }

    private fun setFullScreenStyle() {
        // The status bar becomes transparent, so only the title bar's top margin is set to the
        // status bar height to keep it below the status bar.
        FullScreenHelper.getInstance().setTransparentStatusBar(activity, 2)
        // 设置顶部控件的上边距为状态栏高度
        UIHelper.setMargins(
            titleBar,
            -100,
            UIHelper.getStatusBarHeight(context),
            -100,
            -100
        )
    }

    private val onStickyScrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Both deltas are forwarded but are not used by onSwipeTargetScrolled; the sticky
            // state is recomputed from positions on every scroll.
            onSwipeTargetScrolled(dx, dy)
        }
    }

    // 目标RecyclerView滚动时
    private fun onSwipeTargetScrolled(dx: Int, dy: Int) {
        if (!needStickyBarView()) {
            stickyDateBar?.visibility = View.GONE
        } else {
            stickyDateBar?.visibility = View.VISIBLE
            updateStickyViewContent()
            updateStickyTranslateY()
        }
    }

    // 刷新顶部区域文案
    private fun updateTitle(info: PosterInfo?) {
        // A poster with no imageUrl sets the title text and colour from firstLine. With an image,
        // only the logo is updated.
        if (info == null) {
            return
        }
        if (info.imageUrl.isNullOrEmpty()) {
            // 无logo时，更新文本
            titleBar?.setTitle(info.firstLine?.text)
            titleBar?.setTitleColor(info.firstLine?.textColor)
        } else {
            titleBar?.updateLogo(info.imageUrl)
        }
    }

    // 刷新背景图
    private fun updateHeaderBg(imageUrl: String?) {
        // A null URL is passed on as an empty string.
        livHeaderBg?.updateBackground(imageUrl ?: "")
    }

    // 刷新header区域图标颜色
    private fun updateToolBarColor(color: String?) {
        if (color == null) {
            return
        }
        // A colour string that cannot be parsed falls back to black icons.
        val textColor = ColorUtils.parseColor(color, Color.BLACK)
        titleBar?.setIconColor(textColor)
    }

    /**
     * On mode 1001, previous-page state is always refreshed. Next-page state is refreshed only if
     * isPullRefreshForPrePage is false when this posted block runs, so a previous-page response
     * does not replace the bottom paging. Modes 1003 and 1004 refresh both.
     */
    private fun updatePaging(paging: Paging?, mode: Int) {
        if (paging == null) {
            return
        }
        when (mode) {
            1001 -> {
                updatePrePage(paging)
                if (!isPullRefreshForPrePage) {
                    updateNextPage(paging)
                }
            }
            1002 -> {
                updateNextPage(paging)
            }
            1003,
            1004 -> {
                updatePrePage(paging)
                updateNextPage(paging)
            }
            else -> Unit
        }
    }

    // 刷新前一页分页信息
    private fun updatePrePage(paging: Paging) {
        // hasPrePage is true only when the value equals 1. refreshContext is replaced either way.
        hasPrePage = paging.hasPrePage.toInt() == 1
        refreshContext = paging.refreshContext
    }

    // 刷新下一页数据信息
    private fun updateNextPage(paging: Paging) {
        pageContext = paging.pageContext
        // Loading more is enabled only when hasNextPage equals 1.
        mRefreshManager?.setLoadMoreEnabled2(paging.hasNextPage.toInt() == 1)
    }

    // 分享数据
    private fun updateShareItem(item: ShareItem?) {
        if (item == null) {
            return
        }
        titleBar?.shareItem = item
    }

    // 是否需要展示吸顶日期条
    private fun needStickyBarView(): Boolean {
        // The bar shows only while the current top date bar is still referenced and has scrolled
        // to or above the first visible position. For example, with the bar at pos 3, first
        // visible 5 shows it and first visible 2 hides it.
        if (lastDateBarItemRef?.get() == null) {
            return false
        }
        val firstPosition = mRecyclerLinearLayoutManager.findFirstVisibleItemPosition()
        val lastPosition = lastDateBarItemRef?.get()?.pos ?: 0
        return firstPosition >= lastPosition
    }

    // 更新指定日期条的数据
    private fun updateStickyView(text: String?, dateStamp: Long) {
        // A null text leaves both the text and the stored date stamp unchanged.
        if (text == null) {
            return
        }
        stickyDateBar?.updateDateText(text)
        stickyDateBar?.let {
            bindDateBarView(it, dateStamp)
        }
    }

    // 给日期条设置数据
    private fun updateStickyViewContent() {
        // 获取第一个可见的Item
        val firstPosition = mRecyclerLinearLayoutManager.findFirstVisibleItemPosition()
        // A date bar supplies its own date text, and a sequence news item supplies a title built
        // from its dateStamp. Any other item type leaves the sticky bar as it was.
        val firstItem = mRefreshManager.dataModel.getItem(firstPosition)
        if (firstItem is ReadingNewsDateBarItem) {
            val originData = firstItem.model.mOriginData as ONANewsDateBarItem
            val text = originData.date?.date?.text
            updateStickyView(text, originData.dateStamp)
        } else if (firstItem is SequenceNewsItem) {
            updateStickyView(DeepSights.getReadingDateBarTitle(firstItem.dateStamp), firstItem.dateStamp)
        }
    }

    // 给日期条绑定时间戳和点击事件
    private fun bindDateBarView(dateBarView: ReadingNewsDateBarItemView, dateStamp: Long) {
        // Each bind replaces the click handler with one that captures this dateStamp.
        dateBarView.setDateStamp(dateStamp)
        dateBarView.handleDateClick { view ->
            onDateClick(dateBarView, dateStamp)
            EventCollector.getInstance().onViewClicked(view)
        }
    }

    // 日期条点击
    private fun onDateClick(view: View, dateStamp: Long) {
        // 上报日期点击
        PageReporter2.reportDefaultClick("date_filter")
        // The dialog opens at once only when the dates have loaded and no request is in flight.
        // Otherwise a request starts, and the dialog opens from its success callback.
        if (!dateManager.isRequesting && dateManager.isSuccess) {
            // 如果不在请求中，且请求成功，直接打开dialog
            openDateDialog(dateStamp)
        } else {
            // 前往请求数据
            dateManager.requestDates(createRequestCallback(dateStamp))
        }
    }

    // 查询日历数据结束后的回调
    private fun createRequestCallback(dateStamp: Long): DatesManager.OnRequestResultCallback {
        // Both outcomes hide the loading view, and only success opens the dialog, using the stamp
        // captured when the date was tapped.
        return object : DatesManager.OnRequestResultCallback {
            override fun onFailure() {
                dateRequestLoadingView?.hide()
            }

            override fun onSuccess() {
                dateRequestLoadingView?.hide()
                openDateDialog(dateStamp)
            }
        }
    }

    // 弹窗
    private fun openDateDialog(dateStamp: Long) {
        // With no fetched dates, mock dates are built from the sticky bar's stamp, or 0 without a
        // bar, not from the tapped dateStamp.
        var dates: List<ONANewsAnnualDates>? = dateManager.dates
        if (dates.isNullOrEmpty()) {
            dates = DeepSights.mockNewsAnnualDates(stickyDateBar?.dateStamp ?: 0)
        }
        // A context that is not a FragmentActivity yields a null manager, so the method logs and
        // shows nothing.
        val activity = context as? FragmentActivity
        val fm = activity?.supportFragmentManager
        if (fm == null) {
            IccLogger.logInfo(TAG, "onDateClick fm is null")
            return
        }
        DateSelectionDialog.Builder.create().apply {
            this.dates = dates
            this.context = requireContext()
            this.dateStamp = dateStamp
            this.onDateSelectedListener = this@DeepReadingDetailFragment.onDateSelectedListener
            this.fragmentManager = fm
        }.show()
    }

    /**
     * Forwards the dialog's choice to the fragment's private onDateSelected.
     */
    private val onDateSelectedListener = object : OnDateSelectedListener {
        override fun onDateSelected(timeStr: String) {
            this@DeepReadingDetailFragment.onDateSelected(timeStr)
        }
    }

    // 选择完日期后
    private fun onDateSelected(dateStr: String) {
        // The filter is put into the shared request, and mode 1003 then clears both contexts. The
        // success and failure callbacks remove the key afterward.
        feedRequest.clientContextMap["filterDate"] = dateStr
        // 走对应按日期过滤的流程
        mRefreshManager.requestWithMode(1003)
    }

    // 根据列表中首个指定类型的视图调整吸顶日期条的位置
    private fun updateStickyTranslateY() {
        if (stickyDateBar == null) {
            return
        }
        // Finds the first visible view of the given type. updateStickyOffset then uses it to shift
        // the sticky bar.
        val topView = StickyHeaderHelper.findFirstViewOfType(
            swipe_target,
            mRecyclerLinearLayoutManager,
            186
        )
        StickyHeaderHelper.INSTANCE.updateStickyOffset(topView, stickyDateBar!!)
    }

    // 设置顶部日期条
    private fun updateTopDateBar(item: ReadingNewsDateBarItem, replaceText: Boolean = true) {
        // Re-selecting the same item does nothing. Otherwise the previous bar loses its top style
        // and click listener, and this item gains both. The reference is weak, so a collected item
        // makes needStickyBarView hide the sticky bar.
        val lastDateBarItem = lastDateBarItemRef?.get()
        if (lastDateBarItem == item) {
            // 当前item不变，不处理
            return
        }
        lastDateBarItem?.updateTopDateBarState(false)
        lastDateBarItem?.setDateClickListener(null)
        // 最近的日期条调整一下样式
        item.updateTopDateBarState(true)
        item.setDateClickListener { view ->
            onDateClick(view, item.model.mOriginData.dateStamp)
            EventCollector.getInstance().onViewClicked(view)
        }
        if (replaceText) {
            val text = item.model.mOriginData.date?.date?.text
            updateStickyView(text, item.model.mOriginData.dateStamp)
        }
        // 存入上一个日期条item
        lastDateBarItemRef = WeakReference(item)
    }

}
