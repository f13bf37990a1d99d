/*
 * Decides whether one view is really visible on screen and tells a VisibilityListener only when
 * that verdict flips. A view counts as visible when it is VISIBLE, attached, shown, and its global
 * visible rect overlaps both the screen and its root view. Scroll events in the view tree, window
 * visibility changes and refresh all re-run that check through updateVisibility. start, restart,
 * stop and halt add or remove the scroll listener and then resume or pause tracking. Hide reports
 * can be deferred: requestHide sets a flag, and the next pause then posts a delayed task on a
 * main-looper handler that pauses again when it fires. The fields visible, hidePending and
 * delayScheduled are the state these paths share.
 */
package com.tencent.videolite.android.basicapi.helper.view_visibility;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.touch.VisibilityListener;

/**
 * Tracks whether a view is actually visible on screen and reports changes to a listener.
 * Every entry point first asks the hotfix redirector whether a patched implementation should run instead.
 */
public class ViewVisibilityHelper
{
  public static final int DELAY_MILLIS = 300;
  /**
   * Posted by pauseTracking when a hide was requested. When it runs, it clears delayScheduled and
   * calls pauseTracking again, which then reports the hide.
   */
  public Runnable delayedHideTask;
  /**
   * True while delayedHideTask is posted and has not yet run. While it is set, pauseTracking
   * returns at once, so a second pause neither cancels nor reposts the task.
   */
  public boolean delayScheduled;
  /**
   * Set by requestHide and consumed by the next pauseTracking that finds no delay already
   * scheduled. resumeTracking clears it.
   */
  public boolean hidePending;
  public Handler handler;
  /**
   * Guards against adding or removing scrollListener twice on the view tree observer.
   */
  public boolean listening;
  /**
   * Clamped by setMinVisibleRatio to 0 or 1. Zero means any on-screen overlap counts as visible.
   */
  public int minVisibleRatio;
  /**
   * Set to true by resumeTracking and to false by pauseTracking. It is read only through isPaused.
   */
  public boolean paused;
  public VisibilityListener visibilityListener = null;
  public ViewTreeObserver.OnScrollChangedListener scrollListener;
  /**
   * Display size in pixels, read from the view's resources in the view constructor, setView and
   * onLayout. updateVisibility uses it as the screen bounds.
   */
  public int screenHeight;
  public int screenWidth;
  /**
   * Last verdict reported to the listener. Every path compares against it, so only changes are
   * reported.
   */
  public boolean visible;
  /**
   * Cached root of view, filled lazily by getRootView and reset on each rect check.
   */
  public View rootView;
  public View view;

  /**
   * Leaves view null, so every method that touches view returns early until setView is called. The
   * screen size stays zero until then.
   */
  public ViewVisibilityHelper()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11558, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this);
      return;
    }
    this.listening = false;
    this.minVisibleRatio = 0;
    // Any scroll in the view's tree re-runs the visibility check through checkVisibility.
    this.scrollListener = new ViewTreeObserver.OnScrollChangedListener()
    {
      {
        IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(11556, (short) 1);
        if (initRedirector != null) {
          initRedirector.redirect((short) 1, this, ViewVisibilityHelper.this);
        }
      }

      @Override
      public void onScrollChanged()
      {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11556, (short) 2);
        if (redirector != null) {
          redirector.redirect((short) 2, this);
          return;
        }
        ViewVisibilityHelper.checkVisibility(ViewVisibilityHelper.this);
      }
    };
    // Fires 300 ms after a deferred hide. Clearing delayScheduled first lets the following
    // pauseTracking get past its early return.
    this.delayedHideTask = new Runnable()
    {
      {
        IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(11557, (short) 1);
        if (initRedirector != null) {
          initRedirector.redirect((short) 1, this, ViewVisibilityHelper.this);
        }
      }

      @Override
      public void run()
      {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11557, (short) 2);
        if (redirector != null) {
          redirector.redirect((short) 2, this);
          return;
        }
        ViewVisibilityHelper.setDelayScheduled(ViewVisibilityHelper.this, false);
        ViewVisibilityHelper.runScheduledHide(ViewVisibilityHelper.this);
      }
    };
    // Main-looper handler, so the delayed hide runs on the UI thread whichever thread posts it.
    this.handler = new Handler(Looper.getMainLooper());
  }

  /**
   * Same setup as the no-argument constructor, plus binding the view and caching the display size
   * from its resources.
   */
  public ViewVisibilityHelper(@NonNull View view)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11558, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, this, view);
      return;
    }
    this.listening = false;
    this.minVisibleRatio = 0;
    this.scrollListener = new ViewTreeObserver.OnScrollChangedListener()
    {
      {
        IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(11556, (short) 1);
        if (initRedirector != null) {
          initRedirector.redirect((short) 1, this, ViewVisibilityHelper.this);
        }
      }

      @Override
      public void onScrollChanged()
      {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11556, (short) 2);
        if (redirector != null) {
          redirector.redirect((short) 2, this);
          return;
        }
        ViewVisibilityHelper.checkVisibility(ViewVisibilityHelper.this);
      }
    };
    this.delayedHideTask = new Runnable()
    {
      {
        IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(11557, (short) 1);
        if (initRedirector != null) {
          initRedirector.redirect((short) 1, this, ViewVisibilityHelper.this);
        }
      }

      @Override
      public void run()
      {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11557, (short) 2);
        if (redirector != null) {
          redirector.redirect((short) 2, this);
          return;
        }
        ViewVisibilityHelper.setDelayScheduled(ViewVisibilityHelper.this, false);
        ViewVisibilityHelper.runScheduledHide(ViewVisibilityHelper.this);
      }
    };
    this.view = view;
    this.handler = new Handler(Looper.getMainLooper());
    this.screenWidth = this.view.getResources().getDisplayMetrics().widthPixels;
    this.screenHeight = this.view.getResources().getDisplayMetrics().heightPixels;
  }

  public static void checkVisibility(ViewVisibilityHelper helper)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11558, (short) 25);
    if (redirector != null) {
      redirector.redirect((short) 25, helper);
      return;
    }
    helper.updateVisibility();
  }

  public static boolean setDelayScheduled(ViewVisibilityHelper helper, boolean delayScheduled)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11558, (short) 26);
    if (redirector != null) {
      return (Boolean) redirector.redirect((short) 26, helper, delayScheduled);
    }
    helper.delayScheduled = delayScheduled;
    return delayScheduled;
  }

  private void addScrollListener()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11558, (short) 9);
    if (redirector != null) {
      redirector.redirect((short) 9, this);
      return;
    }
    // With no view bound there is no tree observer to register on.
    if (this.view == null) {
      return;
    }
    if (!this.listening)
    {
      this.listening = true;
      this.view.getViewTreeObserver().addOnScrollChangedListener(this.scrollListener);
    }
  }

  private void removeScrollListener()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11558, (short) 10);
    if (redirector != null) {
      redirector.redirect((short) 10, this);
      return;
    }
    if (this.view == null) {
      return;
    }
    if (this.listening)
    {
      this.listening = false;
      this.view.getViewTreeObserver().removeOnScrollChangedListener(this.scrollListener);
    }
  }

  private void updateVisibility()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11558, (short) 4);
    if (redirector != null) {
      redirector.redirect((short) 4, this);
      return;
    }
    if (this.view == null) {
      return;
    }
    // 0 is View.VISIBLE. For INVISIBLE or GONE the method returns without touching visible, so the
    // last reported state is kept.
    if (this.view.getVisibility() == 0)
    {
      // A detached view, or one with a hidden ancestor (isShown false), also leaves the state
      // untouched instead of reporting hidden. The window and stop paths report those hides.
      if (this.view.getParent() == null) {
        return;
      }
      if (!this.view.isShown()) {
        return;
      }
      if (!shouldCheck()) {
        return;
      }
      Rect rect = new Rect();
      // getGlobalVisibleRect returns false when no part of the view is visible. bool2 then stays
      // false, so the view is judged hidden.
      boolean bool1 = this.view.getGlobalVisibleRect(rect);
      boolean bool2 = false;
      if (bool1)
      {
        int top = rect.top;
        int bottom = rect.bottom;
        int left = rect.left;
        int right = rect.right;
        // Drops the cached root so getRootView reads the view's current root on this check.
        this.rootView = null;
        // The visible rect must overlap both the screen and the root view
        if ((bottom > 0) && (bottom > getRootView().getTop()) && (top < this.screenHeight) && (top < getRootView().getBottom()) && (right > 0) && (right > getRootView().getLeft()) && (left < this.screenWidth) && (left <= getRootView().getRight()))
        {
          // With a ratio of 0, any overlap counts. Otherwise the smaller of the width and height
          // fractions must exceed the ratio. For example, a 200x100 view showing 200x50 gives
          // min(1.0, 0.5) = 0.5, which is not above 1, so it counts as hidden.
          float f = this.minVisibleRatio;
          float f1;
          float f2;
          if (f > 0.0F)
          {
            f1 = rect.width();
            f2 = this.view.getWidth();
            f1 /= f2;
            f2 = rect.height();
            f2 /= this.view.getHeight();
            if (Math.min(f1, f2) > f) {
              bool1 = true;
            } else {
              bool1 = false;
            }
            bool2 = bool1;
          }
          else
          {
            bool2 = true;
          }
        }
      }
      // Only a flip reaches the listener, so repeated scroll callbacks with the same result stay
      // silent.
      if (this.visible != bool2)
      {
        this.visible = bool2;
        notifyVisibilityChanged(bool2);
      }
    }
  }

  /**
   * Reads view.getRootView() once and caches it. It needs a non-null view, which updateVisibility
   * has already checked.
   */
  private View getRootView()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11558, (short) 5);
    if (redirector != null) {
      return (View) redirector.redirect((short) 5, this);
    }
    if (this.rootView == null) {
      this.rootView = this.view.getRootView();
    }
    return this.rootView;
  }

  private void notifyVisibilityChanged(boolean visible)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11558, (short) 19);
    if (redirector != null) {
      redirector.redirect((short) 19, this, visible);
      return;
    }
    // Without a patch shouldCheck returns true, so this guard lets the call through.
    if (!shouldCheck()) {
      return;
    }
    // With no listener set, the change is still recorded in visible but nobody is told.
    VisibilityListener listener = this.visibilityListener;
    if (listener != null) {
      listener.onVisibilityChanged(visible);
    }
  }

  private boolean shouldCheck()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11558, (short) 18);
    if (redirector != null) {
      return (Boolean) redirector.redirect((short) 18, this);
    }
    return true;
  }

  /**
   * Cancels any posted or requested deferred hide. It then re-checks only while the last verdict
   * is hidden; a view already reported visible is left alone until the next scroll or window
   * event.
   */
  private void resumeTracking()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11558, (short) 15);
    if (redirector != null) {
      redirector.redirect((short) 15, this);
      return;
    }
    this.paused = true;
    this.handler.removeCallbacks(this.delayedHideTask);
    this.delayScheduled = false;
    this.hidePending = false;
    if (!this.visible) {
      updateVisibility();
    }
  }

  /**
   * There are three outcomes. If a delayed hide is already scheduled, it does nothing. If
   * requestHide was called, it posts the hide for 300 ms and returns. Otherwise it reports hidden
   * at once when the view was visible. For example, requestHide then stop posts the task; a second
   * stop within 300 ms returns early; when the task runs, the second pass finds neither flag set
   * and reports false.
   */
  private void pauseTracking()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11558, (short) 16);
    if (redirector != null) {
      redirector.redirect((short) 16, this);
      return;
    }
    this.paused = false;
    if (this.delayScheduled) {
      return;
    }
    // Clears any earlier post before deciding, so at most one delayedHideTask is queued.
    this.handler.removeCallbacks(this.delayedHideTask);
    // A requested hide is deferred instead of being reported right away
    if (this.hidePending)
    {
      this.handler.postDelayed(this.delayedHideTask, 300L);
      this.hidePending = false;
      this.delayScheduled = true;
      return;
    }
    if (this.visible)
    {
      this.visible = false;
      notifyVisibilityChanged(false);
    }
  }

  public static void runScheduledHide(ViewVisibilityHelper helper)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11558, (short) 27);
    if (redirector != null) {
      redirector.redirect((short) 27, helper);
      return;
    }
    // Called from delayedHideTask after delayScheduled was cleared, so this pass completes the
    // hide.
    helper.pauseTracking();
  }

  public boolean isPaused()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11558, (short) 23);
    if (redirector != null) {
      return (Boolean) redirector.redirect((short) 23, this);
    }
    return this.paused;
  }

  // Only a patched implementation does anything here
  public void syncWith(ViewVisibilityHelper other)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11558, (short) 24);
    if (redirector != null) {
      redirector.redirect((short) 24, this, other);
    }
  }

  /**
   * Registers for scroll events and then resumes tracking, which may report visible right away.
   * restart runs the same two steps.
   */
  public void start()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11558, (short) 11);
    if (redirector != null) {
      redirector.redirect((short) 11, this);
      return;
    }
    addScrollListener();
    resumeTracking();
  }

  /**
   * Only raises a flag. Nothing is reported until stop or halt calls pauseTracking, which then
   * defers the hide by 300 ms; a resume in between discards the request.
   */
  public void requestHide()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11558, (short) 22);
    if (redirector != null) {
      redirector.redirect((short) 22, this);
      return;
    }
    this.hidePending = true;
  }

  /**
   * Unregisters the scroll listener before pausing, so scroll callbacks cannot re-report visible
   * after the hide.
   */
  public void stop()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11558, (short) 12);
    if (redirector != null) {
      redirector.redirect((short) 12, this);
      return;
    }
    removeScrollListener();
    pauseTracking();
  }

  public void restart()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11558, (short) 14);
    if (redirector != null) {
      redirector.redirect((short) 14, this);
      return;
    }
    addScrollListener();
    resumeTracking();
  }

  /**
   * A layout pass only refreshes the cached display size from the view's resources, which picks up
   * a changed screen size.
   */
  public void onLayout(int left, int top, int right, int bottom)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11558, (short) 8);
    if (redirector != null) {
      redirector.redirect((short) 8, this, Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right),
              Integer.valueOf(bottom));
      return;
    }
    if (this.view == null) {
      return;
    }
    this.screenWidth = this.view.getResources().getDisplayMetrics().widthPixels;
    this.screenHeight = this.view.getResources().getDisplayMetrics().heightPixels;
  }

  public void halt()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11558, (short) 13);
    if (redirector != null) {
      redirector.redirect((short) 13, this);
      return;
    }
    removeScrollListener();
    pauseTracking();
  }

  /**
   * 0 is View.VISIBLE. When the window shows and the view is shown, listening resumes and a hidden
   * verdict is re-checked. Otherwise listening stops and a visible view is reported hidden at
   * once, bypassing any deferred hide.
   */
  public void onWindowVisibilityChanged(int visibility)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11558, (short) 17);
    if (redirector != null) {
      redirector.redirect((short) 17, this, visibility);
      return;
    }
    if (this.view == null) {
      return;
    }
    if ((visibility == 0) && (this.view.isShown()))
    {
      addScrollListener();
      if (!this.visible) {
        updateVisibility();
      }
    }
    else
    {
      removeScrollListener();
      if (this.visible)
      {
        this.visible = false;
        notifyVisibilityChanged(false);
      }
    }
  }

  /**
   * Reports hidden immediately, without the requestHide delay. The listener runs before visible is
   * cleared.
   */
  public void hideIfVisible()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11558, (short) 21);
    if (redirector != null) {
      redirector.redirect((short) 21, this);
      return;
    }
    if (this.visible)
    {
      notifyVisibilityChanged(false);
      this.visible = false;
    }
  }

  /**
   * Forces a check without waiting for a scroll event. A result is reported only if it differs
   * from visible.
   */
  public void refresh()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11558, (short) 20);
    if (redirector != null) {
      redirector.redirect((short) 20, this);
      return;
    }
    updateVisibility();
  }

  /**
   * Replaces the tracked view and the display size. listening and rootView are left unchanged, so
   * a scroll listener registered through the previous view is not moved.
   */
  public void setView(@NonNull View view)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11558, (short) 3);
    if (redirector != null) {
      redirector.redirect((short) 3, this, view);
      return;
    }
    this.view = view;
    this.screenWidth = this.view.getResources().getDisplayMetrics().widthPixels;
    this.screenHeight = this.view.getResources().getDisplayMetrics().heightPixels;
  }

  /**
   * Clamped within the int range 0 to 1, so only 0 (any overlap) or 1 can be stored.
   */
  public void setMinVisibleRatio(int ratio)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11558, (short) 6);
    if (redirector != null) {
      redirector.redirect((short) 6, this, ratio);
      return;
    }
    this.minVisibleRatio = Math.min(1, Math.max(0, ratio));
  }

  /**
   * A null listener is accepted. Changes are then tracked in visible but not delivered.
   */
  public void setVisibilityListener(VisibilityListener listener)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11558, (short) 7);
    if (redirector != null) {
      redirector.redirect((short) 7, this, listener);
      return;
    }
    this.visibilityListener = listener;
  }
}
