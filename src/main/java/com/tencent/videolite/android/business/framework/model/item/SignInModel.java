/*
 * Wraps an ONASignInItem as a SimpleModel whose createItem yields a FeedSignInItem built around
 * this model, so the feed can turn the sign-in data into a row. The constructor and createItem
 * both consult PatchRedirectCenter under id 3109 first and defer to a redirector when one is
 * returned.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONASignInItem;

import app.feed.model.SimpleItem;

public class SignInModel extends SimpleModel<ONASignInItem> {


    public SignInModel(ONASignInItem onaSignInItem) {
        super(onaSignInItem);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3109, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) onaSignInItem);
        }
    }


    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3109, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, (Object) this);
        }
        // Each call builds a new item, and the item receives this model rather than the raw
        // ONASignInItem.
        return new FeedSignInItem(this);
    }


}
