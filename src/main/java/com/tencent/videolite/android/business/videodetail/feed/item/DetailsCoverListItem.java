/*
 * Renders a vertical list of cover entries inside one feed row, with an optional expand button.
 * bindView builds a DetailsCoverModel for each of the first showNum entries of
 * mOriginData.coverList. It wraps them in a SectionedItemList and shows them through a new
 * SimpleAdapter in the nested ImpressionRecyclerView. A click on a nested row records its index
 * with setSubPos and then calls this row's item click listener. The expand button and the row
 * itself use that same listener. Each method asks PatchRedirectCenter for a redirector (ids 5263
 * to 5265) and hands the call to it when one is returned.
 */
package com.tencent.videolite.android.business.videodetail.feed.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.CollectionUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsCoverListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsCoverModel;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.CoverData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;

public class DetailsCoverListItem extends SimpleItem<DetailsCoverListModel> {
    public DetailsCoverListItem(DetailsCoverListModel detailsCoverListModel) {
        super(detailsCoverListModel);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5265, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, detailsCoverListModel);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5265, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        // The layout must contain inner_vertical_recycler_view and expend_view, the ids the holder
        // looks up.
        return R.layout.item_details_video_left_piclist;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5265, (short) 5);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 5, this, view);
        }
        return new ViewHolder(view);
    }

    @Override
    public void bindSubViewGroup(RecyclerView.ViewHolder holder, List<ViewGroup> groups) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5265, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, holder, groups);
            return;
        }
        ViewHolder vh = (ViewHolder) holder;
        // Exposes the nested list by appending it to the caller's list; this method only adds that
        // one entry.
        groups.add(vh.inner_vertical_recycler_view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder vholder, int index, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5265, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, new Object[]{this, vholder, Integer.valueOf(index), payloads});
            return;
        }
        ViewHolder holder = (ViewHolder) vholder;
        ArrayList<CoverData> posters = mModel.mOriginData.coverList;
        // A null or empty cover list, for which CollectionUtils.size gives zero, hides both the
        // nested list and the expand button and skips the rest of the bind.
        if (CollectionUtils.size(posters) == 0) {
            UIHelper.setViewVisibility(holder.inner_vertical_recycler_view, View.GONE);
            UIHelper.setViewVisibility(holder.expend_view, View.GONE);
            return;
        } else {
            UIHelper.setViewVisibility(holder.inner_vertical_recycler_view, View.VISIBLE);
        }

        // Expand is offered only when showNum is positive and smaller than the list. With 5
        // covers, showNum 3 shows the button, while showNum 5 or 0 hides it.
        boolean needExpend = mModel.mOriginData.showNum < posters.size() && mModel.mOriginData.showNum > 0;
        if (needExpend) {
            UIHelper.setViewVisibility(holder.expend_view, View.VISIBLE);
            holder.expend_view.setOnClickListener(getOnItemClickListener());
            ONAViewHelper.bindTextInfo(holder.expend_view, mModel.mOriginData.expendText);
        } else {
            UIHelper.setViewVisibility(holder.expend_view, View.GONE);
            // Clearing the listener stops a recycled, hidden button from keeping the listener of
            // an earlier row.
            holder.expend_view.setOnClickListener(null);
        }

        SectionedItemList itemList = new SectionedItemList();
        List<DetailsCoverModel> subList = new ArrayList<>();
        // Takes at most showNum entries, bounded by the list size. With 5 covers, showNum 3 gives
        // indexes 0 to 2, showNum 8 gives all 5, and showNum 0 gives an empty nested list that
        // stays visible.
        for (int i = 0; i < mModel.mOriginData.showNum && i < posters.size(); i++) {
            subList.add(new DetailsCoverModel(posters.get(i)));
        }
        itemList.appendContentModels(subList);
        Context context = holder.itemView.getContext();
        // A new layout manager and adapter are created on every bind, so the nested list is
        // rebuilt for the current model rather than updated in place.
        holder.inner_vertical_recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        SimpleAdapter adapter = new SimpleAdapter(holder.inner_vertical_recycler_view, itemList);
        holder.inner_vertical_recycler_view.setAdapter(adapter);
        adapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(5263, (short) 1);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 1, this, DetailsCoverListItem.this, holder);
                }
            }

            @Override
            public void onClick(RecyclerView.ViewHolder itemHolder, int outerIndex, int innerIndex) {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(5263, (short) 2);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 2,
                            new Object[]{this, itemHolder, Integer.valueOf(outerIndex), Integer.valueOf(innerIndex)});
                    return;
                }
                // Stores the clicked index on this item before the item click listener runs. That
                // listener receives the nested list view as the clicked view, not the row.
                DetailsCoverListItem.this.setSubPos(outerIndex);
                DetailsCoverListItem.this.getOnItemClickListener().onClick(holder.inner_vertical_recycler_view);
            }
        });
        // The whole row shares the item click listener used by the expand button.
        holder.itemView.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5265, (short) 9);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 9, this);
        }
        // Literal view type id, unlike the cover item, which reads its type from ItemViewTypes.
        return 13;
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5265, (short) 3);
        if (redirector != null) {
            return redirector.redirect((short) 3, this);
        }
        // Reports no impression object for the container row.
        return null;
    }

    @Override
    public void bindAction(HashMap<Integer, Object> payload) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5265, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, payload);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImpressionRecyclerView inner_vertical_recycler_view;
        public TextView expend_view;

        public ViewHolder(View view) {
            super(view);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5264, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, view);
                return;
            }
            inner_vertical_recycler_view = (ImpressionRecyclerView) view.findViewById(R.id.inner_vertical_recycler_view);
            expend_view = (TextView) view.findViewById(R.id.expend_view);
        }
    }

    @Override
    public void attached(RecyclerView.ViewHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5265, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, holder);
            return;
        }
        // attached and detached only defer to the superclass, unless a redirector takes the call.
        super.attached(holder);
    }

    @Override
    public void detached(RecyclerView.ViewHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5265, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, holder);
            return;
        }
        super.detached(holder);
    }


}
