/*
 * A LinearLayoutManager whose smooth scrolls end with the target item centred in the RecyclerView
 * rather than aligned to an edge. smoothScrollToPosition builds a CenterSmoothScroller for the
 * requested position and starts it. The scroller replaces the distance calculation so that the
 * centres line up, and it sets a speed of 100 ms per inch of screen, four times slower than
 * LinearSmoothScroller's default. The constructors only pass through to LinearLayoutManager, after
 * the redirector check under id 7315.
 */
package com.tencent.videolite.android.component.player.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class CenterLayoutManager extends LinearLayoutManager {
   public static final String TAG = "CenterLayoutManager";

   public CenterLayoutManager(Context context) {
      super(context);

      // Java requires super to come first, so the redirector is only consulted once the base
      // manager already exists.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7315, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this, context);
      }
   }

   public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
      super(context, orientation, reverseLayout);

      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7315, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, new Object[]{this, context, Integer.valueOf(orientation), Boolean.valueOf(reverseLayout)});
      }
   }

   public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);

      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7315, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, this, context, attrs, Integer.valueOf(defStyleAttr), Integer.valueOf(defStyleRes));
      }
   }

   @Override
   public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7315, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, new Object[]{this, recyclerView, state, Integer.valueOf(position)});
      } else {
         // The scroller uses the recycler view's context, and the position is passed on without a
         // range check.
         CenterSmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
         smoothScroller.setTargetPosition(position);
         String message = "smoothScrollToPosition: " + position;
         // startSmoothScroll runs the scroller against this manager, so the calculateDtToFit
         // override decides where the scroll stops.
         this.startSmoothScroll(smoothScroller);
      }
   }

   public static class CenterSmoothScroller extends LinearSmoothScroller {

      public CenterSmoothScroller(Context context) {
         super(context);
         // Scroller methods use their own redirector id, 7314.
         IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7314, (short) 1);
         if (redirector != null) {
            redirector.redirect((short) 1, this, context);
         }
      }

      // Distance that moves the view's center onto the center of the box
      @Override
      public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
         IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7314, (short) 2);
         if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this, Integer.valueOf(viewStart), Integer.valueOf(viewEnd),
                    Integer.valueOf(boxStart), Integer.valueOf(boxEnd), Integer.valueOf(snapPreference));
         } else {
            // Example: box 0..1000 and view 100..300 give 0 + 500 - (100 + 100) = 300, which moves
            // the view's centre from 200 to 500. snapPreference is ignored, and the integer
            // halving drops half a pixel when a size is odd.
            int dtStart = boxStart;
            int dtStartOffset = (boxEnd - boxStart) / 2;
            int viewStartTemp = viewStart;
            int viewCenterOffset = (viewEnd - viewStart) / 2;
            return dtStart + dtStartOffset - (viewStartTemp + viewCenterOffset);
         }
      }

      @Override
      public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
         IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7314, (short) 3);
         if (redirector != null) {
            return (Float) redirector.redirect((short) 3, this, displayMetrics);
         } else {
            // This is milliseconds per pixel; at 440 dpi it is 100/440 ≈ 0.227 ms, so one inch
            // takes 100 ms at any density.
            return 100.0F / (float)displayMetrics.densityDpi;
         }
      }
   }
}
