/*
 * Shows a paged list of the accounts a given user follows, and keeps each row's follow button in
 * step with a shared follow cache. The base feed fragment's refresh manager asks
 * createCustomFeedRequest for one reused request object, whose page cursor comes from pageIndex.
 * doParseForNetWork turns each response into list models and stores the next cursor in pageIndex.
 * A follow listener is registered in onCreate and removed in onDestroy; it patches row models in
 * place from the cache and notifies the changed rows. Tapping a row's action button follows the
 * account or opens it, showing a login dialog first when logged out; isRequestLogin and
 * isLoginSuccess then decide when a full state refresh runs.
 */
package com.tencent.videolite.android.ui.followlist

import android.os.Bundle
import android.text.TextUtils

import androidx.recyclerview.widget.RecyclerView

import com.example.hippy.R
import com.tencent.qqlive.utils.HandlerUtils
import com.tencent.qqlive.utils.Utils
import com.tencent.videolite.android.business.framework.fragment.CommonFeedFragment
import com.tencent.videolite.android.business.framework.model.CommunityListModel
import com.tencent.videolite.android.component.login.LoginServer
import com.tencent.videolite.android.component.login.constants.LoginPageType
import com.tencent.videolite.android.component.login.constants.LoginType
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel
import com.tencent.videolite.android.datamodel.cctvjce.CommunityFollowingListRequest
import com.tencent.videolite.android.datamodel.cctvjce.CommunityFollowingListResponse
import com.tencent.videolite.android.datamodel.cctvjce.FollowingRelateInfo
import com.tencent.videolite.android.follow.FollowObserver
import com.tencent.videolite.android.follow.FollowStateBean

import app.pagelist.state.DataParser.ParseResult
import app.feed.model.SectionedItemList
import app.feed.model.SimpleItem
import app.account.AccountManager
import app.config.flags.KvConfig
import app.route2.ActionUtils
import app.follow.CacheHolder
import app.follow2.FollowListenerAdapter
import app.follow2.WeakFollowListener
import app.http.task.ResponseData
import login.callback.LoginResultCallback
import refresh.ui.api.ListRefreshHelper
import refresh.ui.api.RequestBuilder
import n.z.h0.a.v2.report.ReportCenter

/**
 * Open so subclasses can change the list type, the row model and how the follow listener is
 * registered.
 */
open class FollowAccountsFragment : CommonFeedFragment {
    /**
     * Created lazily on the first createCustomFeedRequest and reused for every page; updateData
     * later rewrites its VisitorUserID so requests after a login carry the new account.
     */
    private var myFollowListRequest: CommunityFollowingListRequest? = null

    /**
     * Opaque paging cursor copied from the last successful response's pageContext; request types
     * 1003 and 1001 reset it to empty.
     */
    private var pageIndex: String = ""
    /**
     * Works as a gate for login-driven refreshes: the first event only sets it to true, and each
     * later event runs updateData, which clears it just before the caller sets it back to true.
     */
    private var isLoginSuccess = false
    /**
     * Set only when the login dialog opened from a follow tap succeeds, so the next follow
     * callback is handled as part of that login rather than as a single-row update.
     */
    private var isRequestLogin = false

    /**
     * 拉取指定用户的粉丝列表或关注列表
     */
    private var userId: String = ""
    /**
     * Makes onFragmentVisible start the initial load (type 1003) only once, however often the
     * fragment becomes visible.
     */
    private var isFirstLoad = true

    //region lifecycle
    constructor() : super() {}

    override fun getLayoutId(): Int {
        return com.pelvania.yangshipin.app.androidp.R.layout.layout_follow_tab
    }

    /**
     * Success and failure both go to notifyState, so the row re-reads the cached state in either
     * case.
     */
    private var iFollowListener: FollowListenerAdapter = object : FollowListenerAdapter() {
        override fun followSuccess(dataKey: String, followState: Int, type: Int) {
            notifyState(dataKey)
        }

        override fun followFail(followState: Int, errMsg: String, dataKey: String) {
            notifyState(dataKey)
        }

        override fun loginUpdateSuccess() {
            if (isLoginSuccess) updateData()
            isLoginSuccess = true
        }
    }

    /**
     * The same wrapper instance is passed to both registerObserver and unregisterObserver, so
     * unregistering removes exactly what was registered.
     */
    private var followListenerWrapper: WeakFollowListener = WeakFollowListener(iFollowListener)

    override fun initRefreshManager() {
        super.initRefreshManager()
        //设置 空布局
        mRefreshManager.setEmptyDrawable(resources.getDrawable(R.drawable.icon_user_page_empty))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注册 FollowListener
        registerFollowListener()
        // Read after registration; a missing "vuid" argument becomes an empty ownerUserID, because
        // the request is only built later, at load time.
        userId = arguments?.getString("vuid") ?: ""
    }

    override fun onDestroy() {
        super.onDestroy()
        //注销 FollowListener
        unregisterFollowListener()
    }

    override fun onFragmentVisible(isVisibleToUser: Boolean) {
        super.onFragmentVisible(isVisibleToUser)
        if (isFirstLoad) {
            isFirstLoad = false
            //第一次 加载数据
            mRefreshManager.loadData(1003)
        }
        // Runs on every visibility change, not only the first, so the page id is set again each
        // time, after SAFE_REPORT_DELAY (100 ms).
        HandlerUtils.postDelayed({
            ReportCenter.getReportProvider().setPageId(
                view, pageId
            )
        }, SAFE_REPORT_DELAY.toLong())
    }

    override fun onFragmentInvisible(isVisibleToUser: Boolean) {
        super.onFragmentInvisible(isVisibleToUser)
    }

    override fun isViewPageFragment(): Boolean {
        return true
    }
    //endregion
    //region private method
    protected open fun registerFollowListener() {
        // 注册 FollowListener
        FollowObserver.getInstance().registerObserver(followListenerWrapper)
    }

    protected open fun unregisterFollowListener() {
        // 注销 FollowListener
        FollowObserver.getInstance().unregisterObserver(followListenerWrapper)
    }

    /**
     * Called for every follow result; it either finishes a login started from a follow tap or
     * updates only the rows whose user id equals dataKey.
     */
    fun notifyState(dataKey: String) {
        // The flag is consumed here, so only the first callback after that login takes this
        // branch; later callbacks update single rows.
        if (isRequestLogin) {
            isRequestLogin = false
            if (isLoginSuccess) updateData()
            isLoginSuccess = true
        } else {
            val simpleDataBuilder = getSimpleDataBuilder()
            if (simpleDataBuilder != null) {
                for (i: Int in 0 until simpleDataBuilder.contentItems.size) {
                    val item: SimpleItem<*> = simpleDataBuilder.contentItems.get(i)
                    val model: SimpleModel<*> = item.model as SimpleModel<*>
                    if (model is CommunityListModel) {
                        // Returns from the whole method, so rows after the first row without
                        // userInfo are never checked.
                        if ((model.mOriginData as FollowingRelateInfo).userInfo == null) {
                            return
                        }
                        val ublogId: String =
                            (model.mOriginData as FollowingRelateInfo).userInfo.userId
                        if (!TextUtils.isEmpty(dataKey) && dataKey == ublogId) {
                            var followState: Int = CacheHolder.getCache().getFollowState(dataKey)
                            // A cached state of -1 leaves the row as it was and does not notify
                            // the adapter.
                            if (followState != -1) {
                                (model.mOriginData as FollowingRelateInfo).followState = followState
                                // The row for the signed-in user always ends at state 2, whatever
                                // the cache holds.
                                if (KvConfig.USER_ID.get() ==
                                        (model.mOriginData as FollowingRelateInfo).userInfo.userId
                                ) {
                                    (model.mOriginData as FollowingRelateInfo).followState = 2
                                }
                                mRefreshManager.recyclerHelper.adapter.notifyItemChanged(i)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * State 0 sends a follow request through the shared cache; the result comes back through
     * iFollowListener and then notifyState. Any other state runs the user's action instead.
     */
    private fun action(followingRelateInfo: FollowingRelateInfo, model: CommunityListModel) {
        var followState: Int = followingRelateInfo.followState
        //未关注时发起关注，否则执行用户的 action
        if (followState == 0) {
            val bean = FollowStateBean(followingRelateInfo.userInfo.userId, followState, false)
            CacheHolder.getCache().requestFollow(bean, followingRelateInfo.userInfo.userType)
        } else {
            ActionUtils.dispatchAction(
                activity, (model.mOriginData as FollowingRelateInfo).userInfo.action
            )
        }
    }

    /**
     * The owner comes from the "vuid" argument and the visitor from the current account; the
     * cursor is whatever pageIndex holds at creation time.
     */
    private fun createCommunityListRequest(): CommunityFollowingListRequest {
        val request = CommunityFollowingListRequest()
        request.listType = getListType()
        request.pageContext = pageIndex
        request.VisitorUserID = AccountManager.getInstance().innerId
        request.ownerUserID = userId
        return request
    }

    /**
     * Returns null when there are no content items, so callers skip an empty list in a single
     * check.
     */
    private fun getSimpleDataBuilder(): SectionedItemList? {
        val adapter: SimpleAdapter = mRefreshManager.recyclerHelper.adapter as SimpleAdapter
        val builder: SectionedItemList = adapter.dataBuilder
        return if (Utils.isEmpty(builder.contentItems)) {
            null
        } else {
            builder
        }
    }

    /**
     * Clearing the flag first lets the caller's next line set it again. The refresh runs 300 ms
     * later and re-reads every row's state from the cache. It does nothing if no request exists
     * yet or the list is empty, and it stops at the first row without userInfo.
     */
    private fun updateData() {
        isLoginSuccess = false
        HandlerUtils.postDelayed({
            if (myFollowListRequest == null) return@postDelayed
            myFollowListRequest!!.VisitorUserID = AccountManager.getInstance().innerId
            val simpleDataBuilder = getSimpleDataBuilder() ?: return@postDelayed
            for (i: Int in 0 until simpleDataBuilder.contentItems.size) {
                val item: SimpleItem<*> = simpleDataBuilder.contentItems.get(i)
                val model: SimpleModel<*> = item.model as SimpleModel<*>
                if (model is CommunityListModel) {
                    if ((model.mOriginData as FollowingRelateInfo).userInfo == null) {
                        return@postDelayed
                    }
                    val ublogId: String =
                        (model.mOriginData as FollowingRelateInfo).userInfo.userId
                    var followState: Int = CacheHolder.getCache().getFollowState(ublogId)
                    if (followState != -1) {
                        (model.mOriginData as FollowingRelateInfo).followState = followState
                        mRefreshManager.recyclerHelper.adapter
                            .notifyItemChanged(i)
                    }
                }
            }
        }, 300)
    }

    /**
     * The row model comes from the item view's tag; the clicked view id picks between the VIP
     * action, the row action and the follow button.
     */
    override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int, id: Int) {
        val item: SimpleModel<*> = holder.itemView.tag as SimpleModel<*>

        when (item) {
            is CommunityListModel -> {
                if (item.mOriginData == null) {
                    return
                }

                val info = item.mOriginData
                if ((info as FollowingRelateInfo).userInfo == null) {
                    return
                }
                when (id) {
                    R.id.vip_icon -> {
                        ActionUtils.dispatchAction(
                            activity,
                            (item.mOriginData as FollowingRelateInfo).userInfo.vipAction
                        )
                    }
                    R.id.community_list_rl -> {
                        ActionUtils.dispatchAction(
                            activity,
                            (item.mOriginData as FollowingRelateInfo).userInfo.action
                        )
                    }
                    R.id.community_list_action_tv -> {
                        // When logged out, the default login dialog opens, and action runs only
                        // inside onSuccess, after isRequestLogin is set.
                        if (LoginServer.getInstance().isLoggedIn()) {
                            action(info as FollowingRelateInfo, item as CommunityListModel)
                        } else {
                            //采用默认登录弹窗
                            LoginServer.getInstance()
                                .login(
                                    activity, "", 0, LoginPageType.LOGIN_DIALOG,
                                    object : LoginResultCallback() {
                                        override fun onSuccess(type: LoginType) {
                                            isRequestLogin = true
                                            action(
                                                info as FollowingRelateInfo,
                                                item as CommunityListModel
                                            )
                                        }
                                    }
                                )
                        }
                    }
                }
            }
        }
    }

    /**
     * Sent as listType in every request; subclasses override it to load a different list.
     */
    protected open fun getListType(): Int {
        return LIST_TYPE_ACCOUNT
    }

    /**
     * Hook for subclasses that need a different row model; each response entry passes through it
     * once.
     */
    protected open fun createSimpleModel(
        itemData: FollowingRelateInfo?
    ): SimpleModel<*> {
        return CommunityListModel(itemData)
    }

    override fun interceptByCustomRequest(): Boolean {
        return true
    }

    /**
     * Type 1002 keeps the cursor, while 1003 and 1001 restart from empty. For example, after a
     * response with pageContext "p2", a 1002 request sends "p2" and a 1001 request sends "". Other
     * types reuse the request without touching its cursor.
     */
    override fun createCustomFeedRequest(requestType: Int): Any? {
        if (myFollowListRequest == null) {
            myFollowListRequest = createCommunityListRequest()
        }
        when (requestType) {
            1002 -> {
                myFollowListRequest!!.pageContext = pageIndex
            }
            1003 -> {
                pageIndex = ""
                myFollowListRequest!!.pageContext = pageIndex
            }
            1001 -> {
                pageIndex = ""
                myFollowListRequest!!.pageContext = pageIndex
            }
        }
        return myFollowListRequest
    }

    override fun doParseForNetWork(
            pos: Int, res: Any?, dst: MutableList<Any?>?,
            result: ParseResult?, builder: RequestBuilder?, type: Int
    ): Boolean {
        var pos: Int = pos
        // Only the first response slot is parsed; any other pos is reported as a failure.
        if (pos != 0) {
            result!!.success = false
            return false
        }
        val response: CommunityFollowingListResponse = (res as ResponseData)
                .result as CommunityFollowingListResponse
        return when (response.errCode) {
            0 -> {
                // The cursor and the has-more flag are updated before the emptiness check, so even
                // an empty page moves them.
                pageIndex = response.pageContext
                mRefreshManager.setHasMoreData(response.hasNextPage == 1)
                if (Utils.isEmpty(response.data)) {
                    // An empty load-more page with hasNextPage 0 counts as success, meaning the
                    // end was reached. Empty data in any other case becomes error -2000 with
                    // errorType 1.
                    if (response.hasNextPage == 0 && type == 1002) {
                        result!!.success = true
                        return true
                    }
                    result!!.success = false
                    result.errorCode = -2000
                    result.errorMsg = "\u6682\u65e0\u6570\u636e"
                    result.errorType = 1
                    return false
                }
                // Adds one model per entry in order. With 3 entries, length is 2, pos takes 0, 1
                // and 2, and the loop stops once pos equals 2.
                var i: Int = 0
                val length: Int = response.data.size - 1
                if (i <= length) {
                    do {
                        pos = i++
                        val model: SimpleModel<*> =
                            createSimpleModel(response.data[pos])
                        dst!!.add(model)
                    } while (pos != length)
                }
                if (dst!!.size == 0) {
                    if (response.hasNextPage == 0 && type == 1002) {
                        result!!.success = true
                        return true
                    }
                    result!!.success = false
                    result.errorCode = -2001
                    result.errorMsg = "\u6682\u65e0\u6570\u636e"
                    result.errorType = 1
                    return false
                }
                result!!.success = true
                true
            }
            else -> {
                // Any non-zero server errCode is passed through unchanged, with errorType 2 to
                // tell it apart from the empty-data errors.
                result!!.success = false
                result.errorCode = response.errCode
                result.errorType = 2
                false
            }
        }
    }

    /**
     * For request type 1001, an empty-data failure (errorType 1) empties the passed list before
     * the base class handles the failure.
     */
    override fun processFailed(
            refreshHelper: ListRefreshHelper<*>?, list: MutableList<*>?, result: ParseResult?, type: Int
    ): Boolean {
        if (type == 1001 && result != null && result.errorType == 1 && list != null) {
            list.clear()
        }
        return super.processFailed(refreshHelper, list, result, type)
    }

    /**
     * This id is the one reported from onFragmentVisible.
     */
    override fun getPageId(): String {
        return "page_followlist"
    }
    //endregion

    companion object {
        /**
         * Default value returned by getListType.
         */
        const val LIST_TYPE_ACCOUNT = 0
        /**
         * Delay in milliseconds before the page id is reported in onFragmentVisible.
         */
        const val SAFE_REPORT_DELAY:Long = 100
    }
}
