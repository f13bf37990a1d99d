@file:JvmName("ImpressionReportParams")

package app.impression.report

import com.tencent.videolite.android.datamodel.cctvjce.Impression

/**
 * Extension form of ImpressionParamsKt.toReportParams for Kotlin callers: the impression's report
 * params as a map, empty for a null impression.
 */
fun Impression?.toReportParams(): Map<String, String> = ImpressionParamsKt.toReportParams(this)

/**
 * The same, called with the impression as argument.
 */
@JvmName("reportParamsOf")
fun toReportParams(impression: Impression?): Map<String, String> = ImpressionParamsKt.toReportParams(impression)
