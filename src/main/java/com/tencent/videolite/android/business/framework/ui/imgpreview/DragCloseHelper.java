/*
 * Turns the touch stream of a full-screen preview into drag-to-close. Once setDragCloseViews has
 * supplied the parent and content views, the host passes each MotionEvent to handleEvent, and a
 * true return means the drag consumed it. A down event records the start point and schedules a
 * long-press check. The first downward, mostly vertical move past the touch slop starts the drag
 * and resets the start point; after that each move translates and scales the content and fades the
 * parent background. Release either reports a close through the callback or animates the content
 * back to rest, and release() drops the pending callback, the animation and both listeners.
 */
package com.tencent.videolite.android.business.framework.ui.imgpreview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Drag-down-to-close for a full-screen preview. A vertical drag moves and shrinks the content view
 * and fades the parent's background; a release past a fifth of the parent's height closes,
 * otherwise the content springs back. A long press that does not move asks the save listener.
 */
public class DragCloseHelper {

    public interface DragCallback {

        /**
         * True while a drag must not start, e.g. during a page swipe.
         */
        boolean shouldIntercept();

        void onDragStart();

        /**
         * @param percent drag distance as a share of the parent's height, 0 to 1
         */
        void onDragMove(float percent);

        void onDragEnd();

        /**
         * @param isShareElementMode whether the close runs a shared-element return transition
         */
        void onDragClose(boolean isShareElementMode);
    }

    public interface DragSaveListener {

        void onSave(View view, boolean longPress);
    }

    /**
     * This is the share of the parent height the finger must travel down from where the drag
     * started for a release to close; on a 2000 px parent that is 400 px.
     */
    private static final float CLOSE_RATIO = 0.2f;
    /**
     * This is the smallest content scale, reached when the drag covers the full parent height.
     */
    private static final float MIN_SCALE = 0.4f;
    private static final long RESET_DURATION = 200L;

    private final int touchSlop;
    /**
     * The handler is bound to the main looper, so the long-press runnable always runs on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View parentView;
    private View childView;
    private DragCallback dragCallback;
    private DragSaveListener saveListener;
    private boolean shareElementMode;
    private boolean dragging;
    /**
     * This is set once the finger leaves the touch slop, after which the gesture can no longer
     * count as a long press.
     */
    private boolean moved;
    private float downX;
    private float downY;
    private ValueAnimator resetAnimator;

    /**
     * Fires after the system long-press timeout unless a move past the slop, a second finger or a
     * release removed it first. The flags are checked again in case a drag has begun.
     */
    private final Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            if (!moved && !dragging && saveListener != null && childView != null) {
                saveListener.onSave(childView, true);
            }
        }
    };

    public DragCloseHelper(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShareElementMode(boolean shareElementMode) {
        this.shareElementMode = shareElementMode;
    }

    public void setDragCloseViews(View parentView, View childView) {
        this.parentView = parentView;
        this.childView = childView;
    }

    public void setDragCallback(DragCallback dragCallback) {
        this.dragCallback = dragCallback;
    }

    public void setSaveListener(DragSaveListener saveListener) {
        this.saveListener = saveListener;
    }

    /**
     * @return true when the event belongs to a drag and must not reach the views below
     */
    public boolean handleEvent(MotionEvent event) {
        // Without both views nothing is tracked and every event passes through.
        if (parentView == null || childView == null) {
            return false;
        }
        // A second finger is a zoom, never a drag.
        if (event.getPointerCount() > 1) {
            handler.removeCallbacks(longPressRunnable);
            if (dragging) {
                endDrag(false);
            }
            // Returning false leaves multi-finger events to the views below, for example a
            // zoomable image.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                moved = false;
                handler.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // The slop check is against the original down point and covers any direction, so a
                // sideways move also cancels the long press.
                if (!moved && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                    moved = true;
                    handler.removeCallbacks(longPressRunnable);
                }
                if (!dragging) {
                    // Only a downward, mostly vertical move starts a drag.
                    if (dy > touchSlop && Math.abs(dy) > Math.abs(dx)
                            && (dragCallback == null || !dragCallback.shouldIntercept())) {
                        dragging = true;
                        // Resetting the start point makes the content move from where the drag
                        // began instead of jumping by the slop distance already travelled.
                        downX = event.getRawX();
                        downY = event.getRawY();
                        if (dragCallback != null) {
                            dragCallback.onDragStart();
                        }
                    }
                    // Move events are not consumed until a drag has started.
                    return dragging;
                }
                // From here dx and dy are measured from the drag's start point.
                applyDrag(dx, dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(longPressRunnable);
                if (!dragging) {
                    return false;
                }
                float distance = event.getRawY() - downY;
                // Only a real ACTION_UP can close; a cancel always springs back. For example, on a
                // 1000 px parent a release 250 px below the drag start closes (250 > 200), while
                // 150 px springs back.
                endDrag(event.getActionMasked() == MotionEvent.ACTION_UP
                        && distance > parentView.getHeight() * CLOSE_RATIO);
                return true;
            default:
                // Other actions, such as a pointer going up, are consumed only while a drag is in
                // progress.
                return dragging;
        }
    }

    private void applyDrag(float dx, float dy) {
        // The height floor of 1 avoids a division by zero before layout.
        int height = Math.max(parentView.getHeight(), 1);
        // percent is clamped to 0..1, so an upward drag keeps full size and opacity. For example,
        // dy 500 on a 1000 px parent gives percent 0.5, scale 1 − 0.5 × 0.6 = 0.7 and background
        // alpha 0.5.
        float percent = Math.max(0f, Math.min(1f, dy / height));
        float scale = 1f - percent * (1f - MIN_SCALE);
        childView.setTranslationX(dx);
        // The content follows the finger sideways but never rises above its rest position.
        childView.setTranslationY(Math.max(0f, dy));
        childView.setScaleX(scale);
        childView.setScaleY(scale);
        setBackgroundAlpha(1f - percent);
        if (dragCallback != null) {
            dragCallback.onDragMove(percent);
        }
    }

    private void endDrag(boolean close) {
        // The flag is cleared first, so the next move event starts a fresh drag check instead of
        // moving the content.
        dragging = false;
        if (close) {
            if (dragCallback != null) {
                dragCallback.onDragClose(shareElementMode);
            }
            // On close the content stays where the drag left it, and the callback decides what
            // happens next.
            return;
        }
        // Animates a factor from 1 to 0 over 200 ms, taking translation and scale from their
        // released values back to 0 and 1.
        resetAnimator = ValueAnimator.ofFloat(1f, 0f);
        resetAnimator.setDuration(RESET_DURATION);
        final float startX = childView.getTranslationX();
        final float startY = childView.getTranslationY();
        final float startScale = childView.getScaleX();
        resetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                childView.setTranslationX(startX * f);
                childView.setTranslationY(startY * f);
                float scale = 1f - (1f - startScale) * f;
                childView.setScaleX(scale);
                childView.setScaleY(scale);
                // The alpha is derived from the scale with the inverse of applyDrag's formula, so
                // the background and size recover together; scale 0.7 gives 1 − 0.3 / 0.6 = 0.5.
                setBackgroundAlpha(scale >= 1f ? 1f : 1f - (1f - scale) / (1f - MIN_SCALE));
            }
        });
        resetAnimator.start();
        if (dragCallback != null) {
            dragCallback.onDragEnd();
        }
    }

    private void setBackgroundAlpha(float alpha) {
        Drawable background = parentView.getBackground();
        if (background != null) {
            // mutate() keeps the alpha change from reaching other drawables that share this one's
            // state. The alpha is clamped to 0..1 and then scaled to 0..255.
            background.mutate().setAlpha((int) (255 * Math.max(0f, Math.min(1f, alpha))));
        }
    }

    public void release() {
        // Call this when the host goes away, so a pending long press or a running spring-back no
        // longer reaches the views or listeners.
        handler.removeCallbacks(longPressRunnable);
        if (resetAnimator != null) {
            resetAnimator.cancel();
            resetAnimator = null;
        }
        dragCallback = null;
        saveListener = null;
    }
}
