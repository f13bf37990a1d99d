/*
 * A portrait-player favorite button that shows whether the bound item is favorited, shows its
 * favorite count, and plays a Lottie animation when a click makes it favorited. updateViewBy binds
 * a FavoriteItem and hides the view when the item or its recordId is missing. Otherwise it sets
 * the icon from FavoriteManager, forced to not-favorited when logged out, fills the count text and
 * reports exposure. A click reports, then either requests a favorite change or opens login and
 * keeps a pending flag. EventBus result events matched by normalized record id update the icon on
 * the main thread, and login and EventBus observers follow attach and detach.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller.unitview

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import app.icc.IccLogger
import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.qqlive.module.videoreport.collect.EventCollector
import app.eventbus.index.FavoriteManager
import app.ui.util.DebounceClickListener
import app.ui.util.FormatUtils
import com.tencent.videolite.android.business.framework.utils.FavoriteResultEvent
import com.tencent.videolite.android.business.framework.utils.MoreUtils
import com.tencent.videolite.android.component.login.LoginServer
import login.callback.LoginCallback
import com.tencent.videolite.android.component.login.constants.LoginPageType
import com.tencent.videolite.android.component.login.constants.LoginType
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem
import app.eventbus.index.FavoriteCountCache
import app.ai.digest.markdown.PageIdProvider
import com.tencent.videolite.android.reportapi.PageReportHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PortraitVideoPlayerFavoriteView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr){

    private lateinit var ivFavorite: ImageView
    private lateinit var tvFavorite: TextView
    private lateinit var lavFavorite: LottieAnimationView

    /**
     * Set when a click happens while logged out; consumed by onUpdateViewByLogin when a forced
     * favorite list refresh arrives, so the click's request is sent after login.
     */
    private var needRequestFavorite = false
    /**
     * Set on every click and cleared by the next matching result event, so that event updates the
     * icon as click-driven and plays the animation.
     */
    private var needUpdateByClick = false
    private var favoriteItem: FavoriteItem ?= null

    var commentReportParams: MutableMap<String, Any?> = mutableMapOf()

    var emptyFavoriteText: String ?= null
    var emptyNotFavoriteText: String ?= null
    var useSelfTips: Boolean = false

    /**
     * Mirrored into the report "state" parameter by updateReportParams, 1 for favorited and 0
     * otherwise.
     */
    var isFavoriteState: Boolean = false
        private set

    var favoriteStateCallback: FavoriteStateCallback ?= null

    companion object {
        private const val TAG = "PortraitUGCFavorite"
        private const val EID = "collection"

        private val LAYOUT_RES = R.layout.portrait_ugc_favorite
    }

    /**
     * Log prefix that tells instances apart; it reads "<hash>_null" while no item is bound.
     */
    private val tagPrefix: String
        get() = "${hashCode()}" + "_" + favoriteItem?.recordId

    private fun bindViews() {
        ivFavorite = findViewById(R.id.iv_favorite)
        tvFavorite = findViewById(R.id.tv_favorite)
        lavFavorite = findViewById(R.id.lav_favorite)
    }

    private fun getFavoriteEmptyText(isFavoriteState: Boolean): String {
        if (isFavoriteState) {
            return emptyFavoriteText ?: context.getString(R.string.favorite_default)
        } else {
            return emptyNotFavoriteText ?: context.getString(R.string.favorite_default)
        }
    }

    /**
     * Callers pass the item's isShow as the first argument, and the fallback text is chosen by the
     * isFavoriteState field, not the argument. For example, isShow true with a cached count of 0
     * yields the favorited or not-favorited empty text by the current icon state.
     */
    private fun getFavoriteText(isFavoriteState: Boolean, recordId: String?): String {
        return if (isFavoriteState && recordId != null) {
            val cid = FavoriteManager.getInstance().normalizeRecordId(recordId)
            FavoriteCountCache.getFavoriteCount(cid, 0L).let { total ->
                if (total > 0)
                    FormatUtils.formatCountShort(total)
                else
                    getFavoriteEmptyText(this.isFavoriteState)
            }
        } else {
            getFavoriteEmptyText(this.isFavoriteState)
        }
    }

    private fun initFavoriteIcon(curFavoriteItem: FavoriteItem) {
        val isFavorite = FavoriteManager.getInstance().containsFavorite(curFavoriteItem.recordId)
        // Logged-out users always see the not-favorited icon, even if the local favorite set
        // contains the record.
        updateFavoriteIcon(if (LoginServer.getInstance().isLoggedIn()) isFavorite else false)
    }

    private fun initReport() {
        // Runs first so the "state" parameter matches the icon just set by initFavoriteIcon before
        // exposure is reported.
        updateReportParams()
        PageReportHelper.getInstance().setElementId(this, EID)
        PageReportHelper.getInstance().setElementParams(this, commentReportParams)
        PageReportHelper.getInstance().reportExposure(this)
    }

    /**
     * 是否需要隐藏收藏按钮
     */
    private fun needHideView(favoriteItem: FavoriteItem?): Boolean {
        return favoriteItem == null || favoriteItem.recordId.isNullOrEmpty()
    }

    /**
     * 检查是否需要更新收藏按钮到UI
     */
    private fun needUpdateFavorite(ids: ArrayList<String>, recordId: String): Boolean {
        // Ids are compared only after normalization on both sides; an empty normalized id never
        // matches.
        val cid = FavoriteManager.getInstance().normalizeRecordId(recordId)
        if (cid.isNullOrEmpty()) {
            return false
        }
        ids.forEach { id ->
            if (FavoriteManager.getInstance().normalizeRecordId(id) == cid) {
                IccLogger.logInfo(TAG, tagPrefix + "update record id " + recordId + ", cid is " + cid)
                return true
            }
        }
        return false
    }

    /**
     * 点击收藏按钮
     */
    private fun onFavoriteClick() {

        reportClick()

        // Logged out: the request is deferred until a forced list refresh, where
        // onUpdateViewByLogin sends it.
        if (LoginServer.getInstance().isLoggedIn()) {
            requestFavorite(favoriteItem)
        } else {
            needRequestFavorite = true
            LoginServer.getInstance().login(context, "", 0, LoginPageType.LOGIN_DIALOG)
        }

        // Set in both branches, so a result caused by the deferred post-login request also
        // animates.
        needUpdateByClick = true
    }

    private fun onUpdateViewByLogin() {
        // The flag is cleared after one attempt; updateViewBy then reloads the icon from
        // FavoriteManager for the now logged-in user.
        if (needRequestFavorite) {
            requestFavorite(favoriteItem, isLogin = true)
            needRequestFavorite = false
        }
        updateViewBy(favoriteItem)
    }

    private fun reportClick() {
        commentReportParams.put("eid", EID)
        updateReportParams()
        commentReportParams.put("cur_pg", PageIdProvider.getCurrentPageId())
        PlayerReportHelper.reportByMTA(false, commentReportParams)
    }

    private fun requestFavorite(curFavoriteItem: FavoriteItem?, isLogin: Boolean = false) {
        if (curFavoriteItem == null) return
        // Status 1 when the record is already in the favorite set, 0 otherwise; it is passed
        // unchanged to MoreUtils.doFavorite.
        val status: Byte = if (FavoriteManager.getInstance().containsFavorite(curFavoriteItem.recordId)) 1 else 0

        // 已收藏时不再重复请求
        if (isLogin && status == 1.toByte()) {
            return
        }

        MoreUtils.doFavorite(curFavoriteItem, status, !useSelfTips)

    }

    /**
     * The callback runs before the field changes, so it can still read the old state. On a
     * click-driven favorite, the static image is not changed here; the animation end calls this
     * again with isByClick false to set the pressed image.
     */
    private fun updateFavoriteIcon(isFavoriteState: Boolean, isByClick: Boolean = false, isByDataSet: Boolean = true) {
        IccLogger.logInfo(TAG, tagPrefix + " update Favorite Icon: " + isFavoriteState)
        favoriteStateCallback?.onFavoriteStateChange(isFavoriteState, isByClick, isByDataSet)
        this.isFavoriteState = isFavoriteState
        updateReportParams()

        if (!isFavoriteState) {
            ivFavorite.setImageResource(R.drawable.icon_portrait_fav)
        } else {
            if (isByClick) {
                lavFavorite.visibility = View.VISIBLE
                lavFavorite.playAnimation()
            } else {
                ivFavorite.setImageResource(R.drawable.icon_portrait_fav_pressed)
            }
        }
    }

    private fun updateFavoriteNumText(isShow: Boolean, recordId: String?) {
        val favoriteText = getFavoriteText(isShow, recordId)
        tvFavorite.text = favoriteText
    }

    private fun updateReportParams() {
        commentReportParams["state"] = if (isFavoriteState) 1 else 0
        PageReportHelper.getInstance().setElementParams(this, commentReportParams)
    }

    private fun viewSettings() {
        setOnClickListener(onClickListener)
        // Detach removes every animator listener and attach adds this one back, so the animation
        // still ends the swap after reattachment.
        lavFavorite.setAnimation("xing.json")
        lavFavorite.addAnimatorListener(animatorListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LoginServer.getInstance().registerObserver2(loginCallback)
        // Guarded because greenrobot EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        lavFavorite.addAnimatorListener(animatorListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LoginServer.getInstance().unregisterObserver2(loginCallback)
        EventBus.getDefault().unregister(this)
        lavFavorite.removeAllAnimatorListeners()
    }

    /**
     * 更新收藏按钮的点击操作
     */
    private val onClickListener = DebounceClickListener { view ->
        onFavoriteClick()
        // The click is also passed to the report collector after the favorite handling.
        EventCollector.getInstance().onViewClicked(view)
    }

    /**
     * 登录状态监听器
     */
    private val loginCallback: LoginCallback = object : LoginCallback() {
        override fun onLogin(loginType: LoginType?, code: Int, error: String?) {}

        // Logout rebinds the same item, which resets the icon to not-favorited because the user is
        // now logged out.
        override fun onLogout(loginType: LoginType?, code: Int) {
            updateViewBy(favoriteItem)
        }
    }

    /**
     * 收藏动画执行结果
     */
    private val animatorListener: Animator.AnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            onFavoriteAnimationEnd()
        }

        override fun onAnimationStart(animation: Animator) {
            // The static icon is hidden while the Lottie view plays, so only one icon is visible
            // at a time.
            ivFavorite.visibility = View.INVISIBLE
            lavFavorite.visibility = VISIBLE
        }

        override fun onAnimationCancel(animation: Animator) {
            // Cancel is handled like end, so the static icon is always restored and set to the
            // pressed image.
            onFavoriteAnimationEnd()
        }

        override fun onAnimationRepeat(animation: Animator) {}
    }

    // 监听器需先于视图初始化创建
    init {
        // Inflated into this layout so bindViews can find the children right after.
        LayoutInflater.from(context).inflate(LAYOUT_RES, this, true)
        bindViews()
        viewSettings()
    }

    private fun onFavoriteAnimationEnd() {
        // The animation view is removed from layout and the static icon returns, with
        // updateFavoriteIcon(true) setting its pressed image.
        lavFavorite.visibility = View.GONE
        ivFavorite.visibility = View.VISIBLE
        updateFavoriteIcon(true)
    }

    @Subscribe
    fun onFetchFavoriteIdsEvent(event: FavoriteManager.FavoriteListEvent) {
        // Only forced refreshes re-evaluate the pending request; the work is posted because the
        // event may be delivered off the main thread.
        if (!event.forceRefresh) return
        post {
            onUpdateViewByLogin()
        }
    }
    /**
     * 收藏结果回调
     */
    @Subscribe
    fun onFavoriteResultEvent(event: FavoriteResultEvent) {
        IccLogger.logInfo(TAG, tagPrefix + "On Favorite Result " + event.operation + " , ids " + event.recordIds)
        // Events with no ids, or events arriving while no item is bound, are ignored.
        if (event.recordIds.isEmpty()) {
            return
        }
        val recordId = favoriteItem?.recordId ?: return
        if (needUpdateFavorite(event.recordIds, recordId)) {
            post {
                // Operation 0 is treated as favorited and any other value as not; isByDataSet is
                // false because the change comes from a result event rather than a bind.
                updateFavoriteIcon(event.operation == 0, needUpdateByClick, false)
                updateFavoriteNumText(favoriteItem?.isShow ?: false, favoriteItem?.recordId)
                needUpdateByClick = false
            }
        }
    }

    fun updateViewBy(favoriteItem: FavoriteItem?) {
        this.favoriteItem = favoriteItem
        // Both a null item and a null or empty recordId hide the whole view and stop binding.
        if (needHideView(favoriteItem)) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }

        // Safe to assert non-null here because needHideView returned false for a null item.
        initFavoriteIcon(favoriteItem!!)
        updateFavoriteNumText(favoriteItem.isShow, favoriteItem.recordId)
        initReport()
    }

    fun release() {
    }
    /**
     * Declared as a fun interface so callers can pass a lambda; it fires on every icon update,
     * including binds and animation ends.
     */
    fun interface FavoriteStateCallback {
        fun onFavoriteStateChange(isFavorite: Boolean, isByClick: Boolean, isByDataSet: Boolean)
    }
}
