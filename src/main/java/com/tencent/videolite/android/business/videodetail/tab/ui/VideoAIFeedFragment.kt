/*
 * Shows a vertical list of AI event items whose content comes from setData, not from a network
 * request. setData builds a LiveAIEventModel for each event into modelList. initRefreshManager
 * hands that list to the RefreshManager's data builder, with pull-to-refresh and load-more both
 * turned off. A tap checks the network, reads the model from the item view's tag and passes its
 * event action to handleSeekPos. Detail-page URLs go to the host's OnCallBack.handleSeek, and all
 * other actions go through ActionUtils. When the host reports success, only the tapped item stays
 * marked as selected.
 */
package com.tencent.videolite.android.business.videodetail.tab.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.qqlive.utils.AppUtils
import com.tencent.qqlive.utils.ColorUtils
import com.tencent.qqlive.utils.HandlerUtils
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper
import com.tencent.videolite.android.basicapi.net.NetworkUtils
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView
import com.tencent.videolite.android.basiccomponent.ui.LiveAIGameEmptyView
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader
import app.route2.ActionUtils
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView
import com.tencent.videolite.android.business.player.PlayerManager
import com.tencent.videolite.android.business.videolive.model.LiveAIEventModel
import com.tencent.videolite.android.component.log.LogTools
import app.pagelist.state.DataParser
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager
import refresh.ui.api.RequestBuilder
import refresh.ui.api.ListRefreshHelper
import refresh.ui.api.LoadCallbackAdapter
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.ChildScrollUpCallback
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter
import com.tencent.videolite.android.datamodel.cctvjce.Action
import com.tencent.videolite.android.datamodel.cctvjce.EventItem

/**
 * Hosts expect setOnCallBack and setData to be called from outside; with no callback the list
 * never blocks the pull gesture, and detail-page links are dropped.
 */
class VideoAIFeedFragment : CommonFragment() {
    private var view: View? = null
    private var swipeToLoadLayout: SwipeToLoadLayout? = null
    private var swipeTarget: ImpressionRecyclerView? = null
    private var emptyInclude: LiveAIGameEmptyView? = null
    private var loadingInclude: LoadingFlashView? = null
    /**
     * Filled by setData and given to the data builder once, during initRefreshManager.
     */
    private val modelList: MutableList<LiveAIEventModel> = arrayListOf()
    private var refreshManager: RefreshManager? = null
    private var lastSelectPos = -1
    private var callBack: OnCallBack? = null
    private var vid: String? = null
    private var gameId: String? = null
    private var eventType: Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        view = inflater.inflate(R.layout.videolive_ai_feed_fragment, container, false)
        initView()
        return view
    }

    private fun initView() {
        swipeTarget = view?.findViewById(R.id.swipe_target)
        swipeToLoadLayout = view?.findViewById(R.id.swipe_to_load_layout)
        swipeToLoadLayout?.setOnChildScrollUpCallback(object : ChildScrollUpCallback {
            override fun canChildScrollUp(view: View?): Boolean {
                // Reports "can scroll up" whenever the host says it is not at the top, so the
                // swipe layout only starts a pull at the host's top; with no callback it answers
                // false.
                return callBack?.let { !it.isTop() } ?: false
            }
        })
        emptyInclude = view?.findViewById(R.id.empty_include)
        // Hidden at start; only showEmpty makes it visible again.
        emptyInclude?.setVisibility(View.GONE)
        emptyInclude?.setFirstTipTextColor(ColorUtils.getColor(R.color.color_1d1b28))
        loadingInclude = view?.findViewById(R.id.loading_include)
        val layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        swipeTarget?.layoutManager = layoutManager
        // Without an animator, the notifyDataSetChanged after a selection change redraws rows
        // without change animations.
        swipeTarget?.itemAnimator = null
        initRefreshManager()
        view?.setBackgroundColor(ColorUtils.getColor(R.color.color_f1f1f2))
        emptyInclude?.setOnRefreshListener { }
    }

    private fun initRefreshManager() {
        refreshManager = RefreshManager()
        // Refresh and load-more are disabled, so the adapter only ever shows the models appended
        // below.
        refreshManager?.setSwipeTarget(swipeTarget)
            ?.setSwipeToLoadLayout(swipeToLoadLayout)
            ?.setRefreshEnabled(false)
            ?.setLoadingView(loadingInclude)
            ?.setEmptyView(emptyInclude)
            ?.setRefreshHeader(RefreshLinearHeader(context))
            ?.setLoadMoreEnabled(false)
            ?.setRefreshCallback(callback)
            ?.setOnItemListener(object : SimpleAdapter.OnItemListener() {
                override fun onClick(viewHolder: RecyclerView.ViewHolder, pos: Int, type: Int) {
                    onItemClick(viewHolder, pos)
                }
            })?.setDataParser(object : DataParser() {
                override fun createHttp(request: RequestBuilder?, type: Int) {
                    // No request payload is built.
                    request?.setPayload(null)
                }

                override fun processFailed(response: ListRefreshHelper<*>?, list: List<*>?, listener: DataParser.ParseResult?, showTips: Int): Boolean {
                    // Returns true for any failure without touching the list or the listener.
                    return true
                }
            })
        refreshManager?.setAutoLoad(true)
        // Loading view is hidden before initComponents, so no spinner is shown for the local data.
        loadingInclude?.visibility = View.GONE
        refreshManager?.initComponents(false)
        // Models added by setData before this call are handed to the data builder here.
        refreshManager?.dataBuilder?.appendContentModels(modelList)
    }

    /**
     * Appends without clearing: two calls with 3 and then 2 events leave 5 models. cid and offset
     * go into each model, while vid and gameId are kept on the fragment.
     */
    fun setData(events: ArrayList<EventItem>, vid: String?, gameId: String? = null, cid: String? = null, offset: Int) {
        this.vid = vid
        this.gameId = gameId
        events.forEach { eventItem ->
            modelList.add(LiveAIEventModel(eventItem, vid, cid, offset))
        }
    }

    fun setOnCallBack(callback: OnCallBack) {
        this.callBack = callback
    }

    interface OnCallBack {
        fun handleSeek(seek: String?, callback: OnHandleSeekPosCallback)
        fun isTop(): Boolean
    }

    interface OnHandleSeekPosCallback {
        fun onResult(isSuccess: Boolean)
    }

    private fun handleSeekPos(action: Action?,
                              seekCallback: OnHandleSeekPosCallback) {
        try {
            // Links to the detail page are handled as a seek by the host
            if (action?.url != null && action.url.contains("VideoDetailActivity")) {
                callBack?.handleSeek(action.url, seekCallback)
                return
            }
        } catch (e: Exception) {
            // If the host's handleSeek throws, the exception is printed and control falls through
            // to the generic dispatch below.
            e.printStackTrace()
        }
        // Reached for a null action, a null URL, any other URL, or after an exception above.
        ActionUtils.dispatchAction(context, action)
    }

    override fun isViewPageFragment(): Boolean {
        return true
    }

    fun updateStatus(status: Int) {
    }

    private var callback: LoadCallbackAdapter = object : LoadCallbackAdapter() {
        override fun onRefreshMoreLoading() {
            super.onRefreshMoreLoading()
        }
    }

    private fun isEmptyData(): Boolean {
        // Treats a missing manager or builder as not empty.
        return refreshManager?.dataBuilder?.contentItems?.let {
            it.isEmpty()
        } ?: false
    }

    private fun needShowEmpty(errCode: Int): Boolean {
        // Any non-zero error code counts as empty, whatever the list holds.
        return errCode != 0 || isEmptyData()
    }

    private fun onItemClick(viewHolder: RecyclerView.ViewHolder, pos: Int) {
        LogTools.log(TAG, "onClick: " + pos + ",lastSelectPos: " + lastSelectPos + ",size = " + refreshManager?.dataBuilder?.contentItems?.size)
        // Offline taps show a toast and do nothing else, so no seek or dispatch happens.
        if (!NetworkUtils.isConnected()) {
            ToastHelper.showToast(context, "当前网络异常，请稍后再试")
            return
        }
        // The item view's tag must hold a LiveAIEventModel whose mOriginData is an EventItem;
        // otherwise these casts throw.
        val model: LiveAIEventModel = viewHolder.itemView.tag as LiveAIEventModel
        handleSeekPos((model.mOriginData as EventItem).eventAction, object : OnHandleSeekPosCallback {
            override fun onResult(isSuccess: Boolean) {
                if (isSuccess) {
                    // A failed seek leaves the previous selection as it was.
                    onHandleSeekSuccess(model)
                }
            }
        })
    }

    private fun onHandleSeekSuccess(model: LiveAIEventModel?) {
        model?.let {
            // The player is told about the seek before the list state changes.
            PlayerManager.getInstance().onSeekSuccess()
            refreshManager?.dataBuilder?.contentItems?.let { list ->
                for (i in 0 until list.size) {
                    refreshManager?.dataBuilder?.contentItems?.get(i)?.let { item ->
                        (item.model as LiveAIEventModel).isSelected = false
                    }
                }
            }
            model.isSelected = true
            swipeTarget?.adapter?.notifyDataSetChanged()
        }
    }

    private fun showEventEmpty(code: Int) {
        // The view and resource work runs inside HandlerUtils.post rather than inline.
        HandlerUtils.post {
            var iconId: Int = R.drawable.error_white
            var title: String = resources.getString(R.string.error_title)
            var tips: String = resources.getString(R.string.error_tips)
            var type = 2
            // Code 0 gives the "no more events" text with type 1; -800 gives the no_net icon and
            // strings with type 3; any other code keeps the error defaults with type 2.
            when (code) {
                0 -> {
                    iconId = R.drawable.icon_empty_small_white
                    title = ""
                    tips = resources.getString(R.string.no_more_event_title)
                    type = 1
                }
                -800 -> {
                    iconId = R.drawable.no_net_white
                    title = resources.getString(R.string.no_net_title)
                    tips = resources.getString(R.string.no_net_tips)
                    type = 3
                }
            }
            // Code 0 uses a 64dp empty area, and every other code uses 180dp.
            if (code == 0) {
                emptyInclude?.setCustomEmptySize(AppUtils.dip2px(64f))
            } else {
                emptyInclude?.setCustomEmptySize(AppUtils.dip2px(180f))
            }
            showEmpty(emptyInclude, iconId, title, tips, type)
        }
    }

    private fun showEmpty(view: CommonEmptyView?, iconId: Int, title: String?,
                          tips: String?, type: Int) {
        // Makes the view visible before setting its icon and text.
        view?.setVisibility(View.VISIBLE)
        view?.setIcon(iconId)
        view?.setText(title, tips, type)
    }

    companion object {
        const val TAG = "VideoAIFeedFragment"
        const val PID = "pid"
        const val EVENT_TYPE = "channel_id"
        const val EPG_ID = "epg_id"
        const val CHID = "chid"
    }
}
