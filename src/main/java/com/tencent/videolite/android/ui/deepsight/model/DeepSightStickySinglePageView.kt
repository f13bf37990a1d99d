/*
 * Shows a paged news list grouped under date bar items, with an overlaid pinned date bar
 * (stickyView) that follows the list's top date bar and opens date and content-type filter
 * dialogs. Scroll events and refresh results feed onSwipeTargetScrolled and groupNews, which
 * choose the current top NewsDateBarItem, kept in lastTopDateBarItemRef, and copy its date into
 * stickyView. Dialog choices write "filterDate" and "contentType" into request.clientContextMap
 * and call refresh(1004); "filterDate" is removed again once that refresh succeeds or fails. In
 * mode 1001, processSuccess inserts new models at index 0 and repositions the list instead of
 * clearing it. A DatesManager is built in updateBundle and its date list is re-requested before
 * most requests.
 */
package com.tencent.videolite.android.ui.deepsight.model

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.pelvania.yangshipin.app.androidp.R
import app.icc.IccLogger
import app.icc.IccViewKt.findIccService
import com.tencent.qqlive.module.videoreport.collect.EventCollector
import com.tencent.qqlive.utils.AppUIUtils
import com.tencent.qqlive.utils.StringUtils
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper
import com.tencent.videolite.android.business.deepsight.DateSelectionDialog
import com.tencent.videolite.android.business.deepsight.DatesManager
import com.tencent.videolite.android.business.deepsight.DeepSightTypeFilterDialog
import com.tencent.videolite.android.business.deepsight.DeepSights
import com.tencent.videolite.android.business.framework.model.deepsight.DeepSightFilterType
import com.tencent.videolite.android.business.framework.model.deepsight.GroupNewsItem
import com.tencent.videolite.android.business.framework.model.deepsight.SequenceNewsItem
import com.tencent.videolite.android.business.framework.model.item.NewsDateBarItem
import com.tencent.videolite.android.business.framework.model.item.NewsDateBarItemView
import app.ai.digest.markdown.PageReporter2
import com.tencent.videolite.android.business.framework.ui.sticky.NestedStickyParentIcc
import com.tencent.videolite.android.business.framework.ui.sticky.StickyPageBundle
import com.tencent.videolite.android.business.framework.ui.sticky.StickySinglePageView
import com.tencent.videolite.android.business.deepsight.OnDateSelectedListener
import ui.sticky.StickyHeaderHelper
import app.pagelist.state.DataParser
import refresh.ui.api.RequestBuilder
import app.feed.model.SimpleItem
import com.tencent.videolite.android.datamodel.cctvjce.ONANewsAnnualDates
import refresh.ui.api.ListRefreshHelper
import com.tencent.videolite.android.datamodel.cctvjce.ModulePageRequest
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo
import com.tencent.videolite.android.ui.deepsight.view.DateRequestLoadingView
import java.lang.ref.WeakReference

class DeepSightStickySinglePageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StickySinglePageView(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "DeepSightStickySinglePageView"
        const val EMPTY_TIPS = "没有更多内容了"
        /**
         * Returned by getMinCountToShowFooter.
         */
        const val MIN_COUNTER_SHOW_FOOTER = 6

        @JvmField
        val LAYOUT_RES = R.layout.deep_sight_sticky_single_page_view
    }

    /**
     * Assigned in createRefreshHeader and again in init from refreshManager.errorView; the safe
     * cast leaves it null when that view is not a DeepSightRefreshHeader.
     */
    private var header: DeepSightRefreshHeader? = null
    private var dateManager: DatesManager? = null
    /**
     * Index of the item whose id matched targetId; -1 means none. groupNews sets it and
     * smoothScrollToTarget consumes it and resets it to -1.
     */
    private var targetPosition = -1
    /**
     * The date bar currently marked as top and holding the date and filter click listeners. It is
     * held weakly so a dropped list item is not kept alive; get() returning null counts as having
     * no top bar.
     */
    private var lastTopDateBarItemRef: WeakReference<NewsDateBarItem?>? = null
    private var needFindStickyTarget: Boolean = false

    /**
     * Built on first access, which is the addView call in init, so it exists before any scroll or
     * refresh callback uses it.
     */
    private val stickyView: NewsDateBarItemView by lazy {
        initStickyDateBarView(context)
    }

    override fun getEmptyTips(): String = EMPTY_TIPS

    override fun getMinCountToShowFooter(): Int = MIN_COUNTER_SHOW_FOOTER

    override fun getLayoutRes(): Int = LAYOUT_RES

    /**
     * Forwards a choice from DateSelectionDialog to onDateSelected.
     */
    private var onDateSelectedListener: OnDateSelectedListener = object : OnDateSelectedListener {
        override fun onDateSelected(date: String) {
            this@DeepSightStickySinglePageView.onDateSelected(date)
        }
    }

    private var onFilterChangedCallback: DeepSightTypeFilterDialog.OnFilterChangedCallback =
        object : DeepSightTypeFilterDialog.OnFilterChangedCallback {
            override fun onFilterChanged2(type: DeepSightFilterType) {
                this@DeepSightStickySinglePageView.onFilterChanged(type)
            }
        }

    /**
     * Every scroll of swipeTarget recomputes the pinned bar's visibility, text and offset.
     */
    private var onStickyScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            onSwipeTargetScrolled(dx, dy)
        }
    }

    /**
     * PREPARE hides the top date bar's item view and RESET shows it again; other states leave it
     * unchanged.
     */
    private var onRefreshStateCallback = object: DeepSightRefreshHeader.OnRefreshStateCallback {
        override fun onStateChanged(state: RefreshHeaderState) {
            when (state) {
                RefreshHeaderState.PREPARE -> {
                    updateLastedDateBarVisibility(false)
                }
                RefreshHeaderState.RESET -> {
                    updateLastedDateBarVisibility(true)
                }
                else -> {}
            }
        }
    }

    private var dateRequestLoadingView: DateRequestLoadingView? = null

    /**
     * The sticky view is added after the inflated layout, so it is the last child added; the
     * loading view and header are then looked up among the already built children.
     */
    init {
        addView(stickyView)

        dateRequestLoadingView = findViewById<DateRequestLoadingView>(R.id.lfv_date)

        swipeTarget.addOnScrollListener(onStickyScrollListener)
        header = refreshManager.errorView as? DeepSightRefreshHeader
        header?.setOnRefreshStateCallback(onRefreshStateCallback)
    }

    /**
     * Keeps its own reference to the new header so the refresh state callback can be attached to
     * it.
     */
    override fun createRefreshHeader(): View {
        header = DeepSightRefreshHeader(context)
        return header!!
    }

    override fun needInterceptProcess(): Boolean {
        return true
    }

    /**
     * A null list, a null list1 or a list with fewer than 2 entries goes to the superclass
     * unchanged. In mode 1001, list1 is inserted at index 0 and true is returned; any other mode
     * returns false. If list1 would repeat the date bar already on top, list's first element is
     * dropped and list[1] loses its first flag. For example, list = [bar, A, B] becomes [A, B],
     * and A is no longer marked first.
     */
    override fun processSuccess(
        recyclerProxy: ListRefreshHelper<*>?,
        list: MutableList<*>?,
        list1: MutableList<*>?,
        mode: Int,
    ): Boolean {
        if (list == null || list1 == null || list.size < 2) {
            return super.processSuccess(recyclerProxy, list, list1, mode)
        }

        if (mode == 1001) {
            post {
                // Posted, so the header is hidden on a later pass of the message loop rather than
                // during the current result handling.
                header?.visibility = INVISIBLE
            }
            if (DeepSights.needFilterDateBar(list1, lastTopDateBarItemRef?.get())) {
                DeepSights.setNewsItemIsFirst(list[1], false)
                list.removeAt(0)
            }
            refreshManager.listHelper.insertModels(0, list1)
            refreshManager.listHelper.notifyDataChanged()

            // RecyclerView throws if its adapter is notified while it computes a layout, so the
            // reposition is retried 100 ms later in that case.
            if (!swipeTarget.isComputingLayout) {
                handleModePull(list, list1)
            } else {
                swipeTarget.postDelayed({ handleModePull(list, list1) }, 100)
            }
            return true
        }

        return false
    }

    /**
     * Only mode 1001 keeps existing items, because processSuccess inserts the new models at index
     * 0.
     */
    override fun needClearPage(mode: Int): Boolean = mode != 1001

    override fun onRefreshMoreSuccess(mode: Int, list: MutableList<Any?>?) {
        super.onRefreshMoreSuccess(mode, list)
        // The date filter applies to a single request; dropping it here stops later loads from
        // reusing it.
        request.clientContextMap.remove("filterDate")
        // Order matters: groupNews finds targetPosition and the top date bar, which the scroll and
        // sticky update then read.
        groupNews(list, mode)
        smoothScrollToTarget(mode)
        updateStickyViewAfterRefreshSuccess(mode)
    }

    override fun onRefreshMoreFail(mode: Int, result: DataParser.ParseResult?) {
        super.onRefreshMoreFail(mode, result)
        request.clientContextMap.remove("filterDate")
        // Outside mode 1001, errorCode 1 makes the pinned bar show the date last stored for this
        // tab.
        if (mode != 1001 && result?.errorCode == 1) {
            updateStickyViewWhenDataEmpty()
        }
    }

    /**
     * Walks the first list.size adapter items, so list must be non-null (the `!!` throws
     * otherwise) and no longer than the adapter data. The first NewsDateBarItem becomes the top
     * bar, with the sticky view updated only outside mode 1001. Every date bar has its neighbours
     * restyled, and each item is checked against targetId.
     */
    private fun groupNews(list: MutableList<Any?>?, mode: Int) {
        val items = refreshManager.dataSource.getItems<SimpleItem<Any>>()
        DeepSights.setNewsItemIsFirst(items.firstOrNull(), true)
        var handled = false

        if (items.isNotEmpty()) {
            val size = list!!.size
            for (i in 0 until size) {
                val item = items[i]

                if (item is NewsDateBarItem) {
                    if (!handled) {
                        updateTopDateBar(item, mode != 1001)
                        handled = true
                    }
                    DeepSights.updateDateBarAround(i, items)
                }

                findTargetPositionIfNeeded(item, i)
            }
        }

        // When no date bar is found outside mode 1001, the stale top bar reference is dropped, so
        // needStickyBarView returns false and the pinned bar hides.
        if (handled || mode == 1001) {
            // do nothing
        } else {
            lastTopDateBarItemRef = null
        }

        DeepSights.updateLastNewsItemStyleWhenPull(mode, items, list!!.lastIndex)
        DeepSights.setNewsItemIsLast(items.lastOrNull(), true)
    }

    private fun updateStickyViewAfterRefreshSuccess(mode: Int) {
        if (mode == 1001) {
            return
        }

        // Posted so the list has laid out the new items. A zero-distance scroll call recomputes
        // visibility and content without any real scroll.
        post {
            onSwipeTargetScrolled(0, 0)
            stickyView.requestLayout()
            stickyView.invalidate()
        }
    }

    /**
     * The superclass is not called. curItems already ends with newModels, so curLastIndex is the
     * index of the first new item. For example, 15 current and 5 new items give index 10: item 9
     * loses its last flag, date bars from 10 up to the second-to-last item are restyled, and the
     * final item is marked last.
     */
    override fun onLoadMoreSuccess(mode: Int, newModels: MutableList<Any?>?, curItems: MutableList<Any?>?) {
        if (curItems.isNullOrEmpty() || newModels.isNullOrEmpty()) return

        val items = refreshManager.dataSource.getItems<SimpleItem<Any>>()
        val curLastIndex = curItems.size - newModels.size

        if (curLastIndex > 0) {
            DeepSights.setNewsItemIsLast(curItems[curLastIndex - 1], false)
        }

        val size = items.size - 1
        for (i in curLastIndex until size) {
            val item = items[i]
            if (item is NewsDateBarItem) {
                DeepSights.updateDateBarAround(i, items)
            }
        }
        DeepSights.setNewsItemIsLast(items.last(), true)
    }

    override fun updateBundle(stickyPageBundle: StickyPageBundle) {
        super.updateBundle(stickyPageBundle)

        // Replaces any earlier DatesManager and starts its request at once, using the content type
        // of this tab's stored filter.
        val datesRequest =
            DatesManager(modId, "deep_sight", DeepSights.getDateRequestContentType(filterType))
        datesRequest.requestDates()
        dateManager = datesRequest
    }

    override fun viewSettings() {
        super.viewSettings()

        refreshManager.setEmptyDrawable(resources.getDrawable(R.drawable.icon_deep_sight_empty))
            .setEmptyText(StringUtils.getString(R.string.deep_sight_empty_tips))
    }

    override fun updateRequestParams(request: ModulePageRequest) {
        super.updateRequestParams(request)

        // The content type is read from the stored per-tab filter on each request, so a changed
        // filter applies to the next request.
        request.clientContextMap["contentType"] =
            DeepSights.getClientContentType(filterType)

        // The pinned bar's dateStamp stays 0 until a date has been shown, so the date stored for
        // this tab is used instead.
        var topDate = stickyView.dateStamp
        if (topDate == 0L) {
            topDate = DeepSights.getDateByTab(context, modId).dateStamp
        }
        request.clientContextMap["topDate"] = DeepSights.getDateClientValue(topDate)
    }

    override fun createHttp(proxy: RequestBuilder, mode: Int) {
        super.createHttp(proxy, mode)

        // Dates are re-requested for every mode except 1002.
        if (mode != 1002) {
            dateManager?.requestDates()
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////// Private Methods /////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    private fun initStickyDateBarView(context: Context): NewsDateBarItemView {
        val stickyView = NewsDateBarItemView(context)

        stickyView.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Starts hidden; onSwipeTargetScrolled or updateStickyViewWhenDataEmpty makes it visible.
        stickyView.visibility = View.GONE
        stickyView.updateMoreAndFilterVisibility(true)
        stickyView.setFilterType(filterType)

        return stickyView
    }

    /**
     * Runs only while targetId is non-empty, and only GroupNewsItem entries can match. After a
     * match, targetId is set to "", so later passes return early and the target is found once.
     */
    private fun findTargetPositionIfNeeded(item: Any?, position: Int) {
        val feedId = targetId
        if (feedId.isNullOrEmpty()) {
            return
        }

        if (item !is GroupNewsItem) {
            return
        }

        if (item.newsItemId == targetId) {
            targetPosition = position
            item.setTarget(targetId!!)
            targetId = ""
        }
    }

    private fun onDateSelected(date: String) {
        val contextMap = request.clientContextMap
        // This is removed again in onRefreshMoreSuccess or onRefreshMoreFail, so only the 1004
        // refresh carries it.
        contextMap["filterDate"] = date

        // 刷新数据
        refreshManager.refresh(1004)

        // Asks the enclosing NestedStickyParentIcc, if one is found, to enter its sticky state.
        // Nothing happens when the lookup returns null.
        val contentView = findIccService(this, NestedStickyParentIcc::class.java)
        contentView?.mockSticky()
    }

    private fun onFilterChanged(type: DeepSightFilterType) {
        // Stored first because the filterType getter reads this value back, and the request,
        // DatesManager and bindDateBarView all depend on it.
        DeepSights.putTabFilterType(context, modId, type)

        stickyView.setFilterType(type)
        lastTopDateBarItemRef?.get()?.updateFilterType(type)

        val contextMap = request.clientContextMap
        contextMap["contentType"] = DeepSights.getClientContentType(type)

        val dateTime = stickyView.dateStamp
        // Reuses the date now shown on the pinned bar, so the filtered list starts from the same
        // day.
        contextMap["filterDate"] = DeepSights.getDateClientValue(dateTime)

        dateManager?.contentType = DeepSights.getDateRequestContentType(type)
        dateManager?.requestDates()

        // 刷新数据
        refreshManager.refresh(1004)
        val contentView = findIccService(this, NestedStickyParentIcc::class.java)
        contentView?.mockSticky()
    }

    private fun onSwipeTargetScrolled(dx: Int, dy: Int) {
        // An empty adapter leaves the pinned bar exactly as it was.
        if (isDataEmpty()) return

        if (!needStickyBarView()) {
            stickyView.visibility = View.GONE
        } else {
            stickyView.visibility = View.VISIBLE
            updateStickyViewContent()
            updateStickyTranslateY()
        }
    }

    /**
     * 吸顶View显示的内容对应SwipeTarget第一个可见的Item
     */
    private fun updateStickyViewContent() {
        // Sequence news items have no date text of their own, so a title is built from their
        // dateStamp. Any other item type leaves the pinned bar's content unchanged.
        val firstVisibleIndex = swipeTargetLLM.findFirstVisibleItemPosition()
        val item = refreshManager.dataSource.getItem(firstVisibleIndex)
        when (item) {
            is NewsDateBarItem -> {
                updateStickyView(
                    item.model.mOriginData.date?.date?.text,
                    item.model.mOriginData.dateStamp
                )
            }
            is SequenceNewsItem -> {
                updateStickyView(
                    DeepSights.getDateBarTitle(item.dateStamp),
                    item.dateStamp
                )
            }
        }
    }

    private fun updateStickyTranslateY() {
        // Finds the first visible view of the given type so the pinned bar can be offset against
        // it as it scrolls in.
        val item =
            StickyHeaderHelper.findFirstViewOfType(swipeTarget, swipeTargetLLM, 186)
        StickyHeaderHelper.INSTANCE.updateStickyOffset(item, stickyView)
    }

    private fun updateStickyViewWhenDataEmpty() {
        // A dateStamp of 0 means no date has been stored for this tab, so the bar keeps its
        // current state.
        val dateBarItem = DeepSights.getDateByTab(context, modId)
        if (dateBarItem.dateStamp == 0L) {
            return
        }

        stickyView.visibility = View.VISIBLE
        stickyView.setFilterType(filterType)

        updateStickyView(dateBarItem.date?.date, dateBarItem.dateStamp)
    }

    private fun updateLastedDateBarVisibility(isVisible: Boolean) {
        lastTopDateBarItemRef?.get()?.updateItemViewVisibility(isVisible)
    }

    /**
     * A null text leaves the bar unchanged. Otherwise the String is wrapped in a TextInfo and
     * shares the path of the overload below.
     */
    private fun updateStickyView(dateText: String?, dateStamp: Long) {
        if (dateText == null) return

        with(stickyView) {
            updateDateText(TextInfo().apply { text = dateText })
            updateAllExcludeText(this, dateStamp)
        }
    }

    private fun updateStickyView(dateText: TextInfo?, dateStamp: Long) {
        if (dateText == null) return

        with(stickyView) {
            updateDateText(dateText)
            updateAllExcludeText(this, dateStamp)
        }
    }

    /**
     * The dialog needs a FragmentActivity context. Any other context logs and returns, after the
     * click has already been reported.
     */
    private fun onFilterClick() {
        PageReporter2.reportDefaultClick("content_type_filter")

        val fm = (context as? FragmentActivity)?.supportFragmentManager
        if (fm == null) {
            IccLogger.logInfo(TAG, "onFilterClick fm is null")
            return
        }

        DeepSightTypeFilterDialog.Builder.createBuilder()
            .setFilterType(DeepSights.getFilterTypeByTab(context, modId))
            .setFragmentManager(fm)
            .setContext(context)
            .setCallback(onFilterChangedCallback)
            .show()
    }

    private fun openDateDialog(dateStamp: Long) {
        // If no dates have loaded yet, a list built from the pinned bar's dateStamp is shown
        // instead. The dialog still preselects the dateStamp passed in.
        var dates: List<ONANewsAnnualDates>? = dateManager?.dates
        if (dates.isNullOrEmpty()) {
            dates = DeepSights.mockNewsAnnualDates(stickyView.dateStamp)
        }
        val fm = (context as? FragmentActivity)?.supportFragmentManager
        if (fm == null) {
            IccLogger.logInfo(TAG, "onDateClick fm is null")
            return
        }
        DateSelectionDialog.Builder.create()
            .dates(dates)
            .context(context)
            .dateStamp(dateStamp)
            .onDateSelectedListener(onDateSelectedListener)
            .fragmentManager(fm)
            .show()
    }

    /**
     * Does nothing beyond reporting the click when there is no DatesManager. Loaded dates open the
     * dialog at once. Otherwise a loading view is shown and the dialog opens only if the new
     * request succeeds.
     */
    private fun onDateClick(view: View, dateStamp: Long) {
        PageReporter2.reportDefaultClick("date_filter")

        with(dateManager) {
            if (this == null) return
            if (!isRequesting && isSuccess) {
                // 日期已经请求到, 直接显示弹窗
                openDateDialog(dateStamp)
                return
            }
            // 请求日期
            dateRequestLoadingView?.show()
            requestDates(createRequestCallback(dateStamp))
        }
    }

    /**
     * Both outcomes hide the loading view, but only success opens the dialog.
     */
    private fun createRequestCallback(dateStamp: Long): DatesManager.OnRequestResultCallback {
        return object : DatesManager.OnRequestResultCallback {
            override fun onSuccess() {
                dateRequestLoadingView?.hide()
                openDateDialog(dateStamp)
            }

            override fun onFailure() {
                dateRequestLoadingView?.hide()
            }
        }
    }

    private fun isDataEmpty(): Boolean {
        // A null adapter gives null, which is not 0, so the list does not count as empty.
        return swipeTarget.adapter?.itemCount == 0
    }

    /**
     * 上次展示sticky view 的那个 DateBarItem 是否还能展示
     */
    private fun needStickyBarView(): Boolean {
        // The pinned bar is wanted only when a top bar exists and the first visible position has
        // reached its pos. For example, with the bar at pos 3 and first visible position 2, the
        // real bar is still on screen, so the pinned copy hides.
        val item = lastTopDateBarItemRef?.get() ?: return false
        val topPos = swipeTargetLLM.findFirstVisibleItemPosition()
        val last = lastTopDateBarItemRef?.get()
        val lastPos = last?.pos ?: 0
        return topPos >= lastPos
    }

    private fun isFromClickFilter(mode: Int): Boolean {
        return filterType != DeepSightFilterType.ALL &&
                mode == 1003 &&
                needFindStickyTarget
    }

    /**
     * Sticky View展示的内容应该与DateBarItem保持相同
     */
    private fun updateTopDateBar(item: NewsDateBarItem, needUpdateSticky: Boolean = true) {
        // Passing the item that is already top returns early, so its listeners are not re-created.
        // The previous top bar loses its top state and its listeners, so only one item responds to
        // clicks.
        val lastTopDateBar = lastTopDateBarItemRef?.get()
        if (lastTopDateBar != null) {
            if (lastTopDateBar == item) return

            lastTopDateBar.updateTopDateBarState(false)
            lastTopDateBar.setDateClickListener(null)
            lastTopDateBar.setFilterClickListener(null)
        }

        item.updateTopDateBarState(true)

        item.setDateClickListener {
            onDateClick(it, item.model.mOriginData.dateStamp)
            EventCollector.getInstance().onViewClicked(it)
        }
        item.setFilterClickListener {
            onFilterClick()
            EventCollector.getInstance().onViewClicked(it)
        }

        item.updateFilterType(filterType)

        // With needUpdateSticky false, as in mode 1001, the pinned bar and the stored tab date
        // keep their old values, but the item still becomes top.
        if (needUpdateSticky) {
            val mOriginData = item.model.mOriginData
            updateStickyView(mOriginData.date?.date, mOriginData.dateStamp)
            // 记住当前日期
            DeepSights.putTabDate(context, modId, mOriginData)
        }
        // 弱引用防止重复更新
        lastTopDateBarItemRef = WeakReference(item)
    }


    /**
     * The date stamp is stored before rebinding, so updateRequestParams and onFilterChanged read
     * the date now shown. The click handlers capture this stamp.
     */
    private fun updateAllExcludeText(dataBarView: NewsDateBarItemView, dateStamp: Long) {
        dataBarView.setDateStamp(dateStamp)
        bindDateBarView(dataBarView, dateStamp)
    }

    private fun bindDateBarView(data: NewsDateBarItemView, dateStamp: Long) {
        data.setFilterType(filterType)
        data.handleDateClick {
            onDateClick(data, dateStamp)
            EventCollector.getInstance().onViewClicked(it)
        }
        data.handleFilterClick {
            onFilterClick()
            EventCollector.getInstance().onViewClicked(it)
        }
    }

    /**
     * Re-read from per-tab storage on every access, so it returns the new value as soon as
     * onFilterChanged stores it.
     */
    private val filterType: DeepSightFilterType
        get() = DeepSights.getFilterTypeByTab(context, modId)

    /**
     * 更新列表后定位到新旧数据衔接处, 再回滚一段距离
     */
    private fun handleModePull(
        curItems: MutableList<*>?,
        newModels: MutableList<*>?
    ) {
        // Refreshes from the last new item to the end. For example, 4 new and 10 current items
        // give start 3 and count 7. The list then scrolls so index newModels.size, the first old
        // item, sits 40 dp from the top.
        if (curItems == null || newModels == null) return

        refreshManager.listHelper
            .adapter
            .notifyItemRangeChanged(newModels.size - 1, curItems.size - newModels.size + 1)
        refreshManager.updateData(curItems, newModels, 1001)

        swipeTargetLLM.scrollToPositionWithOffset(
            newModels.size,
            AppUIUtils.dip2px(40f)
        )

        // After 500 ms the list scrolls up 300 px over 800 ms, bringing the end of the new data
        // into view.
        swipeTarget.postDelayed({
            swipeTarget.smoothScrollBy(0, -300,
                DecelerateInterpolator(), 800)
        }, 500L)
    }


    /**
     * A found target is centred in a posted pass, after layout, and then cleared. Without a
     * target, only mode 1004 returns a non-empty list to position 0.
     */
    private fun smoothScrollToTarget(mode: Int) {
        if (targetPosition != -1) {
            post {
                val contentView = findIccService(this, NestedStickyParentIcc::class.java)
                contentView?.mockSticky()

                RecyclerHelper.scrollToCenter(swipeTarget, targetPosition, 10)
                targetPosition = -1

                stickyView.requestLayout()
                stickyView.invalidate()
            }
        } else {
            if (mode != 1004) return

            val items = refreshManager.dataSource.getItems<SimpleItem<Any>>()
            if (items.isNotEmpty()) {
                swipeTarget.scrollToPosition(0)
            }
        }
    }
}
