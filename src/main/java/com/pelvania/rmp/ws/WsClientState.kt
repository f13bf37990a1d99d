/*
 * Client connection states with integer codes; fromInt maps any unmatched code, such as 7, to
 * DISCONNECTED.
 */
package com.pelvania.rmp.ws

enum class WsClientState(val value: Int) {
    DISCONNECTED(0),
    CONNECTING(1),
    CONNECTED(2);

    companion object {
        fun fromInt(value: Int): WsClientState {
            return values().firstOrNull { it.value == value } ?: DISCONNECTED
        }
    }
}
