/*
 * RecyclerView whose touch interception waits until a move has passed the touch slop along an axis
 * the layout manager can scroll, so children keep gestures that go the other way. Down and
 * pointer-down events record the tracked pointer and its start point, rounded to whole pixels.
 * Move events compare later positions with that start before the RecyclerView logic gets a say.
 */
package com.tencent.videolite.android.basiccomponent.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.view.MotionEventCompat;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.RecyclerView;

public class SuperRecyclerView extends RecyclerView implements LifecycleObserver {

    public static final int INVALID_POINTER = -1;
    /**
     * Pointer whose movement is measured; it is replaced on every down or pointer-down.
     */
    public int mScrollPointerId = INVALID_POINTER;
    public int mInitialTouchX;
    public int mInitialTouchY;

    /**
     * Stays 0 if no context is available, so any nonzero movement then counts as past the slop.
     */
    public int mTouchSlop;

    public SuperRecyclerView(Context context) {
        super(context);
        init();
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SuperRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {
        Context context = getContext();
        if (context != null) {
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = MotionEventCompat.getActionMasked(ev);
        final int actionIndex = MotionEventCompat.getActionIndex(ev);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mScrollPointerId = ev.getPointerId(0);
                // Adding 0.5 before the cast rounds to the nearest pixel for non-negative values;
                // for example, 12.6 becomes 13.
                mInitialTouchX = (int) (ev.getX() + 0.5F);
                mInitialTouchY = (int) (ev.getY() + 0.5F);
                return super.onInterceptTouchEvent(ev);

            case MotionEventCompat.ACTION_POINTER_DOWN:
                // A new finger becomes the tracked pointer and resets the start point.
                mScrollPointerId = ev.getPointerId(actionIndex);
                mInitialTouchX = (int) (ev.getX(actionIndex) + 0.5F);
                mInitialTouchY = (int) (ev.getY(actionIndex) + 0.5F);
                return super.onInterceptTouchEvent(ev);

            case MotionEvent.ACTION_MOVE:
                final int index = ev.findPointerIndex(mScrollPointerId);
                // If the tracked pointer is missing from this event, nothing is intercepted.
                if (index < 0) {
                    return false;
                }
                final int x = (int) (ev.getX(index) + 0.5F);
                final int y = (int) (ev.getY(index) + 0.5F);
                // Once a drag is already under way, RecyclerView decides as usual.
                if (getScrollState() != RecyclerView.SCROLL_STATE_DRAGGING) {
                    int dx = x - mInitialTouchX;
                    int dy = y - mInitialTouchY;
                    boolean startScroll = false;

                    // A layout manager must be set by now, because getLayoutManager() is used
                    // without a null check.
                    final boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                    final boolean canScrollVertically = getLayoutManager().canScrollVertically();

                    // When both axes scroll, either axis past the slop is enough; when only one
                    // scrolls, its move must also be the larger one. For a vertical-only list with
                    // a slop of 16, dx 30 and dy 20 is not intercepted, because dy is smaller than
                    // dx.
                    if (canScrollHorizontally && Math.abs(dx) > mTouchSlop && (canScrollVertically || Math.abs(dx) > Math.abs(dy))) {
                        startScroll = true;
                    }
                    if (canScrollVertically && Math.abs(dy) > mTouchSlop && (canScrollHorizontally || Math.abs(dy) > Math.abs(dx))) {
                        startScroll = true;
                    }

                    // Even past the slop, RecyclerView still gives the final answer.
                    return startScroll && super.onInterceptTouchEvent(ev);
                }
                return super.onInterceptTouchEvent(ev);
            default:
                return super.onInterceptTouchEvent(ev);
        }
    }
}
