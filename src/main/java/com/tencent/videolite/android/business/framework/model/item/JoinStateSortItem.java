/*
 * Shows one text header row in a RecyclerView list, using the String held by
 * JoinStateSortItemModel. The framework inflates the layout, creates the holder, and bindView sets
 * the string as the header's text, with no click actions and no impression data.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;

import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class JoinStateSortItem extends SimpleItem<JoinStateSortItemModel> {

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mJoinStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            mJoinStatus = itemView.findViewById(R.id.join_status);
        }
    }

    public JoinStateSortItem(JoinStateSortItemModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_join_state;
    }

    @Override
    public void bindAction(final HashMap<Integer, Object> actions) {
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder joinStateSortViewHolder = (ViewHolder) holder;
        // The model's data is the header string itself and is passed straight to setText.
        joinStateSortViewHolder.mJoinStatus.setText(mModel.mOriginData);
    }

    @Override
    public Object getImpression() {
        // Returns null, so the row carries no impression payload.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.JOIN_STATE;
    }
}
