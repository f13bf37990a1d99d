package com.tencent.videolite.android.business.framework.model.follow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;

import java.util.List;

import app.feed.model.SimpleItem;

/**
 * The "n co-creators" cell at the end of the co-creating actors row; it opens the list of all of
 * them.
 */
public final class CoActorFollowMoreItem extends SimpleItem<CoActorFollowMoreModel> {

    public CoActorFollowMoreItem(CoActorFollowMoreModel model) {
        super(model);
    }

    @Override
    public int getViewType() {
        // The layout id is unique, so it doubles as this cell's view type.
        return R.layout.item_co_actor_follow_more;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_co_actor_follow_more;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new VHCoActorFollowMore(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        ((VHCoActorFollowMore) holder).getCoMore().setActors((List<FollowActorItem>) mModel.mOriginData);
    }
}
