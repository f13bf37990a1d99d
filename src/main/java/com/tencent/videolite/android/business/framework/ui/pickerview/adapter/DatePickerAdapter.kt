/*
 * Carries a year-to-months map, a timestamp, and reassignable functions that turn year, month and
 * day numbers into labels.
 */
package com.tencent.videolite.android.business.framework.ui.pickerview.adapter

class DatePickerAdapter(
    val yearToMonthsMap: Map<Int, List<List<Int>>>,
    val dateStamp: Long,
) {
    /**
     * Each default appends its unit character, so 2024 becomes "2024年".
     */
    var yearToPickerItemFunc: (Int) -> String = {
        "${it}年"
    }

    var monthToPickerItemFunc: (Int) -> String = {
        "${it}月"
    }

    var dayToPickerItemFunc: (Int) -> String = {
        "${it}日"
    }
}
