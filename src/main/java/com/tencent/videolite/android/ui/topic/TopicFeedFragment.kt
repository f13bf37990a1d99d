/*
 * Shows a topic's feed list and keeps a floating publish entry and the playing video in step with
 * it. onCreate reads the TopicFeedPageBundleBean argument and registers for EventBus events. The
 * first time the fragment becomes visible it requests mode 1003. createCustomFeedRequest and
 * addRequestPageParams build each ModulePageRequest from the saved paging contexts.
 * doParseForNetWork parses the response, saves the new contexts for the next request and turns the
 * items into list entries. Scroll states schedule expanding or collapsing the publish entry,
 * parent header and scroll events shift the playing player's top margin, and delete and user-label
 * events change existing cards in place.
 */
package com.tencent.videolite.android.ui.topic

import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvania.yangshipin.app.androidp.R
import com.tencent.qqlive.utils.HandlerUtils
import com.tencent.qqlive.utils.Utils
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.business.circlepage.ui.util.CircleInsertData
import app.config.flags.KvConfig
import app.feed.model2.UserLabelHolder
import com.tencent.videolite.android.business.framework.fragment.ZalreZoFragment
import com.tencent.videolite.android.business.framework.model.item.community.image.CommunityCircleImageCardItem
import com.tencent.videolite.android.business.framework.model.item.community.image.CommunityCircleImageCardItemModel
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleMockVideoCardItem
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleMockVideoCardItemModel
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleVideoCardItem
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleVideoCardItemModel
import app.ai.digest.markdown.DeleteEvent
import app.ai.digest.markdown.PageIdProvider
import app.common.ObserverHub
import com.tencent.videolite.android.component.log.LogTools
import app.eventbus.index.log.api.LogHelper
import app.http.task.ResponseData
import app.pagelist.state.DataParser
import refresh.ui.api.RequestBuilder
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter
import app.feed.model.SectionedItemList
import com.tencent.videolite.android.datamodel.cctvjce.ModulePageRequest
import com.tencent.videolite.android.datamodel.cctvjce.ModulePageResponse
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityCircleImageCardItem
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityCircleVideoCardItem
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentHeaderItem
import com.tencent.videolite.android.datamodel.cctvjce.UserLabelItem
import com.tencent.videolite.android.datamodel.model.TopicFeedPageBundleBean
import app.player.playable.PlayableCard
import app.player.core.PlayerEvent
import n.z.h0.a.f3.topic.Refreshable
import n.z.h0.a.v2.report.ReportCenter
import com.tencent.videolite.android.ui.topic.icc.OnClearPageEvent
import com.tencent.videolite.android.ui.topic.icc.OnHeaderOffsetChangedEvent
import com.tencent.videolite.android.ui.topic.icc.OnScrolledEvent
import com.tencent.videolite.android.ui.topic.icc.TopicHomePageActivityIcc
import com.tencent.videolite.android.ui.topic.icc.TopicHomePageFragmentIcc
import com.tencent.videolite.android.ui.topic.icc.TopicPublishEntryIcc
import app.upload.UploadApiProvider
import app.icc.IccProvider
import com.elvomex.icc.event.IccNoStickyObserver
import com.elvomex.icc.event.IccObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Function: 话题页内的feed流
 */
open class TopicFeedFragment : ZalreZoFragment, Refreshable {

    companion object {
        const val TAG = "TopicFeedFragment"

        // 自动播放额外延时
        private const val AUTO_PLAY_EXTRA_TIME = 350L

        // 发布按钮展开后至少保持的时间(毫秒)
        private const val MIN_EXPAND_TIME = 3000

        // 展开发布按钮所需的最少数据条数
        private const val ENOUGH_COUNT = 60
    }

    /**
     * Set only by parseParams. If the argument is missing or has another type it stays null, so
     * getPageId yields "page_forum_topic_null" and the request's modId, scene and channelId are
     * null.
     */
    private var bundleBean: TopicFeedPageBundleBean? = null

    /**
     * Cache for the publishEntryIcc getter. It is never reset in this class, so once found, the
     * same instance is kept after the view is destroyed.
     */
    private var _publishEntryIcc: TopicPublishEntryIcc? = null

    // 发布入口区域的引用,懒加载
    private val publishEntryIcc: TopicPublishEntryIcc?
        get() {
            // While the lookup returns null, for example before the view exists, it is retried on
            // every access. The first non-null result is kept for good.
            if (_publishEntryIcc == null) {
                _publishEntryIcc = IccProvider.instance.findEvent(
                    view, TopicPublishEntryIcc::class.java
                )
            }
            return _publishEntryIcc
        }

    // 父Fragment上一次的HeaderOffset
    private var lastParentHeadOffset = 0

    // 上次展开发布按钮时间
    private var lastExpandTime = 0L

    // 页面数据请求是否出错
    @Volatile
    private var isPageResponseError = true

    /**
     * Kept as one instance so that tryExpandPublishBar and onDestroyView can remove a pending post
     * of it by identity.
     */
    private val expandPublishBarRunnable = Runnable {
        runExpandPublishBar()
    }

    /**
     * Set by the first onFragmentVisible. Until then, delete events are ignored and becoming
     * visible starts the initial load instead of autoplay.
     */
    protected var hasRefreshed: Boolean = false

    /**
     * Copied from every successful response, including null. addRequestPageParams sends it back
     * only with mode 1002 (load_more); modes 1001 and 1003 send null.
     */
    private var businessContextMap: MutableMap<String?, String?>? = null

    constructor() : super()

    override fun getLayoutId(): Int {
        return R.layout.fragment_topic_feed_page
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the arguments before any request can be built, since createCustomFeedRequest and
        // getPageId depend on bundleBean.
        parseParams()
        // Paired with unregister in onDestroy, so delete and user-label events arrive from
        // creation until destruction, not only while the view exists.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The ICC observers attach to the inflated root view. If the base class returns no view,
        // registration is skipped.
        return super.onCreateView(inflater, container, savedInstanceState).apply {
            this?.let { registerTopicIcc(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds report page id and params to the root view before the base class's view setup
        // runs.
        setPageReportParams(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Publishes the page id again on resume, as onFragmentVisible does.
        PageIdProvider.setPageId(pageId)
    }

    override fun releasePlayerApi() {
        super.releasePlayerApi()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops a pending expand so that runExpandPublishBar cannot run against a destroyed view.
        HandlerUtils.removeCallbacks(expandPublishBarRunnable)
    }

    /**
     * After a load-more succeeds, autoplay is posted to the list so it runs after the new items
     * are laid out, with an extra 350 ms delay. Pull-to-refresh is then disabled, and only
     * refreshPage turns it back on.
     */
    override fun refreshMoreSuccess() {
        super.refreshMoreSuccess()
        swipe_target?.post {
            autoPlayFeedCardWithDelay(AUTO_PLAY_EXTRA_TIME)
        }

        swipe_to_load_layout?.setRefreshEnabled(false)
    }

    override fun onFragmentVisible(visible: Boolean) {
        super.onFragmentVisible(visible)
        if (!hasRefreshed) {
            // On first visibility, mode 1003 starts the initial load; addRequestPageParams tags it
            // "init_loading" with empty contexts. Later visibility only resumes autoplay.
            this.mRefreshManager.requestWithMode(1003)
            hasRefreshed = true
        } else {
            autoPlayFeedCardWithDelay()
        }
        // 更新发布按钮
        updatePublishBtnVisibility(visible)

        // The report provider gets the page id after 100 ms, while PageIdProvider gets it at once
        // below.
        HandlerUtils.postDelayed({
            ReportCenter.getReportProvider().setPageId(this.view, pageId)
        }, 100)

        PageIdProvider.setPageId(pageId)
    }

    override fun onFragmentInvisible(visible: Boolean) {
        super.onFragmentInvisible(visible)
    }

    override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Brings the publish entry forward on every scroll callback.
        publishEntryIcc?.bringToFont()
    }

    /**
     * Idle schedules an expand, dragging may collapse, and any other state such as settling does
     * nothing.
     */
    override fun onScrollStateChanged(newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                tryExpandPublishBar()
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                hidePublishBarIfNeeded()
            }
        }
    }

    override fun getPageId(): String {
        // Example: modId "42" gives "page_forum_topic_42".
        return "page_forum_topic_${bundleBean?.modId}"
    }

    override fun createCustomFeedRequest(refreshMode: Int): Any {
        // Each call builds a fresh request and a fresh clientContextMap, so one call's
        // refresh_type never carries over to the next.
        val request = ModulePageRequest()
        request.modId = bundleBean?.modId
        request.scene = bundleBean?.scene
        request.channelId = bundleBean?.channelId
        request.clientContextMap = HashMap<String, String>()
        addRequestPageParams(refreshMode, request)
        return request
    }

    override fun interceptByCustomRequest(): Boolean {
        return true
    }

    /**
     * On every path, the return value matches errorInfo.success. False comes from a nonzero code,
     * a server error, or an empty result that is not the last page.
     */
    override fun doParseForNetWork(
        code: Int, httpResponse: Any?, dst: MutableList<Any?>,
        errorInfo: DataParser.ParseResult, secondRequestInfo: RequestBuilder?,
        refreshMode: Int
    ): Boolean {
        if (code != 0) {
            errorInfo.success = false
            return false
        }
        // Assumes the response is a ResponseData wrapping a ModulePageResponse; any other type
        // throws ClassCastException here.
        val response =
            (httpResponse as ResponseData).result as ModulePageResponse

        // Server error: the flag update, the publish-entry hiding and clearPage run on a posted
        // task. clearPage posts again, so content is cleared one handler turn after the flag
        // changes.
        if (onResponseError(response, errorInfo)) {
            HandlerUtils.post {
                isPageResponseError = true
                updatePublishVisibleByPageError()
                clearPage(errorInfo)
            }
            return false
        }
        // On success the error flag is cleared. The entry is shown only if the fragment is visible
        // now; otherwise updatePublishBtnVisibility shows it on the next visibility.
        HandlerUtils.post {
            isPageResponseError = false
            publishEntryIcc?.setPageError(false)
            if (mIsFragmentVisibility) {
                publishEntryIcc?.setVisible(true)
            }
        }


        // 为下一次上拉加载传上下文信息
        when (refreshMode) {
            // Modes 1001 and 1003 replace both contexts, and 1002 replaces only pageContext. Any
            // other mode, such as 1004 from refreshPage, leaves both unchanged. Example: after a
            // 1003 load returns refreshContext "r1" and pageContext "p1", a 1002 request sends
            // "p1", and its reply "p2" replaces only pageContext.
            1001,
            1003 -> {
                val pageInfo = response.paging
                refreshContext = pageInfo.refreshContext
                pageContext = pageInfo.pageContext
            }
            1002 -> {
                pageContext = response.paging.pageContext
            }
            else -> {
                // Do Nothing;
            }
        }

        businessContextMap = response.businessContextMap

        // Load-more stays on only when paging exists and hasNextPage equals 1. Any other value,
        // such as 0 or 2, disables it.
        mRefreshManager!!.setLoadMoreEnabled2(if (response?.paging == null) false else (response?.paging?.hasNextPage?.toInt() == 1))
        val logBuilder = StringBuilder()
        val itemList = response.data
        if (itemList != null && itemList.size > 0) {
            for ((i, common) in itemList.withIndex()) {
                // Items that doParseItem returns null for are dropped. The index i still counts
                // positions in the raw response, so logged indexes can skip numbers.
                val codec = mRefreshManager!!.dataParserProxy
                val holderInfo = doParseItem(codec, common)
                if (holderInfo != null) {
                    logBuilder.append(i).append("-").append(common.itemType).append(" | ")
                    LogHelper.logWarn(
                        TAG,
                        "doParseForNetWork  index: " + i + "  itemType = " + common.itemType + "   ServerId = " + common.groupId + "    AllowDuplicate = " + common.duplicate
                    )
                    // Each parsed holder gets the item's groupId as server id and is marked
                    // duplicate-allowed only when duplicate equals 1.
                    holderInfo.setServerId(common.groupId)
                    holderInfo.setAllowDuplicate(common.duplicate.toInt() == 1)
                    dst.add(holderInfo)
                }


            }
        }
        // Local posts are added only for modes 1001, 1003 and 1004, never on load-more. They go
        // into dst after the parsed server items, and the override decides where.
        if (refreshMode == 1001
            || refreshMode == 1003
            || refreshMode == 1004
        ) {
            insertLocalPosts(dst)
        }
        // 没有数据,不仅仅是当前请求到的数据
        val responseDataList: List<Any?>? = response?.data
        // Counts as no data only if the response list is empty and dst is empty too. Local posts
        // alone therefore make the load succeed. Outside the load-more last page, this case
        // reports -2000 with errorType 1 and clears the page.
        if ((responseDataList == null || responseDataList.isEmpty()) && dst.isEmpty()
        ) {
            // 最后一页时按成功处理
            return if (onLastPage(response, refreshMode)) {
                errorInfo.success = true
                true
            } else {
                errorInfo.success = false
                errorInfo.errorCode = -2000
                errorInfo.errorMsg = "暂无数据"
                errorInfo.errorType = 1
                clearPage(errorInfo)
                false
            }
        }


        // 网络有数据请求到了,但是解析出的数据为空
        if (dst.isEmpty()) {
            return if (onLastPage(response, refreshMode)) {
                errorInfo.success = true
                true
            } else {
                errorInfo.success = false
                errorInfo.errorCode = -2001
                errorInfo.errorMsg = "暂无数据"
                errorInfo.errorType = 1
                false
            }
        }
        errorInfo.success = true
        return true
    }


    private fun onParentHeaderOffsetChanged(offset: Int) {
        // The last offset is saved even when nothing plays, so the next diff is relative to the
        // latest offset. Example: 40 then 10 gives diff -30, and the player's top margin drops by
        // 30.
        val diff = offset - lastParentHeadOffset
        lastParentHeadOffset = offset
        // 父容器偏移变化时，同步调整播放器容器的 MarginTop
        if (mZalreZoApi?.isPlaying != true) return
        mZalreZoApi?.attachLayer?.rootLayout?.let {
            updatePlayerRootViewTopMargin(it, diff)
        }
    }

    private fun onParentOnScrolled(dy: Int) {
        // No state is kept. A parent scroll of dy 25 lowers the playing player's top margin by 25,
        // moving it with the content.
        if (mZalreZoApi?.isPlaying != true) return
        mZalreZoApi?.attachLayer?.rootLayout?.let {
            updatePlayerRootViewTopMargin(it, -dy)
        }
    }

    private fun updatePlayerRootViewTopMargin(rootLayout: ViewGroup, diff: Int) {
        // Assumes the root layout has MarginLayoutParams. The new top margin is the current top
        // margin plus diff.
        val marginLayoutParams = rootLayout.layoutParams as ViewGroup.MarginLayoutParams
        UIHelper.setMargins(
            rootLayout,
            -100,
            marginLayoutParams.topMargin + diff, -100, -100
        )
    }

    /**
     * 收起发布按钮
     */
    private fun hidePublishBarIfNeeded() {
        // 展开后不足 MIN_EXPAND_TIME 时不收起
        if (SystemClock.elapsedRealtime() - lastExpandTime < MIN_EXPAND_TIME) return
        // Example: expanded at 10000 ms elapsed, a drag at 11500 keeps the entry expanded (1500 <
        // 3000), and a drag at 13500 collapses it. With lastExpandTime still 0, any drag
        // collapses.
        publishEntryIcc?.collapse()
    }


    /**
     * 尝试展开发布按钮
     */
    private fun tryExpandPublishBar() {
        // With fewer than ENOUGH_COUNT (60) content items, idle never schedules an expand.
        if (!hasEnoughData()) return
        // Removing before posting restarts the 2000 ms timer on each idle state, so repeated idles
        // lead to one expand, not several.
        HandlerUtils.removeCallbacks(expandPublishBarRunnable)
        HandlerUtils.postDelayed(expandPublishBarRunnable, 2000)
    }

    /**
     * 是否有足够的数据来决定是否需要展开发布按钮
     */
    private fun hasEnoughData(): Boolean {
        return mRefreshManager.dataBuilder.contentCount >= ENOUGH_COUNT
    }


    private fun runExpandPublishBar() {
        // The time is stamped before expanding, so hidePublishBarIfNeeded's 3000 ms hold starts at
        // this point.
        lastExpandTime = SystemClock.elapsedRealtime()
        publishEntryIcc?.expand()
    }

    /**
     * 从arguments中获取参数
     */
    private fun parseParams() {
        // Without arguments, bundleBean stays null.
        val args = arguments ?: return
        val bundleBean: Any? = args.getSerializable("TopicFeedPageBundleBean")
        // A value of any other type under this key is ignored.
        if (bundleBean is TopicFeedPageBundleBean) {
            this.bundleBean = bundleBean
        }
    }

    private fun registerTopicIcc(rootView: View) {
        // Header-offset and scroll events from the parent fragment's bus drive the player margin.
        // The clear-page event releases the player.
        IccProvider.getInstance()
            .getBusForView(rootView, TopicHomePageFragmentIcc::class.java)
            .observeSticky(OnHeaderOffsetChangedEvent::class.java, parentHeaderOffsetObserver)
            .observeSticky(OnScrolledEvent::class.java, parentOnScrolledObserver)
            .observeNonSticky(OnClearPageEvent::class.java, onClearPageObserver)
    }

    /**
     * These observers are property initializers that run at construction, so they already exist
     * when onCreateView calls registerTopicIcc.
     */
    private val parentHeaderOffsetObserver =
        IccObserver<OnHeaderOffsetChangedEvent> { onParentHeaderOffsetChanged(it.offset) }

    private val parentOnScrolledObserver =
        IccObserver<OnScrolledEvent> { onParentOnScrolled(it.dy) }

    /**
     * A clear-page event from the parent only releases the player API; the list content is
     * untouched.
     */
    private val onClearPageObserver =
        IccNoStickyObserver<OnClearPageEvent> { releasePlayerApi() }

    private fun setPageReportParams(rootView: View) {
        IccProvider.getInstance()
            .binderFor(rootView, TopicHomePageActivityIcc::class.java)
            .onEvent {
                // item_id is the topic id from the activity's ICC; item_type is always
                // "forum_topic_id".
                val reportParams = mapOf(
                    "item_id" to it.getTopicId(),
                    "item_type" to "forum_topic_id"
                )
                ReportCenter.getReportProvider().setPageId(rootView, pageId)
                ReportCenter.getReportProvider().setPageParams(rootView, reportParams)
            }.run()
    }

    private fun updatePublishBtnVisibility(visible: Boolean) {
        // Only becoming visible updates the entry; invisibility leaves it as it is.
        if (!visible) return
        updatePublishVisibleByPageError()
    }

    private fun updatePublishVisibleByPageError() {
        // isPageResponseError starts true, so until a successful response arrives, a visible
        // fragment marks the entry as errored and hides it.
        publishEntryIcc?.setPageError(isPageResponseError)
        publishEntryIcc?.setVisible(isPageResponseError.not())
    }


    private fun addRequestPageParams(refreshMode: Int, request: ModulePageRequest) {
        // Mode 1004 and any other unlisted mode set neither context, businessContextMap nor
        // refresh_type, so the request keeps ModulePageRequest's own defaults for them.
        when (refreshMode) {
            1001 -> {
                request.refreshContext = refreshContext
                request.pageContext = ""
                request.businessContextMap = null
                request.clientContextMap["refresh_type"] = "pull_down"
            }
            1002 -> {
                request.refreshContext = ""
                request.pageContext = pageContext
                request.businessContextMap = businessContextMap
                request.clientContextMap["refresh_type"] = "load_more"
            }
            1003 -> {
                request.refreshContext = ""
                request.pageContext = ""
                request.clientContextMap["refresh_type"] = "init_loading"
                request.businessContextMap = null
            }
        }

    }

    private fun onLastPage(
        response: ModulePageResponse,
        refreshMode: Int
    ): Boolean {
        // Last page means paging is present, hasNextPage is 0, and the mode is 1002. An empty
        // first load therefore never counts as a last page.
        return response.paging != null && response.paging.hasNextPage.toInt() == 0
                && refreshMode == 1002
    }

    private fun onResponseError(
        response: ModulePageResponse,
        errorInfo: DataParser.ParseResult
    ): Boolean {
        // A nonzero errCode fills errorInfo with the server's code and message and errorType 2,
        // unlike the errorType 1 used for empty results.
        if (response.errCode != 0) {
            errorInfo.success = false
            errorInfo.errorCode = response.errCode
            errorInfo.errorMsg = response.errMsg
            errorInfo.errorType = 2
            LogTools.logError("ColumnCollectionPageView", "error code = " + errorInfo.errorCode + ", error msg = " + errorInfo.errorMsg)
            return true
        }

        return false
    }

    private fun clearPage(errorInfo: DataParser.ParseResult) {
        // Runs on a posted task. It empties the content, sets the same builder again so the list
        // reflects the change, then shows the empty or error view with errorInfo's message and
        // type.
        HandlerUtils.post {
            if (mRefreshManager != null && mRefreshManager.dataBuilder != null) {
                mRefreshManager.dataBuilder.clearContent()
            }
            if (mRefreshManager != null) {
                mRefreshManager.setDataBuilder(mRefreshManager.dataBuilder)
            }
            if (mRefreshManager != null) {
                mRefreshManager.showEmptyOrError(
                    errorInfo.errorMsg,
                    "", errorInfo.errorType
                )
            }
        }

    }

    // 默认不插入本地帖子，子类可覆写
    protected open fun insertLocalPosts(dst: MutableList<Any?>) {
    }

    override fun onPlayerEvent(event: PlayerEvent?, playableCard: PlayableCard?) {
        super.onPlayerEvent(event, playableCard)
    }


    //-----------------------以下为发帖相关逻辑-----------------------

    /**
     * 根据postid删除视频或者图文卡片
     */
    private fun deleteCardByPostId(postId: String) {
        // A post id that matches no card gives position -1, which deleteCardByPosition ignores.
        val dataBuilder = getSimpleDataBuilder()
        if (dataBuilder == null || Utils.isEmpty(dataBuilder.contentItems)) {
            return
        }
        deleteCardByPosition(getPositionByPostId(dataBuilder, postId))
    }

    /**
     * 根据uploadid删除视频或者图文卡片
     */
    private fun deleteCardByUploadId(uploadId: String) {
        val dataBuilder = getSimpleDataBuilder()
        if (dataBuilder == null || Utils.isEmpty(dataBuilder.contentItems)) {
            return
        }
        deleteCardByPosition(getPositionByUploadId(dataBuilder, uploadId))
        // Drafts for this uploadId are removed even when no card matched, but only if the list had
        // content to search.
        CircleInsertData.deleteDraftsByUploadId(uploadId)
    }

    /**
     * 根据position删除视频或者图文卡片
     */
    private fun deleteCardByPosition(position: Int) {
        if (position < 0) return
        val dataBuilder = getSimpleDataBuilder() ?: return
        // Only video and mock-video cards provide a vid. Image cards keep "", which never equals a
        // non-empty playing vid, so they take the direct branch.
        var vid = ""
        val item = dataBuilder.getItem(position)
        if (item is CommunityCircleVideoCardItem) {
            val videoInfoCardItem = item.model as CommunityCircleVideoCardItemModel
            vid = if (TextUtils.isEmpty(videoInfoCardItem.vid)) {
                ""
            } else {
                videoInfoCardItem.vid
            }
        } else if (item is CommunityCircleMockVideoCardItem) {
            val item1 = item.model as CommunityCircleMockVideoCardItemModel
            vid = if (TextUtils.isEmpty(item1.vid)) {
                ""
            } else {
                item1.vid
            }
        }
        // Without both the player API and the refresh manager, nothing is removed.
        if (mZalreZoApi != null && mRefreshManager != null) {
            // If the card's vid is the one playing, playback stops first. The seekTo(position) and
            // setEmptyPageIfNeeded step then waits for the observer's onActivated callback instead
            // of running at once.
            if (mZalreZoApi?.isPlaying == true
                && !TextUtils.isEmpty(mZalreZoApi?.playSession?.playerInfo?.vid)
                && vid == mZalreZoApi?.playSession?.playerInfo?.vid
            ) {
                //先停播，播放结束后，再删除
                val observer2 = object : ObserverHub.Observer2 {
                    override fun onActivated() {
                        // The observer removes itself before acting, so the step runs on the first
                        // activation only.
                        ObserverHub.obtain().removeObserver(this)
                        mZalreZoApi?.seekTo(position)
                        setEmptyPageIfNeeded()
                    }

                    override fun onDeactivated() {
                    }
                }
                ObserverHub.obtain().addObserver(observer2)
                mZalreZoApi?.stopPlay()
            } else {
                mZalreZoApi?.seekTo(position)
                setEmptyPageIfNeeded()
            }
        }
    }

    protected fun getSimpleDataBuilder(): SectionedItemList? {
        // Assumes the adapter is a SimpleAdapter; any other type throws. Returns null when there
        // are no content items.
        val dataBuilder =
            (mRefreshManager.recyclerHolder.adapter as SimpleAdapter)
                .dataBuilder
        return if (Utils.isEmpty(dataBuilder.contentItems)) {
            null
        } else {
            dataBuilder
        }
    }

    private fun getPositionByUploadId(
        dataBuilder: SectionedItemList,
        uploadId: String
    ): Int {
        // Linear scan; the first card whose non-empty uploadId equals the argument wins. Returns
        // -1 when none match.
        for (position in 0 until dataBuilder.contentItems.size) {
            val item = dataBuilder.getItem(position)
            when (item) {
                is CommunityCircleVideoCardItem -> {
                    val videoInfoCardItem = item.model as CommunityCircleVideoCardItemModel
                    if (!TextUtils.isEmpty(videoInfoCardItem.uploadId) && videoInfoCardItem.uploadId == uploadId) {
                        return position
                    }
                }
                is CommunityCircleImageCardItem -> {
                    val imageInfoCardItem = item.model as CommunityCircleImageCardItemModel
                    if (!TextUtils.isEmpty(imageInfoCardItem.uploadId) && imageInfoCardItem.uploadId == uploadId) {
                        return position
                    }
                }
                is CommunityCircleMockVideoCardItem -> {
                    val item1 = item.model as CommunityCircleMockVideoCardItemModel
                    if (!TextUtils.isEmpty(
                            item1.uploadId
                        ) && item1.uploadId == uploadId
                    ) {
                        return position
                    }
                }
            }
        }
        return -1
    }

    private fun getPositionByPostId(
        dataBuilder: SectionedItemList,
        postId: String
    ): Int {
        // Real video and image cards match on their origin data's content.postId. Mock video cards
        // have no post id, so they compare postId with their uploadId.
        for (position in 0 until dataBuilder.contentItems.size) {
            val item = dataBuilder.getItem(position)
            when (item) {
                is CommunityCircleVideoCardItem -> {
                    val videoInfoCardItem = item.model as CommunityCircleVideoCardItemModel
                    val originData =
                        videoInfoCardItem.mOriginData as ONACommunityCircleVideoCardItem
                    if (originData.content.postId == postId) {
                        return position
                    }
                }
                is CommunityCircleImageCardItem -> {
                    val imageInfoCardItem = item.model as CommunityCircleImageCardItemModel
                    val originData =
                        imageInfoCardItem.mOriginData as ONACommunityCircleImageCardItem
                    if (originData.content.postId == postId) {
                        return position
                    }
                }
                is CommunityCircleMockVideoCardItem -> {
                    val item1 = item.model as CommunityCircleMockVideoCardItemModel
                    if (!TextUtils.isEmpty(item1.uploadId) && item1.uploadId == postId) {
                        return position
                    }
                }
            }
        }
        return -1
    }

    /**
     * 列表为空时重新设置数据源
     */
    private fun setEmptyPageIfNeeded() {
        // Safe cast: with no SimpleAdapter, nothing happens. When content is empty, the same
        // builder is set again on the refresh manager.
        val adapter = mRefreshManager.recyclerHolder.adapter as? SimpleAdapter
        val dataBuilder = adapter?.dataBuilder ?: return
        if (dataBuilder.contentItems.size <= 0) {
            mRefreshManager?.setDataBuilder(dataBuilder)
        }
    }

    @Subscribe
    fun onDeletePostEvent(deleteEvent: DeleteEvent) {
        // Before the first load, delete events are dropped. uploadId takes priority: the upload is
        // cancelled and the card and drafts are removed by it. Only without an uploadId is postId
        // used.
        if (!hasRefreshed) return
        // 优先按uploadId删除
        val uploadId = deleteEvent.uploadId
        if (!uploadId.isNullOrEmpty()) {
            // 取消该帖子仍在进行的上传
            UploadApiProvider.getUploadApi().cancel(uploadId)
            deleteCardByUploadId(uploadId)
            return
        }
        // 没有uploadId时按postId删除
        val postId = deleteEvent.postId
        if (!postId.isNullOrEmpty()) {
            deleteCardByPostId(postId)
        }
    }

    @Subscribe
    fun onUpdateUserLabelItemEvent(updateUserLabelItemEvent: UserLabelHolder?) {
        // The update runs on a HandlerUtils-posted task, not on the EventBus delivery call itself.
        // Null events or labels are ignored.
        HandlerUtils.post {
            val item: UserLabelItem? = updateUserLabelItemEvent?.label
            if (item != null) {
                updateUserLabelData(item)
            }
        }
    }

    private fun updateUserLabelData(userLabelItem: UserLabelItem) {
        // For each card whose first header component belongs to the signed-in user id, the label
        // list is replaced by just the new label and that position is notified. Example: labels
        // [A, B] become [new]. An empty user id changes nothing.
        val dataBuilder = getSimpleDataBuilder()
        if (dataBuilder == null || Utils.isEmpty(dataBuilder.contentItems)) {
            return
        }
        // 每张卡片只检查第一个头部组件，当前用户发布的卡片更新其用户标签
        for (position in 0 until dataBuilder.contentItems.size) {
            val item = dataBuilder.getItem(position)
            when (item) {
                is CommunityCircleVideoCardItem -> {
                    val videoInfoCardItem = item.model as CommunityCircleVideoCardItemModel
                    // The break sits inside the when, so it leaves this component loop at the
                    // first header component, whether or not its personId matched. The same holds
                    // for the two branches below.
                    for (componentKey in videoInfoCardItem.componentListJavaObj.keys) {
                        when (val component: Any? =
                            videoInfoCardItem.componentListJavaObj[componentKey]) {
                            is ONACommunityComponentHeaderItem -> {
                                if (KvConfig.userId.get().isNotEmpty()) {
                                    if (KvConfig.userId.get() == component.personId) {
                                        val userLabelItems = component.userLabelItems
                                        if (userLabelItems == null) {
                                            component.userLabelItems = ArrayList()
                                        } else {
                                            userLabelItems.clear()
                                        }
                                        component.userLabelItems.add(userLabelItem)
                                        mRefreshManager.recyclerHolder.adapter.notifyItemChanged(
                                            position
                                        )
                                    }
                                }
                                break
                            }
                        }
                    }
                }
                is CommunityCircleImageCardItem -> {
                    val imageInfoCardItem = item.model as CommunityCircleImageCardItemModel
                    for (componentKey in imageInfoCardItem.componentListJavaObj.keys) {
                        when (val component: Any? =
                            imageInfoCardItem.componentListJavaObj[componentKey]) {
                            is ONACommunityComponentHeaderItem -> {
                                if (KvConfig.userId.get().isNotEmpty()) {
                                    if (KvConfig.userId.get() == component.personId) {
                                        val userLabelItems = component.userLabelItems
                                        if (userLabelItems == null) {
                                            component.userLabelItems = ArrayList()
                                        } else {
                                            userLabelItems.clear()
                                        }
                                        component.userLabelItems.add(userLabelItem)
                                        mRefreshManager.recyclerHolder.adapter.notifyItemChanged(
                                            position
                                        )
                                    }
                                }
                                break
                            }
                        }
                    }
                }
                is CommunityCircleMockVideoCardItem -> {
                    val mockVideoInfoCardItem = item.model as CommunityCircleMockVideoCardItemModel
                    for (componentKey in mockVideoInfoCardItem.componentListJavaObj.keys) {
                        when (val component: Any? =
                            mockVideoInfoCardItem.componentListJavaObj[componentKey]) {
                            is ONACommunityComponentHeaderItem -> {
                                if (KvConfig.userId.get().isNotEmpty()) {
                                    if (KvConfig.userId.get() == component.personId) {
                                        val userLabelItems = component.userLabelItems
                                        if (userLabelItems == null) {
                                            component.userLabelItems = ArrayList()
                                        } else {
                                            userLabelItems.clear()
                                        }
                                        component.userLabelItems.add(userLabelItem)
                                        mRefreshManager.recyclerHolder.adapter.notifyItemChanged(
                                            position
                                        )
                                    }
                                }
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Re-enables pull-to-refresh, which refreshMoreSuccess had disabled, and requests mode 1004.
     * addRequestPageParams sets no contexts for that mode, and doParseForNetWork leaves the saved
     * contexts unchanged while still adding local posts.
     */
    override fun refreshPage() {
        swipe_to_load_layout?.setRefreshEnabled(true)
        mRefreshManager?.requestWithMode(1004)
    }
}
