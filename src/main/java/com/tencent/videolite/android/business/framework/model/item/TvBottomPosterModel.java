/*
 * Holds the state for one actor avatar: it wraps a FollowActorItem and adds public fields that
 * TvBottomPosterItem reads in bindView. createItem pairs the model with a new TvBottomPosterItem
 * unless a PatchRedirectCenter redirector supplies the item.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;

import app.feed.model.SimpleItem;

public class TvBottomPosterModel extends SimpleModel<FollowActorItem> {

    public String actorDecorUrl;
    /**
     * Chooses the selected branch in bindView: an animated red dot and a 62dp avatar instead of a
     * grey overlay and a 65dp avatar.
     */
    public boolean mIsSelect;

    //动画播放起始位置
    public float animationProgress;
    //动画播放的倍速
    public float animationSpeed;

    public TvBottomPosterModel(FollowActorItem videoLiteActor) {
        super(videoLiteActor);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3223, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) videoLiteActor);
        }
    }

    @Override 
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3223, (short) 2);
        return redirector != null ? (SimpleItem) redirector.redirect((short) 2, (Object) this) : new TvBottomPosterItem(this);
    }
}
