/*
 * Gives the feedplayer controller package a layout class of the same name that only forwards its
 * three constructors to the zalrezo controller layout, keeping all of that layout's behaviour
 * unchanged.
 */
package com.tencent.videolite.android.component.player.feedplayer.hierarchy.controller;

import android.content.Context;
import android.util.AttributeSet;

public class SupportClearModeRelativeLayout extends com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller.SupportClearModeRelativeLayout {

    public SupportClearModeRelativeLayout(Context context) {
        super(context);
    }

    public SupportClearModeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SupportClearModeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
