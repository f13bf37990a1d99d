/*
 * Turns a single touch stream into one of four swipe directions, up, down, left or right, measured
 * from the down position. onTouchEvent records the start on a down event. On each move it compares
 * the offset with touchSlop and locks the first direction that qualifies. Up events change
 * nothing, so the direction can still be read after the finger lifts. Two static helpers format an
 * event as text and copy an event with a new action. Each method first hands the call to a
 * PatchRedirectCenter redirector when one is registered under id 11522.
 */
package app.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SwipeDetector {
    public static final int DIRECTION_DOWN = 2;
    public static final int DIRECTION_LEFT = 3;
    public static final int DIRECTION_NONE = 0;
    public static final int DIRECTION_RIGHT = 4;
    public static final int DIRECTION_UP = 1;
    public float currentX;
    public float currentY;
    public int direction;
    public float downX;
    public float downY;
    public float touchSlop;

    public int getDirection() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11522, (short) 4);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 4, this)).intValue();
        }
        return this.direction;
    }

    public float getTouchSlop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11522, (short) 5);
        if (redirector != null) {
            return ((Float) redirector.redirect((short) 5, this)).floatValue();
        }
        return this.touchSlop;
    }

    public boolean isDirectionLocked() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11522, (short) 3);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 3, this)).booleanValue();
        }
        return this.directionLocked;
    }

    /**
     * Set when a direction is chosen and cleared only by the next down event.
     */
    public boolean directionLocked;
    /**
     * Offsets from the down position. They stop updating once a direction is locked.
     */
    public float deltaX;
    public float deltaY;

    public void onTouchEvent(MotionEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11522, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, event);
            return;
        }
        this.currentX = event.getX();
        this.currentY = event.getY();
        switch (event.getAction()) {
            // Down starts a new gesture, clearing the offsets, the lock and the direction.
            case 0:
                this.downX = this.currentX;
                this.downY = this.currentY;
                this.deltaX = 0.0f;
                this.deltaY = 0.0f;
                this.directionLocked = false;
                this.direction = 0;
                return;
            // Up and all other actions leave the state unchanged. getAction is compared unmasked,
            // so pointer actions that carry an index also land here.
            case 1:
            default:
                return;
            case 2:
                // Once a direction is chosen it stays until the next down event.
                if (this.directionLocked) {
                    return;
                }
                this.deltaX = this.currentX - this.downX;
                this.deltaY = this.currentY - this.downY;
                // Screen y grows downward, so a positive deltaY past the slop means
                // DIRECTION_DOWN. For example, with touchSlop 8, a down at (100,100) and a move to
                // (103,120) give deltaY 20, which is above both 3 and 8.
                if (Math.abs(this.deltaY) > Math.abs(this.deltaX) && this.deltaY > this.touchSlop) {
                    this.directionLocked = true;
                    this.direction = 2;
                } else if (Math.abs(this.deltaY) > Math.abs(this.deltaX) && this.deltaY < (-this.touchSlop)) {
                    this.directionLocked = true;
                    this.direction = 1;
                }
                // Each axis check needs its own axis to dominate strictly, so at most one branch
                // fires per move. A tie such as deltaX=deltaY=20 picks nothing and waits for the
                // next move.
                if (Math.abs(this.deltaX) > Math.abs(this.deltaY) && this.deltaX > this.touchSlop) {
                    this.directionLocked = true;
                    this.direction = 4;
                    return;
                } else if (Math.abs(this.deltaX) > Math.abs(this.deltaY) && this.deltaX < (-this.touchSlop)) {
                    this.directionLocked = true;
                    this.direction = 3;
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * The casts truncate toward zero, e.g. x=12.7 prints as 12. The action is printed as its raw
     * int.
     */
    public static String describeEvent(MotionEvent ev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11522, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, ev);
        }
        return "Motion: " + ev.getAction() + " (" + ((int) ev.getX()) + "," + ((int) ev.getY()) + ")";
    }

    /**
     * MotionEvent.obtain returns a new event, so the original keeps its action. The caller owns
     * the copy and should recycle it.
     */
    public static MotionEvent withAction(MotionEvent motionEvent, int action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11522, (short) 7);
        if (redirector != null) {
            return (MotionEvent) redirector.redirect((short) 7, motionEvent, Integer.valueOf(action));
        }
        MotionEvent newEvent = MotionEvent.obtain(motionEvent);
        newEvent.setAction(action);
        return newEvent;
    }

    /**
     * Overrides the ViewConfiguration default and applies from the next move event.
     */
    public void setTouchSlop(float touchSlop) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11522, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, new Object[]{this, Float.valueOf(touchSlop)});
        } else {
            this.touchSlop = touchSlop;
        }
    }

    /**
     * touchSlop starts at the density-scaled value from ViewConfiguration for this context.
     */
    public SwipeDetector(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11522, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        this.direction = 0;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }
}
