/*
 * Portrait row of the tab position list, built by GameCommentaryTabPositionModel when is4Land is
 * false: bindView writes the tab name into the text view and styles it from the model's isSelected
 * flag.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;

import java.util.List;

import app.feed.model.SimpleItem;

/**
 * Row in the portrait tab selection list: the tab name, bold and red while selected.
 */
public class GameCommentaryTabPositionItem extends SimpleItem<GameCommentaryTabPositionModel> {

    public GameCommentaryTabPositionItem(GameCommentaryTabPositionModel model) {
        super(model);
    }

    @Override
    public int getViewType() {
        // Fixed view type 0; any other item type in the same adapter that also returns 0 would be
        // handed these holders.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_commentary_tab_position;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.text.setText(mModel.mOriginData.name);
        viewHolder.itemView.setOnClickListener(getOnItemClickListener());
        // Weight and colour are both set in each bind, so a reused row never keeps the selected
        // look of a tab bound before.
        viewHolder.text.setTypeface(Typeface.defaultFromStyle(mModel.isSelected ? Typeface.BOLD : Typeface.NORMAL));
        viewHolder.text.setTextColor(viewHolder.text.getContext().getResources()
                .getColor(mModel.isSelected ? R.color.color_d7000f : R.color.c1));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            // The tab name goes into the view with id speed_text.
            text = itemView.findViewById(R.id.speed_text);
        }
    }
}
