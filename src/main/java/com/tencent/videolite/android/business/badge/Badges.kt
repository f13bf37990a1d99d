/*
 * Holds stateless helpers for badge screens. They validate ImageInfo, map a pair of task status
 * codes to a UITaskState, and decide whether a sequence number is shown. They also open the info
 * and exchange dialogs through CommonDialog. For an exchange, showExchangeBadgeDialog compares
 * cost with total and reports the matching impression. It takes the message, button text and
 * positive action from buildDialogMessageAndAction, then wires both buttons to one listener from
 * createDialogClickListener. Both dialog helpers return without showing anything when the context
 * is null or no activity can be resolved from it.
 */
package com.tencent.videolite.android.business.badge

import android.content.Context
import android.content.DialogInterface
import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.videolite.android.business.badge.icc.BadgeDetailReportIcc
import com.tencent.videolite.android.business.badge.part.model.UITaskState
import com.tencent.videolite.android.business.framework.dialog.CommonDialog
import com.tencent.videolite.android.datamodel.cctvjce.ImageInfo
import ad.sdk.core.util.ClearScreenModel

object Badges {

    /**
     * True only for a non-null image whose url is non-empty and whose width and height are both
     * positive; a null argument makes the first let yield null, which becomes false.
     */
    fun isImageInfoValid(imageInfo: ImageInfo?): Boolean {
        return imageInfo?.let {
            !it.url.isNullOrEmpty() && it.width > 0 && it.height > 0
        }.let { result ->
            result ?: false
        }
    }

    /**
     * userTaskStatus selects the branch and state refines it. Example: state 2 with status 3 gives
     * IN_PROGRESS_COMPLETED, and state 1 with status 2 gives END_CANNOT_COMPLETED. Any status
     * other than 1–3 gives END_CANNOT_COMPLETED.
     */
    fun getUITaskState(state: Int, userTaskStatus: Int): UITaskState {
        return when (userTaskStatus) {
            1 -> when (state) {
                1 -> UITaskState.NOT_STARTED
                2 -> UITaskState.IN_PROGRESS_NOT_COMPLETED
                3 -> UITaskState.END_NOT_COMPLETED
                else -> UITaskState.END_CANNOT_COMPLETED
            }

            2 -> when (state) {
                2 -> UITaskState.END_NOT_COMPLETED
                else -> UITaskState.END_CANNOT_COMPLETED
            }

            3 -> when (state) {
                2 -> UITaskState.IN_PROGRESS_COMPLETED
                else -> UITaskState.END_COMPLETED
            }

            else -> UITaskState.END_CANNOT_COMPLETED
        }
    }

    /**
     * True for 1 through 999999 inclusive; 0, negatives and 1000000 or more give false.
     */
    fun needShowBadgeSeqNum(num: Long) = num in 1..999999L

    fun showInfoDialog(
        context: Context?,
        info: String?,
        reportIcc: BadgeDetailReportIcc?,
        onShowListener: DialogInterface.OnShowListener,
        onDismissListener: DialogInterface.OnDismissListener
    ) {
        if (context == null) return
        // A null or empty message shows no dialog, so neither listener is ever attached or called.
        if (info.isNullOrEmpty()) return
        val activity = ClearScreenModel.getActivity(context) ?: return
        val dialogClick = DialogInterface.OnClickListener { dialog, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    dialog.dismiss()
                }
            }
        val dialogBuilder = CommonDialog.Builder(activity)
            .setMessage(info)
            .setButton(DialogInterface.BUTTON_POSITIVE, "知道了", dialogClick)
            .setOnShowListener(onShowListener)
            .setOnDismissListener(onDismissListener)
        dialogBuilder.show()
    }

    fun showExchangeBadgeDialog(
        context: Context?,
        cost: Long,
        total: Long,
        reportIcc: BadgeDetailReportIcc?,
        onExchangeProcessCallback: OnExchangeProcessCallback
    ) {
        if (context == null) return
        val activity = ClearScreenModel.getActivity(context) ?: return
        val (dialogMessage, buttonTextString, buttonClickAction) = buildDialogMessageAndAction(cost, total, context, onExchangeProcessCallback)
        val builder = CommonDialog.Builder(activity)
        // Example: cost 500 with total 300 is insufficient and reports the points-lack impression.
        // Cost equal to total counts as enough and reports the redemption impression.
        val isPointsInsufficient = cost > total
        if (isPointsInsufficient) {
            reportIcc?.reportPointsLackDialogImp()

        } else {
            reportIcc?.reportRedemptionDialogImp()
        }
        // Both buttons share this listener, which tells them apart by the which code.
        val dialogClick = createDialogClickListener(buttonClickAction, isPointsInsufficient, onExchangeProcessCallback)
        builder.setTitleRes(R.string.exchange_dialog_title)
            .setMessage(dialogMessage)
            .setButton(DialogInterface.BUTTON_NEGATIVE, "取消", dialogClick) // Negative button listener
            .setButton(DialogInterface.BUTTON_POSITIVE, buttonTextString, dialogClick) // Positive button listener

        builder.show()
    }
    private fun buildDialogMessageAndAction(
        cost: Long,
        total: Long,
        context: Context,
        onExchangeProcessCallback: OnExchangeProcessCallback
    ): Triple<String, String, () -> Unit> {
        // The same cost > total test as the caller picks the text and action. Both message strings
        // receive total first, then cost, as format arguments.
        return if (cost > total) {
            val dialogMessage = context.getString(R.string.exchange_dialog_message_not_enough, total, cost)
            val buttonTextString = "做任务领积分"
            val buttonClickAction: () -> Unit = { ->
                onExchangeProcessCallback.onDoTaskClick()
            }
            Triple(dialogMessage, buttonTextString, buttonClickAction)
        } else {
            val dialogMessage = context.getString(R.string.exchange_dialog_message, total, cost)
            val buttonTextString = "确认"
            val buttonClickAction: () -> Unit = {
                onExchangeProcessCallback.requestExchange()
            }
            Triple(dialogMessage, buttonTextString, buttonClickAction)
        }
    }

    private fun createDialogClickListener(
        buttonClickAction: () -> Unit,
        isLack: Boolean,
        onExchangeProcessCallback: OnExchangeProcessCallback
    ): DialogInterface.OnClickListener {
        // Each handled button dismisses the dialog before running its callback. Cancel passes
        // isLack so the caller knows which variant was dismissed; any other which value is
        // ignored.
        return DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_NEGATIVE -> {
                    dialog.dismiss()
                    onExchangeProcessCallback.onExchangeCancel(isLack)
                }
                DialogInterface.BUTTON_POSITIVE -> {
                    dialog.dismiss()
                    buttonClickAction()
                }
            }
        }
    }
}
