/*
 * A sliding FrameLayout panel that shows a horizontal strip of program dates above a ViewPager
 * with one program page per date. setData stores the pid, channel and live time and calls
 * loadNavTabInfo, which sends a nav request; on success initNavTabData rebuilds the date models
 * and initOperationPageListData builds one PlayerTVProgramFragment page per date. The strip and
 * the pager are kept in step by switchIndicator, reached from date clicks and from onPageSelected,
 * with lastIndex holding the selected tab. setActivity must supply a live activity before the data
 * arrives, or no pager adapter is built; showWithAnimation and hideWithAnimation slide the panel
 * in and out and register or drop the font scale observer.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.tvdlnaprogram

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter
import com.tencent.qqlive.utils.HandlerUtils
import app.config.flags.AppContextHolder
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager
import app.ai.digest.markdown.PageIdProvider
import com.tencent.videolite.android.business.framework.model.item.TvProgramDateModel
import com.tencent.videolite.android.business.framework.ui.fragment.PlayerTVProgramFragment
import com.tencent.videolite.android.business.framework.ui.fragment.TvProgramFragment
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask
import com.tencent.videolite.android.component.log.LogTools
import com.tencent.videolite.android.component.mta.MTAReport
import app.task.registry.HttpEngine
import app.http.task.BaseRequest
import app.http.task.RequestData
import app.http.task.ResponseData
import com.tencent.videolite.android.component.player.utils.PlayerAnimUtils
import com.tencent.videolite.android.component.simperadapter.pager.fragment.SimplePagerAdapter
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter
import app.feed.model.SectionedItemList
import app.feed.model.SimpleItem
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo
import com.tencent.videolite.android.datamodel.cctvjce.OperatePageNavRequest
import com.tencent.videolite.android.datamodel.cctvjce.OperatePageNavResponse
import com.tencent.videolite.android.datamodel.model.OperationPageFragmentBundleBean
import app.feed.player.detail.ZalreZoApi
import com.tencent.videolite.android.reportapi.FontScaleChangeListener
import com.tencent.videolite.android.reportapi.FontScaleManager
import com.tencent.videolite.android.reportapi.PageReportHelper
import n.z.h0.a.share.ScreenShotShareHelper

class TVProgramContentView : FrameLayout, ViewPager.OnPageChangeListener {
    companion object {
        const val SCROLL_DURATION: Int = 200
        const val ANIMATION_DURATION: Int = 300
        private const val TAG = "TvProgramContentFragment"
        const val OPERATE_PAGE_NAV_REQUEST_TYPE = "cctv_tv_tab_program"
        private const val TV_LIVE_TIME = "tv_live_time"
        private const val SEE_BACK_TIMESTAMP = "seeback_timestamp"
        /**
         * Milliseconds initNavTabData waits before scrolling the date strip to the selected tab.
         */
        private const val DELAY_TIME = 200L
    }

    private var activity: FragmentActivity? = null
    private var commonEmptyView: CommonEmptyView? = null
    private var mTVPopAdapter: SimplePagerAdapter? = null
    // 需要选中的tab位置，小于0时不处理
    private var mOrderTopCurPosition = -1
    private var channelId: String? = null
    private var pidKey: String? = null
    private var tvPopRecyclerTop: RecyclerView? = null
    /**
     * Date models in tab order; the strip items and the pager pages are both built from this list,
     * so an index means the same tab in all three.
     */
    private var tvPopTopModels: MutableList<TvProgramDateModel> = ArrayList()
    private var topSimple: SimpleAdapter? = null
    private var bridge: Bridge? = null
    private var mFragmentClassList: MutableList<Class<out Fragment>> =
        ArrayList()
    /**
     * True from the start of the hide animation until it ends or is cancelled; while set,
     * hideWithAnimation returns at once.
     */
    private var isDismissing = false
    private var onDismissListener: DialogInterface.OnDismissListener? = null
    private var simpleDataBuilder: SectionedItemList? = null
    private var mTvLiveTime: String? = null
    private var mSeeBackTimestamp: String? = null
    /**
     * Position of the selected tab, set by initNavTabData from the first tab flagged select and by
     * switchIndicator on every switch; it starts at 0.
     */
    private var lastIndex: Int = 0
    private var tvViewPager: SSViewPager? = null


    constructor(context: Context) : this(context, null) {
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    /**
     * Every constructor ends here; initView must run before initEvent, because initEvent
     * dereferences the topSimple adapter that initView creates.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
        initEvent()
    }

    /**
     * Selects the tab and pager page first, then scrolls the strip so the clicked date comes into
     * view over 200 ms.
     */
    private fun handleIndicatorClick(model: TvProgramDateModel, targetPosition: Int) {
        switchIndicator(targetPosition, false)
        RecyclerHelper.smoothScrollToPosition(tvPopRecyclerTop, targetPosition, 200)
    }

    private fun initEvent() {
        topSimple!!.setOnItemListener(object : SimpleAdapter.OnItemListener() {
            override fun onClick(
                viewHolder: RecyclerView.ViewHolder,
                index: Int,
                position: Int
            ) {
                val itemView = viewHolder.itemView
                when (viewHolder.getItemViewType()) {
                    // Only items of this view type react to clicks; any other type is ignored.
                    2116 -> {
                        val model = itemView.tag as TvProgramDateModel
                        // The pid comes from tabDataKey: for example "pid=p1&x=y" splits on "&"
                        // into "pid=p1" and "x=y", and the part containing "pid" splits on "=" to
                        // give "p1". If several parts contain "pid" the last one wins; an empty
                        // key leaves pid empty.
                        var pid: String = ""
                        val tabDataKey = (model.mOriginData as NavTabInfo).tabDataKey
                        if (!TextUtils.isEmpty(tabDataKey)) {
                            val keys: Array<String> = tabDataKey.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            if (keys.isNotEmpty()) {
                                keys.forEach {
                                    if (it.contains("pid")) {
                                        val pids: Array<String> = it.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                        pid = pids[1]
                                    }
                                }
                            }
                        }
                        // The click is reported with the extracted pid before the tab switch.
                        reportChangeDate(itemView, pid)
                        handleIndicatorClick(model, index)
                    }
                }
            }

        })
    }

    /**
     * A null response returns at once and leaves the current tabs and pages as they are.
     */
    private fun initNavTabData(navData: OperatePageNavResponse?) {
        if (navData == null) return
        tvPopTopModels!!.clear()
        // Takes the adapter's own data builder, so clearing and refilling it changes what the
        // strip shows.
        simpleDataBuilder = topSimple!!.getDataBuilder()
        simpleDataBuilder?.clear()
        var isSelected = false
        for ((index, navTabInfo) in navData.tabList.withIndex()) {
            if (navTabInfo == null) continue
            tvPopTopModels!!.add(TvProgramDateModel(navTabInfo))
            // Only the first tab flagged select sets lastIndex; when none is flagged, lastIndex
            // keeps its earlier value.
            if (!isSelected && navTabInfo.select) {
                lastIndex = index
                isSelected = true
            }
        }
        simpleDataBuilder?.addAll(tvPopTopModels!!)
        //设置加载page
        initOperationPageListData()
        topSimple!!.notifyDataSetChanged()
        switchIndicator(lastIndex, false)
        // onPageSelected runs switchIndicator again for the same position, so the selection flags
        // and the pager end in the same state.
        onPageSelected(lastIndex)
        // 延时后再定位到选中的日期
        HandlerUtils.postDelayed(Runnable {
            // The delay may outlast the view, so the scroll is skipped once the panel is detached.
            if (!isAttachedToWindow()) return@Runnable
            // 定位
            RecyclerHelper.smoothScrollToPosition(tvPopRecyclerTop, lastIndex, SCROLL_DURATION)
        }, DELAY_TIME)
    }

    /**
     * Builds pager arguments from the strip items: page i gets the i-th tab's NavTabInfo, the
     * request type, its position, the channel id and the live time.
     */
    private fun initOperationPageListData() {
        // 防止多次刷新，row重复添加
        mFragmentClassList!!.clear()
        val items = topSimple!!.getDataBuilder().getItems<SimpleItem<*>>()
        val size = items.size
        for (i in 0 until size) {
            // Every page uses the same fragment class; the pages differ only in their argument
            // Bundles.
            mFragmentClassList!!.add(PlayerTVProgramFragment::class.java)
        }
        val dataList: MutableList<Bundle> = ArrayList()
        for (i in items.indices) {
            val dataItem = items[i]
            val navTabInfo = (dataItem.model as TvProgramDateModel).mOriginData as NavTabInfo
            val pageIndexBundle = Bundle()
            pageIndexBundle.putSerializable(
                "key_operation_page_fragment_bundle_bean",
                OperationPageFragmentBundleBean(navTabInfo)
            )
            pageIndexBundle.putString(
                "key_operation_page_fragment_type",
                OPERATE_PAGE_NAV_REQUEST_TYPE
            )
            pageIndexBundle.putInt("key_operation_page_fragment_position", i)
            pageIndexBundle.putString("key_channel_id", channelId)
            // The see-back timestamp is added only when non-empty, while the live time below is
            // put even when null.
            if (!TextUtils.isEmpty(mSeeBackTimestamp)) {
                pageIndexBundle.putString(SEE_BACK_TIMESTAMP, mSeeBackTimestamp)
            }
            pageIndexBundle.putString(TV_LIVE_TIME, mTvLiveTime)
            dataList.add(pageIndexBundle)
        }

        // 指定了选中位置时，同步各tab的选中状态
        if (mOrderTopCurPosition >= 0) {
            for (i in items.indices) {
                val navTabInfo =
                    (items[i].model as TvProgramDateModel).mOriginData as NavTabInfo
                navTabInfo.select = mOrderTopCurPosition == i
            }
        }

        // 已经销毁了就不创建adapter了，更不绑定了～
        if (activity == null || activity!!.isDestroyed || activity!!.isFinishing) return
        // A new adapter replaces the pager's old one on every rebuild.
        mTVPopAdapter = SimplePagerAdapter(activity, mFragmentClassList)
        // 设置各页面的参数
        mTVPopAdapter!!.setArgs(dataList)
        tvViewPager!!.setAdapter(mTVPopAdapter)
        // Keeps one page on each side of the current page alive.
        tvViewPager!!.setOffscreenPageLimit(1)
        // 默认当前位置
        tvViewPager!!.setCurrentItem(lastIndex)
        tvViewPager!!.setOnPageChangeListener(this)
    }

    /**
     * Inflates the layout into this view, sets the date strip to scroll horizontally and removes
     * its item animator so row updates from notifyItemChanged are not animated.
     */
    private fun initView() {
        LayoutInflater.from(context)
            .inflate(R.layout.player_module_tv_program_fragment, this, true)
        tvPopRecyclerTop = findViewById<RecyclerView>(R.id.recycler_view)
        tvPopRecyclerTop!!.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
        tvPopRecyclerTop!!.setItemAnimator(null)
        tvViewPager = findViewById(R.id.tab_view_pager)
        simpleDataBuilder = SectionedItemList()
        topSimple = SimpleAdapter(tvPopRecyclerTop, simpleDataBuilder)
        tvPopRecyclerTop!!.setAdapter(topSimple)
        commonEmptyView = findViewById<CommonEmptyView>(R.id.empty_include)
        // The empty view's refresh action retries the nav request with the stored pid, channel and
        // live time.
        commonEmptyView?.setOnRefreshListener {
            loadNavTabInfo()
        }
    }

    private fun loadNavTabInfo() {
        // Without a pid no request is sent, so nothing is shown or changed.
        if (TextUtils.isEmpty(pidKey)) return
        val request = OperatePageNavRequest()
        request.type = OPERATE_PAGE_NAV_REQUEST_TYPE
        // For example, pid "p1", live time "t1" and channel "c1" give
        // "pid=p1&timestamp=t1&channel_id=c1".
        request.dataKey = "pid=$pidKey&timestamp=$mTvLiveTime&channel_id=$channelId"
        HttpEngine.createRequest(JceHttpPostTask::class.java)
            .setTag(request)
            .setCallback(object : BaseRequest.RequestCallback() {
                override fun onFailure(
                    errCode: Int,
                    request: RequestData?,
                    response: ResponseData?,
                    throwable: Throwable?
                ) {
                    // Failure brings up the empty view in mode 3; the view work is passed to
                    // HandlerUtils.post.
                    throwable?.printStackTrace()
                    HandlerUtils.post {
                        UIHelper.setViewVisibility(commonEmptyView, View.VISIBLE)
                        showEmpty(3)
                    }
                }

                override fun onSuccess(
                    errCode: Int,
                    request: RequestData?,
                    response: ResponseData?
                ) {
                    val data = response?.getResult() as OperatePageNavResponse?
                    if (data != null && data.errCode == 0) {
                        HandlerUtils.post {
                            UIHelper.setViewVisibility(commonEmptyView, View.GONE)
                            initNavTabData(data)
                        }
                    } else {
                        LogTools.logInfo2(
                            TAG,
                            "OperatePageNavRequest errCode:" + data!!.errCode
                        )
                    }
                }
            })
            .setStatePending()
            .execute()
    }

    /**
     * Always shows the no-network icon, title and tips; mode is only passed on to setText.
     */
    private fun showEmpty(mode: Int) {
        commonEmptyView!!.setIcon(R.drawable.no_net_white)
        val errTitle: String = AppContextHolder.getContext().getResources().getString(R.string.no_net_title)
        val errTips: String = AppContextHolder.getContext().getResources().getString(R.string.no_net_tips)
        commonEmptyView!!.setText(errTitle, errTips, mode)
        commonEmptyView!!.show()
    }

    /**
     * Clears the select flag on the old lastIndex row, sets it on the new row, refreshes both rows
     * and records the new lastIndex; for example lastIndex 2 and position 4 clear tab 2, mark tab
     * 4 and set lastIndex to 4.
     */
    private fun switchIndicator(position: Int, fromKeyRull: Boolean) {
        if (tvPopTopModels.size == 0) return
        (tvPopTopModels[lastIndex].mOriginData as NavTabInfo).select = false
        topSimple!!.notifyItemChanged(lastIndex)
        (tvPopTopModels[position].mOriginData as NavTabInfo).select = true
        topSimple!!.notifyItemChanged(position)
        lastIndex = position
        if (position < 0 || position >= tvPopTopModels.size) return
        // Moving the pager only when it is on another page stops the pager's onPageSelected
        // callback from setting the same page again.
        if (tvViewPager!!.getCurrentItem() != position) {
            tvViewPager!!.setCurrentItem(position, false)
        }
    }

    /**
     * Starts the slide-out and clears the dismiss listener call, bridge, pager tag and activity at
     * once, not when the animation ends; hidePanelFunc runs only on a normal end, not on cancel.
     */
    fun hideWithAnimation(hidePanelFunc: Function0<Unit>) {
        if (isDismissing) return
        FontScaleManager.getInstance().unregisterObserver(scaleChangeListener)
        PlayerAnimUtils.translateX(this, object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                isDismissing = true
            }

            override fun onAnimationEnd(animation: Animator) {
                isDismissing = false
                hidePanelFunc()
            }

            override fun onAnimationCancel(animation: Animator) {
                isDismissing = false
            }
        }, ANIMATION_DURATION, false, false)
        // The dismiss listener is called with null in place of a dialog.
        if (onDismissListener != null) {
            onDismissListener!!.onDismiss(null)
        }
        setBridge(null)
        tvViewPager?.setTag(null)
        // With activity null, any later initOperationPageListData returns before building a pager
        // adapter until setActivity supplies one.
        activity = null
        // behavior
        PageIdProvider.setCurrentPageId("page_tv_" + ScreenShotShareHelper.tvChannel)
    }

    /**
     * Stores the request inputs and loads at once; an empty pid means no request.
     */
    fun setData(pid: String?, channelId: String?, liveTime: String?) {
        this.pidKey = pid
        this.channelId = channelId
        this.mTvLiveTime = liveTime
        loadNavTabInfo()
    }

    /**
     * Registers the same listener instance that hideWithAnimation unregisters, slides the panel in
     * and marks the full-screen column list as the current page.
     */
    fun showWithAnimation(animatorListener: AnimatorListenerAdapter) {
        FontScaleManager.getInstance().registerObserver(scaleChangeListener)
        PlayerAnimUtils.translateX(this, animatorListener, ANIMATION_DURATION, true, false)
        PageIdProvider.setCurrentPageId("page_columnlist_fullscr")
    }

    /**
     * The bridge is also stored as the pager's tag, and setting null clears both.
     */
    fun setBridge(bridge: Bridge?) {
        this.bridge = bridge
        tvViewPager?.setTag(this.bridge)
    }

    fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?) {
        this.onDismissListener = onDismissListener
    }

    fun getActivity(): FragmentActivity? {
        return activity
    }

    /**
     * Must be a live, non-finishing activity by the time nav data arrives, or the pager stays
     * without an adapter.
     */
    fun setActivity(activity: FragmentActivity?) {
        this.activity = activity
    }

    /**
     * 字体缩放变化后，更新顶部日期列表和当前页面的字体大小
     */
    private fun updateFontScale() {
        // Refreshes the whole date strip so its rows pick up the new scale.
        if (simpleDataBuilder != null && topSimple != null) {
            topSimple?.notifyChanged(simpleDataBuilder)
        }
        var fontScalePgView: TvProgramFragment? = null
        // Only the page at lastIndex is updated, and only when that index is within the adapter's
        // page count.
        if (mTVPopAdapter != null && lastIndex >= 0 && lastIndex < mTVPopAdapter!!.getCount()) {
            val fontScaleObj = mTVPopAdapter?.getItem(lastIndex)
            // Pages that are not PlayerTVProgramFragment are left as they are.
            if (fontScaleObj is PlayerTVProgramFragment) {
                fontScalePgView = fontScaleObj
            }
            fontScalePgView?.updateFontScale()
        }
    }

    /**
     * Held in a field so that registration in showWithAnimation and removal in hideWithAnimation
     * use the same object.
     */
    private val scaleChangeListener: FontScaleChangeListener =
        object : FontScaleChangeListener {

            override fun fontScaleChange() {
                updateFontScale()
            }
        }

    /**
     * Scroll state and offsets are not used; only onPageSelected syncs the strip.
     */
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        // A swipe in the pager moves the strip selection to the same index.
        switchIndicator(position, false)
    }

    /**
     * Supplied by the host through setBridge and kept on the pager as its tag.
     */
    interface Bridge {
        val zalreZoApi: ZalreZoApi?

        fun hideTvProgram()

    }

    /**
     * 上报切换日期的点击事件
     */
    private fun reportChangeDate(view: View?, pid: String?) {
        if (view == null) return
        val map: MutableMap<String, Any?> = HashMap()
        val udf_kv: MutableMap<String, Any?> = HashMap()
        // The click event's own fields go under udf_kv: the event id, the current page block and
        // the item pid.
        udf_kv["eid"] =
            "column_change_date"
        val cur_pg: MutableMap<String, Any?> = HashMap()
        val ref_pg: MutableMap<String, Any?> = HashMap()
        val pgid: String = PageReportHelper.getPrePageId() // 之前的pgid
        ref_pg["pgid"] = pgid
        cur_pg["ref_pg"] = ref_pg
        // String concatenation turns a null page step or page id into the text "null" rather than
        // leaving it out.
        cur_pg["pg_stp"] = "" + PageReportHelper.getPageStep()
        val currentPgid = PageIdProvider.getCurrentPageId() // 当前的pgid
        cur_pg["pgid"] = "" + currentPgid
        udf_kv["cur_pg"] = cur_pg
        udf_kv["item_id"] = pid
        map["udf_kv"] = udf_kv
        val pgMap = PageReportHelper.getCallback().getAllPublicParams()
        // Public parameters are merged at the top level after udf_kv, so a public key with the
        // same name replaces the entry already there.
        map.putAll(pgMap)
        // Sent as a "clck" event with an empty final argument.
        MTAReport.reportWithKeyValues(
            "clck",
            map,
            ""
        )
    }
}
