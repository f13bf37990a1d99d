/*
 * Collects task update messages in memory and sends them in one batch. add queues a message under
 * a lock, and upload drains the queue into a TaskUpdateRequest and starts a JceHttpPostTask with
 * that request as its tag. The object itself is the callback, and it only logs the outcome.
 */
package com.tencent.videolite.android.report

import app.http.task.BaseRequest
import app.http.task.RequestData
import app.http.task.ResponseData
import app.task.registry.HttpEngine
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask
import com.tencent.videolite.android.component.log.LogTools
import com.tencent.videolite.android.component.login.LoginServer
import com.tencent.videolite.android.datamodel.cctvjce.TaskUpdateMsg
import com.tencent.videolite.android.datamodel.cctvjce.TaskUpdateRequest
import com.tencent.videolite.android.datamodel.cctvjce.TaskUpdateResponse
import java.util.UUID

object TaskReportUploader : BaseRequest.RequestCallback() {
    private const val TAG = "TaskReportUploader"

    /**
     * Guarded by its own monitor; add and upload are the only places that touch it.
     */
    private val pending = ArrayList<TaskUpdateMsg>()

    fun add(msg: TaskUpdateMsg) {
        synchronized(pending) {
            pending.add(msg)
        }
    }

    fun upload() {
        val msgs = synchronized(pending) {
            // An empty queue sends nothing. Because synchronized is inline, this return leaves
            // upload itself.
            if (pending.isEmpty()) return
            // The queue is copied and cleared under the same lock, so messages added while the
            // request runs go into the next batch.
            ArrayList(pending).also { pending.clear() }
        }
        val request = TaskUpdateRequest(
            UUID.randomUUID().toString(),
            System.currentTimeMillis(),
            msgs,
            if (LoginServer.getInstance().isLoggedIn()) 1 else 0
        )
        HttpEngine
            .createRequest(JceHttpPostTask::class.java)
            .setCallback(this)
            .setTag(request)
            .execute()
    }

    override fun onSuccess(statusCode: Int, request: RequestData?, response: ResponseData?) {
        if (statusCode != 0) {
            LogTools.logError(TAG, "upload failed, statusCode: $statusCode")
            return
        }
        // A result that is missing or is not a TaskUpdateResponse ends here without a log.
        val updateResponse = response?.result as? TaskUpdateResponse ?: return
        if (updateResponse.errCode != 0) {
            LogTools.logError(TAG, "upload failed, retCode: ${updateResponse.errCode} , errMsg: ${updateResponse.errMsg}")
        }
    }

    override fun onFailure(errorCode: Int, request: RequestData?, response: ResponseData?, throwable: Throwable?) {
        LogTools.logError(TAG, "upload failed, errorCode: $errorCode")
    }
}
