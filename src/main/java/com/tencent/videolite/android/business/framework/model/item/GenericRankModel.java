/*
 * Wraps an ONAGenericRankItem as a list model whose createItem builds the matching
 * GenericRankItem. That item gets this wrapper as its model, and through it the margin accessors,
 * and reaches the raw record through mOriginData. A returned redirector takes either method in
 * place of the local body.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGenericRankItem;

import app.feed.model.SimpleItem;

public class GenericRankModel extends SimpleModel<ONAGenericRankItem> {
    public GenericRankModel(ONAGenericRankItem onaGenericRankItem) {
        super(onaGenericRankItem);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2714, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) onaGenericRankItem);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2714, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, (Object) this);
        }
        // Passes the wrapper itself, not the raw record.
        return new GenericRankItem(this);
    }
}
