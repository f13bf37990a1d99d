/*
 * FrameLayout that watches every touch event passing through it and tells a single
 * PlayerTouchListener when a touch ends, without consuming or changing the event.
 * setPlayerContainerClickListener replaces the listener, and passing null turns notification off.
 * Dispatch that is not redirected always goes on to the FrameLayout's normal handling, so children
 * still receive the touch. Each constructor and method first checks PatchRedirectCenter and hands
 * the call to a returned redirector instead.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PlayerContainerView extends FrameLayout {
    /**
     * Null by default and checked on every dispatch, so it can be cleared at any time.
     */
    public PlayerTouchListener touchListener;

    /**
     * The callback takes no arguments, so the receiver cannot tell where the touch was or how long
     * it lasted.
     */
    public interface PlayerTouchListener {
        void onContainerTap();
    }

    public PlayerContainerView(@NonNull Context context) {
        super(context);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6203, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, context);
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6203, (short) 4);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 4, (Object) this, (Object) motionEvent)).booleanValue();
        }
        // Fires on ACTION_UP (1), so a drag or long press also notifies once the finger lifts.
        // ACTION_CANCEL and secondary-pointer lifts do not notify. QuataVanPlayerContainerView
        // notifies on down instead.
        if (motionEvent.getAction() == 1 && this.touchListener != null) {
            this.touchListener.onContainerTap();
        }
        // The listener is called before children see the event. The return value comes only from
        // the normal dispatch, so the notification cannot stop children from handling the touch.
        return super.dispatchTouchEvent(motionEvent);
    }

    public void setPlayerContainerClickListener(PlayerTouchListener playerTouchListener) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6203, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, (Object) this, (Object) playerTouchListener);
        } else {
            this.touchListener = playerTouchListener;
        }
    }

    public PlayerContainerView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6203, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, context, attributeSet);
        }
    }

    public PlayerContainerView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6203, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, context, attributeSet, Integer.valueOf(i));
        }
    }
}
