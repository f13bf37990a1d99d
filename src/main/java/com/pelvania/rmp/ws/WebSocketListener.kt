/*
 * Interface with no members, so implementing it requires no methods.
 */
package com.pelvania.rmp.ws

interface WebSocketListener
