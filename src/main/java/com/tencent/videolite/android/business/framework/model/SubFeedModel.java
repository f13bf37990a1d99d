/*
 * List model for an ONASubFeedItem whose layout kind is held in the string type, expected to be
 * one of the three constants. createItem hands this model to a SubFeedItem.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.SubFeedItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONASubFeedItem;

import app.feed.model.SimpleItem;

public class SubFeedModel extends SimpleModel<ONASubFeedItem> {
    /**
     * The layout kinds are strings, not ints, so they must be compared with equals.
     */
    public static final String TWO_HORIZONTAL = "1";
    public static final String TWO_VERTICAL = "2";
    public static final String THREE_VERTICAL = "3";
    public String type;

    public SubFeedModel(ONASubFeedItem originData) {
        super(originData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2454, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, originData);
            return;
        }
        // Default layout is TWO_VERTICAL ("2"). If the constructor is redirected, this is skipped
        // and type stays null.
        type = TWO_VERTICAL;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2454, (short) 2);
        if (redirector != null)
            return (SimpleItem) redirector.redirect((short) 2, this);
        return new SubFeedItem(this);
    }

}
