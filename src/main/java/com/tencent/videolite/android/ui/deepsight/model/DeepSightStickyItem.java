package com.tencent.videolite.android.ui.deepsight.model;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;

import java.util.List;

import app.feed.model.SimpleItem;
import app.sticky.model.StickyModelHolder;

/**
 * Sticky channel row of the deep sight page: hands the held sticky model to a DeepSightStickyView.
 */
public final class DeepSightStickyItem extends SimpleItem<DeepSightStickyModel> {

    public static final class VHDeepSightSticky extends RecyclerView.ViewHolder {
        public DeepSightStickyView stickyView;

        public VHDeepSightSticky(View view) {
            super(view);
            this.stickyView = (DeepSightStickyView) view;
        }
    }

    public DeepSightStickyItem(DeepSightStickyModel model) {
        super(model);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List<Object> payloads) {
        StickyModelHolder holder = mModel.mOriginData;
        if (viewHolder instanceof VHDeepSightSticky && holder != null) {
            ((VHDeepSightSticky) viewHolder).stickyView.updateViewBy(holder.stickyModel);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new VHDeepSightSticky(view);
    }

    @Override
    public int getViewType() {
        return R.layout.item_deep_sight_sticky;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_deep_sight_sticky;
    }
}
