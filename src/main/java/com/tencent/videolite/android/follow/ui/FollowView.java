/*
 * A FrameLayout with no behavior of its own. Each constructor passes its arguments straight on, so
 * it can be built in code or inflated from XML.
 */
package com.tencent.videolite.android.follow.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FollowView extends FrameLayout {

    public FollowView(Context context) {
        super(context);
    }

    public FollowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FollowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
