/*
 * Loads a feed page through a custom request built from the serialized bundle arguments, then cuts
 * the parsed models at the first ChannelsModel. Models before it go into the list, the
 * ChannelsModel itself becomes a sticky wrapper, and the models after it are kept as prepopulated
 * data for another consumer to pop once. Scroll progress and header offsets are forwarded to a
 * parent DeepSightTabFragment. The order of steps is: onCreate parses the arguments,
 * onRefreshManagerCreate issues the mode-1003 request, doParseForNetWork splits the result, and
 * refreshMoreSuccess may then scroll to the sticky item once.
 */
package com.tencent.videolite.android.ui.deepsight

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvania.yangshipin.app.androidp.R
import app.icc.IccLogger
import com.tencent.qqlive.utils.AppUIUtils
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.business.deepsight.DeepSightGuideView
import app.feed.preload.PagedModels
import com.tencent.videolite.android.business.framework.feed.PrePopulatedModelsIcc
import com.tencent.videolite.android.business.framework.fragment.CommonFeeds
import app.player.callback.HeaderChangeHost
import com.tencent.videolite.android.business.framework.model.channels.ChannelsModel
import com.tencent.videolite.android.business.framework.model.item.LoopBoardItem
import com.tencent.videolite.android.business.framework.ui.NestedRecycleView
import com.tencent.videolite.android.business.framework.ui.sticky.NestedStickyParentIcc
import com.tencent.videolite.android.business.framework.utils.GrayStateEnum
import app.http.task.ResponseData
import app.pagelist.state.DataParser
import refresh.ui.api.RequestBuilder
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel
import com.tencent.videolite.android.datamodel.cctvjce.FeedListResponse
import n.z.h0.a.v2.report.ReportCenter
import com.tencent.videolite.android.ui.deepsight.model.DeepSightStickyModel
import app.sticky.model.StickyModelHolder
import com.tencent.videolite.android.ui.fragment.commonBg.CommonBgFeedFragment
import com.tencent.videolite.android.ui.fragment.commonBg.CommonBgTabFragment

class DeepSightFragment : CommonBgFeedFragment(), NestedStickyParentIcc, PrePopulatedModelsIcc,
    DSGuideIcc {
    /**
     * Position of the first ChannelsModel in the parsed models, or -1 when there is none;
     * mockSticky uses it as the scroll target.
     */
    private var childModelHeadIndex = -1
    /**
     * Copied from the bundle's itemID and attached to the prepopulated PagedModels; it is cleared
     * after the first successful parse, so later parses pass an empty value.
     */
    private var newsId: String? = ""
    private var prePopulatedData: PagedModels? = null
    /**
     * Set when the bundle's isSticky equals "1"; it is consumed after the first mode-1003 load.
     */
    private var needStickyByOutside = false

    private var deepSightBundle: DeepSightBundleBean? = null
    /**
     * Makes popPrePopulatedData hand out the saved models only on its first call.
     */
    private var hasPopped: Boolean = false
    private var deepSightGuideView: DeepSightGuideView? = null
    var onLoadFinishListener: OnLoadFinishListener? = null

    /**
     * Null when swipe_target is not a NestedRecycleView, so every use goes through a safe call.
     */
    private val rvNestedParent: NestedRecycleView?
        get() = (swipe_target as? NestedRecycleView)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parseArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        rvNestedParent?.setBackgroundColor(Color.TRANSPARENT)
        return view
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_deep_sight
    }

    override fun getPageId(): String {
        return "page_deep_vision"
    }

    override fun onFragmentVisible(isVisible: Boolean) {
        super.onFragmentVisible(isVisible)
        setFragmentPageId()
    }

    /**
     * Only a DeepSightTabFragment parent receives the scroll distance, so other parents and a
     * missing bundle leave the tab background untouched.
     */
    override fun updateHomeTabBg() {
        val tabFragment: CommonBgTabFragment? = parentFragment as? DeepSightTabFragment
        if (tabFragment == null) {
            return
        }
        val currentFeedBean = mFeedFragmentBundleBean ?: return
        tabFragment.onScrolled(totalDy, currentFeedBean.channelItem)
    }

    override fun onHeaderColorChange(alpha: Int, isNeed: Boolean) {
        super.onHeaderColorChange(alpha, isNeed)
    }

    /**
     * The cast assumes the refresh manager's adapter is a SimpleAdapter. Each item view that
     * implements HeaderChangeHost gets the header listener when it is created; binding does
     * nothing.
     */
    private fun addHeaderListener() {
        (mRefreshManager.getRecyclerHelper().getAdapter() as SimpleAdapter).addOnViewHolderListener(object :
            SimpleAdapter.ViewHolderListener {
            override fun onViewCreated(holder: RecyclerView.ViewHolder, position: Int) {
                val headerChangeHost = holder.itemView as? HeaderChangeHost
                headerChangeHost?.setOnChangeHeaderListener(onChangeHeaderListener)
            }

            override fun onViewBound(holder: RecyclerView.ViewHolder, position: Int) {
            }
        })
    }

    override fun onHeaderOffset(alpha: Int) {
        super.onHeaderOffset(alpha)
        val tabFragment: DeepSightTabFragment? = parentFragment as? DeepSightTabFragment
        val currentFeedBean = mFeedFragmentBundleBean ?: return
        tabFragment?.onHeaderOffset(alpha, currentFeedBean.channelItem)
    }

    /**
     * Maps totalDy onto 0..1 over the lower half of the loop board. For example, with a height of
     * 400 the base is 200: totalDy 100 gives 0 and 300 gives 0.5. If dip2px(4F) returned 12, then
     * 387 gives 0.935 and 388 already gives 1.
     */
    override fun getModifyProgress(): Float {
        val loopBoardViewHeight = getLoopBoardViewHeight()
        val base = loopBoardViewHeight / 2
        return when {
            (totalDy < base) -> 0F
            totalDy < loopBoardViewHeight - AppUIUtils.dip2px(4F) -> ((totalDy - base) * 1f / base)
            else -> 1F
        }
    }

    /**
     * Does nothing when feedData holds no LoopBoardItem; otherwise it stores the first one in
     * loopBoardItem and tells it that it is visible.
     */
    fun onLoopItemViewVisible() {
        (feedData?.find { it is LoopBoardItem } as? LoopBoardItem)?.apply {
            loopBoardItem = this
            onVisible()
        }
    }

    override fun onRefreshManagerCreate() {
        super.onRefreshManagerCreate()
        // Starts the first request with mode 1003; refreshMoreSuccess later checks this value to
        // decide on the sticky scroll.
        mRefreshManager.requestWithMode(1003)
        addHeaderListener()
    }

    override fun initRefreshManager() {
        super.initRefreshManager()
        // Uses the white pull animation when a background image is present or the framework gray
        // state is active.
        if (hasBackGroundImg() || GrayStateEnum.isFrameworkGray(grayStateEnum)) {
            refreshLinearHeader.setWhiteAnimationFile()
        }
    }

    /**
     * When setPullRefreshEnabled has turned off downward scrolling on the nested list, "top" means
     * that item 0 is fully visible, not whatever the parent class checks.
     */
    override fun isFeedsTop(recyclerView: RecyclerView?): Boolean {
        if (recyclerView is NestedRecycleView) {
            return if (recyclerView.isCanScrollDown) {
                super.isFeedsTop(recyclerView)
            } else {
                mRecyclerLinearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0
            }
        }
        return super.isFeedsTop(recyclerView)
    }

    /**
     * Reports sticky once the nested parent can no longer scroll down, which is where the sticky
     * model rests; it is false without a nested list.
     */
    override fun isSticky(): Boolean =
        rvNestedParent?.let {
            !it.canScrollVertically(1)
        } ?: false

    override fun mockSticky() {
        rvNestedParent?.smoothScrollToPosition(childModelHeadIndex)
    }

    /**
     * Missing arguments leave the bundle null; newsId then stays at its initial value and no
     * outside sticky is requested.
     */
    private fun parseArguments() {
        deepSightBundle = arguments?.getSerializable("key_deep_sight_bundle") as? DeepSightBundleBean
        if (!deepSightBundle?.itemID.isNullOrEmpty()) {
            newsId = deepSightBundle?.itemID
        }
        if (deepSightBundle?.isSticky == "1") {
            needStickyByOutside = true
        }
    }

    override fun findView() {
        super.findView()
        deepSightGuideView = mRootView?.findViewById(R.id.deep_sight_guide_view)
    }

    private fun removeIntentParamsWhenSuccess() {
        newsId = ""
    }

    override fun oneChannelNeedIntercept(): Boolean {
        return false
    }

    /**
     * Switches pull refresh, nested scrolling and the list's scroll-down flag together, because
     * isFeedsTop reads that flag.
     */
    override fun setPullRefreshEnabled(enable: Boolean) {
        swipe_to_load_layout.setRefreshEnabled(enable)
        rvNestedParent?.isNestedScrollingEnabled = enable
        rvNestedParent?.setCanScrollDown(enable)
    }

    override fun refreshMoreSuccess() {
        super.refreshMoreSuccess()
        onLoopItemViewVisible()
    }

    /**
     * When the list is at the top, the margin is recomputed without the refresh flag. For reason
     * 1003 the sticky scroll is posted so that it runs after the new items are laid out.
     */
    override fun refreshMoreSuccess(reason: Int, data: MutableList<Any?>?) {
        super.refreshMoreSuccess(reason, data)
        if (totalDy == 0) {
            updateMargin(false)
        }
        this.onLoadFinishListener?.onLoadFinish()
        val isTabParent = parentFragment is DeepSightTabFragment
        if (reason == 1003) {
            swipe_target?.post {
                stickyFromOutsideIfNeeded()
            }
        }
    }

    /**
     * A one-shot step: the flag is cleared after the first scroll, so later loads do not jump
     * again.
     */
    private fun stickyFromOutsideIfNeeded() {
        if (!needStickyByOutside) return
        mockSticky()
        needStickyByOutside = false
    }

    /**
     * Any nonzero reason fails the parse without reading the result; otherwise the result is cast
     * to ResponseData that holds a FeedListResponse.
     */
    override fun doParseForNetWork(
        reason: Int,
        result: Any?,
        itemList: MutableList<Any?>?,
        parseResult: DataParser.ParseResult,
        request: RequestBuilder?,
        refreshMsg: Int
    ): Boolean {
        if (reason != 0) {
            parseResult.success = false
            return false
        }
        val data = (result as ResponseData)
        val response = data.result as FeedListResponse
        if (!CommonFeeds.onRequestError(parseResult, response.errCode, response.errMsg)) {
            // Load more is turned off because everything after the sticky model is handed over
            // through prePopulatedData instead of being paged here.
            mRefreshManager.isLoadMoreEnabled = false
            val feedList = response.data
            if (feedList.isNullOrEmpty()) {
                return CommonFeeds.onOriginResponseEmpty(response.paging, refreshMsg, parseResult)
            }
            val parsedModels = mutableListOf<Any?>()
            this.childModelHeadIndex = CommonFeeds.parseAndAddItemsForNested(
                response.data,
                parsedModels,
                mRefreshManager,
                null
            ) {
                it is ChannelsModel
            }
            if (parsedModels.isEmpty()) {
                return CommonFeeds.onParsedModelsEmpty(response.paging, refreshMsg, parseResult)
            }
            // For example, parsed models [A, B, C(ChannelsModel), D, E] give index 2: A and B are
            // added, then sticky(C), and D and E become prepopulated data. With no ChannelsModel,
            // all models are added and prePopulatedData keeps its earlier value.
            if (childModelHeadIndex != -1) {
                itemList!!.addAll(parsedModels.slice(0 until childModelHeadIndex))
                val sticky =
                    DeepSightStickyModel(StickyModelHolder(parsedModels[childModelHeadIndex] as SimpleModel<*>))
                itemList.add(sticky)
                val remainModels = parsedModels.slice((childModelHeadIndex + 1) until parsedModels.size)

                // 吸顶模型之后的数据作为预填充数据保存
                prePopulatedData = PagedModels(remainModels, response.paging, newsId)
            } else {
                itemList!!.addAll(parsedModels)
            }
            parseResult.success = true
            removeIntentParamsWhenSuccess()
            // Only refreshMsg values 1001, 1003 and 1004 record firstPageItems and item data keys;
            // if the cast fails, only a log line is written.
            if (refreshMsg == 1001 || refreshMsg == 1003 || refreshMsg == 1004) {
                try {
                    this.firstPageItems = itemList as ArrayList<SimpleModel<*>>
                } catch (e: Exception) {
                    IccLogger.logInfo(TAG, "findFirstPageItems ${e.message}")
                }
                handleItemDataKey(data)
            }
            return true
        }
        return false
    }

    override fun getFeedListRqScene(): String {
        return SCENE
    }

    override fun interceptByCustomRequest(): Boolean {
        return true
    }

    /**
     * The request and its context map are created once and reused, so keys written by earlier
     * calls stay in the map. Each bundle id is written only when it is non-empty.
     */
    override fun createCustomFeedRequest(refreshMsg: Int): Any {
        if (mFeedListRequest == null) {
            mFeedListRequest = createFeedListRequest()
            mFeedListRequest.clientContextMap = mutableMapOf()
        }
        if (!deepSightBundle?.contentID.isNullOrEmpty() == true) {
            mFeedListRequest.clientContextMap[KEY_CONTENT_ID] = deepSightBundle?.contentID ?: ""
        }
        if (!deepSightBundle?.modID.isNullOrEmpty() == true) {
            mFeedListRequest.clientContextMap[KEY_MOD_ID] = deepSightBundle?.modID ?: ""
        }
        if (!deepSightBundle?.itemID.isNullOrEmpty() == true) {
            mFeedListRequest.clientContextMap[KEY_ITEM_ID] = deepSightBundle?.itemID ?: ""
        }
        return mFeedListRequest!!
    }

    override fun getPrePopulatedData(): PagedModels? {
        return prePopulatedData
    }

    /**
     * Later calls return null even if prePopulatedData changes after a re-parse.
     */
    override fun popPrePopulatedData(): PagedModels? {
        if (hasPopped) return null
        hasPopped = true
        return prePopulatedData
    }

    /**
     * Skips margin work when the progress has not changed since the last call.
     */
    fun updateProgress() {
        mCurrentProgress = getModifyProgress()
        if (mLastProgress == mCurrentProgress) {
            return
        }
        updateMargin(true)
        mLastProgress = mCurrentProgress
    }

    /**
     * The attach margin applies only when the first real view is a loop board without a background
     * or a perspective loop; every other case uses the fixed swipeLayoutTopMargin setup.
     */
    fun updateMargin(isRefresh: Boolean) {
        val isLoop = realFirstViewIsLoop()
        val hasBackground = hasBackGround()
        val hasPerspective = hasPerspectiveLoop()
        if (isLoop && !hasBackground && !hasPerspective) {
            updateAttachMargin(isRefresh)
        } else {
            UIHelper.setMargins(
                swipe_to_load_layout,
                -100,
                swipeLayoutTopMargin,
                -100,
                -100
            )
        }
    }

    /**
     * Called on every visibility change, so the root view's page id is reported again each time.
     */
    private fun setFragmentPageId() {
        ReportCenter.getReportProvider().setPageId(view, pageId)
    }

    /**
     * Does nothing when findView found no guide view in the layout.
     */
    override fun showGuideView(topMargin: Int) {
        deepSightGuideView?.let {
            it.updateTopMargin(topMargin)
            it.show()
        }
    }

    /**
     * The KEY_ constants name the clientContextMap entries filled from the bundle, and SCENE is
     * returned as the request scene.
     */
    companion object {
        const val SCENE: String = "deep_sight"
        const val TAG: String = "DeepSightFragment"

        const val KEY_CONTENT_ID: String = "contentID"
        const val KEY_MOD_ID: String = "modID"
        const val KEY_ITEM_ID: String = "itemID"
    }

    /**
     * Invoked after every refreshMoreSuccess that carries a reason, whatever that reason is.
     */
    interface OnLoadFinishListener {
        fun onLoadFinish()
    }


}
