/*
 * Wraps a VideoInfo as a list model for a portrait live feed and passes a LivePlayerController to
 * the PortraitLiveFeedItem it creates. setLivePlayerController must come before createItem,
 * because createItem hands over whatever controller the field holds at that moment, which is null
 * if it was never set. Methods defer to a PatchRedirectCenter redirector under id 2694 when one is
 * returned.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.PortraitLiveFeedItem;
import com.tencent.videolite.android.business.videodetail.portrait.player.LivePlayerController;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import app.feed.model.SimpleItem;

public class PortraitLiveFeedModel extends SimpleModel<VideoInfo> {

    public LivePlayerController livePlayerController;

    public PortraitLiveFeedModel(VideoInfo videoInfo) {
        super(videoInfo);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2694, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, videoInfo);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2694, (short) 3);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 3, this);
        }
        // The item receives both the raw VideoInfo and this model.
        PortraitLiveFeedItem item = new PortraitLiveFeedItem(mOriginData, this);
        item.setLivePlayerController(livePlayerController);
        return item;
    }

    /**
     * Only stores the reference; items already created are not updated here.
     */
    public void setLivePlayerController(LivePlayerController livePlayerController) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2694, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, livePlayerController);
            return;
        }
        this.livePlayerController = livePlayerController;
    }
}
