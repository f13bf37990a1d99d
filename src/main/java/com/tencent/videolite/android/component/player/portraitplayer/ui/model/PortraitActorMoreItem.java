/*
 * A feed item for the item_actor_more layout, held by a VHMore. On each bind, its more icon is
 * shown only when the model's original data holds at least one element.
 */
package com.tencent.videolite.android.component.player.portraitplayer.ui.model;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

/**
 * The "more" entry at the end of the actor row, shown when the actors do not fit.
 */
public final class PortraitActorMoreItem extends SimpleItem<PortraitActorMoreModel> {

    public PortraitActorMoreItem(PortraitActorMoreModel model) {
        super(model);
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.PORTRAIT_ACTOR_MORE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_actor_more;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new VHMore(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int pos, List<Object> payloads) {
        View ivMore = ((VHMore) holder).getIvMore();
        // If the holder has no icon view, the bind does nothing.
        if (ivMore != null) {
            List<?> actors = mModel.mOriginData;
            // For example, a null or empty list gives GONE and a list of three gives VISIBLE; only
            // emptiness matters, not what the elements are.
            ivMore.setVisibility(actors == null || actors.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
