/*
 * Renders one navigation tab entry as a list item, taking its text and selected state from the
 * wrapped NavTabInfo. TvPopTopModel creates the item. The adapter framework then calls getLayoutId
 * and createHolder to inflate and wrap the view, and calls bindView on each bind to fill it.
 * Clicks on the row go to whatever listener the base item supplies.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;

import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class TvPopTopItem extends SimpleItem<TvPopTopModel> {

    public TvPopTopItem(TvPopTopModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_pop_top;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View convertView) {
        return new TvPopTopItem.ViewHolder(convertView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        TvPopTopItem.ViewHolder viewHolder = (TvPopTopItem.ViewHolder) holder;
        Context context = viewHolder.itemView.getContext();

        viewHolder.top_text.setText(mModel.mOriginData.tabName);

        // The select flag picks between the two color resources, so a recycled view bound to a
        // different tab always gets that tab's color.
        if(mModel.mOriginData.select){
            viewHolder.top_text.setTextColor(context.getResources().getColor(R.color.cb1));
        }else{
            viewHolder.top_text.setTextColor(context.getResources().getColor(R.color.c1));
        }

        // First is checked before last, so a list of one item gets the first-item margins. The
        // first item passes 16dp and 12dp as the first and third arguments, the last passes 12dp
        // and 16dp, and all others pass 12dp for both.
        if (isFirst()) {
            UIHelper.setMargins(viewHolder.item_root_view, AppUtils.dip2px(16), 0, AppUtils.dip2px(12), 0);
        } else if (isLast()) {
            UIHelper.setMargins(viewHolder.item_root_view, AppUtils.dip2px(12), 0, AppUtils.dip2px(16), 0);
        } else {
            UIHelper.setMargins(viewHolder.item_root_view, AppUtils.dip2px(12), 0, AppUtils.dip2px(12), 0);
        }

        // The listener comes from the base item and is reattached on every bind, because the root
        // view may be recycled from another item.
        viewHolder.item_root_view.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public void bindAction(HashMap<Integer, Object> actions) {
    }

    /**
     * Returns null, so this item supplies no impression data.
     */
    @Override
    public Object getImpression() {
        return null;
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.TV_POP_TOP;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView top_text;
        public RelativeLayout item_root_view;

        /**
         * Looks up both child views once per holder, so later binds reuse them instead of
         * searching the view tree again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            top_text = (TextView) itemView.findViewById(R.id.top_text);
            item_root_view = (RelativeLayout) itemView.findViewById(R.id.item_root_view);
        }
    }
}
