/*
 * Drives a personal honor-roll card: it tracks login state, fetches a module page from the server
 * and fills the card from the decoded honor-roll entry. The login observer and the login-dialog
 * callback both go through onLoginSuccess, which switches the card to its logged-in style and
 * sends the request. The response callback decodes items through a parser found by an ICC lookup
 * on the view, then posts the card update through HandlerUtils. onAttach sets up the observer and
 * click listener, and onDetach removes them. channelId, modId and scene are shared state, copied
 * into one reused request on every send.
 */
package com.tencent.videolite.android.ui.topic.view

import android.view.View
import com.tencent.qqlive.utils.HandlerUtils
import com.tencent.videolite.android.business.framework.fragment.CommonFeedFragmentIcc
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask
import com.tencent.videolite.android.component.login.LoginServer
import com.tencent.videolite.android.component.login.constants.LoginPageType
import com.tencent.videolite.android.component.login.constants.LoginType
import com.tencent.videolite.android.datamodel.cctvjce.Action
import com.tencent.videolite.android.datamodel.cctvjce.ModulePageRequest
import com.tencent.videolite.android.datamodel.cctvjce.ModulePageResponse
import com.tencent.videolite.android.datamodel.cctvjce.ONAHonorRollEntry
import com.tencent.videolite.android.ui.topic.icc.HOFMeHonorIcc
import com.tencent.videolite.android.ui.topic.icc.TopicHomePageFragmentIcc
import com.tencent.videolite.android.ui.topic.model.HOFHonorRollModel
import app.icc.IccLogger
import app.icc.IccProvider
import app.icc.IccViewKt
import app.task.registry.HttpEngine
import app.http.task.BaseRequest
import app.http.task.RequestData
import app.http.task.ResponseData
import app.feed.server.ItemServerInfo
import login.callback.LoginCallback
import login.callback.LoginResultCallback
import com.tencent.videolite.android.business.framework.report.ReportUtils
import n.z.h0.a.f3.topic.TopicPageHelper

class HOFMeViewController(hofMeHonorRollView: HOFMeHonorRollView) : HOFMeHonorIcc {

    companion object {
        const val TAG = "HOFMeViewController"
    }

    private val hofMeHonorRollView: HOFMeHonorRollView = hofMeHonorRollView

    /**
     * A login reloads the data, but a logout only switches the style, so the previously shown rank
     * fields stay on the card.
     */
    private val loginListener: LoginCallback = object : LoginCallback() {
        override fun onLogin(type: LoginType?, i: Int, msg: String?) {
            onLoginSuccess()
        }

        override fun onLogout(type: LoginType?, i: Int) {
            hofMeHonorRollView.setLoginStyle(false)
        }
    }

    private val onLoginClickListener: View.OnClickListener = View.OnClickListener { v ->
        LoginServer.getInstance().login(
            v.context, "", 0, LoginPageType.LOGIN_DIALOG,
            object : LoginResultCallback() {
                override fun onSuccess(loginType: LoginType?) {
                    onLoginSuccess()
                }
            })
        // The click is reported as soon as login starts, whatever the login outcome.
        ReportUtils.reportClick("login_bar")
    }

    private val httpListener: BaseRequest.RequestCallback = object : BaseRequest.RequestCallback() {
        override fun onSuccess(i: Int, baseRequest: RequestData?, responseData: ResponseData?) {
            // A null result, or one that is not a ModulePageResponse, is ignored without logging.
            val response = responseData?.result as? ModulePageResponse ?: return
            when (response.errCode) {
                0 -> {
                    for (modelItem in response.data) {
                        // Only itemType 196 is handled; any other item type is skipped silently.
                        when (modelItem.itemType) {
                            //荣誉榜
                            196 -> {
                                val eventCompt =
                                    IccProvider.getInstance().findEvent(
                                        hofMeHonorRollView,
                                        CommonFeedFragmentIcc::class.java
                                    )
                                // A missing event or parser returns from all of onSuccess, so no
                                // later items in the response are processed.
                                val decode = eventCompt?.dataParserProxy ?: return
                                val result: ItemServerInfo? = try {
                                    decode.decode(
                                        modelItem,
                                        "" + modelItem.itemType
                                    ) as ItemServerInfo
                                } catch (e: Throwable) {
                                    // Any decode failure, including a failed cast to ItemServerInfo,
                                    // is logged and turned into null so only this item is dropped.
                                    IccLogger.logInfo(
                                        TAG,
                                        "parse error  itemType = " + modelItem.itemType
                                    )
                                    null
                                }
                                // Items that decode to anything other than HOFHonorRollModel are
                                // skipped. Each matching item posts its own update, so if two such
                                // items arrive, the one posted last decides what the card shows.
                                val model = result as? HOFHonorRollModel ?: continue
                                HandlerUtils.post {
                                    updateViewBy(model.mOriginData)
                                }
                            }
                        }
                    }
                }
                else -> {
                    IccLogger.logInfo(TAG, "ERROR CODE " + response.errCode)
                }
            }

        }

        override fun onFailure(
            i: Int,
            baseRequest: RequestData?,
            responseData: ResponseData?,
            throwable: Throwable?,
        ) {
            // A failure only delegates to the base callback, so the card keeps whatever it showed
            // before.
            super.onFailure(i, baseRequest, responseData, throwable)
        }
    }

    /**
     * A single request object is reused, and createRequest overwrites its three fields before each
     * send.
     */
    private val request: ModulePageRequest by lazy {
        ModulePageRequest()
    }

    private var channelId: String? = null
    private var modId: String? = null
    private var scene: String? = null

    init {
        // Registers this controller against the view as a TopicHomePageFragmentIcc, so other
        // components can reach refresh and setModulePageParams through the view.
        IccViewKt.registerIcc(hofMeHonorRollView, TopicHomePageFragmentIcc::class.java, this)
    }

    private fun createRequest() {
        // The current params are sent as they are, which means they are still null if
        // setModulePageParams has not run yet.
        request.channelId = channelId
        request.modId = modId
        request.scene = scene
        HttpEngine.createRequest(JceHttpPostTask::class.java)
            .setTag(request)
            .applyDefaults()
            .setCallback(httpListener)
            .execute()
    }

    private fun onLoginSuccess() {
        hofMeHonorRollView.setLoginStyle(true)
        createRequest()
    }

    private fun updateViewBy(entry: ONAHonorRollEntry?) {
        // If the entry or its rankInfo is missing, the card is left unchanged.
        val info = entry?.rankInfo ?: return
        val action: Action? = info.followItem?.actorItem?.action
        hofMeHonorRollView.setAction(action)
        // How the rank is displayed also depends on the login state at the moment the update runs,
        // not when the request was sent.
        hofMeHonorRollView.setRank(info.rank, LoginServer.getInstance().isLoggedIn())
        hofMeHonorRollView.setName(info.followItem?.actorItem?.nickName)
        hofMeHonorRollView.setIntro(info.followItem?.actorItem?.introduction)
        hofMeHonorRollView.setAvatar(info.followItem?.actorItem?.headUrl)
        hofMeHonorRollView.setRankScore(info.score)
        hofMeHonorRollView.setRankTrend(info.trendDirection)
        hofMeHonorRollView.setTags(TopicPageHelper.INSTANCE.buildUserLabels(info))
    }

    fun onAttach() {
        LoginServer.getInstance().registerObserver2(loginListener)
        hofMeHonorRollView.setOnLoginClickListener(onLoginClickListener)

        // The style matches the current login state before any data arrives, and the request goes
        // out only when the user is logged in.
        hofMeHonorRollView.setLoginStyle(LoginServer.getInstance().isLoggedIn())
        if (LoginServer.getInstance().isLoggedIn()) {
            createRequest()
        }
    }

    fun onDetach() {
        LoginServer.getInstance().unregisterObserver2(loginListener)
        hofMeHonorRollView.setOnLoginClickListener(null)
    }

    override fun refresh() {
        // Unlike onAttach, refresh sends the request without checking the login state.
        createRequest()
    }

    override fun setModulePageParams(channelId: String?, modId: String?, scene: String?) {
        this.channelId = channelId
        this.modId = modId
        this.scene = scene
        // Every parameter change triggers a request immediately, even when the user is logged out.
        createRequest()
    }

    override fun setVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden card takes no layout space.
        hofMeHonorRollView.visibility = if (visible) View.VISIBLE else View.GONE
    }


}
