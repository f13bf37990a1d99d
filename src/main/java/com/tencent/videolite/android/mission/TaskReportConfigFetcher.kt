/*
 * Fetches the task report configuration over HTTP and, on a good reply, hands it to the task
 * managers. fetchTaskReportConfig posts one shared request with this object as its callback.
 * onSuccess drops the reply when the status is nonzero, the result has another type, or errCode is
 * nonzero. Otherwise it stores the report config, the poll interval and the visitor frequency
 * limits.
 */
package com.tencent.videolite.android.mission

import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask
import com.tencent.videolite.android.component.log.LogTools
import app.http.task.BaseRequest
import app.http.task.RequestData
import app.http.task.ResponseData
import app.task.registry.HttpEngine
import com.tencent.videolite.android.datamodel.cctvjce.TaskReportConfigRequest
import com.tencent.videolite.android.datamodel.cctvjce.TaskReportConfigResponse

object TaskReportConfigFetcher : BaseRequest.RequestCallback() {
    private const val TAG = "CCTVTaskListFetcher"

    /**
     * Built on the first fetch and then reused as the tag of every later request.
     */
    private val requestDelegate = lazy { TaskReportConfigRequest() }

    private fun getRequest(): TaskReportConfigRequest = requestDelegate.value

    fun fetchTaskReportConfig() {
        HttpEngine
            .createRequest(JceHttpPostTask::class.java)
            .setCallback(this)
            .setTag(getRequest())
            .execute()
    }

    override fun onSuccess(statusCode: Int, request: RequestData?, response: ResponseData?) {
        if (statusCode != 0) {
            LogTools.logError(TAG, "fetchTaskList failed, statusCode: $statusCode")
            return
        }
        val configResponse = response?.result as? TaskReportConfigResponse ?: return
        if (configResponse.errCode != 0) {
            LogTools.logError(TAG, "fetchTaskList failed, retCode: ${configResponse.errCode} , errMsg: ${configResponse.errMsg}")
            return
        }
        // These three writes run only after every check above passes, so a rejected reply leaves
        // the earlier config and poll time in place.
        TaskReportConfigManager.setReportConfig(configResponse.configList)
        TaskTicker.intervalFetchTaskList = configResponse.pollTime
        TaskReportConfigManager.setVisitorFreqLimits(configResponse.visitorFreqLimit)
    }

    /**
     * A failure is only logged, and the stored config stays unchanged.
     */
    override fun onFailure(errorCode: Int, request: RequestData?, response: ResponseData?, throwable: Throwable?) {
        LogTools.logError(TAG, "fetchTaskList failed, errorCode: $errorCode")
    }

}
