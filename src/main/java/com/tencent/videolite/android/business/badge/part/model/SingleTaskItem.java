package com.tencent.videolite.android.business.badge.part.model;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;

import java.util.List;

import app.feed.model.SimpleItem;

/**
 * Badge-dialog row of one task toward the badge, numbered by its place in the list when the model
 * asks for a number; VHSingleTask binds it.
 */
public final class SingleTaskItem extends SimpleItem<SingleTaskModel> {

    public SingleTaskItem(SingleTaskModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_single_task;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new VHSingleTask(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int pos, List<Object> payloads) {
        VHSingleTask vh = (VHSingleTask) holder;
        vh.updateViewBy(mModel.mOriginData, pos);
        vh.updateTaskNumber(mModel.getNeedTaskNumber(), String.valueOf(pos + 1));
    }

    @Override
    public int getViewType() {
        return R.layout.item_single_task;
    }
}
