/*
 * Shows a 7x24 news list as a feed item and keeps it fresh by polling the server. A tick mission
 * registered at construction calls onPollTick, which sends a ModulePageRequest through HttpEngine
 * once the poll interval has passed since the last bind or poll. A successful response is decoded
 * through the fragment's data parser proxy. The new model is then posted to the main thread, kept
 * as pollData and copied into the current model. The list view shows pollData when a play loop
 * ends, or at once if it has only one page. A hash code stamped on the list view lets replies
 * meant for a since-rebound holder be dropped.
 */
package com.tencent.videolite.android.business.framework.model.news7x24

import android.graphics.Color
import android.os.SystemClock
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.qqlive.utils.ColorUtils
import com.tencent.qqlive.utils.HandlerUtils
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.basicapi.utils.TickUtils
import com.tencent.videolite.android.business.framework.fragment.CommonFeedFragmentIcc
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask
import com.tencent.videolite.android.datamodel.cctvjce.ModulePageRequest
import com.tencent.videolite.android.datamodel.cctvjce.ModulePageResponse
import com.tencent.videolite.android.datamodel.cctvjce.ONA7x24HourNewsListItem

import app.icc.IccLogger
import app.icc.IccProvider
import app.feed.model.SimpleItem
import app.feed.server.ItemServerInfo
import app.http.task.BaseRequest
import app.http.task.RequestData
import app.http.task.ResponseData
import app.task.registry.HttpEngine
import n.z.h0.a.v2.report.ReportCenter

class News7x24HourListItem(mModel: News7x24HourListModel?) :
    SimpleItem<News7x24HourListModel>(mModel) {

    companion object {

        private const val TAG = "News7x24HourListItem"

        private const val KEY_CHANNEL_ID = "channel_id"//频道id
        private const val KEY_MOD_ID = "modId"//模块id
        private const val KEY_RENDER = "render_pattern"//渲染样式

    }

    /**
     * channelId and modId start empty and are filled from dataKeyMap; updateRequestData tries
     * again before each poll if either is still empty.
     */
    private var channelId: String = ""
    private var modId: String = ""
    private var scene: String = "fresh_module"
    private var holder: VHNews7x24Hour? = null
    /**
     * Holds a polled result waiting to be shown; non-null is what the list view's has-poll-data
     * callback reports, and onLoopEnd clears it once displayed.
     */
    @Volatile
    private var pollData: ONA7x24HourNewsListItem? = null
    private var isDetached: Boolean = false
    /**
     * Zero means the item was never bound, so onPollTick does nothing until bindPollService sets a
     * start time.
     */
    private var lastPollTime: Long = 0

    /**
     * One request object is reused for every poll; its clientContextMap is created here so the
     * render pattern can be written into it later.
     */
    private val request: ModulePageRequest by lazy {
        ModulePageRequest().apply {
            clientContextMap = HashMap()
        }
    }

    /**
     * Id of the latest poll, kept so detached can cancel it.
     */
    private var requestId = 0

    init {
        // The mission reaches this item only through targetRef, and does nothing on a tick when
        // that comes back empty.
        TickUtils.register(TickPollMission(this))
        initRequestParams()
    }

    private fun initRequestParams() {
        val params = dataKeyMap
        params?.let {
            channelId = params[KEY_CHANNEL_ID] ?: ""
            modId = params[KEY_MOD_ID] ?: ""
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_news_7x24_list
    }

    override fun getViewType(): Int {
        return 178
    }


    override fun createHolder(view: View?): RecyclerView.ViewHolder {
        return VHNews7x24Hour(view!!)
    }

    override fun bindView(holder: RecyclerView.ViewHolder?, position: Int, payloads: MutableList<Any?>?) {
        if (holder is VHNews7x24Hour) {
            this.holder = holder
            // Stamps the view with this item's hash code so isValidPollHttpResponse can tell
            // whether the recycled view still belongs to this item.
            holder.listView.bindHolderHashCode = hashCode()
            bindPollService(holder)
            // Both the root view and its container get News7x24Hours.listViewHeight as their
            // height.
            UIHelper.setLayoutSize(holder.itemView, -100, News7x24Hours.listViewHeight)
            UIHelper.setLayoutSize(
                holder.itemView.findViewById(R.id.cl_container),
                -100,
                News7x24Hours.listViewHeight
            )
            updateHolder(holder, mModel.mOriginData)
            ReportCenter.getReportProvider().traverseExposure()
        }
    }

    override fun attached(holder: RecyclerView.ViewHolder?) {
        super.attached(holder)
        isDetached = false
        // Reinstalls the callbacks and restarts the interval clock, so the first poll after
        // reattaching comes a full interval later.
        bindPollService(holder)
    }

    override fun detached(holder: RecyclerView.ViewHolder?) {
        super.detached(holder)
        if (holder is VHNews7x24Hour) {
            // Clears the callbacks so a detached view no longer calls back into this item.
            holder.listView.setOnLoopEndFunc(null)
            holder.listView.setHasPollDataFunc(null)
        }
        isDetached = true
        HttpEngine.cancel(requestId)
    }

    private fun bindPollService(holder: RecyclerView.ViewHolder?) {
        if (holder is VHNews7x24Hour) {
            holder.listView.setOnLoopEndFunc { onLoopEnd() }
            holder.listView.setHasPollDataFunc { pollData != null }
        }
        // Restarting the clock here means every bind or attach postpones the next poll.
        lastPollTime = SystemClock.elapsedRealtime()
    }

    override fun getImpression(): Any? {
        return getModel()?.mOriginData?.impression
    }

    class VHNews7x24Hour(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val listView: News7x24HourListView = itemView as News7x24HourListView

        fun updateViewBy(item: ONA7x24HourNewsListItem?, needBorder: Boolean, byPoll: Boolean) {
            listView.updateView(item, needBorder, byPoll)
        }
    }


    private val httpListener: BaseRequest.RequestCallback = object : BaseRequest.RequestCallback() {

        override fun onFailure(request: Int, requestData: RequestData?, responseData: ResponseData?, obj: Throwable?) {
            // Replies are dropped when the holder is now bound to another item.
            if (!isValidPollHttpResponse()) {
                return
            }
            IccLogger.logInfo(TAG, "poll failed, errorCode: $request")
        }

        override fun onSuccess(request: Int, requestData: RequestData?, responseData: ResponseData?) {
            if (!isValidPollHttpResponse()) {
                return
            }
            onPollSuccess(responseData, mModel)
        }
    }

    /**
     * 判断当前holder轮询的数据是否有效
     */
    private fun isValidPollHttpResponse(): Boolean {
        // With no holder the left side is null, never equal to the hash code, so the check fails.
        return holder?.listView?.bindHolderHashCode == this.hashCode()
    }

    /**
     * 当一轮播放完之后的回调
     */
    private fun onLoopEnd() {
        // If nothing is pending or no holder exists, pollData is kept for a later loop end.
        val cacheData = pollData ?: return
        val resultHolder = holder ?: return
        updateHolder(resultHolder, cacheData, true)
        // Cleared after display so the list view reports no pending data until the next successful
        // poll.
        pollData = null
    }

    /**
     * 请求轮询结果成功之后的逻辑
     */
    private fun onPollSuccess(responseData: ResponseData?, currentModel: News7x24HourListModel?) {
        val data = (responseData?.getResult() as? ModulePageResponse) ?: return
        if (data.errCode != 0) {
            IccLogger.logInfo(TAG, "ERROR CODE " + data.errCode)
            return
        }
        // The render pattern from the reply is stored on the main thread for use in the next
        // request.
        HandlerUtils.post { updateRequestOnResponse(data) }
        data.data.forEach {
            if (it.itemType != this.viewType) {
                return@forEach
            }
            // This return leaves onPollSuccess entirely, not just the current entry.
            val oldHolder = holder ?: return
            val event = IccProvider.getInstance().findEvent(oldHolder.itemView, CommonFeedFragmentIcc::class.java)
            val proxy = event?.dataParserProxy ?: return
            // A decode failure is logged and yields null, so that entry is ignored.
            val newModelFromServer = runCatching { proxy.decode(it, "" + it.itemType) as ItemServerInfo }
                .onFailure { _ ->
                    IccLogger.logInfo(TAG, "parse error  itemType = ${it.itemType}")
                }.getOrNull()

            // 将解析出的新轮询结果投递更新到当前model
            val newModel = newModelFromServer as? News7x24HourListModel
            if (newModel != null) {
                HandlerUtils.post {
                    updateModel(newModel, currentModel)
                }
            }
        }
    }

    /**
     * 记录当前轮询数据，并更新当前model的dataKeyMap和数据
     */
    private fun updateModel(newModel: News7x24HourListModel, currentModel: News7x24HourListModel?) {
        pollData = newModel.mOriginData

        // Overwriting the current model makes a later rebind show the polled data too.
        currentModel?.dataKeyMap = newModel.dataKeyMap
        currentModel?.mOriginData = newModel.mOriginData
        // A multi-page list waits for its loop to end; a single-page list is updated at once.
        val validDataExist = holder?.listView?.onlyOnePage
        if (validDataExist == true) {
            //列表只有一页时直接更新
            updateHolder(holder!!, pollData,true)
        }
        IccLogger.logVerbose(TAG, "updateModel $modId ${newModel.bgColor}")
    }

    /**
     * 根据当前的轮询状态检测是否需要拉去新的轮询结果
     */
    private fun onPollTick() {
        // Polling is off when the interval is zero or less, or the item was never bound.
        if (pollIntervalSec <= 0 || lastPollTime == 0L) {
            return
        }
        if (isDetached || !isValidPollHttpResponse()) {
            return
        }
        val now = SystemClock.elapsedRealtime()
        // For example, with pollIntervalSec = 30 a poll fires on the first tick at least 30000 ms
        // after lastPollTime.
        if (now - lastPollTime >= pollIntervalSec * 1000L) {
            lastPollTime = now
            requestPoll()
        }
    }

    /**
     * 发起轮询请求
     */
    private fun requestPoll() {
        updateRequestData()
        // The chain's final requestType value is kept as requestId so detached can cancel this
        // poll.
        requestId = HttpEngine.createRequest(JceHttpPostTask::class.java)
            .setTag(request)
            .setStatePending()
            .setCallback(httpListener)
            .requestType
    }

    /**
     * 使用当前holder绑定数据
     */
    private fun updateHolder(holder: VHNews7x24Hour, item: ONA7x24HourNewsListItem?, byPoll:Boolean = false) {
        // A border is requested only when both the current bgColor and the incoming item's bgColor
        // count as white.
        val lastBgColorIsWhite = News7x24Hours.isWhiteBgColor(bgColor)
        val currentBgColorIsWhite = News7x24Hours.isWhiteBgColor(item?.bgColor)
        IccLogger.logVerbose(TAG, "updateHolder: ${holder.position}   ${bgColor}")
        // The background comes from bgColor, with Color.WHITE passed as the fallback.
        val realBgColor = ColorUtils.parseColor(bgColor, Color.WHITE)
        holder.itemView.setBackgroundColor(realBgColor)
        holder.updateViewBy(item, (lastBgColorIsWhite && currentBgColorIsWhite), byPoll)
    }

    /**
     * 更新请求参数，包括clientContext中的render
     */
    private fun updateRequestData() {
        // Missing ids are re-read from dataKeyMap before sending; the message is logged either
        // way.
        if (channelId.isEmpty() || modId.isEmpty()) {
            initRequestParams()
            IccLogger.logInfo(TAG, "request: channelId or modId is empty")
        }
        request.channelId = channelId
        request.modId = modId
        request.scene = scene
        // The render pattern comes from dataKeyMap, or an empty string when absent.
        request.clientContextMap[KEY_RENDER] = dataKeyMap?.get(KEY_RENDER) ?: ""
        IccLogger.logVerbose(TAG, "request: ${request.modId} ${request.channelId}  ${request.clientContextMap[KEY_RENDER]}")
    }


    private fun updateRequestOnResponse(response: ModulePageResponse) {
        // A reply without a render pattern resets it to an empty string.
        val render = response.itemDataKeyMap?.get(KEY_RENDER) ?: ""
        request.clientContextMap[KEY_RENDER] = render
    }

    class TickPollMission(target: Any?) :
        TickUtils.WeakTickMission(target) {

        override fun onTick() {
            // Ends the tick quietly when the target is gone or is not this item type.
            val item = targetRef.get() as? News7x24HourListItem ?: return
            item.onPollTick()
        }
    }
}
