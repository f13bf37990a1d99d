/*
 * Looks up two private SurfaceView fields by reflection once, in the static initialiser, and makes
 * them accessible. The getters on INSTANCE just return these static fields, so every caller shares
 * the same lookups.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.view.splitlayout;

import android.view.SurfaceView;

import java.lang.reflect.Field;

public final class SurfaceViewReflect {

    public static final SurfaceViewReflect INSTANCE = new SurfaceViewReflect();
    public static final Field mHaveFrameField;
    public static final Field mOnDrawListenerField;

    // Each field is null when it cannot be looked up.
    static {
        Field haveFrameField;
        // Each lookup has its own try, so one failing does not null out the other.
        try {
            haveFrameField = SurfaceView.class.getDeclaredField("mHaveFrame");
            haveFrameField.setAccessible(true);
        } catch (Throwable e) {
            haveFrameField = null;
        }
        mHaveFrameField = haveFrameField;

        Field onDrawListenerField;
        try {
            onDrawListenerField = SurfaceView.class.getDeclaredField("mDrawListener");
            onDrawListenerField.setAccessible(true);
        } catch (Throwable e) {
            onDrawListenerField = null;
        }
        mOnDrawListenerField = onDrawListenerField;
    }

    public final Field getMHaveFrameField() {
        return mHaveFrameField;
    }

    public final Field getMOnDrawListenerField() {
        return mOnDrawListenerField;
    }
}
