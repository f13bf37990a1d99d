/*
 * Three screen orientations, each holding the matching ActivityInfo screen-orientation constant.
 */
package com.tencent.videolite.android.component.player.meta;

import android.content.pm.ActivityInfo;

public enum Orientation {

    LANDSCAPE(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE),
    REVERSE_LANDSCAPE(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE),
    PORTRAIT(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    Orientation(int activity_screen_orientation) {
        this.activity_screen_orientation = activity_screen_orientation;
    }

    private int activity_screen_orientation;

    /**
     * Returns the ActivityInfo value fixed when the constant was built, for example
     * SCREEN_ORIENTATION_PORTRAIT for PORTRAIT.
     */
    public int getActivity_screen_orientation() {
        return activity_screen_orientation;
    }
}
