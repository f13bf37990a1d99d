/*
 * Binds a topic page sticky row: createHolder wraps the inflated view, and bindView passes the
 * stickyModel of the held StickyModelHolder to the view's updateViewBy.
 */
package com.tencent.videolite.android.ui.topic.model;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.ui.topic.view.TopicPageStickyView;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.topic.rank.adapter.StickyModelHolder;

/**
 * Sticky tab row of the topic page: hands the held sticky model to a TopicPageStickyView.
 */
public final class TopicPageStickyItem extends SimpleItem<TopicPageStickyModel> {

    public static final class VHTopicPageSticky extends RecyclerView.ViewHolder {
        public TopicPageStickyView stickyView;

        public VHTopicPageSticky(View view) {
            super(view);
            // The layout's root must be a TopicPageStickyView, or this cast throws.
            this.stickyView = (TopicPageStickyView) view;
        }
    }

    public TopicPageStickyItem(TopicPageStickyModel model) {
        super(model);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List<Object> payloads) {
        StickyModelHolder holder = mModel.mOriginData;
        // Binding is skipped for a holder of another type or when the model holds no
        // StickyModelHolder, so the view keeps what it showed before.
        if (viewHolder instanceof VHTopicPageSticky && holder != null) {
            ((VHTopicPageSticky) viewHolder).stickyView.updateViewBy(holder.stickyModel);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new VHTopicPageSticky(view);
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.STICKY_MATCH_TOPIC_PAGES;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_topic_page_sticky;
    }
}
