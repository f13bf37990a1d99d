package com.pelvania.rmp.ws

/**
 * Receives the messages of one group: parses each payload into its entity, then gets a single
 * message or a polled batch.
 */
interface GroupMessageReceiver<T> {
    fun fromJson(json: String): T?

    fun onMessage(entity: T)

    fun onPollMessages(entities: List<T>)
}
