/*
 * Binds a GameCommentaryTabModel into a RecyclerView row. The item supplies the layout, view type
 * and holder, and bindView hands the model to the GameCommentaryTabItemView held by that holder,
 * which does all drawing and reporting. getItemId derives a stable id from the tab's own fields.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;

import java.util.List;

import app.feed.model.ItemIdentifiable;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class GameCommentaryTabItem extends SimpleItem<GameCommentaryTabModel> implements ItemIdentifiable {
    public static final String TAG = "GameCommentaryEventItem";

    public GameCommentaryTabItem(GameCommentaryTabModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_commentary_tab;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(final View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.GAME_COMMENTARY_TAB;
    }

    @Override
    public void bindView(final RecyclerView.ViewHolder holder, final int position,
                         final List list) {
        if (!(holder instanceof ViewHolder)) {
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.itemView.setData(mModel);
    }

    /**
     * The id is the hash of tabId, name and icon joined into one string. For example, tabId 1,
     * name "A" and icon "B" hash "1AB", so a change to any of them gives a new id.
     */
    @Override
    public long getItemId() {
        return (mModel.mOriginData.tabId + mModel.mOriginData.name + mModel.mOriginData.icon).hashCode();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Typed view of the root; it stays null when the inflated root is not a
         * GameCommentaryTabItemView.
         */
        public GameCommentaryTabItemView itemView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            if (itemView instanceof GameCommentaryTabItemView) {
                this.itemView = (GameCommentaryTabItemView) itemView;
            }
        }
    }
}
