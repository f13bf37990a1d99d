/*
 * Renders one tab of a search rank indicator row in a RecyclerView feed. SearchRankIndicatorModel
 * creates this item, and the adapter then asks it for its layout and view type. The adapter builds
 * a ViewHolder from the inflated view and calls bindView to style and label the tab from the
 * model's NavTabInfo. Every method first asks PatchRedirectCenter for a redirector under class id
 * 77 and a per-method index; when one is returned, the call goes to it instead of running the body
 * below.
 */
package com.tencent.videolite.android.business.search.ui.component;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.search.R;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.gesture.TextViewHelper;

public class SearchRankIndicatorItem extends SimpleItem<SearchRankIndicatorModel> {

    public SearchRankIndicatorItem(SearchRankIndicatorModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(77, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(77, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(77, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_search_indicator;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(77, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return ItemViewTypes.SEARCH_RANK_INDICATOR;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(77, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), list});
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        // The tab's select flag picks one of two fixed text colors. The highlight therefore
        // changes only when the model data changes and the item is bound again.
        if (mModel.mOriginData.select){
            viewHolder.tabName.setTextColor(Color.parseColor("#D7000F"));
        }else{
            viewHolder.tabName.setTextColor(Color.parseColor("#747884"));
        }
        // Weight 600 is applied on every bind, whether or not the tab is selected.
        TextViewHelper.setBoldWeight(viewHolder.tabName, 600);
        viewHolder.tabName.setText(mModel.mOriginData.tabName);
        // Clicks go to the listener supplied by SimpleItem, which is attached to the label view
        // rather than to itemView.
        viewHolder.tabName.setOnClickListener(getOnItemClickListener());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tabName;

        public ViewHolder(View itemView) {
            super(itemView);
            // This holder uses class id 76, separate from the item's 77. When redirected, the
            // constructor returns before the lookup, so tabName stays unset.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(76, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            tabName = (TextView) itemView.findViewById(R.id.rank_tab_name);
        }
    }
}
