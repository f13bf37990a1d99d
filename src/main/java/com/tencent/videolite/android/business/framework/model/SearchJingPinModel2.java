/*
 * Follows the same pattern as the comment-video model but for ONABigCommentVideoMod, and produces
 * a BigCommentVideoModItem. Its redirector lookups use class id 2443, with index 1 for the
 * constructor, 2 for createItem and 3 for the setter.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.BigCommentVideoModItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONABigCommentVideoMod;

import java.util.Map;

import app.feed.model.SimpleItem;

public class SearchJingPinModel2 extends SimpleModel<ONABigCommentVideoMod> {
    public Map businessContextMap;

    /**
     * The superclass constructor always receives the data first, since super must run before
     * anything else, so a redirector can only add work after it.
     */
    public SearchJingPinModel2(ONABigCommentVideoMod mOriginData) {
        super(mOriginData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2443, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, mOriginData);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2443, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new BigCommentVideoModItem(this);
    }

    /**
     * A null map is stored as is. A redirector that answers must set the field itself, because the
     * early return skips the assignment.
     */
    public void setBusinessContextMap(Map businessContextMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2443, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, businessContextMap);
            return;
        }
        this.businessContextMap = businessContextMap;
    }
}
