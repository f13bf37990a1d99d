/*
 * A feed item that binds a PortraitActorModel to the item_actor layout. Its view type selects the
 * holder, createHolder makes a VHPortraitActorItem, and bindView passes the model's original data
 * to that holder.
 */
package com.tencent.videolite.android.component.player.portraitplayer.ui.model;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

/**
 * One co-creation actor in the portrait player's actor row (a PortraitActorView).
 */
public final class PortraitActorItem extends SimpleItem<PortraitActorModel> {

    public PortraitActorItem(PortraitActorModel model) {
        super(model);
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.PORTRAIT_ACTOR;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_actor;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new VHPortraitActorItem(itemView);
    }

    /**
     * Payloads are ignored, so every bind, including a partial update, refreshes the whole view
     * from mOriginData.
     */
    @Override
    public void bindView(RecyclerView.ViewHolder holder, int pos, List<Object> payloads) {
        ((VHPortraitActorItem) holder).updateViewBy(mModel.mOriginData);
    }
}
