/*
 * Shows an ONATopTrendingTopicList in one list row. createHolder wraps the inflated row, and
 * bindView applies the model's top and bottom margins and then passes the data to the holder. The
 * holder starts an exposure pass and hands the topic list to the row's view. getImpression exposes
 * the data's own impression object. Like its siblings, each method first checks
 * PatchRedirectCenter and delegates to a returned redirector instead of running its body.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.TopTrendingTopicListModel;
import com.tencent.videolite.android.business.framework.model.view.TopTrendingTopicListView;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATopTrendingTopicList;
import n.z.h0.a.v2.report.ReportCenter;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TopTrendingTopicListItem extends SimpleItem<TopTrendingTopicListModel> {
    public TopTrendingTopicListItem(@Nullable TopTrendingTopicListModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3212, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3212, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        // A literal view type number, not an ItemViewTypes constant. It must not collide with
        // another item type in the same adapter, or rows could be recycled into the wrong layout.
        return 174;
    }

    @Override
    @Nullable
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3212, (short) 5);
        if (redirector != null) {
            return redirector.redirect((short) 5, this);
        }
        // Unlike the poster item, the impression comes straight from the wrapped data object;
        // getModel() and its data must be non-null here.
        return getModel().mOriginData.impression;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3212, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_trending_topic_list;
    }

    @Override
    public void bindView(@Nullable RecyclerView.ViewHolder holder, int position, @Nullable List<Object> payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3212, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        // A holder of any other type is skipped silently, leaving the row unbound.
        if (holder instanceof VHTopTrendingTopicList) {
            VHTopTrendingTopicList target = (VHTopTrendingTopicList) holder;
            // Margins are reapplied on every bind, so a recycled row takes this item's top and
            // bottom spacing rather than the previous item's.
            UIHelper.setMargins(target.itemView, -100, getModel().getTopMargin(), -100, getModel().getBottomMargin());

            target.updateViewBy(getModel().mOriginData);
        }
    }

    @Override
    public @NotNull
    RecyclerView.ViewHolder createHolder(@Nullable View convertView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3212, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, convertView);
        }
        return new VHTopTrendingTopicList(convertView);
    }

    /**
     * The row's root view must itself be a TopTrendingTopicListView: the constructor casts
     * itemView directly, so a layout with any other root throws ClassCastException.
     */
    public final static class VHTopTrendingTopicList extends RecyclerView.ViewHolder {
        public @NotNull
        TopTrendingTopicListView listView;

        public VHTopTrendingTopicList(@NotNull View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3211, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            listView = (TopTrendingTopicListView) itemView;
        }

        public final void updateViewBy(@NotNull ONATopTrendingTopicList data) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3211, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, data);
                return;
            }
            // The exposure pass is requested before the topics change. updateTopics then receives
            // data.topicList as-is, even when it is null or empty.
            ReportCenter.getReportProvider().traverseExposure();
            listView.updateTopics(data.topicList);
        }
    }
}
