/*
 * Turns one FollowActorItem into the contents of a SingleActorFollowingView. createHolder wraps
 * the inflated row in VHSingleActorFollowingItem. bindView then takes the actor's name, avatar,
 * mark label, action, impression and follow state from the model and hands each one to the view.
 */
package com.tencent.videolite.android.business.framework.model.follow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.datamodel.cctvjce.ActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;

import java.util.List;

import app.feed.model.SimpleItem;

/**
 * One co-creating actor: avatar, name, mark label and follow button; the first cell of the row
 * gets the leading padding.
 */
public final class SingleActorFollowingItem extends SimpleItem<SingleActorFollowingModel> {

    public SingleActorFollowingItem(SingleActorFollowingModel model) {
        super(model);
    }

    @Override
    public int getViewType() {
        // The layout id is unique, so it doubles as this cell's view type.
        return R.layout.detail_co_creation_single_actor_item;
    }

    @Override
    public int getLayoutId() {
        return R.layout.detail_co_creation_single_actor_item;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new VHSingleActorFollowingItem(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        // The holder must be the one createHolder made, or this cast fails.
        SingleActorFollowingView view = ((VHSingleActorFollowingItem) holder).getSingleActorFollowingView();
        FollowActorItem followActorItem = mModel.mOriginData;
        // A missing follow item or actor item does not stop the bind: every setter below is still
        // called, with null for each value it lacks.
        ActorItem actorItem = followActorItem == null ? null : followActorItem.actorItem;
        view.setFirstStyle(isFirst());
        view.setAction(actorItem == null ? null : actorItem.action);
        view.setActorName(actorItem == null || actorItem.nickName == null ? null : actorItem.nickName.text);
        view.setAvatar(actorItem == null ? null : actorItem.headUrl);
        view.setMarkLabel(actorItem == null ? null : actorItem.decorPoster);
        view.setReportBy(actorItem == null ? null : actorItem.impression);
        // The follow state sits on the follow item rather than on the actor, so it is still passed
        // when actorItem is null.
        view.setFollowInfo(followActorItem == null ? null : followActorItem.followInfo);
    }
}
