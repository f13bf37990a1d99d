/*
 * Player container that, while portrait scrolling is enabled and no drag is active, feeds each
 * touch to a scroll gesture detector. It then broadcasts the offset from the down point and the
 * detected direction to TouchEventSubject and TouchTracker. The dragging flag is driven by
 * scrollObserver, which registerScrollObserver adds to BoolStateSubject and
 * unregisterScrollObserver removes, also clearing dragging. On each ACTION_UP it sends a
 * scroll-end touch if a drag is active and then notifies the click listener. Last, it either
 * dispatches normally or routes the event to a 1×1 consumer child.
 */
package com.tencent.videolite.android.feedplayerapi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.videolite.android.basicapi.TouchEventConsumeView;

import app.eventbus.index.log.api.LogHelper;
import app.gesture.ScrollGestureDetector;
import app.touch.ToggleListener;
import app.touch.TouchEventSubject;
import app.touch.TouchTracker;
import app.touch.BoolStateSubject;

public class PlayerContainerLayout extends FrameLayout {

    public ScrollGestureDetector gestureHelper;
    public TouchEventConsumeView touchConsumer;
    /**
     * Written by scrollObserver callbacks and cleared on construction and unregister. While it is
     * true, touches skip the gesture detector and the broadcasts.
     */
    public boolean dragging;
    public boolean portraitScrollEnabled;
    /**
     * Raw screen coordinates of the last ACTION_DOWN seen while scrolling was enabled. Offsets are
     * down minus current, so a finger that moves up by 40 px gives y = 40.
     */
    public    float                       downRawY;
    public    float                       downRawX;
    public    boolean                     consumeTouchEvent;
    public    ToggleListener            scrollObserver;

    public PlayerContainerClickListener clickListener;

    //send a synthetic touch that ends the scroll
    private void sendScrollEnd() {
        // Uses this view's hashCode as the sender id, the same id the live dispatches use, with
        // zero offsets and ACTION_MOVE as the action.
        TouchEventSubject.getInstance().dispatchTouch(hashCode(), 0, 0,
                1, MotionEvent.ACTION_MOVE);
    }

    /**
     * 注册滑动的相关监听事件
     */
    public void registerScrollObserver() {
        BoolStateSubject.getInstance().registerObserver(scrollObserver);
    }

    /**
     * 去除滑动的相关监听事件
     */
    public void unregisterScrollObserver() {
        BoolStateSubject.getInstance().unregisterObserver(scrollObserver);
        // Cleared here because, once unregistered, no callback can reset it, and a stale true
        // would keep gesture forwarding switched off.
        dragging = false;
    }

    public PlayerContainerLayout(@NonNull Context context) {
        this(context, null);
    }

    public PlayerContainerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerContainerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragging = false;

        // Mirrors the toggled state into dragging. Each instance creates its own listener, so
        // registering and unregistering must both pass this same object.
        this.scrollObserver = new ToggleListener() {
            @Override
            public void onEnabledChanged(boolean enabled) {
                dragging = enabled;
            }
        };

        gestureHelper = new ScrollGestureDetector(context);

        //consume TouchEvent
        touchConsumer = new TouchEventConsumeView(context);
        touchConsumer.setClickable(true);
        addView(touchConsumer, new FrameLayout.LayoutParams(1, 1));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //scroll action
        if (portraitScrollEnabled && !dragging) {
            //event dispatch logic
            gestureHelper.onTouchEvent(ev);
            // The down point is stored after the detector has seen the event, so on ACTION_DOWN
            // the offsets computed below are 0,0.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                downRawY = ev.getRawY();
                downRawX = ev.getRawX();
            }
            LogHelper.logWarn("jdoe_tag", hashCode()
                    + "---PlayerContainerLayout---dispatchTouchEvent-------x:"
                    + (int) (downRawX - ev.getRawX())
                    + "--<<>>--y:" + (int) (downRawY - ev.getRawY())
                    + "--<<>>--direction:"
                    + gestureHelper.getDirection() +
                    "--<<>>-view滑动事件" + ev.getAction());
            // hashCode tells listeners which container the touch came from. Both offsets are
            // truncated to int, so a 12.7 px move is sent as 12.
            TouchEventSubject.getInstance().dispatchTouch(hashCode(),
                    (int) (downRawX - ev.getRawX()),
                    (int) (downRawY - ev.getRawY()),
                    gestureHelper.getDirection(), ev.getAction());
            TouchTracker.recordTouch(getContext(), ev, (int) (downRawX - ev.getRawX()), (int) (downRawY - ev.getRawY()));
        }

        // Runs whether or not portrait scrolling is enabled, so the click listener fires on every
        // ACTION_UP, even one that ends a scroll. The scroll-end touch is sent before the click
        // callback.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (dragging) {
                //send scroll finish
                sendScrollEnd();
            }

            //click logic
            if (clickListener != null) {
                clickListener.onContainerClick();
            }
        }

        // Comes after the scroll and click handling, so consuming touches suppresses neither.
        if (!consumeTouchEvent) {
            return super.dispatchTouchEvent(ev);
        }
        touchConsumer.dispatchTouchEvent(ev);
        return true;
    }

    public void setConsumeTouchEvent(boolean consumeTouchEvent) {
        this.consumeTouchEvent = consumeTouchEvent;
    }

    public void setPlayerContainerClickListener(PlayerContainerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setPortraitScrollObserver(boolean enabled) {
        portraitScrollEnabled = enabled;
        // Also sets the static TouchTracker.enabled, which every instance shares, so the most
        // recent call wins.
        TouchTracker.enabled = portraitScrollEnabled;
    }

    public interface PlayerContainerClickListener {
        void onContainerClick();
    }
}
