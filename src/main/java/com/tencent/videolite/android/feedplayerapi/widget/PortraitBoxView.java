/*
 * FrameLayout subclass with only the two standard constructors and no added behaviour, serving as
 * a distinct view type.
 */
package com.tencent.videolite.android.feedplayerapi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class PortraitBoxView extends FrameLayout {

    public PortraitBoxView(Context context) {
        super(context);
    }

    public PortraitBoxView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
