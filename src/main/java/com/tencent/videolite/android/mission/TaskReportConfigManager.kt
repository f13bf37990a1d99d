/*
 * Holds the report config map and the visitor limit process-wide. Both are volatile, so other
 * threads see each write. A null map is stored as empty.
 */
package com.tencent.videolite.android.mission

object TaskReportConfigManager {

    @Volatile
    private var reportConfigs: OriginTasksReportConfigMap = emptyMap()

    @Volatile
    var visitorFreqLimit: Int = 0
        private set

    fun setReportConfig(configs: OriginTasksReportConfigMap?) {
        reportConfigs = configs ?: emptyMap()
    }

    fun setVisitorFreqLimits(limit: Int) {
        visitorFreqLimit = limit
    }
}
