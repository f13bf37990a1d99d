/*
 * Holds one video entry whose item shows the picture on the left. VideoData goes to the
 * SimpleModel base, the poster and current vid are stored, and createItem builds a
 * PortraitVideoLeftPicItem around this model. Each method defers to a redirector under class id
 * 5667 when one is returned.
 */
package com.tencent.videolite.android.business.videodetail.portrait.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.portrait.item.PortraitVideoLeftPicItem;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

public class PortraitVideoLeftPicModel extends SimpleModel<VideoData> {
    /**
     * The constructor never sets it, so it stays null unless a caller assigns the public field.
     */
    public String belongSecondNav;
    public String currentVid;
    public DecorPoster poster;

    @Override
    public SimpleItem createItem() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5667, (short) 2);
        if (iPatchRedirector != null) {
            return (SimpleItem) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return new PortraitVideoLeftPicItem(this);
    }

    /**
     * When a redirector is present, poster and currentVid are left null because the method returns
     * before assigning them.
     */
    public PortraitVideoLeftPicModel(VideoData videoData, DecorPoster decorPoster, String str) {
        super(videoData);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5667, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, videoData, decorPoster, str);
            return;
        }
        this.poster = decorPoster;
        this.currentVid = str;
    }
}
