/*
 * Shows a favorite button for a portrait UGC item: an icon, a count label and a Lottie animation
 * played when the item becomes favorited. Callers pass the item through updateViewBy, which hides
 * the view when there is no record id and otherwise reads the state and cached count from
 * FavoriteManager and FavoriteCountCache. A click sends a report, then either sends a favorite
 * update or opens a login dialog and remembers the pending request. Results arrive as EventBus
 * events, are matched by normalized record id and are applied on the UI thread, while one shared
 * report map carries the current state to ReportCenter.
 */
package com.tencent.videolite.android.component.player.portraitplayer.ui

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.pelvania.yangshipin.app.androidp.framework.R
import app.icc.IccLogger
import com.tencent.qqlive.module.videoreport.collect.EventCollector
import app.eventbus.index.FavoriteCountCache
import app.eventbus.index.FavoriteManager
import app.ui.util.DebounceClickListener
import com.tencent.videolite.android.business.framework.utils.FavoriteResultEvent
import com.tencent.videolite.android.business.framework.utils.MoreUtils
import com.tencent.videolite.android.component.login.LoginServer
import login.callback.LoginCallback
import com.tencent.videolite.android.component.login.constants.LoginPageType
import com.tencent.videolite.android.component.login.constants.LoginType
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem
import n.z.h0.a.v2.report.PageParams2
import n.z.h0.a.v2.report.ReportCenter
import java.util.ArrayList
import java.util.LinkedHashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PortraitUGCFavoriteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "PortraitUGCFavorite"
        private const val EID = "collection"

        private val LAYOUT_RES = R.layout.portrait_ugc_favorite
    }

    private lateinit var ivFavorite: ImageView
    private lateinit var tvFavorite: TextView
    /**
     * Shared by exposure binding and click reporting; its state key is rewritten whenever the icon
     * state changes, so both carry the same value.
     */
    lateinit var commentReportParams: MutableMap<String, Any?>
    private lateinit var lavFavorite: LottieAnimationView

    private var favoriteItem: FavoriteItem? = null
    /**
     * Last state shown by the icon; copied into the report map as 1 or 0.
     */
    private var isFavoriteState: Boolean = false
    /**
     * Set when a click happens while logged out; read by onUpdateViewByLogin after a forced
     * favorite list refresh.
     */
    private var needRequestFavorite = false
    /**
     * Makes only the next matching result play the animation, so results caused elsewhere change
     * the icon without it.
     */
    private var needUpdateByClick = false

    private fun bindViews() {

        ivFavorite = findViewById(R.id.iv_favorite)
        tvFavorite = findViewById(R.id.tv_favorite)
        lavFavorite = findViewById(R.id.lav_favorite)
    }

    /**
     * The label comes from the cached count for the normalized id, which defaults to 0 when
     * nothing is cached; items not marked isShow, or with no id, get the default string.
     */
    private fun getFavoriteText(isShow: Boolean, recordId: String?): String {
        return if (isShow && recordId != null) {
            val cid = FavoriteManager.getInstance().normalizeRecordId(recordId)
            val favCount = FavoriteCountCache.getFavoriteCount(cid, 0)
            FavoriteManager.getFavoriteLabel(favCount)
        } else {
            context.getString(R.string.favorite_default)
        }
    }

    private fun getTagPrefix(): String {
        // Log prefix that tells apart several instances of this view and the items they show.
        return "${hashCode()}_${favoriteItem?.recordId}"
    }

    private fun initFavoriteIcon(favoriteItem: FavoriteItem) {
        updateFavoriteIcon(FavoriteManager.getInstance().containsFavorite(favoriteItem.recordId),)
    }

    /**
     * 初始化上报
     */
    private fun initReport() {
        updateReportParams()
        ReportCenter.getReportProvider().setElementId(this, EID)
        ReportCenter.getReportProvider().setElementParams(this, commentReportParams)

        ReportCenter.getReportProvider().bindExposure(this)
    }

    /**
     * Both a null item and an empty id hide the view, which guarantees favoriteItem is non-null at
     * the !! in updateViewBy.
     */
    private fun needHideView(favoriteItem: FavoriteItem?): Boolean {
        val recordId = favoriteItem?.recordId
        return recordId.isNullOrEmpty()
    }

    private fun needUpdateFavorite(ids: ArrayList<String>, recordId: String): Boolean {
        val cid = FavoriteManager.getInstance().normalizeRecordId(recordId)
        // An id that normalizes to empty never matches, even if the event carries empty ids.
        if (cid.isNullOrEmpty()) return false
        // Both sides are normalized before comparing; for example, ids [a, b] with a record id
        // that normalizes to b returns true on the second element.
        ids.forEach { idFromServer ->
            val id = FavoriteManager.getInstance().normalizeRecordId(idFromServer)
            if (id == cid) {
                IccLogger.logVerbose(TAG, "${getTagPrefix()}update record id $recordId, cid is $cid")
                return true
            }
        }
        return false
    }


    private fun onFavoriteClick() {
        reportClick()
        if (LoginServer.getInstance().isLoggedIn()) {
            requestFavorite(favoriteItem)
        } else {
            // The request is deferred; this flag is read once login leads to a forced favorite
            // list refresh.
            needRequestFavorite = true
            LoginServer.getInstance().login(context, "", 0, LoginPageType.LOGIN_DIALOG)
        }
        // Set in both branches, so the result that follows this click plays the animation.
        needUpdateByClick = true
    }

    private val onClickListener = DebounceClickListener {
        onFavoriteClick()
        EventCollector.getInstance().onViewClicked(it)
    }

    private fun onUpdateViewByLogin() {
        if (needRequestFavorite) {
            // Force mode keeps an item already present in the refreshed list from being sent again
            // after login.
            requestFavorite(favoriteItem, true)
            needRequestFavorite = false
        }
        updateViewBy(favoriteItem)
    }

    private val loginCallback = object : LoginCallback() {

        override fun onLogout(type: LoginType?, code: Int) {
            updateViewBy(favoriteItem)
        }

        override fun onLogin(type: LoginType?, code: Int, extra: String?) {}
    }

    private fun reportClick() {
        commentReportParams["eid"] = EID
        updateReportParams()
        // Page params are rebuilt at click time rather than reused from the exposure setup.
        commentReportParams["cur_pg"] = PageParams2.buildPageParams()
        PlayerReportHelper.reportByMTA(false, commentReportParams)
    }

    private fun requestFavorite(favoriteItem: FavoriteItem?, isForceRequest: Boolean = false) {
        favoriteItem ?: return
        // The byte passed on is the item's current membership: 1 if FavoriteManager already holds
        // it, else 0.
        var state = if (FavoriteManager.getInstance().containsFavorite(favoriteItem.recordId)) 1 else 0
        // A forced request is skipped for an item already held, so a login that brings the item
        // back in the list sends nothing.
        if (isForceRequest && state == 1) {
            return
        }
        MoreUtils.updateFavorite(favoriteItem, state.toByte())
    }

    private fun updateFavoriteIcon(isFavorite: Boolean, isWithAni: Boolean = false) {
        IccLogger.logVerbose("PortraitUGCFavorite", "${getTagPrefix()} update Favorite Icon: $isFavorite")
        isFavoriteState = isFavorite
        updateReportParams()
        if (!isFavorite) {
            ivFavorite.setImageResource(R.drawable.icon_portrait_fav)
        } else {
            // With animation, the static image is left unchanged here; the animator listener swaps
            // in the pressed image when the animation ends or is cancelled.
            if (isWithAni) {
                lavFavorite.visibility = View.VISIBLE
                lavFavorite.playAnimation()
            } else {
                ivFavorite.setImageResource(R.drawable.icon_portrait_fav_pressed)
            }
        }
    }

    private fun updateFavoriteNumText(isShow: Boolean, recordId: String?) {
        tvFavorite.text = getFavoriteText(isShow, recordId)
    }

    private fun updateReportParams() {
        commentReportParams["state"] = if (isFavoriteState) 1 else 0
        ReportCenter.getReportProvider().setElementParams(this, commentReportParams)
    }

    private fun viewSettings() {
        setOnClickListener(onClickListener)
        lavFavorite.setAnimation("xing.json")
        lavFavorite.addAnimatorListener(animatorListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LoginServer.getInstance().registerObserver2(loginCallback)
        // Guarded because init already registers, and registering the same EventBus subscriber
        // twice throws.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LoginServer.getInstance().unregisterObserver2(loginCallback)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onFavoriteResultEvent(event: FavoriteResultEvent) {
        IccLogger.logVerbose(TAG, "${getTagPrefix()}On Favorite Result ${event.index} , ids ${event.recordIds}")
        if (event.recordIds.isEmpty()) {
            return
        }
        val recordId = favoriteItem?.recordId ?: return
        if (needUpdateFavorite(event.recordIds, recordId)) {
            // EventBus delivers on the posting thread by default, so view updates are posted to
            // the UI thread; the item is read again inside because updateViewBy may replace it in
            // the meantime.
            this.post {
                val isShow = favoriteItem?.isShow ?: false
                updateFavoriteNumText(isShow, favoriteItem?.recordId)
                // Index 0 is shown as favorited, and any other index as not favorited.
                updateFavoriteIcon(event.index == 0, needUpdateByClick)
                needUpdateByClick = false
            }
        }
    }

    @Subscribe
    fun onFetchFavoriteIdsEvent(event: FavoriteManager.FavoriteListEvent) {
        // Only forced refreshes trigger the post-login handling; ordinary list fetches are
        // ignored.
        if (!event.forceRefresh) {
            return
        }
        this.post {
            onUpdateViewByLogin()
        }
    }


    /**
     * 外部调用该方法刷新页面
     */
    fun updateViewBy(favoriteItem: FavoriteItem?) {
        this.favoriteItem = favoriteItem
        if (needHideView(favoriteItem)) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        updateFavoriteNumText(favoriteItem!!.isShow, favoriteItem.recordId)
        initFavoriteIcon(favoriteItem)
        initReport()
    }

    private val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {
        }

        // End and cancel both restore the static icon in its favorited form, so an interrupted
        // animation still leaves the pressed image.
        override fun onAnimationEnd(animation: Animator?) {
            lavFavorite.visibility = View.GONE
            ivFavorite.visibility = View.VISIBLE
            updateFavoriteIcon(true)
        }

        override fun onAnimationCancel(animation: Animator?) {
            lavFavorite.visibility = View.GONE
            ivFavorite.visibility = View.VISIBLE
            updateFavoriteIcon(true)
        }

        override fun onAnimationStart(animation: Animator?) {
            // INVISIBLE rather than GONE keeps the icon's space in the layout while the animation
            // plays over it.
            ivFavorite.visibility = View.INVISIBLE
            lavFavorite.visibility = View.VISIBLE
        }
    }

    // Runs after the listener properties above are initialized, since viewSettings() uses them
    init {
        // Must exist before updateViewBy or a click writes report keys into it.
        commentReportParams = LinkedHashMap()

        LayoutInflater.from(context).inflate(LAYOUT_RES, this, true)
        bindViews()
        viewSettings()
        EventBus.getDefault().register(this)
    }
}
