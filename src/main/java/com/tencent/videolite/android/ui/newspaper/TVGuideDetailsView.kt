/*
 * Builds a details screen from an inflated layout: a title bar whose back button and title text
 * are set here, and a RecyclerView driven by a RefreshManager that pages TitleFeedListRequest
 * calls. setData stores the route parameters and starts a reload. The manager then calls back
 * through the DataParser into createRequest, which reads those parameters and the saved cursors,
 * and into parseResponse, which updates the cursors, title and load-more state and turns server
 * items into models. Subclasses hook in through getLayoutRes, onHeaderOffset, onScrolled and
 * fillOrSplitListOnParseFromNetwork.
 */
package com.tencent.videolite.android.ui.newspaper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.server.ItemServerInfo
import app.http.task.ResponseData
import app.pagelist.state.DataParser
import com.pelvania.yangshipin.app.androidp.R
import com.tencent.qqlive.utils.StringUtils
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel
import com.tencent.videolite.android.business.framework.model.SubChannelListModel
import com.tencent.videolite.android.business.framework.ui.titlebar.BaseTitleBar
import com.tencent.videolite.android.business.framework.ui.titlebar.IconBackView
import com.tencent.videolite.android.component.log.LogTools
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout
import com.tencent.videolite.android.datamodel.cctvjce.TitleFeedListRequest
import com.tencent.videolite.android.datamodel.cctvjce.TitleFeedListResponse
import refresh.ui.api.RequestBuilder

/**
 * Details page of the TV-guide album and column screens: a title bar and a paged feed loaded with
 * TitleFeedListRequest for the route's dataKey and bizId.
 */
abstract class TVGuideDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        const val TAG = "TVGuideDetailsView"
    }

    protected val titleBar: BaseTitleBar
    protected val swipeTarget: RecyclerView
    protected val swipeTargetLLM: LinearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    protected val loadingMoreModel: LoadingMoreModel = LoadingMoreModel(
        StringUtils.getString(R.string.refresh_footer_refreshing),
        StringUtils.getString(R.string.refresh_footer_empty),
        StringUtils.getString(R.string.refresh_footer_retry),
        1
    )
    private val titleView = TVGuideDetailsTitleView(context)
    private val refreshManager = RefreshManager()
    /**
     * Null until setData; while it is null, requests go out with no dataKey or bizId.
     */
    private var params: TVGuideIntentParams? = null
    /**
     * Server cursors. refreshContext is taken from each refresh or reload response and sent back
     * only on a refresh (1001). pageContext is taken from every response that passes both error
     * checks and is sent only when loading the next page (1002).
     */
    private var refreshContext = ""
    private var pageContext = ""
    private var parsedModels: List<Any?> = emptyList()
    private var onBackClickFunc: ((View) -> Unit)? = null

    init {
        // Inflated with attachToRoot true so the findViewById calls below find the layout's views
        // inside this view; getLayoutRes is read here, during construction.
        LayoutInflater.from(context).inflate(getLayoutRes(), this, true)
        titleBar = findViewById(R.id.base_title_bar)
        swipeTarget = findViewById(R.id.swipe_target)
        swipeTarget.layoutManager = swipeTargetLLM
        // Scroll events are forwarded to onScrolled, which does nothing unless a subclass
        // overrides it.
        swipeTarget.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                this@TVGuideDetailsView.onScrolled(recyclerView, dx, dy)
            }
        })
        titleBar.setTitleView(titleView)
        // The back icon calls whatever onBackClickFunc holds at click time, so setOnBackClickFunc
        // may come after construction; until then a click does nothing.
        titleBar.setBackView(IconBackView(context).setIcon(R.drawable.ic_new_common_back_black)
            .setOnBackClickListener { onBackClickFunc?.invoke(it) })
        // Pull-down header that runs its own onMove first and then reports the offset to
        // onHeaderOffset.
        val header = object : RefreshLinearHeader(context) {
            override fun onMove(offset: Int, isComplete: Boolean, automatic: Boolean) {
                super.onMove(offset, isComplete, automatic)
                onHeaderOffset(offset)
            }
        }
        // The manager drives the list, swipe layout, loading view and empty view; pull refresh and
        // automatic load-more are on and caching is off.
        refreshManager.setRecyclerView(swipeTarget)
            .setSwipeLayout(findViewById<SwipeToLoadLayout>(R.id.swipe_to_load_layout))
            .setLoadingView(findViewById<LoadingPlaceHolderView>(R.id.loading_include))
            .setHeaderView(header)
            .setEmptyView(findViewById<CommonEmptyView>(R.id.empty_include))
            .setRefreshEnabled(true).setLoadMoreModel(loadingMoreModel).setPreloadCount(5)
            .setCacheEnabled(false).setAutoLoadMore(true)
            .setDataParser(object : DataParser() {
                // dataFrom is the request mode, which decides which cursor createRequest sends.
                override fun createHttp(requestBuilder: RequestBuilder, dataFrom: Int) {
                    requestBuilder.setPayload(createRequest(dataFrom))
                }

                override fun doParseForNetWork(
                    rspType: Int, info: Any?, dests: MutableList<Any?>, ret: ParseResult,
                    reqContext: RequestBuilder?, dataFrom: Int
                ): Boolean {
                    return parseResponse(rspType, info, dests, ret, dataFrom)
                }
            })
    }

    /** The page's layout; it holds base_title_bar, swipe_to_load_layout, swipe_target, loading_include and empty_include. */
    open fun getLayoutRes(): Int = R.layout.newspaper_details_page

    fun setData(params: TVGuideIntentParams) {
        this.params = params
        // params is set before the request because createRequest reads it; mode 1003 sends neither
        // cursor, so the feed starts again from its first page.
        refreshManager.initComponents(false)
        refreshManager.requestWithMode(1003)
    }

    fun setOnBackClickFunc(func: (View) -> Unit) {
        onBackClickFunc = func
    }

    /** The pull-down header moved by [verticalOffset] pixels. */
    open fun onHeaderOffset(verticalOffset: Int) {}

    open fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}

    /** Index, in the page just parsed, of the model that heads the child (sub-channel) models; -1 when none. */
    protected fun getChildModelHeadIndex(): Int = parsedModels.indexOfFirst { it is SubChannelListModel }

    /** Puts the models of a parsed page into the list the adapter shows. */
    open fun fillOrSplitListOnParseFromNetwork(modelList: java.util.ArrayList<Any?>, orderedList: MutableList<Any?>?) {
        // The list must not be null; the base version appends every model in server order.
        orderedList!!.addAll(modelList)
    }

    // Modes: 1001 refresh, 1002 load the next page, 1003 reload from the start
    private fun createRequest(mode: Int): TitleFeedListRequest {
        // Example: a next-page call (1002) sends the stored pageContext and an empty
        // refreshContext; a reload (1003) sends both empty.
        return TitleFeedListRequest().also {
            it.dataKey = params?.dataKey
            it.bizId = params?.bizId
            it.refreshContext = if (mode == 1001) refreshContext else ""
            it.pageContext = if (mode == 1002) pageContext else ""
        }
    }

    /**
     * Returns true and fills list only when the transport code is 0, the server errCode is 0 and
     * at least one item decodes, or when a next-page load comes back empty with hasNextPage 0;
     * every other case reports failure through result.
     */
    private fun parseResponse(code: Int, response: Any?, list: MutableList<Any?>, result: DataParser.ParseResult, mode: Int): Boolean {
        if (code != 0) {
            result.success = false
            return false
        }
        val data = (response as ResponseData).result as TitleFeedListResponse
        if (data.errCode != 0) {
            result.success = false
            result.errorCode = data.errCode
            result.errorMsg = data.errMsg
            result.errorType = 2
            return false
        }
        // Refresh and reload responses also carry the title and the refresh cursor; next-page
        // responses leave both as they were.
        if (mode != 1002) {
            refreshContext = data.paging?.refreshContext ?: ""
            data.title?.let { title ->
                titleView.setTitleText(title.firstLine?.text)
                titleView.setSubtitleText(title.secondLine?.text)
            }
        }
        pageContext = data.paging?.pageContext ?: ""
        // Load-more stays enabled only when hasNextPage is exactly 1; a missing paging block
        // disables it.
        refreshManager.setLoadMoreEnabled2(data.paging?.hasNextPage?.toInt() == 1)
        val models = java.util.ArrayList<Any?>()
        data.data?.forEach { item ->
            try {
                // Each item is decoded by its itemType through the page config; an item that fails
                // to decode or cast is logged and dropped, so one bad item does not fail the page.
                val model = refreshManager.pageConfig.decode(item, "" + item.itemType) as ItemServerInfo
                model.setServerId(item.groupId)
                model.setAllowDuplicate(item.duplicate.toInt() == 1)
                models.add(model)
            } catch (t: Throwable) {
                LogTools.logVerbose2(TAG, "parse error  itemType = " + item.itemType)
            }
        }
        // Example: a next-page load with no decodable items and hasNextPage 0 succeeds and adds
        // nothing. The same load with hasNextPage 1 or missing fails with code -2000, and so does
        // any refresh or reload that yields no items.
        if (models.isEmpty() && !(mode == 1002 && data.paging?.hasNextPage?.toInt() == 0)) {
            result.success = false
            result.errorCode = -2000
            result.errorMsg = "暂无数据"
            result.errorType = 1
            return false
        }
        // Saved before filling so getChildModelHeadIndex and subclass code see this page's models.
        parsedModels = models
        fillOrSplitListOnParseFromNetwork(models, list)
        result.success = true
        return true
    }
}
