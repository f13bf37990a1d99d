/*
 * Holds an action, a subject and an int value, all optional with defaults.
 */
package com.tencent.videolite.android.mission

data class CloudSceneConfig(
    val action: String? = null,
    val subject: String? = null,
    val value: Int = 0
)
