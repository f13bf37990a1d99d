/*
 * Keeps a floating header pinned to the top of a RecyclerView page while content scrolls. It
 * tracks two rects: logicRect, where the item would sit if it scrolled freely, and realRect, where
 * it is drawn, with a negative top clamped to 0 and the height kept. CheckAnchorRect,
 * checkFloatRect and refreshLogicRect seed both rects. offsetChildrenVertical moves children on
 * scroll and hands the float item to offsetFloatViewVertical, which moves logicRect by the full
 * delta but the view by a clamped amount. changeState updates mState and notifies the listener
 * only when the state actually changes.
 */
package com.tencent.qqlive.recycler.layout.floatview;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqlive.recycler.layout.AdaptiveLayoutManager;

public abstract class AbsFixedTopFloatLayoutHelper implements IFloatLayoutHelper {

    public static final String TAG = "[UNFloat][AbsFLHelper]";

    /**
     * Equal to logicRect unless logicRect's top was negative; then it is shifted down to top 0
     * with the same height.
     */
    public Rect realRect; //当前遮罩layoutManager的实际位置(top始终>=0)
    public Rect logicRect; //当前遮罩layoutManager的逻辑位置

    //mLayoutStateListener，状态改变时的回调监听
    public IFloatLayoutListener mFloatLayoutListener;
    /**
     * Pinned 的layout的实际 layout 的状态，
     */
    public FloatLayoutState mState = FloatLayoutState.DEFAULT;

    /**
     * 检测并传递位置
     *
     * @param pageRecyclerView      page
     * @param adaptiveLayoutManager page.getLayoutManager()
     * @param needShowRects         data
     * @param addTopFloat           是否添加到最顶部
     * @param floatViewHolder       目前顶部悬浮View
     */
    @Override
    public void CheckAddRects(
            RecyclerView pageRecyclerView,
            AdaptiveLayoutManager adaptiveLayoutManager,
            SparseArray<Rect> needShowRects,
            boolean addTopFloat,
            View floatViewHolder) {
        // Null arguments or an empty map leave everything untouched.
        if (pageRecyclerView == null
                || adaptiveLayoutManager == null
                || needShowRects == null
                || needShowRects.size() == 0) {
            return;
        }

        //固定悬浮窗就是这个item,添加到顶部,防止出现一闪而过或者闪屏的情况.这边的一闪而过是指：固定悬浮层被闪，一闪而过（接收到的位置始终在底部）
        final int folatItemPostion = getFloatLayoutPosition(pageRecyclerView);
        // realRect is null until a rect has been recorded, and a negative float position means
        // there is no float item.
        if (getLastShowRect() != null && 0 <= folatItemPostion) { //如果当前还没有添加过，那么还没有上一个位置。
            // SparseArray keys are kept sorted, so the last key is the highest position being laid
            // out.
            final int lastAddPostion = needShowRects.keyAt(needShowRects.size() - 1); //末尾最后一个 View 的 index
            if (floatViewHolder == null //上一个还没有回收是不额外添加。
                    && null == needShowRects.get(folatItemPostion) //needShowRects 没有添加 currentIndex
                    && lastAddPostion > folatItemPostion //需要补 末尾最后一个 View 的 index > current index
            ) {
                //mToAddViewRects按照位置添加进MAP集合（最后一个View的位置,同logicRect赋值传递给FloatView onCreate 的 layout
                needShowRects.append(folatItemPostion, new Rect(getLastShowRect()));
                String msg = "[fill][UNFloat] mToAddViewRects append item:folatItemPostion=" + folatItemPostion + "mToAddViewRects= " + getLastShowRect();
            }
            String msg = "[fill] lastAddPostion= " + lastAddPostion;
        }

        // When adding to the top, only the append above runs; clamping of the float entry is
        // skipped.
        if (addTopFloat) {
            return;
        }

        //mToAddViewRects负责传递位置，此方法负责检测每个item的位置并修改，不需要负责传递位置
        for (int i = 0; i < needShowRects.size(); i++) {
            int itemPosition = needShowRects.keyAt(i);
            Rect rect = needShowRects.valueAt(i);
            if (itemPosition == getFloatLayoutPosition(pageRecyclerView)) {
                needShowRects.put(itemPosition, checkFloatRect(rect));
                break;
            }
        }
    }

    /**
     * 计算后的视觉Rect位置
     *
     * @param pageRecyclerView      page
     * @param adaptiveLayoutManager page.getLayoutManager()
     * @param anchorRect            data
     */
    @Override
    public void CheckAnchorRect(RecyclerView pageRecyclerView, AdaptiveLayoutManager adaptiveLayoutManager,
                                Rect anchorRect, boolean isVertical) {
        if (pageRecyclerView == null || adaptiveLayoutManager == null || anchorRect == null) {
            return;
        }
        // Stores the unclamped rect as logicRect and clamps anchorRect in place, so the caller
        // sees the change, e.g. (0,-30,1000,70) becomes (0,0,1000,100).
        if (anchorRect.top < 0) {  //出现特殊情况（当前状态视觉状态在Ta）IFloatLayoutListener#onFloatTypeChange在这种情况下不触发
            this.logicRect = new Rect(anchorRect);
            anchorRect.bottom -= anchorRect.top;
            anchorRect.top = 0;
            this.realRect = new Rect(anchorRect);   //refresh realRect's motify by anchorRect
        } else {
            // Passes false, so both rects are always replaced with copies of anchorRect.
            refreshLogicRect(anchorRect, false);
        }
    }

    /**
     * Unlike CheckAnchorRect, the input is not mutated: a new rect is returned when clamping is
     * needed, otherwise the same rect comes back and both fields stay as they were.
     */
    public Rect checkFloatRect(Rect floatRect) {
        if (floatRect == null) {
            return floatRect;
        }
        if (floatRect.top < 0) {
            this.logicRect = new Rect(floatRect);

            Rect rect = new Rect(
                    floatRect.left,
                    0,
                    floatRect.right,
                    floatRect.bottom - floatRect.top
            );
            this.realRect = new Rect(rect);
            floatRect = rect;
        }
        return floatRect;
    }

    @Override
    public Rect getLastShowRect() {
        return realRect;
    }

    /**
     * 返回logicRect
     *
     * @return logicRect
     */
    @Override
    public Rect getLogicRect() {
        return logicRect;
    }

    /**
     * Offset the vertical location of all children of this layout manager by the specified number of pixels
     *
     * @param dy            dy
     * @param pageRecycler  page
     * @param pageLayoutMgr page.getLayoutManager()
     */
    @Override
    public void offsetChildrenVertical(int dy, RecyclerView pageRecycler, AdaptiveLayoutManager pageLayoutMgr) {
        if (dy == 0 || pageRecycler == null || pageLayoutMgr == null) return;
        int count = pageLayoutMgr.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = pageLayoutMgr.getChildAt(i);
            //如果当前item只存在于mFloatLayoutManager的childCount,不存在于mRecominforLyoutManager，则需要模拟移动，避免fling时出现滞后
            if (pageLayoutMgr.getPosition(child) == pageLayoutMgr.getFolatItemPostion()) {
                offsetFloatViewVertical(dy, child);
            } else {
                pageLayoutMgr.getChildAt(i).offsetTopAndBottom(dy); //这里实现了直接偏移
            }
        }
    }


    /**
     * offset ONE item in vertical
     *
     * @param dy   dy
     * @param item item(addItem with vertical-flow)
     */
    public void offsetFloatViewVertical(int dy, View item) {
        // Without a seeded logicRect there is nothing to compare against, so the view is left
        // where it is.
        if (logicRect == null || dy == 0 || item == null) {
            String msg = "[offsetChildrenVertical]  return because:   logicRect=" + logicRect + "  offset=" + dy + "  floatView=" + item;
            return;
        }

        // offset is how far the view and realRect move, while logicRect always moves by the full
        // dy.
        int offset = 0;
        int realTop = item.getTop();

        // Scrolling with negative dy: with realTop 20 and dy -50 the view would reach -30, so it
        // moves by -20 and pins at top 0; a view already at 0 does not move; otherwise it moves by
        // the full dy.
        if (dy < 0) {// <-- 下滑
            int expectBottom = realTop + dy;
            if (expectBottom < 0) {
                if (realTop > 0 && expectBottom < 0) {// case 2: logicRect.top < 0 && realRect.top > logicRect.top
                    offset = -realTop;
                    item.offsetTopAndBottom(offset);
                    changeState(FloatLayoutState.BOTTOM);
                    String msg = "[下滑][case 2]   \noffset=" + dy + "  logicRect=" + logicRect + "  realTop=" + realTop;
                } else { // case 3：logicRect.top=realRect.top && logicRect.top<0
                    changeState(FloatLayoutState.BOTTOM);
                    String msg = "[下滑][case 3]   \noffset=" + dy + "  logicRect=" + logicRect + "  realTop=" + realTop;
                }
            } else {// case 1：logicRect.top>=0
                offset = dy;
                item.offsetTopAndBottom(offset);
                changeState(FloatLayoutState.COINCIDENCE);
                String msg = "[下滑][case 1]   \noffset=" + dy + "  logicRect=" + logicRect + "  realTop=" + realTop;
            }
        } else { // <-- 上滑
            // Positive dy is judged from logicRect, not the view: with logic top -100 and dy 30
            // the item stays pinned, and with logic top -20 and dy 50 it moves by 30.
            int expectTop = logicRect.top + dy;
            if (expectTop <= 0) { // case 1：  expectTop<= 0
                offset = 0;
                changeState(FloatLayoutState.BOTTOM);
                String msg = "[上滑][case 1]   \noffset=" + dy + "  logicRect=" + logicRect + "  realTop=" + realTop;
            } else if (logicRect.top < 0 && expectTop > 0) { // case2： logicRect.top < 0 && logicRect.top + Dy >0
                offset = logicRect.top + dy;
                item.offsetTopAndBottom(offset);
                changeState(FloatLayoutState.BOTTOM);
                String msg = "[上滑][case 2]   \noffset=" + dy + "  logicRect=" + logicRect + "  realTop=" + realTop;
            } else {// case3： logicRect.top>=0
                offset = dy;
                item.offsetTopAndBottom(offset);
                changeState(FloatLayoutState.COINCIDENCE);
                String msg = "[上滑][case 3]   \noffset=" + dy + "  logicRect=" + logicRect + "  realTop=" + realTop;
            }
        }

        // realRect may still be null here; logicRect was checked on entry and is always advanced.
        if (realRect != null) {
            realRect.top += offset;
            realRect.bottom += offset;
        }
        logicRect.top += dy;
        logicRect.bottom += dy;
        String msg = "[offsetChildrenVertical]  logicRect=" + logicRect + "  realRect=" + realRect;
    }

    /**
     * 修改logicRect的值,默认用realRect修改
     * //    sticky:(0, 500，1000, 500 + 70)   view-top:-428(0, -428, 1000, 500 - 428+ 70)
     * //    logic:(0, 500，1000, 500 + 70)    real: (0, 72,1000, 572)
     *
     * @param newCoords anchorRect  当前固定吸顶的对象，即当前的 class SectionHeader 对象的 位置信息
     */
    @Override
    public void refreshLogicRect(Rect newCoords, boolean isVertical) {
        //isVertical 且 logicRect 已存在、realRect 与 newCoords 相同时，不需要更新此logicRect
        if (isVertical && null != logicRect && null != realRect
                && realRect.left == newCoords.left && realRect.top == newCoords.top && realRect.right == newCoords.right && realRect.bottom == newCoords.bottom) {
            // In vertical mode, an unchanged realRect keeps both rects, so a logicRect that
            // drifted away during scrolling is not reset.
            String msg = "[refreshLogicRect]  rect==realRect:" + realRect;
        } else {
            // Copies are stored so that later changes to newCoords do not reach either field.
            this.logicRect = new Rect(newCoords); //Rect(0, 0, 1000, 102),Rect(0, 500, 1000, 570)
            this.realRect = new Rect(newCoords);
            String msg = "[refreshLogicRect]  rect=" + realRect; //Rect(0, 0 - 1000, 102),Rect(0, 500 - 1000, 570)
        }
    }

    /**
     * 改变状态，状态变化时触发 mFloatLayoutListener 的 #onFloatTypeChange
     *
     * @param newState newState
     */
    private void changeState(FloatLayoutState newState) {
        // Repeated moves in the same state do not notify the listener again.
        if (mState == newState) {
            return;
        }
        mState = newState;
        if (mFloatLayoutListener != null) {
            mFloatLayoutListener.onFloatTypeChange(newState);
        }
        String msg = "[changeState] newState= " + newState;
    }

    @Override
    public void setFloatLayoutListener(IFloatLayoutListener listener) {
        // A null listener is allowed; changeState checks for it before notifying.
        mFloatLayoutListener = listener;
    }

}
