package com.tencent.videolite.android.business.framework.model.follow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailFollowActorModel;

import java.util.List;

import app.feed.model.SimpleItem;

/**
 * Detail-page row for a video made by several accounts: all co-creating actors with their follow
 * buttons.
 */
public class DetailFollowCoCreationActorsItem extends SimpleItem<DetailFollowActorModel> {

    public DetailFollowCoCreationActorsItem(DetailFollowActorModel model) {
        super(model);
    }

    @Override
    public int getViewType() {
        // The layout id is unique, so it doubles as this row's view type.
        return R.layout.item_detail_co_creation_actors;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_detail_co_creation_actors;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new VHDetailFollowCoCreationActors(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int pos, List<Object> payloads) {
        if (mModel == null || mModel.mOriginData == null) {
            return;
        }
        ((VHDetailFollowCoCreationActors) holder).getView().setActors(mModel.mOriginData.followActorList);
    }
}
