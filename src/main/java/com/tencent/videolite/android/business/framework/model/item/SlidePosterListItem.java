/*
 * Renders one feed row holding a horizontally scrolling strip of posters, each DecorPoster in the
 * model's posterList wrapped in a SingleSlidePosterModel. bindView keeps a per-position cache of
 * these wrapped lists. On the first bind of a position it builds the list and passes it to
 * MatchHolder.bindView, which sets the background, a horizontal layout manager, a new adapter and
 * a click listener, and tags the inner RecyclerView with the position. When a later bind hits the
 * cache and the tag still matches, only the adapter contents and background are refreshed.
 * Clicking a poster dispatches its action when that action has a non-empty url.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.ONASlidePosterListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.route2.ActionUtils;

public class SlidePosterListItem extends SimpleItem<SlidePosterListItemModel> {

    public static final String TAG = "SlidePosterListItem";
    /**
     * Overwritten by every createHolder call, so it refers to the most recently created holder.
     */
    public MatchHolder holder;
    /**
     * Maps an adapter position to the wrapper list built for it, so rebinding that position reuses
     * the wrappers instead of rebuilding them.
     */
    public HashMap<Integer, List<SingleSlidePosterModel>> cache;

    @Override
    public void bindElement(View view, HashMap<View, String> onaViewHashMap) {
        super.bindElement(view, onaViewHashMap);
    }

    public SlidePosterListItem(SlidePosterListItemModel model) {
        super(model);
        cache = new HashMap<>();
    }


    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List list) {
        try {
            List<SingleSlidePosterModel> singleSlidePosterModels = cache.get(position);
            // The fast path needs a non-empty cached list and a tag equal to this position.
            // Example: a holder first bound at position 5 has tag 5; if it is recycled to position
            // 8 while the cache holds 8, then 5 != 8 and the full setup runs. The int cast works
            // because both setTag calls store an Integer.
            if (singleSlidePosterModels != null && singleSlidePosterModels.size() != 0 && ((int) ((MatchHolder) viewHolder).rvSlidePoster.getTag()) == position) {
                ((SimpleAdapter) ((MatchHolder) viewHolder).rvSlidePoster.getAdapter()).getDataBuilder().clearContent().appendContentModels(singleSlidePosterModels);
                ((SimpleAdapter) ((MatchHolder) viewHolder).rvSlidePoster.getAdapter()).notifyDataSetChanged();
                // A null or malformed bgColor makes parseColor throw, so the background falls back
                // to white, as in MatchHolder.bindView.
                try {
                    ((MatchHolder) viewHolder).rvSlidePoster.setBackgroundColor(Color.parseColor(mModel.mOriginData.bgColor));
                } catch (Exception e) {
                    ((MatchHolder) viewHolder).rvSlidePoster.setBackgroundColor(Color.WHITE);
                }
            } else {
                // A null or empty posterList gives an empty list. It is cached, but its size of 0
                // fails the fast-path check, so the next bind rebuilds it.
                List<SingleSlidePosterModel> list1 = new ArrayList<>();
                if (mModel.mOriginData.posterList != null && mModel.mOriginData.posterList.size() > 0) {
                    for (int i = 0; i < mModel.mOriginData.posterList.size(); i++) {
                        list1.add(new SingleSlidePosterModel(mModel.mOriginData.posterList.get(i)));
                    }
                }

                // Replaces any earlier entry for this position.
                cache.put(position, list1);
                ((MatchHolder) viewHolder).bindView(position, list1, mModel.mOriginData.bgColor);
            }
        } catch (Exception e) {
            // Any failure, such as a bad cast or a missing field, is only logged, and the row
            // keeps whatever it showed before.
            LogTools.logVerbose2("bindView", "TopPosterListItem bind view error:" + e.getMessage());
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        holder = new MatchHolder(itemView);
        return holder;
    }

    @Override
    public Object getImpression() {
        return null;
    }

    @Override
    public int getViewType() {
        return 121;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_slide_poster_list_item;
    }

    public static class MatchHolder extends RecyclerView.ViewHolder {

        public ImpressionRecyclerView rvSlidePoster;

        public MatchHolder(View itemView) {
            super(itemView);
            rvSlidePoster = itemView.findViewById(R.id.rv_slide_poster);
            // Sentinel that cannot equal a real, non-negative adapter position, so a fresh holder
            // always takes the full setup path on its first bind.
            rvSlidePoster.setTag(-99);
        }

        private void bindView(int position, List<SingleSlidePosterModel> models, String bgColor) {
            rvSlidePoster.setTag(position);
            try {
                rvSlidePoster.setBackgroundColor(Color.parseColor(bgColor));
            } catch (Exception e) {
                rvSlidePoster.setBackgroundColor(Color.WHITE);
            }

            // Each full bind installs a new layout manager and adapter in place of the old ones,
            // and item animations are turned off.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rvSlidePoster.getContext(), RecyclerView.HORIZONTAL, false);
            rvSlidePoster.setLayoutManager(linearLayoutManager);
            rvSlidePoster.setItemAnimator(null);

            SimpleAdapter simpleAdapter = new SimpleAdapter(rvSlidePoster, new SectionedItemList().appendContentModels(models));
            rvSlidePoster.setAdapter(simpleAdapter);

            simpleAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
                @Override
                public void onClick(RecyclerView.ViewHolder viewHolder, int position, int offsetInAdapter) {
                    // Clicks on rows of any other view type are ignored.
                    if (viewHolder.getItemViewType() != ItemViewTypes.SINGLE_SLIDE_POSTER) {
                        return;
                    }
                    // The clicked model is read from the item view's tag and cast to
                    // SingleSlidePosterModel.
                    SimpleModel singleSlidePosterModel = (SingleSlidePosterModel) viewHolder.itemView.getTag();
                    // The action is dispatched only when the poster has an action with a non-empty
                    // url; otherwise the click does nothing.
                    if (singleSlidePosterModel != null && singleSlidePosterModel.mOriginData != null && ((DecorPoster) (singleSlidePosterModel.mOriginData)).poster.action != null && !TextUtils.isEmpty(((DecorPoster) (singleSlidePosterModel.mOriginData)).poster.action.url)) {
                        ActionUtils.dispatchAction(viewHolder.itemView.getContext(), ((DecorPoster) (singleSlidePosterModel.mOriginData)).poster.action);
                    }
                }
            });
        }
    }
}
