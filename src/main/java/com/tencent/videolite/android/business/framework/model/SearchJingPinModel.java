/*
 * Wraps an ONACommentVideoMod as a list model whose createItem builds a CommentVideoModItem, and
 * holds a business context map set through setBusinessContextMap. Every method first asks
 * PatchRedirectCenter for a redirector under class id 2442 and the method's own index. When one is
 * returned, the call goes to it and the local body is skipped; otherwise the plain logic runs.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.CommentVideoModItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommentVideoMod;

import java.util.Map;

import app.feed.model.SimpleItem;

public class SearchJingPinModel extends SimpleModel<ONACommentVideoMod> {
    public String topBgColor;
    public Map businessContextMap;

    public SearchJingPinModel(ONACommentVideoMod mOriginData) {
        super(mOriginData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2442, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, mOriginData);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2442, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new CommentVideoModItem(this);
    }

    /**
     * Stores the given map by reference, and null simply clears the field. When a redirector
     * answers, the return skips the assignment, so the field keeps its old value unless the
     * redirector sets it.
     */
    public void setBusinessContextMap(Map businessContextMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2442, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, businessContextMap);
            return;
        }
        this.businessContextMap = businessContextMap;
    }
}
