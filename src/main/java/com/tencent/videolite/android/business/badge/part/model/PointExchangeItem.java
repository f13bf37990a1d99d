/*
 * A list item that inflates item_point_exchange, creates a VHPointExchange holder, and binds by
 * handing the model's origin data to that holder.
 */
package com.tencent.videolite.android.business.badge.part.model;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;

import java.util.List;

import app.feed.model.SimpleItem;

/**
 * Badge-dialog row offering the badge in exchange for points; VHPointExchange binds it.
 */
public final class PointExchangeItem extends SimpleItem<PointExchangeModel> {

    public PointExchangeItem(PointExchangeModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_point_exchange;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new VHPointExchange(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int pos, List<Object> payloads) {
        ((VHPointExchange) holder).updateViewBy(mModel.mOriginData);
    }

    /**
     * Using the layout id as the view type keeps this row's type apart from rows with other
     * layouts and lets its holders be recycled among these items.
     */
    @Override
    public int getViewType() {
        return R.layout.item_point_exchange;
    }
}
