/*
 * Builds one row of a landscape tab list from a GameCommentaryTabPositionModel. bindView sets the
 * tab name and attaches the item click listener from SimpleItem to the whole row. It then styles
 * the text by the model's selection flag and reports an exposure event. Every bind sends the
 * event, so each rebind of the row reports again.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.feed.model.SimpleItem;
import com.tencent.videolite.android.business.framework.report.ReportUtils;

public class GameCommentaryTabPosition4LandItem extends SimpleItem<GameCommentaryTabPositionModel> {
    public static final String TAG = "GameCommentaryTabPosition4LandItem";

    public GameCommentaryTabPosition4LandItem(GameCommentaryTabPositionModel mModel) {
        super(mModel);
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_commentary_tab_position_4land;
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
        // Selected tabs are bold (style 1) in color_d7000f and others are normal (style 0) in
        // color_F0F0F0, so a rebind after the selection flag changes restyles the row.
        if (mModel.isSelected) {
            viewHolder.text.setTypeface(Typeface.defaultFromStyle(1));
            viewHolder.text.setTextColor(viewHolder.text.getContext().getResources().getColor(R.color.color_d7000f));
        } else {
            viewHolder.text.setTypeface(Typeface.defaultFromStyle(0));
            viewHolder.text.setTextColor(viewHolder.text.getContext().getResources().getColor(R.color.color_F0F0F0));
        }
        // The event carries the tab name, pid and stream id, plus is_fullscr as 1 or 0 from
        // PlayerScreenStyleObserver.c().
        Map<String, Object> map = new HashMap<>();
        map.put("bot", mModel.mOriginData.name);
        map.put("pid", mModel.pid);
        map.put("stream_id", mModel.streamId);
        map.put("is_fullscr", PlayerScreenStyleObserver.c() ? 1 : 0);
        ReportUtils.reportEvent("AI_comment_bot_selection", map);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            // The row's only text view is found by the speed_text id.
            text = itemView.findViewById(R.id.speed_text);
        }
    }
}
