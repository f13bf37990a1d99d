package com.tencent.videolite.android.basicapi.view;

import android.view.MotionEvent;

/**
 * Copies of touch events with another action, for handing a gesture on to another view.
 */
public class MotionEventUtils {

    /**
     * A new event (the caller owns it) with all of ev's data and the given action.
     */
    public static MotionEvent withAction(MotionEvent ev, int action) {
        MotionEvent copy = MotionEvent.obtain(ev);
        copy.setAction(action);
        return copy;
    }
}
