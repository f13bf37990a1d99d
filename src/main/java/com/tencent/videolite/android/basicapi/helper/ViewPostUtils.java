package com.tencent.videolite.android.basicapi.helper;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewCompat;

/**
 * Runs work on a view once it is laid out, so positions read inside are the laid-out ones.
 */
public class ViewPostUtils {

    /**
     * Posts the runnable to the view when it is laid out; otherwise runs it after the next layout
     * pass. A null view or runnable does nothing.
     */
    public static void postWhenReady(final View view, final Runnable runnable) {
        if (view == null || runnable == null) {
            return;
        }
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested()) {
            view.post(runnable);
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                view.post(runnable);
            }
        });
    }
}
