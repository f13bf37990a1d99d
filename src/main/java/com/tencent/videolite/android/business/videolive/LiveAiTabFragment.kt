/*
 * Shows a live room's game list and, for the chosen game, a row of event-category tabs, each
 * paired with a feed page in a ViewPager2. A game-list poll fills the game strip and settles which
 * game id is current. That id starts a second, per-game poll whose categories build, extend or
 * rebuild the nav tabs and pager. Tab clicks and page swipes are kept in step through lastTabIndex
 * and each model's selected flag. EventBus game selection, camera changes and empty or error
 * results reset this state and restart the polls; onDestroyView stops both polls and unregisters
 * from EventBus.
 */
package com.tencent.videolite.android.business.videolive

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.pelvania.yangshipin.app.androidp.framework.R
import com.google.android.material.appbar.AppBarLayout
import com.tencent.qqlive.module.videoreport.collect.EventCollector
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector
import com.tencent.qqlive.utils.AppUtils
import com.tencent.qqlive.utils.ColorUtils
import com.tencent.qqlive.utils.HandlerUtils
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView
import com.tencent.videolite.android.basiccomponent.ui.LiveAIGameEmptyView
import com.tencent.videolite.android.business.videolive.bean.LiveAiTabFragmentBean
import com.tencent.videolite.android.business.videolive.event.GameItemSelectedEvent
import com.tencent.videolite.android.business.videolive.model.LiveAINavTabModel
import app.live.comment.ui.LiveBackgroundStyle
import com.tencent.videolite.android.business.videolive.model.LiveAITabPollModel
import com.tencent.videolite.android.business.videolive.model.LiveRoomGameListPollModel
import com.tencent.videolite.android.business.videolive.view.LiveRoomGameListView
import com.tencent.videolite.android.business.videolive.view.LiveRootGameFloatDialog
import com.tencent.videolite.android.component.log.LogTools
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter
import app.feed.model.SectionedItemList
import com.tencent.videolite.android.datamodel.cctvjce.EventCategory
import com.tencent.videolite.android.datamodel.cctvjce.GetEventCategoriesResponse
import com.tencent.videolite.android.datamodel.cctvjce.LiveRoomGameListResponse
import com.tencent.videolite.android.reportapi.PageReportHelper
import com.tencent.videolite.android.ui.DynamicFragmentAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.HashMap

/**
 * Hosts the game strip, the full game-list dialog and the category tabs, and turns poll results
 * into visible or empty states.
 */
class LiveAiTabFragment : CommonFragment() {

    private var view: View? = null
    private var navTab: RecyclerView? = null
    private var viewPager: ViewPager2? = null
    private var gameListView: LiveRoomGameListView? = null
    private var pid: String? = null
    private var cameraId: String? = null
    private var gameId: String? = null
    private var liveRoomGameListPollModel: LiveRoomGameListPollModel? = null
    private var emptyOrErrorView: CommonEmptyView? = null
    private var tabEmptyOrErrorView: LiveAIGameEmptyView? = null
    private var gameFloatDialogContainer: ViewGroup? = null
    private var appBarLayout: AppBarLayout? = null
    private var showFull: View? = null
    private var showFullTv: TextView? = null
    private var toolBarLayout: View? = null
    private var liveAITabPollModel: LiveAITabPollModel? = null
    /**
     * Index of the selected tab, shared by navTabModelList and the pager, so both must hold the
     * same order; reset to 0 on every rebuild.
     */
    private var lastTabIndex = 0
    /**
     * One model per category tab; each model's mOriginData is cast to EventCategory to read its
     * eventType, which also keys the pager fragments.
     */
    private var navTabModelList: ArrayList<LiveAINavTabModel> = ArrayList()
    private var pagerAdapter: DynamicFragmentAdapter? = null
    private var simpleAdapter: SimpleAdapter? = null
    private var simpleDataBuilder: SectionedItemList? = null
    /**
     * Latest successful game-list response; null means no game data, so isEmptyGameData is true
     * and hasGameData is false.
     */
    private var lastResponse: LiveRoomGameListResponse? = null
    private var liveRoomGameListDialog: LiveRootGameFloatDialog? = null
    /**
     * Null until the first visible call sets it to true; the next successful game result scrolls
     * the strip to the selection and sets it to false, and a camera change sets it to true again.
     */
    private var needMoveToSelectPos: Boolean? = null
    /**
     * Chosen once in onAttach from the pid and read by initView and showEventEmpty to choose light
     * or dark colours and icons.
     */
    private var isWhiteStyle = false
    private var shadow:View? =null

    companion object {
        const val TAG = "LiveAiTabFragment"

        //large空态高度
        const val BIG_EMPTY_SIZE = 180f

        //small空态高度
        const val SMALL_EMPTY_SIZE = 64f

        /**
         * Used as offscreenPageLimit, so ViewPager2 keeps up to this many pages on each side of
         * the current one alive.
         */
        const val MAX_SIZE = 100
    }

    override fun onAttach(context: Context) {
        // The bean must be in the arguments under this key; a missing bean yields null, which
        // fails the non-null cast.
        super.onAttach(context)
        val liveAiTabFragmentBean =
            arguments?.getSerializable("LiveAiTabFragmentBean") as LiveAiTabFragmentBean
        pid = liveAiTabFragmentBean.pid
        cameraId = liveAiTabFragmentBean.cameraId

        isWhiteStyle = LiveBackgroundStyle.isPortrait(pid)
    }

    override fun isViewPageFragment(): Boolean {
        return true
    }

    /**
     * Each call builds and starts a new game-list poll through startPoll, then marks the current
     * tab's feed fragment visible when lastTabIndex is in range.
     */
    override fun onFragmentVisible(isVisible: Boolean) {
        super.onFragmentVisible(isVisible)
        startPoll()
        if (needMoveToSelectPos == null) {
            needMoveToSelectPos = true
        }
        if (lastTabIndex >= 0 && lastTabIndex < navTabModelList.size) {
            val eventCategorySimpleModel = navTabModelList[lastTabIndex]
            updateFragmentVisible(
                (eventCategorySimpleModel.mOriginData as EventCategory).eventType.toLong(),
                true
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initView runs before the view is returned, so every findViewById below reads this
        // freshly inflated layout.
        view = inflater.inflate(R.layout.videolive_ai_tab_fragment, container, false)
        initView()
        FragmentCollector.onAndroidXFragmentViewCreated(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration here is matched by unregister in onDestroyView, so onGameItemSelectedEvent
        // only arrives while a view exists.
        EventBus.getDefault().register(this)
    }

    /**
     * Looks up every child view, wires the app bar and the show-all button, and applies the light
     * or dark palette chosen in onAttach.
     */
    private fun initView() {
        gameFloatDialogContainer = view?.findViewById(R.id.game_dialog_container)
        shadow = view?.findViewById(R.id.shadow)
        gameListView = view?.findViewById(R.id.game_list_view)
        gameListView?.setViewType(2)
        emptyOrErrorView = view?.findViewById(R.id.empty_or_error_view)
        appBarLayout = view?.findViewById(R.id.app_bar_layout)
        appBarLayout?.addOnOffsetChangedListener(appbarLayoutListener)
        tabEmptyOrErrorView = view?.findViewById(R.id.tab_empty_or_error_view)
        toolBarLayout = view?.findViewById(R.id.tool_bar_layout)
        tabEmptyOrErrorView?.setFirstTipTextColor(-0x1)
        showFull = view?.findViewById(R.id.show_full)
        showFullTv = view?.findViewById(R.id.show_full_tv)
        // The show-all button opens the floating game list dialog and reports the click.
        showFull?.setOnClickListener {
            showGameListDialog()
            EventCollector.getInstance().onViewClicked(it)
        }
        PageReportHelper.getInstance().setElementId(showFull, "game_data_card_all")
        PageReportHelper.getInstance().setElementParams(showFull, getReportParams())
        navTab = view?.findViewById(R.id.nav_tab)
        viewPager = view?.findViewById(R.id.view_pager)
        viewPager?.offscreenPageLimit = MAX_SIZE
        viewPager?.setPageTransformer(CompositePageTransformer())
        navTab?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // In light style the arrow icon is tinted dark; in dark style it keeps its own colour.
        val drawable = resources.getDrawable(R.drawable.icon_live_ai_more)
        if (isWhiteStyle) {
            DrawableCompat.setTint(drawable, ColorUtils.getColor(R.color.color_1d1b28))
            showFullTv?.setTextColor(ColorUtils.getColor(R.color.color_1d1b28))
            view?.setBackgroundColor(ColorUtils.getColor(R.color.color_f1f1f2))
            shadow?.setBackgroundResource(R.drawable.icon_live_ai_full_white_shadow)

            emptyOrErrorView?.setFirstTipTextColor(ColorUtils.getColor(R.color.color_1d1b28))
            tabEmptyOrErrorView?.setFirstTipTextColor(ColorUtils.getColor(R.color.color_1d1b28))
        } else {
            showFullTv?.setTextColor(ColorUtils.getColor(R.color.color_F0F0F0))
            view?.setBackgroundResource(R.drawable.bg_live_ai_event)
            shadow?.setBackgroundResource(R.drawable.icon_live_ai_full_shadow)

            emptyOrErrorView?.setFirstTipTextColor(-0x1)
            tabEmptyOrErrorView?.setFirstTipTextColor(-0x1)
        }
        // setCompoundDrawables draws with the bounds already on the drawable, so they are set to
        // its minimum size first.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        showFullTv?.setCompoundDrawables(null, null, null, drawable)
    }

    /**
     * Report parameters for the show-all element; item_type is always 2 and chid carries the
     * camera id.
     */
    private fun getReportParams(): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["item_id"] = pid
        map["item_type"] = 2
        map["chid"] = cameraId
        return map
    }

    /**
     * Replaces any earlier model reference with a new one for the current pid and camera; the
     * listener is attached before start so the first result is delivered.
     */
    private fun startPoll() {
        liveRoomGameListPollModel = LiveRoomGameListPollModel(pid, cameraId)
        liveRoomGameListPollModel!!.setListener(onPollListener)
        liveRoomGameListPollModel!!.start()
    }

    /**
     * Stops the poll and drops its listener so late results don't reach a fragment whose view is
     * gone.
     */
    private fun stopPoll() {
        if (liveRoomGameListPollModel != null) {
            liveRoomGameListPollModel!!.stop()
            liveRoomGameListPollModel!!.setListener(null)
        }
    }

    /**
     * Dismisses any open dialog, then shows a new one on the game dialog container, filled with
     * the last response's games and the current selection.
     */
    private fun showGameListDialog() {
        if (activity == null) {
            return
        }
        if (null != liveRoomGameListDialog) {
            liveRoomGameListDialog!!.dismiss()
        }
        liveRoomGameListDialog =
            LiveRootGameFloatDialog(requireActivity(), gameFloatDialogContainer, true)
        liveRoomGameListDialog!!.setGameId(gameId)
        if (null != liveRoomGameListDialog) {
            liveRoomGameListDialog!!.setData(
                pid,
                lastResponse?.gameList,
                getSelectGameId(),
                cameraId
            )
        }
        liveRoomGameListDialog!!.show()
    }

    /**
     * Prefers the game the strip has selected; when that is empty it falls back to the server's
     * locateGameID from the last response.
     */
    private fun getSelectGameId(): String? {
        return if (!TextUtils.isEmpty(gameListView?.selectGameId)) {
            gameListView?.selectGameId
        } else {
            lastResponse?.locateGameID
        }
    }

    /**
     * False when there is no response, no list, or an empty list.
     */
    private fun hasGameData(): Boolean {
        return lastResponse?.gameList?.isNotEmpty() ?: false
    }

    /**
     * True when there is no response, no list, or an empty list, so an early failure counts as
     * empty.
     */
    private fun isEmptyGameData(): Boolean {
        return lastResponse?.gameList?.isNullOrEmpty() ?: true
    }

    /**
     * Posted to the handler so the view changes run there; retCode -800 selects the no-network
     * texts, 0 the empty texts with type 1, and any other code the error texts with type 2.
     */
    private fun showGameEmpty(retCode: Int) {
        HandlerUtils.post {
            var image = 0
            var error = ""
            var text = ""
            var type: Int
            if (retCode != -800) {
                type = when (retCode) {
                    0 -> {
                        image = R.drawable.empty_white
                        error = resources.getString(R.string.empty_title)
                        text = resources.getString(R.string.empty_tips)
                        1
                    }
                    else -> {
                        image = R.drawable.error_white
                        error = resources.getString(R.string.error_title)
                        text = resources.getString(R.string.error_tips)
                        2
                    }
                }
            } else {
                image = R.drawable.no_net_white
                error = resources.getString(R.string.no_net_title)
                text = resources.getString(R.string.no_net_tips)
                type = 3
            }
            showEmpty(emptyOrErrorView, image, error, text, type)
            emptyOrErrorView?.setCustomEmptySize(AppUtils.dip2px(BIG_EMPTY_SIZE))
        }
    }

    /**
     * Same code mapping as showGameEmpty, but for the tab area: on success it shows a short
     * message only, chosen by whether the selected game has not started, and it hides both nav
     * tabs and pager.
     */
    private fun showEventEmpty(retCode: Int) {
        HandlerUtils.post {
            var image = 0
            var error = ""
            var text = ""
            var type: Int
            if (retCode != -800) {
                type = when (retCode) {
                    0 -> {
                        image = if (isWhiteStyle) R.drawable.icon_empty_small_white else R.drawable.icon_empty_small_dark
                        text = if (gameListView?.isSelectGameNotStart() == true) resources.getString(R.string.game_not_start_title)
                        else resources.getString(R.string.no_more_event_title)
                        1
                    }
                    else -> {
                        image = R.drawable.error_white
                        error = resources.getString(R.string.error_title)
                        text = resources.getString(R.string.error_tips)
                        2
                    }
                }
            } else {
                image = R.drawable.no_net_white
                error = resources.getString(R.string.no_net_title)
                text = resources.getString(R.string.no_net_tips)
                type = 3
            }

            // Success with no categories uses the small 64dp height; errors and no network use the
            // 180dp height.
            if (retCode == 0) {
                tabEmptyOrErrorView?.setCustomEmptySize(AppUtils.dip2px(SMALL_EMPTY_SIZE))
            } else {
                tabEmptyOrErrorView?.setCustomEmptySize(AppUtils.dip2px(BIG_EMPTY_SIZE))
            }
            navTab?.visibility = View.GONE
            viewPager?.visibility = View.GONE
            showEmpty(tabEmptyOrErrorView, image, error, text, type)
        }
    }

    /**
     * Makes the view visible and passes icon, title, tips and type straight to it; a null view is
     * skipped.
     */
    private fun showEmpty(
        view: CommonEmptyView?,
        icon: Int,
        errorText: String,
        text: String,
        type: Int
    ) {
        view?.visibility = View.VISIBLE
        view?.setIcon(icon)
        view?.setText(errorText, text, type)
    }

    /**
     * Tears down pager fragments, the page callback, the dialog and both polls before leaving
     * EventBus, so no poll result or event updates the destroyed views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (pagerAdapter != null) {
            pagerAdapter!!.destroy()
        }
        viewPager?.unregisterOnPageChangeCallback(onOnPageChangeCallback)
        if (null != liveRoomGameListDialog) {
            liveRoomGameListDialog!!.dismiss()
        }
        liveRoomGameListDialog = null
        stopPoll()
        stopNavPoll()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Stops the per-game category poll and removes its listener; the model object itself is kept.
     */
    private fun stopNavPoll() {
        if (liveAITabPollModel != null) {
            liveAITabPollModel!!.stop()
            liveAITabPollModel!!.setListener(null)
        }
    }

    /**
     * Forgets the current game and response and empties the strip, nav tabs and pager, detaching
     * both adapters; used when no games are left and on a camera change.
     */
    private fun clearData() {
        lastResponse = null
        gameId = null
        gameListView?.clearData()
        lastTabIndex = 0
        navTabModelList.clear()
        simpleDataBuilder?.contentItems?.clear()
        simpleAdapter?.notifyDataSetChanged()
        pagerAdapter?.destroy()
        navTab?.adapter = null
        viewPager?.adapter = null
    }

    /**
     * True only when gameId matches the id of an entry in the response's game list.
     */
    private fun containsGame(lastResponse: LiveRoomGameListResponse?): Boolean {
        if (lastResponse == null || lastResponse.gameList == null) {
            return false
        }
        val list = lastResponse.gameList
        for (item in list) {
            if (item.id == gameId) {
                return true
            }
        }
        return false
    }

    /**
     * Arguments for one feed page: epg_id is the current game id, and channel_id, added only for a
     * non-null category, is its eventType.
     */
    private fun getBundle(eventCategory: EventCategory?): Bundle {
        val bundle = Bundle()
        bundle.putString("epg_id", gameId)
        bundle.putString("pid", pid)
        bundle.putString("chid", cameraId)
        if (eventCategory != null) {
            bundle.putInt("channel_id", eventCategory.eventType)
        }
        return bundle
    }

    /**
     * Runs for each game-list poll result; on success it saves the response, lays out the strip,
     * resolves the current game id and requests that game's categories.
     */
    private val onPollListener: LiveRoomGameListPollModel.OnPollListener =
        object : LiveRoomGameListPollModel.OnPollListener {
            override fun onResult(retCode: Int, response: LiveRoomGameListResponse?) {
                if (retCode == 0 && response != null) {
                    lastResponse = response
                    if (hasGameData()) {
                        emptyOrErrorView?.visibility = View.GONE
                    }
                    val gameList = response.gameList
                    val gameListCount = gameList?.size ?: 0
                    // With zero or one game the show-all button is hidden and the strip uses the
                    // full width; with, for example, three games the button shows and the strip
                    // gets a 28dp right margin for it.
                    if (gameListCount <= 1) {
                        showFull?.visibility = View.GONE
                        UIHelper.setMargins(gameListView, 0, 0, 0, 0)
                    } else {
                        showFull?.visibility = View.VISIBLE
                        UIHelper.setMargins(gameListView, 0, 0, AppUtils.dip2px(28f), 0)
                    }
                    var locateGameID = response.locateGameID
                    if (hasGameData()) {
                        // With no game chosen yet, the server's located game is taken and its
                        // category poll is forced to restart.
                        if (gameId == null && locateGameID != null) {
                            gameId = locateGameID
                            gameId?.let {
                                requestNavList(it, response.interval, true)
                            }
                        } else {
                            // An existing choice is kept while it is still listed; otherwise the
                            // first game becomes current, and the category poll is only rebuilt if
                            // that id differs from the running one.
                            if (!containsGame(response)) {
                                gameId = response.gameList?.get(0)?.id
                            }
                            gameId?.let {
                                requestNavList(it, response.interval, false)
                            }
                        }
                    }
                    // An open dialog gets the new list so it never shows stale games.
                    if (null != liveRoomGameListDialog && liveRoomGameListDialog!!.isShowing) {
                        liveRoomGameListDialog?.setData(
                            pid,
                            response.gameList,
                            response.locateGameID,
                            cameraId
                        )
                    }
                    gameListView?.updateChid(cameraId)
                    gameListView?.setData(
                        pid,
                        response.gameList,
                        response.locateGameID
                    )
                    // Scrolls to the selection once after the flag is raised, then clears the flag
                    // so later polls leave the user's scroll position alone.
                    if (needMoveToSelectPos == true) {
                        gameListView?.moveToSelectFirstPosition()
                    }
                    if (needMoveToSelectPos == true) {
                        needMoveToSelectPos = false
                    }
                }
                // Runs for failures too: if no games have ever been received, the game-level empty
                // or error view is shown and all tab state is dropped; a failure after earlier
                // data changes nothing.
                if (isEmptyGameData()) {
                    showGameEmpty(retCode)
                    tabEmptyOrErrorView?.visibility = View.GONE
                    stopNavPoll()
                    clearData()
                }
            }
        }

    /**
     * True only while the app bar's offset is 0; read by the feed pages through seekCallBack.
     */
    private var isExpandState = true
    private val appbarLayoutListener =
        AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            LogTools.log(TAG, "onOffsetChanged verticalOffset = $i")
            //用于判断appBarLayout 滑动状态
            if (i == 0) {
                //展开状态
                isExpandState = true
            } else {
                isExpandState = false
            }
        }

    /**
     * When tabs exist the toolbar scrolls away and stays collapsed until the content returns; with
     * none it is pinned.
     */
    private fun setScroll(isScroll: Boolean) {
        // The toolbar must be a direct child of the AppBarLayout, or this cast fails.
        val params = toolBarLayout?.layoutParams as AppBarLayout.LayoutParams
        if (isScroll) {
            params.scrollFlags =
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        } else {
            params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
        }
        toolBarLayout?.layoutParams = params
    }

    private val eventCategoryList: ArrayList<EventCategory> = ArrayList()
    private var isFirst = true
    private var start = 111
    private fun mockData(dataList: ArrayList<EventCategory>?): ArrayList<EventCategory>? {
        if (!isFirst || dataList == null || dataList.isEmpty()) {
            //mock
            val category = EventCategory()
            category.eventType = start
            start++
            category.eventName = "ceshi$start"
            if (start % 3 == 0) {
                eventCategoryList.add(1, category)
            }
        } else {
            //第一次左边用接口数据
            eventCategoryList.addAll(dataList)
            isFirst = false
        }
        return eventCategoryList
    }

    /**
     * Looks up the page fragment by eventType; only a LiveAIFeedFragment is told about the change.
     */
    private fun updateFragmentVisible(eventType: Long, isVisible: Boolean) {
        val fragment: Fragment? = pagerAdapter?.getFragmentById(eventType)
        if (fragment is LiveAIFeedFragment) {
            fragment.onVisibleChanged(isVisible)
        }
    }

    /**
     * Restarts the category poll when isFilter is true or the game id differs from the running
     * poll's; otherwise the running poll is kept and only its interval is updated.
     */
    private fun requestNavList(epgId: String, pollTime: Int?, isFilter: Boolean) {
        LogTools.log(TAG, "requestNavList, pid = $pid, epgId = $epgId, lastEpgId = ${liveAITabPollModel?.epgId}")
        val equals = (!isFilter && TextUtils.equals(epgId, liveAITabPollModel?.epgId))
        if (!equals) {
            liveAITabPollModel?.stop()
            // The new model is started before its listener is set, and the old model's listener
            // stays attached after stop.
            liveAITabPollModel = LiveAITabPollModel(pid, epgId)
            liveAITabPollModel!!.start()
            liveAITabPollModel!!.setListener(liveAITabPollListener)
        }
        // A null interval, as sent after a game selection event, is passed through as is.
        liveAITabPollModel?.updatePollTime(pollTime)
    }

    private val liveAITabPollListener: LiveAITabPollModel.OnPollListener =
        object : LiveAITabPollModel.OnPollListener {
            override fun onResult(retCode: Int, response: GetEventCategoriesResponse?) {
                handleTabData(retCode, response)
            }
        }

    /**
     * Posted to the handler; ignores results once no game is chosen, then picks a full build, an
     * in-place add or a rebuild for changed categories, and finally shows tabs or the tab empty
     * state.
     */
    private fun handleTabData(retCode: Int, response: GetEventCategoriesResponse?) {
        HandlerUtils.post {
            try {
                val dataList: ArrayList<EventCategory>? = response?.eventCategories
                if (TextUtils.isEmpty(gameId)) {
                    return@post
                }
                if (retCode == 0 && dataList != null && isTabDataChanged(dataList)) {
                    // No tabs yet means a full build; a longer list that keeps every old type is
                    // merged in place; any other change rebuilds tabs and pager.
                    if (needInitTabData()) {
                        initNavData(dataList)
                        initFeedFragmentData(dataList)
                    } else if (needAddTabData(dataList)) {
                        handleAddTabData(dataList)
                    } else {
                        initNavData(dataList)
                        initFeedFragmentData(dataList)
                    }
                }
                // Also runs when the data is unchanged or the call failed, so the tab and empty
                // state follow whatever tabs are held now.
                setScroll(navTabModelList.isNotEmpty())
                if (navTabModelList.isEmpty()) {
                    showEventEmpty(retCode)
                } else {
                    tabEmptyOrErrorView?.visibility = View.GONE
                    viewPager?.visibility = View.VISIBLE
                    handleShowNavTab()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * One tab alone gets no nav bar; two or more show it.
     */
    private fun handleShowNavTab() {
        if (navTabModelList.size > 1) {
            navTab?.visibility = View.VISIBLE
        } else {
            navTab?.visibility = View.GONE
        }
    }

    /**
     * Empty urls are dropped; otherwise the seek goes to the parent VideoLiveFragment, and nothing
     * happens if the parent is another type.
     */
    fun handleSeekPosition(seekUrl: String?, callback: LiveAIFeedFragment.OnHandleSeekPosCallback) {
        if (!TextUtils.isEmpty(seekUrl)) {
            val fragment = getVideoLiveFragment()
            fragment?.handleSeekAiPos(seekUrl, callback)
        }
    }

    private fun getVideoLiveFragment(): VideoLiveFragment? {
        return parentFragment as? VideoLiveFragment
    }

    /**
     * True only when the new list is longer and holds every old eventType; for example old [5,7]
     * and new [5,6,7] gives true, while old [5,7] and new [5,6] gives false.
     */
    private fun needAddTabData(newEvent: ArrayList<EventCategory>): Boolean {
        val oldSize = navTabModelList.size
        val newSize = newEvent.size
        if (oldSize >= newSize) {
            return false
        }
        val oldEvent = ArrayList<Int>()
        val newEventList = ArrayList<Int>()
        for (i in navTabModelList.indices) {
            oldEvent.add((navTabModelList[i].mOriginData as EventCategory).eventType)
        }
        for (j in newEvent.indices) {
            newEventList.add(newEvent[j].eventType)
        }
        return newEventList.containsAll(oldEvent)
    }

    private fun needInitTabData(): Boolean {
        return navTabModelList.isEmpty()
    }

    /**
     * Walks the new list by index: where the held type differs, the new category is inserted
     * there; past the held size, all remaining ones are appended.
     */
    private fun handleAddTabData(newDates: ArrayList<EventCategory>?) {
        for (i in newDates!!.indices) {
            if (navTabModelList.size > i) {
                if ((navTabModelList[i].mOriginData as EventCategory).eventType != newDates[i].eventType) {
                    // For example held [5,7] and new [5,6,7]: at index 1, 7 differs from 6, so 6
                    // is inserted, giving [5,6,7], and index 2 then matches.
                    insertTabData(i, newDates)
                }
            } else {
                // For example held [5] and new [5,6,7]: at index 1 addTabData appends 6 and 7, so
                // index 2 then finds a match and adds nothing more.
                addTabData(newDates)
            }
        }
    }

    /**
     * Keeps models, list builder and pager in the same order by inserting at the same index in all
     * three; the new tab is not selected.
     */
    private fun insertTabData(i: Int, newDate: ArrayList<EventCategory>?) {
        val eventCategory = newDate!![i]
        val model = LiveAINavTabModel(eventCategory, false, pid)
        navTabModelList.add(i, model)
        simpleDataBuilder?.addItem(i, model)
        handleShowNavTab()

        val liveAIFeedFragment = LiveAIFeedFragment()
        liveAIFeedFragment.setOnCallBack(seekCallBack)
        liveAIFeedFragment.arguments = getBundle(eventCategory)
        pagerAdapter?.insertFragment(eventCategory.eventType.toLong(), liveAIFeedFragment, "", i)
        simpleAdapter?.notifyDataSetChanged()
    }

    /**
     * Appends every category from the held count up to the new size, each with a tab model and a
     * feed page keyed by its eventType.
     */
    private fun addTabData(newDate: ArrayList<EventCategory>?) {
        var i = navTabModelList.size
        val size = newDate!!.size
        while (i < size) {
            val category = newDate[i]
            val model = LiveAINavTabModel(category, false, pid)
            navTabModelList.add(model)
            simpleDataBuilder?.addItem(i, model)
            simpleAdapter?.notifyItemInserted(i)

            val liveAIFeedFragment = LiveAIFeedFragment()

            liveAIFeedFragment.setOnCallBack(seekCallBack)
            liveAIFeedFragment.arguments = getBundle(category)
            pagerAdapter?.addFragment(category.eventType.toLong(), liveAIFeedFragment, "")
            i++
        }
        handleShowNavTab()
    }

    // nav模块真实增加条目
    private fun initNavData(dataList: ArrayList<EventCategory>?) {
        // Clearing the index and list first makes this a full rebuild; only the first category
        // starts out selected.
        lastTabIndex = 0
        navTabModelList.clear()
        for (i in dataList!!.indices) {
            val eventCategory = dataList[i]
            val model = LiveAINavTabModel(eventCategory, i == 0, pid)
            navTabModelList.add(model)
        }
        simpleDataBuilder = SectionedItemList()
        simpleDataBuilder!!.setModels(navTabModelList)
        // A new builder and adapter are made on every rebuild, replacing any earlier ones on the
        // nav bar.
        simpleAdapter = SimpleAdapter(navTab, simpleDataBuilder)
        navTab?.adapter = simpleAdapter
        handleShowNavTab()
        simpleAdapter!!.notifyDataSetChanged()
        simpleAdapter!!.setOnItemListener(object : SimpleAdapter.OnItemListener() {
            override fun onClick(holder: RecyclerView.ViewHolder?, position: Int, id: Int) {
                super.onClick(holder, position, id)
                // A click on the tab already shown is ignored.
                if (lastTabIndex == position) {
                    return
                }
                switchNavTab(position)
            }
        })
    }

    /**
     * Deselects every selected tab and hides its feed, then selects the given index and scrolls
     * both the nav bar and the pager to it.
     */
    private fun switchNavTab(index: Int) {
        if (index < 0 || index >= navTabModelList.size) return
        for (i in navTabModelList.indices) {
            val eventCategorySimpleModel = navTabModelList[i]
            if (eventCategorySimpleModel.isSelected) {
                eventCategorySimpleModel.isSelected = false
                updateFragmentVisible(
                    (eventCategorySimpleModel.mOriginData as EventCategory).eventType.toLong(),
                    false
                )
                simpleAdapter?.notifyItemChanged(i)
            }
        }
        if (lastTabIndex == index) return
        val eventCategorySimpleModel = navTabModelList[index]
        eventCategorySimpleModel.isSelected = true
        simpleAdapter?.notifyItemChanged(index)
        lastTabIndex = index
        RecyclerHelper.scrollToPosition(navTab, index, 100)
        // Setting the page fires onPageSelected, which then returns early because lastTabIndex
        // already equals the position.
        viewPager?.currentItem = index
    }

    /**
     * Needs an attached fragment; builds a new pager adapter on the activity's fragment manager
     * and lifecycle, then one feed page per category in list order.
     */
    private fun initFeedFragmentData(dataList: ArrayList<EventCategory>?) {
        if (activity == null) return
        if (!isAdded) return
        pagerAdapter = DynamicFragmentAdapter(
            requireActivity().supportFragmentManager,
            requireActivity().lifecycle
        )
        viewPager?.adapter = pagerAdapter
        // Unregistering first keeps the callback from being registered more than once across
        // rebuilds.
        viewPager?.unregisterOnPageChangeCallback(onOnPageChangeCallback)
        viewPager?.registerOnPageChangeCallback(
            onOnPageChangeCallback
        )
        val size = dataList!!.size
        for (i in 0 until size) {
            val eventCategory = dataList[i]
            val liveAIFeedFragment = LiveAIFeedFragment()
            liveAIFeedFragment.setOnCallBack(seekCallBack)
            liveAIFeedFragment.arguments = getBundle(eventCategory)
            pagerAdapter?.addFragment(eventCategory.eventType.toLong(), liveAIFeedFragment, "")
        }
        // initNavData has just reset lastTabIndex, so the pager opens on the first page.
        viewPager?.currentItem = lastTabIndex
    }

    /**
     * Shared by every feed page: isLoading answers with isExpandState, and openUrl forwards the
     * url to handleSeekPosition.
     */
    private val seekCallBack = object : LiveAIFeedFragment.OnCallBack {

        override fun isLoading() = isExpandState

        override fun openUrl(url: String?, callback: LiveAIFeedFragment.OnHandleSeekPosCallback) =
            handleSeekPosition(url, callback)
    }

    /**
     * A swipe marks the new page visible and, when it differs from lastTabIndex, moves the nav
     * selection to match.
     */
    private val onOnPageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (position < 0 || position >= navTabModelList.size) return
            val model = navTabModelList[position]
            updateFragmentVisible((model.mOriginData as EventCategory).eventType.toLong(), true)
            if (lastTabIndex == position) return
            switchNavTab(position)
        }
    }

    /**
     * Reports a change only when no tabs are held, the list is null, the size differs, or the
     * first eventType differs; for example held [5,7] and new [5,8] counts as unchanged.
     */
    private fun isTabDataChanged(dataList: ArrayList<EventCategory>?): Boolean {
        if (navTabModelList.isEmpty()) {
            return true
        }
        if (dataList == null) return true
        if (navTabModelList.size != dataList.size) {
            return true
        }

        if (0 < dataList.size) {
            if ((navTabModelList[0].mOriginData as EventCategory).eventType != dataList[0].eventType) {
                return true
            }
        }
        return false
    }

    /**
     * Empties tabs and pager and hides the nav bar, but keeps the current game id, unlike
     * clearData.
     */
    private fun resetNavTabAndPager() {
        lastTabIndex = 0
        navTabModelList.clear()
        simpleDataBuilder?.contentItems?.clear()
        simpleAdapter?.notifyDataSetChanged()
        pagerAdapter?.destroy()
        navTab?.visibility = View.GONE
        viewPager?.adapter = null
    }

    /**
     * Runs when a game is picked: closes the dialog, makes that game current in the strip, clears
     * its tabs and forces a new category poll for it.
     */
    @Subscribe
    fun onGameItemSelectedEvent(event: GameItemSelectedEvent) {
        if (null != liveRoomGameListDialog) {
            liveRoomGameListDialog!!.dismiss()
        }
        gameId = event.gameId
        LogTools.log(TAG, "onGameItemSelectedEvent: $gameId")
        gameListView?.updateLocalGameId(gameId)
        if (event.isNeedMove) {
            gameListView?.moveToSelectPosition()
        }
        resetNavTabAndPager()
        gameId?.let {
            requestNavList(it, null, true)
        }
    }

    /**
     * Ignored when the camera is unchanged; an AI seek only records the new id and closes the
     * dialog, while any other change clears all data and restarts the game-list poll.
     */
    fun updateCameraId(cameraId: String, isAiSeekPos: Boolean) {
        if (TextUtils.equals(cameraId, this.cameraId)) return
        this.cameraId = cameraId
        hideGameListDialog()
        if (isAiSeekPos) {//ai定位不需要请求数据
            return
        }
        clearData()
        stopPoll()
        startPoll()
        // Makes the next successful result scroll the strip to the located game.
        needMoveToSelectPos = true
    }

    private fun hideGameListDialog() {
        liveRoomGameListDialog?.dismiss()
    }

    /**
     * Entering picture-in-picture closes the game list dialog; leaving it does nothing.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        if (isInPictureInPictureMode) {
            hideGameListDialog()
        }
    }
}
