/*
 * Shows the TV guide's column collection as one feed row. Binding hands the sticky model of the
 * cluster data to the ColumnsCollectionView, which draws the navigation and pages from it.
 */
package com.tencent.videolite.android.business.framework.model.newspaper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.framework.model.view.newspaper.ColumnsCollectionView;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

/**
 * The column collection of the TV guide: a navigation row over pages of columns, both built from
 * the cluster's sticky model.
 */
public final class ColumnsCollectionClusterItem extends SimpleItem<ColumnsCollectionClusterModel> {

    public ColumnsCollectionClusterItem(ColumnsCollectionClusterModel model) {
        super(model);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        // A bare holder is enough because bindView works on itemView directly.
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_column_topic_cluster;
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.COLUMNS_COLLECTION_CLUSTER;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        // When the cluster data is null the view is left as its last bind drew it.
        if (mModel.mOriginData != null) {
            ((ColumnsCollectionView) holder.itemView).updateViewBy(mModel.mOriginData.getStickyModel());
        }
    }
}
