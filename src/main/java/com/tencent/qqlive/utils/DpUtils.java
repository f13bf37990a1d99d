/*
 * Converts dp to pixels using the system display density, and hides or shows the soft keyboard for
 * an activity's focused view.
 */
package com.tencent.qqlive.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class DpUtils {

    public static int dp2px(float dp) {
        // Uses system resources, so no context is needed; 4 dp at density 3 gives 12.5, truncated
        // to 12.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Hides (hidden true) or shows the soft keyboard for the view that has the focus in the
     * activity.
     */
    public static void setSoftInputHidden(Activity activity, boolean hidden) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (imm == null) {
            return;
        }
        if (hidden) {
            // With no focused view, the decor view's window token is used so the keyboard can
            // still be hidden.
            View target = focus != null ? focus : activity.getWindow().getDecorView();
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        } else if (focus != null) {
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
