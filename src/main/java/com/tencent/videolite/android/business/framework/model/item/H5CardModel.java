/*
 * Wraps an ONAH5CardItem as list data and builds an H5CardItem to bind it. The model also owns the
 * card's web view, so the view outlives any one holder. A hotfix redirector may take over the
 * constructor or createItem.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAH5CardItem;
import com.tencent.videolite.android.webview.H5BaseView;

import app.feed.model.SimpleItem;

public class H5CardModel extends SimpleModel<ONAH5CardItem> {
    public H5CardModel(ONAH5CardItem itemBitem) {
        super(itemBitem);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2725, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, itemBitem);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2725, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new H5CardItem(this);
    }

    /**
     * Null until H5CardItem.bindView creates it, and after that it is reused on every later bind
     * of this model.
     */
    public H5BaseView cardContainerWebView;

}
