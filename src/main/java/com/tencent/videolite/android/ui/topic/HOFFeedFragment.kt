/*
 * A paged feed screen that builds its own ModulePageRequest for each refresh mode and turns each
 * ModulePageResponse into list models. The request side and the response side share three pieces
 * of cursor state: refreshContext, pageContext and hasPrePage. addRequestPageParams reads them and
 * updatePaging writes them back. The arguments are read in onCreate, before any request. The first
 * time the page becomes visible it loads with mode 1003, and refreshPage reloads it with 1004.
 */
package com.tencent.videolite.android.ui.topic

import android.os.Bundle
import android.view.View
import app.icc.IccViewKt
import com.example.hippy.R
import com.tencent.qqlive.utils.HandlerUtils
import com.tencent.videolite.android.business.framework.fragment.CommonFeedFragment
import com.tencent.videolite.android.business.framework.fragment.CommonFeeds
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel
import app.http.task.ResponseData
import app.pagelist.state.DataParser
import refresh.ui.api.RequestBuilder
import com.tencent.videolite.android.datamodel.cctvjce.ModulePageRequest
import com.tencent.videolite.android.datamodel.cctvjce.ModulePageResponse
import com.tencent.videolite.android.datamodel.cctvjce.Paging
import com.tencent.videolite.android.ui.topic.icc.HOFMeHonorIcc
import n.z.h0.a.f3.topic.Refreshable

class HOFFeedFragment : CommonFeedFragment(), Refreshable {

    /**
     * Set only in parseParams. It stays null when the key is absent or holds another type, and
     * then each request carries null modId, scene and channelId.
     */
    private var bundleBean: HOFBundleBean? = null
    private var businessContextMap: MutableMap<String?, String?>? = null
    /**
     * Makes sure the 1003 load runs only once for each fragment instance.
     */
    private var hasRefreshed = false

    /**
     * Each mode sends one cursor. 1001 sends refreshContext, 1002 sends pageContext with the
     * business map, and 1003/1004 send both contexts empty. Any other mode leaves the contexts
     * untouched and writes no refresh_type.
     */
    private fun addRequestPageParams(mode: Int, request: ModulePageRequest) {
        when (mode) {
            1001 -> {
                request.refreshContext = this.refreshContext
                request.pageContext = ""
                request.businessContextMap = null
                request.clientContextMap["refresh_type"] = "pull_down"
            }
            1002 -> {
                request.refreshContext = ""
                request.pageContext = this.pageContext
                request.businessContextMap = this.businessContextMap
                request.clientContextMap["refresh_type"] = "load_more"
            }
            1003, 1004 -> {
                request.refreshContext = ""
                request.pageContext = ""
                request.clientContextMap["refresh_type"] = "init_loading"
                request.businessContextMap = null
            }
        }
    }

    private fun clearPage(result: DataParser.ParseResult) {
        // Posted to the view, so it does nothing if the fragment has no view.
        this.view?.post {
            this.mRefreshManager?.run {
                itemList?.clearContent()
                // hand the cleared list back to the manager
                listHelper.itemList = itemList
                showEmptyOrError(result.errorMsg, "", result.errorType)
            }
        }
    }

    private fun parseParams() {
        // With no arguments this returns early and bundleBean stays null.
        arguments?.run {
            val hOFBundleBean = getSerializable("HOF_BUNDLE_KEY")
            if (hOFBundleBean is HOFBundleBean) {
                bundleBean = hOFBundleBean
            }
        } ?: return
    }

    private fun updateHOFMe(dispatchMode: Int) {
        // A load-more leaves the honor header alone; every other mode refreshes it.
        if (dispatchMode != 1002) {
            view?.run {
                IccViewKt.findIccService(this, HOFMeHonorIcc::class.java)?.refresh()
            }
        }
    }

    private fun updateNextPage(paging: Paging) {
        this.pageContext = paging.pageContext
        // Load-more is enabled only when hasNextPage is 1.
        mRefreshManager.setLoadMoreEnabled2(paging.hasNextPage.toInt() == 1)
    }

    private fun updatePaging(dispatchMode: Int, paging: Paging?) {
        // A response without paging keeps the previous cursors.
        if (paging == null) {
            return
        }

        // A pull-down moves only the backward cursor and a load-more only the forward one. The
        // initial modes reset both cursors.
        when (dispatchMode) {
            1001 -> updatePrePage(paging)
            1002 -> updateNextPage(paging)
            1003, 1004 -> {
                updatePrePage(paging)
                updateNextPage(paging)
            }
        }
    }

    private fun updatePrePage(paging: Paging) {
        this.hasPrePage = paging.hasPrePage.toInt() == 1
        this.refreshContext = paging.refreshContext
    }

    override fun createCustomFeedRequest(dispatchMode: Int): Any {
        return ModulePageRequest().apply {
            modId = bundleBean?.modId
            scene = bundleBean?.scene
            channelId = bundleBean?.channelId
            // The map must exist before addRequestPageParams writes refresh_type into it.
            clientContextMap = HashMap()
            addRequestPageParams(dispatchMode, this)
        }
    }

    override fun doParseForNetWork(code: Int, response: Any?, modelList: MutableList<Any?>?, parseResult: DataParser.ParseResult, proxy: RequestBuilder?, refreshMode: Int): Boolean {
        // A nonzero code fails the parse without touching the response.
        if (code != 0) {
            parseResult.success = false
            return false
        }

        // The cast throws unless the response is a ResponseData wrapping a ModulePageResponse.
        val modulePageResponse = ((response as ResponseData).result as ModulePageResponse)
        if (CommonFeeds.onRequestError(parseResult, modulePageResponse.errCode, modulePageResponse.errMsg)) {
            return false
        }

        // Queued through HandlerUtils rather than run inline, so cursors and the header change
        // after this parse has been handled.
        HandlerUtils.post {
            updatePaging(refreshMode, modulePageResponse.paging)
            updateHOFMe(refreshMode)
        }

        val data = modulePageResponse.data
        // On empty data, the list is cleared and the empty or error view is shown unless
        // onOriginResponseEmpty returns true. Parsing still goes on below either way.
        if (data.isNullOrEmpty()) {
            if (!CommonFeeds.onOriginResponseEmpty(modulePageResponse.paging, refreshMode, parseResult)) {
                clearPage(parseResult)
            }
        }

        CommonFeeds.parseAndAddItems(modulePageResponse.data, modelList, mRefreshManager)
        // When no models could be parsed, onParsedModelsEmpty decides the result.
        if (modelList.isNullOrEmpty()) {
            return CommonFeeds.onParsedModelsEmpty(modulePageResponse.paging, refreshMode, parseResult)
        }

        parseResult.success = true
        return true
    }

    override fun getLayoutId(): Int = com.pelvania.yangshipin.app.androidp.R.layout.hof_feed_fragment

    override fun getLoadingMoreModel(): LoadingMoreModel {
        return LoadingMoreModel(
                mContext.getString(R.string.refresh_footer_refreshing),
                loadMoreEmptyTips,
                mContext.getString(R.string.refresh_footer_retry),
                1,
                true
        )
    }

    override fun getPageId(): String = "page_forum_topic_rank"

    override fun initRefreshManager() {
        super.initRefreshManager()
        empty_include?.setNestedStyle()
    }

    override fun interceptByCustomRequest(): Boolean = true

    override fun isViewPageFragment(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parseParams()
    }

    override fun onFragmentVisible(comeFromViewPager: Boolean) {
        super.onFragmentVisible(comeFromViewPager)
        // first load happens the first time the page becomes visible
        if (!hasRefreshed) {
            mRefreshManager.requestWithMode(1003)
            hasRefreshed = true
        }
    }

    override fun refreshPage() {
        // Builds the same request as 1003, but it can be triggered any number of times through
        // Refreshable.
        mRefreshManager?.requestWithMode(1004)
    }

}
