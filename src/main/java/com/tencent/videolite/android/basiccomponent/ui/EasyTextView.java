/*
 * A TextView that sends every dispatched touch event to a SwipeDetector first. While the detector
 * holds a locked direction, the event is not passed on to the text view's normal dispatch. The
 * constructors create the detector through initMotionEventHelper after the superclass constructor,
 * and dispatchTouchEvent depends on it. Every method first offers the call to a redirector under
 * id 10038 and returns early when one exists.
 */
package com.tencent.videolite.android.basiccomponent.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.gesture.SwipeDetector;

public class EasyTextView extends TextView {
   /**
    * Public and reassignable; each dispatched event goes to this detector, and its lock state
    * decides whether the TextView sees the event.
    */
   public SwipeDetector motionEventHelper;

   public EasyTextView(Context context) {
      super(context);
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10038, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this, context);
         return;
      }
      // Not run when a redirector handles the constructor; the detector is then created only if
      // the redirector does it.
      initMotionEventHelper();
   }

   public EasyTextView(Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10038, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, this, context, attrs);
         return;
      }
      initMotionEventHelper();
   }

   public EasyTextView(Context context, @Nullable AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10038, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyle)});
         return;
      }
      initMotionEventHelper();
   }

   private void initMotionEventHelper() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10038, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, this);
         return;
      }
      this.motionEventHelper = new SwipeDetector(getContext());
   }

   // Events are swallowed while the helper has locked a direction.
   @Override
   public boolean dispatchTouchEvent(MotionEvent ev) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10038, (short) 5);
      if (redirector != null) {
         return (Boolean) redirector.redirect((short) 5, this, ev);
      }

      // The detector updates its state from this event before the lock is checked. A false result
      // means the parent sees the event as unhandled by this view.
      this.motionEventHelper.onTouchEvent(ev);
      return this.motionEventHelper.isDirectionLocked()?false:super.dispatchTouchEvent(ev);
   }
}
