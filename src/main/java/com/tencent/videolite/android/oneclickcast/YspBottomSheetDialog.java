/*
 * Base class for the cast bottom sheets: after the dialog starts, it makes the sheet container
 * transparent, opens it fully expanded and stops it from being dragged.
 */
package com.tencent.videolite.android.oneclickcast;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class YspBottomSheetDialog extends BottomSheetDialogFragment {

    @Override
    public void onStart() {
        // super.onStart must run first so the dialog window and its sheet container exist before
        // they are looked up.
        super.onStart();

        Dialog dlg = (BottomSheetDialog) getDialog();

        if (dlg != null) {

                if (dlg.getWindow() != null) {
                    // design_bottom_sheet is the container id that the Material BottomSheetDialog
                    // uses; if it is not found, the sheet keeps its default look and behavior.
                    View bottomsheet = dlg.getWindow()
                            .findViewById(R.id.design_bottom_sheet);
                    if (bottomsheet != null) {
                        bottomsheet.setBackgroundDrawable(
                                new ColorDrawable(Color.TRANSPARENT)); // 去掉背景颜色
                        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior
                                .from(bottomsheet);
                        // Expanded and not draggable together mean the sheet opens at full height
                        // and cannot be swiped down or dragged.
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        bottomSheetBehavior.setDraggable(false); //设置不可以拖拽
                    }
                }
        }
    }
}
