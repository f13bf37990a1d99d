/*
 * Renders a horizontally scrolling row of actors inside a feed list. Each bind sets a horizontal
 * LinearLayoutManager on the nested RecyclerView and builds a fresh SimpleAdapter from the model's
 * actor list: one FollowScrollModel per actor, plus one trailing FollowScrollSizeModel when
 * showNum is positive. Clicking an actor cell dispatches the actor's action, clears the red dot
 * for type-2 actors and sends a click report. A null or empty actor list only logs a verbose
 * event.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.ONAActorListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.route2.ActionUtils;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import n.z.h0.a.v2.report.ReportCenter;

public class ActorListItem extends SimpleItem<ONAActorListItem> {
    public static final String eventName = "ActorListItem";

    public ActorListItem(ONAActorListItem model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_fllow_scroll;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getViewType() {
        return 22;
    }

    @Override
    public Object getImpression() {
        return mModel.impression;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        // The nested RecyclerView is stored in mScrollRecyclerView before initFllowData runs,
        // because that method reads the field instead of taking the holder. Item animations are
        // turned off by setting a null animator.
        ViewHolder h = (ViewHolder) holder;
        mScrollRecyclerView = h.scrollRecyclerView;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mScrollRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        mScrollRecyclerView.setLayoutManager(linearLayoutManager);
        mScrollRecyclerView.setItemAnimator(null);
        initFllowData();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView scrollRecyclerView;

        public ViewHolder(View view) {
            super(view);
            scrollRecyclerView = view.findViewById(R.id.scroll_recycler_view);
        }
    }

    /**
     * Both fields are replaced on every bind that has actors, so they point to the last bound list
     * and its adapter.
     */
    public SimpleAdapter mScrollAdapter;
    public RecyclerView mScrollRecyclerView;

    private void initFllowData() {
        List<FollowScrollModel> datas = new ArrayList<>();
        List<FollowScrollSizeModel> sizeDatas = new ArrayList<>();
        // With a null or empty actor list, no adapter is created or set.
        if (mModel.actorList != null && mModel.actorList.size() > 0) {
            for (int i = 0; i < mModel.actorList.size(); i++) {
                datas.add(new FollowScrollModel(mModel.actorList.get(i)));
            }
            // With showNum of 3, for example, the list holds the actor cells followed by a single
            // size cell built from the whole model and that 3. A showNum of 0 or less leaves only
            // the actor cells.
            if (mModel.showNum > 0) {
                sizeDatas.add(new FollowScrollSizeModel(mModel, mModel.showNum));
                mScrollAdapter = new SimpleAdapter(mScrollRecyclerView,
                        new SectionedItemList()
                                .appendContentModels(datas)
                                .appendContentModels(sizeDatas));
            } else {
                mScrollAdapter = new SimpleAdapter(mScrollRecyclerView,
                        new SectionedItemList()
                                .appendContentModels(datas));
            }
            mScrollRecyclerView.setAdapter(mScrollAdapter);
            /*设置点击事件*/
            mScrollAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {

                // Only holders of the FOLLOW_SCROLL_ITEM view type whose item view carries a
                // FollowScrollModel tag are handled; every other click is ignored.
                @Override
                public void onClick(RecyclerView.ViewHolder holder, int position, int section) {
                    if (holder.getItemViewType() == ItemViewTypes.FOLLOW_SCROLL_ITEM) {
                        Object tag = holder.itemView.getTag();
                        if (tag != null && (tag instanceof FollowScrollModel)) {
                            FollowScrollModel scrollModel = (FollowScrollModel) tag;
                            Action action = scrollModel.mOriginData.actorItem.action;
                            ActionUtils.dispatchAction(holder.itemView.getContext(), action);

                            // For actor type 2, hasRedHot is cleared on the model object itself
                            // and the clicked position is redrawn. The dot therefore stays off
                            // while this model object is reused.
                            if (scrollModel.mOriginData.actorItem.type == 2) {
                                scrollModel.mOriginData.actorItem.hasRedHot = 0;
                                mScrollAdapter.notifyItemChanged(position);
                            }

                            // The click is reported against the cell's mark_text view, tagged with
                            // element id follow_dot, with an empty parameter map.
                            View reportView = holder.itemView.findViewById(R.id.mark_text);
                            ReportCenter.getReportProvider().setElementId(reportView, "follow_dot");
                            HashMap<String, Object> map = new HashMap<>();
                            ReportCenter.getReportProvider().reportEvent("clck", reportView, map);

                        }
                    }
                }
            });
        } else {
            // Logs the actor count, which is 0 when the list is null.
            LogTools.dispatchVerboseEvent("SimpleTracer", eventName,
                    "initFllowData", ": mModel.size()=" + (mModel.actorList == null ? 0 : mModel.actorList.size()));
        }
    }

}
