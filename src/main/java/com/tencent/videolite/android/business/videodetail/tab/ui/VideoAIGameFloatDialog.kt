/*
 * Shows a floating panel listing games in a vertical list. The list is seeded by setData and pages
 * further only through a RefreshManager. Load mode 1001 fetches the previous page and prepends it;
 * mode 1002 fetches the next page and appends it. The request is built in createHttp and parsed in
 * doParseForNetWork2, then the rows are inserted in processSuccess2, and the adapter is refreshed
 * on a posted runnable. The shared paging field keeps the cursors: previous-page loads update only
 * its refresh side, next-page loads update only its page side, and any other mode replaces it.
 */
package com.tencent.videolite.android.business.videodetail.tab.ui

import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.qqlive.module.videoreport.collect.EventCollector
import com.tencent.qqlive.utils.ColorUtils
import com.tencent.qqlive.utils.HandlerUtils
import com.tencent.qqlive.utils.Utils
import com.tencent.videolite.android.basiccomponent.listener.LinearOnScrollListener
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView
import com.tencent.videolite.android.business.videodetail.feed.item.AIGameVerticalItem
import com.tencent.videolite.android.business.videodetail.feed.model.AIGameVerticalModel
import com.tencent.videolite.android.business.videolive.view.BaseFloatView
import com.tencent.videolite.android.business.videolive.event.GameItemSelectedEvent
import app.http.task.ResponseData
import app.pagelist.state.DataParser
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager
import refresh.ui.api.RequestBuilder
import refresh.ui.api.ObjectCodec
import refresh.ui.api.ListRefreshHelper
import refresh.ui.api.LoadCallbackAdapter
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter
import app.feed.model.SimpleItem
import com.tencent.videolite.android.datamodel.cctvjce.ONALiveRoomGameItem
import com.tencent.videolite.android.datamodel.cctvjce.Paging
import com.tencent.videolite.android.datamodel.cctvjce.ZKVideoGameListRequest
import com.tencent.videolite.android.datamodel.cctvjce.ZKVideoGameListResponse
import app.config.flags.AppContextHolder
import org.greenrobot.eventbus.EventBus

/**
 * isShowAnimation only decides whether an enter animation is set; the exit animation is always
 * set.
 */
class VideoAIGameFloatDialog(
    activity: FragmentActivity,
    rootViewGroup: ViewGroup?,
    isShowAnimation: Boolean
) : BaseFloatView(activity, rootViewGroup) {

    private var cid: String? = null
    private var vid: String? = null
    private var pid: String? = null
    /**
     * Passed unchanged into the request built by setData.
     */
    private var offset = 0

    private var rootView: View? = null
    private var mRefreshManager: RefreshManager? = null
    private var swipeTarget: ImpressionRecyclerView? = null
    private var swipeToLoadLayout: SwipeToLoadLayout? = null
    private var loadingInclude: LoadingFlashView? = null
    private var emptyInclude: CommonEmptyView? = null
    private var request: ZKVideoGameListRequest? = null
    private lateinit var activity: FragmentActivity
    private var container: View? = null
    private var downImg: View? = null
    /**
     * Games handed in by setData; they become the initial rows, and dismiss clears them.
     */
    private var dataList: ArrayList<ONALiveRoomGameItem>? = null
    /**
     * Id of the game to mark as selected when models are built; setData writes it only while it is
     * still null, and updateLocalGameId can overwrite it.
     */
    private var locateGameId: String? = null
    /**
     * Receives each successful network page so another holder of the game list can stay in step.
     */
    private var dataSyncListener: OnGameDataSyncListener? = null

    /**
     * Receives the raw game items and the response paging of a successful previous-page load
     * (onRefreshSuccess) or next-page load (onLoadMoreSuccess); the initial data from setData is
     * not reported.
     */
    interface OnGameDataSyncListener {
        fun onRefreshSuccess(gameList: ArrayList<ONALiveRoomGameItem>, paging: Paging)
        fun onLoadMoreSuccess(gameList: ArrayList<ONALiveRoomGameItem>, paging: Paging)
    }

    init {
        this.activity = activity
        // The layout must be inflated before initView runs, because every view lookup there goes
        // through rootView.
        rootView = View.inflate(this.activity, R.layout.video_ai_game_list_dialog, null)
        rootView?.setBackgroundResource(R.drawable.bg_corner12_1d1b28_circle)
        setContentView(rootView)
        if (isShowAnimation) {
            setEnterAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.fade_in_from_bottom))
        }
        setExitAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.fade_out_from_top))
        initView()
    }

    private fun initView() {
        downImg = rootView?.findViewById(R.id.down_img) as View?
        container = rootView?.findViewById(R.id.container) as View?
        swipeTarget = rootView?.findViewById(R.id.swipe_target) as ImpressionRecyclerView?
        swipeTarget!!.setLayoutManager(LinearLayoutManager(getHostContext(), RecyclerView.VERTICAL, false))
        swipeToLoadLayout = rootView?.findViewById(R.id.swipe_to_load_layout) as SwipeToLoadLayout?
        loadingInclude = rootView?.findViewById(R.id.loading_include) as LoadingFlashView?
        emptyInclude = rootView?.findViewById(R.id.empty_include) as CommonEmptyView?

        downImg?.setOnClickListener { v ->
            dismiss()
            EventCollector.getInstance().onViewClicked(v)
        }

        initRefreshManager()
    }

    /**
     * Paging cursor shared by request building, parsing and the enable flags; it holds
     * refreshContext/hasPrePage for upward loads and pageContext/hasNextPage for downward loads,
     * and 1 in a has-page flag means another page exists.
     */
    private var paging: Paging? = null
    private var deduplicatedIDs = ArrayList<String>()

    private fun initRefreshManager() {
        //滚动监听 加载更多 or 刷新的回调
        swipeTarget?.let { target ->
            val manager = target.getLayoutManager()
            // The listener turns scroll events into paged loads; the manager has auto load-more
            // turned off below, so paging is started from here.
            target.addOnScrollListener(object : LinearOnScrollListener(manager as LinearLayoutManager?) {
                private var lastDy = 0
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (dy == 0) return
                    // Zero-distance callbacks are ignored, so lastDy keeps the direction of the
                    // last real movement.
                    lastDy = dy
                }

                override fun onLoadMore() {
                    // Requests the next page only when the server last reported hasNextPage == 1.
                    if (paging?.hasNextPage?.toInt() == 1) {
                        mRefreshManager?.refresh(1002)
                    }
                }

                override fun onLoadLastPage() {
                    // Reaching the top starts a previous-page load only if the user was scrolling
                    // up (negative dy), so the first layout at the top does not start one.
                    if (lastDy < 0) {
                        if (paging?.hasPrePage?.toInt() == 1) { // 向上加载更多
                            mRefreshManager?.refresh(1001)
                        }
                    }
                }
            })
        }
        // With no item animator, rows added by range inserts and full notifies appear without the
        // default animations.
        swipeTarget?.setItemAnimator(null)
        // Both callbacks re-post a full adapter notify and update the footer; processSuccess2
        // calls them directly after inserting rows.
        val refreshCallback: LoadCallbackAdapter = object : LoadCallbackAdapter() {
            override fun refreshMoreSuccess(list: List<*>?) {
                this@VideoAIGameFloatDialog.notifyRefreshMoreSuccess(list)
            }

            override fun loadMoreSuccess(list: List<*>?) {
                this@VideoAIGameFloatDialog.notifyLoadMoreSuccess(list)
            }
        }
        mRefreshManager = RefreshManager()
        val header = RefreshLinearHeader(getHostContext())
        mRefreshManager
            ?.setRecyclerView(swipeTarget as RecyclerView?)
            ?.setSwipeToLoadLayout(swipeToLoadLayout)
            ?.setRefreshHeader(header)
            ?.setLoadingView(loadingInclude)
            ?.setEmptyView(emptyInclude)
            ?.setRefreshCallback(refreshCallback)
            ?.setLoadingMoreModel(
                LoadingMoreModel(
                    AppContextHolder.getAppContext().getString(R.string.refresh_footer_refreshing),
                    "没有更多比赛了",
                    AppContextHolder.getAppContext().getString(R.string.refresh_footer_retry),
                    1
                )
            )
            ?.setPreloadCount(5)
            ?.setAutoLoadMore(false)
            ?.setDataParser(object : DataParser() {
                override fun createHttp(httpProxy: RequestBuilder, loadMode: Int) {
                    var paging: Paging?
                    when (loadMode) {
                        1001 -> {
                            // A null paging does not block the load; only a known hasPrePage of 0
                            // does.
                            if (this@VideoAIGameFloatDialog.paging != null && this@VideoAIGameFloatDialog.paging?.hasPrePage?.toInt() == 0) {
                                httpProxy.setPayload(null)
                                return
                            }
                            this@VideoAIGameFloatDialog.request?.paging?.refreshContext = this@VideoAIGameFloatDialog.paging?.refreshContext
                            paging = this@VideoAIGameFloatDialog.request?.paging
                            // updateType 1 marks the request as an upward load, and 2 marks it as
                            // a downward load.
                            paging?.updateType = 1
                            // Sends the ids of every game already shown, so the server can leave
                            // them out of the new page.
                            this@VideoAIGameFloatDialog.request?.deduplicatedIDs = getDeduplicatedIDs()
                        }
                        1002 -> {
                            this@VideoAIGameFloatDialog.request?.paging?.pageContext = this@VideoAIGameFloatDialog.paging?.pageContext
                            paging = this@VideoAIGameFloatDialog.request?.paging
                            paging?.updateType = 2
                            this@VideoAIGameFloatDialog.request?.deduplicatedIDs = getDeduplicatedIDs()
                        }
                    }
                    // Other load modes send the request as it was last left.
                    httpProxy.setPayload(request)
                }

                override fun doParseForLocal(errorCode: Int, any: Any?, list: List<*>?, result: DataParser.ParseResult?, httpProxy: RequestBuilder?, loadMode: Int, localDataProxy: ObjectCodec?): Boolean {
                    return false
                }

                override fun doParseForNetWork(errorCode: Int, any: Any?, list: List<*>, result: DataParser.ParseResult, httpProxy: RequestBuilder?, loadMode: Int): Boolean {
                    return doParseForNetWork2(errorCode, any, list, result, httpProxy, loadMode)
                }

                override fun processFailed(recyclerProxy: ListRefreshHelper<*>?, list: List<*>?, result: DataParser.ParseResult?, loadMode: Int): Boolean {
                    return processFail()
                }

                override fun processSuccess(recyclerProxy: ListRefreshHelper<*>?, list: List<*>, backList: List<*>, loadMode: Int): Boolean {
                    return processSuccess2(recyclerProxy, list, backList, loadMode, refreshCallback)
                }
            })
            ?.setOnItemListener(object : SimpleAdapter.OnItemListener() {
                override fun onClick(holder: RecyclerView.ViewHolder, viewId: Int, position: Int) {
                    onItemClick(holder)
                }
            })

        // Pull-to-refresh starts off; setData, processFail and processSuccess2 switch it on only
        // while hasPrePage == 1.
        mRefreshManager?.setRefreshEnabled(false)
    }

    /**
     * Collects the ids of the games already in the list, in display order, and skips rows that are
     * not game items. For example, rows [loading footer, game A, game B] give [A, B]. The result
     * is an empty list when the data builder is missing or empty.
     */
    private fun getDeduplicatedIDs(): ArrayList<String> {
        val deduplicatedIDs = ArrayList<String>()
        val hasReadList = ArrayList<String>()
        //先拿已经加载的数据
        val data: ArrayList<SimpleItem<*>>? = mRefreshManager?.getDataBuilder()?.getItemList()
        if (data == null || data.isEmpty()) return deduplicatedIDs
        for (index in data.indices) {
            val simpleDataItem = data[index]
            if (simpleDataItem is AIGameVerticalItem) {
                val model = simpleDataItem.getModel() as AIGameVerticalModel
                val originData = model.mOriginData
                val games: ONALiveRoomGameItem = originData as ONALiveRoomGameItem
                hasReadList.add(games.id)
            }
        }
        return hasReadList
    }

    /**
     * A click on a row that is already selected does nothing; any other game row posts a selection
     * event carrying its id, and the event handler decides what changes.
     */
    private fun onItemClick(holder: RecyclerView.ViewHolder) {
        val viewTag = holder.itemView.getTag()
        if (viewTag is AIGameVerticalModel) {
            if (viewTag.isSelected) {
                return
            }
            val originData = viewTag.mOriginData ?: return
            EventBus.getDefault().post(GameItemSelectedEvent(originData.id, true))
        }
    }

    /**
     * Even after a failed load, the pull-to-refresh and has-next-page flags are brought back in
     * line with the last known paging.
     */
    private fun processFail(): Boolean {
        mRefreshManager?.getSwipeHelper()?.setRefreshEnabled(paging?.hasPrePage?.toInt() == 1)
        mRefreshManager?.setHasNextPage(paging?.hasNextPage?.toInt() == 1)
        return false
    }

    /**
     * Adds the parsed models (backList) to the manager's data and notifies the adapter of the
     * exact range. inList is the list already present, so its size is the append position: with 10
     * rows shown and 5 new ones, the new rows take positions 10 to 14.
     */
    private fun processSuccess2(recyclerProxy: ListRefreshHelper<*>?, inList: List<*>, backList: List<*>, loadMode: Int, refreshCallback: LoadCallbackAdapter): Boolean {
        mRefreshManager?.getSwipeHelper()?.setRefreshEnabled(paging?.hasPrePage?.toInt() == 1)
        mRefreshManager?.setHasNextPage(paging?.hasNextPage?.toInt() == 1)
        if (1001 == loadMode) {
            // 向前加载，将数据放在数据集合的前面
            mRefreshManager?.getDataBuilder()?.insertModels(0, backList as MutableList<Any?>)
            // Prepending at 0 pushes existing rows down by backList.size.
            swipeTarget?.adapter?.notifyItemRangeInserted(0, backList.size)
        } else if (1002 == loadMode) {
            // 加载下一页，将数据放在数据集合的后面
            mRefreshManager?.getDataBuilder()?.insertModels(inList.size, backList as MutableList<Any?>)
            swipeTarget?.adapter?.notifyItemRangeInserted(inList.size, backList.size)
        }
        // Mode 1003 inserts nothing here but still triggers the refresh-style full notify.
        if (1001 == loadMode || 1003 == loadMode) {
            refreshCallback.refreshMoreSuccess(backList)
        } else if (1002 == loadMode) {
            refreshCallback.loadMoreSuccess(backList)
        }
        // Returning true reports that the rows have been placed.
        return true
    }

    /**
     * Checks the response, merges its paging into the stored cursor, and turns each game into a
     * selectable model appended to list. A transport error and a server errCode are both failures,
     * and the server error keeps its code with errorType 2.
     */
    private fun doParseForNetWork2(
        errorCode: Int,
        any: Any?,
        list: List<*>,
        result: DataParser.ParseResult,
        httpProxy: RequestBuilder?,
        loadMode: Int
    ): Boolean {
        if (errorCode != 0) {
            result.success = false
            return false
        }

        val objectBase = any as ResponseData
        val response = objectBase.getBody() as ZKVideoGameListResponse?
        val retCode = response!!.errCode
        if (retCode != 0) {
            result.success = false
            result.errorCode = retCode
            result.errorMsg = response.errMsg + " errorcode=" + result.errorCode
            result.errorType = 2
            return false
        }

        when (loadMode) {
            1001 -> {
                // Only the upward half of the cursor is updated, so the next-page cursor from
                // earlier loads is kept; if paging is null the safe call skips the merge.
                paging?.refreshContext = response.paging.refreshContext
                paging?.hasPrePage = response.paging.hasPrePage
            }
            1002 -> {
                paging?.pageContext = response.paging.pageContext
                paging?.hasNextPage = response.paging.hasNextPage
            }
            else -> {
                // Any other mode replaces the whole cursor with the server's paging.
                paging = response.paging
            }
        }
        // Load-more follows the merged cursor, so a next-page response with hasNextPage 0 turns it
        // off.
        mRefreshManager?.setLoadMoreEnabled(paging?.hasNextPage?.toInt() == 1)
        if (Utils.isEmpty(response.gameList)) {
            // An empty page at the end of a downward load counts as success with nothing added;
            // any other empty response fails with -2000 and errorType 1.
            if (response.paging.hasNextPage.toInt() == 0 && loadMode == 1002) {
                result.success = true
                return true
            }
            result.success = false
            result.errorCode = -2000
            result.errorMsg = "暂无数据"
            result.errorType = 1
            return false
        }

        // 确定当前选中的 gameId
        val initialSelectedId = locateGameId

        for (item in response.gameList) {
            val model = AIGameVerticalModel(item, vid, cid)
            // Selection is matched against locateGameId as it is when the page arrives, so a later
            // updateLocalGameId affects only pages loaded afterwards.
            model.setSelected(initialSelectedId != null && initialSelectedId == item.id)
            (list as MutableList<Any?>).add(model)
        }
        // Fails with -2001 when no models ended up in list, using the same end-of-list exception
        // as the empty-response case.
        if (list.isEmpty()) {
            if (response.paging.hasNextPage.toInt() == 0 && loadMode == 1002) {
                result.success = true
                return true
            }
            result.success = false
            result.errorCode = -2001
            result.errorMsg = "暂无数据"
            result.errorType = 1
            return false
        }
        result.success = true

        // 回调同步数据
        response.gameList?.let { gameList ->
            when (loadMode) {
                // The sync listener gets the server's raw items and paging, not the built models,
                // and only for the two paging modes.
                1002 -> {
                    dataSyncListener?.onLoadMoreSuccess(gameList, response.paging)
                }
                1001 -> {
                    dataSyncListener?.onRefreshSuccess(gameList, response.paging)
                }
            }
        }

        return true
    }

    /**
     * The notify runs on a posted runnable, after the manager has finished the current load.
     * Footer status 2 is set whenever another next page is not known, and the whole data builder
     * is then pushed to the adapter.
     */
    private fun notifyRefreshMoreSuccess(inList: List<*>?) {
        HandlerUtils.post(object : Runnable {
            override fun run() {
                val adapter = swipeTarget?.adapter as SimpleAdapter?
                adapter?.let {
                    if (paging?.hasNextPage?.toInt() != 1) {
                        mRefreshManager?.getContentProxy()?.setFooterStatus(2)
                    }
                    it.notifyChanged(it.getDataBuilder())
                }
            }
        })
    }

    /**
     * Does the same as notifyRefreshMoreSuccess but for appended pages; if swipeTarget is gone,
     * nothing happens.
     */
    private fun notifyLoadMoreSuccess(inList: List<*>?) {
        HandlerUtils.post(object : Runnable {
            override fun run() {
                swipeTarget?.let { target ->
                    val adapter = target.adapter as SimpleAdapter?
                    adapter?.let {
                        if (paging?.hasNextPage?.toInt() != 1) {
                            mRefreshManager?.getContentProxy()?.setFooterStatus(2)
                        }
                        it.notifyChanged(it.getDataBuilder())
                    }
                }
            }
        })
    }

    /**
     * Seeds the panel from data the caller already holds, without any network fetch. It stores the
     * paging cursor, builds the shared request from it, and sets pull-to-refresh and load-more
     * from hasPrePage and hasNextPage. If there are games, it shows them, scrolls to the selected
     * one, and after layout checks whether the next page must be loaded to fill the screen.
     */
    fun setData(dataList: ArrayList<ONALiveRoomGameItem>?, paging: Paging?, locateGameId: String?, vid: String? = null, cid: String? = null, offset: Int = 0) {
        this.dataList = dataList
        // The first non-null locate id wins: calling with "g1" and then "g2" keeps "g1" unless
        // updateLocalGameId is used.
        if (this.locateGameId == null) {
            this.locateGameId = locateGameId
        }
        this.paging = paging
        this.vid = vid
        this.cid = cid
        this.offset = offset
        // The request keeps the stored vid, cid and offset, and later loads change only its paging
        // and deduplicatedIDs.
        request = ZKVideoGameListRequest(vid, cid, offset, paging, null)
        mRefreshManager?.getSwipeHelper()?.setRefreshEnabled(paging?.hasPrePage?.toInt() == 1)
        mRefreshManager?.setLoadMoreEnabled(paging?.hasNextPage?.toInt() == 1)
        mRefreshManager?.setHasNextPage(paging?.hasNextPage?.toInt() == 1)
        container?.setBackgroundColor(ColorUtils.getColor(R.color.color_f1f1f2))
        val initialData = getInitialData()
        if (initialData != null && initialData.isNotEmpty()) {
            mRefreshManager?.getDataBuilder()?.setModels(initialData)
            mRefreshManager?.notifyDataChanged(mRefreshManager?.getDataBuilder())
            // Footer status 2 shows that no more pages are known when hasNextPage is not 1.
            if (paging?.hasNextPage?.toInt() != 1) {
                mRefreshManager?.getContentProxy()?.setFooterStatus(2)
            }
            // 滚动到选中位置
            scrollToSelectedPosition(initialData)
            // 如果还有下一页，检查屏幕是否填满，否则继续加载
            if (paging?.hasNextPage?.toInt() == 1) {
                // The check is posted so that it runs after the RecyclerView has laid out the new
                // rows and visible positions are up to date.
                swipeTarget?.post {
                    checkAndAutoLoadMore()
                }
            }
        }
        // 不主动拉取数据
    }

    /**
     * Returns null when there are no games, so setData leaves the current rows in place. Otherwise
     * it builds one model per game, and only the game whose id equals locateGameId is selected.
     */
    private fun getInitialData(): List<AIGameVerticalModel>? {
        val games = dataList ?: return null
        if (games.isEmpty()) return null

        val selectedId = locateGameId
        val result = java.util.ArrayList<AIGameVerticalModel>(games.size)
        for (item in games) {
            val model = AIGameVerticalModel(item, vid, cid)
            model.setSelected(selectedId != null && selectedId == item.id)
            result.add(model)
        }
        return result
    }

    /**
     * Loads the next page when the last row is already on screen, which happens when the first
     * page does not fill the list. For example, with 8 items and last visible position 7, 7 >= 8 -
     * 1 starts mode 1002.
     */
    private fun checkAndAutoLoadMore() {
        val target = swipeTarget ?: return
        if (paging?.hasNextPage?.toInt() != 1) return
        val lm = target.getLayoutManager() as? LinearLayoutManager ?: return
        val itemCount = target.adapter?.itemCount ?: 0
        // With one item or none, no fill check is done.
        if (itemCount <= 1) return
        // 检查最后一项是否可见（屏幕未填满时也会触发）
        val lastVisible = lm.findLastVisibleItemPosition()
        if (lastVisible >= itemCount - 1) {
            mRefreshManager?.refresh(1002)
        }
    }

    /**
     * Scrolls so that the first selected model sits at the top of the list.
     */
    private fun scrollToSelectedPosition(data: List<AIGameVerticalModel>) {
        var selectedPosition = -1
        for (i in data.indices) {
            val item = data[i]
            if (item.isSelected) {
                selectedPosition = i
                break
            }
        }
        // Index 0 is already at the top and -1 means nothing is selected, so only positive indexes
        // scroll.
        if (selectedPosition > 0) {
            (swipeTarget?.getLayoutManager() as? LinearLayoutManager)?.scrollToPositionWithOffset(selectedPosition, 0)
        }
    }

    fun setOnGameDataSyncListener(listener: OnGameDataSyncListener?) {
        this.dataSyncListener = listener
    }

    fun getActivity(): FragmentActivity {
        return activity
    }

    fun updateLocalGameId(gameId: String?) {
        this.locateGameId = gameId
    }

    /**
     * After dismiss, dataList is null, so a later setData without games leaves the rows as they
     * are.
     */
    override fun dismiss() {
        super.dismiss()
        dataList = null
    }

    /**
     * When shown, the panel scrolls to the first selected game row among the manager's current
     * items, which may include pages loaded since setData. Non-game rows are skipped but still
     * count toward the index.
     */
    override fun show() {
        super.show()

        //显示的时候，要滚动到正确位置
        val simpleDataItems: ArrayList<SimpleItem<*>>? = mRefreshManager?.getDataBuilder()?.getItemList()
        var selectedIndex = -1
        if (simpleDataItems != null) {
            for (index in simpleDataItems.indices) {
                val simpleDataItem = simpleDataItems[index]
                val model = (simpleDataItem as? AIGameVerticalItem)?.getModel() as? AIGameVerticalModel
                if (model != null && model.isSelected) {
                    selectedIndex = index
                    break
                }
            }
        }
        if (selectedIndex > 0) {
            (swipeTarget?.getLayoutManager() as? LinearLayoutManager)?.scrollToPositionWithOffset(selectedIndex, 0)
        }
    }
}
