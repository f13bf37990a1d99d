/*
 * Shows one module's items as a paged, pull-to-refresh vertical list inside a ConstraintLayout.
 * The init block hands the recycler, swipe layout, loading and empty views to a RefreshManager,
 * along with a DataParser that calls back into createHttp to fill each request and
 * doParseForNetWork to turn each response into list items. Nothing loads until updateData stores
 * the channel, module and scene and asks for a full reload. Paging state is held in refreshContext
 * and pageContext: each parsed response saves them, and the next request sends them back according
 * to its mode.
 */
package com.tencent.videolite.android.business.framework.model.view.newspaper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.server.ItemServerInfo
import app.eventbus.index.log.api.LogHelper
import app.http.task.ResponseData
import app.pagelist.state.DataParser
import app.pagelist.state.DataParser.ParseResult
import refresh.ui.api.LoadCallbackAdapter
import refresh.ui.api.ObjectCodec
import refresh.ui.api.RequestBuilder
import n.z.h0.a.v2.report.ReportCenter
import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.qqlive.utils.HandlerUtils
import com.tencent.qqlive.utils.StringUtils
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel
import com.tencent.videolite.android.business.framework.ui.NestedChildRecycleView
import com.tencent.videolite.android.component.log.LogTools
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout
import com.tencent.videolite.android.datamodel.cctvjce.ModulePageRequest
import com.tencent.videolite.android.datamodel.cctvjce.ModulePageResponse
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem
import kotlin.jvm.JvmOverloads

class ColumnCollectionPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "ColumnCollectionPageView"
    }

    private lateinit var swipeToLoadLayout: SwipeToLoadLayout
    private lateinit var swipeTarget: NestedChildRecycleView
    private lateinit var loadingInclude: LoadingPlaceHolderView
    private lateinit var emptyInclude: CommonEmptyView

    val swipeTargetLLM: LinearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    private var refreshManager: RefreshManager? = null
    private var modId: String = ""
    private var scene: String = ""
    private var channelId: String = ""

    /**
     * Volatile, so a context saved by doParseForNetWork is visible to the next createHttp even if
     * the two run on different threads.
     */
    @Volatile
    private var refreshContext = ""

    @Volatile
    private var pageContext = ""
    /**
     * Built once, on first access, from the scene, channel and module ids held at that moment;
     * createHttp is the first place that reads it.
     */
    private val request by lazy {
        initModulePageRequest()
    }

    /**
     * After a successful load-more, exposure traversal is queued through HandlerUtils.post rather
     * than run inline.
     */
    private val refreshCallback: LoadCallbackAdapter = object : LoadCallbackAdapter() {
        override fun refreshMoreSuccess(mode: Int, list: MutableList<Any?>?) {
            HandlerUtils.post {
                ReportCenter.getReportProvider().traverseExposure()
            }
        }
    }
    /**
     * Adapter that forwards the refresh manager's request-building and parsing hooks to this
     * view's private methods; createHttp expects a non-null builder.
     */
    private val httpUserInterceptor: DataParser = object : DataParser() {
        override fun createHttp(requestBuilder: RequestBuilder?, mode: Int) {
            this@ColumnCollectionPageView.createHttp(requestBuilder!!, mode)
        }

        override fun doParseForNetWork(code: Int, response: Any?, list: MutableList<Any?>?, result: ParseResult, requestBuilder: RequestBuilder?, mode: Int): Boolean {
            return this@ColumnCollectionPageView.doParseForNetWork(
                code,
                response,
                list,
                result,
                requestBuilder,
                mode
            )
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_column_collection_page, this, true)
        swipeToLoadLayout = findViewById(R.id.swipe_to_load_layout)
        swipeTarget = findViewById(R.id.swipe_target)
        loadingInclude = findViewById(R.id.loading_include)
        emptyInclude = findViewById(R.id.empty_include)
        swipeTarget.layoutManager = swipeTargetLLM
        // With no item animator, rows added or changed by paging appear without animation.
        swipeTarget.itemAnimator = null
        refreshManager = RefreshManager().apply {
            setRecyclerView(swipeTarget)
            setSwipeToLoadLayout(swipeToLoadLayout)
            setLoadingView(loadingInclude)
            setRefreshHeader(RefreshLinearHeader(context))
            setPullRefreshEnabled(true)
            setPreloadCount(5)
            setLoadingMoreModel(createLoadingMoreModel())
            setEmptyView(emptyInclude)
            setEmptyViewEnabled(true)
            setFooterEnabled(true)
            setRefreshCallback(refreshCallback)
            setDataParser(httpUserInterceptor)
            // Auto refresh is off, so the first request comes only from updateData.
            setAutoRefresh(false)
        }
    }

    // Modes: 1001 refresh, 1002 load the next page, 1003 reload from the start
    private fun createHttp(requestBuilder: RequestBuilder, mode: Int) {
        // The same request object is sent every time, so both context fields are overwritten on
        // each call. Example: after a reload returns pageContext p1, a load-more sends p1 and an
        // empty refreshContext.
        requestBuilder.setPayload(request)
        when (mode) {
            1001 -> {
                request.refreshContext = refreshContext
                request.pageContext = ""
            }
            1002 -> {
                request.refreshContext = ""
                request.pageContext = pageContext
            }
            1003 -> {
                request.refreshContext = ""
                request.pageContext = ""
            }
        }
    }

    private fun createLoadingMoreModel(): LoadingMoreModel {
        return LoadingMoreModel(
            StringUtils.getString(R.string.refresh_footer_refreshing),
            StringUtils.getString(R.string.refresh_footer_empty),
            StringUtils.getString(R.string.refresh_footer_retry),
            1
        )
    }

    private fun doParseForNetWork(
        code: Int,
        response: Any?,
        list: MutableList<Any?>?,
        result: ParseResult,
        requestBuilder: RequestBuilder?,
        mode: Int
    ): Boolean {
        // A nonzero transport code fails the parse without setting an error code or message.
        if (code != 0) {
            result.success = false
            return false
        }
        // The response is assumed to wrap a ModulePageResponse; any other type throws a
        // ClassCastException here.
        val data = (response as ResponseData).result as ModulePageResponse
        if (onRequestError(data, result)) {
            return false
        }
        // A refresh or reload replaces both contexts, while a load-more replaces only pageContext,
        // so refreshContext keeps the value from the last full load.
        when (mode) {
            1001, 1003 -> {
                refreshContext = data.paging.refreshContext
                pageContext = data.paging.pageContext
            }
            1002 -> {
                pageContext = data.paging.pageContext
            }
        }
        // A missing paging block or any value other than 1 turns load-more off.
        val hasNextPage = data.paging?.hasNextPage == 1.toByte()
        refreshManager!!.setLoadMoreEnabled(hasNextPage)

        // An empty page counts as success only on a load-more that reports no next page; otherwise
        // it fails with -2000.
        if (data.data.isNullOrEmpty()) {
            if (onLastPage(data, mode)) {
                result.success = true
                return true
            }
            result.success = false
            result.errorCode = -2000
            result.errorMsg = "暂无数据"
            result.errorType = 1
            return false
        }
        val itemTypes = StringBuilder()
        // Items whose template cannot be decoded are skipped, so list may end up shorter than
        // data.data.
        data.data.forEachIndexed { index, item ->
            val itemServerInfo = doParseItem(refreshManager!!.pageConfig, item)
            if (itemServerInfo != null) {
                itemTypes.append(index).append("-").append(item.itemType).append(" | ")
                LogHelper.logWarn(
                    TAG,

                    "doParseForNetWork  index: $index  itemType = ${item.itemType}   ServerId = ${item.groupId}    AllowDuplicate = ${item.duplicate}"
                )
                itemServerInfo.setServerId(item.groupId)
                // Duplicates are allowed only when the duplicate byte is exactly 1.
                itemServerInfo.setAllowDuplicate(item.duplicate.toInt() == 1)
                list!!.add(itemServerInfo)
            }
        }

        // This case differs from the one above in that the server did send items but none decoded,
        // so the error code is -2001.
        if (list!!.isEmpty()) {
            if (onLastPage(data, mode)) {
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
        return true
    }

    private fun initModulePageRequest(): ModulePageRequest {
        return ModulePageRequest().also {
            it.scene = scene
            it.channelId = channelId
            it.modId = modId
        }
    }

    private fun onLastPage(response: ModulePageResponse, mode: Int): Boolean {
        // True only for mode 1002 with a paging block whose hasNextPage is 0. Example: a refresh
        // (1001) with hasNextPage 0 still returns false.
        return response.paging != null && response.paging.hasNextPage == 0.toByte() && mode == 1002
    }

    private fun onRequestError(response: ModulePageResponse, result: ParseResult): Boolean {
        // A nonzero server errCode is copied into result with errorType 2, while empty-data
        // failures use errorType 1.
        if (response.errCode != 0) {
            result.success = false
            result.errorCode = response.errCode
            result.errorMsg = response.errMsg
            result.errorType = 2
            LogTools.logVerbose2(TAG, "error code = ${result.errorCode}, error msg = ${result.errorMsg}")
            return true
        }
        return false
    }

    fun doParseItem(dataParserProxy: ObjectCodec, templateItem: TemplateItem): ItemServerInfo? {
        var serverInfo: ItemServerInfo? = null
        try {
            // The codec is keyed by the item type as a string, so type 5 looks up "5". A decode
            // failure or a result that is not an ItemServerInfo is caught and logged, and null is
            // returned.
            serverInfo = dataParserProxy.decode(templateItem, "" + templateItem.itemType) as ItemServerInfo
        } catch (t: Throwable) {
            LogTools.logVerbose2(TAG, "parse error  itemType = " + templateItem.itemType)
        }
        return serverInfo
    }

    fun updateData(data: ColumnCollectionPageData) {
        channelId = data.channelId
        modId = data.modId
        scene = data.scene
        LogTools.logVerbose2(TAG, "modId = $modId, channelId = $channelId")
        // Mode 1003 clears both contexts in createHttp, so the list reloads from the first page.
        refreshManager!!.requestWithMode(1003)
    }
}
