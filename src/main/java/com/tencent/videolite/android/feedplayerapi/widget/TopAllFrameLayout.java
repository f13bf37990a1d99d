/*
 * Frame layout with three touch switches that run in this order on every dispatch.
 * noDispatchTouchEvent rejects each event outright. A listener is told of each ACTION_UP.
 * consumeTouchEvent routes events to a 1×1 clickable child instead of to the other children.
 */
package com.tencent.videolite.android.feedplayerapi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.videolite.android.basicapi.TouchEventConsumeView;

public class TopAllFrameLayout extends FrameLayout {

    public TouchEventConsumeView touchConsumer;
    //consume TouchEvent
    public     boolean             consumeTouchEvent;

    public PlayerClickListener  clickListener;
    public     boolean             noDispatchTouchEvent;

    public void setConsumeTouchEvent(boolean consumeTouchEvent) {
        this.consumeTouchEvent = consumeTouchEvent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Returning false declines the event. When this happens on ACTION_DOWN, the parent stops
        // sending the rest of that gesture here, and the up callback never runs.
        if (noDispatchTouchEvent) {
            return false;
        }

        // Runs before the consume check, so it fires whether events go to the children or to
        // touchConsumer.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            //click logic
            if (clickListener != null) {
                clickListener.onTouchUp();
            }
        }

        if (!consumeTouchEvent) {
            return super.dispatchTouchEvent(ev);
        }
        // Returning true after the handoff claims the whole gesture for this layout.
        touchConsumer.dispatchTouchEvent(ev);
        return true;
    }

    public void setNoDispatchTouchEvent(boolean noDispatchTouchEvent) {
        this.noDispatchTouchEvent = noDispatchTouchEvent;
    }

    public void setPlayerContainerClickListener(PlayerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface PlayerClickListener {
        void onTouchUp();
    }

    public TopAllFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public TopAllFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopAllFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //consume TouchEvent
        touchConsumer = new TouchEventConsumeView(context);
        touchConsumer.setClickable(true);
        // Same 1×1 clickable consumer setup. It is the only target while consumeTouchEvent is
        // true.
        addView(touchConsumer, new FrameLayout.LayoutParams(1, 1));
    }
}
