/*
 * Tracks, in static fields shared by all callers, whether a finger is down and whether a lock is
 * set, and reports touch as active while either holds.
 */
package app.touch2;

import android.view.MotionEvent;

/**
 * 触屏状态
 */
public class TouchState {
    /**
     * lock width finger leaving screen
     */
    public static boolean locked;
    /**
     * pressed is reset after leaving screen
     */
    public static boolean pressed;

    /**
     * @return true only for a down event
     */
    public static boolean handleTouchEvent(final MotionEvent event) {
        // The mask strips the pointer index bits so that multi-touch actions compare equal to
        // their base action.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                markPressed();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            // A non-primary finger lifting also clears pressed, even while other fingers remain
            // down.
            case MotionEvent.ACTION_POINTER_UP:
                releasePressed();
                break;
        }

        // Moves and all other actions leave the state unchanged and return false.
        return false;
    }

    public static void releasePressed() {
        pressed = false;
    }

    public static void markPressed() {
        pressed = true;
    }

    public static void lock() {
        locked = true;
    }

    public static void unlock() {
        locked = false;
    }

    public static boolean isActive() {
        return pressed || locked;
    }
}
