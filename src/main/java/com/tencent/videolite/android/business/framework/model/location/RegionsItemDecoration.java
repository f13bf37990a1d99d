/*
 * Spaces the items of a RecyclerView grid with gridCount columns (4 by default), using a gap SPACE
 * of 8dp converted to pixels. For each child, getItemOffsets derives the left and right offsets
 * from its column and the bottom offset from its row.
 */
package com.tencent.videolite.android.business.framework.model.location;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqlive.utils.AppUIUtils;

import org.jetbrains.annotations.NotNull;

public class RegionsItemDecoration extends RecyclerView.ItemDecoration {
    public final int gridCount;
    public static final int GRID_COUNT = 4;
    public static final int SPACE;
    @NotNull
    public static final Companion Companion = new Companion();

    public final int getGridCount() {
        return this.gridCount;
    }

    static {
        SPACE = AppUIUtils.dip2px(8.0F);
    }

    public RegionsItemDecoration(int gridCount) {
        this.gridCount = gridCount;
    }

    public RegionsItemDecoration() {
        this(GRID_COUNT);
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Offsets are keyed on the adapter position, not on the child's place in the layout.
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        int count = adapter.getItemCount();
        this.updateRectHorizon(position, outRect);
        this.updateRectVertical(count, position, outRect);
    }

    // Splits the horizontal spacing evenly across the columns of a row.
    private final void updateRectHorizon(int position, Rect outRect) {
        // With 4 columns, column 0 gets left 0 and right 3S/4, column 1 gets S/4 and S/2, and
        // column 3 gets 3S/4 and 0. Each pair of neighbors adds up to S, the outer edges get 0,
        // and every column gives up 3S/4 of width, give or take a pixel from integer division.
        int currentLine = position % this.gridCount;
        outRect.left = currentLine * SPACE / this.gridCount;
        outRect.right = SPACE - (currentLine + 1) * SPACE / this.gridCount;
    }

    // Items in the last row get no bottom spacing.
    public void updateRectVertical(int count, int position, @NotNull Rect outRect) {
        // With 10 items and 4 columns, maxLine is 9/4 = 2, so positions 8 and 9 get bottom 0.
        int maxLine = (count - 1) / this.gridCount;
        int currentLine = position / this.gridCount;
        if (currentLine == maxLine) {
            outRect.bottom = 0;
        } else {
            outRect.bottom = SPACE;
        }

    }

    public static final class Companion {
        public final int getSPACE() {
            return RegionsItemDecoration.SPACE;
        }

        public Companion() {
        }
    }
}
