/*
 * Uses reflection on SurfaceView internals to pause and restore its surface updates:
 * disallowUpdateSurface clears the frame flag and detaches the view's own pre-draw listener, and
 * resumeUpdateSurface adds that listener back. Both take their fields from SurfaceViewReflect and
 * swallow any exception. The class also exposes a switch read once when it loads.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.view.splitlayout;

import android.view.SurfaceView;
import android.view.ViewTreeObserver;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.tab.VMTTab;

import java.lang.reflect.Field;

public final class SplitLayoutHelpersKt {

    // Re-attaches the SurfaceView's own pre-draw listener; any failure is ignored.
    public static final void resumeUpdateSurface(SurfaceView surfaceView) {
        try {
            // A view not attached to a window is left as it is.
            if (surfaceView.isAttachedToWindow()) {
                ViewTreeObserver viewTreeObserver = surfaceView.getViewTreeObserver();
                Field onDrawListenerField = SurfaceViewReflect.INSTANCE.getMOnDrawListenerField();
                Object listener = null;
                Object it = onDrawListenerField != null ? onDrawListenerField.get(surfaceView) : null;
                if (it instanceof ViewTreeObserver.OnPreDrawListener) {
                    listener = it;
                }

                viewTreeObserver.addOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) listener);
            }
        } catch (Throwable e) {
            // ignored
        }

    }


    // Clears mHaveFrame and detaches the SurfaceView's pre-draw listener; returns whether it succeeded.
    public static final boolean disallowUpdateSurface(SurfaceView surfaceView) {
        try {
            Field mHaveFrameField = SurfaceViewReflect.INSTANCE.getMHaveFrameField();
            // Both fields are checked before anything is written, so a missing field leaves the
            // view untouched and reports false.
            if (mHaveFrameField == null) {
                return false;
            }

            Field mOnDrawListenerField = SurfaceViewReflect.INSTANCE.getMOnDrawListenerField();
            if (mOnDrawListenerField == null) {
                return false;
            }

            // The flag is cleared before the listener is removed; a throw after this point still
            // returns false even though the flag has already changed.
            mHaveFrameField.set(surfaceView, Boolean.valueOf(false));
            ViewTreeObserver viewTreeObserver = surfaceView.getViewTreeObserver();
            Object listener = mOnDrawListenerField.get(surfaceView);
            viewTreeObserver.removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) (listener instanceof ViewTreeObserver.OnPreDrawListener ? listener : null));
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static final String disable_split_layout_improve_tab_key = "disable_split_layout_improve";
    /**
     * Read once when the class is first initialised, so later changes to the toggle are not seen
     * through this field.
     */
    public static final boolean disable_split_layout_improve = VMTTab.isToggleOn(disable_split_layout_improve_tab_key);

    public static final boolean getDisable_split_layout_improve() {
        return disable_split_layout_improve;
    }
}
