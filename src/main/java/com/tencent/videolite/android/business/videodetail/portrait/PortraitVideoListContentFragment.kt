/*
 * Shows the half-screen list of videos for one first-level navigation tab of a portrait player,
 * with an optional horizontal bar of second-level tabs above it. Setup runs in onActivityCreated.
 * It takes cached page state from PortraitVideoDataCenter, builds the tab bar and the request,
 * restores paging, and fills the list from the cache through RefreshManager before any network
 * call. Later pages and tab switches go through RefreshManager modes 1001, 1002 and 1003:
 * createHttp shapes the shared request, doParseForNetWork merges the response into dataBean, and
 * processSuccess recomputes scroll target, highlight and selected tab. Scrolling the list posts
 * SecondNavInfo events through EventBus, and tapping a video writes dataBean back to the data
 * center and notifies PortraitVideoDataObserver.
 */
package com.tencent.videolite.android.business.videodetail.portrait

import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.qqlive.module.videoreport.report.element.ElementExposureReporter
import com.tencent.qqlive.utils.AppUtils
import com.tencent.qqlive.utils.HandlerUtils
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader
import com.tencent.videolite.android.business.framework.feed.PortraitFeedScrollListener
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView
import com.tencent.videolite.android.business.videodetail.PortraitVideoCompletedTitlePopView
import com.tencent.videolite.android.business.videodetail.portrait.data.PortraitVideoDataObserver
import com.tencent.videolite.android.business.videodetail.portrait.data.RequestPageTurnDirection
import com.tencent.videolite.android.business.videodetail.portrait.item.PortraitShortPlayItem
import com.tencent.videolite.android.business.videodetail.portrait.item.PortraitVideoLeftPicItem
import com.tencent.videolite.android.business.videodetail.portrait.model.FullSecondNavModel
import com.tencent.videolite.android.business.videodetail.portrait.model.PortraitShortPlayModel
import com.tencent.videolite.android.business.videodetail.portrait.model.PortraitVideoLeftPicModel
import com.tencent.videolite.android.component.log.LogTools
import com.tencent.videolite.android.component.player.portraitplayer.event.HidePortraitDialogEvent
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel
import com.tencent.videolite.android.datamodel.cctvjce.CPCidData
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster
import com.tencent.videolite.android.datamodel.cctvjce.NavItem
import com.tencent.videolite.android.datamodel.cctvjce.ONAPortraitItem
import com.tencent.videolite.android.datamodel.cctvjce.Paging
import com.tencent.videolite.android.datamodel.cctvjce.PortraitDialogData
import com.tencent.videolite.android.datamodel.cctvjce.PortraitSecondNavItem
import com.tencent.videolite.android.datamodel.cctvjce.PortraitVideoListRequest
import com.tencent.videolite.android.datamodel.cctvjce.PortraitVideoListResponse
import com.tencent.videolite.android.datamodel.cctvjce.VideoData
import com.tencent.videolite.android.datamodel.model.NavPortraitFragmentBundleBean
import com.tencent.videolite.android.downloadvideo.util.GridSpaceItemDecoration
import app.pagelist.state.DataParser
import app.pagelist.state.DataParser.ParseResult
import refresh.ui.api.ListRefreshHelper
import refresh.ui.api.ObjectCodec
import refresh.ui.api.RequestBuilder
import app.feed.model.ItemViewTypes
import app.feed.model.SectionedItemList
import app.feed.model.SimpleItem
import app.http.task.ResponseData
import app.ui.util.UriUtils2
import app.feed.preload.PreloadStrategy
import app.videodetail.holder.StatusHolder
import app.videodetail.portrait.PortraitVideoDataCenter
import app.videodetail.portrait.PortraitVideoListState
import videodetail.portrait.state.SecondNavInfo
import portrait.player.PortraitPlayerHelper
import app.config.flags.AppContextHolder
import org.greenrobot.eventbus.EventBus

/**
 * Views are bound in onCreateView, and everything else is set up in onActivityCreated, which
 * dereferences those views with !!. The fragment depends on that lifecycle order.
 */
class PortraitVideoListContentFragment : CommonFragment() {
    private var cpCidData: CPCidData? = null

    /**
     * This is an index into secondNavModelList. createSecondNav sets it from the playing video's
     * belongSecondNav, and switchIndicator moves it; it stays 0 when no tab matches.
     */
    private var currentIndex = 0 // 第二級導航的當前index

    /**
     * This is true only when navItem.uiType equals 1. It selects the 6-span grid and short-play
     * models, and it makes isCurTabCurVid always false.
     */
    private var isShortPlayType = false // 是否是短劇

    private var navItem: NavItem? = null // 導航資訊

    /**
     * Carries belongFirstNav and belongSecondNav of the video now playing, which decide which tab
     * starts selected and whether the list is filled from cache.
     */
    private var portraitDialogData: PortraitDialogData? = null

    private var bundleBean: NavPortraitFragmentBundleBean? = null

    private var rootView // 根View
        : View? = null

    private var rcvSecondNav // 二级导航栏
        : RecyclerView? = null

    private var swipeToLoadLayout: SwipeToLoadLayout? = null

    private var swipeTarget: ImpressionRecyclerView? = null

    private var loadingInclude // 數據第一次獲取數據loading
        : LoadingFlashView? = null

    private var emptyInclude // 空視圖
        : CommonEmptyView? = null

    private var titleTipLayout // 视频播放结束页时的显示标题
        : PortraitVideoCompletedTitlePopView? = null

    /**
     * Key for this page's state in PortraitVideoDataCenter. It is read in initCacheBean and used
     * again when a click stores dataBean and notifies the observer.
     */
    private var cacheKey = 0

    private var currentPlayVid: String? = null

    /**
     * Compared with portraitDialogData.belongSecondNav in isCurTabCurVid, and matched against each
     * item's belongSecondNav in updateTargetPos.
     */
    private var dataKey: String? = null // 所属的second nav

    /**
     * Last second-nav key seen by onScroll. switchIndicator also sets it, so a tab picked by tap
     * is not posted again when the list scrolls into it.
     */
    private var lastBelongSecondNav: String? = null //上一次視頻所處的棧目(主要用於滑動的時候實時更新)

    private var interceptScrollTab = false // 切换tab后500ms内忽略列表的滚动回调

    /**
     * Starts as navItem.pageContext and is replaced by the selected second tab's pageContext in
     * createSecondNav; initRequest copies it into the request when non-empty.
     */
    private var pageContext: String? = null
    /**
     * One request object is reused. createHttp rewrites its paging fields for each mode, and
     * freshRequest replaces it entirely.
     */
    private var request: PortraitVideoListRequest? = null // 最後一個請求

    private var adapter: SimpleAdapter? = null

    /**
     * Page state from the data center. applyResponseToState merges every network page into it, and
     * filterData reads its portraitItems to build the list.
     */
    private var dataBean: PortraitVideoListState? = null // 請求到的數據

    private var layoutManager: LinearLayoutManager? = null

    private var secondNavModelList: ArrayList<FullSecondNavModel>? = null

    //handle refresh
    private var refreshManager: RefreshManager? = null

    private var loadingMoreModel: LoadingMoreModel? = null

    //有上一頁
    private var hasPrePage = false

    //有下一頁
    private var hasNextPage = false

    /**
     * currentMode is set when a request is built in createHttp, and needScroll reads it. mode is
     * set when a response is parsed, and the header and footer toggles read it.
     */
    private var currentMode = 0

    private var mode = 0

    /**
     * Sort index of the selected second tab's start item. When set, filterData builds the
     * continuous range from here instead of from the playing vid.
     */
    private var secondNavStartItemIndex: Int? = null

    /**
     * Holds the refresh and page contexts that createHttp copies into the next request. It is
     * rebuilt on every successful parse.
     */
    private var paging: Paging? = null

    //二级导航horizontal
    private var navLayoutManager: LinearLayoutManager? = null

    /**
     * Comes from the "need_loop" argument, default 1, and is passed unchanged to the data center's
     * continuous-range helpers.
     */
    private var canLoop = 1

    /**
     * Adapter position of the item whose vid equals currentPlayVid. highlightSelectedPos leaves it
     * unchanged when no item matches.
     */
    private var highlightPos = 0 // 高亮位置

    private var gridSpaceItemDecoration: GridSpaceItemDecoration? = null

    /**
     * Adapter position to scroll to after a load. It starts at -1, and needScroll ignores values
     * below 0.
     */
    private var scrollToPos = -1

    private var curFirstNavPos = 0 // 当前一级导航的位置

    /**
     * The init calls must run in this order. createSecondNav, inside setSecondNav, sets
     * pageContext and secondNavStartItemIndex, which initRequest and filterData read. initPaging
     * must set hasPrePage and hasNextPage before initRefreshManager fills the list from cache.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without arguments, navItem stays null, so the list is linear, no second tabs show and no
        // request is made.
        getArguments()?.let {
            cacheKey = it.getInt("portraitDetailFragmentHashCode")
            currentPlayVid = it.getString("currentPlayKey")
            canLoop = it.getInt("need_loop", 1)
            val serializable = it.getSerializable("navBundleBeanKey")
            if (serializable is NavPortraitFragmentBundleBean) {
                bundleBean = serializable
                navItem = bundleBean!!.navItem
                // Example: uiType 1 gives a short-play grid; any other value, or no navItem, gives
                // the left-picture list.
                isShortPlayType = navItem != null && navItem?.uiType?.toInt() == 1
                pageContext = navItem?.pageContext
                portraitDialogData = bundleBean!!.portraitDialogData
                cpCidData = bundleBean!!.cpCidData
                curFirstNavPos = getFirstNavPos()
            }
        }
        // The grid has 6 spans over the full width. How many spans each item takes is not set
        // here.
        layoutManager = if (isShortPlayType) {
            GridLayoutManager(context, 6, RecyclerView.VERTICAL, false)
        } else {
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        // Only the grid gets spacing of 48dp and 16dp. onConfigurationChanged asks the same
        // decoration to recalculate after rotation or resize.
        if (layoutManager is GridLayoutManager) {
            gridSpaceItemDecoration = GridSpaceItemDecoration(AppUtils.dip2px(48f), AppUtils.dip2px(16f)).also {
                swipeTarget!!.addItemDecoration(it)
            }
        }
        // The layout manager must be attached before initRefreshManager, which casts
        // swipeTarget.layoutManager back to LinearLayoutManager. GridLayoutManager extends it, so
        // the cast holds for both kinds.
        swipeTarget!!.layoutManager = layoutManager
        swipeTarget!!.itemAnimator = null
        navLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rcvSecondNav!!.layoutManager = navLayoutManager
        // The cache must be loaded before setSecondNav, because createSecondNav and later
        // filterData read dataBean through isCurrentFirstTab and the start index.
        initCacheBean()
        setSecondNav()
        initRequest()
        initPaging()
        initRefreshManager()
        // When the playing video belongs to this first tab, initRefreshManager has already filled
        // the list from cache, so no request or tab sync is needed.
        if (isCurrentFirstTab()) return
        if (navItem != null) {
            if (!TextUtils.isEmpty(navItem?.dataKey)) {
                val belongFirstNav = navItem?.dataKey
                // A fresh request is made only when no cached item belongs to this first tab.
                // Otherwise the tab sync is posted to run after the current main-thread message,
                // when setup has finished.
                if (needRefreshFirstTabRequest(belongFirstNav)) {
                    if (pageContext != null) {
                        // The empty dataKey means later lookups by belongSecondNav in
                        // updateTargetPos and isCurTabCurVid match nothing until a second tab is
                        // chosen.
                        freshRequest(pageContext, "")
                    }
                } else {
                    HandlerUtils.post(Runnable { notifyVideoListOnTabChanged(currentIndex) })
                }
            }
        }
    }

    /**
     * Both model types receive currentPlayVid alongside the video and its poster.
     */
    private fun buildModel(data: VideoData, poster: DecorPoster?): SimpleModel<VideoData> {
        return if (isShortPlayType) {
            PortraitShortPlayModel(data, poster, currentPlayVid)
        } else {
            PortraitVideoLeftPicModel(data, poster, currentPlayVid)
        }
    }

    /**
     * Turns raw portrait items into list models, skipping items from another first tab. It returns
     * an empty list for null or empty input.
     */
    private fun buildModelList(portraitItemData: List<ONAPortraitItem>?): List<SimpleModel<*>> {
        val models: MutableList<SimpleModel<*>> = ArrayList()
        if (portraitItemData == null || portraitItemData.isEmpty()) return models
        // This runs on the unfiltered list, so the first and last raw items decide whether the
        // page flags are cleared.
        handlePreAndNextPage(portraitItemData)
        for (item in portraitItemData) {
            if (filterOtherTabItem(item)) { // 過濾其他tab的數據
                val tabName = if (navItem != null) navItem?.name?.text else null
                LogTools.logInfo2(TAG, "filterOtherTabItem, $tabName")
                continue
            }
            val videoData = item.videoData //獲取videoData
            var decorPoster = videoData?.poster
            val dialogData = item.dialogData
            // A poster from dialogData replaces the one in videoData.
            if (dialogData != null) {
                decorPoster = dialogData.poster
            }
            val portraitVideoLeftPicModel = buildModel(videoData, decorPoster)
            var belongSecondNav: String? = null
            if (item.dialogData != null) {
                belongSecondNav = item.dialogData.belongSecondNav
            }
            // The two model types expose belongSecondNav differently, so each is set by its own
            // branch. onScroll and updateTargetPos later read this field.
            if (portraitVideoLeftPicModel is PortraitVideoLeftPicModel) {
                portraitVideoLeftPicModel.belongSecondNav = belongSecondNav
            } else if (portraitVideoLeftPicModel is PortraitShortPlayModel) {
                portraitVideoLeftPicModel.setBelongSecondNav(belongSecondNav)
            }
            models.add(portraitVideoLeftPicModel)
        }
        return models
    }

    /**
     * Makes two passes. The first finds the tab whose dataKey equals the playing video's
     * belongSecondNav; the last match wins, and with no match currentIndex keeps its value. The
     * second builds one model per tab, marks only that index selected, copies its pageContext, and
     * records its start index for a non-current first tab.
     */
    private fun createSecondNav(): List<FullSecondNavModel>? {
        val belongSecondNav = if (portraitDialogData != null) portraitDialogData?.belongSecondNav else null
        secondNavModelList = ArrayList()
        // Returning an empty list rather than null keeps setSecondNav's size check valid, and that
        // check hides the bar.
        if (navItem == null || navItem?.secondNavs == null || navItem?.secondNavs?.size == 0) return secondNavModelList
        val secondNavs = navItem?.secondNavs
        //遍历二级导航，获得当前选中的index
        for (i in secondNavs!!.indices) {
            val navItem = secondNavs[i]
            if (!TextUtils.isEmpty(belongSecondNav) && belongSecondNav == navItem.dataKey) {
                currentIndex = i
            }
        }
        for (i in secondNavs.indices) {
            val navItem = secondNavs[i]
            val fullSecondNavModel = FullSecondNavModel(navItem)
            if (i == currentIndex) {
                pageContext = navItem.pageContext
                fullSecondNavModel.isSelect = true
                if (!isCurrentFirstTab()) {
                    val portraitSecondNavItem = fullSecondNavModel.mOriginData
                    val startItem = portraitSecondNavItem.startItem
                    secondNavStartItemIndex = startItem?.index
                }
            } else {
                fullSecondNavModel.isSelect = false
            }
            secondNavModelList!!.add(fullSecondNavModel)
        }
        return secondNavModelList
    }

    /**
     * Returns false with result.success false on a transport error or a non-zero errCode. Only the
     * errCode case sets error details, with errorType 2. On success it appends models built from
     * the whole merged state, not from this page alone.
     */
    private fun doParseForNetWork(code: Int, response: Any?, list: MutableList<Any?>, result: ParseResult, mode: Int): Boolean {
        if (code != 0) {
            result.success = false
            return false
        }
        val responseData = response as ResponseData
        val portraitVideoListResponse = responseData.result as PortraitVideoListResponse
        val errCode = portraitVideoListResponse.errCode
        if (errCode != 0) {
            result.success = false
            result.errorCode = errCode
            result.errorMsg = portraitVideoListResponse.errMsg + " errorcode=" + result.errorCode
            result.errorType = 2
            return false
        }
        // Adapter emptiness is read before the merge. This lets a page that adds nothing still
        // count as success when the list already shows items.
        val refreshAdapter = refreshManager?.dataSource
        val adapterItems = refreshAdapter?.getItems<SimpleItem<*>>()
        val isAdapterNotEmpty = adapterItems != null && !adapterItems.isEmpty()
        this.mode = mode
        paging = Paging()
        // Example: updateType 1 copies only refreshContext and hasPrePage, and updateType 2 copies
        // only pageContext and hasNextPage. The fields not copied keep the defaults of the new
        // Paging().
        when (portraitVideoListResponse.paging.updateType.toInt()) {
            1 -> {
                paging!!.refreshContext = portraitVideoListResponse.paging.refreshContext
                paging!!.hasPrePage = portraitVideoListResponse.paging.hasPrePage
            }
            2 -> {
                paging!!.pageContext = portraitVideoListResponse.paging.pageContext
                paging!!.hasNextPage = portraitVideoListResponse.paging.hasNextPage
            }
            else -> {
                paging!!.refreshContext = portraitVideoListResponse.paging.refreshContext
                paging!!.hasPrePage = portraitVideoListResponse.paging.hasPrePage
                paging!!.pageContext = portraitVideoListResponse.paging.pageContext
                paging!!.hasNextPage = portraitVideoListResponse.paging.hasNextPage
            }
        }
        // A flag becomes true only when its byte equals 1.
        hasPrePage = paging!!.hasPrePage.toInt() == 1
        hasNextPage = paging!!.hasNextPage.toInt() == 1
        LogTools.logInfo2(TAG, "doParseForNetWork, " + (if (navItem != null) navItem?.name?.text else null) + "," + hasPrePage + "," + hasNextPage)
        dataBean?.let {
            it.paging = paging
            it.response = portraitVideoListResponse
        }
        // The merge has to happen before filterData, because filterData reads
        // dataBean.portraitItems.
        PortraitVideoDataCenter.getInstance().applyResponseToState(dataBean, mode, portraitVideoListResponse)
        val portraitItems = filterData(false)
        // If nothing survives filtering on an empty list, the result fails with -2000 and
        // errorType 1 instead of showing a blank list.
        if (portraitItems == null || portraitItems.isEmpty()) {
            if (isAdapterNotEmpty) {
                result.success = true
                return true
            }
            result.success = false
            result.errorCode = -2000
            result.errorMsg = "暂无数据"
            result.errorType = 1
            return false
        }
        list.addAll(buildModelList(portraitItems))
        result.success = true
        return true
    }

    /**
     * Drops items from other first tabs, then narrows the rest to one continuous range through the
     * data center. In the current first tab the range is anchored on currentPlayVid at entry or
     * when there is no start index, and on secondNavStartItemIndex otherwise. Other first tabs are
     * narrowed only when a start index exists. It returns null when the state has no items, and
     * the result may be empty.
     */
    private fun filterData(isEntrance: Boolean): List<ONAPortraitItem>? {
        val portraitItems = dataBean?.portraitItems
        if (portraitItems == null || portraitItems.isEmpty()) return null
        var result: List<ONAPortraitItem> = ArrayList()
        for (item in portraitItems) {
            if (filterOtherTabItem(item)) continue
            (result as MutableList<ONAPortraitItem>).add(item)
        }
        LogTools.logInfo2(TAG, "filterData, isInitial = $isEntrance, secondNavStartItemIndex = $secondNavStartItemIndex")
        val startIndex = secondNavStartItemIndex
        if (isCurrentFirstTab()) {
            result = if (isEntrance || startIndex == null) {
                PortraitVideoDataCenter.getInstance().getContinuousItemsByVid(result, currentPlayVid, canLoop)
            } else {
                PortraitVideoDataCenter.getInstance().getContinuousItems(result, startIndex, canLoop)
            }
        } else {
            if (startIndex != null) result = PortraitVideoDataCenter.getInstance().getContinuousItems(result, startIndex, canLoop)
        }
        return result
    }

    /**
     * 过滤掉和目前不是同一个一级导航的数据
     */
    private fun filterOtherTabItem(model: ONAPortraitItem): Boolean {
        // An item is excluded only when both keys are non-empty and differ, so items without
        // belongFirstNav always stay. dialogData is read without a null check.
        return (!TextUtils.isEmpty(model.dialogData.belongFirstNav)
                && !TextUtils.isEmpty(if (navItem != null) navItem?.dataKey else null)
                && !TextUtils.equals(model.dialogData.belongFirstNav, if (navItem != null) navItem?.dataKey else null))
    }

    /**
     * Returns a sort index, not an adapter position. When the playing vid is not in this tab, it
     * falls back to the tab's start item index, which may be null.
     */
    private fun findTargetIndex(fullSecondNavModel: FullSecondNavModel): Int? {
        var targetIndex = getCurVidIndex()
        if (targetIndex != null && targetIndex == -1) { // 当前tab中找不到当前vid时，取二级导航的起始位置
            val portraitSecondNavItem = fullSecondNavModel.mOriginData as PortraitSecondNavItem
            val startItem = portraitSecondNavItem.startItem
            targetIndex = startItem?.index
        }
        return targetIndex
    }

    /**
     * Replaces the shared request and carries over only cid and vid from the cached request. Mode
     * 1003 matches no branch in createHttp, so the request goes out with just this pageContext and
     * the page source.
     */
    private fun freshRequest(pageContext: String?, dataKey: String?) {
        this.dataKey = dataKey //存储下二级导航的dataKey,此dataKey存在的目的用于判断当前的数据是否属于当前的二级导航
        request = PortraitVideoListRequest()
        if (dataBean != null && dataBean?.request != null) {
            request?.cid = dataBean?.request?.cid
            request?.vid = dataBean?.request?.vid
        } else {
            request?.vid = "vidplaceholder"
        }
        request?.pageContext = pageContext
        refreshManager?.requestWithMode(1003)
    }

    /**
     * Returns -1 unless the current second tab holds the playing video. Otherwise it returns the
     * sortItem index of the first cached item with that vid, which can be null if that index is
     * absent.
     */
    private fun getCurVidIndex(): Int? {
        if (!isCurTabCurVid()) return -1
        val portraitItems = dataBean?.portraitItems
        if (portraitItems != null) {
            for (item in portraitItems) {
                val vid = item?.videoData?.vid
                if (vid == currentPlayVid) {
                    return item?.videoData?.sortItem?.index
                }
            }
        }
        return -1
    }

    /**
     * Returns the index of the last dialog item whose dataKey equals this tab's, or -1 when none
     * match or there is no list.
     */
    private fun getFirstNavPos(): Int {
        var pos = -1
        val itemList = portraitDialogData?.itemList
        if (itemList != null) {
            for ((index, navItem) in itemList.withIndex()) {
                if (TextUtils.equals(navItem.dataKey, this.navItem?.dataKey)) pos = index
            }
        }
        return pos
    }

    /**
     * Offset used to scroll the highlighted item part-way. Example: a left-picture item 300px wide
     * gives 300 × SHOW_DIFF = 200. Short-play items use height, and other view types give 0.
     */
    private fun getHalfItemHeight(): Int {
        val data = (swipeTarget?.adapter as SimpleAdapter).getDataBuilder()
        val list = data?.getItems<SimpleItem<*>>()
        val simpleItem = list?.get(highlightPos)
        if (simpleItem != null) {
            if (simpleItem.getViewType() == ItemViewTypes.PORTRAIT_VIDEO_LEFT_PIC) {
                val portraitVideoLeftPicItem = simpleItem as PortraitVideoLeftPicItem
                return (portraitVideoLeftPicItem.getItemWidth() * SHOW_DIFF).toInt()
            } else if (simpleItem.getViewType() == ItemViewTypes.PORTRAIT_SHORT_PLAY) {
                val portraitShortPlayItem = simpleItem as PortraitShortPlayItem
                return (portraitShortPlayItem.getHeight() * SHOW_DIFF).toInt()
            }
        }
        return 0
    }

    /**
     * Returns the first adapter position whose vid equals currentPlayVid, or -1. Only the two
     * video item types are checked.
     */
    private fun getHighlightPos(adapter: SimpleAdapter?): Int {
        if (adapter != null) {
            val data = adapter.getDataBuilder()
            val list = data?.getItems<SimpleItem<*>>()
            if (list != null) {
                for ((index, simpleItem) in list.withIndex()) {
                    if (simpleItem.getViewType() == ItemViewTypes.PORTRAIT_VIDEO_LEFT_PIC) {
                        val portraitVideoLeftPicItem = simpleItem as PortraitVideoLeftPicItem
                        val vid = portraitVideoLeftPicItem.getModel().mOriginData.vid
                        if (vid == currentPlayVid) return index
                    } else if (simpleItem.getViewType() == ItemViewTypes.PORTRAIT_SHORT_PLAY) {
                        val portraitShortPlayItem = simpleItem as PortraitShortPlayItem
                        val vid = portraitShortPlayItem.getModel().mOriginData.vid
                        if (vid == currentPlayVid) return index
                    }
                }
            }
        }
        return -1
    }

    /**
     * Returns the position in secondNavModelList of the tab whose dataKey equals the argument, or
     * -1 when there is no list or no match.
     */
    private fun getNavPosByDataKey(dataKey: String?): Int {
        if (secondNavModelList == null) return -1
        for (i in secondNavModelList!!.indices) {
            val fullSecondNavModel = secondNavModelList!![i]
            val secondNavItem = fullSecondNavModel.mOriginData
            val pos = secondNavItem.dataKey
            if (TextUtils.equals(pos, dataKey)) return i
        }
        return -1
    }

    /**
     * Index into the unfiltered dataBean.portraitItems, which is the index space the click
     * notification hands to the observer along with the same list.
     */
    private fun getPosByVid(vid: String?): Int {
        val portraitItems = dataBean?.portraitItems
        if (portraitItems != null) {
            for ((i, onaPortraitItem) in portraitItems.withIndex()) {
                if (onaPortraitItem.videoData.vid == vid) return i
            }
        }
        return -1
    }

    private fun getSecondNavDataKeyByModel(o: Any?): String? {
        var dataKey: String? = null
        if (o is com.tencent.videolite.android.business.videodetail.portrait.model.PortraitShortPlayModel) {
            dataKey = o.belongSecondNav
        } else if (o is com.tencent.videolite.android.business.videodetail.portrait.model.PortraitVideoLeftPicModel) {
            dataKey = o.belongSecondNav
        }
        return dataKey
    }

    /**
     * Returns an empty string for items of any other view type.
     */
    private fun getVidByPos(pos: Int): String {
        val data = refreshManager?.dataSource
        var vid = ""
        val list = data?.getItems<SimpleItem<*>>()
        val simpleItem = list?.get(pos)
        if (simpleItem != null) {
            if (simpleItem.getViewType() == ItemViewTypes.PORTRAIT_VIDEO_LEFT_PIC) {
                val portraitVideoLeftPicItem = simpleItem as PortraitVideoLeftPicItem
                vid = portraitVideoLeftPicItem.getModel().mOriginData.vid
            } else if (simpleItem.getViewType() == ItemViewTypes.PORTRAIT_SHORT_PLAY) {
                val portraitShortPlayItem = simpleItem as PortraitShortPlayItem
                vid = portraitShortPlayItem.getModel().mOriginData.vid
            }
        }
        return vid
    }

    /**
     * After a 1001 load, the load-more state is left as it was. Otherwise load-more follows
     * hasNextPage, and the footer is cleared when it ends up disabled.
     */
    private fun handleFooterVisibility() {
        if (mode == 1001) {
            return
        }
        refreshManager?.getListProxy()?.setLoadMoreEnabled(hasNextPage)
        refreshManager?.setLoadMoreEnabled2(hasNextPage)
        if (!refreshManager!!.isLoadMoreEnabled()) {
            refreshManager!!.dataSource.clearFooter()
        }
    }

    /**
     * After a 1002 load, the header state is left as it was. Otherwise pull-to-refresh at the top
     * follows hasPrePage.
     */
    private fun handleHeaderVisibility() {
        if (mode == 1002) {
            return
        }
        refreshManager?.getListProxy()?.setRefreshEnabled(hasPrePage)
    }

    /**
     * Can only clear the page flags, never set them. The first item clears hasPrePage when its
     * sort index equals the nav start index or its identifier is 1. The last item clears
     * hasNextPage when it equals the end index or its identifier is 2. Two null indexes compare
     * equal, so they also clear the flag.
     */
    private fun handlePreAndNextPage(portraitItemData: List<ONAPortraitItem>?) {
        if (portraitItemData == null || portraitItemData.isEmpty()) return
        val startModel = portraitItemData[0]
        val endModel = portraitItemData[portraitItemData.size - 1]
        val startSortIndex = if (startModel.videoData != null && startModel.videoData.sortItem != null) startModel.videoData.sortItem.index else null
        val secondNavStartIndex = if (navItem != null && navItem?.startItem != null) navItem?.startItem?.index else null
        if (startSortIndex == secondNavStartIndex || startModel.videoData.sortItem.identifier == 1) hasPrePage = false
        val endSortIndex = if (endModel.videoData != null && endModel.videoData.sortItem != null) endModel.videoData.sortItem.index else null
        val secondNavEndIndex = if (navItem != null && navItem?.endItem != null) navItem?.endItem?.index else null
        if (endSortIndex == secondNavEndIndex || endModel.videoData.sortItem.identifier == 2) hasNextPage = false
    }

    private fun hideDialog() {
        EventBus.getDefault().post(HidePortraitDialogEvent())
    }

    /**
     * Sets the selected state on every video item. highlightPos ends at the last matching position
     * and is not reset when nothing matches.
     */
    private fun highlightSelectedPos(adapter: SimpleAdapter?) {
        if (adapter != null) {
            val data = adapter.getDataBuilder()
            val list = data?.getItems<SimpleItem<*>>()
            if (list != null) {
                for ((index, simpleItem) in list.withIndex()) {
                    if (simpleItem.getViewType() == ItemViewTypes.PORTRAIT_VIDEO_LEFT_PIC) {
                        val portraitVideoLeftPicItem = simpleItem as PortraitVideoLeftPicItem
                        val selected = (portraitVideoLeftPicItem.getModel().mOriginData.vid == currentPlayVid)
                        portraitVideoLeftPicItem.setSelected(selected)
                        if (selected) highlightPos = index
                    } else if (simpleItem.getViewType() == ItemViewTypes.PORTRAIT_SHORT_PLAY) {
                        val portraitShortPlayItem = simpleItem as PortraitShortPlayItem
                        val selected = (portraitShortPlayItem.getModel().mOriginData.vid == currentPlayVid)
                        portraitShortPlayItem.setSelected(selected)
                        if (selected) highlightPos = index
                    }
                }
            }
        }
    }

    /**
     * dataBean is what clonePreloadManager returns for the data center's state under cacheKey. A
     * click writes it back with putPageState.
     */
    private fun initCacheBean() {
        // 初始化
        dataBean = PortraitPlayerHelper.clonePreloadManager(PortraitVideoDataCenter.getInstance().getPageState(cacheKey))
    }

    /**
     * Copies all six cached paging fields and derives both flags, each true only for value 1.
     * Without cached paging it posts HidePortraitDialogEvent.
     */
    private fun initPaging() {
        if (paging == null) paging = Paging()
        val cachePaging = if (dataBean != null) dataBean!!.paging else null
        if (cachePaging != null) {
            paging!!.refreshContext = cachePaging.refreshContext
            paging!!.hasPrePage = cachePaging.hasPrePage
            paging!!.pageContext = cachePaging.pageContext
            paging!!.hasNextPage = cachePaging.hasNextPage
            paging!!.refreshTips = cachePaging.refreshTips
            paging!!.layoutType = cachePaging.layoutType
            hasPrePage = cachePaging.hasPrePage.toInt() == 1
            hasNextPage = cachePaging.hasNextPage.toInt() == 1
        } else {
            LogTools.logVerbose2(TAG, "cachePaging is null")
            hideDialog()
        }
    }

    /**
     * Wires the scroll listener, builds RefreshManager with the parser and click handling, and
     * then fills the list from cache without a request.
     */
    private fun initRefreshManager() {
        val listLayoutManager = swipeTarget!!.layoutManager as LinearLayoutManager
        swipeTarget!!.addOnScrollListener(object : PortraitFeedScrollListener(listLayoutManager, PreloadStrategy.createStrategies()) {
            // Reaching position 0 counts as the top, which triggers onLoadLastPage.
            override fun isMatchLoadLastPageCondition(firstVisibleItemPosition: Int): Boolean {
                return firstVisibleItemPosition == 0
            }

            // A previous page is requested only while hasPrePage holds; the next-page request
            // below works the same way with hasNextPage.
            override fun onLoadLastPage() {
                if (hasPrePage) {
                    refreshManager?.requestWithMode(1001)
                }
            }

            override fun onLoadMore() {
                if (hasNextPage) {
                    refreshManager?.requestWithMode(1002)
                }
            }

            // Scroll callbacks are dropped during the 500ms window after a tab change, so a
            // programmatic scroll does not switch the tab back. A dy of 0, as after layout passes,
            // does not sync the tab either.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (interceptScrollTab) return
                super.onScrolled(recyclerView, dx, dy)
                if (dy == 0) return
                onScroll()
            }
        })
        // 取消默認的更新動畫
        swipeTarget!!.itemAnimator = null
        val context = AppContextHolder.getAppContext()
        loadingMoreModel = LoadingMoreModel(context.getString(R.string.refresh_footer_refreshing),
                context.getString(R.string.refresh_footer_empty), context.getString(R.string.refresh_footer_retry),
                1, context.resources.getColor(R.color.color_1d1b28))
        // 構造刷新管理器
        refreshManager = RefreshManager()
        // Pull-to-refresh is off, load-more fires automatically, and 5 is passed as the preload
        // count.
        refreshManager!!.setRecyclerView(swipeTarget).setSwipeToLoadLayout(swipeToLoadLayout).setLoadingView(loadingInclude)
                .setRefreshHeader(RefreshLinearHeader(context)).setEmptyView(emptyInclude).setPreloadCount(5)
                .setAutoLoadMore(true).setPullRefreshEnabled(false).setLoadingMoreModel(loadingMoreModel)
                .setDataParser(object : DataParser() {
                    // Returning false here means nothing is parsed locally; every result goes
                    // through the network path.
                    override fun doParseForLocal(code: Int, response: Any, list: List<*>?, result: ParseResult, proxy: RequestBuilder, mode: Int, dataParserProxy: ObjectCodec): Boolean {
                        return false
                    }

                    override fun doParseForNetWork(code: Int, response: Any, list: MutableList<Any?>, result: ParseResult, proxy: RequestBuilder, mode: Int): Boolean {
                        return this@PortraitVideoListContentFragment.doParseForNetWork(code, response, list, result, mode)
                    }

                    // Records the mode for needScroll. Mode 1001 sends no payload when the cached
                    // paging has no previous page, and otherwise asks forward. Mode 1002 asks
                    // backward and clears expansionMap. Both copy both contexts, and any other
                    // mode sends the request as freshRequest left it.
                    override fun createHttp(proxy: RequestBuilder, mode: Int) {
                        currentMode = mode
                        when (mode) {
                            1001 -> {
                                if (paging!!.hasPrePage.toInt() == 0) {
                                    proxy.setPayload(null)
                                    return
                                }
                                request!!.refreshContext = paging!!.refreshContext
                                request!!.pageContext = paging!!.pageContext
                                request!!.turnDirection = RequestPageTurnDirection.forward.getValue()
                            }
                            1002 -> {
                                request!!.refreshContext = paging!!.refreshContext
                                request!!.pageContext = paging!!.pageContext
                                request!!.expansionMap = null
                                request!!.turnDirection = RequestPageTurnDirection.backward.getValue()
                            }
                        }
                        if (activity != null) {
                            request!!.pageSource = activity!!.javaClass.simpleName
                        }
                        proxy.setPayload(request)
                    }

                    // The order matters. The prepend target is computed from old and new item
                    // counts before setContentList replaces the content. The target by vid or tab
                    // is computed after, because it reads the new adapter items. Then the list
                    // scrolls, the highlight is reapplied, and the tab is synced.
                    override fun processSuccess(helper: ListRefreshHelper<*>?, oldItems: List<*>?, newItems: List<*>?, loadMode: Int): Boolean {
                        handleHeaderVisibility()
                        handleFooterVisibility()
                        updateTargetPosOnPullMode(loadMode, oldItems, newItems)
                        helper?.setContentList(newItems)
                        // For 1001, scrollToPos was already set by updateTargetPosOnPullMode, and
                        // updateTargetPos would overwrite it.
                        if (loadMode != 1001) {
                            updateTargetPos()
                        }
                        scrollToPos()
                        highlightSelectedPos(swipeTarget?.adapter as SimpleAdapter?)
                        updateSelectTabOnPullSuc(newItems, loadMode)
                        return true
                    }

                    override fun processFailed(helper: ListRefreshHelper<*>?, list: List<*>?, result: ParseResult?, loadMode: Int): Boolean {
                        return false
                    }
                }).setOnItemListener(object : SimpleAdapter.OnItemListener() {
                    // Only video item types react. The adapter position is mapped through the vid
                    // to an index in dataBean.portraitItems before the state is stored and the
                    // observer is notified.
                    override fun onClick(holder: RecyclerView.ViewHolder?, position: Int, id: Int) {
                        holder?.let {
                            if (it.itemViewType == ItemViewTypes.PORTRAIT_VIDEO_LEFT_PIC || it.itemViewType == ItemViewTypes.PORTRAIT_SHORT_PLAY) {
                                hideDialog()
                                val relPos = replaceRelPos(position)
                                val data = dataBean
                                val items = data?.portraitItems
                                LogTools.logInfo2(TAG, "onItemClick, position: $position, relPos: $relPos")
                                PortraitVideoDataCenter.getInstance().putPageState(cacheKey, dataBean)
                                PortraitVideoDataObserver.getInstance().notifyVideoData(cacheKey, relPos, items, paging)
                            }
                        }
                    }
                })
        // 初始化組件
        refreshManager!!.initComponents(false)
        // The cached range is shown and highlighted before anything else. The list is first
        // positioned with the playing item at the top.
        initialData()
        highlightSelectedPos(swipeTarget!!.adapter as SimpleAdapter?)
        refreshManager!!.notifyDataChanged(refreshManager!!.dataSource)
        listLayoutManager.scrollToPositionWithOffset(highlightPos, 0)
        // Inside the playing video's first tab, tab syncing pauses for 500ms and the list scrolls
        // again with an offset of two thirds of an item. Example: a 300px-wide item gives an
        // offset of 200.
        if (isSelectFirstNav()) {
            interceptScrollTab()
            listLayoutManager.scrollToPositionWithOffset(highlightPos, getHalfItemHeight())
        }
    }

    /**
     * A non-empty pageContext chosen in createSecondNav overrides the cached request's
     * pageContext.
     */
    private fun initRequest() {
        if (request == null) request = PortraitVideoListRequest()
        if (dataBean != null && dataBean?.request != null) {
            request?.cid = dataBean?.request?.cid
            request?.vid = dataBean?.request?.vid
            request?.pageContext = dataBean?.request?.pageContext
        } else {
            request?.vid = "vidplaceholder"
        }
        if (!TextUtils.isEmpty(pageContext)) request?.pageContext = pageContext
    }

    /**
     * Fills the list from cached state only, anchored on the playing vid. When nothing matches it
     * returns early, leaving header and footer unchanged.
     */
    private fun initialData() {
        val portraitItems = filterData(true)
        if (portraitItems == null || portraitItems.isEmpty()) {
            return
        }
        refreshManager?.dataSource?.appendContentModels(buildModelList(portraitItems))
        handleHeaderVisibility()
        handleFooterVisibility()
    }

    /**
     * Sets the flag at once and clears it 500ms later on the main-thread handler. Calling it again
     * schedules another clear.
     */
    private fun interceptScrollTab() {
        interceptScrollTab = true
        HandlerUtils.postDelayed(Runnable { interceptScrollTab = false }, 500)
    }

    /**
     * Always false for short-play tabs, so their lookups fall back to each tab's start index.
     */
    private fun isCurTabCurVid(): Boolean {
        return if (!isShortPlayType) TextUtils.equals(dataKey, if (portraitDialogData != null) portraitDialogData?.belongSecondNav else null) else false
    }

    /**
     * Two null keys also compare equal, so a fragment with no navItem and no dialog data counts as
     * the current first tab.
     */
    private fun isCurrentFirstTab(): Boolean {
        val belongFirstNav = if (portraitDialogData != null) portraitDialogData?.belongFirstNav else null
        return TextUtils.equals(belongFirstNav, if (navItem != null) navItem?.dataKey else null)
    }

    private fun isSelectFirstNav(): Boolean {
        val belongFirstNav = if (portraitDialogData != null) portraitDialogData?.belongFirstNav else null
        return belongFirstNav == if (navItem != null) navItem?.dataKey else null
    }

    /**
     * Returns true when the cache is empty or no cached item names this first tab, which causes a
     * fresh request.
     */
    private fun needRefreshFirstTabRequest(belongFirstNav: String?): Boolean {
        val items = dataBean?.portraitItems
        if (items == null || items.isEmpty()) return true
        for (item in items) {
            if (item?.dialogData == null) continue
            if (TextUtils.equals(item.dialogData.belongFirstNav, belongFirstNav)) return false
        }
        return true
    }

    /**
     * Returns false when an item already in the adapter has the target sort index, so a tab switch
     * can just scroll. It returns true for a null model, an empty list or no target.
     */
    private fun needRefreshSecondTabRequest(fullSecondNavModel: FullSecondNavModel?): Boolean {
        if (fullSecondNavModel == null) return true
        val targetIndex = findTargetIndex(fullSecondNavModel)
        val data = refreshManager?.dataSource
        val list = if (data != null) data.getItems<SimpleItem<*>>() else null
        if (list == null || list.isEmpty() || targetIndex == null) return true
        for (i in list.indices) {
            val item = list[i]
            var sortIndex: Int? = null
            if (item is PortraitShortPlayItem) {
                val portraitShortPlayItem = item
                val portraitShortPlayModel = portraitShortPlayItem.getModel()
                val model = portraitShortPlayModel.mOriginData
                val sortItem = model.sortItem
                sortIndex = sortItem.index
            } else if (item is PortraitVideoLeftPicItem) {
                val portraitVideoLeftPicItem = item
                val portraitVideoLeftPicModel = portraitVideoLeftPicItem.getModel()
                val videoData = portraitVideoLeftPicModel.mOriginData
                val sortItem = videoData.sortItem
                sortIndex = sortItem.index
            }
            if (targetIndex == sortIndex) return false
        }
        return true
    }

    private fun needScroll(): Boolean {
        return (currentMode == 1001 || currentMode == 1003) && scrollToPos >= 0
    }

    /**
     * Does nothing when the tab bar is hidden or the index is out of range. If the tab's target is
     * not loaded, it requests that tab's page; when the tab holds the playing video, the vid in
     * its pageContext is replaced first. If the target is loaded, it scrolls there and posts an
     * exposure check for the root view.
     */
    private fun notifyVideoListOnTabChanged(belongSecondNavPos: Int) {
        if (secondNavModelList == null || rcvSecondNav?.visibility == View.GONE) return
        if (belongSecondNavPos >= secondNavModelList!!.size) return
        val model = secondNavModelList!![belongSecondNavPos]
        val secondNavItem = model.mOriginData
        val dataKey = secondNavItem.dataKey
        this.dataKey = dataKey
        if (needRefreshSecondTabRequest(model)) {
            if (isCurTabCurVid()) {
                val pageContext = secondNavItem.pageContext
                val currentPageCotext = replaceCurVidPageContext(pageContext)
                freshRequest(currentPageCotext, dataKey)
            } else {
                freshRequest(secondNavItem.pageContext, dataKey)
            }
        } else {
            updateTargetPos()
            layoutManager?.scrollToPositionWithOffset(scrollToPos, 0)
            HandlerUtils.post(Runnable { ElementExposureReporter.getInstance().handleViewScroll(rootView) })
        }
    }

    /**
     * Ignores clicks on other view types and on an empty tab adapter. Tapping the selected tab
     * only starts the scroll-ignore window.
     */
    private fun onNavTitleItemClick(holder: RecyclerView.ViewHolder?, position: Int, id: Int) {
        if (holder!!.itemViewType != ItemViewTypes.FULL_SECOND_NAV) return
        val tag = holder.itemView.tag as FullSecondNavModel
        val model = adapter?.getDataBuilder()?.getItems<SimpleItem<*>>()
        if (model == null || (adapter?.getDataBuilder()?.getItems<SimpleItem<*>>()?.size == 0)) return
        interceptScrollTab()
        if (!tag.isSelect) {
            switchIndicator(position) //它是真正改指示器的
            notifyVideoListOnTabChanged(currentIndex) //currentIndex由switchIndicator保证更新
        }
    }

    /**
     * Walks back from the first visible position to the nearest video item and reads its
     * belongSecondNav. If no video item is found down to position 0, it returns without changes.
     * Example: with first visible position 3 and only position 1 holding a video, positions 3, 2
     * and 1 are checked and 1 supplies the key.
     */
    private fun onScroll() {
        if (swipeTarget == null || refreshManager == null) return
        val secondNavItems = if (navItem != null) navItem?.secondNavs else null
        if (secondNavItems != null && !secondNavItems.isEmpty()) {
            var firstVisibleItemPos = -1
            val linearLayoutManager = swipeTarget!!.layoutManager as LinearLayoutManager
            firstVisibleItemPos = linearLayoutManager.findFirstVisibleItemPosition()
            val swipeAdapter = refreshManager!!.dataSource
            if (firstVisibleItemPos < 0 || firstVisibleItemPos >= swipeAdapter.size()) return
            var realFirstVisiblePos = -1
            if (firstVisibleItemPos >= 0) {
                realFirstVisiblePos = firstVisibleItemPos
            }
            var belongSecondNav: String? = null
            while (true) {
                val realPos = realFirstVisiblePos - 1
                val item = refreshManager!!.dataSource.getItem(realFirstVisiblePos)
                if (isShortPlayType) {
                    if (item is PortraitShortPlayItem) {
                        val portraitShortPlayItem = item
                        val model = portraitShortPlayItem.getModel()
                        belongSecondNav = model.belongSecondNav
                        break
                    }
                } else if (item is PortraitVideoLeftPicItem) {
                    val portraitVideoLeftPicItem = item
                    val model = portraitVideoLeftPicItem.getModel()
                    belongSecondNav = model.belongSecondNav
                    break
                }
                if (realPos < 0) return
                realFirstVisiblePos = realPos
            }
            // An event is posted only for a non-empty key that differs from the last one seen, so
            // continuous scrolling inside one tab posts once.
            if (!TextUtils.isEmpty(belongSecondNav) && !TextUtils.equals(belongSecondNav, lastBelongSecondNav)) { //过滤掉为空的数据或者重复的数据
                LogTools.logInfo2(TAG, "onScroll belongSecondNav = $belongSecondNav")
                val firstNavKey = if (navItem != null) navItem?.dataKey else null
                EventBus.getDefault().post(belongSecondNav?.let { SecondNavInfo(firstNavKey, it) })
            }
            // Updated even when nothing was posted, so an empty key resets the comparison.
            lastBelongSecondNav = belongSecondNav
        }
    }

    /**
     * The visibility flag of the StatusHolder decides whether the title tip is shown with that
     * holder or hidden.
     */
    private fun processVideoTitleVisibleEvent(holder: StatusHolder) {
        if (holder.visible) {
            titleTipLayout?.show(holder)
        } else {
            titleTipLayout?.hide()
        }
    }

    /**
     * Parses the query-style pageContext into a map, sets its "vid" entry to currentPlayVid, and
     * rebuilds the string, so the page requested is built around the playing video.
     */
    private fun replaceCurVidPageContext(pageContext: String): String {
        val params = UriUtils2.parseUrlQuery(pageContext)
        params!!["vid"] = currentPlayVid
        return UriUtils2.buildQueryString(params)
    }

    /**
     * Turns an adapter position into an index in dataBean.portraitItems by matching the vid. It
     * returns -1 when that vid is not in the state.
     */
    private fun replaceRelPos(position: Int): Int {
        val vid = getVidByPos(position)
        return getPosByVid(vid)
    }

    /**
     * Scrolls only after a 1001 or 1003 load and only to a target of 0 or more.
     */
    private fun scrollToPos() {
        if (needScroll()) {
            layoutManager?.scrollToPositionWithOffset(scrollToPos, 0)
        }
    }

    /**
     * Builds the tab bar adapter from createSecondNav, which sets currentIndex before the bar
     * scrolls to it. Title-tip events arrive through this adapter's event listener.
     */
    private fun setSecondNav() {
        val adapter = SimpleAdapter(rcvSecondNav, SectionedItemList().appendContentModels(createSecondNav()))
        this.adapter = adapter
        rcvSecondNav!!.adapter = adapter
        adapter.setOnItemListener(object : SimpleAdapter.OnItemListener() {
            override fun onClick(holder: RecyclerView.ViewHolder?, position: Int, id: Int) {
                onNavTitleItemClick(holder, position, id)
            }
        })
        adapter.setOnEventListener(object : SimpleAdapter.OnEventListener {
            override fun onEvent(holder: RecyclerView.ViewHolder?, position: Int, id: Int, o: Any?) {
                if (o is StatusHolder) {
                    processVideoTitleVisibleEvent(o as StatusHolder)
                }
            }
        })
        // With one tab or none, the bar stays hidden, and notifyVideoListOnTabChanged then returns
        // at once.
        if (secondNavModelList!!.size > 1) { // 当二级导航有至少2个时，再显示出来
            UIHelper.setViewVisibility(rcvSecondNav, View.VISIBLE)
            rcvSecondNav?.scrollToPosition(currentIndex)
        } else {
            UIHelper.setViewVisibility(rcvSecondNav, View.GONE)
        }
    }

    /**
     * 切换二级导航栏的导航标题的指示器
     *
     */
    private fun switchIndicator(newIndex: Int) {
        if (newIndex < 0) return
        if (secondNavModelList == null) return
        if (newIndex >= secondNavModelList!!.size) return
        if (newIndex == currentIndex) return

        val oldModel = secondNavModelList!![currentIndex]
        oldModel.isSelect = false
        adapter?.notifyItemChanged(currentIndex)
        val new = secondNavModelList!![newIndex]
        new.isSelect = true
        adapter?.notifyItemChanged(newIndex)
        val portraitSecondNavItem = new.mOriginData
        lastBelongSecondNav = portraitSecondNavItem.dataKey // 保存当前二级导航的dataKey
        this.currentIndex = newIndex
        val startItem = portraitSecondNavItem.startItem
        secondNavStartItemIndex = startItem?.index
    }

    /**
     * After a 1001 load, selects the tab that owns the item at scrollToPos, so the bar matches the
     * prepended rows the list scrolled to.
     */
    private fun updateSelectTabOnPullSuc(newItems: List<*>?, loadMode: Int) {
        if (loadMode != 1001) return
        if (newItems == null || newItems.isEmpty()) return
        if (scrollToPos < 0 || scrollToPos >= newItems.size) return
        val secondNavDataKey = getSecondNavDataKeyByModel(newItems[scrollToPos])
        if (secondNavDataKey == null) return
        updateNavOnScroll(secondNavDataKey)
    }

    /**
     * When the playing video is in the current tab, the target is its adapter position. Otherwise
     * it is the first item whose belongSecondNav equals dataKey. If none match, scrollToPos keeps
     * its old value.
     */
    private fun updateTargetPos() {
        val curVidIndex = getCurVidIndex()
        LogTools.logInfo2(TAG, "updateTargetPos curVidIndex = $curVidIndex")
        if (curVidIndex != null && curVidIndex != -1) { //当前vid和当前tab对应且数据存在
            scrollToPos = getHighlightPos(swipeTarget?.adapter as SimpleAdapter?)
        } else { // 否则定位到属于当前二级导航的第一项
            val data = refreshManager?.dataSource
            val models = if (data != null) data.getItems<SimpleItem<*>>() else null
            if (models == null || models.isEmpty()) return
            for (i in models.indices) {
                val item = models[i]
                var dataKey: String? = null
                if (item is PortraitShortPlayItem) {
                    val portraitShortPlayItem = item
                    val portraitVideoLeftPicModel = portraitShortPlayItem.getModel()
                    dataKey = portraitVideoLeftPicModel?.belongSecondNav
                } else if (item is PortraitVideoLeftPicItem) {
                    val portraitVideoLeftPicItem = item
                    val portraitVideoLeftPicModel = portraitVideoLeftPicItem.getModel()
                    dataKey = portraitVideoLeftPicModel?.belongSecondNav
                }
                if (!TextUtils.isEmpty(dataKey) && TextUtils.equals(dataKey, this.dataKey)) {
                    scrollToPos = i
                    LogTools.logInfo2(TAG, "updateTargetPos scrollPos = $scrollToPos")
                    break
                }
            }
        }
    }

    /**
     * Example: 10 old items and 25 new ones give 25 − 10 − 1 = 14, the last of the 15 items added
     * in front.
     */
    private fun updateTargetPosOnPullMode(loadMode: Int, oldItems: List<*>?, newItems: List<*>?) {
        if (loadMode != 1001) return
        if (newItems == null || oldItems == null) return
        scrollToPos = newItems.size - oldItems.size - 1 // 定位到新插入数据的最后一项
    }

    /**
     * Only the grid has a decoration, so this is a no-op for the linear list.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        swipeTarget?.let {
            gridSpaceItemDecoration?.forceRecalculateSpacing(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_nav_portrait_content, container, false)
        rcvSecondNav = rootView?.findViewById(R.id.rcv_second_nav)
        swipeToLoadLayout = rootView?.findViewById(R.id.swipe_to_load_layout)
        swipeTarget = rootView?.findViewById(R.id.swipe_target)
        loadingInclude = rootView?.findViewById(R.id.loading_include)
        emptyInclude = rootView?.findViewById(R.id.empty_include)
        titleTipLayout = rootView?.findViewById(R.id.complete_video_title_tip_layout)
        return rootView
    }

    /**
     * Page id used by this fragment; the string is returned as it stands.
     */
    override fun getPageId(): String {
        return "page_video_list_halfscr"
    }

    /**
     * Posted so that callers off the current layout pass see the update on the main thread. It
     * returns quietly when the views or the manager are not set up yet.
     */
    fun refreshCurrentHighlightPos() {
        HandlerUtils.post(Runnable {
            if (swipeTarget == null) return@Runnable
            if (refreshManager == null) return@Runnable
            highlightSelectedPos(swipeTarget?.adapter as SimpleAdapter?)
            if (highlightPos != -1) {
                (swipeTarget?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(highlightPos, 0)
            }
            refreshManager!!.notifyDataChanged(refreshManager!!.dataSource)
        })
    }

    /**
     * Moves the tab indicator to the tab named by dataKey and centres it without loading data. It
     * ignores unknown keys and the tab already selected.
     */
    fun updateNavOnScroll(dataKey: String) {
        val pos = getNavPosByDataKey(dataKey)
        LogTools.logInfo2(TAG, "updateNavOnScroll dataKey = $dataKey,pos = $pos")
        if (pos < 0 || pos == currentIndex) return
        switchIndicator(pos)
        RecyclerHelper.scrollToCenter(rcvSecondNav, pos, 0)
    }

    companion object {
        const val NORMAL_NAV_ITEM_TYPE = 0

        const val SHORT_NAV_ITEM_TYPE = 1

        const val TAG = "PortraitVideoListContentFragment"

        /**
         * Evaluated as Float because 3f is a float, so the value is about 0.667 rather than
         * integer zero.
         */
        const val SHOW_DIFF = 2 / 3f
    }
}
