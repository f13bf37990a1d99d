/*
 * Shows the final card of the medal list: it inflates a fixed layout and binds no data, so every
 * instance looks the same.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;

import java.util.List;

import app.feed.model.SimpleItem;

public class CNTeamMedalLastItem extends SimpleItem<CNTeamMedalLastModel> {

    public CNTeamMedalLastItem(CNTeamMedalLastModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cn_team_medal_item_last;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getViewType() {
        // Returns 3, distinct from the 0 returned by CNTeamMedalItem.
        return 3;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int i, List list) {
        // Only the cast happens here; no model data reaches the view.
        ViewHolder viewHolder = (ViewHolder) holder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
