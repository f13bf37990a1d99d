/*
 * Watches the touches dispatched to this ConstraintLayout before its children see them and turns
 * the gesture into listener calls. A down records the start point. Each move is classed as mostly
 * horizontal or mostly vertical, and an up or cancel resets the start point and reports that
 * moving stopped. A horizontal move asks the listener to turn off scrolling to more live rooms,
 * while a vertical move reports the vertical distance from the start. The listener's end-tips flag
 * decides whether the layout swallows events itself instead of passing them on. Each method first
 * hands its call to a registered redirector, if there is one, and then skips its own body.
 */
package com.tencent.videolite.android.business.portraitlive.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 *  将触摸手势转发给监听器，横向滑动时禁止切换更多直播
 */

public class PortraitLivesLayout extends ConstraintLayout {

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4906, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this, ev);
        }
        // Actions other than these four fall through the switch with no listener call.
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                onActionDownEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                onActionMoveEvent(ev);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                restoreState();
                break;
        }
        // The listener steps above still run before this check, so start points and moves are
        // tracked even while end tips show. Returning true consumes the event and keeps it from
        // the children and from super.
        if (isOnEndTipsState()) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4906, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, this, event);
        }
        // Same end-tips rule as in dispatchTouchEvent, so the event is reported as handled instead
        // of getting the default ConstraintLayout handling.
        if (isOnEndTipsState()) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean isOnEndTipsState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4906, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this);
        }
        // With no listener set, the layout is never in the end-tips state and touches pass through
        // normally.
        return listener != null && listener.isEndTipsShowing();
    }

    /**
     * Coordinates of the last down, in this view's own coordinate space; restoreState sets both
     * back to 0 at up or cancel.
     */
    public float startX;
    public float startY;

    private void restoreState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4906, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        startX = 0;
        startY = 0;
        // Reports the end of the gesture only after the start point is cleared, so a later move
        // without a fresh down measures from (0, 0).
        stopMoving();
    }

    private void onActionMoveEvent(MotionEvent ev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4906, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, ev);
            return;
        }
        float movingX = ev.getX();
        float movingY = ev.getY();
        // The comparison is strict, so a tie goes to the vertical branch. Example: a down at (100,
        // 200) and a move to (130, 210) give 30 > 10, so scrolling to more lives is turned off. A
        // move to (105, 260) gives 5 < 60, so 60 is reported.
        if (Math.abs(movingX - startX) > Math.abs(movingY - startY)) {
            disableScrollMoreLive();
        } else {
            // The distance is signed and measured from the down point, not from the previous move,
            // so dragging upward yields a negative value.
            movingY(movingY - startY);
        }
    }

    private void onActionDownEvent(MotionEvent ev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4906, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, ev);
            return;
        }
        // Must run before any move so that move deltas have a real origin.
        startX = ev.getX();
        startY = ev.getY();
        onActionDown();
    }

    private void onActionDown() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4906, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        // Every listener call in this class is skipped when no listener is set, so the layout also
        // works without one.
        if (listener == null) {
            return;
        }
        listener.onActionDown2();
    }

    private void movingY(float y) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4906, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, new Object[]{this, Float.valueOf(y)});
            return;
        }
        if (listener == null) {
            return;
        }
        listener.onMovingY(y);
    }

    private void stopMoving() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4906, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        if (listener == null) {
            return;
        }
        listener.onStopMoving();
    }

    private void disableScrollMoreLive() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4906, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        if (listener == null) {
            return;
        }
        listener.setScrollMoreLiveEnabled(false);
    }

    private void enableScrollMoreLive() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4906, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }
        if (listener == null) {
            return;
        }
        listener.setScrollMoreLiveEnabled(true);
    }

    /**
     * Single listener slot; setting it replaces the previous listener, and null detaches it.
     */
    public OnDispatchTouchEventListener listener;

    public void setOnDispatchTouchEventListener(OnDispatchTouchEventListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4906, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, listener);
            return;
        }
        this.listener = listener;
    }

    /**
     * isEndTipsShowing is polled on every dispatch and in onTouchEvent; the other callbacks are
     * driven by the down, move and up/cancel steps.
     */
    public interface OnDispatchTouchEventListener {
        boolean isEndTipsShowing();

        void onStopMoving();

        void onActionDown2();

        void setScrollMoreLiveEnabled(boolean enable);

        void onMovingY(float y);
    }

    public PortraitLivesLayout(@NonNull Context context) {
        // Each constructor lets the superclass build the view first, then passes the arguments to
        // a registered redirector; nothing else is set up, so the listener starts out null.
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4906, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public PortraitLivesLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4906, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public PortraitLivesLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4906, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }

    public PortraitLivesLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4906, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context, attrs, Integer.valueOf(defStyleAttr),
                    Integer.valueOf(defStyleRes));
        }
    }

}
