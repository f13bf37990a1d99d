/*
 * Holds one lazily created Gson instance that the dispatcher uses for every conversion.
 */
@file:JvmName("GroupMessageDispatcherKt")

package com.pelvania.rmp.ws

import com.google.gson.Gson

val gson by lazy { Gson() }
