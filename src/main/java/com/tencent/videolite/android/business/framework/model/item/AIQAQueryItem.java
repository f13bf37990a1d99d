/*
 * Renders one quick-query string as a cell in a RecyclerView list. AIQAQueryModel wraps the string
 * and creates this item, and createHolder looks up the text and root views. bindView then writes
 * the text, picks margins from the item's position and attaches the item click listener to the
 * root view.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import java.util.List;

import app.config.flags.AppContextHolder;
import app.feed.model.SimpleItem;

public class AIQAQueryItem extends SimpleItem<AIQAQueryModel> {
    /**
     * Pixel sizes are computed once when the class loads, from the application context, so
     * AppContextHolder must already hold that context when this class is first used.
     */
    public static final int SET_LAYOUT_16 = UIHelper.dpToPx(AppContextHolder.getAppContext(), 16.0f);
    public static final int SET_LAYOUT_4 = UIHelper.dpToPx(AppContextHolder.getAppContext(), 4.0f);

    public AIQAQueryItem(AIQAQueryModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_qi_quick_query;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder h = (ViewHolder) holder;
        h.queryText.setText(mModel.mOriginData);
        // The first item gets 16dp in the first margin argument and 4dp in the third, the last
        // item the reverse, and middle items 4dp in both, with the other two arguments at 0. Every
        // branch sets all four, so a recycled holder never keeps a margin from its earlier
        // position.
        if (isFirst()) {
            UIHelper.setMargins((View) h.itemRootView, SET_LAYOUT_16, 0, SET_LAYOUT_4, 0);
        } else if (isLast()) {
            UIHelper.setMargins((View) h.itemRootView, SET_LAYOUT_4, 0, SET_LAYOUT_16, 0);
        } else {
            UIHelper.setMargins((View) h.itemRootView, SET_LAYOUT_4, 0, SET_LAYOUT_4, 0);
        }
        h.itemRootView.setOnClickListener( getOnItemClickListener());
    }


    /**
     * Looks up the text and root views once per inflated cell; bindView expects
     * item_qi_quick_query to contain both ids.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView queryText;
        public RelativeLayout itemRootView;

        public ViewHolder(View itemView) {
            super(itemView);
            queryText = itemView.findViewById(R.id.query_text);
            itemRootView = itemView.findViewById(R.id.item_root_view);
        }
    }


    @Override
    public int getViewType() {
        return 0;
    }
}
