/*
 * Renders one search result card that lists single matches: a title box, one row per match, and an
 * optional show-more link. The adapter takes its layout id, view type and holder from this item.
 * bindView then sets the title first and the rows second, and both read the
 * ONASearchMatchGameListItem held in the model. A click on the title or on the show-more link
 * dispatches the title's action and sends a click report through reportClickMore with a section
 * code. Each method first asks PatchRedirectCenter for a redirector under id 2981 and its own
 * method index. If one exists, the call is handed to it and the local body is skipped.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.view.SearchMatchTitleBox;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchMatchGameListItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.feed.model.SimpleItem;
import app.route2.ActionUtils;
import app.ai.digest.markdown.PageIdProvider;
import app.impression.report.ImpressionHelper;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * 赛程单场列表item
 */
public class SearchMatchGameListItem extends SimpleItem<SearchMatchGameListItemModel> {
    public SearchMatchGameListItem(SearchMatchGameListItemModel model) {
        super(model);
        // The constructor has no return after the redirect, so the redirector runs in addition to
        // super(model), not instead of it.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2981, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2981, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, this)).intValue();
        }
        return R.layout.item_search_schedule_match_box;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2981, (short) 4);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 4, this, itemView);
        }
        // One holder is built per inflated view, and it looks up its child views once so every
        // later bindView can reuse them.
        return new MatchHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2981, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        // The cast relies on createHolder having built a MatchHolder for this item's view type.
        MatchHolder matchHolder = (MatchHolder) holder;
        initMatchTitle(matchHolder);
        initItemDetail(matchHolder);
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2981, (short) 7);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 7, this)).intValue();
        }
        // The adapter uses this view type to match this item to recycled holders. A holder of
        // another class under the same type would fail the cast in bindView.
        return 142;
    }

    /**
     * Rebuilds one PeltaVioItemView per match in list order. It also shows or hides the
     * show-more link.
     */
    private void initItemDetail(MatchHolder matchHolder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2981, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, matchHolder);
            return;
        }
        // Holders are recycled, so rows from an earlier binding are removed before new ones are
        // added. Without this, each rebind would append duplicate rows.
        matchHolder.titleBox.removeSubView();
        if (this.mModel != null && ((SearchMatchGameListItemModel) this.mModel).mOriginData != null) {
            if (((ONASearchMatchGameListItem) ((SearchMatchGameListItemModel) this.mModel).mOriginData).matchItems != null) {
                // Example with three matches: if showMore is true, rows 0 and 1 get true and row 2
                // gets false. If showMore is false, all three get true. Only the last row's flag
                // depends on showMore.
                for (int i = 0; i < ((ONASearchMatchGameListItem) ((SearchMatchGameListItemModel) this.mModel).mOriginData).matchItems.size(); i++) {
                    // Each row is created from the container's context but added to the title box,
                    // so rows appear in matchItems order.
                    PeltaVioItemView peltaVioItemView = new PeltaVioItemView(matchHolder.container.getContext());
                    if (i == ((ONASearchMatchGameListItem) ((SearchMatchGameListItemModel) this.mModel).mOriginData).matchItems.size() - 1) {
                        ONASearchMatchGameListItem originData = (ONASearchMatchGameListItem) ((SearchMatchGameListItemModel) this.mModel).mOriginData;
                        if (((ONASearchMatchGameListItem) originData).showMore) {
                            peltaVioItemView.setData(((ONASearchMatchGameListItem) originData).matchItems.get(i), false, "", null);
                        } else {
                            peltaVioItemView.setData(((ONASearchMatchGameListItem) ((SearchMatchGameListItemModel) this.mModel).mOriginData).matchItems.get(i), true, "", null);
                        }
                    } else {
                        peltaVioItemView.setData(((ONASearchMatchGameListItem) ((SearchMatchGameListItemModel) this.mModel).mOriginData).matchItems.get(i), true, "", null);
                    }
                    matchHolder.titleBox.addSubView(peltaVioItemView);
                }
            }
            // This check also runs when matchItems is null, so the link can be shown even with no
            // rows.
            if (((ONASearchMatchGameListItem) ((SearchMatchGameListItemModel) this.mModel).mOriginData).showMore) {
                // A fresh listener replaces any earlier one on the recycled view each time the
                // link is shown.
                matchHolder.showMore.setOnClickListener(new View.OnClickListener() {
                    {
                        IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(2979, (short) 1);
                        if (initRedirector != null) {
                            initRedirector.redirect((short) 1, this, SearchMatchGameListItem.this);
                        }
                    }

                    @Override // android.view.View.OnClickListener
                    public void onClick(View view) {
                        IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(2979, (short) 2);
                        if (clickRedirector != null) {
                            clickRedirector.redirect((short) 2, this, view);
                            return;
                        }
                        // matchTitle is read again at click time from the current model. When it
                        // is null, no action is dispatched and no report is sent.
                        if (((ONASearchMatchGameListItem) ((SearchMatchGameListItemModel) SearchMatchGameListItem.this.mModel).mOriginData).matchTitle != null) {
                            ActionUtils.dispatchAction(view.getContext(), ((ONASearchMatchGameListItem) ((SearchMatchGameListItemModel) SearchMatchGameListItem.this.mModel).mOriginData).matchTitle.action);
                            // Section "6" marks a click on the show-more link, and "5" marks a
                            // click on the title box.
                            reportClickMore("6");
                        }
                        // The click is passed to EventCollector in every case, even when no action
                        // ran.
                        EventCollector.getInstance().onViewClicked(view);
                    }
                });
                // The early return stops the hide call below from undoing this.
                UIHelper.setViewVisibility(matchHolder.showMore, 0);
                return;
            }
            UIHelper.setViewVisibility(matchHolder.showMore, 8);
        }
    }

    private void initMatchTitle(MatchHolder matchHolder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2981, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, matchHolder);
            return;
        }
        // If the model, its data or matchTitle is null, the title box gets no new data or listener
        // for this binding.
        if (this.mModel != null && ((SearchMatchGameListItemModel) this.mModel).mOriginData != null && ((ONASearchMatchGameListItem) ((SearchMatchGameListItemModel) this.mModel).mOriginData).matchTitle != null) {
            matchHolder.titleBox.setData(((ONASearchMatchGameListItem) ((SearchMatchGameListItemModel) this.mModel).mOriginData).matchTitle, new View.OnClickListener() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(2978, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this, SearchMatchGameListItem.this);
                    }
                }

                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(2978, (short) 2);
                    if (clickRedirector != null) {
                        clickRedirector.redirect((short) 2, this, view);
                        return;
                    }
                    // matchTitle was non-null when this listener was attached. The action itself
                    // is read from the model at click time.
                    ActionUtils.dispatchAction(view.getContext(), ((ONASearchMatchGameListItem) ((SearchMatchGameListItemModel) SearchMatchGameListItem.this.mModel).mOriginData).matchTitle.action);
                    reportClickMore("5");
                    EventCollector.getInstance().onViewClicked(view);
                }
            });
        }
    }

    @Override // app.feed.model.SimpleItem
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2981, (short) 3);
        if (redirector != null) {
            return redirector.redirect((short) 3, this);
        }
        // With no model or data, this returns null instead of throwing.
        if (this.mModel == null || ((SearchMatchGameListItemModel) this.mModel).mOriginData == null) {
            return null;
        }
        return ((ONASearchMatchGameListItem) ((SearchMatchGameListItemModel) this.mModel).mOriginData).impression;
    }

    /**
     * Sends one "clck" event through MTAReport. Item-specific keys go in a map under udf_kv, and
     * the report provider's common parameters sit beside it at the top level. section is written
     * as click_target.
     */
    private void reportClickMore(String section) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2981, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, section);
            return;
        }
        Map<String, Object> params1 = new HashMap<>();
        Map<String, Object> map1 = new HashMap<>();
        // This starts as an empty map for when there is no impression. parseReportParams may still
        // return null, hence the check below.
        Map<String, String> impressionData = new HashMap<>();
        try {
            map1.put("eid", "video_bar");
            if (!(this.mModel == null || ((SearchMatchGameListItemModel) this.mModel).mOriginData == null || ((ONASearchMatchGameListItem) ((SearchMatchGameListItemModel) this.mModel).mOriginData).impression == null)) {
                impressionData = ImpressionHelper.parseReportParams(((ONASearchMatchGameListItem) ((SearchMatchGameListItemModel) this.mModel).mOriginData).impression.reportParams);
            }
            if (impressionData != null) {
                map1.putAll(impressionData);
            }
            // item_type and click_target are put after the impression parameters, so they override
            // any keys of the same name.
            map1.put("item_type", "epg_more");
            map1.put("click_target", section);
            // cur_pg describes the current page: ref_pg holds the previous page id, pg_stp the
            // page depth as a string, and pgid the current page id.
            Map<String, Object> cPage = new HashMap<>();
            Map<String, Object> refMap = new HashMap<>();
            refMap.put("pgid", ReportCenter.getPrePageId());
            cPage.put("ref_pg", refMap);
            cPage.put("pg_stp", ReportCenter.getPageDepth() + "");
            cPage.put("pgid", PageIdProvider.getPageId());
            map1.put("cur_pg", cPage);
            params1.put("udf_kv", map1);
            // Common parameters are merged after udf_kv is set, so a common key of the same name
            // would replace it.
            params1.putAll(ReportCenter.getReportProvider().getCommonParams());
            MTAReport.reportWithKeyValues("clck", params1, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the three child views of the inflated layout. titleBox receives the match rows, and
     * container only supplies the context used to create them.
     */
    public static class MatchHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView showMore;
        public SearchMatchTitleBox titleBox;

        public MatchHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2980, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            this.container = (LinearLayout) itemView.findViewById(R.id.container);
            this.titleBox = (SearchMatchTitleBox) itemView.findViewById(R.id.title_box);
            this.showMore = (TextView) itemView.findViewById(R.id.show_more);
        }
    }
}
