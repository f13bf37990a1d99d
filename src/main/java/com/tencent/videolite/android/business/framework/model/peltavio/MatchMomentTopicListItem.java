/*
 * Renders a rounded panel with an optional title over a nested horizontal RecyclerView of topic
 * cards. Each topicItems entry becomes a MatchMomentTopicModel, and all of them are flagged
 * isThreeItems when there are exactly three. The built lists are kept in cache under the outer
 * adapter position. The nested RecyclerView's tag records which position its adapter was built
 * for, so a rebind of the same position only refills the existing adapter, while any other bind
 * builds a new list and a new adapter. Errors in that step are logged and otherwise ignored.
 */
package com.tencent.videolite.android.business.framework.model.peltavio;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMatchMomentTopicListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;

public class MatchMomentTopicListItem extends SimpleItem<MatchMomentTopicListModel> {
    public static final String TAG = "MatchMomentTopicListItem";

    /**
     * Model lists keyed by outer adapter position; this class only adds or replaces entries.
     */
    public HashMap<Integer, List<MatchMomentTopicModel>> cache;

    public MatchMomentTopicListItem(Object model) {
        super((MatchMomentTopicListModel) model);
        cache = new HashMap<>();
    }

    @Override
    public int getViewType() {
        return 201;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_match_moment_topic_list;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder holder1 = (ViewHolder) holder;
        holder.itemView.getContext();
        // Clips the panel to an 8dp rounded outline.
        UIHelper.setRoundRectOutline(holder1.container, AppUtils.dip2px(8));
        // The title is shown only when leftTitleInfo exists and has non-empty text; otherwise it
        // is hidden with GONE.
        if (mModel.mOriginData.title.leftTitleInfo != null && !TextUtils.isEmpty(mModel.mOriginData.title.leftTitleInfo.text)) {
            UIHelper.setViewVisibility(holder1.title, View.VISIBLE);
            ONAViewHelper.bindTextInfo(holder1.title, mModel.mOriginData.title.leftTitleInfo);
        } else {
            UIHelper.setViewVisibility(holder1.title, View.GONE);
        }
        try {
            List<MatchMomentTopicModel> topicModelList = cache.get(position);
            // The tag is read only when the cache holds a non-empty list. A tag that differs from
            // position means this holder's adapter was built for another row, so it is rebuilt.
            if (topicModelList == null || topicModelList.isEmpty() || ((Integer) (holder1.recyclerView.getTag())).intValue() != position) {
                // Builds fresh models and overwrites any cached list for this position.
                topicModelList = getMatchMomentTopicModels();
                cache.put(position, topicModelList);
                holder1.bindView(position, topicModelList);
            } else {
                ((SimpleAdapter) holder1.recyclerView.getAdapter()).getDataBuilder().clear().addAll(topicModelList);
                holder1.recyclerView.getAdapter().notifyDataSetChanged();
            }
        } catch (Exception e) {
            LogTools.logError(TAG, "MatchMomentTopicListItem bindview error:" + e.getMessage());

        }
    }

    @NonNull
    private List<MatchMomentTopicModel> getMatchMomentTopicModels() {
        List<MatchMomentTopicModel> topicModelList = new ArrayList<>();
        if (mModel.mOriginData.topicItems != null && !mModel.mOriginData.topicItems.isEmpty()) {
            for (int i = 0; i < mModel.mOriginData.topicItems.size(); i++) {
                MatchMomentTopicModel topicModel = new MatchMomentTopicModel(mModel.mOriginData.topicItems.get(i));
                if (mModel.mOriginData.topicItems.size() == 3) {
                    topicModel.isThreeItems = true;
                }
                topicModelList.add(topicModel);
            }
        }
        return topicModelList;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout container;
        public RecyclerView recyclerView;
        public TextView title;

        /**
         * Sets the tag first so later binds can tell which position this adapter serves, then
         * installs a new horizontal layout manager and adapter. Item animations are turned off.
         * Three-card rows turn off nested scrolling and overscroll; other rows enable both.
         */
        private void bindView(final int pos, List<MatchMomentTopicModel> modelList) {
            recyclerView.setTag(Integer.valueOf(pos));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setItemAnimator(null);
            if (modelList.size() == 3) {
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
            } else {
                recyclerView.setNestedScrollingEnabled(true);
                recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_ALWAYS);
            }
            SimpleAdapter simpleAdapter = new SimpleAdapter(recyclerView, new SectionedItemList().addAll(modelList));
            recyclerView.setAdapter(simpleAdapter);

        }

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            recyclerView = itemView.findViewById(R.id.rv_topic_list);
            title = itemView.findViewById(R.id.title);
        }
    }
}
