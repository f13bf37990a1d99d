/*
 * Renders a schedule box made of a clickable title and a vertical run of match rows, all read from
 * the model's ONASearchOlympicScheduleListItem. bindView calls initMatchTitle, which hands the
 * title data and a click listener to the SearchMatchTitleBox, and then initItemDetail, which
 * clears the box and adds one SearchOlympicMatchItemView per match. createHolder keeps the newest
 * holder in the public holder field as well as returning it. Each method and the anonymous
 * listener first look up a redirector in PatchRedirectCenter, which, if present, runs in place of
 * the code below.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.business.framework.model.view.SearchMatchTitleBox;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchOlympicMatchItem;

import java.util.List;

import app.route2.ActionUtils;
import app.feed.model.SimpleItem;

@Deprecated
public class SearchOlympicScheduleListItem extends SimpleItem<SearchOlympicScheduleListItemModel> {
    /**
     * Set by createHolder to the last holder it made; bindView works on the holder it is passed,
     * not on this field.
     */
    public MatchHolder holder;

    public SearchOlympicScheduleListItem(SearchOlympicScheduleListItemModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3044, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3044, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this);
        }
        // A fixed view type of 120 keeps these boxes from sharing holders with item types that
        // return other values.
        return 120;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3044, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_search_olympic_schedule_list_box;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3044, (short) 4);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 4, this, itemView);
        }
        this.holder = new MatchHolder(itemView);
        return this.holder;
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3044, (short) 3);
        if (redirector != null) {
            return redirector.redirect((short) 3, this);
        }
        // Returns the impression object carried by the schedule list data as a whole, not by any
        // single match.
        return mModel.mOriginData.impression;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3044, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        MatchHolder matchHolder = (MatchHolder) holder;
        initMatchTitle(matchHolder);
        initItemDetail(matchHolder);
    }

    private void initMatchTitle(MatchHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3044, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, holder);
            return;
        }
        holder.container.setData(mModel.mOriginData.matchTitle, new View.OnClickListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(3042, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, SearchOlympicScheduleListItem.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(3042, (short) 2);
                if (clickRedirector != null) {
                    clickRedirector.redirect((short) 2, this, v);
                    return;
                }
                // The model is read when the tap happens, so the action comes from this item's
                // current title data; the click is then passed to EventCollector for reporting.
                ActionUtils.dispatchAction(v.getContext(), mModel.mOriginData.matchTitle.action);
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    private void initItemDetail(MatchHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3044, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, holder);
            return;
        }
        // Clearing first matters because holders are recycled; without it, the rows of a previous
        // binding would stay above the new ones.
        holder.container.removeSubView();
        int size = mModel.mOriginData.matchItems.size();
        for (int i = 0; i < size; i++) {
            ONASearchOlympicMatchItem item = mModel.mOriginData.matchItems.get(i);
            SearchOlympicMatchItemView itemView = new SearchOlympicMatchItemView(holder.itemView.getContext());
            // The second argument is false only for the last row: with three matches, rows 0 and 1
            // get true and row 2 gets false. An empty list adds no rows and leaves the box empty.
            itemView.setData(item, i != (size - 1));
            holder.container.addSubView(itemView);
        }
    }

    public static class MatchHolder extends RecyclerView.ViewHolder {

        public SearchMatchTitleBox container;

        public MatchHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3043, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            container = itemView.findViewById(R.id.container);
        }
    }
}
