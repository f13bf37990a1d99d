/*
 * Puts the grid of regions that are not open yet into the feed list, using the
 * item_not_activated_regions layout; binding hands only the region list to the view.
 */
package com.tencent.videolite.android.business.framework.model.location;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public final class NotActivatedRegionsItem extends SimpleItem<NotActivatedRegionsModel> {
    public NotActivatedRegionsItem(NotActivatedRegionsModel model) {
        super(model);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_not_activated_regions;
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.NOT_ACTIVATED_REGIONS;
    }

    /**
     * No mode flag is passed; the view always shows these cells unhighlighted.
     */
    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        ((NotActivatedRegionsItemView) holder.itemView).setRegions(mModel.mOriginData);
    }
}
