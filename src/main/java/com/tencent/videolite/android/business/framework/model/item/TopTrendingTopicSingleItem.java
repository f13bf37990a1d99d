/*
 * Renders one trending-topic entry in a feed list: the item wraps a TopTrendingTopicModel, reports
 * its layout and view type, builds a VHTopic holder around the given view, and on bind hands the
 * model's origin data to that holder. VHTopic then pushes the action, title text and right-icon
 * URL into a TopTrendingTopicItemView. Every method and constructor first asks PatchRedirectCenter
 * for a redirector and, when one is found, lets it handle the call and supply any return value.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.TopTrendingTopicModel;
import com.tencent.videolite.android.business.framework.model.view.TopTrendingTopicItemView;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TopTrendingTopicItem;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TopTrendingTopicSingleItem extends SimpleItem<TopTrendingTopicModel> {

    public TopTrendingTopicSingleItem(@Nullable TopTrendingTopicModel model) {
        super(model);
        // A hotfix patch, when installed, takes over this call
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3214, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) model);
        }
    }

    /**
     * With no redirector this always answers false, so the item never claims a full-span slot by
     * itself.
     */
    @Override
    public boolean isFullSpanViewType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3214, (short) 7);
        return iPatchRedirector != null ? ((Boolean) iPatchRedirector.redirect((short) 7, (Object) this)).booleanValue() : false;
    }

    @Override
    public void bindView(@Nullable RecyclerView.ViewHolder holder, int position, @Nullable List<Object> payloads) {
        // Binding only happens when the holder is a VHTopic, the type createHolder builds; any
        // other holder is left untouched.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3214, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, holder, Integer.valueOf(position), payloads);
        } else if (holder instanceof VHTopic) {
            ((VHTopic) holder).updateViewBy(((TopTrendingTopicModel) this.mModel).mOriginData);
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder createHolder(@Nullable View convertView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3214, (short) 3);
        // VHTopic casts the given view to TopTrendingTopicItemView, so the view passed here must
        // be one, or the cast throws ClassCastException.
        return iPatchRedirector != null ? (RecyclerView.ViewHolder) iPatchRedirector.redirect((short) 3, (Object) this, (Object) convertView) : new VHTopic(convertView);
    }

    @Override
    @Nullable
    public Object getImpression() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3214, (short) 5);
        // The impression object comes straight from the model's origin data, with no fallback to
        // the superclass value.
        return iPatchRedirector != null ? iPatchRedirector.redirect((short) 5, (Object) this) : ((TopTrendingTopicModel) getModel()).mOriginData.impression;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3214, (short) 2);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 2, (Object) this)).intValue() : R.layout.item_top_trending_topic;
    }

    @Override
    public int getViewType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3214, (short) 6);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 6, (Object) this)).intValue() : ItemViewTypes.TOP_TRENDING_TOPIC;
    }

    /**
     * The item view itself is the TopTrendingTopicItemView, so no child lookup is needed.
     */
    public static final class VHTopic extends RecyclerView.ViewHolder {

        @NotNull
        public TopTrendingTopicItemView topicItem;

        public VHTopic(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // A redirected construction returns before topicItem is assigned.
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3213, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, (Object) this, (Object) itemView);
                return;
            }
            this.topicItem = (TopTrendingTopicItemView) itemView;
        }

        public final void updateViewBy(@NotNull TopTrendingTopicItem data) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3213, (short) 2);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 2, this, data);
                return;
            }
            // The null check comes after the redirector check, so a redirected call is never
            // rejected for null data.
            Intrinsics.checkNotNullParameter(data, "data");
            this.topicItem.setAction(data.action);
            TopTrendingTopicItemView topTrendingTopicItemView = this.topicItem;
            // A missing topicName sends null to updateTitle instead of failing: topicName == null
            // gives updateTitle(null), while a TextInfo with text set passes that text.
            TextInfo textInfo = data.topicName;
            topTrendingTopicItemView.updateTitle(textInfo == null ? null : textInfo.text);
            this.topicItem.updateRightIcon(data.imageUrl);
        }
    }
}
