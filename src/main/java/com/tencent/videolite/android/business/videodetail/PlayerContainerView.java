/*
 * Wraps the player in a FrameLayout that watches touches without consuming them. While portrait
 * scrolling is enabled and no lock is set, each event feeds a ScrollGestureDetector. The event is
 * then broadcast through the TouchEventSubject singleton as its offset from the last down point,
 * together with the detector's direction and the action. The lock comes from a ToggleListener
 * registered with BoolStateSubject between attachObserver and detachObserver. Every ACTION_UP also
 * calls the click listener, and all events then continue to normal child dispatch.
 */
package com.tencent.videolite.android.business.videodetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.gesture.ScrollGestureDetector;
import app.touch.BoolStateSubject;
import app.touch.ToggleListener;
import app.touch.TouchEventSubject;

public class PlayerContainerView extends FrameLayout {
    /**
     * Copies the shared BoolStateSubject flag into locked, but only while registered by
     * attachObserver.
     */
    public ToggleListener scrollObserver;
    public ScrollGestureDetector gestureHelper;
    public boolean portraitScrollEnabled;
    public PlayerContainerClickListener clickListener;
    public boolean locked;
    /**
     * Raw screen coordinates of the latest ACTION_DOWN seen while tracking was active; a gesture
     * that began while tracking was off is measured from an older down point.
     */
    public float lastRawY;
    public float lastRawX;

    public PlayerContainerView(@NonNull Context context) {
        // The constructors chain from one argument to two to three. The three-argument body,
        // including its slot 3 check, therefore runs before slots 2 and 1 are consulted.
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5138, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public PlayerContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5138, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public PlayerContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5138, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        // locked starts false, so tracking can run until the observer reports otherwise.
        locked = false;
        scrollObserver = new ToggleListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(5136, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, PlayerContainerView.this);
                }
            }

            @Override
            public void onEnabledChanged(boolean flag) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5136, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, flag);
                    return;
                }
                locked = flag;
            }
        };
        gestureHelper = new ScrollGestureDetector(context);
    }

    public void attachObserver() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5138, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // Registers the single scrollObserver created in the constructor, the same instance
        // detachObserver removes.
        BoolStateSubject.getInstance().registerObserver(scrollObserver);
    }

    public void detachObserver() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5138, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        BoolStateSubject.getInstance().unregisterObserver(scrollObserver);
        // Once no further updates can arrive, clearing locked keeps a lock set before detaching
        // from blocking tracking.
        locked = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5138, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this, ev);
        }
        // Tracking needs both conditions: portrait scrolling switched on through
        // setPortraitScrollObserver, and no lock from the observer.
        if (portraitScrollEnabled && !locked) {
            gestureHelper.onTouchEvent(ev);

            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                lastRawY = ev.getRawY();
                lastRawX = ev.getRawX();
            }

            // Offsets are start minus current, truncated to int. A down at rawY 800 followed by a
            // move to 650 sends dy = 150, so an upward finger gives a positive value. The events
            // are tagged with this view's hashCode.
            TouchEventSubject.getInstance().dispatchTouch(hashCode(), (int) (lastRawX - ev.getRawX()),
                    (int) (lastRawY - ev.getRawY()),
                    gestureHelper.getDirection(),
                    ev.getAction());
        }
        // Runs on every ACTION_UP whether or not tracking is active, including the end of a drag,
        // so the listener gets no signal separating a tap from a scroll.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (clickListener != null) {
                clickListener.onContainerClick();
            }
        }
        // The container never consumes events itself; the normal View dispatch and the children
        // decide the return value.
        return super.dispatchTouchEvent(ev);
    }

    public void setPlayerContainerClickListener(PlayerContainerClickListener clickListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5138, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, clickListener);
            return;
        }
        this.clickListener = clickListener;
    }

    public void setPortraitScrollObserver(boolean enabled) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5138, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, enabled);
            return;
        }
        this.portraitScrollEnabled = enabled;
    }

    public interface PlayerContainerClickListener {
        void onContainerClick();
    }
}
