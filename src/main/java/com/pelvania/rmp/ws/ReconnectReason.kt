/*
 * Enum type whose constants each carry an integer value.
 */
package com.pelvania.rmp.ws

enum class ReconnectReason(val value: Int)
