/*
 * Shows an account card with an avatar and decoration marks, a name, a video count, a fan count
 * and a follow button. The host first stores follow info with setFollowActorItem and then calls
 * requestCpInfo. That call fetches the account on an IO thread and posts the field updates, the
 * follow button drawing and the card click handler back to the main handler. Follow state is read
 * from and written to the shared follow cache, keyed by the follow info's dataKey. While attached,
 * the view listens for follow results and redraws its button only for its own key.
 */
package com.tencent.videolite.android.business.framework.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.pelvania.yangshipin.app.androidp.framework.R
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.qqlive.module.videoreport.collect.EventCollector
import com.tencent.qqlive.utils.AppUtils
import com.tencent.qqlive.utils.HandlerUtils
import com.tencent.qqlive.utils.ThreadManager
import com.tencent.qqlive.utils.Utils
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask
import com.tencent.videolite.android.component.log.LogTools
import com.tencent.videolite.android.component.login.LoginServer
import com.tencent.videolite.android.component.login.constants.LoginPageType
import com.tencent.videolite.android.component.login.constants.LoginType
import com.tencent.videolite.android.datamodel.cctvjce.Action
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster
import com.tencent.videolite.android.datamodel.cctvjce.GetCpInfoRequest
import com.tencent.videolite.android.datamodel.cctvjce.GetCpInfoResponse
import com.tencent.videolite.android.follow.FollowObserver
import com.tencent.videolite.android.follow.FollowStateBean
import app.config.flags.KvConfig
import app.ui.mark.MarkLabel
import app.vote.proxy.FollowEntry as FollowInfoWrapper
import app.route2.ActionUtils
import app.net.util.NetworkUtil
import app.ui.util.NumberParser
import n.z.h0.a.v2.report.ReportCenter
import app.follow.CacheHolder
import app.follow2.FollowListenerAdapter
import app.image.request.ImageRequestBuilder2
import login.callback.LoginResultCallback
import app.task.registry.HttpEngine
import app.http.task.BaseRequest
import app.http.task.RequestData
import app.http.task.ResponseData
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet

class AccountInfoView : LinearLayout {

    companion object {
        private const val TAG = "AccountInfoView"
        /**
         * Put in front of the fan count so it reads as a continuation of the video count on the
         * same line.
         */
        private const val SEPARATOR = " · "
    }

    private lateinit var mRootView: View
    private lateinit var mAccountContain: LinearLayout
    private lateinit var mAccountIconView: SimpleDraweeView
    private lateinit var mAccountNameView: TextView
    private lateinit var mVideoNumView: TextView
    private lateinit var mFansNumView: TextView
    private lateinit var mFollowView: TextView
    private lateinit var mMarkLabelView: MarkLabelView
    /**
     * Stored by setFollowActorItem; its followInfo.dataKey keys the request, the cache lookups,
     * the listener filtering and the reports, and follow logic returns early when that key is null
     * or empty.
     */
    private var mFollowInfoWrapper: FollowInfoWrapper? = null
    /**
     * Action from the latest account response; a follow tap on an already-followed account
     * dispatches it instead of unfollowing.
     */
    private var mAccount: Action? = null
    /**
     * Keys whose follow button has been hidden once; setFollowActorView keeps them hidden for the
     * life of this view, even if the cached state later changes.
     */
    private val goneDataKeySet: MutableSet<String> = LinkedHashSet()

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        initView()
    }

    /**
     * Only events whose dataKey matches this view's key, and only while the view is visible, cause
     * a redraw. Success and failure both redraw from the cache, so after a failure the button
     * shows whatever state the cache still holds.
     */
    private val iFollowListener: FollowListenerAdapter = object : FollowListenerAdapter() {


        override fun followFail(errorCode: Int, errorMsg: String?, dataKey: String?) {
            if (dataKey != null && dataKey == mFollowInfoWrapper?.followInfo?.dataKey
                && visibility == View.VISIBLE
            ) {
                setFollowActorView(mFollowInfoWrapper)
            }
        }

        override fun followSuccess(dataKey: String?, followType: Int, followCode: Int) {
            if (dataKey != null && dataKey == mFollowInfoWrapper?.followInfo?.dataKey
                && visibility == View.VISIBLE
            ) {
                setFollowActorView(mFollowInfoWrapper)
            }
        }
    }

    /**
     * Inflates the layout into this view with attachToRoot true, so mRootView is this view. Every
     * constructor calls it, so all lateinit views are set before any other method runs.
     */
    fun initView() {
        mRootView = LayoutInflater.from(context).inflate(R.layout.accont_info_view, this, true)
        mAccountContain = mRootView.findViewById(R.id.account_contain)
        mAccountIconView = mRootView.findViewById(R.id.account_icon)
        mAccountNameView = mRootView.findViewById(R.id.account_name)
        mVideoNumView = mRootView.findViewById(R.id.video_num)
        mFansNumView = mRootView.findViewById(R.id.fans_num)
        mFollowView = mRootView.findViewById(R.id.follow)
        mMarkLabelView = mRootView.findViewById(R.id.account_mlv)
        // When offline, a toast says the network is unavailable and nothing is reported. When
        // logged out, a login dialog opens and the follow toggle runs only after a successful
        // login while online. When logged in, the toggle runs at once.
        mFollowView.setOnClickListener {
            if (!NetworkUtil.isNetworkReady()) {
                ToastHelper.showShortToast(context, "当前网络不可用")
                EventCollector.getInstance().onViewClicked(it)
                return@setOnClickListener
            } else if (!LoginServer.getInstance().isLoggedIn()) {
                // The cast requires this view to live in a FragmentActivity; any other context
                // throws ClassCastException here.
                LoginServer.getInstance()
                    .login(context as FragmentActivity, "", 0, LoginPageType.LOGIN_DIALOG, object :
                        LoginResultCallback() {

                        override fun onFailed(
                            type: LoginType,
                            status: Int,
                            errMsg: String
                        ) {
                        }

                        override fun onSuccess(type: LoginType) {
                            if (!NetworkUtil.isNetworkReady()) {
                                return
                            }
                            updateFollowActorView(mFollowInfoWrapper)
                        }

                        override fun onCancel() {

                        }
                    })
            } else {
                updateFollowActorView(mFollowInfoWrapper)
            }
            // On the login path these params are set before the login finishes, so the report does
            // not depend on the toggle's outcome.
            val followReport = HashMap<String, String>()
            followReport["owner_id"] = mFollowInfoWrapper?.followInfo?.dataKey ?: ""
            followReport["owner_id"] = mFollowInfoWrapper?.key ?: ""
            // Tags the follow button with the element id player_follow and the owner params for
            // the reporting provider.
            report(mFollowView, "player_follow", followReport)
            EventCollector.getInstance().onViewClicked(it)
        }
    }

    /**
     * 根据关注信息的dataKey请求账号信息
     */
    fun requestCpInfo() {
        // With no key the method returns silently, and the card keeps whatever visibility it
        // already had.
        val followActorId = mFollowInfoWrapper?.followInfo?.dataKey
        if (TextUtils.isEmpty(followActorId)) {
            return
        }
        // The request is built and started on an IO thread. Its callbacks may run off the main
        // thread, so every UI change is posted through HandlerUtils.post.
        ThreadManager.getInstance().execIo {
            val request: BaseRequest = HttpEngine.createRequest(JceHttpPostTask::class.java)
            request.setTag(GetCpInfoRequest(mFollowInfoWrapper?.followInfo?.dataKey))
                .setStatePending()
                .setCallback(
                    object : BaseRequest.RequestCallback() {

                        override fun onSuccess(
                            errorCode: Int,
                            requestData: RequestData?,
                            responseData: ResponseData?
                        ) {
                            val obj = responseData?.result
                            // A result of any other type leaves the card untouched; unlike
                            // onFailure, it does not hide the card.
                            if (obj is GetCpInfoResponse) {
                                HandlerUtils.post {
                                    updateAccountInfo(obj)
                                    setFollowActorView(mFollowInfoWrapper)
                                    // The card becomes clickable only after a successful load, and
                                    // the click dispatches that response's action.
                                    mAccountContain.setOnClickListener {
                                        ActionUtils.dispatchAction(context, obj.action)
                                        val clickReport = HashMap<String, String>()
                                        clickReport["owner_id"] = mFollowInfoWrapper?.followInfo?.dataKey ?: ""
                                        clickReport["owner_id"] = mFollowInfoWrapper?.key ?: ""
                                        report(mAccountContain, "player_account", clickReport)
                                        EventCollector.getInstance().onViewClicked(it)
                                    }
                                }
                            }
                        }

                        override fun onFailure(
                            errorCode: Int,
                            requestData: RequestData?,
                            responseData: ResponseData?,
                            throwable: Throwable?
                        ) {
                            LogTools.logDebug(TAG, "get cp info error:errorCode = $errorCode")
                            // A failed request hides the whole card.
                            HandlerUtils.post { updateVisible(false) }
                        }
                    })
                .requestType
        }
    }

    /**
     * A null response hides the card; otherwise the card is shown and every field is refilled from
     * the response. The video count is hidden when its formatted text is empty.
     */
    fun updateAccountInfo(accountInfo: GetCpInfoResponse?) {
        if (accountInfo == null) {
            visibility = View.GONE
            return
        }
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }
        updateAccountIcon(accountInfo.cp_avatar, accountInfo.decorPoster)
        mAccountNameView.text = accountInfo.cp_name
        mAccount = accountInfo.action
        if (!TextUtils.isEmpty(accountInfo.video_cnt_fmt)) {
            mVideoNumView.text = accountInfo.video_cnt_fmt
            mVideoNumView.visibility = View.VISIBLE
        } else {
            mVideoNumView.visibility = View.GONE
        }
        // The fans count is shown only when the formatted text is non-empty and the raw count is
        // strictly above the threshold read from KvConfig.feedFanCnt. For example, with a
        // threshold of "1000", a count of 1000 is hidden and 1001 is shown as " · " followed by
        // fans_cnt_fmt.
        if (!TextUtils.isEmpty(accountInfo.fans_cnt_fmt)
            && accountInfo.fans_cnt > NumberParser.parseIntOrZero(
                KvConfig.feedFanCnt.read()
            )
        ) {
            mFansNumView.text = SEPARATOR + accountInfo.fans_cnt_fmt
            mFansNumView.visibility = View.VISIBLE
        } else {
            mFansNumView.visibility = View.GONE
        }
    }

    /**
     * Loads the avatar with a circle crop, using the small circle placeholder while loading and on
     * error. It then clips the outline to a 12dp rounded rectangle. Marks appear only when
     * decorPoster has a non-empty decorList, which is converted to MarkLabel items drawn at 14dp.
     */
    private fun loadAccountIcon(url: String, decorPoster: DecorPoster?) {
        val bd = ImageRequestBuilder2.create()
        bd.loadString(
            mAccountIconView,
            url
        ).setError(
            R.drawable.bg_circle_place_holder_small,
            ImageView.ScaleType.FIT_XY
        )
            .setPlaceholder(
                R.drawable.bg_circle_place_holder_small,
                ImageView.ScaleType.FIT_XY
            )
            .setCircleCrop()
            .execute()

        // 设置圆角
        UIHelper.setRoundRectOutline(mAccountIconView, AppUtils.dip2px(12f).toFloat())

        if (decorPoster == null || Utils.isEmpty(decorPoster.decorList)) {
            UIHelper.setViewVisibility(mMarkLabelView, View.GONE)
        } else {
            UIHelper.setViewVisibility(mMarkLabelView, View.VISIBLE)
            val markLabelList: ArrayList<MarkLabel> =
                ONAViewHelper.buildDecorList(decorPoster.decorList)
            this.mMarkLabelView.setLabelAttr(markLabelList, AppUtils.dip2px(14f))
        }
    }

    /**
     * A null url hides both the avatar and the marks. Any non-null url, even an empty one, goes to
     * the loader.
     */
    private fun updateAccountIcon(url: String?, decorPoster: DecorPoster?) {
        if (url != null) {
            loadAccountIcon(url, decorPoster)
        } else {
            mAccountIconView.visibility = View.GONE
            mMarkLabelView.visibility = View.GONE
        }
    }

    fun updateVisible(show: Boolean) {
        if (show) {
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Only stores the wrapper; nothing is drawn until requestCpInfo or a follow event triggers it.
     */
    fun setFollowActorItem(followInfoWrapper: FollowInfoWrapper?) {
        mFollowInfoWrapper = followInfoWrapper
    }

    /**
     * First, any cache code other than -1 overwrites the stored state. A state of 1 reports
     * "followed" and opens the account action instead of unfollowing. A state of 0 becomes 1, is
     * published to the cache and is drawn. For example, state 0 publishes 1, and the button turns
     * into the grey already-followed style. Any other state is published unchanged, and the button
     * is hidden.
     */
    private fun updateFollowActorView(followInfoWrapper: FollowInfoWrapper?) {
        val dataKey: String? = followInfoWrapper?.followInfo?.dataKey
        if (TextUtils.isEmpty(dataKey)) {
            mFollowView.visibility = View.GONE
            return
        }
        var followCode: Int
        // The non-null assertion holds because TextUtils.isEmpty is true for null, so a null
        // wrapper or key has already returned above.
        CacheHolder.getCache().parseFollowCode(followInfoWrapper!!.followInfo.dataKey)
            .also { followCode = it }
        if (followCode != -1) {
            followInfoWrapper.followInfo.state = followCode
        }
        followCode = followInfoWrapper.followInfo.state
        if (followCode == 1) {
            //关注成功 上报
            followedRport(mFollowView, followInfoWrapper.followInfo.dataKey)
            ActionUtils.dispatchAction(context, mAccount)
            return
        } else if (followCode == 0) {
            followCode = 1
        } else if (followCode == 1) {
            followCode = 0
        }
        CacheHolder.getCache().onFollowStateChanged(
            FollowStateBean(
                followInfoWrapper.followInfo.dataKey, followCode, false
            )
        )
        updateFollowView(followCode)
    }

    /**
     * A state of 1 draws the grey already-followed style without an icon. A state of 0 draws the
     * red follow style with a plus icon on the left. A null state or any other value hides the
     * button.
     */
    private fun updateFollowView(state: Int?) {
        if (state != null && state == 1) {
            mFollowView.visibility = View.VISIBLE
            val text = resources.getString(R.string.follow_already)
            mFollowView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            mFollowView.background = resources.getDrawable(R.drawable.bg_grey_radius_4dip)
            mFollowView.setTextColor(resources.getColor(R.color.c3))
            mFollowView.text = text
            return
        }
        if (state != null && state == 0) {
            mFollowView.visibility = View.VISIBLE
            val text = resources.getString(R.string.follow_unalready)
            val plusIcon = resources.getDrawable(R.drawable.follow_plus_icon)
            mFollowView.setCompoundDrawablesWithIntrinsicBounds(plusIcon, null, null, null)
            mFollowView.background = resources.getDrawable(R.drawable.bg_red_radius_4dip)
            mFollowView.setTextColor(resources.getColor(R.color.white))
            mFollowView.text = text
            return
        }
        mFollowView.visibility = View.GONE
    }

    /**
     * Draws the follow button without changing the follow state. An empty key leaves the button
     * exactly as it was.
     */
    private fun setFollowActorView(followInfoWrapper: FollowInfoWrapper?) {
        val dataKey: String? = followInfoWrapper?.followInfo?.dataKey
        if (TextUtils.isEmpty(dataKey)) {
            return
        }
        // 已隐藏过或状态为-2时不再展示关注按钮
        if (!goneDataKeySet.contains(followInfoWrapper?.followInfo?.dataKey)
            && followInfoWrapper?.followInfo?.state != -2
        ) {
            val dataKey1: String? = followInfoWrapper?.followInfo?.dataKey
            if (TextUtils.isEmpty(dataKey1)) {
                return
            }
            var followCode: Int
            // Refreshes the stored state from the cache before drawing, so the button shows the
            // latest state known to the cache.
            CacheHolder.getCache().parseFollowCode(followInfoWrapper?.followInfo?.dataKey)
                .also { followCode = it }
            if (followCode != -1) {
                followInfoWrapper?.followInfo?.state = followCode
            }
            updateFollowView(followInfoWrapper?.followInfo?.state)
            return
        }
        // Records the key so that later calls keep the button hidden, even if the cache later
        // reports 0 or 1.
        goneDataKeySet.add(followInfoWrapper!!.followInfo.dataKey)
        mFollowView.visibility = View.GONE
    }

    /**
     * Only attaches the element id and params to the view; the click itself is sent by the
     * EventCollector call in each listener.
     */
    fun report(view: View, elementId: String, reportMap: Map<String, String>) {
        ReportCenter.getReportProvider().setElementId(view, elementId)
        ReportCenter.getReportProvider().setElementParams(view, reportMap)
    }

    /**
     * Same as report, but with the fixed element id "followed" and a single owner_id parameter.
     */
    fun followedRport(view: View, id: String) {
        val map: MutableMap<String, String> = HashMap()
        map["owner_id"] = id
        ReportCenter.getReportProvider().setElementId(view, "followed")
        ReportCenter.getReportProvider().setElementParams(view, map)
    }

    /**
     * Registration is paired with the unregister call in onDetachedFromWindow, so follow events
     * reach this view only while it is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        FollowObserver.getInstance().registerObserver(iFollowListener)
    }

    /**
     * Unregistering here stops the observer from keeping a reference to a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FollowObserver.getInstance().unregisterObserver(iFollowListener)
    }
}
