/*
 * Shows a full-screen dialog with the details of one badge, fetched over HTTP by its id. A Builder
 * checks the FragmentManager and the badge id, then shows the dialog at once. onCreate blocks
 * gravity rotation and sends the request before any view exists. A success (status 0 and errCode
 * 0) is posted through HandlerUtils to bind the controller and play a scale-in. Any failure shows
 * a toast and closes the dialog with a fade. A static isShowing flag and a BadgeDialogStateEvent
 * on EventBus report the open state: true on show and false on dismiss.
 */
package com.tencent.videolite.android.business.badge

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import com.pelvania.yangshipin.app.androidp.framework.R
import app.icc.IccProvider
import com.tencent.qqlive.module.videoreport.collect.EventCollector
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector
import com.tencent.qqlive.utils.HandlerUtils
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper
import com.tencent.videolite.android.basiccomponent.utils.GravityControlManager
import com.tencent.videolite.android.business.badge.icc.BadgeDialogEventIcc
import com.tencent.videolite.android.business.framework.dialog.FullScreenDialogFragment
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask
import com.tencent.videolite.android.component.log.LogTools
import app.http.task.BaseRequest
import app.http.task.RequestData
import app.http.task.ResponseData
import app.task.registry.HttpEngine
import com.tencent.videolite.android.datamodel.cctvjce.Action
import com.tencent.videolite.android.datamodel.cctvjce.BadgeDetailRequest
import com.tencent.videolite.android.datamodel.cctvjce.BadgeDetailResponse
import com.tencent.videolite.android.datamodel.cctvjce.TaskBadgeInfo
import org.greenrobot.eventbus.EventBus

/**
 * The private constructor means instances come only from Builder.build, which sets badgeId and
 * hasBadgeWallEntry before showing.
 */
class BadgeDetailDialog private constructor() : FullScreenDialogFragment() {

    companion object {
        const val TAG = "BadgeDetailDialog"
        const val DURATION = 300L
        private val LAYOUT_RES = R.layout.badge_detail_dialog

        const val KEY_HAS_BADGE_WALL_ENTRY = "showBadgeWallEntry" //是否显示徽章墙入口
        const val KEY_BADGE_ID = "badgeID" //徽章id

        const val VALUE_SHOW_BADGE_WALL_ENTRY = "1" //显示徽章墙入口时的取值

        /**
         * Static, so it is shared by all instances. Only show() sets it to true and only
         * onDismiss() sets it to false, while other code can read it.
         */
        @JvmStatic
        var isShowing = false
            private set
    }

    /**
     * Collects the badge id, the wall-entry flag and the FragmentManager, then validates them in
     * build.
     */
    class Builder private constructor() {
        /**
         * 徽章 ID
         */
        private var badgeId: String? = ""

        /**
         * 是否显示徽章墙入口
         */
        private var showBadgeWallEntry: Boolean = true

        /**
         * FragmentManager
         */
        private var manager: FragmentManager? = null

        companion object {
            @JvmStatic
            fun create(): Builder {
                return Builder()
            }
        }

        fun setFragmentManager(manager: FragmentManager): Builder {
            this.manager = manager
            return this
        }

        /**
         * A missing badge id becomes "", which makes build throw. The entry shows only when the
         * value is exactly "1": {"badgeID":"42","showBadgeWallEntry":"0"} gives badgeId "42" with
         * the entry hidden.
         */
        fun setParams(params: Map<String, String>): Builder {
            val badgeId = params[KEY_BADGE_ID] ?: ""
            val showBadgeWallEntry = params[KEY_HAS_BADGE_WALL_ENTRY] == VALUE_SHOW_BADGE_WALL_ENTRY
            this.badgeId = badgeId
            this.showBadgeWallEntry = showBadgeWallEntry
            return this
        }

        /**
         * Throws IllegalArgumentException when setFragmentManager was never called or the badge id
         * is null or empty. Otherwise it creates, shows and returns the dialog.
         */
        @Throws(IllegalArgumentException::class)
        fun build(autoShow: Boolean = true): BadgeDetailDialog {
            if (manager == null) {
                throw IllegalArgumentException("FragmentManager is null")
            }
            if (badgeId.isNullOrEmpty()) {
                throw IllegalArgumentException("badgeId is empty")
            }
            val dialog = BadgeDetailDialog()
            // The fields are copied before show so that onCreate's request() reads the right
            // badgeId.
            dialog.badgeId = badgeId
            dialog.hasBadgeWallEntry = showBadgeWallEntry
            dialog.show(manager!!)
            return dialog
        }
    }

    /**
     * Internal, so code in the same module can read them; onResponseSuccess fills
     * integralCenterAction, badgeType and taskInfo from the response.
     */
    internal var badgeDetailController: BadgeDetailController? = null
    private var loadingAnim: LottieAnimationView? = null
    private var badgeDetailView: BadgeDetailView? = null
    private var vBg: View? = null
    internal var integralCenterAction: Action? = null
    internal var badgeType: Int = 1
    internal var taskInfo: TaskBadgeInfo? = null
    private var hasBadgeWallEntry = true //是否显示徽章墙入口

    internal var badgeId: String? = ""

    //BG 显示动画(淡入）
    private val bgShowAnimation: ObjectAnimator by lazy { createBgShowAnimator() }

    //弹窗关闭动画(淡出）
    private val dialogHideAnimation: ObjectAnimator by lazy { createBgHideAnimator() }

    //徽章详情展开动画(缩放）
    private val detailShowAnimation: AnimatorSet by lazy { createDetailShowAnimator() }
    /**
     * 拦截重力感应旋转
     */
    private val igcl = GravityControlManager.GravityControlObserver { true }

    /**
     * Any configuration change, such as a rotation, fades the dialog out and dismisses it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        closeDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and removed in onDestroyView; while registered, igcl returns true to
        // block gravity rotation.
        GravityControlManager.getInstance().registerObserver(igcl)
        // The request starts before onCreateView, so the response handlers must cope with views
        // that may not exist yet; they use null-safe calls.
        request()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(LAYOUT_RES, container, false)
        // Hands the inflated view to the reporting SDK's fragment collector.
        FragmentCollector.onAndroidXFragmentViewCreated(this, view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        GravityControlManager.getInstance().unregisterObserver(igcl)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Resets the shared flag and posts false, mirroring the true posted in show().
        isShowing = false
        EventBus.getDefault().post(BadgeDialogStateEvent(false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ICC binding and initViews must run before the controller is built, because
        // badgeDetailView!! throws if the layout lacks that view.
        registerIcc(view)
        view.setOnClickListener { EventCollector.getInstance().onViewClicked(it) }
        initViews()
        badgeDetailController = BadgeDetailController(badgeDetailView!!, badgeId)
        // Posted so the background fade-in starts after the view is attached. The lazy animator
        // first reads vBg here, after initViews has set it.
        view.post { bgShowAnimation.start() }
    }

    private fun createBgHideAnimator(): ObjectAnimator {
        // Fades the whole root view, not only vBg, from 1 to 0 over DURATION (300 ms).
        return ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).apply {
            duration = DURATION
        }
    }

    private fun createBgShowAnimator(): ObjectAnimator {
        return ObjectAnimator.ofFloat(vBg, "alpha", 0f, 1f).apply {
            duration = DURATION
        }
    }


    private fun createDetailShowAnimator(): AnimatorSet {
        return AnimatorSet().apply {
            // Scales the detail view from 60% to full size on both axes at once, over 300 ms.
            playTogether(
                ObjectAnimator.ofFloat(badgeDetailView, "scaleX", 0.6f, 1f),
                ObjectAnimator.ofFloat(badgeDetailView, "scaleY", 0.6f, 1f))
            duration = DURATION
        }
    }


    //-- 视图初始化 -- //

    private fun initViews() {
        loadingAnim = view?.findViewById(R.id.loading_anim)
        badgeDetailView = view?.findViewById(R.id.badge_detail_view)
        vBg = view?.findViewById(R.id.v_bg)


        badgeDetailView?.let {
            // setOnClickListener makes the view clickable even with a null listener, so taps on
            // the detail view are consumed there instead of reaching the root view's click
            // listener.
            it.setOnClickListener(null)
            // Applies the flag parsed by Builder.setParams.
            it.setEntryVisible(hasBadgeWallEntry)
        }
    }

    fun show(manager: FragmentManager) {
        // Uses the class's simple name as the fragment tag.
        show(manager, BadgeDetailDialog::class.java.simpleName)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // The flag and the event follow super.show, so they report the state after the show has
        // been requested.
        isShowing = true
        EventBus.getDefault().post(BadgeDialogStateEvent(true));
    }

    /**
     * 关闭弹层
     */
    internal fun closeDialog() {
        // Wraps the shared lazy fade-out in a set and dismisses only when it ends.
        // dismissAllowingStateLoss lets dismissal go through even after the host has saved its
        // state.
        AnimatorSet().apply {
            playTogether(dialogHideAnimation)
            duration = DURATION
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    this@BadgeDetailDialog.dismissAllowingStateLoss()
                }
            })
        }.start()
    }

    //-- http请求 -- //

    private fun request() {
        // Sends a JCE POST built from createRequest (carrying badgeId) with httpListener as the
        // callback.
        HttpEngine.createRequest(JceHttpPostTask::class.java)
                .setRequest(createRequest())
                .build()
                .setCallback(httpListener)
                .send()
    }

    /**
     * A property initializer, so it exists from construction, before onCreate calls request().
     */
    private val httpListener = object : BaseRequest.RequestCallback() {
        override fun onSuccess(code: Int, request: RequestData?, response: ResponseData?) {
            onHttpSuccess(code, response)
        }

        override fun onFailure(code: Int, request: RequestData?, response: ResponseData?, exception: Throwable?) {
            onHttpFailure(code, response)
        }
    }

    private fun onHttpFailure(errorCode: Int, response: ResponseData?) {
        LogTools.logError(TAG, "onHttpFailure: $errorCode")
        onResponseError()
    }

    private fun onHttpSuccess(statusCode: Int, response: ResponseData?) {
        // Status 0 alone is not enough: the body must also be a BadgeDetailResponse with errCode
        // 0. For example, status 0 with errCode 1 leads to the error toast and close.
        if (statusCode == 0) {
            val bean: BadgeDetailResponse? = response?.responseBody as? BadgeDetailResponse
            if (bean == null || bean.errCode != 0) {
                onResponseError()
                return
            }
            // Binding touches views, so it is posted through HandlerUtils rather than run in the
            // callback.
            HandlerUtils.post { onResponseSuccess(bean) }
        } else {
            onResponseError()
        }
    }

    private fun createRequest(): BadgeDetailRequest {
        val request = BadgeDetailRequest()
        request.badgeID = badgeId
        return request
    }

    private fun onResponseSuccess(resp: BadgeDetailResponse) {
        // The loading animation is stopped before binding, whether the bind succeeds or fails.
        hideLoading()
        integralCenterAction = resp.IntegralCenterAction
        badgeType = resp.badgeType
        taskInfo = resp.taskInfo
        // An IllegalArgumentException from bindData or the animation is logged and closes the
        // dialog instead of leaving a half-bound view.
        try {
            badgeDetailController?.bindData(resp)
            //展开动画
            detailShowAnimation.start()
        } catch (e: IllegalArgumentException) {
            LogTools.logError(TAG, "onResponseSuccess: $e")
            closeDialog()

        }
    }

    private fun onResponseError() {
        // The toast and close are posted through HandlerUtils, as on the success path.
        HandlerUtils.post {
            ToastHelper.showToast(context, R.string.badge_net_error)
            closeDialog()
        }
    }

    //-- 加载状态 -- //

    internal fun showLoading() {
        // Does nothing while loadingAnim is null, which is the case before initViews.
        loadingAnim?.let {
            it.visibility = View.VISIBLE
            it.playAnimation()
        }
    }

    internal fun hideLoading() {
        // Stops the Lottie animation before hiding it, so it does not keep playing while gone.
        loadingAnim?.let {
            it.cancelAnimation()
            it.visibility = View.GONE
        }
    }

    internal fun showBadgeDetail() {
        badgeDetailView?.visibility = View.VISIBLE
    }

    internal fun hideBadgeDetail() {
        badgeDetailView?.visibility = View.GONE
    }

    internal fun setBgVisibility(visible: Boolean) {
        // GONE rather than INVISIBLE, so the background also takes no layout space.
        vBg?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    //-- Icc -- //

    private fun registerIcc(view: View) {
        // Binds the dialog as owner of its root view with one handler, and routes
        // BadgeDialogEventIcc view events to a report handler; both handlers are given this
        // dialog.
        IccProvider.getInstance().bindOwnerView(this, view, BadgeDetailDialogEventIccImpl(this))
        IccProvider.getInstance().bindViewEvent(view, BadgeDialogEventIcc::class.java, BadgeDetailReportIccImpl(this))
    }
}
