/*
 * Tracks the remaining follow prompts and the videos excluded from them. hasChance checks the
 * remaining count, then the page-wide disable flag, then the two per-video sets; callers update
 * these mutable fields.
 */
package com.tencent.videolite.android.component.player.portraitplayer.utils

import com.tencent.videolite.android.component.log.LogTools

class EnhancedFollowCount {
    companion object {
        private const val TAG = "EnhancedFollowCount"
    }

    var leftCount: Int = 0

    var disableOnThisPager = false

    var disableCount: Int = 0

    val noChanceVideos: MutableSet<String> by lazy {
        mutableSetOf<String>()
    }

    val consumeChanceVideos: MutableSet<String> by lazy {
        mutableSetOf<String>()
    }

    fun hasChance(vid: String): Boolean {
        if (leftCount <= 0) {
            return false
        }
        if (disableOnThisPager) {
            return false
        }
        if (noChanceVideos.contains(vid)) {
            LogTools.logInfo2(TAG, "vid = $vid no chances")
            return false
        }
        if (consumeChanceVideos.contains(vid)) {
            LogTools.logInfo2(TAG, "vid = $vid consumed")
            return false
        }
        return true
    }

    init {
        // The first construction reads SHOW_COUNT, which triggers its lazy remote-config parse.
        leftCount = SHOW_COUNT
    }
}
