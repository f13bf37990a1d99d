/*
 * Loads one topic's home page as a single-page feed, turns the server's template items into list
 * models and lets other components on the page know about scrolling, header offset, sticky state
 * and topic info through ICC event buses. onCreate reads the arguments and registers on EventBus,
 * and onActivityCreated starts the first request. The request carries only the topic id.
 * doParseForNetWork checks the response, posts the topic info update, parses the items, and either
 * cuts the list at the first SubChannelListModel (wrapped as a sticky model) or appends every
 * model. childModelHeadIndex is written while parsing and read later by addStickyModel and
 * mockSticky. currentTabItem is written by tab changes and once from the schema tab id.
 */
package com.tencent.videolite.android.ui.topic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.pelvania.yangshipin.app.androidp.db.DBManager
import com.example.hippy.R
import com.tencent.qqlive.utils.HandlerUtils
import com.tencent.qqlive.utils.Utils
import com.tencent.videolite.android.basicapi.helper.UIHelper
import app.circle.base.CircleBase
import com.tencent.videolite.android.business.framework.fragment.CommonFeedFragment
import com.tencent.videolite.android.business.framework.model.SubChannelListModel
import com.tencent.videolite.android.business.framework.model.view.newspaper.TopSmoothScroller
import com.tencent.videolite.android.component.log.LogTools
import app.http.task.ResponseData
import app.pagelist.state.DataParser
import refresh.ui.api.RequestBuilder
import refresh.ui.api.ListRefreshHelper
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel
import com.tencent.videolite.android.datamodel.cctvjce.Paging
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem
import com.tencent.videolite.android.datamodel.cctvjce.TopicHomeInfoItem
import com.tencent.videolite.android.datamodel.cctvjce.TopicHomePageRequest
import com.tencent.videolite.android.datamodel.cctvjce.TopicHomePageResponse
import com.tencent.videolite.android.ui.topic.icc.HOFMeHonorIcc
import com.tencent.videolite.android.ui.topic.icc.OnClearPageEvent
import com.tencent.videolite.android.ui.topic.icc.OnHeaderOffsetChangedEvent
import com.tencent.videolite.android.ui.topic.icc.OnScrolledEvent
import com.tencent.videolite.android.ui.topic.icc.OnTopicStickyChangedEvent
import com.tencent.videolite.android.ui.topic.icc.RequestTopMaskBgVisibilityEvent
import com.tencent.videolite.android.ui.topic.icc.TopicHomePageFragmentIcc
import com.tencent.videolite.android.ui.topic.icc.TopicPagesIcc
import com.tencent.videolite.android.ui.topic.icc.TopicPublishEntryIcc
import com.tencent.videolite.android.ui.topic.icc.UpdateTopicHomeInfoItemEvent
import app.topic.rank.adapter.StickyModelHolder
import com.tencent.videolite.android.ui.topic.model.TopicPageStickyModel
import com.tencent.videolite.android.ui.topic.view.HOFMeHonorRollView
import com.tencent.videolite.android.ui.topic.view.HOFMeViewController
import com.tencent.videolite.android.ui.topic.view.TopicFeedTitleBarView
import n.z.h0.a.f3.topic.TopicPageHelper
import app.home.cache.FullScreenHelper
import app.icc.IccProvider
import app.icc.binding.PayloadMarker
import com.elvomex.icc.event.EventIccService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TopicHomePageFragment :
    CommonFeedFragment(),
    TopicHomePageFragmentIcc {

    companion object {
        const val TAG = "TopicHomePageFragment"
        /**
         * Only a topic status equal to this value is accepted; any other status goes through
         * setInvalidTopicState and fails the parse.
         */
        const val TOPIC_STATE_NORMAL = 12
    }

    private lateinit var titleBar: TopicFeedTitleBarView
    private lateinit var hofMeHonorView: HOFMeHonorRollView
    private var fRootView: View? = null
    /**
     * Comes from the arguments and is used at most once: addStickyModel turns a non-empty id into
     * a tab index and then nulls it, so later reloads keep the tab the user picked.
     */
    private var schemaTabId: String? = null
    /**
     * Stays -1 until addStickyModel or onTabPageChanged sets it; it is passed into each new
     * StickyModelHolder.
     */
    private var currentTabItem: Int = -1
    private var topicTabId: String = ""
    private var needSelectedNewestTab = false
    /**
     * Cache for getPublishEntryIccSafely; read it through publishEntryIcc, not directly.
     */
    private var _publishEntryIcc: TopicPublishEntryIcc? = null
    /**
     * Last sticky state that was posted, so OnTopicStickyChangedEvent fires only when the state
     * changes.
     */
    private var _isSticky = false
    private var hofMeVc: HOFMeViewController? = null
    private var bundleBean: TopicPageBundleBean? = null
    /**
     * Set from parasItems' return value: the index in the response's template list of the first
     * SubChannelListModel, or -1 when there is none.
     */
    private var childModelHeadIndex = -1
    /**
     * One scroller, reused by every mockSticky call.
     */
    private var smoothScroller = TopSmoothScroller(context)

    /**
     * Each read goes through the lazy lookup, so a null result is looked up again on the next
     * read.
     */
    private val publishEntryIcc: TopicPublishEntryIcc?
        get() = getPublishEntryIccSafely()

    override fun getLayoutId(): Int = com.pelvania.yangshipin.app.androidp.R.layout.fragment_topic_feed

    override fun getEventIccService(): EventIccService = this

    override fun getFragment(): Fragment = this

    override fun getSupportedIccServices(): Set<Class<out PayloadMarker>> {
        return setOf(TopicPagesIcc::class.java, HOFMeHonorIcc::class.java)
    }

    override fun isViewPageFragment(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Starts the first load with mode 1003 once the activity exists.
        mRefreshManager?.requestWithMode(1003)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 解析入参
        parseParams()
        // Registered for onPublishExitActivityEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // bindViews runs only for a non-null view. setFullScreenStyle in onViewCreated depends on
        // it because it reads titleBar.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        if (view != null) bindViews(view)
        return view
    }

    /**
     * Appends the models before the head index, then wraps the model at the head index in a
     * TopicPageStickyModel. Models after the head index are not added to data. Example: head index
     * 3 adds childModels[0..2], then the sticky wrapper for childModels[3]. data must be non-null.
     */
    private fun addStickyModel(data: MutableList<Any?>?, childModels: ArrayList<Any?>) {
        data!!.addAll(
            childModels.slice(IntRange(0, childModelHeadIndex - 1))
        )
        val sticky = childModels[childModelHeadIndex] as SimpleModel<*>
        // 需要根据记录下的 tabId 来更新当前选中的 tab index
        schemaTabId?.let { oldTabId ->
            if (oldTabId.isEmpty()) return@let

            currentTabItem = TopicPageHelper.INSTANCE.indexOfTopicTab(sticky, oldTabId)
            schemaTabId = null
        }
        val stickyState = StickyModelHolder(sticky, currentTabItem)
        data.add(TopicPageStickyModel(stickyState))
    }

    private fun bindViews(fRootView: View) {
        this.fRootView = fRootView
        titleBar = fRootView.findViewById(R.id.title_bar)
        hofMeHonorView = fRootView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.hof_me)
        hofMeVc = HOFMeViewController(hofMeHonorView)
        hofMeVc?.onAttach()
    }

    /**
     * The posted block sends the clear-page event and the request to hide the top mask, then
     * empties the refresh manager's content items.
     */
    private fun clearPage(result: DataParser.ParseResult) {
        HandlerUtils.post {
            IccProvider.getInstance().findEventBus(this@TopicHomePageFragment)?.let { registry ->
                registry.post(OnClearPageEvent())
                registry.post(RequestTopMaskBgVisibilityEvent(false))
            }
            mRefreshManager?.dataSource?.contentItems?.clear()
        }
    }

    /**
     * Caches the first non-null result, so the lookup runs again until the publish entry is found.
     */
    private fun getPublishEntryIccSafely(): TopicPublishEntryIcc? {
        if (_publishEntryIcc == null) {
            _publishEntryIcc = IccProvider.getInstance().findEvent(fRootView, TopicPublishEntryIcc::class.java)
        }
        return _publishEntryIcc
    }

    /**
     * isSticky is read each time, but an event is posted only on a change, e.g. once on false→true
     * when the list reaches its bottom.
     */
    private fun notifyStickyStateChanged() {
        val stickyEnable = isSticky
        if (_isSticky != stickyEnable) {
            _isSticky = stickyEnable
            IccProvider.getInstance().findEventBus(this)?.post(OnTopicStickyChangedEvent(_isSticky))
        }
    }

    private fun onLastPage(paging: Paging?, mode: Int): Boolean {
        // True only when hasNextPage converts to 0 and the mode is 1002. A null paging gives null,
        // which is not 0, so the result is false.
        return paging?.hasNextPage?.toInt() == 0 && mode == 1002
    }

    /**
     * Raw data is empty. On the last page this counts as success; otherwise it fails with code
     * -2000 and error type 1 and clears the page. The return value becomes doParseForNetWork's
     * result.
     */
    private fun onOriginResponseEmpty(topicHomePageResponse: TopicHomePageResponse, mode: Int, parseResult: DataParser.ParseResult): Boolean {
        if (onLastPage(topicHomePageResponse.paging, mode)) {
            parseResult.success = true
            return true
        }
        parseResult.success = false
        parseResult.errorCode = -2000
        parseResult.errorMsg = "暂无数据"
        parseResult.errorType = 1
        clearPage(parseResult)
        return false
    }

    /**
     * Same rule as onOriginResponseEmpty, but for the case where every item failed to parse. It
     * uses code -2001 and does not clear the page.
     */
    private fun onParsedModelsEmpty(paging: Paging?, mode: Int, parseResult: DataParser.ParseResult): Boolean {
        if (onLastPage(paging, mode)) {
            parseResult.success = true
            return true
        }
        parseResult.success = false
        parseResult.errorCode = -2001
        parseResult.errorMsg = "暂无数据"
        parseResult.errorType = 1
        return false
    }

    /**
     * @return true has any error
     */
    private fun onRequestError(topicHomePageResponse: TopicHomePageResponse, parseResult: DataParser.ParseResult): Boolean {
        // code 成功不报错
        if (topicHomePageResponse.errCode == 0) return false

        // Error type 2 marks a server-reported error; the empty and invalid-topic cases use type
        // 1.
        parseResult.success = false
        parseResult.errorCode = topicHomePageResponse.errCode
        parseResult.errorMsg = topicHomePageResponse.errMsg
        parseResult.errorType = 2
        LogTools.logVerbose2(TAG, "error code : ${topicHomePageResponse.errCode}, error msg : ${topicHomePageResponse.errMsg}")
        return true
    }

    /**
     * Parses each template item through the refresh manager's parser proxy and skips items that
     * parse to null. Kept models get the group id and the duplicate flag. The returned index is i
     * in data, so it equals the model's position in childModels only when no earlier item was
     * skipped.
     */
    private fun parasItems(data: ArrayList<TemplateItem>, childModels: ArrayList<Any?>): Int {
        val template = StringBuilder()
        var stickyIndex = -1
        for (i in data.indices) {
            val templateItem = data[i]
            val statItem = doParseItem(mRefreshManager!!.dataParserProxy, templateItem)
            if (statItem != null) {
                template.append(i)
                template.append("-").append(templateItem.itemType).append(" | ")
                statItem.setServerId(templateItem.groupId)
                // Duplicates are allowed only when the server sends duplicate == 1.
                statItem.setAllowDuplicate(templateItem.duplicate.toInt() == 1)
                // Only the first SubChannelListModel becomes the sticky head; later ones stay
                // ordinary models.
                if (statItem is SubChannelListModel && stickyIndex == -1) {
                    stickyIndex = i
                    statItem.needHideWhenSize1 = false
                }
                childModels.add(statItem)
            }
        }
        return stickyIndex
    }

    /**
     * mode is ignored: every request, whatever the mode, carries just the topic id from the
     * arguments.
     */
    public override fun createCustomFeedRequest(mode: Int): Any {
        val topicHomePageRequest = TopicHomePageRequest()
        topicHomePageRequest.topicId = bundleBean?.getTopicId()
        return topicHomePageRequest
    }

    /**
     * Checks run in order: transport code, server errCode, topic info presence, topic status,
     * empty raw data, empty parsed models. Each failure returns false with parseResult filled in,
     * except a null topicInfo, which does not touch parseResult.
     */
    override fun doParseForNetWork(code: Int, response: Any?, data: MutableList<Any?>?, parseResult: DataParser.ParseResult, requestBuilder: RequestBuilder?, mode: Int): Boolean {
        if (code != 0) {
            parseResult.success = false
            LogTools.logVerbose2(TAG, "do parse for network error : $code")
            return false
        }

        // Throws ClassCastException if the response or its result has another type.
        val topicHomePageResponse = (response as ResponseData).result as TopicHomePageResponse

        // error
        if (onRequestError(topicHomePageResponse, parseResult)) return false

        // 不支持分页加载
        mRefreshManager!!.setLoadMoreEnabled2(false)

        val topicInfo = topicHomePageResponse.topicInfo
        if (topicInfo == null) {
            LogTools.logVerbose2(TAG, "topic info is null")
            return false
        }

        if (isInvalidTopicState(topicInfo.status)) {
            setInvalidTopicState(parseResult, topicHomePageResponse)
            return false
        }

        // Posted through HandlerUtils, not called inline.
        HandlerUtils.post { updatePageInfo(topicHomePageResponse.topicInfo) }

        if (Utils.isEmpty(topicHomePageResponse.data)) {
            LogTools.logVerbose2(TAG, "data is empty")
            return onOriginResponseEmpty(topicHomePageResponse, mode, parseResult)
        }

        val childModels = arrayListOf<Any?>()
        // Stored in the field so that addStickyModel and later mockSticky calls see the same head
        // index.
        childModelHeadIndex = parasItems(topicHomePageResponse.data!!, childModels)
        if (childModels.isEmpty()) return onParsedModelsEmpty(topicHomePageResponse.paging, mode, parseResult)

        if (childModelHeadIndex != -1) {
            addStickyModel(data, childModels)
        } else {
            data!!.addAll(childModels)
            // With no sticky head, the loading-more model is appended once there are at least 5
            // entries, e.g. 5 models give 6 entries, even though load-more was disabled above.
            if (data.size >= 5) data.add(loadingMoreModel)
        }

        parseResult.success = true
        return true
    }

    override fun interceptByCustomRequest() = true

    private fun isInvalidTopicState(status: Int) = status != TOPIC_STATE_NORMAL

    /**
     * True when swipe_target cannot scroll further down, i.e. the list sits at its bottom.
     */
    val isSticky: Boolean
        get() = !swipe_target.canScrollVertically(1)

    /**
     * If the list is already at its bottom, the callback runs at once. Otherwise it smooth-scrolls
     * to childModelHeadIndex, and the scroller calls the callback when it stops.
     */
    fun mockSticky(onStopFunction: (() -> Unit)?) {
        if (isSticky) {
            onStopFunction?.invoke()
            return
        }
        smoothScroller.targetPosition = childModelHeadIndex
        smoothScroller.setOnStopFunction(onStopFunction)
        mRecyclerLinearLayoutManager.startSmoothScroll(smoothScroller)
    }

    /**
     * Scrolling and pull-to-refresh are switched together, so a caller cannot enable one without
     * the other.
     */
    override fun setVerticalScrollEnabled(enabled: Boolean) {
        mRecyclerLinearLayoutManager.setCanScroll(enabled)
        swipe_to_load_layout.setRefreshEnabled(enabled)
    }

    /**
     * Undoes bindViews' onAttach and onCreate's EventBus registration.
     */
    override fun onDestroy() {
        super.onDestroy()
        hofMeVc?.onDetach()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Relays the header offset to the fragment's ICC bus after the base handling.
     */
    override fun onHeaderOffset(offset: Int) {
        super.onHeaderOffset(offset)
        IccProvider.getInstance().findEventBus(this)?.post(OnHeaderOffsetChangedEvent(offset))
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * 发布页面退出事件
     */
    @Subscribe
    fun onPublishExitActivityEvent(event: CircleBase) {
        // Ignored when the topic id is missing. Each draft that matches this topic triggers a tab
        // switch: at once while resumed, otherwise deferred to onResume through
        // needSelectedNewestTab.
        if (bundleBean?.getTopicId().isNullOrEmpty()) return
        DBManager.getInstance().loadCommunityDraftByUserId().forEach { draft ->
            if (TopicPageHelper.isTopicInDraft(draft, bundleBean!!.getTopicId()!!)) {
                if (isResumed) selectNewestTab()
                else needSelectedNewestTab = true
            }
        }
    }

    private fun parseParams() {
        if (arguments?.getSerializable("TopicFeedBundleBean") == null) {
            LogTools.logVerbose2(TAG, "parseParams error")
            return
        }
        // Reached only when the argument is present, so the cast has a value to work on.
        bundleBean = arguments?.getSerializable("TopicFeedBundleBean") as TopicPageBundleBean
        schemaTabId = bundleBean?.getTabId()
    }

    override fun onResume() {
        super.onResume()
        if (needSelectedNewestTab) {
            // Posted to the view's queue so the switch runs after resume handling. The flag is
            // reset right away, so it is done only once.
            view?.post { selectNewestTab() }
            needSelectedNewestTab = false
        }
        // The honor view controller is refreshed on every resume.
        hofMeVc?.refresh()
    }

    private fun selectNewestTab() {
        // Sends selectNewestTab to whichever TopicPagesIcc is bound to this fragment's view.
        IccProvider.getInstance().binderFor(view, TopicPagesIcc::class.java).onEvent { it.selectNewestTab() }.run()
    }

    val currentTopicTabId: String
        get() = topicTabId

    override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Scroll events are forwarded first; then the sticky state is checked again, since
        // scrolling is what changes it.
        IccProvider.getInstance().findEventBus(this)?.post(OnScrolledEvent(recyclerView, dx, dy))
        notifyStickyStateChanged()
    }

    override fun onTabPageChanged(tabItem: Int, tabId: String?) {
        currentTabItem = tabItem
        // A null tab id is stored as an empty string, so currentTopicTabId is never null.
        topicTabId = tabId ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFullScreenStyle()
    }

    override fun processFailed(refreshManager: ListRefreshHelper<*>?, data: List<*>?, result: DataParser.ParseResult?, mode: Int): Boolean {
        return super.processFailed(refreshManager, data, result, mode)
    }

    private fun setFullScreenStyle() {
        FullScreenHelper.getInstance().setTransparentStatusBar(activity, 1)
        // 状态栏的margin
        UIHelper.setMargins(titleBar, -100, UIHelper.getStatusBarHeight(context), -100, -100)
    }

    /**
     * The topic status becomes the error code with error type 1. The empty-state title change and
     * hiding the publish entry are posted, then the page is cleared.
     */
    private fun setInvalidTopicState(result: DataParser.ParseResult, response: TopicHomePageResponse) {
        result.success = false
        result.errorCode = response.topicInfo.status
        result.errorType = 1
        result.errorMsg = "当前话题不存在"

        HandlerUtils.post {
            mRefreshManager?.setEmptyTitle("当前话题不存在")
            publishEntryIcc?.setVisible(false)
        }

        clearPage(result)
    }

    /**
     * Shares the topic info with components listening on this view's TopicHomePageFragmentIcc bus,
     * then sets up the publish entry. That entry is shown only when isForbidden == 1.
     */
    private fun updatePageInfo(topicHomePageItem: TopicHomeInfoItem?) {
        if (topicHomePageItem == null) return

        IccProvider.getInstance().getBusForView(fRootView, TopicHomePageFragmentIcc::class.java).post(UpdateTopicHomeInfoItemEvent(topicHomePageItem))
        publishEntryIcc?.run {
            setForbiddenTypeAndToast(topicHomePageItem.isForbidden, topicHomePageItem.forbiddenToast)
            setVisible(topicHomePageItem.isForbidden == 1)
            setTopicId(topicHomePageItem.topicId)
            setTitle(topicHomePageItem.title)
        }
    }
}
