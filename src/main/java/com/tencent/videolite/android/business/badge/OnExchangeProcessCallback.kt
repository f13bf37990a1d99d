/*
 * Callbacks for the badge exchange flow: doing a task, requesting, or cancelling.
 */
package com.tencent.videolite.android.business.badge

interface OnExchangeProcessCallback {
    fun onDoTaskClick()

    fun requestExchange()

    fun onExchangeCancel(isLack: Boolean)
}
