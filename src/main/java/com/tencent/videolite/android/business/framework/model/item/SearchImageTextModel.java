/*
 * Wraps an ONASearchImageTextItem as a list model whose createItem yields the SearchImageTextItem
 * that renders it; that item reads the record back through this model's mOriginData.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchImageTextItem;

import app.feed.model.SimpleItem;

public class SearchImageTextModel extends SimpleModel<ONASearchImageTextItem> {

    @Override // com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel
    public SimpleItem createItem() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2961, (short) 2);
        // Each call builds a new SearchImageTextItem tied to this model; a registered redirector's
        // result is cast to SimpleItem and returned instead.
        return iPatchRedirector == null ? new SearchImageTextItem(this) : (SimpleItem) iPatchRedirector.redirect((short) 2, (Object) this);
    }

    public SearchImageTextModel(ONASearchImageTextItem oNASearchImageTextItem) {
        super(oNASearchImageTextItem);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2961, (short) 1);
        // With no redirector, the constructor does nothing beyond passing the record to the
        // superclass.
        if (iPatchRedirector == null) {
            return;
        }
        iPatchRedirector.redirect((short) 1, (Object) this, (Object) oNASearchImageTextItem);
    }
}
