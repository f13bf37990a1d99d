/*
 * A RelativeLayout subclass that adds no behavior of its own. Its three constructors pass straight
 * to RelativeLayout, so it lays out exactly as a RelativeLayout and can be inflated from XML.
 */
package com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SupportClearModeRelativeLayout extends RelativeLayout {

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
