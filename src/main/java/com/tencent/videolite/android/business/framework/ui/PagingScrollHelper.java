/*
 * Makes a RecyclerView move one whole page at a time along the axis its layout manager scrolls.
 * attachToRecyclerView installs fling, scroll and touch listeners that share the offsetX/offsetY
 * totals kept by onScrolled. The touch listener records the offset where a gesture starts. A
 * fling, or the return to idle, calls handleFling, which picks the page one step from the touch
 * page and animates toward page × page step. When that animation ends, the settled page is
 * computed and reported through PageChangeListener. While scrollEnabled is false touches are
 * consumed, and attachToRecyclerView must run before the scroll methods, which use the
 * RecyclerView directly.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.qqlive.utils.TaskUtils;

public class PagingScrollHelper {

    PageChangeListener pageChangeListener;
    RecyclerView recyclerView = null;
    private ScrollStateListener scrollListener = new ScrollStateListener();
    private FlingListener flingListener = new FlingListener();
    /**
     * Total scroll in pixels since the last reset, summed from each onScrolled delta; page
     * calculations and animator frames measure from these totals.
     */
    private int offsetY = 0;
    private int offsetX = 0;
    private int scrollDuration = 300;
    /**
     * Offset at the start of the current gesture, or where the last page animation ended; used to
     * find the page the user moved away from.
     */
    private int touchStartY = 0;
    private int touchStartX = 0;
    /**
     * Pixel length of one page; zero or less means getPageStep takes it lazily from the
     * RecyclerView's width or height.
     */
    private int pageSize;
    /**
     * When false, the touch listener consumes every event, so the user cannot drag the list.
     */
    private boolean scrollEnabled = true;
    private Handler handler = new Handler();
    /**
     * True when the running page animation was started by handleFling (a fling or an idle settle);
     * passed on as the fromFling argument.
     */
    private boolean flinging = false;
    /**
     * -1 until attachToRecyclerView (with a layout manager present) or setCurrentPage sets a page.
     */
    private int currentPage = -1;
    private ORIENTATION orientation = ORIENTATION.HORIZONTAL;
    ValueAnimator scrollAnimator = null;
    private PositionListener positionListener = null;
    /**
     * Set by onFling and cleared one posted message after the animator ends, so the idle state
     * reached during a fling does not start a second handleFling.
     */
    private boolean flingInProgress = false;
    private TouchListener touchListener = new TouchListener();
    /**
     * True between gestures; the first touch event after that records the start offsets.
     */
    private boolean touchIdle = true;
    /**
     * Caller data carried to the next page change, then cleared once a listener has received it.
     */
    private Object pageData;

    /**
     * Orientation is read from the layout manager here, so the layout manager should be set first;
     * with none, resetState leaves orientation and offsets unchanged.
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.setOnFlingListener(flingListener);
            // Removing before adding keeps a repeated attach from registering the scroll listener
            // twice.
            recyclerView.removeOnScrollListener(scrollListener);
            recyclerView.addOnScrollListener(scrollListener);
            recyclerView.setOnTouchListener(touchListener);
            resetState();
        }
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Records a page the view is assumed to already show, without scrolling: both offsets become
     * page × step (page 2 with a 1080px step gives 2160), and the touch start goes back to 0.
     */
    public void setCurrentPage(int currentPage) {
        touchStartY = touchStartX = 0;
        offsetX = getPageStep() * currentPage;
        offsetY = getPageStep() * currentPage;
        this.currentPage = currentPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    private void resetState() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // Vertical wins when the layout manager can scroll both ways; NULL makes the fling and
            // idle handling do nothing.
            if (layoutManager.canScrollVertically()) {
                orientation = ORIENTATION.VERTICAL;
            } else if (layoutManager.canScrollHorizontally()) {
                orientation = ORIENTATION.HORIZONTAL;
            } else {
                orientation = ORIENTATION.NULL;
            }
            if (scrollAnimator != null) {
                scrollAnimator.cancel();
            }
            touchStartY = touchStartX = 0;
            offsetY = offsetX = 0;
            currentPage = 0;
        }

    }

    public void scrollToPage(final int position, Object pageData) {
        scrollToPageWithCallback(position, null, pageData);
    }

    /**
     * Jumps with LinearLayoutManager.scrollToPositionWithOffset, then treats position as the
     * current page by resetting the offsets. Other layout managers only get the bookkeeping, and
     * no page change is dispatched.
     */
    public void scrollToPageWithOffset(int position, int offset) {
        if (position < 0 || recyclerView == null) {
            return;
        }
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, offset);
        }
        setCurrentPage(position);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    /**
     * Jumps without animation by the distance between the target page and the tracked offset: a
     * 1080px step, target 3 and offsetX 1080 scroll by 2160. Touch stays blocked for
     * scrollDuration (300 ms), after which the position listener and then the page-change listener
     * (fromFling false) run.
     */
    public void scrollToPageWithCallback(final int position, PositionListener listener, Object pageData) {
        flinging = false;
        this.pageData = pageData;
        LogTools.logInfo2("PagingScrollHelper", "setPosition position:" + position);
        positionListener = listener;
        recyclerView.stopScroll();
        scrollEnabled = false;
        if (orientation == ORIENTATION.VERTICAL) {
            recyclerView.scrollBy(0, getPageStep() * position - offsetY);
        } else {
            recyclerView.scrollBy(getPageStep() * position - offsetX, 0);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollEnabled = true;
                if (positionListener != null) {
                    positionListener.onPositionReached(position);
                }
                dispatchPageChange(position, false, PagingScrollHelper.this.pageData);
            }
        }, scrollDuration);
    }

    /**
     * Caches the RecyclerView's height or width into pageSize the first time it is needed; if the
     * view has not been measured yet the value is 0 and is read again on the next call.
     */
    private int getPageStep() {
        if (pageSize <= 0) {
            if (orientation == ORIENTATION.VERTICAL) {
                pageSize = recyclerView.getHeight();
            } else {
                pageSize = recyclerView.getWidth();
            }
        }
        return pageSize;
    }

    /**
     * Animates from the tracked offset to position × step through the shared scrollAnimator.
     * duration only takes effect when this call creates the animator; later calls keep its
     * existing duration. When the view is already on the target nothing scrolls, and the page
     * change is dispatched after 800 ms, reading flinging at that moment.
     */
    public void smoothScrollToPage(final int position, long duration, Object pageData) {
        flinging = false;
        this.pageData = pageData;
        LogTools.logInfo2("PagingScrollHelper", "scrollToPosition position:" + position);
        int oldValue = orientation == ORIENTATION.VERTICAL ? offsetY : offsetX;
        int newValue = orientation == ORIENTATION.VERTICAL ? getPageStep() * position : getPageStep() * position;
        if (oldValue != newValue) {
            if (scrollAnimator == null) {
                initScrollAnimator(duration);
            }
            scrollAnimator.setIntValues(oldValue, newValue);
            scrollAnimator.start();
        } else {
            TaskUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dispatchPageChange(position, flinging, PagingScrollHelper.this.pageData);
                }
            }, 800L);
        }
    }

    /**
     * Reports only a real change of page, so a repeated dispatch for the same page is dropped;
     * pageData is cleared only when a listener was there to receive it.
     */
    private void dispatchPageChange(int page, boolean fromFling, Object pageData) {
        if (currentPage != page) {
            currentPage = page;
            if (pageChangeListener != null) {
                pageChangeListener.onPageChange(currentPage, fromFling, pageData);
                PagingScrollHelper.this.pageData = null;
            }
        }
    }

    /**
     * Animates a relative scroll on its own animator, apart from page state and scrollEnabled.
     * Each frame scrolls by the gap between the animated value and the current offset, and
     * onScroll gets the distance covered since the start. With deltaX 300 the values rise to 300,
     * then the end callback calls onScroll(300, 0) and onEnd.
     */
    public void smoothScrollBy(final int deltaX, final int deltaY, int duration, final PageAnimationListener listener) {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(duration);
        final int oldValue = orientation == ORIENTATION.VERTICAL ? offsetY : offsetX;
        int newValue = orientation == ORIENTATION.VERTICAL ? oldValue + deltaY : oldValue + deltaX;
        valueAnimator.setIntValues(oldValue, newValue);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int newValue = (int) animation.getAnimatedValue();
                if (orientation == ORIENTATION.VERTICAL) {
                    int dy = newValue - offsetY;
                    recyclerView.scrollBy(0, dy);
                    if (listener != null) {
                        listener.onScroll(0, newValue - oldValue);
                    }
                } else {
                    int dx = newValue - offsetX;
                    recyclerView.scrollBy(dx, 0);
                    if (listener != null) {
                        listener.onScroll(newValue - oldValue, 0);
                    }
                }
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                recyclerView.stopScroll();
                if (orientation == ORIENTATION.VERTICAL) {
                    if (listener != null) {
                        listener.onScroll(0, deltaY);
                    }
                } else {
                    if (listener != null) {
                        listener.onScroll(deltaX, 0);
                    }
                }
                if (listener != null) {
                    listener.onEnd();
                }
            }
        });
        valueAnimator.start();
    }

    /**
     * Creates the shared page animator once. Each frame scrolls by the animated value minus the
     * current offset, and onScrolled adds back what actually scrolled, so the offset follows the
     * animated value frame by frame.
     */
    private void initScrollAnimator(long duration) {
        if (scrollAnimator == null) {
            scrollAnimator = new ValueAnimator();
            scrollAnimator.setDuration(duration);
            scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int newValue = (int) animation.getAnimatedValue();
                    if (orientation == ORIENTATION.VERTICAL) {
                        int dy = newValue - offsetY;

                        recyclerView.scrollBy(0, dy);

                    } else {
                        int dx = newValue - offsetX;
                        recyclerView.scrollBy(dx, 0);
                    }
                }
            });
            scrollAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The page is taken from where the scroll really stopped, and the touch start
                    // moves there so the next gesture measures from the new page.
                    int newPos = calculateSettledPage();
                    touchStartY = offsetY;
                    touchStartX = offsetX;
                    recyclerView.stopScroll();
                    // Clearing the flags in a posted runnable keeps them set while stopScroll and
                    // the callbacks it can trigger run, so settling does not start another fling.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            flingInProgress = false;
                            scrollEnabled = true;
                        }
                    });
                    dispatchPageChange(newPos, flinging, pageData);
                }
            });
        }
    }

    /**
     * Moves at most one page per call: only the sign of the velocity on the active axis matters,
     * measured from the page under the touch start. With a 1080px step and touchStartX 1100, the
     * touch page is 1 (remainder 20 is under the 54px slop), so a positive velocityX targets page
     * 2 and the animator runs from offsetX to 2160.
     */
    private void handleFling(int velocityX, int velocityY) {
        if (orientation == ORIENTATION.NULL) {
            return;
        }
        flinging = true;
        // Touch stays blocked until the animator's end runnable turns scrolling back on.
        scrollEnabled = false;
        int oldPos = calculateTouchPage();
        LogTools.logDebug2("PagingScrollHelper", "fling start page:" + oldPos + " velocityX:" + velocityX + " velocityY:" + velocityY);
        int oldValue;
        int newValue;

        if (orientation == ORIENTATION.VERTICAL) {
            oldValue = offsetY;
            if (velocityY < 0) {
                newValue = oldPos - 1;
            } else if (velocityY > 0) {
                newValue = oldPos + 1;
            } else {
                newValue = oldPos;
            }
        } else {
            oldValue = offsetX;
            if (velocityX < 0) {
                newValue = oldPos - 1;
            } else if (velocityX > 0) {
                newValue = oldPos + 1;
            } else {
                newValue = oldPos;
            }
        }
        int pageCount = recyclerView.getAdapter().getItemCount();
        // onStartPage fires only for a real move to an existing page, checked before clamping, so
        // a fling past either end reports no start.
        if (pageChangeListener != null && newValue >= 0 && newValue < pageCount && oldPos != newValue) {
            pageChangeListener.onStartPage(oldPos, newValue);
        }

        // Clamping keeps the target within 0 to itemCount - 1; a zero velocity keeps the touch
        // page, so the list snaps back to it.
        if (newValue > pageCount - 1) {
            newValue = pageCount - 1;
        } else if (newValue < 0) {
            newValue = 0;
        }

        int endPoint = getPageStep() * newValue;
        LogTools.logDebug2("PagingScrollHelper", "fling velocityX:" + velocityX + "  velocityY:" + velocityY + "  oldPage:" + oldPos + " newPage:" + newValue + " endPoint:" + endPoint);
        if (scrollAnimator == null) {
            initScrollAnimator(scrollDuration);
        } else {
            // Cancelling a running animator also runs its end listener, so the interrupted run
            // settles and dispatches its page before this run starts.
            scrollAnimator.cancel();
            scrollAnimator.setIntValues(oldValue, endPoint);
        }
        scrollAnimator.setIntValues(oldValue, endPoint);
        scrollAnimator.start();
    }

    /**
     * Rounds the offset to a page: a remainder of at least 5% of the step (minimum 1px) counts as
     * the next page. With a 1080px step the slop is 54, so offsetX 2200 (remainder 40) gives page
     * 2 and 2250 (remainder 90) gives page 3; the result is capped at the last adapter position.
     */
    private int calculateSettledPage() {

        int pageSize = getPageStep();
        // 超过页宽5%的偏移即算作下一页
        int slop = (int) (pageSize * 0.05);
        if (slop == 0) {
            slop = 1;
        }
        int newPos;
        if (orientation == ORIENTATION.VERTICAL) {
            newPos = offsetY / pageSize;
            if (offsetY % pageSize >= slop) {
                newPos++;
            }
        } else {
            newPos = offsetX / pageSize;
            if (offsetX % pageSize >= slop) {
                newPos++;
            }
        }
        int count = recyclerView.getAdapter().getItemCount();
        if (newPos >= count) {
            newPos = count - 1;

        }
        return newPos;
    }

    /**
     * Applies the same rounding as calculateSettledPage to the touch-start offset, giving the page
     * a gesture started from.
     */
    private int calculateTouchPage() {

        int pageSize = getPageStep();
        int slop = (int) (pageSize * 0.05);
        if (slop == 0) {
            slop = 1;
        }
        int newPos;
        if (orientation == ORIENTATION.VERTICAL) {
            newPos = touchStartY / getPageStep();
            if (touchStartY % pageSize >= slop) {
                newPos++;
            }
        } else {
            newPos = touchStartX / getPageStep();
            if ((touchStartX % pageSize >= slop)) {
                newPos++;
            }
        }

        int count = recyclerView.getAdapter().getItemCount();
        if (newPos >= count) {
            newPos = count - 1;
        }
        return newPos;
    }

    public void setPageChangeListener(PageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    /**
     * NULL marks a layout manager that scrolls in neither direction; handleFling and the idle
     * check then do nothing.
     */
    enum ORIENTATION {
        HORIZONTAL, VERTICAL, NULL
    }

    /**
     * onScroll receives the distance covered since smoothScrollBy started, not per-frame deltas.
     */
    public interface PageAnimationListener {

        public void onScroll(int dx, int dy);

        public void onEnd();
    }

    public interface PositionListener {
        void onPositionReached(int position);
    }

    /**
     * onStartPage is called when a fling picks a new page, before the animation runs; onPageChange
     * is called once the page has changed, with the caller's pageData if any.
     */
    public interface PageChangeListener {

        public void onStartPage(int oldPage, int newPage);

        public void onPageChange(int newPage, boolean fling, Object pageData);

    }

    public class ScrollStateListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            int velocityX = 0;
            int velocityY = 0;
            LogTools.logDebug2("PagingScrollHelper", "onScrollStateChanged newState:" + newState);
            // Turns a drag that ended without a fling into a page decision. Moving more than half
            // a step from the touch start becomes a ±1000 velocity, and anything less leaves both
            // at 0 so handleFling snaps back. With a 1080px step a 600px drag turns the page and a
            // 400px drag returns.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && orientation != ORIENTATION.NULL) {

                // 滑动距离超过半页时按方向翻页，否则回弹到原页
                if (orientation == ORIENTATION.VERTICAL) {
                    if (Math.abs(offsetY - touchStartY) > getPageStep() / 2) {
                        velocityY = 1000;
                        if (offsetY - touchStartY < 0) {
                            velocityY = -1000;
                        }
                    }
                } else if (orientation == ORIENTATION.HORIZONTAL) {
                    if (Math.abs(offsetX - touchStartX) > getPageStep() / 2) {
                        velocityX = 1000;
                        if (offsetX - touchStartX < 0) {
                            velocityX = -1000;
                        }
                    }
                }
                LogTools.logDebug2("PagingScrollHelper", "onScrollStateChanged isFling:" + flingInProgress);
                // Skipped while a fling is handled, since onFling has already started the
                // animation for this gesture.
                if (!flingInProgress) {
                    handleFling(velocityX, velocityY);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            offsetY += dy;
            offsetX += dx;
            LogTools.logDebug2("PagingScrollHelper", "onScrolled offsetY:" + offsetY + "  offsetX:" + offsetX + " pageStep:" + getPageStep());
        }
    }

    public class FlingListener extends RecyclerView.OnFlingListener {

        @Override
        public boolean onFling(int velocityX, int velocityY) {
            LogTools.logDebug2("PagingScrollHelper", "onFling");
            flingInProgress = true;
            handleFling(velocityX, velocityY);
            // Returning true consumes the fling, so RecyclerView runs no fling of its own and only
            // the page animator moves the list.
            return true;
        }
    }

    public class TouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (touchIdle) {
                touchIdle = false;
                touchStartY = offsetY;
                touchStartX = offsetX;
                LogTools.logDebug2("PagingScrollHelper", "touch startX:" + touchStartX + " startY:" + touchStartY);
            }
            // Up or cancel ends the gesture, so the next touch records a fresh start. Returning
            // !scrollEnabled consumes events while scrolling is disabled, so they never reach the
            // RecyclerView.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                touchIdle = true;
            }
            return !scrollEnabled;
        }

    }
}
