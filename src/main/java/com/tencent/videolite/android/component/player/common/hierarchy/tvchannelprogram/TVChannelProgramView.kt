/*
 * Slide-in player panel that lists live TV channels, marks the selected one, and shows that
 * channel's date and program navigation. showWithAnimation slides the panel in and requests the
 * channel list with a JCE POST. On success, initChannelData builds one TvChannelPosterModel per
 * channel and selects the row that matches channelId and pid. updateSelectedInfo then refreshes
 * the title, the playing marker with its progress, and the date view. Row taps change lastIndex
 * and repeat updateSelectedInfo. The Bridge supplies zalreZoApi and is told of each selection.
 * bridge, channelId and pid must be set before showWithAnimation, because hideWithAnimation clears
 * bridge.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.tvchannelprogram

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.qqlive.utils.AppUIUtils
import com.tencent.qqlive.utils.HandlerUtils
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView
import com.tencent.videolite.android.business.framework.model.item.TvChannelPosterItem
import com.tencent.videolite.android.business.framework.model.item.TvChannelPosterModel
import com.tencent.videolite.android.business.framework.ui.view.TvDateAndProgramCommonView
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask
import com.tencent.videolite.android.component.log.LogTools
import com.tencent.videolite.android.component.player.common.event.playerevents.TvChannelProgramVisibleChangeEvent
import com.tencent.videolite.android.component.player.utils.PlayerAnimUtils
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter
import com.tencent.videolite.android.datamodel.cctvjce.ChannelsWithProgramsRequest
import com.tencent.videolite.android.datamodel.cctvjce.ChannelsWithProgramsResponse
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem
import com.tencent.videolite.android.datamodel.cctvjce.ONATVLiveStreamInfo
import com.tencent.videolite.android.datamodel.model.TvProgramSourceType
import com.tencent.qqlive.share.ui.decoration.SpaceItemDecoration

import java.util.ArrayList
import java.util.HashMap

import app.task.registry.HttpEngine
import app.http.task.BaseRequest
import app.http.task.RequestData
import app.http.task.ResponseData
import app.feed.model.ItemViewTypes
import app.feed.model.SectionedItemList
import app.feed.model.SimpleItem
import app.config.flags.AppContextHolder
import app.ui.util.ServerTimeUtils
import app.feed.player.detail.ZalreZoApi
import app.ai.digest.markdown.PageIdProvider
import com.tencent.videolite.android.business.framework.report.ReportUtils
import com.tencent.videolite.android.reportapi.FontScaleChangeListener
import com.tencent.videolite.android.reportapi.FontScaleManager

/**
 * 直播频道列表；
 */
class TVChannelProgramView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val TAG = "TV_" + TVChannelProgramView::class.java.simpleName
    /**
     * The same value goes to the slide animation and to zalreZoApi move/hide, so the panel and the
     * player move for the same length of time.
     */
    private val ANIMATION_DURATION = 300
    private var rootView: ViewGroup? = null
    private var ivBack: ImageView? = null
    private var tvName: TextView? = null
    private var tvProgram: TextView? = null
    private var rcvChannel: RecyclerView? = null
    private var channelSimpleAdapter: SimpleAdapter? = null
    private var channelSimpleDataBuilder: SectionedItemList? = null
    private var tvProgramDateCommonView: TvDateAndProgramCommonView? = null
    private var mSeeBackTimestamp: String? = null
    /**
     * Shown when the channel list exists but the date/program area could not load. commonEmptyView
     * covers the case of no channel list at all.
     */
    private var commonFeedEmptyView: CommonEmptyView? = null
    private var commonEmptyView: CommonEmptyView? = null
    private var onDismissListener: DialogInterface.OnDismissListener? = null
    var activity: FragmentActivity? = null
    /**
     * Blocks repeated hideWithAnimation calls. It is only set once the hide animation actually
     * starts.
     */
    private var isDismissing = false

    /**
     * Value in dp; it is converted with dip2px before being passed to zalreZoApi.move.
     */
    private val leftMargin = 12f

    /**
     * Index of the selected channel in both channelModels and the adapter items, which are filled
     * in the same order. When a reload finds no matching channel, it keeps its previous value.
     */
    private var lastIndex = 0
    /**
     * channelId and pid together identify the playing channel; after a load, the first row
     * matching both becomes selected.
     */
    var channelId: String? = null
    var pid: String? = null
    var bridge: Bridge? = null
    /**
     * Kept across requests, so a failed reload can still fall back to the previously loaded
     * channels in initLocalData.
     */
    private val channelModels: MutableList<TvChannelPosterModel> = ArrayList<TvChannelPosterModel>()
    /**
     * Registered in showWithAnimation and unregistered in hideWithAnimation, so font changes only
     * re-style the panel while it is shown.
     */
    private var scaleChangeListener = object : FontScaleChangeListener {
        override fun fontScaleChange() {
            updateFontScale()
        }
    }

    fun getLeftMargin(): Float {
        return leftMargin
    }

    private fun initView() {
        // The layout is inflated with this view as its parent, which is why the findViewById calls
        // below search this view.
        LayoutInflater.from(context).inflate(R.layout.player_module_tv_channel_program_view, this, true)
        rootView = findViewById(R.id.rl_content)
        ivBack = findViewById(R.id.iv_tv_program_back)
        tvName = findViewById(R.id.tv_program_name)
        tvProgram = findViewById(R.id.tv_program)
        rcvChannel = findViewById(R.id.rcv_channel)
        tvProgramDateCommonView = findViewById(R.id.tv_program_date_view)
        commonFeedEmptyView = findViewById(R.id.empty_feed_include)
        commonEmptyView = findViewById(R.id.empty_include)


        // Puts 6dp of spacing between channel rows.
        rcvChannel?.addItemDecoration(SpaceItemDecoration(AppUIUtils.dip2px(6f)))
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rcvChannel?.layoutManager = linearLayoutManager
        rcvChannel?.itemAnimator = null
        channelSimpleDataBuilder = SectionedItemList()
        // The adapter keeps this builder; initChannelData later fetches the builder back from the
        // adapter before refilling it.
        channelSimpleAdapter = SimpleAdapter(rcvChannel, channelSimpleDataBuilder)
        rcvChannel?.adapter = channelSimpleAdapter

        // Retry from the full-panel empty view requests the whole channel list again.
        commonEmptyView?.setOnRefreshListener {
            loadChannelData()
        }
        // Retry from the feed empty view keeps the channel list and only reloads title, marker and
        // date navigation for the current row.
        commonFeedEmptyView?.setOnRefreshListener {
            updateSelectedInfo()
        }

        // On success, the feed empty view is swapped for the date view. On failure, visibility is
        // left as it is.
        tvProgramDateCommonView?.setNavTabDataResult(object : TvDateAndProgramCommonView.NavTabDataListener {
            override fun onSuccess() {
                UIHelper.setViewVisibility(commonFeedEmptyView, View.GONE)
                UIHelper.setViewVisibility(tvProgramDateCommonView, View.VISIBLE)
            }

            override fun onFail() {
            }
        })
    }

    private fun initEvent() {
        ivBack?.setOnClickListener {
            // Posts a visibility event with false rather than hiding directly; the actual hide is
            // left to whoever handles the event.
            bridge?.zalreZoApi?.playerContext?.globalEventBus?.post(
                    TvChannelProgramVisibleChangeEvent(null, false))
        }
        // An empty click handler consumes taps on the content, so they do not fall through to
        // views below the panel.
        rootView?.setOnClickListener { }
        channelSimpleAdapter?.setOnItemListener(object : SimpleAdapter.OnItemListener() {
            override fun onClick(holder: RecyclerView.ViewHolder, position: Int, childIndex: Int) {
                if (holder.itemViewType != ItemViewTypes.TV_CHANNEL_POSTER) {
                    return
                }
                //相同return
                if (lastIndex == position) {
                    return
                }
                // Runs before lastIndex changes, so the event describes the channel being left,
                // not the one tapped.
                report()
                lastIndex = position
                updateSelectedInfo()
            }
        })
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        onDismissListener = listener
    }

    private fun report() {
        // Skips reporting when lastIndex is outside the list, for example before any channels have
        // loaded.
        if (channelModels.size > lastIndex) {
            val listItem: TvChannelPosterModel = channelModels[lastIndex]
            val reportMap = HashMap<String, Any?>()
            if (!TextUtils.isEmpty(listItem.playingPid)) {
                reportMap["refer_pid"] = listItem.playingPid
            }
            if (!TextUtils.isEmpty(listItem.pid)) {
                reportMap["item_id"] = listItem.pid
            }
            // Always marked as full screen, because this panel is only used in the landscape
            // player.
            reportMap["is_fullscr"] = "1"
            ReportUtils.reportEvent("change_channel_columnlist",
                    PageIdProvider.getPageInfo(), reportMap)
        }

    }


    fun updatePlayerScreenOrientation() {
        // Duration 0 moves the player at once to the panel's left margin, without animating.
        bridge?.zalreZoApi?.move(0, AppUIUtils.dip2px(leftMargin))
    }

    fun updateBackVisible(visible: Int) {
        UIHelper.setViewVisibility(ivBack, visible)
    }


    /**
     * Order matters only in that all three read channelModels[lastIndex]. loadDateNavigation also
     * informs the bridge and starts a network load.
     */
    fun updateSelectedInfo() {
        updateTitle()
        updateRedWithPlay()
        loadDateNavigation()
    }

    /**
     * 获取频道列表数据，浮层显示时调用
     */
    private fun loadChannelData() {
        val channelsWithProgramsRequest = ChannelsWithProgramsRequest()
        // Requests scene "1" of the channels-with-programs list.
        channelsWithProgramsRequest.scene = "1"
        HttpEngine.createRequest(JceHttpPostTask::class.java)
                .setTag(channelsWithProgramsRequest)
                .setCallback(object : BaseRequest.RequestCallback() {
                    override fun onFailure(errCode: Int, request: RequestData?, response: ResponseData?, params: Throwable?) {
                        // The result is handled on the main thread, and dropped if the view has
                        // been detached meanwhile.
                        HandlerUtils.post { ->
                                if (!this@TVChannelProgramView.isAttachedToWindow) return@post
                            // Channels from an earlier load still exist, so the list stays visible
                            // and only the program area shows the no-network view.
                            if (channelModels != null && channelModels.size > 0) {
                                UIHelper.setViewVisibility(rootView, View.VISIBLE)
                                UIHelper.setViewVisibility(commonEmptyView, View.GONE)
                                UIHelper.setViewVisibility(commonFeedEmptyView, View.VISIBLE)
                                UIHelper.setViewVisibility(tvProgramDateCommonView, View.GONE)
                                showFeedEmpty(3)
                                //频道数据获取失败，但是有本地数据，展示本地数据
                                initLocalData()
                            } else {
                                // With nothing loaded, the whole content is hidden and the
                                // panel-wide no-network view is shown.
                                UIHelper.setViewVisibility(rootView, View.GONE)
                                UIHelper.setViewVisibility(commonEmptyView, View.VISIBLE)
                                UIHelper.setViewVisibility(commonFeedEmptyView, View.GONE)
                                UIHelper.setViewVisibility(tvProgramDateCommonView, View.GONE)
                                showEmpty(3)
                            }
                        }
                    }

                    override fun onSuccess(statusCode: Int, request: RequestData?, response: ResponseData?) {
                        // A null response, or one with an empty CCTVChannels list, is only logged;
                        // the views keep their current state. This holds even if localChannels has
                        // entries.
                        val channelsWithProgramsResponse = response?.getResult() as ChannelsWithProgramsResponse?
                        if (channelsWithProgramsResponse != null && !channelsWithProgramsResponse.CCTVChannels.isEmpty()) {
                            HandlerUtils.post { ->
                                    if (!this@TVChannelProgramView.isAttachedToWindow) return@post
                                UIHelper.setViewVisibility(rootView, View.VISIBLE)
                                UIHelper.setViewVisibility(commonEmptyView, View.GONE)
                                UIHelper.setViewVisibility(commonFeedEmptyView, View.GONE)
                                UIHelper.setViewVisibility(tvProgramDateCommonView, View.VISIBLE)
                                initChannelData(channelsWithProgramsResponse)
                            }
                        } else {
                            LogTools.logInfo2(TAG, "channelsWithProgramsResponse is null")
                        }
                    }
                })
                .setStatePending()
                .execute()
    }


    /**
     * 加载日期导航数据
     */
    private fun loadDateNavigation() {
        // sTime stays empty unless the selected channel is the one playing. In that case it is the
        // player's program start time as text, for example 1200 gives "1200", while 0 gives "".
        var sTime: String? = ""
        val pid = channelModels[lastIndex].pid
        //当前切台的频道是正在播放
        if (pid.equals(bridge?.zalreZoApi?.playerContext?.videoInfo?.pid)) {
            sTime = if (bridge?.zalreZoApi?.playerContext?.videoInfo?.tvProgramStartTime == 0L) {
                ""
            } else {
                bridge?.zalreZoApi?.playerContext?.videoInfo?.tvProgramStartTime.toString() + ""
            }
        }
        // The bridge learns of the new selection before the date view starts loading for it.
        bridge?.updateSelectedChannelIdAndPid(channelModels[lastIndex].channelId,
                channelModels[lastIndex].pid)
        // setData must precede loadNavTabInfo so the load uses this channel's id, pid and start
        // time.
        tvProgramDateCommonView?.setData(null, activity, TvProgramSourceType.LANDSCAPE_LW,
                channelModels[lastIndex].channelId, channelModels[lastIndex].pid, sTime, "", "", mSeeBackTimestamp, 0, "")
        tvProgramDateCommonView?.loadNavTabInfo()
    }

    /**
     * Both empty views get the same no-network icon and texts; only the view and the eventSource
     * passed differ.
     */
    private fun showEmpty(eventSource: Int) {
        commonEmptyView!!.setIcon(R.drawable.no_net_white)
        val title: String = AppContextHolder.getContext().getResources().getString(R.string.no_net_title)
        val tips: String = AppContextHolder.getContext().getResources().getString(R.string.no_net_tips)
        commonEmptyView!!.setText(title, tips, eventSource)
        commonEmptyView!!.show()
    }

    private fun showFeedEmpty(eventSource: Int) {
        commonFeedEmptyView!!.setIcon(R.drawable.no_net_white)
        val title: String = AppContextHolder.getContext().getResources().getString(R.string.no_net_title)
        val tips: String = AppContextHolder.getContext().getResources().getString(R.string.no_net_tips)
        commonFeedEmptyView!!.setText(title, tips, eventSource)
        commonFeedEmptyView!!.show()
    }

    private fun initChannelData(channelsWithProgramsResponse: ChannelsWithProgramsResponse?) {
        if (channelsWithProgramsResponse == null) {
            return
        }

        // Models and builder are cleared and then rebuilt, so a reload replaces the list instead
        // of appending to it.
        channelModels.clear()

        channelSimpleDataBuilder = channelSimpleAdapter?.getDataBuilder()
        channelSimpleDataBuilder?.clear()
        // CCTV channels come first, then local channels. Row positions, and therefore lastIndex,
        // follow this order.
        val localLiveStreamInfos = ArrayList<ONATVLiveStreamInfo>()
        if (channelsWithProgramsResponse.CCTVChannels != null) {
            localLiveStreamInfos.addAll(channelsWithProgramsResponse.CCTVChannels)
        }
        if (channelsWithProgramsResponse.localChannels != null) {
            localLiveStreamInfos.addAll(channelsWithProgramsResponse.localChannels)
        }
        for (i in localLiveStreamInfos.indices) {
            val onaTvLiveStreamInfo: ONATVLiveStreamInfo = localLiveStreamInfos[i]
            val model = TvChannelPosterModel(onaTvLiveStreamInfo.followActorItem)
            model.channelId = onaTvLiveStreamInfo.cmsChannelId
            model.pid = onaTvLiveStreamInfo.pid
            model.actorDecorUrl=onaTvLiveStreamInfo.actorDecorUrl
            model.sourceType=TvChannelPosterModel.SourceType.TV_LANDSCAPE
            // Only the first currentProgram entry supplies startTime and duration. Without one,
            // the model keeps its defaults, which updateProgress later uses for non-playing rows.
            if (onaTvLiveStreamInfo.currentProgram != null && onaTvLiveStreamInfo.currentProgram.size > 0) {
                model.startTime = onaTvLiveStreamInfo.currentProgram[0].timestamp.toLong()
                model.duration = onaTvLiveStreamInfo.currentProgram[0].duration.toLong()
            }
            channelModels.add(model)
        }
        channelSimpleDataBuilder?.setData(channelModels)
        channelSimpleAdapter?.notifyChanged(channelSimpleDataBuilder)

        // The first row matching both channelId and pid wins; if nothing matches, lastIndex is
        // left unchanged.
        for (i in channelModels.indices) {
            if (channelModels[i].channelId.equals(channelId) && channelModels[i].pid.equals(pid)) {
                lastIndex = i
                break
            }
        }
        //查找当前播放的channelId所在位置，滚动到指定位置
        centerScrollToPosition()
        //刷新选中信息
        updateSelectedInfo()
    }


    /**
     * 初始化频道数据（本地数据，获取频道列表失败时适用）
     */
    private fun initLocalData() {
        // Same selection search as in initChannelData, but over the list kept from the last
        // successful load.
        for (i in channelModels.indices) {
            if (channelModels[i].channelId.equals(channelId)
                    && channelModels[i].pid.equals(pid)
            ) {
                lastIndex = i
                break
            }
        }
        //查找当前播放的channelId所在位置，滚动到指定位置
        centerScrollToPosition()
        //刷新选中信息
        updateSelectedInfo()
    }

    /**
     * 频道列表定位；
     */
    private fun centerScrollToPosition() {
        if (rcvChannel != null) {
            // The offset centres a 62dp-tall row. For example, with a 600px list and 62dp = 186px,
            // the offset is (600 - 186) / 2 = 207px. Before layout, measuredHeight is 0 and the
            // offset comes out negative.
            val height: Int =
                    (rcvChannel!!.measuredHeight - AppUIUtils.dip2px(62.0f)) / 2
            val linearLayoutManager: LinearLayoutManager = rcvChannel?.getLayoutManager() as LinearLayoutManager
            linearLayoutManager.scrollToPositionWithOffset(lastIndex, height)
        }
    }


    fun hideWithAnimation(hidePanelFunc: () -> Unit) {
        if (isDismissing) {
            return
        }
        // Font scaling stops immediately, even though the slide-out is still running.
        FontScaleManager.getInstance().unregisterObserver(scaleChangeListener)
        bridge?.zalreZoApi?.hide(ANIMATION_DURATION)
        PlayerAnimUtils.translateX(this, object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                isDismissing = true
            }

            // When the slide-out finishes, the date selection is reset and then the caller's
            // hidePanelFunc runs.
            override fun onAnimationEnd(animation: Animator) {
                isDismissing = false
                clearData()
                hidePanelFunc.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
                isDismissing = false
            }
        }, ANIMATION_DURATION, false, false)
        // The dismiss listener fires and bridge is cleared right away, before the animation ends.
        // After this point, bridge calls from this view do nothing until a new bridge is set.
        onDismissListener?.onDismiss(null)
        bridge = null
    }

    fun showWithAnimation() {
        // Text sizes are applied before the observer is registered, so the panel starts at the
        // current scale.
        FontScaleManager.getInstance().setTextSize(tvName, NAME_SIZE)
        FontScaleManager.getInstance().setTextSize(tvProgram, NAME_SIZE)
        FontScaleManager.getInstance().registerObserver(scaleChangeListener)
        bridge?.zalreZoApi?.move(ANIMATION_DURATION, AppUIUtils.dip2px(leftMargin))
        PlayerAnimUtils.translateX(this, object : AnimatorListenerAdapter() {
            // Loading starts with the slide-in animation instead of after it, so the request
            // overlaps the animation. bridge must already be set here for showTvChannelProgram to
            // be called.
            override fun onAnimationStart(animation: Animator) {
                bridge?.showTvChannelProgram()
                loadChannelData()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }
        }, ANIMATION_DURATION, true, false)
    }

    private fun clearData() {
        // Only the date view is reset; channelModels and lastIndex stay for the next show or for a
        // failed reload.
        tvProgramDateCommonView?.resetDate()
    }

    private fun updateTitle() {
        if (lastIndex < channelModels.size) {
            val model = channelModels[lastIndex]
            // The title is the nickname of the row's FollowActorItem. If the item or any part of
            // that path is null, the text is set to null, which a TextView shows as empty.
            var followActorItem = model.mOriginData as FollowActorItem?
            val text = followActorItem?.actorItem?.nickName?.text
            tvName?.text = text
        }
    }

    /**
     * 更新频道列表播放中的角标
     */
    fun updateRedWithPlay() {
        // The bounds are checked against the adapter items rather than channelModels, since the
        // marker is written into the adapter's models.
        if (lastIndex < 0 || channelSimpleDataBuilder == null || lastIndex >= channelSimpleDataBuilder!!.getItems<SimpleItem<*>>().size) {
            return
        }
        //先全部取消选中
        val simpleDataItems: List<SimpleItem<*>> = channelSimpleAdapter?.dataBuilder?.getItems<SimpleItem<*>>()!!
        // Every row is unselected and given the player's current pid, so rows can tell the playing
        // channel apart from the selected one.
        for (simpleDataItem in simpleDataItems) {
            val tvChannelPosterItem = simpleDataItem as TvChannelPosterItem
            tvChannelPosterItem.model.mIsSelect = false
            tvChannelPosterItem.model.playingPid= bridge?.zalreZoApi?.playerContext?.pid
        }
        val model = (channelSimpleAdapter?.dataBuilder?.getItems<SimpleItem<*>>()!![lastIndex].model as TvChannelPosterModel)
        model.mIsSelect = true
        updateProgress(model)
        channelSimpleAdapter?.notifyDataSetChanged()
    }

    private fun updateProgress(model: TvChannelPosterModel) {
        val startTime: Long
        val duration: Long
        var curTime: Long
        // The playing channel takes start and duration from the player's videoInfo; other rows use
        // their own model values. Both paths use server time in seconds.
        if (model.pid.equals(bridge?.zalreZoApi?.playerContext?.videoInfo?.pid)) {
            curTime = ServerTimeUtils.getServerTimeSeconds()
            startTime = bridge?.zalreZoApi?.playerContext?.videoInfo?.tvProgramStartTime!!
            duration = bridge?.zalreZoApi?.playerContext?.videoInfo?.tvProgramDuration!!
        } else {
            curTime = ServerTimeUtils.getServerTimeMillis() / 1000
            startTime = model.startTime
            duration = model.duration
        }
        // When server time is unavailable (0), the device clock in seconds is used instead.
        if (curTime == 0L) curTime = System.currentTimeMillis() / 1000
        // Progress is the elapsed fraction and speed is the fraction per second. For example,
        // start 1000, duration 600 and now 1300 give progress 0.5 and speed 1/600 ≈ 0.00167.
        val animationProgress: Float = ((curTime - startTime) * 1.0f / duration.toFloat())
        val animationSpeed = 1.0f / duration.toFloat()
        model.animationProgress = animationProgress
        model.animationSpeed = animationSpeed
        LogTools.logInfo2(TAG, "updateProgress animationProgress: $animationProgress animationSpeed: $animationSpeed")
    }

    /**
     * Re-applies the scaled size to both titles, redraws the rows, and lets the date view re-scale
     * itself.
     */
    private fun updateFontScale() {
        FontScaleManager.getInstance().setTextSize(tvName, NAME_SIZE)
        FontScaleManager.getInstance().setTextSize(tvProgram, NAME_SIZE)
        channelSimpleAdapter?.notifyDataSetChanged()
        tvProgramDateCommonView?.updateFontScale()

    }


    /**
     * Placed after all property declarations, so every property above is initialised before
     * initView and initEvent use it.
     */
    init {

        initView()
        initEvent()
    }

    /**
     * Host side of the panel: it provides zalreZoApi and is told when the panel shows and which
     * channel is selected.
     */
    interface Bridge {
        fun hideTvChannelProgram()
        fun showTvChannelProgram()
        fun updateSelectedChannelIdAndPid(channelId: String, pid: String)
        val zalreZoApi: ZalreZoApi?
    }

    companion object {
        /**
         * Base text size passed to FontScaleManager for the channel name and program titles.
         */
        private const val NAME_SIZE: Float = 14f
    }
}
