/*
 * Binds a SingleChannelCellModel to its grid cell. The root of the item's view is cast to
 * SingleChannelCellView, so item_single_channel_cell must have that view at its root. Every bind
 * rewrites the name, selected style, line count and click listener, because a recycled cell still
 * holds the previous model's values.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public final class SingleChannelCellItem extends SimpleItem<SingleChannelCellModel> {
    public SingleChannelCellItem(SingleChannelCellModel model) {
        super(model);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        // RecyclerView.ViewHolder is abstract, hence the empty subclass.
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_single_channel_cell;
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.SINGLE_CHANNEL_CELL;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        SingleChannelCellView view = (SingleChannelCellView) holder.itemView;
        view.setChannel(mModel.mOriginData);
        view.setSelectedStyle(mModel.selected);
        view.tvChannel.setLines(mModel.lines);
        view.setOnClickListener(getOnItemClickListener());
    }
}
