/*
 * Inflates a fixed layout as a list row and binds no data from its model. The holder keeps no view
 * references, and bindView only casts the holder.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;

import java.util.List;

import app.feed.model.SimpleItem;

public class CNTeamMedalFirstItem extends SimpleItem<CNTeamMedalFirstModel> {

    public CNTeamMedalFirstItem(CNTeamMedalFirstModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cn_team_medal_item_first;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder rankBoardViewHolder = (ViewHolder) holder;

    }

    @Override
    public int getViewType() {
        // This view type is shared by every instance, so all such rows can reuse one another's
        // holders.
        return 1;
    }

    /**
     * No child views are looked up, because binding never changes the layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
