/*
 * Fetches a list of annual news dates with a JCE HTTP post and reports the outcome once to a
 * stored callback. requestDates fills a lazily built NewsDatesRequest from the constructor values
 * and contentType, marks the manager as requesting, and starts the task with httpListener. The
 * listener checks the response type and the server errCode, then posts either a success or a
 * failure through HandlerUtils. The delivery methods then update isSuccess, isRequesting and
 * dates, and drop the callback.
 */
package com.tencent.videolite.android.business.deepsight

import app.task.registry.HttpEngine
import app.http.task.BaseRequest
import app.http.task.RequestData
import app.http.task.ResponseData
import app.icc.IccLogger
import com.tencent.qqlive.utils.HandlerUtils
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask
import com.tencent.videolite.android.datamodel.cctvjce.NewsDatesRequest
import com.tencent.videolite.android.datamodel.cctvjce.NewsDatesResponse
import com.tencent.videolite.android.datamodel.cctvjce.ONANewsAnnualDates

class DatesManager(
    private val optionId: String = "",
    val scene: String = DEFAULT_SCENE,
    var contentType: Int = 0
) {
    private val httpListener = object : BaseRequest.RequestCallback() {
        override fun onFailure(
            errorCode: Int,
            requestData: RequestData?,
            responseData: ResponseData?,
            e: Throwable?
        ) {
            onResponseFail("onFailure: $errorCode")
        }

        override fun onSuccess(
            errorCode: Int,
            requestData: RequestData?,
            responseData: ResponseData?
        ) {
            if (errorCode != 0) {
                IccLogger.logInfo(TAG, "onSuccess failed: $errorCode")
                return
            }
            // The safe cast yields null when the result is missing or is another type, and that
            // case goes to the failure path.
            val datesResponse = responseData?.getResult() as? NewsDatesResponse
            if (datesResponse == null) {
                onResponseFail("onSuccess failed: datesResponse is null")
                return
            }
            if (datesResponse.errCode != 0) {
                onResponseFail("onSuccess failed: errCode: ${datesResponse.errCode}  errMsg: ${datesResponse.errMsg}")
                return
            }

            onRequestSuccess(datesResponse)
        }
    }
    /**
     * The callback is kept until one delivery runs, so a later requestDates call without a
     * callback reports to the earlier one.
     */
    private var callback: OnRequestResultCallback? = null


    @Volatile
    var isSuccess = false
        private set

    @Volatile
    var isRequesting: Boolean = false
        private set

    var dates: MutableList<ONANewsAnnualDates>? = null

    /**
     * The request is built once and reused, and populateRequest rewrites its fields on each call,
     * so a change to contentType after construction still reaches the next request.
     */
    private val requestDelegate: Lazy<NewsDatesRequest> =
        lazy {
            NewsDatesRequest().apply {
                source = scene
                optionID = optionId
            }
        }

    private val request: NewsDatesRequest
        get() = requestDelegate.value


    private fun onRequestSuccess(datesResponse: NewsDatesResponse) {
        // The state changes and the callback happen inside the posted task, not directly inside
        // the HTTP listener.
        HandlerUtils.post { deliverRequestSuccess(datesResponse) }
    }

    private fun deliverRequestSuccess(datesResponse: NewsDatesResponse) {
        isSuccess = true
        isRequesting = false
        // Dates are stored before the callback fires, so onSuccess can read them.
        dates = datesResponse.dates
        callback?.onSuccess()
        callback = null
    }

    private fun onResponseFail(errorMsg: String) {
        HandlerUtils.post { deliverResponseFail(errorMsg) }
    }

    private fun deliverResponseFail(errorMsg: String) {
        isRequesting = false
        isSuccess = false
        IccLogger.logInfo(TAG, errorMsg)
        callback?.onFailure()
        callback = null
    }

    private fun populateRequest() {
        request.optionID = optionId
        request.source = scene
        request.contentType = contentType
    }

    fun requestDates(callback: OnRequestResultCallback? = null) {
        if (callback != null) {
            this.callback = callback
        }
        populateRequest()
        // The earlier success flag is cleared as soon as a new request starts.
        isSuccess = false
        isRequesting = true
        HttpEngine.createRequest(JceHttpPostTask::class.java)
            .setTag(request)
            .setStatePending()
            .setCallback(httpListener)
            .requestType
    }

    /**
     * Drops the loaded dates, so the next use requests them again.
     */
    fun clearDates() {
        // isRequesting and the callback are left unchanged, so a request still in flight will fill
        // dates again when it succeeds.
        dates = null
        isSuccess = false
    }

    interface OnRequestResultCallback {
        fun onSuccess()
        fun onFailure()
    }

    companion object {
        const val TAG = "DatesManager"
        const val DEFAULT_SCENE = "deep_sight"
        const val DEEP_READ_SCENE = "deep_read"
    }
}
