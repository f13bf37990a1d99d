/*
 * Renders one row of a playback-speed picker. It shows the speed item's name and uses the click
 * listener supplied by the base item. The row is bold and in the highlight colour when its speed
 * equals ArticlePlayerMgr's current speed, and normal otherwise.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.framework.model.SpeedChooseModel;
import com.tencent.videolite.android.component.player.ArticlePlayerMgr;
import com.tencent.videolite.android.component.player.common.mgr.SpeedChooseDialogManager;

import java.util.HashMap;
import java.util.List;

import app.feed.model.SimpleItem;

public class SpeedChooseItem extends SimpleItem<SpeedChooseModel> {

    public SpeedChooseItem(SpeedChooseModel model) {
        super(model);
    }

    @Override
    public void bindAction(HashMap<Integer, Object> map) {
        // Clicks are handled through the item click listener set in bindView.
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int i, List list) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The model's origin data must be a SpeedChooseDialogManager.SpeedItem, or this cast
        // throws.
        holder.text.setText(((SpeedChooseDialogManager.SpeedItem) mModel.mOriginData).itemName);
        // Click handling is delegated to the listener that SimpleItem supplies.
        holder.itemView.setOnClickListener(getOnItemClickListener());

        // An exact equality test, so only the entry matching the player's current speed is
        // highlighted. Both branches set the typeface and colour, so a recycled holder never keeps
        // the style of a previous row.
        if (((SpeedChooseDialogManager.SpeedItem) mModel.mOriginData).speed == ArticlePlayerMgr.getInstance().speed) {
            holder.text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.text.setTextColor(holder.text.getContext().getResources().getColor(R.color.color_d7000f));
        } else {
            holder.text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.text.setTextColor(holder.text.getContext().getResources().getColor(R.color.color_1d1b28));
        }
    }


    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_speed_choose;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.speed_text);
        }
    }
}
