/*
 * Lets the user pull its content down to refresh or up to load more, moving a header, the content
 * and a footer together by a single offset. The touch handlers decide on a direction, turn finger
 * movement into offset changes and set the status codes, and updateOffset reports each offset and
 * requests a new layout. onLayout then places all three views from that offset. Release, and the
 * programmatic setRefreshing and setLoadingMore, animate the offset through animateOffsetTo, whose
 * end actions advance the status and call refreshCallback or loadMoreCallback. Status is a signed
 * state code that every path reads to tell which side is active and whether the layout is idle.
 */
package com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.tencent.videolite.android.component.refreshmanager.R;

import java.util.ArrayList;
import java.util.List;

import app.pulltorefresh.listener.RefreshListener;
import app.pulltorefresh.listener.ResetListener;
import app.pulltorefresh.listener.ViewScrollPredicate;
import app.pulltorefresh.listener.VoidCallback;
import refresh.ui.api.PrepareListener;

/**
 * Pull-to-refresh / pull-to-load-more container. It holds a refresh header (set with
 * setHeaderView, or the child before the swipe_target), the swipe_target content and an optional
 * load-more footer (the child after the swipe_target). The header and footer move with the
 * content; their callbacks go through SwipeRefreshListener and SwipeLoadMoreListener.
 */
public class SwipeToLoadLayout extends android.widget.FrameLayout {

    /**
     * The offset moves by half the finger distance; for example, a 40 px drag moves the content 20
     * px.
     */
    private static final float DRAG_RATIO = 0.5f;
    /**
     * Duration in milliseconds for the return and load-more animations, and the default for the
     * release-to-refresh animation.
     */
    private static final int DEFAULT_DURATION = 300;

    private View headerView;
    private View targetView;
    private View footerView;

    private int headerHeight;
    private int footerHeight;
    /**
     * Positive values pull the header into view, negative values reveal the footer, and 0 is at
     * rest; onLayout shifts all three views by it.
     */
    private int offset;
    private int status = Status.STATUS_DEFAULT;

    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;

    private final RefreshCallback refreshCallback;
    private final LoadMoreCallback loadMoreCallback;

    private RefreshListener refreshListener;
    private VoidCallback loadMoreListener;
    private PrepareListener prepareListener;
    private ResetListener resetListener;
    private OnPullListener pullListener;
    private ViewScrollPredicate childScrollUpCallback;
    private final List<ProgressListener> progressListeners = new ArrayList<>();
    private final List<OnDragListener> dragListeners = new ArrayList<>();

    /**
     * Used both when a released pull snaps to the header height and when setRefreshing(true)
     * animates there.
     */
    private int releaseToRefreshingScrollingDuration = DEFAULT_DURATION;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean notCancelSlideIntercept;
    /**
     * The y of the previous event, used to turn each move into a per-event delta instead of a
     * total from the touch-down point.
     */
    private float lastY;
    /**
     * Set once the intercept logic has chosen a direction; from then on onInterceptTouchEvent
     * returns true and onTouchEvent handles the gesture.
     */
    private boolean dragging;
    /**
     * Only one animation runs at a time, because a new one cancels the old one and the old one's
     * end action is then skipped.
     */
    private ValueAnimator animator;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshCallback = new SwipeRefreshListener(this);
        loadMoreCallback = new SwipeLoadMoreListener(this);
    }

    /**
     * These static accessors expose the private header, footer, status and listeners to any caller
     * that holds the layout.
     */
    public static View getRefreshHeader(SwipeToLoadLayout layout) {
        return layout.headerView;
    }

    public static View getFooterView(SwipeToLoadLayout layout) {
        return layout.footerView;
    }

    public static int getStatus(SwipeToLoadLayout layout) {
        return layout.status;
    }

    public static RefreshListener getRefreshListener(SwipeToLoadLayout layout) {
        return layout.refreshListener;
    }

    public static VoidCallback getLoadMoreListener(SwipeToLoadLayout layout) {
        return layout.loadMoreListener;
    }

    public static PrepareListener getPrepareListener(SwipeToLoadLayout layout) {
        return layout.prepareListener;
    }

    public static ResetListener getResetListener(SwipeToLoadLayout layout) {
        return layout.resetListener;
    }

    @Override
    protected void onFinishInflate() {
        // For example, three children with none carrying the swipe_target id make the middle one
        // the content. Two unmarked children make the first the content and the second the footer.
        // A layout with no children leaves every view null.
        super.onFinishInflate();
        // The child with id swipe_target is the content; a child before it is the header, one
        // after it the footer. A single child is the content.
        int count = getChildCount();
        int targetIndex = -1;
        for (int i = 0; i < count; i++) {
            if (getChildAt(i).getId() == R.id.swipe_target) {
                targetIndex = i;
                break;
            }
        }
        if (targetIndex < 0 && count > 0) {
            targetIndex = count == 3 ? 1 : 0;
        }
        if (targetIndex < 0) {
            return;
        }
        targetView = getChildAt(targetIndex);
        if (targetIndex > 0) {
            headerView = getChildAt(targetIndex - 1);
        }
        if (targetIndex + 1 < count) {
            footerView = getChildAt(targetIndex + 1);
        }
        // Header and footer start as GONE.
        if (headerView != null) {
            headerView.setVisibility(GONE);
        }
        if (footerView != null) {
            footerView.setVisibility(GONE);
        }
    }

    /**
     * Replaces the refresh header; it must be a PullEventListener to be shown and notified.
     */
    public void setHeaderView(View view) {
        // Passing null or the current header does nothing.
        if (view == null || view == headerView) {
            return;
        }
        // The old header is removed only while it is still a child of this layout. The new one is
        // inserted at index 0, so it is drawn before the content.
        if (headerView != null && headerView.getParent() == this) {
            removeView(headerView);
        }
        headerView = view;
        headerView.setVisibility(GONE);
        addView(headerView, 0, generateDefaultLayoutParams());
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /**
     * Turns off both the pull-down and the pull-up gesture.
     */
    public void disableSwipe() {
        refreshEnabled = false;
        loadMoreEnabled = false;
    }

    /**
     * Leaves gestures that move more sideways than up or down to the children and parents (a
     * pager, a horizontal list) instead of taking them over.
     */
    public void setNotCancelSlideIntercept() {
        notCancelSlideIntercept = true;
    }

    public void setReleaseToRefreshingScrollingDuration(int duration) {
        releaseToRefreshingScrollingDuration = duration;
    }

    public void setOnRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(VoidCallback listener) {
        loadMoreListener = listener;
    }

    public void setOnResetListener(ResetListener listener) {
        resetListener = listener;
    }

    /**
     * The listener hears onPrepare when a pull starts and onProgress with each header offset.
     */
    public void setOnPullListener(PrepareListener listener) {
        prepareListener = listener;
    }

    public void setOnPullListener(OnPullListener listener) {
        pullListener = listener;
    }

    /**
     * Null and duplicate listeners are ignored; addOnDragListener applies the same rule.
     */
    public void addProgressListener(ProgressListener listener) {
        if (listener != null && !progressListeners.contains(listener)) {
            progressListeners.add(listener);
        }
    }

    public void addOnDragListener(OnDragListener listener) {
        if (listener != null && !dragListeners.contains(listener)) {
            dragListeners.add(listener);
        }
    }

    public void setOnChildScrollUpCallback(ViewScrollPredicate callback) {
        childScrollUpCallback = callback;
    }

    /**
     * True while a pull, refresh, load more or the way back is under way.
     */
    public boolean isNotIdle() {
        return !Status.isIdle(status);
    }

    public boolean isRefreshing() {
        return Status.isRefreshing(status);
    }

    public boolean isLoadingMore() {
        return Status.isLoadingMore(status);
    }

    public void setRefreshing(boolean refreshing) {
        // Parsed as (!refreshEnabled && refreshing) || headerView == null. Without a header
        // nothing happens, and when refresh is disabled a true value is ignored while false still
        // ends a running refresh.
        if (!refreshEnabled && refreshing || headerView == null) {
            return;
        }
        if (refreshing) {
            // Starting is allowed only from idle and follows the same steps as a released pull:
            // onPrepare, an animation to the header height, then REFRESHING and onRefresh.
            // headerHeight comes from onMeasure and is 0 before the first measure.
            if (Status.isIdle(status)) {
                refreshCallback.onPrepare();
                setStatus(Status.STATUS_SWIPING_TO_REFRESH);
                animateOffsetTo(headerHeight, releaseToRefreshingScrollingDuration, new Runnable() {
                    @Override
                    public void run() {
                        setStatus(Status.STATUS_REFRESHING);
                        refreshCallback.onRefresh();
                    }
                });
            }
        } else if (Status.isRefreshing(status)) {
            // Ending acts only while REFRESHING. It reports onComplete, then animates back to 0,
            // and scrollBackToIdle resets the status.
            refreshCallback.onComplete();
            setStatus(Status.STATUS_REFRESH_RETURNING);
            scrollBackToIdle();
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        // Mirrors setRefreshing for the footer, animating to -footerHeight with the fixed
        // DEFAULT_DURATION.
        if (!loadMoreEnabled && loadingMore || footerView == null) {
            return;
        }
        if (loadingMore) {
            if (Status.isIdle(status)) {
                loadMoreCallback.onPrepare();
                setStatus(Status.STATUS_SWIPING_TO_LOAD_MORE);
                animateOffsetTo(-footerHeight, DEFAULT_DURATION, new Runnable() {
                    @Override
                    public void run() {
                        setStatus(Status.STATUS_LOADING_MORE);
                        loadMoreCallback.onLoadMore();
                    }
                });
            }
        } else if (Status.isLoadingMore(status)) {
            loadMoreCallback.onComplete();
            setStatus(Status.STATUS_LOAD_MORE_RETURNING);
            scrollBackToIdle();
        }
    }

    private void setStatus(int status) {
        this.status = status;
    }

    private boolean canChildScrollUp() {
        // A set callback replaces the default check. Otherwise, content that can still scroll
        // toward its top (direction -1) blocks the pull-down, and no content at all counts as
        // unable to scroll.
        if (childScrollUpCallback != null) {
            return childScrollUpCallback.isScrollable(targetView);
        }
        return targetView != null && targetView.canScrollVertically(-1);
    }

    private boolean canChildScrollDown() {
        return targetView != null && targetView.canScrollVertically(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (targetView != null) {
            // The content is forced to exactly the padded size of this layout. The header and
            // footer are measured normally, and their heights set the pull thresholds and the snap
            // targets.
            targetView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        if (headerView != null) {
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerHeight = headerView.getMeasuredHeight();
        }
        if (footerView != null) {
            measureChild(footerView, widthMeasureSpec, heightMeasureSpec);
            footerHeight = footerView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Other children (a player laid over the list) are placed as a FrameLayout places them.
        super.onLayout(changed, l, t, r, b);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        if (headerView != null) {
            // The header hangs directly above the content, with its bottom edge at top + offset.
            // For example, with a 120 px header and an offset of 120, the header fills top to top
            // + 120 and the content starts 120 px lower.
            int headerTop = top + offset - headerView.getMeasuredHeight();
            headerView.layout(left, headerTop, left + headerView.getMeasuredWidth(), top + offset);
        }
        if (targetView != null) {
            targetView.layout(left, top + offset, left + targetView.getMeasuredWidth(),
                    top + offset + targetView.getMeasuredHeight());
        }
        if (footerView != null) {
            // The footer sits just below the bottom edge; an offset of -80 with an 80 px footer
            // brings its top to bottom - 80, fully in view.
            footerView.layout(left, bottom + offset, left + footerView.getMeasuredWidth(),
                    bottom + offset + footerView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Direction is chosen only from idle, so a move during a refresh or an animation
                // is never taken over.
                if (!Status.isIdle(status) || targetView == null) {
                    break;
                }
                float dy = ev.getY() - downY;
                // With this mode on, a mostly sideways move is left alone; for example, dx 30
                // against dy 10 is not intercepted.
                if (notCancelSlideIntercept && Math.abs(ev.getX() - downX) > Math.abs(dy)) {
                    break;
                }
                // dy is measured from the touch-down point and must pass the touch slop. Pull-down
                // needs the content at its top and pull-up needs it at its bottom, each with its
                // side enabled and its view present.
                if (dy > touchSlop && refreshEnabled && headerView != null && !canChildScrollUp()) {
                    refreshCallback.onPrepare();
                    setStatus(Status.STATUS_SWIPING_TO_REFRESH);
                    dragging = true;
                } else if (dy < -touchSlop && loadMoreEnabled && footerView != null && !canChildScrollDown()) {
                    loadMoreCallback.onPrepare();
                    setStatus(Status.STATUS_SWIPING_TO_LOAD_MORE);
                    dragging = true;
                }
                // Moving lastY here makes the first delta in onTouchEvent start from where
                // interception happened, so the content does not jump by the slop distance.
                lastY = ev.getY();
                break;
            default:
                break;
        }
        return dragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the touch only when a drag is already in progress.
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return false;
                }
                float yDiff = event.getY() - lastY;
                lastY = event.getY();
                if (pullListener != null) {
                    pullListener.onPull(yDiff);
                }
                // For example, offset 0 with yDiff 40 gives a newOffset of 20.
                int newOffset = offset + (int) (yDiff * DRAG_RATIO);
                // The refresh side cannot go below 0, and the load side cannot go above 0. Passing
                // the header height switches to the release state: with a 120 px header, 130 gives
                // RELEASE_TO_REFRESH, and dropping back to 100 returns to SWIPING_TO_REFRESH.
                if (Status.isRefreshMoving(status)) {
                    newOffset = Math.max(0, newOffset);
                    setStatus(newOffset >= headerHeight ? Status.STATUS_RELEASE_TO_REFRESH
                            : Status.STATUS_SWIPING_TO_REFRESH);
                } else {
                    newOffset = Math.min(0, newOffset);
                    setStatus(-newOffset >= footerHeight ? Status.STATUS_RELEASE_TO_LOAD_MORE
                            : Status.STATUS_SWIPING_TO_LOAD_MORE);
                }
                // Iterates over a copy, so a listener that adds another listener during the call
                // does not disturb the loop. The reported distance is the clamped, halved change.
                for (OnDragListener listener : new ArrayList<>(dragListeners)) {
                    listener.onDrag(newOffset - offset);
                }
                updateOffset(newOffset, false);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                onRelease();
                return true;
            default:
                return dragging;
        }
    }

    private void onRelease() {
        // A pull released past its threshold snaps to the header or footer size and then starts
        // the refresh or load. Any shorter pull falls to the else branch and returns to 0.
        if (status == Status.STATUS_RELEASE_TO_REFRESH) {
            refreshCallback.onRelease();
            animateOffsetTo(headerHeight, releaseToRefreshingScrollingDuration, new Runnable() {
                @Override
                public void run() {
                    setStatus(Status.STATUS_REFRESHING);
                    refreshCallback.onRefresh();
                }
            });
        } else if (status == Status.STATUS_RELEASE_TO_LOAD_MORE) {
            loadMoreCallback.onRelease();
            animateOffsetTo(-footerHeight, DEFAULT_DURATION, new Runnable() {
                @Override
                public void run() {
                    setStatus(Status.STATUS_LOADING_MORE);
                    loadMoreCallback.onLoadMore();
                }
            });
        } else {
            setStatus(Status.isRefreshMoving(status) ? Status.STATUS_REFRESH_RETURNING
                    : Status.STATUS_LOAD_MORE_RETURNING);
            scrollBackToIdle();
        }
    }

    private void scrollBackToIdle() {
        animateOffsetTo(0, DEFAULT_DURATION, new Runnable() {
            @Override
            public void run() {
                // The side is read before the status is reset, because once the status is DEFAULT,
                // isRefreshMoving reports false and every reset would go to the footer side.
                boolean refreshSide = Status.isRefreshMoving(status);
                setStatus(Status.STATUS_DEFAULT);
                if (refreshSide) {
                    refreshCallback.onReset();
                } else {
                    loadMoreCallback.onReset();
                }
            }
        });
    }

    private void animateOffsetTo(int target, int duration, final Runnable end) {
        // Android's cancel fires onAnimationCancel and then onAnimationEnd. The canceled flag
        // makes sure the end action runs only when an animation finishes on its own, so an
        // interrupted snap never starts a refresh.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target);
        // A negative duration is clamped to 0.
        animator.setDuration(Math.max(0, duration));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                updateOffset((Integer) animation.getAnimatedValue(), true);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled && end != null) {
                    end.run();
                }
            }
        });
        animator.start();
    }

    private void updateOffset(int newOffset, boolean automatic) {
        offset = newOffset;
        // The header side receives the offset as is, while the footer side receives -offset, so
        // both see a positive pull distance. Each call in this file passes isFinished as false.
        if (Status.isRefreshMoving(status)) {
            refreshCallback.onMove(offset, false, automatic);
            if (prepareListener != null) {
                prepareListener.onProgress(offset);
            }
        } else if (Status.isLoadMoreMoving(status)) {
            loadMoreCallback.onMove(-offset, false, automatic);
        }
        // Progress listeners hear every offset on both sides, from dragging and from animation
        // alike. requestLayout then lets onLayout move the views.
        for (ProgressListener listener : new ArrayList<>(progressListeners)) {
            listener.onProgress(offset);
        }
        requestLayout();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here means the animation's end action does not run.
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Status codes: negative on the refresh side, positive on the load-more side, 0 when idle.
     */
    public static final class Status {
        public static final int STATUS_REFRESH_RETURNING = -4;
        public static final int STATUS_REFRESHING = -3;
        public static final int STATUS_RELEASE_TO_REFRESH = -2;
        public static final int STATUS_SWIPING_TO_REFRESH = -1;
        public static final int STATUS_DEFAULT = 0;
        public static final int STATUS_SWIPING_TO_LOAD_MORE = 1;
        public static final int STATUS_RELEASE_TO_LOAD_MORE = 2;
        public static final int STATUS_LOADING_MORE = 3;
        public static final int STATUS_LOAD_MORE_RETURNING = 4;

        public static boolean isIdle(int status) {
            return status == STATUS_DEFAULT;
        }

        public static boolean isRefreshing(int status) {
            return status == STATUS_REFRESHING;
        }

        public static boolean isLoadingMore(int status) {
            return status == STATUS_LOADING_MORE;
        }

        /**
         * Because every refresh-side code is negative, the sign alone tells which side a status
         * belongs to, including during REFRESHING and the return animation.
         */
        public static boolean isRefreshMoving(int status) {
            return status < STATUS_DEFAULT;
        }

        public static boolean isRefreshReleasing(int status) {
            return status == STATUS_RELEASE_TO_REFRESH;
        }

        public static boolean isLoadMoreMoving(int status) {
            return status > STATUS_DEFAULT;
        }

        public static boolean isLoadMoreReleasing(int status) {
            return status == STATUS_RELEASE_TO_LOAD_MORE;
        }
    }

    /**
     * Header side of the swipe: each step is passed to the header view and the listeners.
     */
    public abstract class RefreshCallback {
        public abstract void onPrepare();

        public abstract void onMove(int yScrolled, boolean isFinished, boolean automatic);

        public abstract void onRelease();

        public abstract void onRefresh();

        public abstract void onComplete();

        public abstract void onReset();
    }

    /**
     * Footer side of the swipe.
     */
    public abstract class LoadMoreCallback {
        public abstract void onPrepare();

        public abstract void onMove(int yScrolled, boolean isFinished, boolean automatic);

        public abstract void onRelease();

        public abstract void onLoadMore();

        public abstract void onComplete();

        public abstract void onReset();
    }

    /**
     * Hears each finger move of a pull, in pixels.
     */
    public interface OnPullListener {
        void onPull(float yDiff);
    }

    /**
     * Hears the content offset after every change.
     */
    public interface ProgressListener {
        /**
         * progress is the raw offset in pixels, not a fraction; for example, it is -80 while an 80
         * px footer is fully shown.
         */
        void onProgress(float progress);
    }

    /**
     * Hears the offset change of each drag step.
     */
    public interface OnDragListener {
        void onDrag(float distance);
    }
}
