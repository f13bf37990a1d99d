package com.tencent.videolite.android.ui.topic.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqlive.utils.AppUIUtils;

/**
 * Horizontal gap between the related-topic entries of the topic page header (none before the first).
 */
public final class TopicRelatedEntryItemDecoration extends RecyclerView.ItemDecoration {
    public static final int MARGIN_HOR = AppUIUtils.dip2px(8.0F);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = MARGIN_HOR;
        }
    }
}
