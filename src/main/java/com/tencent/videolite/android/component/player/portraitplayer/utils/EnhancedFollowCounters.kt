/*
 * Parses the remote enhanced-follow show count once, on first read, and caches it for later reads.
 */
package com.tencent.videolite.android.component.player.portraitplayer.utils

import common.app.core.lib.config.remote.keys.RemoteConfigs
import common.app.core.lib.tools.utils.toIntSafely

private val showCountDelegate = lazy {
    (RemoteConfigs.ENHANCED_FOLLOW_SHOW_COUNT.value() as CharSequence).toIntSafely()
}

val SHOW_COUNT: Int
    get() = showCountDelegate.value
