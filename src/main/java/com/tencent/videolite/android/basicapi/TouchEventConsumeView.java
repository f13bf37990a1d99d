/*
 * A View that claims every touch event delivered to it.
 */
package com.tencent.videolite.android.basicapi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class TouchEventConsumeView extends View {
    public TouchEventConsumeView(Context context) {
        super(context);
    }

    public TouchEventConsumeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchEventConsumeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes the whole gesture, so the touches are not passed on to the views
        // behind this one.
        return true;
    }
}
