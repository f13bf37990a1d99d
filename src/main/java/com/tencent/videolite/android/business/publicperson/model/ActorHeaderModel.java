/*
 * Wraps an ONACPHeaderItem header payload as a list model whose createItem yields an
 * ActorHeaderItem. The constructor and createItem each look up a PatchRedirectCenter redirector
 * under class id 4949 and a method index. When one exists, it receives the call, and createItem
 * returns the redirector's result in place of the local item.
 */
package com.tencent.videolite.android.business.publicperson.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.publicperson.view.ActorHeaderItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONACPHeaderItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;

import app.feed.model.SimpleItem;

public class ActorHeaderModel extends SimpleModel<ONACPHeaderItem> {
    public static final int CLOSE_RECOMMEND_UP_STATE = 1;
    public static final int CLOSE_RECOMMEND_DOWN_STATE = 0;
    public String headerPic;
    public String pageCpId;
    public ShareItem shareItem;
    public boolean inNoTabFollow;
    /**
     * Holds CLOSE_RECOMMEND_UP_STATE or CLOSE_RECOMMEND_DOWN_STATE. Nothing here assigns it, so it
     * starts at 0, the down state.
     */
    public int closeRecommendState;

    public ActorHeaderModel(ONACPHeaderItem mOriginData) {
        super(mOriginData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4949, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, mOriginData);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4949, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        } else {
            return new ActorHeaderItem(this);
        }
    }
}
