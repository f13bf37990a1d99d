package com.tencent.videolite.android.business.videolive

import app.pagelist.state.DataParser
import refresh.ui.api.ListRefreshHelper
import refresh.ui.api.RequestBuilder

/**
 * Refresh data processor that sends no request and treats every failure as handled.
 */
class LiveAIFeedRefreshCallback : DataParser() {
    /**
     * Returning true reports every failure as handled, whatever the retry count.
     */
    override fun processFailed(
        data: ListRefreshHelper<*>?,
        list: List<*>?,
        errorType: DataParser.ParseResult?,
        retryCount: Int
    ): Boolean {
        return true
    }

    override fun createHttp(server: RequestBuilder?, event: Int) {
        // A null request means the refresh manager sends nothing itself; all data comes from the
        // poll model.
        server?.setRequest(null)
    }
}
