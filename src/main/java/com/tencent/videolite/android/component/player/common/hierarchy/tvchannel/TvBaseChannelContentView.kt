/*
 * Shows a scrollable list of live TV channels with their current programs, lets the user switch
 * channel by tapping a row, and keeps the rows current by polling the server. loadChannelData
 * fetches the channel list, and on success initChannelData rebuilds the row models in a posted
 * block, selects the row whose channel and pid match the player, and starts the poll. Each poll
 * merges fresh program text into the existing rows through updateLoopData and reschedules itself
 * using the server's queryInterval. Taps post an EventBus event that switches the player, and long
 * presses show a title bubble that lasts until the row reports ACTION_UP. In replay (seek-back)
 * mode the selected row instead shows the replayed program, with a poster fetched by program id or
 * captured from a video frame. setPlayerContext, setChannelId and setSourcePlayerType must run
 * before loading because the models read them, and clearData stops polling and resets the state.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.tvchannel

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo
import com.tencent.qqlive.tvkplayer.api.TVKSDKMgr
import com.tencent.qqlive.utils.AppUIUtils
import com.tencent.qqlive.utils.AppUtils
import com.tencent.qqlive.utils.HandlerUtils
import com.tencent.qqlive.utils.Utils
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.business.framework.feed.RecyclerViewNoBugLinearLayoutManager
import com.tencent.videolite.android.business.framework.model.item.TvChannelDataModel
import com.tencent.videolite.android.business.framework.utils.SourcePlayerType
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask
import app.global.AppBuildInfo
import app.ui.util.FormatUtils
import app.ui.util.ServerTimeUtils
import com.tencent.videolite.android.component.log.LogTools
import app.task.registry.HttpEngine
import app.http.task.BaseRequest
import app.http.task.RequestData
import app.http.task.ResponseData
import com.tencent.videolite.android.component.player.common.ui.TvChannelAnimationView
import com.tencent.videolite.android.component.player.common.ui.TvChannelTitlePopView
import com.tencent.videolite.android.component.player.zalrezo.event.UpdateChannelAndSeekBackEvent
import com.tencent.videolite.android.component.player.zalrezo.event.UpdateTvChannelEvent
import com.tencent.videolite.android.component.player.meta.PlayType
import com.tencent.videolite.android.component.player.meta.PlayerContext
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle
import com.tencent.videolite.android.component.player.meta.VideoInfoBuilder
import com.tencent.videolite.android.component.player.wrapper.TVKPlayerVideoInfoHelper
import app.feed.model.ItemViewTypes
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter
import app.feed.model.SectionedItemList
import com.tencent.videolite.android.datamodel.cctvjce.ChannelsWithProgramsRequest
import com.tencent.videolite.android.datamodel.cctvjce.ChannelsWithProgramsResponse
import com.tencent.videolite.android.datamodel.cctvjce.GetTVProgramInfoRequest
import com.tencent.videolite.android.datamodel.cctvjce.GetTVProgramInfoResponse
import com.tencent.videolite.android.datamodel.cctvjce.ONATVLiveStreamInfo
import com.tencent.videolite.android.datamodel.model.VideoInfoWrapper
import com.tencent.videolite.android.common.config.kv.KvKeys
import com.tencent.videolite.android.business.framework.ui.fragment.PlayerTVProgramFragment
import com.tencent.videolite.android.business.framework.report.ReportUtils
import com.tencent.videolite.android.reportapi.PageReportHelper

import org.greenrobot.eventbus.EventBus

import java.nio.ByteBuffer

class TvBaseChannelContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var dataChannel: RecyclerView? = null
    private var channelListener: ChannelListener? = null
    private var mDataAdapter: SimpleAdapter? = null
    private var mDataLinearLayoutManager: RecyclerViewNoBugLinearLayoutManager? = null
    private var mDataSimpleDataBuilder: SectionedItemList? = null
    /**
     * Row models in display order: CCTV channels first, then local channels. Indices here match
     * adapter positions and mONATVLiveStreamInfoList, and both the click handler and makeVideoInfo
     * depend on that.
     */
    private var mDataModeList: ArrayList<TvChannelDataModel> = ArrayList()
    /**
     * Raw stream info for each row, in the same order as mDataModeList, used to build the
     * VideoInfoWrapper for the fullscreen channel switch.
     */
    private var mONATVLiveStreamInfoList: ArrayList<ONATVLiveStreamInfo> = ArrayList()
    private var tvChannelTitlePop: TvChannelTitlePopView? = null
    private var channelId: String? = null
    /**
     * True while the long-press guide animation is attached. removeLongTipAnimation does nothing
     * while it is false.
     */
    private var isShow: Boolean = false
    /**
     * The row container that currently holds the guide animation, kept so the animation can be
     * removed from the same parent.
     */
    private var animationContent: ViewGroup? = null
    /**
     * Index of the selected (playing) row. It is set from the matching channel on the first load
     * and by each accepted tap, and polling never moves it.
     */
    private var lastIndex = 0
    /**
     * Counts GetTVProgramInfoRequest attempts and is compared with RETRY_TIMES. Only clearData
     * resets it.
     */
    private var tryCount = 0
    private var sourcePlayerType = SourcePlayerType.NORMAL
    private var playerContext: PlayerContext? = null
    /**
     * Set after each full load so that the first scroll that settles can show the long-press
     * guide.
     */
    private var isFirstScroll: Boolean = false
    /**
     * elapsedRealtime of the last accepted tap, used for the CLICK_INTERVAL_TIME debounce.
     */
    private var playerClickTime = 0L

    /**
     * initView must run first because initEvent registers listeners on the adapter that initView
     * creates. In the other order the safe calls would skip the registration without any error.
     */
    init {
        initView()
        initEvent()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.player_module_tv_channel_content_view, this, true)
        dataChannel = findViewById(R.id.data_channel)
        tvChannelTitlePop = findViewById(R.id.tv_channel_title_pop)
        // The list is vertical and not reversed. Its no-bug layout manager also carries the
        // setCanScroll switch that long presses toggle.
        mDataLinearLayoutManager = RecyclerViewNoBugLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        dataChannel?.layoutManager = mDataLinearLayoutManager
        // Removing the item animator lets the frequent notifyItemChanged progress refreshes redraw
        // in place without the default change animation.
        dataChannel?.itemAnimator = null
        mDataSimpleDataBuilder = SectionedItemList()
        // The adapter renders this SectionedItemList. initChannelData reads it back through
        // dataBuilder before refilling it.
        mDataAdapter = SimpleAdapter(dataChannel, mDataSimpleDataBuilder)
        dataChannel?.adapter = mDataAdapter
    }

    private fun initEvent() {
        mDataAdapter?.setOnItemListener(object : SimpleAdapter.OnItemListener() {
            override fun onClick(holder: RecyclerView.ViewHolder, position: Int, itemId: Int) {
                // Only channel rows react. Other item types from the same adapter are ignored.
                if (holder.itemViewType != ItemViewTypes.TV_CHANNEL_DATA) {
                    return
                }
                // Tapping the row that is already selected does nothing, so the player is not
                // asked to reload the same channel.
                if (lastIndex == position) {
                    return
                }
                // Debounce: a tap at 10,000 ms followed by one at 10,400 ms gives 400 < 600, so
                // the second tap is dropped. A tap at 10,700 ms would be accepted.
                if (SystemClock.elapsedRealtime() - playerClickTime < CLICK_INTERVAL_TIME) {
                    return
                }
                if (position < 0 || position >= mDataModeList.size) {
                    return
                }
                // The previous row's pid is read before lastIndex moves. It becomes the playingId
                // stamped on every row and the refer_pid of the report.
                val currentPid: String = mDataModeList[lastIndex].pid
                playerClickTime = SystemClock.elapsedRealtime()
                lastIndex = position
                val newPid = mDataModeList[position].pid
                // This redraws the list with the tapped row marked selected, then tells the
                // listener the new pid before the player is switched.
                updateSelectedPosition(currentPid)
                LogTools.logInfo2(TAG, "dataItem OnItemListener position: ${position}pid: $newPid")
                // In the LANDSCAPE_LW style the event also carries a VideoInfoWrapper built from
                // the stream info at the same index. Every other style gets the plain channel/pid
                // event. Both pass 0 as the third argument.
                if (playerContext != null && playerContext?.playerInfo != null
                    && playerContext?.playerInfo?.playerScreenStyle == PlayerScreenStyle.LANDSCAPE_LW) {
                    val updateChannelAndSeekBackEvent = UpdateChannelAndSeekBackEvent(
                        mDataModeList[position].channelId,
                        newPid,
                        0,
                        sourcePlayerType,
                        makeVideoInfo(position, mDataModeList[position].channelId)
                    )
                    EventBus.getDefault().post(updateChannelAndSeekBackEvent)
                } else {
                    val updateTvChannelEvent = UpdateTvChannelEvent(
                        mDataModeList[position].channelId,
                        mDataModeList[position].pid,
                        0,
                        sourcePlayerType
                    )
                    EventBus.getDefault().post(updateTvChannelEvent)
                }
                reportItem("change_channel_bar", currentPid, mDataModeList[position].pid)
            }

            override fun onLongClick(holder: RecyclerView.ViewHolder?, position: Int, itemId: Int) {
                if (holder?.itemViewType != ItemViewTypes.TV_CHANNEL_DATA) {
                    return
                }
                // Long presses only open the bubble for rows that have a current-program
                // description.
                if (position < 0 || position >= mDataModeList.size) {
                    return
                }
                if (TextUtils.isEmpty(mDataModeList[position].des)) {
                    return
                }
                // Scrolling is locked so the bubble stays aligned with the pressed row. The
                // ACTION_UP branch of the event listener unlocks it.
                mDataLinearLayoutManager?.setCanScroll(false)
                // The popup is made INVISIBLE rather than gone, so it still takes part in layout
                // and has a measuredHeight inside the posted block below.
                UIHelper.setViewVisibility(tvChannelTitlePop, View.INVISIBLE)
                tvChannelTitlePop?.setText(mDataModeList[position].des)
                val itemView = mDataLinearLayoutManager?.findViewByPosition(position)
                if (itemView != null) {
                    val viewLocation = itemView.findViewById<View>(R.id.v_location)
                    val location = intArrayOf(0, 0)
                    viewLocation.getLocationInWindow(location)
                    val itemLocation = intArrayOf(0, 0)
                    itemView.getLocationInWindow(itemLocation)
                    val dataContent = itemView.findViewById<ViewGroup>(R.id.rl_channel_data_content)
                    val dataLocation = intArrayOf(0, 0)
                    dataContent.getLocationInWindow(dataLocation)
                    // bottomY is the space above the row content after a 44 dp allowance. For
                    // example, with content at y=300 and 44 dp = 132 px, bottomY is 168. A 100 px
                    // popup fits (68 > 0) and is placed above at y=168 with direction 0. A 200 px
                    // popup goes below, at 168 plus the content height, with direction 1.
                    val bottomY = dataLocation[1] - AppUIUtils.dip2px(44.0f)
                    // The x passed to the popup is the v_location marker's window x minus the
                    // row's window x, that is, an offset inside the row.
                    val bottomX = location[0]
                    var locationY = 0
                    var direction = 0
                    // Posting waits for the next layout pass so that measuredHeight reflects the
                    // text that was just set.
                    tvChannelTitlePop?.view?.post {
                        if (bottomY - tvChannelTitlePop?.view?.measuredHeight!! > 0) {
                            locationY = dataLocation[1] - AppUIUtils.dip2px(44.0f)
                            direction = 0
                        } else {
                            locationY = dataLocation[1] - AppUIUtils.dip2px(44.0f) + dataContent.measuredHeight
                            direction = 1
                        }
                        showBubblePopup(mDataModeList[position], bottomX - itemLocation[0], locationY, direction)
                    }
                    // The report pairs the currently selected row's pid with the pid of the
                    // pressed row.
                    reportItem(
                        "title_long_press",
                        mDataModeList[lastIndex].pid,
                        mDataModeList[position].pid
                    )
                }
            }
        })
        // Row views report touch phases as strings. ACTION_DOWN clears the guide animation, and
        // ACTION_UP closes the bubble and restores scrolling that onLongClick locked.
        mDataAdapter?.setOnEventListener { holder, position, event, data ->
            if (holder?.itemViewType != ItemViewTypes.TV_CHANNEL_DATA) {
                return@setOnEventListener
            }
            when (data) {
                "ACTION_DOWN" -> {
                    removeLongTipAnimation()
                }
                "ACTION_UP" -> {
                    hideBubblePopup()
                    mDataLinearLayoutManager?.setCanScroll(true)
                }
            }
        }
    }

    /**
     * Attached in initChannelData and removed in clearData. It drives the one-time guide and keeps
     * an external tab selection in step with the list.
     */
    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {// 手指操作有长按功能，onScroll用于处理首次新手引导

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // On the first settle after a load, the guide is scheduled 300 ms later if the
                // stored flag still asks for it. isFirstScroll is cleared either way, so this
                // check runs once per load.
                if (isFirstScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (KvKeys.KV_NEED_SHOW_TV_CHANNEL_GUIDE_VIEW.get()) {
                        HandlerUtils.postDelayed({ addLongTipAnimation() }, 300)
                    }
                    isFirstScroll = false
                } else if (isShow && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    removeLongTipAnimation()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The channel of the first visible row goes to the listener.
                // findFirstVisibleItemPosition can return RecyclerView.NO_POSITION (-1), and
                // updateSelectedTab's bounds check drops that case.
                val firstVisibleItemPosition = mDataLinearLayoutManager?.findFirstVisibleItemPosition()
                firstVisibleItemPosition?.let { it ->
                    updateSelectedTab(it)
                }
            }
        }

    private fun showBubblePopup(channelData: TvChannelDataModel, x: Int, y: Int, direction: Int) {
        tvChannelTitlePop?.show(sourcePlayerType, channelData.des, x, y, direction)
    }

    private fun hideBubblePopup() {
        tvChannelTitlePop?.hide()
    }

    private fun updateSelectedTab(position: Int) {
        if (position < 0 || position >= mDataModeList.size) {
            return
        }
        val dataChannelId = mDataModeList[position].channelId
        channelListener?.updateSelectedTab(dataChannelId)
    }

    /**
     * Marks only the lastIndex row as selected and stamps every row with the playing id, using ""
     * for null. It then redraws the whole list and reports the selected row's pid.
     */
    private fun updateSelectedPosition(playingId: String?) {
        if (lastIndex < 0 || lastIndex >= mDataModeList.size) {
            return
        }
        val realPlayingId = playingId ?: ""
        val len = mDataModeList.size
        for (i in 0 until len) {
            mDataModeList[i].mIsSelect = (lastIndex == i)
            mDataModeList[i].playingId = realPlayingId
        }
        mDataAdapter?.notifyChanged(mDataSimpleDataBuilder)
        if (lastIndex < 0 || lastIndex >= mDataModeList.size) {
            return
        }
        channelListener?.updateSelectedData(mDataModeList[lastIndex].pid)
    }

    /**
     * A single Runnable instance lets stopLoop remove a pending poll by identity.
     */
    private val loopRunnable = Runnable {
        loopData()
    }

    /**
     * 开始轮询
     *
     * @param time
     */
    private fun startLoop(time: Int) {
        // With no player context, or once the view is detached, any pending poll is cancelled and
        // no new one is scheduled, so the polling chain ends there.
        if (playerContext == null) {
            stopLoop()
            return
        }
        if (!this.isAttachedToWindow) {
            stopLoop()
            return
        }
        // Any queued poll is removed before posting, so at most one poll is pending at a time.
        stopLoop()
        // time is in seconds. A queryInterval of 30 gives 30,000 ms, while 0 or a negative value
        // falls back to 60,000 ms. programChange passes 1 for a 1 s refresh.
        val l = when {
            time > 0 -> 1000L * time
            else -> 60000L
        }
        HandlerUtils.postDelayed(loopRunnable, l)
    }

    private fun stopLoop() {
        HandlerUtils.removeCallbacks(loopRunnable)
    }

    private fun loopData() {
        // Sends the same request as loadChannelData. The success path merges the result into
        // existing rows instead of rebuilding them.
        val params = ChannelsWithProgramsRequest()
        params.scene = "1"
        HttpEngine.createRequest(JceHttpPostTask::class.java)
            .setTag(params)
            .setCallback(object : BaseRequest.RequestCallback() {
                override fun onSuccess(
                    code: Int,
                    req: RequestData?,
                    response: ResponseData?
                ) {
                    val channelsWithProgramsResponse = response?.getResult() as ChannelsWithProgramsResponse?
                    if (channelsWithProgramsResponse == null || channelsWithProgramsResponse.CCTVChannels.isEmpty()) {
                        LogTools.logInfo2(TAG, "channelsWithProgramsResponse is null")
                        return
                    }
                    updateLoopData(channelsWithProgramsResponse)
                    // The next poll uses the interval from this response, so the server controls
                    // the polling rate.
                    startLoop(channelsWithProgramsResponse.queryInterval)
                }

                override fun onFailure(
                    code: Int,
                    req: RequestData?,
                    response: ResponseData?,
                    exception: Throwable?
                ) {
                    LogTools.logInfo2(TAG, "loopData  ChannelsWithProgramsRequest onFailure")
                    // A failed poll is retried after the default 60 s.
                    startLoop(0)
                }
            })
            .setStatePending()
            .execute()
    }


    /**
     * Quits without a player context, when detached, or for a null response. The rebuild itself
     * runs in a posted block that checks attachment again, since the view can detach before the
     * block runs.
     */
    private fun initChannelData(channelsWithProgramsResponse: ChannelsWithProgramsResponse?) {
        if (playerContext == null) {
            return
        }
        if (!this.isAttachedToWindow) {
            return
        }
        if (channelsWithProgramsResponse == null) {
            return
        }
        HandlerUtils.post {
            if (!this.isAttachedToWindow) {
                return@post
            }
            // The listener receives the raw response before the rows are rebuilt.
            channelListener?.onSuccess(channelsWithProgramsResponse)
            mDataModeList.clear()
            mONATVLiveStreamInfoList.clear()
            // isLoop=false lets getDataList set lastIndex to the row that matches channelId and
            // the player's pid. If there is no match, lastIndex keeps its previous value.
            mDataModeList.addAll(getDataList(channelsWithProgramsResponse, null, false))
            mONATVLiveStreamInfoList.addAll(getONATVLiveStreamInfoList(channelsWithProgramsResponse))
            // The builder is re-read from the adapter, so the list cleared and refilled here is
            // the one the adapter renders.
            mDataSimpleDataBuilder = mDataAdapter?.dataBuilder
            mDataSimpleDataBuilder?.clear()
            mDataSimpleDataBuilder?.addAll(mDataModeList)
            mDataAdapter?.notifyChanged(mDataSimpleDataBuilder)
            // In replay mode the selected row's text is replaced with the replayed program before
            // the selection is drawn.
            if (playerContext?.isSeekBackStatus == true) {
                updatePlayingSeekBackProgram()
            }
            updateSelectedPosition(playerContext?.pid)
            // Arms the one-time guide for the first scroll that settles, attaches the scroll
            // listener, then scrolls to the playing row.
            isFirstScroll = true
            dataChannel?.addOnScrollListener(scrollListener)
            RecyclerHelper.scrollToPosition(dataChannel, lastIndex, 50)
        }
    }

    /**
     * Flattens the CCTV and local channels into one ordered list of new models. When modelHashMap
     * is given, each model is also keyed by "channelId_pid", so a channel "a" with pid "b" is
     * stored under "a_b". isLoop=true leaves lastIndex and the replay row's overrides alone.
     */
    private fun getDataList(
        channelsWithProgramsResponse: ChannelsWithProgramsResponse,
        modelHashMap: MutableMap<String, TvChannelDataModel>?,
        isLoop: Boolean,
    ): ArrayList<TvChannelDataModel> {
        val modelList = ArrayList<TvChannelDataModel>()
        val onATVLiveStreamInfoList = ArrayList<ONATVLiveStreamInfo>()
        if (!Utils.isEmpty(channelsWithProgramsResponse.CCTVChannels)) {
            onATVLiveStreamInfoList.addAll(channelsWithProgramsResponse.CCTVChannels)
        }
        if (!Utils.isEmpty(channelsWithProgramsResponse.localChannels)) {
            onATVLiveStreamInfoList.addAll(channelsWithProgramsResponse.localChannels)
        }
        for ((index, oNATVLiveStreamInfo) in onATVLiveStreamInfoList.withIndex()) {
            val model = TvChannelDataModel()
            model.channelId = oNATVLiveStreamInfo.cmsChannelId
            model.pid = oNATVLiveStreamInfo.pid
            model.sourcePlayerType = sourcePlayerType
            // playerScreenStyle is 1 for LANDSCAPE_LW and 0 for any other known style. It is left
            // at the model's default when no style is known.
            if (playerContext != null && playerContext?.playerInfo != null && playerContext?.playerInfo?.playerScreenStyle != null) {
                if (playerContext?.playerInfo?.playerScreenStyle == PlayerScreenStyle.LANDSCAPE_LW) {
                    model.playerScreenStyle = 1
                } else {
                    // 其他的
                    model.playerScreenStyle = 0
                }
            }
            // The poster URL is used only when the whole poster chain is present and not empty.
            // Otherwise it is "".
            if (oNATVLiveStreamInfo.poster != null && oNATVLiveStreamInfo.poster.poster != null &&
                !TextUtils.isEmpty(oNATVLiveStreamInfo.poster.poster.imageUrl)
            ) {
                model.imgPoster = oNATVLiveStreamInfo.poster.poster.imageUrl
            } else {
                model.imgPoster = ""
            }

            model.title = oNATVLiveStreamInfo.channelName
            // Only the first entry of currentProgram fills the description, time text, start and
            // duration. A channel with no entries keeps the model's defaults.
            if (oNATVLiveStreamInfo.currentProgram != null && oNATVLiveStreamInfo.currentProgram.size > 0) {
                model.des = oNATVLiveStreamInfo.currentProgram.get(0).titleInfo.text
                model.time = oNATVLiveStreamInfo.currentProgram.get(0).timeInfo.text
                model.startTime = oNATVLiveStreamInfo.currentProgram.get(0).timestamp.toLong()
                model.duration = oNATVLiveStreamInfo.currentProgram.get(0).duration.toLong()
            }
            // The server timestamp string is parsed with toLong, so a non-numeric value would
            // throw here.
            if (!TextUtils.isEmpty(channelsWithProgramsResponse.timestamp)) {
                model.currentTime = channelsWithProgramsResponse.timestamp.toLong()
            }
            model.playingId = playerContext?.pid
            // The playing row is the one whose channel id matches channelId and whose pid matches
            // the player's pid. Both must match.
            if (oNATVLiveStreamInfo.cmsChannelId == channelId && oNATVLiveStreamInfo.pid == playerContext?.pid) {
                if (!isLoop) {
                    lastIndex = index
                }

                // On a full load in replay mode the playing row drops its poster, sets
                // imageResources to 1, and takes its position, start and duration from the
                // player's videoInfo. updatePlayingSeekBackProgram later supplies its image.
                if (playerContext?.isSeekBackStatus == true) {
                    if (!isLoop) {
                        model.imgPoster = ""
                        model.bitmap = null
                        model.imageResources = 1
                        if ((playerContext?.videoInfo != null)) {
                            val videoInfo = playerContext?.videoInfo!!
                            model.currentTime = videoInfo.getCurrentPosition()
                            model.startTime = videoInfo.getTvProgramStartTime()
                            model.duration = videoInfo.getTvProgramDuration()
                        }
                    }
                } else {
                    model.bitmap = null
                    model.imageResources = -1
                }
            } else {
                // Every non-playing row, and the playing row in live mode, starts with no bitmap
                // and imageResources -1.
                model.bitmap = null
                model.imageResources = -1
            }
            modelList.add(model)
            if (modelHashMap != null) {
                modelHashMap[oNATVLiveStreamInfo.cmsChannelId + "_" + oNATVLiveStreamInfo.pid] = model
            }
        }
        return modelList
    }

    /**
     * Uses the same CCTV-then-local order as getDataList, so index i refers to the same channel in
     * both lists.
     */
    private fun getONATVLiveStreamInfoList(response: ChannelsWithProgramsResponse): ArrayList<ONATVLiveStreamInfo> {
        val onATVLiveStreamInfoList = ArrayList<ONATVLiveStreamInfo>()
        if (!Utils.isEmpty(response.CCTVChannels)) {
            onATVLiveStreamInfoList.addAll(response.CCTVChannels)
        }
        if (!Utils.isEmpty(response.localChannels)) {
            onATVLiveStreamInfoList.addAll(response.localChannels)
        }
        return onATVLiveStreamInfoList
    }

    /**
     * Builds fresh models from the poll and copies the display fields into existing rows matched
     * by "channelId_pid". Selection, bitmap, imageResources and playingId are left as they were.
     * Rows that are missing from the poll keep their old text, and new channels are not added.
     */
    private fun updateLoopData(channelsWithProgramsResponse: ChannelsWithProgramsResponse?) {
        if (playerContext == null) {
            return
        }
        if (!this.isAttachedToWindow) {
            return
        }
        if (channelsWithProgramsResponse == null || mDataModeList.isEmpty()) {
            return
        }
        val modelHashMap: MutableMap<String, TvChannelDataModel> = LinkedHashMap()
        getDataList(channelsWithProgramsResponse, modelHashMap, true)
        var isNeed = false
        val len = mDataModeList.size
        for (i in 0 until len) {
            val newModel = mDataModeList[i]
            val model = modelHashMap[newModel.channelId + "_" + newModel.pid]
            if (model == null) {
                continue
            }

            // In replay mode the selected row is skipped, so the poll does not overwrite the
            // replayed program with the live one.
            if (newModel.mIsSelect && (playerContext != null && playerContext!!.isSeekBackStatus)) {
                continue
            }
            isNeed = true
            newModel.title = model.title
            newModel.des = model.des
            newModel.time = model.time
            newModel.imgPoster = model.imgPoster
            newModel.startTime = model.startTime
            newModel.duration = model.duration
            newModel.currentTime = model.currentTime
        }
        // The list is redrawn only if at least one row was updated, and the redraw is posted to
        // the handler.
        if (isNeed) {
            HandlerUtils.post {
                mDataAdapter?.notifyDataSetChanged()
            }
        }
    }

    fun setChannelListener(listener: ChannelListener) {
        this.channelListener = listener
    }

    /**
     * 设置频道当前选中列表
     * @param channelId
     */
    fun setChannelId(channelId: String?) {
        // Compared in getDataList, together with the player's pid, to find which row is playing.
        // It must be set before loadChannelData.
        this.channelId = channelId
    }

    fun setPlayerContext(playerContext: PlayerContext?) {
        this.playerContext = playerContext
    }

    /**
     * 设置播放源类型
     * @param sourcePlayerType SourcePlayerType
     */
    fun setSourcePlayerType(sourcePlayerType: SourcePlayerType) {
        this.sourcePlayerType = sourcePlayerType
    }

    /**
     * 电视直播加载频道列表数据
     */
    fun loadChannelData() {
        // scene "1" is the same request parameter the poll sends.
        val params = ChannelsWithProgramsRequest()
        params.scene = "1"
        HttpEngine.createRequest(JceHttpPostTask::class.java)
            .setTag(params)
            .setCallback(object : BaseRequest.RequestCallback() {
                override fun onSuccess(
                    errCode: Int,
                    request: RequestData?,
                    response: ResponseData?
                ) {
                    val channelsWithProgramsResponse: ChannelsWithProgramsResponse? = response?.getResult() as ChannelsWithProgramsResponse?
                    if (channelsWithProgramsResponse == null || channelsWithProgramsResponse.CCTVChannels.isEmpty()) {
                        LogTools.logInfo2(TAG, "channelsWithProgramsResponse is null")
                        return
                    }
                    initChannelData(channelsWithProgramsResponse)
                    // The first poll is scheduled with the server's queryInterval, and each poll
                    // then schedules the next.
                    startLoop(channelsWithProgramsResponse.queryInterval)
                }

                override fun onFailure(
                    errCode: Int,
                    request: RequestData?,
                    response: ResponseData?,
                    exception: Throwable?
                ) {
                    // Failures reach the listener in a posted block, and only while the view is
                    // still attached. No poll is started.
                    HandlerUtils.post {
                        if (!this@TvBaseChannelContentView.isAttachedToWindow) {
                            return@post
                        }
                        channelListener?.onFail(errCode, response)
                    }
                }
            }).setStatePending().execute()
    }

    /*
  直播节目变更回调管道
   */
    fun programChange() {
        // Ignored until a list has loaded and lastIndex points at a valid row.
        if (playerContext == null || mDataModeList.isEmpty()) {
            return
        }
        if (lastIndex < 0 || lastIndex >= mDataModeList.size || mDataAdapter == null) {
            return
        }
        // In replay mode the selected row is redrawn from the player's program info. In live mode
        // a poll 1 s later fetches the new current programs, replacing any pending poll.
        if (playerContext != null && playerContext!!.isSeekBackStatus) {
            updatePlayingSeekBackProgram()
        } else {
            startLoop(1)
        }
        LogTools.logInfo2(TAG, "programChange")
    }

    /*
    直播回看当前频道播放时间变更回调
 */
    fun updatePlayingProgress() {
        // Refreshes only the selected row's timing, and only when the player's pid equals that
        // row's pid.
        if (playerContext == null || mDataModeList.isEmpty()) {
            return
        }
        if (lastIndex < 0 || lastIndex >= mDataModeList.size) {
            return
        }
        if (mDataAdapter == null) {
            return
        }
        if (!(playerContext?.videoInfo != null && playerContext!!.videoInfo!!.pid == mDataModeList[lastIndex].pid)) {
            return
        }
        val model = mDataModeList[lastIndex]
        // In replay mode the times come from the player's position. In live mode the server clock
        // in milliseconds is divided down to seconds, so 5,000,500 ms becomes 5,000.
        if (playerContext != null && playerContext!!.isSeekBackStatus) {
            val videoInfo = playerContext!!.videoInfo!!
            model.currentTime = (videoInfo.getCurrentPosition())
            model.startTime = (videoInfo.getTvProgramStartTime())
            model.duration = (videoInfo.getTvProgramDuration())
            mDataAdapter?.notifyItemChanged(lastIndex)
        } else {
            model.currentTime = (ServerTimeUtils.currentTimeMillis() / 1000)
            model.startTime = (playerContext!!.videoInfo!!.getTvProgramStartTime())
            model.duration = (playerContext!!.videoInfo!!.getTvProgramDuration())
            mDataAdapter?.notifyItemChanged(lastIndex)
        }
    }

    /*
       直播回看当前节目逻辑
    */
    private fun updatePlayingSeekBackProgram() {
        // Replaces the selected row's description and time range with the replayed program, then
        // looks up its poster.
        if (lastIndex < 0 || lastIndex >= mDataModeList.size) {
            return
        }
        if (playerContext == null || (playerContext?.videoInfo == null)) {
            return
        }
        val videoInfo = playerContext!!.videoInfo!!
        val model = mDataModeList[lastIndex]

        model.des = videoInfo.getTvProgramName()
        // Program times are in seconds and the formatter takes milliseconds. A start of 3,600 and
        // a duration of 1,800 format 3,600,000 ms and 5,400,000 ms into the "start-end" text.
        val startText = FormatUtils.formatHourMinute(videoInfo.getTvProgramStartTime() * 1000L)
        val endText =
            FormatUtils.formatHourMinute((videoInfo.getTvProgramStartTime() + videoInfo.getTvProgramDuration()) * 1000L)
        model.time = "$startText-$endText"
        mDataAdapter?.notifyItemChanged(lastIndex)

        // The poster lookup runs only when the player has a program id. It is bound to lastIndex
        // at the moment of the call.
        videoInfo.getTvProgramId()?.let { tvProgramId ->
            getSeekBackImgPoster(tvProgramId, lastIndex, model)
        }
    }

    private fun getSeekBackImgPoster(
        tvProgramId: String, currentPosition: Int,
        tvChannelDataModel: TvChannelDataModel,
    ) {
        // Each request, including every retry, increments the shared counter that
        // getImagePosterFail checks.
        tryCount++
        val params = GetTVProgramInfoRequest()
        params.programID = tvProgramId
        HttpEngine.createRequest(JceHttpPostTask::class.java)
            .setTag(params)
            .setCallback(object : BaseRequest.RequestCallback() {

                override fun onSuccess(
                    code: Int,
                    req: RequestData?,
                    response: ResponseData?
                ) {
                    val getTvLiveProgramInfoResponse =
                        response?.getResult() as GetTVProgramInfoResponse?
                    if (getTvLiveProgramInfoResponse == null) {
                        return
                    }
                    if (getTvLiveProgramInfoResponse.errCode == 0) {
                        HandlerUtils.post {
                            if (playerContext == null) {
                                return@post;
                            }
                            if (!this@TvBaseChannelContentView.isAttachedToWindow) {
                                return@post
                            }
                            if (mDataAdapter == null) {
                                return@post
                            }
                            // With no image URL the poster falls back to capturing a frame of the
                            // stream. With one, the URL is used and any earlier bitmap is dropped.
                            if (getTvLiveProgramInfoResponse.info == null || TextUtils.isEmpty(
                                    getTvLiveProgramInfoResponse.info.image
                                )
                            ) {
                                getSeekBackProgramImg(tvChannelDataModel)
                            } else {
                                tvChannelDataModel.imgPoster =
                                    getTvLiveProgramInfoResponse.info.image
                                tvChannelDataModel.bitmap = null
                            }
                            // The row is redrawn only if the position is still inside the list,
                            // because the list may have been cleared while the request was
                            // running.
                            if (mDataModeList == null || currentPosition >= mDataModeList.size) {
                                return@post
                            }
                            mDataAdapter?.notifyItemChanged(currentPosition)
                        }
                    } else {
                        // A non-zero errCode is handled like a network failure and goes through
                        // the retry path.
                        getImagePosterFail(tvProgramId, currentPosition, tvChannelDataModel)
                        LogTools.logInfo2(
                            TAG,
                            "GetTVProgramInfoRequest fail errCode: " + getTvLiveProgramInfoResponse.errCode
                        )
                    }
                }

                override fun onFailure(
                    code: Int,
                    req: RequestData?,
                    response: ResponseData?,
                    exception: Throwable?
                ) {
                    getImagePosterFail(tvProgramId, currentPosition, tvChannelDataModel)
                    LogTools.logInfo2(TAG, "GetTVProgramInfoRequest onFailure")
                }
            }).setStatePending().execute()
    }

    private fun getImagePosterFail(
        tvProgramId: String, currentPosition: Int,
        tvChannelDataModel: TvChannelDataModel,
    ) {
        // No retry is made once the player context is gone or the view is detached.
        if (playerContext == null) {
            return
        }
        if (!this.isAttachedToWindow) {
            return
        }
        // With RETRY_TIMES at 3 the sequence is: the first request sets tryCount to 1, and a
        // failure retries (2), another failure retries (3), and a third failure gives up because 3
        // < 3 is false. Giving up sets imageResources to -1 and redraws the row.
        if (tryCount < RETRY_TIMES) {
            getSeekBackImgPoster(tvProgramId, currentPosition, tvChannelDataModel)
        } else {
            HandlerUtils.post {
                tvChannelDataModel.imageResources = -1
                mDataAdapter?.notifyItemChanged(currentPosition)
            }
        }
    }

    private fun getSeekBackProgramImg(model: TvChannelDataModel) {
        // The capture object reports readiness and then a single frame. Each listener drives the
        // next step, starting the capture and then building the bitmap and releasing the capture.
        var itvkVideoFrameCapture =
            TVKSDKMgr.getProxyFactory().createVideoFrameCapture(context)
        itvkVideoFrameCapture.addOnCapturePreparedListener { it ->
            LogTools.logInfo2(TAG, "itvkVideoFrameCapture onCapturePrepared")
            it?.let {
                it.start()
            }
        }
        itvkVideoFrameCapture.addOnCaptureFrameOutListener { data, bitmapWidth, bitmapHeight, _, _, captureTimeMs ->
            if (bitmapWidth <= 0 || bitmapHeight <= 0) {
                LogTools.logInfo2(TAG, " mBGHeight $bitmapHeight mBGWidth $bitmapWidth")
            }
            LogTools.logInfo2(
                TAG,
                "itvkVideoFrameCapture addOnCaptureFrameOutListener position：$captureTimeMs"
            )
            // The frame bytes are copied into an RGB_565 bitmap, which uses 2 bytes per pixel, so
            // a 320x180 frame needs at least 115,200 bytes. Non-positive sizes are only logged.
            val buffer = ByteBuffer.wrap(data)
            val bitmap = Bitmap.createBitmap(
                bitmapWidth, bitmapHeight, Bitmap.Config.RGB_565
            )
            bitmap.copyPixelsFromBuffer(buffer)
            // The captured bitmap replaces the poster URL, and imageResources -1 marks the row as
            // using a normal image.
            model.bitmap = bitmap
            model.imageResources = -1
            model.imgPoster = ""
            itvkVideoFrameCapture?.let {
                it.stop()
            }
            itvkVideoFrameCapture?.let {
                it.release()
            }
            // The capture is stopped and released after the first frame, and the reference is
            // cleared so the listeners cannot reuse it.
            itvkVideoFrameCapture = null
            // The redraw uses lastIndex at the time the frame arrives, not the position used for
            // the poster lookup.
            HandlerUtils.post {
                mDataAdapter?.notifyItemChanged(lastIndex)
            }
        }
        // The capture targets the player's current live stream and pid, with the replay position
        // passed as the live_playbacktime config.
        val videoInfo = TVKPlayerVideoInfo(
            PlayType.ONLINE_LIVE.value,
            playerContext?.videoInfo?.streamId,
            ""
        )
        videoInfo.setPid(playerContext?.videoInfo?.pid)
        videoInfo.addExtraRequestParamsMap(
            "app_version",
            AppBuildInfo.VERSION_NAME
        )

        videoInfo.addConfigMap(
            "live_playbacktime",
            playerContext?.videoInfo?.currentPosition.toString() + ""
        )

        // Requests the "hd" definition. The frame is delivered through the listeners registered
        // above.
        itvkVideoFrameCapture.captureVideoByVid(
            context,
            TVKPlayerVideoInfoHelper.createUserInfo(),
            videoInfo,
            "hd",
            0,
            0
        )
    }

    fun updateFontScale() {
        // Rebinds every row so that the rows are redrawn with the current font scale.
        mDataAdapter?.notifyDataSetChanged()
    }

    /**
     * 滚动到指定channelId，没有则0
     * @param channelId
     */
    fun scrollToPosition(channelId: String) {
        // Finds the first row with the given channel id and smooth-scrolls to it. If no row
        // matches, or the index is outside the adapter, the list jumps to the top.
        var index = -1
        val len = mDataModeList.size
        for (i in 0 until len) {
            if (mDataModeList[i].channelId == channelId) {
                index = i
                break
            }
        }
        if (index >= 0 && index < (mDataAdapter?.itemCount?:0) ) {
            val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(context) {
                // The time per pixel is 15 / densityDpi ms. At 480 dpi that is 0.03125 ms per
                // pixel, so a 1,000 px scroll takes about 31 ms.
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    return SCROLL_SPEED_FACTOR / displayMetrics.densityDpi
                }
            }
            smoothScroller.targetPosition = index
            mDataLinearLayoutManager?.startSmoothScroll(smoothScroller)
        } else {
            mDataLinearLayoutManager?.scrollToPositionWithOffset(0, 0)
        }
    }

    fun makeVideoInfo(pos: Int, channelId: String): VideoInfoWrapper? {
        // Returns null when pos is past the stream list. pos must be a mDataModeList index so that
        // it refers to the same channel.
        var videoInfoWrapper: VideoInfoWrapper? = null
        if (pos < mONATVLiveStreamInfoList.size) {
            val oNATVLiveStreamInfo: ONATVLiveStreamInfo = mONATVLiveStreamInfoList.get(pos)
            videoInfoWrapper = VideoInfoBuilder.makeTvLiveInfo(
                oNATVLiveStreamInfo,
                null,
                null,
                null,
                channelId
            )
        }
        return videoInfoWrapper
    }

    /**
     * 移除长按提示动画
     */
    fun removeLongTipAnimation() {
        // Does nothing unless the guide is showing and the view is attached. It removes the first
        // TvChannelAnimationView found in the stored container and then forgets the container.
        // Scroll drags, ACTION_DOWN and the 5 s timer all call it.
        if (!isShow) {
            return
        }
        if (!this.isAttachedToWindow) {
            return
        }
        isShow = false
        animationContent?.apply {
            val len = this.childCount
            for (i in 0 until len) {
                if (getChildAt(i) is TvChannelAnimationView) {
                    removeViewAt(i)
                    break
                }
            }
            animationContent = null
            LogTools.logInfo2(TAG, "removeLongTipAnimation")
        }
    }

    private fun addLongTipAnimation() {
        // Runs after the posted 300 ms delay, so the player and the attachment are checked again.
        if (playerContext == null) {
            return
        }
        if (!this.isAttachedToWindow) {
            return
        }
        // The stored flag is cleared before the guide is shown, so the guide appears at most once
        // until the flag is set again.
        KvKeys.KV_NEED_SHOW_TV_CHANNEL_GUIDE_VIEW.put(false)
        val firstVisibleItemPosition = mDataLinearLayoutManager?.findFirstVisibleItemPosition()

        // Targets the row after the first visible one when it exists. With first visible 4 of 10
        // rows the guide goes on row 5, and with 9 of 10 it stays on 9. A -1 position becomes 0.
        firstVisibleItemPosition?.let { it ->
            var pos = it
            if (pos + 1 < mDataModeList.size) {
                pos += 1
            }
            val itemView = mDataLinearLayoutManager?.findViewByPosition(pos)
            // The guide is 142x40 dp and centered vertically in the row content.
            val params = RelativeLayout.LayoutParams(
                AppUIUtils.dip2px(142.0f),
                AppUtils.dip2px(40.0f)
            )
            params.addRule(RelativeLayout.CENTER_VERTICAL)
            val animationView = TvChannelAnimationView(context)
            animationView.setPlayerSourceType(sourcePlayerType)
            // If the target row is not laid out, no view is added. The 5 s removal then only
            // resets isShow.
            animationContent =
                itemView?.findViewById<ViewGroup>(R.id.rl_channel_data_content)
            animationContent?.addView(animationView, params)
            isShow = true
            HandlerUtils.postDelayed({
                removeLongTipAnimation()
            }, 5000L)
            LogTools.logInfo2(TAG, "addLongTipAnimation")
        }
    }

    /**
     *频道单击上报
     */
    private fun reportItem(eid: String, prePid: String?, currentPid: String?) {
        // refer_pid and item_id are added only when they are non-null. In fullscreen the event is
        // reported under the TV program page id, with location "playontv" only for DLNA. Otherwise
        // it goes to the current page.
        val data: MutableMap<String, Any> = HashMap()

        prePid?.let { it ->
            data["refer_pid"] = it
        }
        currentPid?.let { it ->
            data["item_id"] = it
        }
        val style: PlayerScreenStyle? = playerContext?.playerInfo?.playerScreenStyle
        if (PlayerScreenStyle.LANDSCAPE_LW == style) {
            if (sourcePlayerType == SourcePlayerType.DLNA) data["location"] = "playontv"
            data["is_fullscr"] = "1"
            ReportUtils.reportEvent(eid, PlayerTVProgramFragment.PAGE_ID, data)
        } else {
            data["is_fullscr"] = "0"
            ReportUtils.reportEvent(eid, PageReportHelper.getCurrentPageId(), data)
        }
    }

    /**
     * 清除数据
     */
    fun clearData() {
        // Stops polling and resets the selection, the retry counter and the debounce. It also
        // unlocks scrolling, detaches the scroll listener, and empties both lists and the adapter.
        // A later loadChannelData starts again from this state.
        stopLoop()
        lastIndex = 0
        tryCount = 0
        playerClickTime = 0
        animationContent = null
        mDataModeList.clear()
        mONATVLiveStreamInfoList.clear()
        mDataLinearLayoutManager?.setCanScroll(true)
        dataChannel?.removeOnScrollListener(scrollListener)
        mDataSimpleDataBuilder?.clear()
        mDataAdapter?.notifyDataSetChanged()
    }


    /*
    频道列表接口回调
 */
    interface ChannelListener {

        /**
         * Receives the full response on the handler before the rows are rebuilt.
         */
        fun onSuccess(channelsWithProgramsResponse: ChannelsWithProgramsResponse)

        /**
         * Called only when the loadChannelData request fails and the view is still attached.
         */
        fun onFail(errCode: Int, response: ResponseData?)

        /**
         * Receives the channel id of the first visible row as the list scrolls.
         */
        fun updateSelectedTab(channelId: String)

        /**
         * Receives the selected row's pid after every selection update.
         */
        fun updateSelectedData(pid: String)
    }

    companion object {
        private const val TAG = "TV_TvBaseChannelContentView"
        /**
         * The most GetTVProgramInfoRequest attempts allowed before the poster falls back to the
         * default image state.
         */
        private const val RETRY_TIMES = 3
        /**
         * Divided by densityDpi to give milliseconds per pixel for scrollToPosition's smooth
         * scroll.
         */
        private const val SCROLL_SPEED_FACTOR = 15f
        /**
         * Milliseconds, compared with SystemClock.elapsedRealtime differences in onClick.
         */
        private const val CLICK_INTERVAL_TIME = 600 //点击间隔时长
    }
}
