/*
 * Shows one module page as a two-column grid feed, loaded with a ModulePageRequest built from the
 * mod_id and channel_id arguments. The fragment uses CommonFeedFragment's custom-request hooks:
 * onRefreshManagerCreate starts a mode 1003 load, createCustomFeedRequest fills the single shared
 * pageRequest, and doParseForNetWork turns each ModulePageResponse into item models. It also
 * stores the refresh and page contexts that later requests send back. The response's show_type is
 * kept in type and copied onto each parsed SubFeedModel through handleModel. The close button only
 * calls closeFunc, which the host sets.
 */
package com.tencent.videolite.android.ui.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.example.hippy.R
import com.tencent.qqlive.utils.HandlerUtils
import com.tencent.qqlive.utils.Utils
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity
import com.tencent.videolite.android.business.framework.feed.ForceLayoutGridLayoutManager
import com.tencent.videolite.android.business.framework.fragment.CommonFeedFragment
import com.tencent.videolite.android.business.framework.model.SubFeedModel
import com.tencent.videolite.android.component.log.LogTools
import com.tencent.videolite.android.datamodel.cctvjce.ModulePageRequest
import com.tencent.videolite.android.datamodel.cctvjce.ModulePageResponse
import com.tencent.videolite.android.itemdecoration.FloatSubFeedItemDecoration
import app.pagelist.state.DataParser
import app.http.task.ResponseData
import app.feed.server.ItemServerInfo
import app.ai.digest.markdown.PlayerLayoutHelper
import refresh.ui.api.RequestBuilder
import app.eventbus.index.log.api.LogHelper

class FloatSubFeedFragment : CommonFeedFragment() {

    companion object {
        const val TAG = "FloatSubFeedFragment"
        const val SPAN_COUNT = 2
        const val MODE_ID = "mod_id"
        const val CHANNEL_ID = "channel_id"
        const val SCENE = "tv_column_data"
    }

    private var tvTitle: TextView? = null
    private var ivBack: ImageView? = null
    /**
     * Starts as "2" and is replaced by the response's show_type on modes 1001, 1003 and 1004;
     * handleModel copies it into each SubFeedModel.
     */
    private var type: String
    private var modId: String
    private var channel: String
    private var layoutManager: GridLayoutManager? = null
    /**
     * One instance is reused for every request, so any field that createCustomFeedRequest does not
     * overwrite, such as businessContextMap, carries over from the previous response.
     */
    private val pageRequest by lazy { ModulePageRequest() }
    /**
     * Set by the host; tapping the close icon does nothing while it is null.
     */
    var closeFunc : (()->Unit)?=null
    init {
        modId = ""
        channel = ""
        type = "2"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing argument keys leave modId and channel as empty strings.
        parseArguments()
    }

    override fun findView() {
        super.findView()
        tvTitle = mRootView.findViewById(R.id.tv_title)
        ivBack = mRootView.findViewById(R.id.iv_close)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebinds every item after a configuration change, except when the activity is in the
        // player screen style.
        if (!PlayerLayoutHelper.isInPlayerScreenStyle(activity)) {
            mRefreshManager?.contentProxy?.adapter?.notifyDataSetChanged()
        }
    }

    override fun initView() {
        layoutManager = ForceLayoutGridLayoutManager(context, SPAN_COUNT, swipe_target)
        swipe_target.layoutManager = layoutManager
        swipe_target.addItemDecoration(FloatSubFeedItemDecoration())

        // In Android, setting even a null listener makes the root view clickable, so taps on empty
        // areas are consumed here instead of passing through.
        mRootView?.setOnClickListener(null)

        ivBack?.setOnClickListener {
            closeFunc?.invoke()
        }
    }

    private fun parseArguments() {
        arguments?.let { bundle ->
            modId = bundle.getString(MODE_ID, "")
            channel = bundle.getString(CHANNEL_ID, "")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_newspaper_collections
    }

    override fun isNeedEnableHeader(): Boolean {
        return false
    }

    override fun interceptByCustomRequest(): Boolean {
        return true
    }

    override fun onRefreshManagerCreate() {
        super.onRefreshManagerCreate()
        // The first load uses mode 1003, which keeps whatever contexts pageRequest holds. On
        // success it stores both contexts and applies the title and show_type.
        mRefreshManager?.requestWithMode(1003)
    }

    override fun createCustomFeedRequest(mode: Int): Any {
        pageRequest.modId = modId
        pageRequest.channelId = channel
        pageRequest.scene = SCENE
        // Maps are created only when absent, so a businessContextMap copied from the last response
        // is sent back unchanged.
        if (pageRequest.businessContextMap == null) {
            pageRequest.businessContextMap = HashMap()
        }
        if (pageRequest.clientContextMap == null) {
            pageRequest.clientContextMap = HashMap()
        }
        // Mode 1001 sends the stored refreshContext with an empty page context, and 1002 sends
        // pageContext with an empty refresh context. For example, after the first response stores
        // pageContext "p2", a 1002 request carries "p2". Mode 1003 leaves both as they are, and
        // any other mode clears both.
        when (mode) {
            1001 -> {
                pageRequest.refreshContext = refreshContext
                pageRequest.pageContext = ""
            }
            1002 -> {
                pageRequest.refreshContext = ""
                pageRequest.pageContext = pageContext
            }
            1003 -> {
                // keep the current contexts
            }
            else -> {
                pageRequest.refreshContext = ""
                pageRequest.pageContext = ""
            }
        }
        return pageRequest
    }


    override fun doParseForNetWork(code: Int, data: Any?, dataList: MutableList<Any?>, resultParse: DataParser.ParseResult, requestBuilder: RequestBuilder?, mode: Int): Boolean {
        // 失败
        if (code != 0) {
            resultParse.success = false
            return false
        }

        // Expects a ResponseData that wraps a ModulePageResponse; any other type throws
        // ClassCastException.
        val modulePageResponse = (data as ResponseData).result as ModulePageResponse
        if (modulePageResponse.errCode != 0) {
            resultParse.success = false
            resultParse.errorCode = modulePageResponse.errCode
            resultParse.errorMsg = modulePageResponse.errMsg + " errorcode=" + resultParse.errorCode
            // Type 2 marks a server-side error, while empty results use type 1.
            resultParse.errorType = 2
            return false
        }

        // Load-more (1002) only advances pageContext, 1001 and 1003 replace both contexts, and
        // other modes store neither.
        when (mode) {
            1002 -> {
                pageContext = modulePageResponse.paging.pageContext
            }
            1001, 1003 -> {
                refreshContext = modulePageResponse.paging.refreshContext
                pageContext = modulePageResponse.paging.pageContext
            }
        }
        (activity as? CommonActivity)?.setShareItem(modulePageResponse.shareItem)
        // The response's map replaces the request's, so the next request echoes it back to the
        // server.
        pageRequest.businessContextMap = modulePageResponse.businessContextMap
        // Load-more stays enabled only while hasNextPage equals 1.
        mRefreshManager.setLoadMoreEnabled2(modulePageResponse.paging.hasNextPage.toInt() == 1)
        if (Utils.isEmpty(modulePageResponse.data)) {
            // An empty load-more page with no next page means the end of the list, so it counts as
            // success rather than an error.
            if ((modulePageResponse.paging.hasNextPage.toInt() == 0) && mode == 1002) {
                resultParse.success = true
                return true
            }
            resultParse.success = false
            resultParse.errorCode = -2000
            resultParse.errorMsg = "暂无数据"
            resultParse.errorType = 1
            return false
        }

        val sb = StringBuilder()
        // Only full loads update type and title, so load-more pages never change them.
        if (mode == 1001 || mode == 1003 || mode == 1004) {
            handleResponseInfo(modulePageResponse)
        }
        for (i in 0 until modulePageResponse.data.size) {
            val data = modulePageResponse.data[i]
            // Items that doParseItem cannot map (null) are skipped, and only kept items are
            // appended to sb as "index-itemType | ".
            val model = doParseItem(mRefreshManager.pageConfig, data)
            if (model != null) {
                sb.append(i).append("-").append(data.itemType).append(" | ")
                LogHelper.logWarn(TAG, "doParseForNetWork " + " index: " + i + "  itemType = " + data.itemType + "   ServerId = " + data.groupId + "    AllowDuplicate = " + data.duplicate)
                model.serverId = data.groupId
                model.isAllowDuplicate = data.duplicate.toInt() == 1
                dataList.add(model)
                handleModel(model)
            }
        }

        LogTools.logVerbose2(TAG, "doParseForNetWork $sb")

        // The list can still be empty when no item could be parsed. Error -2001 tells this case
        // apart from the empty-data error -2000.
        if (dataList.size == 0) {
            if ((modulePageResponse.paging.hasNextPage.toInt() == 0) && mode == 1002) {
                resultParse.success = true
                return true
            }
            resultParse.success = false
            resultParse.errorCode = -2001
            resultParse.errorMsg = "暂无数据"
            resultParse.errorType = 1
            return false
        }
        resultParse.success = true
        return true
    }

    override fun handleModel(model: ItemServerInfo?) {
        super.handleModel(model)
        // handleResponseInfo runs before the item loop, so models from a full load already receive
        // that response's show_type.
        if (model is SubFeedModel) {
            model.type = type
        }
    }

    private fun handleResponseInfo(modulePageResponse: ModulePageResponse) {
        // A missing show_type falls back to "2".
        type = modulePageResponse.itemDataKeyMap.get("show_type") ?: "2"
        // The title is set through a posted runnable rather than directly inside the parse call.
        HandlerUtils.post { tvTitle?.text = modulePageResponse.title }
    }

    override fun performanceMonitor() {
        // Performance monitoring is not reported for this page.
    }

    override fun refreshBySelfOnConfigurationChanged(): Boolean {
        return true
    }
}
