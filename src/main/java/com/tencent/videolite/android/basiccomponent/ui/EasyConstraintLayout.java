/*
 * A ConstraintLayout that hands every touch event it is dispatched to a SwipeDetector. While that
 * detector reports a locked direction, events are no longer passed on to the layout or its
 * children. Each constructor creates the detector through init after the superclass constructor,
 * and dispatchTouchEvent relies on it being present. Every method first offers the call to a
 * redirector under id 10035 and returns early when one exists.
 */
package com.tencent.videolite.android.basiccomponent.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.gesture.SwipeDetector;

public class EasyConstraintLayout extends ConstraintLayout {
   /**
    * A public, reassignable field; whatever detector it holds decides whether dispatch goes ahead.
    */
   public SwipeDetector mMotionEventHelper;

   public EasyConstraintLayout(Context context) {
      super(context);
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10035, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this, context);
         return;
      }
      // Skipped when a redirector takes the constructor, in which case the detector is created
      // only if the redirector does so.
      init();
   }

   public EasyConstraintLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10035, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, this, context, attrs);
         return;
      }
      init();
   }

   public EasyConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10035, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
         return;
      }
      init();
   }

   private void init() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10035, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, this);
         return;
      }
      this.mMotionEventHelper = new SwipeDetector(getContext());
   }

   // Events are swallowed while the helper has locked a direction.
   @Override
   public boolean dispatchTouchEvent(MotionEvent ev) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10035, (short) 5);
      if (redirector != null) {
         return (Boolean) redirector.redirect((short) 5, this, ev);
      }

      // The detector is fed before its lock is read, so the lock state already reflects this
      // event. Returning false reports to the parent that this view did not handle the event.
      this.mMotionEventHelper.onTouchEvent(ev);
      return this.mMotionEventHelper.isDirectionLocked()?false:super.dispatchTouchEvent(ev);
   }
}
