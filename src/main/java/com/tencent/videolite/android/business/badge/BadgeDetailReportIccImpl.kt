/*
 * Sends each badge detail dialog event as a click or impression report through ReportUtils, under
 * an element name and a parameter map. params puts the dialog's badge id first, as an empty string
 * when it is null, and adds each event's own pairs after it.
 */
package com.tencent.videolite.android.business.badge

import com.tencent.videolite.android.business.badge.icc.BadgeDetailReportIcc
import com.tencent.videolite.android.business.framework.report.ReportUtils

/**
 * Reports the badge detail dialog's clicks and impressions under the badge id.
 */
class BadgeDetailReportIccImpl(private val dialog: BadgeDetailDialog) : BadgeDetailReportIcc {

    /**
     * Pairs are added after badge_id, so a pair with that key would replace it.
     */
    private fun params(vararg pairs: Pair<String, Any>): Map<String, Any> =
        mapOf("badge_id" to (dialog.badgeId ?: "")) + pairs

    override fun reportTaskBtnClick(position: Int) {
        ReportUtils.reportClick("task_btn", params("position" to position))
    }

    override fun reportTaskBtnImp(position: Int) {
        ReportUtils.reportImpression("task_btn", params("position" to position))
    }

    override fun reportExchangeBtnClick(canExchange: Boolean) {
        // Example: canExchange true sends can_exchange=1 together with badge_id.
        ReportUtils.reportClick("exchange_btn", params("can_exchange" to if (canExchange) 1 else 0))
    }

    override fun reportExchangeBtnImp(canExchange: Boolean) {
        ReportUtils.reportImpression("exchange_btn", params("can_exchange" to if (canExchange) 1 else 0))
    }

    override fun reportPointsLackDialogImp() {
        ReportUtils.reportImpression("points_lack_dialog", params())
    }

    override fun reportPointsLackDialogClick(confirm: Boolean) {
        ReportUtils.reportClick("points_lack_dialog", params("confirm" to if (confirm) 1 else 0))
    }

    override fun reportRedemptionDialogImp() {
        ReportUtils.reportImpression("redemption_dialog", params())
    }

    override fun reportRedemptionDialogClick(confirm: Boolean) {
        ReportUtils.reportClick("redemption_dialog", params("confirm" to if (confirm) 1 else 0))
    }
}
