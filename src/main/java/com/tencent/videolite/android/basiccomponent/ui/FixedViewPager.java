/*
 * A ViewPager whose touch handling and touch interception catch IllegalArgumentException thrown by
 * the superclass. On such an exception the stack trace is printed and the event counts as not
 * handled or not intercepted. The constructors and both overrides first offer the call to a
 * redirector under id 10040, and the two overrides return its result when one exists.
 */
package com.tencent.videolite.android.basiccomponent.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class FixedViewPager extends ViewPager {
   public FixedViewPager(Context context) {
      super(context);
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10040, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this, context);
      }
   }

   public FixedViewPager(Context context, AttributeSet attrs) {
      super(context, attrs);
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10040, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, this, context, attrs);
      }
   }

   @Override
   public boolean onTouchEvent(MotionEvent ev) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10040, (short) 3);
      if (redirector != null) {
         return (Boolean) redirector.redirect((short) 3, this, ev);
      }

      try {
         // Only IllegalArgumentException is caught; any other exception still propagates.
         // Returning false after a failure means the pager does not consume this event.
         boolean handled = super.onTouchEvent(ev);
         return handled;
      } catch (IllegalArgumentException e) {
         e.printStackTrace();
         return false;
      }
   }

   @Override
   public boolean onInterceptTouchEvent(MotionEvent ev) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10040, (short) 4);
      if (redirector != null) {
         return (Boolean) redirector.redirect((short) 4, this, ev);
      }

      try {
         // A failed intercept returns false, so the event carries on to the pager's children
         // instead of being taken by the pager.
         boolean intercepted = super.onInterceptTouchEvent(ev);
         return intercepted;
      } catch (IllegalArgumentException e) {
         e.printStackTrace();
         return false;
      }
   }
}
