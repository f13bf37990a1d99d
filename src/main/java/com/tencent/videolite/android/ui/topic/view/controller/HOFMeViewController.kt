/*
 * Drives a honor-roll header view that shows the user's own rank. On attach it registers a login
 * listener and a login-click handler, and if the user is already logged in it sends a module page
 * request built from the channel, module and scene ids. A login repeats the request. The HTTP
 * callback keeps items of type 196, parses them with the feed fragment's parser found through
 * IccManager, and posts the rank info through HandlerUtils to the view setters. The controller
 * registers itself as TopicHomePageFragmentIcc so the page can set params, visibility or refresh,
 * and onDetach must undo what onAttach registered.
 */
package com.tencent.videolite.android.ui.topic.view.controller

import android.view.View
import com.tencent.qqlive.module.videoreport.collect.EventCollector
import com.tencent.qqlive.utils.HandlerUtils
import com.tencent.videolite.android.business.framework.fragment.CommonFeedFragmentIcc
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask
import com.tencent.videolite.android.component.login.LoginServer
import com.tencent.videolite.android.component.login.constants.LoginPageType
import com.tencent.videolite.android.component.login.constants.LoginType
import com.tencent.videolite.android.datamodel.cctvjce.ModulePageRequest
import com.tencent.videolite.android.datamodel.cctvjce.ModulePageResponse
import com.tencent.videolite.android.datamodel.cctvjce.ONAHonorRollEntry
import com.tencent.videolite.android.ui.topic.icc.HOFMeHonorIcc
import com.tencent.videolite.android.ui.topic.icc.TopicHomePageFragmentIcc
import com.tencent.videolite.android.ui.topic.model.HOFHonorRollModel
import com.tencent.videolite.android.ui.topic.view.HOFMeHonorRollView
import core.support.common.IccManager
import core.support.common.IccRegistry
import core.support.common.Logger
import core.app.shared.base.component.network.http.ChannelError
import core.app.shared.base.component.network.http.HttpCallbacks
import core.app.shared.base.component.network.http.HttpRequest
import core.app.shared.base.component.network.builder.HttpRequestBuilder
import core.app.shared.base.component.login.listener.LoginListener
import core.app.shared.base.component.login.listener.LoginListenerAdapter
import app.feed.server.ItemServerInfo
import core.app.shared.base.honor.tags.HonorTagUtils
import com.tencent.videolite.android.business.framework.report.ReportUtils

class HOFMeViewController : HOFMeHonorIcc {

    companion object {
        const val TAG: String = "HOFMeViewController"
    }

    /**
     * Assigned first in the constructor, so it is set before any listener or method can read it.
     */
    private lateinit var hofMeHonorRollView: HOFMeHonorRollView
    private var channelId:String? = null
    private var modId:String? = null
    private var scene:String? = null

    /**
     * Created lazily once and then reused: each createRequest overwrites its three ids, so every
     * send shares this one instance.
     */
    private val requestDelegate = lazy {
        ModulePageRequest()
    }

    private val request: ModulePageRequest
        get() = requestDelegate.value

    private lateinit var loginListener : LoginListener
    private lateinit var onLoginClickListener: View.OnClickListener
    private lateinit var httpListener:HttpCallbacks.HttpCallback

    /**
     * All three listeners are built before the registration at the end, so calls coming through
     * the registry find them ready.
     */
    constructor(hofMeHonorRollView: HOFMeHonorRollView){
        this.hofMeHonorRollView = hofMeHonorRollView

        loginListener = object : LoginListener {

            override fun onLogin(type: LoginType?,code: Int,value : String?) {
                onLoginSuccess()
            }

            override fun onLogout(type: LoginType?,code: Int) {
                hofMeHonorRollView.setLoginStyle(false)
            }
        }
        onLoginClickListener = View.OnClickListener {
            // LoginSuccessCallback sends a successful dialog login to onLoginSuccess, which
            // restyles the view and sends the request again.
            LoginServer.getInstance().login(it.context,"",0, LoginPageType.LOGIN_DIALOG,LoginSuccessCallback(this))
            ReportUtils.reportClick("login_bar")
            EventCollector.getInstance().onViewClicked(it)
        }
        httpListener = object : HttpCallbacks.HttpCallback() {

            override fun onFailure(code: Int, httpRequest: HttpRequest?, channelError: ChannelError?, throwable: Throwable?) {
                super.onFailure(code, httpRequest, channelError, throwable)
            }

            override fun onSuccess(code: Int, httpRequest: HttpRequest?, channelError: ChannelError?) {
                // The response comes as the data of channelError. Anything other than a
                // ModulePageResponse is ignored, and a nonzero errCode is logged and dropped.
                val rsp = channelError?.getData()
                if (!(rsp is ModulePageResponse)) return
                if (rsp?.errCode != 0) {
                    Logger.error(TAG, "ERROR CODE ${rsp.errCode}")
                    return
                }
                val data = rsp.data
                // With item types 10, 196, 196, the first is skipped and each 196 item is parsed
                // and may post its own view update.
                data.forEach {
                    if (it.itemType != 196) {
                        return@forEach
                    }
                    // This plain return leaves onSuccess itself, because forEach is inline. A
                    // missing icc or parser therefore stops all remaining items, unlike
                    // return@forEach above.
                    val icc = IccManager.getInstance().findIcc(hofMeHonorRollView, CommonFeedFragmentIcc::class.java) ?: return
                    val dataParserProxy = icc.dataParserProxy ?: return
                    // A throw from parse, or from the ItemServerInfo cast, is logged and turns into
                    // null. That item is then skipped.
                    val parseData = try {
                        dataParserProxy.parse(it, it.itemType) as ItemServerInfo
                    } catch (e: Throwable) {
                        Logger.error(TAG, "parse error  itemType = ${it.itemType}")
                        null
                    }
                    // Any other parse result, null included, changes nothing.
                    if (parseData is HOFHonorRollModel) {
                        HandlerUtils.post {
                            updateViewBy(parseData.mOriginData)
                        }
                    }
                }
            }
        }

        IccRegistry.register(this.hofMeHonorRollView, TopicHomePageFragmentIcc::class.java, this)
    }

    fun onAttach() {
        LoginServer.getInstance().registerListener(loginListener)
        hofMeHonorRollView.setOnLoginClickListener(onLoginClickListener)
        // The style follows the current login state before the request is decided on.
        hofMeHonorRollView.setLoginStyle(LoginServer.getInstance().isLogin())
        if (LoginServer.getInstance().isLogin()) {
            createRequest()
        }
    }

    fun onDetach() {
        LoginServer.getInstance().unregisterListener(loginListener)
        hofMeHonorRollView.setOnLoginClickListener(null)
    }

    /**
     * Sends even when the ids are still null, for example when onAttach runs before
     * setModulePageParams.
     */
    private fun createRequest() {
        val req = request
        req.channelId = channelId
        req.modId = modId
        req.scene = scene
        HttpRequestBuilder.create(JceHttpPostTask::class.java)
            .setRequest(req)
            .withDefaults()
            .setCallback(httpListener)
            .send()
    }

    private fun onLoginSuccess() {
        hofMeHonorRollView.setLoginStyle(true)
        createRequest()
    }

    private fun updateViewBy(data:ONAHonorRollEntry?) {
        // A null entry or missing rankInfo leaves the view as it was. Null actor fields below are
        // passed on as null.
        val userRankInfo = data?.rankInfo ?: return
        hofMeHonorRollView.setAction(userRankInfo.followItem?.actorItem?.action)
        // Login state is read at update time, not taken from when the request was sent.
        hofMeHonorRollView.setRank(userRankInfo.rank, LoginServer.getInstance().isLogin())
        hofMeHonorRollView.setName(userRankInfo.followItem?.actorItem?.nickName)
        hofMeHonorRollView.setIntro(userRankInfo.followItem?.actorItem?.introduction)
        hofMeHonorRollView.setAvatar(userRankInfo.followItem?.actorItem?.headUrl)
        // Reads the same rankInfo object as userRankInfo.
        hofMeHonorRollView.setRankScore(data.rankInfo.score)
        hofMeHonorRollView.setRankTrend(userRankInfo.trendDirection)
        hofMeHonorRollView.setTags(HonorTagUtils.buildTags(userRankInfo))
    }

    /**
     * Sends the request at once, whether or not the user is logged in.
     */
    override fun setModulePageParams(channelId: String?, modId: String?, scene: String?) {
        this.channelId = channelId
        this.modId = modId
        this.scene = scene
        createRequest()
    }

    /**
     * GONE rather than INVISIBLE, so the hidden view takes no layout space.
     */
    override fun setVisible(isVisible: Boolean) {
        hofMeHonorRollView.setVisibility(if (isVisible)View.VISIBLE else View.GONE)
    }

    override fun refresh() {
       createRequest()
    }
    /**
     * Keeps a strong reference to the controller for as long as the login server holds this
     * callback.
     */
    private class LoginSuccessCallback(private val controller:HOFMeViewController) : LoginListenerAdapter() {
        override fun onSuccess(type: LoginType?) {
            controller.onLoginSuccess()
        }
    }
}
