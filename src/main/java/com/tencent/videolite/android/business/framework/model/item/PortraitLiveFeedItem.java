package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.view.ViewGroup;

import com.tencent.videolite.android.business.framework.base.SimpleViewItem;
import com.tencent.videolite.android.business.framework.model.PortraitLiveFeedModel;
import com.tencent.videolite.android.business.framework.model.view.PortraitLiveFeedView;
import com.tencent.videolite.android.business.videodetail.portrait.player.LivePlayerController;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.player.callback.DataReceiver;

/**
 * One live stream of the portrait feed, shown in a PortraitLiveFeedView. After each bind the live
 * player controller attaches the player of that position to the view's container.
 */
public class PortraitLiveFeedItem extends SimpleViewItem<VideoInfo> {

    public LivePlayerController livePlayerController;

    public PortraitLiveFeedItem(VideoInfo model, PortraitLiveFeedModel portraitLiveFeedModel) {
        super(model);
        // Keeps the wrapping feed model on the item under "tag_wrapper", as the VOD item does.
        setExtra("tag_wrapper", portraitLiveFeedModel);
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.PORTRAIT_LIVE_FEED;
    }

    @Override
    public DataReceiver onCreateView(ViewGroup parent) {
        return new PortraitLiveFeedView(parent.getContext());
    }

    @Override
    public void onViewBind(View view, int position, List payloads) {
        super.onViewBind(view, position, payloads);
        if (livePlayerController != null) {
            livePlayerController.onViewBound(position);
        }
    }

    public void setLivePlayerController(LivePlayerController livePlayerController) {
        this.livePlayerController = livePlayerController;
    }
}
