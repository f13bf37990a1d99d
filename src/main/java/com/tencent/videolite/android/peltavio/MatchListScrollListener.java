/*
 * Triggers paging callbacks for a list driven by a LinearLayoutManager as it scrolls or settles.
 * Scroll events, the switch to idle and manual requests all run one shared check. That check reads
 * the visible range, the item count and the first child's offset, then may call onPreLoadLastPage
 * and onLoadMore, which subclasses implement. The last real scroll delta is kept in mDy between
 * calls. Two rate limiters gate the callbacks: one supplied by the caller for load-more, and one
 * built here for the last-page preload.
 */
package com.tencent.videolite.android.peltavio;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqlive.utils.CollectionUtils;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.List;

import app.activity.RateLimiter;
import app.feed.preload.PreloadStrategy;

public abstract class MatchListScrollListener extends RecyclerView.OnScrollListener {

    public static final String TAG = "MatchListScrollListener";
    public List<PreloadStrategy> mPreloadStrategyList;
    public LinearLayoutManager mLinearLayoutManager;
    /**
     * Last vertical delta with magnitude above 1; it stays 0 until such a scroll happens, and is
     * positive when that scroll moved toward the end of the list.
     */
    public int mDy;
    public RateLimiter mScrollBottomTC;
    public RateLimiter mPreLoadTC;

    public abstract void onLoadMore();

    public abstract void onPreLoadLastPage();

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Only the settle to idle triggers a check here, because onScrolled already covers
        // movement.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        checkCondition(recyclerView);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Deltas of 0 or ±1 leave mDy unchanged, so small jitter keeps the previous direction; the
        // check still runs on every event.
        if (Math.abs(dy) > 1) {
            mDy = dy;
        }
        checkCondition(recyclerView);
    }

    /**
     * Entry point outside scroll events: a null view is ignored, and any exception from the check
     * is logged rather than thrown.
     */
    public void manualCheckCondition(RecyclerView recyclerView) {
        if (recyclerView != null) {
            try {
                checkCondition(recyclerView);
            } catch (Exception ExceptionName) {
                LogTools.logInfo2("PreloadStrategy", ExceptionName.getMessage());
            }
        }
    }

    private void checkCondition(RecyclerView recyclerView) {
        int firstVisibleItemIndex = mLinearLayoutManager.findFirstVisibleItemPosition();
        int screenItemCount = recyclerView.getChildCount();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        // Example: first visible index 5 with 6 children gives 11, which equals a total of 11 when
        // the last item is on screen.
        int showCount = firstVisibleItemIndex + screenItemCount;

        int lastChildTop = (int) 0;
        View view = mLinearLayoutManager.getChildAt(0);
        if (null != view) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            int top = view.getTop();
            // 计算顶边距离recyclerView顶边可能会产生负数，顶边藏到recyclerView皮肤下屏幕处于顶部
            lastChildTop = top - lp.topMargin;
        }
        // 数据量在10到40之间且接近顶部时预加载最后一页
        if (mDy == 0 && totalItemCount < 40 && totalItemCount > 10 && lastChildTop > -50) {
            // 频率控制
            if (!mPreLoadTC.check()) {
                // Reached only when mDy is 0, there are 11 to 39 items, and the first child's top
                // minus its margin is above -50 (top -30 with margin 8 gives -38). A refused check
                // returns before any load-more logic runs.
                return;
            }
            onPreLoadLastPage();
        }

        // True when item 0 is first visible, every item is laid out and the first child sits
        // exactly at the top, so the whole list fits without scrolling.
        boolean isbottom = firstVisibleItemIndex == 0 && showCount == totalItemCount && lastChildTop == 0;
        // With no scroll toward the end recorded and the whole list on screen, load-more fires
        // without consulting the limiter.
        if (mDy <= 0 && isbottom) {
            onLoadMore();
            return;
        }

        if (isMatchCondition(totalItemCount, showCount) || isbottom) {
            // 频率控制
            if (!mScrollBottomTC.check()) {
                return;
            }
            onLoadMore();
        }
    }

    /**
     * 是否满足加载更多条件
     *
     * @param totalItemCount 当前item总数
     * @param showCount      当前已展示的item数
     * @return true为满足条件
     */
    private boolean isMatchCondition(int totalItemCount, int showCount) {
        // A list whose size is 0 never matches. The first strategy that returns true wins, and its
        // 1-based position is logged.
        if (CollectionUtils.size(mPreloadStrategyList) == 0) {
            return false;
        }

        for (int index = 0; index < mPreloadStrategyList.size(); index++) {
            if (mPreloadStrategyList.get(index).shouldPreload(totalItemCount, showCount)) {
                LogTools.log(TAG, "match Strategy " + (index + 1) + "  totalItemCount = " + totalItemCount + "  showCount = " + showCount);
                return true;
            }
        }

        LogTools.log(TAG, "not match preloadStrategyList  totalItemCount = " + totalItemCount + "  showCount = " + showCount + " dy = " + mDy);
        return false;
    }

    /**
     * The supplied limiter gates only load-more; the preload limiter is created here with 200L, so
     * each instance has its own.
     */
    public MatchListScrollListener(LinearLayoutManager linearLayoutManager, List<PreloadStrategy> preloadStrategyList, RateLimiter timeChecker) {
        mLinearLayoutManager = linearLayoutManager;
        mPreloadStrategyList = preloadStrategyList;
        mScrollBottomTC = timeChecker;
        mPreLoadTC = new RateLimiter(200L);
    }
}
