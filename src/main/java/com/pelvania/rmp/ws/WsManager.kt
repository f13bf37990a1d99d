/*
 * Lazily created single instance that reports its client's state, or DISCONNECTED while it holds
 * no client.
 */
package com.pelvania.rmp.ws

import com.pelvania.rmp.YspWebSocketClient

class WsManager private constructor() {

    @Volatile
    private var client: YspWebSocketClient? = null

    fun getClientState(): WsClientState {
        return client?.getClientState() ?: WsClientState.DISCONNECTED
    }

    companion object {
        private val instance by lazy { WsManager() }

        @JvmStatic
        fun get(): WsManager = instance
    }
}
