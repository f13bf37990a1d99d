/*
 * Logging contract with five levels, each taking a tag and a message.
 */
package com.pelvania.rmp

interface ILog {
    fun debug(tag: String, msg: String)

    fun error(tag: String, msg: String)

    fun info(tag: String, msg: String)

    fun verbose(tag: String, msg: String)

    fun warn(tag: String, msg: String)
}
