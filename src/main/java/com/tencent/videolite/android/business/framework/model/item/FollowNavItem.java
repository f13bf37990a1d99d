/*
 * Binds a NavTabInfo into a single text tab: bindView sets the tab name, picks colour and weight
 * from the tab's select flag, and hands taps to getOnItemClickListener().
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.framework.model.FollowNavModel;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

/**
 * One tab of the follow list's tab strip (accounts / topics). The selected tab is bold and in the
 * accent colour.
 */
public class FollowNavItem extends SimpleItem<FollowNavModel> {

    public FollowNavItem(FollowNavModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_follow_nav;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getViewType() {
        // Shares the NAV_TAB_TEXT view type, so holders are reused between any items that return
        // it.
        return ItemViewTypes.NAV_TAB_TEXT;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The model's origin data is cast to NavTabInfo; a null tab leaves the holder as last
        // bound, with no text, style or listener set.
        NavTabInfo tabInfo = (NavTabInfo) mModel.mOriginData;
        if (tabInfo == null) {
            return;
        }
        viewHolder.tvTab.setText(tabInfo.tabName);
        // Both branches set colour and typeface, since a recycled holder may still carry the other
        // state from its previous tab.
        if (tabInfo.select) {
            viewHolder.tvTab.setTextColor(viewHolder.itemView.getResources().getColor(R.color.cb1));
            viewHolder.tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            viewHolder.tvTab.setTextColor(viewHolder.itemView.getResources().getColor(R.color.c1_45per));
            viewHolder.tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // Set on every bind, so a reused holder's taps go to the listener of the item now bound to
        // it.
        viewHolder.itemView.setOnClickListener(getOnItemClickListener());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTab;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTab = itemView.findViewById(R.id.tv_tab);
        }
    }
}
