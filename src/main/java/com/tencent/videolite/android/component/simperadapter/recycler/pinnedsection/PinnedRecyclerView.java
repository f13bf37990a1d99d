package com.tencent.videolite.android.component.simperadapter.recycler.pinnedsection;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose adapter tells which item types stick to the top (pinned sections).
 */
public class PinnedRecyclerView extends RecyclerView {

    public PinnedRecyclerView(Context context) {
        super(context);
    }

    public PinnedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Implemented by adapters of a PinnedRecyclerView.
     */
    public interface PinnedSectionAdapter {
        /**
         * Whether the item at position is a section that stays pinned at the top.
         */
        boolean isPinnedViewType(int position);
    }
}
