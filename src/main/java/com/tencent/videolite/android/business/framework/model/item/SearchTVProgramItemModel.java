/*
 * Wraps a single TV program entry as a list model whose createItem builds a
 * SearchTVProgramLocalItem, unless a redirector found under this class's id returns a different
 * item.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.SearchTVProgramItem;

import app.feed.model.SimpleItem;

public class SearchTVProgramItemModel extends SimpleModel<SearchTVProgramItem> {
    public SearchTVProgramItemModel(SearchTVProgramItem tvProgramItem) {
        super(tvProgramItem);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3079, (short) 1);
        if (redirector != null) {
            // A redirect here runs after the superclass has already received the record, and the
            // constructor still completes normally afterwards.
            redirector.redirect((short) 1, this, tvProgramItem);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3079, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new SearchTVProgramLocalItem(this);
    }

    public boolean isShow;
}
