/*
 * Frame layout that can swallow touches. When consumeTouchEvent is set, every event goes to a 1×1
 * clickable child instead of the normal dispatch to its children, and the layout reports the event
 * as handled. Otherwise it behaves like a plain FrameLayout.
 */
package com.tencent.videolite.android.feedplayerapi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.videolite.android.basicapi.TouchEventConsumeView;

public class FragmentBoxView extends FrameLayout {

    public TouchEventConsumeView touchConsumer;

    //consume TouchEvent
    public boolean consumeTouchEvent;

    public void setConsumeTouchEvent(boolean consumeTouchEvent) {
        this.consumeTouchEvent = consumeTouchEvent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!consumeTouchEvent) {
            return super.dispatchTouchEvent(ev);
        }
        // The event is handed straight to the child, with no hit testing. Returning true keeps
        // later events of the same gesture coming to this layout.
        touchConsumer.dispatchTouchEvent(ev);
        return true;
    }

    public FragmentBoxView(@NonNull Context context) {
        this(context, null);
    }

    public FragmentBoxView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FragmentBoxView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Built in the constructor, so touchConsumer is non-null once construction ends. It is
        // clickable so that it takes the events it is given.
        touchConsumer = new TouchEventConsumeView(context);
        touchConsumer.setClickable(true);
        addView(touchConsumer, new FrameLayout.LayoutParams(1, 1));
    }
}
