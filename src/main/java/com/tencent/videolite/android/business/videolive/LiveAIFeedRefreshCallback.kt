package com.tencent.videolite.android.business.videolive

import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshDataProcessor
import com.tencent.videolite.android.component.refreshmanager.datarefresh.proxy.HttpRequestHolder
import app.http.task.ResponseData

/**
 * Refresh data processor that sends no request and treats every failure as handled.
 */
class LiveAIFeedRefreshCallback : RefreshDataProcessor() {
    /**
     * Returning true reports every failure as handled, whatever the retry count.
     */
    override fun processFailed(
        data: ResponseData<*>?,
        list: List<*>?,
        errorType: RefreshDataProcessor.ErrorInfo?,
        retryCount: Int
    ): Boolean {
        return true
    }

    override fun createHttp(server: HttpRequestHolder?, event: Int) {
        // A null request means the refresh manager sends nothing itself; all data comes from the
        // poll model.
        server?.setRequest(null)
    }
}
