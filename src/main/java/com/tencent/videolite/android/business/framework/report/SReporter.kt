package com.tencent.videolite.android.business.framework.report

import android.view.View

/**
 * Passes a view's report (type such as "imp" or "clck", event id, extra params) to whoever owns
 * the reporting for that view.
 */
abstract class SReporter {
    abstract fun report(view: View, type: String, eventId: String, params: MutableMap<String, String>? = null)
}
