/*
 * Drives a topic page's cheer widget by holding the current player and their cheer data, sending
 * cheer-action and cheer-query posts, and turning the replies into events on the page's Icc event
 * bus plus direct calls on the layout. Both reply handlers post their state changes back through
 * cheerLayout, so currentCheerData is only replaced inside the layout's posted runnables. Login
 * state decides whether the user-specific style or the not-logged-in style is shown. The
 * controller registers itself with IccManager when built, and onAttach and onDetach must be called
 * in pairs to add and remove the login listener.
 */
package com.tencent.videolite.android.ui.topic.view.controller

import com.example.evvivo.R as EvvivoR
import android.content.Context
import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.View
import com.pelvania.yangshipin.app.androidp.R
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask
import login.callback.LoginResultCallback
import com.tencent.videolite.android.component.account.callback.LoginStateListener
import com.tencent.videolite.android.component.log.LogTools
import com.tencent.videolite.android.component.login.LoginServer
import com.tencent.videolite.android.component.login.constants.LoginPageType
import com.tencent.videolite.android.component.login.constants.LoginType
import com.tencent.videolite.android.component.network.api.HttpCallbacks.HttpCallback
import com.tencent.videolite.android.component.network.api.HttpRequest
import app.http.task.ResponseData
import com.tencent.videolite.android.component.network.builder.HttpRequestBuilder
import com.tencent.videolite.android.datamodel.cctvjce.CheerActionRequest
import com.tencent.videolite.android.datamodel.cctvjce.CheerActionResponse
import com.tencent.videolite.android.datamodel.cctvjce.CheerData
import com.tencent.videolite.android.datamodel.cctvjce.CheerDataRequest
import com.tencent.videolite.android.datamodel.cctvjce.CheerDataResponse
import com.tencent.videolite.android.datamodel.cctvjce.TopicPlayerInfo
import com.tencent.videolite.android.ui.topic.icc.TopicHomePageFragmentIcc
import com.tencent.videolite.android.ui.topic.icc.cheer.CheerIcc
import com.tencent.videolite.android.ui.topic.icc.cheer.OnCheerTrendUpdateEvent
import com.tencent.videolite.android.ui.topic.icc.cheer.OnCheerUpEnabledEvent
import com.tencent.videolite.android.ui.topic.icc.cheer.OnSetHotValueEvent
import com.tencent.videolite.android.ui.topic.icc.cheer.OnSetMyContributionEvent
import com.tencent.videolite.android.ui.topic.icc.cheer.OnUpdateHotResEvent
import com.tencent.videolite.android.ui.topic.utils.TrendStyle
import com.tencent.videolite.android.ui.topic.view.TopicCheerLayout
import com.tencent.videolite.android.basicapi.net.NetworkUtils
import com.elvomex.icc.IccLogger
import com.elvomex.icc.IccManager
import com.elvomex.icc.event.IccEventBus

/**
 * Serves as the CheerIcc implementation for the page, so cheerUp, login and setPlayerInfo arrive
 * from the page's Icc rather than from the layout directly.
 */
class CheerViewController(private val cheerLayout: TopicCheerLayout) : CheerIcc {
    /**
     * Set only by setPlayerInfo and supplies playerID and playerType to both requests; while it is
     * null, neither a cheer nor a post-login query is sent.
     */
    private var playerInfo: TopicPlayerInfo? = null
    /**
     * Latest known cheer state; its canCheerNextTime value gates cheerUp, and a null value lets
     * cheerUp go on to send a request.
     */
    private var currentCheerData: CheerData? = null
    /**
     * SystemClock.elapsedRealtime value of the last max-count toast, used to throttle repeats
     * within MAX_TOAST_COUNT_DURATION.
     */
    private var lastToastMaxCountTime: Long = 0

    private val cheerActionHttpListener: HttpCallback
    private val cheerQueryHttpListener: HttpCallback
    private val loginListener: LoginStateListener
    private val loginPageCallback: LoginResultCallback

    /**
     * The bus is looked up on every access instead of being cached in a field.
     */
    private val eventBus: IccEventBus
        get() = IccManager.getEventBus(cheerLayout, TopicHomePageFragmentIcc::class.java)

    init {
        // Action failures are only logged, so the widget keeps its previous state and no toast is
        // shown.
        cheerActionHttpListener = object : HttpCallback() {

            override fun onFailure(i: Int, request: HttpRequest<*>?, response: ResponseData?, e: Throwable?) {
                IccLogger.log(TAG, "on Cheer Action Failure errorCode = $i")
            }

            override fun onSuccess(i: Int, request: HttpRequest<*>?, response: ResponseData?) {
                onCheerHttpSuccess(i, response)
            }
        }

        cheerQueryHttpListener = object : HttpCallback() {

            override fun onFailure(i: Int, request: HttpRequest<*>?, response: ResponseData?, e: Throwable?) {
                IccLogger.log(TAG, "on Cheer Query Failure errorCode = $i")
            }

            override fun onSuccess(i: Int, request: HttpRequest<*>?, response: ResponseData?) {
                onCheerQuerySuccess(i, response)
            }

        }

        // On login it re-queries rather than cheering, so user-specific fields refresh; on logout
        // it switches to the not-logged-in style but leaves currentCheerData in place.
        loginListener = object : LoginStateListener() {
            override fun onLogin(type: LoginType?, i: Int, s: String?) {
                val playerID = playerInfo?.playerID
                if (playerID.isNullOrEmpty()) {
                    return
                }
                requestCheerQuery(playerID)
            }

            override fun onLogout(type: LoginType?, i: Int) {
                setNotLoginStyle()
            }
        }

        // Attached only when cheerUp opens the login page, so a successful login from that path
        // goes on to send the cheer the user asked for.
        loginPageCallback = object : LoginResultCallback() {
            override fun onSuccess(type: LoginType?) {
                onLoginSuccess()
            }
        }

        IccManager.register(cheerLayout , TopicHomePageFragmentIcc::class.java, this)

    }

    /**
     * With shouldListen false, the login page opens with no callback, so logging in there sends no
     * cheer.
     */
    private fun callLoginPage(shouldListen: Boolean = true) {
        val loginListener = if (shouldListen) loginPageCallback else null
        LoginServer.getInstance().openLoginPage(cheerLayout.context, "", 0, LoginPageType.LOGIN_DIALOG, loginListener)
    }

    /**
     * Returns quietly when playerInfo is null, and logs before returning when playerID is null or
     * empty; playerType is passed on unchecked.
     */
    private fun checkPlayerInfoAndRequestCheer() {
        val playerInfo = playerInfo ?: return
        val playerID = playerInfo.playerID
        val playerType = playerInfo.playerType
        if (playerID.isNullOrEmpty()) {
            IccLogger.log(TAG, "playerID is null or empty")
            return
        }
        requestCheer(playerID, playerType)
    }

    private fun createCheerQueryRequest(playerID: String): CheerDataRequest {
        return CheerDataRequest().also {
            it.playerID = playerID
        }
    }

    private fun createCheerRequest(playerID: String, playerType: Int): CheerActionRequest {
        return CheerActionRequest().also {
            it.playerID = playerID
            it.playerType = playerType
        }
    }

    /**
     * A nonzero code ends the call after logging. The body must then be a CheerActionResponse,
     * since any other type returns on the next line. A nonzero errCode goes to onUsefulErrorState.
     * Only a full success triggers the haptic feedback and the atoms animation.
     */
    private fun onCheerHttpSuccess(code: Int, httpResponse: ResponseData?) {
        if (code != 0) {
            LogTools.log(TAG, "onCheerHttpSuccess http statusCode = $code")
            return
        }
        val response = httpResponse?.getBody()
        val cheerResponse = if (response is CheerActionResponse) response else null ?: return
        if (cheerResponse.errCode != 0) {
            LogTools.log(TAG, "onCheerHttpSuccess cheerResponse.errCode = ${cheerResponse.errCode}, errMsg = ${cheerResponse.errMsg}")
            onUsefulErrorState(cheerResponse)
            return
        }
        val cheerData = cheerResponse.cheerData
        if (cheerData == null) {
            LogTools.log(TAG, "onCheerHttpSuccess cheerData is null")
            return
        }
        cheerLayout.post {
            currentCheerData = cheerData
            cheerLayout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            cheerLayout.playAtomsAnimation()
            updateCheerCarViewBy(cheerData)
        }
    }

    /**
     * Mirrors onCheerHttpSuccess for queries but plays no animation or haptic feedback, and
     * ignores nonzero errCode values entirely.
     */
    private fun onCheerQuerySuccess(code: Int, httpResponse: ResponseData?) {
        if (code != 0) {
            LogTools.log(TAG, "onCheerQuerySuccess http statusCode = $code")
            return
        }
        val response = httpResponse?.getBody()
        val cheerQueryResponse = if (response is CheerDataResponse) response else null ?: return
        if (cheerQueryResponse.errCode != 0) {
            LogTools.log(TAG, "onCheerQuerySuccess cheerQueryResponse.errCode = ${cheerQueryResponse.errCode}, errMsg = ${cheerQueryResponse.errMsg}")
            return
        }
        // The query reply is not a CheerData, so its five fields are copied into a fresh one that
        // the rest of the class can use.
        val cheerData = CheerData().also {
            it.canCheerNextTime = cheerQueryResponse.canCheerNextTime
            it.playerHeat = cheerQueryResponse.playerHeat
            it.userHeatToday = cheerQueryResponse.userHeatToday
            it.userHeat = cheerQueryResponse.userHeat
            it.heatTrend = cheerQueryResponse.heatTrend
        }
        cheerLayout.post {
            currentCheerData = cheerData
            updateCheerCarViewBy(cheerData)
        }
    }

    private fun onLoginSuccess() {
        checkPlayerInfoAndRequestCheer()
    }

    // 特殊错误码代表了一个有用的状态，但并不是成功的 0
    private fun onUsefulErrorState(response: CheerActionResponse) {
        // Only ERROR_CODE_MAX_CHEER_COUNT is acted on; any other errCode was already logged by the
        // caller and otherwise changes nothing.
        when (response.errCode) {
            ERROR_CODE_MAX_CHEER_COUNT -> {
                // 助威超过限制
                cheerLayout.post {
                    // If response.cheerData is null, the view update does nothing but the toast
                    // still shows, and the null state lets the next cheerUp reach the server
                    // again.
                    currentCheerData = response.cheerData // 将助威返回的助威数据设置给本地
                    updateCheerCarViewBy(currentCheerData)
                    toastMaxCheerCount(cheerLayout.context)
                }
            }
        }
    }

    private fun requestCheer(playerID: String, playerType: Int) {
        HttpRequestBuilder.create(JceHttpPostTask::class.java).setRequest(createCheerRequest(playerID, playerType)).setCallback(cheerActionHttpListener).build().send()
    }

    private fun requestCheerQuery(playerID: String) {
        HttpRequestBuilder.create(JceHttpPostTask::class.java).setRequest(createCheerQueryRequest(playerID)).setCallback(cheerQueryHttpListener).build().send()
    }

    /**
     * Reached only while logged in: it sets the button state from canCheerNextTime, shows the
     * total contribution and picks the hot icon from today's heat.
     */
    private fun setLoginStyle(data: CheerData) {
        updateCheerUpEnabled(data.canCheerNextTime)
        updateContribution(data.userHeat)
        updateHotIcon(data.userHeatToday)
    }

    /**
     * 样式：
     * 1. 助威可点击
     * 2. 我的贡献值显示 “ 登录查看我的贡献值 ”
     */
    private fun setNotLoginStyle() {
        updateCheerUpEnabled(true)
        eventBus.post(OnSetMyContributionEvent("登录查看我的贡献值", true))
    }

    private fun toastMaxCheerCount(context: Context) {
        // Example: a toast at 10000 ms followed by a call at 11500 ms gives 1500 < 2000, so it is
        // skipped; a call at 12000 ms is shown and moves the mark.
        val curr = SystemClock.elapsedRealtime()
        if (curr - lastToastMaxCountTime < MAX_TOAST_COUNT_DURATION) {
            return
        }
        lastToastMaxCountTime = curr
        ToastHelper.showMessage(context, R.string.topic_cheer_max_count)
    }

    /**
     * Null data is ignored. Player heat and trend are shown for everyone, while the enabled state
     * and contribution depend on login.
     */
    private fun updateCheerCarViewBy(cheerData: CheerData?) {
        if (cheerData == null) {
            return
        }
        updateHotValue(cheerData.playerHeat)
        updateTrendStyle(cheerData.heatTrend)

        if (LoginServer.getInstance().isLogin()) {
            setLoginStyle(cheerData)
        } else {
            setNotLoginStyle()
        }
    }

    /**
     * Sets the layout directly and also broadcasts the change, so listeners on the bus stay in
     * step with the button.
     */
    private fun updateCheerUpEnabled(isCheerUpEnabled: Boolean) {
        cheerLayout.setCheerUpEnabled(isCheerUpEnabled)
        eventBus.post(OnCheerUpEnabledEvent(isCheerUpEnabled))
    }

    private fun updateContribution(userHeat: Int) {
        val contributionStr = "我的贡献值 $userHeat"
        eventBus.post(OnSetMyContributionEvent(contributionStr))
    }

    private fun updateHotIcon(userHeatToday: Int) {
        // Negative values are clamped to 0, and every value from 3 up shares the same icon; for
        // example, -1 becomes hot_0 and 5 becomes hot_3.
        val value = when (userHeatToday.coerceAtLeast(0)) {
            0 -> R.drawable.icon_cheer_hot_0
            1 -> R.drawable.icon_cheer_hot_1
            2 -> R.drawable.icon_cheer_hot_2
            3 -> R.drawable.icon_cheer_hot_3
            else -> R.drawable.icon_cheer_hot_3
        }
        eventBus.post(OnUpdateHotResEvent(value))
    }

    private fun updateHotValue(playerHeat: Int) {
        eventBus.post(OnSetHotValueEvent("$playerHeat"))
    }

    private fun updateTrendStyle(trend: Int) {
        // Only 1 and 2 map to a direction; 0 and any other value display as unchanging.
        val trendStyle = when (trend) {
            1 -> TrendStyle.UPTREND
            2 -> TrendStyle.DOWNTREND
            else -> TrendStyle.UNCHANGING
        }
        eventBus.post(OnCheerTrendUpdateEvent(trendStyle))
    }

    /**
     * 助威：无网络时提示，未登录时拉起登录，助威次数已满时提示，否则发起助威请求
     */
    override fun cheerUp() {
        // Checks run in order: network, then login, then the local limit, then the player check
        // inside checkPlayerInfoAndRequestCheer; the first check that fails ends the call.
        if (NetworkUtils.isNetworkUnavailable()) {
            ToastHelper.showShortToast(cheerLayout.context, EvvivoR.string.no_net_error_tips)
            return
        }
        val isLogin = LoginServer.getInstance().isLogin()
        if (!isLogin) {
            callLoginPage()
            return
        }
        // Only known data with canCheerNextTime false blocks the request locally; null data is
        // treated as allowed, and the server can still answer with the max-count error.
        if (null != currentCheerData && !currentCheerData!!.canCheerNextTime) {
            toastMaxCheerCount(cheerLayout.context)
            return
        }
        // 检查 player 参数，并发起请求
        checkPlayerInfoAndRequestCheer()
    }


    /**
     * Does nothing when already logged in; otherwise it opens the login page without the cheer
     * callback.
     */
    override fun login() {
        if (LoginServer.getInstance().isLogin()) {
            return
        }
        callLoginPage(false)
    }

    /**
     * Replaces both the player and the cheer data. A null player clears the data but leaves the
     * widget showing its old values.
     */
    override fun setPlayerInfo(playerInfo: TopicPlayerInfo?) {
        this.playerInfo = playerInfo
        currentCheerData = playerInfo?.cheerData
        if (playerInfo == null) {
            return
        }
        updateCheerCarViewBy(playerInfo.cheerData)
    }

    /**
     * Pairs with onDetach; the listener reacts to login and logout only between these two calls.
     */
    fun onAttach() {
        LoginServer.getInstance().registerLoginListener(loginListener)
    }

    fun onDetach() {
        LoginServer.getInstance().unregisterLoginListener(loginListener)
    }

    /**
     * Stops the animation only while the layout is visible; in any other visibility state the call
     * does nothing.
     */
    fun stopCheerAnimation() {
        if (cheerLayout.visibility == View.VISIBLE) {
            cheerLayout.stopAtomsAnimation()
        }
    }

    companion object {
        const val TAG = "CheerViewController"
        const val ERROR_CODE_CHEER = -5001
        const val ERROR_CODE_CHEER_DATA = -5002
        const val ERROR_CODE_MAX_CHEER_COUNT = -5003

        /**
         * Minimum gap, in milliseconds of elapsedRealtime, between two max-count toasts.
         */
        const val MAX_TOAST_COUNT_DURATION = 2000L
    }
}
