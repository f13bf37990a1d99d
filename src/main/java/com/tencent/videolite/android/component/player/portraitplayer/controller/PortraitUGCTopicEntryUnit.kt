/*
 * Shows a topic entry button on the portrait player, turns taps on it into navigation, and reports
 * clicks and exposure for it. Data arrives through UpdatePortraitUIEvent on the main thread. The
 * handler stores the topic item, shows or hides the entry view, and rebuilds the report element id
 * and params bound to that view. initView has to run first, because it fetches the view and
 * registers the unit with the event bus and GravityControlManager; release undoes both
 * registrations. A tap reports first and then branches on the item type: type 3 links either open
 * PortraitShoppingDialog or open the URL directly.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller

import android.os.Bundle
import android.view.View
import app.fold.WindowBoundsUtils
import app.ui.util.DebounceClickListener
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment
import com.tencent.videolite.android.basiccomponent.utils.GravityControlManager
import com.tencent.videolite.android.business.videolive.bean.LiveFloatType
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel
import com.tencent.videolite.android.component.player.meta.PlayerContext
import com.tencent.videolite.android.component.player.portraitplayer.event.UpdatePortraitUIEvent
import com.tencent.videolite.android.component.player.portraitplayer.ui.PlayerEntryItemView
import com.tencent.videolite.android.component.player.portraitplayer.ui.PortraitShoppingDialog
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper
import com.tencent.videolite.android.datamodel.cctvjce.Action
import com.tencent.videolite.android.datamodel.cctvjce.TopicPlayerItem
import n.z.h0.a.v2.report.PageParams2
import n.z.h0.a.v2.report.ReportCenter
import app.route2.ActionUtils
import app.live.room.routing.LiveRoomRouter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PortraitUGCTopicEntryUnit(
    playerContext: PlayerContext,
    resId: Int
) : BaseUnit(playerContext, resId) {

    private var topicItem: TopicPlayerItem? = null

    private var eid = ""
    /**
     * This map is never cleared, so keys written for an earlier item, such as product_id, stay in
     * it when a later item of another type arrives.
     */
    private val reportParams = mutableMapOf<String, Any?>()
    private var entryView: PlayerEntryItemView? = null
    private var action: Action? = null
    private var dialog: PortraitShoppingDialog? = null

    /**
     * Returns true to GravityControlManager only while the shopping dialog is showing.
     */
    private val gravityInterceptListener = GravityControlManager.GravityControlObserver {
        return@GravityControlObserver dialog?.isVisible == true
    }

    private val onEntryClickListener = DebounceClickListener(500) {
        onEntryViewClick()
    }

    /**
     * A missing URL does nothing. A float H5 URL has its embedded URL extracted and shown in the
     * dialog, and does nothing if extraction returns null. Any other URL is opened directly.
     */
    private fun onECTypeClick() {
        val url = action?.url ?: return
        if (LiveRoomRouter.INSTANCE.isFloatH5Url(url)) {
            val jumpUrl = LiveRoomRouter.INSTANCE.extractUrlParam(url) ?: return
            openH5Dialog(jumpUrl)
        } else {
            ActionUtils.openUrl(activity, url)
        }
    }

    private fun onEntryViewClick() {
        // With no topic item, nothing is reported or dispatched. The click is reported before
        // navigation starts.
        topicItem ?: return
        reportClick()
        if (topicItem!!.type == 3) {
            onECTypeClick()
        } else {
            ActionUtils.dispatchAction(activity, action)
        }
    }

    private fun openH5Dialog(url: String?) {
        // The dialog opens only while the activity is alive and the host fragment is a
        // CommonFragment; otherwise the call returns silently. Each call creates a new dialog and
        // overwrites the field that the gravity observer reads.
        val activity = mPlayerContext.activity ?: return
        if (activity.isFinishing) {
            return
        }
        val fragmentManager = (mPlayerContext.host.fragment as? CommonFragment)?.fragmentManager ?: return
        dialog = PortraitShoppingDialog()
        if (mPlayerContext.host.fragment is CommonFragment) {
            dialog?.setListener((mPlayerContext.host.fragment as CommonFragment).portraitDialogViewListener)
        }
        val bundle = Bundle().apply {
            // The dialog height is the window height times HEIGHT_RATIO, for example 2000 px * 0.7
            // = 1400 px.
            putInt("live_ball_window", (WindowBoundsUtils.getWindowHeight(activity) * HEIGHT_RATIO).toInt())
            putString("ball_jump_url", url)
            putSerializable("LiveFloatType", LiveFloatType.Type.PRODUCT)
        }
        dialog?.arguments = bundle
        dialog?.show(fragmentManager, TAG)
    }

    private fun reportClick() {
        mPlayerContext.playerReporter.reportClickWithParams(eid, reportParams)
    }

    private fun setCommonTopicReportParams(item: TopicPlayerItem) {
        reportParams["video_id"] = videoInfo?.vid ?: ""
    }

    private fun setECReportParams(item: TopicPlayerItem) {
        reportParams["product_id"] = item.id ?: ""
        reportParams["product_url"] = LiveRoomRouter.INSTANCE.extractUrlParam(item.action.url) ?: ""
    }

    /**
     * The element id is chosen by the first matching branch. Type 2 comes first. Next, any item in
     * a video with objectType 6 is reported as a snapshot, even a type 3 item, which then gets no
     * product params. A type the branches don't match keeps the previous eid, which starts empty.
     */
    private fun setReportParams(item: TopicPlayerItem?) {
        item ?: return
        reportParams["cur_pg"] = PageParams2.buildPageParams()
        setCommonTopicReportParams(item)
        when {
            item.type == 2 -> {
                eid = EID_SNAPSHOT
                setSnapshotReportParams(item)
            }
            videoInfo?.objectType == 6 -> {
                eid = EID_SNAPSHOT
                setSnapshotReportParams(item)
            }
            item.type == 1 -> eid = EID_GPAI
            item.type == 3 -> {
                eid = EID_ECOMMERCE
                setECReportParams(item)
            }
        }
        PlayerReportHelper.addPlayerOnlyParams(mPlayerContext, reportParams)
        // The id and params are bound to entryView itself, so the exposure and later click use the
        // same values.
        ReportCenter.getReportProvider().setElementId(entryView, eid)
        ReportCenter.getReportProvider().setElementParams(entryView, reportParams)
        ReportCenter.getReportProvider().bindExposure(entryView)
    }

    private fun setSnapshotReportParams(item: TopicPlayerItem?) {
        reportParams["snapshot_id"] = videoInfo?.objectId ?: ""
        reportParams["activity_id"] = item?.id ?: ""
    }

    private fun updateEntryView(item: TopicPlayerItem?) {
        // An item without text hides the view and leaves action unchanged.
        if (item == null || item.content?.text.isNullOrEmpty()) {
            entryView?.visibility = View.GONE
            return
        }
        entryView?.run {
            visibility = View.VISIBLE
            updateIcon(item.url)
            updateTopicText(item.content.text)
            updateBackground(item.content.bgColor)
        }
        action = item.action
    }

    override fun initView(panel: Panel, vararg resId: Int) {
        // resId must hold at least one id. The !! on the next line throws if the panel returns no
        // view.
        entryView = panel.getUnitView(resId[0]) as PlayerEntryItemView?
        entryView!!.setOnClickListener(onEntryClickListener)
        eventBus.register(this)
        GravityControlManager.getInstance().registerObserver(gravityInterceptListener)
    }

    /**
     * 数据更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdatePortraitUIEvent(event: UpdatePortraitUIEvent) {
        // The event's videoInfo fills the context only when it is empty. The topic item is always
        // taken from the event.
        if (mPlayerContext.videoInfo == null) {
            mPlayerContext.videoInfo = event.videoInfo
        }
        topicItem = event.videoInfo?.topicPlayerItem
        updateEntryView(topicItem)
        setReportParams(topicItem)
    }

    override fun release() {
        super.release()
        eventBus.unregister(this)
        GravityControlManager.getInstance().unregisterObserver(gravityInterceptListener)
    }

    /**
     * Does nothing, so the item, action and report params persist until the next update event.
     */
    override fun reset() {
    }

    companion object {
        /**
         * These element ids are chosen in setReportParams from the item type and the video's
         * objectType.
         */
        const val EID_GPAI = "act_mark"
        const val EID_ECOMMERCE = "live_cart"
        const val EID_SNAPSHOT = "activity_entrance"
        private const val TAG = "PortraitUGCShoppingEntryUnit"
        private const val HEIGHT_RATIO = 0.7f
        private const val KEY_VIDEO_ID = "video_id"
        private const val KEY_PRODUCT_ID = "product_id"
        private const val KEY_PRODUCT_URL = "product_url"
        private const val KEY_SNAPSHOT_ID = "snapshot_id"
        private const val KEY_ACTIVITY_ID = "activity_id"
    }
}
