/*
 * Turns a RecyclerView into a vertical feed that shows one page at a time and reports page changes
 * to a PortraitPreloadListener. A PortraitPagerSnapHelper snaps scrolling to whole pages. Each
 * child is sized to the RecyclerView height minus one pixel above and below, or to the full height
 * in picture-in-picture. The core path is scrollToPosition(int, View): it releases recorded pages,
 * announces the new focus, records the position in playList and updates curPlayPos. Scroll-idle,
 * onPageSelected and the first child attach after resetInit all feed into that path. No page
 * callbacks fire until a listener is set.
 */
package com.tencent.videolite.android.business.videodetail.portrait.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.videodetail.portrait.view.PortraitView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;

import java.util.ArrayList;
import java.util.List;

import app.activity.util.ActivityMonitor;
import app.video.preload.PortraitPreloadListener;
import app.threading.ThreadDispatcher;
import app.eventbus.index.log.api.LogHelper;

public class PortraitLayoutManager extends LinearLayoutManager {
    public static final String TAG = "Portrait_PortraitLayoutManager";
    /**
     * Pixels kept free above and below each page; getChildHeight subtracts it twice and
     * updateChildHeight applies it as RecyclerView padding.
     */
    public static final int RECYCLER_PADDING = 1;
    /**
     * Defaults to false, so canScrollVertically reports false until setCanVerticalScroll(true) is
     * called.
     */
    public boolean mCanVerticalScroll;
    public Context mContext;
    /**
     * Position that last received focus; starts at 0 and is compared on idle and page selection so
     * the same page is not announced twice.
     */
    public int curPlayPos;
    public PortraitPagerSnapHelper mPagerSnapHelper;
    public PortraitPreloadListener onPageScrollListener;
    /**
     * Makes the attach callback start playback only once; resetInit clears it, and
     * mockScrollToPosition sets it.
     */
    public boolean onInitComplete;
    // 数据加载完成且需要循环滚动
    public boolean isDataCompleteAndNeedLoop = false;
    /**
     * Lets onReset fire once per drag gesture; it is cleared when scrolling goes idle.
     */
    public boolean isScrollStateDragged = false;
    /**
     * Set in onAttachedToWindow; loop handling reads its adapter, so the manager must be attached
     * before scrolling goes idle in loop mode.
     */
    public RecyclerView mRecyclerView;
    /**
     * Focused positions stored as decimal strings; the contains check in addRecord keeps entries
     * unique.
     */
    public List<String> playList;

    public PortraitLayoutManager(Context context, int orientation) {
        super(context);
        playList = new ArrayList<>();
        mContext = context;
        mPagerSnapHelper = new PortraitPagerSnapHelper();
        removeAll();
    }

    /**
     * 通过addOnChildAttachStateChangeListener监听item何时onAttach和onDetach
     * 首次attach时开始播放：第0项直接开始，其余位置走scrollToPosition
     * detach时释放已记录的页面
     */
    public RecyclerView.OnChildAttachStateChangeListener mChildAttachStateChangeListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                    // Ignores views whose context is not the top activity, so only the foreground
                    // screen can start playback.
                    if (view.getContext() != ActivityMonitor.getTopActivity()) {
                        LogTools.logInfo2(TAG,
                                "onChildViewAttachedToWindow not current activity");
                        return;
                    }
                    int position = getPosition(view);
                    if (view instanceof PortraitView) {
                        LogHelper.logWarn(TAG, "onChildViewAttachedToWindow:  vid = " + ((PortraitView) view)
                                .getCurrentVid() + ",pos = " + position + ",size=" + playList.size() + ",onInitComplete=" + onInitComplete);
                    }
                    if (onPageScrollListener != null) {
                        if (!onInitComplete) {
                            // Position 0 is started directly through onItemClick and recorded
                            // here; any other position goes through scrollToPosition, which
                            // reports it through onItemFocusChanged instead.
                            if (position == 0) {
                                releasePlayingPage(view);
                                onPageScrollListener.onItemClick(view, position);
                                curPlayPos = position;
                                addRecord(String.valueOf(position));
                            } else {
                                scrollToPosition(position, view);
                            }
                            // Set only while a listener exists, so attaches before
                            // setOnPageScrollListener do not use up the one-time start.
                            onInitComplete = true;
                        }
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                    if (view.getContext() != ActivityMonitor.getTopActivity()) {
                        LogTools.logInfo2(TAG,
                                "onChildViewDetachedFromWindow not current activity");
                        return;
                    }
                    int position = getPosition(view);
                    // Only positions that were recorded are handed back to the listener on detach,
                    // and removing the record stops the same page from being released twice.
                    if (onPageScrollListener != null && containsRecord(String.valueOf(position))) {
                        onPageScrollListener.onItemAttached(position, view);
                        removeRecord(String.valueOf(position));
                    }
                }
            };

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        try {
            // attachToRecyclerView throws IllegalStateException when another OnFlingListener is
            // already installed; the null check and the catch both keep that from crashing.
            if (view.getOnFlingListener() == null) {
                mPagerSnapHelper.attachToRecyclerView(view);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        mRecyclerView = view;
        mRecyclerView.addOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void addView(View child) {
        // Sets the page height before the view is added, so its first layout already uses the page
        // size.
        updateChildHeight(child);
        super.addView(child);
    }

    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec,
            int heightSpec) {
        // Reapplies page heights after each measure because the RecyclerView height can change,
        // for example when entering picture-in-picture.
        super.onMeasure(recycler, state, widthSpec, heightSpec);
        int cnt = getChildCount();
        for (int i = 0; i < cnt; i++) {
            View child = getChildAt(i);
            updateChildHeight(child);
        }
    }

    public void onPageSelected(int position) {
        View view = findViewByPosition(position);
        if (view == null) {
            return;
        }
        if (onPageScrollListener != null) {
            LogTools.logInfo2(TAG, "onPageSelected:" + position);
            // 拖动到同一个item，不滚动
            if (position != curPlayPos) {
                scrollToPosition(position, view);
            } else {
                onPageScrollListener.onItemDetached(position, view);
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // 滚动停止
                View snapView = mPagerSnapHelper.findSnapView(this);
                isScrollStateDragged = false;
                if (snapView != null) {
                    if (onPageScrollListener != null) {
                        onPageScrollListener.onRelease();
                        int idlePosition = getPosition(snapView);
                        LogTools.logInfo2(TAG,
                                "onScrollStateChanged SCROLL_STATE_IDLE idlePosition = " + idlePosition + ",curPlayPos = " + curPlayPos);
                        // Example in loop mode with 5 items (0 to 4): landing on 0 reports real
                        // position 3 and landing on 4 reports 1. Outside loop mode, landing on
                        // curPlayPos does nothing.
                        if (idlePosition != this.curPlayPos) {
                            scrollToRealPosition(idlePosition, snapView);
                        } else if (isDataCompleteAndNeedLoop && mRecyclerView.getAdapter() != null &&
                                (this.curPlayPos == 0 || this.curPlayPos == mRecyclerView.getAdapter().getItemCount() - 1)) {
                            // 循环模式下停在第一个或最后一个时，转到真实位置
                            scrollToRealPosition(idlePosition, snapView);
                        }
                    }
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                // 滑动中 view 跟着手指滚动
                LogTools.dispatchAction("SimpleTracer", "手指拖动", "","放手开始自由滚动");
                // The flag keeps onReset to one call per gesture, even when dragging is reported
                // again mid-gesture.
                if (onPageScrollListener != null && !isScrollStateDragged) {
                    isScrollStateDragged = true;
                    onPageScrollListener.onReset();
                }
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                // 放开手指后自由滚动
                LogTools.dispatchAction("SimpleTracer", "竖屏耗时统计", "","放手开始自由滚动");
                break;
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    public void setOnPageScrollListener(PortraitPreloadListener listener) {
        onPageScrollListener = listener;
    }

    @Override
    public boolean canScrollVertically() {
        return mCanVerticalScroll ? super.canScrollVertically() : false;
    }

    public void setCanVerticalScroll(boolean canVerticalScroll) {
        mCanVerticalScroll = canVerticalScroll;
    }

    public void releasePlayingPage(View prevPlayingView) {
        if (prevPlayingView == null) {
            return;
        }
        // Converts the view to its adapter position; releasing happens only if that position
        // differs from curPlayPos.
        releasePlayingPage(getPosition(prevPlayingView));
    }

    /**
     * Duplicate positions are ignored, so a page revisited twice is still recorded once.
     */
    public void addRecord(String recordInfo) {
        if (!playList.contains(recordInfo)) {
            playList.add(recordInfo);
        }
        forRun();
    }

    private void forRun() {
        ThreadDispatcher.getInstance().postDelayedToHandler(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < playList.size(); i++) {
                }
            }
        }, 1000);
    }

    public boolean containsRecord(String recordInfo) {
        return playList.contains(recordInfo);
    }

    public void removeRecord(String recordInfo) {
        if (containsRecord(recordInfo)) {
            // Passing a String selects List.remove(Object), which removes by value, so "3" is
            // removed as an entry and not as index 3.
            playList.remove(recordInfo);
        }
    }

    public List<String> getPlayRecord() {
        // Returns the live list rather than a copy, so callers that change it change the manager's
        // records.
        return playList;
    }

    public void removeAll() {
        playList.clear();
    }

    public void resetInit() {
        onInitComplete = false;
    }

    public void mockScrollToPosition(View view, int lastPosition) {
        if (view != null && onPageScrollListener != null) {
            releasePlayingPage(view);
            // Uses LinearLayoutManager.scrollToPosition(int) to move the layout, then announces
            // and records focus like the private overload. Setting onInitComplete stops a later
            // attach callback from starting a second page.
            scrollToPosition(lastPosition);
            onPageScrollListener.onItemFocusChanged(lastPosition, lastPosition == getItemCount() - 1, view);
            curPlayPos = lastPosition;
            addRecord(String.valueOf(lastPosition));
            onInitComplete = true;
        }
    }

    /**
     * 释放已记录的播放页面
     */
    private void releasePlayingPage(int index) {
        // Releases run only when moving to a different position and records exist.
        // findViewByPosition returns null for a recorded page that is not laid out, and that null
        // is passed to the listener unchanged.
        if (index != curPlayPos && !getPlayRecord().isEmpty()) {
            if (onPageScrollListener != null) {
                List<String> tempList = getPlayRecord();
                for (int i = 0; i < tempList.size(); i++) {
                    int position = Integer.parseInt(tempList.get(i));
                    View view = findViewByPosition(position);
                    onPageScrollListener.onItemAttached(position, view);
                    removeRecord(String.valueOf(position));
                }
            }
        }
    }

    /**
     * 循环模式下首尾位置转换为真实位置
     */
    private void scrollToRealPosition(int idlePosition, View view) {
        boolean loop = false;
        int realPos;
        // The first and last adapter slots are edge positions in loop mode; positions in between
        // map to themselves.
        if (isDataCompleteAndNeedLoop && mRecyclerView.getAdapter() != null) {
            if (idlePosition == 0) {
                loop = true;
                realPos = mRecyclerView.getAdapter().getItemCount() - 2;
            } else if (idlePosition == mRecyclerView.getAdapter().getItemCount() - 1) {
                loop = true;
                realPos = 1;
            } else {
                realPos = idlePosition;
            }
        } else {
            realPos = idlePosition;
        }
        if (loop) {
            // 处理无限滚动的逻辑
            onPageScrollListener.onItemSelected(realPos);
        } else {
            scrollToPosition(realPos, view);
        }
    }

    private void scrollToPosition(int position, View view) {
        // Releasing happens before the new position is recorded, so the page being focused is
        // never released by its own call. The boolean tells the listener whether the position is
        // the last item.
        releasePlayingPage(position);
        onPageScrollListener.onItemFocusChanged(position,
                position == getItemCount() - 1, view);
        addRecord(String.valueOf(position));
        curPlayPos = position;
    }

    public void setDataCompleteAndNeedLoop(boolean dataCompleteAndNeedLoop) {
        isDataCompleteAndNeedLoop = dataCompleteAndNeedLoop;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // New children fill the width and one page of height; getChildHeight reads getHeight(),
        // which is 0 before the first layout.
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, getChildHeight());
    }

    private int getChildHeight() {
        // 上下各留1像素的padding，小窗模式下不留
        int height = getHeight() - RECYCLER_PADDING * 2;
        if (PipControllerUtils.isInPip(mContext)) {
            height = getHeight();
        }
        LogTools.logInfo2(TAG,
                "getChildHeight:" + height);
        return height;
    }

    private void updateChildHeight(View child) {
        if (child != null && child.getLayoutParams() != null) {
            if (child instanceof PortraitView) {
                PortraitView view = (PortraitView) child;
                // Only pages whose player is active are resized, and only then is the RecyclerView
                // padding updated to match the height subtracted in getChildHeight.
                if (view.getPlayContext() != null && view.getPlayContext().getPlayerInfo().isActive()) {
                    child.getLayoutParams().height = getChildHeight();
                    if (PipControllerUtils.isInPip(mContext)) {
                        UIHelper.setPaddingIfChanged(mRecyclerView, 0, 0, 0, 0);
                    } else {
                        UIHelper.setPaddingIfChanged(mRecyclerView, 0, RECYCLER_PADDING, 0, RECYCLER_PADDING);
                    }
                }
            }
        }
    }
}
