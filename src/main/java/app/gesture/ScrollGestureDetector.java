/*
 * Classifies a single-finger gesture from raw MotionEvents as a horizontal drag, a vertical drag
 * that started left of an x threshold, a vertical drag that started elsewhere, or a tap.
 * onTouchEvent has to see the down event first, since it records the start point and clears the
 * state that later move and up events compare against. Callers can set locked or intercepted to
 * freeze classification, and they read the result through getDirection and the delta getters.
 * Every method first asks PatchRedirectCenter for a redirector under id 11526 and hands the call
 * to it when one is returned.
 */
package app.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ScrollGestureDetector {
    public static final int GESTURE_HORIZONTAL = 1;
    public static final int GESTURE_NONE = 0;
    public static final int GESTURE_TAP = 4;
    public static final int GESTURE_VERTICAL_LEFT_EDGE = 2;
    public static final int GESTURE_VERTICAL_RIGHT_EDGE = 3;
    /**
     * Updated only until dragging starts, so afterwards both hold the absolute offsets from the
     * move that crossed the slop.
     */
    public float absDeltaX;
    public float absDeltaY;
    public float currentX;
    public float currentY;
    /**
     * Current minus down position, refreshed on every accepted move, even after a drag is
     * classified. For example, a down at x=100 and a move to x=160 give 60.
     */
    public float deltaX;
    public float deltaY;
    public float downX;
    public float downY;
    /**
     * Holds one of the GESTURE_ constants and is reset to GESTURE_NONE on each down event.
     */
    public int direction;
    public boolean dragging;
    /**
     * An x coordinate in pixels that splits vertical drags by their start point. It defaults to
     * 512.
     */
    public float edgeThreshold;
    public boolean intercepted;
    public boolean locked;
    /**
     * Minimum offset, in pixels, an axis must exceed before a drag is classified.
     */
    public float touchSlop;

    public int getDirection() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11526, (short) 9);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 9, this)).intValue();
        }
        return this.direction;
    }

    public float getDeltaX() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11526, (short) 10);
        if (redirector != null) {
            return ((Float) redirector.redirect((short) 10, this)).floatValue();
        }
        return this.deltaX;
    }

    public float getDeltaY() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11526, (short) 11);
        if (redirector != null) {
            return ((Float) redirector.redirect((short) 11, this)).floatValue();
        }
        return this.deltaY;
    }

    public boolean isIntercepted() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11526, (short) 3);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 3, this)).booleanValue();
        }
        return this.intercepted;
    }

    public boolean isDragging() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11526, (short) 8);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 8, this)).booleanValue();
        }
        return this.dragging;
    }

    public boolean isLocked() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11526, (short) 4);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 4, this)).booleanValue();
        }
        return this.locked;
    }

    public void onTouchEvent(MotionEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11526, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, event);
            return;
        }
        // getAction is compared unmasked, so pointer-down and pointer-up events, whose values
        // carry a pointer index, fall through to default.
        this.currentX = event.getX();
        this.currentY = event.getY();
        switch (event.getAction()) {
            // Down resets the per-gesture state. locked and intercepted are not cleared here, so
            // they carry over to later gestures until their setters change them.
            case 0:
                this.downX = this.currentX;
                this.downY = this.currentY;
                this.absDeltaX = 0.0f;
                this.absDeltaY = 0.0f;
                this.dragging = false;
                this.direction = 0;
                return;
            // A tap is reported only when no drag began and neither flag is set. A classified drag
            // keeps its direction after the finger lifts.
            case 1:
                if (!this.dragging && !this.locked && !this.intercepted) {
                    this.direction = 4;
                    return;
                }
                return;
            case 2:
                if (isLocked() || isIntercepted()) {
                    return;
                }
                // Moves with more than one pointer are ignored and do not update the deltas.
                if (event.getPointerCount() != 1) {
                    return;
                }
                this.deltaX = this.currentX - this.downX;
                this.deltaY = this.currentY - this.downY;
                if (!this.dragging) {
                    this.absDeltaX = Math.abs(this.deltaX);
                    this.absDeltaY = Math.abs(this.deltaY);
                    // For example, with touchSlop 8, an offset of dx=10 and dy=4 gives a
                    // horizontal drag. When the two absolute offsets are equal nothing is decided,
                    // and the next move tries again.
                    if (this.absDeltaX > this.absDeltaY) {
                        if (this.absDeltaX > this.touchSlop) {
                            this.dragging = true;
                            this.direction = 1;
                            return;
                        }
                        return;
                    } else if (this.absDeltaY > this.absDeltaX && this.absDeltaY > this.touchSlop) {
                        // Setting dragging here stops later moves from changing the direction.
                        this.dragging = true;
                        // Vertical drags are split by where the finger went down.
                        if (this.downX < this.edgeThreshold) {
                            // With the default threshold, a down at x=100 gives
                            // GESTURE_VERTICAL_LEFT_EDGE and a down at x=600 gives
                            // GESTURE_VERTICAL_RIGHT_EDGE.
                            this.direction = 2;
                            return;
                        } else {
                            this.direction = 3;
                            return;
                        }
                    } else {
                        return;
                    }
                }
                // Once dragging, a move only refreshes deltaX and deltaY.
                return;
            default:
                return;
        }
    }

    public void setEdgeThreshold(float threshold) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11526, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, new Object[]{this, Float.valueOf(threshold)});
        } else {
            this.edgeThreshold = threshold;
        }
    }

    /**
     * While locked, moves are ignored and an up event does not report a tap. The direction already
     * chosen stays as it is.
     */
    public void setLocked(boolean locked) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11526, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, Boolean.valueOf(locked));
        } else {
            this.locked = locked;
        }
    }

    /**
     * Has the same effect on onTouchEvent as setLocked but is kept as a separate flag, so either
     * one alone blocks classification.
     */
    public void setIntercepted(boolean intercepted) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11526, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Boolean.valueOf(intercepted));
        } else {
            this.intercepted = intercepted;
        }
    }

    /**
     * touchSlop comes from ViewConfiguration and is already scaled for the screen density of the
     * context.
     */
    public ScrollGestureDetector(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11526, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        this.direction = 0;
        this.edgeThreshold = 512.0f;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }
}
