/*
 * Shows a pull-to-refresh list of live AI events for one program, filled by a polling model rather
 * than by the refresh manager's own request. onCreate reads pid, chid, gameId and eventType from
 * the arguments. onVisibleChanged creates and starts the poll model the first time and refreshes
 * it afterwards. Each successful poll result becomes LiveAIEventModel entries inserted at the top
 * of the refresh manager's data holder. Touch and scroll listeners set stopLoop, which decides
 * whether a new result scrolls the list back to the top, and a clicked item seeks through the
 * host's OnCallBack or dispatches its action.
 */
package com.tencent.videolite.android.business.videolive

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.qqlive.utils.AppUtils
import com.tencent.qqlive.utils.ColorUtils
import com.tencent.qqlive.utils.HandlerUtils
import com.tencent.videolite.android.basicapi.net.NetworkUtils
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView
import com.tencent.videolite.android.basiccomponent.ui.LiveAIGameEmptyView
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader
import app.route2.ActionUtils
import com.tencent.videolite.android.business.ai.event.LiveAIEventHelper
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView
import com.tencent.videolite.android.business.videolive.model.LiveAIEventModel
import com.tencent.videolite.android.business.videolive.model.LiveAIEventsListPollModel
import app.live.comment.ui.LiveBackgroundStyle
import com.tencent.videolite.android.business.videolive.model.item.LiveAIEventItem
import com.tencent.videolite.android.component.log.LogTools
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager
import refresh.ui.api.LoadCallbackAdapter
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.ChildScrollUpCallback
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter
import app.ui.util.UriUtils2
import com.tencent.videolite.android.datamodel.cctvjce.Action
import com.tencent.videolite.android.datamodel.cctvjce.EventItem
import com.tencent.videolite.android.datamodel.cctvjce.GetAIEventsResponse

/**
 * Reports itself as a view-pager page, and the poll model is only ever created in
 * onVisibleChanged, so the host must call that method for any data to appear.
 */
class LiveAIFeedFragment : CommonFragment() {

    /**
     * These three strings default to "" in parseArguments, so they stay null only when the
     * fragment was given no arguments at all.
     */
    private var chid: String? = null
    private var pid: String? = null
    private var gameId: String? = null
    /**
     * Read with getInt and a default of 0, so it is null only when no arguments bundle exists,
     * which blocks polling in onVisibleChanged.
     */
    private var eventType: Int? = null
    private var swipeToLoadLayout: SwipeToLoadLayout? = null
    private var swipeTarget: ImpressionRecyclerView? = null

    private var view: View? = null
    private var emptyInclude: LiveAIGameEmptyView? = null
    private var loadingInclude: LoadingFlashView? = null

    private var pollModel: LiveAIEventsListPollModel? = null
    private var refreshManager: RefreshManager? = null

    private var callBack: OnCallBack? = null

    private val handler = Handler(Looper.getMainLooper())
    /**
     * True while the user has touched or dragged the list away from its top; a poll result then
     * leaves the scroll position alone.
     */
    private var stopLoop = false

    /**
     * Cleared and refilled on every successful poll before being inserted at index 0 of the data
     * holder.
     */
    private val modelList: MutableList<LiveAIEventModel> = mutableListOf()
    private var lastSelectPos = -1

    private val listener: LiveAIEventsListPollModel.OnPollListener = object :
        LiveAIEventsListPollModel.OnPollListener {
        // errCode 0 means success; a null result still clears modelList and inserts nothing. The
        // empty-state check below runs for every errCode.
        override fun onResult(errCode: Int, result: GetAIEventsResponse?) {
            if (errCode == 0) {
                modelList.clear()
                if (result != null) {
                    result.eventItems?.let { list ->
                        for (item in list) {
                            // Each event item is wrapped with this fragment's pid and chid and the
                            // posterIDs of the same response.
                            modelList.add(
                                LiveAIEventModel(
                                    (item),
                                    pid,
                                    chid,
                                    result.posterIDs
                                )
                            )
                        }
                    }
                }
                //刷新UI
                refreshManager?.getDataHolder()?.insertContentModels(0, modelList)
                swipeTarget?.getAdapter()?.notifyItemRangeInserted(0, modelList.size)
                swipeTarget?.adapter?.notifyItemRangeInserted(0, modelList.size)
                // Auto-scrolling needs both conditions: the user has not scrolled away (stopLoop
                // false) and the page is marked visible through userVisibleHint.
                if (!stopLoop && userVisibleHint) {
                    //如果用户有在主动浏览，那么不要自动滑动到最顶部
                    swipeTarget?.smoothScrollToPosition(0)
                }
            }
            // For example, errCode -800 shows the no-network empty view and hides the list.
            // errCode 0 with an empty holder shows the no-events view. errCode 0 with items hides
            // the empty view and shows the list.
            if (needShowEmpty(errCode)) {
                showEventEmpty(errCode)
                swipeTarget?.visibility = View.GONE
            } else {
                emptyInclude?.visibility = View.GONE
                swipeTarget?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A pull-to-refresh gesture refreshes the poll model instead of running a request, because
     * LiveAIFeedRefreshCallback sets a null request.
     */
    private val callback: LoadCallbackAdapter = object : LoadCallbackAdapter() {
        override fun onRefreshMoreLoading() {
            super.onRefreshMoreLoading()
            pollModel?.refresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are parsed before onCreateView, so initView can already use pid for the
        // background style.
        parseArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        view = inflater.inflate(R.layout.videolive_ai_feed_fragment, container, false)
        initView()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Polling stops together with the view, because the poll listener writes into the view
        // fields.
        pollModel?.stop()
    }

    override fun isViewPageFragment(): Boolean {
        return true
    }

    fun onVisibleChanged(visible: Boolean) {
        if (visible) {
            // This returns only when parseArguments found no arguments bundle.
            if (pid == null || gameId == null || eventType == null) {
                return
            }
            var pollModel = this.pollModel
            if (pollModel == null) {
                pollModel = LiveAIEventsListPollModel(pid!!, gameId!!, eventType!!)
                this.pollModel = pollModel
                pollModel.setListener(listener)
                pollModel.start()
            } else {
                pollModel.refresh()
            }
            // Only the first LiveAIEventItem in the holder gets refreshGuide, and only when the
            // fragment becomes visible.
            val anyItem =
                refreshManager?.getDataHolder()?.contentItems?.filterIsInstance<LiveAIEventItem>()?.firstOrNull()
            anyItem?.refreshGuide()
        } else {
            pollModel?.stop()
        }
    }

    fun setOnCallBack(callBack: OnCallBack) {
        this.callBack = callBack
    }

    fun updateStatus(status: Int) {}

    /**
     * The pid query parameter of the action url is compared with this fragment's pid. A match
     * whose url contains "VideoLiveActivity" goes to the host's openUrl, which reports back
     * through callback. Anything else, or any exception while parsing, dispatches the action
     * normally. Example: url pid=A with fragment pid A goes to the host; pid=B is dispatched.
     */
    private fun handleSeekPos(eventProgressAction: Action?, callback: OnHandleSeekPosCallback) {
        val url: String? = eventProgressAction?.url
        try {
            val parseUrl = Uri.parse(url)
            val params = UriUtils2.getQueryParams(parseUrl)
            //是同一节目，直箂seek
            if (TextUtils.equals(pid, params["pid"]) && url != null && url.contains("VideoLiveActivity")) {
                callBack?.openUrl(url, callback)
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //跳转到其他节目
        ActionUtils.dispatchAction(context, eventProgressAction)
    }

    /**
     * Needs swipeTarget, swipeToLoadLayout, loadingInclude and emptyInclude to be looked up first,
     * because the builder captures them.
     */
    private fun initRefreshManager() {
        refreshManager = RefreshManager()
        refreshManager?.apply {
            // Clicks and long clicks are forwarded to onItemClick and onItemLongClick, and the
            // data parser sends no request, so the list content comes only from the poll listener.
            setRecyclerView(swipeTarget)?.setSwipeToLoadLayout(swipeToLoadLayout)?.setLoadingView(loadingInclude)
                ?.setEmptyView(emptyInclude)?.setRefreshHeader(RefreshLinearHeader(context))
                ?.setRefreshEnabled(true)?.setLoadMoreEnabled(false)?.setRefreshCallback(callback)?.setOnItemListener(
                    object : SimpleAdapter.OnItemListener() {
                        override fun onClick(holder: RecyclerView.ViewHolder, position: Int, subPosition: Int) {
                            this@LiveAIFeedFragment.onItemClick(holder, position)
                        }

                        override fun onLongClick(holder: RecyclerView.ViewHolder, position: Int, subPosition: Int) {
                            this@LiveAIFeedFragment.onItemLongClick(holder, position)
                        }
                    }
                )?.setDataParser(LiveAIFeedRefreshCallback())
        }

        refreshManager?.setAutoLoadMore(true)
        // With auto refresh off, the manager starts no load of its own when it is set up.
        refreshManager?.setAutoRefresh(false)
    }

    private fun initView() {
        swipeTarget = view?.findViewById(R.id.swipe_target)
        swipeToLoadLayout = view?.findViewById(R.id.swipe_to_load_layout)
        swipeToLoadLayout?.setOnChildScrollUpCallback(object : ChildScrollUpCallback {
            override fun canChildScrollUp(child: View?): Boolean {
                // Only a host callback that is not loading lets the list count as scrollable up
                return callBack != null && !callBack!!.isLoading()
            }
        })
        emptyInclude = view?.findViewById(R.id.empty_include)
        // Stays hidden until a poll result calls for the empty state.
        emptyInclude?.visibility = View.GONE
        emptyInclude?.setFirstTipTextColor(Color.WHITE)

        loadingInclude = view?.findViewById(R.id.loading_include)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        swipeTarget?.layoutManager = layoutManager
        // Without an animator, the bulk inserts and the notifyDataSetChanged after a seek redraw
        // without item animations.
        swipeTarget?.itemAnimator = null

        initRefreshManager()

        processStopShow()
        // A portrait-style program gets a solid light background; any other program gets a
        // transparent one.
        if (LiveBackgroundStyle.isPortrait(pid)) {
            view?.setBackgroundColor(ColorUtils.getColor(R.color.color_f1f1f2))
        } else {
            view?.setBackgroundColor(ColorUtils.getColor(R.color.transparent))
        }
        // Retrying from the empty view restarts polling only if onVisibleChanged already created
        // the poll model.
        emptyInclude?.setOnRefreshListener {
            pollModel?.start()
        }
    }

    /**
     * A missing data holder counts as not empty; only an existing, empty item list returns true.
     */
    private fun isEmptyData(): Boolean {
        val modelList = refreshManager?.getDataHolder()?.contentItems
        return modelList != null && modelList.isEmpty()
    }

    private fun needShowEmpty(errCode: Int): Boolean {
        return errCode != 0 || isEmptyData()
    }

    /**
     * Clears isSelected on every holder item and then sets it on the seeked model, so at most one
     * item is selected. Every holder item's model is cast to LiveAIEventModel.
     */
    private fun onHandleSeekSuccess(mModel: LiveAIEventModel?) {
        if (mModel == null) {
            return
        }
        // The shared seek helper is told before the list selection is updated.
        VideoLiveSeekHelper.getInstance().onSeekSuccess()
        val size = refreshManager?.getDataHolder()?.contentItems?.size ?: 0
        for (i in 0 until size) {
            refreshManager?.getDataHolder()?.contentItems?.get(i)?.let {
                val model = it!!.model as LiveAIEventModel
                model.isSelected = false
            }
        }
        mModel.isSelected = true
        // A full rebind is used because the old selection can sit at any position.
        swipeTarget?.adapter?.notifyDataSetChanged()
    }

    /**
     * The item view's tag must hold a LiveAIEventModel whose mOriginData is an EventItem, or the
     * casts below throw.
     */
    private fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
        LogTools.logInfo2(
            TAG,
            "onClick: " + position + ",lastSelectPos: " + lastSelectPos + ",size = "
                + refreshManager?.getDataHolder()?.contentItems?.size
        )
        // When offline, a toast is shown and no seek or dispatch is attempted.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastHelper.showToast(context, "\u5f53\u524d\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5")
            return
        }
        val mModel = holder.itemView.tag as LiveAIEventModel
        handleSeekPos((mModel.mOriginData as EventItem).eventAction, object :
            OnHandleSeekPosCallback {
            override fun onSeekResult(success: Boolean) {
                // Only a seek the host reports as successful changes the selection.
                if (success) {
                    onHandleSeekSuccess(mModel)
                }
            }
        })
    }

    /**
     * Long-pressing an item with an event ID reports pid and that ID to LiveAIEventHelper and
     * gives haptic feedback. Items without an ID are ignored.
     */
    private fun onItemLongClick(holder: RecyclerView.ViewHolder, position: Int) {
        LogTools.logInfo2(
            TAG,
            "onLongClick: " + position + ",lastSelectPos: " + lastSelectPos + ",size = "
                + refreshManager?.getDataHolder()?.contentItems?.size
        )
        val mModel = holder.itemView.tag as LiveAIEventModel
        val eventItem = (mModel.mOriginData as EventItem)
        val eventId = eventItem.eventID
        if (TextUtils.isEmpty(eventId)) {
            return
        }
        LiveAIEventHelper.getInstance().onEventLongClick(pid, eventId)
        holder.itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
    }

    /**
     * Missing keys fall back to "" or 0, so once an arguments bundle exists, every field it sets
     * is non-null.
     */
    private fun parseArguments() {
        val arguments = arguments
        if (arguments == null) {
            return
        }
        pid = arguments.getString(PID, "")
        chid = arguments.getString(CHID, "")
        gameId = arguments.getString(EPG_ID, "")
        eventType = arguments.getInt(EVENT_TYPE, 0)
        LogTools.logInfo2(TAG, "parseArguments: $gameId, $eventType")
        if (pid == null || gameId == null || eventType == null) {
        }
    }

    /**
     * Example: dragging sets stopLoop true. Scrolling back until canScrollVertically(-1) is false,
     * and then going idle, resets it, so the next poll result scrolls to position 0 again. A
     * touch-down away from the top sets it, and lifting the finger at the top clears it.
     */
    private fun processStopShow() {
        swipeTarget?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    handler.removeCallbacksAndMessages(null)
                    if (swipeTarget?.canScrollVertically(-1) == false) {
                        stopLoop = false
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    handler.removeCallbacksAndMessages(null)
                    stopLoop = true
                }
            }
        })
        swipeTarget?.setOnTouchListener(View.OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacksAndMessages(null)
                if (swipeTarget?.canScrollVertically(-1) == true) {
                    stopLoop = true
                }
            } else if (event.action == MotionEvent.ACTION_UP) {
                val canScrollUp = swipeTarget?.canScrollVertically(-1)
                if (canScrollUp == false) {
                    stopLoop = false
                }
            }
            // Returning false lets the RecyclerView handle every touch as usual; this listener
            // only observes.
            false
        })
    }

    /**
     * Makes the empty view visible and passes it the icon, both tip texts and the display mode.
     */
    private fun showEmpty(view: CommonEmptyView?, icon: Int, text: String?, text2: String?, mode: Int) {
        view?.visibility = View.VISIBLE
        view?.setIcon(icon)
        view?.setText(text, text2, mode)
    }

    /**
     * Runs through HandlerUtils.post, so the empty view updates after onResult returns. Modes: 3
     * for no network, 1 for no events, 2 for other errors.
     */
    private fun showEventEmpty(errorCode: Int) {
        // -800 means no network, 0 means no events, anything else is a request error
        HandlerUtils.post {
            val icon: Int
            val firstTip: String
            val secondTip: String
            val mode: Int
            when (errorCode) {
                -800 -> {
                    icon = R.drawable.no_net_white
                    firstTip = resources.getString(R.string.no_net_title)
                    secondTip = resources.getString(R.string.no_net_tips)
                    mode = 3
                }
                0 -> {
                    // The no-events icon follows the same portrait check that picks the background
                    // color.
                    icon = if (LiveBackgroundStyle.isPortrait(pid)) R.drawable.icon_empty_small_white else R.drawable.icon_empty_small_dark
                    firstTip = ""
                    secondTip = resources.getString(R.string.no_more_event_title)
                    mode = 1
                }
                else -> {
                    icon = R.drawable.error_white
                    firstTip = resources.getString(R.string.error_title)
                    secondTip = resources.getString(R.string.error_tips)
                    mode = 2
                }
            }
            if (errorCode == 0) {
                // The no-events state uses a 64dp empty area, and the error states use 180dp.
                emptyInclude?.setCustomEmptySize(AppUtils.dip2px(64F))
            } else {
                emptyInclude?.setCustomEmptySize(AppUtils.dip2px(180F))
            }

            showEmpty(emptyInclude, icon, firstTip, secondTip, mode)
        }
    }

    /**
     * Argument keys for parseArguments: EPG_ID fills gameId, and EVENT_TYPE, whose key is
     * "channel_id", fills eventType.
     */
    companion object {
        const val TAG = "LiveAIFeedFragment"
        const val PID = "pid"
        const val CHID = "chid"
        const val EPG_ID = "epg_id"
        const val EVENT_TYPE = "channel_id"
    }

    /**
     * Supplies the loading state that decides whether the list counts as scrollable up. It also
     * handles urls for the same program and must call onSeekResult so the selection updates.
     */
    interface OnCallBack {
        fun isLoading(): Boolean

        fun openUrl(url: String?, callback: OnHandleSeekPosCallback)
    }

    /**
     * Only a true result marks the clicked item as selected.
     */
    interface OnHandleSeekPosCallback {
        fun onSeekResult(success: Boolean)
    }
}
