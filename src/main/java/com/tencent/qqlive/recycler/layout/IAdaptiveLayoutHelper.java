/*
 * Computes the adaptive layout along one scroll direction: it measures lengths through a pluggable
 * calculator, resolves an anchor, and from that anchor works out visibility and frames per
 * absolute position, while layout assignments can be invalidated wholly or for one position.
 */
package com.tencent.qqlive.recycler.layout;

import android.graphics.Point;
import android.graphics.Rect;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public interface IAdaptiveLayoutHelper {
    void setScrollDirectionLengthCalculator(IScrollDirectionLengthCalculator lengthCalculator);

    void onAttachedToWindow(RecyclerView view);

    void onDetachWindow(RecyclerView view);

    int calculateAnchor(int absPosition, int inputtedRelPoint, int firstVisibleSection, Rect anchorRelRect);

    void invalidateLayoutAssignments();

    void invalidateLayoutAssignments(int inValidAbsPosition);

    void setOrientation(int orientation);

    int getInvalidPosition();

    /**
     * The anchor point and both sparse maps are marked non-null and must be supplied by the
     * caller; isScrollUp and dt describe the scroll.
     */
    int calculateLayoutWithAnchor(RecyclerView.State state, int anchorAbsPosition, @NonNull Point anchorRelPoint,
                                  boolean isScrollUp, int dt, int firstVisibleSection, @NonNull SparseIntArray absPositionToVisibilityMap,
                                  @NonNull SparseArray<Rect> absPositionToFrameOnShow);

    int getLengthInScrollDirection();

    int getLengthInFixDirection();

    int getStartCoordInScrollDirection();

    int getEndCoordInScrollDirection();
}
