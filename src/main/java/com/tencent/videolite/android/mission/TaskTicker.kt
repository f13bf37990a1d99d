/*
 * Runs periodic report uploads and config fetches from one ticker that fires every second. Each
 * onTick advances two counters: every INTERVAL_UPLOAD ticks it uploads, every
 * intervalFetchTaskList ticks it refetches task report configs, and each counter then restarts at
 * zero.
 */
package com.tencent.videolite.android.mission

import app.tick.TickTask
import app.tick.TickFactory
import com.tencent.videolite.android.report.TaskReportUploader
import java.util.concurrent.TimeUnit

object TaskTicker: TickTask() {

    private const val INTERVAL_UPLOAD = 20

    private var uploadTick = 0

    private var fetchTaskListTick = 0

    @Volatile
    var intervalFetchTaskList = POLL_INTERVAL

    private val timer by lazy {
        TickFactory.newScheduledTick()
    }

    private fun onFetchTaskListTick() {
        fetchTaskListTick ++
        if (fetchTaskListTick == intervalFetchTaskList) {
            TaskReportConfigFetcher.fetchTaskReportConfig()
            fetchTaskListTick = 0
        }
    }

    private fun onUploadTick() {
        uploadTick ++
        if (uploadTick == INTERVAL_UPLOAD) {
            TaskReportUploader.upload()
            uploadTick = 0
        }
    }

    internal fun start() {
        timer.addListener(this)
        timer.schedule(0, 1000, TimeUnit.MILLISECONDS)
    }

    /**
     * Restarting the count delays the next upload by a full INTERVAL_UPLOAD ticks.
     */
    @Synchronized
    internal fun resetUploadTick() {
        uploadTick = 0
    }

    override fun onTick() {
        onUploadTick()
        onFetchTaskListTick()
    }
}
