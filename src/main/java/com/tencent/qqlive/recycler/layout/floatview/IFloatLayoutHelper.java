/*
 * Lays out a floating view over a RecyclerView run by an AdaptiveLayoutManager: it checks which
 * rectangles to show and the anchor rectangle, keeps a logic rectangle and the last shown one,
 * shifts children on vertical scroll and reports to a float layout listener.
 */
package com.tencent.qqlive.recycler.layout.floatview;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqlive.recycler.layout.AdaptiveLayoutManager;

public interface IFloatLayoutHelper {
    void CheckAddRects(RecyclerView pageRecyclerView, AdaptiveLayoutManager adaptiveLayoutManager,
                       SparseArray<Rect> needShowRects, boolean addTopFloat, View floatViewHolder);

    void CheckAnchorRect(RecyclerView pageRecyclerView, AdaptiveLayoutManager adaptiveLayoutManager,
                         Rect anchorRect, boolean isVertical);

    Rect getLastShowRect();

    Rect getLogicRect();

    void offsetChildrenVertical(int dy, RecyclerView pageRecycler, AdaptiveLayoutManager pageLayoutMgr);

    void refreshLogicRect(Rect newCoords, boolean isVertical);

    void setFloatLayoutListener(IFloatLayoutListener listener);

    int getFloatLayoutPosition(RecyclerView recyclerView);
}
