/*
 * Wraps one FollowActorItem, a single recommended person, as a list model. FollowRecommendItem
 * builds one per entry of recommendItemList and hands them to a SimpleAdapter, whose rows get a
 * PersonHeadRecommondItem from createItem. Follow taps later read this model back from the row's
 * tag to reach followInfo and actorItem.
 */
package com.tencent.videolite.android.business.publicperson.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.publicperson.view.PersonHeadRecommondItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;

import app.feed.model.SimpleItem;

public class PersonHeadRecommondModel extends SimpleModel<FollowActorItem> {

    public PersonHeadRecommondModel(FollowActorItem mOriginData) {
        super(mOriginData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4952, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, mOriginData);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4952, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        } else {
            // A redirector under class id 4952 overrides this when present.
            return new PersonHeadRecommondItem(this);
        }
    }
}
