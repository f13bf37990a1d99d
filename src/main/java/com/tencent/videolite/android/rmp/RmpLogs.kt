/*
 * Implements the RMP SDK logger by forwarding each level to LogTools, but only while the remote
 * log switch is on; the switch is read once on first use and then fixed. Below API 26 the debug,
 * info, error and warn calls are queued on one background thread, so they run in submission order
 * off the caller's thread; from API 26 they run inline. Any exception thrown while logging is sent
 * to MTAReport with the level name and the exception text instead of reaching the caller.
 */
package com.tencent.videolite.android.rmp

import android.os.Build
import com.tencent.videolite.android.component.mta.MTAReport
import com.pelvania.rmp.ILog
import com.tencent.videolite.android.component.log.LogTools
import java.util.concurrent.Executors

private val isSwitchOnDelegate = lazy {
    RMPConfigs.isLogSwitch()
}

/**
 * A single worker keeps queued log lines in the order they were submitted.
 */
private val logExecutor = Executors.newSingleThreadExecutor()

/**
 * For example, API 24 gives true and the calls are queued, while API 26 gives false and they run
 * inline.
 */
private val needLogExecutorDelegate = lazy {
    // Android 8.0以下在单独线程中输出日志
    Build.VERSION.SDK_INT < Build.VERSION_CODES.O
}

internal val log: ILog = AsyncLogger()

private val needLogExecutor: Boolean
    get() = needLogExecutorDelegate.value

private val isSwitchOn: Boolean
    get() = isSwitchOnDelegate.value

private const val LOG_ERROR_EVENT = "longchain_rmp_log_error"

/**
 * Reports a logging failure as one event whose map holds the level name and the exception text.
 */
private fun reportLogError(level: String, error: String) {
    val arguments = mapOf("level" to level, "error" to error)
    MTAReport.reportMap(
        LOG_ERROR_EVENT,
        arguments
    )
}

/**
 * 使用线程处理RMPSDK日志
 */
private class AsyncLogger : ILog {

    private fun logDebug(tag: String, msg: String) {
        try {
            if (isSwitchOn) {
                LogTools.logVerbose2(tag, msg)
            }
        } catch (e: Exception) {
            reportLogError("debug", e.toString())
        }
    }

    private fun logError(tag: String, msg: String) {
        try {
            if (isSwitchOn) {
                LogTools.logError(tag, msg)
            }
        } catch (e: Exception) {
            reportLogError("error", e.toString())
        }
    }

    private fun logInfo(tag: String, msg: String) {
        try {
            if (isSwitchOn) {
                LogTools.logInfo(tag, msg)
            }
        } catch (e: Exception) {
            reportLogError("info", e.toString())
        }
    }

    private fun logWarn(tag: String, msg: String) {
        try {
            if (isSwitchOn) {
                LogTools.logError(tag, msg)
            }
        } catch (e: Exception) {
            reportLogError("warn", e.toString())
        }
    }

    override fun debug(tag: String, msg: String) {
        if (needLogExecutor) {
            // Round-tripping through UTF-8 bytes builds new strings before the work is queued;
            // unpaired surrogates come back as '?'.
            val tagNew = tag.toByteArray().toString(Charsets.UTF_8)
            val msgNew = msg.toByteArray().toString(Charsets.UTF_8)
            logExecutor.execute {
                logDebug(tagNew, msgNew)
            }
        } else {
            logDebug(tag, msg)
        }
    }

    override fun error(tag: String, msg: String) {
        if (needLogExecutor) {
            val tagNew = tag.toByteArray().toString(Charsets.UTF_8)
            val msgNew = msg.toByteArray().toString(Charsets.UTF_8)
            logExecutor.execute {
                logError(tagNew, msgNew)
            }
        } else {
            logError(tag, msg)
        }
    }

    override fun info(tag: String, msg: String) {
        if (needLogExecutor) {
            val tagNew = tag.toByteArray().toString(Charsets.UTF_8)
            val msgNew = msg.toByteArray().toString(Charsets.UTF_8)
            logExecutor.execute {
                logInfo(tagNew, msgNew)
            }
        } else {
            logInfo(tag, msg)
        }
    }

    /**
     * Writes directly on the caller's thread, without the switch, the executor or exception
     * reporting.
     */
    override fun verbose(tag: String, msg: String) {
        LogTools.logVerbose2(tag, msg)
    }

    override fun warn(tag: String, msg: String) {
        if (needLogExecutor) {
            val tagNew = tag.toByteArray().toString(Charsets.UTF_8)
            val msgNew = msg.toByteArray().toString(Charsets.UTF_8)

            logExecutor.execute {
                logWarn(tagNew, msgNew)
            }
        } else {
            logWarn(tag, msg)
        }
    }
}
