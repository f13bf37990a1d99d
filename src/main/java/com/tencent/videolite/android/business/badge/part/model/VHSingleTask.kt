/*
 * Binds one BadgeTaskInfo to a SingleTaskItemView row in a RecyclerView list. The constructor
 * casts the row view once. updateViewBy then fills in the name and time, wires the button click,
 * reports the button, and sets the progress bar and state button. updateTaskNumber is a separate
 * call that sets or clears the number label. Every method and lambda here first asks
 * PatchRedirectCenter for a redirector; if one is returned, it gets the call and the local body is
 * skipped.
 */
package com.tencent.videolite.android.business.badge.part.model

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter
import com.tencent.qqlive.module.videoreport.collect.EventCollector
import com.tencent.videolite.android.business.badge.Badges
import com.tencent.videolite.android.business.badge.icc.BadgeDetailReportIcc
import com.tencent.videolite.android.business.badge.icc.BadgeDialogEventIcc
import com.tencent.videolite.android.datamodel.cctvjce.BadgeTaskInfo
import app.route2.ActionUtils
import app.icc.IccViewKt

class VHSingleTask : RecyclerView.ViewHolder {
    /**
     * Assigned only in the constructor's own body. Reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var singleItemView: SingleTaskItemView

    constructor(itemView: View) : super(itemView) {
        // Hotfix hook: when a patch is installed it replaces the body below.
        val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(2253, 1.toShort())
        if (redirector != null) {
            redirector.redirect(1.toShort(), this, itemView)
            return
        }
        // Throws ClassCastException unless the adapter builds this holder with a
        // SingleTaskItemView.
        singleItemView  = (itemView as SingleTaskItemView)
    }

    fun updateViewBy(info: BadgeTaskInfo?, position: Int) {
        val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(2253, 4.toShort())
        if (redirector != null) {
            redirector.redirect(4.toShort(), this, info, position)
            return
        }
        // A null info returns before touching the view, so a recycled row keeps the values from
        // its previous bind.
        if (info == null) {
            return
        }
        // A missing title or validity text becomes an empty string rather than null.
        singleItemView.setName(info.taskTitle?.text ?: "")
        singleItemView.setTime(info.tag, info.validityPeriodFmt?.text ?: "")
        // Each bind sets a new listener that captures this info and position, replacing the one
        // from the last bind.
        singleItemView.setStateButtonClickListener(View.OnClickListener {
            val clickRedirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(2253, 8.toShort())
            if (clickRedirector != null) {
                clickRedirector.redirect(8.toShort(), singleItemView, info, position, it)
                return@OnClickListener
            }
            // The button action is dispatched first. Closing the dialog and the click report are
            // skipped when findIccService finds no service.
            ActionUtils.dispatchAction(singleItemView.context, info.buttonAction)
            IccViewKt.findIccService(it, BadgeDialogEventIcc::class.java)?.closeDialog()
            IccViewKt.findIccService(it, BadgeDetailReportIcc::class.java)?.reportTaskBtnClick(position)
            EventCollector.getInstance().onViewClicked(it)
        })
        reportImpl(singleItemView, position)
        updateProgressBar(info)
        updateStateButton(info.taskStatus, info.userTaskStatus)
    }

    private fun reportImpl(view: SingleTaskItemView, position: Int) {
        val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(2253, 5.toShort())
        if (redirector != null) {
            redirector.redirect(5.toShort(), this, view, position)
            return
        }
        // run() starts the promise. The lambda reports position through the BadgeDetailReportIcc
        // service it receives.
        IccViewKt.getIccPromise2(view, BadgeDetailReportIcc::class.java).onEvent { f ->
            val lambdaRedirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(2253, 9.toShort())
            if (lambdaRedirector != null) {
                lambdaRedirector.redirect(9.toShort(), position, f)
                return@onEvent
            }
            f.reportTaskBtnImp(position)
        }.run()
    }

    private fun updateProgressBar(info: BadgeTaskInfo) {
        val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(2253, 7.toShort())
        if (redirector != null) {
            redirector.redirect(7.toShort(), this, info)
            return
        }
        // Zero or negative conditions hide the bar, so a task with completeConditions 0 shows no
        // progress.
        if (info.completeConditions <= 0) {
            singleItemView.setProgressVisible(false)
            return
        }
        singleItemView.setProgressVisible(true)
        // Only taskStatus 3 turns the valid style off; every other status keeps it on.
        singleItemView.setProgressValidStyle(info.taskStatus != 3)
        // For example, completedCount 2 and completeConditions 5 give updateProgress(2, 5).
        singleItemView.updateProgress(info.completedCount, info.completeConditions)
    }

    private fun updateStateButton(state: Int, userTaskStatus: Int) {
        val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(2253, 6.toShort())
        if (redirector != null) {
            redirector.redirect(6.toShort(), this, state, userTaskStatus)
            return
        }
        val uiTaskState = Badges.getUITaskState(state, userTaskStatus)
        singleItemView.setState(uiTaskState)
    }

    /**
     * With the default empty taskNumber, passing true also clears the label, and passing false
     * always clears it.
     */
    fun updateTaskNumber(needTaskNumber: Boolean, taskNumber: String = "") {
        val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(2253, 2.toShort())
        if (redirector != null) {
            redirector.redirect(2.toShort(), this, needTaskNumber, taskNumber)
            return
        }
        if (needTaskNumber) {
            singleItemView.setNumber(taskNumber)
        } else {
            singleItemView.setNumber("")
        }
    }
}
