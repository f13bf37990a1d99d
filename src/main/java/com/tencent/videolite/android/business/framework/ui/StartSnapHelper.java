/*
 * Snaps a RecyclerView so the first mostly visible item lines up with the start edge, shifted by a
 * start padding. Once the last item is nearly fully on screen, it snaps to that item instead. The
 * base LinearSnapHelper asks findSnapView for a target, which comes from getStartView. It then
 * asks calculateDistanceToFinalSnap how far to scroll, which uses distanceToStart for each axis
 * that can scroll. OrientationHelpers are cached per axis and cleared on each attach. The padding
 * fields are read at snap time, so the setters affect the next snap. Every method follows the same
 * redirector check as the other views.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;

import com.tencent.videolite.android.component.log.LogTools;

public class StartSnapHelper extends LinearSnapHelper {

    public static final String TAG = "StartSnapHelper";

    /**
     * The defaults are 0 for start and 16 for end. mEndPadding is always passed through
     * AppUIUtils.dip2px before use.
     */
    public int mStartPadding;
    public int mEndPadding;
    /**
     * Created lazily against the first layout manager they are asked for, and reused after that
     * until attachToRecyclerView clears them.
     */
    public OrientationHelper mVerticalHelper;
    public OrientationHelper mHorizontalHelper;

    public StartSnapHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4442, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        mStartPadding = 0;
        mEndPadding   = 16;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4442, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, recyclerView);
            return;
        }
        // Cleared before attaching so that helpers bound to a previous RecyclerView's layout
        // manager are not reused for the new one.
        mVerticalHelper = null;
        mHorizontalHelper = null;
        super.attachToRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4442, (short) 3);
        if (redirector != null) {
            return (int[]) redirector.redirect((short) 3, this, layoutManager, targetView);
        }
        // out[0] holds the horizontal scroll and out[1] the vertical one. Any axis that cannot
        // scroll gets 0, and a positive value scrolls toward the end.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager), layoutManager);
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToStart(targetView, getVerticalHelper(layoutManager), layoutManager);
        } else {
            out[1] = 0;
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4442, (short) 4);
        if (redirector != null) {
            return (View) redirector.redirect((short) 4, this, layoutManager);
        }
        // Only LinearLayoutManager and its subclasses get start snapping, and horizontal scrolling
        // takes precedence. Any other manager falls back to the base center snap.
        if (layoutManager instanceof LinearLayoutManager) {
            if (layoutManager.canScrollHorizontally()) {
                return getStartView(layoutManager, getHorizontalHelper(layoutManager));
            } else {
                return getStartView(layoutManager, getVerticalHelper(layoutManager));
            }
        }
        return super.findSnapView(layoutManager);
    }

    public void setStartPadding(int padding) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4442, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, padding);
            return;
        }
        mStartPadding = padding;
    }


    public void setEndPadding(int endPadding) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4442, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, endPadding);
            return;
        }
        this.mEndPadding = endPadding;
    }

    private int distanceToStart(View targetView, OrientationHelper helper, RecyclerView.LayoutManager layoutManager) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4442, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this, targetView, helper, layoutManager);
        }
        // For the last adapter item, its decorated end is aligned with helper.getEnd(), with
        // mStartPadding added unconverted. For example, an end at 1100 against 1080 with a padding
        // of 0 scrolls 20.
        if (layoutManager instanceof LinearLayoutManager
                && layoutManager.getPosition(targetView) == layoutManager.getItemCount() - 1) {
            return helper.getDecoratedEnd(targetView) - helper.getEnd() + mStartPadding;

        } else {
            // Every other item is aligned to the start after padding, minus the start padding in
            // pixels. For example, a start at 150, a padding-start of 0 and 10dp at a density of 3
            // scroll 120, leaving the item 30px from the start.
            int finalDistance = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding() - AppUIUtils.dip2px(mStartPadding);
            return finalDistance;
        }
    }

    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4442, (short) 9);
        if (redirector != null) {
            return (OrientationHelper) redirector.redirect((short) 9, this, layoutManager);
        }
        if (mVerticalHelper == null) {
            mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return mVerticalHelper;
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4442, (short) 10);
        if (redirector != null) {
            return (OrientationHelper) redirector.redirect((short) 10, this, layoutManager);
        }
        if (mHorizontalHelper == null) {
            mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return mHorizontalHelper;
    }

    private View getStartView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4442, (short) 8);
        if (redirector != null) {
            return (View) redirector.redirect((short) 8, this, layoutManager, helper);
        }
        if (layoutManager instanceof LinearLayoutManager) {
            // Both positions are RecyclerView.NO_POSITION when nothing is laid out.
            int firstChild = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            int lastChild = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            boolean isLastItem = false;

            // 最后一项可见时，其超出可见区域的部分小于 mEndPadding 则吸附到最后一项
            if (lastChild == layoutManager.getItemCount() - 1) {
                // Only the last adapter item can switch the target here. For example, with
                // mEndPadding at 16 and a density of 2 (32px), an item ending 20px past the end
                // gives isLastItem true, while one ending 40px past gives false.
                View lastView =  layoutManager.findViewByPosition(lastChild);
                if (lastView != null) {
                    int decoratedEnd = helper.getDecoratedEnd(lastView);
                    int helperEnd = helper.getEnd();
                    int invisibleWidth = decoratedEnd - helperEnd;
                    isLastItem = invisibleWidth < AppUIUtils.dip2px(mEndPadding);
                    LogTools.logInfo2(TAG," decoratedEnd="+decoratedEnd+", helperEnd="+helperEnd+", invisibleWidth="+invisibleWidth +", isLastItem="+isLastItem);
                }
            }

            // With nothing visible there is no snap target, and null tells the base class not to
            // snap.
            if (firstChild == RecyclerView.NO_POSITION) {
                return null;
            }

            if (isLastItem) {
                return layoutManager.findViewByPosition(lastChild);
            }

            // getDecoratedEnd is measured from coordinate 0, so the first item is kept when at
            // least half of its size is still on screen. For example, a 300px item ending at 140
            // fails 140 >= 150, so the next position is returned.
            View child = layoutManager.findViewByPosition(firstChild);
            if (helper.getDecoratedEnd(child)
                    >= helper.getDecoratedMeasurement(child) / 2
                    && helper.getDecoratedEnd(child) > 0) {
                return child;
            } else {
                return layoutManager.findViewByPosition(firstChild + 1);
            }
        }
        return super.findSnapView(layoutManager);
    }

}
