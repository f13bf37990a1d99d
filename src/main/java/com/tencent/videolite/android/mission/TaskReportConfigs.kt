/*
 * Supplies task-report settings read from remote config: the fetch poll interval and a scene
 * lookup table, each computed once on first access. The table is built by parsing a JSON map of
 * action to scene list and flattening it under keys built by getSceneConfigKey. The toLog
 * extensions turn configs and config maps into a single log string.
 */
package com.tencent.videolite.android.mission

import com.google.gson.reflect.TypeToken
import app.common.GsonUtil
import com.tencent.videolite.android.component.log.LogTools
import app.config.flags.RemoteConfig
import com.tencent.videolite.android.datamodel.cctvjce.TaskReportConfig

typealias OriginTasksReportConfigMap = Map<String, Map<String, TaskReportConfig?>>

typealias TaskReportConfigMap = MutableMap<String, TaskReportConfig?>

/**
 * Seconds between config fetches, read once, falling back to DEFAULT_INTERVAL_SEC when remote
 * config has no value.
 */
internal val POLL_INTERVAL by lazy {
    RemoteConfig.getInt("task_report_config", "poll_time", DEFAULT_INTERVAL_SEC)
}

internal val SCENE_MAPPING by lazy {
    getSceneMapFromCloud()
}

/**
 * For action "like" and type 2 this gives "like_2"; scene lookups must build their keys the same
 * way.
 */
internal fun getSceneConfigKey(action: String, type: Int): String {
    return "${action}_${type}"
}

private fun getSceneMapFromCloud(): MutableMap<String, CloudSceneConfig> {
    val cloudJson =
        RemoteConfig.getStringOr(
            "task_report_config",
            "scene_mapping",
            "{\n  \"scene_mapping\": {\n    \"like\": [\n      {\n        \"action\": \"like\",\n        \"subject\": \"pid\",\n        \"value\": \"1\"\n      },\n      {\n        \"action\": \"like\",\n        \"subject\": \"video\",\n        \"value\": \"2\"\n      },\n      {\n        \"action\": \"like\",\n        \"subject\": \"forum\",\n        \"value\": \"3\"\n      }\n    ],\n    \"follow\": [\n      {\n        \"action\": \"follow\",\n        \"subject\": \"ucreate\",\n        \"value\": \"1\"\n      },\n      {\n        \"action\": \"follow\",\n        \"subject\": \"topic\",\n        \"value\": \"3\"\n      }\n    ]\n  },\n  \"poll_time\": \"300\",\n  \"visitor_freq_limit\": \"300\"\n}"
        )
    LogTools.logInfo2("CCTVTaskConfigs", "getSceneMapFromCloud: $cloudJson")
    val result: Map<String, List<CloudSceneConfig>>? =
        GsonUtil.getGson().fromJson<Map<String, List<CloudSceneConfig>>>(
            cloudJson,
            object : TypeToken<Map<String, List<CloudSceneConfig>>>() {}.type
        )
    // A null parse result yields an empty table rather than an error.
    if (null == result) {
        return LinkedHashMap()
    }

    // Flattens each action's list; entries whose action and value produce the same key overwrite
    // earlier ones, so the last one wins.
    return mutableMapOf<String, CloudSceneConfig>().also {
        for ((action, sceneConfigList) in result) {
            for (sceneConfig in sceneConfigList) {
                it[getSceneConfigKey(action, sceneConfig.value)] = sceneConfig
            }
        }
    }.also {
        LogTools.logInfo2("CCTVTaskConfigs", "getSceneMapFromCloud: $it")
    }
}

const val DEFAULT_INTERVAL_SEC = 300

internal fun TaskReportConfig.toLog(): String {
    return "{ action = ${this.action}, itemType = ${this.subjectType}, reportType = ${this.reportType}, whitelist = ${this.whitelist}, blacklist = ${this.blacklist} }"
}

/**
 * Writes one "key: config" line per entry, with "null" for a missing config.
 */
internal fun TaskReportConfigMap.toLog(): String {
    val sb = StringBuilder()
    for ((key, value) in this) {
        sb.append("$key: ").append(value?.toLog()).append("\n")
    }
    return "TaskReportConfigMap: $sb"
}
