/*
 * Renders a league points card in search results: a SearchMatchTitleBox with the match title, then
 * a header row built from the column names and one row per integrals entry. bindView sets the
 * title and then rebuilds the rows. bindAction separately registers the title's action under the
 * container id when its url is not empty. Every method first asks PatchRedirectCenter for a
 * redirector under id 2985. Where one exists, the call goes to it and the local body is skipped,
 * except in the constructor, which runs both.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.business.framework.model.view.SearchColumnJifenView;
import com.tencent.videolite.android.business.framework.model.view.SearchMatchIntegralInfoLinearLayout;
import com.tencent.videolite.android.business.framework.model.view.SearchMatchTitleBox;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchMatchIntegralListItem;

import java.util.HashMap;
import java.util.List;

import app.feed.model.SimpleItem;
import app.route2.ActionUtils;

/**
 * 赛程联赛积分item
 */
public class SearchMatchIntegralListItem extends SimpleItem<SearchMatchIntegralListItemModel> {
    public static final String TAG = "SearchMatchIntegralListItem";
    /**
     * createHolder sets this to the holder it most recently created, so earlier holders from the
     * same item are not kept here.
     */
    public MatchHolder holder;

    public SearchMatchIntegralListItem(SearchMatchIntegralListItemModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2985, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2985, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, this)).intValue();
        }
        return R.layout.item_search_jifen_match_box;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2985, (short) 5);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 5, this, itemView);
        }
        // The holder is stored in the field as well as returned to the adapter.
        this.holder = new MatchHolder(itemView);
        return this.holder;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2985, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, new Object[]{this, viewHolder, Integer.valueOf(position), payloads});
            return;
        }
        // The cast relies on createHolder having built a MatchHolder for this view type.
        MatchHolder matchHolder = (MatchHolder) viewHolder;
        initMatchTitle(matchHolder);
        initItemDetail(matchHolder);
    }

    private void initMatchTitle(MatchHolder matchHolder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2985, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, matchHolder);
            return;
        }
        // Precondition: mModel, its mOriginData and matchTitle must be non-null. They are
        // dereferenced here without checks, and again when the title is clicked.
        matchHolder.container.setData(((ONASearchMatchIntegralListItem) ((SearchMatchIntegralListItemModel) this.mModel).mOriginData).matchTitle, new View.OnClickListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(2983, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, SearchMatchIntegralListItem.this);
                }
            }

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(2983, (short) 2);
                if (clickRedirector != null) {
                    clickRedirector.redirect((short) 2, this, view);
                    return;
                }
                // The action is read from the model at click time, not when the listener was
                // built.
                ActionUtils.dispatchAction(view.getContext(), ((ONASearchMatchIntegralListItem) ((SearchMatchIntegralListItemModel) SearchMatchIntegralListItem.this.mModel).mOriginData).matchTitle.action);
                EventCollector.getInstance().onViewClicked(view);
            }
        });
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2985, (short) 8);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 8, this)).intValue();
        }
        // The adapter uses this view type to pick recycled holders. The cast in bindView depends
        // on holders of this type being MatchHolder.
        return 111;
    }

    private void initItemDetail(MatchHolder matchHolder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2985, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, matchHolder);
            return;
        }
        // Clears rows left from an earlier binding of the recycled holder before the table is
        // rebuilt.
        matchHolder.container.removeSubView();
        SearchColumnJifenView columnJifenView = new SearchColumnJifenView(matchHolder.container.getContext());
        columnJifenView.setData(((ONASearchMatchIntegralListItem) ((SearchMatchIntegralListItemModel) this.mModel).mOriginData).columnNames);
        matchHolder.container.addSubView(columnJifenView);
        // Example: with 4 integrals entries the title box ends with 5 subviews, the header first
        // and then the rows in list order. An empty list leaves only the header. integrals must be
        // non-null.
        for (int i = 0; i < ((ONASearchMatchIntegralListItem) ((SearchMatchIntegralListItemModel) this.mModel).mOriginData).integrals.size(); i++) {
            SearchMatchIntegralInfoLinearLayout infoLinearLayout = new SearchMatchIntegralInfoLinearLayout(matchHolder.container.getContext());
            infoLinearLayout.setData(((ONASearchMatchIntegralListItem) ((SearchMatchIntegralListItemModel) this.mModel).mOriginData).integrals.get(i));
            matchHolder.container.addSubView(infoLinearLayout);
        }
    }

    @Override // app.feed.model.SimpleItem
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2985, (short) 3);
        if (redirector != null) {
            return redirector.redirect((short) 3, this);
        }
        // There are no null checks, so the model and its data must exist whenever the impression
        // is requested.
        return ((ONASearchMatchIntegralListItem) ((SearchMatchIntegralListItemModel) this.mModel).mOriginData).impression;
    }

    @Override // app.feed.model.SimpleItem
    public void bindAction(HashMap<Integer, Object> map) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2985, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, map);
            return;
        }
        // An entry is added only when the data, matchTitle, its action and a non-empty url all
        // exist. Otherwise the map gets no entry for the container id.
        if (!(((SearchMatchIntegralListItemModel) this.mModel).mOriginData == null || ((ONASearchMatchIntegralListItem) ((SearchMatchIntegralListItemModel) this.mModel).mOriginData).matchTitle == null || ((ONASearchMatchIntegralListItem) ((SearchMatchIntegralListItemModel) this.mModel).mOriginData).matchTitle.action == null || Utils.isEmpty(((ONASearchMatchIntegralListItem) ((SearchMatchIntegralListItemModel) this.mModel).mOriginData).matchTitle.action.url))) {
            map.put(Integer.valueOf(R.id.container), ((ONASearchMatchIntegralListItem) ((SearchMatchIntegralListItemModel) this.mModel).mOriginData).matchTitle.action);
        }
    }

    /**
     * Holds the title box found under R.id.container. It serves as both the title and the parent
     * of the table rows.
     */
    public static class MatchHolder extends RecyclerView.ViewHolder {
        public SearchMatchTitleBox container;

        public MatchHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2984, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            this.container = (SearchMatchTitleBox) itemView.findViewById(R.id.container);
        }
    }
}
