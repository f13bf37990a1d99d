/*
 * Static helpers that scroll a RecyclerView driven by a LinearLayoutManager to an adapter
 * position, mostly so the item ends up centered. smoothScrollToCenter records the request in the
 * shared targetPosition and runs a LinearSmoothScroller that snaps to center. 100 ms after the
 * target is found, it checks that this request is still the latest and that the item is visible.
 * If the item is not visible, it falls back to scrollToCenterAfterLayout, which jumps to the
 * position and then scrolls by a pixel offset taken from the laid-out child. A given listener
 * hears of completion scrollTime ms later.
 */
package com.tencent.videolite.android.basicapi.helper;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.concurrent.atomic.AtomicInteger;

public class RecyclerHelper {

    public static final String TAG = "RecyclerHelper";

    public static final int                SCROLL_DURATION = 200;
    /**
     * Process-wide value holding the position of the latest smoothScrollToCenter call, so delayed
     * checks from earlier scrolls can see they were replaced and stop.
     */
    public static final AtomicInteger targetPosition = new AtomicInteger(0);

    public static AtomicInteger getTargetPosition() {
        return targetPosition;
    }

    public interface ScrollFinishListener {
        void onScrollComplete(final View targetView);
    }

    /**
     * Any other layout manager is ignored, so no scroll happens and the listener is never called.
     */
    public static void scrollToCenterIfLinear(final RecyclerView recyclerView, final int position, final int scrollTime, final ScrollFinishListener listener) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            smoothScrollToCenter(recyclerView, ((LinearLayoutManager) layoutManager), position, scrollTime, listener);
        }
    }

    public static void scrollToPositionIfValid(LinearLayoutManager layoutManager, final int position) {
        // The valid range is 0 to itemCount-1; with an empty adapter, itemCount is 0 and every
        // position is rejected.
        if (position >= 0 && position <= layoutManager.getItemCount() - 1) {
            layoutManager.scrollToPosition(position);
        }
    }

    /**
     * 滚动到位置
     */
    public static void scrollToPositionIfLinear(RecyclerView recyclerView, final int position) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            scrollToPositionIfValid(((LinearLayoutManager) layoutManager), position);
        }
    }

    /**
     * 滚动到一定位置
     *
     * @param recyclerView 需要滚动的 RecyclerView
     * @param position     滚动到的位置
     * @param scrollTime   滚动时长
     */
    public static void scrollToCenter(RecyclerView recyclerView, final int position, final int scrollTime) {
        scrollToCenterIfLinear(recyclerView, position, scrollTime, null);
    }

    public static void scrollAndCenter(View view, RecyclerView recyclerView, LinearLayoutManager linearLayoutManage, final int position, ScrollFinishListener listener, final int scrollTime) {
        scrollToCenterAfterLayout(view, recyclerView, linearLayoutManage, position, listener, scrollTime);
    }

    /**
     * 滚动之后的 item 设置到中央
     *
     * @param recyclerView 需要滚动的 RecyclerView
     * @param llm          Linear layout manager
     * @param position     滚动到的位置
     */
    public static void scrollToCenterAfterLayout(final View targetView, final RecyclerView recyclerView, final LinearLayoutManager llm, final int position, final ScrollFinishListener listener, final int scrollTime) {
        // Both runnables go to the main looper queue, so the jump runs first and the 100 ms delay
        // gives the list time to lay out before its children are read.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.scrollToPosition(position);

            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int firstPosition = llm.findFirstVisibleItemPosition();
                // The child index is the offset from the first visible item; for example, first
                // visible 10 and position 13 give child 3. If that item is not laid out, the
                // method returns and the listener is not called.
                final View child = recyclerView.getChildAt(position - firstPosition);
                if (child == null) {
                    return;
                }
                if (llm.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                    // Moves the child's center to the list's center: left 300, width 100 and list
                    // width 1000 give 300-500+50 = -150.
                    int scrollPixNum = child.getLeft() - (recyclerView.getWidth() / 2) + (child.getWidth() / 2);
                    recyclerView.scrollBy(scrollPixNum, 0);
                } else {
                    // Vertically only the child's top is aligned: top 800 in a list 1200 high
                    // scrolls by 200, so the top sits at 600.
                    int scrollPixNum = child.getTop() - (recyclerView.getHeight() / 2);
                    recyclerView.scrollBy(0, scrollPixNum);
                }

                if (null != listener) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listener.onScrollComplete(targetView);
                        }
                    }, scrollTime);
                }
            }
        }, 100);
    }

    public static void smoothScrollToCenter(final RecyclerView recyclerView, final LinearLayoutManager llm, final int position, final int scrollTime, final ScrollFinishListener listener) {
        // Out-of-range positions return before targetPosition is updated, so an earlier pending
        // scroll keeps its claim.
        if (position < 0 || position > llm.getItemCount() - 1) {
            return;
        }
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            // A custom preference value, distinct from the base class snap constants, so the
            // default branch still handles those.
            public static final int SNAP_TO_CENTER = 2;

            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                switch (snapPreference) {
                    case SNAP_TO_CENTER:
                        // The offset that centers the view in the box: box 0..1000 and view
                        // 600..700 give (1000-100)/2-600 = -150, moving the view start to 450.
                        return (boxEnd - boxStart - (viewEnd - viewStart)) / 2 - viewStart;
                    default:
                        return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
                }
            }

            @Override
            public int calculateTimeForScrolling(int dx) {
                // Each computed duration is raised to at least scrollTime, however small the
                // distance.
                return Math.max(super.calculateTimeForScrolling(dx), scrollTime);
            }


            @Override
            public void onTargetFound(View targetView, RecyclerView.State state, Action action) {
                super.onTargetFound(targetView, state, action);
                Handler handler = new Handler(Looper.getMainLooper());
                LogTools.logVerbose2(TAG, "onTargetFound  position:" + position);
                // The check runs 100 ms after the target is found rather than at once.
                handler.postDelayed(getRunnable(targetView), 100);
            }

            private Runnable getRunnable(View targetView) {
                return () -> {
                    int firstPosition = llm.findFirstVisibleItemPosition();
                    int lastPosition = llm.findLastVisibleItemPosition();
                    LogTools.logVerbose2(TAG, "onTargetFound scroll error position:" + position + " firstPosition " + firstPosition + " lastPosition " + lastPosition);
                    // A later request has replaced this one, so this scroller ends without
                    // notifying.
                    if (position != RecyclerHelper.getTargetPosition().get()) {
                        LogTools.logVerbose2(TAG, "onTargetFound scroll error position:" + position + " RecyclerHelper.position " + RecyclerHelper.getTargetPosition());
                        return;
                    }
                    // The visible range is inclusive. If the item is still off screen after the
                    // smooth scroll, the jump-and-offset path is tried instead.
                    if (position >= firstPosition && position <= lastPosition) {
                        if (null != listener) {
                            HandlerUtils.postDelayed(() -> listener.onScrollComplete(targetView), scrollTime);
                        }
                    } else {
                        LogTools.logVerbose2(TAG, "onTargetFound scroll error position:" + position);
                        scrollAndCenter(targetView, recyclerView, llm, position, listener, scrollTime);
                    }
                };
            }

            @Override
            public int getHorizontalSnapPreference() {
                // Both axes return the custom value, which routes calculateDtToFit into its
                // centering branch.
                return SNAP_TO_CENTER;
            }

            @Override
            public int getVerticalSnapPreference() {
                return SNAP_TO_CENTER;
            }
        };
        LogTools.logVerbose2(TAG, "setTargetPosition:" + position);
        // Set before the scroll starts, so the later check in getRunnable sees this request as the
        // latest.
        getTargetPosition().set(position);
        smoothScroller.setTargetPosition(position);
        llm.startSmoothScroll(smoothScroller);
    }

    // Forms the callers use for scrollToCenter.
    public static void scrollToPosition(RecyclerView recyclerView, final int position, final int scrollTime) { scrollToCenter(recyclerView, position, scrollTime); }
    /**
     * Like the line above, this centers smoothly through scrollToCenter despite its name. It acts
     * only for a linear manager and passes no listener.
     */
    public static void smoothScrollTo(RecyclerView recyclerView, final int position, final int scrollTime) { scrollToCenter(recyclerView, position, scrollTime); }
    public static void smoothScrollToPosition(RecyclerView recyclerView, final int position, final int scrollTime) { scrollToCenter(recyclerView, position, scrollTime); }
}
