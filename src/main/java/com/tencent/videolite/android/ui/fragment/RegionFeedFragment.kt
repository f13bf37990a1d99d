/*
 * Turns the home feed into a feed for one region channel. When the fragment becomes visible after
 * the home page is online, or on a go-home event, it sends a district channel list request. It
 * saves the current district and the district list through Regions, then may show a region switch
 * dialog. A ChannelRegionState event swaps the channel, clears paging contexts and refreshes.
 * While pull-to-refresh is busy, that refresh waits in a runnable that onResetListener runs later.
 * After a refresh succeeds in mode 1001, the tab fragment is asked to switch its indicator, and
 * this happens once per region change.
 */
package com.tencent.videolite.android.ui.fragment

import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.qqlive.utils.HandlerUtils
import com.tencent.videolite.android.basiccomponent.fragment.api.TabFragmentIcc
import com.tencent.videolite.android.business.framework.dialog.CommonDialog
import com.tencent.videolite.android.business.framework.utils.ShareUtils
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask
import com.tencent.videolite.android.business.regions.ChangeRegionScene
import com.tencent.videolite.android.business.regions.Regions
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem
import com.tencent.videolite.android.datamodel.cctvjce.DistrictChannelListRequest
import com.tencent.videolite.android.datamodel.cctvjce.DistrictChannelListResponse
import com.tencent.videolite.android.datamodel.cctvjce.FeedListRequest
import com.tencent.videolite.android.location.Locations
import app.icc.IccLogger
import app.icc.IccProvider
import app.http.task.BaseRequest
import app.http.task.RequestData
import app.http.task.ResponseData
import app.task.registry.HttpEngine
import app.pulltorefresh.listener.ResetListener
import app.feed.model2.SpacerModel
import app.ai.digest.markdown.PageReporter2
import app.ai.digest.markdown.NotificationPermissionHelper2
import app.dlna.FloatViewControl
import app.dlna.ServiceRegistry
import app.dlna.VideoPageHelper
import n.z.h0.a.v2.report.ReportCenter
import app.comment2.PermissionHelper
import app.feed.model2.ChannelRegionState
import org.greenrobot.eventbus.Subscribe
import java.lang.ref.WeakReference

class RegionFeedFragment : HomeFeedFragment() {
    /**
     * Held weakly and used only to dismiss the dialog when a detail page expands or the portrait
     * smooth page opens.
     */
    private var switchRegionDialogRef: WeakReference<CommonDialog>? = null
    /**
     * Set by onChangeRegionEvent while the refresh layout is busy; onResetListener runs it once
     * and clears it.
     */
    private var refreshChannelAfterIDLE: Runnable? = null
    /**
     * Set in refreshChannel and cleared by mockIndicatorSwitchAfterRegionChanged, so the indicator
     * switch happens once per region change.
     */
    private var needMockTabFragmentIndicatorSwitch = false
    /**
     * A single request object is reused, so its districtCode stays set between sends;
     * locationListener re-sends whatever code the last call left there.
     */
    private val channelListRequest by lazy { DistrictChannelListRequest() }
    /**
     * onFragmentVisible skips the region check until the VideoPageHelper service reports online.
     */
    private val hasGoneHomeActivity: Boolean
        get() = ServiceRegistry.getInstance(VideoPageHelper::class.java).isOnline

    // 下拉刷新回到空闲状态后，再执行挂起的频道刷新
    private val onResetListener: ResetListener = object : ResetListener {
        override fun onReset() {
            // Nothing is posted on an ordinary reset with no channel change pending.
            refreshChannelAfterIDLE?:return
            swipe_to_load_layout?.let {
                // Posting lets the reset callback finish before the refresh starts. The field is
                // read again inside the post and then cleared, so the newest pending runnable runs
                // exactly once.
                it.post {
                    refreshChannelAfterIDLE?.run()
                    refreshChannelAfterIDLE = null
                }
            }
        }
    }

    /**
     * The float control must allow floats, the fragment must be visible, the activity must not be
     * registered with ShareUtils, and neither smooth page may be open.
     * showRegionSwitchDialogIfNeeded checks this both before and after the dialog is created.
     */
    private fun canRegionDialogShow(): Boolean {
        if (!ServiceRegistry.getInstance(FloatViewControl::class.java).canShowFloat()) {
            IccLogger.logVerbose(TAG, "checkRegion: IFlowViewControl can not ShowDialog")
            return false
        }
        return mIsFragmentVisibility && !ShareUtils.isActivityRegistered(activity)
                && !inSmoothPage && !inPortraitSmoothPage
    }

    private fun checkRegion() {
        // The shared flag is cleared before sending, so later visibility changes do not send the
        // request again, even if this one fails.
        if (needCheckRegionOnVisible) {
            needCheckRegionOnVisible = false
            requestRegions()
        }
    }

    private fun mockIndicatorSwitchAfterRegionChanged() {
        if (needMockTabFragmentIndicatorSwitch) {
            needMockTabFragmentIndicatorSwitch = false

            // Waits SAFE_DELAY_TIME (100 ms by default) before looking up TabFragmentIcc from the
            // view. If no handler is found, nothing is switched.
            swipe_target?.postDelayed({
                val tabFragmentIcc = IccProvider.getInstance().findEvent(view, TabFragmentIcc::class.java)
                tabFragmentIcc?.mockSwitchIndicatorOnRegionFeed(mFeedFragmentBundleBean.channelItem)
            }, SAFE_DELAY_TIME)
        }
    }

    private val httpListener = object : BaseRequest.RequestCallback() {
        override fun onSuccess(requestCode: Int, cgiTask: RequestData?, result: ResponseData?) {
            onRegionsHttpSuccess(requestCode, result)
        }

        override fun onFailure(requestCode: Int, cgiTask: RequestData?, result: ResponseData?, exception: Throwable?) {
            IccLogger.logInfo(TAG, "http request failed $requestCode")
        }
    }

    private fun needShowFineLocationPermissionDialog(hasFineLocationPermission: Boolean): Boolean {
        return !hasFineLocationPermission && Regions.needShowRequestLocationPermissionDialog && canRegionDialogShow()
    }

    private val locationListener = object : TencentLocationListener {
        override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
            // Both reasons are only logged. The request is sent whatever the error, using the
            // district code left on the shared request by the previous call.
            if ("ERROR_NETWORK" == reason) {
                IccLogger.logInfo(TAG, "ERROR_NETWORK")
            }
            if ("ERROR_SERVER_NOT_LOCATION" == reason) {
                IccLogger.logInfo(TAG, "ERROR_SERVER_NOT_LOCATION 未获取到定位")
            }
            requestRegions(channelListRequest.districtCode)
        }

        override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
            IccLogger.logVerbose(TAG, "onStatusUpdate 接收GPS、WiFi、Cell状态码 $name $status $desc")
        }
    }

    private val permissionListener = object : PermissionHelper.PermissionCallback() {
        override fun granted(permission: String?) {
            Locations.requestSingleFreshLocation(locationListener)
        }
    }

    private fun onRegionsHttpSuccess(statusCode: Int, response: ResponseData?) {
        // A nonzero request code stops here. A server error is checked separately through errCode
        // below.
        if (statusCode != 0) {
            IccLogger.logInfo(TAG, "http request failed $statusCode")
            return
        }

        val listResponse = response?.result as DistrictChannelListResponse
        val errCode = listResponse.errCode
        if (errCode != 0) {
            IccLogger.logInfo(TAG, "http request failed $errCode")
            return
        }

        // Saving and the dialog check are posted to the root view, so they run on the UI thread
        // after this callback returns.
        mRootView.post {
            val currentRegionCode: String? = listResponse.currentDistrict?.districtCode
            // The name and code are both null when the response carries no current district.
            Regions.saveUserIpRegion(listResponse.currentDistrict?.districtName, currentRegionCode)
            Regions.saveRegions(listResponse.districtList)
            showRegionSwitchDialogIfNeeded()
        }
    }

    private fun refreshChannel(event: ChannelRegionState) {
        // Starts the refresh and then arms the one-shot indicator switch for when the refresh
        // succeeds. It also reports the page id after a delay and sends a page-in report only for
        // changes made from the switch dialog.
        onActiveRefresh()
        needMockTabFragmentIndicatorSwitch = true
        updateReportPageId()
        reportPagInIfNeeded(event)
    }

    private fun reportPagInIfNeeded(event: ChannelRegionState) {
        if(event.getRegionScene() == ChangeRegionScene.REGION_SWITCH_DIALOG) {
            PageReporter2.enterPage(pageId)
        }
    }

    /**
     * 获取channel 区域信息
     */
    private fun requestRegions(code: String? = null) {
        // Null and empty both become "". For example, requestRegions() sends districtCode "".
        channelListRequest.districtCode = if (code.isNullOrEmpty()) "" else code
        HttpEngine.createRequest(JceHttpPostTask::class.java).setRequest(channelListRequest).setCallback(httpListener).build().send()
    }

    /**
     * 情景联动弹窗
     */
    private fun showRegionSwitchDialogIfNeeded() {
        // The dialog callback repeats the visibility and activity-tag checks, so a dialog created
        // after conditions changed is dismissed at once.
        if (canRegionDialogShow() && Regions.needShowRegionSwitchDialog() && !NotificationPermissionHelper2.hasActivityTag(activity)) {
            Regions.showRegionSwitchDialog(activity) {
                switchRegionDialogRef = WeakReference(it)
                if (!canRegionDialogShow() || NotificationPermissionHelper2.hasActivityTag(activity)) {
                    it.dismiss()
                }
            }
        }
    }

    /**
     * Clearing both contexts keeps the next load from continuing the paging of the previous
     * channel.
     */
    private fun updateRefreshParams(it: ChannelItem) {
        mFeedListRequest?.channelId = it.districtChannelID
        pageContext = ""
        refreshContext = ""
    }

    private fun updateReportPageId() {
        // Runs SAFE_DELAY_TIME later and reads view and pageId only when it runs.
        HandlerUtils.postDelayed({
            ReportCenter.getReportProvider().setPageId(view, pageId)
        }, SAFE_DELAY_TIME)
    }

    override fun getPageId(): String {
        // For example, a districtChannelID of "12" gives "page_channel_12". The result is empty
        // when there is no bundle bean or channel item.
        mFeedFragmentBundleBean?.channelItem?.let {
            return "page_channel_" + it.districtChannelID
        }
        return ""
    }

    override fun createFeedListRequest(): FeedListRequest {
        val request = super.createFeedListRequest()
        mFeedFragmentBundleBean?.channelItem?.let {
            request.channelId = it.districtChannelID
        }
        return request
    }

    /**
     * 事件：切换情景tab
     */
    @Subscribe
    fun onChangeRegionEvent(event: ChannelRegionState) {
        // Events for tabs that are not selected are ignored.
        if (!event.selected) {
            return
        }

        val choosedChannel = event.channelItem
        mFeedFragmentBundleBean.channelItem = choosedChannel
        updateRefreshParams(choosedChannel)
        // The channel and request parameters are updated at once in both branches. A busy layout
        // only delays the refresh, and a newer event replaces any pending runnable, so only the
        // last selected channel is refreshed.
        if (swipe_to_load_layout.isNotIdle()) {
            refreshChannelAfterIDLE = Runnable {
                refreshChannel(event)
            }
        } else {
            refreshChannel(event)
        }
    }

    override fun onFragmentVisible(triggeredByViewPagerSelect: Boolean) {
        super.onFragmentVisible(triggeredByViewPagerSelect)
        updateReportPageId()

        // Returning here leaves needCheckRegionOnVisible set, so a later visible event can still
        // send the request.
        if (!hasGoneHomeActivity) {
            return
        }

        if (needReqFeedDataFromNet) {
            checkRegion()
        }
    }

    override fun onDetailFragmentExpandStart() {
        super.onDetailFragmentExpandStart()
        switchRegionDialogRef?.get()?.dismiss()
    }

    override fun onEnterPortraitSmoothPage() {
        switchRegionDialogRef?.get()?.dismiss()
    }

    override fun onGoHomeEvent(event: SpacerModel?) {
        super.onGoHomeEvent(event)
        // Unlike onFragmentVisible, this path also requires userVisibleHint.
        if (mIsFragmentVisibility && userVisibleHint && needReqFeedDataFromNet) {
            checkRegion()
        }
    }

    override fun refreshMoreSuccess(mode: Int, list: MutableList<Any?>?) {
        super.refreshMoreSuccess(mode, list)
        // Only this mode triggers the indicator switch. The flag check inside makes it do nothing
        // unless a region change is pending.
        if (mode == 1001) {
            mockIndicatorSwitchAfterRegionChanged()
        }
    }

    override fun initRefreshManager() {
        super.initRefreshManager()
        // The listener is registered after the base class sets up refreshing, and only when the
        // layout exists.
        swipe_to_load_layout?.setOnResetListener(onResetListener)
    }

    companion object {
        const val TAG = "RegionsFeedFragment"
        /**
         * Lives in the companion object, so once one instance clears it, no instance checks
         * regions again unless it is set back to true.
         */
        var needCheckRegionOnVisible = true
        /**
         * Shared delay for the indicator switch and the page id report.
         */
        var SAFE_DELAY_TIME : Long = 100
    }
}
