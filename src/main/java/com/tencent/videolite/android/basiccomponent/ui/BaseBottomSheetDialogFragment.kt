/*
 * Picks a bottom sheet for flat-mode devices that draws behind system bars and adapts its window
 * once it starts, or otherwise keeps the default dialog. The lazy flag is read in onCreateDialog,
 * onStart and onViewCreated, and onCreateDialog records whether the custom dialog was built.
 */
package com.tencent.videolite.android.basiccomponent.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import com.zalnetia.ysp.adaptive.AdaptiveDevices
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ui.adaptive.window.helper.utils.ext.adaptWindowAfterLayout
import ui.adaptive.window.helper.utils.ext.setupAdaptiveWindow

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Set to true only in onCreateDialog when flat mode holds.
     */
    var useAdaptiveDialog = false
    /**
     * Evaluated once, on first read, from the context at that moment.
     */
    val isAdaptiveDialog: Boolean by lazy {
        AdaptiveDevices.isFlatMode(context)
    }

    // Bottom sheet dialog whose window and containers don't fit system windows
    private fun createNoFitsSystemWindowDialog() = object : BottomSheetDialog(context!!, theme) {
        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            this.window?.let {
                // Lets the dialog content extend under the status and navigation bars.
                WindowCompat.setDecorFitsSystemWindows(it, false)
            }
            findViewById<View>(R.id.container)?.also { coordinatorLayout ->
                coordinatorLayout.fitsSystemWindows = false
            }
            // Both material wrappers are cleared so neither adds padding for system insets.
            findViewById<View>(R.id.coordinator)?.also { coordinatorLayout ->
                coordinatorLayout.fitsSystemWindows = false
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return if (isAdaptiveDialog) {
            useAdaptiveDialog = true
            createNoFitsSystemWindowDialog()
        } else {
            super.onCreateDialog(savedInstanceState)
        }
    }

    override fun onStart() {
        super.onStart()
        if (isAdaptiveDialog) {
            dialog?.window.setupAdaptiveWindow()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only in flat mode when onCreateDialog did not build the custom dialog.
        if (!useAdaptiveDialog && isAdaptiveDialog) {
            // Posting defers the window change until after the view's first layout pass.
            view.post {
                dialog?.window.adaptWindowAfterLayout()
            }
        }
    }
}
