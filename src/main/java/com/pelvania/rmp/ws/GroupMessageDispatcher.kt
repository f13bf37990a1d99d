/*
 * Routes incoming WebSocket payloads to receivers registered per group. Receivers are stored under
 * the Gson JSON of their GroupInfo, and each incoming message rebuilds a GroupInfo and serializes
 * it the same way, so delivery needs both strings to match exactly. Single messages reach
 * onMessage, while poll batches reach onPollMessages as one list per receiver.
 */
package com.pelvania.rmp.ws

import com.google.gson.reflect.TypeToken
import com.tencent.videolite.android.datamodel.ws.GroupInfo
import com.tencent.videolite.android.datamodel.ws.WsMessage
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.JvmStatic

object GroupMessageDispatcher {
    /**
     * Copy-on-write sets let a receiver be removed while a notification loop iterates over a
     * snapshot.
     */
    private val groupListeners by lazy {
        ConcurrentHashMap<String, CopyOnWriteArraySet<GroupMessageReceiver<*>>>()
    }

    /**
     * 单个 WebSocket 消息调度
     */
    fun dispatchMessage(msg: String?) {
        if (msg == null) return
        try {
            val gResponse = gson.fromJson(msg, WsMessage::class.java)
            val groupInfo = GroupInfo()
            // Only business and groupID are copied, so a receiver registered with other GroupInfo
            // fields set to non-default values gets a different key and receives nothing.
            groupInfo.business = gResponse.head?.business
            groupInfo.groupID = gResponse.head?.groupID
            notifyGroupMessage(groupInfo, gResponse.sContent)
        } catch (e: Exception) {
            // Parse errors and exceptions thrown by receivers are both caught and only printed.
            e.printStackTrace()
        }
    }

    /**
     * 批量消息调度（轮询消息）
     * 格式: { "groupInfoJson": [WsMessageJson, ...], ... }
     */
    fun dispatchPollMessages(msgMap: String?) {
        if (msgMap.isNullOrEmpty()) return
        try {
            val type = object : TypeToken<Map<String, ArrayList<WsMessage>>>() {}.type
            val map: Map<String, ArrayList<WsMessage>> = gson.fromJson(msgMap, type)

            map.forEach { (groupInfoJson, messages) ->
                val groupInfo = gson.fromJson(groupInfoJson, GroupInfo::class.java)
                notifyPollGroupMessages(groupInfo, messages.map { it.sContent })
            }
        } catch (e: Exception) {
            // An exception for one group stops delivery to the groups after it.
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun addGroupMessageReceiver(groupInfo: GroupInfo, listener: GroupMessageReceiver<*>) {
        val key = gson.toJson(groupInfo)
        val set = groupListeners[key] ?: CopyOnWriteArraySet<GroupMessageReceiver<*>>()
        set.add(listener)
        groupListeners[key] = set
    }

    @JvmStatic
    fun removeGroupMessageReceiver(groupInfo: GroupInfo, listener: GroupMessageReceiver<*>) {
        val key = gson.toJson(groupInfo)
        // Removing the last receiver leaves an empty set in the map.
        groupListeners[key]?.remove(listener)
    }

    private fun notifyGroupMessage(info: GroupInfo, json: String?) {
        val set = groupListeners[gson.toJson(info)] ?: return
        set.forEach { notifyListener(it, json) }
    }

    private fun <T> notifyListener(receiver: GroupMessageReceiver<T>, json: String?) {
        if (json.isNullOrBlank()) return
        receiver.fromJson(json)?.let { entity ->
            receiver.onMessage(entity)
        }
    }

    private fun notifyPollGroupMessages(info: GroupInfo, messages: List<String?>?) {
        val set = groupListeners[gson.toJson(info)] ?: return
        set.forEach { notifyPollListener(it, messages) }
    }

    private fun <T> notifyPollListener(receiver: GroupMessageReceiver<T>, messages: List<String?>?) {
        if (messages.isNullOrEmpty()) return
        // Blank entries and entries whose fromJson returns null are dropped, so ["", "{...}",
        // null] yields at most one entity.
        val entities = messages.mapNotNull { json ->
            if (json.isNullOrBlank()) null else receiver.fromJson(json)
        }
        if (entities.isNotEmpty()) {
            receiver.onPollMessages(entities)
        }
    }
}
