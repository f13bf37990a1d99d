/*
 * Wraps a VideoInfo as a list model for a portrait video feed and passes two collaborators, a
 * VodPlayerController and a Fragment, into the PortraitVideoFeedItem it creates. Both setters only
 * store references, so they must be called before createItem; whatever the fields hold then,
 * including null, is what the item gets. Methods defer to a PatchRedirectCenter redirector under
 * id 2695 when one is returned.
 */
package com.tencent.videolite.android.business.framework.model;

import androidx.fragment.app.Fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.PortraitVideoFeedItem;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import core.shared.video.android.business.feed.portrait.player.VodPlayerController;
import app.feed.model.SimpleItem;

public class PortraitVideoFeedModel extends SimpleModel<VideoInfo> {

    public VodPlayerController vodPlayerController;
    /**
     * Fragment forwarded to each created item through setHost.
     */
    public Fragment host;

    public PortraitVideoFeedModel(VideoInfo videoInfo) {
        super(videoInfo);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2695, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, videoInfo);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2695, (short) 4);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 4, this);
        }
        // The item receives the raw VideoInfo and this model, then the controller and host current
        // at this call.
        PortraitVideoFeedItem item = new PortraitVideoFeedItem(mOriginData, this);
        item.setVodPlayerController(vodPlayerController);
        item.setHost(host);
        return item;
    }

    public void setVodPlayerController(VodPlayerController vodPlayerController) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2695, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, vodPlayerController);
            return;
        }
        this.vodPlayerController = vodPlayerController;
    }

    /**
     * With no call before createItem, the item is handed a null host.
     */
    public void setHost(Fragment host) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2695, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, host);
            return;
        }
        this.host = host;
    }

}
