/*
 * Tracks scrolling for a feed built on a RecyclerView, optionally inside a ViewPager and a
 * SwipeToLoadLayout, and passes each movement to one PositionChangeListener. The constructor hooks
 * the pull-to-load drag, registerPositionListener attaches the page and scroll listeners, and
 * every handler reads the shared callback field, so nothing is reported before a listener is set
 * or after unregister clears it. Movements are reported with direction 1 for horizontal and 2 for
 * vertical. findFirstFullPlayableItem picks the first visible card whose play view is almost
 * entirely on screen.
 */
package com.tencent.videolite.android.feedplayerimpl.positionmgr;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;

import app.feed.model.SimpleItem;
import app.player.playable.PlayableCard;
import common.shared.core.base.feedplayer.position.PositionChangeListener;
import common.shared.core.base.feedplayer.position.PositionManager;
import common.shared.core.base.ui.util.ViewVisibilityUtils;

public class RecyclerViewPositionSmallMgrForSmallCard implements PositionManager {
    public static final String TAG = "RecyclerViewPositionSmallMgrForSmallCard";
    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Page scrolls are reported as horizontal (1) and always as dragging; positionOffset
            // is a fraction in [0, 1), so the int cast passes 0.
            if (callback != null) {
                callback.onScrolled(1, (int) positionOffset, true);
            }
        }

        @Override
        public void onPageSelected(int aPosition) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    public RecyclerView recyclerView;
    // 这里是viewPager
    public ViewPager viewPager;
    public ViewGroup feedRootView;
    /**
     * True from SCROLL_STATE_DRAGGING until SCROLL_STATE_IDLE; SETTLING changes nothing, so a
     * fling after a drag is still reported as dragging until it stops.
     */
    public boolean dragging;
    public PositionChangeListener callback;

    /**
     * Each call adds another RecyclerView scroll listener; the ViewPager listener is added only
     * while viewPager is non-null.
     */
    @Override
    public void registerPositionListener(PositionChangeListener bCallback) {
        callback = bCallback;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView aRecyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    dragging = true;
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    dragging = false;
                }
                if (callback != null) {
                    callback.onScrollStateChanged(newState);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (callback != null) {
                    // A nonzero dx wins: dx=5, dy=3 gives direction 1 and offset 5, while dx=0,
                    // dy=-12 gives direction 2 and offset -12.
                    int direction = dx != 0 ? 1 : 2;
                    int offset = direction == 1 ? dx : dy; // 水平方向则为dx，垂直方向则为dy
                    callback.onScrolled(direction, offset, dragging);
                }
            }
        });
    }

    /**
     * Only the ViewPager listener is detached; the RecyclerView scroll listener stays attached and
     * reports nothing while callback is null. Nulling viewPager means a later register will not
     * attach the page listener again.
     */
    @Override
    public void unregisterPositionListener(PositionChangeListener aCallback) {
        callback = null;
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
            viewPager = null;
        }
    }

    public RecyclerViewPositionSmallMgrForSmallCard(RecyclerView feedRecyclerView, ViewGroup parent, ViewPager feedViewPager) {
        recyclerView = feedRecyclerView;
        feedRootView = parent;
        viewPager = feedViewPager;
        // Only a SwipeToLoadLayout parent reports its pull distance, as a vertical move marked as
        // dragging, with the float distance truncated to int.
        if (parent instanceof SwipeToLoadLayout) {
            ((SwipeToLoadLayout) parent).addOnDragListener(new SwipeToLoadLayout.OnDragListener() {
                @Override
                public void onDrag(float aDistance) {
                    if (callback != null) {
                        callback.onScrolled(2, (int) aDistance, true);
                        // 手指拖动，一定是滑动状态
                    }
                }
            });

        }
        recyclerView.getAdapter();

    }

    @Nullable
    @Override
    public PlayableCard findFirstFullPlayableItem() {
        LogTools.logVerbose2(TAG, "findFirstFullPlayableItem 寻找第一个可播放Item");
        // A null layout manager also fails instanceof, so a feed without a LinearLayoutManager
        // yields null.
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return null;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        if (firstVisibleItem == RecyclerView.NO_POSITION) {
            LogTools.logVerbose2(TAG, "第一个可播放Item没找到，因为firstVisibleItem为-1");
            return null;
        }
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        SimpleAdapter adapter = (SimpleAdapter) recyclerView.getAdapter();
        // Scans from the first to the last visible position and returns the first playable card
        // whose play view is at least 99 percent visible. For example, if 3 to 6 are visible, 3 is
        // not playable, 4 is at 80 percent and 5 is at 100 percent, card 5 is returned.
        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            View itemView = layoutManager.findViewByPosition(i);
            // Positions with no laid-out view are skipped before the adapter is asked for their
            // item.
            if (itemView != null) {
                SimpleItem item = adapter.getItem(i);
                if (item instanceof PlayableCard) {
                    PlayableCard playableItem = (PlayableCard) item;
                    View playView = playableItem.getPlayView(recyclerView);
                    LogTools.logInfo2("RecyclerViewPositionSmallMgrForSmallCard", "findFirstFullPlayableItem playView:" + playView);
                    if (ViewVisibilityUtils.getVisiblePercent(playView) >= 99) {
                        LogTools.logVerbose2(TAG, "找到了第一个可播放Item :" + item);
                        return playableItem;
                    }
                }
            }
        }
        LogTools.logVerbose2(TAG, "findFirstFullPlayableItem 第一个可播放Item没找到");
        return null;
    }


}
