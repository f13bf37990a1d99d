/*
 * A horizontally draggable marker view: a transparent LinearLayout holding one centered white line
 * child. Touches go through onTouchEvent into a GestureDetector whose IndicatorGestureListener
 * works the drag. On down it sets the dragging flag, and on each scroll it moves the view's center
 * within [minCenterX, maxCenterX], reporting onDragStart and onDragMove to the
 * IndicatorMoveListener. onTouchEvent itself clears the flag and reports onDragEnd on finger up.
 * Each method and constructor first asks PatchRedirectCenter for a redirector keyed by class and
 * method ids; when one exists, it hands the call over and skips its own body.
 */
package com.tencent.videolite.android.component.publish.common.edit.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IndicatorView extends LinearLayout {
    /**
     * True from the gesture's down event until ACTION_UP reaches onTouchEvent; the gesture
     * listener sets it through setDragging.
     */
    public boolean dragging;
    @Nullable
    public IndicatorView.IndicatorMoveListener listener;
    /**
     * Lower bound for the center x during a scroll; -1 until a caller sets it.
     */
    public float minCenterX;
    /**
     * Upper bound for the center x; with both bounds still at -1 the clamp in onScroll pins the
     * center at -1, so callers set both before a drag.
     */
    public float maxCenterX;
    @NotNull
    public View view;
    @NotNull
    public IndicatorView.IndicatorGestureListener indicatorGestureListener;
    @NotNull
    public GestureDetector gestureDetector;
    /**
     * Line width in pixels, read from the d01 dimension and used for the child's initial layout
     * params.
     */
    public int lineWidth;

    /**
     * Reads getX and getWidth on each call, so it reflects setCenterX at once but a new width only
     * after layout.
     */
    public final float getCenterX() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8273, (short) 12);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 12, this);
        }
        // Center in parent coordinates: left edge 100 and width 40 give 120.
        return this.getX() + (float)this.getWidth() * 0.5F;
    }

    public final boolean getDragging() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8273, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, this);
        }
        return this.dragging;
    }

    @Nullable
    public final IndicatorView.IndicatorMoveListener getListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8273, (short) 10);
        if (redirector != null) {
            return (IndicatorView.IndicatorMoveListener) redirector.redirect((short) 10, this);
        }
        return this.listener;
    }

    public final float getMaxCenterX() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8273, (short) 6);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 6, this);
        }
        return this.maxCenterX;
    }

    public final float getMinCenterX() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8273, (short) 4);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 4, this);
        }
        return this.minCenterX;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8273, (short) 15);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 15, this, event);
        }
        // The detector sees every event first, so onDown and onScroll run before the up handling
        // below.
        boolean consumed = this.gestureDetector.onTouchEvent(event);
        switch(event.getAction()) {
            case 0:
            default:
                break;
            // Only ACTION_UP ends the drag here, whether or not the detector consumed the event.
            case 1:
                this.dragging = false;
                IndicatorView.IndicatorMoveListener moveListener = this.listener;
                if (moveListener != null) {
                    moveListener.onDragEnd();
                }
        }

        // Because onDown returns true, the detector reports the down as consumed, so this returns
        // true and the view keeps receiving the rest of the gesture; unconsumed events fall back
        // to LinearLayout.
        return !consumed ? super.onTouchEvent(event) : true;
    }

    public final void setCenterX(float value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8273, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, new Object[]{this, Float.valueOf(value)});
            return;
        }
        // Inverse of getCenterX using the current width: center 130 with width 40 puts the left
        // edge at 110; before layout the width is 0 and the left edge equals the center.
        this.setX(value - (float)this.getWidth() * 0.5F);
    }

    public final void setDragging(boolean dragging) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8273, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, dragging);
            return;
        }
        this.dragging = dragging;
    }

    /**
     * Resizes only the line child, not this container, and only when its params are LinearLayout
     * params as the constructors create them; otherwise nothing changes.
     */
    public final void setIndicatorWidth(int w) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8273, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, w);
            return;
        }
        ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
        LinearLayout.LayoutParams params = layoutParams instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams)layoutParams : null;
        if (params != null) {
            params.width = w;
            // Setting the params again is what makes the child pick up the new width on the next
            // layout.
            this.view.setLayoutParams((android.view.ViewGroup.LayoutParams)params);
        }

    }

    public final void setListener(@Nullable IndicatorView.IndicatorMoveListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8273, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, listener);
            return;
        }
        this.listener = listener;
    }

    public final void setMaxCenterX(float maxCenterX) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8273, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, new Object[]{this, Float.valueOf(maxCenterX)});
            return;
        }
        this.maxCenterX = maxCenterX;
    }

    public final void setMinCenterX(float minCenterX) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8273, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, Float.valueOf(minCenterX)});
            return;
        }
        this.minCenterX = minCenterX;
    }

    /**
     * The three constructors run identical setup, differing only in which LinearLayout constructor
     * they call.
     */
    public IndicatorView(@NotNull Context ctx) {
        super(ctx);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8273, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, ctx);
            return;
        }
        this.minCenterX = -1.0F;
        this.maxCenterX = -1.0F;
        this.view = new View(this.getContext());
        // The gesture listener keeps a back reference to this view so its callbacks can read and
        // move it.
        this.indicatorGestureListener = new IndicatorView.IndicatorGestureListener(this);
        this.gestureDetector = new GestureDetector(this.getContext(), (GestureDetector.OnGestureListener)this.indicatorGestureListener);
        this.lineWidth = super.getResources().getDimensionPixelOffset(R.dimen.d01);;

        this.setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.transparent));
        this.view.setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.white));
        // The line is lineWidth wide and as tall as this container (-1 is MATCH_PARENT).
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.lineWidth, -1);
        int margin = super.getResources().getDimensionPixelOffset(R.dimen.d10);
        // Horizontal margins from d10 make the container, and so its touch area, wider than the
        // visible line.
        params.setMargins(margin, 0, margin, 0);
        // 17 is Gravity.CENTER, keeping the line centered in the container.
        params.gravity = 17;
        this.view.setLayoutParams((android.view.ViewGroup.LayoutParams)params);
        this.addView(this.view);
    }

    /**
     * Same setup as the single-argument constructor, used when inflating with XML attributes.
     */
    public IndicatorView(@NotNull Context ctx, @NotNull AttributeSet attrs) {
        super(ctx,attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8273, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, ctx, attrs);
            return;
        }
        this.minCenterX = -1.0F;
        this.maxCenterX = -1.0F;
        this.view = new View(this.getContext());
        this.indicatorGestureListener = new IndicatorView.IndicatorGestureListener(this);
        this.gestureDetector = new GestureDetector(this.getContext(), (GestureDetector.OnGestureListener)this.indicatorGestureListener);
        this.lineWidth = super.getResources().getDimensionPixelOffset(R.dimen.d01);;

        this.setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.transparent));
        this.view.setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.white));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.lineWidth, -1);
        int margin = super.getResources().getDimensionPixelOffset(R.dimen.d10);
        params.setMargins(margin, 0, margin, 0);
        params.gravity = 17;
        this.view.setLayoutParams((android.view.ViewGroup.LayoutParams)params);
        this.addView(this.view);
    }

    /**
     * Same setup again, passing a default style attribute to LinearLayout.
     */
    public IndicatorView(@NotNull Context ctx, @NotNull AttributeSet attrs, int defStyleAttr) {
        super(ctx,attrs,defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8273, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, ctx, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        this.minCenterX = -1.0F;
        this.maxCenterX = -1.0F;
        this.view = new View(this.getContext());
        this.indicatorGestureListener = new IndicatorView.IndicatorGestureListener(this);
        this.gestureDetector = new GestureDetector(this.getContext(), (GestureDetector.OnGestureListener)this.indicatorGestureListener);
        this.lineWidth = super.getResources().getDimensionPixelOffset(R.dimen.d01);;

        this.setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.transparent));
        this.view.setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.white));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.lineWidth, -1);
        int margin = super.getResources().getDimensionPixelOffset(R.dimen.d10);
        params.setMargins(margin, 0, margin, 0);
        params.gravity = 17;
        this.view.setLayoutParams((android.view.ViewGroup.LayoutParams)params);
        this.addView(this.view);
    }

    // Hot-patch entry point; does nothing unless a patch is installed.
    public void invokePatchHook() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8273, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
        }
    }

    /**
     * Turns detector callbacks into moves of the owning IndicatorView; dragStartX is the only
     * state it carries between events.
     */
    public static final class IndicatorGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Center x captured in onDown and read by every onScroll of the same gesture.
         */
        public float dragStartX;
        @NotNull
        public IndicatorView view;

        @NotNull
        public final IndicatorView getView() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8270, (short) 2);
            if (redirector != null) {
                return (IndicatorView) redirector.redirect((short) 2, this);
            }
            return this.view;
        }

        @Override
        public boolean onDown(@NotNull MotionEvent e) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8270, (short) 3);
            if (redirector != null) {
                return (Boolean) redirector.redirect((short) 3, this, e);
            }
            // The down event starts the drag: the flag is turned on, the start center is saved,
            // and the listener is told.
            this.view.setDragging(true);
            this.dragStartX = this.view.getCenterX();
            IndicatorView.IndicatorMoveListener moveListener = this.view.getListener();
            if (moveListener != null) {
                moveListener.onDragStart();
            }

            // Returning true makes the detector treat the down as handled, so later scroll events
            // are delivered.
            return true;
        }

        @Override
        public boolean onScroll(@NotNull MotionEvent e1, @NotNull MotionEvent e2, float distanceX, float distanceY) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8270, (short) 4);
            if (redirector != null) {
                return (Boolean) redirector.redirect((short) 4, this, e1, e2, Float.valueOf(distanceX),
                        Float.valueOf(distanceY));
            }
            // Copies are offset instead of e1 and e2 because offsetLocation changes an event in
            // place; both copies are recycled before returning.
            MotionEvent startEvent = MotionEvent.obtain(e1);
            startEvent.offsetLocation(this.dragStartX, 0.0F);
            MotionEvent currentEvent = MotionEvent.obtain(e2);
            // Example: left edge 100, width 40, dragStartX 120, down at local x 20, scroll to
            // local x 50 before the view moves: 120 + (50 + 100) − (20 + 120) = 130. dragStartX
            // cancels out, so the result is the current left edge plus the finger's local travel.
            currentEvent.offsetLocation(this.view.getX(), 0.0F);
            // New center follows the finger, clamped to [minCenterX, maxCenterX].
            float centerX = this.dragStartX + currentEvent.getX() - startEvent.getX();
            // Clamp example: with bounds 20 and 300, a raw 350 becomes 300 and a raw 5 becomes 20.
            centerX = Math.min(Math.max(this.view.getMinCenterX(), centerX), this.view.getMaxCenterX());
            this.view.setCenterX(centerX);
            IndicatorView.IndicatorMoveListener moveListener = this.view.getListener();
            if (moveListener != null) {
                // Fires after every scroll, even when the clamp left the center unchanged.
                moveListener.onDragMove();
            }

            startEvent.recycle();
            currentEvent.recycle();
            return true;
        }

        /**
         * The view builds this listener once in its constructor and reuses it for every gesture.
         */
        public IndicatorGestureListener(@NotNull IndicatorView view) {
            super();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8270, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, view);
                return;
            }
            this.view = view;
        }
    }

    /**
     * Callbacks arrive in order: onDragStart on down, onDragMove on each scroll, onDragEnd on
     * finger up.
     */
    public interface IndicatorMoveListener {
        void onDragStart();

        void onDragMove();

        void onDragEnd();

        /**
         * Static fallbacks that only forward to a redirector when one exists and otherwise do
         * nothing.
         */
        final class IndicatorMoveListenerDefaults {
            public static void onDragStart(@NotNull IndicatorView.IndicatorMoveListener listener) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8271, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, listener);
                }
            }

            public static void onDragMove(@NotNull IndicatorView.IndicatorMoveListener listener) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8271, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, listener);
                }
            }

            public static void onDragEnd(@NotNull IndicatorView.IndicatorMoveListener listener) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8271, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, listener);
                }
            }
        }
    }
}
