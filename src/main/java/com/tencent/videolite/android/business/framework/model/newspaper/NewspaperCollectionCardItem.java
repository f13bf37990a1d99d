/*
 * Shows a collection card in the newspaper feed. Binding passes the model's string to a
 * CollectionCardView as its name with an empty second value, and sets the base item's click
 * listener on the whole card.
 */
package com.tencent.videolite.android.business.framework.model.newspaper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.framework.ui.newspaper.CollectionCardView;

import java.util.List;

import app.feed.model.SimpleItem;

/**
 * 合集卡片: the collection's name (the model's tag) on a CollectionCardView; the model carries no
 * poster.
 */
public final class NewspaperCollectionCardItem extends SimpleItem<NewspaperCollectionCardModel> {

    public NewspaperCollectionCardItem(NewspaperCollectionCardModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_newspaper_collections;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int pos, List<Object> payloads) {
        String tag = mModel.mOriginData;
        ((CollectionCardView) holder.itemView).updateViewBy(tag == null ? "" : tag, "");
        // Set on each bind, so a reused card calls the listener of the item it now shows.
        holder.itemView.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public int getViewType() {
        // The layout id is also the view type, so every card of this kind shares one view pool.
        return R.layout.item_newspaper_collections;
    }
}
