/*
 * Chooses a game-center tab item and, if it lists related match ids, builds a "schedule" page task
 * for them; otherwise it returns null.
 */
package com.tencent.videolite.android.ui

import com.tencent.videolite.android.datamodel.cctvjce.ONAGameCenterTabItem
import com.tencent.videolite.android.mission.producer.PageTaskProducer
import video.lite.home.app.page.task.PageTaskProducers

object MatchCenters {
    @JvmStatic
    fun launchPeltaVioPageTask(
        f: PeltaVioParamsFragment,
        firstItem: ONAGameCenterTabItem?,
        secondItem: ONAGameCenterTabItem?
    ): PageTaskProducer? {
        // The second item takes precedence over the first
        val selItem = secondItem ?: firstItem ?: return null
        // The ids are joined with the default ", " separator, so ["a","b"] becomes "a, b".
        return if (selItem.relatedMatchIDs.isNullOrEmpty()) null else PageTaskProducers.createPageTaskProducer(
            "schedule",
            selItem.relatedMatchIDs.joinToString { it },
            f
        )
    }
}
