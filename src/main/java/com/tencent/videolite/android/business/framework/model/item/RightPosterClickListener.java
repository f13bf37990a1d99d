package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;

import app.route2.ActionUtils;

/**
 * Handles taps on the right poster of a TwoPosterItem, using the owner's current model at click
 * time.
 */
class RightPosterClickListener implements View.OnClickListener {

    final TwoPosterItem        owner;
    final TwoPosterItem.ViewHolder holder;

    public RightPosterClickListener(TwoPosterItem owner, TwoPosterItem.ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }


    /**
     * Dispatch needs a registered item listener, origin data and a right poster. Tracking and the
     * collector call run in every case.
     */
    @Override
    public void onClick(View view) {
        if (owner.getOnItemClickListener() != null && owner.getModel().mOriginData != null &&
                owner.getModel().mOriginData.rightPoster != null) {
            ActionUtils.dispatchAction(holder.itemView.getContext(), owner.getModel().mOriginData.rightPoster.action);
        }
        owner.trackRightItemClick(holder);
        EventCollector.getInstance().onViewClicked(view);
    }
}
