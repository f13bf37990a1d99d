/*
 * A FrameLayout with no behavior of its own. Each constructor passes its arguments straight on, so
 * it can be built in code or inflated from XML.
 */
package com.tencent.videolite.android.gift.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SlideGiftView extends FrameLayout {

    public SlideGiftView(Context context) {
        super(context);
    }

    public SlideGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
