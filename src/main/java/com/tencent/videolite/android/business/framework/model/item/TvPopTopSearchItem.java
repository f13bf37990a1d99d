/*
 * Draws one tab in a horizontal row of NavTabInfo tabs: the tab name, a distinct color and
 * selected state for the chosen tab, and edge margins for the first and last positions. Clicks go
 * to the listener from getOnItemClickListener, while bindAction registers nothing.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.videolite.android.basicapi.view.ViewUtils;
import com.tencent.videolite.android.business.framework.resources;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.framework.resources.LayoutRes;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;
import com.tencent.videolite.android.datamodel.constants.BusinessViewType;
import app.config.flags.AppContextHolder;

import java.util.HashMap;
import java.util.List;

public class TvPopTopSearchItem extends SimpleItem<TvPopTopSearchModel> {

    /**
     * These pixel sizes are computed once at class load from the application context, so that
     * context must exist before this class is first used.
     */
    private static final int SET_LAYOUT_16 = ViewUtils.dpToPx(AppContextHolder.getAppContext(), 16f);
    private static final int SET_LAYOUT_12 = ViewUtils.dpToPx(AppContextHolder.getAppContext(), 12f);

    public TvPopTopSearchItem(TvPopTopSearchModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.item_pop_top_search_tab;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View rootView) {
        return new TvPopTopSearchItem.ViewHolder(rootView);
    }

    @Override
    public Object getImpression() {
        // Returns null, so this tab offers no impression object.
        return null;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder rootHolder, int position, List datas) {
        TvPopTopSearchItem.ViewHolder holder = (TvPopTopSearchItem.ViewHolder) rootHolder;
        Context context = holder.itemView.getContext();
        holder.top_text.setText(mModel.mOriginData.tabName);

        // A selected tab uses color cb1 and a selected view state, which updates its state-based
        // drawables; an unselected tab uses c2 and clears that state.
        if (mModel.mOriginData.select) {
            holder.top_text.setTextColor(context.getResources().getColor(resources.ColorRes.cb1));
            holder.top_text.setSelected(true);
        } else {
            holder.top_text.setTextColor(context.getResources().getColor(resources.ColorRes.c2));
            holder.top_text.setSelected(false);
        }

        // Only the first tab gets a 16 dp left margin and only the last a 16 dp right margin; a
        // lone tab counts as first and gets just the left one. Other tabs are reset to zero
        // because recycled views keep the margins of their previous position.
        if (isFirst()) {
            ViewUtils.setMargins(holder.item_root_view, SET_LAYOUT_16, 0, 0, 0);
        } else if (isLast()) {
            ViewUtils.setMargins(holder.item_root_view, 0, 0, SET_LAYOUT_16, 0);
        } else {
            ViewUtils.setMargins(holder.item_root_view, 0, 0, 0, 0);
        }

        holder.item_root_view.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public void bindAction(HashMap<Integer, Object> actionMap) {

    }

    @Override
    public int getViewType() {
        return BusinessViewType.TV_POP_TOP_SEARCH;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView top_text;
        RelativeLayout item_root_view;

        public ViewHolder(View itemView) {
            super(itemView);
            top_text = itemView.findViewById(R.id.top_text);
            item_root_view = itemView.findViewById(R.id.item_root_view);
        }
    }
}
