/*
 * Binds a server ONATopicHomeHeaderItem to a TopicPageHeaderView inside a feed list. The feed
 * creates a holder with createHolder from the layout named by getLayoutId. bindView then passes
 * the model's data to updateBy, which splits it among the header view's update methods, and
 * getImpression exposes the poster's impression data.
 */
package com.tencent.videolite.android.ui.topic.model;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.datamodel.cctvjce.ONATopicHomeHeaderItem;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.ui.topic.view.TopicPageHeaderView;

import java.util.List;

import app.feed.model.SimpleItem;

/**
 * Topic page header row (server item type 171): avatar, title, subtitle, brief and related topics.
 */
public final class TopicPageHeaderItem extends SimpleItem<TopicPageHeaderModel> {

    public static final class VHTopicPageHeader extends RecyclerView.ViewHolder {
        public TopicPageHeaderView header;

        public VHTopicPageHeader(View view) {
            super(view);
            // The layout's root must be a TopicPageHeaderView, or this cast throws.
            this.header = (TopicPageHeaderView) view;
        }

        public final void updateBy(ONATopicHomeHeaderItem item) {
            PosterInfo poster = item.poster;
            // Without a poster, the avatar, title and subtitle keep whatever the holder showed
            // before. A missing title icon URL is sent as an empty string.
            if (poster != null) {
                header.updateAvatar(poster.imageUrl);
                header.updateTitle(poster.firstLine == null ? null : poster.firstLine.text,
                        item.titleIconUrl == null ? "" : item.titleIconUrl);
                header.updateSubtitle(poster.secondLine == null ? null : poster.secondLine.text);
            }
            // The brief and related topics are updated on every bind, even when those lists are
            // null.
            header.updateBrief(item.introduceList);
            header.updateRelatedTopics(item.itemList);
        }
    }

    public TopicPageHeaderItem(TopicPageHeaderModel model) {
        super(model);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List<Object> payloads) {
        // Nothing is bound when the holder is of another type or the model has no data.
        if (viewHolder instanceof VHTopicPageHeader && mModel.mOriginData != null) {
            ((VHTopicPageHeader) viewHolder).updateBy(mModel.mOriginData);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new VHTopicPageHeader(view);
    }

    @Override
    public Object getImpression() {
        ONATopicHomeHeaderItem item = mModel.mOriginData;
        // Null when there is no item or no poster.
        return item == null || item.poster == null ? null : item.poster.impression;
    }

    @Override
    public int getViewType() {
        return 171;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_topic_page_head;
    }
}
