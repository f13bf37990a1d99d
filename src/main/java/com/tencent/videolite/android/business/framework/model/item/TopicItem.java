/*
 * Shows a topic header in a feed list: TopicItem supplies its view type and header layout, creates
 * a Holder that finds the TopTrendingTopic-style TopicHeadView inside the given view, and on bind
 * forwards the model's origin data to that header. Impression data comes from the origin data's
 * poster when one is present. Each member and constructor consults PatchRedirectCenter first and
 * lets any redirector it returns handle the call.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.TopicModel;
import com.tencent.videolite.android.business.framework.model.view.TopicHeadView;

import java.util.List;

import app.feed.model.SimpleItem;

public class TopicItem extends SimpleItem<TopicModel> {

    public TopicItem(TopicModel model) {
        super(model);
        // A hotfix patch, when installed, takes over this call
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3216, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3216, (short) 6);
        // With no redirector the view type is the fixed value 152 rather than a named
        // ItemViewTypes constant.
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 6, (Object) this)).intValue() : 152;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3216, (short) 2);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 2, (Object) this)).intValue() : R.layout.item_topic_header;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3216, (short) 3);
        return iPatchRedirector != null ? (RecyclerView.ViewHolder) iPatchRedirector.redirect((short) 3, (Object) this, (Object) view) : new Holder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3216, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, holder, Integer.valueOf(position), payloads);
            return;
        }
        // The cast assumes the holder came from createHolder; when the origin data or its poster
        // is null, nothing is bound to the header.
        Holder h = (Holder) holder;
        TopicModel topicModel = (TopicModel) this.mModel;
        if (topicModel.mOriginData != null && ((TopicModel) this.mModel).mOriginData.poster != null) {
            h.headView.bindView(holder.itemView.getContext(), ((TopicModel) this.mModel).mOriginData);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3216, (short) 5);
        if (iPatchRedirector != null) {
            return iPatchRedirector.redirect((short) 5, (Object) this);
        }
        TopicModel topicModel = (TopicModel) this.mModel;
        // Model, origin data and poster are each checked; if any is null the superclass impression
        // is returned, so a model whose poster is null falls through to super.getImpression().
        if (topicModel != null && topicModel.mOriginData != null && topicModel.mOriginData.poster != null) {
            return ((TopicModel) this.mModel).mOriginData.poster.impression;
        }
        return super.getImpression();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        /**
         * Looked up by id inside the item view, so the layout must contain topic_header_view; it
         * stays null if construction was redirected.
         */
        private TopicHeadView headView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3215, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, (Object) this, (Object) itemView);
                return;
            }
            this.headView = (TopicHeadView) itemView.findViewById(R.id.topic_header_view);
        }
    }
}
