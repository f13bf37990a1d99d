package com.tencent.videolite.android.business.framework.model.location;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

/**
 * Row for RegionFeedTopCardModel. The card view shows the chosen region and follows region changes
 * itself, so binding has nothing to set.
 */
public final class RegionFeedTopCardItem extends SimpleItem<RegionFeedTopCardModel> {

    public RegionFeedTopCardItem(RegionFeedTopCardModel model) {
        super(model);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_local_feed_top_card;
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.REGION_FEED_TOP_CARD;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
    }
}
