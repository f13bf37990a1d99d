package com.tencent.videolite.android.business.badge

/**
 * Switches the badge detail dialog between its detail, loading and hidden states while the
 * exchange flow runs.
 */
object BadgeDialogUtils {

    @JvmStatic
    fun showBalanceLoading(dialog: BadgeDetailDialog) {
        dialog.showLoading()
    }

    @JvmStatic
    fun showExchangeLoading(dialog: BadgeDetailDialog) {
        dialog.showLoading()
    }

    /**
     * Hides the detail and its background, so a dialog shown over it stands alone.
     */
    @JvmStatic
    fun hideDialog(dialog: BadgeDetailDialog) {
        dialog.hideLoading()
        dialog.hideBadgeDetail()
        dialog.setBgVisibility(false)
    }

    @JvmStatic
    fun restoreDialog(dialog: BadgeDetailDialog) {
        dialog.hideLoading()
        dialog.showBadgeDetail()
        dialog.setBgVisibility(true)
    }
}
