/*
 * Looks up the circle for a video or program, then opens the screenshot publish screen with it.
 * createCircleInfoRequest builds a GetCircleInfoRequest and hands it to HttpEngine with a
 * callback. Both callback branches post their work through HandlerUtils before touching toasts or
 * navigation. A response with status 0 and errCode 0 becomes two fresh CircleInfo objects, which
 * go to goToCutPublishActivity. That method posts EventBus events, dispatches a route Action whose
 * URL carries the circle and image parameters, and finally calls
 * BindCellPhoneActivity.finishActivity().
 */
package com.tencent.videolite.android.component.player.common.ui.util

import android.content.Context
import android.text.TextUtils
import com.tencent.qqlive.utils.HandlerUtils
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask
import com.tencent.videolite.android.component.log.LogTools
import app.http.task.BaseRequest
import app.http.task.RequestData
import app.http.task.ResponseData
import app.task.registry.HttpEngine
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent
import com.tencent.videolite.android.component.player.liveplayer.event.TargetPublishEvent
import com.tencent.videolite.android.datamodel.cctvjce.Action
import com.tencent.videolite.android.datamodel.cctvjce.CircleInfo
import com.tencent.videolite.android.datamodel.cctvjce.GetCircleInfoRequest
import com.tencent.videolite.android.datamodel.cctvjce.GetCircleInfoResponse
import app.config.flags.AppContextHolder
import com.tencent.videolite.android.loginimpl.ui.BindCellPhoneActivity
import com.tencent.videolite.android.offline.ToastManager
import app.route2.ActionUtils
import org.greenrobot.eventbus.EventBus

/**
 * 截图跳转逻辑
 */
class CutUtils {

    companion object {

        @JvmStatic
        fun createCircleInfoRequest(
            context: Context,
            pid: String,
            vid: String,
            mNeedKvData: String,
            imageUrl: String,
            filePath: String,
            TAG: String
        ) {
            val request = GetCircleInfoRequest()
            // Only one key is set: vid wins whenever it is non-empty, and pid is used only when
            // vid is empty.
            if (TextUtils.isEmpty(vid)) {
                request.pid = pid
            } else {
                request.vid = vid
            }
            // The built request travels as the task's tag, and the callback below is the only
            // place its outcome is handled.
            HttpEngine.createRequest(JceHttpPostTask::class.java)
                .setStatePending()
                .setTag(request)
                .setCallback(object : BaseRequest.RequestCallback() {

                    override fun onSuccess(
                        statusCode: Int,
                        request: RequestData,
                        response: ResponseData
                    ) {
                        HandlerUtils.post {
                            // A non-zero status is dropped silently, with no toast and no log,
                            // unlike the errCode and failure paths.
                            if (statusCode != 0) {
                                return@post
                            }
                            // The unchecked cast throws ClassCastException if the result is any
                            // other type.
                            val circleResponse = response.result as GetCircleInfoResponse
                            if (circleResponse.errCode == 0) {
                                // New objects are built so navigation always gets non-null
                                // CircleInfo values even when the response omits either field.
                                // Only circleId and name are copied from circleInfo, and only
                                // circleId from defaultCircleInfo.
                                val pidCircleInfo = CircleInfo()
                                val defaultCircleInfo = CircleInfo()
                                circleResponse.circleInfo?.let {
                                    pidCircleInfo.circleId = it.circleId
                                    pidCircleInfo.name = it.name
                                }

                                circleResponse.defaultCircleInfo?.let {
                                    defaultCircleInfo.circleId = it.circleId
                                }
                                goToCutPublishActivity(
                                    context,
                                    pidCircleInfo,
                                    defaultCircleInfo,
                                    mNeedKvData,
                                    imageUrl,
                                    filePath
                                )
                            } else {
                                // A non-zero errCode is only logged under the caller's TAG, so the
                                // user sees no feedback.
                                LogTools.logVerbose2(
                                    TAG,
                                    "getPidCircleInfoResponse errMsg " + circleResponse.errMsg
                                )
                            }
                        }
                    }

                    override fun onFailure(
                        errorCode: Int,
                        request: RequestData,
                        response: ResponseData,
                        throwable: Throwable
                    ) {
                        HandlerUtils.post {

                            // Error code -800 shows the network-check toast via the application
                            // context. Any other code shows the retry toast via the caller's
                            // context, and both cases are logged.
                            if (errorCode == -800) {
                                ToastHelper.showShortToast(
                                    AppContextHolder.getAppContext(),
                                    "网络错误，请检查您的网络"
                                )
                            } else {
                                ToastManager.showShortToast(context, "请求圈子信息失败，请重试")
                            }
                            LogTools.logVerbose2(
                                TAG,
                                "getPidCircleInfoResponse onFailure $errorCode"
                            )
                        }
                    }
                })
                .requestType
        }

        @JvmStatic
        fun goToCutPublishActivity(
            context: Context,
            pidCircleInfo: CircleInfo,
            defaultCircleInfo: CircleInfo,
            mNeedKvData: String,
            imageUrl: String?,
            filePath: String?
        ) {
            EventBus.getDefault().post(MainControllerVisibilityEvent(2))
            // Posted sticky, so a subscriber that registers after this call, such as the screen
            // being opened, still receives the latest TargetPublishEvent.
            EventBus.getDefault().postSticky(TargetPublishEvent("CutPublishActivity"))
            val action = Action()
            // Every value goes into the route URL unchanged; imageUrl and filePath may be null and
            // are passed through as given.
            action.url = ActionUtils.createBaseUrlBuilder("CutPublishActivity")
                .appendParam("circleId", pidCircleInfo.circleId)
                .appendParam("circleName", pidCircleInfo.name)
                .appendParam("defaultCircleId", defaultCircleInfo.circleId)
                .appendParam("needKvData", mNeedKvData)
                .appendParam("imageUrl", imageUrl)
                .appendParam("filePath", filePath)
                .build()
            ActionUtils.dispatchAction(context, action)
            // Runs after the dispatch, so the publish route is already requested before this other
            // activity is finished.
            BindCellPhoneActivity.finishActivity()
        }

    }

}
