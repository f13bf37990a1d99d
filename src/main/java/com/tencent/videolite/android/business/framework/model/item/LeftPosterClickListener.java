package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;

import app.route2.ActionUtils;

/**
 * Handles taps on the left poster of a TwoPosterItem, using the owner's current model at click
 * time.
 */
class LeftPosterClickListener implements View.OnClickListener {

    final TwoPosterItem        owner;
    final TwoPosterItem.ViewHolder holder;

    public LeftPosterClickListener(TwoPosterItem owner, TwoPosterItem.ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }


    /**
     * Dispatch needs a registered item listener, origin data and a left poster. Tracking and the
     * collector call run in every case.
     */
    @Override
    public void onClick(View view) {
        if (owner.getOnItemClickListener() != null && owner.getModel().mOriginData != null &&
                owner.getModel().mOriginData.leftPoster != null) {
            ActionUtils.dispatchAction(holder.itemView.getContext(), owner.getModel().mOriginData.leftPoster.action);
        }
        owner.trackLeftItemClick(holder);
        EventCollector.getInstance().onViewClicked(view);
    }
}
