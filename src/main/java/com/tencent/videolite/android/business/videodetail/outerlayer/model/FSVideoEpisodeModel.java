/*
 * Wraps one VideoData for an episode entry and adds two settings read by FSVideoEpisodeItem. The
 * ui style picks the item's layout and hides mark labels at style 4. The optional poster replaces
 * the one inside the video data. Each method defers to a PatchRedirectCenter redirector when one
 * is returned.
 */
package com.tencent.videolite.android.business.videodetail.outerlayer.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.outerlayer.item.FSVideoEpisodeItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import app.feed.model.SimpleItem;

public class FSVideoEpisodeModel extends SimpleModel<VideoData> {

    /**
     * Defaults to 0. Style 1 selects the standard layout, and style 4 suppresses mark labels in
     * the item.
     */
    public int uiStyle;

    /**
     * Null unless passed to the two-argument constructor. When set, the item shows this poster
     * instead of the video data's poster.
     */
    public DecorPoster poster;

    public FSVideoEpisodeModel(VideoData videoData) {
        super(videoData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5551, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, videoData);
            // Returning early skips the assignment, but uiStyle is an int field and is already 0.
            return;
        }
        uiStyle = 0;
    }

    public FSVideoEpisodeModel(VideoData videoData, DecorPoster poster) {
        super(videoData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5551, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, videoData, poster);
            // On a redirect the poster is not stored here and stays null unless the redirector
            // sets it.
            return;
        }
        uiStyle = 0;
        this.poster = poster;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5551, (short) 3);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 3, this);
        }
        return new FSVideoEpisodeItem(this);
    }

    public int getUiStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5551, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        return uiStyle;
    }

    public void setUiStyle(int uiStyle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5551, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, uiStyle);
            return;
        }
        // The item reads the new value on its next getLayoutId and bindView calls; nothing is
        // refreshed here.
        this.uiStyle = uiStyle;
    }
}
